package com.belnoro.ads;

import android.app.Activity;
import android.util.Log;

import com.belnoro.R;

/**
 * Drives the native_exit_dialog view of the activity layout for ExitDialog: loads its native ad,
 * shows it and closes it.
 */
public class AdMobNativeExitDialogHelper {

    public Activity activityInstance;

    AdMobNativeExitDialog adMobNativeExitDialog;

    /**
     * Must be set before loading; the view callbacks call it with no null check.
     */
    InterstitialHelperInterface interstitialHelperInterface;

    public AdMobNativeExitDialogHelper(Activity activityInstance) {
        this.activityInstance = activityInstance;
    }

    public interface InterstitialHelperInterface {
        void ImageUseInterstitialFinished();

        void InterstitialClosed();

        void OnNativeOpened();
    }

    public void setInterstitialHelperInterface(InterstitialHelperInterface interstitialHelperInterface) {
        this.interstitialHelperInterface = interstitialHelperInterface;
    }

    public void LoadAllInterstititalsOnStart() {
        loadNativeExitDialog();
    }

    /**
     * Shows an already loaded ad and returns true; otherwise returns false so the caller falls
     * back to the next exit prompt.
     */
    public boolean CallInterstitial(Activity activity, String screenName) {
        if (adMobNativeExitDialog != null && adMobNativeExitDialog.isNativeAdLoaded()) {
            adMobNativeExitDialog.ShowInterstitial();
            return true;
        }
        return false;
    }

    public boolean isShowed() {
        return adMobNativeExitDialog != null && adMobNativeExitDialog.isVisible();
    }

    /**
     * Needs a prior load; before that the view field is null.
     */
    public void closeAdmobNative() {
        adMobNativeExitDialog.CloseInterstititial();
    }

    private void loadNativeExitDialog() {
        if (activityInstance == null) {
            return;
        }
        // The view must be in the activity layout by the first load.
        adMobNativeExitDialog = activityInstance.findViewById(R.id.native_exit_dialog);
        adMobNativeExitDialog.setAdMobNativeExitDialogInterface(new AdMobNativeExitDialog.AdMobNativeExitDialogInterface() {
            @Override
            public void onInterstitialClosed() {
                interstitialHelperInterface.InterstitialClosed();
                Log.e("exitDialogAdmob", "onInterstitialClosed");
            }

            @Override
            public void OnNativeOpened() {
                interstitialHelperInterface.OnNativeOpened();
            }
        });
        adMobNativeExitDialog.LoadNativeAd(activityInstance, "YOUR_ADMOB_NATIVE_EXIT_AD_UNIT_ID");
    }
}

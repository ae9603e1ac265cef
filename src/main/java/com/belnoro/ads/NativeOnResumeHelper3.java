/*
 * Loads and shows a native full-screen ad through the AdMobNativeOnResume3 view placed in the
 * activity layout, and relays that view's events to a registered InterstitialHelperInterface. The
 * first load looks up the view by id and attaches one callback object to it. Later loads reuse the
 * same view. CallInterstitial shows an ad that is already loaded, or starts a fresh load and
 * returns false. onBackPressed closes the ad while it is visible. Register the listener before an
 * ad loads, closes or opens, because the callbacks call it without a null check.
 */
package com.belnoro.ads;

import android.app.Activity;
import android.util.Log;

import com.belnoro.R;

public class NativeOnResumeHelper3 {
    /**
     * Null until the first load attempt looks the view up in the activity layout; every other
     * method that uses it relies on that lookup having happened.
     */
    AdMobNativeOnResume3 adMobNativeOnResume3 ;
    public Activity activityInstance;
    InterstitialHelperInterface interstitialHelperInterface;
    /**
     * True from the moment a load request is issued until the loaded or failed callback runs;
     * closing or showing the ad does not change it.
     */
    public boolean isLoading=false;

    public boolean isLoading() {
        return isLoading;
    }

    public NativeOnResumeHelper3(Activity activityInstance) {
        this.activityInstance = activityInstance;
    }
    /**
     * Requires that a load has already bound the view, since the field is dereferenced without a
     * null check.
     */
    public void closeNativeAdmob(){
        adMobNativeOnResume3.CloseInterstititial();
    }

    public void setInterstitialHelperInterface(InterstitialHelperInterface interstitialHelperInterface) {
        this.interstitialHelperInterface = interstitialHelperInterface;
    }

    public interface InterstitialHelperInterface {
        void ImageUseInterstitialFinished();

        void OnNativeOpened();

        void InterstitialClosed();

        void InterstitialLoaded();


    }

    /*
     * Starts loading the native full-screen ad in the background
     * */
    public void LoadAllInterstititalsOnStart() {
        loadNativeFullScreenInterstitial();
    }

    /* Shows the native full-screen ad if one is loaded
     *
     * */
    public boolean CallInterstitial(Activity context, String show_interstitial_for) {
        if (CustomNativeInterstitialReadyAnPlayed()) {
            return true;
        }
        return false;
    }


    /*
     * Binds the native ad view once and starts loading an ad into it
     * */

    private  void loadNativeFullScreenInterstitial() {
        if (activityInstance != null) {

            // The callback object is attached only on this first binding, so repeated loads keep
            // one listener on the view.
            if (adMobNativeOnResume3 == null) {
                // The layout must contain this id, because the result is used on the next line
                // without a null check.
                adMobNativeOnResume3 = activityInstance.findViewById(R.id.native_on_resume3);

                adMobNativeOnResume3.setAdMobNativeFullScreenInterface(new AdMobNativeOnResume3.AdMobNativeFullScreenInterface() {
                    @Override
                    public void onInterstitalShown() {

                    }

                    @Override
                    public void onInterstitialFailedToLoad() {

                        isLoading=false;
                        Log.e("!!!!!", "onNativeInterstitialFailedToLoad: ");
                    }

                    @Override
                    public void onInterstitialLoaded() {
                        Log.e("interstitialRewarded123", "native int loaded: ");
                        isLoading=false;
                       // A listener must be registered before any ad finishes loading, or this
                       // call throws.
                       interstitialHelperInterface.InterstitialLoaded();
                    }

                    @Override
                    public void onInterstitialClosed() {
                       interstitialHelperInterface.InterstitialClosed();
                        Log.e("interstitialTest123", "onInterstitialClosed: 123 ");
                    }

                    @Override
                    public void OnNativeOpened() {
                        interstitialHelperInterface.OnNativeOpened();
                    }

                });
            }
            // Raised before the request, so a loaded or failed callback clears it afterward
            // instead of being overwritten by it.
            isLoading=true;
            adMobNativeOnResume3.LoadNativeAd(activityInstance,"YOUR_NATIVE_ON_RESUME3_AD_UNIT_ID");
        }
    }

    /*
     * Shows the ad and returns true if it is loaded,
     * otherwise triggers a reload and returns false
     * */
    private boolean CustomNativeInterstitialReadyAnPlayed() {
        if ( adMobNativeOnResume3!= null && adMobNativeOnResume3.isNativeAdLoaded()) {
            adMobNativeOnResume3.ShowInterstitial();
            return true;
        }
        // A missed show falls through to a new load, which also binds the view if no load has run
        // yet; with a null activity nothing happens and false is still returned.
        loadNativeFullScreenInterstitial();
        return false;
    }


    /**
     * Returns true only when a visible ad was closed, telling the caller the back press was
     * consumed and its own back handling should be skipped.
     */
    public boolean onBackPressed() {
        if (adMobNativeOnResume3 != null && adMobNativeOnResume3.isVisible()) {
            adMobNativeOnResume3.CloseInterstititial();
            return true;
        }
        return false;
    }

}

/*
 * Drives an AdMobNativeFullScreenInterstitial view that lives in the activity's layout and turns
 * it into a load-then-show interstitial. LoadAllInterstititalsOnStart finds the view by id on
 * first use, installs callbacks that forward to the registered InterstitialHelperInterface and
 * clear isLoading, then starts a load. CallInterstitial shows the ad only if it has finished
 * loading, and onBackPressed closes it while it is visible. setInterstitialHelperInterface has to
 * be called before a load completes, because the forwarded callbacks dereference that interface.
 */
package com.belnoro.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.belnoro.R;

public class InterstitialHelperNativeAdOnly {

    AdMobNativeFullScreenInterstitial adMobNativeFullScreenInterstitial;

    public Activity activityInstance;
    /**
     * True from the start of a load until the view reports success or failure.
     */
    public boolean isLoading = false;

    public boolean isLoading() {
        return isLoading;
    }

    /**
     * Needs a prior load call, because the view reference is assigned only there.
     */
    public void closeNativeAdmob() {

        adMobNativeFullScreenInterstitial.CloseInterstititial();

    }

    InterstitialHelperInterface interstitialHelperInterface;

    public void setInterstitialHelperInterface(InterstitialHelperInterface interstitialHelperInterface) {
        this.interstitialHelperInterface = interstitialHelperInterface;
    }

    /**
     * Returns true only when a loaded ad was shown.
     */
    public boolean CallInterstitial(Activity activity, String buttonTag) {

        if (CustomNativeInterstitialReadyAnPlayed()) {
            return true;
        }

        return false;
    }

    public InterstitialHelperNativeAdOnly(Activity activityInstance) {
        this.activityInstance = activityInstance;
        System.currentTimeMillis();
    }

    public void LoadAllInterstititalsOnStart() {

        loadNativeFullScreenInterstitial();
    }


    private void loadNativeFullScreenInterstitial() {
        // With no activity, nothing is loaded and isLoading stays false.
        if (activityInstance != null) {
            
            // The view lookup and callback wiring run once; later calls reuse them and only start
            // a new load.
            if (adMobNativeFullScreenInterstitial == null) {
                //Init
                adMobNativeFullScreenInterstitial = activityInstance.findViewById(R.id.native_fullscreen_interstitial);
                adMobNativeFullScreenInterstitial.setAdMobNativeFullScreenInterface(new AdMobNativeFullScreenInterstitial.AdMobNativeFullScreenInterface() {
                    @Override
                    public void onInterstitialLoaded() {

                        interstitialHelperInterface.OnNativeLoaded();
                        Log.e("interstitialTest123", "native int loaded: ");
                        isLoading = false;

                    }

                    @Override
                    public void onInterstitialFailedToLoad(LoadAdError loadAdError) {

                        interstitialHelperInterface.OnNativeLoadedFailed(loadAdError);
                        isLoading = false;

                        Log.e("!!!!!", "onNativeInterstitialFailedToLoad: ");
                    }

                    @Override
                    public void onInterstitialClosed() {

                        interstitialHelperInterface.InterstitialClosed();

                        Log.e("interstitialTest123", "onInterstitialClosed: 123 ");


                    }

                    @Override
                    public void onInterstitalShown() {

                    }

                    @Override
                    public void OnNativeOpened() {
                        interstitialHelperInterface.OnNativeOpened();
                    }
                });
            }

            // Set before the request, so isLoading is already true while the load is in flight.
            isLoading = true;

            String nativeInterstitialIdAndroid = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";

            //Load
            adMobNativeFullScreenInterstitial.LoadNativeAd(activityInstance, nativeInterstitialIdAndroid);
        }

    }

    /**
     * Shows the ad as part of the readiness check, so a true result means ShowInterstitial has
     * already been called.
     */
    private boolean CustomNativeInterstitialReadyAnPlayed() {
        if (adMobNativeFullScreenInterstitial != null && adMobNativeFullScreenInterstitial.isNativeAdLoaded()) {
            adMobNativeFullScreenInterstitial.ShowInterstitial();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Lets the host consume a back press: returns true after closing a visible interstitial, and
     * false when there is nothing to close.
     */
    public boolean onBackPressed() {

        if (adMobNativeFullScreenInterstitial != null && adMobNativeFullScreenInterstitial.isVisible()) {
            adMobNativeFullScreenInterstitial.CloseInterstititial();
            return true;
        }

        return false;
    }

    /**
     * Events forwarded from the full-screen view's listener to the host.
     */
    public interface InterstitialHelperInterface {

        void ImageUseInterstitialFinished();

        void InterstitialClosed();

        void OnNativeLoaded();

        void OnNativeLoadedFailed(LoadAdError loadAdError);

        void OnNativeOpened();

    }

}

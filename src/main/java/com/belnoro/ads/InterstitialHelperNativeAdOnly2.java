/*
 * Loads and shows one full-screen native ad held by a view in the activity's layout, and forwards
 * that view's events to a listener the owner sets. The expected order is
 * setInterstitialHelperInterface, then LoadAllInterstititalsOnStart, then CallInterstitial when
 * the ad should appear, with onBackPressed called from the activity's back handling. The view
 * reference, its callbacks and the isLoading flag are shared state: a load sets the flag, and the
 * loaded or failed callback clears it.
 */
package com.belnoro.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.belnoro.R;

public class InterstitialHelperNativeAdOnly2 {


    /**
     * True from the moment a load request is sent until the view reports it loaded or failed; it
     * stays false if no load could start.
     */
    public boolean isLoading =false;
public boolean isLoading(){return  isLoading;}
    public Activity activityInstance;
    public InterstitialHelperNativeAdOnly2(Activity  activity) {
        this.activityInstance = activity;
         long currentTime = System.currentTimeMillis();

    }
    /**
     * Null until the first load; the view is then looked up once and reused by every later load,
     * so its callbacks are attached only once.
     */
    AdMobNativeFullScreenInterstitial2 adMobNativeFullScreenInterstitial;

    /**
     * Needs a load call first, as the view reference is null before then.
     */
    public void closeNativeAdmob(){

        adMobNativeFullScreenInterstitial.CloseInterstititial();

    }



    public interface InterstitialHelperInterface {


        void OnNativeOpened();
        void OnNativeLoaded() ;
        void OnNativeLoadedFailed(LoadAdError error) ;
        void InterstitialClosed();

        void ImageUseInterstitialFinished();
    }

    /**
     * Must be set before any load, since each view callback calls it without a null check.
     */
    InterstitialHelperInterface interstitialHelperInterface ;

    public void setInterstitialHelperInterface(InterstitialHelperInterface interstitialHelperInterface) {
        this.interstitialHelperInterface = interstitialHelperInterface;
    }

    public void LoadAllInterstititalsOnStart() {

        loadNativeFullScreenInterstitial();


    }

    /**
     * Returns true only when an already loaded ad was shown now; otherwise returns false and does
     * not start a new load.
     */
    public boolean CallInterstitial(Activity  activity,String nativeType){


        if ( CustomNativeInterstitialReadyAnPlayed()){

            return true;
        }


        return false ;

    }

    private void loadNativeFullScreenInterstitial() {

        if (this.activityInstance!=null) {

            if (adMobNativeFullScreenInterstitial == null) {

                // The activity's layout must hold a view with this id, because the result is used
                // without a null check.
                adMobNativeFullScreenInterstitial = activityInstance.findViewById(R.id.native_fullscreen_interstitial2);
                adMobNativeFullScreenInterstitial.setAdMobNativeFullScreenInterface(new AdMobNativeFullScreenInterstitial2.AdMobNativeFullScreenInterface() {
                    @Override
                    public void onInterstitialLoaded() {

                        interstitialHelperInterface.OnNativeLoaded();
                        Log.e("interstitialTest123", "native int loaded: ");
                        isLoading =  false;

                    }

                    @Override
                    public void onInterstitalShown() {

                    }

                    @Override
                    public void onInterstitialClosed() {

                        interstitialHelperInterface.InterstitialClosed();
                        Log.e("interstitialTest123", "onInterstitialClosed: 123 " );

                    }

                    @Override
                    public void onInterstitialFailedToLoad(LoadAdError error) {

                        interstitialHelperInterface.OnNativeLoadedFailed(error);
                        // Clearing the flag on failure lets isLoading report idle, so the owner
                        // can choose to load again.
                        isLoading =  false;
                        Log.e("!!!!!", "onNativeInterstitialFailedToLoad: " );

                    }

                    @Override
                    public void OnNativeOpened() {

                        interstitialHelperInterface.OnNativeOpened();

                    }
                });

            }

            isLoading =  true;
            adMobNativeFullScreenInterstitial.LoadNativeAd(activityInstance, "YOUR_ADMOB_NATIVE_AD_UNIT_ID_2");


        }


    }




    private boolean CustomNativeInterstitialReadyAnPlayed() {

        if (adMobNativeFullScreenInterstitial!=null && adMobNativeFullScreenInterstitial.isNativeAdLoaded()) {

            adMobNativeFullScreenInterstitial.ShowInterstitial();


            return  true;
        }


        return false;

    }


    /**
     * Returns true when a visible ad was closed, so the caller knows the back press was used up;
     * false leaves it to normal back handling.
     */
    public boolean onBackPressed() {

        if (adMobNativeFullScreenInterstitial!=null && adMobNativeFullScreenInterstitial.isVisible()) {


            adMobNativeFullScreenInterstitial.CloseInterstititial();

            return  true;
        }

        return false;
    }


}

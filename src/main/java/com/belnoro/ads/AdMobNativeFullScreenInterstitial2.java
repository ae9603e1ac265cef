/*
 * Shows an AdMob native ad as a full-screen overlay that stays hidden until asked. LoadNativeAd
 * releases any earlier ad and starts a request. When the SDK delivers the ad, NativeLoadHandler
 * stores it and hooks revenue reporting to Singular, then populateNativeUnifiedAdView fills the
 * layout's asset views, sets adLoaded and notifies the registered AdMobNativeFullScreenInterface.
 * A delayed task clears adLoaded 59 minutes after a load unless showing, closing, reloading or
 * onDestroy cancels it first. ShowInterstitial reveals the overlay and CloseInterstititial hides
 * it; the listener and a non-null activity must be supplied before either is used.
 */
package com.belnoro.ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.belnoro.R;
import com.singular.sdk.Singular;
import com.singular.sdk.SingularAdData;

public class AdMobNativeFullScreenInterstitial2 extends RelativeLayout{

    public static long interstitialBlockTime = 2000;

    private Activity activity;
    private String nativeAdID;
    private NativeAd nativeUnifiedAd;

    private NativeAdView native_unified_ad_wrap;
    TextView ad_headline;
    TextView ad_body;
    TextView ad_call_to_action;
    ImageView ad_icon;
    com.google.android.gms.ads.AdLoader.Builder builder ;
    com.google.android.gms.ads.AdLoader adLoader ;
    boolean adLoaded = false;
    MediaView mediaView;

    View ad_content_wrap;
    RelativeLayout x_button;
    View tapToContinueLabel;


    Context context;
    private View main_view_wrapper;

    /**
     * Created on the constructing thread, so it posts to that thread's looper, normally the main
     * thread for a view.
     */
    Handler handlerForAdmobInvalidation = new Handler();
    Runnable runnableForAdmobInvalidation = new AdLoadedResetTask();
    /**
     * Staleness delay in milliseconds: 1000*60*60 = 3,600,000, minus 60,000, gives 3,540,000 ms,
     * which is 59 minutes.
     */
    long timeForAdmobInvalidation = 1000 * 60 * 60 - 60000;


    /**
     * Removing first keeps at most one pending reset, so each call restarts the 59-minute
     * countdown rather than adding a second one.
     */
    private void StartInvalidationHandler(){
        StopInvalidationHandler();
        handlerForAdmobInvalidation.postDelayed(runnableForAdmobInvalidation,timeForAdmobInvalidation);
    }
    private void StopInvalidationHandler(){
        handlerForAdmobInvalidation.removeCallbacks(runnableForAdmobInvalidation);
    }

    AdMobNativeFullScreenInterface adMobNativeFullScreenInterface;
    /**
     * Callbacks are invoked without a null check, so an implementation must be set before loading,
     * showing or closing.
     */
    public interface AdMobNativeFullScreenInterface{
        void onInterstitialLoaded();
        void onInterstitialFailedToLoad(LoadAdError loadAdError);
        void onInterstitialClosed();
        void OnNativeOpened();
        void onInterstitalShown();

    }
    public void setAdMobNativeFullScreenInterface(AdMobNativeFullScreenInterface adMobNativeFullScreenInterface){
        this.adMobNativeFullScreenInterface = adMobNativeFullScreenInterface;
    }
    public AdMobNativeFullScreenInterstitial2(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public AdMobNativeFullScreenInterstitial2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public AdMobNativeFullScreenInterstitial2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();

    }

    /**
     * Does nothing beyond releasing the old ad when activity is null, and in that case no
     * interface callback fires.
     */
    public void LoadNativeAd(Activity activity , String adID){
        // Releases the previous NativeAd before the new request; adLoaded keeps its value here.
        destroyAds();
        Log.e("interstitialTest123", "567 ");

        if(activity != null){
            this.activity = activity;
            this.nativeAdID = adID;
            com.google.android.gms.ads.AdLoader.Builder builder1 = new com.google.android.gms.ads.AdLoader.Builder(this.activity, nativeAdID);
            this.builder = builder1;
            // The ad itself arrives through NativeLoadHandler, while the listener below reports
            // only failure, open and close events.
            builder1.forNativeAd(new NativeLoadHandler());

            // Video assets start muted.
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
            builder.withNativeAdOptions(adOptions);

            Log.e("interstitialTest123", "778 ");

            com.google.android.gms.ads.AdLoader adLoader1 =  builder.withAdListener(new AdListener(){
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError){
                    super.onAdFailedToLoad(loadAdError);
                    adMobNativeFullScreenInterface.onInterstitialFailedToLoad(loadAdError);
                    Log.e("interstitialTest123", "onAdFailedToLoad 135ff: " + loadAdError);

                }

                @Override
                public void onAdClosed() {
                    // Code to be executed when the user is about to return
                    // to the app after tapping on an ad.

                    super.onAdClosed();
                    // An SDK close event hides the overlay through the same path as the X button.
                    CloseInterstititial();
                }

                @Override
                public void onAdOpened(){
                    super.onAdOpened();
                    adMobNativeFullScreenInterface.OnNativeOpened();
                }

                @Override
                public void onAdLoaded(){
                    super.onAdLoaded();
                    Log.e("interstitialTest123", "onAdLoaded 777ff: ");

                }
            }).build();

            this.adLoader = adLoader1;
            adLoader1.loadAd(new AdRequest.Builder().build());
            // Cancels any reset still pending from an earlier load; populateNativeUnifiedAdView
            // restarts the countdown when the new ad arrives.
            StopInvalidationHandler();

        }
    }

    /**
     * Both branches inflate the same layout into this view; only the logged text differs by
     * orientation.
     */
    private void init(){

        View view;
         if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
             view =  inflate(context, R.layout.ads_native_fullscreen_interstitial,  this);
             Log.e("OrientNative","ORIENTATION_PORTRAIT");
         }else{
             view =  inflate(context, R.layout.ads_native_fullscreen_interstitial,  this);
             Log.e("OrientNative","ORIENTATION_LANDSCAPE");
         }

        main_view_wrapper = view.findViewById(R.id.main_view_wrapper);
        main_view_wrapper.setOnTouchListener(new TouchBlocker());
        native_unified_ad_wrap = view.findViewById(R.id.native_unified_ad_wrap);
        ad_headline = view.findViewById(R.id.ad_headline);
        ad_headline.setSelected(true);
        ad_body =  view.findViewById(R.id.ad_body);
        ad_body.setSelected(true);
        ad_call_to_action = view.findViewById(R.id.ad_call_to_action);
        ad_call_to_action.setSelected(true);
        ad_icon = view.findViewById(R.id.ad_icon);

        mediaView = view.findViewById(R.id.media_view );

        ad_content_wrap = findViewById(R.id.ad_content_wrap);
        x_button = findViewById(R.id.x_button);
        x_button.setOnClickListener(new CloseClickListener());
        // Hidden from construction until ShowInterstitial makes it visible.
        setVisibility(View.GONE);
    }
    // Consumes all touches so they don't reach the views behind the interstitial
    class TouchBlocker implements OnTouchListener {

        @Override
        public boolean onTouch(View arg0, MotionEvent arg1) {
            return true;
        }
    }

    /**
     * Cancelling the pending reset keeps the handler from running the task after teardown.
     */
    public void onDestroy(){
        StopInvalidationHandler();
        destroyAds();
    }

        /**
         * Stores the delivered ad before populating, because populateNativeUnifiedAdView reads it
         * from the nativeUnifiedAd field.
         */
        class NativeLoadHandler implements NativeAd.OnNativeAdLoadedListener {
        @Override
        public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
            Log.e("interstitialTest123", "native ad loaded 135 fff: ");
            nativeUnifiedAd =  unifiedNativeAd;
            nativeUnifiedAd.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(AdValue adValue) {
                    // Converts micros to currency units before reporting; for example 2,000,000
                    // micros becomes 2.0.
                    SingularAdData adData = new SingularAdData("AdMob", adValue.getCurrencyCode(), adValue.getValueMicros()/1000000.0);
                    Singular.adRevenue(adData);

                    Log.e("adRevenueLog","NativeFullScreenInt2: " + adData);

                }
            });
            populateNativeUnifiedAdView();
        }
    }

    /**
     * Registered on the ad's video controller; its end callback does only what the base class
     * does.
     */
    class VideoEndListener extends VideoController.VideoLifecycleCallbacks {
        @Override
        public void onVideoEnd() {
            super.onVideoEnd();

        }
    }
    /**
     * Posted 59 minutes after a load and is the only code here that sets adLoaded back to false.
     */
    class AdLoadedResetTask implements Runnable{
        @Override
        public void run(){
           adLoaded = false;
        }
    }
    /**
     * Forwards failure, open and close the same way as the listener built in LoadNativeAd.
     */
    class AdEventListener extends AdListener{
        AdEventListener(){
            Log.e("interstitialTest123", "889 ");
        }

        public void  onAdFailedToLoad(LoadAdError loadAdError){
            super.onAdFailedToLoad(loadAdError);
            adMobNativeFullScreenInterface.onInterstitialFailedToLoad(loadAdError);
            Log.e("interstitialTest123", "onAdFailedToLoad 135ff: " + loadAdError);
        }

        @Override
        public void onAdClosed() {
            // Code to be executed when the user is about to return
            // to the app after tapping on an ad.

            super.onAdClosed();
            CloseInterstititial();
        }

        public void onAdOpened(){
            super.onAdOpened();
            adMobNativeFullScreenInterface.OnNativeOpened();
        }

        @Override
        public void onAdLoaded(){
            super.onAdLoaded();
            Log.e("interstitialTest123", "onAdLoaded 777ff: ");

        }
    }

    private void populateNativeUnifiedAdView() {

        VideoController vc = nativeUnifiedAd.getMediaContent().getVideoController();
        VideoEndListener videoEndListener = new VideoEndListener();
        vc.setVideoLifecycleCallbacks(videoEndListener);

        // Asset views are registered with the NativeAdView before setNativeAd below, so the SDK
        // binds the ad to these views.
        native_unified_ad_wrap.setHeadlineView(ad_headline);
        native_unified_ad_wrap.setBodyView(ad_body);
        native_unified_ad_wrap.setCallToActionView(ad_call_to_action);
        native_unified_ad_wrap.setIconView(ad_icon);
        native_unified_ad_wrap.setMediaView(mediaView);

        ad_headline.setText(nativeUnifiedAd.getHeadline());
        ad_body.setText(nativeUnifiedAd.getBody());
        ad_call_to_action.setText(nativeUnifiedAd.getCallToAction());

        NativeAd.Image icon = nativeUnifiedAd.getIcon();

        // An ad without an icon has its icon view collapsed so it takes no space.
        if (icon != null) {
            ad_icon.setImageDrawable(icon.getDrawable());
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ad_icon.setVisibility(VISIBLE);
                }
            });

        } else {
            ad_icon.setVisibility(View.GONE);
        }

        // adLoaded is set and the loaded callback fires only after the ad is bound, so a caller
        // that shows it right away gets populated views.
        native_unified_ad_wrap.setNativeAd(nativeUnifiedAd);
        adLoaded = true;
        adMobNativeFullScreenInterface.onInterstitialLoaded();

        // Starts the 59-minute countdown; for an ad loaded at 10:00 and left unshown,
        // isNativeAdLoaded turns false at 10:59.
        StartInvalidationHandler();
    }

    /**
     * Once set, this stays true through showing, closing, reloading and onDestroy, since each of
     * those cancels the reset task.
     */
    public boolean isNativeAdLoaded(){
        return adLoaded;
    }

    /**
     * onInterstitalShown is called before the view is hidden and onInterstitialClosed after, so
     * listeners receive both, in that order.
     */
    public void CloseInterstititial(){


        StopInvalidationHandler();
        adMobNativeFullScreenInterface.onInterstitalShown();
        setVisibility(View.GONE);
        adMobNativeFullScreenInterface.onInterstitialClosed();
    }
    /**
     * activity is set only by LoadNativeAd, so this needs an earlier load with a non-null
     * activity; the callback fires at once while the visibility change is posted to the UI thread.
     */
    public void ShowInterstitial(){
        StopInvalidationHandler();
        adMobNativeFullScreenInterface.onInterstitalShown();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * INVISIBLE and GONE both count as not visible.
     */
    public boolean isVisible(){
        return getVisibility() == View.VISIBLE;
    }
   class CloseClickListener implements OnClickListener{

        @Override
        public void onClick(View view) {
            CloseInterstititial();
        }
    }

    /**
     * The null check makes repeated calls harmless; the ad is destroyed and the field cleared so
     * the next load starts from no ad.
     */
    private void destroyAds(){
        if (nativeUnifiedAd != null) {
            nativeUnifiedAd.destroy();
            nativeUnifiedAd = null;
        }
    }
}

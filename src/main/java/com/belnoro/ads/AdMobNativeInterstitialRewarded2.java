/*
 * Shows one AdMob native ad full screen and reports each stage through
 * AdMobNativeFullScreenInterface. LoadNativeAd issues an AdLoader request. NativeAdLoadedListener
 * keeps the delivered ad, hooks Singular revenue reporting and calls populateNativeUnifiedAdView,
 * which fills the layout, sets adLoaded and schedules AdLoadedResetter 59 minutes later.
 * ShowInterstitial and CloseInterstititial toggle visibility and cancel that schedule. In this
 * class adLoaded returns to false only through AdLoadedResetter. The listener and a prior
 * successful LoadNativeAd call are both required before showing.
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
import com.google.android.gms.ads.AdLoader;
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

/**
 * The view is hidden after construction and is switched only by ShowInterstitial and
 * CloseInterstititial.
 */
public class AdMobNativeInterstitialRewarded2 extends RelativeLayout {

    /**
     * Carries TouchBlocker, so taps never pass through the full-screen ad to the content behind
     * it.
     */
    private View main_view_wrapper;
    /**
     * Created on the constructing thread's Looper; it delivers the delayed AdLoadedResetter.
     */
    Handler handlerForAdmobInvalidation;
    Runnable runnableForAdmobInvalidation;
    /**
     * 59 * 60 * 1000 = 3,540,000 ms, the 59-minute lifetime of the loaded flag.
     */
    long timeForAdmobInvalidation = 59 * 60 * 1000;

    /**
     * Read through isNativeAdLoaded. destroyAds here does not reset it, so it can stay true after
     * the ad object is released until AdLoadedResetter runs.
     */
    boolean adLoaded = false;

    /**
     * Assigned only by LoadNativeAd with a non-null value; populate and ShowInterstitial use it
     * for runOnUiThread.
     */
    private Activity activity;

    private String nativeAdID;
    /**
     * Released and nulled by destroyAds at the start of every load and in onDestroy.
     */
    private NativeAd nativeUnifiedAd;
    private NativeAdView native_unified_ad_wrap;
    TextView ad_headline, ad_body, ad_call_to_action;
    ImageView ad_icon;
    MediaView mediaView;
    View ad_content_wrap;
    RelativeLayout x_button;
    View tapToContinueLabel;
    Context context;

    /**
     * Dereferenced unchecked in every callback, so it has to be set before any load result
     * arrives.
     */
    AdMobNativeFullScreenInterface adMobNativeFullScreenInterface;

    /**
     * The handler and resetter are built before init(), which inflates the layout and hides the
     * view.
     */
    public AdMobNativeInterstitialRewarded2(Context context) {
        super(context);
        handlerForAdmobInvalidation = new Handler();
        runnableForAdmobInvalidation = new AdLoadedResetter();
        this.context=context;
        init();
    }

    public AdMobNativeInterstitialRewarded2(Context context, AttributeSet attrs) {
        super(context, attrs);
        handlerForAdmobInvalidation = new Handler();
        runnableForAdmobInvalidation = new AdLoadedResetter();
        this.context=context;
        init();
    }

    public AdMobNativeInterstitialRewarded2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        handlerForAdmobInvalidation = new Handler();
        runnableForAdmobInvalidation = new AdLoadedResetter();
        this.context=context;
        init();
    }

    private void StartInvalidationHandler(){
        StopInvalidationHandler();
        handlerForAdmobInvalidation.postDelayed(runnableForAdmobInvalidation, timeForAdmobInvalidation);
    }
    private void StopInvalidationHandler(){
        handlerForAdmobInvalidation.removeCallbacks(runnableForAdmobInvalidation);
    }

    public void setAdMobNativeFullScreenInterface(AdMobNativeFullScreenInterface adMobNativeFullScreenInterface) {
        this.adMobNativeFullScreenInterface = adMobNativeFullScreenInterface;
    }



    AdLoader.Builder builder;
    public static long interstitialBlockTime = 2000;
    AdLoader adLoader;

    /**
     * Requests one native ad for nativeID with video starting muted; success flows to
     * NativeAdLoadedListener and failure to onAdFailedToLoad.
     */
    public void LoadNativeAd(Activity activity , String nativeID) {
        // Runs before the null check, so even a call with a null activity releases the current ad,
        // though adLoaded keeps its value.
        destroyAds();
        Log.e("interstitialTest123", "567 ");
        if (activity == null) {
            return;
        }
        this.activity = activity;
        nativeAdID = nativeID;

        builder = new AdLoader.Builder(this.activity, nativeAdID);
        // The delivered ad is handled by NativeAdLoadedListener; the AdListener's onAdLoaded below
        // only logs.
        builder.forNativeAd(new AdMobNativeInterstitialRewarded2.NativeAdLoadedListener());

        NativeAdOptions adOptions = new  NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder()
                .setStartMuted(true)
                .build()).build();
        builder.withNativeAdOptions(adOptions);
        Log.e("interstitialTest123", "778 ");

        // onAdClosed funnels into CloseInterstititial, so the listener gets onInterstitalShown and
        // then onInterstitialClosed.
        adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                CloseInterstititial();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                adMobNativeFullScreenInterface.OnNativeOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("interstitialTest123", "onAdLoaded 777ff: ");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                adMobNativeFullScreenInterface.onInterstitialFailedToLoad();
                Log.e("interstitialTest123", "onAdFailedToLoad 135ff: "+loadAdError);

            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());

        // Removes an expiry left over from an earlier ad; the populate step of this load schedules
        // a new one.
        StopInvalidationHandler();
    }


    /**
     * Both orientations inflate the same layout into this view, so view and this resolve the same
     * ids.
     */
    private void init() {

        View view;
        int orientaion = getResources().getConfiguration().orientation;
        if (orientaion == Configuration.ORIENTATION_PORTRAIT) {
            view = inflate(context, R.layout.ads_native_fullscreen_interstitial, this);
            Log.e("OrientNative", "ORIENTATION_PORTRAIT");
        } else {
            view = inflate(context, R.layout.ads_native_fullscreen_interstitial, this);
            Log.e("OrientNative", "ORIENTATION_LANDSCAPE");
        }


        main_view_wrapper = view.findViewById(R.id.main_view_wrapper);
        main_view_wrapper.setOnTouchListener(new AdMobNativeInterstitialRewarded2.TouchBlocker());
        native_unified_ad_wrap = view.findViewById(R.id.native_unified_ad_wrap);
        ad_headline = view.findViewById(R.id.ad_headline);
        // Selecting the TextViews lets marquee text scroll, provided the layout sets marquee
        // ellipsizing.
        ad_headline.setSelected(true);
        ad_body = view.findViewById(R.id.ad_body);
        ad_body.setSelected(true);
        ad_call_to_action = view.findViewById(R.id.ad_call_to_action);
        ad_call_to_action.setSelected(true);
        ad_icon = view.findViewById(R.id.ad_icon);
        mediaView = view.findViewById(R.id.media_view);
        ad_content_wrap = findViewById(R.id.ad_content_wrap);
        x_button = findViewById(R.id.x_button);
        x_button.setOnClickListener(new AdMobNativeInterstitialRewarded2.CloseClickListener());
        setVisibility(GONE);
    }


    public void onDestroy() {
        StopInvalidationHandler();
        destroyAds();
    }

    /**
     * Frees the held ad only; adLoaded is not touched here.
     */
    private void destroyAds() {
        if (nativeUnifiedAd != null) {
            nativeUnifiedAd.destroy();
            nativeUnifiedAd = null;
        }
    }
    public interface AdMobNativeFullScreenInterface {
        void onInterstitalShown();

        void onInterstitialClosed();

        void onInterstitialFailedToLoad();

        void onInterstitialLoaded();

        void OnNativeOpened();

    }

    /**
     * An AdListener handling failure, close and open the same way as the inline listener in
     * LoadNativeAd.
     */
    class InterstitialAdListener extends com.google.android.gms.ads.AdListener {
        InterstitialAdListener() {Log.e("interstitialTest123", "889 ");
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            adMobNativeFullScreenInterface.onInterstitialFailedToLoad();
            Log.e("interstitialTest123", "onAdFailedToLoad 135ff: "+loadAdError);

        }

        public void onAdClosed() {
            super.onAdClosed();
            CloseInterstititial();
        }

        public void onAdOpened() {
            super.onAdOpened();
            adMobNativeFullScreenInterface.OnNativeOpened();

        }

        public void onAdLoaded() {
            super.onAdLoaded();
            Log.e("interstitialTest123", "onAdLoaded 777ff: ");
        }
    }


    class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

        /**
         * The ad is assigned to the outer field before populate runs, because populate reads the
         * field.
         */
        public void onNativeAdLoaded(NativeAd nativeUnifiedAd) {
            Log.e("interstitialTest123", "native ad loaded 135 fff: ");
            AdMobNativeInterstitialRewarded2.this.nativeUnifiedAd = nativeUnifiedAd;

            nativeUnifiedAd.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(AdValue adValue) {
                    // Micros divided by 1,000,000.0 gives currency units; for example, 1,250,000
                    // micros becomes 1.25.
                    SingularAdData adData = new SingularAdData("AdMob",adValue.getCurrencyCode(),adValue.getValueMicros() / 1000000.0);
                    Singular.adRevenue(adData);
                    Log.e("adRevenueLog", "NativeRewarded2: "+adData);

                }
            });

            populateNativeUnifiedAdView();

        }
    }


    /**
     * Views are bound to NativeAdView and filled from the ad's assets before setNativeAd. Then the
     * flag is raised, the listener told and expiry scheduled. It requires nativeUnifiedAd and
     * activity.
     */
    private void populateNativeUnifiedAdView() {

        final VideoController vc = nativeUnifiedAd.getMediaContent().getVideoController();
        vc.setVideoLifecycleCallbacks(new AdMobNativeInterstitialRewarded2.NativeVideoLifecycle());


        native_unified_ad_wrap.setHeadlineView(ad_headline);
        native_unified_ad_wrap.setBodyView(ad_body);
        native_unified_ad_wrap.setCallToActionView(ad_call_to_action);
        native_unified_ad_wrap.setIconView(ad_icon);
        native_unified_ad_wrap.setMediaView(mediaView);



        ((TextView) native_unified_ad_wrap.getHeadlineView()).setText(nativeUnifiedAd.getHeadline());

        ((TextView) native_unified_ad_wrap.getBodyView()).setText(nativeUnifiedAd.getBody());
        ((TextView) native_unified_ad_wrap.getCallToActionView()).setText(nativeUnifiedAd.getCallToAction());



        // Without an icon the ImageView is hidden; with one, it gets the drawable and is made
        // visible in case an earlier ad hid it.
        NativeAd.Image icon = nativeUnifiedAd.getIcon();

        if (icon != null) {
            ((ImageView) native_unified_ad_wrap.getIconView()).setImageDrawable(icon.getDrawable());
            activity.runOnUiThread(new Runnable() {
                                       @Override
                                       public void run() {
                                           ad_icon.setVisibility(VISIBLE);
                                       }
                                   });

        } else {
            ad_icon.setVisibility(GONE);
        }

        native_unified_ad_wrap.setNativeAd(nativeUnifiedAd);
        // The only place the flag becomes true.
        adLoaded = true;
        adMobNativeFullScreenInterface.onInterstitialLoaded();
        // Any pending reset is removed before the new one is posted, so at most one is queued.
        StartInvalidationHandler();
    }
    public boolean isNativeAdLoaded(){
        return adLoaded;
    }


    /**
     * Order is: stop expiry, onInterstitalShown, hide, onInterstitialClosed. The ad and adLoaded
     * are left as they are.
     */
    public void CloseInterstititial() {

        StopInvalidationHandler();
        adMobNativeFullScreenInterface.onInterstitalShown();



        setVisibility(GONE);

        adMobNativeFullScreenInterface.onInterstitialClosed();
    }

    /**
     * Cancels expiry so a visible ad keeps adLoaded true, tells the listener, then makes the view
     * visible on the UI thread via activity.
     */
    public void ShowInterstitial() {

        StopInvalidationHandler();
        adMobNativeFullScreenInterface.onInterstitalShown();
        activity.runOnUiThread(new Runnable() {
                                   @Override
                                   public void run() {
                                       setVisibility(VISIBLE);
                                   }
                               });

    }

    /**
     * Set on x_button during init.
     */
    class CloseClickListener implements OnClickListener {

        @Override
        public void onClick(View arg0) {
            CloseInterstititial();
        }

    }

    // Consumes every touch so it does not reach the views underneath.
    class TouchBlocker implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }

    }

    /**
     * Attached in populate; onVideoEnd only defers to the base class.
     */
    class NativeVideoLifecycle extends VideoController.VideoLifecycleCallbacks {

        @Override
        public void onVideoEnd() {
            super.onVideoEnd();
        }
    }

    /**
     * True only for VISIBLE; INVISIBLE also returns false.
     */
    public boolean isVisible() {
        return getVisibility() == View.VISIBLE;
    }

    /**
     * Posted 59 minutes after populate and cancelled by Show, Close, a new load or onDestroy. It
     * clears only the flag.
     */
    class AdLoadedResetter implements Runnable{

        @Override
        public void run() {
            adLoaded = false;
        }
    }

}

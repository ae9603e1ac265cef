/*
 * Shows one AdMob native ad as a full-screen overlay that stays GONE until it is shown.
 * LoadNativeAd destroys any earlier ad and starts a request. When the ad arrives,
 * NativeAdLoadedListener stores it and sends each paid event to Singular, and
 * populateNativeUnifiedAdView binds the ad to the inflated views, sets adLoaded and notifies the
 * registered AdMobNativeFullScreenInterface. A Handler timer then clears adLoaded after 59 minutes
 * unless showing, closing, reloading or onDestroy cancels it first.
 * setAdMobNativeFullScreenInterface must be called before loading, and LoadNativeAd must get a
 * non-null Activity before ShowInterstitial is called.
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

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

public class AdMobNativeFullScreenInterstitial5 extends RelativeLayout {
    Context context;
    /**
     * Set true only when an ad has been bound to the views. Only InvalidationRunnable sets it back
     * to false.
     */
    boolean adLoaded = false;

    /**
     * Callbacks in this class call this listener without a null check, so it must be set before
     * any ad event or close can happen.
     */
    AdMobNativeFullScreenInterface adMobNativeFullScreenInterface;
    TextView ad_headline;
    TextView ad_body;
    TextView ad_call_to_action;
    ImageView ad_icon;
    MediaView mediaView;
    View ad_content_wrap;
    RelativeLayout x_button;

    private View main_view_wrapper;

    public interface AdMobNativeFullScreenInterface {
        void onInterstitalShown();

        void onInterstitialFailedToLoad(LoadAdError loadAdError);

        void onInterstitialLoaded();

        void OnNativeOpened();

        void onInterstitialClosed();

    }

    private String nativeAdID;
    private Activity activity;
    /**
     * Holds the ad currently bound to native_unified_ad_wrap. destroyAds releases it and sets it
     * to null.
     */
    private NativeAd nativeUnifiedAd;
    private NativeAdView native_unified_ad_wrap;
    com.google.android.gms.ads.AdLoader.Builder builder;
    com.google.android.gms.ads.AdLoader adLoader;
    static public long interstitialBlockTime = 2000;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this view, and the
     * expiry runnable runs on that thread.
     */
    Handler handlerForAdmobInvalidation = new Handler();
    /**
     * A single runnable instance is kept so that removeCallbacks in StopInvalidationHandler
     * matches the post made by StartInvalidationHandler.
     */
    Runnable runnableForAdmobInvalidation = new AdMobNativeFullScreenInterstitial5.InvalidationRunnable();
    /**
     * 60 * 59000 = 3,540,000 ms, which is 59 minutes from binding until adLoaded is cleared.
     */
    long timeForAdmobInvalidation = 60 * 59000;
    View tapToContinueLabel;

    /**
     * Each constructor runs init, so the view is inflated and hidden however it is created.
     */
    public AdMobNativeFullScreenInterstitial5(Context context) {
        super(context);
        this.context = context;
        init();

    }

    public AdMobNativeFullScreenInterstitial5(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }


    public AdMobNativeFullScreenInterstitial5(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    /**
     * Removing the pending post first means repeated starts keep a single timer, restarted from
     * now.
     */
    private void StartInvalidationHandler() {
        StopInvalidationHandler();
        handlerForAdmobInvalidation.postDelayed(runnableForAdmobInvalidation, timeForAdmobInvalidation);
    }

    private void StopInvalidationHandler() {
        handlerForAdmobInvalidation.removeCallbacks(runnableForAdmobInvalidation);
    }

    public void setAdMobNativeFullScreenInterface(AdMobNativeFullScreenInterface adMobNativeFullScreenInterface) {
        this.adMobNativeFullScreenInterface = adMobNativeFullScreenInterface;
    }

    /**
     * Any previous ad is destroyed even when activity is null; in that case no request is made and
     * the stored activity is left unchanged.
     */
    public void LoadNativeAd(Activity activity, String nativeAdID) {
        destroyAds();
        Log.e("interstitialTest123", "567 ");
        if (activity != null) {
            this.activity = activity;
            this.nativeAdID = nativeAdID;
            // The loader is built against the activity, and the result arrives through
            // NativeAdLoadedListener and not through onAdLoaded below.
            builder = new com.google.android.gms.ads.AdLoader.Builder(this.activity, this.nativeAdID);
            builder.forNativeAd(new AdMobNativeFullScreenInterstitial5.NativeAdLoadedListener());
            // Video creatives start muted when the overlay appears.
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();
            builder.withNativeAdOptions(adOptions);
            Log.e("interstitialTest123", "778 ");
            // Of these SDK events, only closed, opened and failed reach the host listener; the
            // rest only call super or log.
            adLoader = builder.withAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();

                    // An SDK close event hides the overlay the same way the X button does.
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
                    // On failure adLoaded is left unchanged, so the host relies on this callback
                    // to learn that the request failed.
                    adMobNativeFullScreenInterface.onInterstitialFailedToLoad(loadAdError);
                    Log.e("interstitialTest123", "onAdFailedToLoad 135ff: " + loadAdError);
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

            // Requests a single ad with a default AdRequest.
            adLoader.loadAd(new AdRequest.Builder().build());
            // Cancels the expiry timer left from an earlier ad so that it cannot fire while this
            // request is in flight.
            StopInvalidationHandler();
        }
    }

    /**
     * Both orientation branches inflate the same layout into this view and differ only in the log
     * message.
     */
    private void init() {
        View view;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            view = inflate(context, R.layout.ads_native_fullscreen_interstitial, this);
            Log.e("OrientNative", "ORIENTATION_PORTRAIT");
        } else {
            view = inflate(context, R.layout.ads_native_fullscreen_interstitial, (ViewGroup) this);
            Log.e("OrientNative", "ORIENTATION_LANDSCAPE");
        }

        main_view_wrapper = view.findViewById(R.id.main_view_wrapper);
        // Swallow touches so they don't reach views behind the interstitial
        main_view_wrapper.setOnTouchListener(new AdMobNativeFullScreenInterstitial5.TouchConsumeListener());
        native_unified_ad_wrap = view.findViewById(R.id.native_unified_ad_wrap);
        ad_headline = view.findViewById(R.id.ad_headline);
        // A selected TextView is what lets marquee ellipsizing scroll, if the layout gives it
        // that.
        ad_headline.setSelected(true);
        ad_body = view.findViewById(R.id.ad_body);
        ad_body.setSelected(true);
        ad_call_to_action = view.findViewById(R.id.ad_call_to_action);
        ad_call_to_action.setSelected(true);
        ad_icon = view.findViewById(R.id.ad_icon);

        mediaView = view.findViewById(R.id.media_view);
        ad_content_wrap = findViewById(R.id.ad_content_wrap);


        x_button = findViewById(R.id.x_button);
        x_button.setOnClickListener(new AdMobNativeFullScreenInterstitial5.CloseButtonClickListener());
        // The overlay stays hidden until ShowInterstitial makes it visible.
        this.setVisibility(GONE);


    }

    /**
     * Cancels the timer before releasing the ad so the runnable cannot run after teardown.
     */
    public void onDestroy() {
        StopInvalidationHandler();
        destroyAds();
    }


    class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
        @Override
        public void onNativeAdLoaded(@NonNull NativeAd nativeUnifiedAd) {
            Log.e("interstitialTest123", "native ad loaded 135 fff: ");
            // The outer field is overwritten without destroying the old value; LoadNativeAd has
            // already called destroyAds before the request.
            AdMobNativeFullScreenInterstitial5.this.nativeUnifiedAd = nativeUnifiedAd;
            AdMobNativeFullScreenInterstitial5.this.nativeUnifiedAd.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(AdValue adValue) {
                    // Micros are divided by 1,000,000, so 2,500,000 micros in USD is reported as
                    // 2.5 USD.
                    SingularAdData singularAdData = new SingularAdData("AdMob", adValue.getCurrencyCode(), ((double) adValue.getValueMicros()) / 1000000);
                    Singular.adRevenue(singularAdData);
                    Log.e("adRevenueLog", "NativeFullScreenInt5: " + singularAdData);
                }
            });
            populateNativeUnifiedAdView();
        }
    }


    /**
     * Assumes nativeUnifiedAd was just set and that it has media content, because
     * getMediaContent() is dereferenced directly.
     */
    private void populateNativeUnifiedAdView() {

        nativeUnifiedAd.getMediaContent().getVideoController().setVideoLifecycleCallbacks(new AdMobNativeFullScreenInterstitial5.VideoLifecycleListener());

        // The asset views are registered with the NativeAdView before setNativeAd, so the SDK can
        // tie clicks and impressions to them.
        native_unified_ad_wrap.setHeadlineView(ad_headline);
        native_unified_ad_wrap.setBodyView(ad_body);
        native_unified_ad_wrap.setCallToActionView(ad_call_to_action);
        native_unified_ad_wrap.setIconView(ad_icon);

        native_unified_ad_wrap.setMediaView(mediaView);

        ad_headline.setText(nativeUnifiedAd.getHeadline());
        ad_body.setText(nativeUnifiedAd.getBody());
        ad_call_to_action.setText(nativeUnifiedAd.getCallToAction());

        NativeAd.Image icon = nativeUnifiedAd.getIcon();

        // With no icon the ImageView is hidden, so no empty image slot is shown. With an icon, the
        // visibility change is posted to the UI thread.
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

        // setNativeAd runs after all asset views and texts are in place, which completes the
        // binding.
        native_unified_ad_wrap.setNativeAd(nativeUnifiedAd);

        // The flag is set before the host hears onInterstitialLoaded, so a host that calls
        // isNativeAdLoaded inside that callback gets true.
        adLoaded = true;
        adMobNativeFullScreenInterface.onInterstitialLoaded();
        // Starts the 59-minute countdown after which isNativeAdLoaded reports false.
        StartInvalidationHandler();
    }

    public boolean isNativeAdLoaded() {
        return adLoaded;
    }

    /**
     * Called by the X button and by the SDK's close event. It calls setVisibility directly, so it
     * must run on the UI thread.
     */
    public void CloseInterstititial() {
        StopInvalidationHandler();
        // The host hears onInterstitalShown first and onInterstitialClosed after the overlay is
        // hidden.
        adMobNativeFullScreenInterface.onInterstitalShown();
        this.setVisibility(GONE);
        adMobNativeFullScreenInterface.onInterstitialClosed();

    }

    /**
     * Does not check adLoaded itself, so callers are expected to check isNativeAdLoaded first.
     * Needs the activity stored by LoadNativeAd.
     */
    public void ShowInterstitial() {
        // Stopping the timer keeps adLoaded true while the ad is on screen.
        StopInvalidationHandler();
        adMobNativeFullScreenInterface.onInterstitalShown();
        // Visibility is changed through runOnUiThread, so this method may be called from a non-UI
        // thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setVisibility(VISIBLE);
            }
        });

    }

    /**
     * Setting the field to null makes repeated calls harmless and stops a destroyed ad from being
     * reused.
     */
    private void destroyAds() {
        if (nativeUnifiedAd != null) {
            nativeUnifiedAd.destroy();
            nativeUnifiedAd = null;
        }
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both return false.
     */
    public boolean isVisible() {
        return this.getVisibility() == VISIBLE;
    }

    /**
     * Registered on the ad's video controller. onVideoEnd adds nothing beyond the base callback.
     */
    class VideoLifecycleListener extends VideoController.VideoLifecycleCallbacks {

        @Override
        public void onVideoEnd() {
            super.onVideoEnd();
        }
    }

    class AdEventLogListener extends com.google.android.gms.ads.AdListener {

        AdEventLogListener() {
            Log.e("interstitialTest123", "889 ");

        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            adMobNativeFullScreenInterface.onInterstitialFailedToLoad(loadAdError);
            Log.e("interstitialTest123", "onAdFailedToLoad 135ff: " + loadAdError);
        }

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
    }

    // Marks the loaded ad as stale once the invalidation delay has passed
    class InvalidationRunnable implements Runnable {
        /**
         * Only the flag is cleared; the ad object and its views stay in place until destroyAds or
         * a new load.
         */
        @Override
        public void run() {
            adLoaded = false;
        }
    }

    class TouchConsumeListener implements OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            return true;
        }
    }

    /**
     * Wired to x_button in init.
     */
    class CloseButtonClickListener implements OnClickListener {
        @Override
        public void onClick(View view) {
            CloseInterstititial();
        }
    }

}

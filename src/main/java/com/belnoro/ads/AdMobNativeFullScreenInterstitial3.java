/*
 * A full-screen view that loads one AdMob native ad, binds its headline, body, call-to-action,
 * icon and media into a NativeAdView, and shows or hides itself on request. LoadNativeAd starts an
 * asynchronous load, and NativeAdLoadedListener receives the ad and hands it to
 * populateNativeUnifiedAdView, which sets adLoaded and starts a 59-minute timer. When that timer
 * fires it clears adLoaded. ShowInterstitial and CloseInterstititial toggle visibility and report
 * to the caller's AdMobNativeFullScreenInterface. That listener must be set before loading,
 * because every callback calls it without a null check. Paid events from the loaded ad are
 * forwarded to Singular as ad revenue.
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

public class AdMobNativeFullScreenInterstitial3 extends RelativeLayout {

    public static long interstitialBlockTime = 2000;
    Context context;
    AdLoader adLoader;
    AdLoader.Builder builder;
    private Activity activity;
    private String nativeAdID;
    private NativeAd nativeUnifiedAd;
    private NativeAdView native_unified_ad_wrap;

    TextView ad_headline;
    TextView ad_body;
    TextView ad_call_to_action;
    ImageView ad_icon;
    MediaView mediaView;

    View ad_content_wrap;
    View tapToContinueLabel;
    RelativeLayout x_button;
    private View main_view_wrapper;
    boolean adLoaded = false;

    public AdMobNativeFullScreenInterstitial3(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public AdMobNativeFullScreenInterstitial3(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();

    }

    public AdMobNativeFullScreenInterstitial3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Callbacks to the host: load success or failure, close, the shown notification (sent by both
     * ShowInterstitial and CloseInterstititial) and the SDK's ad-opened event.
     */
    public interface AdMobNativeFullScreenInterface {

        public void onInterstitialFailedToLoad(LoadAdError loadAdError);
        public void onInterstitialLoaded();
        public void onInterstitialClosed();
        public void onInterstitalShown();
        public void OnNativeOpened();

    }

    public void setAdMobNativeFullScreenInterface(AdMobNativeFullScreenInterface adMobNativeFullScreenInterface) {
        this.adMobNativeFullScreenInterface = adMobNativeFullScreenInterface;
    }

    AdMobNativeFullScreenInterface adMobNativeFullScreenInterface;

    /**
     * A no-argument Handler posts to the Looper of the thread that constructs this view, so the
     * invalidation runnable runs on that thread.
     */
    Handler handlerForAdmobInvalidation = new Handler();
    Runnable runnableForAdmobInvalidation = new InvalidationRunnable();
    /**
     * 59 * 60 is int arithmetic (3540), then multiplying by the long 1000l gives 3,540,000 ms,
     * which is 59 minutes before a loaded ad is marked stale.
     */
    long timeForAdmobInvalidation = 59 * 60 * 1000l;

    // Marks the loaded ad as stale once the invalidation delay has passed.
    class InvalidationRunnable implements Runnable {
        public void run() {
            adLoaded = false;
        }
    }

    /**
     * Removes any pending runnable before posting, so at most one invalidation is ever queued and
     * the 59 minutes restart from this call.
     */
    private void StartInvalidationHandler() {
        StopInvalidationHandler();
        handlerForAdmobInvalidation.postDelayed(runnableForAdmobInvalidation, timeForAdmobInvalidation);
    }

    private void StopInvalidationHandler() {
        handlerForAdmobInvalidation.removeCallbacks(runnableForAdmobInvalidation);
    }



    /**
     * Releases any previous ad, then builds an AdLoader for the given unit ID with video muted at
     * start and issues one request. The result arrives later through NativeAdLoadedListener, or
     * through onAdFailedToLoad. With a null activity nothing is requested and no callback is made.
     * The activity is kept, and ShowInterstitial and the icon update use it to reach the UI
     * thread.
     */
    public void LoadNativeAd(Activity activity , final String nativeAdID){


        destroyAds();
        Log.e("interstitialTest123", "567 ");


        if (activity != null){

            this.activity = activity;
            this.nativeAdID = nativeAdID;

            builder = new AdLoader.Builder(this.activity, this.nativeAdID);

            builder.forNativeAd(new NativeAdLoadedListener());


            // Video in the media view starts muted. This option is passed to the loader through
            // NativeAdOptions.
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();

            builder.withNativeAdOptions(adOptions);

            Log.e("interstitialTest123", "778 ");
            // Closing via the SDK runs the same path as the x button. A load failure is passed
            // straight to the host interface.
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


            adLoader.loadAd(new AdRequest.Builder().build());


            // Cancels a pending invalidation from the previous ad. A fresh timer starts only once
            // the new ad has been populated.
            StopInvalidationHandler();


        }
    }



    /**
     * Both orientation branches inflate the same layout and differ only in the log tag. Passing
     * this as the root attaches the layout as this view's child.
     */
    private void init() {
        View view;
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            view = inflate(context, R.layout.ads_native_fullscreen_interstitial, this);
            Log.e("OrientNative", "ORIENTATION_PORTRAIT");
        } else {
            view = inflate(context, R.layout.ads_native_fullscreen_interstitial, this);
            Log.e("OrientNative", "ORIENTATION_LANDSCAPE");

        }


        main_view_wrapper = view.findViewById(R.id.main_view_wrapper);
        // Returning true from the touch listener consumes every touch on the wrapper, so taps do
        // not fall through to views underneath the full-screen overlay.
        main_view_wrapper.setOnTouchListener(new ConsumeTouchListener());

        native_unified_ad_wrap = view.findViewById(R.id.native_unified_ad_wrap);

        ad_headline = view.findViewById(R.id.ad_headline);
        ad_body = view.findViewById(R.id.ad_body);
        ad_call_to_action = view.findViewById(R.id.ad_call_to_action);
        ad_icon = view.findViewById(R.id.ad_icon);
        mediaView = view.findViewById(R.id.media_view);

        // Selected state is what lets a TextView run marquee scrolling when the layout asks for
        // marquee ellipsizing.
        ad_headline.setSelected(true);
        ad_body.setSelected(true);
        ad_call_to_action.setSelected(true);

        ad_content_wrap = findViewById(R.id.ad_content_wrap);

        x_button = findViewById(R.id.x_button);
        x_button.setOnClickListener(new CloseClickListener());

        // Starts hidden. Only ShowInterstitial makes it visible.
        this.setVisibility(GONE);
    }


    /**
     * Call from the host's teardown. This cancels the timer so it cannot fire after destruction,
     * and releases the native ad.
     */
    public void onDestroy(){
        StopInvalidationHandler();
        destroyAds();
    }


    /**
     * Registers each asset view with the NativeAdView before setNativeAd, so the SDK attaches the
     * ad to those views. It then fills in the text, and shows the icon or hides it when the ad has
     * none. Only after binding does it mark the ad loaded, notify the host and start the staleness
     * timer.
     */
    private void populateNativeUnifiedAdView(){

        VideoController vc = nativeUnifiedAd.getMediaContent().getVideoController();

        vc.setVideoLifecycleCallbacks(new VideoLifecycleCallback());


        native_unified_ad_wrap.setHeadlineView(ad_headline);
        native_unified_ad_wrap.setBodyView(ad_body);
        native_unified_ad_wrap.setCallToActionView(ad_call_to_action);
        native_unified_ad_wrap.setIconView(ad_icon);

        native_unified_ad_wrap.setMediaView(mediaView);


        ad_headline.setText(nativeUnifiedAd.getHeadline());
        ad_body.setText(nativeUnifiedAd.getBody());
        ad_call_to_action.setText(nativeUnifiedAd.getCallToAction());


        NativeAd.Image icon = nativeUnifiedAd.getIcon();

        if (icon != null) {
            ad_icon.setImageDrawable(icon.getDrawable());
            // The icon is made visible through the activity's UI thread queue. The no-icon branch
            // hides it directly.
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    ad_icon.setVisibility(VISIBLE);
                }
            });
        } else {
            ad_icon.setVisibility(View.GONE);
        }


        native_unified_ad_wrap.setNativeAd(nativeUnifiedAd);

        adLoaded = true;
        adMobNativeFullScreenInterface.onInterstitialLoaded();
        StartInvalidationHandler();
    }

    /**
     * True from population until the invalidation timer fires or destroyAds runs. Closing or
     * showing does not change it.
     */
    public boolean isNativeAdLoaded() {
        return adLoaded;
    }

    /**
     * Reached from the x button and from the SDK's onAdClosed. It stops the timer, sends the shown
     * notification, hides the view, then sends the closed notification, in that order.
     */
    public void CloseInterstititial(){

        StopInvalidationHandler();

        adMobNativeFullScreenInterface.onInterstitalShown();

        this.setVisibility(GONE);

        adMobNativeFullScreenInterface.onInterstitialClosed();



    }

    /**
     * Requires a prior LoadNativeAd with a non-null activity, since visibility is changed through
     * that activity's UI thread. Stopping the timer here keeps adLoaded from being cleared while
     * the ad is on screen.
     */
    public void ShowInterstitial(){


        StopInvalidationHandler();

        adMobNativeFullScreenInterface.onInterstitalShown();


        activity.runOnUiThread(new Runnable() {
            public void run() {
                AdMobNativeFullScreenInterstitial3.this.setVisibility(VISIBLE);
            }
        });

    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both return false.
     */
    public boolean isVisible() {

        return this.getVisibility() == VISIBLE;
    }


    /**
     * Mirrors the anonymous listener built in LoadNativeAd. Its constructor writes a log line when
     * it is created.
     */
    class LoggingAdListener extends AdListener {

        LoggingAdListener() {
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


    /**
     * Stores the delivered ad so populateNativeUnifiedAdView and destroyAds can reach it, attaches
     * revenue reporting, then binds it to the views.
     */
    class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

        @Override
        public void onNativeAdLoaded(NativeAd nativeAd) {
            Log.e("interstitialTest123", "native ad loaded 135 fff: ");
            nativeUnifiedAd = nativeAd;

            nativeUnifiedAd.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(@androidx.annotation.NonNull AdValue adValue) {
                    // Micros are cast to double before dividing by 1,000,000, so fractions
                    // survive: for example, 2,500 micros becomes 0.0025 in the ad's currency code.
                    SingularAdData singularAdData = new SingularAdData("AdMob", adValue.getCurrencyCode(), (double) adValue.getValueMicros() / 1000000);
                    Singular.adRevenue(singularAdData);

                    Log.e("adRevenueLog" , "NativeFullScreenInt3: " + singularAdData);

                }
            });


            populateNativeUnifiedAdView();
        }
    }


    class ConsumeTouchListener implements OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent ev) {
            return true;
        }
    }

    class CloseClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            CloseInterstititial();
        }
    }


    class VideoLifecycleCallback extends VideoController.VideoLifecycleCallbacks {

        @Override
        public void onVideoEnd() {
            super.onVideoEnd();


        }
    }



    /**
     * Destroys the held ad and clears both the reference and adLoaded, so isNativeAdLoaded reports
     * false until a new ad is populated. It does nothing when no ad is held.
     */
    private void destroyAds(){
        if (nativeUnifiedAd != null) {
            nativeUnifiedAd.destroy();
            nativeUnifiedAd = null;
            adLoaded = false;
        }
    }


}

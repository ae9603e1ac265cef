/*
 * Shows a full-screen native ad as an overlay inside a RelativeLayout that stays hidden until it
 * is shown. LoadNativeAd releases any previous ad object and requests a new one. When one arrives,
 * NativeAdLoadedListener sets up revenue reporting to Singular and fills the headline, body,
 * call-to-action, icon and media views, then sets adLoaded and notifies the host through
 * AdMobNativeFullScreenInterface. A handler posted after populating clears adLoaded after 59
 * minutes, and that handler is the only code path that sets the flag back to false.
 * ShowInterstitial makes the overlay visible and CloseInterstititial hides it; the interface must
 * be set before loading.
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

public class AdMobNativeInterstitialRewarded4 extends RelativeLayout {
    Context context;

    NativeAdView native_unified_ad_wrap;
    TextView ad_headline;
    TextView ad_body;
    TextView ad_call_to_action;
    ImageView ad_icon;
    MediaView mediaView;
    View ad_content_wrap;

    public static long interstitialBlockTime = 2000;//2 second

    RelativeLayout x_button;
    View tapToContinueLabel;

    private View main_view_wrapper;

    /**
     * The ad currently bound to the view, set by NativeAdLoadedListener and released and nulled by
     * destroyAds.
     */
    private NativeAd nativeUnifiedAd;

    com.google.android.gms.ads.AdLoader adLoader;

    com.google.android.gms.ads.AdLoader.Builder builder;

    private Activity activity;
    private String nativeAdID;
    /**
     * Set true when an ad is fully bound; only ResetAdLoadedRunnable sets it back to false.
     */
    boolean adLoaded = false;


    /**
     * Load, open, show and close events are all sent here without a null check, so it must be set
     * before LoadNativeAd.
     */
    AdMobNativeFullScreenInterface adMobNativeFullScreenInterface;


    /*
     * This Handler is used to reset the loaded flag after a fixed time.
     * This handler does not affect the Ad view visibility.
     * */
    Handler handlerForAdmobInvalidation = new Handler();
    /**
     * Reusing one Runnable instance lets removeCallbacks match and cancel the pending reset.
     */
    Runnable runnableForAdmobInvalidation = new ResetAdLoadedRunnable();
    /**
     * 59 * 60 * 1000 = 3,540,000 ms between populating an ad and clearing adLoaded.
     */
    long timeForAdmobInvalidation = 59 * 60 * 1000;//59 min


    /**
     * Each constructor stores the context and calls init, so the view is always inflated and
     * hidden on creation.
     */
    public AdMobNativeInterstitialRewarded4(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public AdMobNativeInterstitialRewarded4(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public AdMobNativeInterstitialRewarded4(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    /**
     * Removing first keeps at most one reset pending at a time.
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
     * Frees the old ad object before the null check; adLoaded is not touched, so it keeps its
     * earlier value while the request runs. Success arrives asynchronously in
     * NativeAdLoadedListener and failure in onAdFailedToLoad.
     */
    public void LoadNativeAd(Activity activity, String nativeAdID) {
        destroyAds();
        Log.e("interstitialTest123", "567 ");
        if (activity == null)
            return;

        this.activity = activity;
        this.nativeAdID = nativeAdID;

        AdRequest adRequest = new AdRequest.Builder().build();

        builder = new com.google.android.gms.ads.AdLoader.Builder(this.activity, this.nativeAdID);


        // Delivered ads go to NativeAdLoadedListener, which stores and binds them.
        builder.forNativeAd(new NativeAdLoadedListener());

        // Video creatives start muted.
        builder.withNativeAdOptions(new NativeAdOptions.Builder()
                .setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build()).build());
        Log.e("interstitialTest123", "778 ");

        adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // The SDK's closed event goes through the same hide path as the close button.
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
                // adLoaded is not changed on this path, so it keeps whatever value it had before
                // the request.
                adMobNativeFullScreenInterface.onInterstitialFailedToLoad();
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

        adLoader.loadAd(adRequest);

        // Cancels a reset still pending from an earlier ad; a new one is posted only after the
        // next ad is populated.
        StopInvalidationHandler();
    }

    /**
     * Inflates the layout into this view, finds the asset views and hides the whole view until
     * ShowInterstitial.
     */
    private void init() {
        View view = null;

        // Both branches inflate the same layout; they differ only in the log message.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            view = inflate(context, R.layout.ads_native_fullscreen_interstitial, this);
            Log.e("OrientNative", "ORIENTATION_PORTRAIT");

        } else {
            view = inflate(context, R.layout.ads_native_fullscreen_interstitial, this);
            Log.e("OrientNative", "ORIENTATION_LANDSCAPE");
        }

        main_view_wrapper = view.findViewById(R.id.main_view_wrapper);
        // Consuming every touch on the wrapper keeps taps from reaching views behind the overlay.
        main_view_wrapper.setOnTouchListener(new TouchBlockListener());


        native_unified_ad_wrap = view.findViewById(R.id.native_unified_ad_wrap);

        ad_headline = view.findViewById(R.id.ad_headline);
        // Selection is what lets a TextView run a marquee, if the layout sets one.
        ad_headline.setSelected(true);

        ad_body = view.findViewById(R.id.ad_body);
        ad_body.setSelected(true);

        ad_call_to_action = view.findViewById(R.id.ad_call_to_action);
        ad_call_to_action.setSelected(true);

        ad_icon= view.findViewById(R.id.ad_icon);

        mediaView = view.findViewById(R.id.media_view);


        // Searched on this view, which is the parent of the inflated tree, so the result matches
        // view.findViewById.
        ad_content_wrap = findViewById(R.id.ad_content_wrap);
        x_button = findViewById(R.id.x_button);
        x_button.setOnClickListener(new CloseButtonClickListener());
        setVisibility(View.GONE);
    }

    /**
     * Removes the pending reset, then frees the ad object.
     */
    public void onDestroy() {
        StopInvalidationHandler();
        destroyAds();
    }

    /**
     * Runs from NativeAdLoadedListener once nativeUnifiedAd is assigned; the first line
     * dereferences the ad, so a null ad cannot be handled here.
     */
    private void populateNativeUnifiedAdView() {
        nativeUnifiedAd.getMediaContent().getVideoController().setVideoLifecycleCallbacks(new VideoLifecycleListener());

        // Each asset view is registered with the NativeAdView before setNativeAd binds the ad to
        // them.
        native_unified_ad_wrap.setHeadlineView(ad_headline);
        native_unified_ad_wrap.setBodyView(ad_body);
        native_unified_ad_wrap.setCallToActionView(ad_call_to_action);
        native_unified_ad_wrap.setIconView(ad_icon);
        native_unified_ad_wrap.setMediaView(mediaView);


        ad_headline.setText(nativeUnifiedAd.getHeadline());
        ad_body.setText(nativeUnifiedAd.getBody());
        ad_call_to_action.setText(nativeUnifiedAd.getCallToAction());
        NativeAd.Image icon = nativeUnifiedAd.getIcon();
        // Without an icon the view is hidden, so an older drawable does not stay visible.
        if (icon != null) {
            ad_icon.setImageDrawable(icon.getDrawable());
            // The icon is made visible through the activity's UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ad_icon.setVisibility(View.VISIBLE);
                }
            });
        } else
            ad_icon.setVisibility(View.GONE);




        native_unified_ad_wrap.setNativeAd(nativeUnifiedAd);
        // Flag and host notification come after binding, so a loaded report always refers to a
        // filled view.
        adLoaded = true;

        adMobNativeFullScreenInterface.onInterstitialLoaded();


        // Begins the 59-minute countdown to clear adLoaded.
        StartInvalidationHandler();
    }


    public boolean isNativeAdLoaded() {
        return adLoaded;
    }

    /**
     * Stops the countdown, reports shown, hides the view, then reports closed. Neither the ad nor
     * adLoaded is cleared here, and with the timer stopped the flag stays true after closing.
     */
    public void CloseInterstititial() {
        StopInvalidationHandler();
        adMobNativeFullScreenInterface.onInterstitalShown();
        setVisibility(View.GONE);
        adMobNativeFullScreenInterface.onInterstitialClosed();
    }


    /**
     * Uses the activity saved by LoadNativeAd, so a load with a non-null activity must come first.
     * Stopping the countdown keeps the flag from expiring while the ad is shown.
     */
    public void ShowInterstitial() {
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
     * Attached to the ad's video controller during populating; the end callback only calls the
     * default.
     */
    class VideoLifecycleListener extends VideoController.VideoLifecycleCallbacks {
        // Called when the video is played to the end.
        @Override
        public void onVideoEnd() {
            super.onVideoEnd();
        }
    }


    public boolean isVisible() {
        return getVisibility() == View.VISIBLE;
    }



    /**
     * Releases and nulls the ad when one is held; adLoaded is left unchanged.
     */
    private void destroyAds() {
        if (nativeUnifiedAd != null) {
            nativeUnifiedAd.destroy();
            nativeUnifiedAd = null;
        }
    }


    /**
     * Clears only adLoaded; the ad object and visibility stay as they are.
     */
    class ResetAdLoadedRunnable implements Runnable {
        @Override
        public void run() {
            adLoaded = false;
        }
    }

    /**
     * Ad Objects Listeners
     **/
    class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

        /**
         * The ad is saved first because populateNativeUnifiedAdView reads nativeUnifiedAd.
         */
        @Override
        public void onNativeAdLoaded(NativeAd nativeAd) {
            Log.e("interstitialTest123", "native ad loaded 135 fff: ");
            nativeUnifiedAd = nativeAd;
            //Paid Event Listener
            nativeUnifiedAd.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(AdValue adValue) {

                    String currencyCode = adValue.getCurrencyCode();
                    double revenueMicros = adValue.getValueMicros();
                    // Micros divided by one million give currency units: 250,000 micros becomes
                    // 0.25.
                    double revenue = (double) revenueMicros / 1000000.0f;
                    SingularAdData adData = new SingularAdData("AdMob",currencyCode,revenue);

                    // Each paid event is forwarded to Singular under network name "AdMob" with the
                    // reported currency.
                    Singular.adRevenue(adData);

                    Log.e("adRevenueLog", "NativeRewarded4: " + adData);
                }
            });
            populateNativeUnifiedAdView();
        }

    }

    class InterstitialAdListener extends AdListener {
        InterstitialAdListener() {
            Log.e("interstitialTest123", "889 ");
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            adMobNativeFullScreenInterface.onInterstitialFailedToLoad();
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

    class CloseButtonClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            CloseInterstititial();
        }
    }



    /**
     * Host callbacks: OnNativeOpened and onInterstitialFailedToLoad from the SDK listener,
     * onInterstitialLoaded after populating, onInterstitalShown on both show and close,
     * onInterstitialClosed on close.
     */
    public interface AdMobNativeFullScreenInterface {
        public void OnNativeOpened();

        public void onInterstitalShown();

        public void onInterstitialLoaded();

        public void onInterstitialFailedToLoad();

        public void onInterstitialClosed();
    }

    /**
     * Returning true reports every touch as consumed.
     */
    class TouchBlockListener implements OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    }
}

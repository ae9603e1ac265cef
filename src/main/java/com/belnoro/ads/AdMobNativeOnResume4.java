/*
 * Presents an AdMob native ad as a hidden full-screen overlay that a caller loads first and shows
 * later. LoadNativeAd requests the ad, and NativeAdLoadedListener keeps it, reports paid events to
 * Singular and calls populateNativeUnifiedAdView. That method fills the views, flags the ad as
 * loaded and notifies the AdMobNativeFullScreenInterface. ShowInterstitial reveals the overlay and
 * makes the continue control close it only after 3 seconds, while CloseInterstititial hides it and
 * sends the closing callbacks. An expiry runnable clears the loaded flag 59 minutes after each
 * load, and onDestroy stops it and destroys the ad.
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
 * Extends RelativeLayout so it can appear in XML or be built in code; every constructor ends in
 * init, which inflates the content.
 */
public class AdMobNativeOnResume4 extends RelativeLayout{

    /**
     * The NativeAdView whose registered child views the SDK uses to attribute impressions and
     * clicks to the ad.
     */
    private NativeAdView native_unified_ad_wrap;
    private View main_view_wrapper;
    TextView ad_headline, ad_body, ad_call_to_action;
    MediaView mediaView;
    ImageView ad_icon;
    Context context;
    /**
     * Assigned only when LoadNativeAd receives a non-null activity; later runOnUiThread calls
     * depend on it, so ShowInterstitial must follow a load.
     */
    private Activity activity;
    /**
     * Set true once an ad is bound and cleared by the expiry runnable; exposed through
     * isNativeAdLoaded.
     */
    boolean adLoaded = false;
    private String nativeAdID;

    AdLoader.Builder builder;

    /**
     * Holds the latest loaded ad until destroyAds releases it, either before the next request or
     * in onDestroy.
     */
    private NativeAd nativeUnifiedAd;
    AdLoader adLoader;
    View ad_progress;
    View tapToContinueLabel;
    View next_icon;
    View ad_content_wrap;
    View continue_view;

    public static long interstitialBlockTime = 2000;



    /**
     * Runs 59 minutes after a bind and only lowers the loaded flag; the ad object itself stays
     * held.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            adLoaded= false;
        }
    };

    /**
     * Built while the view is constructed, so its posts run on that thread's Looper.
     */
    Handler handler = new Handler();

    /**
     * 59 * 60 * 1000 = 3,540,000 ms, the lifetime granted to a bound ad before it is reported as
     * not loaded.
     */
    long timeForAdmobInvalidation = 59 * 60 * 1000;

    /**
     * Removing a pending run first leaves a single expiry timer, so each new bind restarts the
     * full 59 minutes.
     */
    private void StartInvalidationHandler() {
        StopInvalidationHandler();
        handler.postDelayed(runnable, timeForAdmobInvalidation);
    }

    private void StopInvalidationHandler() {
        handler.removeCallbacks(runnable);
    }



    public AdMobNativeOnResume4(Context context) {
        super(context);
        this.context = context ;
        init();
    }

    public AdMobNativeOnResume4(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context ;
        init();
    }

    public AdMobNativeOnResume4(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context ;
        init();
    }

    public interface AdMobNativeFullScreenInterface {
        public void onInterstitialLoaded();
        public void onInterstitialFailedToLoad();
        public void onInterstitalShown();
        public void onInterstitialClosed();
        public void OnNativeOpened();
    }

    AdMobNativeFullScreenInterface adMobNativeFullScreenInterface;

    /**
     * The load, open and close callbacks dereference this listener directly, so it has to be
     * assigned before the first load.
     */
    public void setAdMobNativeFullScreenInterface(AdMobNativeFullScreenInterface adMobNativeFullScreenInterface) {
        this.adMobNativeFullScreenInterface = adMobNativeFullScreenInterface;
    }

    /**
     * Frees the held ad; setting the field to null makes a second call harmless.
     */
    private void destroyAds() {
        if (nativeUnifiedAd != null) {
            nativeUnifiedAd.destroy();
            nativeUnifiedAd = null;
        }
    }

    /**
     * Asynchronous: success is delivered to NativeAdLoadedListener and failure to
     * onAdFailedToLoad. A null activity skips the request entirely, after the old ad has already
     * been destroyed.
     */
    public void LoadNativeAd(Activity activity , String nativeAdID) {
        destroyAds();
        Log.e("interstitialTest123", "567 "  );
        if (activity != null) {
            this.activity = activity;
            this.nativeAdID = nativeAdID;
            this.builder = new AdLoader.Builder(this.activity, this.nativeAdID);
            this.builder.forNativeAd(new NativeAdLoadedListener());

            // Asks for video creatives to begin muted.
            this.builder.withNativeAdOptions(
                    new NativeAdOptions.Builder()
                            .setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build())
                            .build());

            Log.e("interstitialTest123", "778 " );
            // Turns SDK open, close and failure events into interface calls; the SDK's close runs
            // the same CloseInterstititial as the on-screen controls.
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
                    Log.e("interstitialTest123", "onAdFailedToLoad 135ff: "+ loadAdError);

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
            // Stops any earlier ad's expiry while this request is in flight; a successful bind
            // restarts it.
            StopInvalidationHandler();
        }
    }

    /**
     * The portrait and landscape branches inflate the same layout, so only the log text differs.
     * The overlay is left GONE until ShowInterstitial.
     */
    private void init() {
        int currentOrientation = getResources().getConfiguration().orientation;
        View rootView;
        if(currentOrientation == Configuration.ORIENTATION_PORTRAIT){
            rootView = View.inflate(context, R.layout.ads_native_on_resume, this);
            Log.e("OrientNative", "ORIENTATION_PORTRAIT");
        }
        else{
            rootView = View.inflate(context, R.layout.ads_native_on_resume, this);
            Log.e("OrientNative", "ORIENTATION_LANDSCAPE");
        }

        main_view_wrapper = rootView.findViewById(R.id.main_view_wrapper);
        // Consuming every touch on the wrapper stops taps from passing through to the screen
        // below.
        main_view_wrapper.setOnTouchListener(new ConsumeTouchListener());
        native_unified_ad_wrap = rootView.findViewById(R.id.native_unified_ad_wrap);
        ad_headline = rootView.findViewById(R.id.ad_headline);
        // TextView runs marquee scrolling only while it is selected, so the three text views are
        // marked selected here.
        ad_headline.setSelected(true);
        ad_body = rootView.findViewById(R.id.ad_body);
        ad_body.setSelected(true);
        ad_call_to_action = rootView.findViewById(R.id.ad_call_to_action);
        ad_call_to_action.setSelected(true);
        ad_icon = rootView.findViewById(R.id.ad_icon);
        mediaView = rootView.findViewById(R.id.media_view);

        ad_content_wrap = findViewById(R.id.ad_content_wrap);
        tapToContinueLabel = findViewById(R.id.tap_to_continue_label);
        continue_view = findViewById(R.id.continue_view);

        // The label closes the overlay on any tap, independent of the delayed enabling of
        // continue_view.
        tapToContinueLabel.setOnClickListener(new CloseClickListener());

        ad_progress = findViewById(R.id.on_resume_progress);

        next_icon = findViewById(R.id.next_icon);

        setVisibility(GONE);

    }

    /**
     * Stops the expiry timer and destroys the ad; the owner calls this during teardown.
     */
    public void onDestroy() {
        StopInvalidationHandler();
        destroyAds();
    }

    /**
     * Called from the loader callback with nativeUnifiedAd already assigned. The asset views are
     * registered and filled before setNativeAd, and the loaded flag, the listener notification and
     * the expiry timer follow in that order.
     */
    private void populateNativeUnifiedAdView() {
        VideoController vc = nativeUnifiedAd.getMediaContent().getVideoController();

        vc.setVideoLifecycleCallbacks(new VideoLifecycleListener());

        native_unified_ad_wrap.setHeadlineView(ad_headline);
        native_unified_ad_wrap.setBodyView(ad_body);
        native_unified_ad_wrap.setCallToActionView(ad_call_to_action);
        native_unified_ad_wrap.setIconView(ad_icon);
        native_unified_ad_wrap.setMediaView(mediaView);


        ad_headline.setText(nativeUnifiedAd.getHeadline());
        ad_body.setText(nativeUnifiedAd.getBody());

        ad_call_to_action.setText(nativeUnifiedAd.getCallToAction());



        // When an ad supplies no icon, the icon view is collapsed to GONE.
        NativeAd.Image icon = nativeUnifiedAd.getIcon();

        if (icon != null) {
            ad_icon.setImageDrawable(icon.getDrawable());
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ad_icon.setVisibility(VISIBLE);
                }
            });
        } else {
            ad_icon.setVisibility(GONE);
        }

        // Handing the ad over after every asset view is registered lets the SDK bind them all at
        // once.
        native_unified_ad_wrap.setNativeAd(nativeUnifiedAd);

        adLoaded = true;
        adMobNativeFullScreenInterface.onInterstitialLoaded();

        StartInvalidationHandler();
    }

    public boolean isNativeAdLoaded() {
        return adLoaded;
    }

    class LoggingAdListener extends AdListener {

        LoggingAdListener(){
            Log.e("interstitialTest123", "889 ");
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            adMobNativeFullScreenInterface.onInterstitialFailedToLoad();
            Log.e("interstitialTest123", "onAdFailedToLoad 135ff: "+ loadAdError);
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
            Log.e("interstitialTest123", "onAdLoaded 777ff" +": ");
        }
    }

    class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

        @Override
        public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
            Log.e("interstitialTest123", "native ad loaded 135 fff: ");
            nativeUnifiedAd = unifiedNativeAd;

            // Sends each paid event to Singular with the value converted from micros: 750,000
            // micros becomes 0.75 in the currency code AdMob reports.
            nativeUnifiedAd.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(AdValue adValue) {
                    SingularAdData adData = new SingularAdData("AdMob",
                            adValue.getCurrencyCode(),
                            (double)adValue.getValueMicros()/1000000);
                    Singular.adRevenue(adData);
                    Log.e("adRevenueLog", "NativeOnResume4: "+adData);
                }
            });
            populateNativeUnifiedAdView();
        }
    }

    /**
     * Reached from both close click listeners and the SDK's onAdClosed. It cancels the timer,
     * hides the label, fires onInterstitalShown, hides the overlay and then fires
     * onInterstitialClosed.
     */
    public void CloseInterstititial() {
        StopInvalidationHandler();
        tapToContinueLabel.setVisibility(GONE);
        adMobNativeFullScreenInterface.onInterstitalShown();
        setVisibility(GONE);
        adMobNativeFullScreenInterface.onInterstitialClosed();
    }


    class VideoLifecycleListener extends VideoController.VideoLifecycleCallbacks {

        @Override
        public void onVideoEnd() {
            super.onVideoEnd();
        }
    }

    /**
     * Reveals the label and overlay, then blocks continue_view for 3000 ms by giving it a listener
     * that does nothing, with the progress view shown and next_icon hidden. Afterwards the
     * progress view is hidden, next_icon is shown and continue_view closes the overlay.
     */
    public void ShowInterstitial() {
        StopInvalidationHandler();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tapToContinueLabel.setVisibility(VISIBLE);
            }
        });
        adMobNativeFullScreenInterface.onInterstitalShown();

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setVisibility(VISIBLE);
            }
        });

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ad_progress.setVisibility(VISIBLE);
                next_icon.setVisibility(INVISIBLE);
                continue_view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // clicks are ignored until the delay below ends
                    }
                });
            }
        });

        // Posts through a fresh Handler on the caller's Looper, then switches to the UI thread
        // through runOnUiThread for the view changes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ad_progress.setVisibility(GONE);
                        next_icon.setVisibility(VISIBLE);
                        continue_view.setOnClickListener(new CloseClickListener());
                    }
                });
            }
        }, 3000);
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    class CloseClickListener implements OnClickListener {
        @Override
        public void onClick(View view) {
            CloseInterstititial();
        }
    }
    /**
     * Always returns true, so no touch on the wrapper reaches anything beneath it.
     */
    class ConsumeTouchListener  implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    }

}

/*
 * A full-screen overlay that loads one AdMob native ad, fills its views, shows it behind a
 * tap-to-continue step, and reports paid events to Singular under the NativeOnResume2 log tag.
 * LoadNativeAd releases the old ad and requests a new one; the load listener stores the ad and
 * populateNativeUnifiedAdView binds it, sets adLoaded and starts a 59-minute expiry timer.
 * ShowInterstitial shows the overlay and, after 3 seconds, allows continue_view to close it
 * through CloseInterstititial. Each stage is reported to the AdMobNativeFullScreenInterface, which
 * has to be set before a load because the callbacks call it without a null check.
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

public class AdMobNativeOnResume2 extends RelativeLayout {
    public static long interstitialBlockTime = 2000;

    private View main_view_wrapper;
    private NativeAdView native_unified_ad_wrap;
    TextView ad_headline, ad_body,ad_call_to_action;
    ImageView ad_icon;
    MediaView mediaView;
    private NativeAd nativeUnifiedAd;
    /**
     * Becomes true when an ad is bound; AdExpiryRunnable is the only code that resets it.
     */
    boolean adLoaded=false;
    private Activity activity;
    View ad_content_wrap,tapToContinueLabel;
    View next_icon;
    AdLoader.Builder builder;
    AdLoader adLoader;
    private String nativeAdID;
    AdMobNativeFullScreenInterface adMobNativeFullScreenInterface;
    View ad_progress,continue_view;

    Context context;

    /**
     * Bound to the looper of the thread that builds this view, because it is created as a field.
     */
    Handler handlerForAdmobInvalidation=new Handler();
    Runnable runnableForAdmobInvalidation=new AdExpiryRunnable();
    /**
     * 59 * 60 * 1000 gives 3,540,000 ms before an unshown ad is marked as no longer loaded.
     */
    long timeForAdmobInvalidation=(59*60L)*1000;//59 min in ms

    public interface AdMobNativeFullScreenInterface{
        void onInterstitialLoaded();
        void onInterstitialFailedToLoad();
        void OnNativeOpened();
        void onInterstitalShown();
        void onInterstitialClosed();

    }


    public AdMobNativeOnResume2(Context context) {
        super(context);
        this.context=context;
        init();
    }

    public AdMobNativeOnResume2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        init();
    }

    public AdMobNativeOnResume2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        init();
    }

    /**
     * Drops a pending expiry run if there is one; harmless otherwise.
     */
    private void StopInvalidationHandler() {
        handlerForAdmobInvalidation.removeCallbacks(runnableForAdmobInvalidation);
    }

    /**
     * Cancelling before posting keeps at most one expiry run queued, timed from the most recent
     * bind.
     */
    private void StartInvalidationHandler() {
        StopInvalidationHandler();
        handlerForAdmobInvalidation.postDelayed(runnableForAdmobInvalidation, timeForAdmobInvalidation);
    }

    public void setAdMobNativeFullScreenInterface(AdMobNativeFullScreenInterface adMobNativeFullScreenInterface) {
        this.adMobNativeFullScreenInterface = adMobNativeFullScreenInterface;
    }

    /**
     * The activity must be non-null: it is stored for the AdLoader and for the runOnUiThread calls
     * made later. With a null activity only the previous ad is destroyed and nothing is requested.
     */
    public void LoadNativeAd(Activity activity,String nativeAdID){
        // Frees the previously held ad so a new load never leaves two NativeAd objects alive.
        destroyAds();
        Log.e("interstitialTest123","567 ");
        if(activity!=null) {
            this.activity = activity;
            this.nativeAdID=nativeAdID;

            builder = new AdLoader.Builder(this.activity, this.nativeAdID);
            builder.forNativeAd(new NativeAdLoadedListener());
            // Video assets start muted so the overlay is silent when shown.
            NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build())
                    .build();
            builder.withNativeAdOptions(nativeAdOptions);
            Log.e("interstitialTest123","778 ");
            adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // An SDK close event goes through the same close path as a user tap.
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
                    Log.e("interstitialTest123","onAdLoaded 777ff: ");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    // Only the failure is reported; adLoaded is left as it was.
                    adMobNativeFullScreenInterface.onInterstitialFailedToLoad();
                    Log.e("interstitialTest123","onAdFailedToLoad 135ff: "+adError);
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
            // Cancels the old ad's expiry while the new request is pending; the timer restarts
            // once the new ad is bound.
            StopInvalidationHandler();
        }
    }

    /**
     * Inflates the overlay into this view, finds the asset and control views, sets the touch and
     * click handlers, and hides the overlay.
     */
    private void init() {
        View view;
        // The same layout is inflated in both orientations; only the log message differs.
        if(this.getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT){
            view=inflate(context, R.layout.ads_native_on_resume,this);
            Log.e("OrientNative","ORIENTATION_PORTRAIT");
        }
        else{
            view=inflate(context, R.layout.ads_native_on_resume,this);
            Log.e("OrientNative","ORIENTATION_LANDSCAPE");
        }

        main_view_wrapper=view.findViewById(R.id.main_view_wrapper);
        // The wrapper consumes every touch, so views below the overlay get none while it is
        // visible.
        main_view_wrapper.setOnTouchListener(new ConsumeTouchListener());
        native_unified_ad_wrap=view.findViewById(R.id.native_unified_ad_wrap);

        ad_headline=view.findViewById(R.id.ad_headline);
        // Selection is what makes a marquee-ellipsized TextView scroll, so each text view is
        // selected.
        ad_headline.setSelected(true);
        ad_body=view.findViewById(R.id.ad_body);
        ad_body.setSelected(true);
        ad_call_to_action=view.findViewById(R.id.ad_call_to_action);
        ad_call_to_action.setSelected(true);

        ad_icon=view.findViewById(R.id.ad_icon);

        mediaView=view.findViewById(R.id.media_view);
        ad_content_wrap=findViewById(R.id.ad_content_wrap);
        tapToContinueLabel=findViewById(R.id.tap_to_continue_label);
        continue_view=findViewById(R.id.continue_view);
        // The label can close the overlay at any time, whereas continue_view only closes it after
        // the 3-second delay in ShowInterstitial.
        tapToContinueLabel.setOnClickListener(new CloseOnClickListener());

        ad_progress=findViewById(R.id.on_resume_progress);
        next_icon=findViewById(R.id.next_icon);

        // Stays hidden until ShowInterstitial makes it visible.
        setVisibility(GONE);
    }

    /**
     * Call from the host's teardown so the expiry run is removed and the native ad is destroyed.
     */
    public void onDestroy(){
        StopInvalidationHandler();
        destroyAds();
    }

    class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener{
        @Override
        public void onNativeAdLoaded(NativeAd ad) {
            Log.e("interstitialTest123","native ad loaded 135 fff: ");

            // Overwrites the held ad; any earlier one was destroyed when LoadNativeAd began.
            nativeUnifiedAd=ad;
            nativeUnifiedAd.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(AdValue adValue) {
                    // Value in micros divided by 1,000,000, so 250,000 micros is reported as 0.25
                    // in the given currency.
                    SingularAdData singularAdData = new SingularAdData("AdMob", adValue.getCurrencyCode(), (double)adValue.getValueMicros()/1000000);
                    Singular.adRevenue(singularAdData);
                    Log.e("adRevenueLog", "NativeOnResume2: "+ singularAdData);
                }
            });
            // Binds the new ad right away so the views always show the latest one.
            populateNativeUnifiedAdView();
        }
    }

    class VideoEndCallback extends VideoController.VideoLifecycleCallbacks{
        @Override
        public void onVideoEnd() {
            super.onVideoEnd();
        }
    }

    /**
     * Assumes nativeUnifiedAd is set, which holds because only the load listener calls it.
     */
    private void populateNativeUnifiedAdView() {

        // Relies on the ad always having media content with a video controller; the attached
        // callback only runs the default behaviour.
        nativeUnifiedAd.getMediaContent().getVideoController().setVideoLifecycleCallbacks(new VideoEndCallback());

        native_unified_ad_wrap.setHeadlineView(ad_headline);
        native_unified_ad_wrap.setBodyView(ad_body);
        native_unified_ad_wrap.setCallToActionView(ad_call_to_action);
        native_unified_ad_wrap.setIconView(ad_icon);
        native_unified_ad_wrap.setMediaView(mediaView);

        ad_headline.setText(nativeUnifiedAd.getHeadline());
        ad_body.setText(nativeUnifiedAd.getBody());
        ad_call_to_action.setText(nativeUnifiedAd.getCallToAction());

        // Set the icon (app icon).
        NativeAd.Image icon = nativeUnifiedAd.getIcon();

        if (icon != null) {
            ad_icon.setImageDrawable(icon.getDrawable());
            // The icon image is set directly; its visibility change is posted to the UI thread
            // through the activity.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ad_icon.setVisibility(VISIBLE);
                }
            });
        } else {
            // Without an icon the image view is removed from the layout instead of showing an
            // empty slot.
            ad_icon.setVisibility(GONE);
        }



        // Attaching the ad after its asset views are registered lets the SDK track impressions and
        // clicks on them.
        native_unified_ad_wrap.setNativeAd(nativeUnifiedAd);

        // The flag is raised only after binding, so isNativeAdLoaded is true only for a bound ad.
        adLoaded=true;
        adMobNativeFullScreenInterface.onInterstitialLoaded();
        // Starts the 59-minute countdown that clears adLoaded if the ad is not shown or closed
        // first.
        StartInvalidationHandler();
    }

    public boolean isNativeAdLoaded(){
        return adLoaded;
    }
    /**
     * Destroys and clears the held ad; does nothing when none is held.
     */
    private void destroyAds() {
        if (nativeUnifiedAd != null) {
            nativeUnifiedAd.destroy();
            nativeUnifiedAd = null;
        }
    }

    /**
     * Reports failure, open and close events in the same way as the listener attached in
     * LoadNativeAd.
     */
    class InterstitialAdListener extends AdListener {

        InterstitialAdListener(){
            Log.e("interstitialTest123","889 ");
        }

        @Override
        public void onAdFailedToLoad(LoadAdError adError) {
            super.onAdFailedToLoad(adError);
            adMobNativeFullScreenInterface.onInterstitialFailedToLoad();
            Log.e("interstitialTest123","onAdFailedToLoad 135ff: "+adError);
        }

        @Override
        public void onAdClosed() {
            // Code to be executed when the interstitial ad is closed.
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
            Log.e("interstitialTest123","onAdLoaded 777ff: ");
        }
    }

    /**
     * Reached from tapToContinueLabel, from continue_view after the delay, and from the SDK close
     * callback.
     * onInterstitalShown comes before the view hides and onInterstitialClosed after.
     */
    public void CloseInterstititial(){
        // Stopping the timer keeps adLoaded from being cleared after the overlay has been
        // dismissed.
        StopInvalidationHandler();
        tapToContinueLabel.setVisibility(GONE);
        adMobNativeFullScreenInterface.onInterstitalShown();
        setVisibility(GONE);
        adMobNativeFullScreenInterface.onInterstitialClosed();
    }


    /**
     * Needs the activity from an earlier LoadNativeAd with a non-null activity, because every view
     * update is posted through it.
     */
    public void ShowInterstitial(){
        // A shown ad no longer needs to expire.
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
        // hide progress bar after 3 sec and show next button
        activity.runOnUiThread(new Runnable() {
            // During the first 3 seconds the progress indicator is visible and continue_view
            // ignores clicks through a handler that does nothing.
            @Override
            public void run() {
                ad_progress.setVisibility(VISIBLE);
                next_icon.setVisibility(INVISIBLE);
                continue_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        return;
                    }
                });
            }
        });
        // After 3000 ms on the calling thread's looper, the UI thread hides the progress
        // indicator, shows the next icon and gives continue_view the close handler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ad_progress.setVisibility(GONE);
                        next_icon.setVisibility(VISIBLE);
                        continue_view.setOnClickListener(new CloseOnClickListener());
                    }
                });
            }
        },3000);
    }

    /**
     * Used by tapToContinueLabel from the start and by continue_view after the delay.
     */
    class CloseOnClickListener implements OnClickListener{

        @Override
        public void onClick(View v) {
            CloseInterstititial();
        }
    }

    class ConsumeTouchListener implements OnTouchListener{

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Always consumes the touch.
            return true;
        }
    }

    /**
     * Clears only the loaded flag; the NativeAd stays held until the next LoadNativeAd or
     * onDestroy.
     */
    class AdExpiryRunnable implements Runnable{

        @Override
        public void run() {
            adLoaded=false;
        }
    }

    /**
     * Returns true only for VISIBLE; INVISIBLE and GONE both count as hidden.
     */
    public boolean isVisible(){
        if(this.getVisibility()==VISIBLE)
            return true;
        else
            return false;
    }

}

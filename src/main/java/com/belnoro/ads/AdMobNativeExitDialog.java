/*
 * Shows a hidden overlay that holds one native ad with cancel, exit and more buttons. LoadNativeAd
 * stores the activity and asks an AdLoader for an ad. When an ad arrives, it replaces and destroys
 * the previous one, fills the headline, body, call-to-action, icon and media views, sets adLoaded
 * and starts a 59-minute timer that clears that flag. ShowInterstitial then makes the overlay
 * visible. Each close path goes through CloseInterstititial, which hides the overlay and calls
 * back through the interface, and the exit button also finishes the activity. Detaching from the
 * window cancels the timer, clears the flag and destroys the ad.
 */
package com.belnoro.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.belnoro.databinding.AdsAdmobNativeExitDialogBinding;

/**
 * Exit prompt overlay of content_main: one AdMob native ad with cancel, exit and more buttons. It
 * starts GONE; AdMobNativeExitDialogHelper loads it and shows it when the user leaves the app.
 */
public class AdMobNativeExitDialog extends RelativeLayout {

    /**
     * Set only by a LoadNativeAd call with a non-null activity; the exit button, the more button
     * and ShowInterstitial all use it.
     */
    private Activity activity;
    /**
     * The ad currently bound to nativeUnifiedAdWrap; this view destroys it when a newer ad arrives
     * or when the view detaches.
     */
    private NativeAd nativeUnifiedAd;
    private AdsAdmobNativeExitDialogBinding binding;
    /**
     * True from the end of a populate until the timer fires or the view detaches; a failed load
     * leaves it unchanged.
     */
    boolean adLoaded = false;

    /**
     * A loaded native ad is stale after 59 minutes; only the flag is cleared then.
     */
    Handler handlerForAdmobInvalidation = new Handler(Looper.getMainLooper());
    Runnable runnableForAdmobInvalidation = new Runnable() {
        @Override
        public void run() {
            adLoaded = false;
        }
    };
    /**
     * 59 * 60 * 1000 = 3,540,000 ms; the long factor makes the result the long that postDelayed
     * takes.
     */
    long timeForAdmobInvalidation = 59 * 60 * 1000L;

    AdMobNativeExitDialogInterface adMobNativeExitDialogInterface;

    /**
     * Must be set before LoadNativeAd or CloseInterstititial; the callbacks are not null-checked.
     */
    public interface AdMobNativeExitDialogInterface {
        /**
         * Called after the overlay is hidden, whether by cancel, tap-to-continue, exit, more or
         * the ad's own close event.
         */
        void onInterstitialClosed();

        void OnNativeOpened();
    }

    public AdMobNativeExitDialog(Context context) {
        super(context);
        // Each constructor runs init, so the view works whether it is built in code or inflated
        // from XML.
        init(context);
    }

    public AdMobNativeExitDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AdMobNativeExitDialog(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void setAdMobNativeExitDialogInterface(AdMobNativeExitDialogInterface adMobNativeExitDialogInterface) {
        this.adMobNativeExitDialogInterface = adMobNativeExitDialogInterface;
    }

    private void init(Context context) {
        // Passing this with attach set to true makes the inflated layout a child of this
        // RelativeLayout.
        binding = AdsAdmobNativeExitDialogBinding.inflate(LayoutInflater.from(context), this, true);

        // Touches on the overlay do not reach the screen beneath.
        binding.mainViewWrapper.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // The selected state lets single-line TextViews with marquee ellipsizing scroll their
        // text; the layout decides whether they use it.
        binding.adHeadline.setSelected(true);
        binding.adBody.setSelected(true);
        binding.adCallToAction.setSelected(true);

        // One listener is shared by the cancel button and the tap-to-continue label.
        OnClickListener close = new OnClickListener() {
            @Override
            public void onClick(View v) {
                CloseInterstititial();
            }
        };
        binding.cancelBtn.setOnClickListener(close);
        binding.tapToContinueLabel.setOnClickListener(close);

        binding.exitBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing first lets the close callback run before the activity starts finishing.
                CloseInterstititial();
                activity.finish();
            }
        });

        binding.moreBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no app can handle the view intent, the error is ignored and the overlay still
                // closes below.
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Games+Publisher")));
                } catch (ActivityNotFoundException ignored) {
                }
                CloseInterstititial();
            }
        });

        // The overlay stays hidden until ShowInterstitial is called.
        setVisibility(GONE);
    }

    /**
     * A null activity requests nothing and keeps the earlier one.
     */
    public void LoadNativeAd(Activity activity, String nativeAdID) {
        if (activity == null) {
            return;
        }
        this.activity = activity;

        // Video assets of the ad start muted.
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build()).build();

        com.google.android.gms.ads.AdLoader adLoader = new com.google.android.gms.ads.AdLoader.Builder(activity, nativeAdID)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        Log.e("exitDialogAdmob", "native exit ad loaded");
                        // Replacing an ad destroys the old one; the same instance delivered again
                        // is kept rather than destroyed.
                        if (nativeUnifiedAd != null && nativeUnifiedAd != nativeAd) {
                            nativeUnifiedAd.destroy();
                        }
                        nativeUnifiedAd = nativeAd;
                        populateNativeUnifiedAdView();
                    }
                })
                .withNativeAdOptions(adOptions)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // A failure only logs: an earlier ad, if any, stays bound, and adLoaded
                        // keeps its value.
                        Log.e("exitDialogAdmob", "onAdFailedToLoad: " + loadAdError);
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // The ad's own close event also hides the overlay and reports the close
                        // through the interface.
                        CloseInterstititial();
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                        adMobNativeExitDialogInterface.OnNativeOpened();
                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    private void populateNativeUnifiedAdView() {
        // Registering the asset views lets the NativeAdView tie clicks and impressions on them to
        // the ad.
        binding.nativeUnifiedAdWrap.setHeadlineView(binding.adHeadline);
        binding.nativeUnifiedAdWrap.setBodyView(binding.adBody);
        binding.nativeUnifiedAdWrap.setCallToActionView(binding.adCallToAction);
        binding.nativeUnifiedAdWrap.setIconView(binding.adIcon);
        binding.nativeUnifiedAdWrap.setMediaView(binding.mediaView);

        binding.adHeadline.setText(nativeUnifiedAd.getHeadline());
        binding.adBody.setText(nativeUnifiedAd.getBody());
        binding.adCallToAction.setText(nativeUnifiedAd.getCallToAction());

        NativeAd.Image icon = nativeUnifiedAd.getIcon();
        // An ad without an icon hides the icon view, so an icon left from an earlier ad does not
        // show.
        if (icon != null) {
            binding.adIcon.setImageDrawable(icon.getDrawable());
            binding.adIcon.setVisibility(VISIBLE);
        } else {
            binding.adIcon.setVisibility(GONE);
        }

        // The ad is attached only after the asset views are registered and filled, which is the
        // order NativeAdView needs.
        binding.nativeUnifiedAdWrap.setNativeAd(nativeUnifiedAd);
        adLoaded = true;

        // Removing before posting keeps one pending reset and restarts the window. For example, an
        // ad loaded at minute 0 and another at minute 30 leave the flag set until minute 89.
        handlerForAdmobInvalidation.removeCallbacks(runnableForAdmobInvalidation);
        handlerForAdmobInvalidation.postDelayed(runnableForAdmobInvalidation, timeForAdmobInvalidation);
    }

    public boolean isNativeAdLoaded() {
        return adLoaded;
    }

    /**
     * Needs a prior LoadNativeAd with a non-null activity.
     */
    public void ShowInterstitial() {
        // Visibility is changed on the UI thread, so callers on any thread can show the overlay.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setVisibility(VISIBLE);
            }
        });
    }

    /**
     * Hides the overlay, then reports the close. Runs on the UI thread.
     */
    public void CloseInterstititial() {
        setVisibility(GONE);
        adMobNativeExitDialogInterface.onInterstitialClosed();
    }

    public boolean isVisible() {
        // INVISIBLE and GONE both count as not visible.
        return getVisibility() == VISIBLE;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the pending reset keeps it from firing for a detached view. After reattaching,
        // a new LoadNativeAd is needed before isNativeAdLoaded is true again.
        handlerForAdmobInvalidation.removeCallbacks(runnableForAdmobInvalidation);
        adLoaded = false;
        if (nativeUnifiedAd != null) {
            nativeUnifiedAd.destroy();
            nativeUnifiedAd = null;
        }
    }
}

/*
 * Builds and shows an exit prompt backed by whichever ad has loaded, falling back from one ad
 * source to the next. The constructor waits 8.3 seconds, then starts an AdMob native full-screen
 * load through AdMobNativeExitDialogHelper and an AdMob banner load, and each listener records
 * success in loadedAds. showExitDialog works as a toggle: if an exit ad is already up it closes
 * everything, otherwise it tries the native ad and then the banner dialog. The showedExit and
 * fbShowed flags decide which branch the next call takes; dismiss listeners and buttons clear
 * them, and each dialog is built once and reused.
 */
package com.belnoro.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.belnoro.App;
import com.belnoro.R;

import java.util.ArrayList;
import java.util.List;

public class ExitDialog {
    Activity mActivity;
    private NativeAdLayout nativeAdLayout;
    /**
     * Static, so the most recent Facebook native ad is shared by every ExitDialog instance.
     */
    public static NativeAd FB_nativeAd;
    private ConstraintLayout FBN_adView;
    private com.facebook.ads.AdView fbAdView;
    /**
     * True while an exit prompt counts as open: showExitDialog sets it and each dialog's dismiss
     * listener clears it, so the next showExitDialog call knows whether to open or to close.
     */
    private boolean showedExit = false;
    Dialog fbBanerDialog;
    Dialog admobBanerDialog;
    Dialog noAdDialog;
    /**
     * Static, so every instance shares this banner view; each loadAdmobBanner call replaces it
     * with a new view.
     */
    public static AdView admobBannerView;
    /**
     * Per-source load flags: index 1 is the AdMob banner, 2 the Facebook native ad and 3 the
     * Facebook banner. Each is set by that source's listener and is not cleared anywhere in this
     * class.
     */
    boolean[] loadedAds;
    AdMobNativeExitDialogHelper adMobNativeExitDialogHelper;
    int firstAd = -1;
    /**
     * Counts fallbacks that found no ready ad. showAdmobExitBanner uses it to hold the banner
     * dialog back for a few attempts, then resets it to 0 when the dialog opens.
     */
    int notShowed = 0;
    /**
     * True while the Facebook native layout is visible; showExitDialog treats this alone as an
     * open prompt and closes everything.
     */
    public boolean fbShowed = false;

    /**
     * Creates a fresh native helper and banner view and starts both loads again; loadedAds is left
     * as it is, so a banner flag from an earlier load stays true.
     */
    public void reloadExitDialog() {
        loadNativeAdmob();
        loadAdmobBanner();

    }

    /**
     * Returns true as soon as any slot in loadedAds is set; with all four slots false, or a null
     * array, it reports no exit ad.
     */
    public boolean haveExitAd() {

        if (loadedAds != null) {

            for (int i = 0; i < loadedAds.length; i++) {
                if (loadedAds[i] == true) {

                    return true;

                }
            }
        }

        return false;
    }

    public ExitDialog(Activity activity) {
        this.mActivity = activity;
        loadedAds = new boolean[4];
        for (int i = 0; i < loadedAds.length; i++) {
            loadedAds[i] = false;
        }

        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");

        // new Handler() binds to the calling thread's Looper, so the constructor must run on a
        // thread that has one, such as the main thread. Because both AdMob loads start only after
        // 8300 ms, the helper is null until then, and an earlier showExitDialog call fails inside
        // showNativeExitDialog.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                loadNativeAdmob();
                loadAdmobBanner();

            }
        }, 8300);

    }

    private void loadFbAd() {

    }

    /**
     * Builds a new Facebook native ad into the static FB_nativeAd and requests it. Only
     * onMediaDownloaded marks slot 2, so the ad counts as ready once its assets have downloaded,
     * not at onAdLoaded.
     */
    private void loadFbNative() {
        FB_nativeAd = new NativeAd(mActivity, "xxx");

        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e("FbExitTest123", "Native ad finished downloading all assets.");
                loadedAds[2] = true;

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e("FbExitTest123", "Native ad failed to load: " + adError.getErrorMessage());

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.d("FbExitTest123", "Native ad is loaded and ready to be displayed!");

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d("FbExitTest123", "Native ad clicked!");

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d("FbExitTest123", "Native ad impression logged!");
            }
        };

        // Request an ad
        FB_nativeAd.loadAd(
                FB_nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());

    }

    /**
     * Shows the Facebook native layout when slot 2 is set and the SDK still reports the ad loaded;
     * if the slot is set but the ad is no longer loaded, nothing is shown. Otherwise it counts a
     * miss and falls back to custom_fb_exit, which itself falls back to the AdMob native ad.
     */
    public void showFbNativeExitDialog() {

        if (loadedAds[2] == true) {

            if (FB_nativeAd.isAdLoaded()) {
                // The view work runs on the UI thread. Any exception inside it is logged and
                // leaves fbShowed unchanged.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {


                            // The ad view is inflated only once; later calls just make the
                            // existing layout visible again.
                            if (!isInflated) {

                                inflateAd(FB_nativeAd);

                            }

                            nativeAdLayout.setVisibility(View.VISIBLE);

                            fbShowed = true;
                        } catch (Exception e) {
                            Log.e("ExitPanelError", "run: " + e);
                        }
                    }
                });
            }

        } else {
            notShowed++;
            custom_fb_exit();
        }

    }

    /**
     * inflateAd sets this before doing any work, so a failed inflation is not retried.
     */
    boolean isInflated = false;

    /**
     * Inflates the exit layout into nativeAdLayout, binds the ad's advertiser name, body and
     * call-to-action, adds the AdChoices view, and wires the cancel, exit and more buttons.
     */
    private void inflateAd(NativeAd nativeAd) {

        Log.e("!!!", "inflateAd");

        isInflated = true;

        try {
            // Drops any earlier view registration for this ad before the new layout is registered
            // below.
            nativeAd.unregisterView();

            // Add the Ad view into the ad container.
            FBN_adView = (ConstraintLayout) LayoutInflater.from(mActivity).inflate(
                    R.layout.ads_fb_exit_dialog_layout, nativeAdLayout, false);
            nativeAdLayout.addView(FBN_adView);

            // Create native UI using the ad metadata.
            MediaView nativeAdIcon = FBN_adView.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = FBN_adView.findViewById(R.id.native_ad_title);
            MediaView nativeAdMedia = FBN_adView.findViewById(R.id.native_ad_media);
            TextView nativeAdBody = FBN_adView.findViewById(R.id.native_ad_body);
            Button nativeAdCallToAction = FBN_adView.findViewById(R.id.native_ad_call_to_action);

            // Set the Text.
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdBody.setText(nativeAd.getAdBodyText());
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

            // Create a list of clickable views
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);

            // Add the AdOptionsView
            LinearLayout adChoicesContainer = mActivity.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(mActivity, nativeAd, nativeAdLayout);
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            // Register the Title and CTA button to listen for clicks.
            nativeAd.registerViewForInteraction(
                    FBN_adView, nativeAdMedia, nativeAdIcon, clickableViews);

            Button cancel_btn = FBN_adView.findViewById(R.id.cancel_btn);
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel only hides the layout; the inflated ad stays attached for the next
                    // show.
                    nativeAdLayout.setVisibility(View.GONE);
                    fbShowed = false;
                }
            });

            Button exit_btn = FBN_adView.findViewById(R.id.exit_btn);

            exit_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes every activity in the task, then ends the process.
                    ActivityCompat.finishAffinity(mActivity);
                    System.exit(0);
                    fbShowed = false;
                }
            });

            Button more_btn = FBN_adView.findViewById(R.id.more_btn);

            more_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // More clears the flag, opens the publisher's Google Play developer page when
                    // some app can handle it, and hides the layout either way.
                    fbShowed = false;

                    try {
                        mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Games+Publisher")));
                    } catch (ActivityNotFoundException ignored) {
                    }
                    closeFBNative();
                }
            });

            ConstraintLayout background = FBN_adView.findViewById(R.id.native_exit_background);
            CardView cardBackground = FBN_adView.findViewById(R.id.native_exit_card_background);
            TextView exitTitle = FBN_adView.findViewById(R.id.exit_title);


        } catch (Exception e) {

            Log.e("ExitPanelError", "inflateAd: " + e);

        }


    }

    /**
     * Shows the Facebook banner dialog when slot 3 is set, building it on first use; otherwise it
     * counts a miss and falls back to showNativeExitDialog.
     */
    public void custom_fb_exit() {

        if (loadedAds[3] == true) {

            if (fbBanerDialog == null) {
                fbBanerDialog = new Dialog(mActivity);
                fbBanerDialog.setContentView(R.layout.ads_custom_exit_dialog);
                fbBanerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                fbBanerDialog.setCancelable(true);
                // Back dismisses the dialog, but a tap outside it does not.
                fbBanerDialog.setCanceledOnTouchOutside(false);

                final LinearLayout linear = fbBanerDialog.findViewById(R.id.top_lin);

                View button1 = fbBanerDialog.findViewById(R.id.button1);

                button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Dismisses the dialog, detaches the banner and finishes only this
                        // activity, whereas button1 in the AdMob dialog also ends the process.
                        fbBanerDialog.dismiss();
                        linear.removeAllViews();
                        mActivity.finish();

                    }
                });

                View button2 = fbBanerDialog.findViewById(R.id.button2);

                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Games+Publisher")));
                        } catch (ActivityNotFoundException ignored) {
                        }
                        fbBanerDialog.dismiss();
                    }
                });

                View button3 = fbBanerDialog.findViewById(R.id.button3);

                button3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fbBanerDialog.dismiss();


                    }
                });

                // Full width and natural height, with a 20 px margin below the banner.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0, 20);

                try {

                    // addView throws if fbAdView is null or already attached elsewhere; the error
                    // is printed and the dialog opens without the banner.
                    linear.addView(fbAdView, params);

                } catch (Exception e) {

                    e.printStackTrace();

                }

                // Dismissing by any button or by back clears showedExit, so the next
                // showExitDialog call opens a prompt instead of closing one.
                fbBanerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                        showedExit = false;


                    }
                });
            }
            fbBanerDialog.show();

        } else {

            notShowed++;
            showNativeExitDialog();

        }

    }

    /**
     * Requests a 250 dp high Facebook rectangle banner into fbAdView. Slot 3 is set on load, and
     * errors are ignored, which leaves the slot false.
     */
    private void loadFbBanner() {

        final AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("FbExitTest123", "Native ad is loaded and ready to be displayed! banner");
                loadedAds[3] = true;

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        fbAdView = new com.facebook.ads.AdView(mActivity, "xxx", AdSize.RECTANGLE_HEIGHT_250);

        // Request an ad
        fbAdView.loadAd(
                fbAdView.buildLoadAdConfig()
                        .withAdListener(adListener)
                        .build());

    }

    /**
     * Tries the AdMob native full-screen ad first; if the helper has nothing ready, it counts a
     * miss and moves on to the banner dialog. It throws a NullPointerException if called before
     * loadNativeAdmob has created the helper.
     */
    public void showNativeExitDialog() {

        Log.e("showExitAd", "NumberOfCalls : ");

        if (!adMobNativeExitDialogHelper.CallInterstitial(mActivity, "not used")) {
            notShowed++;
            showAdmobExitBanner();
        }

    }

    /**
     * Replaces the helper with a new one, installs empty callbacks and starts its load.
     */
    private void loadNativeAdmob() {

        adMobNativeExitDialogHelper = new AdMobNativeExitDialogHelper(mActivity);
        adMobNativeExitDialogHelper.setInterstitialHelperInterface(new AdMobNativeExitDialogHelper.InterstitialHelperInterface() {
            @Override
            public void ImageUseInterstitialFinished() {

            }

            @Override
            public void OnNativeOpened() {

            }

            @Override
            public void InterstitialClosed() {
            }
        });

        adMobNativeExitDialogHelper.LoadAllInterstititalsOnStart();
    }

    /**
     * Builds a new MEDIUM_RECTANGLE (300x250 dp) AdMob banner into the static admobBannerView and
     * requests it. Only onAdLoaded changes state, by setting slot 1.
     */
    private void loadAdmobBanner() {

        admobBannerView = new AdView(mActivity);

        admobBannerView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        admobBannerView.setAdSize(com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE);

        admobBannerView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.

            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.

            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.

                Log.e("bannerLoaded123", "onAdLoaded: ");

                loadedAds[1] = true;

            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay.

            }

            public void onAdClicked() {


            }
        });


        admobBannerView.loadAd(new AdRequest.Builder().build());


    }

    /**
     * While no banner has loaded, this swallows calls until notShowed exceeds 5. Example: starting
     * at 0 with nothing ready, each showNativeExitDialog call adds one there and one here, giving
     * 2, 4 and 6. The fourth call arrives at 7, resets the counter and opens the dialog without a
     * banner.
     */
    public void showAdmobExitBanner() {

        if (loadedAds[1] == false && notShowed <= 5) {

            notShowed++;
            return;

        } else {
            // Once a banner has loaded, the dialog opens on every call and the counter restarts.
            notShowed = 0;
        }


        // Built once; later calls reuse the same dialog and the banner view added when it was
        // first built.
        if (admobBanerDialog == null) {
            // Uses a full-screen translucent theme, and the window below is stretched to fill the
            // screen and centered.
            admobBanerDialog = new Dialog(mActivity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            admobBanerDialog.setContentView(R.layout.ads_custom_exit_dialog);
            admobBanerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            admobBanerDialog.setCancelable(true);
            admobBanerDialog.setCanceledOnTouchOutside(false);

            final LinearLayout linear = admobBanerDialog.findViewById(R.id.top_lin);

            Window window = admobBanerDialog.getWindow();
            window.setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT);
            window.setGravity(Gravity.CENTER);

            View button1 = admobBanerDialog.findViewById(R.id.button1);

            // Exit here finishes the activity and then also ends the process with System.exit.
            button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    admobBanerDialog.dismiss();
                    linear.removeAllViews();
                    mActivity.finish();
                    System.exit(0);

                }
            });

            View button2 = admobBanerDialog.findViewById(R.id.button2);

            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Games+Publisher")));
                    } catch (ActivityNotFoundException ignored) {
                    }
                    admobBanerDialog.dismiss();
                }
            });

            View button3 = admobBanerDialog.findViewById(R.id.button3);

            button3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    admobBanerDialog.dismiss();


                }
            });

            // Unlike the Facebook dialog, here the banner fills the container in both directions,
            // with a 20 px bottom margin.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, 0, 20);

            try {

                // Clears the container first so the banner is its only child.
                linear.removeAllViews();
                // addView throws if admobBannerView is null or already has a parent; the error is
                // printed and the dialog opens without a banner.
                linear.addView(admobBannerView, params);

            } catch (Exception e) {

                e.printStackTrace();

            }

            admobBanerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    Log.e("dismissTest123", "onDismiss: ");

                    showedExit = false;


                }
            });

        }


        admobBanerDialog.show();

    }

    /**
     * Runs only while the activity is neither finishing nor destroyed, because showing a dialog on
     * such an activity can fail with a bad window token.
     */
    public void showNoAdExit() {
        if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {

            if (noAdDialog == null) {

                noAdDialog = new Dialog(mActivity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                noAdDialog.setContentView(R.layout.ads_no_ad_exit_dialog);
                noAdDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                noAdDialog.setCancelable(true);
                noAdDialog.setCanceledOnTouchOutside(false);

                Window window = noAdDialog.getWindow();
                window.setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT);
                window.setGravity(Gravity.CENTER);

                View button1 = noAdDialog.findViewById(R.id.button1);

                button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        noAdDialog.dismiss();
                        App.onResumeFlag = true;
                        mActivity.finish();

                    }
                });

                View button2 = noAdDialog.findViewById(R.id.button2);

                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Games+Publisher")));
                        } catch (android.content.ActivityNotFoundException ignored) {
                        }
                        noAdDialog.dismiss();
                    }
                });

                View button3 = noAdDialog.findViewById(R.id.button3);

                button3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        noAdDialog.dismiss();

                    }
                });


                noAdDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                        showedExit = false;

                    }
                });

            }

            // Showing is posted to the UI thread and skipped while the dialog is already up.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (noAdDialog != null && !noAdDialog.isShowing()) {
                        noAdDialog.show();

                    }
                }
            });

        }
    }

    /**
     * Toggles the exit prompt: it closes everything when a prompt is up; otherwise it marks the
     * prompt open and starts the fallback chain.
     */
    public void showExitDialog() {


        try {

            // && binds tighter than ||, so this reads (showedExit && helper.isShowed()) ||
            // fbShowed. An open Facebook native layout alone is enough to close, while showedExit
            // also needs the helper to report its ad shown. If showedExit is true before the
            // helper exists, the NullPointerException is caught below and the method goes on to
            // open.
            if (showedExit == true && adMobNativeExitDialogHelper.isShowed() || fbShowed == true) {

                closeExitDialog();
                showedExit = false;
                fbShowed = false;

                return;
            }

        } catch (NullPointerException e) {
            Log.e("CloseExitError", "showExitDialog:" + e);
        } catch (Exception e) {
            Log.e("CloseExitError", "showExitDialog2:" + e);
        }

        // Set before any ad is tried, so it stays true even when the banner step swallows the call
        // without opening a dialog.
        showedExit = true;

        Log.e("CloseTest1234", "closeExitDialog: 3");

        try {

            // Any exception from the chain, such as a null helper before the delayed load, is
            // logged and no prompt opens.
            showNativeExitDialog();

        } catch (Exception e) {

            Log.e("FBException", "showExitDialog: " + e);

        }


    }

    /**
     * Only hides the layout; resetting fbShowed is left to the caller.
     */
    public void closeFBNative() {

        if (nativeAdLayout != null) {
            nativeAdLayout.setVisibility(View.GONE);
        }


    }

    public void closeFBBaner() {

        if (fbBanerDialog != null) {
            fbBanerDialog.dismiss();
        }


    }

    /**
     * Throws a NullPointerException if the helper has not been created yet.
     */
    public void closeAdmobNative() {

        adMobNativeExitDialogHelper.closeAdmobNative();

    }

    public void closeAdmobBaner() {

        if (admobBanerDialog != null) {
            admobBanerDialog.dismiss();
        }


    }


    /**
     * Closes all four exit views in this order. If closeAdmobNative throws on a null helper, the
     * two Facebook closes after it are skipped.
     */
    public void closeExitDialog() {

        Log.e("CloseTest123", "closeExitDialog: ");

        closeAdmobBaner();
        closeAdmobNative();
        closeFBBaner();
        closeFBNative();

    }

}

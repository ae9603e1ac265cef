/*
 * Keeps one process-wide ad manager that each activity rebuilds by calling createAds, which resets
 * the slot flags, creates helpers for six native interstitial slots, four rewarded and four
 * on-resume overlays and an exit dialog, then starts the bottom banner and language ads and
 * watches connectionFlag. AdLoader triggers the interstitial loads through
 * loadAdmobNativeInterstitial to 6, and each helper callback sets the matching AdLoader flag and
 * reports to the AdLoaderListener. Show requests pass through one of three static clocks that
 * share a 30 second gap before trying the loaded slots in order. Rewarded and on-resume slots are
 * tracked in boolean arrays: a slot is cleared when shown and reloaded after it closes. createAds
 * must run before any other instance method, since every one reads the activity, listener or
 * helpers it sets.
 */
package com.belnoro.ads;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.belnoro.AdsViewModel;
import com.belnoro.App;
import com.belnoro.R;
import com.belnoro.utils.Constant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * AdMob side of the app's ads. The six native interstitial slots are loaded one at a time by
 * AdLoader and report back to it; the rewarded and on-resume overlays, the bottom native banner,
 * the native ads for lists and the language screen and the exit prompt are kept here.
 */
public class AdManager {

    private static AdManager singleton;
    /**
     * Set by NetworkChangeReceiver. Each true after the first value reloads the missing ads.
     */
    public static MutableLiveData<Boolean> connectionFlag = new MutableLiveData<>();
    /**
     * Interstitial show attempts this session; AppLovinAdManager counts here too.
     */
    public static int pokusaj_prikaza = 0;

    /**
     * Time in ms of the last passed showInterstitial gate or the last interstitial close; 0 means
     * the clock has not started, so the first gated call only starts it.
     */
    private static long lasttime = 0;
    /**
     * Clock for showOnlyAdmobInterstitial, separate from lasttime; interstitial closes do not
     * restart it.
     */
    private static long lasttime30 = 0;
    /**
     * Clock for showOnlyAdmobInterstitial60, also restarted by resetAdsTimer60; interstitial
     * closes do not restart it.
     */
    private static long lasttime60 = 0;
    /**
     * Shared by all three clocks: a gated show passes only when strictly more than 30000 ms have
     * passed since its clock last moved.
     */
    private static final long timeout = 30000;

    /**
     * Replaced on every createAds; used for view lookups, posting to the UI thread, as the
     * LiveData owner and as the ViewModel store.
     */
    private Activity mActivity;
    private IAds iAds;
    /**
     * Receives each interstitial slot's load, failure and close, tagged with network "AdMob" and
     * the slot id "1" to "6".
     */
    private AdLoaderListener adLoaderListener;
    /**
     * Set to false by the first value the observer receives and never set back, since the instance
     * is reused; after the first activity, every true value delivered to a new observer triggers a
     * reload.
     */
    private boolean firstInit = true;

    /**
     * Slot N here pairs with AdLoader.AdMobNativeInterstitialN, which its callbacks set and
     * showInterstitialAttempt reads.
     */
    private InterstitialHelperNativeAdOnly interstitial1;
    private InterstitialHelperNativeAdOnly2 interstitial2;
    private InterstitialHelperNativeAdOnly3 interstitial3;
    private InterstitialHelperNativeAdOnly4 interstitial4;
    private InterstitialHelperNativeAdOnly5 interstitial5;
    private InterstitialHelperNativeAdOnly6 interstitial6;

    /**
     * Index i of rewardedLoaded tracks the helper numbered i + 1.
     */
    private InterstitialHelperNativeRewarded rewarded1;
    private InterstitialHelperNativeRewarded2 rewarded2;
    private InterstitialHelperNativeRewarded3 rewarded3;
    private InterstitialHelperNativeRewarded4 rewarded4;
    /**
     * Set by a slot's load callback, cleared by its failure callback and when it is shown;
     * loadRewardedAds skips slots still true.
     */
    private final boolean[] rewardedLoaded = new boolean[4];
    /**
     * True from showing a rewarded overlay until its close grants the reward.
     */
    private boolean rewardedShowed = false;

    /**
     * Index i of onResumeLoaded tracks the helper numbered i + 1.
     */
    private NativeOnResumeHelper onResume1;
    private NativeOnResumeHelper2 onResume2;
    private NativeOnResumeHelper3 onResume3;
    private NativeOnResumeHelper4 onResume4;
    /**
     * Set only by the load callbacks and cleared only when the slot is shown; with no failure
     * callback, a failed slot stays false and is requested again by loadOnResumeAds.
     */
    private final boolean[] onResumeLoaded = new boolean[4];

    /**
     * Rebuilt for each activity in createAds; the exit methods below need createAds to have run.
     */
    private ExitDialog exitDialog;

    /**
     * These three views come from the activity's layout in createAds; if the layout lacks them,
     * the banner methods fail with a NullPointerException.
     */
    private RelativeLayout bannerBottom;
    private RelativeLayout nativeBannerContainer;
    private ImageView closeBanner;
    /**
     * Replaced by a fresh inflation on every loadNativeBanner call.
     */
    private NativeAdView nativeBannerView;
    /**
     * Gates showBanner and makes the reconnect handler skip the banner once it has loaded.
     */
    private boolean isNativeBannerLoaded = false;

    /**
     * Holds at most Constant.adPositions.length ads; nothing in this class removes entries, so
     * loaded ads carry over to later activities.
     */
    private final List<NativeAd> nativeAdsList = new ArrayList<>();
    /**
     * Grows by one per successful load, with no cap; the reconnect handler requests more only
     * while it is empty.
     */
    private final List<NativeAd> nativeAdsLanguage = new ArrayList<>();

    /**
     * Lazily created and then reused. It keeps the last Activity passed to createAds.
     */
    public static AdManager getInstance() {
        if (singleton == null)
            singleton = new AdManager();

        return singleton;
    }

    /**
     * Runs on the main thread, after the activity's content (content_main) is set. Called again
     * for a recreated activity.
     */
    public void createAds(Activity activity, IAds iAds, AdLoaderListener loaderListener, String version) {
        // Set first because the view lookups, helpers, observer and every later callback read
        // these fields.
        mActivity = activity;
        this.iAds = iAds;
        adLoaderListener = loaderListener;

        // The ids must exist in the current layout, since the banner methods use these views
        // without a null check.
        bannerBottom = mActivity.findViewById(R.id.banner_bottom);
        nativeBannerContainer = mActivity.findViewById(R.id.banenr_bottom_native);
        closeBanner = mActivity.findViewById(R.id.close_banner);

        // The overlays of a new activity start empty.
        Arrays.fill(rewardedLoaded, false);
        Arrays.fill(onResumeLoaded, false);
        // A reward pending from the former activity's overlay is dropped, so a close in this one
        // cannot grant it.
        rewardedShowed = false;
        // The banner view belonged to the old activity; loadNativeBanner below inflates a new one
        // and sets this again when it loads.
        isNativeBannerLoaded = false;
        // So are the interstitial slots, whatever a former activity's AdLoader marked loaded.
        for (AtomicBoolean slot : new AtomicBoolean[]{AdLoader.AdLoadedSuccessfully, AdLoader.AdMobNativeInterstitial1,
                AdLoader.AdMobNativeInterstitial2, AdLoader.AdMobNativeInterstitial3, AdLoader.AdMobNativeInterstitial4,
                AdLoader.AdMobNativeInterstitial5, AdLoader.AdMobNativeInterstitial6}) slot.set(false);

        // The helpers must exist before AdLoader calls the load methods and before the observer
        // can call the reload methods.
        createInterstitialHelpers();
        createRewardedHelpers();
        createOnResumeHelpers();
        exitDialog = new ExitDialog(mActivity);

        // Only the banner and language ads load here; list, rewarded and on-resume ads wait for
        // loadRestOfAds.
        loadNativeBanner();
        loadNativeLanguage();
        // The observer is registered last, because its callback uses the helpers and the exit
        // dialog created above.
        refresh();
    }

    /**
     * LiveData drops an observer when its owner is destroyed, so each createAds adds one observer
     * tied to that activity.
     */
    private void refresh() {
        // firstInit skips the first value delivered, so only later true values reload.
        connectionFlag.observe((LifecycleOwner) mActivity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Boolean.TRUE.equals also handles a null value. With firstInit set, a first value
                // of true is ignored; a later false does nothing, and a later true reloads.
                if (Boolean.TRUE.equals(aBoolean) && !firstInit) {
                    Loge("Connection onChanged: reloading");
                    // Only what is missing is requested: banner if not loaded, language if empty,
                    // list up to its cap, rewarded and on-resume slots that are neither loaded nor
                    // loading, exit ad if absent.
                    if (!isNativeBannerLoaded) loadNativeBanner();
                    if (nativeAdsLanguage.isEmpty()) loadNativeLanguage();
                    loadNativeList();
                    loadRewardedAds();
                    loadOnResumeAds();
                    if (!exitDialog.haveExitAd()) exitDialog.reloadExitDialog();
                }
                // Cleared after any value, true, false or null, so only the first delivery is
                // skipped.
                firstInit = false;
            }
        });
    }

    /**
     * Native ads that are not needed on the first screen: lists, rewarded and on-resume.
     */
    public void loadRestOfAds() {
        // Calling this twice is harmless for rewarded and on-resume slots, but loadNativeList
        // sizes its requests from the list, not from requests still in flight; extra arrivals are
        // dropped by its cap.
        loadNativeList();
        loadRewardedAds();
        loadOnResumeAds();
    }

    // ------------------------------------------------------------ interstitials

    private void createInterstitialHelpers() {
        // All six slots are wired the same way and differ only in the AtomicBoolean and id passed
        // on; each close goes to onInterstitialClosed.
        interstitial1 = new InterstitialHelperNativeAdOnly(mActivity);
        interstitial1.setInterstitialHelperInterface(new InterstitialHelperNativeAdOnly.InterstitialHelperInterface() {
            @Override public void ImageUseInterstitialFinished() {}
            @Override public void InterstitialClosed() { onInterstitialClosed(); }
            @Override public void OnNativeLoaded() { onInterstitialLoaded(AdLoader.AdMobNativeInterstitial1, "1"); }
            @Override public void OnNativeLoadedFailed(LoadAdError loadAdError) { onInterstitialFailed(AdLoader.AdMobNativeInterstitial1, "1"); }
            @Override public void OnNativeOpened() {}
        });
        interstitial2 = new InterstitialHelperNativeAdOnly2(mActivity);
        interstitial2.setInterstitialHelperInterface(new InterstitialHelperNativeAdOnly2.InterstitialHelperInterface() {
            @Override public void ImageUseInterstitialFinished() {}
            @Override public void InterstitialClosed() { onInterstitialClosed(); }
            @Override public void OnNativeLoaded() { onInterstitialLoaded(AdLoader.AdMobNativeInterstitial2, "2"); }
            @Override public void OnNativeLoadedFailed(LoadAdError error) { onInterstitialFailed(AdLoader.AdMobNativeInterstitial2, "2"); }
            @Override public void OnNativeOpened() {}
        });
        interstitial3 = new InterstitialHelperNativeAdOnly3(mActivity);
        interstitial3.setInterstitialHelperInterface(new InterstitialHelperNativeAdOnly3.InterstitialHelperInterface() {
            @Override public void ImageUseInterstitialFinished() {}
            @Override public void InterstitialClosed() { onInterstitialClosed(); }
            @Override public void OnNativeLoaded() { onInterstitialLoaded(AdLoader.AdMobNativeInterstitial3, "3"); }
            @Override public void OnNativeLoadedFailed(LoadAdError error) { onInterstitialFailed(AdLoader.AdMobNativeInterstitial3, "3"); }
            @Override public void OnNativeOpened() {}
        });
        interstitial4 = new InterstitialHelperNativeAdOnly4(mActivity);
        interstitial4.setInterstitialHelperInterface(new InterstitialHelperNativeAdOnly4.InterstitialHelperInterface() {
            @Override public void ImageUseInterstitialFinished() {}
            @Override public void InterstitialClosed() { onInterstitialClosed(); }
            @Override public void OnNativeLoaded() { onInterstitialLoaded(AdLoader.AdMobNativeInterstitial4, "4"); }
            @Override public void OnNativeLoadedFailed(LoadAdError error) { onInterstitialFailed(AdLoader.AdMobNativeInterstitial4, "4"); }
            @Override public void OnNativeOpened() {}
        });
        interstitial5 = new InterstitialHelperNativeAdOnly5(mActivity);
        interstitial5.setInterstitialHelperInterface(new InterstitialHelperNativeAdOnly5.InterstitialHelperInterface() {
            @Override public void ImageUseInterstitialFinished() {}
            @Override public void InterstitialClosed() { onInterstitialClosed(); }
            @Override public void OnNativeLoaded() { onInterstitialLoaded(AdLoader.AdMobNativeInterstitial5, "5"); }
            @Override public void OnNativeLoadedFailed(LoadAdError error) { onInterstitialFailed(AdLoader.AdMobNativeInterstitial5, "5"); }
            @Override public void OnNativeOpened() {}
        });
        interstitial6 = new InterstitialHelperNativeAdOnly6(mActivity);
        interstitial6.setInterstitialHelperInterface(new InterstitialHelperNativeAdOnly6.InterstitialHelperInterface() {
            @Override public void ImageUseInterstitialFinished() {}
            @Override public void InterstitialClosed() { onInterstitialClosed(); }
            @Override public void OnNativeLoaded() { onInterstitialLoaded(AdLoader.AdMobNativeInterstitial6, "6"); }
            @Override public void OnNativeLoadedFailed(LoadAdError error) { onInterstitialFailed(AdLoader.AdMobNativeInterstitial6, "6"); }
            @Override public void OnNativeOpened() {}
        });
    }

    /**
     * The flag is set before the listener hears of the load, so a listener that checks the flag
     * sees true.
     */
    private void onInterstitialLoaded(AtomicBoolean slotFlag, String id) {
        Loge("onAdLoaded: AdMobNativeInterstitial" + id);
        slotFlag.set(true);
        adLoaderListener.onAdLoaded("AdMob", id);
    }

    /**
     * Clearing the flag makes showInterstitialAttempt skip this slot; what loads next is up to the
     * listener.
     */
    private void onInterstitialFailed(AtomicBoolean slotFlag, String id) {
        Loge("onAdFailedToLoad: AdMobNativeInterstitial" + id);
        slotFlag.set(false);
        adLoaderListener.onAdFailedToLoad("AdMob", id);
    }

    private void onInterstitialClosed() {
        // The gap enforced by the timers counts from when the ad closed.
        lasttime = System.currentTimeMillis();
        // The activity callback runs before the AdLoader listener hears of the close.
        iAds.nativeInterstitialClose();
        adLoaderListener.onAdClosed();
    }

    // AdLoader calls these on its background thread; the loads run on the main thread.
    public void loadAdmobNativeInterstitial(Activity activity) {
        // The load runs on the given activity's UI thread, but on the helper built for the
        // activity passed to createAds.
        activity.runOnUiThread(new Runnable() {
            @Override public void run() { interstitial1.LoadAllInterstititalsOnStart(); }
        });
    }

    public void loadAdmobNativeInterstitial2(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override public void run() { interstitial2.LoadAllInterstititalsOnStart(); }
        });
    }

    public void loadAdmobNativeInterstitial3(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override public void run() { interstitial3.LoadAllInterstititalsOnStart(); }
        });
    }

    public void loadAdmobNativeInterstitial4(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override public void run() { interstitial4.LoadAllInterstititalsOnStart(); }
        });
    }

    public void loadAdmobNativeInterstitial5(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override public void run() { interstitial5.LoadAllInterstititalsOnStart(); }
        });
    }

    public void loadAdmobNativeInterstitial6(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override public void run() { interstitial6.LoadAllInterstititalsOnStart(); }
        });
    }

    /**
     * With flag true the timer is skipped and its clock is not restarted.
     */
    public void showInterstitial(boolean flag) {
        // Example: the first call with flag false after launch only starts the clock and shows
        // nothing. With flag true the attempt still counts in pokusaj_prikaza.
        if (!flag && !adsTimer())
            return;
        showInterstitialAttempt();
    }

    public void showOnlyAdmobInterstitial(boolean flag) {
        // Same gate on lasttime30; because interstitial closes move only lasttime, this clock
        // counts from its own last pass.
        if (!flag && !adsTimer30())
            return;
        showInterstitialAttempt();
    }

    public void showOnlyAdmobInterstitial60(boolean flag) {
        // Same gate on lasttime60; resetAdsTimer60 can push the next pass back without showing
        // anything.
        if (!flag && !adsTimer60())
            return;
        showInterstitialAttempt();
    }

    private void showInterstitialAttempt() {
        // Counted once the gate passes, whether or not any slot goes on to show; the count is
        // updated on the caller's thread.
        pokusaj_prikaza++;
        Log.e("prikazeReklame", "Broj pokusaja: " + pokusaj_prikaza);

        // The slot checks and the show run on the UI thread, after this method has returned.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the slot that AdLoader marked loaded in this round is shown.
                if ((AdLoader.AdMobNativeInterstitial1.get() && interstitial1.CallInterstitial(mActivity, "interstitial"))
                        || (AdLoader.AdMobNativeInterstitial2.get() && interstitial2.CallInterstitial(mActivity, "interstitial"))
                        || (AdLoader.AdMobNativeInterstitial3.get() && interstitial3.CallInterstitial(mActivity, "interstitial"))
                        || (AdLoader.AdMobNativeInterstitial4.get() && interstitial4.CallInterstitial(mActivity, "interstitial"))
                        || (AdLoader.AdMobNativeInterstitial5.get() && interstitial5.CallInterstitial(mActivity, "interstitial"))
                        || (AdLoader.AdMobNativeInterstitial6.get() && interstitial6.CallInterstitial(mActivity, "interstitial"))) {
                    // Reached at most once per attempt: || stops at the first slot whose
                    // CallInterstitial returns true. The slot flags are left set here.
                    iAds.nativeInterstitialOpen();
                }
            }
        });
    }

    /**
     * The first call only starts the clock and returns false. Later calls return true only when
     * more than timeout ms have passed, and then restart the clock.
     */
    private static boolean adsTimer() {
        // 0 also follows resetAdsTimer60 never having run; any nonzero value skips this branch.
        if (lasttime == 0) {
            lasttime = System.currentTimeMillis();
            return false;
        }
        // Example: lasttime = 10,000 and now = 40,000 gives 30,000, not more than timeout, so
        // false and the clock stays; at 40,001 it returns true and lasttime becomes 40,001.
        // Rejected calls do not move the clock.
        if (System.currentTimeMillis() - lasttime > timeout) {
            lasttime = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    /**
     * Same logic as adsTimer on its own clock and the same 30000 ms timeout.
     */
    private static boolean adsTimer30() {
        if (lasttime30 == 0) {
            lasttime30 = System.currentTimeMillis();
            return false;
        }
        if (System.currentTimeMillis() - lasttime30 > timeout) {
            lasttime30 = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    /**
     * Same logic as adsTimer on its own clock, again with the 30000 ms timeout.
     */
    private static boolean adsTimer60() {
        if (lasttime60 == 0) {
            lasttime60 = System.currentTimeMillis();
            return false;
        }
        if (System.currentTimeMillis() - lasttime60 > timeout) {
            lasttime60 = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    /**
     * Restarts the adsTimer60 window without showing anything.
     */
    public static void resetAdsTimer60() {
        // Also makes the clock nonzero, so the next adsTimer60 call measures from now instead of
        // taking the first-call branch.
        lasttime60 = System.currentTimeMillis();
    }

    // ----------------------------------------------------------------- rewarded

    private void createRewardedHelpers() {
        // Every close goes to onRewardedClosed; the load and failure callbacks update only their
        // own index.
        rewarded1 = new InterstitialHelperNativeRewarded(mActivity);
        rewarded1.setInterstitialHelperInterface(new InterstitialHelperNativeRewarded.InterstitialHelperInterface() {
            @Override public void ImageUseInterstitialFinished() {}
            @Override public void InterstitialClosed() { onRewardedClosed(); }
            @Override public void OnNativeOpened() {}
            @Override public void onInterstitialFailedToLoad() { rewardedLoaded[0] = false; }
            @Override public void InterstitialLoaded() { rewardedLoaded[0] = true; }
        });
        rewarded2 = new InterstitialHelperNativeRewarded2(mActivity);
        rewarded2.setInterstitialHelperInterface(new InterstitialHelperNativeRewarded2.InterstitialHelperInterface() {
            @Override public void ImageUseInterstitialFinished() {}
            @Override public void InterstitialClosed() { onRewardedClosed(); }
            @Override public void OnNativeOpened() {}
            @Override public void onInterstitialFailedToLoad() { rewardedLoaded[1] = false; }
            @Override public void InterstitialLoaded() { rewardedLoaded[1] = true; }
        });
        rewarded3 = new InterstitialHelperNativeRewarded3(mActivity);
        rewarded3.setInterstitialHelperInterface(new InterstitialHelperNativeRewarded3.InterstitialHelperInterface() {
            @Override public void ImageUseInterstitialFinished() {}
            @Override public void InterstitialClosed() { onRewardedClosed(); }
            @Override public void OnNativeOpened() {}
            @Override public void onInterstitialFailedToLoad() { rewardedLoaded[2] = false; }
            @Override public void InterstitialLoaded() { rewardedLoaded[2] = true; }
        });
        rewarded4 = new InterstitialHelperNativeRewarded4(mActivity);
        rewarded4.setInterstitialHelperInterface(new InterstitialHelperNativeRewarded4.InterstitialHelperInterface() {
            @Override public void ImageUseInterstitialFinished() {}
            @Override public void InterstitialClosed() { onRewardedClosed(); }
            @Override public void OnNativeOpened() {}
            @Override public void onInterstitialFailedToLoad() { rewardedLoaded[3] = false; }
            @Override public void InterstitialLoaded() { rewardedLoaded[3] = true; }
        });
    }

    /**
     * Loads every rewarded slot that is neither loaded nor loading.
     */
    public void loadRewardedAds() {
        // The isLoading check stops a second request for a slot still loading, so repeated calls
        // add no duplicate loads.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!rewardedLoaded[0] && !rewarded1.isLoading()) rewarded1.LoadAllInterstititalsOnStart();
                if (!rewardedLoaded[1] && !rewarded2.isLoading()) rewarded2.LoadAllInterstititalsOnStart();
                if (!rewardedLoaded[2] && !rewarded3.isLoading()) rewarded3.LoadAllInterstititalsOnStart();
                if (!rewardedLoaded[3] && !rewarded4.isLoading()) rewarded4.LoadAllInterstititalsOnStart();
            }
        });
    }

    /**
     * True when at least one slot is ready, which showVideo needs in order to show anything.
     */
    public boolean isRewardedLoaded() {
        return rewardedLoaded[0] || rewardedLoaded[1] || rewardedLoaded[2] || rewardedLoaded[3];
    }

    /**
     * If no slot shows, nothing changes and iAds is not told.
     */
    public void showVideo() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int slot = showRewardedSlot();
                if (slot >= 0) {
                    Loge("rewarded " + (slot + 1));
                    // The shown slot is marked empty so onRewardedClosed can refill it, and
                    // rewardedShowed lets that close grant the reward.
                    rewardedLoaded[slot] = false;
                    rewardedShowed = true;
                    iAds.videoRewardedOpen();
                }
            }
        });
    }

    /**
     * Tries slots 1 to 4 in order and returns the index of the first that shows, or -1. Example:
     * slot 1 not loaded, slot 2 loaded but CallInterstitial false, slot 3 shows, so 2 is returned.
     */
    private int showRewardedSlot() {
        if (rewardedLoaded[0] && rewarded1.CallInterstitial(mActivity, "rewarded")) return 0;
        if (rewardedLoaded[1] && rewarded2.CallInterstitial(mActivity, "rewarded")) return 1;
        if (rewardedLoaded[2] && rewarded3.CallInterstitial(mActivity, "rewarded")) return 2;
        if (rewardedLoaded[3] && rewarded4.CallInterstitial(mActivity, "rewarded")) return 3;
        return -1;
    }

    /**
     * The reward is granted when the user closes the rewarded overlay, once per show.
     */
    private void onRewardedClosed() {
        if (rewardedShowed) {
            rewardedShowed = false;
            iAds.videoRewarded();
        }
        // Runs after every close, granted or not, and refills the slot just shown along with any
        // other empty one.
        loadRewardedAds();
    }

    /**
     * Clears a pending reward, so the next rewarded close grants nothing.
     */
    public void resetRewardeBools() {
        rewardedShowed = false;
    }

    // ---------------------------------------------------------------- on resume

    private void createOnResumeHelpers() {
        // These helpers have no failure callback; only a successful load changes onResumeLoaded.
        onResume1 = new NativeOnResumeHelper(mActivity);
        onResume1.setInterstitialHelperInterface(new NativeOnResumeHelper.InterstitialHelperInterface() {
            @Override public void ImageUseInterstitialFinished() {}
            @Override public void InterstitialClosed() { onOnResumeClosed(); }
            @Override public void OnNativeOpened() {}
            @Override public void InterstitialLoaded() { onResumeLoaded[0] = true; }
        });
        onResume2 = new NativeOnResumeHelper2(mActivity);
        onResume2.setInterstitialHelperInterface(new NativeOnResumeHelper2.InterstitialHelperInterface() {
            @Override public void ImageUseInterstitialFinished() {}
            @Override public void InterstitialClosed() { onOnResumeClosed(); }
            @Override public void OnNativeOpened() {}
            @Override public void InterstitialLoaded() { onResumeLoaded[1] = true; }
        });
        onResume3 = new NativeOnResumeHelper3(mActivity);
        onResume3.setInterstitialHelperInterface(new NativeOnResumeHelper3.InterstitialHelperInterface() {
            @Override public void ImageUseInterstitialFinished() {}
            @Override public void OnNativeOpened() {}
            @Override public void InterstitialClosed() { onOnResumeClosed(); }
            @Override public void InterstitialLoaded() { onResumeLoaded[2] = true; }
        });
        onResume4 = new NativeOnResumeHelper4(mActivity);
        onResume4.setInterstitialHelperInterface(new NativeOnResumeHelper4.InterstitialHelperInterface() {
            @Override public void ImageUseInterstitialFinished() {}
            @Override public void OnNativeOpened() {}
            @Override public void InterstitialClosed() { onOnResumeClosed(); }
            @Override public void InterstitialLoaded() { onResumeLoaded[3] = true; }
        });
    }

    /**
     * Requests every slot that is neither loaded nor already loading, so repeated calls issue no
     * duplicate loads.
     */
    private void loadOnResumeAds() {
        if (!onResumeLoaded[0] && !onResume1.isLoading()) onResume1.LoadAllInterstititalsOnStart();
        if (!onResumeLoaded[1] && !onResume2.isLoading()) onResume2.LoadAllInterstititalsOnStart();
        if (!onResumeLoaded[2] && !onResume3.isLoading()) onResume3.LoadAllInterstititalsOnStart();
        if (!onResumeLoaded[3] && !onResume4.isLoading()) onResume4.LoadAllInterstititalsOnStart();
    }

    /**
     * Same order and return values as showRewardedSlot: the first slot of 1 to 4 that shows, or
     * -1.
     */
    private int showOnResumeSlot() {
        if (onResumeLoaded[0] && onResume1.CallInterstitial(mActivity, "onResume")) return 0;
        if (onResumeLoaded[1] && onResume2.CallInterstitial(mActivity, "onResume")) return 1;
        if (onResumeLoaded[2] && onResume3.CallInterstitial(mActivity, "onResume")) return 2;
        if (onResumeLoaded[3] && onResume4.CallInterstitial(mActivity, "onResume")) return 3;
        return -1;
    }

    private void onOnResumeClosed() {
        // Lets the next onResume show again, then refills the slot that was just closed.
        App.isOnResumeOpened = false;
        loadOnResumeAds();
    }

    /**
     * App.onResumeFlag, set by onPause, is consumed once, whether or not an ad could be shown.
     */
    public void onResume() {
        // Trace: onPause sets the flag; the next onResume, with no overlay open, tries the slots;
        // the flag is then cleared. If an overlay is still open, the flag is cleared without
        // showing.
        if (App.onResumeFlag) {
            if (!App.isOnResumeOpened) {
                int slot = showOnResumeSlot();
                if (slot >= 0) {
                    Loge("on resume " + (slot + 1));
                    // App.isOnResumeOpened stops a second resume from stacking another overlay
                    // before this one closes.
                    onResumeLoaded[slot] = false;
                    App.isOnResumeOpened = true;
                }
            }
            App.onResumeFlag = false;
        }
    }

    public void onPause() {
        // Every pause arms the next onResume, so each return to the app can try one overlay.
        App.onResumeFlag = true;
    }

    // ------------------------------------------------------------------- banner

    private void loadNativeBanner() {
        // Inflated against the container for its layout params but not attached; showBanner
        // attaches it later.
        nativeBannerView = (NativeAdView) LayoutInflater.from(mActivity)
                .inflate(R.layout.ads_admob_native_banner, nativeBannerContainer, false);

        // Fully qualified because the same package has its own AdLoader class, used above for the
        // slot flags.
        com.google.android.gms.ads.AdLoader adLoader = new com.google.android.gms.ads.AdLoader.Builder(mActivity, "YOUR_ADMOB_NATIVE_BANNER_AD_UNIT_ID")
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        Loge("onNativeAdLoaded: Native Banner");
                        // Filled before the flag is set, so showBanner never attaches an empty
                        // view.
                        populateNativeBanner(nativeAd);
                        isNativeBannerLoaded = true;
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failure leaves isNativeBannerLoaded false, so the reconnect handler
                        // asks again.
                        Loge("onAdFailedToLoad: Native Banner " + loadAdError);
                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The asset views are registered with the NativeAdView before setNativeAd is called last, so
     * the SDK can track clicks on them.
     */
    private void populateNativeBanner(NativeAd nativeAd) {
        TextView headline = nativeBannerView.findViewById(R.id.ad_headline);
        TextView body = nativeBannerView.findViewById(R.id.ad_body);
        TextView callToAction = nativeBannerView.findViewById(R.id.ad_call_to_action);
        ImageView icon = nativeBannerView.findViewById(R.id.ad_icon);

        nativeBannerView.setHeadlineView(headline);
        nativeBannerView.setBodyView(body);
        nativeBannerView.setCallToActionView(callToAction);
        nativeBannerView.setIconView(icon);

        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        callToAction.setText(nativeAd.getCallToAction());
        // The icon asset can be null; hiding the view keeps an old image from showing.
        if (nativeAd.getIcon() != null) {
            icon.setImageDrawable(nativeAd.getIcon().getDrawable());
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }

        nativeBannerView.setNativeAd(nativeAd);
    }

    /**
     * Only the bottom position ("DOWN") exists; nothing shows before the banner has loaded.
     */
    public void showBanner(final String position) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Nothing is queued: a call before the load does nothing, and the caller has to
                // call again. position is only logged.
                if (!isNativeBannerLoaded)
                    return;

                Loge("native banner " + position);
                bannerBottom.setVisibility(View.VISIBLE);
                closeBanner.setVisibility(View.VISIBLE);
                // The container also holds the AppLovin and FB banners, so only this view is added.
                if (nativeBannerView.getParent() == null)
                    nativeBannerContainer.addView(nativeBannerView);
            }
        });
    }

    public void hideBanner() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // removeView does nothing if the view is not attached; the whole bottom area and
                // its close button are hidden too.
                nativeBannerContainer.removeView(nativeBannerView);
                bannerBottom.setVisibility(View.GONE);
                closeBanner.setVisibility(View.GONE);
            }
        });
    }

    // ------------------------------------------------------------ native lists

    /**
     * Loads up to one ad per list ad position. Each ad that arrives is posted to the activity's
     * AdsViewModel, so open list screens rebuild with it.
     */
    private void loadNativeList() {
        // A new loader per call; every request it makes is handled by the same listener below.
        com.google.android.gms.ads.AdLoader adLoader = new com.google.android.gms.ads.AdLoader.Builder(mActivity, "YOUR_ADMOB_NATIVE_LIST_AD_UNIT_ID")
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // Example: with 3 positions, 2 ads held and 2 requests in flight, the
                        // first arrival fills the list and the second is dropped.
                        if (nativeAdsList.size() < Constant.adPositions.length) {
                            nativeAdsList.add(nativeAd);
                            Loge("onNativeAdLoaded: Native List " + nativeAdsList.size());
                            // The ViewModel is scoped to the current activity; each arrival posts
                            // a new copy, so observers get a new list object.
                            new ViewModelProvider((ViewModelStoreOwner) mActivity).get(AdsViewModel.class)
                                    .getNativeAds().setValue(getNativeAdsList());
                        }
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Loge("onAdFailedToLoad: Native List " + loadAdError);
                    }
                }).build();

        // Requests only the shortfall: with 4 positions and 1 ad held, this makes 3 requests.
        for (int i = nativeAdsList.size(); i < Constant.adPositions.length; i++) {
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    private void loadNativeLanguage() {
        com.google.android.gms.ads.AdLoader adLoader = new com.google.android.gms.ads.AdLoader.Builder(mActivity, "YOUR_ADMOB_NATIVE_LANGUAGE_AD_UNIT_ID")
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        Loge("onNativeAdLoaded: Native Language");
                        // Appended with no cap; each successful load adds one ad.
                        nativeAdsLanguage.add(nativeAd);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Loge("onAdFailedToLoad: Native Language " + loadAdError);
                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Copies, so a list handed to an adapter does not change under it.
     */
    public List<NativeAd> getNativeAdsList() {
        return new ArrayList<>(nativeAdsList);
    }

    public List<NativeAd> getNativeAdsLanguage() {
        // A copy as well, so callers cannot change the stored list.
        return new ArrayList<>(nativeAdsLanguage);
    }

    // --------------------------------------------------------------------- exit

    public boolean haveExitAd() {
        // Uses the dialog built in createAds, so this needs createAds to have run first.
        return exitDialog.haveExitAd();
    }

    public void showExitDialog() {
        // Callers can check haveExitAd first to choose between this and showNoAdExitDialog.
        exitDialog.showExitDialog();
    }

    public void showNoAdExitDialog() {
        exitDialog.showNoAdExit();
    }

    private void Loge(String message) {
        // All messages from this class share one log tag at error level.
        Log.e("loadAdMobAds", message);
    }
}

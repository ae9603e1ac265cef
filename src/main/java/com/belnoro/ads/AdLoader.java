/*
 * Loads interstitial ads by walking an ordered playlist of loader slots on a background
 * HandlerThread. It stops when a slot reports success and moves on to the next slot when one
 * reports failure. The AdLoaderListener callbacks drive the walk: success sets
 * AdLoadedSuccessfully, failure bumps playlistIndex, and close restarts from slot 0. A
 * connectivity LiveData and a 30 s check on show requests can also restart it. Show, banner and
 * video calls go to AppLovin when it has the ad, otherwise to AdMob. startWithLoadingAds must run
 * first, because it creates the managers, bgHandler and playlist.
 */
package com.belnoro.ads;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.belnoro.MainActivity;
import com.belnoro.ads.applovinmax.AppLovinAdManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdLoader implements AdLoaderListener {

    // ------------------------------------------------------------------ constants

    private static final long FIRST_SCREEN_DELAY_MS = 8_000L;
    /**
     * tryAgainLater restarts the chain only if more than this many ms have passed since the last
     * slot load.
     */
    private static final long INTERSTITIAL_TIMEOUT  = 30_000L;
    /**
     * Minimum gap between two slot loads; an attempt that comes too early is posted again after
     * 600 ms.
     */
    private static final long SLOT_THROTTLE         = 500L;

    // ---------------------------------------------------------------- atomic flags

    public static final AtomicBoolean AppLovinMaxInterstitial1 = new AtomicBoolean(false);
    public static final AtomicBoolean AppLovinMaxInterstitial2 = new AtomicBoolean(false);
    public static final AtomicBoolean AdMobNativeInterstitial1 = new AtomicBoolean(false);
    public static final AtomicBoolean AdMobNativeInterstitial2 = new AtomicBoolean(false);
    public static final AtomicBoolean AdMobNativeInterstitial3 = new AtomicBoolean(false);
    public static final AtomicBoolean AdMobNativeInterstitial4 = new AtomicBoolean(false);
    public static final AtomicBoolean AdMobNativeInterstitial5 = new AtomicBoolean(false);
    public static final AtomicBoolean AdMobNativeInterstitial6 = new AtomicBoolean(false);
    /**
     * Gates both the playlist walk and every show call. It is set true by onAdLoaded and cleared
     * on failure, on close and on restart.
     */
    public static final AtomicBoolean AdLoadedSuccessfully = new AtomicBoolean(false);

    /**
     * Posting true restarts loading from slot 0 once every slot has failed. False and null are
     * ignored.
     */
    public static final MutableLiveData<Boolean> connectivityFlag = new MutableLiveData<>();

    // ------------------------------------------------------------- provider enum

    private enum Provider {
        /**
         * Labels used only in log output; the try order comes from the order of adds in
         * buildPlaylist.
         */
        APPLOVIN1, APPLOVIN2,
        ADMOB1, ADMOB2, ADMOB3,
        ADMOB4, ADMOB5, ADMOB6
    }

    /**
     * Pairs a provider label for logging with the runnable that starts that provider's load.
     */
    private static final class Slot {
        final Provider provider;
        final Runnable loader;
        Slot(Provider p, Runnable r) { provider = p; loader = r; }
    }

    // ------------------------------------------------------------------- members

    private final MainActivity      activity;
    private final String            version;
    /**
     * Main-thread handler, used here only for the delayed splash log.
     */
    private final Handler           uiHandler   = new Handler(Looper.getMainLooper());
    /**
     * Every playlist step runs on this thread's looper; it is started in startWithLoadingAds and
     * quit in onDestroy.
     */
    private final HandlerThread     adsThread   = new HandlerThread("ad-background");
    /**
     * Null until startWithLoadingAds, so calling advancePlaylist earlier would throw.
     */
    private       Handler           bgHandler;
    private       AdManager         adManager;
    private       AppLovinAdManager appLovinManager;

    /**
     * Built once and then fixed. playlistIndex is the next slot to try, and equals playlist.size()
     * once every slot has failed.
     */
    private List<Slot> playlist;
    private int        playlistIndex = 0;

    /**
     * Wall-clock ms of the last slot load. It starts at 0, so the first attempt is never
     * throttled.
     */
    private long lastAttempt = 0L;
    /**
     * True until an interstitial is shown; resetFlags sets it back to true.
     */
    private boolean firstAd  = true;

    // -------------------------------------------------------------- constructor

    public AdLoader(MainActivity activity, String version) {
        this.activity = activity;
        this.version  = version;
    }

    // ------------------------------------------------------------------- boot

    public void startWithLoadingAds() {
        // Managers are created before buildPlaylist because it adds slots only for managers that
        // are not null.
        adManager        = AdManager.getInstance();
        adManager.createAds(activity, activity, this, version);

        appLovinManager  = AppLovinAdManager.getInstance();
        appLovinManager.createAppLovinAds(activity, activity, this, version);

        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive.
        adsThread.start();
        bgHandler = new Handler(adsThread.getLooper());

        // Builds the slots, then posts the first attempt at playlistIndex 0.
        buildPlaylist();
        advancePlaylist();

        // This only logs whether an ad has loaded after 8 s; nothing waits on it.
        uiHandler.postDelayed(
                new Runnable() {
                    @Override public void run() {
                        Log.d("AdLoader", "Splash finished after 8 s; ad ready="
                                + AdLoadedSuccessfully.get());
                    }
                }, FIRST_SCREEN_DELAY_MS);

        // LiveData delivers on the main thread and only while the activity is at least started.
        // A true value resets to slot 0 only once every slot has failed; a walk that is still
        // running is left alone. advancePlaylist still does nothing if an ad is already loaded.
        connectivityFlag.observe(activity, ok -> {
            if (Boolean.TRUE.equals(ok) && playlistIndex >= playlist.size()) {
                playlistIndex = 0;
                advancePlaylist();
            }
        });
    }

    // --------------------------------------------------------------- public API

    public void LoadRestOfAds() {
        if (adManager != null) adManager.loadRestOfAds();
    }

    public boolean isInterstitialAvalivable() {
        return isInterstitialAvailable();
    }


    public boolean isInterstitialAvailable() {
        // True from a successful load until the ad is closed or a restart clears it.
        return AdLoadedSuccessfully.get();
    }

    public void ResetRewardeBools() {
        if (adManager != null) {
            adManager.resetRewardeBools();
        }
    }


    /**
     * For every variant below, "Timer" passes immediate=false so the first-ad path is never used.
     * Mode 30 or 60 picks the matching manager method, and 0 picks the plain show, which also
     * resets the 60 timer.
     */
    public void showInterstitial() {
        showInterstitialInternal(true,  0);
    }

    public void showInterstitialTimer() {
        showInterstitialInternal(false, 0);
    }

    public void showAdMobInterstitialOnly() {
        showInterstitialInternal(true, 30);
    }

    public void showAdMobInterstitialOnlyTimer() {
        showInterstitialInternal(false, 30);
    }

    public void showAdMobInterstitialOnly60() {
        showInterstitialInternal(true, 60);
    }

    public void showAdMobInterstitialOnlyTimer60() {
        showInterstitialInternal(false, 60);
    }

    @Override
    public void showBanner() {
        // The AppLovin banner wins if present; otherwise the AdMob banner is shown at position
        // "DOWN".
        if (appLovinManager != null && appLovinManager.haveAppLovinBanner())
            appLovinManager.showBanner();
        else if (adManager != null)
            adManager.showBanner("DOWN");
    }

     /**
      * Uses the same provider choice as showBanner, so the banner that was shown is the one
      * hidden.
      */
     public void hideBanner() {
        if (appLovinManager != null && appLovinManager.haveAppLovinBanner())
            appLovinManager.hideBanner();
        else if (adManager != null)
            adManager.hideBanner();
    }

    public boolean haveVideo() {
        if (appLovinManager != null && appLovinManager.haveAppLovinVideo()) return true;
        return adManager != null && adManager.isRewardedLoaded();
    }

    public void showVideo() {
        // AppLovin rewarded video is preferred when both providers have one.
        if (haveVideo()) {
            if (appLovinManager != null && appLovinManager.haveAppLovinVideo())
                appLovinManager.showVideoRewarded();
            else if (adManager != null)
                adManager.showVideo();
        } else if (adManager != null) {
            // With no video ready, this starts an AdMob rewarded load instead of showing anything.
            adManager.loadRewardedAds();
        }
    }

    public boolean haveExitAd() {
        return adManager != null && adManager.haveExitAd();
    }

    public void showExitDialog() {
        if (adManager != null) adManager.showExitDialog();
    }

    public void showNoAdExitDialog() {
        if (adManager != null) adManager.showNoAdExitDialog();
    }

    public void onResume() {
        if (adManager != null) adManager.onResume();
    }

    public void onPause() {
        if (adManager != null) adManager.onPause();
    }

    public void onDestroy() {
        // quitSafely lets messages already due run and then stops the looper; playlist posts made
        // after that are not run.
        adsThread.quitSafely();
    }

    // -------------------------------------------------------------- internals

    private void showInterstitialInternal(boolean immediate, int mode) {
        // With no loaded ad, nothing is shown; tryAgainLater may restart the chain.
        if (!isInterstitialAvailable()) { tryAgainLater(); return; }

        // firstAd is cleared on any call that gets this far, Timer calls included. Example:
        // showInterstitialTimer then showInterstitial gives useFirst false both times.
        boolean useFirst = immediate && firstAd;
        firstAd = false;

        // Neither branch clears AdLoadedSuccessfully here; that happens in onAdClosed, which also
        // reloads from slot 0.
        if (appLovinManager != null && appLovinManager.haveAppLovinIntestitial()) {
            if (mode == 60)        appLovinManager.showInterstitial60(useFirst);
            else if (mode == 30)   appLovinManager.showInterstitial30(useFirst);
            else                   { appLovinManager.showInterstitial(useFirst); AppLovinAdManager.resetAdsTimer60(); }
            Log.d("AdLoader", "▶ AppLovin");
        } else if (adManager != null) {
            if (mode == 60)        adManager.showOnlyAdmobInterstitial60(useFirst);
            else if (mode == 30)   adManager.showOnlyAdmobInterstitial(useFirst);
            else                   { adManager.showInterstitial(useFirst); AdManager.resetAdsTimer60(); }
            Log.d("AdLoader", "▶ AdMob");
        }
    }

    // ---------------------------------------------------- playlist machinery

    private void buildPlaylist() {
        // The order of adds is the try order: APPLOVIN1, APPLOVIN2, then ADMOB1 to ADMOB6. With no
        // AppLovin manager the list starts at ADMOB1; with neither manager it is empty and
        // advancePlaylist returns at once.
        List<Slot> slots = new ArrayList<>();

        if (appLovinManager != null) {
            slots.add(new Slot(Provider.APPLOVIN1,
                    new Runnable() { @Override public void run() { appLovinManager.loadAppLovinInterstitial(); } }));
            slots.add(new Slot(Provider.APPLOVIN2,
                    new Runnable() { @Override public void run() { appLovinManager.loadAppLovinInterstitial2(); } }));
        }

        if (adManager != null) {
            slots.add(new Slot(Provider.ADMOB1,
                    new Runnable() { @Override public void run() { adManager.loadAdmobNativeInterstitial(activity); } }));
            slots.add(new Slot(Provider.ADMOB2,
                    new Runnable() { @Override public void run() { adManager.loadAdmobNativeInterstitial2(activity); } }));
            slots.add(new Slot(Provider.ADMOB3,
                    new Runnable() { @Override public void run() { adManager.loadAdmobNativeInterstitial3(activity); } }));
            slots.add(new Slot(Provider.ADMOB4,
                    new Runnable() { @Override public void run() { adManager.loadAdmobNativeInterstitial4(activity); } }));
            slots.add(new Slot(Provider.ADMOB5,
                    new Runnable() { @Override public void run() { adManager.loadAdmobNativeInterstitial5(activity); } }));
            slots.add(new Slot(Provider.ADMOB6,
                    new Runnable() { @Override public void run() { adManager.loadAdmobNativeInterstitial6(activity); } }));
        }

        // Read-only for the loader's lifetime, so indexes stay valid and size() is a stable end
        // marker.
        playlist = Collections.unmodifiableList(slots);
    }

    private void advancePlaylist() {
        // Runs on the background thread, so slot loaders start off the main thread.
        bgHandler.post(
                new Runnable() {
                    @Override public void run() {
                        // Stops once an ad is loaded or every slot has been tried.
                        if (AdLoadedSuccessfully.get() || playlistIndex >= playlist.size()) return;

                        long now = System.currentTimeMillis();
                        // Example: a failure arriving 200 ms after the last attempt is retried 600
                        // ms later, when 800 ms have passed, which is more than 500.
                        if (now - lastAttempt < SLOT_THROTTLE) {
                            bgHandler.postDelayed(
                                    new Runnable() { @Override public void run() { advancePlaylist(); } }, 600);
                            return;
                        }
                        // Recorded before the load starts; tryAgainLater's 30 s check also
                        // measures from this.
                        lastAttempt = now;

                        Slot next = playlist.get(playlistIndex);
                        Log.d("AdLoader", "Loading slot " + next.provider);
                        // The result comes back through onAdLoaded or onAdFailedToLoad; no further
                        // slot starts until one of them is called.
                        next.loader.run();
                    }
                });
    }

    // -------------------------------------------------------- AdLoaderListener

    @Override public void onAdLoaded(String providerType, String resolvedId) {
        // The walk halts here, and playlistIndex stays on the slot that succeeded.
        AdLoadedSuccessfully.set(true);
        Log.d("AdLoader", "SUCCESS " + providerType + " #" + resolvedId);
    }

    @Override public void onAdFailedToLoad(String providerType, String resolvedId) {
        Log.w("AdLoader", "FAIL    " + providerType + " #" + resolvedId);
        // Moves to the next slot. Past the last one, advancePlaylist does nothing until
        // connectivityFlag, onAdClosed or tryAgainLater sets the index back to 0.
        playlistIndex++;
        AdLoadedSuccessfully.set(false);
        advancePlaylist();
    }

    @Override public void onAdClosed() {
        // After a close, the flags are cleared and loading restarts from slot 0, so the next show
        // has an ad ready.
        resetFlags();
        playlistIndex = 0;
        AdLoadedSuccessfully.set(false);
        advancePlaylist();
    }

    // ---------------------------------------------------------------- helpers

    private void tryAgainLater() {
        // Example: with the last attempt at t=10 s, a show request at t=25 s changes nothing,
        // while one at t=45 s restarts from slot 0.
        if (System.currentTimeMillis() - lastAttempt > INTERSTITIAL_TIMEOUT) {
            Log.i("AdLoader", "Interstitial missing → restart loading chain");
            resetFlags();
            playlistIndex = 0;
            AdLoadedSuccessfully.set(false);
            advancePlaylist();
        }
    }

    private void resetFlags() {
        AdLoadedSuccessfully.set(false);
        AppLovinMaxInterstitial1.set(false);
        AppLovinMaxInterstitial2.set(false);
        AdMobNativeInterstitial1.set(false);
        AdMobNativeInterstitial2.set(false);
        AdMobNativeInterstitial3.set(false);
        AdMobNativeInterstitial4.set(false);
        AdMobNativeInterstitial5.set(false);
        AdMobNativeInterstitial6.set(false);
        // The next immediate show will use the first-ad variant again.
        firstAd = true;
        Log.d("AdLoader", "All ad-flags reset");
    }

    // ------------------------------------------------------------- native list

    public List<NativeAd> getNativeAdsForList() {
        // Returns an empty list when no AdMob manager exists.
        return adManager != null ? adManager.getNativeAdsList()
                : Collections.emptyList();
    }

    public List<NativeAd> getNativeAdsLanguage() {
        return adManager != null ? adManager.getNativeAdsLanguage()
                : Collections.emptyList();
    }

    public List<MaxNativeAd> getAppLovinMaxNativeAdsForList() {
        // Returns an empty list when no AppLovin manager exists.
        return appLovinManager != null ? appLovinManager.getNativeAdsList() : Collections.emptyList();
    }
}

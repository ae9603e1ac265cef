/*
 * Manages AppLovin MAX ads for one activity through a single shared instance. It loads two
 * interstitial units, two rewarded units, two native banner units and a native list unit, then
 * shows them on request, trying the first unit of each pair before the second. createAppLovinAds
 * must run first: it stores the activity, configures GameAnalytics, creates the ad objects and
 * starts native loading. Interstitial loading starts separately through loadInterstitialOnStart.
 * This one object is the listener for every full-screen and banner ad, so the SDK callbacks tell
 * formats apart through loading and showing flags that the load and show methods set beforehand.
 * Interstitials are throttled by three independent time gates, revenue goes to Singular, and show
 * attempts and failures go to GameAnalytics and Singular.
 */
package com.belnoro.ads.applovinmax;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdkUtils;
import com.gameanalytics.sdk.GAAdAction;
import com.gameanalytics.sdk.GAAdError;
import com.gameanalytics.sdk.GAAdType;
import com.gameanalytics.sdk.GameAnalytics;
import com.belnoro.App;
import com.belnoro.R;
import com.belnoro.ads.AdLoader;
import com.belnoro.ads.AdLoaderListener;
import com.belnoro.ads.AdManager;
import com.singular.sdk.Singular;
import com.singular.sdk.SingularAdData;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Every MAX full-screen and banner ad registers this same instance as its listener and revenue
 * listener, so all their callbacks arrive in one set of methods and must be routed by the boolean
 * state fields below.
 */
public class AppLovinAdManager implements
        MaxAdListener, MaxAdViewAdListener, MaxRewardedAdListener, MaxAdRevenueListener {

    /**
     * Created lazily by getInstance and never replaced, so all callers share the ad objects and
     * flags held here.
     */
    private static AppLovinAdManager singleton;
    /**
     * Observed in refresh. After the first delivered value, each true value posted here reloads
     * the native banner and list ads.
     */
    public static MutableLiveData<Boolean> connectionFlag = new MutableLiveData<>();

    private boolean appLovinBanner1;
    private boolean appLovinRewarded1;
    private boolean appLovinInt1;
    private boolean appLovinRewarded2;
    private boolean appLovinNativeBanner1;
    /**
     * Wall-clock time in milliseconds when the matching gate last opened. Zero means the gate has
     * not been armed yet, and the first timer call only arms it. lasttime is also reset when an
     * interstitial closes.
     */
    public static long lasttime = 0;
    public static long lasttime30 = 0;
    public static long lasttime60 = 0;
    /**
     * Minimum gap in milliseconds that each gate requires. All three gates use 30000, which is 30
     * seconds.
     */
    private static long timeout = 30000;
    private static long timeout30 = 30000;
    private static long timeout60 = 30000;
    /**
     * Incremented each time the matching gate opens, whether or not an ad is actually displayed
     * afterwards.
     */
    private static int adsCount = 0;   //current count of ads shown
    private static int adsCount30 = 0;   //current count of ads shown
    private static int adsCount60 = 0;   //current count of ads shown

    private MaxAppOpenAd appOpenAd;
    /**
     * The loaded flag is cleared on failure and decides whether the retry runnable in
     * onAdLoadFailed reloads this slot. The loading flag must be set before loadAd so that
     * onAdLoaded claims the result for this slot.
     */
    boolean isAppLovinIntLoaded;
    boolean isInterstitialLoading;
    private MaxInterstitialAd interstitialAd;
    private MaxInterstitialAd interstitialAd2;
    boolean isAppOpenLoading = false;
    boolean isAppOpenLoaded = false;

    private ImageView close_banner;
    /**
     * Set right after showAd and read by onAdDisplayed, onAdHidden and onAdDisplayFailed to learn
     * which format a shared callback belongs to. Each is cleared when its ad hides or fails to
     * display.
     */
    private boolean appOpenShowed = false;
    private boolean rewardedShowed = false;
    private boolean rewardedShowed2 = false;
    private boolean intShowed = false;
    private boolean intShowed2 = false;
    private boolean bannerShowed = false;
    boolean isAppLovinIntLoaded2;
    private boolean appLovinNativeInt1 = false;
    boolean isInterstitialLoading2 = false;
    private FrameLayout native_bottom_banner;
    boolean isNativeIntLoaded = false;
    private boolean isBannerLoading = false;
    private boolean isAppLovinBannerLoaded = false;
    boolean isNativeBannerLoaded;
    private boolean appLovinNativeBanner2 = false;
    boolean isNativeBannerLoaded2 = false;
    private boolean isNativeListLoaded = false;
    private boolean isRewardedLoading2 = false;
    boolean isNativeRewardedLoaded = false;
    private FrameLayout native_applovin_rewarded_interstitial;
    private FrameLayout native_applovin_on_resume;
    private FrameLayout native_applovin_fullscreen_interstitial;
    private FrameLayout native_applovin_exit_panel;
    boolean analyticsSent = false;
    Dialog noExitAdDialog = null;

    /**
     * Last MAX error code from a failed load of each interstitial unit, stored by
     * HandleInterstitialFailedToLoad. If nothing was recorded it stays 0, which getLatestAdError
     * maps to Unknown.
     */
    int latestInterstitialError;
    int latestInterstitialError2;

    /**
     * Filled by the native list loader. This class only appends to it, one ad per successful load.
     */
    private List<MaxNativeAd> nativeAdsList = new ArrayList<>();


    private Activity mActivity;
    private AppLovinMaxInterface iAppLovinAds;
    private AdLoaderListener adLoaderListener;
    /**
     * Lets the refresh observer ignore the first value LiveData delivers on subscription, so
     * natives already loading from createAppLovinAds are not requested twice.
     */
    boolean firstInit = true;
    /**
     * Backoff counter shared by every full-screen load failure. Any onAdLoaded resets it to 0.
     */
    private int retryAttempt;
    /**
     * Shared by the two native banner loaders and the list loader, and only ever incremented, so
     * their failures together use up one budget of retries.
     */
    private int retryAttemptNative = 0;

    private MaxAdView adView;
    private MaxRewardedAd rewardedAd2;
    private MaxRewardedAd rewardedAd;
    private ConstraintLayout bannerView;
    private boolean isExitAdLoaded;
    private boolean isRewardedLoading;
    private boolean appLovinNativeRewarded1;
    private View exitPanelView;
    private MaxAd nativeAd;
    private MaxAd nativeAd2;
    private MaxNativeAdLoader nativeAdLoaderBanner;
    private MaxNativeAdLoader nativeAdLoaderBanner2;
    private MaxNativeAdLoader nativeAdLoaderList;
    private MaxNativeAdLoader nativeAdLoaderRewarded;
    private MaxAd nativeAdRewarded;
    private MaxNativeAdView nativeAdViewBanner;
    private MaxNativeAdView nativeAdViewBanner2;
    private MaxNativeAdView nativeAdViewInt;
    private MaxNativeAdView nativeAdViewList;
    private MaxNativeAdView nativeExitPanelLoaded;
    MaxNativeAdView nativeRewardedLoaded;
    View onNativeRewarded;

    /**
     * Lazily creates the shared instance on first use. Callers must still call createAppLovinAds
     * before using any ad method.
     */
    public static AppLovinAdManager getInstance() {
        if (singleton == null)
            singleton = new AppLovinAdManager();

        return singleton;
    }

    /**
     * Unlike the four-argument overload, this creates no rewarded ads and sets neither
     * adLoaderListener nor close_banner. Those fields keep whatever values they held before the
     * call.
     */
    public void createAppLovinAds (Activity activity, AppLovinMaxInterface appLovinMaxInterface, String gameAnaliticsBuild){
        mActivity = activity;
        iAppLovinAds = appLovinMaxInterface;

        //configuring gameAnalytics
        GameAnalytics.setEnabledInfoLog(true);
        // The build is configured before initialize, because GameAnalytics applies configuration
        // only when it is set ahead of initialization.
        GameAnalytics.configureBuild(gameAnaliticsBuild);
        GameAnalytics.initialize(mActivity, "YOUR_GAMEANALYTICS_GAME_KEY", "YOUR_GAMEANALYTICS_SECRET_KEY");

        // findViewById needs the activity's content view to be set already; otherwise this
        // container is null and every banner show falls into its catch block.
        native_bottom_banner = mActivity.findViewById(R.id.native_bottom_banner);

        //creating interstitial ads
        interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID_1", mActivity );
        // Both interstitials are only created here. Loading begins later, when
        // loadInterstitialOnStart is called.
        interstitialAd2 = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID_2", mActivity );

        // loadAllAds runs before refresh subscribes. The firstInit check in the observer keeps the
        // initial LiveData value from starting a second native load.
        loadAllAds();
        refresh();
    }

    public void createAppLovinAds(Activity activity, AppLovinMaxInterface appLovinMaxInterface, AdLoaderListener loaderListener, String gameAnaliticsBuild) {
        mActivity = activity;
        iAppLovinAds = appLovinMaxInterface;
        adLoaderListener = loaderListener;

        //configuring gameAnalytics
        GameAnalytics.setEnabledInfoLog(true);
        GameAnalytics.configureBuild(gameAnaliticsBuild);
        GameAnalytics.initialize(mActivity, "YOUR_GAMEANALYTICS_GAME_KEY", "YOUR_GAMEANALYTICS_SECRET_KEY");

        native_bottom_banner = mActivity.findViewById(R.id.native_bottom_banner);

        interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID_1", mActivity );
        interstitialAd2 = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID_2", mActivity );

        // getInstance returns the SDK's rewarded object for each unit id. Loading both right away
        // means the rewarded units start loading with creation, unlike the interstitials.
        rewardedAd = MaxRewardedAd.getInstance( "YOUR_REWARDED_AD_UNIT_ID_1", mActivity );
        rewardedAd2 = MaxRewardedAd.getInstance( "YOUR_REWARDED_AD_UNIT_ID_2", mActivity );
        loadAppLovinRewarded();
        loadAppLovinRewarded2();

        close_banner = mActivity.findViewById(R.id.close_banner);
        // The close button opens the premium dialog through the interface rather than hiding the
        // banner itself.
        close_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appLovinMaxInterface.premiumDialog();
            }
        });

        loadAllAds();
        refresh();
    }

    /**
     * Posts three separate native loads, each 30 ms ahead, onto the calling thread's Looper, since
     * a no-argument Handler binds to the current thread. Each post skips its unit when isValidId
     * rejects the id. This is also the reload path that the connection observer uses.
     */
    private void loadAllAds() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (isValidId("YOUR_NATIVE_BANNER_AD_UNIT_ID_1")) {
                    loadAppLovinNativeBanner();
                }
            }
        }, 30);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isValidId("YOUR_NATIVE_BANNER_AD_UNIT_ID_2")) {
                    loadAppLovinNativeBanner2();
                }
            }
        }, 30);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isValidId("YOUR_NATIVE_LIST_AD_UNIT_ID")) {
                    loadAppLovinNativeList();
                }
            }
        }, 30);
    }

    /**
     * Starts the two interstitial loads 70 ms and 190 ms from now on the calling thread's Looper,
     * so they begin at different times. Each load sets its own loading flag, and onAdLoaded also
     * matches by unit id.
     */
    public void loadInterstitialOnStart() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isValidId("YOUR_INTERSTITIAL_AD_UNIT_ID_1")) {
                    loadAppLovinInterstitial();
                }
            }
        }, 70);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isValidId("YOUR_INTERSTITIAL_AD_UNIT_ID_2")) {
                    loadAppLovinInterstitial2();
                }
            }
        }, 190);
    }

    /**
     * The observer is bound to the activity's lifecycle, so mActivity must be a LifecycleOwner or
     * the cast throws. Values are delivered only while the activity is at least started.
     */
    private void refresh() {
        connectionFlag.observe((LifecycleOwner) mActivity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Example: if the flag is already true when observing starts, the first call only
                // clears firstInit. A later sequence of false and then true reloads the natives
                // once, on the true.
                if(aBoolean && !firstInit){ //reloading ads only when there is a connection
                    loadAllAds();
                    Log.e("Internet_Check", "Connection onChanged: "+ aBoolean);
                }
                firstInit = false;
            }
        });
    }

    // Sets up AppLovin app open
    private void loadAppLovinAppOpen() {
        appOpenAd = new MaxAppOpenAd( "xxx", mActivity );
        appOpenAd.setListener( this );
        appOpenAd.setRevenueListener(this);

        // The loading flag is raised before loadAd so that onAdLoaded, which is shared with every
        // other format, marks the app open as loaded.
        isAppOpenLoading = true;

        appOpenAd.loadAd();
    }

    //Shows AppLovin appOpen
    private boolean showAppLovinAppOpen () {
        // Returns true whenever a load has completed, even if isReady is false and nothing is
        // shown, so the result only tells whether an app open ever loaded.
        if (!isAppOpenLoaded)
            return false;

        if ( appOpenAd.isReady() ) {
            appOpenAd.showAd();
            // Makes onAdHidden request the next app open as soon as this one is dismissed.
            appOpenShowed = true;
        }
        return true;
    }

    /**
     * Reads appOpenAd directly, so loadAppLovinAppOpen must have created it before this is called.
     */
    public boolean haveAppLovinAppOpen () {
        if ( appOpenAd.isReady() ) {
            return true;
        } else {
            return false;
        }
    }

    public void showAppOpen() {
        showAppLovinAppOpen();
    }

    //Starts loading AppLovin interstitial
    public void loadAppLovinInterstitial(){
        // The interstitial objects exist only after createAppLovinAds. Calling this earlier does
        // nothing.
        if (interstitialAd != null) {
            interstitialAd.setListener(this);
            interstitialAd.setRevenueListener(this);
            // Set before loadAd so the shared onAdLoaded and onAdLoadFailed callbacks attribute
            // the result to slot 1.
            isInterstitialLoading = true;
            interstitialAd.loadAd();
        }
    }

    /**
     * Reports false without side effects when the SDK has nothing ready. Otherwise intShowed
     * routes the following display and hide callbacks to slot 1.
     */
    private boolean showAppLovinInt() {
        if ( !interstitialAd.isReady() ) return false;

        interstitialAd.showAd();
        intShowed = true;

        return true;
    }

    //2. interstitial:
    public void loadAppLovinInterstitial2(){
        if (interstitialAd2 != null) {
            interstitialAd2.setListener(this);
            interstitialAd2.setRevenueListener(this);
            isInterstitialLoading2 = true;
            interstitialAd2.loadAd();
        }
    }

    private boolean showAppLovinInt2() {
        if ( !interstitialAd2.isReady() ) return false;

        interstitialAd2.showAd();
        intShowed2 = true;

        return true;
    }

    /**
     * True if either unit is ready. If the ads were not created yet, the resulting exception is
     * caught and the answer is false.
     */
    public boolean haveAppLovinIntestitial() {
        try {
            if (interstitialAd.isReady() || interstitialAd2.isReady())
                return true;

        } catch (Throwable ignored) {

        }

        return false;
    }

    /**
     * Asks the SDK directly instead of isAppLovinIntLoaded, which stays true after a shown ad
     * until the next load result.
     */
    public boolean isAppLovinInterstitialLoaded1() {
        return interstitialAd != null && interstitialAd.isReady();
    }

    public boolean isAppLovinInterstitialLoaded2() {
        return interstitialAd2 != null && interstitialAd2.isReady();
    }

    /**
     * Passing true skips the time gate. Otherwise adsTimer must allow it, and it also updates
     * lasttime. The attempt counter and the analytics event are recorded before anyone knows
     * whether an ad is ready. For example, with the counter at 2 the event carries
     * ShowPerSession:3.
     */
    public void showInterstitial(boolean flag) {
        if (!flag) {
            //unless forced, the ad is shown only when the timer allows it
            if(!adsTimer())
                return;
        }

        AdManager.pokusaj_prikaza++;
        Log.e("prikazeReklame", "Broj pokusaja: "+ AdManager.pokusaj_prikaza);
        Map<String,String> eventParams = new HashMap<String,String>();
        eventParams.put( "NumberOfAttempts", "ShowPerSession:" + AdManager.pokusaj_prikaza );
        sendAnalyticsEvent("InterstitialShowAttempt", eventParams);

        // The show itself runs on the UI thread, so this method can be called from any thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showInterstitialWithPercentage();
            }
        });
    }


    /**
     * Same flow as showInterstitial, but gated by adsTimer30 and lasttime30. Closing an
     * interstitial resets only lasttime, so closing does not restart this gate.
     */
    public void showInterstitial30(boolean flag) {
        if (!flag) {
            //unless forced, the ad is shown only when the timer allows it
            if(!adsTimer30())
                return;
        }

        AdManager.pokusaj_prikaza++;
        Log.e("prikazeReklame", "Broj pokusaja: "+ AdManager.pokusaj_prikaza);
        Map<String,String> eventParams = new HashMap<String,String>();
        eventParams.put( "NumberOfAttempts", "ShowPerSession:" + AdManager.pokusaj_prikaza );
        sendAnalyticsEvent("InterstitialShowAttempt", eventParams);

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showInterstitialWithPercentage();
            }
        });
    }

    /**
     * Same flow again, gated by adsTimer60. resetAdsTimer60 can restart this gate from outside.
     */
    public void showInterstitial60(boolean flag) {
        if (!flag) {
            //unless forced, the ad is shown only when the timer allows it
            if(!adsTimer60())
                return;
        }

        AdManager.pokusaj_prikaza++;
        Log.e("prikazeReklame", "Broj pokusaja: "+ AdManager.pokusaj_prikaza);
        Map<String,String> eventParams = new HashMap<String,String>();
        eventParams.put( "NumberOfAttempts", "ShowPerSession:" + AdManager.pokusaj_prikaza );
        sendAnalyticsEvent("InterstitialShowAttempt", eventParams);

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showInterstitialWithPercentage();
            }
        });
    }


    /**
     * Tries slot 1, then slot 2, and reports a failed show for each slot it passes over. Example:
     * if neither is ready, SendAdInfo(1) sends its report and raises analyticsSent, so
     * SendAdInfo(2) within the next 3.5 seconds sends nothing and only slot 1's error is reported.
     */
    private void showInterstitialWithPercentage () {

        if(showAppLovinInt()){
            Loge("int 1 show");
        } else {
            SendAdInfo(1);
            if(showAppLovinInt2()){
                Loge("int 2 show");
            } else {
                SendAdInfo(2);
            }
        }
    }

    //Starts loading AppLovin banner
    private void loadAppLovinBanner() {
        // Any exception while creating or loading the view is swallowed. If it happens before the
        // flag is raised, isBannerLoading stays false.
        try {
            adView = new MaxAdView( "xxx", mActivity );
            adView.setListener(this);
            adView.setRevenueListener(this);
            isBannerLoading = true;
            adView.loadAd();
        } catch (Throwable e) {

        }
    }

    /**
     * Adds the loaded banner at full width with a height of 90 dp on tablets and 50 dp otherwise.
     * For example, a phone with density 2.0 gets 100 px. Any failure is logged and gives false.
     */
    public boolean showAppLovinBanner() {
        try {
            if (!isAppLovinBannerLoaded) {
                return false;
            }

            boolean isTablet = AppLovinSdkUtils.isTablet(mActivity);
            int height = AppLovinSdkUtils.dpToPx(mActivity, isTablet ? 90 : 50);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);

            adView.setLayoutParams(params);
            // Set before the view is attached so that onAdHidden and onAdDisplayFailed reload this
            // banner.
            bannerShowed = true;
            adView.setBackgroundColor(Color.BLACK);

            bannerView.addView(adView);
            return true;
        } catch (Throwable ignored) {
            Loge("throwable AppLovinBanner");
        }
        return false;
    }

    /**
     * Each call builds a fresh view from the native banner layout and a fresh loader, and asks the
     * loader to render into that view. Until showNativeBanner runs again, the bottom container
     * keeps showing whichever view it was given last.
     */
    private void loadAppLovinNativeBanner() {
        try {
            MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.applovin_native_banner)
                    .setTitleTextViewId(R.id.title_text_view)
                    .setBodyTextViewId(R.id.body_text_view)
                    .setIconImageViewId(R.id.icon_image_view)
                    .setCallToActionButtonId(R.id.cta_button)
                    .setOptionsContentViewGroupId(R.id.options_view)
                    .build();

            nativeAdViewBanner = new MaxNativeAdView(binder, mActivity);
            nativeAdLoaderBanner = new MaxNativeAdLoader( "YOUR_NATIVE_BANNER_AD_UNIT_ID_1", mActivity );
            nativeAdLoaderBanner.loadAd( nativeAdViewBanner );
            nativeAdLoaderBanner.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdLoaded(@Nullable final MaxNativeAdView maxNativeAdView, final MaxAd ad) {
                    Loge( "onNativeAdLoaded: Native Banner" );
                    // These flags are only ever set to true, so after the first success
                    // showNativeBanner and haveAppLovinBanner keep treating unit 1 as available.
                    isNativeBannerLoaded = true;
                    appLovinNativeBanner1 = true;

                    // releasing the previously loaded ad
                    if ( nativeAd != null ) {
                        nativeAdLoaderBanner.destroy( nativeAd );
                    }

                    nativeAd = ad;

                    MaxNativeAd maxNativeAd = ad.getNativeAd();
                    // Without a MaxNativeAd object the icon is hidden and none of the text fields
                    // are filled.
                    if (ad.getNativeAd() == null) {
                        nativeAdViewBanner.getIconImageView().setVisibility(View.GONE);
                    }
                    if (maxNativeAd != null) {
                        try {
                            if (maxNativeAd.getIcon() != null) {
                                // Picasso fetches the icon in the background and sets it on the
                                // image view when it arrives.
                                Picasso.get().load(maxNativeAd.getIcon().getUri()).into(nativeAdViewBanner.getIconImageView());
                            }

                            if (nativeAdViewBanner != null) {
                                nativeAdViewBanner.getTitleTextView().setText(maxNativeAd.getTitle());
                                nativeAdViewBanner.getBodyTextView().setText(maxNativeAd.getBody());
                                nativeAdViewBanner.getOptionsContentViewGroup().addView(maxNativeAd.getOptionsView());
                            }
                        } catch (Throwable ignored) {
                            Loge("thr Native Banner");
                        }

                    }

                }

                @Override
                public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                    // Retries 60 seconds later while the shared counter is below 4. Example:
                    // banner 1 fails twice and the list fails once, so the count is 3. The next
                    // failure from any of the three loaders makes it 4, and none of them retries
                    // again.
                    retryAttemptNative ++;
                    Loge("onNativeAdLoadFailed: Native Banner" + retryAttemptNative);

                    if (retryAttemptNative < 4) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadAppLovinNativeBanner();
                            }
                        }, 60000);
                    }
                }

                @Override
                public void onNativeAdClicked(final MaxAd ad) {
                    // Optional click callback
                }

                @Override
                public void onNativeAdExpired( final MaxAd ad) {
                }
            } );

        } catch (Throwable ignored) {
            Loge("throwable Native Banner");

        }
    }
    /**
     * Same as the first native banner but for unit 2, with its own view, loader and ad fields and
     * the same layout. It shares retryAttemptNative with the other native loaders.
     */
    private void loadAppLovinNativeBanner2() {
        try {
            MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.applovin_native_banner)
                    .setTitleTextViewId(R.id.title_text_view)
                    .setBodyTextViewId(R.id.body_text_view)
                    .setIconImageViewId(R.id.icon_image_view)
                    .setCallToActionButtonId(R.id.cta_button)
                    .setOptionsContentViewGroupId(R.id.options_view)
                    .build();

            nativeAdViewBanner2 = new MaxNativeAdView(binder, mActivity);
            nativeAdLoaderBanner2 = new MaxNativeAdLoader("YOUR_NATIVE_BANNER_AD_UNIT_ID_2", mActivity );
            nativeAdLoaderBanner2.loadAd( nativeAdViewBanner2 );
            nativeAdLoaderBanner2.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdLoaded(@Nullable final MaxNativeAdView maxNativeAdView, final MaxAd ad) {
                    Loge( "onNativeAdLoaded: Native Banner 2" );
                    isNativeBannerLoaded2 = true;
                    appLovinNativeBanner2 = true;
                    // releasing the previously loaded ad
                    if ( nativeAd2 != null ) {
                        nativeAdLoaderBanner2.destroy( nativeAd2 );
                    }

                    nativeAd2 = ad;

                    MaxNativeAd maxNativeAd2 = ad.getNativeAd();
                    if (ad.getNativeAd() == null) {
                        nativeAdViewBanner2.getIconImageView().setVisibility(View.GONE);
                    }
                    if (maxNativeAd2 != null) {
                        try {
                            if (maxNativeAd2.getIcon() != null) {
                                Picasso.get().load(maxNativeAd2.getIcon().getUri()).into(nativeAdViewBanner2.getIconImageView());
                            }

                            if (nativeAdViewBanner2 != null) {
                                nativeAdViewBanner2.getTitleTextView().setText(maxNativeAd2.getTitle());
                                nativeAdViewBanner2.getBodyTextView().setText(maxNativeAd2.getBody());
                                nativeAdViewBanner2.getOptionsContentViewGroup().addView(maxNativeAd2.getOptionsView());
                            }
                        } catch (Throwable ignored) {
                            Loge("thr Native Banner 2");
                        }

                    }

                }

                @Override
                public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                    retryAttemptNative ++;
                    Loge("onNativeAdLoadFailed: Native Banner 2" + retryAttemptNative);
                    if (retryAttemptNative < 4) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadAppLovinNativeBanner2();
                            }
                        }, 60000);
                    }
                }

                @Override
                public void onNativeAdClicked(final MaxAd ad) {
                    // Optional click callback
                }

                @Override
                public void onNativeAdExpired( final MaxAd ad) {
                }
            } );

        } catch (Throwable ignored) {
            Loge("throwable Native Banner 2");

        }
    }
    /**
     * Clears the bottom container and hides the close button on the UI thread. The loaded flags
     * and views are kept, so showBanner can put the banner back later.
     */
    public void hideBanner() {
        try {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    native_bottom_banner.removeAllViews();
                    close_banner.setVisibility(View.GONE);
                }
            });
        } catch (Throwable ignored) {
            Loge("throwable HideBanner");
        }
    }

    /**
     * Changes views directly, so it must run on the UI thread. Calling removeAllViews first means
     * the view is never added to a parent it already has, and the container holds one banner at a
     * time.
     */
    public boolean showNativeBanner() {
        try {
            if (!isNativeBannerLoaded) {
                return false;
            }

            native_bottom_banner.setVisibility(View.VISIBLE);
            close_banner.setVisibility(View.VISIBLE);
            native_bottom_banner.removeAllViews();
            native_bottom_banner.addView(nativeAdViewBanner);
            return true;
        } catch (Throwable ignored) {
            Loge("throwable Error Showing Native Banner");
            return false;
        }
    }

    public boolean showNativeBanner2() {
        try {
            if (!isNativeBannerLoaded2) {
                return false;
            }

            native_bottom_banner.setVisibility(View.VISIBLE);
            close_banner.setVisibility(View.VISIBLE);
            native_bottom_banner.removeAllViews();
            native_bottom_banner.addView(nativeAdViewBanner2);
            return true;
        } catch (Throwable ignored) {
            Loge("throwable Error Showing Native Banner 2");
            return false;
        }
    }

    /**
     * Prefers native banner 1 and falls back to banner 2. When neither has loaded, the container
     * is left as it is and the caller is not told.
     */
    public void showBanner() {

        if (showNativeBanner()) {
            Loge("native banner 1");
            return;
        } else if (showNativeBanner2()) {
            Loge("native banner 2");
        }

    }

    /**
     * No view is passed to loadAd, so only ad data is collected. Each success appends one ad to
     * nativeAdsList, and further loads come from retries or from connection reloads through
     * loadAllAds.
     */
    private void loadAppLovinNativeList() {
        try {
            nativeAdLoaderList = new MaxNativeAdLoader( "YOUR_NATIVE_LIST_AD_UNIT_ID", mActivity );
            nativeAdLoaderList.setNativeAdListener( new MaxNativeAdListener()
            {
                @Override
                public void onNativeAdLoaded(@Nullable final MaxNativeAdView maxNativeAdView, final MaxAd ad)
                {
                    isNativeListLoaded = true;
                    // Entries are not deduplicated. Every reload that succeeds adds another ad.
                    nativeAdsList.add(ad.getNativeAd());
                    Loge( "onNativeAdLoaded: Native List 1" );
                }

                @Override
                public void onNativeAdLoadFailed(final String adUnitId, final MaxError error)
                {
                    retryAttemptNative ++;
                    // A failure hides the ads already collected, because getNativeAdsList returns
                    // an empty list until a later success sets the flag again.
                    isNativeListLoaded = false;
                    Loge("onNativeAdLoadFailed: Native List 1" + retryAttemptNative);

                    if (retryAttemptNative < 4) {

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadAppLovinNativeList();
                            }
                        }, 60000);
                    }
                }

                @Override
                public void onNativeAdClicked(final MaxAd ad)
                {
                    // Optional click callback
                }

                @Override
                public void onNativeAdExpired( final MaxAd ad)
                {
                }
            } );

            nativeAdLoaderList.loadAd();
        } catch (Throwable ignored) {
            Loge("throwable Native List 1");
        }
    }


    /**
     * Returns the class's own list, so the caller sees later appends. Otherwise it returns a new
     * empty list that is not connected to this class.
     */
    public List<MaxNativeAd> getNativeAdsList() {
        if (isNativeListLoaded) {
            Log.e("appLovinList", "1");
            return nativeAdsList;
        } else {
            Log.e("appLovinList", "empty");
            return new ArrayList<>();
        }
    }

    //Starts loading AppLovin rewarded
    private void loadAppLovinRewarded() {
        if (rewardedAd != null) {
            rewardedAd.setListener(this);
            rewardedAd.setRevenueListener(this);
            isRewardedLoading = true;
            rewardedAd.loadAd();
        }
    }

    private void loadAppLovinRewarded2() {
        if (rewardedAd2 != null) {
            rewardedAd2.setListener(this);
            rewardedAd2.setRevenueListener(this);
            isRewardedLoading2 = true;
            rewardedAd2.loadAd();
        }
    }

    //Shows AppLovin rewarded if it has already loaded
    public boolean showAppLovinRewarded() {
        try{
            if(rewardedAd != null){
                if ( !rewardedAd.isReady() )
                    return false;

                rewardedAd.showAd();
                rewardedShowed = true;

                return true;
            }

        } catch (Throwable ignored) {

        }
        return false;
    }
    public boolean showAppLovinRewarded2() {
        try{
            if(rewardedAd2 != null){
                if ( !rewardedAd2.isReady() )
                    return false;

                rewardedAd2.showAd();
                rewardedShowed2 = true;

                return true;
            }

        } catch (Throwable ignored) {

        }
        return false;
    }
    /**
     * Posts the removal to the UI thread so this can be called from any thread.
     */
    public void closeRewarded() {
        try {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    native_applovin_rewarded_interstitial.removeAllViews();
                }
            });
        } catch (Throwable ignored) {
            Loge("throwable Close Rewarded");
        }
    }

    private MaxNativeAdView nativeAdViewRewarded;
    private MaxNativeAdLoader nativeAdLoaderInt;
    private MaxAd nativeAdInt;
    /**
     * Returns false until isNativeRewardedLoaded is true. It then swaps the rewarded container's
     * content the same way the banner methods do.
     */
    public boolean showAppLovinNativeRewarded() {
        try {
            if (!isNativeRewardedLoaded) {
                return false;
            }

            native_applovin_rewarded_interstitial.removeAllViews();
            native_applovin_rewarded_interstitial.addView(nativeAdViewRewarded);
            return true;
        } catch (Throwable ignored) {
            Loge("throwable Error Showing Native Interstitial");
            return false;
        }
    }

    //if any of AppLovin rewarded have been loaded
    public boolean haveAppLovinVideo () {
        try {
            if ((rewardedAd != null) & (rewardedAd2 != null)) {

                if ( !rewardedAd.isReady() && !rewardedAd2.isReady() ) {
                    Loge("rewardedNotReady");
                    return false;

                } else {
                    Loge("rewardedReady");
                    return true;
                }
            }
        } catch (Throwable ignored) {}


        return false;
    }

    /**
     * Shows unit 1 if it is ready, otherwise unit 2. The reward itself is delivered later through
     * onUserRewarded.
     */
    public void showVideoRewarded() {

        if(showAppLovinRewarded()){
            Loge("rewarded 1");
            return;
        }
        if(showAppLovinRewarded2()){
            Loge("rewarded 2");
        }
    }

    /**
     * The view removal and the reset of the global App flag happen together on the UI thread, so
     * other code never sees the panel closed while the flag still says open.
     */
    public void closeExitPanel() {
        try {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    native_applovin_exit_panel.removeAllViews();
                    App.isAppLovinExitOpened = false;
                }
            });
        } catch (Throwable ignored) {
            Loge("throwable Close Exit Panel");
        }
    }

    /**
     * Requires isExitAdLoaded. App.isAppLovinExitOpened tells the rest of the app that the panel
     * is on screen until closeExitPanel clears it.
     */
    public boolean showAppLovinExitPanel() {
        try {
            if (!isExitAdLoaded) {
                return false;
            }
            native_applovin_exit_panel.removeAllViews();
            native_applovin_exit_panel.addView(nativeAdViewExit);
            App.isAppLovinExitOpened = true;

            return true;
        } catch (Throwable ignored) {
            Loge("throwable Error Showing Exit Panel");
            return false;
        }
    }

    MaxNativeAdView nativeOnResumeLoaded;
    public boolean haveAppLovinExitAd() {
        if (isExitAdLoaded) {
            return true;
        } else {
            return false;
        }
    }

    private MaxNativeAdView nativeAdViewExit;
    private MaxNativeAdLoader nativeAdLoaderExitPanel;
    private MaxAd nativeAdExit;

    private MaxNativeAdLoader nativeAdLoaderOnResume;
    private MaxNativeAdView nativeAdViewOnResume;
    private MaxAd nativeAdOnResume;
    private boolean appLovinOnResume1;
    private boolean appLovinOnResume2 = false;


    /**
     * Posts the removal to the UI thread so it can be called from the click listeners and the
     * catch block alike.
     */
    public void closeOnResume() {
        try {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    native_applovin_on_resume.removeAllViews();
                }
            });
        } catch (Throwable ignored) {
            Loge("throwable Close OnResume");
        }
    }


    /**
     * Shows the on-resume native ad with a 3 second hold. During the hold the progress view is
     * visible, the next icon is hidden and the continue button ignores taps, while the label
     * closes the ad at once. After 3000 ms the button also closes the ad. Any exception closes the
     * overlay and returns false.
     */
    private boolean showNativeOnResume() {
        try {
            if (!appLovinOnResume1) {
                return false;
            }

            native_applovin_on_resume.removeAllViews();
            native_applovin_on_resume.addView(nativeAdViewOnResume);

            View tapToContinueButton = onResumeView.findViewById(R.id.continue_view);
            View next_icon = onResumeView.findViewById(R.id.next_icon);
            View ad_progress = onResumeView.findViewById(R.id.on_resume_progress);
            TextView tap_to_continue_label = onResumeView.findViewById(R.id.tap_to_continue_label);

            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    ad_progress.setVisibility(View.VISIBLE);
                    next_icon.setVisibility(View.INVISIBLE);
                    // An empty listener makes the button clickable, so taps during the hold are
                    // consumed and do nothing.
                    tapToContinueButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });

                    tap_to_continue_label.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            closeOnResume();
                            App.isOnResumeOpened = false;
                        }
                    });
                }
            });

            // the continue button closes the ad only after a short delay
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    next_icon.setVisibility(View.VISIBLE);
                    ad_progress.setVisibility(View.GONE);
                    if (tapToContinueButton != null) {
                        tapToContinueButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                closeOnResume();
                                App.isOnResumeOpened = false;
                            }
                        });
                    }
                }
            }, 3000);

            return true;
        } catch (Throwable ignored) {
            closeOnResume();
            Loge("throwable Error Showing On Resume");
            return false;
        }
    }
    View onResumeView;
    /**
     * Acts only when App.onResumeFlag is set and always clears it, so each time the flag is set
     * there is one show attempt even if no ad is available. App.isOnResumeOpened is set only when
     * showing succeeds.
     */
    public void OnResumeAppLovinMax() {
        try {

            if (App.onResumeFlag) {
                if (showNativeOnResume()) {
                    App.isOnResumeOpened = true;
                }
                App.onResumeFlag = false;
            }
        } catch (Throwable ignored) {

        }
    }

    public boolean haveAppLovinOnResume() {
        if (appLovinOnResume1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Rejects the empty string and three placeholder spellings. The comparison is case-sensitive,
     * so for example "Xxx" passes, and a null id would throw.
     */
    private boolean isValidId(String id) {
        if(id.equals("") || id.equals("x") || id.equals("XXX") || id.equals("xxx")) {
            return false;
        }
        return true;
    }

    /**
     * Forwards each paid impression's revenue, which MAX reports in USD, to Singular under the
     * AppLovin network. Only ads that set this object as revenue listener reach here, so the
     * native loaders do not.
     */
    @Override
    public void onAdRevenuePaid(final MaxAd ad) {
        if ( ad != null )
        {
            SingularAdData adData = new SingularAdData("AppLovin", "USD", ad.getRevenue());
            Singular.adRevenue(adData);
            Log.e("adRevenueLog", "AppLovinMax: " + adData);
        }
    }

    @Override
    public void onAdLoaded(final MaxAd ad) {
        // Any success restarts the backoff for every unit. Example: after five failures the next
        // delay would be 32 seconds, but a success from any format brings the next failure back to
        // 2 seconds.
        retryAttempt = 0;

        // The loading flags decide which format is marked loaded; interstitials are also matched
        // by ad unit id. Every other flag that is set when this callback arrives is handled, so
        // those loads that overlap are all marked by the first success.
        if (isAppOpenLoading) {
            Loge( "onAdLoaded: AppLovinAppOpen" );
            isAppOpenLoaded = true;
            isAppOpenLoading = false;
        }

        // Matching the unit id matters because both interstitials can load at the same time.
        // Without it, the first ad to arrive would mark both slots as loaded.
        if (isInterstitialLoading && "YOUR_INTERSTITIAL_AD_UNIT_ID_1".equals(ad.getAdUnitId())) {
            Loge( "onAdLoaded: AppLovinInterstitial" );
            isAppLovinIntLoaded = true;
            isInterstitialLoading = false;

            // The result goes to the shared AdLoader flag and then to adLoaderListener, which only
            // the four-argument createAppLovinAds sets, so that overload must have been used
            // before an interstitial loads.
            AdLoader.AppLovinMaxInterstitial1.set(true);
            adLoaderListener.onAdLoaded("AppLovinMax", "1");
        }
        if (isInterstitialLoading2 && "YOUR_INTERSTITIAL_AD_UNIT_ID_2".equals(ad.getAdUnitId())) {
            Loge( "onAdLoaded: AppLovinInterstitial2" );
            isAppLovinIntLoaded2 = true;
            isInterstitialLoading2 = false;

            AdLoader.AppLovinMaxInterstitial2.set(true);
            adLoaderListener.onAdLoaded("AppLovinMax", "2");
        }

        if (isBannerLoading) {
            Loge( "onAdLoaded: AppLovinBanner" );
            isBannerLoading = false;
            isAppLovinBannerLoaded = true;
            appLovinBanner1 = true;
        }

        if (isRewardedLoading ) {
            Loge( "onAdLoaded: AppLovinRewarded" );
            isRewardedLoading = false;
            appLovinRewarded1 = true;
        }
        if (isRewardedLoading2 ) {
            Loge( "onAdLoaded: AppLovinRewarded2" );
            isRewardedLoading2 = false;
            appLovinRewarded2 = true;
        }
    }

    /**
     * Only interstitials are reported here. The analytics parameter names the slot, and the
     * interface is told that an interstitial opened.
     */
    @Override
    public void onAdDisplayed(final MaxAd ad) {
        if (intShowed) {
            Map<String,String> eventParams = new HashMap<String,String>();
            eventParams.put( "Int_Number", "AppLovinMaxInterstitial" );
            sendAnalyticsEvent("InterstitialShowSuccessfully", eventParams);

            iAppLovinAds.nativeInterstitialOpen();

        }
        if (intShowed2) {
            Map<String,String> eventParams = new HashMap<String,String>();
            eventParams.put( "Int_Number", "AppLovinMaxInterstitial2" );
            sendAnalyticsEvent( "InterstitialShowSuccessfully", eventParams );

            iAppLovinAds.nativeInterstitialOpen();
        }
    }



    /**
     * Reloads app open, banner and rewarded ads as they are dismissed. Interstitials are not
     * reloaded in this method; instead the interface and adLoaderListener are told that the ad
     * closed.
     */
    @Override
    public void onAdHidden(final MaxAd ad) {
        if (appOpenShowed) {
            appOpenAd.loadAd();
            appOpenShowed = false;
        }

        if (intShowed) {
            intShowed = false;
            // The 30 second gate now counts from the close. Example: a close at 100000 ms lets
            // adsTimer open only once the clock passes 130000 ms.
            lasttime = System.currentTimeMillis();

            iAppLovinAds.nativeInterstitialClose();

            adLoaderListener.onAdClosed();
        }
        if (intShowed2) {
            intShowed2 = false;
            lasttime = System.currentTimeMillis();

            iAppLovinAds.nativeInterstitialClose();

            adLoaderListener.onAdClosed();
        }

        if (bannerShowed) {
            adView.loadAd();
            bannerShowed = false;
        }
        if (rewardedShowed) {
            if (rewardedAd != null) {
                rewardedAd.loadAd();
                rewardedShowed = false;
            }
        }
        if (rewardedShowed2) {
            if (rewardedAd2 != null) {
                rewardedAd2.loadAd();
                rewardedShowed2 = false;
            }
        }
    }


    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        retryAttempt ++;
        // exponential backoff, capped at 64 seconds
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        // Failures are routed by the loading flags; interstitials are also matched by adUnitId.
        // Every other slot still marked as loading is treated as failed.
        if (isInterstitialLoading && "YOUR_INTERSTITIAL_AD_UNIT_ID_1".equals(adUnitId)) {
            Loge( "onAdLoadFailed: AppLovinInterstitial" );
            isInterstitialLoading = false;
            isAppLovinIntLoaded = false;

            AdLoader.AppLovinMaxInterstitial1.set(false);
            adLoaderListener.onAdFailedToLoad("AppLovinMax", "1");
            // Records the error code so a later failed-show report can give the reason.
            HandleInterstitialFailedToLoad(error, 1);
        }
        if (isInterstitialLoading2 && "YOUR_INTERSTITIAL_AD_UNIT_ID_2".equals(adUnitId)) {
            Loge( "onAdLoadFailed: AppLovinInterstitial2" );
            isInterstitialLoading2 = false;
            isAppLovinIntLoaded2 = false;

            AdLoader.AppLovinMaxInterstitial2.set(false);
            adLoaderListener.onAdFailedToLoad("AppLovinMax", "2");
            HandleInterstitialFailedToLoad(error, 2);
        }

        if (isRewardedLoading ) {
            Loge( "onAdLoadFailed: AppLovinRewarded" );
            isRewardedLoading = false;
            appLovinRewarded1 = false;
        }
        if (isRewardedLoading2 ) {
            Loge( "onAdLoadFailed: AppLovinRewarded2" );
            isRewardedLoading2 = false;
            appLovinRewarded2 = false;
        }
        // Up to six retries are scheduled after each success. The runnable reloads every
        // interstitial and rewarded slot not marked loaded, not just the one that failed. These
        // calls leave the loading flags untouched, so the load callbacks react to their results
        // only for slots whose flag is still set.
        if (retryAttempt < 7) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isAppLovinIntLoaded) {
                        interstitialAd.loadAd();
                        intShowed = false;
                    }
                    if (!isAppLovinIntLoaded2) {
                        interstitialAd2.loadAd();
                        intShowed2 = false;
                    }
                    if (!appLovinRewarded1) {
                        if (rewardedAd != null) {
                            rewardedAd.loadAd();
                            rewardedShowed = false;
                        }
                    }
                    if (!appLovinRewarded2) {
                        if (rewardedAd2 != null) {
                            rewardedAd2.loadAd();
                            rewardedShowed2 = false;
                        }
                    }


                }
            }, delayMillis);
        }
    }

    /**
     * Whichever ad was being shown is reloaded at once and its showing flag cleared. No close is
     * reported, so lasttime is not reset.
     */
    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        if (intShowed) {
            interstitialAd.loadAd();
            intShowed = false;
        }
        if (intShowed2) {
            interstitialAd2.loadAd();
            intShowed2 = false;
        }
        if (bannerShowed) {
            adView.loadAd();
            bannerShowed = false;
        }
        if (rewardedShowed) {
            if (rewardedAd != null) {
                rewardedAd.loadAd();
                rewardedShowed = false;
            }
        }
        if (rewardedShowed2) {
            if (rewardedAd2 != null) {
                rewardedAd2.loadAd();
                rewardedShowed2 = false;
            }
        }
    }



    @Override
    public void onAdClicked(final MaxAd ad) {
    }


    @Override
    public void onAdExpanded(final MaxAd ad) {}


    @Override
    public void onAdCollapsed(final MaxAd ad) {}

    /**
     * Looks only at the native banner flags, which are never cleared, so it stays true after
     * either native banner loads once.
     */
    public boolean haveAppLovinBanner() {
        if (appLovinNativeBanner1 || appLovinNativeBanner2) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Rewards from either rewarded unit go to the same interface call. The reward amount is not
     * checked.
     */
    @Override
    public void onUserRewarded(final MaxAd ad, final MaxReward reward) {
        iAppLovinAds.videoRewarded();
    }

    /**
     * Types other than 1 and 2 are ignored, so no stored code changes.
     */
    public void HandleInterstitialFailedToLoad(MaxError adError, int type) {
        if (type == 1)
            latestInterstitialError = adError.getCode();
        if (type == 2)
            latestInterstitialError2 = adError.getCode();
    }

    /**
     * Sends at most one failed-show report per 3.5 second window, shared by both slots. Example: a
     * call at 0 s reports, a call at 2 s is dropped, and a call at 4 s reports again.
     */
    private void SendAdInfo(int type) {

        if (!analyticsSent) {
            analyticsSent = true;
            if (type == 1) {
                GameAnalytics.addAdEvent(GAAdAction.FailedShow, GAAdType.Interstitial, "applovin", "YOUR_INTERSTITIAL_AD_UNIT_ID_1", getLatestAdError(latestInterstitialError));
                Log.e("inter89889LoadAds", "SendAdInfo AppLovinMax: " + type + " Reason: " + getLatestAdError(latestInterstitialError));
            }
            if (type == 2) {
                GameAnalytics.addAdEvent(GAAdAction.FailedShow, GAAdType.Interstitial, "applovin", "YOUR_INTERSTITIAL_AD_UNIT_ID_2", getLatestAdError(latestInterstitialError2));
                Log.e("inter89889LoadAds", "SendAdInfo AppLovinMax: " + type + " Reason: " + getLatestAdError(latestInterstitialError2));
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    analyticsSent = false;
                }
            }, 3500);

        }
    }

    /**
     * Translates the stored MAX code into a GameAnalytics error. The codes -1000, -1001 and -1009
     * give Offline, -5001 and 204 give NoFill, -5209 gives InternalError, and anything else,
     * including an unset 0, gives Unknown.
     */
    private GAAdError getLatestAdError(int errorCode) {
        GAAdError result;
        switch (errorCode) {
            case -1000:
            case -1001:
                result = GAAdError.Offline;
                break;
            case -1009:
                result = GAAdError.Offline;
                break;
            case -5001:
            case 204:
                result = GAAdError.NoFill;
                break;
            case -5209:
                result = GAAdError.InternalError;
                break;
            default:
                result = GAAdError.Unknown;
                break;
        }
        Log.e("inter89889LoadAds", "result handle: " + result);
        return result;
    }

    /**
     * The first call only arms the gate. Example with the 30000 ms timeout: armed at 1000, a call
     * at 20000 gives false, and a call at 31001 gives true and re-arms the gate at 31001. A call
     * that returns false does not move lasttime.
     */
    public static boolean adsTimer () {
        boolean showAd = false;
        if (lasttime == 0) {
            lasttime = System.currentTimeMillis();
            return false;

        } else {
            if ((System.currentTimeMillis() - lasttime) > timeout) {
                lasttime = System.currentTimeMillis();

                showAd = true;
                adsCount++;
            }
            return showAd;
        }
    }

    /**
     * Same rule as adsTimer, kept separately in lasttime30 and adsCount30, with its own 30000 ms
     * timeout.
     */
    public static boolean adsTimer30 () {
        boolean showAd = false;
        if (lasttime30 == 0) {
            lasttime30 = System.currentTimeMillis();
            return false;

        } else {
            if ((System.currentTimeMillis() - lasttime30) > timeout30) {
                lasttime30 = System.currentTimeMillis();

                showAd = true;
                adsCount30++;
            }
            return showAd;
        }
    }

    /**
     * Same rule as adsTimer, kept separately in lasttime60 and adsCount60.
     */
    public static boolean adsTimer60 () {
        boolean showAd = false;
        if (lasttime60 == 0) {
            lasttime60 = System.currentTimeMillis();
            return false;

        } else {
            if ((System.currentTimeMillis() - lasttime60) > timeout60) {
                lasttime60 = System.currentTimeMillis();

                showAd = true;
                adsCount60++;
            }
            return showAd;
        }
    }

    /**
     * Re-arms the 60 gate from now as if an ad had just been shown. The next gated
     * showInterstitial60 then needs more than 30000 ms to pass, and adsCount60 counts this as a
     * show.
     */
    public static void resetAdsTimer60() {
        lasttime60 = System.currentTimeMillis();
        adsCount60++;
    }

    /**
     * Every internal log line goes under one tag, so the whole ad flow can be filtered together.
     */
    private void Loge(String message){
        Log.e("loadAppLovinAds", message);
    }

    /**
     * Work moves to a background thread through AsyncTask.execute, which reads parameters later,
     * so callers must not change the map after passing it in. GameAnalytics gets one combined
     * string and Singular gets the title plus a JSON object of the same entries. Any failure is
     * logged and dropped.
     */
    public void sendAnalyticsEvent( final String title, final Map<String,String> parameters ) {

        AsyncTask.execute( new Runnable() {
            @Override
            public void run() {
                try {
                    StringBuilder sb = new StringBuilder();

                    for (Map.Entry<String, String> entry : parameters.entrySet()) {
                        String key = entry.getKey();
                        String value = entry.getValue();
                        // Entries are joined with no separator between them, in the map's
                        // iteration order. Example: title InterstitialShowAttempt with
                        // NumberOfAttempts set to ShowPerSession:3 becomes
                        // "InterstitialShowAttempt:NumberOfAttempts:ShowPerSession:3".
                        sb.append(key).append(":").append(value);
                    }

                    String comb = title +":"+ sb.toString();

                    Log.e("eventTest", "comb AppLovinAdManager: "+ comb);
                    // Event with Parameters from a background (!) thread.
                    GameAnalytics.addDesignEvent(comb);

                    JSONObject jsonObject = new JSONObject();
                    for (Map.Entry<String, String> entry : parameters.entrySet()) {
                        jsonObject.put(entry.getKey(), entry.getValue());
                    }
                    Singular.eventJSON(title, jsonObject);

                } catch (Throwable ignored) {
                    Log.e("eventTest", "throwable AppLovinAdManager");

                }
            }
        } );
    }

}

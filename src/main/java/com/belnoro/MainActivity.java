/*
 * Hosts every screen of the app as a fragment in frame_nav and routes navigation, ads, billing,
 * radio and download callbacks through one activity. onCreate restores the saved locale before
 * inflating, starts the database, data, billing, analytics, messaging and reminder setup, wires
 * the footer, drawer, search bar and radio mini-player, then starts ad loading for non-premium
 * users and shows the splash on a fresh start. FragmentReplace and the back-stack helpers do all
 * navigation and keep the footer's selected tab in step through footerTab. Callbacks from the
 * implemented interfaces act on whichever fragment is current in frame_nav. Most ad entry points
 * first check isPremium, which reads the flag that setPremium writes after a purchase.
 */
package com.belnoro;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.belnoro.ads.AdLoader;
import com.belnoro.ads.IAds;
import com.belnoro.ads.NetworkChangeReceiver;
import com.belnoro.ads.applovinmax.AppLovinMaxInterface;
import com.belnoro.databinding.ContentMainBinding;
import com.belnoro.databinding.PremiumDialogBinding;
import com.belnoro.databinding.PremiumDialogSecondBinding;
import com.belnoro.interfaces.IOnBackPressed;
import com.belnoro.interfaces.MainInterface;
import com.belnoro.notification.NotifReceiver;
import com.belnoro.review.RateManager;
import com.belnoro.selling.ISelling;
import com.belnoro.selling.SellingManager;
import com.belnoro.ui.Categories;
import com.belnoro.ui.ChooseLanguage;
import com.belnoro.ui.SplashFragment;
import com.belnoro.ui.animatedcalls.AnimatedCallScreenCategoyDetails;
import com.belnoro.ui.animatedcalls.AnimatedCallScreenDetails_ViewPager;
import com.belnoro.ui.animatedwallpapers.AnimatedWallpaperDetails;
import com.belnoro.ui.animatedwallpapers.async.MyAsync;
import com.belnoro.ui.favorites.Favorites;
import com.belnoro.ui.home.HomeFragment;
import com.belnoro.ui.radio.RadioCategories;
import com.belnoro.ui.radio.RadioCategoryDetails;
import com.belnoro.ui.radio.RadioDetails;
import com.belnoro.ui.radio.service.RadioManager;
import com.belnoro.ui.recorder.Recording;
import com.belnoro.ui.ringtones.RingtoneCategoryDetails;
import com.belnoro.ui.ringtones.RingtoneDetails;
import com.belnoro.ui.search.SearchFragment;
import com.belnoro.ui.wallpapers.WallpaperCategoryDetails;
import com.belnoro.ui.wallpapers.WallpaperDetails;
import com.belnoro.utils.Constant;
import com.belnoro.utils.DBHelper;
import com.belnoro.utils.DataManager;
import com.belnoro.utils.SharedPreferencesUtils;
import com.bumptech.glide.Glide;
import com.gameanalytics.sdk.GameAnalytics;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * The app's only activity. It hosts every screen as a fragment in frame_nav, with the footer, the
 * drawer, the radio mini-player, the search bar and the ad overlays of content_main around it.
 */
public class MainActivity extends AppCompatActivity implements MainInterface, IAds, AppLovinMaxInterface, ISelling,
        MyAsync.MyAsyncInterface {
    /**
     * Log tag for LogAll and the setup errors; ad messages use their own "Ads" tag in LogAd.
     */
    private static final String TAG = "MainActivity";
    /**
     * Preferences file for locale, language choice, first run and premium; the reminder uses a
     * separate "STATE_DATA" file.
     */
    private static final String PREFS = "MainActivityPrefs";
    /**
     * Passed both to GameAnalytics.configureBuild and to the AdLoader constructor.
     */
    private static final String VERSION = "1.0";

    public static boolean showedPlayer = false;
    /**
     * Gives the mini-player's play button its selected look in ShowRadioPlayer and
     * PlayOrPauseMedia; StopMediaPlayer resets it to false.
     */
    public static boolean isPlayingBool = false;
    public static int Notif_ID = 1001;
    public static int Notif_ID_REW = 1002;
    /**
     * Static and shared: onCreate observes it for the activity's lifetime and copies each value
     * into AdLoader.connectivityFlag.
     */
    public static MutableLiveData<Boolean> connectionFlagActivity = new MutableLiveData<>();

    /**
     * Reassigned by RadioManager.with(this) on every onCreate, and handed out through
     * getRadioManager.
     */
    private static RadioManager radioManager;

    /**
     * Bound to the content_main view that activity_main already contains, so it is only usable
     * after setContentView in onCreate.
     */
    public ContentMainBinding binding;
    /**
     * Created in onCreate for every user, premium or not; only the call to startWithLoadingAds is
     * skipped for premium users.
     */
    public AdLoader adLoader;
    private DrawerLayout drawer;
    private RateManager rateManager;
    private NetworkChangeReceiver networkChangeReceiver;
    /**
     * The callback that showAdOverlay holds while its interstitial is on screen;
     * nativeInterstitialClose runs it once and clears it.
     */
    private Runnable onAdOverlayClosed;
    /**
     * One of "full", "yearly" or "monthly", as planOf derives it; the yearly default matches the
     * yearly option that both premium dialogs preselect.
     */
    private String selectedPlan = "yearly";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView so that every resource inflated below uses
        // the saved language; with no saved locale the default empty string makes applyLocale
        // return at once.
        applyLocale(getSharedPreferences(PREFS, MODE_PRIVATE).getString("locale", ""));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        binding = ContentMainBinding.bind(findViewById(R.id.content_main));
        drawer = findViewById(R.id.drawer_layout);
        radioManager = RadioManager.with(this);

        // A failure to create the database is only logged, so the rest of startup still runs.
        try {
            new DBHelper(this).createDataBase();
        } catch (Exception e) {
            Log.e(TAG, "favourites database", e);
        }
        new DataManager(this).loadData();

        rateManager = new RateManager(this);
        // Runs on every onCreate, including recreations after a configuration change.
        rateManager.setSessionCount();
        // The activity is both the context and the ISelling listener, so price and purchase
        // results arrive in setPrices, setSubPrices, itemBuyed, subscribed and the other ISelling
        // methods below.
        SellingManager.getInstance().initSelling(this, this);
        GameAnalytics.setEnabledInfoLog(true);
        GameAnalytics.configureBuild(VERSION);
        GameAnalytics.initialize(this, "", "");
        // FirebaseInitProvider has done this already where the system creates providers.
        FirebaseApp.initializeApp(this);
        // Topic subscription lets this install receive messages sent to "deeplink"; handleIntent
        // reads a "type" extra from whatever intent opens the activity.
        FirebaseMessaging.getInstance().subscribeToTopic("deeplink");
        // Runs on every start; see scheduleReminder for why this does not stack alarms.
        scheduleReminder();

        setUpFooter();
        setUpDrawer();
        setUpSearchBar();
        // Playback stops before the container hides, so closing the mini-player also silences the
        // stream.
        binding.radio.closeRadio.setOnClickListener(v -> {
            StopMediaPlayer();
            HideRadioPlayer();
        });
        // Plays or pauses the stream last stored in Constant.LastTempRadioUrl by ShowRadioPlayer,
        // PlayOrPauseMedia or ReloadMedia.
        binding.radio.playRadio.setOnClickListener(v -> PlayOrPauseMedia(Constant.LastTempRadioUrl));

        networkChangeReceiver = new NetworkChangeReceiver();
        // Paired with the unregisterReceiver call in onDestroy.
        registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        connectionFlagActivity.observe(this, ok -> {
            if (adLoader != null) AdLoader.connectivityFlag.setValue(ok);
        });

        // Built even for premium users, so the ad methods that call adLoader without a null check
        // still have an object to call.
        adLoader = new AdLoader(this, VERSION);
        if (!isPremium()) {
            adLoader.startWithLoadingAds();
        }

        // Only records the link here; it opens later, when FragmentReplace shows HomeFragment and
        // Constant.splashNotif is set.
        handleIntent(getIntent());
        // On recreation the FragmentManager restores the fragment in frame_nav itself, so the
        // splash is only added on a fresh start. hideMainFooter("") always hides, because an empty
        // tab never counts as the footer's own tab.
        if (savedInstanceState == null) {
            hideMainFooter("");
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_nav, SplashFragment.newInstance(), "SplashFragment").commit();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newer intent from now on.
        setIntent(intent);
        handleIntent(intent);
        // The app is already running, so the link is tried at once, still subject to the
        // splashNotif check inside openDeepLink.
        openDeepLink();
    }

    /**
     * The "type" extra of a push notification names the screen to open once the app runs.
     */
    private void handleIntent(Intent intent) {
        // Null intents are skipped.
        if (intent == null) return;
        if (intent.hasExtra("type")) {
            // String.valueOf turns a missing string value into "null", which deepLinkScreen maps
            // to no screen, so such a link is dropped when opened.
            Constant.deep_link = String.valueOf(intent.getStringExtra("type"));
        }
        if (intent.hasExtra("not_id")) {
            // The "not_id" value defaults to 0 when the extra is present but not an int.
            AnalyticsCall1("Notification opened:" + intent.getIntExtra("not_id", 0));
        }
        if (intent.hasExtra("not_tm")) {
            AnalyticsCall1("Notification time:" + intent.getStringExtra("not_tm"));
        }
    }

    /**
     * Opens the screen named by Constant.deep_link, once the splash is gone.
     */
    private void openDeepLink() {
        // Returns while no link is pending or Constant.splashNotif is still false; the link stays
        // stored for a later call.
        if (Constant.deep_link.isEmpty() || !Constant.splashNotif) return;
        String link = Constant.deep_link;
        // Cleared before opening, so each link opens only once; a "home" link reaches
        // FragmentReplace(HomeFragment), which calls openDeepLink again and now returns straight
        // away instead of looping.
        Constant.deep_link = "";
        Class<? extends Fragment> screen = deepLinkScreen(link);
        if (screen != null) {
            // Pushed on the back stack, so back returns to the screen the link was opened from.
            FragmentReplace(screen, null, true, false);
        }
    }

    /**
     * Maps a link name to its screen class; any name not listed gives null, which openDeepLink
     * ignores.
     */
    static Class<? extends Fragment> deepLinkScreen(String link) {
        switch (link) {
            case "home": return HomeFragment.class;
            case "search": return SearchFragment.class;
            case "radio": return RadioCategories.class;
            case "recorder": return Recording.class;
            case "favorites": return Favorites.class;
            case "categories": return Categories.class;
            case "language": return ChooseLanguage.class;
            default: return null;
        }
    }

    /**
     * NotifReceiver posts a daily reminder in the layout chosen once per install ("notifPosition", -1 when unset).
     */
    private void scheduleReminder() {
        // The value -1 means no layout has been chosen yet; nextInt(3) then picks 0, 1 or 2 and
        // stores it for good.
        SharedPreferences prefs = getSharedPreferences("STATE_DATA", MODE_PRIVATE);
        if (prefs.getInt("notifPosition", -1) == -1) {
            prefs.edit().putInt("notifPosition", new Random().nextInt(3)).apply();
        }
        // Same request code and intent on every start, with FLAG_UPDATE_CURRENT, so each call
        // yields the same PendingIntent; FLAG_IMMUTABLE satisfies the mutability flag newer
        // Android versions demand.
        PendingIntent reminder = PendingIntent.getBroadcast(this, 0, new Intent(this, NotifReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) getSystemService(ALARM_SERVICE)).setInexactRepeating(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, reminder);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded only for non-premium users and only once adLoader exists.
        if (adLoader != null && !isPremium()) adLoader.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Same guards as onResume, so the two calls stay paired.
        if (adLoader != null && !isPremium()) adLoader.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws if the receiver is not registered; catching it keeps
            // onDestroy from crashing.
            unregisterReceiver(networkChangeReceiver);
        } catch (Throwable ignored) {
        }
    }

    // ------------------------------------------------------------------ footer, drawer, search

    private void setUpFooter() {
        // Home, radio, recorder and favorites reset navigation through openTab; search only opens
        // the search bar.
        binding.mainFooter.footerNavHome.setOnClickListener(v -> openTab(HomeFragment.class, "home"));
        binding.mainFooter.footerNavSearch.setOnClickListener(v -> onSearchClicked());
        binding.mainFooter.footerNavRadio.setOnClickListener(v -> openTab(RadioCategories.class, "radio"));
        binding.mainFooter.footerNavRecorder.setOnClickListener(v -> openTab(Recording.class, "rec"));
        binding.mainFooter.footerNavFavorites.setOnClickListener(v -> openTab(Favorites.class, "fav"));
    }

    /**
     * Makes the screen the root of a new tab: clearFooterMenu flag set, search bar closed, back
     * stack cleared synchronously before the replace is queued, then the screen replaces frame_nav
     * without a back-stack entry. With the stack empty, back on a tab root falls through to the
     * home and exit rules of onBackPressed.
     */
    private void openTab(Class<? extends Fragment> screen, String tab) {
        Constant.clickFooterMenu = true;
        hideSearchBar();
        ClearBackStackList();
        FragmentReplace(screen, null, false, false);
        showMainFooter(tab);
    }

    /**
     * Selects exactly the matching footer item and deselects the rest; a tab name outside these
     * five, such as "", leaves all of them unselected.
     */
    private void selectTab(String tab) {
        binding.mainFooter.footerHome.setSelected(tab.equals("home"));
        binding.mainFooter.footerSearch.setSelected(tab.equals("search"));
        binding.mainFooter.footerRadio.setSelected(tab.equals("radio"));
        binding.mainFooter.footerRecorder.setSelected(tab.equals("rec"));
        binding.mainFooter.footerFavorites.setSelected(tab.equals("fav"));
    }

    private void setUpDrawer() {
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Every item closes the drawer first; returning true marks the item as handled.
        navigationView.setNavigationItemSelectedListener(item -> {
            int id = item.getItemId();
            closeDrawer();
            if (id == R.id.nav_home) {
                openTab(HomeFragment.class, "home");
            } else if (id == R.id.nav_categories) {
                // Categories and language go on the back stack, unlike the tabs, so back returns
                // to the screen under them.
                FragmentReplace(Categories.class, null, true, false);
            } else if (id == R.id.nav_favorites) {
                openTab(Favorites.class, "fav");
            } else if (id == R.id.nav_language) {
                FragmentReplace(ChooseLanguage.class, null, true, false);
            } else if (id == R.id.nav_premium) {
                premiumDialog();
            } else if (id == R.id.nav_rate) {
                rateManager.showReviewDialog();
            } else if (id == R.id.nav_share) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // The share text is the share_string resource followed by a store page for this
                // package name.
                share.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_string) + "\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(share, getString(R.string.app_name)));
            } else if (id == R.id.nav_privacy) {
                // The privacy page is fetched from the path under Constant.URL_API.
                openUrl(Constant.URL_API + "privacy_policy.php");
            } else if (id == R.id.nav_more_apps) {
                openUrl("market://search?q=pub:" + getString(R.string.app_name));
            }
            return true;
        });
    }

    /**
     * Any failure to start the viewer, such as no app for the scheme, is logged instead of
     * crashing.
     */
    private void openUrl(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Throwable e) {
            Log.e(TAG, "no browser", e);
        }
    }

    private void setUpSearchBar() {
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A blank query is refused; returning false leaves the SearchView to its default
                // handling.
                if (query.trim().isEmpty()) return false;
                // The trimmed query is stored in Constant.search_item before SearchFragment is
                // created.
                Constant.search_item = query.trim();
                hideSearchBar();
                FragmentReplace(SearchFragment.class, null, true, false);
                // The footer marks the search tab, since this screen was not reached through
                // openTab.
                showMainFooter("search");
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing does not search; only submit does.
                return false;
            }
        });
    }

    @Override
    public void onSearchClicked() {
        // Shows and expands the search field and marks the search tab, without changing the screen
        // in frame_nav.
        binding.searchBar.setVisibility(View.VISIBLE);
        binding.searchView.setIconified(false);
        selectTab("search");
    }

    @Override
    public void hideSearchBar() {
        binding.searchBar.setVisibility(View.GONE);
    }

    @Override
    public void lockDrawer() {
        // LOCK_MODE_LOCKED_CLOSED also stops the drawer from opening by swipe.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void unlockDrawer() {
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void openDrawer() {
        drawer.openDrawer(GravityCompat.START);
    }

    @Override
    public void closeDrawer() {
        drawer.closeDrawer(GravityCompat.START);
    }

    /** The tab whose screen just showed the footer ("live" is the radio tab); its own hide keeps it. */
    private String footerTab = "";

    @Override
    public void showMainFooter(String tab) {
        // "live" is shown as the radio tab. An empty tab shows the footer, keeps the current
        // selection and records no owner.
        footerTab = tab.equals("live") ? "radio" : tab;
        binding.footer.setVisibility(View.VISIBLE);
        if (!tab.isEmpty()) selectTab(footerTab);
    }

    @Override
    public void hideMainFooter(String tab) {
        // Only the tab recorded by the last show keeps the footer, and only once, since footerTab
        // is cleared here. Example: showMainFooter("live") then hideMainFooter("radio") keeps it
        // visible; hideMainFooter("live") instead hides it, and so does a second
        // hideMainFooter("radio").
        boolean ownTab = !tab.isEmpty() && tab.equals(footerTab);
        footerTab = "";
        if (!ownTab) binding.footer.setVisibility(View.GONE);
    }

    // ------------------------------------------------------------------ navigation

    @Override
    public void FragmentReplace(Class s, Bundle args, Boolean addToBackStack, Boolean add) {
        // Delegates without hiding the radio mini-player.
        FragmentReplace(s, args, addToBackStack, add, false);
    }

    @Override
    public void FragmentReplace(Class s, Bundle args, Boolean addToBackStack, Boolean add, Boolean resetRadioUI) {
        Fragment fragment;
        try {
            // Class.newInstance needs a public no-argument constructor; if creation fails, the
            // error is logged and no transaction runs.
            fragment = (Fragment) s.newInstance();
        } catch (Exception e) {
            Log.e(TAG, "cannot open " + s, e);
            return;
        }
        // args may be null, leaving the fragment without arguments.
        fragment.setArguments(args);
        if (resetRadioUI) HideRadioPlayer();
        // The simple class name serves both as the fragment tag and as the back-stack name.
        String tag = s.getSimpleName();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // add keeps the previous fragment in frame_nav under the new one; replace removes it.
        if (add) transaction.add(R.id.frame_nav, fragment, tag);
        else transaction.replace(R.id.frame_nav, fragment, tag);
        if (addToBackStack) transaction.addToBackStack(tag);
        // commitAllowingStateLoss does not throw when called after the state is saved, but such a
        // transaction can be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
        // Any arrival at HomeFragment shows the home footer and tries the pending deep link; this
        // is where a link stored during the splash opens, in a transaction committed after this
        // one.
        if (s == HomeFragment.class) {
            showMainFooter("home");
            openDeepLink();
        }
    }

    @Override
    public void openFragment(Fragment fragment, String s) {
        // The tag is used both as the fragment tag and as the back-stack name.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_nav, fragment, s)
                .addToBackStack(s).commitAllowingStateLoss();
    }

    @Override
    public void addFragment(Fragment fragment, String s) {
        getSupportFragmentManager().beginTransaction().add(R.id.frame_nav, fragment, s)
                .addToBackStack(s).commitAllowingStateLoss();
    }

    @Override
    public void loadAndRemovePrevious(Fragment fragment, String tag) {
        // popBackStack is queued, not immediate, but the FragmentManager runs queued operations in
        // order, so the top entry goes first and the new fragment then takes its place with its
        // own entry.
        getSupportFragmentManager().popBackStack();
        openFragment(fragment, tag);
    }

    @Override
    public void ClearBackStackList() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, and it runs immediately.
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void clearFragmentList() {
        ClearBackStackList();
    }

    private Fragment currentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.frame_nav);
    }

    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            closeDrawer();
            return;
        }
        // Each step returns once it handles back, so their order sets priority: drawer, then the
        // fragment itself, then the search bar, then the back stack, then the root screen rules.
        Fragment current = currentFragment();
        // A fragment that implements IOnBackPressed and returns true keeps back for itself.
        if (current instanceof IOnBackPressed && ((IOnBackPressed) current).onBackPressed()) {
            return;
        }
        if (binding.searchBar.getVisibility() == View.VISIBLE) {
            hideSearchBar();
            return;
        }
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            return;
        }
        // With nothing left to pop: the splash closes the app, any other root screen goes to the
        // home tab, and home shows the exit ad dialog, or exits directly for premium users, or
        // shows the dialog without an ad when no exit ad is ready.
        if (current instanceof SplashFragment) {
            finish();
        } else if (!(current instanceof HomeFragment)) {
            openTab(HomeFragment.class, "home");
        } else if (!isPremium() && adLoader.haveExitAd()) {
            adLoader.showExitDialog();
        } else if (isPremium()) {
            finish();
        } else {
            adLoader.showNoAdExitDialog();
        }
    }

    // ------------------------------------------------------------------ settings

    private void applyLocale(String lang) {
        // Null or empty keeps the current locale.
        if (lang == null || lang.isEmpty()) return;
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        // Changes the application context's resources, and Locale.setDefault covers code that
        // formats with the default locale.
        Configuration conf = getBaseContextResources().getConfiguration();
        conf.setLocale(locale);
        getBaseContextResources().updateConfiguration(conf, getBaseContextResources().getDisplayMetrics());
    }

    private android.content.res.Resources getBaseContextResources() {
        return getApplicationContext() != null ? getApplicationContext().getResources() : getResources();
    }

    @Override
    public void setLocaleSharedPref(String lang) {
        // Saved under "locale" in MainActivityPrefs for the next onCreate, and also through
        // SharedPreferencesUtils.
        getSharedPreferences(PREFS, MODE_PRIVATE).edit().putString("locale", lang).apply();
        SharedPreferencesUtils.getInstance(this).setLocale(lang);
        applyLocale(lang);
        // applyLocale changes the application context's resources, so the activity's own resources
        // are updated here as well.
        Configuration conf = getResources().getConfiguration();
        conf.setLocale(new Locale(lang));
        getResources().updateConfiguration(conf, getResources().getDisplayMetrics());
    }

    @Override
    public void userSelectedLang(boolean state) {
        getSharedPreferences(PREFS, MODE_PRIVATE).edit().putBoolean("userSelectedLang", state).apply();
    }

    @Override
    public boolean isUserSelectedLang() {
        return getSharedPreferences(PREFS, MODE_PRIVATE).getBoolean("userSelectedLang", false);
    }

    @Override
    public boolean isFirstRun() {
        // Defaults to true until setFirstRun(false) is stored.
        return getSharedPreferences(PREFS, MODE_PRIVATE).getBoolean("firstRun", true);
    }

    @Override
    public void setFirstRun(boolean state) {
        getSharedPreferences(PREFS, MODE_PRIVATE).edit().putBoolean("firstRun", state).apply();
    }

    @Override
    public boolean isPremium() {
        // Read from preferences on each call; apply() updates the in-memory copy at once, so a
        // setPremium is seen by the next call.
        return getSharedPreferences(PREFS, MODE_PRIVATE).getBoolean("premium", false);
    }

    @Override
    public void setPremium(boolean state) {
        getSharedPreferences(PREFS, MODE_PRIVATE).edit().putBoolean("premium", state).apply();
        // Also mirrored in Constant.premiumBuyed; becoming premium removes the banner at once.
        Constant.premiumBuyed = state;
        if (state) hideBanner();
    }

    @Override
    public void Toast(int stringId) {
        android.widget.Toast.makeText(this, stringId, android.widget.Toast.LENGTH_SHORT).show();
    }

    @Override
    public void checkForNewVersion() {
        // Only logs; no check is made here.
        LogAll("checkForNewVersion: the installed version is the one the store offers");
    }

    @Override
    public void showNotificationDialog() {
        // Only clears Constant.tryShowingNotifDialog; no dialog is shown here.
        Constant.tryShowingNotifDialog = false;
    }

    // ------------------------------------------------------------------ logging, analytics

    @Override
    public void AnalyticsCall1(String eventName) {
        // AnalyticsCall1 and AnalyticsCall3 both send the name as a design event unchanged.
        GameAnalytics.addDesignEvent(eventName);
    }

    @Override
    public void AnalyticsCall2(String eventName, String param_name) {
        // The parameter is joined with a colon, so AnalyticsCall2("Play", "rock") sends
        // "Play:rock".
        GameAnalytics.addDesignEvent(eventName + ":" + param_name);
    }

    @Override
    public void AnalyticsCall3(String eventName) {
        GameAnalytics.addDesignEvent(eventName);
    }

    @Override
    public void AnalyticsCallMapString(String eventName, Map<String, String> parameters) {
        // The map is appended through its toString, so its entries become part of the event name.
        GameAnalytics.addDesignEvent(eventName + ":" + parameters);
    }

    @Override
    public void LogAll(String log) {
        Log.d(TAG, log);
    }

    @Override
    public void LogAd(String log) {
        Log.d("Ads", log);
    }

    @Override
    public void onTick(long ms) {
        // Both timer callbacks only log the milliseconds they receive.
        LogAll("timer: " + ms);
    }

    @Override
    public void onFinish(long ms) {
        LogAll("timer finished: " + ms);
    }

    // ------------------------------------------------------------------ ads

    @Override
    public void showInterstitial() {
        // Each interstitial variant below is skipped for premium users before adLoader is reached.
        if (!isPremium()) adLoader.showInterstitial();
    }

    @Override
    public void showInterstitialTimer() {
        if (!isPremium()) adLoader.showInterstitialTimer();
    }

    @Override
    public void showAdMobInterstitialOnly() {
        if (!isPremium()) adLoader.showAdMobInterstitialOnly();
    }

    @Override
    public void showAdMobInterstitialOnlyTimer() {
        if (!isPremium()) adLoader.showAdMobInterstitialOnlyTimer();
    }

    @Override
    public void showAdMobInterstitialOnlyTimer60() {
        if (!isPremium()) adLoader.showAdMobInterstitialOnlyTimer60();
    }

    @Override
    public void showAdMobInterstitialOnly60() {
        if (!isPremium()) adLoader.showAdMobInterstitialOnly60();
    }

    @Override
    public boolean isInterstitialAvalivable() {
        // isPremium is checked first, so premium users get false without asking adLoader.
        return !isPremium() && adLoader.isInterstitialAvalivable();
    }

    @Override
    public void showVideo() {
        adLoader.showVideo();
    }

    @Override
    public boolean haveVideo() {
        return !isPremium() && adLoader.haveVideo();
    }

    @Override
    public void showBanner() {
        if (!isPremium()) adLoader.showBanner();
    }

    @Override
    public void hideBanner() {
        adLoader.hideBanner();
    }

    @Override
    public void loadRestOfAds() {
        if (!isPremium()) adLoader.LoadRestOfAds();
    }

    /**
     * Shows the interstitial and runs onAdClosed when it closes; with none to show it runs at once.
     */
    @Override
    public void showAdOverlay(Runnable onAdClosed) {
        // isInterstitialAvalivable already returns false for premium users, so they get onAdClosed
        // at once; otherwise the callback waits for nativeInterstitialClose.
        if (isInterstitialAvalivable()) {
            onAdOverlayClosed = onAdClosed;
            adLoader.showInterstitial();
        } else {
            onAdClosed.run();
        }
    }

    @Override
    public List<NativeAd> getNativeAdsForList() {
        // Premium users get a new empty list, so list screens place no native ads.
        return isPremium() ? new ArrayList<>() : adLoader.getNativeAdsForList();
    }

    @Override
    public List<NativeAd> getNativeAdsLanguage() {
        return isPremium() ? new ArrayList<>() : adLoader.getNativeAdsLanguage();
    }

    @Override
    public List<MaxNativeAd> getAppLovinMaxNativeAdsForList() {
        return isPremium() ? new ArrayList<>() : adLoader.getAppLovinMaxNativeAdsForList();
    }

    @Override
    public void nativeInterstitialOpen() {
        Constant.nativeIntOpened = true;
    }

    @Override
    public void nativeInterstitialClose() {
        // Closing first clears the open flag, then shows any toast that waited for the ad, then
        // runs the pending callback.
        Constant.nativeIntOpened = false;
        showDeferredToast();
        if (onAdOverlayClosed != null) {
            // The callback is taken and cleared before it runs, so a callback that calls
            // showAdOverlay again keeps the new callback it stores.
            Runnable r = onAdOverlayClosed;
            onAdOverlayClosed = null;
            r.run();
        }
    }

    /** A success message that waited for the interstitial to close. */
    private void showDeferredToast() {
        // The key is cleared before the switch so each toast shows at most once; an empty or
        // unknown key shows nothing.
        String key = Constant.whereToShowToast;
        Constant.whereToShowToast = "";
        switch (key) {
            case "ringtone_set": Toast(R.string.ringtone_set); break;
            case "notif_set": Toast(R.string.noti_set); break;
            case "alarm_set": Toast(R.string.alarm_set); break;
            case "contact_set": Toast(R.string.ringtone_contact_set); break;
            case "wallpaper_set": Toast(R.string.wallpaper_set); break;
            case "anim_wp_set": Toast(R.string.common_set); break;
            case "anim_call_set": Toast(R.string.call_screen_set); break;
            default: break;
        }
    }

    /**
     * The user earned the rewarded ad: the screen that asked for it unlocks its item.
     */
    @Override
    public void videoRewarded() {
        // Both must match: Constant.videoAdType names what was asked for, and the current fragment
        // must still be that screen; if the user left it, nothing is unlocked.
        Fragment f = currentFragment();
        String type = Constant.videoAdType;
        if (type.equals("unlockRingtone") && f instanceof RingtoneCategoryDetails) {
            ((RingtoneCategoryDetails) f).unlockCat();
        } else if (type.equals("unlockRingtoneDetails") && f instanceof RingtoneDetails) {
            ((RingtoneDetails) f).unlockCategory();
        } else if (type.equals("unlockWallpaper") && f instanceof WallpaperCategoryDetails) {
            ((WallpaperCategoryDetails) f).unlockCat();
        } else if (type.equals("unlockWallpaperDetails") && f instanceof WallpaperDetails) {
            ((WallpaperDetails) f).unlockWallpaper();
        } else if (type.equals("unlockAnimatedWallpaperDetails") && f instanceof AnimatedWallpaperDetails) {
            ((AnimatedWallpaperDetails) f).unlockAnimatedWallpaper();
        } else if (type.equals("unlockAnimatedCall") && f instanceof AnimatedCallScreenCategoyDetails) {
            ((AnimatedCallScreenCategoyDetails) f).unlockCat();
        } else if (type.equals("unlockAnimatedCallDetails") && f instanceof AnimatedCallScreenDetails_ViewPager) {
            ((AnimatedCallScreenDetails_ViewPager) f).unlockAnimatedCalLScreen();
        } else if (type.equals("unlockRadioCategory") && f instanceof RadioCategoryDetails) {
            ((RadioCategoryDetails) f).unlockCat();
        } else if (type.equals("unlockRadioDetails") && f instanceof RadioDetails) {
            ((RadioDetails) f).unlockRadioStation();
        }
    }

    @Override
    public void videoRewardedOpen() {
        // Opening the rewarded ad is only logged; the unlock waits for videoRewarded.
        LogAd("rewarded opened");
    }

    @Override
    public void videoRewardedInterstitial() {
        // A rewarded interstitial grants the same unlock as a rewarded video.
        videoRewarded();
    }

    @Override
    public void onOfferwallAdCredited(int earnAmount, int totalAmount, boolean isCredited) {
        // Offerwall credits and native ad text are only logged here.
        LogAd("offerwall credited " + earnAmount + "/" + totalAmount + " " + isCredited);
    }

    @Override
    public void sendNativeAdContent(String adText) {
        LogAd("native ad: " + adText);
    }

    // ------------------------------------------------------------------ animated wallpaper download

    /** The details screen downloaded its wallpaper: it is built again now that the files exist. */
    @Override
    public void onCompleted(int actionCode, Bundle data) {
        Fragment f = currentFragment();
        // Only action code 1 on the wallpaper details screen counts; detach then attach with
        // commitNow rebuilds the fragment's view synchronously while keeping the same fragment
        // instance.
        if (actionCode == 1 && f instanceof AnimatedWallpaperDetails) {
            getSupportFragmentManager().beginTransaction().detach(f).commitNow();
            getSupportFragmentManager().beginTransaction().attach(f).commitNow();
        }
    }

    @Override
    public void onFailed(int actionCode, Bundle data) {
        // A fail_code of 1 shows the timeout message and any other code the generic download
        // error.
        Toast(data.getInt("fail_code") == 1 ? R.string.error_timeout : R.string.error_download);
    }

    // ------------------------------------------------------------------ radio mini-player

    public RadioManager getRadioManager() {
        return radioManager;
    }

    @Override
    public void ShowRadioPlayer(String title, String stationTitle, String image_url, String streamUrl) {
        binding.radio.radioName.setText(title);
        binding.radio.radioCategory.setText(stationTitle);
        // Keeps the stream so the mini-player's play button can restart it.
        Constant.LastTempRadioUrl = streamUrl;
        try {
            // Image load failures, such as Glide refusing a destroyed activity, are ignored so the
            // player still shows.
            Glide.with(this).load(image_url).into(binding.radio.radioImage);
        } catch (Throwable ignored) {
        }
        binding.radio.playRadio.setSelected(isPlayingBool);
        binding.radioContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void HideRadioPlayer() {
        binding.radioContainer.setVisibility(View.GONE);
    }

    @Override
    public void PlayOrPauseMedia(String URL_to_Play) {
        Constant.LastTempRadioUrl = URL_to_Play;
        // The play button is refreshed right after playOrPause from the shared isPlayingBool.
        radioManager.playOrPause(URL_to_Play);
        binding.radio.playRadio.setSelected(isPlayingBool);
    }

    @Override
    public void ReloadMedia(String URL_to_Play) {
        Constant.LastTempRadioUrl = URL_to_Play;
        // Reload only updates the stored stream and hands it to RadioManager; the button state is
        // left as is.
        radioManager.reload(URL_to_Play);
    }

    @Override
    public void StopMediaPlayer() {
        // Stops the player and clears both playing flags.
        radioManager.stopPlayer();
        isPlayingBool = false;
        Constant.isIsRadioPlaying = false;
    }

    /**
     * Stops what plays now and starts the given stream.
     */
    @Override
    public void StopPlayerAndContinue(String streamUrl) {
        // stopPlayer runs first, so playOrPause is given a stopped player and the new stream.
        radioManager.stopPlayer();
        PlayOrPauseMedia(streamUrl);
    }

    // ------------------------------------------------------------------ premium

    @Override
    public void premiumDialog() {
        // Constant.isNewShop chooses the second dialog layout.
        if (Constant.isNewShop) {
            premiumDialogSecond();
            return;
        }
        Dialog dialog = new Dialog(this);
        PremiumDialogBinding d = PremiumDialogBinding.inflate(getLayoutInflater());
        dialog.setContentView(d.getRoot());
        // The transparent window background lets the layout's own shape show.
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Fixed order: 0 full, 1 yearly, 2 monthly prices, 3 to 5 their tags in the same order, 6
        // sale tag, 7 price sale tag.
        TextView[] texts = {d.fullPrice, d.yearlyPrice, d.monthlyPrice, d.fullAppTag, d.yearlyTag, d.monthlyTag, d.saleTag, d.priceSaleTag};
        // Each listener gets its own option first: for yearly, d.yearly before the other two,
        // texts[1] before texts[0] and texts[2], and tag texts[4] before texts[3] and texts[5],
        // the order onRadioOptionClick treats as chosen-first.
        d.fullApplicationRadioButton.setOnClickListener(new MainActivityClickListener1(this, d.fullApp, d.yearly, d.monthly, texts[0], texts[1], texts[2], texts[3], texts[4], texts[5], texts[6], texts[7]));
        d.yearlyRadioButton.setOnClickListener(new MainActivityClickListener1(this, d.yearly, d.fullApp, d.monthly, texts[1], texts[0], texts[2], texts[4], texts[3], texts[5], texts[6], texts[7]));
        d.monthlyRadioButton.setOnClickListener(new MainActivityClickListener1(this, d.monthly, d.fullApp, d.yearly, texts[2], texts[0], texts[1], texts[5], texts[3], texts[4], texts[6], texts[7]));
        // Tapping an option row clicks its radio button, so rows and buttons share one handler.
        d.fullApp.setOnClickListener(v -> d.fullApplicationRadioButton.performClick());
        d.yearly.setOnClickListener(v -> d.yearlyRadioButton.performClick());
        d.monthly.setOnClickListener(v -> d.monthlyRadioButton.performClick());
        // Preselects yearly, matching the default of selectedPlan.
        d.yearlyRadioButton.performClick();
        showPremiumDialog(dialog, texts, d.buyPremiumButton, d.cancel, d.close);
    }

    /** The sale offer of the new shop: its options are layouts (MainActivityClickListener2). */
    private void premiumDialogSecond() {
        Dialog dialog = new Dialog(this);
        PremiumDialogSecondBinding d = PremiumDialogSecondBinding.inflate(getLayoutInflater());
        dialog.setContentView(d.getRoot());
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView[] texts = {d.fullPrice, d.yearlyPrice, d.monthlyPrice, d.fullAppTag, d.yearlyTag, d.monthlyTag, d.saleTag, d.priceSaleTag};
        // Same ordering as the first dialog, plus the special offer layout and the options
        // container.
        d.fullApplicationRadioButton.setOnClickListener(new MainActivityClickListener2(this, d.fullApp, d.yearly, d.monthly, texts[0], texts[1], texts[2], texts[3], texts[4], texts[5], d.specialOffer, d.optionsContainer, texts[6], texts[7]));
        d.yearlyRadioButton.setOnClickListener(new MainActivityClickListener2(this, d.yearly, d.fullApp, d.monthly, texts[1], texts[0], texts[2], texts[4], texts[3], texts[5], d.specialOffer, d.optionsContainer, texts[6], texts[7]));
        d.monthlyRadioButton.setOnClickListener(new MainActivityClickListener2(this, d.monthly, d.fullApp, d.yearly, texts[2], texts[0], texts[1], texts[5], texts[3], texts[4], d.specialOffer, d.optionsContainer, texts[6], texts[7]));
        d.fullApp.setOnClickListener(v -> d.fullApplicationRadioButton.performClick());
        d.yearly.setOnClickListener(v -> d.yearlyRadioButton.performClick());
        d.monthly.setOnClickListener(v -> d.monthlyRadioButton.performClick());
        d.yearlyRadioButton.performClick();
        showPremiumDialog(dialog, texts, d.buyPremiumButton, d.cancel, d.close);
    }

    /** Both premium dialogs: buy, cancel and close, the store's prices in texts (full, yearly, monthly), then show. */
    private void showPremiumDialog(Dialog dialog, TextView[] texts, View buy, View cancel, View close) {
        // The purchase starts before the dialog is dismissed; the result arrives later through the
        // ISelling callbacks.
        buy.setOnClickListener(v -> {
            buySelectedPlan();
            dialog.dismiss();
        });
        cancel.setOnClickListener(v -> dialog.dismiss());
        close.setOnClickListener(v -> dialog.dismiss());
        // Passed as full, monthly, yearly to match fillPrices, so texts[2] gets the monthly price
        // and texts[1] the yearly.
        fillPrices(texts[0], texts[2], texts[1]);
        Constant.premiumDialogOpen = true;
        // On dismiss, showPrices goes back to a no-op so later price callbacks do not write into
        // the closed dialog's views.
        dialog.setOnDismissListener(di -> {
            Constant.premiumDialogOpen = false;
            showPrices = () -> {};
        });
        dialog.show();
    }

    /** SellingManager takes positions in its id arrays: item 0, subscription 1 (monthly) or 2 (yearly). */
    private void buySelectedPlan() {
        // The chosen plan is logged before the purchase starts.
        AnalyticsCall1("Premium:buy:" + selectedPlan);
        if (selectedPlan.equals("full")) {
            SellingManager.getInstance().buyItem("0", false);
        } else {
            // Yearly maps to position "2" and anything else here, which is only monthly, to "1".
            SellingManager.getInstance().subscribe(selectedPlan.equals("yearly") ? "2" : "1");
        }
    }

    /**
     * The first radio button and its two texts are the chosen plan; the others are cleared.
     */
    public static void onRadioOptionClick(MainActivity activity, RadioButton radio1, RadioButton radio2, RadioButton radio3,
                                          TextView text1, TextView text2, TextView text3, TextView text4, TextView text5,
                                          TextView text6, TextView text7, TextView text8, View view) {
        // Checks the chosen button and unchecks the other two.
        radio1.setChecked(true);
        radio2.setChecked(false);
        radio3.setChecked(false);
        // The chosen price and tag (text1, text4) turn black and the other four gray.
        text1.setTextColor(Color.BLACK);
        text4.setTextColor(Color.BLACK);
        for (TextView t : new TextView[]{text2, text3, text5, text6}) t.setTextColor(Color.GRAY);
        // The plan comes from the chosen button's view id.
        activity.selectedPlan = planOf(radio1);
    }

    /**
     * As onRadioOptionClick, for the second premium dialog whose options are layouts.
     */
    public static void onRadioOptionLayoutClick(MainActivity activity, RadioButton radio1, RadioButton radio2, RadioButton radio3,
                                                TextView text1, TextView text2, TextView text3, TextView text4, TextView text5,
                                                TextView text6, ConstraintLayout constraintLayout, LinearLayout linearLayout,
                                                TextView text7, TextView text8, View view) {
        // Applies the same selection, then marks the special offer layout selected and the options
        // container not selected, whichever option was chosen.
        onRadioOptionClick(activity, radio1, radio2, radio3, text1, text2, text3, text4, text5, text6, text7, text8, view);
        constraintLayout.setSelected(true);
        linearLayout.setSelected(false);
    }

    /**
     * Only full_app and monthly are named; any other id, yearly included, gives "yearly".
     */
    private static String planOf(RadioButton radio) {
        int id = radio.getId();
        if (id == R.id.full_app) return "full";
        if (id == R.id.monthly) return "monthly";
        return "yearly";
    }

    @Override
    public void noAdsBuyed(boolean buyed) {
        // A false result also clears premium.
        setPremium(buyed);
    }

    @Override
    public void subPurchased(String id) {
        // Any subscription id, like any item id in itemBuyed, turns premium on.
        setPremium(true);
    }

    @Override
    public void subscribed(String id) {
        setPremium(true);
    }

    @Override
    public void notSubscribed() {
        LogAll("not subscribed");
    }

    @Override
    public void setSubPrices(String prices) {
        LogAll("subscription prices: " + prices);
        // Subscription prices are kept apart from item prices because both use positions from 0.
        keepPrices(prices, subPrices);
    }

    @Override
    public void setPrices(String prices) {
        LogAll("prices: " + prices);
        keepPrices(prices, itemPrices);
    }

    /** The store's prices by position in SellingManager's id arrays (subscriptions: weekly, monthly, yearly). */
    private final SparseArray<String> itemPrices = new SparseArray<>(), subPrices = new SparseArray<>();
    /** Fills the open premium dialog's price texts. */
    private Runnable showPrices = () -> {};

    /** SellingManager's format: "price*position_" for each product. */
    private void keepPrices(String prices, SparseArray<String> into) {
        // Example: "4.99*2_1.99*1_" splits into "4.99*2" and "1.99*1" (split drops the trailing
        // empty piece) and stores 2 to "4.99" and 1 to "1.99".
        for (String entry : prices.split("_")) {
            // lastIndexOf lets a price itself contain '*'; star > 0 skips pieces with no star or
            // with an empty price, while a position that is not an integer makes parseInt throw
            // NumberFormatException.
            int star = entry.lastIndexOf('*');
            if (star > 0) into.put(Integer.parseInt(entry.substring(star + 1)), entry.substring(0, star));
        }
        // runOnUiThread runs at once on the main thread or posts otherwise, so views are only
        // touched there; with no dialog open showPrices does nothing.
        runOnUiThread(showPrices);
    }

    private void fillPrices(TextView full, TextView monthly, TextView yearly) {
        // Stored so each later price callback refreshes the same views while the dialog is open; a
        // position with no price yet shows "".
        showPrices = () -> {
            full.setText(itemPrices.get(0, ""));
            monthly.setText(subPrices.get(1, ""));
            yearly.setText(subPrices.get(2, ""));
        };
        showPrices.run();
    }

    @Override
    public void itemBuyed(String id) {
        setPremium(true);
    }
}

/*
 * Robolectric tests of MainActivity's start: the splash loads from the content server and home
 * shows its data, and three offline paths recover once the network returns. offline and online
 * swap the shadow ConnectivityManager's network info out and back, keeping the old values in a
 * static array, so online must follow an offline call. reachesHome closes any shown ads while
 * polling, since an interstitial can sit between the splash and home.
 */
package com.belnoro;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoro.ui.SplashViewModel;
import com.belnoro.ui.home.HomeFragment;
import com.belnoro.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** From MainActivity's start the splash loads from the content server and home shows its items. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashLoadsThenHomeShowsTheServersItems() throws Exception {
        MainActivity activity = AppHost.startToHome();
        assertTrue(AppHost.current(activity) instanceof HomeFragment);
        List<String> texts = AppHost.visibleTexts(activity.getWindow().getDecorView());
        // Takes the first popular ringtone from the static list filled during loading, then checks
        // it against both the server's data file and the visible texts.
        String firstPopular = Constant.arrayList_popularRingtones.get(0).getTitle();
        assertTrue(AppHost.serverRingtoneTitles().contains(firstPopular));
        // The visible texts are the failure message, to show what the screen held instead.
        assertTrue(texts.toString(), texts.contains(firstPopular));
        RecyclerView wallpapers = activity.findViewById(R.id.wallpapers_rv);
        // Only a non-empty wallpapers list is required, not particular items.
        assertTrue(wallpapers.getAdapter().getItemCount() > 0);
    }

    @Test
    public void offlineStartGoesHomeWhenTheNetworkReturns() {
        MainActivity activity = startOffline();
        online();
        // Each registered callback gets onAvailable by hand; the test does not rely on the shadow
        // setters in online to notify them.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm()).getNetworkCallbacks()) {
            callback.onAvailable(cm().getActiveNetwork());
        }
        assertTrue(reachesHome(activity));
    }

    @Test
    public void aLateLoadOfAnEarlierReloadCannotHoldTheSplash() {
        MainActivity activity = startOffline();
        online();
        // Try again starts a new load while answers from the earlier one may still be pending.
        activity.findViewById(R.id.continue_button).performClick();
        // A radio load of the earlier reload ends after Try again reset the flags: the new load's
        // own answer is then a second true.
        SplashViewModel model = new ViewModelProvider(AppHost.current(activity)).get(SplashViewModel.class);
        ((MutableLiveData<Boolean>) model.getRadioCatLoaded()).setValue(true);
        assertTrue(reachesHome(activity));
    }

    @Test
    public void losingTheNetworkAsTheSplashEndsShowsTryAgain() {
        AppHost.configureDevices();
        // Built directly rather than through startToHome, so the test can act while the splash is
        // still up.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        // The interstitial shows once every list has loaded and the eight seconds are over.
        assertTrue(AppHost.runUntil(() -> AppHost.visibleTexts(decor).contains("Advert"), 60_000));
        // The network drops while the interstitial is showing, just before the splash would move
        // on, and only then is the ad closed.
        offline();
        AppHost.closeShownAds(decor);
        assertTrue(AppHost.runUntil(() -> activity.findViewById(R.id.failed_text).isShown()
                && activity.findViewById(R.id.continue_button).isShown(), 5_000));
        online();
        activity.findViewById(R.id.continue_button).performClick();
        assertTrue(reachesHome(activity));
    }

    /**
     * The network is cut after configureDevices and before the activity is built, so the first
     * load fails; failed_text may not be inflated yet, hence the null check in the 30 s wait.
     */
    private static MainActivity startOffline() {
        AppHost.configureDevices();
        offline();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(AppHost.runUntil(() -> activity.findViewById(R.id.failed_text) != null
                && activity.findViewById(R.id.failed_text).isShown(), 30_000));
        return activity;
    }

    /**
     * Filled by offline and read back by online, so online relies on an earlier offline call.
     */
    private static NetworkInfo[] saved;

    private static void offline() {
        ConnectivityManager cm = cm();
        // Saves the active, mobile and Wi-Fi entries in that order; online restores them by the
        // same indexes.
        saved = new NetworkInfo[]{cm.getActiveNetworkInfo(), cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE),
                cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)};
        // Each source of connectivity is cleared, so checks through the active network info or
        // either transport see no network.
        shadowOf(cm).setDefaultNetworkActive(false);
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
    }

    private static void online() {
        ConnectivityManager cm = cm();
        shadowOf(cm).setDefaultNetworkActive(true);
        shadowOf(cm).setActiveNetworkInfo(saved[0]);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, saved[1]);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, saved[2]);
    }

    private static ConnectivityManager cm() {
        return RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    }

    /**
     * Allows 40 s of real time, closing ads on every poll so an interstitial cannot block the move
     * to home.
     */
    private static boolean reachesHome(MainActivity activity) {
        return AppHost.runUntil(() -> {
            AppHost.closeShownAds(activity.getWindow().getDecorView());
            return AppHost.current(activity) instanceof HomeFragment;
        }, 40_000);
    }
}

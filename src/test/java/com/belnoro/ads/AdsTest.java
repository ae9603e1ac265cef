/*
 * Drives the app under Robolectric as a free user and checks each ad placement through what is on
 * screen. The first test checks the full-screen overlay that covers the splash until its close
 * button is tapped, and the second a native ad row inside the ringtone list. The third checks the
 * rewarded overlay whose closing marks a ringtone unlocked in shared preferences, and the fourth
 * the exit dialog that back opens at home. Screens are reached through AppHost helpers, and each
 * expected state change is polled with runUntil. The shown helper scans fixed arrays of overlay
 * ids because any one of several alternative overlays may be displayed.
 */
package com.belnoro.ads;

import static com.belnoro.AppHost.clickable;
import static com.belnoro.AppHost.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belnoro.AppHost;
import com.belnoro.MainActivity;
import com.belnoro.R;
import com.belnoro.ui.SplashFragment;
import com.belnoro.ui.home.HomeFragment;
import com.belnoro.ui.ringtones.RingtoneDetails;
import com.belnoro.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Free user: interstitial between splash and home, native list row, rewarded unlock, exit ad. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Alternative full-screen overlay ids. shown returns the first of them that is visible, so
     * this order only decides which one is returned when several are visible at once.
     */
    private static final int[] INTERSTITIALS = {R.id.native_fullscreen_interstitial, R.id.native_fullscreen_interstitial2,
            R.id.native_fullscreen_interstitial3, R.id.native_fullscreen_interstitial4,
            R.id.native_fullscreen_interstitial5, R.id.native_fullscreen_interstitial6};
    /**
     * Rewarded overlay ids, scanned the same way. A null from shown means none of the four is
     * visible.
     */
    private static final int[] REWARDED = {R.id.native_interstitial_rewarded, R.id.native_interstitial_rewarded2,
            R.id.native_interstitial_rewarded3, R.id.native_interstitial_rewarded4};

    @Test
    public void interstitialShowsAfterSplashAndHomeFollowsWhenClosed() {
        // Called before the activity is built, unlike the other tests, which begin from
        // AppHost.startToHome.
        AppHost.configureDevices();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits up to 60 s for an overlay. The assertion that the current fragment is still
        // SplashFragment shows that the ad covers the splash rather than following it.
        AppHost.runUntil(() -> shown(activity, INTERSTITIALS) != null, 60_000);
        View ad = shown(activity, INTERSTITIALS);
        assertTrue(AppHost.visibleTexts(ad).contains("Advert"));
        assertTrue(AppHost.current(activity) instanceof SplashFragment);

        // Closing the overlay is what lets navigation go on to home. The overlay itself must also
        // end up GONE.
        ad.findViewById(R.id.x_button).performClick();
        AppHost.runUntil(() -> AppHost.current(activity) instanceof HomeFragment, 5_000);
        assertEquals(View.GONE, ad.getVisibility());
        assertTrue(AppHost.current(activity) instanceof HomeFragment);
    }

    @Test
    public void ringtoneListShowsANativeAdRowAtItsFirstAdPosition() {
        MainActivity activity = AppHost.startToHome();
        RecyclerView list = openClassicTones(activity);
        // Position 3 is where the first ad row is expected. The never-true condition turns
        // runUntil into a plain 300 ms pause so that the row can bind.
        list.scrollToPosition(3);
        AppHost.runUntil(() -> false, 300);
        View adRow = null;
        // If several attached children hold an ad_view, the last one found is kept.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.ad_view) != null) adRow = list.getChildAt(i);
        }
        assertEquals(3, list.getChildAdapterPosition(adRow));
        assertTrue(AppHost.visibleTexts(adRow).contains("Advert"));
    }

    @Test
    public void rewardedAdClosedByTheUserUnlocksTheRingtone() {
        MainActivity activity = AppHost.startToHome();
        // Granted before the set_ringtone tap, so that tap runs with the audio permission already
        // held.
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_MEDIA_AUDIO");
        row(openClassicTones(activity), "Morning Bell").findViewById(R.id.details).performClick();
        AppHost.runUntil(() -> AppHost.current(activity) instanceof RingtoneDetails, 10_000);
        clickable(AppHost.current(activity).getView(), R.id.set_ringtone).performClick();
        // The set_ringtone tap on this ringtone opens a dialog, and its unlock button brings up
        // one of the rewarded overlays.
        Dialog unlock = ShadowDialog.getLatestDialog();
        unlock.findViewById(R.id.unlock_button).performClick();
        AppHost.runUntil(() -> shown(activity, REWARDED) != null, 10_000);
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(activity);
        // The ringtone is still locked while the ad is showing. The unlock is expected only after
        // the user closes it.
        assertFalse(prefs.isUnlockedRing("Morning Bell"));

        shown(activity, REWARDED).findViewById(R.id.x_button).performClick();
        // Polled, so the unlock may be recorded after the click returns.
        AppHost.runUntil(() -> prefs.isUnlockedRing("Morning Bell"), 5_000);
        assertTrue(prefs.isUnlockedRing("Morning Bell"));
        assertNull(shown(activity, REWARDED));
    }

    @Test
    public void backAtHomeShowsTheExitDialogWithItsAd() {
        MainActivity activity = AppHost.startToHome();
        // Waits until adLoader reports an exit ad, so the back press is tested with the ad in
        // place.
        AppHost.runUntil(() -> activity.adLoader.haveExitAd(), 10_000);
        activity.onBackPressed();
        AppHost.runUntil(() -> false, 300);
        View exit = activity.findViewById(R.id.native_exit_dialog);
        assertEquals(View.VISIBLE, exit.getVisibility());
        assertTrue(AppHost.visibleTexts(exit).contains("Advert"));
        // Back at home must open the dialog and must not finish the activity.
        assertFalse(activity.isFinishing());
    }

    /**
     * Goes from home to the Ringtones tile, then to the Classic Tones category, and returns that
     * category's list once a Morning Bell row is present. Each wait is bounded at 20 s.
     */
    private static RecyclerView openClassicTones(MainActivity activity) {
        row(activity.findViewById(R.id.categories), activity.getString(R.string.ringtones)).performClick();
        // row yields null until the list holds the title, so the same lookup serves as the wait
        // condition.
        AppHost.runUntil(() -> row(screen(activity, R.id.recycler_view_category_ringtones), "Classic Tones") != null, 20_000);
        row(screen(activity, R.id.recycler_view_category_ringtones), "Classic Tones").findViewById(R.id.click_container).performClick();
        AppHost.runUntil(() -> row(screen(activity, R.id.recyclerView), "Morning Bell") != null, 20_000);
        return screen(activity, R.id.recyclerView);
    }

    /**
     * Looks up the id only inside the current fragment's view. It returns null while the fragment
     * has no view, which keeps the callers' polling going.
     */
    private static <T extends View> T screen(MainActivity activity, int id) {
        View v = AppHost.current(activity).getView();
        return v == null ? null : v.findViewById(id);
    }

    /**
     * Returns the first visible overlay in array order, or null. Every id must exist in the
     * activity, or getVisibility is called on null.
     */
    private static View shown(MainActivity activity, int[] overlays) {
        for (int id : overlays) {
            if (activity.findViewById(id).getVisibility() == View.VISIBLE) return activity.findViewById(id);
        }
        return null;
    }

}

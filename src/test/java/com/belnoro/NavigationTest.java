/*
 * Robolectric tests that drive MainActivity from its home screen through the footer tabs, the
 * drawer's categories grid and language picker, and the back button at the root. Each test begins
 * with AppHost.startToHome, acts on real views, then waits with AppHost.runUntil until the
 * fragment in the main frame has the expected class. Waits use real-time limits while the main
 * looper advances in app time, so a slow load only lengthens a run until its limit expires.
 */
package com.belnoro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belnoro.ui.Categories;
import com.belnoro.ui.animatedcalls.AnimatedCallScreenCategories;
import com.belnoro.ui.animatedwallpapers.AnimatedWallpaperCategories;
import com.belnoro.ui.recorder.Recording;
import com.belnoro.ui.recorder.RecordingList;
import com.belnoro.ui.ringtones.RingtoneCategories;
import com.belnoro.ui.wallpapers.WallpaperCategories;
import com.belnoro.ui.ChooseLanguage;
import com.belnoro.ui.favorites.Favorites;
import com.belnoro.ui.radio.RadioCategories;
import com.belnoro.utils.SharedPreferencesUtils;
import com.google.android.material.navigation.NavigationView;
import com.shawnlin.numberpicker.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Moving around from MainActivity: footer tabs, the drawer's language screen, back at the root. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    @Test
    public void footerTabsOpenTheirScreensAndKeepTheFooterWhileDetailScreensHideIt() {
        // The recordings list resumes its idle player: a phone's reports an error instead of playing.
        ShadowMediaPlayer.setCreateListener((player, shadow) ->
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        // The media player create listener above only affects players made after it is set, which
        // is why it is installed before the app starts.
        MainActivity activity = AppHost.startToHome();
        activity.binding.mainFooter.footerNavRadio.performClick();
        // A tab click only schedules a fragment transaction, so the assertion polls the frame
        // until the new fragment is attached rather than checking at once.
        assertTrue(AppHost.runUntil(() -> AppHost.current(activity) instanceof RadioCategories, 5_000));
        // On a top-level tab the footer must stay shown, and the tapped tab's indicator must be
        // the selected one.
        assertTrue(activity.binding.footer.isShown() && activity.binding.mainFooter.footerRadio.isSelected());
        activity.binding.mainFooter.footerNavRecorder.performClick();
        assertTrue(AppHost.runUntil(() -> AppHost.current(activity) instanceof Recording, 5_000));
        assertTrue(activity.binding.footer.isShown() && activity.binding.mainFooter.footerRecorder.isSelected());
        activity.findViewById(R.id.recordings).performClick();
        assertTrue(AppHost.runUntil(() -> AppHost.current(activity) instanceof RecordingList, 5_000));
        // isShown is false when the footer or any ancestor is not visible, so this holds however
        // the detail screen hides it.
        assertFalse(activity.binding.footer.isShown());
        // Back pops the detail screen and must bring back both the previous tab and the footer.
        activity.onBackPressed();
        assertTrue(AppHost.runUntil(() -> AppHost.current(activity) instanceof Recording, 5_000));
        assertTrue(activity.binding.footer.isShown());
        activity.binding.mainFooter.footerNavFavorites.performClick();
        assertTrue(AppHost.runUntil(() -> AppHost.current(activity) instanceof Favorites, 5_000));
        assertTrue(activity.binding.mainFooter.footerFavorites.isSelected());
    }

    @Test
    public void eachTileOfTheCategoriesScreenOpensItsScreen() {
        MainActivity activity = AppHost.startToHome();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // screens and names are parallel arrays: entry n of names is the tile label whose click
        // must open entry n of screens, e.g. n = 4 pairs the radio label with RadioCategories.
        Class<?>[] screens = {RingtoneCategories.class, WallpaperCategories.class, AnimatedWallpaperCategories.class,
                AnimatedCallScreenCategories.class, RadioCategories.class, Recording.class};
        int[] names = {R.string.ringtones, R.string.wallpapers, R.string.animated_wallpapers,
                R.string.animated_calls, R.string.radio, R.string.recorder};
        for (int n = 0; n < screens.length; n++) {
            Class<?> screen = screens[n];
            String name = activity.getString(names[n]);
            // Each round reopens the categories screen from the drawer, since the previous tile
            // click left it for another screen.
            nav.getMenu().performIdentifierAction(R.id.nav_categories, 0);
            assertTrue(AppHost.runUntil(() -> AppHost.current(activity) instanceof Categories, 5_000));
            RecyclerView grid = AppHost.current(activity).getView().findViewById(R.id.recycler_view);
            // Tiles off screen are not children of the grid, so the loop scrolls one position at a
            // time, giving layout 200 ms each, until a child with the label appears or every
            // position has been tried.
            for (int p = 0; AppHost.row(grid, name) == null && p < grid.getAdapter().getItemCount(); p++) {
                grid.scrollToPosition(p);
                AppHost.runUntil(() -> false, 200);
            }
            // If the label never appeared, row returns null and this click throws, failing the
            // test at that tile.
            AppHost.row(grid, name).performClick();
            // The tile label is the failure message, and ads that open on the way are closed on
            // every poll, as startToHome does.
            assertTrue(name, AppHost.runUntil(() -> {
                AppHost.closeShownAds(activity.getWindow().getDecorView());
                return screen.isInstance(AppHost.current(activity));
            }, 5_000));
        }
    }

    @Test
    public void chosenLanguageIsStoredAppliedAndShownAgain() {
        MainActivity activity = AppHost.startToHome();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_language, 0);
        assertTrue(AppHost.runUntil(() -> AppHost.current(activity) instanceof ChooseLanguage, 5_000));
        NumberPicker picker = activity.findViewById(R.id.language_picker);
        // The assertions below require picker index 2 to store and apply the locale "de".
        picker.setValue(2);
        activity.findViewById(R.id.confirm_button).performClick();
        // The looper runs for 500 ms so the work posted by the confirm click finishes before the
        // locale is read.
        AppHost.runUntil(() -> false, 500);

        // Both the stored preference and the resource configuration are checked, so storing
        // without applying, or applying without storing, fails.
        assertEquals("de", SharedPreferencesUtils.getInstance(activity).getLocale());
        assertEquals("de", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // Reopened, the picker shows the stored language.
        nav.getMenu().performIdentifierAction(R.id.nav_language, 0);
        assertTrue(AppHost.runUntil(() -> AppHost.current(activity) instanceof ChooseLanguage, 5_000));
        // The extra 300 ms lets the reopened screen set its picker before the value is read.
        AppHost.runUntil(() -> false, 300);
        assertEquals(2, ((NumberPicker) activity.findViewById(R.id.language_picker)).getValue());
    }

    @Test
    public void backAtTheRootOpensTheExitDialog() {
        MainActivity activity = AppHost.startToHome();
        // Clears dialogs recorded during startup so getLatestDialog below refers only to one
        // opened after back.
        ShadowDialog.reset();
        activity.onBackPressed();
        AppHost.runUntil(() -> false, 500);
        boolean overlay = activity.binding.nativeExitDialog.getVisibility() == View.VISIBLE;
        // Either form of exit prompt passes: the in-layout native exit overlay made visible, or a
        // showing dialog.
        assertTrue(overlay || (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
    }
}

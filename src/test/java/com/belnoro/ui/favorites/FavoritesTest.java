/*
 * Checks favourites across screens. A heart tapped on a recent ringtone row and one tapped on a
 * wallpaper's details screen must each put the item in its tab on the Favorites screen. Rows there
 * must open their details, and tapping the hearts again must empty both tabs. Every test starts
 * from home. The child and shown helpers find views by id only among views that are shown, since
 * the same ids can also occur in views that are hidden. openFavorites and selectTab pause briefly
 * after each switch.
 */
package com.belnoro.ui.favorites;

import static com.belnoro.AppHost.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnoro.AppHost;
import com.belnoro.MainActivity;
import com.belnoro.R;
import com.belnoro.ui.ringtones.RingtoneDetails;
import com.belnoro.ui.wallpapers.WallpaperDetails;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Favourites: hearts on lists and details fill the tabs (SQLite from assets/gravity.db), rows open their details. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    /**
     * A fresh activity for each test, set in start.
     */
    private MainActivity activity;

    @Before
    public void start() {
        activity = AppHost.startToHome();
    }

    @Test
    public void favouritesShowInTheirTabsOpenTheirDetailsAndLeaveWhenUnfavourited() {
        RecyclerView recent = activity.findViewById(R.id.recent_ringtone_rv);
        // Waits up to 10 s for a shown row with a heart, then keeps its title so the row can be
        // found again in favourites.
        AppHost.runUntil(() -> child(recent, R.id.iv_fav_latest_ring) != null, 10_000);
        View ring = child(recent, R.id.iv_fav_latest_ring);
        String title = ((TextView) ring.findViewById(R.id.tv_latest_ring_title)).getText().toString();
        ring.findViewById(R.id.iv_fav_latest_ring).performClick();
        // Opens the first shown wallpaper of the home list, whose heart is tapped on its details
        // screen.
        child(activity.findViewById(R.id.wallpapers_rv), R.id.iv_latest_wall).findViewById(R.id.iv_latest_wall).performClick();
        favouriteOnWallpaperDetails();

        openFavorites();
        // The ringtone tab is the one shown on opening, and its row's details button must open
        // RingtoneDetails.
        row(activity.findViewById(R.id.favorite_ringtones), title).findViewById(R.id.details).performClick();
        assertTrue(AppHost.runUntil(() -> AppHost.current(activity) instanceof RingtoneDetails, 10_000));
        activity.onBackPressed();
        openFavorites();
        selectTab(1);
        RecyclerView grid = activity.findViewById(R.id.favorite_wallpapers);
        // Exactly one wallpaper was favourited, so the wallpaper tab holds one item.
        assertEquals(1, grid.getAdapter().getItemCount());
        child(grid, R.id.iv_latest_wall).findViewById(R.id.iv_latest_wall).performClick();
        // A second heart tap on the same details screen removes that favourite.
        favouriteOnWallpaperDetails();

        openFavorites();
        // The ringtone is unfavourited from its own favourites row. After that, the wallpaper tab
        // must be empty with no_data shown, and the ringtone tab must no longer list the title.
        row(activity.findViewById(R.id.favorite_ringtones), title).findViewById(R.id.iv_fav_latest_ring).performClick();
        selectTab(1);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.favorite_wallpapers)).getAdapter().getItemCount());
        assertTrue(activity.findViewById(R.id.no_data).isShown());
        selectTab(0);
        assertNull(row(activity.findViewById(R.id.favorite_ringtones), title));
    }

    @Test
    public void anEmptyTabShowsItsEmptyText() {
        openFavorites();
        // With nothing favourited, the tab shown on opening must display the no_favorites text.
        assertTrue(AppHost.runUntil(() -> activity.findViewById(R.id.no_data).isShown(), 3_000));
        assertEquals(activity.getString(R.string.no_favorites),
                ((TextView) activity.findViewById(R.id.no_data)).getText().toString());
    }

    /** Taps the heart of the wallpaper shown on its details screen, then goes back. */
    private void favouriteOnWallpaperDetails() {
        assertTrue(AppHost.runUntil(() -> AppHost.current(activity) instanceof WallpaperDetails, 10_000));
        // A 500 ms pause before the heart is looked up.
        AppHost.runUntil(() -> false, 500);
        // Uses shown and not findViewById, so that the first visible iv_fav_latest_ring on the
        // details screen is the one tapped.
        View heart = shown(AppHost.current(activity).getView(), R.id.iv_fav_latest_ring);
        assertNotNull(heart);
        heart.performClick();
        activity.onBackPressed();
    }

    private void openFavorites() {
        // Opens favourites from the footer, waits for the fragment, then pauses 300 ms.
        activity.binding.mainFooter.footerNavFavorites.performClick();
        AppHost.runUntil(() -> AppHost.current(activity) instanceof Favorites, 5_000);
        AppHost.runUntil(() -> false, 300);
    }

    private void selectTab(int i) {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(i).select();
        AppHost.runUntil(() -> false, 300);
    }

    /**
     * Returns the first attached child that is shown and contains the id, or null, which lets
     * callers use it as a wait condition.
     */
    private static View child(RecyclerView list, int id) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).isShown() && list.getChildAt(i).findViewById(id) != null) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Depth-first search for the first view with the id that is itself shown. isShown also
     * requires every ancestor to be visible, so matches inside hidden branches are never returned.
     */
    private static View shown(View root, int id) {
        if (root.getId() == id && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = shown(((ViewGroup) root).getChildAt(i), id);
                if (v != null) return v;
            }
        }
        return null;
    }
}

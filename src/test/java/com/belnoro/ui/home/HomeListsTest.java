/*
 * Drives MainActivity from home through each "see more" button and the category grids, and checks
 * the lists against the server's ringtone titles and the shared Constant lists. Each test starts
 * at home through AppHost.startToHome. seeMore clicks a button and passes to loadedList, which
 * polls until the expected fragment is current and its RecyclerView has items, closing any shown
 * ads on the way. The paging tests clear Constant lists first so the screens must fetch.
 * gridsShowTheirLaterPages shrinks the static Constant.dataLoadNumber to 2 and restores it in
 * finally.
 */
package com.belnoro.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belnoro.AppHost;
import com.belnoro.MainActivity;
import com.belnoro.R;
import com.belnoro.ui.animatedcalls.AnimatedCallScreenCategoyDetails;
import com.belnoro.ui.animatedwallpapers.AnimatedWallpaperCategoryDetails;
import com.belnoro.utils.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Home "see more" lists: the splash's items, a fetched list page by page, offline then retry; category grids' later pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeListsTest {
    /**
     * Set fresh by start before each test; every helper reaches the current fragment through it.
     */
    private MainActivity activity;

    @Before
    public void start() {
        activity = AppHost.startToHome();
    }

    @Test
    public void eachSeeMoreListShowsTheServersItems() throws Exception {
        // The popular list opens first, straight from home. Its first title must be both a server
        // title and visible text, which shows the rows come from the server's data.
        seeMore(R.id.see_more, HomePopularRingtones.class, R.id.ringtone_rv);
        String first = Constant.arrayList_popularRingtones.get(0).getTitle();
        assertTrue(AppHost.serverRingtoneTitles().contains(first));
        assertTrue(AppHost.visibleTexts(AppHost.current(activity).getView()).contains(first));
        // Parallel arrays: row i pairs a home button and list id with the screen class in
        // screens[i] and the Constant list in lists[i].
        int[][] others = {{R.id.see_more_recent_ring, R.id.ringtone_rv}, {R.id.see_more_wp, R.id.wallpapers_rv},
                {R.id.see_more_animated_wp, R.id.wallpapers_rv}, {R.id.see_more_animated_call, R.id.wallpapers_rv}};
        Class<?>[] screens = {HomeRecentRingtones.class, HomePopularWallpapers.class,
                HomePopularAnimatedWallpapers.class, HomePopularAnimatedCallScreen.class};
        List<?>[] lists = {Constant.arrayList_recentRingtones, Constant.arrayList_popularWallpapers,
                Constant.arrayList_popularAnimWp, Constant.arrayList_popularAnimCall};
        for (int i = 0; i < others.length; i++) {
            // Each later screen is reached from home again, so the test backs out and waits for
            // HomeFragment before the next click.
            activity.onBackPressed();
            AppHost.runUntil(() -> AppHost.current(activity) instanceof HomeFragment, 5_000);
            RecyclerView list = seeMore(others[i][0], screens[i], others[i][1]);
            // Uses >= rather than equality, so extra adapter items do not fail the check. The
            // non-empty condition stops 0 >= 0 from passing.
            assertTrue(!lists[i].isEmpty() && list.getAdapter().getItemCount() >= lists[i].size());
        }
    }

    @Test
    public void fetchedListsShowTheirSecondPage() throws Exception {
        // Emptying the shared lists makes both screens fetch instead of reusing items already
        // held, so paging actually runs.
        Constant.arrayList_popularRingtones.clear();
        Constant.arrayList_recentRingtones.clear();
        secondPageShows(R.id.see_more, HomePopularRingtones.class);
        activity.onBackPressed();
        AppHost.runUntil(() -> AppHost.current(activity) instanceof HomeFragment, 5_000);
        secondPageShows(R.id.see_more_recent_ring, HomeRecentRingtones.class);
    }

    private void secondPageShows(int button, Class<?> screen) throws Exception {
        RecyclerView list = seeMore(button, screen, R.id.ringtone_rv);
        int firstPage = list.getAdapter().getItemCount();
        // Scrolling to the last row asks for the next page; runUntil then waits up to 20 s for the
        // count to grow.
        list.scrollToPosition(firstPage - 1);
        AppHost.runUntil(() -> list.getAdapter().getItemCount() > firstPage, 20_000);
        List<String> titles = AppHost.serverRingtoneTitles();
        // Expected total is the first page plus the server titles beyond one page size. Example:
        // firstPage 6, 10 titles, dataLoadNumber 6 gives 6 + 10 - 6 = 10 items.
        assertEquals(firstPage + titles.size() - Constant.dataLoadNumber, list.getAdapter().getItemCount());
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // A condition that is never true just runs the looper for 500 ms, so the scroll can lay
        // out its rows.
        AppHost.runUntil(() -> false, 500);
        // The last laid-out child is the bottom row on screen. One of its texts must be a server
        // title, so second-page rows are drawn, not just counted.
        List<String> lastRow = AppHost.visibleTexts(list.getChildAt(list.getChildCount() - 1));
        assertTrue(lastRow.toString(), lastRow.stream().anyMatch(titles::contains));
    }

    @Test
    public void gridsShowTheirLaterPages() {
        // Saved so finally can restore the static page size even when an assertion fails.
        int pageSize = Constant.dataLoadNumber;
        // A page of 2 keeps each grid's first page short, so scrolling to its end reaches the
        // point where a later page loads.
        Constant.dataLoadNumber = 2;
        try {
            Constant.arrayList_popularWallpapers.clear();
            Constant.arrayList_popularAnimWp.clear();
            Constant.arrayList_popularAnimCall.clear();
            int[] buttons = {R.id.see_more_wp, R.id.see_more_animated_wp, R.id.see_more_animated_call};
            Class<?>[] screens = {HomePopularWallpapers.class, HomePopularAnimatedWallpapers.class,
                    HomePopularAnimatedCallScreen.class};
            for (int i = 0; i < buttons.length; i++) {
                growsWhenScrolled(seeMore(buttons[i], screens[i], R.id.wallpapers_rv));
                activity.onBackPressed();
                AppHost.runUntil(() -> AppHost.current(activity) instanceof HomeFragment, 5_000);
            }
            // Category details are reached through home's category tiles rather than a see-more
            // button.
            growsWhenScrolled(openFirstCategory(R.string.animated_wallpapers, AnimatedWallpaperCategoryDetails.class));
            // Two backs are needed: one leaves the category's details, the other leaves the
            // category list, before home is awaited.
            activity.onBackPressed();
            activity.onBackPressed();
            AppHost.runUntil(() -> AppHost.current(activity) instanceof HomeFragment, 5_000);
            growsWhenScrolled(openFirstCategory(R.string.animated_calls, AnimatedCallScreenCategoyDetails.class));
        } finally {
            Constant.dataLoadNumber = pageSize;
        }
    }

    private void growsWhenScrolled(RecyclerView grid) {
        int firstPage = grid.getAdapter().getItemCount();
        grid.scrollToPosition(firstPage - 1);
        // Only growth is asserted here, unlike secondPageShows; the grid's toString labels a
        // failure.
        assertTrue(grid.toString(), AppHost.runUntil(() -> grid.getAdapter().getItemCount() > firstPage, 20_000));
    }

    private RecyclerView openFirstCategory(int tile, Class<?> screen) {
        RecyclerView tiles = activity.findViewById(R.id.categories);
        String name = activity.getString(tile);
        // Scrolls the tiles one position further on each pass until a row showing the tile's name
        // is laid out. The loop has no bound if no tile has that name.
        for (int i = 0; AppHost.row(tiles, name) == null; i++) {
            tiles.scrollToPosition(i);
            AppHost.runUntil(() -> false, 100);
        }
        AppHost.row(tiles, name).performClick();
        // Waits for a fragment other than home whose view exists, since findViewById below needs
        // that view.
        AppHost.runUntil(() -> !(AppHost.current(activity) instanceof HomeFragment) && AppHost.current(activity).getView() != null, 5_000);
        RecyclerView categories = AppHost.current(activity).getView().findViewById(R.id.recycler_view_category_ringtones);
        // The category list fills asynchronously, so position 0 must be laid out before its click
        // container can be tapped.
        AppHost.runUntil(() -> categories.getLayoutManager().findViewByPosition(0) != null, 20_000);
        categories.getLayoutManager().findViewByPosition(0).findViewById(R.id.click_container).performClick();
        // The first category opens the screen class passed in, and its list is awaited the same
        // way as a see-more list.
        return loadedList(screen, R.id.recyclerView);
    }

    @Test
    public void offlineShowsTryAgainAndRetryLoads() {
        // Cleared so the screen must fetch, which is the step the offline state interrupts.
        Constant.arrayList_popularRingtones.clear();
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        // The original network infos are kept so they can be restored before the retry.
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // With no network info for either type, the app sees no connection.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        activity.findViewById(R.id.see_more).performClick();
        AppHost.runUntil(() -> AppHost.current(activity) instanceof HomePopularRingtones, 5_000);
        View tryAgain = AppHost.current(activity).getView().findViewById(R.id.try_again);
        AppHost.runUntil(tryAgain::isShown, 5_000);
        assertTrue(tryAgain.isShown());

        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        // Networks are restored first, so tapping try again must load the list and hide the
        // button.
        tryAgain.performClick();
        RecyclerView list = AppHost.current(activity).getView().findViewById(R.id.ringtone_rv);
        assertTrue(AppHost.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 20_000));
        assertTrue(!tryAgain.isShown());
    }

    private RecyclerView seeMore(int button, Class<?> screen, int listId) {
        activity.findViewById(button).performClick();
        return loadedList(screen, listId);
    }

    private RecyclerView loadedList(Class<?> screen, int listId) {
        AppHost.runUntil(() -> {
            // Ads can cover the screen during navigation, so each poll closes any shown ads before
            // it checks.
            AppHost.closeShownAds(activity.getWindow().getDecorView());
            if (!screen.isInstance(AppHost.current(activity))) return false;
            RecyclerView rv = AppHost.current(activity).getView().findViewById(listId);
            return rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0;
        }, 20_000);
        // Looked up again after the wait, because rv exists only inside the lambda.
        return AppHost.current(activity).getView().findViewById(listId);
    }
}

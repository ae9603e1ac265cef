/*
 * Drives SplashViewModel directly, with no UI, against the content server. resetAndReload starts
 * the loading. The model reports progress through ten LiveData flags, which allLoaded reads, and
 * the results land in static lists on Constant, which the assertions read. The online test waits
 * for every flag to be true and compares the popular ringtones with the server's own titles. The
 * offline test first takes the network away in ConnectivityManager and expects the flags to be
 * false and the lists empty.
 */
package com.belnoro.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import org.robolectric.RuntimeEnvironment;

import com.belnoro.AppHost;
import com.belnoro.ui.ringtones.items.RingtoneItems;
import com.belnoro.ui.wallpapers.items.WallpaperItems;
import com.belnoro.utils.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The content loader: the ten lists of the splash come from the content server over HTTPS. */
@RunWith(RobolectricTestRunner.class)
public class SplashViewModelTest {
    /**
     * Built anew before each test from the Robolectric application.
     */
    private SplashViewModel model;

    @Before
    public void setUp() {
        // Called before the model is constructed.
        AppHost.configureDevices();
        model = new SplashViewModel(RuntimeEnvironment.getApplication());
    }

    /**
     * True only when all ten flags hold TRUE. Boolean.TRUE.equals treats a flag that has never
     * been set (null) as not loaded instead of failing on unboxing.
     */
    private boolean allLoaded() {
        return Boolean.TRUE.equals(model.getRingtoneLoaded().getValue())
                && Boolean.TRUE.equals(model.getRecentRingtoneLoaded().getValue())
                && Boolean.TRUE.equals(model.getRingtoneCatLoaded().getValue())
                && Boolean.TRUE.equals(model.getWallpaperLoaded().getValue())
                && Boolean.TRUE.equals(model.getWallpaperCatLoaded().getValue())
                && Boolean.TRUE.equals(model.getAnimWallpaperLoaded().getValue())
                && Boolean.TRUE.equals(model.getAnimWallpaperCatLoaded().getValue())
                && Boolean.TRUE.equals(model.getAnimCallLoaded().getValue())
                && Boolean.TRUE.equals(model.getAnimCallCatLoaded().getValue())
                && Boolean.TRUE.equals(model.getRadioCatLoaded().getValue());
    }

    @Test
    public void reloadAllFillsTheTenListsFromTheServer() throws Exception {
        model.resetAndReload();
        // runUntil reports whether the condition held in time, so a load that never finishes fails
        // here rather than in the list checks.
        assertTrue(AppHost.runUntil(this::allLoaded, 30_000));

        // Math.min caps the expected size. With a server of 4 titles and dataLoadNumberHome at 10,
        // the popular list must hold exactly 4.
        List<String> serverTitles = AppHost.serverRingtoneTitles();
        // The home lists take the first dataLoadNumberHome items of the server's answer.
        assertEquals(Math.min(Constant.dataLoadNumberHome, serverTitles.size()), Constant.arrayList_popularRingtones.size());
        // Each title must exist on the server, and the order is not checked.
        for (RingtoneItems r : Constant.arrayList_popularRingtones) {
            assertTrue(r.getTitle(), serverTitles.contains(r.getTitle()));
        }
        assertFalse(Constant.arrayList_recentRingtones.isEmpty());
        assertFalse(Constant.arrayList_ringtoneCategories.isEmpty());
        WallpaperItems wallpaper = Constant.arrayList_popularWallpapers.get(0);
        assertTrue(wallpaper.getImageBig().startsWith("http://"));
        assertFalse(Constant.arrayList_wallpaperCategories.isEmpty());
        assertFalse(Constant.arrayList_popularAnimWp.isEmpty());
        assertFalse(Constant.arrayList_animatedWallpaperCategories.isEmpty());
        assertFalse(Constant.arrayList_popularAnimCall.isEmpty());
        assertFalse(Constant.arrayList_animatedCallCategories.isEmpty());
        assertFalse(Constant.arrayList_radioCategories.isEmpty());
    }

    @Test
    public void offlineLeavesTheListsEmptyAndNotLoaded() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both the default-network flag and the active NetworkInfo are cleared, so neither reports
        // a connection.
        shadowOf(cm).setDefaultNetworkActive(false);
        shadowOf(cm).setActiveNetworkInfo(null);
        model.resetAndReload();
        // No load is expected to finish, so the never-true condition just lets 2 s pass.
        AppHost.runUntil(() -> false, 2_000);

        // assertFalse unboxes getValue(), so these flags must have been set to false and not left
        // null.
        assertFalse(model.getRingtoneLoaded().getValue());
        assertFalse(model.getRadioCatLoaded().getValue());
        assertTrue(Constant.arrayList_popularRingtones.isEmpty());
        assertTrue(Constant.arrayList_popularWallpapers.isEmpty());
    }
}

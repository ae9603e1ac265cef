/*
 * Drives the wallpaper screens from home against the stub server and compares shown or set images
 * with the server's files by their top-left pixel. The nested WallpaperManager shadow records the
 * home-screen bitmap the app sets. start clears that bitmap, starts the app, freezes animator
 * frames and grants image and phone-state permissions; end puts the default frame provider back.
 * Navigation helpers chain from openWallpaperCategories to openCategory to openFirstWallpaper,
 * each waiting on AppHost.current. texts and holder are public and static, and both scroll a list
 * so each position is bound before it is read.
 */
package com.belnoro.ui.wallpapers;

import static com.belnoro.AppHost.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.AnimationHandler;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.Choreographer;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belnoro.AppHost;
import com.belnoro.MainActivity;
import com.belnoro.R;
import com.belnoro.ui.wallpapers.xiaomi.DisplayImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/** Wallpapers from home: category grid, details with a tint, set through the unlock gate, download, share. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpapersTest.Wallpaper.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpapersTest {
    private MainActivity activity;

    /**
     * The device's wallpaper for the host: Robolectric 4.18.1's own WallpaperManager shadow names an
     * SDK 36 type and cannot load on SDK 35, so this one keeps the home-screen bitmap.
     */
    @Implements(WallpaperManager.class)
    public static class Wallpaper {
        /**
         * Static so tests can read it after the app's call; start resets it to null for each test.
         */
        public static Bitmap home;

        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect crop, boolean backup, int which) {
            // Only a call that includes the system flag stores the bitmap, so a lock-screen-only
            // call leaves home unchanged; the returned 1 is what the app receives as the wallpaper
            // id.
            if ((which & WallpaperManager.FLAG_SYSTEM) != 0) home = bitmap;
            return 1;
        }
    }

    /**
     * The app's loading spinner restarts itself forever, and Robolectric then never finds the main
     * looper idle: the host stops giving animators frames (views still lay out and draw).
     */
    public static void holdAnimatorFrames() {
        // Frame callbacks are dropped, so animators never advance; the frame time follows uptime
        // and the delay reports 16 ms.
        AnimationHandler.getInstance().setProvider(new AnimationHandler.AnimationFrameCallbackProvider() {
            @Override public void postFrameCallback(Choreographer.FrameCallback callback) {}
            @Override public void postCommitCallback(Runnable runnable) {}
            @Override public long getFrameTime() { return SystemClock.uptimeMillis(); }
            @Override public long getFrameDelay() { return 16; }
            @Override public void setFrameDelay(long delay) {}
        });
    }

    @Before
    public void start() {
        Wallpaper.home = null;
        activity = AppHost.startToHome();
        holdAnimatorFrames();
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_BASIC_PHONE_STATE");
    }

    @After
    public void end() {
        // Passing null makes AnimationHandler fall back to its default frame provider, so later
        // tests get normal frames.
        AnimationHandler.getInstance().setProvider(null);
    }

    @Test
    public void categoryGridShowsTheServersWallpapers() {
        RecyclerView categories = openWallpaperCategories();
        assertTrue(texts(categories).containsAll(Set.of("Nature", "Abstract")));
        RecyclerView grid = openCategory(categories, "Nature");
        Set<Integer> shown = new HashSet<>();
        // Only rows that contain the wallpaper image are counted, which skips other row kinds;
        // each row is reduced to the colour of its pixel (0, 0).
        for (int i = 0; i < grid.getChildCount(); i++) {
            ImageView image = grid.getChildAt(i).findViewById(R.id.iv_latest_wall);
            if (image != null) shown.add(((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0));
        }
        // Set equality means the shown colours are exactly those of served images 1 to 3; images
        // that share a top-left colour would collapse into one entry.
        assertEquals(Set.of(served(1), served(2), served(3)), shown);
    }

    @Test
    public void categoryGridShowsItsLaterPages() {
        RecyclerView grid = openCategory(openWallpaperCategories(), "Abstract");
        int firstPage = grid.getAdapter().getItemCount();
        grid.scrollToPosition(firstPage - 1);
        // Scrolling to the last row of the first page is what triggers the next page, and the
        // count must grow within 20 s.
        assertTrue(AppHost.runUntil(() -> grid.getAdapter().getItemCount() > firstPage, 20_000));
        // holder scrolls to the new last position and waits until it is bound, so the later page's
        // image must be showing.
        assertTrue(holder(grid, grid.getAdapter().getItemCount() - 1).findViewById(R.id.iv_latest_wall).isShown());
    }

    @Test
    public void tintedWallpaperIsSetThroughTheUnlockGate() {
        // The manufacturer value sends the app down its path through DisplayImageActivity, which
        // the test starts from the launched intent.
        ShadowBuild.setManufacturer("Xiaomi");
        openFirstWallpaper();
        WallpaperDetails details = (WallpaperDetails) AppHost.current(activity);
        // The filter at index 2 is the tint, and its colour is read below as filter_color_3.
        AppHost.runUntil(() -> details.filters_rv.getChildCount() > 2, 5_000);
        details.filters_rv.getChildAt(2).findViewById(R.id.colorCircle).performClick();
        details.set_wallpaper_button.performClick();
        AppHost.runUntil(() -> false, 300);
        ShadowDialog.getLatestDialog().findViewById(R.id.unlock_button).performClick();
        closeRewardedOverlay();

        // Robolectric only records started activities, so the test builds DisplayImageActivity
        // from the recorded intent and clicks its buttons itself.
        AppHost.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 20_000);
        Intent display = shadowOf(activity).getNextStartedActivity();
        DisplayImageActivity screen = Robolectric.buildActivity(DisplayImageActivity.class, display).setup().get();
        screen.findViewById(R.id.setWallpaperButton).performClick();
        screen.findViewById(R.id.home_screen_button).performClick();

        assertEquals(activity.getString(R.string.wallpaper_set), ShadowToast.getTextOfLatestToast());
        // Each channel of the set bitmap must be the source channel times the tint channel over
        // 255: source red 200 with tint red 128 gives 200 * 128 / 255 ≈ 100.4, and the set red
        // must lie within 6 of that.
        int tint = ContextCompat.getColor(activity, R.color.filter_color_3);
        int source = served(1), set = Wallpaper.home.getPixel(0, 0);
        assertEquals(Color.red(source) * Color.red(tint) / 255f, Color.red(set), 6);
        assertEquals(Color.green(source) * Color.green(tint) / 255f, Color.green(set), 6);
        assertEquals(Color.blue(source) * Color.blue(tint) / 255f, Color.blue(set), 6);
    }

    @Test
    public void downloadWritesTheFileAndShareBuildsAContentUri() {
        openFirstWallpaper();
        ViewPager2 pager = AppHost.current(activity).getView().findViewById(R.id.viewpager);
        View page = ((RecyclerView) pager.getChildAt(0)).getChildAt(0);
        page.findViewById(R.id.download_button).performClick();
        // The saved name carries filter index 0 because no tint was chosen.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "GravityRingtones/Wallpaper/wall_1_filter_0.jpg");
        String done = activity.getString(R.string.image_save_success);
        AppHost.runUntil(() -> done.equals(ShadowToast.getTextOfLatestToast()), 20_000);
        // Decoding the saved file also proves it is a readable image, and its width must be 180
        // pixels.
        assertEquals(180, BitmapFactory.decodeFile(saved.getPath()).getWidth());

        page.findViewById(R.id.share_button).performClick();
        AppHost.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 20_000);
        // The started intent carries the send intent under EXTRA_INTENT, as a chooser does.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The stream must be a content URI from the app's file provider, and the shared copy must
        // exist as a PNG in the external cache.
        assertEquals("com.bestringtones.callscreen.wallpapers.fileprovider", stream.getAuthority());
        assertTrue(new File(activity.getExternalCacheDir(), "GravityRingtones/Wallpaper/wall_1.png").isFile());
    }

    /** The top-left colour of the server's wallpaper image n. */
    private static int served(int n) {
        // The path is relative to the working directory; if the file is missing, decodeFile
        // returns null and getPixel throws.
        return BitmapFactory.decodeFile("stubs/server/data/media/images/wall_" + n + ".png").getPixel(0, 0);
    }

    private RecyclerView openWallpaperCategories() {
        row(activity.findViewById(R.id.categories), activity.getString(R.string.wallpapers)).performClick();
        AppHost.runUntil(() -> AppHost.current(activity) instanceof WallpaperCategories
                && row(view(R.id.recycler_view_category_ringtones), "Nature") != null, 20_000);
        return view(R.id.recycler_view_category_ringtones);
    }

    private RecyclerView openCategory(RecyclerView categories, String name) {
        // Scrolls back to the top, since texts may have left the grid scrolled to its end.
        categories.scrollToPosition(0);
        AppHost.runUntil(() -> row(categories, name) != null, 5_000);
        row(categories, name).findViewById(R.id.click_container).performClick();
        AppHost.runUntil(() -> AppHost.current(activity) instanceof WallpaperCategoryDetails
                && ((RecyclerView) view(R.id.recyclerView)).getChildCount() > 0, 20_000);
        return view(R.id.recyclerView);
    }

    private void openFirstWallpaper() {
        openCategory(openWallpaperCategories(), "Nature").getChildAt(0).findViewById(R.id.iv_latest_wall).performClick();
        AppHost.runUntil(() -> AppHost.current(activity) instanceof WallpaperDetails, 10_000);
    }

    private void closeRewardedOverlay() {
        // The reward overlay may be any of these four views; if several are visible, the last one
        // in this array wins.
        int[] overlays = {R.id.native_interstitial_rewarded, R.id.native_interstitial_rewarded2,
                R.id.native_interstitial_rewarded3, R.id.native_interstitial_rewarded4};
        // A one-slot array lets the lambda keep the view it finds.
        View[] shown = new View[1];
        AppHost.runUntil(() -> {
            for (int id : overlays) {
                View v = activity.findViewById(id);
                if (v.getVisibility() == View.VISIBLE) shown[0] = v;
            }
            return shown[0] != null;
        }, 10_000);
        shown[0].findViewById(R.id.x_button).performClick();
        // Gives the close time to finish before the caller continues.
        AppHost.runUntil(() -> false, 300);
    }

    private <T extends View> T view(int id) {
        return AppHost.current(activity).getView().findViewById(id);
    }

    /** The texts of every row of the list, scrolled into view one by one. */
    public static Set<String> texts(RecyclerView list) {
        Set<String> out = new HashSet<>();
        // Every position is scrolled into view in turn and its bound row's texts are added;
        // repeated texts collapse in the set.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) out.addAll(AppHost.visibleTexts(holder(list, i)));
        return out;
    }

    public static View holder(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Waits up to 5 s; if the position is never bound, the next line throws
        // NullPointerException.
        AppHost.runUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 5_000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}

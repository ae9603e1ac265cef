package com.belnoro.ui.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belnoro.AppHost;
import com.belnoro.MainActivity;
import com.belnoro.R;
import com.belnoro.ui.wallpapers.xiaomi.DisplayImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.io.File;

/** Wallpapers from home: category grid, details with tints, set (unlock gate), download, share. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpapersTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = AppHost.startToHome();
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_BASIC_PHONE_STATE");
    }

    @Test
    public void categoryGridShowsTheServersWallpapers() {
        RecyclerView grid = openNature();
        System.out.println("DBG grid " + grid.getAdapter().getItemCount() + " children " + grid.getChildCount());
        for (int i = 0; i < grid.getChildCount(); i++) {
            android.widget.ImageView iv = grid.getChildAt(i).findViewById(R.id.iv_latest_wall);
            System.out.println("DBG child " + i + " " + (iv == null ? null : iv.getDrawable()));
        }
    }

    @Test
    public void tintedWallpaperIsSetThroughTheUnlockGate() {
        ShadowBuild.setManufacturer("Xiaomi");
        View details = openFirstWallpaper();
        RecyclerView tints = details.findViewById(R.id.filters_rv);
        tints.getChildAt(2).findViewById(R.id.colorCircle).performClick();
        details.findViewById(R.id.set_as_button).performClick();
        AppHost.runUntil(() -> false, 300);
        Dialog unlock = ShadowDialog.getLatestDialog();
        System.out.println("DBG unlock " + unlock);
        unlock.findViewById(R.id.unlock_button).performClick();
        closeRewardedOverlay();
        AppHost.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 20_000);
        Intent shown = shadowOf(activity).getNextStartedActivity();
        System.out.println("DBG started " + shown + " " + shown.getExtras());
        DisplayImageActivity display = Robolectric.buildActivity(DisplayImageActivity.class, shown).setup().get();
        display.findViewById(R.id.setWallpaperButton).performClick();
        display.findViewById(R.id.home_screen_button).performClick();
        ShadowWallpaperManager wm = shadowOf(WallpaperManager.getInstance(activity));
        Bitmap set = wm.getBitmap(WallpaperManager.FLAG_SYSTEM);
        System.out.println("DBG set " + set + " " + (set == null ? "" : Integer.toHexString(set.getPixel(5, 5))));
    }

    @Test
    public void downloadWritesTheFileAndShareBuildsAContentUri() {
        View details = openFirstWallpaper();
        RecyclerView pages = (RecyclerView) ((androidx.viewpager2.widget.ViewPager2) details.findViewById(R.id.viewpager)).getChildAt(0);
        View page = pages.getChildAt(0);
        page.findViewById(R.id.download_button).performClick();
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "GravityRingtones/Wallpaper/wall_1_filter_0.jpg");
        AppHost.runUntil(saved::exists, 20_000);
        System.out.println("DBG saved " + saved + " " + saved.exists());
        page.findViewById(R.id.share_button).performClick();
        AppHost.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 20_000);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        System.out.println("DBG chooser " + chooser + " " + chooser.getExtras());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        System.out.println("DBG send " + send + " " + send.getExtras());
    }

    private RecyclerView openNature() {
        row(activity.findViewById(R.id.categories), activity.getString(R.string.wallpapers)).performClick();
        AppHost.runUntil(() -> AppHost.current(activity) instanceof WallpaperCategories
                && row(view(R.id.recycler_view_category_ringtones), "Nature") != null, 20_000);
        System.out.println("DBG cats " + AppHost.visibleTexts(view(R.id.recycler_view_category_ringtones)));
        row(view(R.id.recycler_view_category_ringtones), "Nature").findViewById(R.id.click_container).performClick();
        AppHost.runUntil(() -> AppHost.current(activity) instanceof WallpaperCategoryDetails
                && ((RecyclerView) view(R.id.recyclerView)).getChildCount() > 0, 20_000);
        return view(R.id.recyclerView);
    }

    private View openFirstWallpaper() {
        openNature().getChildAt(0).findViewById(R.id.iv_latest_wall).performClick();
        AppHost.runUntil(() -> AppHost.current(activity) instanceof WallpaperDetails, 10_000);
        return AppHost.current(activity).getView();
    }

    private void closeRewardedOverlay() {
        int[] overlays = {R.id.native_interstitial_rewarded, R.id.native_interstitial_rewarded2,
                R.id.native_interstitial_rewarded3, R.id.native_interstitial_rewarded4};
        View[] shown = new View[1];
        AppHost.runUntil(() -> {
            for (int id : overlays) {
                View v = activity.findViewById(id);
                if (v.getVisibility() == View.VISIBLE) shown[0] = v;
            }
            return shown[0] != null;
        }, 10_000);
        shown[0].findViewById(R.id.x_button).performClick();
        AppHost.runUntil(() -> false, 300);
    }

    private <T extends View> T view(int id) {
        return AppHost.current(activity).getView().findViewById(id);
    }

    private static View row(RecyclerView list, String text) {
        if (list == null) return null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.visibleTexts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }
}

/*
 * Checks the animated wallpaper flow with native graphics, so views can be drawn into bitmaps and
 * pixels compared. Opening the first popular item from home must download its layers, and the
 * preview must show the colour of layer_0. The download button and its dialog must start the live
 * wallpaper chooser for MyWallpaperService, and that service's engine must draw the same colour
 * onto a canvas handed out by a proxy SurfaceHolder. The other tests recreate the activity
 * mid-download and feed gravity readings that must change the drawn preview.
 */
package com.belnoro.ui.animatedwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoro.AppHost;
import com.belnoro.MainActivity;
import com.belnoro.R;
import com.belnoro.ui.animatedwallpapers.utils.StorageHelper;
import com.belnoro.ui.animatedwallpapers.wallpaper.MyWallpaperService;
import com.belnoro.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Proxy;

/** Home's popular animated wallpaper: downloads, previews with tilt, goes to the setter, and the service draws it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnimatedWallpaperTest {

    /**
     * Taps the first item of the home animated wallpaper list and waits up to 30 s for its details
     * screen. The row must already be laid out, because the holder lookup is not retried.
     */
    private static MainActivity openFirstPopular() {
        MainActivity activity = AppHost.startToHome();
        RecyclerView rv = activity.findViewById(R.id.animated_wallpapers_rv);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_latest_wall).performClick();
        assertTrue(AppHost.runUntil(() -> AppHost.current(activity) instanceof AnimatedWallpaperDetails, 30_000));
        return activity;
    }

    /**
     * Renders the view into a new bitmap of the view's own size. A view not yet laid out has zero
     * size, and createBitmap rejects that.
     */
    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void downloadsPreviewsSetsAndServiceDrawsIt() throws Exception {
        MainActivity activity = openFirstPopular();
        // The opened item's id names the folder its layers are stored under.
        String imgId = Constant.arrayList_animated_wall.get(0).getImg_id();
        assertTrue(StorageHelper.backgroundExist(imgId, activity));
        View preview = activity.findViewById(R.id.set_wp_preview);
        // The top-left pixel of layer_0.png is the reference colour that both the preview and the
        // engine must show at (2, 2).
        File back = new File(StorageHelper.getBackgroundFolder(imgId, activity), "layer_0.png");
        int colour;
        try (FileInputStream in = new FileInputStream(back)) {
            colour = BitmapFactory.decodeStream(in).getPixel(0, 0);
        }
        assertEquals(colour, draw(preview).getPixel(2, 2));

        // Download asks for confirmation. The positive button goes ahead, and idling runs the
        // follow-up work before the started activity is read.
        activity.findViewById(R.id.prev_btn_download).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent setter = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, setter.getAction());
        // The chooser intent must name MyWallpaperService as the live wallpaper component.
        ComponentName service = setter.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(MyWallpaperService.class.getName(), service.getClassName());

        // The engine is created straight from the service and never gets a real surface.
        WallpaperService.Engine engine = Robolectric.buildService(MyWallpaperService.class).create().get().onCreateEngine();
        Bitmap screen = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        // The proxy answers lockCanvas with the bitmap-backed canvas and every other method with
        // null, so whatever the engine draws lands in screen.
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
                new Class<?>[]{SurfaceHolder.class}, (p, m, a) -> m.getName().equals("lockCanvas") ? canvas : null);
        engine.onSurfaceCreated(holder);
        // The pixel is checked right after the engine becomes visible, without idling the looper.
        engine.onVisibilityChanged(true);
        assertEquals(colour, screen.getPixel(2, 2));
        // Set invisible again before the test ends.
        engine.onVisibilityChanged(false);
    }

    @Test
    public void turningThePhoneWhileItDownloadsKeepsTheAppRunning() {
        MainActivity activity = AppHost.startToHome();
        String imgId = Constant.arrayList_popularAnimWp.get(0).getImg_id();
        RecyclerView rv = activity.findViewById(R.id.animated_wallpapers_rv);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_latest_wall).performClick();
        // Recreating right after the tap imitates a rotation during the download. The download
        // must still finish, and one more second of looper time lets late callbacks run against
        // the recreated activity.
        activity.recreate();
        assertTrue(AppHost.runUntil(() -> StorageHelper.backgroundExist(imgId, activity), 30_000));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    @Test
    public void tiltMovesTheLayers() {
        // The gravity sensor is added before openFirstPopular, so it already exists when the
        // details screen opens.
        Sensor gravity = ShadowSensor.newInstance(Sensor.TYPE_GRAVITY);
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(gravity);
        MainActivity activity = openFirstPopular();
        View preview = activity.findViewById(R.id.set_wp_preview);
        Bitmap before = draw(preview);
        // Ten identical readings with a strong x tilt. The preview drawn afterwards must differ
        // from the one drawn before.
        for (int i = 0; i < 10; i++) {
            shadowOf(sensors).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder().setSensor(gravity).setValues(new float[]{9f, 0f, 3f}).build(), gravity);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(before.sameAs(draw(preview)));
    }
}

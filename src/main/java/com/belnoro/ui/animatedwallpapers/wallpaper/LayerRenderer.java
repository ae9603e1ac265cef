/*
 * Loads the numbered layer images of a downloaded wallpaper, listens to the tilt sensors while
 * started, and on each reading adds a sample to a rolling average and calls the owner's onChange
 * to redraw. draw reads the depth, zoom, sensitivity, scroll and dim settings on every call, so
 * setting changes show on the next frame. Callers call load before there is anything to draw, and
 * pair start with stop so the sensor listeners are released.
 */
package com.belnoro.ui.animatedwallpapers.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.preference.PreferenceManager;

import com.belnoro.R;
import com.belnoro.ui.animatedwallpapers.utils.StorageHelper;
import com.belnoro.ui.animatedwallpapers.wallpaper.DSP.RollingAverageFilter;
import com.belnoro.ui.animatedwallpapers.wallpaper.sensors.GravityParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Draws a wallpaper's layer_0.png, layer_1.png, ... back to front, each covering the canvas and
 * shifted by the smoothed tilt in proportion to its depth (the front layer moves most). Shared by
 * the preview and the live wallpaper, tuned by the pref_* settings.
 */
public class LayerRenderer implements SensorEventListener {

	private final Context context;
	private final Runnable onChange;
	private final SharedPreferences prefs;
	private final GravityParser parser;
	/**
	 * Smooths the two tilt angles over recent readings before draw uses them.
	 */
	private final RollingAverageFilter filter = new RollingAverageFilter(2, 10);
	private final List<Bitmap> layers = new ArrayList<>();
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final RectF rect = new RectF();
	/**
	 * 0.5 is the middle page, which gives no scroll shift.
	 */
	private float scroll = 0.5f;

	public LayerRenderer(Context context, Runnable onChange) {
		this.context = context;
		this.onChange = onChange;
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		parser = new GravityParser(context);
	}

	public void load(String imgId) {
		// Cleared first, so a missing or empty folder leaves nothing to draw but the black fill
		// and the dim.
		layers.clear();
		File[] files = StorageHelper.getBackgroundFolder(imgId, context).listFiles((dir, name) -> name.startsWith("layer_"));
		if (files == null) {
			return;
		}
		// Sorted by number rather than by name, so layer_10 comes after layer_9 and not after
		// layer_1.
		Arrays.sort(files, (a, b) -> Integer.compare(layerIndex(a), layerIndex(b)));
		for (File file : files) {
			try (InputStream in = new FileInputStream(file)) {
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				// Files that fail to decode are skipped, so the list can be shorter than the file
				// count and later layers move back one place.
				if (bitmap != null) {
					layers.add(bitmap);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private static int layerIndex(File file) {
		String name = file.getName();
		// Example: layer_12.png gives substring(6, 8), which is "12"; 6 is the length of "layer_".
		return Integer.parseInt(name.substring(6, name.lastIndexOf('.')));
	}

	public void start() {
		// With the sensor setting off no listener is registered, and draw keeps using whatever the
		// filter already holds.
		if (!prefs.getBoolean(context.getString(R.string.pref_sensor_key), context.getResources().getBoolean(R.bool.pref_sensor_default))) {
			return;
		}
		SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		for (Sensor sensor : parser.getSensors()) {
			// Sensors the device lacks come back null and are skipped.
			if (sensor != null) {
				sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
			}
		}
	}

	public void stop() {
		((SensorManager) context.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
	}

	/**
	 * The home screen page offset, 0 to 1; used when pref_scroll is on.
	 */
	public void setScroll(float offset) {
		scroll = offset;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// angles[0] becomes tilt[0], which draw uses for vertical movement, and angles[1] becomes
		// tilt[1], used for horizontal movement.
		double[] angles = parser.parse(event);
		filter.add(new float[]{(float) angles[0], (float) angles[1]});
		onChange.run();
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	public void draw(Canvas canvas) {
		int width = canvas.getWidth(), height = canvas.getHeight();
		canvas.drawColor(Color.BLACK);
		float depth = prefInt(R.string.pref_depth_key, R.string.pref_depth_default) / 1000f;
		float zoom = prefInt(R.string.pref_zoom_key, R.string.pref_zoom_default) / 100f;
		float sensitivity = prefInt(R.string.pref_sensitivity_key, R.string.pref_sensitivity_default) / 50f;
		float[] tilt = filter.getAverage();
		// Tilt 90 degrees (times sensitivity) moves the front layer by the whole margin.
		float tiltX = clamp(-tilt[1] / 90f * sensitivity), tiltY = clamp(tilt[0] / 90f * sensitivity);
		float scrollX = 0;
		if (prefs.getBoolean(context.getString(R.string.pref_scroll_key), context.getResources().getBoolean(R.bool.pref_scroll_default))) {
			// Example: on the first page (scroll 0) with a scroll amount of 20, scrollX is 0.5 * 2
			// * 20 / 100 = 0.2; the last page gives -0.2.
			scrollX = (0.5f - scroll) * 2 * prefInt(R.string.pref_scroll_amount_key, R.string.pref_scroll_amount_default) / 100f;
		}
		// margin is the largest shift in pixels; a 1080x1920 canvas with a depth setting of 50
		// gives 1920 * 0.05 = 96.
		float margin = Math.max(width, height) * depth;
		for (int i = 0; i < layers.size(); i++) {
			Bitmap layer = layers.get(i);
			// The back layer at i = 0 gets the smallest share; with three layers the shares are
			// 1/3, 2/3 and 1, so the front moves three times as far as the back.
			float share = (i + 1f) / layers.size();
			// Scaled to cover the canvas plus a margin on each side; a 1080x1920 layer at zoom 1
			// with margin 96 gives max(1272/1080, 2112/1920) = 1.178, about 1272x2261 drawn, so a
			// shift of up to the margin shows no edge.
			float scale = zoom * Math.max((width + 2 * margin) / layer.getWidth(), (height + 2 * margin) / layer.getHeight());
			// Centred overhang plus the shift; continuing the example, tiltX 0.5 moves the front
			// layer 48 px and the back layer 16 px.
			float dx = (width - layer.getWidth() * scale) / 2 + margin * share * (tiltX + scrollX);
			float dy = (height - layer.getHeight() * scale) / 2 + margin * share * tiltY;
			rect.set(dx, dy, dx + layer.getWidth() * scale, dy + layer.getHeight() * scale);
			canvas.drawBitmap(layer, null, rect, paint);
		}
		int dim = prefInt(R.string.pref_dim_key, R.string.pref_dim_default);
		// Turns the percent into alpha with integer math: a dim of 40 gives 40 * 255 / 100 = 102.
		canvas.drawColor(Color.argb(dim * 255 / 100, 0, 0, 0));
	}

	private int prefInt(int key, int def) {
		// Settings are stored as strings, so each one is parsed on every draw.
		return Integer.parseInt(prefs.getString(context.getString(key), context.getString(def)));
	}

	private static float clamp(float value) {
		// Caps the tilt at plus or minus one, so tilting past 90 / sensitivity degrees adds no
		// more movement.
		return Math.max(-1, Math.min(1, value));
	}
}

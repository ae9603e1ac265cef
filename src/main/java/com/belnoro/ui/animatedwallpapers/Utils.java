/*
 * Two helpers for the animated wallpaper screens: a check that the device has each sensor the tilt
 * parser asks for, and the launch of the system live wallpaper chooser with this app's wallpaper
 * service preselected, whose result returns through the caller's launcher.
 */
package com.belnoro.ui.animatedwallpapers;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import com.belnoro.ui.animatedwallpapers.wallpaper.MyWallpaperService;
import com.belnoro.ui.animatedwallpapers.wallpaper.sensors.GravityParser;

public class Utils {

	/**
	 * True when the device has every sensor the tilt parser reads.
	 */
	public static boolean sensorsAvailable(Context context) {
		// A null entry means the device lacks that sensor, which is enough to report false.
		for (Sensor sensor : new GravityParser(context).getSensors()) {
			if (sensor == null) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Opens the system live wallpaper setter with MyWallpaperService chosen.
	 */
	public static void openLWSetter(FragmentActivity activity, ActivityResultLauncher<Intent> launcher) {
		Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
		intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(activity, MyWallpaperService.class));
		launcher.launch(intent);
	}
}

package com.belnoro.ui.animatedwallpapers.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values the animated wallpaper screens keep between runs, in the "internal_data"
 * preferences file.
 */
public class InternalData {

	private final SharedPreferences preferences;

	public InternalData(Context context) {
		preferences = context.getSharedPreferences("internal_data", Context.MODE_PRIVATE);
	}

	public String readString(String key, String defaultValue) {
		return preferences.getString(key, defaultValue);
	}
}

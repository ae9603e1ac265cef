/*
 * Stores and restores per-category item lists as Gson JSON strings in one private preferences
 * file, with one save/get pair per content kind. Each pair builds the same key from a fixed kind
 * prefix and the category, so a list written by a save method is read back by the matching get
 * with the same category. Every public method goes through the private save and load, and
 * clearAllData wipes all kinds and categories at once.
 */
package com.belnoro.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belnoro.ui.animatedcalls.items.AnimatedCallScreenItems;
import com.belnoro.ui.animatedwallpapers.items.AnimatedWallpaperItems;
import com.belnoro.ui.radio.items.RadioItems;
import com.belnoro.ui.ringtones.items.RingtoneItems;
import com.belnoro.ui.wallpapers.items.WallpaperItems;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Keeps the items loaded so far for each category in the "category_details" preferences file,
 * as JSON under the content kind plus the category name. A get with nothing saved returns null.
 */
public class SaveCategoryDetailsUtils {
    private static final String PREFS_NAME = "category_details";

    private final SharedPreferences sharedPreferences;
    /**
     * One Gson instance serves every save and load; the element type is never read from the stored
     * JSON but supplied by each get through a TypeToken.
     */
    private final Gson gson = new Gson();

    public SaveCategoryDetailsUtils(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Writes with apply, which updates the in-memory values at once and the disk in the
     * background, so a get right after a save already sees the new list. A later save under the
     * same key replaces the earlier list entirely.
     */
    private void save(String key, Object list) {
        sharedPreferences.edit().putString(key, gson.toJson(list)).apply();
    }

    /**
     * T is unchecked: it is whatever the caller's assignment asks for, and a correct result rests
     * on the Type argument matching it.
     */
    private <T> T load(String key, Type type) {
        return gson.fromJson(sharedPreferences.getString(key, ""), type);
    }

    public void saveRingtones(ArrayList<RingtoneItems> list, String category) {
        save("ringtones_" + category, list);
    }

    public ArrayList<RingtoneItems> getRingtones(String category) {
        // The anonymous TypeToken subclass keeps the full generic type ArrayList<RingtoneItems>,
        // so Gson builds RingtoneItems objects rather than generic maps; the other getters do the
        // same for their own item types.
        return load("ringtones_" + category, new TypeToken<ArrayList<RingtoneItems>>(){}.getType());
    }

    public void saveWallpapers(ArrayList<WallpaperItems> list, String category) {
        save("wallpapers_" + category, list);
    }

    public ArrayList<WallpaperItems> getWallpapers(String category) {
        return load("wallpapers_" + category, new TypeToken<ArrayList<WallpaperItems>>(){}.getType());
    }

    public void saveAnimatedWallpaper(ArrayList<AnimatedWallpaperItems> list, String category) {
        save("animated_wallpapers_" + category, list);
    }

    public ArrayList<AnimatedWallpaperItems> getAnimatedWallpapers(String category) {
        return load("animated_wallpapers_" + category, new TypeToken<ArrayList<AnimatedWallpaperItems>>(){}.getType());
    }

    public void saveAnimatedCall(ArrayList<AnimatedCallScreenItems> list, String category) {
        save("animated_calls_" + category, list);
    }

    public ArrayList<AnimatedCallScreenItems> getAnimatedCall(String category) {
        return load("animated_calls_" + category, new TypeToken<ArrayList<AnimatedCallScreenItems>>(){}.getType());
    }

    public void saveRadio(ArrayList<RadioItems> list, String category) {
        save("radio_" + category, list);
    }

    public ArrayList<RadioItems> getRadio(String category) {
        return load("radio_" + category, new TypeToken<ArrayList<RadioItems>>(){}.getType());
    }

    public void clearAllData() {
        // Removes every key in the category_details file together; the app_settings file used by
        // SharedPreferencesUtils is a separate file and is left as it is.
        sharedPreferences.edit().clear().apply();
    }
}

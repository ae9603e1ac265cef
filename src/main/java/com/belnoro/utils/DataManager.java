/*
 * Saves and restores eight lists that the app keeps in static fields of Constant. Each list is
 * stored as a Gson JSON string under its own key in the private SharedPreferences file
 * "content_prefs". saveData serializes every list and writes them all in one apply, and loadData
 * reads each key back into the same static field. clearAllData wipes the file without touching the
 * lists held in memory. All three methods share one Editor created in the constructor, and after
 * loadData returns normally each of the eight fields holds a list, never null.
 */
package com.belnoro.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belnoro.ui.animatedcalls.items.AnimatedCallScreenCategoriesItem;
import com.belnoro.ui.animatedwallpapers.items.AnimatedWallpaperCategoriesItem;
import com.belnoro.ui.animatedwallpapers.items.AnimatedWallpaperItems;
import com.belnoro.ui.radio.items.RadioCategoriesItem;
import com.belnoro.ui.ringtones.items.RingtoneCategoriesItem;
import com.belnoro.ui.ringtones.items.RingtoneItems;
import com.belnoro.ui.wallpapers.items.WallpaperCategoriesItem;
import com.belnoro.ui.wallpapers.items.WallpaperItems;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class DataManager {
    /**
     * Name of the preferences file; each key below holds the JSON of one Constant list, and
     * saveData and loadData must use the same key for a given list.
     */
    private static final String PREFS_NAME = "content_prefs";
    private static final String RINGTONE_CATEGORIES_KEY = "ringtone_categories";
    private static final String WALLPAPER_CATEGORIES_KEY = "wallpaper_categories";
    private static final String ANIMATED_WALLPAPER_CATEGORIES_KEY = "animated_wallpaper_categories";
    private static final String ANIMATED_CALL_SCREEN_CATEGORIES_KEY = "animated_call_screen_categories";
    private static final String RADIO_CATEGORIES_KEY = "radio_categories";
    private static final String POPULAR_RINGTONES_KEY = "popular_ringtones";
    private static final String POPULAR_WALLPAPERS_KEY = "popular_wallpapers";
    private static final String POPULAR_ANIM_WP_KEY = "popular_anim_wp";

    private SharedPreferences sharedPreferences;
    /**
     * A single editor is reused by every save and clear; apply() updates the in-memory preferences
     * at once and writes them to disk in the background.
     */
    SharedPreferences.Editor editor;
    private Gson gson;

    public DataManager(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        gson = new Gson();
    }

    /**
     * Overwrites all eight keys with the current contents of the Constant lists; Gson writes a
     * null list as the JSON literal null rather than skipping the key.
     */
    public void saveData() {
        editor.putString(RINGTONE_CATEGORIES_KEY, gson.toJson(Constant.arrayList_ringtoneCategories));
        editor.putString(WALLPAPER_CATEGORIES_KEY, gson.toJson(Constant.arrayList_wallpaperCategories));
        editor.putString(ANIMATED_WALLPAPER_CATEGORIES_KEY, gson.toJson(Constant.arrayList_animatedWallpaperCategories));
        editor.putString(ANIMATED_CALL_SCREEN_CATEGORIES_KEY, gson.toJson(Constant.arrayList_animatedCallCategories));
        editor.putString(RADIO_CATEGORIES_KEY, gson.toJson(Constant.arrayList_radioCategories));
        editor.putString(POPULAR_RINGTONES_KEY, gson.toJson(Constant.arrayList_popularRingtones));
        editor.putString(POPULAR_WALLPAPERS_KEY, gson.toJson(Constant.arrayList_popularWallpapers));
        editor.putString(POPULAR_ANIM_WP_KEY, gson.toJson(Constant.arrayList_popularAnimWp));
        editor.apply();
    }

    /**
     * Removes every key in content_prefs, so a later loadData finds nothing stored and resets all
     * eight lists to empty.
     */
    public void clearAllData() {
        editor.clear();
        editor.apply();
    }

    public void loadData() {
        // Each TypeToken subclass keeps the generic element type at runtime, so Gson rebuilds
        // lists of the item classes instead of lists of generic maps.
        Type ringtoneCategoryType = new TypeToken<ArrayList<RingtoneCategoriesItem>>(){}.getType();
        Type wallpaperCategoryType = new TypeToken<ArrayList<WallpaperCategoriesItem>>(){}.getType();
        Type animatedWallpaperCategoryType = new TypeToken<ArrayList<AnimatedWallpaperCategoriesItem>>(){}.getType();
        Type animatedCallScreenCategoryType = new TypeToken<ArrayList<AnimatedCallScreenCategoriesItem>>(){}.getType();
        Type radioCategoryType = new TypeToken<ArrayList<RadioCategoriesItem>>(){}.getType();

        Type popularRingtoneType = new TypeToken<ArrayList<RingtoneItems>>(){}.getType();
        Type popularWallpaperType = new TypeToken<ArrayList<WallpaperItems>>(){}.getType();
        Type popularAnimWpType = new TypeToken<ArrayList<AnimatedWallpaperItems>>(){}.getType();

        // Each key is read and parsed into its field in turn; malformed JSON makes Gson throw,
        // which leaves loadData early and leaves the later fields unchanged.
        Constant.arrayList_ringtoneCategories = gson.fromJson(
                sharedPreferences.getString(RINGTONE_CATEGORIES_KEY, ""),
                ringtoneCategoryType
        );

        Constant.arrayList_wallpaperCategories = gson.fromJson(
                sharedPreferences.getString(WALLPAPER_CATEGORIES_KEY, ""),
                wallpaperCategoryType
        );

        Constant.arrayList_animatedWallpaperCategories = gson.fromJson(
                sharedPreferences.getString(ANIMATED_WALLPAPER_CATEGORIES_KEY, ""),
                animatedWallpaperCategoryType
        );
        Constant.arrayList_animatedCallCategories = gson.fromJson(
                sharedPreferences.getString(ANIMATED_CALL_SCREEN_CATEGORIES_KEY, ""),
                animatedCallScreenCategoryType
        );

        Constant.arrayList_radioCategories = gson.fromJson(
                sharedPreferences.getString(RADIO_CATEGORIES_KEY, ""),
                radioCategoryType
        );

        Constant.arrayList_popularRingtones = gson.fromJson(
                sharedPreferences.getString(POPULAR_RINGTONES_KEY, ""),
                popularRingtoneType
        );

        Constant.arrayList_popularWallpapers = gson.fromJson(
                sharedPreferences.getString(POPULAR_WALLPAPERS_KEY, ""),
                popularWallpaperType
        );

        Constant.arrayList_popularAnimWp = gson.fromJson(
                sharedPreferences.getString(POPULAR_ANIM_WP_KEY, ""),
                popularAnimWpType
        );

        // Any field still null after parsing, for example because its key held no list, becomes a
        // new empty ArrayList so callers can iterate without null checks.
        if (Constant.arrayList_ringtoneCategories == null) {
            Constant.arrayList_ringtoneCategories = new ArrayList<>();
        }

        if (Constant.arrayList_wallpaperCategories == null) {
            Constant.arrayList_wallpaperCategories = new ArrayList<>();
        }

        if (Constant.arrayList_animatedWallpaperCategories == null) {
            Constant.arrayList_animatedWallpaperCategories = new ArrayList<>();
        }
        if (Constant.arrayList_animatedCallCategories == null) {
            Constant.arrayList_animatedCallCategories = new ArrayList<>();
        }
        if (Constant.arrayList_radioCategories == null) {
            Constant.arrayList_radioCategories = new ArrayList<>();
        }
        if (Constant.arrayList_popularRingtones == null) {
            Constant.arrayList_popularRingtones = new ArrayList<>();
        }

        if (Constant.arrayList_popularWallpapers == null) {
            Constant.arrayList_popularWallpapers = new ArrayList<>();
        }

        if (Constant.arrayList_popularAnimWp == null) {
            Constant.arrayList_popularAnimWp = new ArrayList<>();
        }
    }
}

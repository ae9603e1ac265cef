/*
 * Reads and writes the app's locale string and boolean flags in one private preferences file, with
 * every flag accessor delegating to a private get/put pair. Each unlock kind has its own key
 * prefix, so unlocking a ringtone and a wallpaper under the same item key sets two separate
 * entries. Writes use apply, so a read right after a set already sees the new value.
 */
package com.belnoro.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * User settings and unlock flags in the "app_settings" preferences file. Per-item unlock flags
 * are stored under the flag name plus "_" plus the item key, e.g. "unlockedRing_Morning".
 */
public class SharedPreferencesUtils {
    private final SharedPreferences preferences;

    public SharedPreferencesUtils(Context context) {
        preferences = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    /**
     * Returns a new wrapper on every call rather than a cached one; all wrappers read the same
     * named preferences object from the Context, so a write through one is seen by the others.
     */
    public static SharedPreferencesUtils getInstance(Context context) {
        return new SharedPreferencesUtils(context);
    }

    /**
     * An unset key yields defaultValue, which is why each getter picks its own default: false
     * means locked or not yet done, true means still pending.
     */
    private boolean get(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    private void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getLocale() {
        // Falls back to "en" while no locale has been stored, e.g. on first launch.
        return preferences.getString("locale", "en");
    }

    public void setLocale(String locale) {
        preferences.edit().putString("locale", locale).apply();
    }

    public void setRecreated(boolean recreated) {
        put("recreated", recreated);
    }

    /**
     * False until the 4D tutorial has been dismissed.
     */
    public boolean isFirstRun4D() {
        return get("firstRun4D", false);
    }

    public void setFirstRun4D(boolean value) {
        // Because the getter defaults to false, passing true is what records the dismissal;
        // setFirstRunRadio works the other way round, with false.
        put("firstRun4D", value);
    }

    /**
     * True until the radio notice has been shown.
     */
    public boolean isFirstRunRadio() {
        return get("firstRunRadio", true);
    }

    public void setFirstRunRadio(boolean value) {
        put("firstRunRadio", value);
    }

    public boolean isUnlockedRing(String key) {
        // A key never written reads false, so every item starts locked until its setter runs. Keys
        // are case-sensitive, so "morning" and "Morning" are separate flags.
        return get("unlockedRing_" + key, false);
    }

    public void setUnlockedRing(String key, boolean value) {
        put("unlockedRing_" + key, value);
    }

    public void setUnlockedCategoryRing(String key, boolean value) {
        // Category unlocks use their own prefix, so setting one does not change isUnlockedRing for
        // any item key, even one equal to the category name.
        put("unlockedCategoryRing_" + key, value);
    }

    public boolean isUnlockedWall(String key) {
        return get("unlockedWall_" + key, false);
    }

    public void setUnlockedWall(String key, boolean value) {
        put("unlockedWall_" + key, value);
    }

    public boolean isUnlockedCategoryWall(String key) {
        // Category and item flags are independent: a true here does not make isUnlockedWall true
        // for that category's items.
        return get("unlockedCategoryWall_" + key, false);
    }

    public void setUnlockedCategoryWall(String key, boolean value) {
        put("unlockedCategoryWall_" + key, value);
    }

    public boolean isUnlockedAnimatedWall(String key) {
        // Animated wallpapers use a prefix distinct from "unlockedWall_", so the same key unlocks
        // a still wallpaper and an animated one separately.
        return get("unlockedAnimatedWall_" + key, false);
    }

    public void setUnlockedAnimatedWall(String key, boolean value) {
        put("unlockedAnimatedWall_" + key, value);
    }

    public boolean isUnlockedCategoryAnimatedWall(String key) {
        return get("unlockedCategoryAnimatedWall_" + key, false);
    }

    public void setUnlockedCategoryAnimatedWall(String key, boolean value) {
        put("unlockedCategoryAnimatedWall_" + key, value);
    }

    public boolean isUnlockedCall(String key) {
        return get("unlockedCall_" + key, false);
    }

    public void setUnlockedCall(String key, boolean value) {
        put("unlockedCall_" + key, value);
    }

    public boolean isUnlockedAnimatedCall(String key) {
        // Calls and animated calls also have separate prefixes; the same key can be unlocked in
        // one and locked in the other.
        return get("unlockedAnimatedCall_" + key, false);
    }

    public void setUnlockedAnimatedCall(String key, boolean value) {
        put("unlockedAnimatedCall_" + key, value);
    }

    public void setUnlockedRadio(String key, boolean value) {
        put("unlockedRadio_" + key, value);
    }

    public void setUnlockedCategoryRadio(String key, boolean value) {
        put("unlockedCategoryRadio_" + key, value);
    }
}

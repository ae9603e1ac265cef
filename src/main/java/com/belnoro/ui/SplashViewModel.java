/*
 * Fetches ten lists of app content (popular and latest ringtones, wallpapers, animated wallpapers,
 * call-screen videos, and five category lists) from a remote JSON API into shared static lists
 * held by Constant, and reports each fetch through a Boolean LiveData flag. Each load method
 * captures the current generation and queues a task on a four-thread pool. The task checks
 * connectivity, fetches only when its target list is empty, turns each JSON object into an item
 * added through addIfCurrent, and posts its flag to the main thread through postFlag.
 * resetAndReload raises the generation under listLock, empties every list, sets every flag to
 * false and calls reloadAll, so results from tasks started earlier are dropped instead of being
 * mixed into the new lists. removeAllDuplicates and printRadioCategories work on the same shared
 * lists afterwards.
 */
package com.belnoro.ui;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belnoro.ui.animatedcalls.items.AnimatedCallScreenCategoriesItem;
import com.belnoro.ui.animatedcalls.items.AnimatedCallScreenItems;
import com.belnoro.ui.animatedwallpapers.items.AnimatedWallpaperCategoriesItem;
import com.belnoro.ui.animatedwallpapers.items.AnimatedWallpaperItems;
import com.belnoro.ui.radio.items.RadioCategoriesItem;
import com.belnoro.ui.ringtones.items.RingtoneCategoriesItem;
import com.belnoro.ui.ringtones.items.RingtoneItems;
import com.belnoro.ui.wallpapers.items.WallpaperCategoriesItem;
import com.belnoro.ui.wallpapers.items.WallpaperItems;
import com.belnoro.utils.Constant;
import com.belnoro.utils.JsonUtils;
import com.belnoro.utils.ListUtils;
import com.belnoro.utils.NetUtils;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Extends AndroidViewModel, so it is built with the Application and outlives configuration changes
 * of the screen that observes its flags.
 */
public class SplashViewModel extends AndroidViewModel {

    /**
     * Holds four worker threads, so at most four of the ten loaders run at once and the rest wait
     * in the queue. The field is not final because resetAndReload swaps in a new pool, and each
     * loader reads it when it is called.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(4);
    /**
     * Holds the application context rather than a screen's context, because worker tasks keep it
     * while they check connectivity.
     */
    private final Context appCtx;
    /** Main-thread handler through which loaders set their flags. */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Guards the shared lists while resetAndReload clears them. */
    private final Object listLock = new Object();
    /** Bumped by resetAndReload; loads from an earlier generation drop their results. */
    private volatile int generation;

    /* LiveData flags */
    private final MutableLiveData<Boolean> ringtoneLoaded = new MutableLiveData<>(false);
    /**
     * Every flag starts false. A loader sets its flag true when it finishes, even if the fetch
     * failed, and false when the device is offline. Neither value is set if the load was made
     * stale by a reset.
     */
    private final MutableLiveData<Boolean> recentRingtoneLoaded = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> ringtoneCatLoaded = new MutableLiveData<>(false);

    private final MutableLiveData<Boolean> wallpaperLoaded = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> wallpaperCatLoaded = new MutableLiveData<>(false);

    private final MutableLiveData<Boolean> animWallpaperLoaded = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> animWallpaperCatLoaded = new MutableLiveData<>(false);

    private final MutableLiveData<Boolean> animCallLoaded = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> animCallCatLoaded = new MutableLiveData<>(false);

    private final MutableLiveData<Boolean> radioCatLoaded = new MutableLiveData<>(false);

    /**
     * Keeps only the application context from the Application, so worker tasks never hold a
     * reference to a screen.
     */
    public SplashViewModel(Application application) {
        super(application);
        this.appCtx = application.getApplicationContext();
    }

    /* --------- Getteri za LiveData --------- */
    public LiveData<Boolean> getRingtoneLoaded() {
        // Each getter returns the mutable flag typed as LiveData, so observers can watch it but
        // only this class can set it.
        return ringtoneLoaded;
    }

    public LiveData<Boolean> getRecentRingtoneLoaded() {
        return recentRingtoneLoaded;
    }

    public LiveData<Boolean> getRingtoneCatLoaded() {
        return ringtoneCatLoaded;
    }

    public LiveData<Boolean> getWallpaperLoaded() {
        return wallpaperLoaded;
    }

    public LiveData<Boolean> getWallpaperCatLoaded() {
        return wallpaperCatLoaded;
    }

    public LiveData<Boolean> getAnimWallpaperLoaded() {
        return animWallpaperLoaded;
    }

    public LiveData<Boolean> getAnimWallpaperCatLoaded() {
        return animWallpaperCatLoaded;
    }

    public LiveData<Boolean> getAnimCallLoaded() {
        return animCallLoaded;
    }

    public LiveData<Boolean> getAnimCallCatLoaded() {
        return animCallCatLoaded;
    }

    public LiveData<Boolean> getRadioCatLoaded() {
        return radioCatLoaded;
    }

    /**
     * Passes each of the ten shared lists to ListUtils.dedupeByKey, using the item's getId as the
     * key. These are the same ten lists that resetAndReload clears and the loaders fill.
     */
    public void removeAllDuplicates() {

        ListUtils.dedupeByKey(Constant.arrayList_popularRingtones, RingtoneItems::getId);
        ListUtils.dedupeByKey(Constant.arrayList_recentRingtones, RingtoneItems::getId);
        ListUtils.dedupeByKey(Constant.arrayList_ringtoneCategories, RingtoneCategoriesItem::getId);


        ListUtils.dedupeByKey(Constant.arrayList_popularWallpapers, WallpaperItems::getId);
        ListUtils.dedupeByKey(Constant.arrayList_wallpaperCategories, WallpaperCategoriesItem::getId);

        ListUtils.dedupeByKey(Constant.arrayList_popularAnimWp, AnimatedWallpaperItems::getId);
        ListUtils.dedupeByKey(Constant.arrayList_animatedWallpaperCategories, AnimatedWallpaperCategoriesItem::getId);

        ListUtils.dedupeByKey(Constant.arrayList_popularAnimCall, AnimatedCallScreenItems::getId);
        ListUtils.dedupeByKey(Constant.arrayList_animatedCallCategories, AnimatedCallScreenCategoriesItem::getId);

        // Radio categories get the same id-keyed treatment as the other category lists.
        ListUtils.dedupeByKey(Constant.arrayList_radioCategories, RadioCategoriesItem::getId);

    }

    /**
     * Logs the loaded radio categories under a single tag. When the list is empty it logs one
     * line. Otherwise it logs a heading followed by one "- name (ID: id)" line per category, so a
     * list with two entries produces three lines in one log call.
     */
    public void printRadioCategories() {

        // Checked first so that an empty list yields one log line instead of a heading with
        // nothing under it.
        if (Constant.arrayList_radioCategories.isEmpty()) {
            Log.i("printRadioCategories", "Nema učitanih radio kategorija.");
        } else {
            StringBuilder builder = new StringBuilder("U\u010ditan\u0435 radio kategorije:\n");
            for (RadioCategoriesItem cat : Constant.arrayList_radioCategories) {
                builder.append("- ").append(cat.getName()).append(" (ID: ").append(cat.getId()).append(")\n");
            }
            Log.i("printRadioCategories", builder.toString());
        }

    }

    /**
     * Queues all ten loaders in a fixed order, but with four threads the order in which they
     * finish is not fixed. Observers must watch every flag they need rather than expecting any one
     * of them to arrive last. Each loader captures the generation at the moment it is called here.
     */
    public void reloadAll() {
        loadRingtones();
        loadRecentRingtones();
        loadRingtoneCategories();
        loadWallpapers();
        loadWallpaperCategories();
        loadAnimatedWallpapers();
        loadAnimWallpaperCategories();
        loadAnimatedCallScreens();
        loadAnimCallCategories();
        loadRadioCategories();
    }


    /**
     * Clears every shared list and flag, then reloads. Call it on the main thread only, because it
     * uses setValue. The lists must be emptied before reloadAll, since each loader fetches only
     * into an empty list. The flags go false first, so observers see false before any new true
     * arrives from a loader.
     */
    public void resetAndReload() {

        // Gasi stare threadove, rekreiraj executor
        executor.shutdownNow();
        // shutdownNow interrupts running tasks and removes queued tasks that have not started, so
        // those tasks never run or post a flag. Loaders called after this line use the fresh pool.
        executor = Executors.newFixedThreadPool(4);

        synchronized (listLock) {
            // Raised inside the same lock that addIfCurrent takes. Any add from an older task
            // therefore either completed before the lists are cleared below or sees the new
            // generation and is refused. This keeps stale items out of the fresh lists.
            generation++;
            // briši stare podatke
            Constant.arrayList_popularRingtones.clear();
            Constant.arrayList_recentRingtones.clear();
            Constant.arrayList_ringtoneCategories.clear();

            Constant.arrayList_popularWallpapers.clear();
            Constant.arrayList_wallpaperCategories.clear();

            Constant.arrayList_popularAnimWp.clear();
            Constant.arrayList_animatedWallpaperCategories.clear();

            Constant.arrayList_popularAnimCall.clear();
            Constant.arrayList_animatedCallCategories.clear();

            Constant.arrayList_radioCategories.clear();
        }

        // resetuj flagove
        ringtoneLoaded.setValue(false);
        // These setValue calls happen after the clear, so an observer that reacts to false already
        // finds empty lists.
        recentRingtoneLoaded.setValue(false);
        ringtoneCatLoaded.setValue(false);

        wallpaperLoaded.setValue(false);
        wallpaperCatLoaded.setValue(false);

        animWallpaperLoaded.setValue(false);
        animWallpaperCatLoaded.setValue(false);

        animCallLoaded.setValue(false);
        animCallCatLoaded.setValue(false);
        radioCatLoaded.setValue(false);

        // ponovo normalno učitaj kroz reloadAll
        reloadAll();
    }

    /*------------------------------
         API Pozivi
         ------------------------------*/

    public void loadRingtones() {
        // Captured on the calling thread before the task is queued. A reset that happens while the
        // task still waits in the queue therefore marks it stale.
        final int gen = generation;
        executor.execute(() -> {
            // When offline, the task skips the fetch entirely and posts false. The list keeps
            // whatever it held.
            if (!NetUtils.isOnline(appCtx)) {
                postFlag(ringtoneLoaded, false, gen);
                return;
            }
            // Fetches only into an empty list. If the list already holds items, the task skips
            // straight to posting true, so calling this again does not refetch. resetAndReload
            // clears the list first to force a new fetch.
            if (Constant.arrayList_popularRingtones.isEmpty()) {
                try {
                    String json = JsonUtils.getJSONString("https://content.example/ringtones/api.php?ringtone_popular");
                    // The items sit in an array under a fixed top-level key. If the key is missing
                    // or the body is not JSON, an exception is thrown and caught below.
                    JSONArray arr = new JSONObject(json).getJSONArray("FUNDRIVE_APP");
                    // Because the list is empty here, start is 0. For example, with
                    // dataLoadNumberHome at 10 and a 25-element array, indices 0 to 9 are added.
                    // With a 4-element array, the arr.length() bound stops the loop after index 3.
                    int start = Constant.arrayList_popularRingtones.size();
                    int end = start + Constant.dataLoadNumberHome;
                    for (int i = start; i < end && i < arr.length(); i++) {
                        JSONObject o = arr.getJSONObject(i);
                        // The URL fields for thumbnails have each space replaced by %20, so "a
                        // b.jpg" becomes "a%20b.jpg". The rating goes through sanitizeRate, and
                        // the other fields are kept as the API sends them.
                        RingtoneItems r = new RingtoneItems(
                                o.getString("id"),
                                o.getString("cid"),
                                o.getString("category_name"),
                                o.getString("user_name"),
                                o.getString("ringtone_type"),
                                o.getString("ringtone_title"),
                                o.getString("ringtone_url"),
                                o.getString("ringtone_duration"),
                                o.getString("ringtone_thumbnail_b").replace(" ", "%20"),
                                o.getString("ringtone_thumbnail_s").replace(" ", "%20"),
                                o.getString("category_image_thumb").replace(" ", "%20"),
                                o.getString("tags"),
                                sanitizeRate(o.getString("rate_avg")),
                                o.getString("total_views"),
                                o.getString("total_download"));
                        // A false result means a reset started a newer load. The task returns
                        // without posting a flag, so the newer load alone sets ringtoneLoaded.
                        if (!addIfCurrent(Constant.arrayList_popularRingtones, r, gen)) return;
                    }
                } catch (Exception e) {
                    // Any parse or network failure ends the loop here. Items added before the
                    // failure stay in the list, and the code below still posts true, so a true
                    // flag can come with a partial or empty list.
                    e.printStackTrace();
                }
            }
            // Posted from the worker thread, so the flag is set on the main thread through
            // postFlag, which drops it if a later reset has started a newer load.
            postFlag(ringtoneLoaded, true, gen);
        });
    }

    public void loadRecentRingtones() {
        // Same flow as loadRingtones, but it reads the latest ringtones feed into
        // arrayList_recentRingtones and reports through recentRingtoneLoaded.
        final int gen = generation;
        executor.execute(() -> {
            if (!NetUtils.isOnline(appCtx)) {
                postFlag(recentRingtoneLoaded, false, gen);
                return;
            }
            // The list is only empty after a reset or before the first load, so start below is 0
            // and at most dataLoadNumberHome items are taken.
            if (Constant.arrayList_recentRingtones.isEmpty()) {
                try {
                    String json = JsonUtils.getJSONString("https://content.example/ringtones/api.php?ringtone_latest");
                    JSONArray arr = new JSONObject(json).getJSONArray("FUNDRIVE_APP");
                    int start = Constant.arrayList_recentRingtones.size();
                    int end = start + Constant.dataLoadNumberHome;
                    for (int i = start; i < end && i < arr.length(); i++) {
                        JSONObject o = arr.getJSONObject(i);
                        RingtoneItems r = new RingtoneItems(
                                o.getString("id"),
                                o.getString("cid"),
                                o.getString("category_name"),
                                o.getString("user_name"),
                                o.getString("ringtone_type"),
                                o.getString("ringtone_title"),
                                o.getString("ringtone_url"),
                                o.getString("ringtone_duration"),
                                o.getString("ringtone_thumbnail_b").replace(" ", "%20"),
                                o.getString("ringtone_thumbnail_s").replace(" ", "%20"),
                                o.getString("category_image_thumb").replace(" ", "%20"),
                                o.getString("tags"),
                                sanitizeRate(o.getString("rate_avg")),
                                o.getString("total_views"),
                                o.getString("total_download"));
                        // Returns without a flag when stale, the same way the popular ringtone
                        // loader does.
                        if (!addIfCurrent(Constant.arrayList_recentRingtones, r, gen)) return;
                    }
                } catch (Exception e) {
                    // On failure, recentRingtoneLoaded is still posted true with whatever items
                    // were added before the failure.
                    e.printStackTrace();
                }
            }
            postFlag(recentRingtoneLoaded, true, gen);
        });
    }

    public void loadRingtoneCategories() {
        // Loads ringtone categories. Unlike the item feeds, category feeds take every element of
        // the array, with no dataLoadNumberHome cap.
        final int gen = generation;
        executor.execute(() -> {
            if (!NetUtils.isOnline(appCtx)) {
                postFlag(ringtoneCatLoaded, false, gen);
                return;
            }
            if (Constant.arrayList_ringtoneCategories.isEmpty()) {
                try {
                    String json = JsonUtils.getJSONString("https://content.example/ringtones/api.php?ringtone_cat_list");
                    JSONArray arr = new JSONObject(json).getJSONArray("FUNDRIVE_APP");
                    // Example: a 12-element category array adds 12 items, one per object, each
                    // keyed by its cid field.
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject o = arr.getJSONObject(i);
                        RingtoneCategoriesItem rc = new RingtoneCategoriesItem(
                                o.getString("cid"),
                                o.getString("category_name"),
                                o.getString("category_image"),
                                o.getString("category_image_thumb"),
                                o.getString("category_item_count"));
                        // A stale task stops adding and returns without touching
                        // ringtoneCatLoaded.
                        if (!addIfCurrent(Constant.arrayList_ringtoneCategories, rc, gen)) return;
                    }
                } catch (Exception e) {
                    // As in the other loaders, a failure still leads to ringtoneCatLoaded being
                    // posted true.
                    e.printStackTrace();
                }
            }
            postFlag(ringtoneCatLoaded, true, gen);
        });
    }

    public void loadWallpapers() {
        // Same capped flow as loadRingtones, but for the popular wallpapers feed, with ten fields
        // per item and two thumbnail URLs space-encoded.
        final int gen = generation;
        executor.execute(() -> {
            if (!NetUtils.isOnline(appCtx)) {
                postFlag(wallpaperLoaded, false, gen);
                return;
            }
            if (Constant.arrayList_popularWallpapers.isEmpty()) {
                try {
                    String json = JsonUtils.getJSONString("https://content.example/ringtones/api.php?wall_popular");
                    JSONArray arr = new JSONObject(json).getJSONArray("FUNDRIVE_APP");
                    // Start is 0 because the list was checked empty above, so the loop takes the
                    // first dataLoadNumberHome elements at most.
                    int start = Constant.arrayList_popularWallpapers.size();
                    int end = start + Constant.dataLoadNumberHome;
                    for (int i = start; i < end && i < arr.length(); i++) {
                        JSONObject o = arr.getJSONObject(i);
                        WallpaperItems w = new WallpaperItems(
                                o.getString("id"),
                                o.getString("cid"),
                                o.getString("user_name"),
                                o.getString("category_name"),
                                o.getString("wallpaper_thumbnail_b").replace(" ", "%20"),
                                o.getString("wallpaper_thumbnail_s").replace(" ", "%20"),
                                o.getString("tags"),
                                sanitizeRate(o.getString("rate_avg")),
                                o.getString("total_views"),
                                o.getString("total_download"));
                        // When stale, the task leaves wallpaperLoaded to the newer load.
                        if (!addIfCurrent(Constant.arrayList_popularWallpapers, w, gen)) return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Posted true even if the fetch failed, matching every other loader.
            postFlag(wallpaperLoaded, true, gen);
        });
    }

    public void loadWallpaperCategories() {
        // Loads wallpaper categories uncapped, with the same five fields as the other category
        // loaders.
        final int gen = generation;
        executor.execute(() -> {
            if (!NetUtils.isOnline(appCtx)) {
                postFlag(wallpaperCatLoaded, false, gen);
                return;
            }
            if (Constant.arrayList_wallpaperCategories.isEmpty()) {
                try {
                    String json = JsonUtils.getJSONString("https://content.example/ringtones/api.php?wall_cat_list");
                    JSONArray arr = new JSONObject(json).getJSONArray("FUNDRIVE_APP");
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject o = arr.getJSONObject(i);
                        WallpaperCategoriesItem wc = new WallpaperCategoriesItem(
                                o.getString("cid"),
                                o.getString("category_name"),
                                o.getString("category_image"),
                                o.getString("category_image_thumb"),
                                o.getString("category_item_count"));
                        // Refused once a reset has raised the generation, which ends this task
                        // silently.
                        if (!addIfCurrent(Constant.arrayList_wallpaperCategories, wc, gen)) return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Posted through the main handler, since setValue may only run on the main thread.
            postFlag(wallpaperCatLoaded, true, gen);
        });
    }

    public void loadAnimatedWallpapers() {
        // Capped flow for animated wallpapers. Besides the two thumbnails, the rar field is also
        // space-encoded because it too is used as a URL.
        final int gen = generation;
        executor.execute(() -> {
            if (!NetUtils.isOnline(appCtx)) {
                postFlag(animWallpaperLoaded, false, gen);
                return;
            }
            if (Constant.arrayList_popularAnimWp.isEmpty()) {
                try {
                    String json = JsonUtils.getJSONString("https://content.example/ringtones/api.php?animated_wall_popular");
                    JSONArray arr = new JSONObject(json).getJSONArray("FUNDRIVE_APP");
                    // With an empty list, start is 0 and end equals dataLoadNumberHome.
                    int start = Constant.arrayList_popularAnimWp.size();
                    int end = start + Constant.dataLoadNumberHome;
                    for (int i = start; i < end && i < arr.length(); i++) {
                        JSONObject o = arr.getJSONObject(i);
                        AnimatedWallpaperItems w = new AnimatedWallpaperItems(
                                o.getString("id"),
                                o.getString("cid"),
                                o.getString("img_id"),
                                o.getString("user_name"),
                                o.getString("category_name"),
                                o.getString("wallpaper_thumbnail_b").replace(" ", "%20"),
                                o.getString("wallpaper_thumbnail_s").replace(" ", "%20"),
                                o.getString("rar").replace(" ", "%20"),
                                o.getString("tags"),
                                sanitizeRate(o.getString("rate_avg")),
                                o.getString("total_views"),
                                o.getString("total_download"));
                        // Stops this task without a flag if a reset happened after it was queued.
                        if (!addIfCurrent(Constant.arrayList_popularAnimWp, w, gen)) return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            postFlag(animWallpaperLoaded, true, gen);
        });
    }

    public void loadAnimWallpaperCategories() {
        // Loads animated wallpaper categories uncapped, into
        // arrayList_animatedWallpaperCategories.
        final int gen = generation;
        executor.execute(() -> {
            if (!NetUtils.isOnline(appCtx)) {
                postFlag(animWallpaperCatLoaded, false, gen);
                return;
            }
            if (Constant.arrayList_animatedWallpaperCategories.isEmpty()) {
                try {
                    String json = JsonUtils.getJSONString("https://content.example/ringtones/api.php?animated_wall_cat_list");
                    JSONArray arr = new JSONObject(json).getJSONArray("FUNDRIVE_APP");
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject o = arr.getJSONObject(i);
                        AnimatedWallpaperCategoriesItem ac = new AnimatedWallpaperCategoriesItem(
                                o.getString("cid"),
                                o.getString("category_name"),
                                o.getString("category_image"),
                                o.getString("category_image_thumb"),
                                o.getString("category_item_count"));
                        // A stale result ends the loop and skips the flag below.
                        if (!addIfCurrent(Constant.arrayList_animatedWallpaperCategories, ac, gen)) return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            postFlag(animWallpaperCatLoaded, true, gen);
        });
    }

    public void loadAnimatedCallScreens() {
        // Capped flow for call-screen videos. Each item has eight fields, and only the small
        // thumbnail is space-encoded; the video URL is kept as sent.
        final int gen = generation;
        executor.execute(() -> {
            if (!NetUtils.isOnline(appCtx)) {
                postFlag(animCallLoaded, false, gen);
                return;
            }
            if (Constant.arrayList_popularAnimCall.isEmpty()) {
                try {
                    String json = JsonUtils.getJSONString("https://content.example/ringtones/api.php?video_popular");
                    JSONArray arr = new JSONObject(json).getJSONArray("FUNDRIVE_APP");
                    // Start is 0 here for the same reason as in the other capped loaders.
                    int start = Constant.arrayList_popularAnimCall.size();
                    int end = start + Constant.dataLoadNumberHome;
                    for (int i = start; i < end && i < arr.length(); i++) {
                        JSONObject o = arr.getJSONObject(i);
                        AnimatedCallScreenItems c = new AnimatedCallScreenItems(
                                o.getString("id"),
                                o.getString("cid"),
                                o.getString("category_name"),
                                o.getString("user_name"),
                                o.getString("video_url"),
                                o.getString("video_thumbnail_s").replace(" ", "%20"),
                                o.getString("tags"),
                                o.getString("total_views"));
                        // When stale, animCallLoaded is left for the newer load to set.
                        if (!addIfCurrent(Constant.arrayList_popularAnimCall, c, gen)) return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            postFlag(animCallLoaded, true, gen);
        });
    }

    public void loadAnimCallCategories() {
        // Loads call-screen categories uncapped, with the same five-field shape as the other
        // category lists.
        final int gen = generation;
        executor.execute(() -> {
            if (!NetUtils.isOnline(appCtx)) {
                postFlag(animCallCatLoaded, false, gen);
                return;
            }
            if (Constant.arrayList_animatedCallCategories.isEmpty()) {
                try {
                    String json = JsonUtils.getJSONString("https://content.example/ringtones/api.php?video_cat_list");
                    JSONArray arr = new JSONObject(json).getJSONArray("FUNDRIVE_APP");
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject o = arr.getJSONObject(i);
                        AnimatedCallScreenCategoriesItem ac = new AnimatedCallScreenCategoriesItem(
                                o.getString("cid"),
                                o.getString("category_name"),
                                o.getString("category_image"),
                                o.getString("category_image_thumb"),
                                o.getString("category_item_count"));
                        // Returns without posting animCallCatLoaded once a reset has superseded
                        // this task.
                        if (!addIfCurrent(Constant.arrayList_animatedCallCategories, ac, gen)) return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            postFlag(animCallCatLoaded, true, gen);
        });
    }

    public void loadRadioCategories() {
        // Loads radio categories uncapped. printRadioCategories later reads this list.
        final int gen = generation;
        executor.execute(() -> {
            Log.e("foefkef", "pboboboo");
            // Offline handling matches the other loaders: radioCatLoaded goes false and no fetch
            // is made.
            if (!NetUtils.isOnline(appCtx)) {
                postFlag(radioCatLoaded, false, gen);
                return;
            }
            if (Constant.arrayList_radioCategories.isEmpty()) {
                try {
                    String json = JsonUtils.getJSONString("https://content.example/ringtones/api.php?radio_cat_list");
                    JSONArray arr = new JSONObject(json).getJSONArray("FUNDRIVE_APP");
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject o = arr.getJSONObject(i);
                        RadioCategoriesItem rc = new RadioCategoriesItem(
                                o.getString("cid"),
                                o.getString("category_name"),
                                o.getString("category_image"),
                                o.getString("category_image_thumb"),
                                o.getString("category_item_count"));
                        // A stale task stops here, so radio items from before a reset never reach
                        // the cleared list.
                        if (!addIfCurrent(Constant.arrayList_radioCategories, rc, gen)) return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Posted true after the loop or after a caught failure. A stale task never reaches
            // this line.
            postFlag(radioCatLoaded, true, gen);
        });
    }

    /* ---------------------------------
        Helpers
       --------------------------------- */
    private static String sanitizeRate(String raw) {
        // An empty rating becomes "0", and any other value is passed through unchanged, so ""
        // gives "0" and "4.5" stays "4.5".
        if (raw == null || raw.isEmpty()) return "0";
        return raw;
    }

    /** Adds the item unless a reset has started a newer load; false tells the loader to stop. */
    private <T> boolean addIfCurrent(List<T> list, T item, int gen) {
        synchronized (listLock) {
            // A mismatch means resetAndReload has run since the caller captured gen. The item is
            // dropped and the caller is told to stop.
            if (gen != generation) return false;
            list.add(item);
            return true;
        }
    }

    private void postFlag(MutableLiveData<Boolean> flag, boolean value, int gen) {
        // Applied on the main thread only if no reset has happened since the load was queued.
        mainHandler.post(() -> {
            // The check runs on the main thread when the posted task runs, not when it was posted.
            // A reset that lands between the post and the run still drops the value.
            if (gen == generation) flag.setValue(value);
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // shutdown stops new tasks but lets queued and running ones finish. Their postFlag calls
        // can still reach the main handler after the model is cleared.
        executor.shutdown();
    }
}

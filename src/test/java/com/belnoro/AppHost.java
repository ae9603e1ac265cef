package com.belnoro;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.content.ContentServer;

/**
 * The host's part for tests and the launcher: starts the content server stand-in, configures
 * Robolectric's device shadows, starts MainActivity and runs its loopers while content loads.
 */
public final class AppHost {
    private AppHost() {}

    public static void configureDevices() {
        try {
            ContentServer.start();
        } catch (java.net.BindException e) {
            // Another JVM on this machine already serves the same data on these ports.
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), internet);
        // The system creates the manifest's providers when the app starts; Robolectric only lists them.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        com.belnoro.ui.radio.RadioHost.configure();
        ShadowMediaPlayer.setMediaInfoProvider(
                (DataSource source) -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    /** Starts the app as the launcher does and waits until the home screen shows. */
    public static MainActivity startToHome() {
        configureDevices();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        runUntil(() -> {
            closeShownAds(activity.getWindow().getDecorView());
            return current(activity) instanceof com.belnoro.ui.home.HomeFragment;
        }, 60_000);
        return activity;
    }

    /** Closes the full-screen ads that show, as the user does with their close button. */
    public static void closeShownAds(View view) {
        if (view.getId() == R.id.x_button && view.isShown()) view.performClick();
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) closeShownAds(g.getChildAt(i));
        }
    }

    public static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_nav);
    }

    /**
     * Runs the main looper in 100 ms steps of app time while background threads work in real
     * time, until the condition holds or the real-time limit passes.
     */
    public static boolean runUntil(BooleanSupplier condition, long limitMs) {
        long end = System.currentTimeMillis() + limitMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /** The titles of the content server's ringtones, read from its data file. */
    public static List<String> serverRingtoneTitles() throws Exception {
        String json = new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get("stubs/server/data/content.json")), "UTF-8");
        org.json.JSONArray items = new org.json.JSONObject(json).getJSONObject("ringtone").getJSONArray("items");
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) titles.add(items.getJSONObject(i).getString("ringtone_title"));
        return titles;
    }

    /** The shown child of list whose texts include text, or null. */
    public static View row(ViewGroup list, String text) {
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (visibleTexts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** The first view with the id below root that reacts to clicks. */
    public static View clickable(View root, int id) {
        if (root.getId() == id && root.hasOnClickListeners()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = clickable(((ViewGroup) root).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts of all shown TextViews below the view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}

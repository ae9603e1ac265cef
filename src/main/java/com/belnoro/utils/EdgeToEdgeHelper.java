/*
 * Draws a coloured strip behind the status bar and sets light or dark system bar icons to match
 * the night mode. applyEdgeToEdgeInsets acts only on Android 13 and later, where it installs an
 * insets listener on the content view. On each inset pass the listener hands the status bar's top
 * inset to applyStatusBarColor. That method finds the strip by its tag and reuses it, or builds
 * one with createStatusBarView and adds it, so repeated passes never stack several strips.
 */
package com.belnoro.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public class EdgeToEdgeHelper {
    public static final String STATUS_BAR_TAG = "status_bar";

    public static void applyEdgeToEdgeInsets(Activity activity, Drawable statusBarDrawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The listener sits on the activity's content view and runs each time window insets
            // are dispatched to it.
            View rootView = activity.findViewById(android.R.id.content);
            // Setup edge-to-edge inset handling
            ViewCompat.setOnApplyWindowInsetsListener(rootView, new OnApplyWindowInsetsListener() {
                @NonNull
                @Override
                public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                    insets.getInsets(WindowInsetsCompat.Type.systemBars()
                            | WindowInsetsCompat.Type.displayCutout()
                            | WindowInsetsCompat.Type.ime());

                    // Apply status bar color
                    Insets statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
                    // The strip's height comes from the status bar's top inset, but it is only
                    // applied when the strip is first created; a strip that is found again keeps
                    // its earlier height.
                    int statusBarHeight = statusBarInsets.top;
                    applyStatusBarColor(activity.getWindow(), statusBarDrawable, false, statusBarHeight);

                    // Check if dark mode is active
                    boolean isDarkMode = (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;

                    // Adjust status bar content appearance based on the theme mode
                    WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
                    // Night mode gives light icons on both bars (light appearance false), and day
                    // mode gives dark icons.
                    if (isDarkMode) {
                        // Dark mode: Light text/icons, dark background
                        insetsController.setAppearanceLightStatusBars(false);
                        insetsController.setAppearanceLightNavigationBars(false);
                    } else {
                        // Light mode: Dark text/icons, light background
                        insetsController.setAppearanceLightStatusBars(true);
                        insetsController.setAppearanceLightNavigationBars(true);
                    }

                    // The insets are returned unconsumed, so child views still receive them.
                    return insets;
                }
            });
        }
    }


    /**
     * ignoreInsets picks the parent: true adds the strip to the decor view, false to the content
     * view. Returns the strip, whether reused or new.
     */
    public static View applyStatusBarColor(Window window, Drawable background, boolean ignoreInsets, int insetTop) {

        ViewGroup decorView;
        if (ignoreInsets) {
            decorView = (ViewGroup) window.getDecorView();
        }
        else {
            decorView = window.findViewById(android.R.id.content);
        }
        // The tag lookup makes repeated calls reuse one view: a strip set to GONE is shown again,
        // and only its background changes.
        View statusBarView = decorView.findViewWithTag(STATUS_BAR_TAG);
        if (statusBarView != null) {
            if (statusBarView.getVisibility() == View.GONE)
                statusBarView.setVisibility(View.VISIBLE);
            statusBarView.setBackground(background);
        } else {
            statusBarView = createStatusBarView(window.getContext(), background, insetTop);
            decorView.addView(statusBarView);
        }

        return statusBarView;
    }

    private static View createStatusBarView(Context context, Drawable background, int height) {
        View result = new View(context);
        // Full width and the given height in pixels; the tag lets applyStatusBarColor find this
        // view on later calls.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        result.setLayoutParams(params);
        result.setBackground(background);
        result.setTag(STATUS_BAR_TAG);
        return result;
    }
}

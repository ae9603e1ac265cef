// Stand-in for the GameAnalytics SDK (not served): logs each call, sends nothing.
package com.gameanalytics.sdk;

import android.app.Activity;
import android.util.Log;

public class GameAnalytics {
    private static final String TAG = "GameAnalytics";

    public static void setEnabledInfoLog(boolean enabled) {
        Log.i(TAG, "setEnabledInfoLog " + enabled);
    }

    public static void configureBuild(String build) {
        Log.i(TAG, "configureBuild " + build);
    }

    /**
     * The keys are ignored and nothing starts, unlike GameAnalytics, which initializes its SDK
     * with them.
     */
    public static void initialize(Activity activity, String gameKey, String secretKey) {
        Log.i(TAG, "initialize");
    }

    public static void addDesignEvent(String eventId) {
        Log.i(TAG, "designEvent " + eventId);
    }

    public static void addAdEvent(GAAdAction action, GAAdType type, String sdkName, String placement, GAAdError error) {
        Log.i(TAG, "adEvent " + action + " " + type + " " + sdkName + " " + placement + " " + error);
    }
}

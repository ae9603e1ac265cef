// Stand-in for the Singular SDK (not served): logs each call, sends nothing.
package com.singular.sdk;

import android.util.Log;

import org.json.JSONObject;

public class Singular {
    private static final String TAG = "Singular";

    public static void adRevenue(SingularAdData adData) {
        Log.i(TAG, "adRevenue " + adData);
    }

    public static void eventJSON(String name, JSONObject args) {
        Log.i(TAG, "event " + name + " " + args);
    }

    public static void revenue(String currency, double amount, Object purchase) {
        Log.i(TAG, "revenue " + amount + " " + currency);
    }
}

// Stand-in for the GameAnalytics SDK (not served): ad type values used by the app.
package com.gameanalytics.sdk;

public enum GAAdType {
    Interstitial
}

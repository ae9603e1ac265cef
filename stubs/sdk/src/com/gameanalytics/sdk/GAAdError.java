// Stand-in for the GameAnalytics SDK (not served): ad error values used by the app.
package com.gameanalytics.sdk;

public enum GAAdError {
    Unknown,
    Offline,
    NoFill,
    InternalError
}

// Stand-in for the GameAnalytics SDK (not served): ad action values used by the app.
package com.gameanalytics.sdk;

public enum GAAdAction {
    FailedShow
}

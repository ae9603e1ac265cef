package com.belnoro;

import android.app.Application;

/**
 * Application class. Holds the flags the ad code shares between the on-resume ad and the exit ad.
 */
public class App extends Application {
    /** Set while the AppLovin exit ad is on screen. */
    public static boolean isAppLovinExitOpened = false;
    /** Set while the on-resume ad is on screen. */
    public static boolean isOnResumeOpened = false;
    /** Set when the next resume should show the on-resume ad; consumed once. */
    public static boolean onResumeFlag = false;
}

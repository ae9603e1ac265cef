/*
 * Holds one process-wide phone number string in a static field, read and replaced through a getter
 * and setter.
 */
package com.belnoro.ui.animatedcalls.utils;

public final class AnimatedCallHelper {

    private static String lastDetectedNumber;

    public static String getLastDetectedNumber() {
        return lastDetectedNumber;
    }

    public static void setLastDetectedNumber(String number) {
        lastDetectedNumber = number;
    }

}

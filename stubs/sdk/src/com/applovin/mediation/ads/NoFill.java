// Stand-in for the AppLovin MAX SDK (the served 13.1.0 throws under Robolectric without its service config): the no-fill answer (code 204) that every load of this package posts on the main looper.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

final class NoFill {
    private NoFill() {}

    /** The listener is asked for when the answer runs, so one set after the load still hears it. */
    static void post(String adUnitId, java.util.function.Supplier<? extends MaxAdListener> listener) {
        MaxError noFill = () -> 204;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener.get() != null) {
                listener.get().onAdLoadFailed(adUnitId, noFill);
            }
        });
    }
}

// Stand-in for the AppLovin MAX SDK (the served 13.1.0 throws under Robolectric without its service config): every native load reports no fill (code 204) on the main looper.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MaxError noFill = () -> 204;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onNativeAdLoadFailed(adUnitId, noFill);
            }
        });
    }

    public void loadAd(MaxNativeAdView nativeAdView) {
        loadAd();
    }

    public void destroy(MaxAd ad) {
    }
}

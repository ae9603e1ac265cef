// Stand-in for the AppLovin MAX SDK (the served 13.1.0 throws under Robolectric without its service config): native ad data (never produced here).
package com.applovin.mediation.nativeAds;

import android.net.Uri;
import android.view.View;

public class MaxNativeAd {
    public final String getTitle() {
        return null;
    }

    public final String getBody() {
        return null;
    }

    public final MaxNativeAdImage getIcon() {
        return null;
    }

    public final View getOptionsView() {
        return null;
    }

    public static class MaxNativeAdImage {
        public Uri getUri() {
            return null;
        }
    }
}

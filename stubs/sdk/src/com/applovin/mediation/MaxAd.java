// Stand-in for the AppLovin MAX SDK (the served 13.1.0 throws under Robolectric without its service config): a loaded ad (never produced here).
package com.applovin.mediation;

import com.applovin.mediation.nativeAds.MaxNativeAd;

public interface MaxAd {
    double getRevenue();

    String getAdUnitId();

    MaxNativeAd getNativeAd();
}

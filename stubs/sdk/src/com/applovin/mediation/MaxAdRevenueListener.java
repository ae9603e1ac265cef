// Stand-in for the AppLovin MAX SDK (the served 13.1.0 throws under Robolectric without its service config): revenue callback.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}

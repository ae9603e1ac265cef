// Stand-in for the AppLovin MAX SDK (the served 13.1.0 throws under Robolectric without its service config): banner callbacks.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}

// Stand-in for the AppLovin MAX SDK (the served 13.1.0 throws under Robolectric without its service config): rewarded callbacks.
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}

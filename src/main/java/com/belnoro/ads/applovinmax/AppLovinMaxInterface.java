package com.belnoro.ads.applovinmax;

/**
 * Callbacks for native interstitial open and close, a premium dialog, and rewarded video.
 */
public interface AppLovinMaxInterface {
    void nativeInterstitialOpen();
    void nativeInterstitialClose();
    void premiumDialog();
    void videoRewarded();
}

/*
 * Callbacks an ad host implements: premium prompt, rewarded video and rewarded interstitial,
 * native interstitial open and close, offerwall credits, and native ad text.
 */
package com.belnoro.ads;

public interface IAds {

    void premiumDialog();

    void videoRewarded();

    void videoRewardedOpen();

    void nativeInterstitialOpen();

    void nativeInterstitialClose();

    void videoRewardedInterstitial();

    void onOfferwallAdCredited(int earnAmount,
                        int totalAmount,
                        boolean isCredited);

    void sendNativeAdContent(String adText);

}

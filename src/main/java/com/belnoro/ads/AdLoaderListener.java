package com.belnoro.ads;

/**
 * Callbacks that AdLoader implements and passes to both ad managers at startup.
 */
public interface AdLoaderListener {

    void showBanner();
    void onAdLoaded(String adType, String id);
    void onAdClosed();
    void onAdFailedToLoad(String adType, String id);
}

// Stand-in for the Google Mobile Ads SDK (not served in a usable version): paid-event callback (never fired here).
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}

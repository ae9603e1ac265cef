// Stand-in for the Google Mobile Ads SDK (not served in a usable version): banner size constant.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();
}

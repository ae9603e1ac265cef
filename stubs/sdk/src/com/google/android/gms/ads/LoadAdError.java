// Stand-in for the Google Mobile Ads SDK (not served in a usable version): load error type (never produced here).
package com.google.android.gms.ads;

public class LoadAdError {
}

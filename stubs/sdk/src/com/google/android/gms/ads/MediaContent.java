// Stand-in for the Google Mobile Ads SDK (not served in a usable version): media of a native ad (no video).
package com.google.android.gms.ads;

public class MediaContent {
    private final VideoController videoController = new VideoController();

    public VideoController getVideoController() {
        return videoController;
    }
}

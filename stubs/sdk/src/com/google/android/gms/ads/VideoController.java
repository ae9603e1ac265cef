// Stand-in for the Google Mobile Ads SDK (not served in a usable version): video controller of an ad with no video, so no callback fires.
package com.google.android.gms.ads;

public class VideoController {
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {}
    }
}

/*
 * Callbacks for a download: start, percentage progress, then a success flag.
 */
package com.belnoro.ui.ringtones.interfaces;

public interface XiaomiDownloadListener {
        void onStart();
        void onProgressUpdate(int progress);
        void onEnd(String isSucc);
}

/*
 * Callbacks for a download: start, percentage progress, then end status with an action type.
 */
package com.belnoro.ui.ringtones.interfaces;

public interface DownloadListener {
        void onStart();
        void onProgressUpdate(int progress);
        void onEnd(String fileName, String actionType);
}

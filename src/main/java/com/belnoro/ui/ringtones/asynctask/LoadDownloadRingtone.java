/*
 * Downloads one ringtone file over HTTP with OkHttp into a per-app or shared Ringtones subfolder,
 * and reports start, percentage progress and a "1" or "0" result to a DownloadListener.
 * downloadFileOkHttp rewrites a leading http: to https:, takes the last path segment as the file
 * name, and skips the network when that file is already on disk. Network work runs asynchronously,
 * and every listener call it makes is posted to the activity's UI thread. The cached path and
 * early failures call the listener directly instead. A failed or broken download deletes the
 * partial file, so a later call retries rather than reusing it.
 */
package com.belnoro.ui.ringtones.asynctask;

import android.app.Activity;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.belnoro.ui.ringtones.interfaces.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LoadDownloadRingtone {

    /**
     * Receives every callback, and the rTyp value passed to downloadFileOkHttp is echoed back
     * unchanged in onEnd.
     */
    private DownloadListener downloadListener;
    /**
     * Supplies the external files directory, and runOnUiThread for the calls made from OkHttp
     * callbacks.
     */
    private Activity activity;

    public LoadDownloadRingtone(DownloadListener downloadListener, Activity activity) {
        this.downloadListener = downloadListener;
        this.activity = activity;
    }


    /**
     * onStart runs on the calling thread. If the file already exists, no request is made, and
     * progress 100 and onEnd("1") are delivered before this returns. Otherwise the result arrives
     * later, posted to the UI thread.
     */
    public void downloadFileOkHttp(String urlFilterString, String rTyp) {
        try {
            downloadListener.onStart();


            String urlFilter = ensureHttps(urlFilterString);
            Log.e("filterString", "url filter: " + urlFilter);

            String fileName = getFileNameFromUrl(urlFilter);

            // From Android Q the folder lives under the app's own external Ringtones directory,
            // while older versions write under the shared external storage root.
            File ringtoneDir;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ringtoneDir = new File(activity.getExternalFilesDir(Environment.DIRECTORY_RINGTONES) + "/GravityRingtones/Ringtone/");
            } else {
                ringtoneDir = new File(Environment.getExternalStorageDirectory() + "/GravityRingtones/Ringtone/");
            }

            if (!ringtoneDir.exists()) {
                ringtoneDir.mkdirs();
            }

            // This file's existence is the only cache check, so any leftover file with the same
            // name counts as already downloaded.
            File fileDownload = new File(ringtoneDir, fileName);

            if (!fileDownload.exists()) {
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                        .url(urlFilter)
                        .build();

                // enqueue returns at once, and the callbacks run on an OkHttp worker thread. That
                // is why both post their listener calls with runOnUiThread.
                client.newCall(request).enqueue(new Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                downloadListener.onEnd("0", rTyp);
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        InputStream inputStream = null;
                        FileOutputStream outputStream = null;

                        try {
                            if (!response.isSuccessful()) {
                                throw new IOException("Failed to download file: " + response);
                            }

                            long total = 0;
                            inputStream = response.body().byteStream();
                            outputStream = new FileOutputStream(fileDownload);
                            byte[] buffer = new byte[1024];
                            int len;
                            // contentLength is the total used for percentages, so 512 of 2048
                            // bytes read gives (512*100)/2048 = 25.
                            long fileSize = response.body().contentLength();

                            while ((len = inputStream.read(buffer)) != -1) {
                                total += len;
                                outputStream.write(buffer, 0, len);
                                // Multiplying before dividing keeps integer precision, and
                                // progress is a fresh local on each pass, so each posted Runnable
                                // reports its own value.
                                int progress = (int) ((total * 100) / fileSize);
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        downloadListener.onProgressUpdate(progress);
                                    }
                                });
                            }

                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    downloadListener.onEnd("1", rTyp);
                                }
                            });

                        } catch (IOException e) {
                            // A failed status or a broken read removes the partial file and
                            // reports the failure.
                            fileDownload.delete();
                            onFailure(call, e);
                        } finally {
                            if (inputStream != null) {
                                inputStream.close();
                            }
                            if (outputStream != null) {
                                outputStream.close();
                            }
                        }
                    }
                });
            } else {
                downloadListener.onProgressUpdate(100);
                downloadListener.onEnd("1", rTyp);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Catches failures raised before or while enqueuing, such as a URL OkHttp rejects, and
            // reports "0" directly on the calling thread.
            downloadListener.onEnd("0", rTyp);
        }
    }


    private String ensureHttps(String urlFilter) {
        Matcher matcher = Pattern.compile("^http:").matcher(urlFilter);
        StringBuffer buffer = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(buffer, "https:");
        }
        matcher.appendTail(buffer);
        return buffer.toString();
    }

    private String getMimeType(String fileName) {
        if (fileName.endsWith(".mp3")) {
            return "audio/mpeg";
        } else if (fileName.endsWith(".wav")) {
            return "audio/wav";
        } else {
            return "audio/*";
        }
    }

    /**
     * Returns the text after the final slash, including any query text there, so
     * ".../tones/ring.mp3" gives "ring.mp3", and a URL ending in a slash or containing none gives
     * "unknown_file".
     */
    private String getFileNameFromUrl(String url) {
        Pattern pattern = Pattern.compile("/([^/]+)$");
        Matcher matcher = pattern.matcher(url);
        if (matcher.find()) {
            return matcher.group(1);
        } else {
            return "unknown_file";
        }
    }
}

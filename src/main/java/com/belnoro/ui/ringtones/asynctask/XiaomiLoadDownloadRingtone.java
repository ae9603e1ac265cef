/*
 * Downloads one ringtone synchronously on an AsyncTask background thread and reports to an
 * XiaomiDownloadListener: onStart before the work, integer percentages during it, and "1" or "0"
 * when it is done. onPreExecute, onProgressUpdate and onPostExecute run on the UI thread, so the
 * listener never has to post its own work there. The file is named from the last path segment of
 * the given URL and reused if it is already present. A failed, interrupted or empty download
 * deletes the partial file.
 */
package com.belnoro.ui.ringtones.asynctask;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.belnoro.ui.ringtones.interfaces.XiaomiDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class XiaomiLoadDownloadRingtone extends AsyncTask<String, String, String> {

    private XiaomiDownloadListener downloadListener;
    /**
     * One client per task instance, and each run makes a single blocking call on it.
     */
    private OkHttpClient client;
    private Activity activity;

    public XiaomiLoadDownloadRingtone(XiaomiDownloadListener downloadListener, Activity activity) {
        this.downloadListener = downloadListener;
        this.activity = activity;
        client = new OkHttpClient();
    }

    @Override
    protected void onPreExecute() {
        downloadListener.onStart();
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... f_url) {
        try {
            String urlNoFilter = f_url[0];
            Log.e("filterString", "url no filter: " + urlNoFilter);
            Matcher matcher = Pattern.compile("http").matcher(urlNoFilter);
            StringBuffer buffer = new StringBuffer();
            while (matcher.find()) {
                matcher.appendReplacement(buffer, "https");
            }
            matcher.appendTail(buffer);
            String urlFilter = buffer.toString();
            Log.e("filterString", "url filter: " + urlFilter);

            File ringtoneDir;
            // Uses the app's external Ringtones directory from Android R onward, and the shared
            // external storage root on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ringtoneDir = new File(activity.getExternalFilesDir(Environment.DIRECTORY_RINGTONES) + "/GravityRingtones/Ringtone/");
                Log.e("NewUrlTest12", "12 ");
            } else {
                ringtoneDir = new File(Environment.getExternalStorageDirectory() + "/GravityRingtones/Ringtone/");
                Log.e("NewUrlTest12", "manje od 12 ");
            }

            if (!ringtoneDir.exists()) {
                ringtoneDir.mkdirs();
            }

            // lastIndexOf returns -1 when there is no slash, so the whole argument becomes the
            // name; otherwise only the text after the last slash is used.
            File f = new File(ringtoneDir, f_url[0].substring(f_url[0].lastIndexOf('/') + 1));

            if (!f.exists()) {
                Request request = new Request.Builder()
                        .url(urlNoFilter)
                        .build();

                // Set only after a non-empty body is fully written, and the finally block deletes
                // the file whenever it is still false.
                boolean complete = false;
                try (Response response = client.newCall(request).execute()) {
                    if (!response.isSuccessful()) {
                        throw new Exception("Failed to download file: " + response);
                    }

                    long fileSize = response.body().contentLength();
                    long total = 0;
                    try (InputStream input = response.body().byteStream();
                         OutputStream output = new FileOutputStream(f)) {
                        byte[] data = new byte[1024];

                        int len;
                        while ((len = input.read(data)) != -1) {
                            total += len;
                            // contentLength is -1 when the size is unknown, and then no
                            // percentages are published; a known size works like 300 of 1200
                            // bytes, which publishes "25".
                            if (fileSize > 0) {
                                publishProgress("" + (int) ((total * 100) / fileSize));
                            }
                            output.write(data, 0, len);
                        }

                        output.flush();
                    }
                    // An empty body still creates the file, so it is rejected here to let the
                    // finally block remove it.
                    if (total == 0) {
                        throw new Exception("Downloaded file is empty");
                    }
                    complete = true;
                } finally {
                    if (!complete) {
                        f.delete();
                    }
                }
            } else {
                publishProgress("100");
            }
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    @Override
    protected void onProgressUpdate(String... progress) {
        // Progress strings are built from integers in doInBackground, so parseInt receives plain
        // decimal text.
        downloadListener.onProgressUpdate(Integer.parseInt(progress[0]));
    }

    @Override
    protected void onPostExecute(String fn) {
        downloadListener.onEnd(fn);
        super.onPostExecute(fn);
    }
}

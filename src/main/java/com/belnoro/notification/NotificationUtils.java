/*
 * Posts a notification for a pushed deep link. createNotification caches the NotificationManager,
 * builds a PendingIntent that opens MainActivity with the deep link in its "type" extra, and asks
 * getNotification for a builder. getNotification downloads the image at imageUrl over
 * HttpURLConnection, blocking until done, and places it in custom collapsed and expanded layouts.
 * On success the notification is posted under ID 0 and a Firebase Analytics event is logged.
 * Because the download blocks and Android refuses network access on the main thread, callers must
 * run createNotification on a worker thread. Any failure while building yields null, and then
 * nothing is posted or logged.
 */
package com.belnoro.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.belnoro.MainActivity;
import com.belnoro.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NotificationUtils {
    /**
     * Static cache filled by createNotification before getNotification runs, because
     * getNotification uses it for the channel lookup on Android 8 and later.
     */
    private static NotificationManager notifManager;

    public static void createNotification(Context context, String title, String body, String image_url,  String deep_link){
        if (notifManager == null) {
            notifManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Intent intent = new Intent(context, MainActivity.class);
        // MainActivity receives the deep link under the key "type"; a null deep_link yields a null
        // extra.
        intent.putExtra("type", deep_link);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 and notification ID 0 are fixed. A new deep-link push therefore replaces
        // a notification still on screen, and FLAG_UPDATE_CURRENT overwrites the pending intent's
        // "type" extra with the newest link.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0 /* Request code */, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder;
        // Argument order matches the parameters: body becomes the message text, and title is both
        // the expanded-view title and the channel name if the channel is created now.
        builder = getNotification(context, "deep_link_notif", body, title, image_url, pendingIntent);

        // null means the image download or the build threw, so neither the notification nor the
        // analytics event happens.
        if(builder!=null) {
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            Notification notification = builder.build();
            notifManager.notify(0, notification);

            // log analytics
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle b = new Bundle();
            b.putString("deep_link_show",deep_link);
            // The event name embeds the link; for example, deep_link "news" logs
            // "show_deep_link_notification_news", and the link is also sent as the deep_link_show
            // parameter.
            mFirebaseAnalytics.logEvent("show_deep_link_notification_"+deep_link, b);
        }
    }

    private static NotificationCompat.Builder getNotification(Context context, String channelId, String body, String title, String imageUrl, PendingIntent pendingIntent) {
        try {
            NotificationCompat.Builder builder;
            // A null or malformed imageUrl throws here, and the outer catch turns that into a null
            // builder.
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            Bitmap bitmap;
            // Nested finally blocks close the stream before disconnecting, and both run even when
            // reading or decoding throws.
            try {
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                try {
                    // decodeStream gives null for data it cannot decode; that null goes into both
                    // views below without stopping the build.
                    bitmap = BitmapFactory.decodeStream(input);
                } finally {
                    input.close();
                }
            } finally {
                connection.disconnect();
            }

            // The expanded view shows title, body and the downloaded image; the collapsed view
            // below shows only body and image.
            RemoteViews notificationBigView = new RemoteViews(context.getPackageName(), R.layout.view_expanded_notification2);
            notificationBigView.setTextViewText(R.id.content_text, body);
            notificationBigView.setTextViewText(R.id.content_title, title);
            notificationBigView.setImageViewBitmap(R.id.big_icon, bitmap);

            RemoteViews notificationSmallView = new RemoteViews(context.getPackageName(), R.layout.view_collapsed_notification2);
            notificationSmallView.setTextViewText(R.id.content_text, body);
            notificationSmallView.setImageViewBitmap(R.id.big_icon, bitmap);


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // Default importance here, unlike the high importance of "gc_channel" in
                // NotifReceiver. The name comes from the first push that creates the channel, and
                // later pushes keep that name.
                NotificationChannel notificationChannel = notifManager.getNotificationChannel(channelId);
                if (notificationChannel == null) {
                    int importance = NotificationManager.IMPORTANCE_DEFAULT;
                    notificationChannel = new NotificationChannel(channelId, title, importance);
                    notificationChannel.enableVibration(true);
                    notifManager.createNotificationChannel(notificationChannel);
                }

                // No content title is set, so the title text appears only in the expanded custom
                // view. The white colour differs from the notif_color NotifReceiver uses.
                builder = new NotificationCompat.Builder(context, channelId)
                        .setChannelId(channelId)
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.notif_icon)
                        .setTicker(body)
                        .setCustomBigContentView(notificationBigView)
                        .setCustomContentView(notificationSmallView)
                        .setColor(ContextCompat.getColor(context, R.color.white))
                        .setContentText(body)
                        .setContentIntent(pendingIntent)
                        .setVibrate(new long[]{100, 100, 100, 200, 100,
                                500})
                        .setLights(Color.RED, 500, 500);

            } else {
                // Below Android 8 the collapsed layout is the big content view, and the standard
                // template fills the collapsed state with the body text.
                builder = new NotificationCompat.Builder(context, channelId)
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.notif_icon)
                        .setTicker(body)
                        .setCustomBigContentView(notificationSmallView)
                        .setColor(ContextCompat.getColor(context, R.color.white))
                        .setContentText(body)
                        .setContentIntent(pendingIntent)
                        .setVibrate(new long[]{100, 100, 100, 200, 100,
                                500})
                        .setLights(Color.RED, 500, 500);
            }
            return builder;
        }catch (Throwable e){
            // Any Throwable, whether network, decoding or resource, ends up here, which tells
            // createNotification to post nothing.
            return null;
        }
    }
}

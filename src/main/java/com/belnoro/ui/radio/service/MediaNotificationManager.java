/*
 * Builds and posts the playback notification for the station at Constant.tempRadioPos. Its buttons
 * are PendingIntents back to AudioPlayerService, and the notification is linked to the service's
 * media session. While playing, startNotify puts the service in the foreground with this
 * notification. Otherwise it detaches the notification from the foreground state and posts it as a
 * regular one that can be dismissed. cancelNotify removes it in both cases.
 */
package com.belnoro.ui.radio.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.ServiceCompat;
import androidx.media.app.NotificationCompat.MediaStyle;

import com.belnoro.MainActivity;
import com.belnoro.R;
import com.belnoro.utils.Constant;

/**
 * The media notification of the playing station: play or pause and stop, sent back to
 * AudioPlayerService as its ACTION_* intents. It keeps the service in the foreground.
 */
public class MediaNotificationManager {
    /**
     * startForeground, notify and cancel all use this one id, so each call replaces or removes the
     * same notification.
     */
    public static final int NOTIFICATION_ID = 555;
    private static final String PRIMARY_CHANNEL = "PRIMARY_CHANNEL_ID";

    private final AudioPlayerService service;
    private final NotificationManagerCompat notificationManager;

    public MediaNotificationManager(AudioPlayerService service) {
        this.service = service;
        notificationManager = NotificationManagerCompat.from(service);
    }

    public void startNotify(String playbackStatus) {
        // Any status other than PLAYING counts as paused, which shows the play button and lets the
        // user dismiss the notification.
        boolean playing = playbackStatus.equals(PlaybackStatus.PLAYING);
        String station = "";
        // When the saved position is past the end of the station list, the title stays empty
        // instead of the lookup failing.
        if (Constant.tempRadioPos < Constant.arrayList_radio.size()) {
            station = Constant.arrayList_radio.get(Constant.tempRadioPos).getUserName();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = service.getSystemService(NotificationManager.class);
            // This runs on every call. Creating a channel that already exists with the same values
            // changes nothing, and low importance keeps it silent.
            manager.createNotificationChannel(new NotificationChannel(PRIMARY_CHANNEL, "PRIMARY", NotificationManager.IMPORTANCE_LOW));
        }

        Intent open = new Intent(service, MainActivity.class);
        open.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(service, 0, open, PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, PRIMARY_CHANNEL)
                .setSmallIcon(R.drawable.notif_icon)
                .setContentTitle(station)
                .setContentText(service.getString(R.string.app_name))
                .setContentIntent(contentIntent)
                .setOngoing(playing)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .addAction(playing ? R.drawable.baseline_pause_24 : R.drawable.baseline_play_arrow_24,
                        playing ? "pause" : "play",
                        action(playing ? AudioPlayerService.ACTION_PAUSE : AudioPlayerService.ACTION_PLAY, 1))
                .addAction(R.drawable.ic_stop_white, "stop", action(AudioPlayerService.ACTION_STOP, 2))
                .setStyle(new MediaStyle()
                        .setMediaSession(service.getMediaSession().getSessionToken())
                        .setShowActionsInCompactView(0, 1));
        Notification notification = builder.build();

        if (playing) {
            // The media-playback foreground type is passed only from Android Q on; older releases
            // get 0.
            ServiceCompat.startForeground(service, NOTIFICATION_ID, notification,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK : 0);
        } else {
            // DETACH leaves the notification on screen but no longer tied to the foreground
            // service, so the notify call that follows can update it in place.
            ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_DETACH);
            notificationManager.notify(NOTIFICATION_ID, notification);
        }
    }

    public void cancelNotify() {
        ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_REMOVE);
        notificationManager.cancel(NOTIFICATION_ID);
    }

    /**
     * Play and pause share request code 1, since only one of them is on the notification at a
     * time; stop uses 2.
     */
    private PendingIntent action(String action, int requestCode) {
        Intent intent = new Intent(service, AudioPlayerService.class).setAction(action);
        return PendingIntent.getService(service, requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
    }
}

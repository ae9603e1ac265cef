/*
 * Checks the two ways this app posts a notification: a data message handed straight to the
 * Firebase messaging service, and the daily alarm the app registers by the time home is reached.
 * The first test reads the posted notification back through the NotificationManager shadow and
 * applies its big content view to check the title and image. It then replays the tap intent into a
 * fresh MainActivity, which must end on the radio categories. The second test finds the app's
 * alarm by its target receiver, fires its PendingIntent and checks that the text comes from the
 * notifications string array.
 */
package com.belnoro.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnoro.AppHost;
import com.belnoro.MainActivity;
import com.belnoro.R;
import com.belnoro.ui.radio.RadioCategories;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Arrays;

/** A push message of the deeplink topic and the daily reminder, each ending in a posted notification. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    @Test
    public void pushMessagePostsItsNotificationWhoseTapOpensTheLinkedScreen() {
        AppHost.configureDevices();
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        Bundle data = new Bundle();
        // The message carries its topic, title, body, image and deep link. The tap check below
        // expects the deep link value radio to end on RadioCategories.
        data.putString("from", "/topics/deeplink");
        data.putString("title", "Radio night");
        data.putString("body", "New stations are on air");
        data.putString("image_url", "http://media.example/ringtones/images/radio_cat_1.png");
        data.putString("deep_link", "radio");
        // The service is built and fed the message directly, with no messaging connection
        // involved.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        // Polled for up to 10 s, since posting may happen after onMessageReceived returns.
        AppHost.runUntil(() -> !shadowOf(notifications).getAllNotifications().isEmpty(), 10_000);

        Notification n = shadowOf(notifications).getNotification(0);
        assertEquals("New stations are on air", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Applying the RemoteViews inflates real views, so the custom title and image can be read
        // back.
        View big = n.bigContentView.apply(app, null);
        assertEquals("Radio night", ((TextView) big.findViewById(R.id.content_title)).getText().toString());
        assertNotNull(((ImageView) big.findViewById(R.id.big_icon)).getDrawable());

        // The saved intent is the one the content PendingIntent would launch, so starting
        // MainActivity with it imitates the user's tap.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        assertTrue(AppHost.runUntil(() -> {
            // Ads may appear on the way, so every poll closes any shown ad before checking the
            // current fragment.
            AppHost.closeShownAds(activity.getWindow().getDecorView());
            return AppHost.current(activity) instanceof RadioCategories;
        }, 60_000));
    }

    @Test
    public void reminderTheAppSchedulesPostsItsNotification() throws Exception {
        MainActivity activity = AppHost.startToHome();
        ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
        // Several alarms may be scheduled. The reminder is the one whose PendingIntent targets
        // NotifReceiver, and get() fails the test if none does.
        ShadowAlarmManager.ScheduledAlarm reminder = alarms.getScheduledAlarms().stream()
                .filter(a -> a.operation != null && NotifReceiver.class.getName().equals(
                        shadowOf(a.operation).getSavedIntent().getComponent().getClassName()))
                .findFirst().get();
        // The reminder must repeat once a day.
        assertEquals(AlarmManager.INTERVAL_DAY, reminder.interval);

        // Sending the PendingIntent delivers the broadcast, and idling the main looper runs the
        // receiver before the notification is read.
        reminder.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Notification n = shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(MainActivity.Notif_ID);
        String[] texts = activity.getResources().getStringArray(R.array.notifications);
        // Only the first three entries of the notifications array are accepted as the reminder
        // text.
        assertTrue(Arrays.asList(texts).subList(0, 3).contains(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString()));
    }
}

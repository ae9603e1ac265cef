/*
 * BroadcastReceiver that turns an intent's "notifType" extra into a local notification. onReceive
 * picks a title from the R.array.notifications string array and an image drawable name, then wraps
 * a MainActivity intent carrying the chosen index in a PendingIntent. It builds one of three
 * layouts, chosen by an int in the "STATE_DATA" preferences, and posts the result under an ID that
 * depends on the kind. The fields notifManager and mContext are set in onReceive and then read by
 * getNotifType and the three builder methods. Those methods therefore only work after onReceive
 * has assigned both fields.
 */
package com.belnoro.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.DateUtils;
import android.text.style.TextAppearanceSpan;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.belnoro.MainActivity;
import com.belnoro.R;

import java.util.Random;

public class NotifReceiver extends BroadcastReceiver {

    /**
     * Lazily fetched in onReceive. The builders dereference it for the channel lookup on Android 8
     * and later, so it must be set before they run.
     */
    private NotificationManager notifManager;
    /**
     * Assigned first thing in onReceive. getNotifType and the builders read resources and
     * preferences through it rather than through their context argument.
     */
    private Context mContext;

    /**
     * Flow is: choose title, image and index n; build the MainActivity intent and PendingIntent;
     * choose a layout; build; then post or skip. For example, type unlock_one might give n 7,
     * title arr[7], image special_reward_notif_img and ID 100031, and it is posted only if
     * StillLockedWeapons is above 0.
     */
    @Override
    public void onReceive(final Context context, Intent intent) {
        mContext = context;
        // Array slots are used by kind: 0 to 2 for the default titles, 3 to 5 for rew, and 6 to 8
        // for the two unlock types.
        String[] arr = context.getResources().getStringArray(R.array.notifications);
        String imageName;
        String title;

        // Concatenating with an empty string turns a missing extra into the text "null". type is
        // therefore never null, and an absent extra falls through to the default branch.
        String type = ""+intent.getStringExtra("notifType");
        String time="";
        // time stays null when the extra is absent; the checks before not_tm is added cover both
        // null and empty.
        try{ time = intent.getStringExtra("unlockNotif");}catch (Throwable e){}
        SharedPreferences pref = context.getSharedPreferences(context.getPackageName()+".v2.playerprefs", 0);
        // Same preferences file that is re-read before posting. daysLeft defaults to 7, so with no
        // stored value the rew image name becomes "_7".
        int daysLeft = pref.getInt("daysLeft", 7);
        int n;

        // n is 6 + nextInt(3), so 6 to 8. If the array is too short, the index exception falls
        // back to arr[0] but n stays at 6 or above, so the unlock request code and ID 100031 still
        // apply.
        if (type.equalsIgnoreCase("unlock_one")) {
            imageName = "special_reward_notif_img";
            n = 6 + new Random().nextInt(3);
            try{
                title = arr[n];
            }catch (Throwable e){
                title = arr[0];
            }
        }else if (type.equalsIgnoreCase("unlock_one_every_day")) {
            imageName = "special_reward_notif_img";
            n = 6 + new Random().nextInt(3);
            try{
                title = arr[n];
            }catch (Throwable e){
                title = arr[0];
            }
        }else if (type.equalsIgnoreCase("rew")) {
            // Image name is an underscore plus the day count; for example, daysLeft 3 gives "_3",
            // which getIdentifier must find among the drawables.
            imageName = "_" + (daysLeft);
            // n is 3 to 5. This branch has no fallback, so an array shorter than n+1 throws out of
            // onReceive and nothing is posted.
            n = 3 + new Random().nextInt(3);
            title = arr[n];

        }else {
            imageName = "default_notif_img";
            // nextInt(3)+1 yields 1 to 3, and each case rewrites n to the array slot it used. n
            // thus ends at 0, 1 or 2, equal to the title index.
            n = new Random().nextInt(3) + 1;
            if(n==1) {
                title = arr[0];
                n = 0;
            }else
            if(n==2) {
                title = arr[1];
                n = 1;
            }else
            if(n==3) {
                title = arr[2];
                n = 2;
            }else{
                title = arr[0];
                n = 0;
            }
        }

        Intent new_intent = new Intent(context, MainActivity.class);
        // not_id tells MainActivity which title was shown: 0 to 2 default, 3 to 5 rew, 6 to 8
        // unlock.
        new_intent.putExtra("not_id", n);
        try{
            // not_tm is attached only for the two unlock types and only when the unlockNotif extra
            // was non-empty.
            if (type.equalsIgnoreCase("unlock_one")){
                if(time!=null && !time.equals(""))
                new_intent.putExtra("not_tm", time);
            }
        }catch (Throwable e){}
        try{
            if (type.equalsIgnoreCase("unlock_one_every_day")){
                if(time!=null && !time.equals(""))
                    new_intent.putExtra("not_tm", time);
            }
        }catch (Throwable e){}
        // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity instance is reused and receives
        // the intent through onNewIntent instead of a new instance being stacked.
        new_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The request code matches the notification ID, so each kind keeps its own PendingIntent
        // and with FLAG_UPDATE_CURRENT only a newer one of the same kind overwrites its extras;
        // ONE_SHOT lets it fire once, and IMMUTABLE is required from Android 12.
        int requestCode = n >= 6 ? 100031 : (type.equalsIgnoreCase("rew") ? MainActivity.Notif_ID_REW : MainActivity.Notif_ID);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode /* Request code */, new_intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // NOTIFICATION
        if (notifManager == null) {
            notifManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        // notifPosition selects the layout: 0 is big picture, 1 is custom expanded and collapsed
        // views, 2 is collapsed text only. The default -1, or any other value, returns without
        // posting.
        int indexShow = getNotifType();
        NotificationCompat.Builder builder;
        // Any Throwable while building, such as a missing resource, also ends onReceive without
        // posting.
        try {
            if (indexShow == 0) {
                builder = getNotification(mContext, "gc_channel", title, "GC channel", imageName, pendingIntent);
            } else if (indexShow == 1) {
                builder = getNotification2(mContext, "gc_channel", title, "GC channel", imageName, pendingIntent);
            } else if (indexShow == 2) {
                builder = getNotification3(mContext, "gc_channel", title, "GC channel", pendingIntent);
            } else return;
        }catch (Throwable e){
            return;
        }

        // The default notification sound is added here, after whichever builder was chosen, so all
        // three layouts share it.
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        Notification notification = builder.build();

        pref = mContext.getSharedPreferences(mContext.getPackageName()+".v2.playerprefs", 0);
        // StillLockedWeapons defaults to 5, so unlock notifications are posted unless a stored
        // value of 0 or less says otherwise.
        int stillLockedWeapons = pref.getInt("StillLockedWeapons", 5);

        // The IDs are fixed per kind, so a new notification of a kind replaces any of that kind
        // still shown. An unlock notification is skipped when the count is 0 or less, even though
        // its PendingIntent was already created.
        if (n >= 6) {
            if (stillLockedWeapons > 0) //if have lock weapons
                notifManager.notify(100031, notification);
        }else if (type.equalsIgnoreCase("rew")) {
            notifManager.notify(MainActivity.Notif_ID_REW, notification);
        }else
            notifManager.notify(MainActivity.Notif_ID, notification);
    }

    /**
     * Big-picture notification. imageName is a drawable name; if no drawable has that name,
     * getIdentifier returns 0 and the picture is null.
     */
    public NotificationCompat.Builder getNotification(Context context, String channelId, String message, String channelName, String imageName, PendingIntent pendingIntent) {
        // The drawable is resolved by name at run time from imageName, for example
        // special_reward_notif_img or "_7".
        int imageResId = mContext.getResources().getIdentifier(imageName, "drawable", mContext.getPackageName());
        Bitmap bitmapScreenshot = BitmapFactory.decodeResource(
                mContext.getResources(),
                imageResId);
        // The round launcher icon serves as both the collapsed large icon and the expanded large
        // icon.
        Bitmap icon = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher_round);

        RemoteViews notificationBigView = new RemoteViews(mContext.getPackageName(), R.layout.view_collapsed_notification2);
        notificationBigView.setTextViewText(R.id.content_text, message);

        // Current time of day, formatted for the device locale.
        String time = DateUtils.formatDateTime(mContext, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME);
        String title = mContext.getResources().getString(R.string.app_name);
        // Text is title, three spaces, then time. Spans: the app name gets Notif2Style in
        // notif_color, and the rest gets the compat notification time style.
        SpannableString spannableString = new SpannableString(title+"   "+time);

        int color1 = mContext.getResources().getColor(R.color.notif_color);
        spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.Notif2Style, color1), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The end index is title.length + time.length + 3, which is the whole string length. For
        // example, with a 3-character title and "9:05 AM" (7 characters), the first span covers 0
        // to 3 and this one covers 3 to 13, including the spaces.
        spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.TextAppearance_Compat_Notification_Time), title.length(), title.length()+time.length()+3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        notificationBigView.setTextViewText(R.id.content_title, spannableString);
        notificationBigView.setImageViewResource(R.id.big_icon, imageResId);

        NotificationCompat.Builder builder;
        // On Android 8 and later the channel is created once, with high importance and vibration.
        // The system keeps a channel's settings after creation, so changing them here does not
        // affect an existing channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel notificationChannel = notifManager.getNotificationChannel(channelId);
            if (notificationChannel == null) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                notificationChannel = new NotificationChannel(channelId, channelName, importance);
                notificationChannel.enableVibration(true);
                notifManager.createNotificationChannel(notificationChannel);
            }

            // The picture shows when expanded, and bigLargeIcon sets the large icon shown in that
            // state. The vibrate pattern alternates off and on milliseconds starting with a delay,
            // and lights blink red 500 ms on, 500 ms off. On Android 8 and later, the channel's
            // own settings decide sound, vibration and lights.
            builder = new NotificationCompat.Builder(context, channelId)
                    .setChannelId(channelId)
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.notif_icon)
                    .setTicker(message)
                    .setLargeIcon(icon)
                    .setStyle(new NotificationCompat.BigPictureStyle()
                            .bigPicture(bitmapScreenshot)
                            .bigLargeIcon(icon))
                    .setColor(ContextCompat.getColor(context, R.color.notif_color))
                    .setContentTitle(context.getResources().getString(R.string.app_name))
                    .setContentText(message)
                    .setContentIntent(pendingIntent)
                    .setVibrate(new long[]{100, 100, 100, 200, 100,
                            500})
                    .setLights( Color.RED, 500, 500);

        } else {
            // Same notification without setChannelId; older Android versions ignore the channel ID
            // passed to the constructor.
            builder = new NotificationCompat.Builder(context, channelId)
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.notif_icon)
                    .setTicker(message)
                    .setLargeIcon(icon)
                    .setStyle(new NotificationCompat.BigPictureStyle()
                            .bigPicture(bitmapScreenshot)
                            .bigLargeIcon(icon))
                    .setColor(ContextCompat.getColor(context, R.color.notif_color))
                    .setContentTitle(context.getResources().getString(R.string.app_name))
                    .setContentText(message)
                    .setContentIntent(pendingIntent)
                    .setVibrate(new long[]{100, 100, 100, 200, 100,
                            500})
                    .setLights( Color.RED, 500, 500);
        }
        return builder;
    }

    /**
     * Builds a fully custom layout: an expanded view with a styled app-name-and-time line, the
     * message and the image, plus a collapsed view with the message and image. On Android 8 and
     * later both views are attached. Below that, the collapsed layout is used as the big content
     * view and no content title is set.
     */
    public NotificationCompat.Builder getNotification2(Context context, String channelId, String message, String channelName, String imageName, PendingIntent pendingIntent) {
        int imageResId = mContext.getResources().getIdentifier(imageName, "drawable", mContext.getPackageName());
        Bitmap bitmapScreenshot = BitmapFactory.decodeResource(
                mContext.getResources(),
                imageResId);
        Bitmap icon = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.notif_icon);

        RemoteViews notificationBigView = new RemoteViews(mContext.getPackageName(), R.layout.view_expanded_notification2);
        notificationBigView.setTextViewText(R.id.content_text, message);

        String time = DateUtils.formatDateTime(mContext, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME);
        String title = mContext.getResources().getString(R.string.app_name);
        SpannableString spannableString = new SpannableString(title+"   "+time);

        // The app name here is coloured white, unlike the notif_color used by getNotification.
        int color1 = mContext.getResources().getColor(R.color.white);
        spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.Notif2Style, color1), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Same span arithmetic as in getNotification: the second span runs from the end of the
        // title to the end of the string.
        spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.TextAppearance_Compat_Notification_Time), title.length(), title.length()+time.length()+3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        notificationBigView.setTextViewText(R.id.content_title, spannableString);
        notificationBigView.setImageViewResource(R.id.big_icon, imageResId);

        // The collapsed view gets the message and image but no title or time line.
        RemoteViews notificationSmallView = new RemoteViews(mContext.getPackageName(), R.layout.view_collapsed_notification2);
        notificationSmallView.setTextViewText(R.id.content_text, message);
        notificationSmallView.setImageViewResource(R.id.big_icon, imageResId);


        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // The channel ID is shared with the other two builders, so whichever builder runs
            // first creates "gc_channel" with these settings.
            NotificationChannel notificationChannel = notifManager.getNotificationChannel(channelId);
            if (notificationChannel == null) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                notificationChannel = new NotificationChannel(channelId, channelName, importance);
                notificationChannel.enableVibration(true);
                notifManager.createNotificationChannel(notificationChannel);
            }

            // Both custom views replace the standard template. The content title and text set here
            // serve as the values the system can use where the custom views are not shown.
            builder = new NotificationCompat.Builder(context, channelId)
                    .setChannelId(channelId)
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.notif_icon)
                    .setTicker(message)
                    .setCustomBigContentView(notificationBigView)
                    .setCustomContentView(notificationSmallView)
                    .setColor(ContextCompat.getColor(context, R.color.notif_color))
                    .setContentTitle(context.getResources().getString(R.string.app_name))
                    .setContentText(message)
                    .setContentIntent(pendingIntent)
                    .setVibrate(new long[]{100, 100, 100, 200, 100,
                            500})
                    .setLights( Color.RED, 500, 500);

        } else {
            // Below Android 8 only a big content view is set, filled with the collapsed layout.
            // The collapsed state uses the standard template with just the content text.
            builder = new NotificationCompat.Builder(context, channelId)
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.notif_icon)
                    .setTicker(message)
                    .setCustomBigContentView(notificationSmallView)
                    .setColor(ContextCompat.getColor(context, R.color.notif_color))
                    .setContentText(message)
                    .setContentIntent(pendingIntent)
                    .setVibrate(new long[]{100, 100, 100, 200, 100,
                            500})
                    .setLights( Color.RED, 500, 500);
        }
        return builder;
    }

    /**
     * Reads notifPosition from the separate "STATE_DATA" file, falling back to -1 when it is
     * unset, which makes onReceive skip posting.
     */
    private int getNotifType() {
        SharedPreferences prefs;
        prefs = mContext.getSharedPreferences( "STATE_DATA", Context.MODE_PRIVATE);
        if(prefs!=null)
            return prefs.getInt("notifPosition",-1);
        else return -1;
    }

    /**
     * Collapsed custom layout with app name and message text only; no image. channelName is used
     * only as the channel name.
     */
    public NotificationCompat.Builder getNotification3(Context context, String channelId, String message, String channelName, PendingIntent pendingIntent) {

        // The collapsed layout gets only the message and the plain app name. No custom expanded
        // view is set, so the expanded state comes from the system's default template.
        RemoteViews notificationSmallView = new RemoteViews(mContext.getPackageName(), R.layout.view_collapsed_notification);
        notificationSmallView.setTextViewText(R.id.content_text, message);

        String time = DateUtils.formatDateTime(mContext, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME);
        String title = mContext.getResources().getString(R.string.app_name);
        // The title is set as a plain string, with none of the spans used in the other two
        // builders.
        notificationSmallView.setTextViewText(R.id.content_title, title);


        NotificationCompat.Builder builder;
        // Same channel setup as the other builders; the channel is created only if "gc_channel"
        // does not exist yet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel notificationChannel = notifManager.getNotificationChannel(channelId);
            if (notificationChannel == null) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                notificationChannel = new NotificationChannel(channelId, channelName, importance);
                notificationChannel.enableVibration(true);
                notifManager.createNotificationChannel(notificationChannel);
            }

            // No content title is set; the app name reaches the user only through the custom
            // collapsed view.
            builder = new NotificationCompat.Builder(context, channelId)
                    .setChannelId(channelId)
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.notif_icon)
                    .setTicker(message)
                    .setCustomContentView(notificationSmallView)
                    .setColor(ContextCompat.getColor(context, R.color.notif_color))
                    .setContentText(message)
                    .setContentIntent(pendingIntent)
                    .setVibrate(new long[]{100, 100, 100, 200, 100,
                            500})
                    .setLights( Color.RED, 500, 500);

        } else {
            // Identical to the branch above except for setChannelId, which older Android versions
            // do not use.
            builder = new NotificationCompat.Builder(context, channelId)
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.notif_icon)
                    .setTicker(message)
                    .setCustomContentView(notificationSmallView)
                    .setColor(ContextCompat.getColor(context, R.color.notif_color))
                    .setContentText(message)
                    .setContentIntent(pendingIntent)
                    .setVibrate(new long[]{100, 100, 100, 200, 100,
                            500})
                    .setLights( Color.RED, 500, 500);
        }
        return builder;
    }

}

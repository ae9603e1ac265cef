/*
 * Firebase Cloud Messaging service that acts on data messages from the /topics/deeplink topic and
 * nothing else. It reads title, body, image_url and deep_link from the payload and passes them to
 * NotificationUtils.createNotification on a new thread. Token refreshes and messages from other
 * senders are ignored.
 */
package com.belnoro.notification;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onNewToken(String s) {

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // getFrom is null-checked first so that equals is never called on null.
        if (remoteMessage.getFrom()!=null && remoteMessage.getFrom().equals("/topics/deeplink")) {
            try {
                if (remoteMessage.getData().size() > 0) {

                    String title = remoteMessage.getData().get("title");
                    String body = remoteMessage.getData().get("body");
                    String image_url = remoteMessage.getData().get("image_url");
                    String deep_link = remoteMessage.getData().get("deep_link");

                    // The separate thread keeps the blocking image download in NotificationUtils
                    // off this callback. Any Throwable from reading the payload is swallowed, so a
                    // bad message posts nothing.
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            NotificationUtils.createNotification(getApplicationContext(), title, body, image_url, deep_link);

                        }
                    }).start();
                }
            }catch (Throwable e){}
        }
    }

}

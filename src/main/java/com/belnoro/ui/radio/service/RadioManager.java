/*
 * Keeps one instance and a static reference to the bound AudioPlayerService. The reference is set
 * in onServiceConnected and cleared on unbind or disconnect. While it is null, playOrPause and
 * reload store the stream address and start binding, stopPlayer does nothing, and isPlaying
 * reports false.
 */
package com.belnoro.ui.radio.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * The app's one link to AudioPlayerService: binds it and forwards play, pause, reload and stop.
 * A request made before the binding completes is played once it does.
 */
public class RadioManager {
    private static RadioManager instance;
    private static AudioPlayerService service;

    private final Context context;
    private boolean serviceBound;
    private String pendingUrl;

    private RadioManager(Context context) {
        // The application context is kept so that the long-lived singleton does not hold on to the
        // caller's activity.
        this.context = context.getApplicationContext();
    }

    public static RadioManager with(Context context) {
        if (instance == null) instance = new RadioManager(context);
        return instance;
    }

    public static AudioPlayerService getService() {
        return service;
    }

    public void playOrPause(String streamUrl) {
        if (service == null) {
            // Only the latest request survives: a second call made before the connection arrives
            // overwrites the first address, and bind returns early.
            pendingUrl = streamUrl;
            bind();
        } else {
            service.playOrPause(streamUrl);
        }
    }

    public void reload(String streamUrl) {
        if (service == null) playOrPause(streamUrl);
        else service.reload(streamUrl);
    }

    public void stopPlayer() {
        if (service == null) return;
        service.stop();
        new MediaNotificationManager(service).cancelNotify();
    }

    public boolean isPlaying() {
        return service != null && service.isPlaying();
    }

    public void bind() {
        if (serviceBound) return;
        Intent intent = new Intent(context, AudioPlayerService.class);
        // If bindService returns false, the flag stays false, so the next bind call tries again.
        serviceBound = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public void unbind() {
        if (!serviceBound) return;
        context.unbindService(serviceConnection);
        serviceBound = false;
        service = null;
    }

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = ((AudioPlayerService.LocalBinder) binder).getService();
            if (pendingUrl != null) {
                service.playOrPause(pendingUrl);
                pendingUrl = null;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
            // Clearing the flag lets a later bind call start a fresh binding.
            serviceBound = false;
        }
    };
}

/*
 * Plays radio streams as an Android service that clients bind to and that can also be started with
 * an action. Playback goes through the shared player in Global_ExoPlayer.player, which onCreate
 * builds and onDestroy releases. Start intents and media buttons reach mediasSessionCallback
 * through the media session, and the callback calls pause, stop or resume. Player state changes
 * become PlaybackStatus strings, which are stored in status, shown in the notification and posted
 * on EventBus. Audio focus changes and phone calls also stop, duck or restart the stream, while
 * play, pause and stop keep the Constant playing flags in step.
 */
package com.belnoro.ui.radio.service;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.util.Util;
import com.belnoro.MainActivity;
import com.belnoro.R;
import com.belnoro.utils.Constant;
import com.belnoro.utils.exoplayer.Global_ExoPlayer;

import org.greenrobot.eventbus.EventBus;

public class AudioPlayerService extends Service implements Player.Listener, AudioManager.OnAudioFocusChangeListener {

    private String app_name, audioUrl;
    /**
     * Holds one of the PlaybackStatus strings and is first set to IDLE at the end of onCreate, so
     * isPlaying and onUnbind, which call equals on it, depend on onCreate having run.
     */
    private String status;
    public static final String ACTION_PLAY = "com.belnoro.ui.radio.ACTION_PLAY";
    public static final String ACTION_PAUSE = "com.belnoro.ui.radio.ACTION_PAUSE";
    public static final String ACTION_STOP = "com.belnoro.ui.radio.ACTION_STOP";
    private AudioManager audioManager;
    private MediaSessionCompat mediaSession;
    private MediaControllerCompat.TransportControls transportControls;
    private Handler handler;
    /**
     * Set only when a call starts while the stream is playing, so the idle state restarts playback
     * only if a call interrupted it.
     */
    private boolean onGoingCall = false;
    /**
     * Last URL given to play, used by resume, playOrPause and reload; it stays null until the
     * first play.
     */
    private String streamUrl;
    private TelephonyManager telephonyManager;
    private MediaNotificationManager notificationManager;

    private final IBinder iBinder = new LocalBinder();
    private PlayerServiceListener listener;

    /**
     * Used below API 31, where call states come through TelephonyManager.listen; on newer versions
     * this field is null and callStateListener takes its place.
     */
    private PhoneStateListener phoneStateListener = (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) ? new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_OFFHOOK:
                case TelephonyManager.CALL_STATE_RINGING:
                    if (!isPlaying()) {
                        return;
                    }
                    onGoingCall = true;
                    stop();
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    if (!onGoingCall) {
                        return;
                    }
                    onGoingCall = false;
                    // Restarts from Constant.LastTempRadioUrl, which this class only reads,
                    // whereas the API 31+ listener below restarts streamUrl through resume.
                    resumeFromCall();
                    break;
            }
        }
    } : null;

    /**
     * On API 31 and later, call states arrive through TelephonyCallback; if READ_PHONE_STATE is
     * not granted, onCreate skips registration and calls are not handled.
     */
    private CallStateListener callStateListener = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? new CallStateListener() {
        @Override
        public void onCallStateChanged(int state) {
            switch (state) {
                case TelephonyManager.CALL_STATE_OFFHOOK:
                case TelephonyManager.CALL_STATE_RINGING:
                    if (!isPlaying()) {
                        return;
                    }
                    onGoingCall = true;
                    stop();
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    if (!onGoingCall) {
                        return;
                    }
                    onGoingCall = false;
                    resume();
                    break;
            }
        }
    } : null;


    @Override
    public IBinder onBind(Intent intent) {
        return iBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Stops the service when the last client unbinds and status is IDLE, which it is from
        // onCreate until the player first reports a state change.
        if (status.equals(PlaybackStatus.IDLE)) stopSelf();
        return super.onUnbind(intent);
    }

    /**
     * Returned by onBind so that in-process clients can reach the service object and call play,
     * playOrPause and the other public methods directly.
     */
    public class LocalBinder extends Binder {
        public AudioPlayerService getService() {
            return AudioPlayerService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app_name = getResources().getString(R.string.app_name);
        onGoingCall = false;
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        notificationManager = new MediaNotificationManager(this);

        mediaSession = new MediaSessionCompat(this, getClass().getSimpleName());
        // Transport controls from the session's own controller let onStartCommand send actions
        // down the same callback path that media buttons take.
        transportControls = mediaSession.getController().getTransportControls();
        mediaSession.setActive(true);
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        mediaSession.setMetadata(new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, app_name)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, app_name)
                .build());

        mediaSession.setCallback(mediasSessionCallback);

        handler = new Handler();
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        // On API 31+ registration requires READ_PHONE_STATE and is checked first; the older listen
        // call is made without a check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                telephonyManager.registerTelephonyCallback(getMainExecutor(), callStateListener);
            }
        } else {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }

        // The player is stored in a static field so other classes share this instance, and the
        // service listens to it for the state changes handled in onPlayerStateChanged.
        Global_ExoPlayer.player = new SimpleExoPlayer.Builder(this).build();
        Global_ExoPlayer.player.addListener(this);
        status = PlaybackStatus.IDLE;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_NOT_STICKY the system does not restart the service with a null intent, but
        // the action must still be non-null for the comparisons below.
        String action = intent.getAction();

        // Each start command asks for music-stream focus first; if focus is refused, playback
        // stops and no action runs, not even ACTION_PLAY.
        if (audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            stop();
            return START_NOT_STICKY;
        }

        // Action names are matched ignoring case, and any other action does nothing beyond the
        // focus request above.
        if (action.equalsIgnoreCase(ACTION_PLAY)) {
            transportControls.play();
        } else if (action.equalsIgnoreCase(ACTION_PAUSE)) {
            transportControls.pause();
        } else if (action.equalsIgnoreCase(ACTION_STOP)) {
            transportControls.stop();
        }

        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (Global_ExoPlayer.player != null) {
            Global_ExoPlayer.player.release();
            Global_ExoPlayer.player.removeListener(this);
        }
        // Unregistration follows onCreate's split: the same API level branch and the same
        // permission check.
        if (telephonyManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    telephonyManager.unregisterTelephonyCallback(callStateListener);
                }
            } else {
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            }
        }
        notificationManager.cancelNotify();
        mediaSession.release();
        super.onDestroy();
    }

    @Override
    public void onAudioFocusChange(int audioFocus) {
        switch (audioFocus) {
            case AudioManager.AUDIOFOCUS_GAIN:
                // Restores the volume to 0.8, undoing the 0.1 duck, and then resume prepares the
                // last URL again.
                Global_ExoPlayer.player.setVolume(0.8f);
                resume();
                break;

            case AudioManager.AUDIOFOCUS_LOSS:
                stop();
                Log.e("audioPlayer", "focurs loss");
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (isPlaying()) {
                    // Focus is kept so that AUDIOFOCUS_GAIN is delivered when the interruption ends.
                    Global_ExoPlayer.player.setPlayWhenReady(false);
                    Constant.isIsRadioPlaying = Constant.isRadioPlaying = false;
                }
                Log.e("audioPlayer", "loss transient");
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // Ducking lowers the volume only while playing, and the volume stays at 0.1 until
                // AUDIOFOCUS_GAIN sets it back to 0.8.
                if (isPlaying()) Global_ExoPlayer.player.setVolume(0.1f);
                Log.e("audioPlayer", "loss transient can duck");
                break;
        }
    }

    /**
     * Routes session commands to the service. Play restarts the last streamUrl, pause halts output
     * and releases focus, and stop also removes the notification.
     */
    private MediaSessionCompat.Callback mediasSessionCallback = new MediaSessionCompat.Callback() {
        @Override
        public void onPause() {
            super.onPause();
            pause();
        }

        @Override
        public void onStop() {
            super.onStop();
            stop();
            notificationManager.cancelNotify();
        }

        @Override
        public void onPlay() {
            super.onPlay();
            resume();
        }
    };

    /**
     * Joins TelephonyCallback and its CallStateListener interface so that one anonymous object can
     * be passed to registerTelephonyCallback.
     */
    private abstract static class CallStateListener extends TelephonyCallback implements TelephonyCallback.CallStateListener {
        @Override
        public abstract void onCallStateChanged(int state);
    }

    /**
     * Maps player state to a status string. For example, STATE_READY with playWhenReady false
     * gives PAUSED, and STATE_IDLE falls to default and gives IDLE. ERROR is never set here.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                status = PlaybackStatus.LOADING;
                break;
            case Player.STATE_READY:
                status = playWhenReady ? PlaybackStatus.PLAYING : PlaybackStatus.PAUSED;
                break;
            case Player.STATE_ENDED:
                status = PlaybackStatus.STOPPED;
                break;
            default:
                status = PlaybackStatus.IDLE;
                break;
        }

        // The notification is updated for every status except IDLE, while every status, IDLE
        // included, is posted on EventBus as a plain string.
        if (!status.equals(PlaybackStatus.IDLE)) notificationManager.startNotify(status);
        EventBus.getDefault().post(status);
    }

    /**
     * Replaces the player's media item, prepares it and starts as soon as it is ready. The
     * Constant flags turn true at once, before buffering ends, while status changes only through
     * onPlayerStateChanged. If the player is null, only streamUrl changes.
     */
    public void play(String streamUrl) {
        this.streamUrl = streamUrl;
        MediaItem mediaItem = MediaItem.fromUri(streamUrl);
        if (null != Global_ExoPlayer.player) {
            Global_ExoPlayer.player.setMediaItem(mediaItem);
            Global_ExoPlayer.player.prepare();
            Global_ExoPlayer.player.setPlayWhenReady(true);
            Constant.isIsRadioPlaying = Constant.isRadioPlaying = true;
        }
    }

    /**
     * Prepares the last URL again through play rather than continuing the current item, and does
     * nothing before the first play.
     */
    public void resume() {
        if (streamUrl != null) play(streamUrl);
    }

    public void resumeFromCall() {
        if (Constant.LastTempRadioUrl != null) {
            play(Constant.LastTempRadioUrl);
        }
    }

    /**
     * Halts output but keeps the item prepared, then abandons focus, so this listener gets no
     * focus changes until focus is requested again.
     */
    public void pause() {
        if (Global_ExoPlayer.player != null) Global_ExoPlayer.player.setPlayWhenReady(false);
        Constant.isIsRadioPlaying = Constant.isRadioPlaying = false;
        audioManager.abandonAudioFocus(this);
    }

    public void stop() {
        // The player is stopped only while Constant.isRadioPlaying is true, so after pause it
        // stays prepared; focus is abandoned either way.
        if (Constant.isRadioPlaying) {
            Global_ExoPlayer.player.stop();
            Constant.isIsRadioPlaying = Constant.isRadioPlaying = false;
        }
        audioManager.abandonAudioFocus(this);
    }

    /**
     * This override and the ones that follow only delegate to the Player.Listener defaults.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.Listener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        Player.Listener.super.onTracksChanged(tracks);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Player.Listener.super.onLoadingChanged(isLoading);
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        Player.Listener.super.onPlayerError(error);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Player.Listener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Player.Listener.super.onPositionDiscontinuity(reason);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
    }

    /**
     * Toggles or switches stations. The same URL pauses if it is playing and plays otherwise. A
     * different URL pauses any playing stream, then plays the new one; for example, with A playing
     * and B requested, the player pauses and plays B, and streamUrl becomes B.
     * MainActivity.isPlayingBool follows each outcome.
     */
    public void playOrPause(String station) {
        if (streamUrl != null && streamUrl.equals(station)) {
            if (!isPlaying()) {
                play(streamUrl);
                MainActivity.isPlayingBool = true;
            } else {
                pause();
                MainActivity.isPlayingBool = false;
            }
        } else {
            if (isPlaying()) {
                pause();
                MainActivity.isPlayingBool = false;
            }
            play(station);
            MainActivity.isPlayingBool = true;
        }
    }

    /**
     * The same URL is prepared again whether or not it is playing. For a different URL while
     * playing, the old URL is played once more before play(url) replaces it, so streamUrl ends as
     * url.
     */
    public void reload(String url) {
        if (streamUrl != null && streamUrl.equals(url)) {
            if (!isPlaying()) {
                play(streamUrl);
            } else {
                pause();
                play(streamUrl);
            }
        } else {
            if (isPlaying()) {
                pause();
                play(streamUrl);
            }
            play(url);
        }
    }

    public MediaSessionCompat getMediaSession() {
        return mediaSession;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Follows the status from player callbacks rather than the Constant flags, so it becomes true
     * only after the player reports STATE_READY with playWhenReady set.
     */
    public boolean isPlaying() {
        return status.equals(PlaybackStatus.PLAYING);
    }

    private String getUserAgent() {
        return Util.getUserAgent(this, getClass().getSimpleName());
    }

    public void setListener(PlayerServiceListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by a client that must react when stopPlayer is called; without a listener,
     * stopPlayer does nothing.
     */
    public interface PlayerServiceListener {
        void onStopPlayer();
    }

    public void stopPlayer() {
        if (listener != null) listener.onStopPlayer();
    }
}

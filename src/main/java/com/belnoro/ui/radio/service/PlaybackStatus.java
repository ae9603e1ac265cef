/*
 * Defines the status strings that AudioPlayerService stores, compares with equals and posts on
 * EventBus. Each value is distinct, so subscribers can match them exactly.
 */
package com.belnoro.ui.radio.service;

public class PlaybackStatus {
    public static final String IDLE = "PlaybackStatus_IDLE";
    public static final String LOADING = "PlaybackStatus_LOADING";
    public static final String ERROR = "PlaybackStatus_ERROR";
    public static final String STOPPED = "PlaybackStatus_STOPPED";
    public static final String PAUSED = "PlaybackStatus_PAUSED";
    public static final String PLAYING = "PlaybackStatus_PLAYING";
}

package com.belnoro.utils.exoplayer;

import com.google.android.exoplayer2.ExoPlayer;

/**
 * Holds the one player that AudioPlayerService creates, so other screens can see whether radio plays.
 */
public class Global_ExoPlayer {
    public static ExoPlayer player;
}

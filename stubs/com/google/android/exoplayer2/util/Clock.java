// Stand-in for ExoPlayer, a media renderer (plain; it plays through android.media.MediaPlayer).
package com.google.android.exoplayer2.util;

/** Stand-in for ExoPlayer's clock; {@link #DEFAULT} is the system clock. */
public class Clock {
    public static final Clock DEFAULT = new Clock();
}

// Stand-in for ExoPlayer, a media renderer (plain; it plays through android.media.MediaPlayer).
package com.google.android.exoplayer2.util;

import android.os.Build;

/** Stand-in for ExoPlayer's Util: the SDK level the app runs on. */
public class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
}

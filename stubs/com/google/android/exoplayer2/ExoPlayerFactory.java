// Stand-in for ExoPlayer, a media renderer (plain; it plays through android.media.MediaPlayer).
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

/** Stand-in for ExoPlayer's player factory. */
public class ExoPlayerFactory {

    /** A new player for the context; MediaPlayer selects the tracks, so the selector is not kept. */
    public static SimpleExoPlayer newSimpleInstance(Context context, DefaultTrackSelector trackSelector) {
        return new SimpleExoPlayer(context);
    }
}

// Stand-in for ExoPlayer, a media renderer (plain; it plays through android.media.MediaPlayer).
package com.google.android.exoplayer2.extractor;

/**
 * Stand-in for ExoPlayer's extractors factory: MediaPlayer reads the container itself, so the
 * source only carries this along.
 */
public class DefaultExtractorsFactory {
}

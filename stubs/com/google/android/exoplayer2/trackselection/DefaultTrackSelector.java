// Stand-in for ExoPlayer, a media renderer (plain; it plays through android.media.MediaPlayer).
package com.google.android.exoplayer2.trackselection;

/** Stand-in for ExoPlayer's track selector, built from a track selection factory. */
public class DefaultTrackSelector {
    public final AdaptiveTrackSelection.Factory trackSelectionFactory;

    public DefaultTrackSelector(AdaptiveTrackSelection.Factory trackSelectionFactory) {
        this.trackSelectionFactory = trackSelectionFactory;
    }
}

// Stand-in for ExoPlayer, a media renderer (plain; it plays through android.media.MediaPlayer).
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

/** Stand-in for ExoPlayer's adaptive track selection. */
public class AdaptiveTrackSelection {

    /** Its factory, over a bandwidth meter. */
    public static class Factory {
        public final DefaultBandwidthMeter bandwidthMeter;

        public Factory(DefaultBandwidthMeter bandwidthMeter) {
            this.bandwidthMeter = bandwidthMeter;
        }
    }
}

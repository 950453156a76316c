// Stand-in for ExoPlayer, a media renderer (plain; it plays through android.media.MediaPlayer).
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.exoplayer2.util.Clock;

/**
 * Stand-in for ExoPlayer's bandwidth meter: the settings of adaptive track selection, which
 * MediaPlayer does on its own.
 */
public class DefaultBandwidthMeter {
    public final SparseArray<Long> initialBitrateEstimates;
    public final int maxWeight;
    public final Clock clock;

    public DefaultBandwidthMeter(Context context, SparseArray<Long> initialBitrateEstimates, int maxWeight, Clock clock, boolean resetOnNetworkTypeChange) {
        this.initialBitrateEstimates = initialBitrateEstimates;
        this.maxWeight = maxWeight;
        this.clock = clock;
    }
}

// Stand-in for ExoPlayer, a media renderer (plain; it plays through android.media.MediaPlayer).
package d.f.b.b.l1;

import android.content.Context;
import android.util.SparseArray;

import d.f.b.b.m1.e_2;

/**
 * Stand-in for ExoPlayer's bandwidth meter: the settings of adaptive track selection, which
 * MediaPlayer does on its own.
 */
public class o {
    public final SparseArray<Long> initialBitrateEstimates;
    public final int maxWeight;
    public final e_2 clock;

    public o(Context context, SparseArray<Long> initialBitrateEstimates, int maxWeight, e_2 clock, boolean resetOnNetworkTypeChange) {
        this.initialBitrateEstimates = initialBitrateEstimates;
        this.maxWeight = maxWeight;
        this.clock = clock;
    }
}

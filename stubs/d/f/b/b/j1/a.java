// Stand-in for ExoPlayer, a media renderer (plain; it plays through android.media.MediaPlayer).
package d.f.b.b.j1;

import d.f.b.b.l1.o;

/** Stand-in for ExoPlayer's adaptive track selection. */
public class a {

    /** Its factory, over a bandwidth meter. */
    public static class d_2 {
        public final o bandwidthMeter;

        public d_2(o bandwidthMeter) {
            this.bandwidthMeter = bandwidthMeter;
        }
    }
}

// Stand-in for ExoPlayer, a media renderer (plain; it plays through android.media.MediaPlayer).
package d.f.b.b.j1;

/** Stand-in for ExoPlayer's track selector, built from a track selection factory. */
public class c_2 {
    public final a.d_2 trackSelectionFactory;

    public c_2(a.d_2 trackSelectionFactory) {
        this.trackSelectionFactory = trackSelectionFactory;
    }
}

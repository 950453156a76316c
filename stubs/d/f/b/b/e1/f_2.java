// Stand-in for ExoPlayer, a media renderer (plain; it plays through android.media.MediaPlayer).
package d.f.b.b.e1;

/**
 * Stand-in for ExoPlayer's extractors factory: MediaPlayer reads the container itself, so the
 * source only carries this along.
 */
public class f_2 {
}

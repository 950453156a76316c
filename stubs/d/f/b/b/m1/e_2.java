// Stand-in for ExoPlayer, a media renderer (plain; it plays through android.media.MediaPlayer).
package d.f.b.b.m1;

/** Stand-in for ExoPlayer's clock; {@link #a} is the system clock. */
public class e_2 {
    public static final e_2 a = new e_2();
}

// Stand-in for ExoPlayer, a media renderer (plain; it plays through android.media.MediaPlayer).
package d.f.b.b.m1;

import android.os.Build;

/** Stand-in for ExoPlayer's Util: the SDK level the app runs on. */
public class a0 {
    public static final int a_4 = Build.VERSION.SDK_INT;
}

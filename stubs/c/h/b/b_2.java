// Stand-in for ExoPlayer, a media renderer (plain; it plays through android.media.MediaPlayer).
package c.h.b;

import android.content.Context;

import d.f.b.b.j1.c_2;
import d.f.b.b.w0;

/** Stand-in for ExoPlayer's player factory. */
public class b_2 {

    /** A new player for the context; MediaPlayer selects the tracks, so the selector is not kept. */
    public static w0 K0(Context context, c_2 trackSelector) {
        return new w0(context);
    }
}

// Stand-in for ExoPlayer, a media renderer (plain; it plays through android.media.MediaPlayer).
package d.f.b.b.k1.l;

import android.content.Context;
import android.opengl.GLSurfaceView;

/** Stand-in for ExoPlayer's GL video surface view (onPause comes from GLSurfaceView). */
public class h_2 extends GLSurfaceView {
    public h_2(Context context) {
        super(context);
    }
}

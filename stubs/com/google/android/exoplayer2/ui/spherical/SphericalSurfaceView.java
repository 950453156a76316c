// Stand-in for ExoPlayer, a media renderer (plain; it plays through android.media.MediaPlayer).
package com.google.android.exoplayer2.ui.spherical;

import android.content.Context;
import android.opengl.GLSurfaceView;

/** Stand-in for ExoPlayer's GL video surface view (onPause comes from GLSurfaceView). */
public class SphericalSurfaceView extends GLSurfaceView {
    public SphericalSurfaceView(Context context) {
        super(context);
    }
}

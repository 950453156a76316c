// Stand-in for ExoPlayer, a media renderer (plain; it plays through android.media.MediaPlayer).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Stand-in for ExoPlayer's PlayerView: a frame holding the video surface, which it hands to the
 * player it shows.
 */
public class PlayerView extends FrameLayout implements SurfaceHolder.Callback {
    /** The video surface view. */
    public View surfaceView;
    public SimpleExoPlayer player;
    /** The surface's holder while the surface exists, else null. */
    public SurfaceHolder surfaceHolder;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceView view = new SurfaceView(context);
        view.getHolder().addCallback(this);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceView = view;
    }

    public void setPlayer(SimpleExoPlayer player) {
        // The old player leaves the surface before the new one takes it.
        if (this.player != null) {
            this.player.setVideoSurfaceHolder(null);
        }
        this.player = player;
        if (player != null && surfaceHolder != null) {
            player.setVideoSurfaceHolder(surfaceHolder);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (player != null) {
            player.setVideoSurfaceHolder(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Same surface, new size: MediaPlayer scales the video to it by itself.
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        if (player != null) {
            player.setVideoSurfaceHolder(null);
        }
    }
}

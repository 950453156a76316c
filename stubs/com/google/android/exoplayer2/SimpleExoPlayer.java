// Stand-in for ExoPlayer, a media renderer (plain; it plays through android.media.MediaPlayer).
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.SurfaceHolder;

import java.util.Collections;

import com.google.android.exoplayer2.source.ExtractorMediaSource;

/**
 * Stand-in for ExoPlayer's player (a media renderer): plays a source's Uri through
 * android.media.MediaPlayer on the surface that PlayerView hands it.
 */
public class SimpleExoPlayer implements MediaPlayer.OnPreparedListener {
    public final Context context;
    /** Null once stop() released it. */
    public MediaPlayer mediaPlayer = new MediaPlayer();
    public boolean playWhenReady;
    public boolean prepared;

    public SimpleExoPlayer(Context context) {
        this.context = context;
        mediaPlayer.setOnPreparedListener(this);
    }

    /** Prepares the source; it plays once prepared if play-when-ready is set. */
    public void prepare(ExtractorMediaSource source) {
        try {
            mediaPlayer.setDataSource(context, source.uri,
                    Collections.singletonMap("User-Agent", source.dataSourceFactory.userAgent));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // As in ExoPlayer, a source that cannot load is a player error, not a thrown one.
            Log.e("SimpleExoPlayer", "Cannot play " + source.uri, e);
        }
    }

    /** Play when ready: starts or pauses a prepared source, else applies once it is prepared. */
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (!prepared) {
            return;
        }
        if (playWhenReady) {
            mediaPlayer.start();
        } else {
            mediaPlayer.pause();
        }
    }

    /** Stops and releases the player; later calls do nothing. */
    public void stop() {
        if (mediaPlayer != null) {
            prepared = false;
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        setPlayWhenReady(playWhenReady);
    }

    /** The video surface, from PlayerView's SurfaceView (null when it goes away). */
    public void setVideoSurfaceHolder(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }
}

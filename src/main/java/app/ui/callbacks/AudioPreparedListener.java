/*
 * Starts playback once the MediaPlayer is prepared and gets the audio screen ready. It hides the
 * progress bar, enables the seek bar and sizes it to the track duration, and swaps the play button
 * for pause. It shows the start and total times, then posts the activity's progressRunnable after
 * 100 ms to follow the position.
 */
package app.ui.callbacks;

import android.media.MediaPlayer;
import android.view.View;

import com.lorvatra.filemangerpro.AudioPlayActivity;

public class AudioPreparedListener implements MediaPlayer.OnPreparedListener {

    public final AudioPlayActivity activity;

    public AudioPreparedListener(AudioPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        activity.progressBar.setVisibility(View.GONE);
        mediaPlayer.seekTo(100);
        activity.seekBar.setEnabled(true);
        activity.durationMs = mediaPlayer.getDuration();
        // The duration is cast to int so it fits the seek bar's maximum, so progress and maximum
        // are both in milliseconds.
        activity.seekBar.setMax((int) activity.durationMs);
        activity.pauseButton.setVisibility(View.VISIBLE);
        activity.playButton.setVisibility(View.INVISIBLE);
        activity.startTimeText.setText(AudioPlayActivity.formatTime(mediaPlayer.getCurrentPosition()));
        activity.durationText.setText(AudioPlayActivity.formatTime(mediaPlayer.getDuration()));
        mediaPlayer.start();
        activity.positionMs = mediaPlayer.getCurrentPosition();
        activity.seekBar.setProgress((int) activity.positionMs);
        activity.handler.postDelayed(activity.progressRunnable, 100L);
    }
}

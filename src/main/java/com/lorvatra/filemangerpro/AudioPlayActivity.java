/*
 * Plays one audio file whose path comes from the launching intent, with play, pause, 10-second
 * skips, a draggable seek bar and sharing, next to an interstitial and a native ad. onCreate
 * resolves the path, binds the views, sets the player's data source and prepares it synchronously
 * through preparePlayer, then wires the listeners. Pressing play starts the player and posts
 * progressRunnable, which reposts itself every 100 ms to copy the position into the seek bar and
 * the labels. The shared mediaPlayer and handler are torn down in onDestroy, which removes the
 * runnable before releasing the player.
 */
package com.lorvatra.filemangerpro;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

import app.ui.callbacks.AdUtils;
import app.ui.callbacks.AudioAdListener;
import app.ui.callbacks.AudioAdLoadedListener;
import app.ui.callbacks.AudioPreparedListener;
import app.ui.callbacks.InterstitialAdManager;
import support.core.common.CompatUtils;

import java.io.File;
import java.io.IOException;

public class AudioPlayActivity extends AppCompatActivity {
    @SuppressLint("DefaultLocale")
    public static String formatTime(long millis) {
        if (millis < 1000) {
            return String.format("%02d:%02d", 0, 0 /* 0 duration */);
        }
        long sec = millis / 1000;
        long hours = sec / 3600;
        long minutes = (sec - hours * 3600) / 60;
        long seconds = sec - (hours * 3600 + minutes * 60);
        if (hours == 0) {
            return String.format("%02d:%02d", minutes, seconds);
        } else {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        }
    }

    /**
     * Track length in ms, read from the player each time play is pressed, and used as the seek bar
     * maximum.
     */
    public double durationMs = 0.0;
    public FrameLayout tempAdLayout;
    public FrameLayout adPlaceholder;
    public CardView cardView;
    /**
     * Last position in ms copied from the player, used to set the seek bar progress.
     */
    public double positionMs = 0.0;
    public Space space;
    public NativeAd nativeAd;
    public int screenHeight;
    /**
     * Target in ms for the forward and rewind buttons.
     */
    public int seekPosition;
    public ImageView forwardButton;
    public ImageView rewindButton;
    public LinearLayout backLayout;
    public RelativeLayout shareLayout;
    public Uri shareUri;
    /**
     * Absolute path of the file being played. It is set once in onCreate and read by the title,
     * the data source and the share action.
     */
    public String filePath;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * the posted runnable runs on that thread.
     */
    public Handler handler = new Handler();
    public MediaPlayer mediaPlayer;
    public ImageView playButton;
    public ImageView pauseButton;
    public ImageView albumArtView;
    public TextView startTimeText;
    public TextView durationText;
    public TextView titleText;
    public ProgressBar progressBar;
    public SeekBar seekBar;


    /**
     * This refreshes the seek bar and both time labels from the player every 100 ms and reposts
     * itself until the screen is destroyed.
     */
    public Runnable progressRunnable = new Runnable() {
        @SuppressLint("NewApi")
        public void run() {
            // Both the position and the duration are read again on every tick, so the labels
            // follow seeks made from the buttons or the seek bar.
            positionMs = (double) mediaPlayer.getCurrentPosition();
            seekBar.setProgress((int) positionMs);
            startTimeText.setText(AudioPlayActivity.formatTime((long) mediaPlayer.getCurrentPosition()));
            durationText.setText(AudioPlayActivity.formatTime((long) mediaPlayer.getDuration()));
            handler.postDelayed(this, 100);
        }
    };

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The display stays on while this screen is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.audio_play_activity);
        InterstitialAdManager.showInterstitial(this, true);
        playButton = findViewById(R.id.playy);
        pauseButton = findViewById(R.id.pausee);
        startTimeText = findViewById(R.id.starttime);
        durationText = findViewById(R.id.final_timing);
        titleText = findViewById(R.id.tittle_name);
        seekBar = findViewById(R.id.music_seek);
        forwardButton = findViewById(R.id.forward_btn);
        rewindButton = findViewById(R.id.rewind_btn);
        LinearLayout linearLayout = findViewById(R.id.linearLayoutPlayer);
        backLayout = findViewById(R.id.img_back);
        shareLayout = findViewById(R.id.share);
        progressBar = findViewById(R.id.bottom_sheet_progressbar1);
        albumArtView = findViewById(R.id.iv_pic);
        // fillAfter keeps the artwork at the animation's final transform rather than snapping back
        // when it ends.
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        loadAnimation.setFillAfter(true);
        albumArtView.startAnimation(loadAnimation);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.screenHeight = displayMetrics.heightPixels;
        this.space = findViewById(R.id.space);
        ViewGroup.LayoutParams layoutParams = this.space.getLayoutParams();
        // The spacer height is a fifth of the screen height, for example 400 px on a 2000 px
        // display.
        layoutParams.height = this.screenHeight / 5;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        this.space.setLayoutParams(layoutParams);
        this.tempAdLayout = findViewById(R.id.lytTempBig);
        NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);
        this.adPlaceholder = findViewById(R.id.fl_adplaceholder);
        this.cardView = findViewById(R.id.view1);
        // The native ad is requested only when AdUtils reports a network. The placeholder layout
        // is shown first, and the loaded and listener callbacks receive this activity.
        if (AdUtils.isNetworkAvailable(this)) {
            this.tempAdLayout.setVisibility(View.VISIBLE);
            AdLoader.Builder builder = new AdLoader.Builder(this, AdUtils.nativeAdUnitId);
            builder.forNativeAd(new AudioAdLoadedListener(this));
            builder.withAdListener(new AudioAdListener(this)).build().loadAd(new AdRequest.Builder().build());
        }
        Uri data = getIntent().getData();
        if (data != null) {
            // A data URI is turned into a file path, with the legacy resolver used below API 19.
            // Without data, the path comes from the "finlpath" extra.
            if (Build.VERSION.SDK_INT < 19) {
                this.filePath = CompatUtils.getRealPathLegacy(this, data);
            } else {
                this.filePath = CompatUtils.getRealPath(this, data);
            }
        } else {
            this.filePath = getIntent().getExtras().getString("finlpath");
        }
        // The title is the text after the last '/': "/sdcard/Music/song.mp3" shows "song.mp3". A
        // path with no '/' gives lastIndexOf -1, so index 0 and the whole string.
        this.titleText.setText(this.filePath.substring(this.filePath.lastIndexOf("/") + 1));
        this.mediaPlayer = new MediaPlayer();
        // A failed setDataSource is only logged, and preparePlayer then shows its own failure.
        try {
            this.mediaPlayer.setDataSource(this.filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The progress bar becomes visible before preparation. preparePlayer hides it only on
        // failure.
        progressBar.setVisibility(View.VISIBLE);
        preparePlayer();
        shareLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                File file = new File(AudioPlayActivity.this.filePath);
                if (file.exists()) {
                    // From API 24 the file is shared through a FileProvider content URI whose
                    // authority is the package name plus ".provider". If that throws, the media
                    // scanner is asked for a URI and the chooser opens from its callback.
                    if (Build.VERSION.SDK_INT >= 24) {
                        try {
                            AudioPlayActivity.this.shareUri = FileProvider.getUriForFile(AudioPlayActivity.this, AudioPlayActivity.this.getPackageName() + ".provider", file);
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.SEND");
                            intent.putExtra("android.intent.extra.STREAM", AudioPlayActivity.this.shareUri);
                            intent.putExtra("android.intent.extra.SUBJECT", AudioPlayActivity.this.getResources().getString(R.string.app_name));
                            intent.setType("audio/*");
                            AudioPlayActivity.this.startActivity(Intent.createChooser(intent, "Send video via:"));
                            return;
                        } catch (Exception unused) {
                            MediaScannerConnection.scanFile(AudioPlayActivity.this, new String[]{AudioPlayActivity.this.filePath}, null, new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String str, Uri uri) {
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.SEND");
                                    intent.putExtra("android.intent.extra.STREAM", uri);
                                    intent.putExtra("android.intent.extra.SUBJECT", AudioPlayActivity.this.getResources().getString(R.string.app_name));
                                    intent.setType("audio/*");
                                    AudioPlayActivity.this.startActivity(Intent.createChooser(intent, "Send video via:"));
                                }
                            });
                            return;
                        }
                    } else {
                        // Below API 24 a plain file URI is shared.
                        AudioPlayActivity.this.shareUri = Uri.fromFile(file);
                        Intent shareIntent = new Intent();
                        shareIntent.setAction("android.intent.action.SEND");
                        shareIntent.putExtra("android.intent.extra.STREAM", AudioPlayActivity.this.shareUri);
                        shareIntent.putExtra("android.intent.extra.SUBJECT", AudioPlayActivity.this.getResources().getString(R.string.app_name));
                        shareIntent.setType("audio/*");
                        AudioPlayActivity.this.startActivity(Intent.createChooser(shareIntent, "Send video via:"));
                        return;
                    }
                } else {
                    // A path that no longer exists on disk only shows a toast.
                    Toast.makeText(AudioPlayActivity.this, "File not found", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.backLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AudioPlayActivity.this.onBackPressed();
            }
        });
        this.playButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Play enables the seek bar and resets its maximum from the player's duration
                // before starting. It then posts the refresh runnable, which keeps the bar and
                // labels moving.
                AudioPlayActivity.this.seekBar.setEnabled(true);
                AudioPlayActivity audioPlayActivity = AudioPlayActivity.this;
                audioPlayActivity.durationMs = (double) audioPlayActivity.mediaPlayer.getDuration();
                AudioPlayActivity.this.seekBar.setMax((int) AudioPlayActivity.this.durationMs);
                AudioPlayActivity.this.pauseButton.setVisibility(View.VISIBLE);
                AudioPlayActivity.this.playButton.setVisibility(View.INVISIBLE);
                AudioPlayActivity.this.mediaPlayer.start();
                AudioPlayActivity audioPlayActivity2 = AudioPlayActivity.this;
                audioPlayActivity2.positionMs = (double) audioPlayActivity2.mediaPlayer.getCurrentPosition();
                AudioPlayActivity.this.seekBar.setProgress((int) AudioPlayActivity.this.positionMs);
                AudioPlayActivity.this.handler.postDelayed(AudioPlayActivity.this.progressRunnable, 100);
            }
        });
        this.pauseButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AudioPlayActivity.this.pauseButton.setVisibility(View.INVISIBLE);
                AudioPlayActivity.this.playButton.setVisibility(View.VISIBLE);
                // Pause only pauses the player and swaps the buttons. The refresh runnable keeps
                // reposting.
                AudioPlayActivity.this.mediaPlayer.pause();
            }
        });
        this.forwardButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AudioPlayActivity.this.seekPosition = AudioPlayActivity.this.mediaPlayer.getCurrentPosition();
                // The target is the current position plus 10000 ms, so 5000 ms jumps to 15000 ms.
                AudioPlayActivity.this.seekPosition = AudioPlayActivity.this.mediaPlayer.getCurrentPosition() + 10000;
                AudioPlayActivity.this.mediaPlayer.seekTo(AudioPlayActivity.this.seekPosition);
            }
        });
        this.rewindButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AudioPlayActivity.this.seekPosition = AudioPlayActivity.this.mediaPlayer.getCurrentPosition();
                // The target is the current position minus 10000 ms, so 25000 ms jumps back to
                // 15000 ms.
                AudioPlayActivity.this.seekPosition = AudioPlayActivity.this.mediaPlayer.getCurrentPosition() - 10000;
                AudioPlayActivity.this.mediaPlayer.seekTo(AudioPlayActivity.this.seekPosition);
            }
        });
        this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public int lastProgress = 0;

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek the player. Progress set by the refresh runnable arrives
                // with fromUser false, which avoids a seek on every update.
                if (AudioPlayActivity.this.mediaPlayer != null && fromUser) {
                    this.lastProgress = progress;
                    AudioPlayActivity.this.mediaPlayer.seekTo(progress);
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        this.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mediaPlayer) {
                // On completion only the buttons are reset, so play can start the track again.
                AudioPlayActivity.this.playButton.setVisibility(View.VISIBLE);
                AudioPlayActivity.this.pauseButton.setVisibility(View.INVISIBLE);
            }
        });
    }


    public void onBackPressed() {
        // Back stops a playing player and finishes the activity without calling the superclass.
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        if (mediaPlayer2 != null && mediaPlayer2.isPlaying()) {
            this.mediaPlayer.stop();
        }
        finish();
    }

    public void onDestroy() {
        // The runnable is removed first, so no queued tick calls getCurrentPosition on a player
        // that release() has freed.
        handler.removeCallbacks(progressRunnable);
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        if (mediaPlayer2 != null && mediaPlayer2.isPlaying()) {
            this.mediaPlayer.stop();
        }
        // release() runs whether or not the player was playing, freeing the player's resources
        // once the screen goes away.
        if (mediaPlayer2 != null) {
            mediaPlayer2.release();
        }
        super.onDestroy();
    }

    public void onPause() {
        super.onPause();
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        if (mediaPlayer2 != null && mediaPlayer2.isPlaying()) {
            // Leaving the screen pauses playback and swaps the buttons, so the visible button
            // matches the paused player when the user returns.
            this.pauseButton.setVisibility(View.INVISIBLE);
            this.playButton.setVisibility(View.VISIBLE);
            this.mediaPlayer.pause();
        }
    }

    /**
     * A prepare failure is logged and shown, and the play button is disabled, as the player stays
     * unprepared.
     */
    public void preparePlayer() {
        try {
            // prepare() is synchronous and blocks the calling thread until the source is ready. If
            // setDataSource failed, the player is still idle, and the call throws
            // IllegalStateException into the catch below. The prepared listener is registered only
            // when prepare returns normally.
            this.mediaPlayer.prepare();
            this.mediaPlayer.setOnPreparedListener(new AudioPreparedListener(this));
        } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
            e.printStackTrace();
            progressBar.setVisibility(View.GONE);
            playButton.setEnabled(false);
            Toast.makeText(this, "Can't play this file", Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Plays a local video file in an ExoPlayer view, offers a share action for that file, and loads a
 * native banner ad when a network is reachable. onCreate works out the file path from the intent
 * data or the "finlpath" extra and builds the data source factory, extractor factory and bandwidth
 * meter. It then calls initPlayer, which creates the media source, track selector and player, and
 * wires tap-to-pause on the video layout. onPause and onStop stop the player. The static
 * rebuildPlayer flag, set by onRestart and by the share button, makes onResume build a fresh
 * player over the same mediaSource and trackSelector.
 */
package com.lorvatra.filemangerpro;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.facebook.ads.NativeAdLayout;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.spherical.SphericalSurfaceView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ui.callbacks.AdUtils;
import app.ui.callbacks.BannerAdLoadedListener;
import app.ui.callbacks.BannerAdListener;

import java.io.File;

import support.core.common.CompatUtils;

public class ShareVideoActivity extends AppCompatActivity {
    /**
     * Static, so it is shared by every instance of this activity. It starts false, so the first
     * onResume after onCreate does not rebuild the player that initPlayer already made. onResume
     * clears it only after a rebuild succeeds.
     */
    public static boolean rebuildPlayer;
    public AdaptiveTrackSelection.Factory trackSelectionFactory;
    public DefaultTrackSelector trackSelector;
    public SimpleExoPlayer player;
    public RelativeLayout videoLayout;
    public ImageView playIcon;
    public Uri uri;
    public String filePath;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout nativeBanner;
    public CardView bannerSmall;
    public FirebaseAnalytics firebaseAnalytics;
    public PlayerView playerView;
    public DefaultExtractorsFactory extractorsFactory;
    public DefaultDataSourceFactory httpDataSourceFactory;
    public DefaultBandwidthMeter bandwidthMeter;
    public ExtractorMediaSource mediaSource;
    /**
     * Starts true because initPlayer sets playWhenReady to true. Each tap on videoLayout flips it,
     * and playIcon is shown only while it is false.
     */
    public boolean playing = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Keeps the display awake while this window is visible, so the screen does not dim
            // during playback.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(R.layout.share_video_activity);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent("sharevideo_activity", new Bundle());

        nativeBanner = findViewById(R.id.native_banner);
        bannerSmall = findViewById(R.id.banner_small);
        nativeAdLayout = findViewById(R.id.fb_native_banner);

        // With a network, the ad listeners get both ad containers to work with. Without one, both
        // native containers are hidden and bannerSmall is shown instead.
        if (AdUtils.isNetworkAvailable(this)) {
            AdLoader.Builder builder = new AdLoader.Builder(this, AdUtils.nativeAdUnitId);
            builder.forNativeAd(new BannerAdLoadedListener(this, nativeBanner, bannerSmall));
            AdLoader adLoader = builder.withAdListener(new BannerAdListener(this, nativeBanner, bannerSmall)).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            nativeBanner.setVisibility(View.GONE);
            nativeAdLayout.setVisibility(View.GONE);
            bannerSmall.setVisibility(View.VISIBLE);
        }

        findViewById(R.id.iv_sharback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.IV_shr_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chooser pauses and stops this activity, which stops the player. Setting the
                // flag here makes onResume build a new player on return.
                rebuildPlayer = true;
                File file = new File(filePath);
                if (file.exists()) {
                    if (Build.VERSION.SDK_INT >= 24) {
                        try {
                            uri = FileProvider.getUriForFile(ShareVideoActivity.this, "com.lorvatra.filemangerpro.provider", file);
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("video/mp4");
                            intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                            intent.putExtra(Intent.EXTRA_STREAM, uri);
                            startActivity(Intent.createChooser(intent, "Share Video"));
                        } catch (Exception e) {
                            // getUriForFile throws IllegalArgumentException for a file outside the
                            // provider's configured paths. As a fallback, the media scanner is
                            // asked to index the file, and the content URI it returns is shared
                            // from the callback.
                            String[] strArr = {filePath};
                            MediaScannerConnection.scanFile(ShareVideoActivity.this, strArr, null, new MediaScannerConnection.OnScanCompletedListener() {
                                @Override
                                public void onScanCompleted(String str, Uri uri) {
                                    Intent intent = new Intent(Intent.ACTION_SEND);
                                    intent.setType("video/mp4");
                                    intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                                    startActivity(Intent.createChooser(intent, "Share Video"));
                                }
                            });
                        }
                    } else {
                        // Below API 24 a plain file URI built from the absolute path can be shared
                        // directly.
                        uri = Uri.fromFile(file.getAbsoluteFile());
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("video/mp4");
                        intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        startActivity(Intent.createChooser(intent, "Share Video"));
                    }
                } else {
                    Toast.makeText(ShareVideoActivity.this, "File Not Found", Toast.LENGTH_SHORT).show();
                }
            }
        });
        playerView = findViewById(R.id.playvideoview);
        videoLayout = findViewById(R.id.layout);
        playIcon = findViewById(R.id.exo_play);
        extractorsFactory = new DefaultExtractorsFactory();

        // User agent for the HTTP data source: "<app>/<version> (Linux;Android <release>) ExoPlayerLib/2.11.8"
        String appName = getString(R.string.app_name);
        int sdkInt = Util.SDK_INT;
        // Stays "?" when the package lookup fails, because the catch below is empty.
        String versionName = "?";
        try {
            String packageName = getPackageName();
            versionName = getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // For example, app name "Files", version "1.2" and release "10" give "Files/1.2
        // (Linux;Android 10) ExoPlayerLib/2.11.8".
        String userAgent = new StringBuilder().append(appName).append("/").append(versionName)
                .append(" (Linux;Android ").append(Build.VERSION.RELEASE).append(") ")
                .append("ExoPlayerLib/2.11.8").toString();

        // DefaultDataSourceFactory creates a DefaultDataSource. It reads scheme-less and file URIs
        // from local storage and content URIs through the resolver, so both a plain path and a
        // provider URI string can play.
        httpDataSourceFactory = new DefaultDataSourceFactory(
                this,
                userAgent);
        // The arguments are: no context, an empty initial bitrate estimate map, a sliding-window
        // max weight of 2000, the default clock, and no reset when the network type changes.
        bandwidthMeter =  new DefaultBandwidthMeter(
                null,
                new SparseArray<Long>(),
                2000,
                Clock.DEFAULT,
                false);
        Intent intent = getIntent();
        Uri data = intent.getData();
        if (data != null) {
            // Before KitKat the legacy resolver turns the content URI into a filesystem path.
            filePath = (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ? CompatUtils.getRealPathLegacy(this, data) : CompatUtils.getRealPath(this, data));
        } else {
            // Without intent data, the caller must pass the path in the "finlpath" extra.
            filePath = getIntent().getExtras().getString("finlpath");
        }
        // Must come last, because initPlayer reads filePath and the factories set above.
        initPlayer();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // The player is stopped, not released. The empty catch covers a player that is still
            // null because initPlayer failed.
            player.stop();
        } catch (Exception e) {
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // onRestart runs only when the activity comes back from the stopped state, where the
        // player was stopped. This makes the next onResume rebuild it.
        rebuildPlayer = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // A new player is built over the existing trackSelector and mediaSource. If anything
            // throws, rebuildPlayer stays true, so the next resume tries again.
            if (playerView != null && rebuildPlayer) {
                playerView.setVisibility(View.VISIBLE);
                player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
                playerView.setPlayer(player);
                player.prepare(mediaSource);
                player.setPlayWhenReady(true);
                rebuildPlayer = false;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            player.stop();
        } catch (Exception e) {
        }
    }

    public void initPlayer() {
        // Any failure is shown and can leave mediaSource or player unset. onResume and onPause
        // guard their use with try blocks.
        try {
            // Uri.parse on a plain path yields a URI with no scheme, which the data source treats
            // as a local file. The null handler and listener mean no media source events are
            // delivered.
            mediaSource = new ExtractorMediaSource(Uri.parse(filePath), httpDataSourceFactory, extractorsFactory, null, null);
            trackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
            // Kept in a field so that onResume can reuse it when it rebuilds the player.
            trackSelector = new DefaultTrackSelector(trackSelectionFactory);

            player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
            playerView.setPlayer(player);
            player.prepare(mediaSource);
            player.setPlayWhenReady(true);
            videoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // First tap: playing goes from true to false, any spherical surface is paused,
                    // playback pauses and the icon shows. The next tap reverses this. player is
                    // read at tap time, so taps reach the newest rebuilt player.
                    if (playing) {
                        playing = false;
                        View videoSurfaceView = ShareVideoActivity.this.playerView.surfaceView;
                        if (videoSurfaceView instanceof SphericalSurfaceView) {
                            ((SphericalSurfaceView) videoSurfaceView).onPause();
                        }
                        player.setPlayWhenReady(false);
                        playIcon.setVisibility(View.VISIBLE);
                        return;
                    }
                    playing = true;
                    playIcon.setVisibility(View.GONE);
                    player.setPlayWhenReady(true);
                }
            });
        } catch (Exception e) {
            // Any failure while building the source or player ends here, and playback is left
            // unset.
            Toast.makeText(this, "Can't play this video", Toast.LENGTH_SHORT).show();
        }
    }
}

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

import c.h.b.b_2;

import com.facebook.ads.NativeAdLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ui.callbacks.AdUtils;
import app.ui.callbacks.BannerAdLoadedListener;
import app.ui.callbacks.BannerAdListener;
import d.f.b.b.e1.f_2;
import d.f.b.b.h1.p;
import d.f.b.b.j1.a;
import d.f.b.b.l1.o;
import d.f.b.b.l1.q;
import d.f.b.b.m1.a0;
import d.f.b.b.m1.e_2;
import d.f.b.b.w0;

import java.io.File;

import support.core.common.CompatUtils;

/**
 * Plays the video named by the launch intent and offers to share it. The player is rebuilt on
 * return from sharing or a restart.
 */
public class ShareVideoActivity extends AppCompatActivity {
    /**
     * Static, so all instances share it. The share click and onRestart set it, and onResume clears
     * it once the player is rebuilt.
     */
    public static boolean shararar;
    public a.d_2 dataSourceFactory;
    public d.f.b.b.j1.c_2 cacheFactory;
    public w0 player;
    public RelativeLayout videoLayout;
    public ImageView playIcon;
    public Uri uri;
    public String filePath;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout nativeBanner;
    public CardView bannerSmall;
    public FirebaseAnalytics firebaseAnalytics;
    public PlayerView playerView;
    public d.f.b.b.e1.f_2 extractorsFactory;
    public q httpDataSourceFactory;
    public o sourceFactory;
    public p mediaSource;
    /**
     * Tracks the tap toggle on videoLayout. It starts true, so the first tap takes the pause
     * branch.
     */
    public boolean playing = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guarded so a failing window call cannot abort onCreate before the layout is set.
        try {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(R.layout.share_video_activity);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        String str = "sharevideo_activity";
        firebaseAnalytics.logEvent(str, new Bundle());

        nativeBanner = findViewById(R.id.native_banner);
        bannerSmall = findViewById(R.id.banner_small);
        nativeAdLayout = findViewById(R.id.fb_native_banner);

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
                // Set before leaving for the chooser so that onResume rebuilds the player on
                // return.
                shararar = true;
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
                        // Below API 24, a plain file URI can be shared.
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
        extractorsFactory = new f_2();

        // User agent for the HTTP data source: "<app>/<version> (Linux;Android <release>) ExoPlayerLib/2.11.8"
        String appName = getString(R.string.app_name);
        int sdkInt = a0.a_4;
        // Stays "?" if the package lookup fails, so the user agent is still built.
        String versionName = "?";
        try {
            String packageName = getPackageName();
            versionName = getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // For app name "App", version "1.2" and release "10", this gives "App/1.2 (Linux;Android
        // 10) ExoPlayerLib/2.11.8".
        String userAgent = new StringBuilder().append(appName).append("/").append(versionName)
                .append(" (Linux;Android ").append(Build.VERSION.RELEASE).append(") ")
                .append("ExoPlayerLib/2.11.8").toString();

        httpDataSourceFactory = new q(
                this,
                userAgent);
        sourceFactory =  new o(
                null,
                new SparseArray<Long>(),
                2000,
                e_2.a,
                false);
        Intent intent = getIntent();
        Uri data = intent.getData();
        // The intent must carry either data or a "finlpath" extra. Otherwise getExtras() returns
        // null and this line throws.
        if (data != null) {
            filePath = (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ? CompatUtils.getRealPathLegacy(this, data) : CompatUtils.getRealPath(this, data));
        } else {
            filePath = getIntent().getExtras().getString("finlpath");
        }
        // Must run last, because it reads filePath and the two factories set above.
        initPlayer();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // player stays null if initPlayer failed before assigning it, so the call is guarded.
        try {
            player.e();
        } catch (Exception e) {
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        shararar = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Rebuilds only after sharing or a restart has set the flag. A plain resume keeps the
            // current player.
            if (playerView != null && shararar) {
                playerView.setVisibility(View.VISIBLE);
                player = b_2.K0(this, cacheFactory);
                playerView.setPlayer(player);
                player.d(mediaSource);
                player.s(true);
                // Cleared so that the next resume without a restart or share does not rebuild
                // again.
                shararar = false;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            player.e();
        } catch (Exception e) {
        }
    }

    public void initPlayer() {
        // Any failure is shown and can leave mediaSource or player unset. onResume and onPause
        // guard their use with try blocks.
        try {
            mediaSource = new p(Uri.parse(filePath), httpDataSourceFactory, extractorsFactory, null, null);
            dataSourceFactory = new a.d_2(sourceFactory);
            cacheFactory = new d.f.b.b.j1.c_2(dataSourceFactory);

            player = b_2.K0(this, cacheFactory);
            playerView.setPlayer(player);
            player.d(mediaSource);
            player.s(true);
            videoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (playing) {
                        playing = false;
                        View videoSurfaceView = ShareVideoActivity.this.playerView.e;
                        if (videoSurfaceView instanceof d.f.b.b.k1.l.h_2) {
                            ((d.f.b.b.k1.l.h_2) videoSurfaceView).onPause();
                        }
                        player.s(false);
                        playIcon.setVisibility(View.VISIBLE);
                        // Returns so the pause branch does not fall through into the resume code
                        // below.
                        return;
                    }
                    playing = true;
                    playIcon.setVisibility(View.GONE);
                    player.s(true);
                }
            });
        } catch (Exception e) {
            Toast.makeText(this, "Can't play this video", Toast.LENGTH_SHORT).show();
        }
    }
}

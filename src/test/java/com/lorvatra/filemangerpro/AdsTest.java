package com.lorvatra.filemangerpro;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ui.callbacks.AdUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Before
    public void setUp() {
        AppOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        AdUtils.openAdUnitId = AdUtils.nativeAdUnitId = "ca-app-pub-1/1";
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void appOpenAdOnProcessStart() {
        AppOpenManager manager = ((AppOpenManager_LifecycleAdapter) ProcessLifecycleOwner.current.registry.adapters.get(0)).receiver;
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        idle();
        AppOpenAd first = AppOpenManager.appOpenAd;
        assertNotNull(first);
        manager.loadTime -= 14400000L;
        controller.pause().stop().restart().resume();
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        AppOpenAd second = AppOpenManager.appOpenAd;
        assertNotSame(first, second);

        controller.pause().stop().restart().resume();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(AppOpenManager.isShowingAd);
        dialog.dismiss();
        idle();
        assertFalse(AppOpenManager.isShowingAd);
        assertNotNull(AppOpenManager.appOpenAd);
        assertNotSame(second, AppOpenManager.appOpenAd);
    }

    @Test
    public void audioScreenNativeAd() {
        String path = "/sdcard/Music/song.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(5000, 10));
        Intent intent = new Intent().putExtra("finlpath", path);
        AudioPlayActivity filled = Robolectric.buildActivity(AudioPlayActivity.class, intent).setup().get();
        AdUtils.nativeAdUnitId = "ca-app-pub-1/1---";
        AudioPlayActivity failed = Robolectric.buildActivity(AudioPlayActivity.class, intent).setup().get();
        idle();
        assertEquals(View.GONE, filled.cardView.getVisibility());
        assertEquals(View.VISIBLE, filled.adPlaceholder.getVisibility());
        assertEquals("Sample ad", ((TextView) filled.adPlaceholder.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(View.VISIBLE, failed.cardView.getVisibility());
        assertEquals(View.GONE, failed.adPlaceholder.getVisibility());
    }
}

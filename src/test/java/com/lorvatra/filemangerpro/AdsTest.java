/*
 * Checks the app-open manager across process foregrounding. It loads an ad on the first start, and
 * once that ad is aged it reloads a different ad instead of showing it. On the next foreground it
 * shows the fresh ad, then loads a replacement when it is dismissed. The main looper is flushed
 * after every lifecycle step, because loading and showing complete there.
 */
package com.lorvatra.filemangerpro;

import android.app.Activity;
import android.app.Dialog;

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

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Before
    public void setUp() {
        AppOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        AdUtils.openAdUnitId = "ca-app-pub-1/1";
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void appOpenAdOnProcessStart() {
        // The manager is reached as the receiver of the first adapter in the process lifecycle
        // registry, because the test never constructs it.
        AppOpenManager manager = ((AppOpenManager_LifecycleAdapter) ProcessLifecycleOwner.current.registry.adapters.get(0)).receiver;
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        idle();
        AppOpenAd first = AppOpenManager.appOpenAd;
        assertNotNull(first);
        // Moving loadTime 14,400,000 ms into the past makes the next foreground show nothing and
        // load a different ad, as the assertions that follow check.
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
        // Dismissing clears isShowingAd and loads a replacement, so the cached ad ends up neither
        // null nor the one just shown.
        dialog.dismiss();
        idle();
        assertFalse(AppOpenManager.isShowingAd);
        assertNotNull(AppOpenManager.appOpenAd);
        assertNotSame(second, AppOpenManager.appOpenAd);
    }
}

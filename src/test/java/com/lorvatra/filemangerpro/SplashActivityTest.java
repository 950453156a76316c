/*
 * Runs SplashActivity against a local MoreAppsServer on port 18089. It checks that the splash
 * fills the static app list, applies remote ad unit ids and loads an interstitial. It also checks
 * that the more-apps callback handles both a server reply and a network failure. Network replies
 * arrive off the main thread, so await polls with sleeps and main-looper flushes. A last case
 * checks that the documents screen starts once per splash when storage is granted late or the
 * splash is paused and resumed.
 */
package com.lorvatra.filemangerpro;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.lorvatra.filemangerpro.Data.MoreAppList;

import app.ui.callbacks.AdUtils;
import app.ui.callbacks.InterstitialAdManager;
import app.ui.callbacks.MoreAppsCallback;
import moreapps.MoreAppsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    MoreAppsServer server = new MoreAppsServer();

    @Before
    public void setUp() throws IOException {
        // The splash writes these statics and they survive between cases, so each case resets
        // them. The ad ids start empty, so any value the assertions see was set during the run.
        SplashActivity.appList = new ArrayList<>();
        AdUtils.openAdUnitId = AdUtils.interstitialAdUnitId = AdUtils.nativeAdUnitId = AdUtils.bannerAdUnitId = "";
        InterstitialAdManager.interstitialAd = null;
        InterstitialAdManager.isAdLoaded = InterstitialAdManager.loadFailed = false;
        // A fresh server starts for each case and tearDown stops it. A case may stop it early to
        // force a failed call.
        server.start(18089);
    }

    @After
    public void tearDown() {
        server.stop();
        InterstitialAdManager.interstitialAd = null;
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 250 times, 20 ms apart (about five seconds), running main-looper tasks
        // between checks so callbacks posted there get delivered. On timeout it returns quietly,
        // leaving the assertions that follow to fail.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void splashFillsAppList() throws Exception {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> SplashActivity.appList.size() == 3 && InterstitialAdManager.isAdLoaded);
        assertEquals("com.sampleapps.musicplayer", SplashActivity.appList.get(2).getPackageName());
        List<Object> outcomes = new ArrayList<>();
        // After the normal handling runs, this subclass records what the callback got: the reply's
        // message in b, or the throwable in a.
        MoreAppsCallback callback = new MoreAppsCallback(activity) {
            @Override
            public void b(j.c_2<MoreAppList> call, j.r<MoreAppList> response) {
                super.b(call, response);
                outcomes.add(response.b.getMESSAGE());
            }

            @Override
            public void a(j.c_2<MoreAppList> call, Throwable t) {
                super.a(call, t);
                outcomes.add(t);
            }
        };
        // The unknown account gets a reply carrying a message, not an error. Once the server is
        // stopped, the second call fails with an IOException, and neither call changes the
        // three-app list.
        activity.apiInterface.doGetAppList("Unknown Studio").y(callback);
        await(() -> outcomes.size() == 1);
        server.stop();
        activity.apiInterface.doGetAppList("Sample Apps Studio").y(callback);
        await(() -> outcomes.size() == 2);
        assertEquals("No apps for account Unknown Studio", outcomes.get(0));
        assertTrue(outcomes.get(1) instanceof IOException);
        assertEquals(3, SplashActivity.appList.size());
    }

    @Test
    public void remoteConfigSetsAdIdsAndLoadsAnInterstitial() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        await(() -> SplashActivity.appList.size() == 3 && InterstitialAdManager.isAdLoaded);
        // All four ad unit ids replace setUp's empty values with the ones served during the
        // splash.
        assertEquals("ca-app-pub-1200000000000001/1000000001", AdUtils.openAdUnitId);
        assertEquals("ca-app-pub-1200000000000001/1000000002", AdUtils.interstitialAdUnitId);
        assertEquals("ca-app-pub-1200000000000001/1000000003", AdUtils.nativeAdUnitId);
        assertEquals("ca-app-pub-1200000000000001/1000000004", AdUtils.bannerAdUnitId);
    }

    @Test
    public void splashOpensTheDocumentsScreenOnceWhenBackFromSettingsOrResumed() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("emulated");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Storage granted in the app's settings while the splash waited
        ActivityController<SplashActivity> fromSettings = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        fromSettings.get().resumeFromSettings = true;
        // Granting storage after setup, flagging a return from settings and then pausing and
        // resuming leads to exactly one DocumentsActivity within seven seconds.
        fromSettings.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(1, startedActivities(app));
        // Granted from the start, left and back within the splash delay
        Robolectric.buildActivity(SplashActivity.class).setup().pause().resume();
        // Pausing and resuming within the splash delay still starts only one DocumentsActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(1, startedActivities(app));
    }

    // The documents screens started since the last call
    private static int startedActivities(Application app) {
        int count = 0;
        // Each getNextStartedActivity removes an intent, so the loop empties the queue. Intents
        // with no component, or for another class, are skipped.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; )
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(DocumentsActivity.class.getName()))
                count++;
        return count;
    }
}

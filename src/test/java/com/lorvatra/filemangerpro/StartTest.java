/*
 * Runs a cold start of the app under Robolectric with native graphics. It binds MoreAppsServer to
 * port 18089 before anything else. It then opens the launcher intent into SplashActivity and polls
 * until that activity's static app list and interstitial flags settle. Next it moves the main
 * looper's clock forward so the splash hands off. Finally it rebuilds the started
 * DocumentsActivity from the recorded intent and checks that HomeFragment fills its container. The
 * server is stopped in a finally block, so a failed assertion still releases the port.
 */
package com.lorvatra.filemangerpro;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.browser.ui.HomeFragment;
import app.ui.callbacks.InterstitialAdManager;
import moreapps.MoreAppsServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start. Robolectric is the host, and this does the host's part only: it serves the more-apps
 * stand-in on loopback (the test configuration points the app's setting at it), grants storage and
 * all-files access as the user would, launches the launcher activity and follows it to the main
 * screen, writing a PNG of each screen to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void startReachesTheMainScreen() throws Exception {
        MoreAppsServer server = new MoreAppsServer();
        // If start throws, the try block is never entered, so stop is not called for a server that
        // never started.
        server.start(18089);
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Gives the shadowed environment an external directory before any activity asks for
            // storage.
            ShadowEnvironment.addExternalDir("emulated");
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            // The all-files app-op is allowed for this exact uid and package pair, in addition to
            // the plain storage permissions granted above.
            shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                    app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);

            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The wait loop below reads these statics. They are cleared first because values left
            // by an earlier test in the same process would end the wait at once.
            SplashActivity.appList.clear();
            InterstitialAdManager.isAdLoaded = InterstitialAdManager.loadFailed = false;
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
            // The app list and remote config answer from background threads.
            for (int i = 0; i < 100 && (SplashActivity.appList.isEmpty() || !(InterstitialAdManager.isAdLoaded || InterstitialAdManager.loadFailed)); i++) {
                Thread.sleep(50);
                // Sleeping gives the background threads time to work, and idling then runs
                // whatever they posted to the main thread.
                shadowOf(Looper.getMainLooper()).idle();
            }
            screenshot(splash, "1-splash");
            // Moves the main looper's clock six seconds forward, so delayed work posted within
            // that span runs with no real waiting. This includes the hand-off checked below.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

            // getNextStartedActivity returns null when nothing was started, so a missed hand-off
            // shows up as a NullPointerException on the next line.
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(DocumentsActivity.class.getName(), next.getComponent().getClassName());
            // The activity is built from the intent the splash actually sent, so any extras it set
            // reach DocumentsActivity.
            DocumentsActivity main = Robolectric.buildActivity(DocumentsActivity.class, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(main.getFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
            screenshot(main, "2-main");
        } finally {
            server.stop();
        }
    }

    /**
     * Draws the decor view into an ARGB bitmap of the view's own size, so the activity must
     * already be laid out. A zero width or height makes createBitmap throw. The path is relative
     * to the working directory, and an existing file of the same name is overwritten.
     */
    static void screenshot(Activity activity, String name) throws Exception {
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

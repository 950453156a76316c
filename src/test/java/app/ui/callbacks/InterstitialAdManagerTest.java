/*
 * Drives the static state of InterstitialAdManager through load, show, dismiss and failed-show
 * cases under Robolectric. Each case switches AdUtils.interstitialAdUnitId between GOOD, which the
 * assertions pair with a successful load, and BAD, which they pair with a failed one. It also
 * flushes the main looper after every call, because loads and dialog callbacks complete there.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.app.Dialog;

import com.lorvatra.filemangerpro.AppOpenManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {
    static final String GOOD = "ca-app-pub-1/1";
    static final String BAD = "ca-app-pub-1/1---";
    Activity activity;

    @Before
    public void setUp() {
        // These statics persist between test methods in one JVM, so each case resets them.
        // Otherwise a cached ad or a leftover isShowingAd flag from one case would change the
        // outcome of the next.
        InterstitialAdManager.interstitialAd = null;
        InterstitialAdManager.isAdLoaded = InterstitialAdManager.loadFailed = false;
        AppOpenManager.isShowingAd = false;
        AdUtils.interstitialAdUnitId = GOOD;
        activity = Robolectric.setupActivity(Activity.class);
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void showLoadsNextAndDismissRetriesAFailedLoad() {
        InterstitialAdManager.loadInterstitial(activity);
        idle();
        // The id switches to BAD only after the first ad has loaded, so the show itself succeeds
        // and only the reload it starts fails. That leaves a dialog showing, loadFailed set and no
        // cached ad.
        AdUtils.interstitialAdUnitId = BAD;
        InterstitialAdManager.showInterstitial(activity, true);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(AppOpenManager.isShowingAd);
        assertTrue(InterstitialAdManager.loadFailed);
        assertNull(InterstitialAdManager.interstitialAd);

        // GOOD is restored before dismissing, so dismissal is what retries the failed load. It
        // also clears AppOpenManager.isShowingAd.
        AdUtils.interstitialAdUnitId = GOOD;
        dialog.dismiss();
        idle();
        assertFalse(AppOpenManager.isShowingAd);
        assertTrue(InterstitialAdManager.isAdLoaded);
    }

    @Test
    public void withoutAnAdOnlyAFailedLoadIsRetried() {
        // With no ad and no earlier failure, showing with false leaves isAdLoaded false. After a
        // failed load, showing with true reloads but still opens no dialog.
        InterstitialAdManager.showInterstitial(activity, false);
        idle();
        assertFalse(InterstitialAdManager.isAdLoaded);

        AdUtils.interstitialAdUnitId = BAD;
        InterstitialAdManager.loadInterstitial(activity);
        idle();
        AdUtils.interstitialAdUnitId = GOOD;
        InterstitialAdManager.showInterstitial(activity, true);
        idle();
        assertTrue(InterstitialAdManager.isAdLoaded);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void anAdThatFailsToShowIsReplacedOnTheNextShow() {
        InterstitialAdManager.loadInterstitial(activity);
        idle();
        // The null activity is the case where a loaded ad fails to show. The following show with a
        // real activity ends with a fresh ad cached and loaded.
        InterstitialAdManager.showInterstitial(null, true);
        idle();
        InterstitialAdManager.showInterstitial(activity, true);
        idle();
        assertTrue(InterstitialAdManager.isAdLoaded);
        assertNotNull(InterstitialAdManager.interstitialAd);
    }
}

/*
 * Keeps the static ad state in AppOpenManager in step with the full-screen app-open ad, and asks
 * the manager for a fresh ad once the current one is dismissed.
 */
package app.ui.callbacks;

import com.lorvatra.filemangerpro.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenAdCallback extends FullScreenContentCallback {

    public final AppOpenManager manager;

    public AppOpenAdCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The ad reference and the showing flag are cleared before loadAd, so the dismissed ad is
        // dropped and the flag reads false while the next ad loads.
        AppOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }
}

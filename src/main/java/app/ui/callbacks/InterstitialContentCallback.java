package app.ui.callbacks;

import android.content.Context;

import com.lorvatra.filemangerpro.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Keeps AppOpenManager.isShowingAd in step with the interstitial on screen and starts the next
 * load.
 */
public class InterstitialContentCallback extends FullScreenContentCallback {
    // Context the interstitial was loaded with, used to load the next one
    public final Context context;

    public InterstitialContentCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // On dismiss, a reload happens only when nothing is loaded and the last load failed.
        // onAdShowedFullScreenContent already started one.
        AppOpenManager.isShowingAd = false;
        if (!InterstitialAdManager.isAdLoaded) {
            if (InterstitialAdManager.loadFailed) {
                InterstitialAdManager.loadInterstitial(context);
            }
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        String message = "google_inter_onAdFailedToShowFullScreenContent_ " + adError;
        // Dropping the reference and marking the ad failed makes the next showInterstitial load a
        // new one.
        InterstitialAdManager.interstitialAd = null;
        InterstitialAdManager.isAdLoaded = false;
        InterstitialAdManager.loadFailed = true;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
        // A shown ad can't show again, so it is dropped while the next one loads.
        InterstitialAdManager.interstitialAd = null;
        InterstitialAdManager.loadInterstitial(context);
    }
}

/*
 * Loads and shows one interstitial ad at a time, keeping the ad and its state in static fields.
 * loadInterstitial clears both flags and starts a request. The load callback then either stores
 * the ad and attaches an InterstitialContentCallback, or marks the load as failed.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialAdManager {
    public static InterstitialAd interstitialAd = null;
    public static boolean isAdLoaded = false;
    public static boolean loadFailed = false;

    /**
     * The content callback keeps this context and uses it to load the next ad.
     */
    public static void loadInterstitial(Context context) {
        isAdLoaded = false;
        loadFailed = false;
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, AdUtils.interstitialAdUnitId, adRequest, new InterstitialAdLoadCallback() {
            public void onAdFailedToLoad(LoadAdError adError) {
                String message = "google_inter_failed_" + adError;
                interstitialAd = null;
                loadFailed = true;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                isAdLoaded = true;
                interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(context));
            }
        });
    }

    /**
     * Both values of showNowFlag behave alike: a ready ad is shown, a failed load is retried, and
     * nothing happens while a load is still running. The context must be an Activity for the cast
     * in show.
     */
    public static void showInterstitial(Context context, boolean showNowFlag) {
        if (showNowFlag) {
            if (interstitialAd != null) {
                interstitialAd.show((Activity) context);
            } else if (loadFailed) {
                loadInterstitial(context);
            }
        } else if (interstitialAd != null) {
            interstitialAd.show((Activity) context);
        } else {
            if (loadFailed) {
                loadInterstitial(context);
            }
        }
    }
}

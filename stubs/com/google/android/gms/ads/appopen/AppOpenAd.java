// Stand-in for the Mobile Ads AppOpenAd: loads as AdRequest says, shows as FullScreenAd does.
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd extends FullScreenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    AppOpenAd(String adUnitId) {
        super(adUnitId);
    }

    /** context is where the ad will show; the full-screen dialog fits any orientation. */
    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            AppOpenAdLoadCallback callback) {
        request.answer(adUnitId, () -> callback.onAdLoaded(new AppOpenAd(adUnitId)), callback::onAdFailedToLoad);
    }

    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAdLoaded(AppOpenAd ad);

        public abstract void onAdFailedToLoad(LoadAdError error);
    }
}

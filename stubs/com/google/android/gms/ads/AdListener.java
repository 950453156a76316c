// Stand-in for the Mobile Ads AdListener: hears that a native ad load failed.
package com.google.android.gms.ads;

import android.util.Log;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
        Log.w("Ads", "Ad failed to load: " + error.getMessage());
    }
}

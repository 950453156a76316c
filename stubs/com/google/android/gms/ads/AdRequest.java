// Stand-in for the Mobile Ads AdRequest. No ad service is reached: a request fills when the ad
// unit id is well formed (ca-app-pub-<digits>/<digits>) and fails naming the id otherwise.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;
import java.util.regex.Pattern;

public class AdRequest {
    static final Pattern AD_UNIT_ID = Pattern.compile("ca-app-pub-\\d+/\\d+");

    /** Answers a load on the main looper, after the caller has returned. */
    public void answer(String adUnitId, Runnable fill, Consumer<LoadAdError> fail) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId != null && AD_UNIT_ID.matcher(adUnitId).matches()) {
                fill.run();
            } else {
                fail.accept(new LoadAdError("Invalid ad unit id: " + adUnitId));
            }
        });
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

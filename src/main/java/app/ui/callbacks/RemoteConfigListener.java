/*
 * Completion listener for a Boolean task. When task.l() is true, it calls
 * activity.remoteConfig.a() and marks the splash activity initialized. It then stores four strings
 * built from remoteConfig.b lookups into the AdUtils ad unit fields and finally calls
 * InterstitialAdManager.loadInterstitial.
 */
package app.ui.callbacks;

import com.lorvatra.filemangerpro.SplashActivity;

public class RemoteConfigListener implements d.f.b.c.g.c_2<Boolean> {

    public final SplashActivity activity;

    public RemoteConfigListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.f.b.c.g.h_2<Boolean> task) {
        if (task.l()) {
            task.i();
            activity.remoteConfig.a();
            activity.initialized = true;

            // All four AdUtils assignments come before the loadInterstitial call. If task.l() is
            // false, these fields and initialized are left untouched.
            AdUtils.openAdUnitId = "" + activity.remoteConfig.b("AppOpen_Ad");
            AdUtils.interstitialAdUnitId = "" + activity.remoteConfig.b("google_intrestial");
            AdUtils.nativeAdUnitId = "" + activity.remoteConfig.b("google_native");
            AdUtils.bannerAdUnitId = "" + activity.remoteConfig.b("google_native_banner");
            activity.remoteConfig.b("google_adaptive_banner");
            activity.remoteConfig.b("AppOpen_Ad");
            activity.remoteConfig.b("google_intrestial");
            activity.remoteConfig.b("google_native");
            activity.remoteConfig.b("google_native_banner");
            activity.remoteConfig.b("google_adaptive_banner");

            InterstitialAdManager.loadInterstitial(activity);
        }
    }
}

package com.lorvatra.filemangerpro.setting;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.lorvatra.filemangerpro.R;

import app.ui.callbacks.AdUtils;
import app.ui.callbacks.BaseActivity;

/**
 * A settings screen: a header in the stored primary colour, and the ad slot settings_ad.
 */
public abstract class SettingScreenActivity extends BaseActivity {
    public View adCardView;
    public FrameLayout adPlaceholder;
    public NativeAd nativeAd;
    public int screenHeight;

    /** Shows the layout (views header, ad_card, fl_adplaceholder) and asks for its ad. */
    public void setContentView(int layout, NativeAd.OnNativeAdLoadedListener loaded, AdListener failed) {
        setContentView(layout);
        findViewById(R.id.header).setBackgroundColor(SettingsActivity.getStoredPrimaryColor());
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        adCardView = findViewById(R.id.ad_card);
        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        new AdLoader.Builder(this, AdUtils.nativeAdUnitId).forNativeAd(loaded).withAdListener(failed).build()
                .loadAd(new AdRequest.Builder().build());
    }
}

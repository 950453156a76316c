package app.settings.ui;

import android.view.View;

import com.lorvatra.filemangerpro.setting.GeneralSettingActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class GeneralAdListener extends AdListener {
    public final GeneralSettingActivity activity;

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        // On a failed load, the fallback card is shown and the ad placeholder is
        // hidden.
        this.activity.adCardView.setVisibility(View.VISIBLE);
        this.activity.adPlaceholder.setVisibility(View.GONE);
    }

    public GeneralAdListener(GeneralSettingActivity generalSettingActivity) {
        this.activity = generalSettingActivity;
    }
}

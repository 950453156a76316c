package app.settings.ui;

import com.lorvatra.filemangerpro.setting.NewSettingActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class NewSettingAdListener extends AdListener {
    public final NewSettingActivity activity;

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        adError.getMessage();
        // On a failed load, the fallback card is shown (0 is VISIBLE) and the ad placeholder is
        // hidden (8 is GONE).
        this.activity.adCardView.setVisibility(0);
        this.activity.adPlaceholder.setVisibility(8);
    }

    public NewSettingAdListener(NewSettingActivity newSettingActivity) {
        this.activity = newSettingActivity;
    }
}

package com.lorvatra.filemangerpro.setting;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import com.lorvatra.filemangerpro.R;

import app.settings.ui.GeneralAdListener;
import app.settings.ui.GeneralNativeAdListener;

/**
 * The primary colour: a tap on a swatch stores its colour under "primaryColor", and the header
 * takes it at once.
 */
public class GeneralSettingActivity extends SettingScreenActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_general_setting, new GeneralNativeAdListener(this), new GeneralAdListener(this));
    }

    /** The swatches' android:onClick (style ColorSwatch). */
    public void onClick(View view) {
        int color = ((ColorDrawable) view.getBackground()).getColor();
        PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("primaryColor", color).apply();
        findViewById(R.id.header).setBackgroundColor(color);
    }

    @Override
    public String getScreenName() {
        return "General";
    }
}

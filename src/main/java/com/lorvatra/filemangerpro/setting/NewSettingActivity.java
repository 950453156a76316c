/*
 * Shows the settings hub layout with its native ad and its ad-failure listener, and opens the
 * settings screen for the tapped row. The screen names itself "Settings".
 */
package com.lorvatra.filemangerpro.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorvatra.filemangerpro.AboutActivity;
import com.lorvatra.filemangerpro.R;

import app.settings.ui.NewSettingAdListener;
import app.settings.ui.NewSettingNativeAdListener;

/**
 * The settings hub: a row each for the general, advanced and security settings and About.
 */
public class NewSettingActivity extends SettingScreenActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_new_setting, new NewSettingNativeAdListener(this), new NewSettingAdListener(this));
    }

    /** Each row's android:onClick. */
    public void onClick(View view) {
        // Any view id other than the three setting rows falls through to AboutActivity, so the
        // About row needs no branch of its own. A new row that gets no branch here will open
        // About.
        int id = view.getId();
        Class<?> screen = AboutActivity.class;
        if (id == R.id.setting_general) {
            screen = GeneralSettingActivity.class;
        } else if (id == R.id.setting_advance) {
            screen = AdvanceSettingActivity.class;
        } else if (id == R.id.setting_security) {
            screen = SecuritySettingActivity.class;
        }
        startActivity(new Intent(this, screen));
    }

    @Override
    public String getScreenName() {
        return "Settings";
    }
}

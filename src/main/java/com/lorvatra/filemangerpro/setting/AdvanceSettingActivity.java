/*
 * Shows two switches for the advanced-devices and root-mode preferences that AdUtils reads. Each
 * change is written to default SharedPreferences under the switch's tag, so a switch's tag must be
 * its preference key.
 */
package com.lorvatra.filemangerpro.setting;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import com.lorvatra.filemangerpro.R;

import app.settings.ui.AdvanceAdListener;
import app.settings.ui.AdvanceNativeAdListener;
import app.ui.callbacks.AdUtils;

/**
 * The "advancedDevices" and "rootMode" switches that AdUtils reads; each switch's tag is its key.
 */
public class AdvanceSettingActivity extends SettingScreenActivity implements CompoundButton.OnCheckedChangeListener {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_advance_setting, new AdvanceNativeAdListener(this), new AdvanceAdListener(this));
        CompoundButton advancedDevices = findViewById(R.id.advanced_devices);
        // The stored state is set before the listener is attached, so this setChecked does not
        // trigger a write.
        advancedDevices.setChecked(AdUtils.isAdvancedDevicesEnabled(this));
        advancedDevices.setOnCheckedChangeListener(this);
        CompoundButton rootMode = findViewById(R.id.root_mode);
        rootMode.setChecked(AdUtils.isRootModeEnabled(this));
        rootMode.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // apply() saves in the background. The same handler serves both switches because the key
        // comes from the tag.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean((String) button.getTag(), checked).apply();
    }

    @Override
    public String getScreenName() {
        return "Advance";
    }
}

package com.lorvatra.filemangerpro.setting;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorvatra.filemangerpro.R;

import app.common.BaseDialogCallback;
import app.settings.ui.SecurityAdListener;
import app.settings.ui.SecurityDialogCallback;
import app.settings.ui.SecurityNativeAdListener;
import app.settings.ui.SecurityPinSetDialogCallback;
import app.settings.ui.SecurityPinVerifyDialogCallback;
import app.ui.callbacks.AdUtils;

/**
 * PIN protection on its own screen: a tap on the summary sets a PIN, or asks for the set one
 * before turning it off.
 */
public class SecuritySettingActivity extends SettingScreenActivity {
    public static int defaultFlag;
    public TextView summaryText;
    // The PIN entered first, which the set dialog's entry must repeat
    public String firstPin;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_security_setting, new SecurityNativeAdListener(this), new SecurityAdListener(this));
        summaryText = findViewById(R.id.pin_summary);
        summaryText.setText(AdUtils.isPinSet(this) ? R.string.pin_set : R.string.pin_disabled);
    }

    /** The summary's android:onClick. */
    public void onClick(View view) {
        Dialog dialog = new Dialog(this);
        BaseDialogCallback callback = AdUtils.isPinSet(this)
                ? new SecurityPinVerifyDialogCallback(this, getLayoutInflater(), null, null, dialog)
                : new SecurityDialogCallback(this, getLayoutInflater(), null, null, dialog);
        dialog.setContentView(callback.view);
        dialog.show();
    }

    public void showPinDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(new SecurityPinSetDialogCallback(this, getLayoutInflater(), null, null, dialog).view);
        dialog.show();
    }

    @Override
    public String getScreenName() {
        return "Security";
    }
}

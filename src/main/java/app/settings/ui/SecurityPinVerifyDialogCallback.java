/*
 * Turns off PIN protection from the security settings activity after checking the entered PIN with
 * SettingsActivity.checkPin. When the PIN matches, it stores an empty PIN and sets the summary to
 * disabled. It then shows a toast and a status line and dismisses the dialog. A wrong PIN shows an
 * error toast and status, and the dialog stays open.
 */
package app.settings.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import app.common.BaseDialogCallback;
import com.lorvatra.filemangerpro.R;
import com.lorvatra.filemangerpro.setting.SecuritySettingActivity;
import com.lorvatra.filemangerpro.setting.SettingsActivity;

public class SecurityPinVerifyDialogCallback extends BaseDialogCallback {
    public final Dialog dialog;
    public final SecuritySettingActivity activity;

    @Override
    public void onPinEntered(String pin) {
        if (SettingsActivity.checkPin(this.activity, pin)) {
            // Storing an empty string is what disables protection.
            SettingsActivity.savePin(this.activity, "");
            this.activity.summaryText.setText(R.string.pin_disabled);
            Toast.makeText(this.activity, "PIN protection disabled", Toast.LENGTH_SHORT).show();
            statusText.setText(R.string.pin_disabled);
            this.dialog.dismiss();
            return;
        }
        // The dialog is left open, so the user can retry without reopening it.
        Toast.makeText(this.activity, "Incorrect PIN", Toast.LENGTH_SHORT).show();
        statusText.setText(R.string.incorrect_pin);
    }

    public SecurityPinVerifyDialogCallback(SecuritySettingActivity securitySettingActivity, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle, Dialog dialog) {
        super(layoutInflater, (ViewGroup) null);
        this.activity = securitySettingActivity;
        this.dialog = dialog;
    }

    @Override
    public void onPinCancel() {
        this.dialog.dismiss();
    }
}

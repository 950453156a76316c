/*
 * Confirms a new PIN against the first entry stored in the activity's firstPin. On a match it
 * saves the PIN and rereads whether a PIN is set to pick the summary text. A non-empty PIN also
 * gets a toast and a status line, and then the dialog closes. On a mismatch the dialog stays open
 * with a mismatch status, so the user can try again.
 */
package app.settings.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import app.common.BaseDialogCallback;
import app.ui.callbacks.AdUtils;
import com.lorvatra.filemangerpro.R;
import com.lorvatra.filemangerpro.setting.SecuritySettingActivity;
import com.lorvatra.filemangerpro.setting.SettingsActivity;

public class SecurityPinSetDialogCallback extends BaseDialogCallback {
    public final Dialog dialog;
    public final SecuritySettingActivity activity;

    @Override
    public void onPinEntered(String pin) {
        // If firstPin is null, equals returns false and the entry is treated as a mismatch.
        if (pin.equals(this.activity.firstPin)) {
            SettingsActivity.savePin(this.activity, pin);
            SecuritySettingActivity securitySettingActivity = this.activity;
            int i = R.string.pin_disabled;
            // The summary comes from the saved state via isPinSet, not from the entered pin.
            if (AdUtils.isPinSet(securitySettingActivity)) {
                i = R.string.pin_set;
            }
            this.activity.summaryText.setText(i);
            // Only a non-empty PIN gets the confirmation toast.
            if (pin.length() > 0) {
                Toast.makeText(this.activity, "PIN protection enabled", Toast.LENGTH_SHORT).show();
                statusText.setText(R.string.pin_set);
            }
            this.dialog.dismiss();
            return;
        }
        // No dismiss on this path: the same dialog stays up for another attempt.
        Toast.makeText(this.activity, "PIN did not match", Toast.LENGTH_SHORT).show();
        statusText.setText(R.string.pin_mismatch);
    }

    public SecurityPinSetDialogCallback(SecuritySettingActivity securitySettingActivity, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle, Dialog dialog) {
        super(layoutInflater, (ViewGroup) null);
        this.activity = securitySettingActivity;
        this.dialog = dialog;
    }

    @Override
    public void onPinCancel() {
        this.dialog.dismiss();
    }
}

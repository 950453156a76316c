/*
 * Handles the first PIN entry when a PIN is being set from the security settings activity. It
 * stores the entry in the activity's firstPin and opens the activity's next PIN dialog. It then
 * dismisses its own dialog. Cancelling only dismisses.
 */
package app.settings.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.common.BaseDialogCallback;
import com.lorvatra.filemangerpro.setting.SecuritySettingActivity;

public class SecurityDialogCallback extends BaseDialogCallback {
    public final Dialog dialog;
    public final SecuritySettingActivity activity;

    @Override
    public void onPinEntered(String pin) {
        int i = SecuritySettingActivity.defaultFlag;
        // The entry is kept for the new dialog to confirm, which is shown before this one is
        // dismissed.
        this.activity.firstPin = pin;
        this.activity.showPinDialog();
        this.dialog.dismiss();
    }

    public SecurityDialogCallback(SecuritySettingActivity securitySettingActivity, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle, Dialog dialog) {
        // The base receives the inflater and a null parent, whatever view group was passed in.
        super(layoutInflater, (ViewGroup) null);
        this.activity = securitySettingActivity;
        this.dialog = dialog;
    }

    @Override
    public void onPinCancel() {
        this.dialog.dismiss();
    }
}

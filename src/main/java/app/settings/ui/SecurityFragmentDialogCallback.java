/*
 * Handles the first PIN entry when a PIN is set from the security preference fragment. It stores
 * the entry in the fragment's firstPin and asks the fragment to show its next PIN dialog. It then
 * dismisses this dialog. Cancelling only dismisses.
 */
package app.settings.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.common.BaseDialogCallback;
import com.lorvatra.filemangerpro.setting.SecurityPreferenceFragment;

public class SecurityFragmentDialogCallback extends BaseDialogCallback {
    public final Dialog dialog;
    public final SecurityPreferenceFragment fragment;

    @Override
    public void onPinEntered(String pin) {
        int i = SecurityPreferenceFragment.defaultFlag;
        // The entry is kept for the next dialog to confirm, which is shown before this one is
        // dismissed.
        this.fragment.firstPin = pin;
        this.fragment.showPinDialog();
        this.dialog.dismiss();
    }

    public SecurityFragmentDialogCallback(SecurityPreferenceFragment securityPreferenceFragment, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle, Dialog dialog) {
        // The base gets the inflater and a null parent, regardless of the view group argument.
        super(layoutInflater, (ViewGroup) null);
        this.fragment = securityPreferenceFragment;
        this.dialog = dialog;
    }

    @Override
    public void onPinCancel() {
        this.dialog.dismiss();
    }
}

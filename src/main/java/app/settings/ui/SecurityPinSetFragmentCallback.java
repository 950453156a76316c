/*
 * Confirms a new PIN against the first entry kept in the fragment's firstPin. On a match it saves
 * the PIN through the fragment's activity and rereads whether a PIN is set to choose the
 * preference summary. A non-empty PIN also gets a default-colored snackbar and a status line
 * before the dialog closes. On a mismatch a red snackbar and a status line appear, and the dialog
 * stays open for another try.
 */
package app.settings.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import app.common.BaseDialogCallback;
import app.ui.callbacks.AdUtils;
import com.lorvatra.filemangerpro.R;
import com.lorvatra.filemangerpro.setting.SecurityPreferenceFragment;
import com.lorvatra.filemangerpro.setting.SettingsActivity;

public class SecurityPinSetFragmentCallback extends BaseDialogCallback {
    public final Dialog dialog;
    public final SecurityPreferenceFragment fragment;

    @Override
    public void onPinEntered(String pin) {
        // A null firstPin makes equals return false, so the entry counts as a mismatch.
        if (pin.equals(this.fragment.firstPin)) {
            SettingsActivity.savePin(this.fragment.getActivity(), pin);
            SecurityPreferenceFragment securityPreferenceFragment = this.fragment;
            int i = R.string.pin_disabled;
            // The summary reflects the stored state reported by isPinSet, not the entered string.
            if (AdUtils.isPinSet(securityPreferenceFragment.getActivity())) {
                i = R.string.pin_set;
            }
            this.fragment.pinSetPreference.setSummary(i);
            if (pin.length() > 0) {
                this.fragment.showSnackbar(R.string.pin_set, ContextCompat.getColor(this.fragment.getActivity(), R.color.button_text_color_default), Snackbar.LENGTH_SHORT);
                statusText.setText(R.string.pin_set);
            }
            this.dialog.dismiss();
            return;
        }
        // The dialog is not dismissed here, so the user can re-enter the PIN in place.
        this.fragment.showSnackbar(R.string.pin_mismatch, ContextCompat.getColor(this.fragment.getActivity(), R.color.button_text_color_red), Snackbar.LENGTH_SHORT);
        statusText.setText(R.string.pin_mismatch);
    }

    public SecurityPinSetFragmentCallback(SecurityPreferenceFragment securityPreferenceFragment, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle, Dialog dialog) {
        super(layoutInflater, (ViewGroup) null);
        this.fragment = securityPreferenceFragment;
        this.dialog = dialog;
    }

    @Override
    public void onPinCancel() {
        this.dialog.dismiss();
    }
}

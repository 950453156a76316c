/*
 * Turns off PIN protection from the security preference fragment once SettingsActivity.checkPin
 * accepts the entered PIN. On success it stores an empty PIN and sets the preference summary to
 * disabled. It also shows a default-colored snackbar and a status line, then dismisses the dialog.
 * A wrong PIN gets a red snackbar and a status line, and the dialog stays open.
 */
package app.settings.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import app.common.BaseDialogCallback;
import com.lorvatra.filemangerpro.R;
import com.lorvatra.filemangerpro.setting.SecurityPreferenceFragment;
import com.lorvatra.filemangerpro.setting.SettingsActivity;

public class SecurityPinVerifyFragmentCallback extends BaseDialogCallback {
    public final Dialog dialog;
    public final SecurityPreferenceFragment fragment;

    @Override
    public void onPinEntered(String pin) {
        if (SettingsActivity.checkPin(this.fragment.getActivity(), pin)) {
            // Saving an empty string is what clears protection, as in the activity variant.
            SettingsActivity.savePin(this.fragment.getActivity(), "");
            this.fragment.pinSetPreference.setSummary(R.string.pin_disabled);
            this.fragment.showSnackbar(R.string.pin_disabled, ContextCompat.getColor(this.fragment.getActivity(), R.color.button_text_color_default), Snackbar.LENGTH_SHORT);
            statusText.setText(R.string.pin_disabled);
            this.dialog.dismiss();
            return;
        }
        // No dismiss here, so the dialog remains for another attempt.
        this.fragment.showSnackbar(R.string.incorrect_pin, ContextCompat.getColor(this.fragment.getActivity(), R.color.button_text_color_red), Snackbar.LENGTH_SHORT);
        statusText.setText(R.string.incorrect_pin);
    }

    public SecurityPinVerifyFragmentCallback(SecurityPreferenceFragment securityPreferenceFragment, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle, Dialog dialog) {
        super(layoutInflater, (ViewGroup) null);
        this.fragment = securityPreferenceFragment;
        this.dialog = dialog;
    }

    @Override
    public void onPinCancel() {
        this.dialog.dismiss();
    }
}

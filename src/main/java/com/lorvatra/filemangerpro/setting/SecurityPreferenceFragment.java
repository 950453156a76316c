package com.lorvatra.filemangerpro.setting;

import android.app.Dialog;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.google.android.material.snackbar.Snackbar;
import com.lorvatra.filemangerpro.R;

import app.common.BaseDialogCallback;
import app.settings.ui.SecurityFragmentDialogCallback;
import app.settings.ui.SecurityPinSetFragmentCallback;
import app.settings.ui.SecurityPinVerifyFragmentCallback;
import app.ui.callbacks.AdUtils;

/**
 * The PIN preference: a tap sets a PIN, or asks for the set one before turning it off.
 */
public class SecurityPreferenceFragment extends PreferenceFragment implements Preference.OnPreferenceClickListener {
    public static int defaultFlag;
    public Preference pinSetPreference;
    // The PIN entered first, which the set dialog's entry must repeat
    public String firstPin;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        addPreferencesFromResource(R.xml.pref_security);
        pinSetPreference = findPreference("pin_protection");
        pinSetPreference.setSummary(AdUtils.isPinSet(getActivity()) ? R.string.pin_set : R.string.pin_disabled);
        pinSetPreference.setOnPreferenceClickListener(this);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Dialog dialog = new Dialog(getActivity());
        BaseDialogCallback callback = AdUtils.isPinSet(getActivity())
                ? new SecurityPinVerifyFragmentCallback(this, getActivity().getLayoutInflater(), null, null, dialog)
                : new SecurityFragmentDialogCallback(this, getActivity().getLayoutInflater(), null, null, dialog);
        dialog.setContentView(callback.view);
        dialog.show();
        return true;
    }

    public void showPinDialog() {
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(new SecurityPinSetFragmentCallback(this, getActivity().getLayoutInflater(), null, null, dialog).view);
        dialog.show();
    }

    /** A bar at the bottom of the screen, its text in the given colour. */
    public void showSnackbar(int text, int color, int duration) {
        Snackbar snackbar = Snackbar.make(getView(), text, duration);
        snackbar.textView.setTextColor(color);
        snackbar.show();
    }
}

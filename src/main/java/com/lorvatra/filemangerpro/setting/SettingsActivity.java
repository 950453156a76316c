package com.lorvatra.filemangerpro.setting;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.lorvatra.filemangerpro.DocumentsApplication;
import com.lorvatra.filemangerpro.R;

import app.settings.ui.DelegatingPreferenceActivity;

/**
 * The stored look and PIN that every screen reads, and the preference screen that sets the PIN.
 */
public class SettingsActivity extends DelegatingPreferenceActivity {

    /** The colour chosen in the general settings, else the app's primary colour. */
    public static int getStoredPrimaryColor() {
        DocumentsApplication app = DocumentsApplication.instance;
        return PreferenceManager.getDefaultSharedPreferences(app).getInt("primaryColor", app.getColor(R.color.primary));
    }

    public static boolean checkPin(Context context, String pin) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pin", "").equals(pin);
    }

    /** An empty PIN turns protection off (AdUtils.isPinSet reads the same key). */
    public static void savePin(Context context, String pin) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pin", pin).apply();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitle(getHostTitle());
        getFragmentManager().beginTransaction().replace(android.R.id.content, new SecurityPreferenceFragment()).commit();
    }

    @Override
    public String getHostTitle() {
        return "Security";
    }
}

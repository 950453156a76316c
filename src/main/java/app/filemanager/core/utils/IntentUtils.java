package app.filemanager.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Button;

import androidx.appcompat.app.AppCompatDelegate;

import com.lorvatra.filemangerpro.setting.SettingsActivity;

import java.util.Locale;

/**
 * Platform checks, intent checks and the stored look (theme, locale, colours) applied to screens.
 */
public class IntentUtils {
    // Read by AboutActivity into an unused local; it holds nothing.
    public static final String[] STRINGS = new String[0];

    /**
     * True when some activity on the device can handle the intent.
     */
    public static boolean isIntentSafe(Context context, Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    public static boolean hasKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isNougatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * A darker shade of the colour (its brightness times 0.8), as the status bar above a bar of
     * that colour shows it.
     */
    public static int getStatusBarColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.8f;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }

    /**
     * Dialog buttons take the stored primary colour.
     */
    public static void applyButtonStyle(Button button) {
        button.setTextColor(SettingsActivity.getStoredPrimaryColor());
    }

    /**
     * Applies the locale stored under "locale" (a language tag such as "fr") to the activity's
     * resources; nothing is done while none is stored.
     */
    public static void applyLocale(AppCompatDelegate delegate) {
        Activity activity = delegate.activity;
        String tag = PreferenceManager.getDefaultSharedPreferences(activity).getString("locale", "");
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        Resources res = activity.getResources();
        Configuration config = res.getConfiguration();
        config.setLocale(Locale.forLanguageTag(tag));
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    /**
     * Sets the app style whose name is stored under "theme" (e.g. "AppTheme.ActionBar"); nothing
     * is done while none is stored or the name is no style of the app.
     */
    public static void applyTheme(AppCompatDelegate delegate) {
        Activity activity = delegate.activity;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        String name = prefs.getString("theme", "");
        if (TextUtils.isEmpty(name)) {
            return;
        }
        int style = activity.getResources().getIdentifier(name, "style", activity.getPackageName());
        if (style != 0) {
            activity.setTheme(style);
        }
    }
}

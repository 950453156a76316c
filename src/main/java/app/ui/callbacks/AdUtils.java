/*
 * Holds app-wide static state for ads and selection, plus small helpers that read default shared
 * preferences, check connectivity and delete files. Every member is static, so all callers in the
 * process see and change the same values.
 */
package app.ui.callbacks;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import java.io.File;

/**
 * Ad unit ids, shared state and small helpers.
 */
public class AdUtils {
    
    public static int pendingCount = 0;
    public static int selectedCount = 0;
    public static Cursor cachedCursor = null;
    
    public static boolean isAdDisabled = false;
    public static int launchCount = 0;
    public static String openAdUnitId = "ca-app-pub-3940256099942544/3419835294---";
    public static String interstitialAdUnitId = "ca-app-pub-3940256099942544/1033173712---";
    public static String nativeAdUnitId = "ca-app-pub-3940256099942544/2247696110--+-";
    public static String bannerAdUnitId = "ca-app-pub-3940256099942544/2247696110---";
    /**
     * Reads the advancedDevices preference; if it has never been written, it counts as enabled.
     */
    public static boolean isAdvancedDevicesEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("advancedDevices", true);
    }

    public static boolean isPinSet(Context context) {
        String pin = PreferenceManager.getDefaultSharedPreferences(context).getString("pin", "");
        return !"".equals(pin);
    }


    /**
     * Recursively delete a file or folder.
     * @param file File or folder to delete.
     * @return true if the file (or folder) is deleted, else false.
     */
    public static boolean deleteRecursively(File file) {
        // A path that doesn't exist returns false at once. Results from deleting children are not
        // checked, so only the final delete decides the return value; a directory that still holds
        // a child stays in place and yields false.
        if (!file.exists()) {
            return false;
        }
        try {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    if (child.isDirectory()) {
                        deleteRecursively(child);
                    } else {
                        //noinspection ResultOfMethodCallIgnored
                        child.delete();
                    }
                }
            }
        } catch (Exception e) {
            // A failure while listing or deleting children is printed, and the top-level delete is
            // still tried.
            e.printStackTrace();
        }
        return file.delete();
    }

    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Reports true only when an active network exists and is both available and connected;
            // any exception gives false.
            return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isRootModeEnabled(Context context) {
        // Like advancedDevices, root mode counts as enabled until the preference is written.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("rootMode", true);
    }
}

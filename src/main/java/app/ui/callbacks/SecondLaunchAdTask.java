/*
 * Decides on each run whether to show the activity's bottom sheet. It does nothing when ads are
 * disabled or exitFullStatus is set. Otherwise it flips secondFullStatus, and on runs that flip it
 * to true it shows the sheet three seconds later, unless the exit dialog is on screen.
 */
package app.ui.callbacks;

import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.lorvatra.filemangerpro.DocumentsActivity;

public class SecondLaunchAdTask implements Runnable {

    public final DocumentsActivity activity;

    public SecondLaunchAdTask(DocumentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (AdUtils.isAdDisabled) return;
        
        if (PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("exitFullStatus", false)) return;

        boolean secondFull = PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("secondFullStatus", false);
        
        // The flag toggles on each run, so the prompt shows every other time
        if (!secondFull) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
            editor.putBoolean("secondFullStatus", true);
            // commit writes synchronously, so the new flag value is stored before the delayed show
            // is scheduled.
            editor.commit();
            
            // A no-argument Handler uses the current thread's Looper, so this must run on a thread
            // that has one.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (activity.exitDialog == null || !activity.exitDialog.isShowing()) {
                        activity.bottomSheet.show();
                    }
                }
            }, 3000);
        } else {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
            editor.putBoolean("secondFullStatus", false);
            editor.commit();
        }
    }
}

/*
 * Dialog button handler that opens the system all-files-access settings screen by its action
 * string. It starts that screen for a result with request code 103, so the outcome comes back to
 * the splash activity under that code.
 */
package app.ui.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.lorvatra.filemangerpro.SplashActivity;

public class ManageStorageClickListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;
    public ManageStorageClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        Intent intent = new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
        activity.startActivityForResult(intent, 103);
    }
}

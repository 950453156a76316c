/*
 * Handles the exit dialog's cancel button: it clears the shared AppOpenManager.isShowingAd flag
 * and dismisses the dialog, leaving the activity and its task running.
 */
package app.ui.callbacks;

import android.view.View;

import com.lorvatra.filemangerpro.AppOpenManager;
import com.lorvatra.filemangerpro.DocumentsActivity;

public class ExitDialogCancelListener implements View.OnClickListener {

    public final DocumentsActivity activity;
    public ExitDialogCancelListener(DocumentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppOpenManager.isShowingAd = false;
        activity.exitDialog.dismiss();
    }
}

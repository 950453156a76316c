/*
 * Handles the exit dialog's confirm button: it sets the shared AppOpenManager.isShowingAd flag,
 * dismisses the dialog, then finishes the activity along with those below it in its task.
 */
package app.ui.callbacks;

import android.view.View;

import com.lorvatra.filemangerpro.AppOpenManager;
import com.lorvatra.filemangerpro.DocumentsActivity;

public class ExitDialogConfirmListener implements View.OnClickListener {

    public final DocumentsActivity activity;
    public ExitDialogConfirmListener(DocumentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppOpenManager.isShowingAd = true;
        activity.exitDialog.dismiss();
        activity.finishAffinity();
    }
}

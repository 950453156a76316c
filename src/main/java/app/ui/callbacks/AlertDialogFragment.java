package app.ui.callbacks;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import app.filemanager.core.utils.IntentUtils;

public class AlertDialogFragment extends AppCompatDialogFragment {
    public static final int DEFAULT_FLAG = 0;


    /**
     * The values -1, -2 and -3 are the platform's positive, negative and neutral button ids.
     */
    public static void updateButtons(Dialog dialog) {
        IntentUtils.applyButtonStyle(getButton(dialog, -1));
        IntentUtils.applyButtonStyle(getButton(dialog, -2));
        IntentUtils.applyButtonStyle(getButton(dialog, -3));
    }

    /**
     * Returns null for any other button id. The cast fails if the dialog is not of the expected
     * type.
     */
    public static Button getButton(Dialog dialog, int whichButton) {
        AlertDialog alertDialog = (AlertDialog) dialog;
        AlertController alertController = alertDialog.alertController;
        alertController.getClass();
        switch (whichButton) {
            case -3:
                return alertController.mButtonNeutral;
            case -2:
                return alertController.mButtonNegative;
            case -1:
                return alertController.mButtonPositive;
            default:
                return null;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mShowsDialog) {
            // Buttons exist only once the dialog is shown, so styling waits for onShow.
            mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    // Any error while styling is swallowed, so the dialog still appears unstyled.
                    try {
                        AlertDialogFragment.updateButtons(AlertDialogFragment.this.mDialog);
                    } catch (Exception e) {
                    }
                }
            });
        }
    }
}

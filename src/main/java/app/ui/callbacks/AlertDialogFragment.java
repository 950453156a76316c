/*
 * A dialog fragment that styles the positive, negative and neutral buttons of its AlertDialog each
 * time the dialog is shown. onActivityCreated attaches a show listener. That listener calls
 * updateButtons, which fetches each button through getButton from the dialog's AlertController and
 * passes it to IntentUtils.applyButtonStyle.
 */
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
     * Styles the buttons in the order positive, negative, neutral, and each lookup goes through
     * getButton.
     */
    public static void updateButtons(Dialog dialog) {
        IntentUtils.applyButtonStyle(getButton(dialog, DialogInterface.BUTTON_POSITIVE));
        IntentUtils.applyButtonStyle(getButton(dialog, DialogInterface.BUTTON_NEGATIVE));
        IntentUtils.applyButtonStyle(getButton(dialog, DialogInterface.BUTTON_NEUTRAL));
    }

    /**
     * The dialog is cast to AlertDialog, so any other Dialog type throws ClassCastException. A
     * whichButton other than the three DialogInterface button constants returns null.
     */
    public static Button getButton(Dialog dialog, int whichButton) {
        AlertDialog alertDialog = (AlertDialog) dialog;
        AlertController alertController = alertDialog.alertController;
        switch (whichButton) {
            case DialogInterface.BUTTON_NEUTRAL:
                return alertController.mButtonNeutral;
            case DialogInterface.BUTTON_NEGATIVE:
                return alertController.mButtonNegative;
            case DialogInterface.BUTTON_POSITIVE:
                return alertController.mButtonPositive;
            default:
                return null;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listener is attached only when the fragment shows its content as a dialog, since
        // only then does mDialog hold the dialog.
        if (mShowsDialog) {
            // Buttons are styled on show, after the dialog is displayed. Any exception thrown
            // while styling is caught and ignored, so showing goes on.
            mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    try {
                        AlertDialogFragment.updateButtons(AlertDialogFragment.this.mDialog);
                    } catch (Exception e) {
                    }
                }
            });
        }
    }
}

package app.ui.callbacks;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AlertController;

import app.filemanager.core.utils.IntentUtils;

public class AlertDialogFragment extends c.a.c.u {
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
        c.a.c.i_2 alertDialog = (c.a.c.i_2) dialog;
        AlertController alertController = alertDialog.d;
        alertController.getClass();
        switch (whichButton) {
            case -3:
                return alertController.w;
            case -2:
                return alertController.s;
            case -1:
                return alertController.o;
            default:
                return null;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (e) {
            // Buttons exist only once the dialog is shown, so styling waits for onShow.
            g.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    // Any error while styling is swallowed, so the dialog still appears unstyled.
                    try {
                        AlertDialogFragment.updateButtons(AlertDialogFragment.this.g);
                    } catch (Exception e) {
                    }
                }
            });
        }
    }
}

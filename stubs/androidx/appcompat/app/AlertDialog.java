// Stand-in for the AppCompat alert dialog (androidx.appcompat.app.AlertDialog): a platform
// AlertDialog whose buttons are also kept in its compat alertController once the dialog is created.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

public class AlertDialog extends android.app.AlertDialog {
    public final AlertController alertController = new AlertController();

    public AlertDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alertController.mButtonPositive = getButton(BUTTON_POSITIVE);
        alertController.mButtonNegative = getButton(BUTTON_NEGATIVE);
        alertController.mButtonNeutral = getButton(BUTTON_NEUTRAL);
    }

    /** Collects the parameters in P, and create() makes the dialog from them. */
    public static class Builder {
        public final AlertController.AlertParams P;

        public Builder(Context context) {
            P = new AlertController.AlertParams(context);
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            P.positiveText = P.context.getText(textId);
            P.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            P.negativeText = P.context.getText(textId);
            P.negativeListener = listener;
            return this;
        }

        /**
         * This create() copies only the message, cancelable and the positive and negative buttons.
         * The library's create() also applies the other builder parameters, such as the title, and
         * its cancel and dismiss listeners.
         */
        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(P.context);
            dialog.setMessage(P.mMessage);
            dialog.setCancelable(P.mCancelable);
            if (P.positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, P.positiveText, P.positiveListener);
            }
            if (P.negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, P.negativeText, P.negativeListener);
            }
            return dialog;
        }
    }
}

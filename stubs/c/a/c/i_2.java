// Stand-in for the AppCompat alert dialog (androidx.appcompat.app.AlertDialog): a platform
// AlertDialog whose buttons are also kept in the compat controller d once the dialog is created.
package c.a.c;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertController;

public class i_2 extends AlertDialog {
    public final AlertController d = new AlertController();

    public i_2(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d.o = getButton(BUTTON_POSITIVE);
        d.s = getButton(BUTTON_NEGATIVE);
        d.w = getButton(BUTTON_NEUTRAL);
    }

    /** The Builder: collects the parameters in a, and a() makes the dialog from them. */
    public static class a {
        public final AlertController.b_2 a;

        public a(Context context) {
            a = new AlertController.b_2(context);
        }

        /** setPositiveButton */
        public a c(int textId, DialogInterface.OnClickListener listener) {
            a.positiveText = a.context.getText(textId);
            a.positiveListener = listener;
            return this;
        }

        /** setNegativeButton */
        public a b(int textId, DialogInterface.OnClickListener listener) {
            a.negativeText = a.context.getText(textId);
            a.negativeListener = listener;
            return this;
        }

        /** create */
        public i_2 a() {
            i_2 dialog = new i_2(a.context);
            dialog.setMessage(a.f);
            dialog.setCancelable(a.k);
            if (a.positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, a.positiveText, a.positiveListener);
            }
            if (a.negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, a.negativeText, a.negativeListener);
            }
            return dialog;
        }
    }
}

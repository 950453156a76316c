// Stand-in for the AppCompat alert controller (androidx.appcompat.app.AlertController): the
// dialog's positive, negative and neutral buttons, and the builder's parameters.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

public class AlertController {
    public Button mButtonPositive;
    public Button mButtonNegative;
    public Button mButtonNeutral;

    /** The builder's parameters; mCancelable: whether back or an outside tap cancels. */
    public static class AlertParams {
        public final Context context;
        public CharSequence mMessage;
        public boolean mCancelable = true;
        public CharSequence positiveText;
        public DialogInterface.OnClickListener positiveListener;
        public CharSequence negativeText;
        public DialogInterface.OnClickListener negativeListener;

        public AlertParams(Context context) {
            this.context = context;
        }
    }
}

// Stand-in for the AppCompat alert controller (androidx.appcompat.app.AlertController): the
// dialog's positive (o), negative (s) and neutral (w) buttons, and the builder's parameters.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

public class AlertController {
    public Button o;
    public Button s;
    public Button w;

    /** The builder's parameters: f is the message, k whether back or an outside tap cancels. */
    public static class b_2 {
        public final Context context;
        public CharSequence f;
        public boolean k = true;
        public CharSequence positiveText;
        public DialogInterface.OnClickListener positiveListener;
        public CharSequence negativeText;
        public DialogInterface.OnClickListener negativeListener;

        public b_2(Context context) {
            this.context = context;
        }
    }
}

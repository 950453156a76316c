// Stand-in for the AppCompat dialog fragment (androidx.appcompat.app.AppCompatDialogFragment):
// a platform DialogFragment that keeps, once its activity is created, whether it shows as a
// dialog (e) and its Dialog (g).
package c.a.c;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

public class u extends DialogFragment {
    public boolean e;
    public Dialog g;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        e = getShowsDialog();
        g = getDialog();
    }
}

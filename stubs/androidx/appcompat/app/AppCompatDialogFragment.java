// Stand-in for the AppCompat dialog fragment (androidx.appcompat.app.AppCompatDialogFragment):
// a platform DialogFragment that keeps, once its activity is created, whether it shows as a
// dialog and its Dialog.
package androidx.appcompat.app;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

public class AppCompatDialogFragment extends DialogFragment {
    public boolean mShowsDialog;
    public Dialog mDialog;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mShowsDialog = getShowsDialog();
        mDialog = getDialog();
    }
}

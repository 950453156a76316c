// Stand-in for the support fragment manager (androidx.fragment.app.FragmentManager): here the
// activity's platform FragmentManager, which shows the compat dialog fragments.
package androidx.fragment.app;

import androidx.appcompat.app.AppCompatDialogFragment;

public class FragmentManager {
    public final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    /** Shows the dialog fragment under tag, as DialogFragment.show(manager, tag) does. */
    public void show(AppCompatDialogFragment dialog, String tag) {
        dialog.show(manager, tag);
    }
}

// Stand-in for the support fragment manager (androidx.fragment.app.FragmentManager): here the
// activity's platform FragmentManager, which shows the compat dialog fragments.
package c.m.a;

import android.app.FragmentManager;

public class i_2 {
    public final FragmentManager manager;

    public i_2(FragmentManager manager) {
        this.manager = manager;
    }

    /** Shows the dialog fragment under tag, as DialogFragment.show(manager, tag) does. */
    public void show(c.a.c.u dialog, String tag) {
        dialog.show(manager, tag);
    }
}

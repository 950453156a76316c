// Stand-in for androidx.core.view.ViewCompat: the one constant the code reads.
package androidx.core.view;

public class ViewCompat {
    /** The alpha byte of a colour int: as a colour, opaque black. */
    public static final int MEASURED_STATE_MASK = 0xff000000;
}

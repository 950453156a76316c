/*
 * Holds a set of items that can be seeded by copying another instance's items; equality and hash
 * code come from the set contents alone.
 */
package i.b.a.i0.bean;

import java.util.HashSet;
import java.util.Set;

public class CopyableSet {

    public final Set items = new HashSet();

    /**
     * A null source leaves the set empty; otherwise the items are added into this instance's own
     * set.
     */
    public CopyableSet(CopyableSet copy) {
        if (copy != null) {
            items.addAll(copy.items);
        }
    }

    public CopyableSet() {
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // An exact class match is required, so a subclass instance never equals a CopyableSet.
        if (o == null || CopyableSet.class != o.getClass()) {
            return false;
        }

        CopyableSet that = (CopyableSet) o;

        if (!items.equals(that.items)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return items.hashCode();
    }
}

/*
 * Abstract bean element whose equality and hash code vary only with the enabled flag.
 */
package i.b.a.i0.bean;

import app.core.beans.BeanElement;
import shared.base.lang.checks.Checks;

abstract public class FlagEquality implements BeanElement {
    public boolean enabled;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any FlagEquality subclass can compare equal, since instanceof is used rather than an
        // exact class check.
        if (!(o instanceof FlagEquality)) {
            return false;
        }
        FlagEquality that = (FlagEquality) o;
        return Checks.nullSafeEquals(null, null)
               && this.enabled == that.enabled
               && Checks.nullSafeEquals(null, null);
    }

    @Override
    public int hashCode() {
        int ret = Checks.nullSafeHashCode(null);
        ret = 29 * ret + Checks.nullSafeHashCode(null);
        // Two instances that differ only in enabled get different hashes, differing by exactly 1.
        ret = 29 * ret + (this.enabled ? 1 : 0);
        return ret;
    }
}

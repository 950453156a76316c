// Stand-in for the lang library's argument and equality checks.
package shared.base.lang.checks;

import java.util.Arrays;
import java.util.Objects;

public final class Checks {

    private Checks() {
    }

    public static void notNull(Object object, String message) {
        if (object == null) {
            throw new IllegalArgumentException(message);
        }
    }

    /** Equal when both are null, equal objects, or arrays with equal contents. */
    public static boolean nullSafeEquals(Object a, Object b) {
        return Objects.deepEquals(a, b);
    }

    /** 0 for null; arrays hash by content, so equal arrays hash alike. */
    public static int nullSafeHashCode(Object object) {
        if (object == null) {
            return 0;
        }
        return object.getClass().isArray() ? Arrays.deepHashCode(new Object[] {object}) : object.hashCode();
    }
}

/*
 * Checks the equality rules of three small value types. EmptinessCondition matches an empty
 * ProxyBase and rejects a Descriptor that holds a value. CopyableSet copies items into its own
 * collection, and equals only the same exact class holding the same items. FlagEquality compares
 * and hashes by its enabled flag alone, even across subclasses.
 */
package i.b.a.i0.bean;

import app.core.beans.factory.config.Descriptor;
import i.b.a.i0.support.ProxyBase;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.*;

public class EqualityTest {

    static class Flag extends FlagEquality {
        Flag(boolean enabled) {
            this.enabled = enabled;
        }
    }

    @Test
    public void emptinessConditionMatchesOnlyEmptyValues() {
        EmptinessCondition condition = new EmptinessCondition();
        assertTrue(condition.matches(new ProxyBase() { }, null));
        assertFalse(condition.matches(new Descriptor("d", String.class, List.of("v")), null));
    }

    @Test
    public void copyableSetCopiesAndComparesByItemsAndExactClass() {
        CopyableSet original = new CopyableSet();
        original.items.add("a");
        CopyableSet copy = new CopyableSet(original);
        assertEquals(original, copy);
        assertEquals(original.hashCode(), copy.hashCode());

        copy.items.add("b");
        assertNotEquals(original, copy);
        // Adding to the copy leaves the original untouched, so the items are not shared.
        assertEquals(1, original.items.size());
        assertTrue(new CopyableSet(null).isEmpty());
        // An anonymous subclass with the same (empty) items is still unequal, because the class
        // must match exactly.
        assertNotEquals(new CopyableSet(), new CopyableSet() { });
    }

    @Test
    public void flagEqualityComparesTheFlag() {
        // Unlike CopyableSet, a subclass still compares equal here, because only the flag counts.
        assertEquals(new Flag(true), new Flag(true) { });
        assertEquals(new Flag(true).hashCode(), new Flag(true).hashCode());
        assertNotEquals(new Flag(true), new Flag(false));
        assertNotEquals(new Flag(true).hashCode(), new Flag(false).hashCode());
    }
}

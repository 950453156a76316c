package app.core.beans.factory.config;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Describes a named value of a type, with the values given for it.
 */
public class Descriptor {
    public final String name;
    public final Class<?> type;
    /** Never null: no values give an empty collection. */
    public final Collection<Object> values = new ArrayList<>();

    public Descriptor(String name, Class<?> type, Collection<?> values) {
        this.name = name;
        this.type = type;
        if (values != null) {
            this.values.addAll(values);
        }
    }
}

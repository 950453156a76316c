package i.b.a.i0.bean;

import app.core.beans.factory.config.Processor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the factory's processors and the names of the objects currently in creation.
 */
public abstract class BeanFactoryBase {
    public final List<Processor> processors = new ArrayList<>();
    public boolean hasProcessors;
    public final Set<String> inCreation = ConcurrentHashMap.newKeySet();

    /** A name already in creation is refused, so a circular reference fails instead of looping. */
    public void beforeCreation(String name) {
        if (!inCreation.add(name)) {
            throw new IllegalStateException("'" + name + "' is already in creation");
        }
    }

    public void afterCreation(String name) {
        inCreation.remove(name);
    }

    public abstract Object createObject(String name, MergedDefinition type, Object[] args);
}

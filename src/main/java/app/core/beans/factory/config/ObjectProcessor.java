package app.core.beans.factory.config;

/**
 * Processor that gets each new object with its name and returns the object to use in its place.
 */
public interface ObjectProcessor extends Processor {
    Object process(Object value, String name);
}

package app.core.beans.factory.config;

/**
 * Marks anything a bean factory runs over the objects it makes.
 */
public interface Processor {
}

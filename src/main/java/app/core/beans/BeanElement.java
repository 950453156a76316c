package app.core.beans;

/**
 * Marks the parts that make up a bean's description.
 */
public interface BeanElement {
}

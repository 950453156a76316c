package app.core.beans.factory.config;

/**
 * The context a {@code Condition} is evaluated in.
 */
public interface Context {
}

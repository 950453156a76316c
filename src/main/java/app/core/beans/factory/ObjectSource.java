package app.core.beans.factory;

/**
 * Gives an object on demand.
 */
public interface ObjectSource {
    Object getObject();
}

package app.core.io.resource;

/**
 * Finds a {@link Resource} by its location.
 */
public interface ResourceLoader {
    Resource getResource(String location);
}

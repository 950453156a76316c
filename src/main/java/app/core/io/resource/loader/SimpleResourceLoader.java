/*
 * Turns a location string into a Resource that opens a stream each time it is asked. Nothing is
 * opened while the resource is created.
 */
package app.core.io.resource.loader;

import app.core.io.resource.Resource;
import app.core.io.resource.ResourceLoader;
import shared.base.lang.checks.Checks;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Loads "classpath:" locations through this class's class loader and any other location as a file.
 */
public class SimpleResourceLoader implements ResourceLoader {
    /**
     * Locations with this prefix are looked up on the class path.
     */
    public static final String CLASSPATH_PREFIX = "classpath:";

    @Override
    public Resource getResource(String location) {
        Checks.notNull(location, "Location must not be null");
        if (!location.startsWith(CLASSPATH_PREFIX)) {
            // Any location without the prefix is treated as a file path; a missing file fails when
            // the stream is opened, not here.
            return () -> new FileInputStream(location);
        }
        // The prefix is removed, so "classpath:conf/app.xml" becomes "conf/app.xml".
        String path = location.substring(CLASSPATH_PREFIX.length());
        return () -> {
            InputStream in = SimpleResourceLoader.class.getClassLoader().getResourceAsStream(path);
            if (in == null) {
                // A class path resource that cannot be found raises an IOException naming the full
                // location, instead of returning null.
                throw new FileNotFoundException(location + " does not exist");
            }
            return in;
        };
    }
}

package app.core.io.resource;

import java.io.IOException;
import java.io.InputStream;

/**
 * A readable resource, such as a file or a class path entry; each call opens a new stream.
 */
public interface Resource {
    InputStream getInputStream() throws IOException;
}

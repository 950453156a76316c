package i.b.a.i0.support;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * {@code LoggingSupport} provide logging facility for subclass.
 */
public class LoggingSupport {
    /**
     * Named after LoggingSupport itself, not after the runtime subclass.
     */
    public Log log = LogFactory.getLog(LoggingSupport.class);
}

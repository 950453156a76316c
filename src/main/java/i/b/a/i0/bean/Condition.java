package i.b.a.i0.bean;

import app.core.beans.factory.config.Context;
import app.core.beans.factory.config.Descriptor;

/**
 * Decides whether a descriptor applies in the given context.
 */
public interface Condition {
    boolean matches(Descriptor obj, Context ctx);
}

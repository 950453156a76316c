/*
 * Condition that matches when the descriptor's values collection is empty, ignoring the context.
 */
package i.b.a.i0.bean;

import app.core.beans.factory.config.Context;
import app.core.beans.factory.config.Descriptor;

public class EmptinessCondition implements Condition {
    @Override
    public boolean matches(Descriptor obj, Context ctx) {
        return obj.values.isEmpty();
    }
}

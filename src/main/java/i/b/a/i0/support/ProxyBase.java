/*
 * Descriptor subclass that is also a BeanElement, created only through its protected constructor.
 */
package i.b.a.i0.support;

import app.core.beans.BeanElement;
import app.core.beans.factory.config.Descriptor;

public class ProxyBase extends Descriptor implements BeanElement {

    protected ProxyBase() {
        super(null, null, null);
    }
}

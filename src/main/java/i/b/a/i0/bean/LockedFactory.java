/*
 * Object source that creates an object through its owner, bracketing the creation with before and
 * after calls made under the same name.
 */
package i.b.a.i0.bean;

import app.core.beans.factory.ObjectSource;

public class LockedFactory implements ObjectSource {

    public final BeanFactoryBase owner;
    public final String name;
    public final MergedDefinition type;
    public final Object[] args;

    public LockedFactory(BeanFactoryBase owner, String name, MergedDefinition type,
                         Object[] args) {
        this.owner = owner;
        this.name = name;
        this.type = type;
        this.args = args;
    }

    @Override
    public Object getObject() {
        owner.beforeCreation(name);
        try {
            return owner.createObject(name, type, args);
        } finally {
            owner.afterCreation(name);
        }
    }
}

/*
 * Creates the object for a merged definition by scanning the class's public constructors for the
 * first whose parameter types accept the argument values, then invoking it. Every failure surfaces
 * as an IllegalStateException that names the object.
 */
package i.b.a.i0.bean;

import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Builds a definition's class through its public constructor that takes the arguments.
 */
public class BeanFactoryImpl extends BeanFactoryBase {

    @Override
    public Object createObject(String name, MergedDefinition type, Object[] args) {
        // Arguments given with the call override the definition's own.
        Object[] values = args != null ? args : type.args != null ? type.args : new Object[0];
        // getConstructors returns the public constructors in no particular order, so when two of
        // them accept the same values, which one runs is not defined.
        for (Constructor<?> constructor : type.type.getConstructors()) {
            if (accepts(constructor.getParameterTypes(), values)) {
                try {
                    return constructor.newInstance(values);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException("Creating '" + name + "' failed", e.getCause());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Creating '" + name + "' failed", e);
                }
            }
        }
        throw new IllegalStateException("No constructor of " + type.type.getName() + " takes the arguments for '" + name + "'");
    }

    private static boolean accepts(Class<?>[] params, Object[] values) {
        if (params.length != values.length) {
            return false;
        }
        for (int i = 0; i < params.length; i++) {
            // Primitive parameters take their boxed values; null fits any reference parameter.
            Class<?> param = MethodType.methodType(params[i]).wrap().returnType();
            // Example: an int parameter wraps to Integer, so a boxed 5 matches it but null is
            // refused. A String parameter accepts null.
            if (values[i] == null ? params[i].isPrimitive() : !param.isInstance(values[i])) {
                return false;
            }
        }
        return true;
    }
}

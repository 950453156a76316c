/*
 * Copies a value and stores the copy in the output reference. A public clone() method is tried
 * first, then a public one-argument constructor that accepts the value's own class. A
 * ClassNotFoundException is thrown when neither yields a result.
 */
package vm.commands;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import sdk.connect.core.vm.Command;
import sdk.connect.core.vm.Interpreter;
import sdk.connect.core.vm.Reference;

public class CloneCommand implements Command {

    @Override
    public String getName() {
        return "clone";
    }

    @Override
    public void execute(Interpreter interpreter, Object[] args) throws ClassNotFoundException, IllegalAccessException, InstantiationException, InvocationTargetException {
        Reference outRef = (Reference) args[0];
        Object inObj = args[1] instanceof Reference ? interpreter.resolve((Reference) args[1]) : args[1];

        Class<?> clazz = inObj.getClass();
        Object result = null;

        try {
            Method method = clazz.getMethod("clone");
            // A clone() that returns null also falls through to the constructor search.
            result = method.invoke(inObj);
        }
        catch (NoSuchMethodException e) {
            // no public clone method, fall back to a copy constructor
        }

        if (result == null) {
            Constructor constructor = null;
            for(Constructor c: clazz.getConstructors()) {
                Class[] classes = c.getParameterTypes();
                // isAssignableFrom accepts a parameter of the class itself or of any supertype or
                // interface, e.g. an ArrayList value matches ArrayList(Collection); the first
                // match in getConstructors order wins.
                if (classes.length == 1 && classes[0].isAssignableFrom(clazz)) {
                    constructor = c;
                    break;
                }
            }
            if (constructor != null)
                result = constructor.newInstance(inObj);
        }

        if (result == null)
            throw new ClassNotFoundException("Can't clone a object from type: '"+clazz.getName()+"', no clone constructor found!");

        interpreter.assign(outRef, result);
    }

}

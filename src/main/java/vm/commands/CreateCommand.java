/*
 * Builds a new value of a named script type from the remaining arguments and writes it to the
 * output reference's path. String concatenates the arguments, Number converts one integral or
 * floating argument, Object makes an empty sorted map, and Array collects the arguments into a
 * list. Any other name is loaded as a class from a fixed package and built with the first public
 * constructor whose parameters accept the arguments.
 */
package vm.commands;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import sdk.connect.core.vm.Command;
import sdk.connect.core.vm.Interpreter;
import sdk.connect.core.vm.Reference;

public class CreateCommand implements Command {

    @Override
    public String getName() {
        return "create";
    }

    @Override
    public void execute(Interpreter interpreter, Object[] args) throws ClassNotFoundException, IllegalAccessException, InstantiationException, InvocationTargetException {
        Reference outRef = (Reference) args[0];
        Object typeObj = args[1] instanceof Reference ? interpreter.resolve((Reference) args[1]) : args[1];
        // The output path is taken from pathOf and written at the end with setAtPath at the
        // innermost scope level, localVariables.size() - 1.
        List<Object> outList = interpreter.pathOf(outRef);
        String type = (String) typeObj;
        List<Object> objList = new ArrayList<Object>();
        for(int i = 2; i < args.length; i++)
            objList.add(args[i] instanceof Reference ? interpreter.resolve((Reference) args[i]) : args[i]);

        Object result = null;
        // String: each argument is appended via toString, so "a" and 5 give "a5", and no arguments
        // give an empty string.
        if (type.equals("String")) {
            StringBuilder b = new StringBuilder();
            for(Object obj: objList)
                b.append(obj instanceof String ? (String)obj : obj.toString());
            result = b.toString();
        }
        else if (type.equals("Number")) {
            // Number: Integer and Long become long, and Float and Double become double, so 3 gives
            // 3L and 2.5f gives 2.5. No argument gives 0.0; more than one argument, or any other
            // type, throws.
            if (objList.size() > 1)
                throw new IllegalArgumentException("create Number has to many arguments");

            if (objList.size() > 0) {
                if (objList.get(0) instanceof  Integer || objList.get(0) instanceof Long)
                    result = ((Number)objList.get(0)).longValue();
                else if (objList.get(0) instanceof Float || objList.get(0) instanceof Double)
                    result = ((Number)objList.get(0)).doubleValue();
                else
                    throw new IllegalArgumentException("create Number bad argument");
            }
            else
                result = (double) 0;
        }
        else if (type.equals("Object")) {
            // Object takes no arguments; any argument throws IllegalArgumentException.
            result = new TreeMap();
            if (objList.size() > 0)
                throw new IllegalArgumentException("create Number has to many arguments");
        }
        else if (type.equals("Array")) {
            List<Object> list = new ArrayList<Object>();
            result = list;
            for(Object obj: objList)
                list.add(obj);
        }
        else {
            // Any other name is resolved as a fully qualified class, and a missing class throws
            // ClassNotFoundException from Class.forName.
            Class<?> clazz = Class.forName("com.cloudrail.si.types."+type);
            Constructor constructor = null;

            // the first public constructor whose parameter types take the arguments is used
            for (Constructor c : clazz.getConstructors()) {
                Class[] classes = c.getParameterTypes();
                if (classes.length != objList.size())
                    continue;
                boolean matches = true;
                for (int i = 0; i < classes.length; i++) {
                    Object obj = objList.get(i);
                    // A null argument matches any parameter type, so only arity decides for it; a
                    // primitive parameter never matches, because isInstance on a primitive class
                    // is always false.
                    if (obj != null && !classes[i].isInstance(obj))
                        matches = false;
                }
                if (!matches)
                    continue;
                constructor = c;
                break;
            }
            if (constructor == null)
                throw new ClassNotFoundException("Can't create a object from type: '" + type + "', no matched constructor found!");
            result = constructor.newInstance(objList.toArray());
        }

        interpreter.setAtPath(outList, result, interpreter.localVariables.size() - 1);
    }
}

/*
 * Removes the last element of a list, or the last character of a string, found at a reference's
 * path extended by further arguments, and assigns it to the output reference.
 */
package vm.commands;

import java.util.List;

import sdk.connect.core.vm.Command;
import sdk.connect.core.vm.Interpreter;
import sdk.connect.core.vm.Reference;

public class PullCommand implements Command {

    @Override
    public String getName() {
        return "pull";
    }

    @Override
    public void execute(Interpreter interpreter, Object[] args) {

        Reference outRef = (Reference) args[0];
        List<Object> pathData = interpreter.pathOf((Reference) args[1]);

        for(int i = 2; i < args.length; i++) {
            pathData.add(args[i] instanceof Reference ? interpreter.resolve((Reference) args[i]) : args[i]);
        }

        Object container = interpreter.getAtPath(pathData);
        Object result;

        if (container instanceof List) {
            List<Object> array = (List<Object>)container;
            // A list is shortened in place, and an empty list throws IndexOutOfBoundsException.
            result = array.get(array.size() - 1);
            array.remove(array.size() - 1);
        }
        else if (container instanceof String) {
            String str = (String) container;
            // A string yields its last char code as a long, e.g. "ab" gives 98, and the path is
            // rewritten to "a" because a String cannot change in place; an empty string throws.
            result = (long) str.charAt(str.length() - 1);
            interpreter.setAtPath(pathData, str.substring(0, str.length() - 1), interpreter.localVariables.size() - 1);
        } else {
            // Maps and every other container type throw UnsupportedOperationException.
            throw new UnsupportedOperationException();
        }

        interpreter.assign(outRef, result);
    }

}

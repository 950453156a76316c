/*
 * Stores a size as a long at the output path: the element count of a list or map, the char length
 * of a string, the byte length of a byte array, or -1 for any other value.
 */
package vm.commands;

import java.util.List;
import java.util.Map;

import sdk.connect.core.vm.Command;
import sdk.connect.core.vm.Interpreter;
import sdk.connect.core.vm.Reference;

public class SizeCommand implements Command {

    @Override
    public String getName() {
        return "size";
    }

    @Override
    public void execute(Interpreter interpreter, Object[] args) {
        Reference outRef = (Reference) args[0];
        // args[1] must be a Reference; it is always resolved and never taken as a literal.
        Object objPath = interpreter.resolve((Reference) args[1]);

        // -1 stays the result for null or unsupported values such as numbers.
        long size = -1;

        List<Object> outPath = interpreter.pathOf(outRef);

        if (objPath instanceof List) {
            size = ((List)objPath).size();
        }
        else if (objPath instanceof Map) {
            size = ((Map)objPath).size();
        }
        else if (objPath instanceof String) {
            // length counts UTF-16 units, so a character outside the Basic Multilingual Plane adds
            // 2.
            size = ((String)objPath).length();
        }
        else if (objPath instanceof byte[]) {
            size = ((byte[])objPath).length;
        }

        interpreter.setAtPath(outPath, size, interpreter.localVariables.size() - 1);
    }
}

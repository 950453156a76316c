/*
 * Names the script type of the value behind a reference as Array, Object, String, Number, Stream,
 * Data or Boolean, and assigns null for null or any other value.
 */
package vm.commands;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import sdk.connect.core.vm.Command;
import sdk.connect.core.vm.Interpreter;
import sdk.connect.core.vm.Reference;

public class TypeOfCommand implements Command {

    @Override
    public String getName() {
        return "typeOf";
    }

    @Override
    public void execute(Interpreter interpreter, Object[] args) {
        Reference outRef = (Reference) args[0];
        // args[1] must be a Reference; a literal argument is not accepted.
        Object inObj = interpreter.resolve((Reference) args[1]);
        String result = null;

        // Checks run in this order, so a value that is both a List and a Map reports Array.
        if (inObj instanceof List) {
            result = "Array";
        }
        else if (inObj instanceof Map) {
            result = "Object";
        }
        else if (inObj instanceof String) {
            result = "String";
        }
        else if (inObj instanceof Number) {
            // Every Number subclass, integral or floating, reports Number.
            result = "Number";
        }
        else if (inObj instanceof InputStream) {
            result = "Stream";
        }
        else if (inObj instanceof byte[]) {
            result = "Data";
        }
        else if (inObj instanceof Boolean) {
            result = "Boolean";
        }

        interpreter.assign(outRef, result);
    }
}

/*
 * Appends a value to the container at a reference's path, which can be extended by further
 * arguments. A list gets the value added at its end, and a map gets it under its current size as a
 * string key. A string is replaced at the path by the concatenation.
 */
package vm.commands;

import java.util.List;
import java.util.Map;

import sdk.connect.core.vm.Command;
import sdk.connect.core.vm.Interpreter;
import sdk.connect.core.vm.Reference;

public class PushCommand implements Command {

    @Override
    public String getName() {
        return "push";
    }

    @Override
    public void execute(Interpreter interpreter, Object[] args) {
        Reference outRef = (Reference) args[0];
        // The value is resolved before the path is extended, so args[2] onward only locate the
        // container.
        Object inObj = args[1] instanceof Reference ? interpreter.resolve((Reference) args[1]) : args[1];
        List<Object> outList = interpreter.pathOf(outRef);


        for(int i = 2; i < args.length;  i++)
            outList.add(args[i] instanceof Reference ? interpreter.resolve((Reference) args[i]) : args[i]);

        Object container = interpreter.getAtPath(outList);

        if (container instanceof List) {
            ((List<Object>)container).add(inObj);
        }
        else if (container instanceof Map) {
            Map<String,Object> objectMap = (Map<String, Object>) container;
            // The key is the map's size before insertion, so a map with 2 entries gets key "2"; if
            // that key already exists, it is overwritten and the size does not grow.
            objectMap.put(String.valueOf(objectMap.size()), inObj);
        }
        else if (container instanceof String) {
            String mObj = inObj instanceof String ? (String)inObj : inObj.toString();
            String mStrObj = (String)container;

            // The joined string is written back at the path, e.g. "ab" plus 7 gives "ab7".
            interpreter.setAtPath(outList, mStrObj + mObj, interpreter.localVariables.size() - 1);
        }
        else {
            // Other container types, such as numbers or booleans, end the command with
            // IllegalArgumentException.
            throw new IllegalArgumentException("Push to 'container' type: "+container.getClass().getName()+" is not supported!");
        }
    }
}

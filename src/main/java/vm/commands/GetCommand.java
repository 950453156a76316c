/*
 * Reads the value at a reference's path, extended by further key or index arguments, and assigns
 * it to the output reference.
 */
package vm.commands;

import java.util.List;

import sdk.connect.core.vm.Command;
import sdk.connect.core.vm.Interpreter;
import sdk.connect.core.vm.Reference;

public class GetCommand implements Command {

    @Override
    public String getName() {
        return "get";
    }

    @Override
    public void execute(Interpreter interpreter, Object[] args) {
        Reference outRef = (Reference) args[0];
        List<Object> inList = interpreter.pathOf((Reference) args[1]);

        // Extra arguments are resolved and appended in order, so extra arguments "a" and 2 read
        // element 2 of field a of the referenced value.
        for(int i = 2; i < args.length; i++) {
            inList.add(args[i] instanceof Reference ? interpreter.resolve((Reference) args[i]) : args[i]);
        }

        Object result = interpreter.getAtPath(inList);
        interpreter.assign(outRef, result);
    }

}

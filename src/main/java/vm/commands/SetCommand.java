/*
 * Writes a value at a reference's path in the innermost scope, with further key or index arguments
 * extending the path.
 */
package vm.commands;

import java.util.List;

import sdk.connect.core.vm.Command;
import sdk.connect.core.vm.Interpreter;
import sdk.connect.core.vm.Reference;

public class SetCommand implements Command {

    @Override
    public String getName() {
        return "set";
    }

    @Override
    public void execute(Interpreter interpreter, Object[] args) {
        Reference outRef = (Reference) args[0];
        // The value is resolved once here, so the target receives the source's current value; the
        // extra arguments extend only the target path.
        Object inObj = args[1] instanceof Reference ? interpreter.resolve((Reference) args[1]) : args[1];
        List<Object> outList = interpreter.pathOf(outRef);

        for(int i = 2; i < args.length;  i++)
            outList.add(args[i] instanceof Reference ? interpreter.resolve((Reference) args[i]) : args[i]);

        interpreter.setAtPath(outList, inObj, interpreter.localVariables.size() - 1);
    }
}

/*
 * Marks the script as failed by setting interpreter.error to the resolved first argument, or to a
 * new ScriptError when no argument is given.
 */
package vm.commands;

import sdk.connect.core.error.ScriptError;
import sdk.connect.core.vm.Command;
import sdk.connect.core.vm.Interpreter;
import sdk.connect.core.vm.Reference;

public class ThrowErrorCommand implements Command {

    @Override
    public String getName() {
        return "throwError";
    }

    @Override
    public void execute(Interpreter interpreter, Object[] args) {
        Object error = new ScriptError();

        if (args.length > 0) {
            // Any value can become the error, including a plain string or map, and a reference
            // that resolves to null sets error to null.
            error = args[0];
            error = error instanceof Reference ? interpreter.resolve((Reference) error) : error;
        }

        interpreter.error = error;
    }
}

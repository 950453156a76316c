/*
 * Calls a script function by name and passes the remaining command arguments as the callee's first
 * local variables.
 */
package vm.commands;

import java.util.ArrayList;
import java.util.Arrays;

import sdk.connect.core.vm.Command;
import sdk.connect.core.vm.Interpreter;
import sdk.connect.core.vm.Reference;

public class CallFuncCommand implements Command {
    @Override
    public void execute(Interpreter interpreter, Object[] args) {
        Object tmp = args[0];
        if (tmp instanceof Reference)
            tmp = interpreter.resolve((Reference) tmp);
        // The name may come from a Reference, and non-String values are turned into the name with
        // toString.
        String function = tmp instanceof String ? (String)tmp : tmp.toString();
        ArrayList<Object> tmpArgs = new ArrayList<Object>();

        for(int i = 1; i < args.length; i++) {

            if (args[i] instanceof Reference) {
                // A reference that resolves out of range is passed as null instead of failing the
                // call.
                try {
                    tmpArgs.add(interpreter.resolve((Reference) args[i]));
                } catch (IndexOutOfBoundsException e) {
                    tmpArgs.add(null);
                }
            }
            else
                tmpArgs.add(args[i]);
        }
        // Arguments are resolved before callFunction switches scope, so references read the
        // caller's variables; afterwards they are appended, in order, to the new scope's
        // variables.
        Object[] functionArgs = tmpArgs.toArray();

        // Call function
        interpreter.callFunction(function, -1);
        // Set args at function lvar
        interpreter.currentVariables().addAll(Arrays.asList(functionArgs));
    }

    @Override
    public String getName() {
        return "callFunc";
    }
}

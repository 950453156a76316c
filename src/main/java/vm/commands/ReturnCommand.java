/*
 * Ends the current function by moving its program counter to Integer.MAX_VALUE, beyond any command
 * index.
 */
package vm.commands;

import sdk.connect.core.vm.Command;
import sdk.connect.core.vm.Interpreter;

public class ReturnCommand implements Command {

    @Override
    public String getName() {
        return "return";
    }

    /**
     * With an empty programCounters list nothing is changed.
     */
    @Override
    public void execute(Interpreter interpreter, Object[] args) {
        // Move the current scope's position past its end
        if (!interpreter.programCounters.isEmpty())
            interpreter.programCounters.set(interpreter.programCounters.size() - 1, Integer.MAX_VALUE);
    }
}

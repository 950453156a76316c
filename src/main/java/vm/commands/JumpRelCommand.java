/*
 * Unconditional relative jump: the single argument, a literal or a reference resolving to a
 * Number, is truncated to int and passed to jumpRelative.
 */
package vm.commands;

import sdk.connect.core.vm.Command;
import sdk.connect.core.vm.Interpreter;
import sdk.connect.core.vm.Reference;

public class JumpRelCommand implements Command {

    @Override
    public String getName() {
        return "jumpRel";
    }

    @Override
    public void execute(Interpreter interpreter, Object[] args) {
        Object id = args[0];
        id = id instanceof Reference ? interpreter.resolve((Reference) id) : id;
        // Non-numeric offsets, including strings of digits, are rejected with
        // IllegalArgumentException.
        if (!(id instanceof Number))
            throw new IllegalArgumentException("command: jumpRel argument relativPos is not from type number!");
        int relativePos = ((Number)id).intValue();
        interpreter.jumpRelative(relativePos);
    }
}

/*
 * Skips ahead by the relative offset unless the first operand compares less than or equal to the
 * second.
 */
package vm.commands;

import sdk.connect.core.vm.Command;
import sdk.connect.core.vm.Interpreter;
import sdk.connect.core.vm.Reference;

public class IfLessOrEqualCommand implements Command {

    @Override
    public String getName() {
        return "if<=than";
    }

    @Override
    public void execute(Interpreter interpreter, Object[] args) {
        Object obj1 = args[0];
        Object obj2 = args[1];
        // A non-Number offset throws IllegalArgumentException, and fractional offsets are
        // truncated by intValue.
        Object id = args[2];
        id = id instanceof Reference ? interpreter.resolve((Reference) id) : id;
        if (!(id instanceof Number))
            throw new IllegalArgumentException("command: if<=than argument relativEndPos is not from type number!");
        int relativEndPos = ((Number)id).intValue();

        // Only a positive compare result takes the jump, so equal operands fall through into the
        // guarded block.
        if (interpreter.compare(obj1, obj2, "if<=than") > 0)
            interpreter.jumpRelative(relativEndPos);
    }

}

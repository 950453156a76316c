/*
 * Clears a script variable or removes a nested value, addressing it by a reference's path extended
 * with extra key or index arguments.
 */
package vm.commands;

import java.util.List;

import sdk.connect.core.vm.Command;
import sdk.connect.core.vm.Interpreter;
import sdk.connect.core.vm.Reference;

public class DeleteCommand implements Command {

    @Override
    public String getName() {
        return "delete";
    }

    @Override
    public void execute(Interpreter interpreter, Object[] args) {
        // The extended path's first element selects the store (L for locals, P for parameters, S
        // for service variables), and its second element is the index within that store.
        List<Object> inList = interpreter.pathOf((Reference) args[0]);

        for(int i = 1; i < args.length; i++) {
            inList.add(args[i] instanceof Reference ? interpreter.resolve((Reference) args[i]) : args[i]);
        }

        // L and P are read at the innermost scope level, the last entry of localVariables, while S
        // is one list shared by all scopes.
        int level = interpreter.localVariables.size() - 1;
        String type = (String) inList.get(0);
        List<Object> listTarget;

        if (type.equals("L")) {
            listTarget = interpreter.localVariables.get(level);
        } else if (type.equals("P")) {
            listTarget = interpreter.parameters.get(level);
        } else if (type.equals("S")) {
            listTarget = interpreter.serviceVariables;
        } else {
            throw new IndexOutOfBoundsException(inList.toString());
        }

        int index = (Integer) inList.get(1);

        // A bare variable is set to null rather than removed, so the indices of other variables do
        // not shift, and an index past the end is ignored; longer paths go to deleteAtPath on that
        // variable's value.
        if (inList.size() <= 2) {
            if (index < listTarget.size())
                listTarget.set(index, null);
        }
        else {
            interpreter.deleteAtPath(listTarget.get(index), inList.subList(2, inList.size()));
        }
    }

}

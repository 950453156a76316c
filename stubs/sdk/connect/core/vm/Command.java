// Stand-in for the connector SDK's script command: one named step that a script line runs.
package sdk.connect.core.vm;

public interface Command {
    String getName();

    // args are the line's arguments after the name; a Reference stands for a variable
    void execute(Interpreter interpreter, Object[] args) throws Exception;
}

// Stand-in for the connector SDK's script error: a message and the kind of error.
package sdk.connect.core.error;

public class ScriptError extends Exception {
    public final String type;

    public ScriptError() {
        this("The script threw an error", "Error");
    }

    public ScriptError(String message, String type) {
        super(message);
        this.type = type;
    }
}

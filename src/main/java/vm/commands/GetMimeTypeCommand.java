/*
 * Maps a file extension to a MIME type using a table loaded from the MIMETypeMap.txt class
 * resource, and stores the type, or null for an unknown extension, in the output reference.
 */
package vm.commands;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

import sdk.connect.core.vm.Command;
import sdk.connect.core.vm.Interpreter;
import sdk.connect.core.vm.Reference;

public class GetMimeTypeCommand implements Command {
    /**
     * Filled on the first execute and reused by later calls on the same instance; it stays null
     * until then.
     */
    public HashMap<String,String> mimeTypes;

    @Override
    public String getName() {
        return "getMimeType";
    }

    @Override
    public void execute(Interpreter interpreter, Object[] args) throws IOException {
        Reference outRef = (Reference) args[0];
        String ext = (String) (args[1] instanceof Reference ? interpreter.resolve((Reference) args[1]) : args[1]);

        if (mimeTypes == null) {
            mimeTypes = new HashMap<>();
            // each line of the resource has the form extension:mime-type
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(GetMimeTypeCommand.class.getResourceAsStream("MIMETypeMap.txt")))) {
                String line;
                while ( (line = reader.readLine()) != null) {
                    // Lines are split on colons, so a line without a colon throws
                    // ArrayIndexOutOfBoundsException, and any text after a second colon is
                    // dropped.
                    String[] entry = line.split("\\:");
                    mimeTypes.put(entry[0],entry[1]);
                }
            }
        }
        // The lookup is exact and case-sensitive, using the extension as given, without a leading
        // dot being added or removed.
        String result = mimeTypes.get(ext);

        interpreter.assign(outRef, result);
    }
}

// Stand-in for the JSON writer library, handed on to gson.
package lib.common.json;

import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Writer;

public class JsonWriter {

    public static void write(Object value, Writer writer) throws IOException {
        writer.write(new GsonBuilder().serializeNulls().create().toJson(value));
    }
}

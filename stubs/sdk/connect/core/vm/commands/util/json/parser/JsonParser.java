// Stand-in for the connector SDK's JSON parser, handed on to gson.
package sdk.connect.core.vm.commands.util.json.parser;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import sdk.connect.core.vm.commands.util.json.JsonObject;

public class JsonParser {

    // Parses json into the given type, or without one into JsonObject, List, String, Long, Double, Boolean
    public Object parse(String json, Object type) {
        if (type != null)
            return new Gson().fromJson(json, (Type) type);
        return convert(com.google.gson.JsonParser.parseString(json));
    }

    private static Object convert(JsonElement element) {
        if (element.isJsonNull())
            return null;
        if (element.isJsonObject()) {
            JsonObject object = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet())
                object.put(entry.getKey(), convert(entry.getValue()));
            return object;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<Object>();
            for (JsonElement item : element.getAsJsonArray())
                list.add(convert(item));
            return list;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean())
            return primitive.getAsBoolean();
        if (primitive.isString())
            return primitive.getAsString();
        // whole numbers are Long, the others Double, as the commands expect
        String number = primitive.getAsString();
        return number.matches("-?\\d{1,18}") ? (Object) Long.parseLong(number) : (Object) primitive.getAsDouble();
    }
}

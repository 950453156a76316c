// Stand-in for the connector SDK's JSON object: a map of member names to values.
package sdk.connect.core.vm.commands.util.json;

import java.util.TreeMap;

public class JsonObject extends TreeMap<String, Object> {
}

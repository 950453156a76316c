package i.b.a.i0.bean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds definitions by name, in the order they were registered.
 */
public class DefinitionRegistry {
    public final Map<String, DefinitionBase> definitions = new LinkedHashMap<>();
}

// Stand-in for androidx.lifecycle.MethodCallsLogger: the methods one dispatch has called already,
// so that an adapter calls each at most once per event.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class MethodCallsLogger {
    public Map<String, Integer> mCalledMethods = new HashMap<>();
}

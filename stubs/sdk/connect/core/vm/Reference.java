// Stand-in for the connector SDK's variable reference: "L0", "P1.key", "S2.list.0"
// (local, parameter or service scope, the variable's index, then keys; numeric keys index lists).
package sdk.connect.core.vm;

import java.util.ArrayList;
import java.util.List;

public class Reference {
    public final List<Object> path = new ArrayList<Object>();

    public Reference(String name) {
        String[] parts = name.split("\\.");
        path.add(parts[0].substring(0, 1));
        path.add(Integer.parseInt(parts[0].substring(1)));
        for (int i = 1; i < parts.length; i++)
            path.add(parts[i]);
    }
}

// Stand-in for ContextCompat (androidx.core.content.ContextCompat) in its obfuscated name:
// permission check and colour lookup through the platform Context.
package c.h.c;

import android.content.Context;
import android.os.Process;

public class a {
    /** checkSelfPermission: PERMISSION_GRANTED or PERMISSION_DENIED for this process. */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    /** getColor */
    public static int b(Context context, int id) {
        return context.getColor(id);
    }
}

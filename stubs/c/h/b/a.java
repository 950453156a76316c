// Stand-in for ActivityCompat (androidx.core.app.ActivityCompat): runtime permission requests
// through the platform Activity.
package c.h.b;

import android.app.Activity;

public class a {
    /** requestPermissions: the answer comes to the activity's onRequestPermissionsResult. */
    public static void d(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    /** shouldShowRequestPermissionRationale */
    public static boolean e(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}

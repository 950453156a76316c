// Stand-in for ActivityCompat (androidx.core.app.ActivityCompat): runtime permission requests
// through the platform Activity.
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {
    /** The answer comes to the activity's onRequestPermissionsResult. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}

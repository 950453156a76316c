/*
 * On click, asks the system through ActivityCompat for every permission in
 * DocumentsHostActivity.permissions on behalf of the stored host activity. The request carries
 * code 47, so its result can be told apart from other requests.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.core.app.ActivityCompat;

public class PermissionRequestListener implements View.OnClickListener {
    public final DocumentsHostActivity activity;

    public PermissionRequestListener(DocumentsHostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DocumentsHostActivity activity = this.activity;
        String[] permissions = DocumentsHostActivity.permissions;
        // ask for the permissions listed by the host activity
        ActivityCompat.requestPermissions(activity, DocumentsHostActivity.permissions, 47);
    }
}

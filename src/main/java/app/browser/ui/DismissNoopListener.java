/*
 * Dialog button listener that closes the dialog and nothing more; the bookmark dialog argument is
 * ignored.
 */
package app.browser.ui;

import android.content.DialogInterface;

public class DismissNoopListener implements DialogInterface.OnClickListener {

    public DismissNoopListener(BookmarkDialog dialog) {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

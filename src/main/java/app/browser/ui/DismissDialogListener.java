/*
 * Dialog button listener that only dismisses the dialog; the controller passed to the constructor
 * is not kept.
 */
package app.browser.ui;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    public DismissDialogListener(BrowserController controller) {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

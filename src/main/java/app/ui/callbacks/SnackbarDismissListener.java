/*
 * Click handler that holds only the snackbar it is given and dismisses it by calling
 * dispatchDismiss with the argument 3.
 */
package app.ui.callbacks;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class SnackbarDismissListener implements View.OnClickListener {
    public final Snackbar snackbar;

    public SnackbarDismissListener(DocumentsHostActivity activity, Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public void onClick(View view) {
        // dismiss the snackbar
        snackbar.dispatchDismiss(3);
    }
}

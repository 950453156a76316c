/*
 * Click handler for the note screen. It holds only the snackbar it was given and dismisses it by
 * calling dispatchDismiss with the argument 3.
 */
package app.ui.callbacks;

import android.view.View;

import com.lorvatra.filemangerpro.NoteActivity;
import com.google.android.material.snackbar.Snackbar;

public class NoteSnackbarListener implements View.OnClickListener {
    public final Snackbar snackbar;
    public NoteSnackbarListener(NoteActivity activity, Snackbar snackbar) {
        this.snackbar = snackbar;

    }

    @Override
    public void onClick(View view) {
        // dismiss the snackbar
        snackbar.dispatchDismiss(3);
    }
}

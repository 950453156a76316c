/*
 * Handles the confirm button of a delete dialog. With a path, it deletes that file or folder at
 * once, refreshes the controller's list and shows a toast with the result. With a null path, it
 * starts the controller's background DeleteTask instead.
 */
package app.browser.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.ui.callbacks.AdUtils;

import java.io.File;

public class DeleteFileListener implements DialogInterface.OnClickListener {
    public final BrowserController fragment;
    public final String path;

    public DeleteFileListener(BrowserController fragment, String path) {
        this.fragment = fragment;
        this.path = path;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        if (this.path != null) {
            File f = new File(this.path);
            if (f.exists()) {
                AdUtils.deleteRecursively(f);
            }
            // The rescan request for the path is sent whether or not the file existed before the
            // delete.
            this.fragment.getActivity().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(f)));
            this.fragment.adapter.notifyDataSetChanged();
            // Success is judged by checking existence again after the delete, so a path that never
            // existed also reports success.
            Toast.makeText(this.fragment.getActivity(), f.exists() ? "Delete failed" : "Delete Successfully", Toast.LENGTH_SHORT).show();
            return;
        }
        // No single path given: delete the current selection in the background
        this.fragment.new DeleteTask().execute(new String[0]);
    }
}

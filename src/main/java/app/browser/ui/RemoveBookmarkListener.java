/*
 * Handles the confirm button of a remove-bookmark dialog. It asks the app's content provider to
 * delete bookmark rows whose path and title both match the chosen item. Only when at least one row
 * was removed does it show a snackbar message, notify that the external storage root changed and
 * show a toast.
 */
package app.browser.ui;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.net.Uri;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import app.ui.callbacks.DocumentsHostActivity;
import app.explorer.ui.util.DocumentsUtils;

import com.lorvatra.filemangerpro.provider.ExplorerProvider;

public class RemoveBookmarkListener implements DialogInterface.OnClickListener {
    public final BookmarkDialog fragment;
    public final BookmarkDialog.BookmarkItem bookmark;

    public RemoveBookmarkListener(BookmarkDialog fragment, BookmarkDialog.BookmarkItem bookmark) {
        this.fragment = fragment;
        this.bookmark = bookmark;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        ContentResolver contentResolver = this.fragment.getActivity().getContentResolver();
        Uri bookmarksUri = ExplorerProvider.getBookmarksUri();
        String[] selectionArgs = new String[2];
        selectionArgs[0] = this.bookmark.document.path;
        selectionArgs[1] = this.bookmark.document.title;
        // The delete returns the count of removed rows; zero means no row matched both path and
        // title, so nothing is shown or notified.
        if (contentResolver.delete(bookmarksUri, "path = ? AND title = ? ", selectionArgs) > 0) {
            ((DocumentsHostActivity) this.fragment.getActivity()).showToast("Bookmark removed", Snackbar.LENGTH_SHORT);
            DocumentsUtils.notifyRootChanged(this.fragment.getActivity(), "com.lorvatra.filemangerpro.externalstorage.documents");
            Toast.makeText(this.fragment.getActivity(), "Remove Bookmark Successfully", Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Shows a popup menu for a recent-file row and carries out the chosen action on that row's file:
 * delete, info, open or share. Each action reaches the context through the row holder's adapter
 * and reads the holder's DocumentInfo item, while delete and share work on the path string given
 * at construction. Delete asks for confirmation, removes the file, asks the media scanner to
 * rescan the path, calls notifyChanged on the adapter's mObservable and then sends a back press to
 * the host activity. Open builds a view intent whose URI depends on the current root. Share first
 * scans the path so the scanner can hand back a URI for the send intent.
 */
package app.ui.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.lorvatra.filemangerpro.DocumentsActivity;
import com.lorvatra.filemangerpro.R;
import com.lorvatra.filemangerpro.provider.MediaDocumentsProvider;

import app.ui.callbacks.AdUtils;
import app.ui.callbacks.AlertDialogFragment;
import app.ui.callbacks.DocumentsHostActivity;
import app.filemanager.core.model.DocumentUtils;
import app.browser.ui.InfoDialogs;
import app.filemanager.core.utils.Constants;
import app.filemanager.core.utils.FileTypeChecker;
import app.filemanager.core.utils.FileUtils;
import app.filemanager.core.utils.IntentUtils;
import app.filemanager.core.utils.MimeUtils;

import java.io.File;

/**
 * The holder and path are fixed at construction, and a new popup is built on every click, so no
 * menu state carries over from one click to the next.
 */
public class ItemMenuClickListener implements View.OnClickListener {

    public ItemMenuClickListener(RecentFileAdapter.FileHolder holder, String path) {
        this.holder = holder;
        this.path = path;
    }

    /**
     * Supplies the context (through its adapter) and the item whose mime type, path, document id
     * and derivedUri drive info, open and share.
     */
    public final RecentFileAdapter.FileHolder holder;
    /**
     * May be null: delete then skips the file work but still dismisses the dialog and goes back,
     * and share passes it as is to the media scanner.
     */
    public final String path;

    @Override
    public void onClick(final View v) {

        final PopupMenu popupMenu = new PopupMenu(holder.getAdapter().context, v);
        popupMenu.getMenuInflater().inflate(R.menu.resent, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Returning true marks the item as handled; any id not listed falls to default and
                // returns false, so the menu treats it as unhandled.
                switch (item.getItemId()) {
                    case R.id.menu_delete: {
                        AlertDialog.Builder aBuilder = new AlertDialog.Builder(holder.getAdapter().context);
                        // The message and the non-cancelable flag are written straight into the
                        // builder's params; with mCancelable false, back and outside touches do
                        // not dismiss the dialog, so only its two buttons close it.
                        AlertController.AlertParams params = aBuilder.P;
                        params.mMessage = "Are you sure you want to delete?";
                        params.mCancelable = false;
                        aBuilder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (path != null) {
                                    File file = new File(path);
                                    // The exists check keeps the recursive delete from running on
                                    // a path that is already gone.
                                    if (file.exists()) {
                                        AdUtils.deleteRecursively(file);
                                    }
                                    // Sent whether or not the file existed, asking the media
                                    // scanner to refresh its record for this path.
                                    holder.getAdapter().context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
                                    holder.getAdapter().mObservable.notifyChanged();
                                    // exists is checked again after the delete, so a file that is
                                    // still present is reported as a failed delete.
                                    Toast.makeText(holder.getAdapter().context, file.exists() ? "Delete failed" : "Delete Successfully", Toast.LENGTH_SHORT).show();

                                }

                                dialog.dismiss();
                                // The context must be an Activity or this cast throws
                                // ClassCastException; the back press runs even when path is null.
                                Activity activity = (Activity) holder.getAdapter().context;
                                activity.onBackPressed();
                            }
                        });
                        aBuilder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        int dialogStyle = AlertDialogFragment.DEFAULT_FLAG;
                        Dialog dialog = aBuilder.create();
                        dialog.show();
                        // Called after show because the dialog's buttons only exist once it has
                        // been shown.
                        AlertDialogFragment.updateButtons(dialog);
                        return true;
                    }

                    case R.id.menu_info: {
                        // The adapter's context must be a DocumentsHostActivity here, or the cast
                        // throws ClassCastException.
                        DocumentsHostActivity activity = (DocumentsHostActivity) holder.getAdapter().context;
                        activity.setInfoVisible(true);
                        final boolean isInLibraryMode = activity.isInLibraryMode();

                        FragmentManager fm = activity.getSupportFragmentManager();
                        // Library mode uses showDialog and any other mode uses show; both receive
                        // the same item.
                        if (isInLibraryMode) {
                            InfoDialogs.showDialog(fm, holder.item);
                        } else {
                            InfoDialogs.show(fm, holder.item);
                        }
                        Bundle bundle = new Bundle();
                        int trackingMode = Constants.trackingMode;
                        bundle.putString("file_type", MimeUtils.getTypeName(holder.item.mimeType));
                        return true;
                    }

                    case R.id.menu_open: {
                        DocumentsActivity activity = ((DocumentsActivity) holder.getAdapter().context);

                        Intent intent = new Intent(Intent.ACTION_VIEW);

                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Replaces the flags added above
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                        Uri uri = null;

                        // URI choice: a media root maps the document id to a media URI. A storage
                        // root with a non-empty path tries a content URI for the absolute path. If
                        // that gives null, or the root is neither kind, the item's derivedUri is
                        // used.
                        if (DocumentUtils.isMediaRoot(activity.getCurrentRoot())) {
                            uri = MediaDocumentsProvider.getMediaUri(holder.item.documentId);
                            intent.setDataAndType(uri, holder.item.mimeType);
                        } else {
                            if (activity.getCurrentRoot().isStorage() && !TextUtils.isEmpty(holder.item.path)) {
                                uri = FileUtils.getContentUri(
                                        holder.getAdapter().context, new File(holder.item.path).getAbsolutePath());
                            }
                            if (uri == null) {
                                uri = holder.item.derivedUri;
                            }
                            intent.setDataAndType(uri, holder.item.mimeType);
                        }

                        // When the mime type is in FileTypeChecker.mimeTypes, or no activity
                        // resolves the intent, devices older than Nougat switch to a file URI
                        // built from the path; on Nougat or later the URI chosen above is kept.
                        if (FileTypeChecker.matches(FileTypeChecker.mimeTypes, holder.item.mimeType)
                                || !IntentUtils.isIntentSafe(holder.getAdapter().context, intent)) {
                            if (!IntentUtils.isNougatOrLater()) {
                                try {
                                    // A null path makes new File throw NullPointerException, which
                                    // lands in the catch below and falls back to derivedUri.
                                    intent.setDataAndType(Uri.fromFile(new File(holder.item.path)),
                                            holder.item.mimeType);
                                } catch (Exception e2) {
                                    intent.setDataAndType(holder.item.derivedUri,
                                            holder.item.mimeType);
                                }
                            }
                        }

                        // If no activity can handle the intent, the exception is caught and a
                        // message says so.
                        try {
                            holder.getAdapter().context.startActivity(intent);
                        } catch (Exception e2) {
                            Toast.makeText(holder.getAdapter().context, "No app can open this file", Toast.LENGTH_SHORT).show();
                        }
                        return true;
                    }

                    case R.id.menu_share: {
                        // scanFile is asynchronous, so the handler returns true at once and the
                        // share intent is only built in the callback, using the URI the scanner
                        // reports for the path.
                        MediaScannerConnection.scanFile(holder.getAdapter().context, new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String path, final Uri uri) {
                                Intent intentApp = new Intent(Intent.ACTION_SEND);
                                intentApp.setType(!FileTypeChecker.matches(FileTypeChecker.mimeTypes, holder.item.mimeType) ? holder.item.mimeType : "*/*");
                                intentApp.putExtra(Intent.EXTRA_SUBJECT, holder.getAdapter().context.getResources().getString(R.string.app_name));

                                intentApp.putExtra(Intent.EXTRA_STREAM, uri);
                                // createChooser shows the app picker on every share rather than
                                // reusing a default handler.
                                holder.getAdapter().context.startActivity(Intent.createChooser(intentApp, "Share via"));
                            }
                        });


                        return true;
                    }

                    default:
                        return false;
                }
            }
        });
        popupMenu.show();
    }
}

package app.browser.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.text.format.Formatter;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.lorvatra.filemangerpro.DocumentsApplication;

import app.filemanager.core.model.DocumentInfo;
import app.filemanager.core.utils.MimeUtils;
import app.ui.callbacks.AlertDialogFragment;

/**
 * The details of a document in a dialog: name, type, size, when it was modified, where it is.
 */
public class InfoDialogs {

    // A document of the library (a media collection) shows the same details.
    public static void showDialog(FragmentManager fm, DocumentInfo doc) {
        show(fm, doc);
    }

    public static void show(FragmentManager fm, DocumentInfo doc) {
        Context context = DocumentsApplication.instance;
        Bundle args = new Bundle();
        args.putString("details", "Name: " + doc.displayName + "\nType: " + MimeUtils.getTypeName(doc.mimeType)
                + "\nSize: " + Formatter.formatFileSize(context, doc.size)
                + "\nModified: " + DateFormat.getDateFormat(context).format(doc.lastModified) + "\nPath: " + doc.path);
        DetailsFragment fragment = new DetailsFragment();
        fragment.setArguments(args);
        fm.show(fragment, "info");
    }

    // AlertDialogFragment styles the dialog's buttons once it shows.
    public static class DetailsFragment extends AlertDialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.P.mMessage = getArguments().getString("details");
            builder.setPositiveButton(android.R.string.ok, null);
            return builder.create();
        }
    }
}

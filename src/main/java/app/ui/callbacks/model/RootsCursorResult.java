package app.ui.callbacks.model;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.DocumentsContract;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.List;
import java.util.Locale;

import app.filemanager.core.model.DocumentUtils;

/**
 * Files as documents of the storage (the path is the id), in the columns that
 * CursorRecyclerAdapter and DocumentInfo.updateFromCursor read.
 */
public class RootsCursorResult {
    public static final String[] COLUMNS = {"android:authority", "document_id", "mime_type", "_display_name", "path", "_size", "last_modified"};

    public final Cursor cursor;

    public RootsCursorResult(List<File> files) {
        MatrixCursor rows = new MatrixCursor(COLUMNS, files.size());
        for (File file : files) {
            rows.addRow(new Object[]{DocumentUtils.STORAGE_AUTHORITY, file.getAbsolutePath(), getMimeType(file),
                    file.getName(), file.getAbsolutePath(), file.length(), file.lastModified()});
        }
        this.cursor = rows;
    }

    // A folder's type, else the extension's, else a plain binary file's.
    public static String getMimeType(File file) {
        if (file.isDirectory()) {
            return DocumentsContract.Document.MIME_TYPE_DIR;
        }
        String name = file.getName();
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return type != null ? type : "application/octet-stream";
    }
}

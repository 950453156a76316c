package app.filemanager.core.model;

import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.core.content.FileProvider;

import com.lorvatra.filemangerpro.DocumentsApplication;

import java.io.File;

/**
 * One document (a file or folder) as a row of a documents cursor describes it.
 */
public class DocumentInfo {
    public String authority;
    public String documentId;
    public String mimeType;
    public String displayName;
    public String path;
    public long size;
    public long lastModified;
    public int flags;
    public Uri derivedUri;

    /**
     * Fills every field from the cursor's current row. The Uri is the app's FileProvider Uri of
     * the file when the row has a path (other apps can open it), else the document Uri of
     * authority and id.
     */
    public void updateFromCursor(Cursor cursor, String authority) {
        this.authority = authority;
        this.documentId = getCursorString(cursor, "document_id");
        this.mimeType = getCursorString(cursor, "mime_type");
        this.displayName = getCursorString(cursor, "_display_name");
        this.path = getCursorString(cursor, "path");
        this.size = getCursorLong(cursor, "_size");
        this.lastModified = getCursorLong(cursor, "last_modified");
        this.flags = getCursorInt(cursor, "flags");
        if (path != null) {
            this.derivedUri = FileProvider.getUriForFile(DocumentsApplication.instance,
                    DocumentsApplication.instance.getPackageName() + ".provider", new File(path));
        } else if (authority != null && documentId != null) {
            this.derivedUri = DocumentsContract.buildDocumentUri(authority, documentId);
        } else {
            this.derivedUri = null;
        }
    }

    // Each reader gives null or 0 when the cursor has no such column.
    public static String getCursorString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index != -1 ? cursor.getString(index) : null;
    }

    public static int getCursorInt(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index != -1 ? cursor.getInt(index) : 0;
    }

    public static long getCursorLong(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index != -1 ? cursor.getLong(index) : 0;
    }
}

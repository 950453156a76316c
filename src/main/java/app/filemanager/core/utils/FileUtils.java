package app.filemanager.core.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * File helpers: the MediaStore Uri of a file, and names that a file system accepts.
 */
public class FileUtils {

    /**
     * The MediaStore content Uri of the file at path, or null when the media store has no row
     * for it.
     */
    public static Uri getContentUri(Context context, String path) {
        Uri files = MediaStore.Files.getContentUri("external");
        Cursor cursor = context.getContentResolver().query(files, new String[]{MediaStore.Files.FileColumns._ID},
                MediaStore.Files.FileColumns.DATA + " = ?", new String[]{path}, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? ContentUris.withAppendedId(files, cursor.getLong(0)) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * The name with each character a file name may not hold (control characters and
     * \ / : * ? " < > |) replaced by "_", and outer spaces dropped.
     */
    public static String sanitizeFileName(String name) {
        return name.replaceAll("[\\\\/:*?\"<>|\\x00-\\x1f]", "_").trim();
    }
}

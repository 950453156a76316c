/*
 * Stores bookmarks and saved connections in two tables of one SQLite database and exposes them
 * through a content provider, one table per first path segment. DatabaseHelper creates the tables
 * and seeds them with default public-folder bookmarks and a built-in FTP server row; an upgrade
 * drops both tables and seeds again. Each CRUD method resolves the table through table(), so an
 * unknown path throws IllegalArgumentException. Reads register the Uri for change notification,
 * and writes notify it so that open cursors refresh.
 */
package com.lorvatra.filemangerpro.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * The app's own data: bookmarked folders and saved connections, each a table of one SQLite
 * database, at content://com.lorvatra.filemangerpro.explorer/bookmarks and .../connections.
 */
public class ExplorerProvider extends ContentProvider {
    public static final String AUTHORITY = "com.lorvatra.filemangerpro.explorer";
    public static final String TABLE_BOOKMARKS = "bookmarks";
    public static final String TABLE_CONNECTIONS = "connections";

    /**
     * Created in onCreate. SQLiteOpenHelper opens the database only on the first
     * getReadableDatabase or getWritableDatabase call.
     */
    public SQLiteOpenHelper helper;

    public static Uri getBookmarksUri() {
        return new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(TABLE_BOOKMARKS).build();
    }

    public static Uri getConnectionsUri() {
        return new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(TABLE_CONNECTIONS).build();
    }

    public static class DatabaseHelper extends SQLiteOpenHelper {
        public DatabaseHelper(Context context) {
            // Version 1. Raising the version runs onUpgrade, which wipes both tables.
            super(context, "explorer.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // _id AUTOINCREMENT gives each row a stable id that ContentUris can append; none of
            // the other columns is constrained.
            db.execSQL("CREATE TABLE bookmarks (_id INTEGER PRIMARY KEY AUTOINCREMENT, path TEXT, title TEXT)");
            db.execSQL("CREATE TABLE connections (_id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT, name TEXT,"
                    + " description TEXT, host TEXT, path TEXT, username TEXT, password TEXT, port INTEGER)");

            // The standard public folders start out bookmarked.
            String[] folders = {Environment.DIRECTORY_DOWNLOADS, Environment.DIRECTORY_DCIM,
                    Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MUSIC,
                    Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_DOCUMENTS};
            // Each bookmark's path is the folder's absolute path under external storage, and its
            // title is the folder constant itself, such as DIRECTORY_DOWNLOADS.
            for (String folder : folders) {
                ContentValues values = new ContentValues();
                values.put("path", new File(Environment.getExternalStorageDirectory(), folder).getAbsolutePath());
                values.put("title", folder);
                db.insert(TABLE_BOOKMARKS, null, values);
            }

            // The "Transfer to PC" FTP server: shares all of external storage on every interface,
            // port 2211, user "admin" with password "admin".
            ContentValues server = new ContentValues();
            // Marked with type "server" and given the external storage root as its path.
            server.put("type", "server");
            server.put("name", "Transfer to PC");
            server.put("description", "Share files with a computer over FTP");
            server.put("host", "0.0.0.0");
            server.put("path", Environment.getExternalStorageDirectory().getAbsolutePath());
            server.put("username", "admin");
            server.put("password", "admin");
            server.put("port", 2211);
            db.insert(TABLE_CONNECTIONS, null, server);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Nothing is migrated: user bookmarks and connections are discarded and only the
            // seeded rows come back.
            db.execSQL("DROP TABLE IF EXISTS bookmarks");
            db.execSQL("DROP TABLE IF EXISTS connections");
            onCreate(db);
        }
    }

    @Override
    public boolean onCreate() {
        // Returning true reports that the provider loaded; no disk work happens here.
        helper = new DatabaseHelper(getContext());
        return true;
    }

    // The table a Uri names; anything else is refused.
    public static String table(Uri uri) {
        String table = uri.getPathSegments().isEmpty() ? null : uri.getPathSegments().get(0);
        if (!TABLE_BOOKMARKS.equals(table) && !TABLE_CONNECTIONS.equals(table)) {
            throw new IllegalArgumentException("Unknown Uri: " + uri);
        }
        return table;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // No GROUP BY or HAVING; projection, selection and sort order are passed to SQLite
        // unchanged.
        Cursor cursor = helper.getReadableDatabase().query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
        // Ties the cursor to the Uri, so a notifyChange from insert, delete or update makes
        // observers reload.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // For example, vnd.android.cursor.dir/connections for the connections Uri.
        return "vnd.android.cursor.dir/" + table(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // SQLiteDatabase.insert gives the new row id, or -1 when no row was added. That value is
        // appended to the Uri, e.g. .../bookmarks/7.
        long id = helper.getWritableDatabase().insert(table(uri), null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().delete(table(uri), selection, selectionArgs);
        // Observers are notified only when at least one row changed; update below follows the same
        // rule.
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }
}

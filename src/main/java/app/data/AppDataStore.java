package app.data;

import android.content.Context;
import android.database.Cursor;

import com.lorvatra.filemangerpro.provider.ExplorerProvider;

import app.filemanager.core.model.DocumentInfo;
import app.filemanager.core.model.DocumentUtils;

/**
 * A saved connection, one row of ExplorerProvider's connections table. type is "server" (this
 * device's FTP server), "client" (a remote FTP server) or "cloud_gdrive", "cloud_dropbox",
 * "cloud_onedrive", "cloud_bobx" for a cloud account.
 */
public class AppDataStore {
    public long id;
    public String type;
    public String name;
    public String description;
    public String host;
    public String path;
    public String username;
    public String password;
    public int port;

    public static AppDataStore fromCursor(Cursor cursor) {
        AppDataStore store = new AppDataStore();
        store.id = DocumentInfo.getCursorLong(cursor, "_id");
        store.type = DocumentInfo.getCursorString(cursor, "type");
        store.name = DocumentInfo.getCursorString(cursor, "name");
        store.description = DocumentInfo.getCursorString(cursor, "description");
        store.host = DocumentInfo.getCursorString(cursor, "host");
        store.path = DocumentInfo.getCursorString(cursor, "path");
        store.username = DocumentInfo.getCursorString(cursor, "username");
        store.password = DocumentInfo.getCursorString(cursor, "password");
        store.port = DocumentInfo.getCursorInt(cursor, "port");
        return store;
    }

    /**
     * The connection a root stands for: a connection's root carries its row id as rootId.
     */
    public static AppDataStore fromRoot(Context context, DocumentUtils root) {
        return find(context, "_id = ?", root.rootId);
    }

    /**
     * The server connection ("Transfer to PC"), which the database is created with.
     */
    public static AppDataStore getDefault(Context context) {
        return find(context, "type = ?", "server");
    }

    // The first connection matching the selection, or null.
    public static AppDataStore find(Context context, String selection, String arg) {
        Cursor cursor = context.getContentResolver().query(ExplorerProvider.getConnectionsUri(), null,
                selection, new String[]{arg}, "_id");
        try {
            return cursor.moveToFirst() ? fromCursor(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Where the connection is reached, e.g. "ftp://192.168.1.5:21".
     */
    public String getSummary() {
        return "ftp://" + host + ":" + port;
    }
}

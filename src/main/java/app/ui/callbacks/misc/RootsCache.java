/*
 * Builds the app's roots into an authority-keyed map and rebuilds it whenever the roots Uri of the
 * storage, media or connections authority is notified. update fills a new RootsByAuthority and
 * assigns the field only when it is done, so rootsByAuthority never points at a partly built set.
 * Screens read rootsByAuthority.map directly, and use getDefaultRoot for the storage root.
 */
package app.ui.callbacks.misc;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.DocumentsContract;

import com.lorvatra.filemangerpro.R;
import com.lorvatra.filemangerpro.provider.ExplorerProvider;
import com.lorvatra.filemangerpro.provider.MediaDocumentsProvider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.data.AppDataStore;
import app.filemanager.core.model.DocumentUtils;

/**
 * Every root the app offers, by authority: primary storage and the bookmarked folders, the media
 * collections, and the "Transfer to PC" server. Loaded again whenever an authority's roots are
 * notified as changed (DocumentsUtils.notifyRootChanged).
 */
public class RootsCache {

    public static class RootsByAuthority {
        /**
         * Insertion-ordered, so authorities iterate in the order update first adds them: storage
         * with its bookmarks, then media, then the connections authority.
         */
        public final Map<String, List<DocumentUtils>> map = new LinkedHashMap<>();

        public void add(DocumentUtils root) {
            // The first root of an authority creates its list, and later roots append to it in
            // order.
            if (!map.containsKey(root.authority)) {
                map.put(root.authority, new ArrayList<DocumentUtils>());
            }
            map.get(root.authority).add(root);
        }
    }

    public final Context context;
    public RootsByAuthority rootsByAuthority;

    public RootsCache(Context context) {
        this.context = context;
        // The main-looper Handler makes onChange run on the main thread, so every rebuild,
        // including its provider queries, runs there.
        ContentObserver observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange) {
                update();
            }
        };
        // One observer serves all three authorities, so a change to any of them rebuilds every
        // root. false means only the roots Uri itself, not Uris below it, triggers a rebuild.
        for (String authority : new String[]{DocumentUtils.STORAGE_AUTHORITY, MediaDocumentsProvider.AUTHORITY, ExplorerProvider.AUTHORITY}) {
            context.getContentResolver().registerContentObserver(DocumentsContract.buildRootsUri(authority), false, observer);
        }
        // Loading once here means rootsByAuthority is set as soon as construction ends.
        update();
    }

    public void update() {
        RootsByAuthority roots = new RootsByAuthority();
        roots.add(new DocumentUtils(DocumentUtils.STORAGE_AUTHORITY, DocumentUtils.PRIMARY_ROOT_ID,
                "Internal Storage", Environment.getExternalStorageDirectory().getAbsolutePath()));

        // One root per bookmarked folder, named by its row id.
        Cursor cursor = context.getContentResolver().query(ExplorerProvider.getBookmarksUri(), null, null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                // A bookmark with row id 7 gets the rootId "bookmark:7". Its storage authority
                // keeps it out of ShortcutsPanel.
                roots.add(new DocumentUtils(DocumentUtils.STORAGE_AUTHORITY,
                        "bookmark:" + cursor.getLong(cursor.getColumnIndexOrThrow("_id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("title")),
                        cursor.getString(cursor.getColumnIndexOrThrow("path"))));
            }
        } finally {
            cursor.close();
        }

        // Media roots have no path, so RootsLoader skips them when it collects recent files.
        roots.add(new DocumentUtils(MediaDocumentsProvider.AUTHORITY, MediaDocumentsProvider.TYPE_IMAGES_ROOT, "Images", null));
        roots.add(new DocumentUtils(MediaDocumentsProvider.AUTHORITY, MediaDocumentsProvider.TYPE_VIDEOS_ROOT, "Video", null));
        roots.add(new DocumentUtils(MediaDocumentsProvider.AUTHORITY, MediaDocumentsProvider.TYPE_AUDIO_ROOT, "Audio", null));

        // The server connection as a root: its row id is the rootId, its icon the connection's.
        AppDataStore server = AppDataStore.getDefault(context);
        // The row id becomes the rootId, which is the value AppDataStore.fromRoot looks up by
        // "_id".
        DocumentUtils serverRoot = new DocumentUtils(ExplorerProvider.AUTHORITY, String.valueOf(server.id), server.name, server.path);
        serverRoot.icon = R.drawable.ic_connection_server;
        roots.add(serverRoot);
        rootsByAuthority = roots;
    }

    /**
     * The primary storage root, which is always loaded first.
     */
    public DocumentUtils getDefaultRoot() {
        // Index 0 holds primary storage because update adds it before any bookmark.
        return rootsByAuthority.map.get(DocumentUtils.STORAGE_AUTHORITY).get(0);
    }
}

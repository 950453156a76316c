package app.ui.callbacks.loader;

import android.content.AsyncTaskLoader;
import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.filemanager.core.model.DocumentUtils;
import app.ui.callbacks.DocumentsHostActivity;
import app.ui.callbacks.misc.RootsCache;
import app.ui.callbacks.model.RootsCursorResult;

/**
 * The most recently modified files under the roots that the filter takes, newest first; loaded
 * again each time its screen starts.
 */
public class RootsLoader extends AsyncTaskLoader<RootsCursorResult> {
    public static final int MAX_RECENTS = 20;

    public final RootsCache rootsCache;
    public final DocumentsHostActivity.RootFilter filter;

    public RootsLoader(Context context, RootsCache rootsCache, DocumentsHostActivity.RootFilter filter) {
        super(context);
        this.rootsCache = rootsCache;
        this.filter = filter;
    }

    @Override
    protected void onStartLoading() {
        forceLoad();
    }

    @Override
    public RootsCursorResult loadInBackground() {
        // A set: a bookmark's files lie in the storage too.
        Set<File> files = new HashSet<>();
        for (List<DocumentUtils> roots : rootsCache.rootsByAuthority.map.values()) {
            for (DocumentUtils root : roots) {
                if (root.path != null && filter.accepts(root)) {
                    collectFiles(new File(root.path), files);
                }
            }
        }
        List<File> recents = new ArrayList<>(files);
        recents.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return new RootsCursorResult(recents.subList(0, Math.min(MAX_RECENTS, recents.size())));
    }

    // The files, not the folders, in dir and every folder below it.
    public static void collectFiles(File dir, Collection<File> files) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collectFiles(child, files);
            } else {
                files.add(child);
            }
        }
    }
}

/*
 * Builds Home's tile list each time the view is created, taking every root in the roots cache
 * whose authority is not the storage one. Primary storage and its bookmarks share that authority,
 * so only the media collections and the server root become tiles. openShortcut opens a given root
 * in the hosting activity.
 */
package app.filemanager.core.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvatra.filemangerpro.DocumentsActivity;
import com.lorvatra.filemangerpro.DocumentsApplication;

import java.util.ArrayList;
import java.util.List;

import app.browser.ui.ShortcutController;
import app.filemanager.core.model.DocumentUtils;
import app.ui.adapters.ShortcutsAdapter;

/**
 * Home's shortcut tiles: the roots besides the storage and its bookmarks (the media collections,
 * Transfer to PC). A tap opens the root.
 */
public class ShortcutsPanel extends Fragment {
    public ShortcutsAdapter shortcutsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArrayList<DocumentUtils> shortcuts = new ArrayList<>();
        // The list is a snapshot in the cache map's order. A later cache update replaces the map,
        // and the tiles do not see it until the view is created again.
        for (List<DocumentUtils> roots : DocumentsApplication.getRootsCache(getActivity()).rootsByAuthority.map.values()) {
            for (DocumentUtils root : roots) {
                if (!DocumentUtils.STORAGE_AUTHORITY.equals(root.authority)) {
                    shortcuts.add(root);
                }
            }
        }
        shortcutsAdapter = new ShortcutsAdapter(getActivity(), shortcuts);
        shortcutsAdapter.listener = new ShortcutController(this);
        RecyclerView tiles = new RecyclerView(getActivity());
        tiles.setAdapter(shortcutsAdapter);
        return tiles;
    }

    /**
     * The cast requires the panel to be hosted by a DocumentsActivity.
     */
    public static void openShortcut(ShortcutsPanel panel, DocumentUtils root) {
        ((DocumentsActivity) panel.getActivity()).openRoot(root, true);
    }
}

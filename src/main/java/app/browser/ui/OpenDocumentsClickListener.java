/*
 * Click handler for the home roots list that opens a storage location in the host
 * DocumentsActivity. It takes the first storage root the activity's roots cache lists under the
 * external storage provider, or the cache's default root if there is none.
 */
package app.browser.ui;

import android.view.View;

import com.lorvatra.filemangerpro.DocumentsActivity;

import java.util.Collections;
import java.util.List;

import app.ui.callbacks.misc.RootsCache;
import app.filemanager.core.model.DocumentUtils;

public class OpenDocumentsClickListener implements View.OnClickListener {

    public final HomeFragment.RootsFragment owner;

    public OpenDocumentsClickListener(HomeFragment.RootsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The host fragment's activity must be a DocumentsActivity, or this cast throws.
        final DocumentsActivity activity = (DocumentsActivity) owner.host.getActivity();
        final RootsCache rootsCache = activity.rootsCache;

        // Open the first matching root of the external storage provider, else the default root
        List<DocumentUtils> roots = rootsCache.rootsByAuthority.map.get("com.lorvatra.filemangerpro.externalstorage.documents");
        // A missing authority entry counts as an empty list, which leads to the default root.
        if (roots == null) {
            roots = Collections.emptyList();
        }
        DocumentUtils root = null;
        for (DocumentUtils candidate : roots) {
            if (candidate.isStorage()) {
                root = candidate;
                break;
            }
        }
        if (root == null) {
            root = rootsCache.getDefaultRoot();
        }

        activity.openRoot(root, true);
    }
}

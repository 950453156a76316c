/*
 * Lists the bookmarked folders in a dialog, filled from the roots cache. A tap opens the folder as
 * a root in the activity and closes the dialog. A long press opens a second dialog asking whether
 * to remove the bookmark. When that dialog closes, the roots cache is refreshed and the list is
 * rebuilt, whichever button was pressed.
 */
package app.browser.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvatra.filemangerpro.DocumentsActivity;
import com.lorvatra.filemangerpro.DocumentsApplication;

import app.filemanager.core.model.DocumentUtils;
import app.ui.callbacks.AlertDialogFragment;
import app.ui.callbacks.misc.RootsCache;

/**
 * The bookmarked folders, each a root of the storage: a tap opens one, a long press asks to
 * remove it.
 */
public class BookmarkDialog extends AlertDialogFragment {

    /**
     * Wraps one bookmarked root for the adapter.
     */
    public static class BookmarkItem {
        public final DocumentUtils document;

        public BookmarkItem(DocumentUtils document) {
            this.document = document;
        }
    }

    /**
     * Created in onCreateDialog before the first load, because load clears and refills it.
     */
    public ArrayAdapter<BookmarkItem> adapter;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the platform's two-line row layout: the first line shows the title and the second
        // shows the path.
        adapter = new ArrayAdapter<BookmarkItem>(getActivity(), android.R.layout.simple_list_item_2, android.R.id.text1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The base adapter puts the item's toString into text1; the next line replaces it
                // with the title.
                View row = super.getView(position, convertView, parent);
                ((TextView) row.findViewById(android.R.id.text1)).setText(getItem(position).document.title);
                ((TextView) row.findViewById(android.R.id.text2)).setText(getItem(position).document.path);
                return row;
            }
        };
        // The first fill reads the cache as it stands, without updating it.
        load(false);
        ListView list = new ListView(getActivity());
        list.setId(android.R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((DocumentsActivity) getActivity()).openRoot(adapter.getItem(position).document, true);
                dismiss();
            }
        });
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                BookmarkItem item = adapter.getItem(position);
                // Remove hands the item to RemoveBookmarkListener, and Cancel only dismisses.
                AlertDialog confirm = new AlertDialog.Builder(getActivity())
                        .setMessage("Remove bookmark \"" + item.document.title + "\"?")
                        .setPositiveButton("Remove", new RemoveBookmarkListener(BookmarkDialog.this, item))
                        .setNegativeButton(android.R.string.cancel, new DismissNoopListener(BookmarkDialog.this))
                        .create();
                // The list shows the bookmarks as they are once the question is answered.
                confirm.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Updating the cache first means a removed bookmark is already gone from
                        // the rebuilt list.
                        load(true);
                    }
                });
                confirm.show();
                // Returning true consumes the long press, so the row's tap handler does not also
                // open the folder.
                return true;
            }
        });
        // The outer dialog has only a Cancel button; choosing a row is what opens a folder.
        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog(getActivity());
        dialog.setTitle("Bookmarks");
        dialog.setView(list);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getText(android.R.string.cancel), new DismissNoopListener(this));
        return dialog;
    }

    // The bookmark roots of the roots cache: every storage root but the storage itself.
    public void load(boolean reload) {
        // The cache is shared by the whole application.
        RootsCache rootsCache = DocumentsApplication.getRootsCache(getActivity());
        if (reload) {
            // On a reload the cache is refreshed before it is read, so the list shows the current
            // bookmarks.
            rootsCache.update();
        }
        adapter.clear();
        // The storage authority's roots hold both the storage itself and its bookmarks; the check
        // below keeps only the bookmarks.
        for (DocumentUtils root : rootsCache.rootsByAuthority.map.get(DocumentUtils.STORAGE_AUTHORITY)) {
            if (!root.isStorage()) {
                adapter.add(new BookmarkItem(root));
            }
        }
    }
}

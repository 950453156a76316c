/*
 * Shows the storage's recent files through a loader whose callbacks build the adapter. The mode
 * button switches between rows and a thumbnail grid and restarts the loader, so the list is built
 * again in the new mode. The mode is held in a static field.
 */
package app.browser.ui;

import android.app.Fragment;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvatra.filemangerpro.R;

import app.filemanager.core.model.DocumentUtils;
import app.ui.adapters.RecentFileAdapter;
import app.ui.adapters.RecentThumbAdapter;
import app.ui.callbacks.DocumentsHostActivity;

/**
 * The recent files of the storage, as rows or as thumbnails. The whole section hides while there
 * is nothing to show.
 */
public class RecentsFragment extends Fragment {
    /**
     * List is the default mode; grid is the other choice.
     */
    public static final int MODE_LIST = 0;
    public static final int MODE_GRID = 1;
    // The user's choice holds for every recents list of the app.
    public static int layoutMode = MODE_LIST;

    public RecyclerView recentsView;
    public View emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recents, container, false);
        recentsView = view.findViewById(R.id.recents_list);
        // The "empty view" is the fragment's whole layout, so showing or hiding it affects the
        // entire section.
        emptyView = view;
        view.findViewById(R.id.recents_mode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the mode: list becomes grid and grid becomes list.
                layoutMode = layoutMode == MODE_LIST ? MODE_GRID : MODE_LIST;
                // Restarting drops the current load and starts again with fresh callbacks.
                getLoaderManager().restartLoader(0, null, newCallbacks());
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load starts once the activity exists.
        getLoaderManager().initLoader(0, null, newCallbacks());
    }

    public DocumentsLoaderCallbacks newCallbacks() {
        // Only documents from the storage authority are listed.
        return new DocumentsLoaderCallbacks(this, new DocumentsHostActivity.RootFilter(DocumentUtils.STORAGE_AUTHORITY));
    }

    // Rows or thumbnails, as the mode asks; a tap opens through this fragment.
    public RecyclerView.Adapter newAdapter(Cursor cursor, int layoutMode) {
        // A new adapter means the load produced something to show, so the section becomes visible.
        emptyView.setVisibility(View.VISIBLE);
        if (layoutMode == MODE_GRID) {
            RecentThumbAdapter thumbs = new RecentThumbAdapter(getActivity(), cursor);
            // Grid taps go through FragmentClickListener, and row taps through
            // FragmentOpenListener.
            thumbs.listener = new FragmentClickListener(this);
            return thumbs;
        }
        RecentFileAdapter rows = new RecentFileAdapter(getActivity(), cursor);
        rows.listener = new FragmentOpenListener(this);
        return rows;
    }
}

/*
 * Lists the saved connections from the explorer provider's cursor, in _id order. A tap on a row's
 * button finds the explorer roots whose id equals the connection's id and opens each of them in
 * the activity. The cursor stays open while the view exists and is closed when the view is
 * destroyed.
 */
package app.browser.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lorvatra.filemangerpro.DocumentsActivity;
import com.lorvatra.filemangerpro.R;
import com.lorvatra.filemangerpro.provider.ExplorerProvider;

import app.data.AppDataStore;
import app.filemanager.core.model.DocumentUtils;
import app.ui.adapters.ConnectionListAdapter;

/**
 * The saved connections: this device's FTP server, FTP clients and cloud accounts. A row's menu
 * button opens the row where it has a root (the server opens the FTP screen).
 */
public class ConnectionsFragment extends Fragment implements View.OnClickListener {
    public ListView listView;
    public ConnectionListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout is the list itself.
        listView = (ListView) inflater.inflate(R.layout.fragment_connections, container, false);
        adapter = new ConnectionListAdapter(this);
        adapter.cursor = getActivity().getContentResolver().query(ExplorerProvider.getConnectionsUri(), null, null, null, "_id");
        // The adapter is given the row count once, when the view is created.
        adapter.count = adapter.cursor.getCount();
        listView.setAdapter(adapter);
        return listView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter.cursor.close();
    }

    @Override
    public void onClick(View view) {
        // Finds the list position of the row that holds the tapped view, then reads that row of
        // the cursor as a connection.
        AppDataStore connection = AppDataStore.fromCursor(adapter.getItem(listView.getPositionForView(view)));
        DocumentsActivity activity = (DocumentsActivity) getActivity();
        for (DocumentUtils root : activity.rootsCache.rootsByAuthority.map.get(ExplorerProvider.AUTHORITY)) {
            // An explorer root's id is the connection's _id written as text, so connection 3
            // matches root "3".
            if (root.rootId.equals(String.valueOf(connection.id))) {
                activity.openRoot(root, true);
            }
        }
    }
}

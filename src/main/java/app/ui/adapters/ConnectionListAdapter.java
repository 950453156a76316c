/*
 * Binds a list of saved connections, read from a cursor, into list rows. The owner sets cursor and
 * count directly, and the adapter takes count as the number of rows. getView asks getItem to move
 * the shared cursor to a row, turns that row into an AppDataStore, and fills the title, summary,
 * icon and icon background from its type. Types starting with cloud get per-service titles, colors
 * and icons; other types are drawn as client or server connections. Every row's popup button
 * shares the one listener passed to the constructor.
 */
package app.ui.adapters;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorvatra.filemangerpro.DocumentsApplication;
import com.lorvatra.filemangerpro.R;
import app.ui.cloud.CloudTypes;
import app.data.AppDataStore;
import app.filemanager.core.model.DocumentInfo;

/**
 * Adapter for the connection list.
 */
public class ConnectionListAdapter extends BaseAdapter {

    /**
     * Every row's popup button shares this listener; this adapter gives it the clicked view but no
     * position.
     */
    public View.OnClickListener popupClickListener;
    /**
     * The owner sets this together with count; getItem moves this one cursor to a row rather than
     * copying the row.
     */
    public Cursor cursor;
    /**
     * The row count reported to the list is not read from the cursor, so it must be kept in step
     * with it.
     */
    public int count;

    public ConnectionListAdapter(View.OnClickListener popupClickListener) {
        this.popupClickListener = popupClickListener;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public Cursor getItem(int position) {
        // Every position returns the same cursor object, so a caller must read the row before
        // asking for another one; positions at or past count give null.
        if (position >= count) {
            return null;
        }
        cursor.moveToPosition(position);
        return cursor;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change when rows are inserted or removed.
        return position;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Context context = parent.getContext();
        View v = convertView;
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.item_connection_list, parent, false);
        }
        Cursor cursor = getItem(position);
        DocumentInfo.getCursorString(cursor, "type");

        ImageView mime = v.findViewById(R.id.icon_mime);
        View background = v.findViewById(R.id.icon_mime_background);

        TextView title = v.findViewById(android.R.id.title);
        ImageView icon = v.findViewById(android.R.id.icon1);
        TextView summary = v.findViewById(android.R.id.summary);

        View popup = v.findViewById(R.id.button_popup);
        // INVISIBLE rather than GONE keeps the button's space, so a row has the same layout
        // whether menus are hidden or not.
        popup.setVisibility(DocumentsApplication.hideItemMenus ? View.INVISIBLE : View.VISIBLE);
        popup.setOnClickListener(popupClickListener);

        AppDataStore item = AppDataStore.fromCursor(cursor);

        // item.type must be non-null here. For example, cloud_dropbox takes this branch and gets
        // the dropbox color and icon below, while an unlisted cloud_ type falls back to the
        // generic cloud color and icon.
        if (item.type.startsWith("cloud")) {

            Drawable drawable;
            title.setText(CloudTypes.getTitle(item.type));
            summary.setText(item.description);
            background.setVisibility(View.VISIBLE);
            String type = item.type;
            background.setBackgroundColor(ContextCompat.getColor(context,
                    "cloud_gdrive".equals(type) ? R.color.item_connection_gdrive
                    : "cloud_dropbox".equals(type) ? R.color.item_connection_dropbox
                    : "cloud_onedrive".equals(type) ? R.color.item_connection_onedrive
                    : "cloud_bobx".equals(type) ? R.color.item_connection_box : R.color.item_connection_cloud));
            drawable = ContextCompat.getDrawable(context,
                    "cloud_gdrive".equals(type) ? R.drawable.ic_root_gdrive
                    : "cloud_dropbox".equals(type) ? R.drawable.ic_root_dropbox
                    : "cloud_onedrive".equals(type) ? R.drawable.ic_root_onedrive
                    : "cloud_bobx".equals(type) ? R.drawable.ic_root_box : R.drawable.ic_root_cloud);
            mime.setImageDrawable(drawable);

        } else {
            title.setText(item.name);
            summary.setText(item.getSummary());
            background.setVisibility(View.VISIBLE);
            String type = item.type;
            // Anything that is not a client connection is shown as a server
            background.setBackgroundColor("server".equals(type) || !"client".equals(type)
                    ? ContextCompat.getColor(context, R.color.item_connection_server)
                    : ContextCompat.getColor(context, R.color.item_connection_client));
            mime.setImageDrawable("server".equals(type) || !"client".equals(type)
                    ? ContextCompat.getDrawable(context, R.drawable.ic_connection_server)
                    : ContextCompat.getDrawable(context, R.drawable.ic_connection_network));
        }

        return v;
    }
}

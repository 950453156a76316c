/*
 * Base RecyclerView adapter that walks a cursor of document rows. The constructor records whether
 * a cursor was given and caches its _id column index. getItemCount reports zero when there is no
 * cursor. onBindViewHolder moves the cursor to the position and fills a
 * RecentFileAdapter.FileHolder from that row: title, formatted size, an image loaded from the path
 * column, and a delete listener.
 */
package app.ui.adapters;

import android.content.Context;
import android.database.Cursor;
import android.text.format.Formatter;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import app.filemanager.core.model.DocumentInfo;

public abstract class CursorRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * False when the constructor got a null cursor; binding then throws instead of reading.
     */
    public boolean cursorValid;
    public Cursor cursor;
    /**
     * Index of the _id column, or -1 when there is no cursor or the column is missing.
     */
    public int idColumnIndex;

    public CursorRecyclerAdapter(Context context, Cursor c) {
        boolean valid;
        if (c != null) {
            valid = true;
        } else {
            valid = false;
        }

        this.cursor = c;
        this.cursorValid = valid;
        int columnIndex;
        if (valid) {
            columnIndex = this.cursor.getColumnIndex("_id");
        } else {
            columnIndex = -1;
        }

        this.idColumnIndex = columnIndex;
    }

    @Override
    public void onBindViewHolder(VH viewHolder, int position) {
        // Binding throws IllegalStateException both when there is no cursor and when the position
        // is past the cursor's last row.
        if (!cursorValid) {
            throw new IllegalStateException("this should only be called when the cursor is valid");
        } else if (!cursor.moveToPosition(position)) {
            throw new IllegalStateException("couldn't move cursor to position " + position);
        } else {

            Cursor cursor = (Cursor) this.cursor;
            // View holders passed here must be RecentFileAdapter.FileHolder, or this cast throws
            // ClassCastException.
            RecentFileAdapter.FileHolder holder = (RecentFileAdapter.FileHolder) viewHolder;

            String authority = DocumentInfo.getCursorString(cursor, "android:authority");
            DocumentInfo docInfo = new DocumentInfo();
            docInfo.updateFromCursor(cursor, authority);
            holder.item = docInfo;

            String id = DocumentInfo.getCursorString(cursor, "android:authority");
            String documentId = DocumentInfo.getCursorString(cursor, "document_id");
            String mimeType = DocumentInfo.getCursorString(cursor, "mime_type");
            String displayName = DocumentInfo.getCursorString(cursor, "path");
            int icon = DocumentInfo.getCursorInt(cursor, "icon");
            int flags = DocumentInfo.getCursorInt(cursor, "flags");
            holder.title.setText(new StringBuilder().append("").append(DocumentInfo.getCursorString(cursor, "_display_name")).toString());

            long size = DocumentInfo.getCursorLong(cursor, "_size");
            // The _size column holds bytes, and Formatter turns them into a short human-readable
            // size string.
            holder.size.setText(Formatter.formatFileSize(holder.getAdapter().context, size));
            // The path column serves both as the image source and as the target handed to the
            // delete listener.
            Glide.with(holder.getAdapter().context).asBitmap().load(displayName).into(holder.mimeIcon);
            holder.deleteButton.setOnClickListener(new ItemMenuClickListener(holder, displayName));
        }
    }

    @Override
    public int getItemCount() {
        int count;
        if (cursorValid && cursor != null) {
            count = cursor.getCount();
        } else {
            count = 0;
        }

        return count;
    }
}

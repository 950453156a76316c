package app.ui.adapters;

import android.content.Context;
import android.database.Cursor;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.filemanager.core.model.DocumentInfo;

/**
 * Base of the thumbnail grid: binds each row to a RecentThumbAdapter.ThumbHolder, which keeps
 * the row's document for a tap and shows its picture.
 */
public abstract class BaseFileAdapter extends CursorRecyclerAdapter {

    public BaseFileAdapter(Context context, Cursor cursor) {
        super(context, cursor);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        cursor.moveToPosition(position);
        RecentThumbAdapter.ThumbHolder holder = (RecentThumbAdapter.ThumbHolder) viewHolder;
        holder.item = new DocumentInfo();
        holder.item.updateFromCursor(cursor, DocumentInfo.getCursorString(cursor, "android:authority"));
        Glide.with(holder.itemView.getContext()).asBitmap().load(holder.item.path).into(holder.mimeIcon);
    }
}

/*
 * Binds a cursor of recent documents to thumbnail-only rows built on BaseFileAdapter; tapping a
 * row opens its document through the host activity. The constructor keeps the context and sets the
 * app-wide thumbnail size from the grid width dimension. ThumbHolder caches each row's icon views
 * and keeps the item it shows. That item must be set before a tap, because the click handler
 * passes it to openDocument and then reads its mime type.
 */
package app.ui.adapters;

import android.app.Fragment;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvatra.filemangerpro.DocumentsApplication;
import com.lorvatra.filemangerpro.R;
import com.lorvatra.filemangerpro.setting.SettingsActivity;

import app.ui.callbacks.DocumentsHostActivity;
import app.filemanager.core.model.DocumentInfo;
import app.browser.ui.FragmentClickListener;
import app.filemanager.core.utils.Constants;
import app.filemanager.core.utils.MimeUtils;

public class RecentThumbAdapter extends BaseFileAdapter {
    public Context context;

    /**
     * Must hold a FragmentClickListener before any row is tapped, because the click handler casts
     * it and reads its fragment.
     */
    public ThumbClickListener listener;

    public interface ThumbClickListener {}

    public RecentThumbAdapter(Context context, Cursor cursor) {
        super(context, cursor);

        SettingsActivity.getStoredPrimaryColor();
        this.context = context;

        // The thumbnail is square, with the grid width used for both sides.
        int size = context.getResources().getDimensionPixelSize(R.dimen.grid_width);
        DocumentsApplication.setThumbnailSize(context, new Point(size, size));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int position) {
        // The position argument is the view type and is not used; every row inflates the same
        // layout.
        return new ThumbHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recent, viewGroup, false));
    }

    public class ThumbHolder extends RecyclerView.ViewHolder {
        public DocumentInfo item;
        public final ImageView mimeIcon;
        public final View mimeBackground;

        public ThumbHolder(final View v) {
            super(v);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ThumbClickListener clickListener = listener;
                    getAdapterPosition();
                    // A listener of any other ThumbClickListener type throws ClassCastException
                    // here; the fragment must be attached, so that getActivity returns the host.
                    Fragment fragment = ((FragmentClickListener) clickListener).fragment;
                    DocumentInfo doc = item;
                    ((DocumentsHostActivity) fragment.getActivity()).openDocument(doc);
                    Bundle bundle = new Bundle();
                    int trackingMode = Constants.trackingMode;
                    bundle.putString("file_type", MimeUtils.getTypeName(doc.mimeType));
                }
            });

            mimeIcon = v.findViewById(R.id.icon_mime);
            ImageView thumbIcon = v.findViewById(R.id.icon_thumb);
            mimeBackground = v.findViewById(R.id.icon_mime_background);
        }
    }
}

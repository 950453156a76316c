/*
 * Binds a cursor of recent documents to list rows; tapping a row opens its document through the
 * host activity. The constructor keeps the context and sets the app-wide thumbnail size from the
 * grid width dimension. FileHolder caches each row's views and exposes the adapter, so
 * ItemMenuClickListener can reach its context and observers. A row's item must be set before the
 * row is tapped, because the click handler hands it to openDocument and then reads its mime type.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvatra.filemangerpro.DocumentsApplication;
import com.lorvatra.filemangerpro.R;
import com.lorvatra.filemangerpro.setting.SettingsActivity;

import app.ui.callbacks.DocumentsHostActivity;
import app.filemanager.core.model.DocumentInfo;
import app.browser.ui.FragmentOpenListener;
import app.filemanager.core.utils.Constants;
import app.filemanager.core.utils.MimeUtils;

public class RecentFileAdapter extends CursorRecyclerAdapter {

    public Context context;

    /**
     * Must hold a FragmentOpenListener before any row is tapped, because the click handler casts
     * it and reads its fragment.
     */
    public FileClickListener listener;

    public interface FileClickListener {}

    public RecentFileAdapter(Context context, Cursor cursor) {
        super(context, cursor);

        SettingsActivity.getStoredPrimaryColor();
        this.context = context;

        // The thumbnail is square, with the grid width used for both sides.
        int size = context.getResources().getDimensionPixelSize(R.dimen.grid_width);
        DocumentsApplication.setThumbnailSize(context, new Point(size, size));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int position) {
        // The position argument here is RecyclerView's view type and is not used; every row
        // inflates the same layout.
        return new FileHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recent11, viewGroup, false));
    }

    public class FileHolder extends RecyclerView.ViewHolder {
        public DocumentInfo item;
        public final ImageView mimeIcon;
        public final TextView title;
        public final TextView size;
        public final View mimeBackground;
        public final ImageView deleteButton;

        public FileHolder(final View v) {
            super(v);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FileClickListener clickListener = listener;
                    getAdapterPosition();
                    // A listener of any other FileClickListener type throws ClassCastException
                    // here; the fragment must be attached, so that getActivity returns the host.
                    Fragment fragment = ((FragmentOpenListener) clickListener).fragment;
                    DocumentInfo doc = item;
                    ((DocumentsHostActivity) fragment.getActivity()).openDocument(doc);
                    Bundle bundle = new Bundle();
                    int trackingMode = Constants.trackingMode;
                    bundle.putString("file_type", MimeUtils.getTypeName(doc.mimeType));
                }
            });

            mimeIcon = v.findViewById(R.id.icon_mime);
            ImageView thumbIcon = v.findViewById(R.id.icon_thumb);
            title = v.findViewById(com.bumptech.glide.R.id.title);
            size = v.findViewById(R.id.size);
            mimeBackground = v.findViewById(R.id.icon_mime_background);
            deleteButton = v.findViewById(R.id.IV_A_vid_delete);
        }

        /**
         * Lets code outside this class reach the enclosing adapter, for its context and
         * mObservable.
         */
        final RecentFileAdapter getAdapter() {
            return RecentFileAdapter.this;
        }
    }
}

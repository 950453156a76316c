/*
 * Shows a list of promoted apps, each row with an icon, a banner image and a scrolling name. Rows
 * are bound straight from the items list, and both images load through Glide. Every clickable part
 * of a row gets its own listener, which holds the adapter and the row position. All of these
 * listeners forward to the callback, which they cast to MoreAppActivity.ItemClickHandler.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorvatra.filemangerpro.Data.MoreAppList;
import com.lorvatra.filemangerpro.R;

import java.util.List;

public class MoreAppAdapter extends RecyclerView.Adapter
{
    public Context context;
    public List<MoreAppList.DATum> items;
    /**
     * The click listeners cast this to MoreAppActivity.ItemClickHandler, so it must be of that
     * type.
     */
    public MoreAppAdapter.ItemClickCallback callback;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MoreAppViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_more_apps, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MoreAppViewHolder viewHolder = (MoreAppViewHolder)holder;
        Glide.with(this.context).asBitmap().load(this.items.get(position).getIcon()).into(viewHolder.iconView);
        Glide.with(this.context).asBitmap().load(this.items.get(position).getIconNative()).into(viewHolder.bannerView);
        viewHolder.titleView.setText(this.items.get(position).getName());
        // Selecting the title lets it scroll when its layout uses marquee ellipsizing.
        viewHolder.titleView.setSelected(true);
        viewHolder.titleView.setOnClickListener(new MoreAppTitleClickListener(this, position));
        viewHolder.iconView.setOnClickListener(new MoreAppIconClickListener(this, position));
        viewHolder.installButton.setOnClickListener(new MoreAppInstallClickListener(this, position));
        viewHolder.cardView.setOnClickListener(new MoreAppCardClickListener(this, position));
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a row view is only reused for the same position.
        return position;
    }

    public MoreAppAdapter(Context context, List<MoreAppList.DATum> items, MoreAppAdapter.ItemClickCallback itemClickCallback) {
        this.context = context;
        this.callback = itemClickCallback;
        this.items = items;
    }

    /**
     * This interface declares no methods; the listeners reach the handler through a cast.
     */
    public interface ItemClickCallback {
    }

    public class MoreAppViewHolder extends RecyclerView.ViewHolder {
        public ImageView bannerView;
        public CardView cardView;
        public ImageView iconView;
        public TextView installButton;
        public TextView titleView;

        public MoreAppViewHolder(View itemView) {
            super(itemView);
            // The icon is looked up by an id from Glide's R class, not from this app's.
            iconView = itemView.findViewById(com.bumptech.glide.R.id.icon);
            bannerView = itemView.findViewById(R.id.iv_banner_bg);
            titleView = itemView.findViewById(R.id.namee);
            installButton = itemView.findViewById(R.id.install);
            cardView = itemView.findViewById(R.id.lay);
        }
    }
}

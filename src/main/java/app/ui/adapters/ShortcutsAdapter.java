/*
 * Shows a list of shortcut entries, each with an icon, a title and a subtitle, and opens the
 * tapped entry through its ShortcutsPanel. Binding uses a resource drawable when the entry has a
 * nonzero icon id, and otherwise loads the icon of the root named by its authority and root id.
 * Subtitles, and for two entries the title too, are replaced by comparing the entry's title with
 * fixed names. The listener must be a ShortcutController before any tap, because the click handler
 * casts it and reads its panel.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvatra.filemangerpro.R;
import com.lorvatra.filemangerpro.setting.SettingsActivity;

import app.filemanager.core.model.DocumentUtils;
import app.browser.ui.ShortcutController;
import app.filemanager.core.ui.ShortcutsPanel;
import app.filemanager.core.utils.MimeUtils;

import java.util.ArrayList;

public class ShortcutsAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Used as given: the item count and binding read this list's current size and contents each
     * time.
     */
    public ArrayList<DocumentUtils> items;

    public ShortcutClickListener listener;
    public interface ShortcutClickListener {}

    public ShortcutsAdapter(Context context, ArrayList<DocumentUtils> items) {
        SettingsActivity.getStoredPrimaryColor();
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int position) {
        return new ShortcutHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_shortcuts, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder_, int position) {
        ShortcutHolder holder = (ShortcutHolder) holder_;
        // getAdapter returns this same adapter, so this reads this.items at the bound position.
        DocumentUtils shortcut = holder.getAdapter().items.get(position);
        holder.item = shortcut;

        final String name = shortcut.title;

        ImageView imageView = holder.icon;
        Context context = holder.getAdapter().context;
        int iconRes = shortcut.icon;
        Drawable icon;

        // An icon id of 0 means the entry has no drawable resource, so its icon comes from the
        // root identified by authority and rootId.
        if (iconRes != 0) {
            ContextCompat.getColor(context, android.R.color.white);
            icon = MimeUtils.loadDrawable(context, iconRes);
            // mutate gives this drawable its own state, so later changes to it do not alter other
            // drawables loaded from the same resource.
            icon.mutate();
        } else {
            icon = MimeUtils.loadRootIcon(context, shortcut.authority, shortcut.rootId);
        }

        imageView.setImageDrawable(icon);
        // The entry title is shown first and some branches below replace it. Matching is exact and
        // case-sensitive: for example, "User Apps" shows the title "Apps" with the subtitle "User
        // Apps".
        holder.title.setText(holder.item.title);
        if (name.equals("WhatsApp")) {
            holder.subtitle.setText("whatsApp media");
        } else if (name.equals("Audio")) {
            holder.subtitle.setText("All Music");
        } else if (name.equals("Video")) {
            holder.subtitle.setText("All Video");
        } else if (name.equals("Images")) {
            holder.subtitle.setText("All Image");
        } else if (name.equals("User Apps")) {
            holder.subtitle.setText("User Apps");
            holder.title.setText("Apps");
        } else if (name.equals("Transfer to PC")) {
            holder.subtitle.setText("Transfer to PC");
            holder.title.setText("PC");
        }
    }

    public class ShortcutHolder extends RecyclerView.ViewHolder {

        public DocumentUtils item;

        public final ImageView icon;
        public final TextView title;
        public final TextView subtitle;

        public ShortcutHolder(final View v) {
            super(v);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShortcutClickListener clickListener = listener;
                    // The row's current adapter position indexes the panel's adapter list, so the
                    // entry opened is read from that list rather than from item.
                    int position = getAdapterPosition();
                    ShortcutsPanel panel = ((ShortcutController) clickListener).panel;
                    ShortcutsPanel.openShortcut(panel, panel.shortcutsAdapter.items.get(position));
                }
            });

            icon = v.findViewById(com.bumptech.glide.R.id.icon);
            title = v.findViewById(com.bumptech.glide.R.id.title);
            subtitle = v.findViewById(R.id.title1);
        }

        /**
         * Lets code outside this class reach the enclosing adapter's context and items.
         */
        final ShortcutsAdapter getAdapter() {
            return ShortcutsAdapter.this;
        }
    }
}

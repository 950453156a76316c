// Stand-in for androidx.recyclerview.widget.RecyclerView: a vertical, scrolling list that shows
// every item of its adapter. Each item is made by onCreateViewHolder and bound by onBindViewHolder;
// a change notice rebinds the holders whose view type still fits and makes the rest anew.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {
    public final LinearLayout list;
    public Adapter adapter;
    public List<ViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.mObservable.views.remove(this);
        }
        this.adapter = adapter;
        holders.clear();
        if (adapter != null) {
            adapter.mObservable.views.add(this);
        }
        rebuild();
    }

    /** Shows the adapter's items again, reusing the holder at a position when its type still fits. */
    @SuppressWarnings("unchecked")
    public void rebuild() {
        List<ViewHolder> old = holders;
        holders = new ArrayList<>();
        list.removeAllViews();
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int position = 0; position < count; position++) {
            int type = adapter.getItemViewType(position);
            ViewHolder holder = position < old.size() && old.get(position).mItemViewType == type
                    ? old.get(position) : adapter.onCreateViewHolder(this, type);
            holder.mItemViewType = type;
            holder.mPosition = position;
            adapter.onBindViewHolder(holder, position);
            holders.add(holder);
            list.addView(holder.itemView);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        /** The change notice: its notifyChanged() reshows every list this adapter is set on. */
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }
    }

    public static class AdapterDataObservable {
        public final List<RecyclerView> views = new ArrayList<>();

        public void notifyChanged() {
            for (RecyclerView view : new ArrayList<>(views)) {
                view.rebuild();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        public int mPosition = -1;
        public int mItemViewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** The adapter position this holder was last bound at, -1 before the first bind. */
        public final int getAdapterPosition() {
            return mPosition;
        }
    }
}

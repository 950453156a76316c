/*
 * Forwards a tap on a promoted app's card to onClick_icon on the adapter's callback, passing the
 * tapped view and the row position captured at bind time.
 */
package app.ui.adapters;

import android.view.View;

import com.lorvatra.filemangerpro.MoreAppActivity;

public class MoreAppCardClickListener implements View.OnClickListener {

    public final MoreAppAdapter adapter;
    public final int position;

    public MoreAppCardClickListener(MoreAppAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ((MoreAppActivity.ItemClickHandler) adapter.callback).onClick_icon(view, position);
    }
}

/*
 * Forwards a tap on a promoted app's title to onClick_icon on the adapter's callback, passing the
 * view and the row position stored at bind time.
 */
package app.ui.adapters;

import android.view.View;

import com.lorvatra.filemangerpro.MoreAppActivity;

public class MoreAppTitleClickListener implements View.OnClickListener {

    public final MoreAppAdapter adapter;
    public final int position;

    public MoreAppTitleClickListener(MoreAppAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ((MoreAppActivity.ItemClickHandler) adapter.callback).onClick_icon(view, position);
    }
}

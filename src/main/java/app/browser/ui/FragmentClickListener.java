package app.browser.ui;

import android.app.Fragment;

import app.ui.adapters.RecentThumbAdapter;

/**
 * A thumbnail's tap opens its document through the activity of this fragment.
 */
public class FragmentClickListener implements RecentThumbAdapter.ThumbClickListener {
    public final Fragment fragment;

    public FragmentClickListener(Fragment fragment) {
        this.fragment = fragment;
    }
}

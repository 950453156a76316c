package app.browser.ui;

import android.app.Fragment;

import app.ui.adapters.RecentFileAdapter;

/**
 * A recent file row's tap opens its document through the activity of this fragment.
 */
public class FragmentOpenListener implements RecentFileAdapter.FileClickListener {
    public final Fragment fragment;

    public FragmentOpenListener(Fragment fragment) {
        this.fragment = fragment;
    }
}

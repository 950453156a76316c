/*
 * Builds the home screen from three child fragments: a storage button, a shortcuts panel and
 * recent files. The child fragments are added in one transaction, and only when the fragment is
 * first created.
 */
package app.browser.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lorvatra.filemangerpro.R;

import app.filemanager.core.ui.ShortcutsPanel;

/**
 * Home: the storage button, the shortcut tiles and the recent files, each its own fragment.
 */
public class HomeFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a restore, the child fragment manager brings the three children back itself;
        // adding them again would create duplicates.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.home_roots, new RootsFragment())
                    .add(R.id.home_shortcuts, new ShortcutsPanel())
                    .add(R.id.home_recents, new RecentsFragment())
                    .commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    // The storage button; host is the home fragment.
    public static class RootsFragment extends Fragment {
        /**
         * Set to the parent fragment when the view is created, for the button's click listener to
         * use.
         */
        public Fragment host;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            host = getParentFragment();
            Button storage = new Button(getActivity());
            storage.setText("Internal Storage");
            // The button is the fragment's whole view.
            storage.setOnClickListener(new OpenDocumentsClickListener(this));
            return storage;
        }
    }
}

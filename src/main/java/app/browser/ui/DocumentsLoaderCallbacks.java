/*
 * Loads the root list for RecentsFragment and shows it in the fragment's recents view. The rows
 * come from a RootsLoader built on the application's roots cache and the given filter, and are
 * shown through a new adapter. A non-empty result is also stored in AdUtils.cachedCursor, which is
 * reused when a later load gives a null or empty cursor. Reset detaches the adapter.
 */
package app.browser.ui;

import android.app.LoaderManager;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import com.lorvatra.filemangerpro.DocumentsApplication;

import app.ui.callbacks.AdUtils;
import app.ui.callbacks.DocumentsHostActivity;
import app.ui.callbacks.loader.RootsLoader;
import app.ui.callbacks.model.RootsCursorResult;

public class DocumentsLoaderCallbacks implements LoaderManager.LoaderCallbacks<RootsCursorResult> {

    public final RecentsFragment fragment;
    public final DocumentsHostActivity.RootFilter filter;

    public DocumentsLoaderCallbacks(RecentsFragment fragment, DocumentsHostActivity.RootFilter filter) {
        this.fragment = fragment;
        this.filter = filter;
    }

    @Override
    public Loader<RootsCursorResult> onCreateLoader(int id, Bundle args) {
        return new RootsLoader(fragment.getActivity(), DocumentsApplication.getRootsCache(fragment.getActivity()), filter);
    }

    @Override
    public void onLoadFinished(Loader<RootsCursorResult> loader, RootsCursorResult result) {
        // Results that arrive after the fragment is detached are dropped, because its views and
        // activity may be gone.
        if (!fragment.isAdded()) {
            return;
        }

        // Fetch the cursor from the result
        Cursor cursor = result.cursor;

        // Check cursor and implement fallback
        boolean cursorInvalid = cursor == null || cursor.getCount() == 0;

        // Example: a load returning zero rows after an earlier load of five rows keeps showing
        // those five rows, taken from the cached cursor.
        if (!cursorInvalid) {
            AdUtils.cachedCursor = result.cursor;
            fragment.recentsView.setAdapter(fragment.newAdapter(result.cursor, RecentsFragment.layoutMode));
        } else if (AdUtils.cachedCursor != null) {
            // Use cached cursor as fallback
            fragment.recentsView.setAdapter(fragment.newAdapter(AdUtils.cachedCursor, RecentsFragment.layoutMode));
        } else {
            // No data available at all
            fragment.emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoaderReset(Loader<RootsCursorResult> loader) {
        fragment.recentsView.setAdapter(null);
    }
}

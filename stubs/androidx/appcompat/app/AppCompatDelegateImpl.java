// Stand-in for the AppCompat delegate implementation (androidx.appcompat.app.AppCompatDelegateImpl):
// content, menus, title and the action bar go straight to the platform window and activity.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class AppCompatDelegateImpl extends AppCompatDelegate {
    public final Window window;
    /** The action bar, once initWindowDecorActionBar() has found one. */
    public ActionBar mActionBar;
    public MenuInflater menuInflater;
    /** Set in onCreate when the manifest names a parent activity: the bar then shows "up". */
    public boolean homeAsUp;

    /** callback receives action-mode events in the library; nothing here starts action modes. */
    public AppCompatDelegateImpl(Activity activity, Window window, Object callback) {
        this.activity = activity;
        this.window = window;
    }

    /** Puts the window's current action bar (decor or Toolbar) into mActionBar. */
    public void initWindowDecorActionBar() {
        android.app.ActionBar bar = activity.getActionBar();
        if (bar == null) {
            mActionBar = null;
        } else if (mActionBar == null || mActionBar.bar != bar) {
            mActionBar = new ActionBar(bar);
            if (homeAsUp) {
                mActionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    /** The content is in place, so the action bar can be set up. */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        initWindowDecorActionBar();
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        window.addContentView(view, params);
    }

    @Override
    public MenuInflater getMenuInflater() {
        if (menuInflater == null) {
            initWindowDecorActionBar();
            menuInflater = new MenuInflater(mActionBar != null ? mActionBar.bar.getThemedContext() : activity);
        }
        return menuInflater;
    }

    @Override
    public void installViewFactory() {
        // The activity inflates its own views (fragments included) unless a factory is set already.
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (inflater.getFactory() == null) {
            inflater.setFactory2(activity);
        }
    }

    @Override
    public void invalidateOptionsMenu() {
        window.invalidatePanelMenu(Window.FEATURE_OPTIONS_PANEL);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The bar may be rebuilt for the new configuration, and menus reinflate with its context.
        menuInflater = null;
        initWindowDecorActionBar();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        homeAsUp = activity.getParentActivityIntent() != null;
    }

    @Override
    public void onDestroy() {
        mActionBar = null;
        menuInflater = null;
    }

    @Override
    public void onStop() {
        if (mActionBar != null) {
            mActionBar.setShowHideAnimationEnabled(false);
        }
    }

    @Override
    public void setContentView(int layoutResId) {
        window.setContentView(layoutResId);
    }

    @Override
    public void setContentView(View view) {
        window.setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        window.setContentView(view, params);
    }

    @Override
    public void setTitle(CharSequence title) {
        initWindowDecorActionBar();
        if (mActionBar != null) {
            mActionBar.setTitle(title);
        }
    }
}

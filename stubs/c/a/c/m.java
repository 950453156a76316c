// Stand-in for the AppCompat delegate implementation (androidx.appcompat.app.AppCompatDelegateImpl):
// content, menus, title and the action bar go straight to the platform window and activity.
package c.a.c;

import android.app.ActionBar;
import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class m extends l {
    public final Window window;
    /** The action bar, once C() has found one. */
    public a h;
    public MenuInflater menuInflater;
    /** Set in onCreate when the manifest names a parent activity: the bar then shows "up". */
    public boolean homeAsUp;

    /** callback receives action-mode events in the library; nothing here starts action modes. */
    public m(Activity activity, Window window, Object callback) {
        this.activity = activity;
        this.window = window;
    }

    /** Puts the window's current action bar (decor or Toolbar) into h. */
    public void C() {
        ActionBar bar = activity.getActionBar();
        if (bar == null) {
            h = null;
        } else if (h == null || h.bar != bar) {
            h = new a(bar);
            if (homeAsUp) {
                h.setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    /** onPostCreate: the content is in place, so the action bar can be set up. */
    public void x() {
        C();
    }

    @Override
    public void c(View view, ViewGroup.LayoutParams params) {
        window.addContentView(view, params);
    }

    @Override
    public MenuInflater e() {
        if (menuInflater == null) {
            C();
            menuInflater = new MenuInflater(h != null ? h.bar.getThemedContext() : activity);
        }
        return menuInflater;
    }

    @Override
    public void f() {
        // The activity inflates its own views (fragments included) unless a factory is set already.
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (inflater.getFactory() == null) {
            inflater.setFactory2(activity);
        }
    }

    @Override
    public void g() {
        window.invalidatePanelMenu(Window.FEATURE_OPTIONS_PANEL);
    }

    @Override
    public void h(Configuration newConfig) {
        // The bar may be rebuilt for the new configuration, and menus reinflate with its context.
        menuInflater = null;
        C();
    }

    @Override
    public void i(Bundle savedInstanceState) {
        homeAsUp = activity.getParentActivityIntent() != null;
    }

    @Override
    public void j() {
        h = null;
        menuInflater = null;
    }

    @Override
    public void k() {
        if (h != null) {
            h.r(false);
        }
    }

    @Override
    public void m(int layoutResId) {
        window.setContentView(layoutResId);
    }

    @Override
    public void n(View view) {
        window.setContentView(view);
    }

    @Override
    public void o(View view, ViewGroup.LayoutParams params) {
        window.setContentView(view, params);
    }

    @Override
    public void p(CharSequence title) {
        C();
        if (h != null) {
            h.setTitle(title);
        }
    }
}

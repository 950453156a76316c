package app.settings.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import app.filemanager.core.utils.Constants;
import app.filemanager.core.utils.IntentUtils;

/**
 * Preference screen whose content, menu, title and lifecycle calls are all routed through one
 * delegate. Subclasses provide the title.
 */
public abstract class DelegatingPreferenceActivity extends PreferenceActivity  {
   public abstract String getHostTitle();
	
	public c.a.c.l mDelegate;

    // Lazily creates the delegate that all window and content calls are routed to
    public final c.a.c.l getDelegate() {
        if (mDelegate == null) {
            mDelegate = new c.a.c.m(this, getWindow(), null);
        }
        return mDelegate;
    }

    public c.a.c.a getActionBarCompat() {
        c.a.c.m mDel = (c.a.c.m) getDelegate();
        mDel.C();
        return mDel.h;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme goes to the delegate, and the delegate is set up, before super.onCreate. The
        // theme is in place before any view is built.
        IntentUtils.applyTheme(getDelegate());
    	getDelegate().f();
        getDelegate().i(savedInstanceState);
        super.onCreate(savedInstanceState);
        getHostTitle();
        int value = Constants.currentTheme;
    }


    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ((c.a.c.m) getDelegate()).x();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        c.a.c.m mDel = (c.a.c.m) getDelegate();
        mDel.C();
        c.a.c.a actionBar = mDel.h;
        // The action bar may be absent, so it is checked before use.
        if (actionBar != null) {
            actionBar.r(true);
        }
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        // Content is added through the delegate rather than the framework window, like all the
        // setContentView overloads below.
        getDelegate().c(view, params);
    }

    @Override
    public MenuInflater getMenuInflater() {
        return getDelegate().e();
    }

    @Override
    public void invalidateOptionsMenu() {
        getDelegate().g();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getDelegate().h(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The delegate is told of destruction only after the framework has handled it.
        getDelegate().j();
    }

    @Override
    public void onStop() {
        super.onStop();
        getDelegate().k();
    }

    @Override
    public void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        getDelegate().p(title);
    }

    @Override
    public void recreate() {
        // The theme is applied again before recreating, so the new instance starts with the
        // current theme.
        IntentUtils.applyTheme(getDelegate());
        super.recreate();
    }

    @Override
    public void setContentView(int layoutResId) {
        getDelegate().m(layoutResId);
    }

    @Override
    public void setContentView(View view) {
        getDelegate().n(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().o(view, params);
    }

    @Override
    public void setTheme(int resId) {
        super.setTheme(resId);
    }

}

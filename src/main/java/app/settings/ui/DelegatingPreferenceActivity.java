/*
 * Gives a platform PreferenceActivity AppCompat theming and an AppCompat action bar. It routes
 * window, content, menu, title and lifecycle calls through one AppCompatDelegate that is created
 * lazily. onCreate applies the theme and installs the delegate's view factory before the platform
 * onCreate runs. The later lifecycle callbacks call super and then forward to the delegate.
 * Subclasses must supply getHostTitle.
 */
package app.settings.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatDelegateImpl;

import app.filemanager.core.utils.Constants;
import app.filemanager.core.utils.IntentUtils;

public abstract class DelegatingPreferenceActivity extends PreferenceActivity  {
   public abstract String getHostTitle();
	
	/**
	 * Created on first use by getDelegate; every other method reaches it only through that getter.
	 */
	public AppCompatDelegate mDelegate;

    // Lazily creates the delegate that all window and content calls are routed to
    public final AppCompatDelegate getDelegate() {
        if (mDelegate == null) {
            // The delegate is bound to this activity's window and is given no callback.
            mDelegate = new AppCompatDelegateImpl(this, getWindow(), null);
        }
        return mDelegate;
    }

    public ActionBar getActionBarCompat() {
        AppCompatDelegateImpl mDel = (AppCompatDelegateImpl) getDelegate();
        // Builds the decor action bar if needed, because mActionBar is read directly afterward and
        // is not set up by merely creating the delegate.
        mDel.initWindowDecorActionBar();
        return mDel.mActionBar;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme goes onto the delegate before the view factory and the delegate's onCreate, so
        // views inflated after this point pick it up.
        IntentUtils.applyTheme(getDelegate());
    	getDelegate().installViewFactory();
        getDelegate().onCreate(savedInstanceState);
        // The platform onCreate runs only after the delegate is prepared, so any inflation it
        // triggers already goes through AppCompat's factory.
        super.onCreate(savedInstanceState);
        getHostTitle();
        int value = Constants.currentTheme;
    }


    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getDelegate().onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        AppCompatDelegateImpl mDel = (AppCompatDelegateImpl) getDelegate();
        mDel.initWindowDecorActionBar();
        ActionBar actionBar = mDel.mActionBar;
        // The action bar can be null when the window has no decor action bar, so animation is
        // enabled only when one exists.
        if (actionBar != null) {
            actionBar.setShowHideAnimationEnabled(true);
        }
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        // Content calls go to the delegate so that views land inside AppCompat's decor rather than
        // the platform's.
        getDelegate().addContentView(view, params);
    }

    @Override
    public MenuInflater getMenuInflater() {
        return getDelegate().getMenuInflater();
    }

    @Override
    public void invalidateOptionsMenu() {
        getDelegate().invalidateOptionsMenu();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getDelegate().onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getDelegate().onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        getDelegate().onStop();
    }

    @Override
    public void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Forwarding the title keeps the AppCompat action bar in step with the platform title.
        getDelegate().setTitle(title);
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
        getDelegate().setContentView(layoutResId);
    }

    @Override
    public void setContentView(View view) {
        getDelegate().setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().setContentView(view, params);
    }

    @Override
    public void setTheme(int resId) {
        super.setTheme(resId);
    }

}

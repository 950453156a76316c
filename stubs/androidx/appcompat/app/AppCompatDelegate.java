// Stand-in for the AppCompat delegate (androidx.appcompat.app.AppCompatDelegate): the calls an
// activity routes through it. AppCompatDelegateImpl implements them on the platform window.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class AppCompatDelegate {
    /** The activity this delegate works for. */
    public Activity activity;

    public abstract void addContentView(View view, ViewGroup.LayoutParams params);

    public abstract MenuInflater getMenuInflater();

    public abstract void installViewFactory();

    public abstract void invalidateOptionsMenu();

    public abstract void onConfigurationChanged(Configuration newConfig);

    public abstract void onCreate(Bundle savedInstanceState);

    public abstract void onPostCreate(Bundle savedInstanceState);

    public abstract void onDestroy();

    public abstract void onStop();

    public abstract void setContentView(int layoutResId);

    public abstract void setContentView(View view);

    public abstract void setContentView(View view, ViewGroup.LayoutParams params);

    public abstract void setTitle(CharSequence title);
}

// Stand-in for the AppCompat delegate (androidx.appcompat.app.AppCompatDelegate): the calls an
// activity routes through it. c.a.c.m implements them on the platform window.
package c.a.c;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class l {
    /** The activity this delegate works for. */
    public Activity activity;

    /** addContentView */
    public abstract void c(View view, ViewGroup.LayoutParams params);

    /** getMenuInflater */
    public abstract MenuInflater e();

    /** installViewFactory */
    public abstract void f();

    /** invalidateOptionsMenu */
    public abstract void g();

    /** onConfigurationChanged */
    public abstract void h(Configuration newConfig);

    /** onCreate */
    public abstract void i(Bundle savedInstanceState);

    /** onDestroy */
    public abstract void j();

    /** onStop */
    public abstract void k();

    /** setContentView(int) */
    public abstract void m(int layoutResId);

    /** setContentView(View) */
    public abstract void n(View view);

    /** setContentView(View, LayoutParams) */
    public abstract void o(View view, ViewGroup.LayoutParams params);

    /** setTitle */
    public abstract void p(CharSequence title);
}

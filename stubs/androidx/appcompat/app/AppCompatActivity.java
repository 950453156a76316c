// Stand-in for the AppCompat activity (androidx.appcompat.app.AppCompatActivity): a platform
// Activity whose action bar, delegate and fragment manager are reached through the compat names.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

public class AppCompatActivity extends Activity {
    public AppCompatDelegate mDelegate;
    public FragmentManager mFragments;

    /** The toolbar becomes the window's action bar. */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        AppCompatDelegateImpl delegate = (AppCompatDelegateImpl) getDelegate();
        delegate.initWindowDecorActionBar();
        return delegate.mActionBar;
    }

    /** The delegate, made once for this activity. */
    public AppCompatDelegate getDelegate() {
        if (mDelegate == null) {
            mDelegate = new AppCompatDelegateImpl(this, getWindow(), this);
        }
        return mDelegate;
    }

    /** The support fragment manager over this activity's fragments. */
    public FragmentManager getSupportFragmentManager() {
        if (mFragments == null) {
            mFragments = new FragmentManager(getFragmentManager());
        }
        return mFragments;
    }
}

// Stand-in for the AppCompat activity (androidx.appcompat.app.AppCompatActivity): a platform
// Activity whose action bar, delegate and fragment manager are reached through the compat names.
package c.a.c;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class j_2 extends Activity {
    public l mDelegate;
    public c.m.a.i_2 mFragments;

    /** The toolbar becomes the window's action bar. */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public a getSupportActionBar() {
        m delegate = (m) o();
        delegate.C();
        return delegate.h;
    }

    public a p() {
        return getSupportActionBar();
    }

    /** The delegate, made once for this activity. */
    public l o() {
        if (mDelegate == null) {
            mDelegate = new m(this, getWindow(), this);
        }
        return mDelegate;
    }

    /** The support fragment manager over this activity's fragments. */
    public c.m.a.i_2 j() {
        if (mFragments == null) {
            mFragments = new c.m.a.i_2(getFragmentManager());
        }
        return mFragments;
    }
}

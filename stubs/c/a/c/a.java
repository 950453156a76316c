// Stand-in for the AppCompat action bar (androidx.appcompat.app.ActionBar): wraps the platform
// ActionBar of the window or of a Toolbar.
package c.a.c;

import android.app.ActionBar;

public class a {
    public final ActionBar bar;

    public a(ActionBar bar) {
        this.bar = bar;
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }

    /** setShowHideAnimationEnabled: animate show() and hide() only while the screen is in front. */
    public void r(boolean enabled) {
        bar.setShowHideAnimationEnabled(enabled);
    }
}

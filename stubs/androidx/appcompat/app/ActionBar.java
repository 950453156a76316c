// Stand-in for the AppCompat action bar (androidx.appcompat.app.ActionBar): wraps the platform
// ActionBar of the window or of a Toolbar.
package androidx.appcompat.app;

public class ActionBar {
    public final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }

    /** Animates show() and hide() only while the screen is in front. */
    public void setShowHideAnimationEnabled(boolean enabled) {
        bar.setShowHideAnimationEnabled(enabled);
    }
}

package app.ui.callbacks.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Tint views behind a translucent status bar (top) and navigation bar (bottom), added hidden to the
 * window's decor view. KitKat has no bar colours of its own, so the caller colours and shows these.
 */
public class StatusBarHelper {
    public boolean hasTop;
    public boolean hasBottom;
    public View topView;
    public View bottomView;

    public StatusBarHelper(Activity activity) {
        Window window = activity.getWindow();
        int flags = window.getAttributes().flags;
        hasTop = (flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
        hasBottom = (flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0;
        ViewGroup decor = (ViewGroup) window.getDecorView();
        if (hasTop) {
            topView = addBar(activity, decor, "status_bar_height", Gravity.TOP);
        }
        if (hasBottom) {
            bottomView = addBar(activity, decor, "navigation_bar_height", Gravity.BOTTOM);
        }
    }

    /** A hidden full-width view as tall as the system bar whose height resource is named. */
    private static View addBar(Activity activity, ViewGroup decor, String heightName, int gravity) {
        Resources res = activity.getResources();
        int id = res.getIdentifier(heightName, "dimen", "android");
        View view = new View(activity);
        view.setVisibility(View.GONE);
        decor.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                id > 0 ? res.getDimensionPixelSize(id) : 0, gravity));
        return view;
    }
}

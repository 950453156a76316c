// Stand-in for com.google.android.material.snackbar.Snackbar: a bar with a message and an
// optional action button, laid over the bottom of the screen's content and taken away after
// its duration (LENGTH_SHORT -1, LENGTH_LONG 0, LENGTH_INDEFINITE -2 stays, or milliseconds).
package com.google.android.material.snackbar;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    public final ViewGroup parent;
    public final LinearLayout view;
    public final TextView textView;
    public final Button actionView;
    public final int duration;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable hide = new Runnable() {
        @Override
        public void run() {
            dispatchDismiss(2);
        }
    };

    public Snackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        view = new LinearLayout(parent.getContext());
        view.setBackgroundColor(0xff323232);
        view.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(2 * pad, pad, pad, pad);
        textView = new TextView(parent.getContext());
        textView.setTextColor(Color.WHITE);
        textView.setText(text);
        view.addView(textView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        actionView = new Button(parent.getContext(), null, android.R.attr.borderlessButtonStyle);
        actionView.setTextColor(0xff80cbc4);
        actionView.setVisibility(View.GONE);
        view.addView(actionView);
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        ViewGroup parent = findSuitableParent(view);
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view.");
        }
        return new Snackbar(parent, text, duration);
    }

    public static Snackbar make(View view, int resId, int duration) {
        return make(view, view.getResources().getText(resId), duration);
    }

    /** The screen's content frame above view, or else the outermost FrameLayout on the way. */
    public static ViewGroup findSuitableParent(View view) {
        // Unlike Material's Snackbar, a CoordinatorLayout on the way is never taken as the parent;
        // only FrameLayouts count.
        ViewGroup fallback = null;
        while (view != null) {
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    return (ViewGroup) view;
                }
                fallback = (ViewGroup) view;
            }
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return fallback;
    }

    /** The action button: it calls listener, then the bar goes. */
    public Snackbar setAction(CharSequence text, final View.OnClickListener listener) {
        actionView.setText(text);
        actionView.setVisibility(View.VISIBLE);
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dispatchDismiss(1);
            }
        });
        return this;
    }

    public Snackbar setActionTextColor(int color) {
        actionView.setTextColor(color);
        return this;
    }

    /**
     * Material's Snackbar queues bars so one shows at a time and slides it in; this adds the bar
     * at once, so bars can stack.
     */
    public void show() {
        if (!isShown()) {
            parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        handler.removeCallbacks(hide);
        if (duration != LENGTH_INDEFINITE) {
            handler.postDelayed(hide, duration == LENGTH_SHORT ? 1500 : duration == LENGTH_LONG ? 2750 : duration);
        }
    }

    /** event is why the bar goes (1 action, 2 timeout, 3 by a call); it goes either way. */
    public void dispatchDismiss(int event) {
        // event is ignored and no callback hears of it; Material's Snackbar reports it to its
        // callbacks and animates the bar out.
        handler.removeCallbacks(hide);
        parent.removeView(view);
    }

    public boolean isShown() {
        return view.getParent() != null;
    }
}

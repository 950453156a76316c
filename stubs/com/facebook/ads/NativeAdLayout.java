// Stand-in for the Audience Network ad container (com.facebook.ads.NativeAdLayout): a plain
// FrameLayout; no ad service is reached.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {
    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for androidx.appcompat.widget.Toolbar: a platform Toolbar whose title is its own
// TextView, mTitleTextView, styled with mTitleTextAppearance when it is made.
package androidx.appcompat.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class Toolbar extends android.widget.Toolbar {
    public int mTitleTextAppearance;
    public TextView mTitleTextView;
    public CharSequence mTitleText;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setTitle(CharSequence title) {
        // The title view is made for the first non-empty title and kept after that.
        if (mTitleTextView == null && !TextUtils.isEmpty(title)) {
            mTitleTextView = new TextView(getContext());
            mTitleTextView.setSingleLine();
            mTitleTextView.setEllipsize(TextUtils.TruncateAt.END);
            if (mTitleTextAppearance != 0) {
                mTitleTextView.setTextAppearance(mTitleTextAppearance);
            }
            addView(mTitleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        }
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
            mTitleTextView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        }
        mTitleText = title;
    }

    @Override
    public CharSequence getTitle() {
        return mTitleText;
    }
}

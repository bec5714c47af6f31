/*
 * Single-line TextView that scrolls its text as a marquee without holding real focus: init sets
 * one line, focusability and marquee ellipsizing.
 */
package com.ixmero.wskbase.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

// 实现 marquee
public class ScrollingTextView extends TextView implements View.OnClickListener {

    public ScrollingTextView(Context context) {
        super(context);
        init();
    }

    public ScrollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void init() {
        setLines(1);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
    }

    /**
     * Reporting focus at all times lets the marquee keep running even when another view has focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }

    @Override
    public void onClick(View v) {
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        invalidate();
    }
}

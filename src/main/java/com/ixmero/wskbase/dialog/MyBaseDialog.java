/*
 * A base dialog that sets a fixed layout holding a title, a hint, three action buttons and a
 * content container, and binds those views at construction so that any setter works right away.
 * Subclasses call addView to inflate their own layout into the container, then read its children
 * with findView, which only works after addView has run. Almost every setter returns this so that
 * calls can be chained. Taps on the three buttons pass through onClick to the onClickLeft,
 * onClickMiddle and onClickRight hooks, each given the integer stored by setWhat, and subclasses
 * override those hooks.
 */
package com.ixmero.wskbase.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.cardview.widget.CardView;

import com.ixmero.wskbase.R;

public class MyBaseDialog extends Dialog implements View.OnClickListener {
    /**
     * line5 and viewLine2 are both bound to the same view id in initViews.
     */
    protected View mainView, line5, btnLine1, btnLine2, viewLine2;
    protected Button leftB, middleB, rightB;
    protected LinearLayout rootLL, contentSV;
    protected LinearLayout topRightLL;
    protected CardView itemCV;
    protected TextView titleTV, dialogHintTV, rtTV;
    protected ImageButton zxingIV;
    protected CheckBox checkBox;
    /**
     * The tag passed unchanged to every click hook; it stays 0 unless setWhat is called.
     */
    private int what = 0;
    protected Context mContext;
    protected LinearLayout actionButtonLL;
    protected Object object1, object2;

    /**
     * Uses BaseDialogStyle; the other constructor takes the theme from the caller but otherwise
     * does the same steps.
     */
    public MyBaseDialog(@NonNull Context context) {
        super(context, R.style.BaseDialogStyle);
        mContext = context;
        setContentView(R.layout.dialog_base_lay);
        initViews();
    }

    public MyBaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        setContentView(R.layout.dialog_base_lay);
        initViews();
    }

    /**
     * Must run after setContentView, because findViewById searches the dialog's current content.
     * Only the three buttons get this dialog as their click listener.
     */
    private void initViews() {
        rootLL = findViewById(R.id.rootLL);
        itemCV = (CardView) findViewById(R.id.itemCV);
        titleTV = (ScrollingTextView) findViewById(R.id.titleTV);
        rtTV = findViewById(R.id.rtTV);
        contentSV = findViewById(R.id.contentSV);
        topRightLL = findViewById(R.id.topRightLL);
        checkBox = findViewById(R.id.checkBox);
        zxingIV = (ImageButton) findViewById(R.id.zxingIV);

        leftB = findViewById(R.id.leftB);
        middleB = findViewById(R.id.middleB);
        rightB = findViewById(R.id.rightB);
        btnLine1 = findViewById(R.id.line3);
        btnLine2 = findViewById(R.id.line4);
        viewLine2 = findViewById(R.id.line5);
        dialogHintTV = findViewById(R.id.dialogHintTV);
        actionButtonLL = findViewById(R.id.actionButtonLL);
        line5 = findViewById(R.id.line5);

        leftB.setOnClickListener(this);
        middleB.setOnClickListener(this);
        rightB.setOnClickListener(this);
    }

    /**
     * Inflating with a null parent means the layout_* attributes on the inflated root are not
     * applied, and addView gives it default layout params. Each call appends another child to
     * contentSV, but mainView keeps only the latest one.
     */
    protected void addView(int rootView) {
        mainView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(rootView, null);
        contentSV.addView(mainView);
    }

    /**
     * Searches only mainView, so it needs a prior addView. The cast is unchecked, so asking for
     * the wrong type fails with ClassCastException where the caller assigns the result.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        return (T) mainView.findViewById(viewId);
    }

    /**
     * Same effect as setBackCancelable; both call setCancelable.
     */
    public MyBaseDialog setCancel(boolean cancelable) {
        this.setCancelable(cancelable);
        return this;
    }

    public MyBaseDialog setDialogTitle(CharSequence data) {
        titleTV.setText(data);
        return this;
    }

    public MyBaseDialog setDialogTitle(SpannableString data) {
        titleTV.setText(data);
        return this;
    }

    public MyBaseDialog setDialogTitle(@StringRes int resId) {
        titleTV.setText(resId);
        return this;
    }

    public MyBaseDialog setDialogTitleColor(@ColorInt int color) {
        titleTV.setTextColor(color);
        return this;
    }

    /**
     * Expects View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public MyBaseDialog setDialogHintVisable(int visible) {
        dialogHintTV.setVisibility(visible);
        return this;
    }

    public MyBaseDialog setDialogHint(String tm) {
        dialogHintTV.setText(tm);
        return this;
    }

    public MyBaseDialog setDialogHintColor(@ColorInt int color) {
        dialogHintTV.setTextColor(color);
        return this;
    }

    /**
     * null hides the button; any non-null text, even an empty one, sets the text and shows the
     * button. The middle and right variants follow the same rule.
     */
    public MyBaseDialog setLeftButton(CharSequence data) {
        if (data == null) {
            leftB.setVisibility(View.GONE);
        } else {
            leftB.setText(data);
            leftB.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * The resource overload always shows the button; to hide it, use setLeftButtonVisibility.
     */
    public MyBaseDialog setLeftButton(@StringRes int resId) {
        leftB.setText(resId);
        leftB.setVisibility(View.VISIBLE);
        return this;
    }

    public MyBaseDialog setLeftButtonColor(@ColorInt int color) {
        leftB.setTextColor(color);
        return this;
    }

    public MyBaseDialog setLeftButtonVisibility(int visibility) {
        leftB.setVisibility(visibility);
        return this;
    }

    public MyBaseDialog setMiddleButton(CharSequence data) {
        if (data == null) {
            middleB.setVisibility(View.GONE);
        } else {
            middleB.setText(data);
            middleB.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public MyBaseDialog setMiddleButton(@StringRes int resId) {
        middleB.setText(resId);
        middleB.setVisibility(View.VISIBLE);
        return this;
    }

    public MyBaseDialog setMiddleButtonColor(@ColorInt int color) {
        middleB.setTextColor(color);
        return this;
    }

    public MyBaseDialog setMiddleButtonVisibility(int visibility) {
        middleB.setVisibility(visibility);
        return this;
    }

    public MyBaseDialog setRightButton(CharSequence data) {
        if (data == null) {
            rightB.setVisibility(View.GONE);
        } else {
            rightB.setText(data);
            rightB.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public MyBaseDialog setRightButton(@StringRes int resId) {
        rightB.setText(resId);
        rightB.setVisibility(View.VISIBLE);
        return this;
    }

    public MyBaseDialog setRightButtonColor(@ColorInt int color) {
        rightB.setTextColor(color);
        return this;
    }

    public MyBaseDialog setRightButtonVisibility(int visibility) {
        rightB.setVisibility(visibility);
        return this;
    }

    /**
     * btnLine1 and btnLine2 are the dividers bound to line3 and line4. Hiding a button leaves its
     * divider in place, so callers change both together.
     */
    public MyBaseDialog setLeftLineVisibility(int visibility) {
        btnLine1.setVisibility(visibility);
        return this;
    }

    public MyBaseDialog setRightLineVisibility(int visibility) {
        btnLine2.setVisibility(visibility);
        return this;
    }

    public MyBaseDialog setWhat(int what) {
        this.what = what;
        return this;
    }

    public MyBaseDialog setCanceledOutside(boolean canceledOutside) {
        this.setCanceledOnTouchOutside(canceledOutside);
        return this;
    }

    public MyBaseDialog setBackCancelable(boolean cancelable) {
        this.setCancelable(cancelable);
        return this;
    }

    /**
     * Tests the full bit pattern of each constant. BOTTOM (0x50) or BOTTOM|CENTER_HORIZONTAL
     * (0x51) passes the first test, and the content is stretched to the screen width. CENTER
     * (0x11) fails both tests (0x11 & 0x50 = 0x10), so the minimum width resets to 0.
     */
    public void setGravity(int gravity) {
        getWindow().setGravity(gravity);
        if ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
            DisplayMetrics dm = new DisplayMetrics();
            ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                    .getMetrics(dm);
            rootLL.setMinimumWidth(dm.widthPixels);
        } else if ((gravity & Gravity.TOP) == Gravity.TOP) {
            DisplayMetrics dm = new DisplayMetrics();
            ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                    .getMetrics(dm);
            rootLL.setMinimumWidth(dm.widthPixels);
        } else {
            rootLL.setMinimumWidth(0);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.leftB) {
            onClickLeft(what);
        } else if (id == R.id.middleB) {
            onClickMiddle(what);
        } else if (id == R.id.rightB) {
            onClickRight(what);
        }
    }

    /**
     * The default hooks do nothing, and no click dismisses the dialog on its own, so overrides
     * must call dismiss themselves.
     */
    protected void onClickLeft(int what) {
    }

    protected void onClickMiddle(int what) {
    }

    protected void onClickRight(int what) {
    }

    /**
     * object1 and object2 hold arbitrary values that travel with the dialog, for example for use
     * in the click hooks.
     */
    public Object getObject1() {
        return object1;
    }

    public MyBaseDialog setObject1(Object object1) {
        this.object1 = object1;
        return this;
    }

    public Object getObject2() {
        return object2;
    }

    public MyBaseDialog setObject2(Object object2) {
        this.object2 = object2;
        return this;
    }

}

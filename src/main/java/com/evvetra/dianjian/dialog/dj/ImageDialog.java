/*
 * Full-screen dialog that shows an image in a ZoomImageView with up to two buttons and routes
 * button taps to a Callback. Builder-style setters return the dialog, so text, colors, visibility
 * and cancel behaviour can be chained before showing. Each tap passes the integer tag set by
 * setWhat to the callback, and the dialog closes only when the callback returns true. Two free
 * Object slots let the caller attach data and read it back when a button is pressed.
 */
package com.evvetra.dianjian.dialog.dj;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvetra.dianjian.R;
import com.evvetra.dianjian.view.ZoomImageView;

public class ImageDialog extends Dialog implements View.OnClickListener {
    protected View mainView;
    protected Button leftB;
    protected Button rightB;
    private ConstraintLayout rootLL;
    protected Context mContext;
    /**
     * Tag handed to sure and cancel, so one callback can serve several dialogs; it defaults to 0.
     */
    private int what = 0;
    private Callback callback;
    private ZoomImageView imageView;
    protected Object object1;
    protected Object object2;

    public ImageDialog(@NonNull Context context, Callback callback) {
        super(context, R.style.FullDialogStyle);
        mContext = context;
        this.callback = callback;
        setContentView(R.layout.dialog_image_lay);
        // initViews must follow setContentView, because it looks up the buttons, image and rootLL
        // in that layout, and setGravity below needs rootLL.
        initViews();
        // By default, touches outside the dialog do not close it; setCanceledOutside(true) changes
        // that.
        setCanceledOutside(false);
        setGravity(Gravity.CENTER);
    }

    /**
     * Hides the left button, leaving only the right one.
     */
    public ImageDialog sigle() {
        leftB.setVisibility(View.GONE);
        return this;
    }

    public ImageDialog setCallback(Callback callBack) {
        callback = callBack;
        return this;
    }

    private void initViews() {
        // mainView is the window's decor view, which findView searches, so findView reaches any
        // view in the dialog layout.
        mainView = getWindow().getDecorView();
        rootLL = (ConstraintLayout) findViewById(R.id.rootLL);
        rightB = (Button) findViewById(R.id.sureB);
        leftB = (Button) findViewById(R.id.cancelB);
        leftB.setOnClickListener(this);
        rightB.setOnClickListener(this);
        imageView = (ZoomImageView) findViewById(R.id.coverIV);
    }

    public ZoomImageView getImageView() {
        return imageView;
    }

    public <T extends View> T findView(int id) {
        return mainView.findViewById(id);
    }

    public ImageDialog setCancel(boolean cancel) {
        setCancelable(cancel);
        return this;
    }

    public ImageDialog setLeftButton(CharSequence text) {
        // A null text hides the button instead of showing empty text; any other text also makes
        // the button visible again.
        if (text == null) {
            leftB.setVisibility(View.GONE);
        } else {
            leftB.setText(text);
            leftB.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public ImageDialog setLeftButton(int result) {
        leftB.setText(result);
        leftB.setVisibility(View.VISIBLE);
        return this;
    }

    public ImageDialog setLeftButtonColor(int result) {
        leftB.setTextColor(result);
        return this;
    }

    public ImageDialog setLeftButtonVisibility(int v) {
        leftB.setVisibility(v);
        return this;
    }

    public ImageDialog setRightButton(CharSequence text) {
        if (text == null) {
            rightB.setVisibility(View.GONE);
        } else {
            rightB.setText(text);
            rightB.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public ImageDialog setRightButton(int result) {
        rightB.setText(result);
        rightB.setVisibility(View.VISIBLE);
        return this;
    }

    public ImageDialog setRightButtonColor(int result) {
        rightB.setTextColor(result);
        return this;
    }

    public ImageDialog setRightButtonVisibility(int v) {
        rightB.setVisibility(v);
        return this;
    }

    public ImageDialog setWhat(int what) {
        this.what = what;
        return this;
    }

    /**
     * sets whether touching outside the dialog cancels it
     *
     * @param canceledOutside
     * @return
     */
    public ImageDialog setCanceledOutside(boolean canceledOutside) {
        setCanceledOnTouchOutside(canceledOutside);
        return this;
    }

    /**
     * sets whether the BACK key cancels the dialog
     *
     * @param cancelable
     * @return
     */
    public ImageDialog setBackCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        return this;
    }

    public void setGravity(int gravity) {
        Window window = this.getWindow();
        window.setGravity(gravity);
        // The window is stretched to fill the screen, and rootLL's minimum size is set to the
        // display's pixel size, e.g. 1080 by 1920 on such a display, so the content covers the
        // whole screen.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        if ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) mContext
                    .getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            rootLL.setMinimumHeight(dm.heightPixels);
            rootLL.setMinimumWidth(dm.widthPixels);
        } else {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) mContext
                    .getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            rootLL.setMinimumHeight(dm.heightPixels);
            rootLL.setMinimumWidth(dm.widthPixels);
        }
    }

    /**
     * Each of sure and cancel returns true to have the dialog dismissed after the tap.
     */
    public interface Callback {
        boolean sure(int what);

        boolean cancel(int what);

        boolean initItem(View mainView);
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by view id: sureB is the right button and cancelB the left.
        int id = v.getId();
        if (id == R.id.sureB) {
            onClickRight(what);
        } else if (id == R.id.cancelB) {
            onClickLeft(what);
        }
    }

    protected void onClickRight(int what) {
        // With no callback set, a tap does nothing and the dialog stays open.
        if (callback != null) {
            boolean autoDismiss = callback.sure(what);
            if (autoDismiss) {
                dismiss();
            }
        }
    }

    protected void onClickLeft(int what) {
        if (callback != null) {
            boolean autoDismiss = callback.cancel(what);
            if (autoDismiss) {
                dismiss();
            }
        }
    }

    public Object getObject1() {
        return object1;
    }

    /**
     * Holds any caller object; within this class, only the getter reads it.
     */
    public ImageDialog setObject1(Object object1) {
        this.object1 = object1;
        return this;
    }

    public Object getObject2() {
        return object2;
    }

    public ImageDialog setObject2(Object object2) {
        this.object2 = object2;
        return this;
    }
}

/*
 * Full-screen dialog that shows an image in a zoomable PhotoView, with a confirm button and a left
 * button preset to a delete label. The constructor sets the layout, wires both buttons, turns off
 * cancel-on-outside-touch and centres a full-size window. Clicks pass through onClick to
 * onClickRight or onClickLeft with the current what value. The Callback's boolean then decides
 * whether the dialog closes, and with no callback either button simply dismisses. Two Object slots
 * let callers keep context alongside the dialog.
 */
package com.evvetra.dianjian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.StringUtils;
import com.github.chrisbanes.photoview.PhotoView;
import com.evvetra.dianjian.R;

public class ImageDialog extends Dialog implements View.OnClickListener {

    protected Context mContext;

    protected Button leftB, rightB;

    protected View mainView;

    private Callback callback;

    private int what = 0;
    private ConstraintLayout rootLL;
    private PhotoView imageView;
    protected Object object1;
    protected Object object2;

    public ImageDialog(Context context, Callback callback) {
        // setContentView must run before initViews, because every lookup there needs the inflated
        // layout.
        super(context, R.style.FullDialogStyle);
        this.mContext = context;
        this.callback = callback;
        setContentView(R.layout.dialog_image2_lay);
        initViews();
        // Outside touches no longer cancel the dialog, but the back key still does until
        // setCancel(false) or setBackCancelable(false) is called.
        setCanceledOutside(false);
        setGravity(Gravity.CENTER);
    }

    /**
     * Hides the delete button and leaves a single confirm button.
     */
    public ImageDialog sigle() {
        leftB.setVisibility(View.GONE);
        return this;
    }

    public ImageDialog setCallback(Callback callback) {
        this.callback=callback;
        return  this;
    }

    private void initViews() {
        // The decor view is kept so that findView searches the whole dialog window.
        mainView = getWindow().getDecorView();
        rootLL = (ConstraintLayout) findViewById(R.id.rootLL);
        rightB = (Button) findViewById(R.id.sureB);
        leftB = (Button) findViewById(R.id.cancelB);
        leftB.setOnClickListener(this);
        rightB.setOnClickListener(this);
        imageView = findViewById(R.id.coverIV);
        leftB.setText(StringUtils.getString(R.string.button_delete));
        // A fixed opaque text colour marks the delete button; setLeftButtonColor can replace it.
        leftB.setTextColor(0xFFFE0600);
    }

    public PhotoView getImageView() {
        return imageView;
    }

    /**
     * The cast is unchecked, so the caller chooses T and a wrong type only fails with
     * ClassCastException where the result is assigned.
     */
    public <T extends View> T findView(int id) {
        return (T) mainView.findViewById(id);
    }

    public ImageDialog setCancel(boolean cancel) {
        setCancelable(cancel);
        return this;
    }

    public ImageDialog setLeftButton(CharSequence left) {
        // Null hides the button; any non-null text, including an empty one, shows it.
        if (left == null) {
            leftB.setVisibility(View.GONE);
        } else {
            leftB.setText(left);
            leftB.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * The id is a string resource passed to setText(int), and the button is always made visible.
     */
    public ImageDialog setLeftButton(int id) {
        leftB.setText(id);
        leftB.setVisibility(View.VISIBLE);
        return this;
    }

    public ImageDialog setLeftButtonColor(int color) {
        leftB.setTextColor(color);
        return this;
    }

    public ImageDialog setLeftButtonVisibility(int visibility) {
        leftB.setVisibility(visibility);
        return this;
    }

    public ImageDialog setRightButton(CharSequence right) {
        if (right == null) {
            rightB.setVisibility(View.GONE);
        } else {
            rightB.setText(right);
            rightB.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public ImageDialog setRightButton(int id) {
        rightB.setText(id);
        rightB.setVisibility(View.VISIBLE);
        return this;
    }

    public ImageDialog setRightButtonColor(int color) {
        rightB.setTextColor(color);
        return this;
    }

    public ImageDialog setRightButtonVisibility(int visibility) {
        rightB.setVisibility(visibility);
        return this;
    }

    /**
     * 点击按钮时传递给回调的值
     */
    public ImageDialog setWhat(int what) {
        this.what = what;
        return this;
    }

    /**
     * 点击外部区域dialog消失
     */
    public ImageDialog setCanceledOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * 按返回建dialog消失
     */
    public ImageDialog setBackCancelable(boolean cancel) {
        // This makes the same call as setCancel; both affect the back key as well as outside
        // touches.
        setCancelable(cancel);
        return this;
    }

    public void setGravity(int gravity) {
        // The window is always sized MATCH_PARENT in both directions, whatever gravity is passed.
        Window window = getWindow();
        window.setGravity(gravity);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Both branches set the root's minimum size to the screen's pixel size, so bottom and
        // other gravities are sized identically. For example, a 1080x2340 display gives a minimum
        // width of 1080 and a minimum height of 2340.
        if ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {// dialog从底部弹出
            DisplayMetrics dm = new DisplayMetrics();
            // 获取屏幕宽、高
            WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(dm);
            rootLL.setMinimumHeight(dm.heightPixels);
            rootLL.setMinimumWidth(dm.widthPixels);
        }else{
            DisplayMetrics dm = new DisplayMetrics();
            // 获取屏幕宽、高
            WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(dm);
            rootLL.setMinimumHeight(dm.heightPixels);
            rootLL.setMinimumWidth(dm.widthPixels);
        }
    }

    public void onClick(View v) {
        // Dispatches by view id; clicks on any other view are ignored.
        int id = v.getId();
        if (id == R.id.sureB) {
            onClickRight(what);
        } else if (id == R.id.cancelB) {
            onClickLeft(what);
        }
    }

    protected void onClickRight(int what) {
        // With no callback the dialog closes at once. Otherwise it closes only when sure returns
        // true, so a callback can keep it open by returning false.
        if(callback==null){
            dismiss();
        }else{
            if(callback.sure(what)){
                dismiss();
            }
        }
    }

    protected void onClickLeft(int what) {
        // Same rule as the confirm button, but decided by callback.cancel.
        if(callback==null){
            dismiss();
        }else{
            if(callback.cancel(what)){
                dismiss();
            }
        }
    }

    public Object getObject1() {
        return object1;
    }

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

    /**
     * 确定、取消 接口
     */
    public interface Callback {
        public boolean sure(int which);

        public boolean cancel(int which);

        public boolean initItem(View view);
    }
}

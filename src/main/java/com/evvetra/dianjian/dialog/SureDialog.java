/*
 * Wraps a caller-supplied layout in a fixed confirm frame that has a cancel button on the left and
 * a sure button on the right. During construction the layout is inflated into the content area and
 * handed to the callback's initItem. The sure and cancel results decide whether a click dismisses
 * the dialog. Two untyped object slots let callers carry data alongside the dialog.
 */
package com.evvetra.dianjian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.evvetra.dianjian.R;

public  class SureDialog extends Dialog implements View.OnClickListener{

    protected Context mContext;
    private Callback callback;
    protected LinearLayout rootLL, contentSV;
    protected Button rightB, leftB;
    protected View mainView;

    private int what = 0;
    /**
     * Caller-owned payloads; the dialog only stores and returns them.
     */
    protected Object object1,object2;

    public SureDialog(Context context, int layoutId) {
        super(context,R.style.SureDialogStyle);
        this.mContext = context;
        // The frame must be set before initViews can find its views, and initViews must run before
        // addView so that contentSV exists.
        setContentView(R.layout.dialog_sure_lay);

        initViews();
        // initItem runs only here, so a callback attached later through setCallback never sees the
        // inflated layout.
        this.addView(layoutId);
        // The first two constructors disable outside-touch cancel and apply center gravity; the
        // theme constructor does neither.
        this.setCanceledOutside(false);
        this.setGravity(Gravity.CENTER);

    }
    public SureDialog(Context context, int layoutId, Callback callback) {
        super(context,R.style.SureDialogStyle);
        this.mContext = context;
        this.callback = callback;
        setContentView(R.layout.dialog_sure_lay);
        initViews();
        this.addView(layoutId);
        this.setCanceledOutside(false);
        this.setGravity(Gravity.CENTER);
    }
    public SureDialog(Context context, int layoutId, Callback callback,int theme) {
        super(context,theme);
        this.mContext = context;
        this.callback = callback;
        setContentView(R.layout.dialog_sure_lay);
        initViews();
        this.addView(layoutId);
    }

    /**
     * Hides the cancel button so only the sure button remains.
     */
    public SureDialog sigle(){
        this.leftB.setVisibility(View.GONE);
        return this;
    }

    public SureDialog setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    private void initViews() {
        rootLL = (LinearLayout) findViewById(R.id.rootLL);
        contentSV = (LinearLayout) findViewById(R.id.contentSV);
        // The sure button serves as the right button and the cancel button as the left one.
        rightB = (Button) findViewById(R.id.sureB);
        leftB = (Button) findViewById(R.id.cancelB);
        leftB.setOnClickListener(this);
        rightB.setOnClickListener(this);
    }

    private void addView(int layoutId) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mainView = inflater.inflate(layoutId, null);
        contentSV.addView(mainView);
        // The boolean returned by initItem is ignored.
        if (callback != null)
            callback.initItem(mainView);
    }

    /**
     * The unchecked cast lets the caller pick the view type; a wrong type fails with
     * ClassCastException where the result is assigned, and the lookup covers only the inflated
     * layout.
     */
    public <T extends View> T findView(int id) {
        return (T) mainView.findViewById(id);
    }

    public SureDialog setCancel(boolean cancel) {
        setCancelable(cancel);
        return this;
    }

    public SureDialog setLeftButton(CharSequence msg) {
        if (msg == null) {
            leftB.setVisibility(View.GONE);
        } else {
            leftB.setText(msg);
            leftB.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public SureDialog setLeftButton(int strId) {
        leftB.setText(strId);
        leftB.setVisibility(View.VISIBLE);
        return this;
    }

    public SureDialog setLeftButtonColor(int color){
        leftB.setTextColor(color);
        return this;
    }

    public SureDialog setLeftButtonVisibility(int visibility){
        leftB.setVisibility(visibility);
        return this;
    }

    public SureDialog setRightButton(CharSequence msg) {
        if (msg == null) {
            rightB.setVisibility(View.GONE);
        } else {
            rightB.setText(msg);
            rightB.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public SureDialog setRightButton(int strId) {
        rightB.setText(strId);
        rightB.setVisibility(View.VISIBLE);
        return this;
    }

    public SureDialog setRightButtonColor(int color){
        rightB.setTextColor(color);
        return this;
    }

    public SureDialog setRightButtonVisibility(int visibility){
        rightB.setVisibility(visibility);
        return this;
    }

    public SureDialog setWhat(int what) {
        this.what = what;
        return this;
    }

    public SureDialog setCanceledOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    public SureDialog setBackCancelable(boolean cancel) {
        setCancelable(cancel);
        return this;
    }


    /**
     * Both branches do the same work, so every gravity, center included, stretches the root to the
     * full screen width.
     */
    public void setGravity(int gravity) {
        getWindow().setGravity(gravity);
        if ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
            DisplayMetrics d = new DisplayMetrics(); // 获取屏幕宽、高用
            WindowManager wm = (WindowManager) mContext.getSystemService(mContext.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(d);
            rootLL.setMinimumWidth(d.widthPixels);
        } else {
            DisplayMetrics d = new DisplayMetrics(); // 获取屏幕宽、高用
            WindowManager wm = (WindowManager) mContext.getSystemService(mContext.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(d);
            rootLL.setMinimumWidth(d.widthPixels);
        }
    }

    @Override
    public void onClick(View v) {
        int id=v.getId();

        // Ids are compared directly, so a click on any other view does nothing.
        if(id==R.id.sureB){
            onClickRight(what);
        }else if(id==R.id.cancelB){
            onClickLeft(what);
        }
    }

    /**
     * The dialog dismisses only when the callback returns true; with no callback both buttons
     * leave it open.
     */
    protected void onClickRight(int what){
        if(this.callback!=null){
            if(this.callback.sure(what)){
                this.dismiss();
            }
        }
    }

    protected void onClickLeft(int what){
        if(this.callback!=null){
            if(this.callback.cancel(what)){
                this.dismiss();
            }
        }
    }

    public Object getObject1() {
        return object1;
    }

    public SureDialog setObject1(Object object1) {
        this.object1 = object1;
        return this;
    }

    public Object getObject2() {
        return object2;
    }

    public SureDialog setObject2(Object object2) {
        this.object2 = object2;
        return this;
    }

    /**
     * sure and cancel return true to close the dialog and false to keep it open.
     */
    public interface Callback {
        public boolean initItem(View view);

        public boolean sure(int what);

        public boolean cancel(int what);
    }





}

/*
 * A Switch that, after its normal drawing, paints the current on or off text in white 10sp over
 * the track. Each draw builds a LinearLayout holding a TextView, measures and lays it out to the
 * canvas size, and draws it into the canvas between save and restoreToCount. The row's gravity
 * puts the text at the left edge when checked and at the right edge when unchecked.
 */
package com.ixmero.wskbase.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.ixmero.wskbase.utils.DpUtil;

public class MySwitch extends Switch {
    /**
     * Context used to build the overlay views and convert dp to px.
     */
    private Context activity;
    public MySwitch(Context context) {
        super(context);
        this.activity = context;
    }

    public MySwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.activity = context;
    }
    private TextPaint mTextPaint = null;
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The save count is kept so the canvas state changed while drawing the overlay is undone
        // at the end.
        int state = canvas.save();

        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        mTextPaint.setColor(Color.WHITE);

        LinearLayout ll = new LinearLayout(activity);
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(canvas.getWidth(), canvas.getHeight());
        llParams.setMargins(DpUtil.dip2px(activity,8),0,DpUtil.dip2px(activity,8),0);
        ll.setLayoutParams(llParams);

        TextView tv = new TextView(activity);
        LinearLayout.MarginLayoutParams lp = new LinearLayout.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(DpUtil.dip2px(activity,8),0,DpUtil.dip2px(activity,8),0);
        tv.setLayoutParams(lp);

        tv.setVisibility(VISIBLE);
        // The text follows the checked state, so each redraw after a toggle shows getTextOn or
        // getTextOff.
        CharSequence txt = isChecked()?getTextOn():getTextOff();
        tv.setText(txt);
        float textSize = 10f;
        // setTextSize with a float uses sp units, so this is 10sp.
        tv.setTextSize(textSize);

        tv.setTextColor(Color.WHITE);
        ll.addView(tv);


        final int[] state2 = getDrawableState();
        mTextPaint.drawableState = state2;

        int x =  0;
        if(!isChecked()){
            x = getWidth() - tv.getWidth();
        }
        int dip2px = DpUtil.dip2px(activity,8);
        int width = DpUtil.dip2px(activity,1);
        // Checked keeps the default start gravity with vertical centering; unchecked also pushes
        // the text to the right end.
        if(isChecked()) {
            ll.setGravity(Gravity.CENTER_VERTICAL);
        }else {
            ll.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
        }
       // The raw canvas sizes are passed as measure specs; their mode bits are zero, i.e.
       // UNSPECIFIED, and layout then fixes the row to the full canvas so gravity places the text
       // inside it.
       ll.measure(canvas.getWidth(), canvas.getHeight());
       ll.layout(0, 0, canvas.getWidth(), canvas.getHeight());
        ll.draw(canvas);///绘制布局
        canvas.restoreToCount(state);//恢复位置
    }
}

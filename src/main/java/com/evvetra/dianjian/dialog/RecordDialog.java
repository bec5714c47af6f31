/*
 * Shows a full-screen, transparent press-to-talk overlay: pressing the background starts
 * recording, releasing ends it, and sliding more than 20 pixels up before release cancels it.
 * These events reach the Callback as start, end or cancel. The caller feeds volume and elapsed
 * time back through setVolume, which animates the voice view and counts down near the limit. Views
 * are built in onCreate, so setVolume and the other view calls work only once the dialog has been
 * shown.
 */
package com.evvetra.dianjian.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.dialog.layout.MyLayout_dialogrecord;
import com.ixmero.wskbase.BaseActivity;

import java.lang.ref.WeakReference;

public class RecordDialog extends Dialog {
    private Callback callback;
    /**
     * Y of the last ACTION_DOWN; moveY is measured from it.
     */
    private float downY;
    /**
     * The activity is held weakly; the constructor and onCreate read it and expect it to still be
     * alive.
     */
    private WeakReference<BaseActivity> weakActivity;
    private MyLayout_dialogrecord myLayout;
    private int moveY=0 ;//滑动的值
    public RecordDialog(WeakReference<BaseActivity> weakActivity) {
        super(weakActivity.get(), R.style.like_toast_dialog_style);
        this.weakActivity = weakActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View layout = View.inflate(weakActivity.get(), R.layout.dialog_record, null);
        // -1 for both sizes is MATCH_PARENT, so the content fills the dialog.
        setContentView(layout, new FrameLayout.LayoutParams(-1, -1));
        myLayout = new MyLayout_dialogrecord(layout);


        myLayout.rc_audio_state_text.setVisibility(View.VISIBLE);
        myLayout.rc_audio_state_text.setText(StringUtils.getString(R.string.record_start_hint));
        myLayout.recordTV.setText(StringUtils.getString(R.string.record_start_hint));

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            //设置window背景，默认的背景会有Padding值，不能全屏。当然不一定要是透明，你可以设置其他背景，替换默认的背景即可。
            View decorView = dialogWindow.getDecorView();
            decorView.setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(layoutParams);
        }


        myLayout.iv_bg.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("WrongConstant")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();//滑动事件

                // moveY is computed before the switch, so on ACTION_DOWN it still uses the
                // previous downY; the cancel check only matters for later events of the same
                // press. Example: a press at y=500 with the finger now at 470 gives -30, past the
                // -20 threshold, so the hint switches to release-to-cancel.
                moveY = (int) (event.getY() - downY);
                if(myLayout.rc_audio_state_text!=null && myLayout.btn_wx_voice!=null&& moveY<0 && moveY<-20 ){
                    myLayout.rc_audio_state_text.setText(StringUtils.getString(R.string.record_drop_sure));
                    myLayout.btn_wx_voice.setCancel(true);
                } else if(myLayout.rc_audio_state_text!=null && myLayout.btn_wx_voice!=null){
                        myLayout.rc_audio_state_text.setText(StringUtils.getString(R.string.record_drop_hint));
                    myLayout.btn_wx_voice.setCancel(false);
                }

                switch (action) {//down:触摸 ；up:放开 ；move：滑动
                    case MotionEvent.ACTION_DOWN:
                        myLayout.iv_bg.setColorFilter(Color.parseColor("#39c996"), PorterDuff.Mode.SRC_IN);
                        // Storing the start point here sets the origin for every later move and up
                        // event of this press.
                        downY = event.getY();
                        myLayout.recordTV.setText(StringUtils.getString(R.string.record_end_hint));
                        if (callback != null) callback.start();
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: // 防止和父控件冲突导致事件中断抬起事件无法执行
                        // Uses the moveY from this same up event: releasing 30 pixels above the
                        // press point cancels, while 10 pixels above or anywhere below ends
                        // normally.
                        if(moveY<0 && moveY<-20)
                        {
                            myLayout.iv_bg.clearColorFilter();
                            if (callback != null) callback.cancel();
                        }else
                        {
                            myLayout.iv_bg.clearColorFilter();
                            if (callback != null) callback.end();
                            myLayout.recordTV.setText(StringUtils.getString(R.string.record_start_hint));
                        }


                        break;
                }
                // Consuming every event keeps the move and up events coming to this view after the
                // down.
                return true;
            }
        });

    }

    public void setVolume(int volume, int time) {
        // Integer division groups the volume into steps of 35, five units per step, capped at 200:
        // volume 100 gives 2*5 = 10, and volume 1500 gives 210, cut to 200.
        int item = Math.min(200, (volume / 35) * 5);
        myLayout.btn_wx_voice.addVoiceSize(item);
        // After 50 time units the label shows the remainder up to 60: time 55 shows 5 followed by
        // the hint text.
        if (time > 50) {
            myLayout.recordTV.setText((60 - time) + StringUtils.getString(R.string.record_time_hint));
        }
    }

    @Override
    public void show() {
        // super.show() runs first because on the first show it triggers onCreate, which creates
        // myLayout; each show then clears the texts and the voice view left from the last
        // recording.
        super.show();
        myLayout.rc_audio_state_text.setVisibility(View.VISIBLE);
        myLayout.rc_audio_state_text.setText(StringUtils.getString(R.string.record_start_hint));
        myLayout.recordTV.setText(StringUtils.getString(R.string.record_start_hint));
        myLayout.btn_wx_voice.setCancel(false);
        myLayout.btn_wx_voice.init();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * With a callback set, start comes on press, then exactly one of end or cancel comes on
     * release.
     */
    public interface Callback {
        void start();

        void end();

        void cancel();
    }
}

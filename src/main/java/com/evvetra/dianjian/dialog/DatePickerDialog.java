/*
 * Bottom popup that hosts a CalendarList range picker and dims the activity while it is open. init
 * inflates the layout and forwards the picker's begin and end dates to the Callback registered
 * with setCallback. show lowers the host window to 40% alpha and anchors the popup at the screen
 * bottom. dismiss restores full alpha and clears the dim flag, so the two calls must stay paired.
 */
package com.evvetra.dianjian.dialog;

import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.evvetra.dianjian.R;
import com.evvetra.dianjian.view.DatePicker.CalendarList;
import com.ixmero.wskbase.BaseActivity;

import java.util.Date;

public class DatePickerDialog extends PopupWindow implements View.OnClickListener {
    View mainView;
    private BaseActivity activity;
    private LayoutInflater inflater;
    CalendarList calendarList;
    private DatePickerDialog.Callback callback;

    public DatePickerDialog(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        init();
    }

    private void init() {
        mainView = inflater.inflate(R.layout.dialog_datepicker_lay, null);
        setContentView(mainView);
        setFocusable(true);
        calendarList =  mainView.findViewById(R.id.calendarList);
        // Selections are forwarded only when a callback has been set, and are dropped otherwise.
        // Nothing here closes the popup after a selection.
        calendarList.setOnDateSelected(new CalendarList.OnDateSelected() {
            @Override
            public void selected(Date beginDate, Date endDate) {
                if(callback!=null){
                    callback.sure(beginDate, endDate);
                }
            }
        });
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void show() {
        // Changes the whole activity window's alpha to 0.4 and adds FLAG_DIM_BEHIND. Only dismiss
        // undoes both, so every way of closing has to go through dismiss.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.4f;
        lp.format = PixelFormat.TRANSLUCENT;
        activity.getWindow().addFlags(WindowManager
                .LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
        setTouchable(true);
        setFocusable(true);
        // PopupWindow needs a background drawable for outside touches, enabled in init, to close
        // it on older Android versions.
        setBackgroundDrawable(new BitmapDrawable());
        update();
        // Gravity.BOTTOM with zero x and y offsets places the popup flush against the bottom edge.
        super.showAtLocation(mainView, Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        // The popup is closed first, and then the host window's alpha and dim flag are reset.
        super.dismiss();
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().clearFlags(WindowManager
                .LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {

    }

    public void setCallback(DatePickerDialog.Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void sure(Date beginDate, Date endDate);
    }
}

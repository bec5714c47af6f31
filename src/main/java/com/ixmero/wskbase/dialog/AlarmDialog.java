/*
 * A message dialog with up to three buttons, whose title colour, title and button layout are set
 * by one of the type presets before it is shown. Each button click goes to an optional
 * AlarmCallBack, and its boolean return decides whether the dialog closes; with no callback, every
 * click closes it. The message can be set from a String, a resource id or a CharSequence, and
 * show(String) sets it and displays the dialog in one call.
 */
package com.ixmero.wskbase.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.ixmero.wskbase.R;

public class AlarmDialog extends MyBaseDialog implements View.OnClickListener {

    private TextView messageTV;
    private Context context;
    private AlarmCallBack alarmCallBack;

    /**
     * Each method returns true to let the dialog dismiss after that click, or false to keep it
     * open; the int is the value handed to the matching onClick hook.
     */
    public interface AlarmCallBack {
        boolean leftClick(int which);

        boolean middleClick(int which);

        boolean rightClick(int which);
    }

    /**
     * Defaults to cancel and confirm buttons with the middle button hidden; no title is set until
     * a type preset is applied.
     */
    public AlarmDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        addView(R.layout.message_lay);
        messageTV = (TextView) findView(R.id.messageTV);
        setLeftButton(StringUtils.getString(R.string.button_cancel));
        setRightButton(StringUtils.getString(R.string.button_sure));
        setMiddleButtonVisibility(View.GONE);
        setRightLineVisibility(View.GONE);
    }

    /**
     * Delegates to the one-argument constructor, so layout and buttons are the same.
     */
    public AlarmDialog(@NonNull Context context, AlarmCallBack alarmCallBack) {
        this(context);
        this.alarmCallBack = alarmCallBack;
    }

    public AlarmDialog setAlarmCallBack(AlarmCallBack alarmCallBack) {
        this.alarmCallBack = alarmCallBack;
        return this;
    }

    /**
     * Blue title with left and right buttons. Each preset sets the visibility of all three buttons
     * and both divider lines, so the last preset called decides the layout.
     */
    public AlarmDialog typeWithHint() {
        setDialogTitleColor(context.getResources().getColor(R.color.dialog_blue));
        setDialogTitle(StringUtils.getString(R.string.base_dialog_title));
        setLeftButtonVisibility(View.VISIBLE);
        setLeftLineVisibility(View.VISIBLE);
        setRightButtonVisibility(View.VISIBLE);
        setRightLineVisibility(View.GONE);
        setMiddleButtonVisibility(View.GONE);
        return this;
    }
    /**
     * Same layout and title colour as typeWithOneButton.
     */
    public AlarmDialog typeWithHintOneButton() {
        setDialogTitleColor(context.getResources().getColor(R.color.dialog_blue));
        setDialogTitle(StringUtils.getString(R.string.base_dialog_title));
        setLeftButtonVisibility(View.GONE);
        setLeftLineVisibility(View.GONE);
        setRightButtonVisibility(View.VISIBLE);
        setRightLineVisibility(View.GONE);
        setMiddleButtonVisibility(View.GONE);
        return this;
    }

    /**
     * Red title with only the right button shown.
     */
    public AlarmDialog typeWithAlarm() {
        setDialogTitleColor(context.getResources().getColor(R.color.dialog_red));
        setDialogTitle(StringUtils.getString(R.string.base_dialog_title));
        setLeftButtonVisibility(View.GONE);
        setLeftLineVisibility(View.GONE);
        setRightButtonVisibility(View.VISIBLE);
        setRightLineVisibility(View.GONE);
        setMiddleButtonVisibility(View.GONE);
        return this;
    }

    public AlarmDialog typeWithAlarmTowButton() {
        setDialogTitleColor(context.getResources().getColor(R.color.dialog_red));
        setDialogTitle(StringUtils.getString(R.string.base_dialog_title));
        setLeftButtonVisibility(View.VISIBLE);
        setLeftLineVisibility(View.VISIBLE);
        setRightButtonVisibility(View.VISIBLE);
        setRightLineVisibility(View.GONE);
        setMiddleButtonVisibility(View.GONE);
        return this;
    }
    /**
     * Also colours the right button black and the left one red; the other presets leave button
     * colours as they are, so these colours remain after switching presets.
     */
    public AlarmDialog typeWithHintTowButton() {
        setDialogTitleColor(context.getResources().getColor(R.color.dialog_blue));
        setDialogTitle(StringUtils.getString(R.string.base_dialog_title));
        setLeftButtonVisibility(View.VISIBLE);
        setLeftLineVisibility(View.VISIBLE);
        setRightButtonVisibility(View.VISIBLE);
        setRightButtonColor(context.getResources().getColor(R.color.dialog_black));
        setLeftButtonColor(context.getResources().getColor(R.color.dialog_red));
        setRightLineVisibility(View.GONE);
        setMiddleButtonVisibility(View.GONE);
        return this;
    }

    /**
     * All three buttons and both divider lines shown, under a red title.
     */
    public AlarmDialog typeWithAlarmThreeButton() {
        setDialogTitleColor(context.getResources().getColor(R.color.dialog_red));
        setDialogTitle(StringUtils.getString(R.string.base_dialog_title));
        setLeftButtonVisibility(View.VISIBLE);
        setLeftLineVisibility(View.VISIBLE);
        setRightButtonVisibility(View.VISIBLE);
        setRightLineVisibility(View.VISIBLE);
        setMiddleButtonVisibility(View.VISIBLE);
        return this;
    }

    public AlarmDialog typeWithOneButton() {
        setDialogTitleColor(context.getResources().getColor(R.color.dialog_blue));
        setDialogTitle(StringUtils.getString(R.string.base_dialog_title));
        setLeftButtonVisibility(View.GONE);
        setLeftLineVisibility(View.GONE);
        setRightButtonVisibility(View.VISIBLE);
        setRightLineVisibility(View.GONE);
        setMiddleButtonVisibility(View.GONE);
        return this;
    }

    public AlarmDialog typeWithThreeButton() {
        setDialogTitleColor(context.getResources().getColor(R.color.dialog_blue));
        setDialogTitle(StringUtils.getString(R.string.base_dialog_title));
        setLeftButtonVisibility(View.VISIBLE);
        setLeftLineVisibility(View.VISIBLE);
        setRightButtonVisibility(View.VISIBLE);
        setRightLineVisibility(View.VISIBLE);
        setMiddleButtonVisibility(View.VISIBLE);
        return this;
    }

    public void show(String message) {
        setMessage(message);
        super.show();
    }

    public AlarmDialog setMessage(String message) {
        messageTV.setText(message);
        return this;
    }

    /**
     * This overload goes through TextView.setText(int), so the argument is a string resource id,
     * not a number to display.
     */
    public AlarmDialog setMessage(int resid) {
        messageTV.setText(resid);
        return this;
    }

    public AlarmDialog setMessage(CharSequence text) {
        messageTV.setText(text);
        return this;
    }

    @Override
    protected void onClickLeft(int left) {
        super.onClickLeft(left);
        // Short-circuit: with no callback the dialog dismisses at once; otherwise the callback
        // runs and its result decides.
        if (alarmCallBack == null || alarmCallBack.leftClick(left))
            dismiss();
    }

    @Override
    protected void onClickMiddle(int middle) {
        super.onClickMiddle(middle);
        if (alarmCallBack == null || alarmCallBack.middleClick(middle))
            dismiss();
    }

    @Override
    protected void onClickRight(int right) {
        super.onClickRight(right);
        if (alarmCallBack == null || alarmCallBack.rightClick(right))
            dismiss();
    }
}

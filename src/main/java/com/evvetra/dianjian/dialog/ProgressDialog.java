/*
 * Wraps the base dialog around a progress bar and a message for long tasks, leaving only a right
 * cancel button, which reports its clicks to the callback.
 */
package com.evvetra.dianjian.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.BaseActivity;
import com.ixmero.wskbase.dialog.MyBaseDialog;

public class ProgressDialog extends MyBaseDialog {
    private BaseActivity activity;
    private ProgressCallBack progressCallBack;

    private TextView messageTV;
    private ProgressBar progressBar;

    public ProgressDialog(BaseActivity activity, ProgressCallBack progressCallBack) {
        super(activity);
        this.activity = activity;
        this.progressCallBack = progressCallBack;
        addView(R.layout.progress_lay);

        messageTV = (TextView) findView(R.id.textView);
        progressBar = (ProgressBar) findView(R.id.progressBar);

        setRightButton("取消");
        setMiddleButtonVisibility(View.GONE);
        setRightLineVisibility(View.GONE);
        setLeftButtonVisibility(View.GONE);
        setLeftLineVisibility(View.GONE);
        // Tapping outside does not close the dialog mid-task.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Each update pushes the bar value and the message text together.
     */
    public void setProgress(int curProgress, String message) {
        progressBar.setProgress(curProgress);
        messageTV.setText(message);
    }

    @Override
    protected void onClickLeft(int id) {
        super.onClickLeft(id);
    }

    @Override
    protected void onClickMiddle(int id) {
        super.onClickMiddle(id);
    }

    @Override
    protected void onClickRight(int id) {
        super.onClickRight(id);
        // The callback is called with no null check, so the callback passed to the constructor
        // must not be null.
        progressCallBack.rightClick(id);
    }

    public interface ProgressCallBack {
        void rightClick(int id);
    }
}

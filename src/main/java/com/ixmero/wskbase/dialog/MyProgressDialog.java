/*
 * Shows a centred loading dialog with a message and a spinning image. The user can close it with
 * the back key or the cancel text, but not by touching outside. The rotation is built once in the
 * constructor and started each time the dialog attaches to a window.
 */
package com.ixmero.wskbase.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmero.wskbase.R;

public class MyProgressDialog extends Dialog {

    /**
     * Both setMessage overloads rely on the constructor having already found tvAlert; the int form
     * takes a string resource id.
     */
    public MyProgressDialog setMessage(String message) {
        tvAlert.setText(message);
        return this;
    }

    public MyProgressDialog setMessage(int message) {
        tvAlert.setText(message);
        return this;
    }

    private TextView cancelTV, tvAlert;
    private ImageView img_loading;
    private RotateAnimation rotate;

    public MyProgressDialog(Context context, String message) {
        // Delegates first so that tvAlert exists before its text is set.
        this(context);
        tvAlert.setText(message);
    }

    public MyProgressDialog(Context context) {
        super(context, R.style.ProgressDialogStyle);
        setContentView(R.layout.dialog_progress);
        cancelTV = (TextView) findViewById(R.id.cancelTV);
        tvAlert = (TextView) findViewById(R.id.tvAlert);
        img_loading = (ImageView) findViewById(R.id.img_loading);
        // Pivots on the image centre and turns once per second, forever, at constant speed because
        // of the linear interpolator.
        rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Started here rather than in the constructor so the spin begins once the dialog's view is
        // attached to a window.
        img_loading.startAnimation(rotate);
    }


}

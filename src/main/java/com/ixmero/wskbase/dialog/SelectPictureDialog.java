/*
 * Popup sheet at the bottom of the activity offering gallery, camera and cancel buttons. show dims
 * the host activity window by lowering its alpha and adding the dim-behind flag, and dismiss
 * undoes both. Each button calls the matching Callback method and closes the popup only when that
 * method returns true, so the caller can keep it open.
 */
package com.ixmero.wskbase.dialog;

import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixmero.wskbase.BaseActivity;
import com.ixmero.wskbase.R;

public class SelectPictureDialog extends PopupWindow implements View.OnClickListener {


    View mainView;
    private TextView titleTV;
    private Button fromPhoneB;
    private Button photoB;
    private Button cancelB;

    /**
     * The activity whose window is dimmed by show and restored by dismiss.
     */
    private BaseActivity activity;
    private LayoutInflater inflater;
    private Callback callback;
    private String name;

    public SelectPictureDialog(BaseActivity activity, Callback callback) {
        this(activity, null, callback);
    }

    public SelectPictureDialog(BaseActivity activity, String name, Callback callback) {
        super(activity);
        this.name = name;
        this.activity = activity;
        this.callback = callback;
        inflater = LayoutInflater.from(activity);
        init();
    }

    private void init() {
        mainView = inflater.inflate(R.layout.dialog_selectpicture_lay, null);
        setContentView(mainView);
        setFocusable(true);
        titleTV = (TextView) mainView.findViewById(R.id.titleTV);
        fromPhoneB = (Button) mainView.findViewById(R.id.fromPhoneB);
        photoB = (Button) mainView.findViewById(R.id.photoB);
        cancelB = (Button) mainView.findViewById(R.id.cancelB);
        fromPhoneB.setOnClickListener(this);
        photoB.setOnClickListener(this);
        cancelB.setOnClickListener(this);
        setOutsideTouchable(true);//点击外部区域可关闭
        // Full width; the height comes from the PopupWindow default.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void show() {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Alpha 0.4 fades the whole activity window while the popup is open.
        params.alpha = 0.4f;
        params.format = PixelFormat.TRANSLUCENT;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(params);
        setTouchable(true);

        setFocusable(true);
        // A non-null background lets an outside touch close the popup, which goes through the
        // dismiss override and restores the window.
        setBackgroundDrawable(new BitmapDrawable());
        update();
        super.showAtLocation(mainView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Restores full opacity and removes the dim flag that show added, whether the popup closes
        // from a button or from an outside touch.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1.0f;
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        // The callback is used without a null check, so one must be passed to the constructor.
        if (R.id.cancelB == v.getId()) {
            if (callback.cancel()) {
                dismiss();
            }
        } else if (R.id.photoB == v.getId()) {
            if (callback.camera()) {
                dismiss();
            }
        } else if (R.id.fromPhoneB == v.getId()) {
            if (callback.picture()) {
                dismiss();
            }
        }
    }

    public interface Callback {
        boolean camera();

        boolean picture();

        boolean cancel();
    }
}

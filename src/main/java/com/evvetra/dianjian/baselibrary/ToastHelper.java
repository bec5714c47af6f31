/*
 * Shows centered custom toasts through ToastUtils: both methods inflate the same layout, set its
 * icon to an OK or other drawable, and install that view and centered gravity before showing the
 * text.
 */
package com.evvetra.dianjian.baselibrary;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.hjq.toast.ToastUtils;
import com.evvetra.dianjian.R;

/**
 * 气泡工具类
 */
public class ToastHelper {

    private ToastHelper() {
    }

    /**
     * @param content 气泡内容
     */
    public static void showOk(Context context, String content) {

        View view = LayoutInflater.from(context).inflate(R.layout.d_toast_customs, null);
        ImageView iv = view.findViewById(R.id.iv_icon);
        iv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.d_ic_toast_ok));
        // The icon is set and the view and gravity are installed before show, so the message
        // appears in this styled view at screen center.
        ToastUtils.setView(view);
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.show(content);
    }


    /**
     *  @param content 气泡内容
     */
    public static void showOther(Context context, String content) {

        // Same steps as showOk; only the icon drawable differs.
        View view = LayoutInflater.from(context).inflate(R.layout.d_toast_customs, null);
        ImageView iv = view.findViewById(R.id.iv_icon);
        iv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.d_ic_toast_other));
        ToastUtils.setView(view);
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.show(content);

    }

}

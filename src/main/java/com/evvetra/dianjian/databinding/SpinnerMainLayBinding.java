/*
 * Gives typed access to spinner_main_lay: a LinearLayout root and one titleTV text view. Inflation
 * goes through bind, which checks that titleTV exists before constructing the binding.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

/**
 * ViewBinding
 *
 */
public final class SpinnerMainLayBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * 标题
     */
    public final TextView titleTV;

    private SpinnerMainLayBinding(LinearLayout rootView, TextView titleTV) {
        this.rootView = rootView;
        this.titleTV = titleTV;
    }

    /**
     * 获取布局根文件
     *
     * @return LinearLayout
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * 获取布局文件
     *
     * @param inflater 触发器的含义是把一个xml文件转换成View对象
     * @return 布局文件
     */
    @NonNull
    public static SpinnerMainLayBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: null parent and no attachment, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    /**
     * 获取布局文件
     *
     * @param inflater 触发器的含义是把一个xml文件转换成View对象
     * @param parent 父布局
     * @param attachToParent 是否添加到父布局
     * @return 布局文件
     */
    @NonNull
    public static SpinnerMainLayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent when one is given, but the root is attached only by the
        // addView below; attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.spinner_main_lay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定布局文件
     *
     * @param rootView 根布局View
     * @return 布局文件
     */
    @NonNull
    public static SpinnerMainLayBinding bind(@NonNull View rootView) {
        // A null result means no view with this ID exists under rootView.
        TextView titleTV = ViewBindings.findChildViewById(rootView, R.id.titleTV);
        if (titleTV == null) {
            String missingId = rootView.getResources().getResourceName(R.id.titleTV);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the root to be a LinearLayout, otherwise ClassCastException.
        return new SpinnerMainLayBinding((LinearLayout) rootView, titleTV);
    }
}

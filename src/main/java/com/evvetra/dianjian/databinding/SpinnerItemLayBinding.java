/*
 * Binds spinner_item_lay, a LinearLayout with one required TextView, to a typed field. Both
 * inflate overloads delegate to bind, which fails with a NullPointerException naming camspinitem
 * when the layout lacks it.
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
public final class SpinnerItemLayBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * 标题
     */
    public final TextView camspinitem;

    private SpinnerItemLayBinding(LinearLayout rootView, TextView camspinitem) {
        this.rootView = rootView;
        this.camspinitem = camspinitem;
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
    public static SpinnerItemLayBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with a null parent and no attachment, so the root carries no
        // parent-derived layout params.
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
    public static SpinnerItemLayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; the view is added explicitly below, which needs
        // parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.spinner_item_lay, parent, false);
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
    public static SpinnerItemLayBinding bind(@NonNull View rootView) {
        // With a single required view no labeled block is needed; the ID is used directly in the
        // error path.
        TextView camspinitem = ViewBindings.findChildViewById(rootView, R.id.camspinitem);
        if (camspinitem == null) {
            String missingId = rootView.getResources().getResourceName(R.id.camspinitem);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the inflated root is not a LinearLayout.
        return new SpinnerItemLayBinding((LinearLayout) rootView, camspinitem);
    }
}

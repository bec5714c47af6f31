/*
 * Binds the spinner_diy_lay layout, a LinearLayout root holding an image and a title, to typed
 * fields. Both inflate overloads end in bind. bind looks up each required child by ID and either
 * builds the binding or throws, naming the first view it could not find.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

/**
 * DiyLayBinding类
 *
 */
public final class SpinnerDiyLayBinding implements ViewBinding {

    /**
     * Root of the inflated layout; getRoot hands it out as the view to place in a window or
     * parent.
     */
    private final LinearLayout rootView;

    /**
     * 图片
     */
    public final ImageView imageIV;

    /**
     * 标题
     */
    public final TextView titleTV;

    private SpinnerDiyLayBinding(LinearLayout rootView,
            ImageView imageIV, TextView titleTV) {
        this.rootView = rootView;
        this.imageIV = imageIV;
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
    public static SpinnerDiyLayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached: with no parent the root gets no parent-derived layout params and is
        // not added anywhere.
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
    public static SpinnerDiyLayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params from it; adding the
        // view happens separately below, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.spinner_diy_lay, parent, false);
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
    public static SpinnerDiyLayBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: id is set before each lookup, so a break leaves it naming the first view
        // not found. For example, if imageIV is found but titleTV is not, the error reports
        // R.id.titleTV.
        missingId: {
            id = R.id.imageIV;
            ImageView imageIV = ViewBindings.findChildViewById(rootView, id);
            if (imageIV == null) {
                break missingId;
            }

            id = R.id.titleTV;
            TextView titleTV = ViewBindings.findChildViewById(rootView, id);
            if (titleTV == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other view type makes this cast throw
            // ClassCastException.
            return new SpinnerDiyLayBinding((LinearLayout) rootView, imageIV, titleTV);
        }
        // getResourceName turns the numeric ID into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds twolist_select_lay to typed fields: a RelativeLayout holding two list views, two linear
 * containers, a load button, a load-failure container with its message and a progress bar. bind
 * looks up the eight children in declaration order and builds the binding only when every one is
 * present. The first view not found ends the lookup, and its resource name is reported in a
 * NullPointerException. Both inflate overloads funnel into bind, so a layout missing any of these
 * IDs fails as soon as it is inflated.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

/**
 * ViewBinding类
 *
 */
public final class TwolistSelectLayBinding implements ViewBinding {

    /**
     * RelativeLayout root of the layout, returned by getRoot.
     */
    private final RelativeLayout rootView;

    /**
     * 线性布局
     */
    public final LinearLayout lin1;

    /**
     * 线性布局
     */
    public final LinearLayout lin2;

    /**
     * 列表
     */
    public final ListView listView;

    /**
     * 列表
     */
    public final ListView listView2;

    /**
     * 加载按钮
     */
    public final Button loadB;

    /**
     * 加载失败布局
     */
    public final LinearLayout loadFailLL;

    /**
     * 加载失败提示
     */
    public final TextView loadFailTV;

    /**
     * 进度条
     */
    public final ProgressBar progressBar;

    /**
     * Private, so instances come only from bind, which passes non-null views for every field.
     */
    private TwolistSelectLayBinding(RelativeLayout rootView, LinearLayout lin1,
            LinearLayout lin2, ListView listView, ListView listView2, Button loadB,
            LinearLayout loadFailLL, TextView loadFailTV, ProgressBar progressBar) {
        this.rootView = rootView;
        this.lin1 = lin1;
        this.lin2 = lin2;
        this.listView = listView;
        this.listView2 = listView2;
        this.loadB = loadB;
        this.loadFailLL = loadFailLL;
        this.loadFailTV = loadFailTV;
        this.progressBar = progressBar;
    }

    /**
     * 获取布局根文件
     *
     * @return RelativeLayout
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * 获取布局文件
     *
     * @param inflater 触发器的含义是把一个xml文件转换成View对象
     * @return 布局文件
     */
    @NonNull
    public static TwolistSelectLayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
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
    public static TwolistSelectLayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here; when attachToParent is true the view is
        // added below, and that requires a non-null parent.
        View root = inflater.inflate(R.layout.twolist_select_lay, parent, false);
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
    public static TwolistSelectLayBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so after a break it names the missing view:
        // earlier views were found and later ones were never searched. Example: if loadB is
        // absent, lin1 through listView2 are found, id becomes R.id.loadB, and loadFailLL,
        // loadFailTV and progressBar are never looked up.
        missingId: {
            id = R.id.lin1;
            LinearLayout lin1 = ViewBindings.findChildViewById(rootView, id);
            if (lin1 == null) {
                break missingId;
            }

            id = R.id.lin2;
            LinearLayout lin2 = ViewBindings.findChildViewById(rootView, id);
            if (lin2 == null) {
                break missingId;
            }

            id = R.id.listView;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.listView2;
            ListView listView2 = ViewBindings.findChildViewById(rootView, id);
            if (listView2 == null) {
                break missingId;
            }

            id = R.id.loadB;
            Button loadB = ViewBindings.findChildViewById(rootView, id);
            if (loadB == null) {
                break missingId;
            }

            id = R.id.loadFailLL;
            LinearLayout loadFailLL = ViewBindings.findChildViewById(rootView, id);
            if (loadFailLL == null) {
                break missingId;
            }

            id = R.id.loadFailTV;
            TextView loadFailTV = ViewBindings.findChildViewById(rootView, id);
            if (loadFailTV == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new TwolistSelectLayBinding((RelativeLayout) rootView, lin1, lin2, listView,
                    listView2, loadB, loadFailLL, loadFailTV, progressBar);
        }
        // Converts the stored ID to its resource name so the exception message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

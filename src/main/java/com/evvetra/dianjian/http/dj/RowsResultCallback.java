/*
 * Turns the transport callbacks for a paged list response into hooks that run on the activity's
 * main thread. onStart, onResult, onFailed and onFinish each read the activity from the weak
 * reference and, if it is still present, post a Runnable that calls the matching onUI hook.
 * onResult checks the Rows envelope. A null result or a code other than 200 goes to onUIFailed. A
 * code of 200 passes the total and the rows to onUIResult. getHttpResultType tells the parser to
 * deserialize the body as Rows parameterized with the subclass's type.
 */
package com.evvetra.dianjian.http.dj;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.JsonSyntaxException;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.model.dj.Rows;
import com.evvetra.dianjian.utils.dj.ParameterizedTypeImpl;
import com.ixmero.wskbase.BaseActivity;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;

/**
 * <p>描述：处理分页列表返回结果的通用回调接口</p>
 * 主要增加了{@link #onUIResult(int total, Object data)}返回特定格式的结果
 */
public abstract class RowsResultCallback<E> extends AbstResultCallback<Rows<E>> {

    /**
     * Held weakly so a pending request does not keep the activity alive; once it is cleared, every
     * callback silently does nothing.
     */
    private WeakReference<BaseActivity> weakBaseActivity;

    /**
     * 构造函数
     *
     * @param weakBaseActivity 弱引用，防止内存泄露
     */
    public RowsResultCallback(WeakReference<BaseActivity> weakBaseActivity) {
        this.weakBaseActivity = weakBaseActivity;
    }

    @Override
    public void onStart() {
        // Each transport callback is posted to the activity's UI thread so the onUI hooks run on
        // the main thread. Nothing is posted when the reference is null or the activity is gone.
        final BaseActivity activity = weakBaseActivity != null ? weakBaseActivity.get() : null;
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onUIStart();
                }
            });
        }
    }

    @Override
    public void onResult(Rows<E> t) {
        // The envelope is examined inside the Runnable, so all three outcomes reach their hooks on
        // the UI thread; if the activity is gone, the result is dropped without any failure hook.
        final BaseActivity activity = weakBaseActivity != null ? weakBaseActivity.get() : null;
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (t == null) {
                        //返回结果为空
                        onUIFailed(HttpCode.RESULT_NULL, new Exception(StringUtils.getString(R.string.toast_result_null)));
                    } else {
                        int code = t.getCode();
                        // A business error is reported under the server's own code, e.g. code 500
                        // with msg "busy" becomes onUIFailed(500, Exception("busy")), and
                        // onUIResult is not called.
                        if (code != 200) {
                            //业务错误
                            onUIFailed(code, new Exception(t.getMsg()));
                        } else {
                            // Only this path reaches onUIResult, with the total count passed
                            // separately from the rows.
                            onUIResult(t.getTotal(), t.getRows());
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onFailed(final int code, final Throwable e) {
        // Transport failures skip the envelope checks and go straight to onUIFailed with the code
        // supplied by the caller.
        final BaseActivity activity = weakBaseActivity != null ? weakBaseActivity.get() : null;
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onUIFailed(code, e);
                }
            });
        }
    }

    @Override
    public void onFinish() {
        final BaseActivity activity = weakBaseActivity != null ? weakBaseActivity.get() : null;
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onUIFinish();
                }
            });
        }
    }

    /**
     * 请求开始
     */
    public void onUIStart() {
    }

    /**
     * 返回结果
     *
     * @param total 数据总数
     * @param data  返回结果
     */
    public abstract void onUIResult(int total, E data);

    /**
     * 失败
     *
     * @param code HttpCode
     * @param e    异常
     */
    public void onUIFailed(int code, Throwable e) {
        // The default toasts the code and the message, e.g. "500 busy"; a null message shows as
        // "500 null". Overriding without calling super removes the toast.
        final BaseActivity activity = weakBaseActivity != null ? weakBaseActivity.get() : null;
        if (activity != null) {
            activity.showToast(code + " " + e.getMessage());
        }
    }

    /**
     * 请求结束
     */
    public void onUIFinish() {
    }

    @Override
    public Type getHttpResultType() throws JsonSyntaxException {
        // Wraps the type that the base class's getResultType returns as the single argument of
        // Rows, so the element type survives erasure for parsing.
        return new ParameterizedTypeImpl(Rows.class, new Type[]{super.getResultType()}, Rows.class);
    }
}

/*
 * Delivers a JJUser response to hooks that run on the activity's main thread. Each transport
 * callback goes ahead only when the weak reference is non-null, still holds the activity, and is
 * not enqueued. It then posts a Runnable that calls the matching onUI hook. JJUser carries its own
 * code and msg, so onResult checks the object itself and hands the whole object to onUIResult when
 * the code is 200. getHttpResultType returns the plain class, since the result type is not
 * generic.
 */
package com.evvetra.dianjian.http.dj;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.JsonSyntaxException;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.model.dj.JJUser;
import com.ixmero.wskbase.BaseActivity;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;

/**
 * <p>描述：处理返回结果为JJUser的回调接口</p>
 * 主要增加了{@link #onUIResult(JJUser data)}返回特定格式的结果
 */
public abstract class UserInfoResultCallback extends AbstResultCallback<JJUser> {

    /**
     * Weak so the request does not keep the activity alive; a null reference is tolerated by every
     * callback.
     */
    private WeakReference<BaseActivity> weakBaseActivity;

    /**
     * 构造函数
     *
     * @param weakBaseActivity 弱引用，防止内存泄露
     */
    public UserInfoResultCallback(WeakReference<BaseActivity> weakBaseActivity) {
        this.weakBaseActivity = weakBaseActivity;
    }

    @Override
    public void onStart() {
        // Posted to the UI thread; skipped when the activity is gone or the reference is enqueued.
        final BaseActivity activity = weakBaseActivity == null ? null : weakBaseActivity.get();
        if (activity != null && !weakBaseActivity.isEnqueued()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onUIStart();
                }
            });
        }
    }

    @Override
    public void onResult(final JJUser t) {
        // If the guard fails, the result is discarded and no failure is reported.
        final BaseActivity activity = weakBaseActivity == null ? null : weakBaseActivity.get();
        if (activity != null && !weakBaseActivity.isEnqueued()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (t == null) {
                        //返回结果为空
                        onUIFailed(HttpCode.RESULT_NULL, new Exception(StringUtils.getString(R.string.toast_result_null)));
                    } else {
                        int code = t.getCode();
                        // The user object is its own envelope: any code other than 200 turns its
                        // msg into the failure, e.g. code 500 with msg "busy" gives
                        // onUIFailed(500, Exception("busy")).
                        if (code != 200) {
                            //业务错误
                            onUIFailed(code, new Exception(t.getMsg()));
                        } else {
                            // The same object that passed the code check is handed on whole,
                            // including its code and msg.
                            onUIResult(t);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onFailed(final int code, final Throwable e) {
        final BaseActivity activity = weakBaseActivity == null ? null : weakBaseActivity.get();
        // Transport failures reach onUIFailed under the same guard, without the envelope checks.
        if (activity != null && !weakBaseActivity.isEnqueued()) {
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
        final BaseActivity activity = weakBaseActivity == null ? null : weakBaseActivity.get();
        if (activity != null && !weakBaseActivity.isEnqueued()) {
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
     */
    public abstract void onUIResult(JJUser user);

    /**
     * 失败
     *
     * @param code HttpCode
     * @param e    异常
     */
    public void onUIFailed(int code, Throwable e) {
        final BaseActivity activity = weakBaseActivity == null ? null : weakBaseActivity.get();
        // The default toast repeats the activity guard, because onUIFailed may also be called
        // directly by subclasses.
        if (activity != null && !weakBaseActivity.isEnqueued()) {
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
        // A non-generic result type needs no TypeToken; the raw class is enough for the parser.
        return JJUser.class;
    }
}

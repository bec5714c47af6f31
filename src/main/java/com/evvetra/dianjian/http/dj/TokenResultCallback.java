/*
 * Delivers the outcome of a request whose response is a Base<String> envelope to hooks that run on
 * the activity's main thread. Each transport callback reads the activity from the weak reference
 * and, if it is present, posts a Runnable that calls the matching onUI hook. A null envelope or a
 * code other than 200 becomes an onUIFailed call. A code of 200 passes the envelope's token string
 * to onUIResult. getHttpResultType supplies the full generic type so the parser can rebuild the
 * envelope.
 */
package com.evvetra.dianjian.http.dj;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.model.dj.Base;
import com.ixmero.wskbase.BaseActivity;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;

/**
 * <p>描述：处理返回结果为Base<String>的通用回调接口</p>
 */
public abstract class TokenResultCallback extends AbstResultCallback<Base<String>> {

    /**
     * Weak so a slow request does not pin the activity; each callback reads it again at call time.
     */
    private WeakReference<BaseActivity> weakBaseActivity;

    /**
     * 构造函数
     *
     * @param weakBaseActivity 弱引用，防止内存泄露
     */
    public TokenResultCallback(WeakReference<BaseActivity> weakBaseActivity) {
        this.weakBaseActivity = weakBaseActivity;
    }

    @Override
    public void onStart() {
        // Posted to the UI thread so onUIStart runs on the main thread, and skipped once the
        // activity has been collected.
        BaseActivity activity = weakBaseActivity.get();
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
    public void onResult(final Base<String> t) {
        // The null and code checks run inside the posted Runnable, so onUIFailed and onUIResult
        // both run on the UI thread.
        BaseActivity activity = weakBaseActivity.get();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (t == null) {
                        //返回结果为空
                        onUIFailed(HttpCode.RESULT_NULL, new Exception(StringUtils.getString(R.string.toast_result_null)));
                    } else {
                        int code = t.getCode();
                        // A non-200 code is passed through as the failure code, and the envelope's
                        // message becomes the exception text.
                        if (code != 200) {
                            //业务错误
                            onUIFailed(code, new Exception(t.getMessage()));
                        } else {
                            // Only the token string reaches subclasses; the rest of the envelope
                            // is not passed on.
                            onUIResult(t.getToken());
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onFailed(final int code, final Throwable e) {
        // Network or parse failures reported by the transport bypass the envelope checks and go
        // straight to onUIFailed.
        BaseActivity activity = weakBaseActivity.get();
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
        BaseActivity activity = weakBaseActivity.get();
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
     */
    public abstract void onUIResult(String token);

    /**
     * 失败
     *
     * @param code HttpCode
     * @param e    异常
     */
    public void onUIFailed(int code, Throwable e) {
        BaseActivity activity = weakBaseActivity.get();
        if (activity != null) {
            // The default feedback is a toast of code and message, e.g. "500 busy".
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
        // The anonymous TypeToken subclass records Base<String> in its superclass signature, which
        // keeps the String argument available at runtime despite erasure.
        return new TypeToken<Base<String>>() {
        }.getType();
    }
}

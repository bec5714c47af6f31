/*
 * Turns the runner's callback calls for a Base envelope reply into onUI* hooks posted to the
 * activity's UI thread. Only a weakly held activity is used, so once it is null or collected the
 * hooks are skipped. A reply with code 200 delivers its data to onUIResult. A null reply or any
 * other code is routed through onFailed, which logs it and by default shows a toast.
 */
package com.evvetra.dianjian.http.dj;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.JsonSyntaxException;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.model.dj.Base;
import com.evvetra.dianjian.utils.dj.ParameterizedTypeImpl;
import com.ixmero.wskbase.BaseActivity;
import com.ixmero.wskbase.MyLog;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;

public abstract class BaseResultCallback<E> extends AbstResultCallback<Base<E>> {

    /**
     * Protected so subclasses can reach the activity; the reference may itself be null, which
     * every use in this class checks.
     */
    protected WeakReference<BaseActivity> weakBaseActivity;

    public abstract void onUIResult(E result);

    public BaseResultCallback(WeakReference<BaseActivity> weakBaseActivity) {
        this.weakBaseActivity = weakBaseActivity;
    }

    @Override
    public void onStart() {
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

    public void onUIStart() {
    }

    @Override
    public void onResult(final Base<E> result) {
        // A null parse result becomes RESULT_NULL with a localized message, and goes through
        // onFailed so it still reaches the UI thread.
        if (result == null) {
            onFailed(HttpCode.RESULT_NULL, new Exception(StringUtils.getString(R.string.toast_result_null)));
        } else {
            // Example: code 401 with msg expired becomes onFailed(401, ...) and, by default, the
            // toast 401 expired.
            if (result.getCode() == 200) {
                final BaseActivity activity = weakBaseActivity != null ? weakBaseActivity.get() : null;
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onUIResult(result.getData());
                        }
                    });
                }
            } else {
                onFailed(result.getCode(), new Exception(result.getMsg()));
            }
        }
    }

    @Override
    public void onFailed(final int code, final Throwable e) {
        MyLog.err("http onFailed " + code + "  " + e.getMessage());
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

    /**
     * Override to replace the toast; when reached through onFailed this already runs on the UI
     * thread.
     */
    public void onUIFailed(int code, Throwable e) {
        final BaseActivity activity = weakBaseActivity != null ? weakBaseActivity.get() : null;
        if (activity != null) {
            activity.showToast(code + " " + e.getMessage());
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

    public void onUIFinish() {
    }


    @Override
    public Type getHttpResultType() throws JsonSyntaxException {
        /**
         *    example :     Base<HttpResultDemo>
         */
        Type entityResultType = super.getResultType();
        // Example: for a subclass of BaseResultCallback<User>, getResultType gives User and this
        // returns Base<User>, the type Gson parses the whole reply into.
        return new ParameterizedTypeImpl(Base.class, new Type[]{entityResultType}, Base.class);
    }
}

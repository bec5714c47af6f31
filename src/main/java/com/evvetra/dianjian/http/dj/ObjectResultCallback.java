/*
 * Takes start, result, failure and finish events and re-posts each onto the UI thread of the
 * activity it was given, through the onUI hooks that subclasses override. Each relay first checks
 * that the weak reference exists, is not enqueued and still yields an activity; if any check
 * fails, the event is dropped without notice. A null result is turned into a RESULT_NULL failure,
 * so onUIResult only ever receives non-null values.
 */
package com.evvetra.dianjian.http.dj;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.R;
import com.ixmero.wskbase.BaseActivity;
import com.ixmero.wskbase.MyLog;

import java.lang.ref.WeakReference;

/**
 * 实体结果回调
 * @param <T>
 */
abstract public class ObjectResultCallback<T> extends AbstResultCallback<T> {
    // 弱引用持有页面，避免内存泄露
    protected WeakReference<BaseActivity> weakBaseActivity;

    public ObjectResultCallback(WeakReference<BaseActivity> weakBaseActivity) {
        this.weakBaseActivity = weakBaseActivity;
    }

    @Override
    public void onStart() {
        // isEnqueued is true once the collector has queued a cleared reference. The null check on
        // get() below covers a reference that has been cleared but not yet queued.
        if (weakBaseActivity == null || weakBaseActivity.isEnqueued()) {
            return;
        }
        BaseActivity activity = weakBaseActivity.get();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(this::onUIStart);
    }

    @Override
    public void onResult(T result) {
        if (result == null) {
            // onFailed logs before its activity check, so a null result is still logged after the
            // page has gone.
            onFailed(HttpCode.RESULT_NULL, new Exception(StringUtils.getString(R.string.toast_result_null)));
            return;
        }
        if (weakBaseActivity == null || weakBaseActivity.isEnqueued()) {
            return;
        }
        BaseActivity activity = weakBaseActivity.get();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> onUIResult(result));
    }

    @Override
    public void onFailed(int code, Throwable e) {
        MyLog.err("http onFailed " + code + "  " + e.getMessage());
        if (weakBaseActivity == null || weakBaseActivity.isEnqueued()) {
            return;
        }
        BaseActivity activity = weakBaseActivity.get();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> onUIFailed(code, e));
    }

    @Override
    public void onFinish() {
        if (weakBaseActivity == null || weakBaseActivity.isEnqueued()) {
            return;
        }
        BaseActivity activity = weakBaseActivity.get();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(this::onUIFinish);
    }

    public void onUIStart() {
    }

    public abstract void onUIResult(T result);

    /**
     * The default failure display shows the code and message as a toast. A subclass that overrides
     * this loses the toast unless it calls super.
     */
    public void onUIFailed(int code, Throwable e) {
        if (weakBaseActivity == null || weakBaseActivity.isEnqueued()) {
            return;
        }
        BaseActivity activity = weakBaseActivity.get();
        if (activity == null) {
            return;
        }
        activity.showToast(code + " " + e.getMessage());
    }

    public void onUIFinish() {
    }
}

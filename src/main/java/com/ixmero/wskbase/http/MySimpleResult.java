/*
 * Base listener with defaults: failures show their message as a toast on the stored activity, and
 * token expiry becomes a type 0 failure. The remaining hooks do nothing until overridden.
 */
package com.ixmero.wskbase.http;

import com.ixmero.wskbase.BaseActivity;
import com.ixmero.wskbase.MyLog;

public abstract class MySimpleResult<T> implements KeHttpCallBack<T> {

    BaseActivity activity;
    public MySimpleResult(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void tokenExpire(int what, String message) {
        // Routed through onFailed, so a subclass overriding onFailed also changes how expiry is
        // shown.
        onFailed(what,0, "身份验证已失效，正在重新验证");
        MyLog.warn("MySimpleResult","relogin");
    }

    @Override
    public void onFailed(int what, int type, String message) {
        activity.showToast(message);
    }

    @Override
    public void onFinish(int what) {

    }

    @Override
    public void onSucceed(int what, T data) {

    }

    @Override
    public void onStart(int what) {

    }

}

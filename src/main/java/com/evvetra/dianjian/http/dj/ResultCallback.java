/*
 * Four events a request reports to its caller: start, result, failure and finish.
 */
package com.evvetra.dianjian.http.dj;

/**
 * 小心网络连接过程中造成内存泄漏，回调里不要做过多的业务逻辑
 * @param <T>
 */
public interface ResultCallback<T> {

    void onStart();

    void onResult(T result);

    void onFailed(int code, Throwable e);

    void onFinish();

}

/*
 * Contract for cached requests: http() supplies the Retrofit call, and the other hooks report
 * start, outcome and finish.
 */
package com.evvetra.dianjian.http.rx2;

import com.evvetra.dianjian.http.jj.JJBase;

import retrofit2.Call;

/**
 * 类描述：请求回调
 */
public interface CacheCallback<T> {

    void onStart();

    Call<JJBase<T>> http();

    void onSuccess(T data);

    void onFail(int code, String msg);

    void onFinish();
}

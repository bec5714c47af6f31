/*
 * Runs one request through a caller-supplied Callback, without any disk cache. The constructor
 * calls onStart on the calling thread, then executes http() in a runnable handed to
 * MyExecutorService and maps the outcome. A body code of 200 goes to onSuccess with the data. The
 * sensor Wi-Fi flag, a missing body, another body code, a non-2xx status (reported as 9999) or an
 * exception go to onFail. onFinish follows either.
 */
package com.evvetra.dianjian.http.rx2;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.MineApplication;
import com.evvetra.dianjian.MyExecutorService;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.view.JJLoginActivity;
import com.evvetra.dianjian.http.jj.JJBase;

import retrofit2.Call;
import retrofit2.Response;

public class MyApiImpl<T> {

    public MyApiImpl(Callback<T> callback) {
        this.callback = callback;
        callback.onStart();

        MyExecutorService.INSTANCE.async(new MyExecutorService.MyRunnable() {
            @Override
            public void onRun() {

                try {
                    // The flag short-circuits before http() is called, so no Retrofit call is
                    // created.
                    if (MineApplication.isNowSensorWifi) {

                        callback.onFail(-9999,"当前WIFI为传感器，无网络！");
                        callback.onFinish();
                        return;
                    }


                    Response<JJBase<T>> response = callback.http().execute();
                    if (response.isSuccessful()){
                        JJBase<T> body = response.body();
                        if(body == null){
                            callback.onFail(9999, StringUtils.getString(R.string.toast_result_null));
                            callback.onFinish();
                            return;
                        }
                        if(body.getCode() != 200){

                            //token 认证失败
                            if (body.getCode() == 401){
                                // 401 opens the login screen first; other codes pass the server
                                // message after the failure text.
                                ActivityUtils.startActivity(JJLoginActivity.class);
                                callback.onFail(body.getCode(), "认证或者授权失败，请重新登录 ");
                            } else {
                                callback.onFail(body.getCode(), "请求失败！"+ body.getMsg());
                            }
                            callback.onFinish();
                            return;
                        }

                        callback.onSuccess(body.getData());
                        callback.onFinish();
                    } else {
                        LogUtils.e(9999,response.errorBody().toString());
                        callback.onFail(9999, "请求失败！");
                        callback.onFinish();
                    }
                } catch (Exception e){
                    // An exception thrown by the callback's own onSuccess or onFinish also lands
                    // here, leading to onFail and another onFinish.
                    e.printStackTrace();
                    callback.onFail(9999, "请求失败！"+ e.getMessage());
                    callback.onFinish();
                }
            }
        });
    }

    /**
     * Kept on the instance; the runnable uses the constructor parameter directly.
     */
    private Callback<T> callback;

    public interface Callback<T> {
        void onStart();

        Call<JJBase<T>> http();

        void onSuccess(T data);

        void onFail(int code, String msg);

        void onFinish();
    }

}

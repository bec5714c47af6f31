/*
 * Runs a request as soon as a subclass instance is created and keeps the last successful result on
 * disk to fall back on. The constructor calls onStart, then, in a runnable handed to
 * MyExecutorService, executes http() and sorts the outcome into onHttpSuccess or onHttpFail.
 * Success delivers the data and then stores it as JSON. Failure reports the error and then
 * delivers the stored copy through onSuccess if one exists. onFinish comes last in both paths, and
 * the cache is keyed by user id and by the hash of the request URL.
 */
package com.evvetra.dianjian.http.rx2;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.evvetra.dianjian.MineApplication;
import com.evvetra.dianjian.MyExecutorService;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.view.JJLoginActivity;
import com.evvetra.dianjian.http.jj.JJBase;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.MyLog;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Response;

public abstract class MyApiCacheImpl<T> extends AbstCache<T> {


    public static final String ROOT_PATH = "/jjdj/";

    /**
     * Hash of the request URL as a decimal string, set in the runnable before any outcome, so
     * cache reads and writes for one URL share a directory.
     */
    private String urlHash;

    public MyApiCacheImpl() {

        onStart();
        MyExecutorService.INSTANCE.async(new MyExecutorService.MyRunnable() {
            @Override
            public void onRun() {
                try {
                    Call<JJBase<T>> http = MyApiCacheImpl.this.http();
                    urlHash = ""+http.request().url().hashCode();
                    // With the sensor Wi-Fi flag set, the request is not sent; code -9999 with an
                    // empty message goes to onHttpFail, which still offers cached data.
                    if (MineApplication.isNowSensorWifi) {

                        onHttpFail(-9999, "");

                        return;
                    }

                    Response<JJBase<T>> response = http.execute();
                    if (response.isSuccessful()){
                        JJBase<T> body = response.body();
                        if(body == null){
                            onHttpFail(9999, StringUtils.getString(R.string.toast_result_null));
                            return;
                        }
                        if(body.getCode() != 200){

                            //token 认证失败
                            if (body.getCode() == 401){
                                // A body code of 401 opens the login screen before the failure is
                                // reported; any other non-200 code reports the server's message.
                                ActivityUtils.startActivity(JJLoginActivity.class);
                                onHttpFail(body.getCode(), "认证或者授权失败，请重新登录 ");
                            } else {
                                onHttpFail(body.getCode(), StringUtils.getString(R.string.request_failed)+ body.getMsg());
                            }
                            return;
                        }

                        onHttpSuccess(body.getData());
                    } else {
                        LogUtils.e(9999,response.errorBody().toString());
                        onHttpFail(9999, StringUtils.getString(R.string.request_failed));
                    }
                } catch (Exception e){
                    e.printStackTrace();
                    onHttpFail(9999, StringUtils.getString(R.string.request_failed)+ e.getMessage());
                }
            }
        });
    }

    /**
     * Cached data reaches onSuccess after onFail, so a callback can see both for one request.
     * Cache errors are only printed, so onFinish still runs.
     */
    private void onHttpFail(int code, String msg) {

        onFail(code,msg);
        try{
            T cached = readFromCache();
            if (cached != null) {
                onSuccess(cached);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        onFinish();

    }

    /**
     * The data is delivered before it is serialized with a plain Gson. A serialization or disk
     * error is printed, and onFinish still follows.
     */
    private void onHttpSuccess(T data) {
        onSuccess(data);
        try{
            Gson gson = new Gson();
            String content = gson.toJson(data);
            if(content!= null){
                saveToCache(content);
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        onFinish();
    }


    public void saveToCache(String content){

            // The path is <external files dir>/jjdj/<user id>/<urlHash>, so user 42 and hash -1234
            // give .../jjdj/42/-1234. The JSON is stored under the key json.
            String path = AppManager.getAppcontext().getExternalFilesDir(null).getPath()+ROOT_PATH + AppManager.getUserId();
            File cacheDir = new File(path + "/" + urlHash);
            CacheDiskUtils cacheDiskUtils = CacheDiskUtils.getInstance(cacheDir);
            cacheDiskUtils.put("json",content);

    }

    public T readFromCache(){
        String path = AppManager.getAppcontext().getExternalFilesDir(null).getPath() + ROOT_PATH + AppManager.getUserId();
        File cacheDir = new File(path + "/" + urlHash);
        CacheDiskUtils cacheDiskUtils= CacheDiskUtils.getInstance(cacheDir);
        // Reads the same location. With nothing stored, content is null and Gson returns null for
        // null input, so the caller skips onSuccess.
        String content = cacheDiskUtils.getString("json");
        LogUtils.e("缓存中读取：",urlHash,content);

        // getHttpResultType gives the subclass's type argument, so the JSON is parsed back into T
        // rather than a generic map.
        Type httpResultType = getHttpResultType();
        return new Gson().fromJson(content, httpResultType);
    }

    /**
     * Same lookup as AbstCache.getResultType; getHttpResultType calls the AbstCache copy through
     * super.
     */
    public Type getResultType() throws JsonSyntaxException {
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) superclass).getActualTypeArguments();
            for (int i = 0;i<types.length;i++) {
                MyLog.err("---- " + i + " " + types[i]);
            }
            return types[0];
        } else {
            Method[] allDeclaredMethods = getClass().getMethods();
            if (allDeclaredMethods != null) {
                for (int i = 0; i < allDeclaredMethods.length; i++) {
                    Method currentMethod = allDeclaredMethods[i];
                    Type[] types = currentMethod.getGenericParameterTypes();
                    Type type = types.length > 0 ? types[0] : null;
                    MyLog.err("http : DeclaredMethods " + currentMethod.getName() + "  " + type + "  " + currentMethod.isBridge());
                    if ("onResult".equals(currentMethod.getName()) && !currentMethod.isBridge()) {
                        return currentMethod.getGenericReturnType();
                    }

                }
            }
            throw new JsonSyntaxException("JSON解析失败");
        }
    }

    @Override
    public Type getHttpResultType() throws JsonSyntaxException {
        return super.getResultType();
    }
}

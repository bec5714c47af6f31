/*
 * Packs the constructor arguments into a MyHttpInfo with a token header, and runs it through an
 * HttpDataRunnable each time execute is called.
 */
package com.evvetra.dianjian.http.dj;

import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.utils.MyStringMap;

import java.util.HashMap;

public class CacheDataSubject implements DataSubject {

    private String url;
    private HashMap paramMap;
    private String bodyJson;
    private HttpMethod httpMethod;
    private DataMode mode;
    private AbstResultCallback callback;

    private HttpDataRunnable httpDataRunnable;

    public CacheDataSubject(String url, HashMap paramMap, String bodyJson, HttpMethod httpMethod, DataMode mode, AbstResultCallback callback) {
        this.url = url;
        this.paramMap = paramMap;
        this.bodyJson = bodyJson;
        this.httpMethod = httpMethod;
        this.mode = mode;
        this.callback = callback;

        // The token is read once, here, so every later execute of this instance sends the value it
        // had at construction.
        MyHttpInfo httpInfo = new MyHttpInfo().setUrl(url)
                .setHeaderMap(new MyStringMap().putItem("token", AppManager.getToken()))
                .setParamMap(paramMap)
                .setBodyStr(bodyJson)
                .setHttpMethod(httpMethod);

        httpDataRunnable = new HttpDataRunnable<>(httpInfo, callback);
    }

    @Override
    public void execute() {
        // run is called directly, not on a new thread, so the request and all callbacks happen on
        // the caller's thread and execute returns only after onFinish.
        httpDataRunnable.run();
    }

    @Override
    public DataSubject updateFilePath(String filePath) {
        return null;
    }

    @Override
    public DataSubject updateBodyJson(String json) {
        return null;
    }

    @Override
    public DataSubject updateParamItem(String key, Object value) {
        return null;
    }

    @Override
    public DataSubject updateHeaderItem(String key, String value) {
        return null;
    }
}

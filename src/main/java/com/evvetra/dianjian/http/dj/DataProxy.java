/*
 * Keeps one subject, chosen at construction by asking the mode for it, and sends every call
 * through it.
 */
package com.evvetra.dianjian.http.dj;

import com.ixmero.wskbase.AppManager;

import java.util.HashMap;

/**
 * Front for the DataSubject chosen by the mode; update calls are forwarded and return this proxy,
 * so a caller that keeps the result sends the current token on each execute.
 */
public class DataProxy implements DataSubject {

    private String url;
    private HashMap paramMap;
    private String bodyJson;
    private HttpMethod httpMethod;
    private DataMode mode;
    private AbstResultCallback callback;

    private DataSubject dataSubject;

    public DataProxy(String url, HashMap paramMap, String bodyJson, HttpMethod httpMethod, DataMode mode, AbstResultCallback callback) {
        this.url = url;
        this.paramMap = paramMap;
        this.bodyJson = bodyJson;
        this.httpMethod = httpMethod;
        this.mode = mode;
        this.callback = callback;

        // The same mode is both receiver and argument, so the subject always matches this proxy's
        // mode.
        this.dataSubject = mode.getDataSubject(url, paramMap, bodyJson, httpMethod, mode, callback);
    }

    /**
     * This constructor leaves url, paramMap, bodyJson and httpMethod null; the request details
     * travel only inside httpInfo.
     */
    public DataProxy(MyHttpInfo httpInfo, DataMode mode, AbstResultCallback callback) {
        this.mode = mode;
        this.callback = callback;

        this.dataSubject = mode.getDataSubject(httpInfo, mode, callback);
    }

    @Override
    public void execute() {
        // The header is set at execute time, not at construction, so the token current at that
        // moment is sent; it is applied after any earlier update calls.
        this.dataSubject.updateHeaderItem("Authorization", AppManager.getToken());
        this.dataSubject.execute();
    }

    @Override
    public DataSubject updateFilePath(String filePath) {
        this.dataSubject.updateFilePath(filePath);
        // The subject's own return value is ignored, so chaining keeps working whatever the
        // subject returns.
        return this;
    }

    @Override
    public DataSubject updateBodyJson(String json) {
        this.dataSubject.updateBodyJson(json);
        return this;
    }

    @Override
    public DataSubject updateParamItem(String key, Object value) {
        this.dataSubject.updateParamItem(key, value);
        return this;
    }

    @Override
    public DataSubject updateHeaderItem(String key, String value) {
        this.dataSubject.updateHeaderItem(key, value);
        return this;
    }
}

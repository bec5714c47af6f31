/*
 * Mutable holder for one request's address, headers, parameters, body string, file path and
 * method. Each setter returns this so calls can chain, as fileUpload in JJHttp does. Nothing is
 * checked or defaulted, so any field that is not set stays null.
 */
package com.evvetra.dianjian.http.dj;

import com.ixmero.wskbase.utils.MyStringMap;

import java.util.HashMap;

public class MyHttpInfo {

    private String url;
    private MyStringMap headerMap;
    /**
     * A raw HashMap, so the MyMap that fileUpload passes is accepted and key and value types go
     * unchecked at compile time.
     */
    private HashMap paramMap;
    private String bodyStr;
    private String filePath;
    private HttpMethod httpMethod;

    public String getFilePath() {
        return filePath;
    }

    public MyHttpInfo setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public MyHttpInfo setUrl(String url) {
        this.url = url;
        return this;
    }

    public MyStringMap getHeaderMap() {
        return headerMap;
    }

    public MyHttpInfo setHeaderMap(MyStringMap headerMap) {
        this.headerMap = headerMap;
        return this;
    }

    public HashMap getParamMap() {
        return paramMap;
    }

    public MyHttpInfo setParamMap(HashMap paramMap) {
        this.paramMap = paramMap;
        return this;
    }

    public String getBodyStr() {
        return bodyStr;
    }

    public MyHttpInfo setBodyStr(String bodyStr) {
        this.bodyStr = bodyStr;
        return this;
    }

    public HttpMethod getHttpMethod() {
        return httpMethod;
    }

    public MyHttpInfo setHttpMethod(HttpMethod httpMethod) {
        this.httpMethod = httpMethod;
        return this;
    }
}

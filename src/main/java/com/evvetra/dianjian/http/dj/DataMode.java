/*
 * Lists the ways data can be obtained and maps a mode to the DataSubject that performs it. Both
 * factories switch on the constant they are called on, not on the mode argument, which is only
 * passed through. Only HTTP and HTTP_TO_STORE produce a subject, HttpDataSubject and
 * HttpDiskDataSubject, and every other constant yields null.
 */
package com.evvetra.dianjian.http.dj;

import java.util.HashMap;

public enum DataMode {


    HTTP,
    CACHE,

    STORE,
    HTTP_TO_STORE,

    HTTP_CACHE_STORE_OR,
    CACHE_STORE_HTTP_OR,

    STORE_HTTP_AND;

    public DataSubject getDataSubject(String url, HashMap paramMap, String bodyJson, HttpMethod httpMethod, DataMode mode, AbstResultCallback callback) {
        switch (this) {
            case HTTP: {
                return new HttpDataSubject(url, paramMap, bodyJson, httpMethod, mode, callback);
            }
            case HTTP_TO_STORE: {
                return new HttpDiskDataSubject(url, paramMap, bodyJson, httpMethod, mode, callback);
            }
        }
        return null;
    }

    public DataSubject getDataSubject(MyHttpInfo httpInfo, DataMode mode, AbstResultCallback callback) {
        switch (this) {
            case HTTP: {
                return new HttpDataSubject(httpInfo, mode, callback);
            }
            case HTTP_TO_STORE: {
                return new HttpDiskDataSubject(httpInfo, mode, callback);
            }
        }
        return null;
    }

}

/*
 * Names the request kinds; HttpDiskDataRunnable only sends POST_JSON and GET.
 */
package com.evvetra.dianjian.http.dj;

/**
 * 请求方法
 */
public enum HttpMethod {
    POST_JSON,
    POST_FILE,
    GET
}

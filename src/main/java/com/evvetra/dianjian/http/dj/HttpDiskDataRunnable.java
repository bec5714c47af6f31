/*
 * Performs one HTTP call synchronously and reports it through an AbstResultCallback. run signals
 * onStart, picks postJsonSync or getSync from the request's HttpMethod, and passes the Response to
 * handleResponse. handleResponse turns it into either onResult with a Gson-parsed object or
 * onFailed with an HttpCode or HTTP status. onFinish follows on both the exception path and the
 * normal path, and request data is read from MyHttpInfo only when run executes.
 */
package com.evvetra.dianjian.http.dj;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixmero.wskbase.http.KeHttp;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpDiskDataRunnable<T> implements Runnable {

    public static final MediaType MEDIA_TYPE_FROM = MediaType.parse("application/x-www-form-urlencoded");
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private AbstResultCallback<T> resultCallback;

    private MyHttpInfo myHttpInfo;

    public HttpDiskDataRunnable(MyHttpInfo myHttpInfo, AbstResultCallback<T> resultCallback) {
        this.myHttpInfo = myHttpInfo;
        this.resultCallback = resultCallback;
    }

    @Override
    public void run() {
        this.resultCallback.onStart();

        Response response = null;
        try {
            // Only POST_JSON and GET build a request; any other method leaves response null, which
            // handleResponse reports as RESPONSE_NULL.
            if (HttpMethod.POST_JSON == myHttpInfo.getHttpMethod()) {
                response = this.postJsonSync();
            } else if (HttpMethod.GET == myHttpInfo.getHttpMethod()) {
                response = this.getSync();
            }
        }
        catch (Exception e) {
            // Failures while building or sending the request end the run here, so onFinish is
            // called before returning instead of after handleResponse.
            e.printStackTrace();
            this.resultCallback.onFailed(HttpCode.REQUEST_FAIL, e);
            this.resultCallback.onFinish();
            return;
        }

        handleResponse(response);
        this.resultCallback.onFinish();
    }

    /**
     * Checks in order: no response, a non-2xx status, a missing body, an empty body text, then
     * parsing; each failure goes to onFailed and only a parsed body reaches onResult.
     */
    private void handleResponse(Response response) {
        if (response == null) {
            this.resultCallback.onFailed(HttpCode.RESPONSE_NULL, new Exception("请求失败，空的结果！"));
        }
        else {
            if (!response.isSuccessful())
            {
                this.resultCallback.onFailed(response.code(), new Exception(response.message()));
                // The body is not read on this path, so it is closed here to release it.
                if (response.body() != null) {
                    response.body().close();
                }
            }
            else if (response.body() == null) {
                this.resultCallback.onFailed(response.code(), new Exception("ResponseBody为空"));
            }
            else {
                try {
                    String responseBody = response.body().string();
                    // An empty string would make Gson return null rather than throw, so it is
                    // rejected here with the HTTP status code.
                    if (responseBody == null || responseBody.length() == 0) {
                        this.resultCallback.onFailed(response.code(), new Exception("ResponseBody为空"));
                        return;
                    }

                    Type httpResultType = this.resultCallback.getHttpResultType();
                    // The target type comes from the callback, so the cast to T is unchecked and
                    // relies on getHttpResultType matching T.
                    Object result = new Gson().fromJson(responseBody, httpResultType);
                    this.resultCallback.onResult((T) result);
                }
                catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    this.resultCallback.onFailed(HttpCode.JSON_PARSE_FAIL, e);
                }
                catch (IOException e) {
                    e.printStackTrace();
                    this.resultCallback.onFailed(HttpCode.RESPONSE_STRING_NULL, e);
                }
                catch (Exception e) {
                    e.printStackTrace();
                    this.resultCallback.onFailed(HttpCode.REQUEST_FAIL, e);
                }
            }
        }
    }

    private Response postJsonSync() throws Exception {
        // The stored body string is sent as it is, with the UTF-8 JSON media type.
        RequestBody body = RequestBody.create(JSON, this.myHttpInfo.getBodyStr());
        Request.Builder builder = new Request.Builder().url(this.myHttpInfo.getUrl()).post(body);

        if (this.myHttpInfo.getHeaderMap() != null) {
            Iterator iter = this.myHttpInfo.getHeaderMap().entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                if (key != null && value != null) {
                    builder.addHeader(key, value);
                }
            }
        }

        // addHeader appends, so this goes after any caller headers and does not remove a
        // Connection entry from the header map.
        builder.addHeader("Connection", "close");
        return KeHttp.newCallExecute(builder.build());
    }

    private Response getSync() throws Exception {
        // Builds the query string from pairs with a non-null key and value: the first gets "?",
        // later ones "&", and only values are URL-encoded. For example a → "x y", b → null, c → 1
        // gives ?a=x+y&c=1, in the map's iteration order. An absent map, or one holding only null
        // pairs, leaves the URL unchanged.
        String paramStr = "";
        if (this.myHttpInfo.getParamMap() != null) {
            boolean isFirstParam = true;
            Iterator iter = this.myHttpInfo.getParamMap().entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                Object key = entry.getKey();
                Object value = entry.getValue();
                if (key != null && value != null) {
                    if (isFirstParam) {
                        isFirstParam = false;
                        paramStr = "?" + key + "=" + URLEncoder.encode(String.valueOf(value), "UTF-8");
                    } else {
                        paramStr = paramStr + "&" + key + "=" + URLEncoder.encode(String.valueOf(value), "UTF-8");
                    }
                }
            }
        }

        Request.Builder builder = new Request.Builder().url(this.myHttpInfo.getUrl() + paramStr).get();

        if (this.myHttpInfo.getHeaderMap() != null) {
            Iterator iter = this.myHttpInfo.getHeaderMap().entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                if (key != null && value != null) {
                    builder.addHeader(key, value);
                }
            }
        }

        builder.addHeader("Connection", "close");
        return KeHttp.newCallExecute(builder.build());
    }
}

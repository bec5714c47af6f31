/*
 * Runs one request and feeds the outcome to an AbstResultCallback. run calls onStart, builds a
 * JSON POST, multipart file POST or GET from the MyHttpInfo and executes it, passes the Response
 * to handleResponse, then calls onFinish. handleResponse ends either in onResult with the
 * Gson-parsed reply or in onFailed with an HttpCode constant or the HTTP status. The three
 * builders share the same rules for query strings and headers, and each sends Connection: close.
 */
package com.evvetra.dianjian.http.dj;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixmero.wskbase.MyLog;
import com.ixmero.wskbase.http.KeHttp;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpDataRunnable<T> implements Runnable {

    public static final MediaType MEDIA_TYPE_FROM = MediaType.parse("application/x-www-form-urlencoded");
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private MyHttpInfo myHttpInfo;
    private AbstResultCallback<T> resultCallback;

    public HttpDataRunnable(MyHttpInfo httpInfo, AbstResultCallback<T> resultCallback) {
        this.myHttpInfo = httpInfo;
        this.resultCallback = resultCallback;
    }

    @Override
    public void run() {
        // A fresh id per run; every log line of this request carries it, so the logs of concurrent
        // requests can be told apart.
        String requestId = UUID.randomUUID().toString();

        resultCallback.onStart();

        Response response = null;
        boolean requestFailed = false;
        try {
            // A method that none of the branches handle leaves response null, which handleResponse
            // then reports as RESPONSE_NULL.
            if (HttpMethod.POST_JSON == myHttpInfo.getHttpMethod()) {
                MyLog.err(requestId, "---------------- http post start ----------------");
                response = postJsonSync(requestId);
            } else if (HttpMethod.POST_FILE == myHttpInfo.getHttpMethod()) {
                MyLog.err(requestId, "---------------- http get start ----------------");
                response = postFileSync(requestId);
            } else if (HttpMethod.GET == myHttpInfo.getHttpMethod()) {
                MyLog.err(requestId, "---------------- http get start ----------------");
                response = getSync(requestId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.err(requestId, "---------------- http error:" + e.getMessage() + " ----------------");
            // Any exception while building or executing the call, such as a missing file path for
            // POST_FILE, is reported as REQUEST_FAIL.
            resultCallback.onFailed(HttpCode.REQUEST_FAIL, e);
            requestFailed = true;
        }

        // Skipped after an exception, which has already been reported as REQUEST_FAIL.
        if (!requestFailed) {
            handleResponse(requestId, response);
        }

        MyLog.err(requestId, "---------------- http finish ----------------");
        resultCallback.onFinish();
    }

    /**
     * 处理请求结果
     */
    private void handleResponse(String requestId, Response response) {
        // Checks run in order, and each failed check calls onFailed once and returns without
        // parsing.
        if (response == null) {
            MyLog.err(requestId, "---------------- http error 请求失败，空的结果！ ----------------");
            resultCallback.onFailed(HttpCode.RESPONSE_NULL, new Exception("请求失败，空的结果！"));
            return;
        }

        // OkHttp counts only statuses 200 to 299 as successful; otherwise the raw HTTP status goes
        // to the callback, for example 404 with the message Not Found, and the body is closed to
        // free the connection.
        if (!response.isSuccessful()) {
            MyLog.err(requestId, "---------------- http error. " + response.message() + " ----------------");
            resultCallback.onFailed(response.code(), new Exception(response.message()));
            if (response.body() != null) {
                response.body().close();
            }
            return;
        }

        if (response.body() == null) {
            MyLog.err(requestId, "---------------- http error ResponseBody为空 ----------------");
            resultCallback.onFailed(response.code(), new Exception("ResponseBody为空"));
            return;
        }

        try {
            // string() reads the whole body and closes it, so the body can be read only this once.
            String responseText = response.body().string();
            MyLog.err(requestId, "---------------- http response ----------------");
            MyLog.err(requestId, "http response: " + responseText);

            // An empty body is reported with the HTTP status, for example 200, rather than with an
            // HttpCode constant.
            if (responseText == null || responseText.length() == 0) {
                resultCallback.onFailed(response.code(), new Exception("ResponseBody为空"));
                return;
            }

            // For a BaseResultCallback<User> subclass this is Base<User>, so Gson builds the full
            // envelope.
            Type resultType = resultCallback.getHttpResultType();
            MyLog.err(requestId, "http gson type: " + resultType.getClass());
            Gson gson = new Gson();
            // The parse is unchecked: T must match the type that getHttpResultType returns.
            T result = gson.fromJson(responseText, resultType);
            resultCallback.onResult(result);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            resultCallback.onFailed(HttpCode.JSON_PARSE_FAIL, e);
        } catch (IOException e) {
            e.printStackTrace();
            resultCallback.onFailed(HttpCode.RESPONSE_STRING_NULL, e);
        }
    }

    /**
     * 同步Post Json 请求
     */
    private Response postJsonSync(String requestId) throws Exception {

        // With no body string the request gets an empty body and no content type; otherwise the
        // body is sent as UTF-8 JSON.
        MediaType mediaType = null;
        if (myHttpInfo.getBodyStr() != null) {
            mediaType = JSON;
        }

        RequestBody body = RequestBody.create(mediaType, myHttpInfo.getBodyStr() == null ? "" : myHttpInfo.getBodyStr());

        String params = "";

        // Entries with a null key or value are skipped, values are appended unencoded, and the
        // order follows the map's iteration. Example: {page=1, size=20} appends ?page=1&size=20,
        // in either order.
        if (myHttpInfo.getParamMap() != null) {
            Boolean isFirstParam = true;

            Set<Map.Entry> entrySet = myHttpInfo.getParamMap().entrySet();
            for (Map.Entry entry : entrySet) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                if (key == null || value == null) {
                    continue;
                }

                if (isFirstParam) {
                    isFirstParam = false;
                    params = "?" + key + "=" + value;
                } else {
                    params = params + "&" + key + "=" + value;
                }
            }
        }

        Request.Builder builder = new Request.Builder()
                .url(myHttpInfo.getUrl() + params)
                .post(body);

        // A null header map is skipped, and so is any entry with a null key or value; only header
        // names, never values, are logged.
        if (myHttpInfo.getHeaderMap() != null) {
            Set<Map.Entry<String, String>> entrySet = myHttpInfo.getHeaderMap().entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (key == null || value == null) {
                    continue;
                }

                builder.addHeader(key, value);
                MyLog.err(requestId, "---------------- http post head: " + key);
            }
        }

        MyLog.err(requestId, "---------------- http post url: " + myHttpInfo.getUrl() + params);
        MyLog.err(requestId, "---------------- http post body: " + myHttpInfo.getBodyStr());

        // Added to every request, asking for the connection to be closed rather than kept alive
        // for reuse.
        builder.addHeader("Connection", "close");

        // The built request is executed by KeHttp, and its Response goes back to run for
        // handleResponse.
        return KeHttp.newCallExecute(builder.build());
    }

    private Response postFileSync(String requestId) throws Exception {
        // getFilePath must be set: new File(null) throws NullPointerException, which run reports
        // as REQUEST_FAIL.
        File file = new File(myHttpInfo.getFilePath());

        // The part is always labelled image/jpeg, whatever the file holds.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), file);

        // The file is sent in the form field named file, under its own file name.
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody);

        String params = "";

        // Same query-string rules as postJsonSync: null entries are skipped and values are left
        // unencoded.
        if (myHttpInfo.getParamMap() != null) {
            Boolean isFirstParam = true;

            Set<Map.Entry> entrySet = myHttpInfo.getParamMap().entrySet();
            for (Map.Entry entry : entrySet) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                if (key == null || value == null) {
                    continue;
                }

                if (isFirstParam) {
                    isFirstParam = false;
                    params = "?" + key + "=" + value;
                } else {
                    params = params + "&" + key + "=" + value;
                }
            }
        }

        Request.Builder builder = new Request.Builder()
                .url(myHttpInfo.getUrl() + params)
                .post(bodyBuilder.build());

        if (myHttpInfo.getHeaderMap() != null) {
            Set<Map.Entry<String, String>> entrySet = myHttpInfo.getHeaderMap().entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (key == null || value == null) {
                    continue;
                }

                builder.addHeader(key, value);
                MyLog.err(requestId, "---------------- http post head: " + key);
            }
        }

        builder.addHeader("Content-Type", "multipart/form-data");

        MyLog.err(requestId, "---------------- http post url: " + myHttpInfo.getUrl() + params);

        builder.addHeader("Connection", "close");

        return KeHttp.newCallExecute(builder.build());
    }

    /**
     * 同步 get 请求
     */
    private Response getSync(String requestId) throws Exception {

        String params = "";

        // Builds the query string with the same rules as postJsonSync, but URL-encodes the values.
        if (myHttpInfo.getParamMap() != null) {
            Boolean isFirstParam = true;

            Set<Map.Entry> entrySet = myHttpInfo.getParamMap().entrySet();
            for (Map.Entry entry : entrySet) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                if (key == null || value == null) {
                    continue;
                }

                // Example: the value a b&c is sent as a+b%26c; keys are not encoded.
                if (isFirstParam) {
                    isFirstParam = false;
                    params = "?" + key + "=" + URLEncoder.encode(String.valueOf(value), "UTF-8");
                } else {
                    params = params + "&" + key + "=" + URLEncoder.encode(String.valueOf(value), "UTF-8");
                }
            }
        }

        Request.Builder builder = new Request.Builder()
                .url(myHttpInfo.getUrl() + params)
                .get();

        // Same header rules as the two POST builders.
        if (myHttpInfo.getHeaderMap() != null) {
            Set<Map.Entry<String, String>> entrySet = myHttpInfo.getHeaderMap().entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (key == null || value == null) {
                    continue;
                }

                builder.addHeader(key, value);
                MyLog.err(requestId, "---------------- http get head: " + key);
            }
        }

        MyLog.err(requestId, "---------------- http get url: " + myHttpInfo.getUrl() + params);

        builder.addHeader("Connection", "close");

        return KeHttp.newCallExecute(builder.build());
    }

}

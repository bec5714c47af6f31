/*
 * Drives a callback through onStart, then a branch chosen by the request's HTTP method, then
 * onFinish; if the branch throws, onFailed gets REQUEST_FAIL before onFinish. Methods other than
 * POST_JSON and GET run no branch, so only onStart and onFinish fire.
 */
package com.evvetra.dianjian.http.dj;

public class CacheDataRunnable<T> implements Runnable {

    private MyHttpInfo myHttpInfo;
    private AbstResultCallback<T> resultCallback;

    public CacheDataRunnable(MyHttpInfo httpInfo, AbstResultCallback<T> resultCallback) {
        this.myHttpInfo = httpInfo;
        this.resultCallback = resultCallback;
    }

    @Override
    public void run() {
        resultCallback.onStart();

        try {
            if (HttpMethod.POST_JSON == myHttpInfo.getHttpMethod()) {
                postJson();
            } else if (HttpMethod.GET == myHttpInfo.getHttpMethod()) {
                get();
            }
        } catch (Exception e) {
            e.printStackTrace();
            resultCallback.onFailed(HttpCode.REQUEST_FAIL, e);
        }

        resultCallback.onFinish();
    }


    private void postJson() throws Exception {
    }

    private void get() throws Exception {
    }
}

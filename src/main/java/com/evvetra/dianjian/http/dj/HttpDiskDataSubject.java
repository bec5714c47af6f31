/*
 * Describes one HTTP request for HttpDiskDataRunnable and runs it: a constructor fills or takes a
 * MyHttpInfo and passes that same object to the runnable, the update methods change it in place,
 * and execute hands the runnable to MyExecutorService.INSTANCE. The runnable reads MyHttpInfo only
 * when it runs, so the request uses whatever values it holds at that moment. Each update returns
 * this for chaining.
 */
package com.evvetra.dianjian.http.dj;

import com.ixmero.wskbase.utils.MyMap;
import com.ixmero.wskbase.utils.MyStringMap;

import java.util.HashMap;

public class HttpDiskDataSubject implements DataSubject {
    private HttpDiskDataRunnable httpDataRunnable;

    private AbstResultCallback callback;
    private DataMode mode;
    private MyHttpInfo myHttpInfo;

    public HttpDiskDataSubject(String url,
                           HashMap paramMap,
                           String bodyStr,
                           HttpMethod httpMethod,
                           DataMode mode,
                           AbstResultCallback callback) {
        this.mode = mode;
        this.callback = callback;
        this.myHttpInfo = new MyHttpInfo()
                .setUrl(url)
                .setParamMap(paramMap)
                .setBodyStr(bodyStr)
                .setHttpMethod(httpMethod);

        httpDataRunnable = new HttpDiskDataRunnable(this.myHttpInfo, callback);
    }

    /**
     * 配置网络请求所有的参数
     * @param myHttpInfo
     * @param mode
     * @param callback
     */
    public HttpDiskDataSubject(MyHttpInfo myHttpInfo, DataMode mode, AbstResultCallback callback) {
        this.mode = mode;
        this.callback = callback;
        // The caller's MyHttpInfo is used directly, so later changes by the caller or by the
        // update methods affect the request.
        this.myHttpInfo = myHttpInfo;

        httpDataRunnable = new HttpDiskDataRunnable(myHttpInfo, callback);
    }

    @Override
    public void execute() {
        MyExecutorService.INSTANCE.execute(httpDataRunnable);
    }

    @Override
    public DataSubject updateFilePath(String filePath) {
        this.myHttpInfo.setFilePath(filePath);
        return this;
    }

    @Override
    public DataSubject updateBodyJson(String bodyJson) {
        this.myHttpInfo.setBodyStr(bodyJson);
        return this;
    }

    @Override
    public DataSubject updateParamItem(String key, Object value) {
        // The first parameter creates the map; later calls put into it, so a repeated key replaces
        // its earlier value.
        if (this.myHttpInfo.getParamMap() == null) {
            this.myHttpInfo.setParamMap(new MyMap().putItem(key, value));
        }
        else {
            this.myHttpInfo.getParamMap().put(key, value);
        }
        return this;
    }

    @Override
    public DataSubject updateHeaderItem(String key, String value) {
        // Headers follow the same rule, creating the header map on the first pair.
        if (this.myHttpInfo.getHeaderMap() == null) {
            this.myHttpInfo.setHeaderMap(new MyStringMap().putItem(key, value));
        }
        else {
            this.myHttpInfo.getHeaderMap().putItem(key, value);
        }
        return this;
    }
}

/*
 * Describes one HTTP request and runs it: a constructor fills a MyHttpInfo and wraps it in an
 * HttpDataRunnable, the update methods change that same MyHttpInfo, and execute hands the runnable
 * to MyExecutorService.INSTANCE. The subject and the runnable hold one shared MyHttpInfo
 * reference, so updates made before execute are what the request later reads. Each update returns
 * this so calls can be chained.
 */
package com.evvetra.dianjian.http.dj;

import com.ixmero.wskbase.utils.MyMap;
import com.ixmero.wskbase.utils.MyStringMap;

import java.util.HashMap;

public class HttpDataSubject implements DataSubject {

    private MyHttpInfo myHttpInfo;
    private HttpDataRunnable httpDataRunnable;

    public HttpDataSubject(String url,
                           HashMap paramMap,
                           String bodyStr,
                           HttpMethod httpMethod,
                           DataMode mode,
                           AbstResultCallback callback) {
        myHttpInfo = new MyHttpInfo()
                .setUrl(url)
                .setParamMap(paramMap)
                .setBodyStr(bodyStr)
                .setHttpMethod(httpMethod);

        // Passing myHttpInfo itself, rather than a copy made here, is what lets later update calls
        // reach the runnable.
        httpDataRunnable = new HttpDataRunnable(myHttpInfo, callback);
    }

    /**
     * 配置网络请求所有的参数
     * @param myHttpInfo 网络请求参数
     * @param mode 数据装载模式
     * @param callback 网络结果回调
     */
    public HttpDataSubject(MyHttpInfo myHttpInfo, DataMode mode, AbstResultCallback callback) {
        this.myHttpInfo = myHttpInfo;
        httpDataRunnable = new HttpDataRunnable(myHttpInfo, callback);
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
        // A missing map is created with the first pair instead of writing into null; later calls
        // add to the existing map or overwrite a repeated key.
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
        if (this.myHttpInfo.getHeaderMap() == null) {
            this.myHttpInfo.setHeaderMap(new MyStringMap().putItem(key, value));
        }
        else {
            this.myHttpInfo.getHeaderMap().putItem(key, value);
        }
        return this;
    }
}

/*
 * Holds the app's single Retrofit service and the OkHttp client behind it, plus the server address
 * they talk to. Requests are built against a fixed placeholder base URL. A custom call factory
 * rewrites each URL at call time from the static nowBaseUrl and urlPath, so changeAddress and
 * changeUrlPath affect later calls without rebuilding Retrofit. The client adds the token header,
 * rewrites cache headers depending on connectivity, and logs each request and response body.
 */
package com.evvetra.dianjian.http.rx2;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.evvetra.dianjian.MineApplication;
import com.evvetra.dianjian.utils.json.JsonUtil;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.MyLog;
import com.ixmero.wskbase.http.XDns;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Route;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public enum  MyApi {
    INSTANCE;
    /**
     * Default host; request URLs are matched against it and switched to nowBaseUrl at call time.
     */
    public static final String base = "http://m.backend.example";
    public static final String base_url = base+"{url_path}/";
    /**
     * Static and mutable, and read by the call factory on every request, so a change applies to
     * calls created afterwards.
     */
    public static String nowBaseUrl = base;
    public static String urlPath = "/mobile/api";



    public MyRetrofit2Service api;
    public Retrofit retrofit;

    public void changeAddress(String newbase){

        if (newbase != null && !newbase.isEmpty() && newbase.charAt(newbase.length()-1) == '/'){
            newbase = newbase.substring(0, newbase.length() - 1);
        }
        LogUtils.e("mybaseurl 9",nowBaseUrl,newbase);
        nowBaseUrl = newbase;
    }
    public void changeUrlPath(String newUrlPath){

        urlPath = newUrlPath;
    }
    public String getAddress(){
        return nowBaseUrl;
    }
    public String getLogoAddress(){
        return nowBaseUrl;
    }
    public String getNowBaseUrlShow(){
        return base_url.replace(base,nowBaseUrl).replace("{url_path}",urlPath);
    }
    public String getAddressForImageUpload(){
        // Built from nowBaseUrl and a fixed path that does not follow urlPath; passed as a full
        // URL to fileUpload.
        return nowBaseUrl + "/mobile/api/app/file/upload/";
    }
    public String getAddressForAudioUpload(){
        return nowBaseUrl + "/mobile/api/app/file/uploadDocument/";
    }



    /**
     * Runs once, when INSTANCE is first used. MineApplication.context must be set by then because
     * the cache directory is taken from it.
     */
    MyApi(){
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        File httpCacheDirectory =new File(MineApplication.context.getCacheDir(), "OkHttpCache");
        int cacheSize = 100 * 1024 * 1024; // 100 MiB
        builder.cache(new Cache(httpCacheDirectory, cacheSize));
        // The same connectivity rule is installed as a network interceptor, which sees the server
        // response before OkHttp stores it. Below it is also installed as an application
        // interceptor, which sees what the caller receives.
        builder.addNetworkInterceptor(getCacheInterceptor());
        builder.addInterceptor(getRequestHeader());
        builder.addInterceptor(getCacheInterceptor());

        builder.addInterceptor(new LogInterceptor()).
                connectTimeout(5, TimeUnit.SECONDS).
                readTimeout(100, TimeUnit.SECONDS).
                writeTimeout(100, TimeUnit.SECONDS).
                dns(new XDns(5)).
                retryOnConnectionFailure(true);
        OkHttpClient okHttpClient = builder.build();
        Retrofit.Builder  retrofitBuilder = new Retrofit.Builder();

        retrofit =

                retrofitBuilder .client(okHttpClient).
                        baseUrl(base_url).
                        // Rewrites the placeholder host and path to the currently configured server.
                        callFactory(new okhttp3.Call.Factory() {
                            @Override
                            public Call newCall(Request request) {

                                // Falls back to the unmodified request when no rewrite applies.
                                HttpUrl newUrl = getNewUrl(request);
                                if (newUrl != null) {
                                    Request newRequest = request.newBuilder()
                                            .url(newUrl)
                                            .build();
                                    return okHttpClient.newCall(newRequest);
                                } else {
                                    LogUtils.e("getNewUrl() return null ");
                                }

                                return okHttpClient.newCall(request);
                            }

                            protected HttpUrl getNewUrl(Request request) {

                                String url = request.url().toString().replace("{url_path}",urlPath);

                                if (url.contains(base.replace("http://",""))){
                                    String newUrl = url.replace(base, nowBaseUrl);
                                    LogUtils.e("mybaseurl 0",newUrl,url);

                                    return HttpUrl.parse(newUrl);
                                }else{
                                    LogUtils.e("mybaseurl 1",url);
                                }


                                return null;
                            }
                        }).
                        addConverterFactory(GsonConverterFactory.create(JsonUtil.INSTANCE.getGSON_WITH_ENUM_HANDLER())).build();


        api = retrofit.create(MyRetrofit2Service.class);
    }




    /**
     * Logs the URL, connection and headers with Token removed, both bodies, and the round-trip
     * time in milliseconds derived from nanoTime.
     */
    private class LogInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            long t1 = System.nanoTime();
            // the auth token is kept out of the log
            LogUtils.i("OkHttp", String.format("Sending request %s on %s%n%s",
                    request.url(), chain.connection(), request.headers().newBuilder().removeAll("Token").build()));

            if (request.body() != null) {
                RequestBody body = request.body();
                if (body != null) {
                    // Writing the body into a separate buffer lets it be logged as UTF-8 text
                    // before the request is sent.
                    Buffer sink = new Buffer();
                    body.writeTo(sink);
                    String content = sink.readUtf8();
                    LogUtils.json(content);

                    MyLog.err( content) ;
                }
            }
            Response response = chain.proceed(request);

            long t2 = System.nanoTime();
            LogUtils.i("OkHttp", String.format("Received response for %s in %.1fms%n%s",
                    response.request().url(), (t2 - t1) / 1e6d, response.headers()));

            // string() reads and closes the response body, so the response is rebuilt with a new
            // body holding the same text and content type. Returning the original would hand
            // callers an already consumed body.
            String responsebodystr = response.body().string();
            LogUtils.json(response.request().url().toString(), responsebodystr);
            MyLog.err(response.request().url().toString(), responsebodystr);

            return response.newBuilder()
                    .body(ResponseBody.create(response.body().contentType(), responsebodystr))
                    .build();
        }
    }


    public void setToken(){
    }


    public static HttpLoggingInterceptor getHttpLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                LogUtils.i("OkHttp", message);
            }
        });
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return httpLoggingInterceptor;
    }
    /**
     * Adds "Token: Bearer <token>" to every request whose URL does not contain user/login, so the
     * login call goes out without it. The token is read from AppManager at call time.
     */
    public static Interceptor getRequestHeader() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();

                Request.Builder builder = request.newBuilder();
                if (!chain.request().url().toString().contains("user/login")){
                    builder.addHeader("Token", "Bearer " + AppManager.getToken());
                }

                request = builder.method(request.method(), request.body()).build();
                return chain.proceed(request);
            }
        };
    }
    public Interceptor getCacheInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // Offline, FORCE_CACHE makes OkHttp answer only from its disk cache, and a cache
                // miss gives OkHttp's 504 response instead of a network attempt.
                if (!NetworkUtils.isConnected()) {//本地无网的情况 强制读取缓存的数据 不管缓存是否超过它的 max stale 时间
                    request = request.newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)
                            .build();

                }
                Response response = chain.proceed(request);
                // Connectivity is checked again after proceeding. Online, max-age=0 marks the
                // stored copy as stale at once, so later online requests go back to the network.
                if (NetworkUtils.isConnected()) {//有网的情况下 读取缓存的时间 如果缓存的时间 超过 max age 会自动请求网络
                    String s = new StringBuilder().append("public, max-age=").append(0).toString();

                    return response.newBuilder()
                            .header("Cache-Control",s)
                            .removeHeader("Pragma")
                            .build();
                } else {
                    // Offline, max-stale=2419200 seconds (28 days) lets a stale cached copy still
                    // be used.
                    return response.newBuilder()
                            .header("Cache-Control", "public,only-if-cached,max-stale=2419200")
                            .removeHeader("Pragma")
                            .build();
                }

            }
        };
    }

    public class TokenAuthenticator implements Authenticator {
        @Override
        public Request authenticate(Route route, Response response) throws IOException {
            // Returns null (gives up) when the failed request already carried an Authorization
            // header, which stops endless retries. Otherwise it retries once with the bearer token
            // added.
            if(response.request().header("Authorization") != null) {
                return null;
            } else {
                return response.request().newBuilder().header("Authorization", "Bearer " + AppManager.getToken()).build();
            }
        }
    }
}

/*
 * Shows a company brief in a WebView. onCreate binds the title bar and views, calls init to
 * configure the WebView and attach its clients, then calls initCompanyBrief, which runs the
 * request on MyExecutorService and passes the title and an HTML-wrapped body back to the views
 * through runOnUiThread. HTML5 full-screen video goes through showCustomView and hideCustomView.
 * These two share customView, fullscreenContainer and customViewCallback, and they switch the
 * orientation between landscape and portrait. onKeyDown steps back through WebView history, and
 * onDestroy tears the WebView down and detaches it from rootView.
 */
package com.evvetra.dianjian.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.evvetra.dianjian.MyExecutorService;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.http.jj.JJBase;
import com.evvetra.dianjian.http.jj.JJCompanyBrief;
import com.evvetra.dianjian.http.rx2.MyApi;
import com.evvetra.dianjian.http.rx2.MyApiImpl;
import com.ixmero.wskbase.BaseActivity;

import retrofit2.Call;

/**
 * 企业简介
 */
public class AbortActivity extends BaseActivity {
    private TextView abort;
    private WebView newsWeb;
    private TextView titleTV, contentTV;
    private LinearLayout rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarColor(R.color.my_blue).init();
        setContentView(R.layout.activity_abort_lay);
        findViewById(R.id.moreIB).setVisibility(View.GONE);
        findViewById(R.id.backIV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        titleTV = findViewById(R.id.titleTV);
        contentTV = findViewById(R.id.contentTV);
        newsWeb = findViewById(R.id.newsweb);
        rootView = findViewById(R.id.rootView);
        // init runs before the fetch starts, so settings is assigned and the clients are attached
        // before any brief HTML can reach newsWeb; onPageFinished depends on settings being
        // non-null.
        init();

        initCompanyBrief();
    }

    /**
     * 初始化简介
     */
    private void initCompanyBrief() {
        // The request is started from the executor rather than the UI thread, so every callback
        // below does its view and dialog work inside runOnUiThread.
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                // http() supplies the Retrofit call to run; onStart, onFail, onSuccess and
                // onFinish each only post UI work and keep no state of their own.
                new MyApiImpl<>(new MyApiImpl.Callback<JJCompanyBrief>() {

                    @Override
                    public Call<JJBase<JJCompanyBrief>> http() {
                        return MyApi.INSTANCE.api.getCompanyBrief();
                    }

                    @Override
                    public void onStart() {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                activity.showWaitDialog(StringUtils.getString(R.string.loading_tip));
                            }
                        });
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A failure with code -9999 shows no toast. Any other code is
                                // shown with its message, so code 500 with message "error" shows
                                // "500 error".
                                if (code != -9999) {
                                    activity.showToast(code + " " + msg);
                                }
                            }
                        });
                    }

                    @Override
                    public void onSuccess(JJCompanyBrief brief) {
                        // A null brief returns before posting anything, so the title and page keep
                        // whatever they showed before.
                        if (brief == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                titleTV.setText(brief.getTitle());
                                // The brief fragment is wrapped in a minimal HTML document with
                                // 28px padding and a device-width viewport meta, so it is laid out
                                // at screen width rather than a wide default width.
                                String text = "<html style=\"padding: 28px;\"><head>" +
                                    "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\" /></head><body>" + brief.getBrief() +
                                    "</body></html>";

                                LogUtils.e("brief", text);
                                // With a null base URL, relative links or image paths inside the
                                // brief have no host to resolve against; the content is decoded as
                                // UTF-8.
                                newsWeb.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);
                            }
                        });

                    }

                    @Override
                    public void onFinish() {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                activity.dismissWaitDialog();
                            }
                        });
                    }
                });
            }
        });
    }


    private void init() {
        // settings is stored in a field because onPageFinished writes to it again after each page
        // load.
        settings = newsWeb.getSettings();

        // Lets http subresources load inside https pages instead of being blocked.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        //缓存模式
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // Scripts and DOM storage in the loaded HTML work only because both are enabled here.
        settings.setJavaScriptEnabled(true);

        settings.setAppCacheEnabled(true);

        settings.setBlockNetworkImage(false);

        settings.setDomStorageEnabled(true);//设置开启Dom

        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        // Wide viewport with overview mode off means the page uses the width from its viewport
        // meta and is not zoomed out to fit; ArticleDetailsActivity turns overview mode on
        // instead.
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(false);

        // Chrome client, view client and download listener are attached once, after the settings
        // are in place.
        setWebChromeClient();
        setWebViewClient();
        setDownloadListener();
    }


    private void setWebChromeClient() {
        newsWeb.setWebChromeClient(new WebChromeClient() {
            // Returns an empty full-size FrameLayout as the placeholder while a video buffers, so
            // nothing but a blank area is drawn.
            public View getVideoLoadingProgressView() {
                LogUtils.e("setWebChromeClient","getVideoLoadingProgressView");
                FrameLayout frameLayout = new FrameLayout(AbortActivity.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                LogUtils.e("setWebChromeClient","onShowCustomView");
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                LogUtils.e("setWebChromeClient","onHideCustomView");
                hideCustomView();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                LogUtils.e("setWebChromeClient","onProgressChanged",newProgress);
            }


        });
    }

    private void setWebViewClient() {
        newsWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each link is loaded in this same WebView, so navigation stays inside the screen
                // and builds the history that onKeyDown walks back through.
                view.loadUrl(url);
                LogUtils.e("setWebViewClient","shouldOverrideUrlLoading",url);
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // On any SSL error the load is cancelled, so a page with a certificate problem is
                // not shown; the error is only logged.
                handler.cancel();
                LogUtils.e("setWebViewClient","onReceivedSslError",error.toString());
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // 网页加载完毕后，让WebView自动请求图片网络资源
                settings.setBlockNetworkImage(false);
                LogUtils.e("setWebViewClient","onPageFinished",url);
                super.onPageFinished(view, url);
            }

        });
    }

    private void setDownloadListener() {
        newsWeb.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Any download request only shows a toast; nothing is fetched.
                activity.showToast("不支持下载");
            }
        });
    }

    /**
     * This takes no arguments, so it does not override Activity.onKeyDown(int, KeyEvent) and runs
     * only when called directly. It returns true after moving back one page, and false when there
     * is no history.
     */
    public boolean onKeyDown() {
        if (newsWeb.canGoBack()) {
            newsWeb.goBack();//返回上一页面
            return true;
        }
        return false;
    }

    /**
     * Match-parent params shared by the video view inside the holder and by the holder inside the
     * decor view, so both fill the window.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Set together with customView in showCustomView and invoked in hideCustomView to tell the
     * WebView that full-screen has ended.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    private WebSettings settings;

    /**
     * Only one custom view is shown at a time. A second request while one is showing is ended at
     * once through its own callback. Otherwise the video view is wrapped in a black
     * FullscreenHolder, laid over the whole window, recorded, and the screen is turned to
     * landscape.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        // The decor view is cast to FrameLayout, so the window's decor must be a FrameLayout or
        // this throws ClassCastException.
        FrameLayout decorView = (FrameLayout) this.getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decorView.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        customViewCallback = callback;
        changeScreen(true);
    }

    /**
     * true requests landscape for full-screen video; false returns to portrait.
     */
    private void changeScreen(boolean isFull) {
        if (isFull) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }


    /**
     * A non-null customView means full-screen video is showing. Both showCustomView and
     * hideCustomView use it as their guard.
     */
    private View customView;
    private FrameLayout fullscreenContainer;

    /**
     * A no-op when nothing is showing. Otherwise it removes the holder from the decor view and
     * clears both fields before notifying the callback, so a new full-screen request started from
     * that callback passes the customView guard.
     */
    private void hideCustomView() {
        if (customView == null) {
            return;
        }
        FrameLayout decorView = (FrameLayout) this.getWindow().getDecorView();
        decorView.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // customViewCallback is always non-null here, because showCustomView assigns it in the
        // same step as customView.
        customViewCallback.onCustomViewHidden();
        newsWeb.setVisibility(View.VISIBLE);
        changeScreen(false);
    }

    /**
     * Black backdrop for full-screen video that returns true from onTouchEvent, so touches landing
     * on it are not passed to the views underneath.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops loading, clears the cache including disk files, clears history, destroys the
        // WebView and then detaches it from rootView.
        if (newsWeb != null) {
            newsWeb.stopLoading();
            newsWeb.clearCache(true);
            newsWeb.clearHistory();
            newsWeb.destroy();
            newsWeb.removeAllViews();
            rootView.removeView(newsWeb);
        }
    }
}

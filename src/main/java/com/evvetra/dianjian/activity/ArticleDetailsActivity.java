/*
 * Shows one article in a WebView. onCreate reads the id, title and content URL that
 * ArticleActivity placed in AppManager, sets the title, and calls init. init configures the
 * WebView, loads the content URL or a fixed endpoint built from the id, and attaches the clients.
 * Full-screen video, back navigation and teardown work as in AbortActivity, and onDestroy also
 * removes the three AppManager values.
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
import com.gyf.immersionbar.ImmersionBar;
import com.evvetra.dianjian.R;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.BaseActivity;

/**
 * 文章详情
 */
public class ArticleDetailsActivity extends BaseActivity {
    private String id, contentUrl, title;
    private TextView titleTV;
    private WebView newsWeb;

    private LinearLayout rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarColor(R.color.my_blue).init();
        setContentView(R.layout.activity_article_details_lay);
        findViewById(R.id.backIV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        findViewById(R.id.moreIB).setVisibility(View.GONE);
        titleTV = findViewById(R.id.titleTV);
        // All three values come back through getValueT as Strings. The id was stored as a String
        // by ArticleActivity, and the two strings below decide what init loads.
        id = AppManager.getValueT("article_id", String.class);
        title = AppManager.getValueT("article_title", String.class);
        contentUrl = AppManager.getValueT("article_contentUrl", String.class);
        newsWeb = findViewById(R.id.newsweb);
        rootView = findViewById(R.id.rootView);
        titleTV.setText(title);

        init();
    }

    private void init() {
        settings = newsWeb.getSettings();
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setJavaScriptEnabled(true);

        settings.setAppCacheEnabled(true);

        settings.setBlockNetworkImage(false);

        settings.setDomStorageEnabled(true);//设置开启Dom

        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Unlike AbortActivity, overview mode is on, so a page wider than the screen is zoomed out
        // to fit its width.
        settings.setLoadWithOverviewMode(true);


        // The content URL is used only when it is longer than 5 characters. A null, empty or short
        // value falls back to the fixed article endpoint with the id appended, so an empty
        // contentUrl and id "42" load that endpoint ending in /get/42.
        if (contentUrl != null && contentUrl.length() > 5) {
            newsWeb.loadUrl(contentUrl);
            LogUtils.e("contentUrl", contentUrl);
        } else {
            newsWeb.loadUrl("http://m.app-host.example/mobile/api/app/article/get/" + id);
        }

        setWebChromeClient();
        setWebViewClient();
        setDownloadListener();
    }


    private void setWebChromeClient() {
        newsWeb.setWebChromeClient(new WebChromeClient() {
            // Supplies an empty full-size FrameLayout as the placeholder while a video buffers.
            public View getVideoLoadingProgressView() {
                FrameLayout frameLayout = new FrameLayout(ArticleDetailsActivity.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }


        });
    }

    private void setWebViewClient() {
        newsWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links open in this same WebView, which fills the history used by onKeyDown.
                view.loadUrl(url);
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load, so pages with certificate problems are not
                // shown.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // 网页加载完毕后，让WebView自动请求图片网络资源
                settings.setBlockNetworkImage(false);
                super.onPageFinished(view, url);
            }

        });
    }

    private void setDownloadListener() {
        newsWeb.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are refused with a toast; nothing is fetched.
                activity.showToast("不支持下载");
            }
        });
    }

    /**
     * Takes no arguments, so it does not override Activity.onKeyDown(int, KeyEvent). It returns
     * true after going back one page, and false when the WebView has no history.
     */
    public boolean onKeyDown() {
        if (newsWeb.canGoBack()) {
            newsWeb.goBack();//返回上一页面
            return true;
        }
        return false;
    }


    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private WebChromeClient.CustomViewCallback customViewCallback;
    private WebSettings settings;

    /**
     * A second full-screen request is ended at once through its callback while one is showing.
     * Otherwise the video is laid over the window in a black holder and the screen turns to
     * landscape.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        // The window's decor view must be a FrameLayout for this cast to succeed.
        FrameLayout decorView = (FrameLayout) this.getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decorView.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        customViewCallback = callback;
        changeScreen(true);
    }

    private void changeScreen(boolean isFull) {
        if (isFull) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }


    private View customView;
    private FrameLayout fullscreenContainer;

    /**
     * Does nothing unless a custom view is showing. It clears both fields before notifying the
     * callback and then restores portrait.
     */
    private void hideCustomView() {
        if (customView == null) {
            return;
        }
        FrameLayout decorView = (FrameLayout) this.getWindow().getDecorView();
        decorView.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        newsWeb.setVisibility(View.VISIBLE);
        changeScreen(false);
    }

    /**
     * Black, touch-consuming container, so taps during full-screen video never reach the views
     * beneath it.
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
        // Removes the values handed over by ArticleActivity, so they do not stay in AppManager
        // after this screen closes.
        AppManager.removeValue("article_id");
        AppManager.removeValue("article_title");
        AppManager.removeValue("article_contentUrl");
        // Stops loading, clears the cache including disk files and the history, detaches the
        // WebView from rootView, then destroys it.
        if (newsWeb != null) {
            newsWeb.stopLoading();
            newsWeb.clearCache(true);
            newsWeb.clearHistory();
            newsWeb.removeAllViews();
            rootView.removeView(newsWeb);
            newsWeb.destroy();
        }
    }
}

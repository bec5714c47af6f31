/*
 * Shows a paged, pull-to-refresh list of articles. refresh calls getArticleList, which requests
 * page pageNo with 20 items on MyExecutorService. onSuccess replaces or appends records in
 * articleList and updates isEnd, onFail rolls back pageNo, and onFinish notifies the adapter and
 * tells SwipeLoadMoreLayout the load is done. pageNo, isEnd and articleList are shared between the
 * load listener and these callbacks. Tapping an item stores its id, title and article URL in
 * AppManager under keys that ArticleDetailsActivity reads, then opens that screen.
 */
package com.evvetra.dianjian.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.evvetra.dianjian.MyExecutorService;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.http.jj.JJArticle;
import com.evvetra.dianjian.http.jj.JJBase;
import com.evvetra.dianjian.http.jj.JJPage;
import com.evvetra.dianjian.http.rx2.MyApi;
import com.evvetra.dianjian.http.rx2.MyApiImpl;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.BaseActivity;
import com.ixmero.wskbase.list.RecyclerSimpleLoadMoreAdapter;
import com.ixmero.wskbase.list.RecyclerViewHolder;
import com.ixmero.wskbase.utils.GlideUtil;
import com.ixmero.wskbase.views.SwipeLoadMoreLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ArticleActivity extends BaseActivity {
    /**
     * Only changed in place with clear and addAll, never reassigned; the adapter is notified in
     * onFinish after every load.
     */
    private List<JJArticle> articleList;
    private RecyclerSimpleLoadMoreAdapter<JJArticle> recylerAdapter;
    private SwipeLoadMoreLayout swipeLoadMoreLayout;

    /**
     * Becomes true once the last page has arrived, after which onLoading declines to fetch more
     * until a page-1 load resets it.
     */
    private boolean isEnd = false;
    /**
     * 1-based page index sent to the API; onLoading advances it before a fetch and onFail steps it
     * back.
     */
    private int pageNo = 1;
    /**
     * Starts as an empty string; http() turns an empty or blank value into a null query.
     */
    private String searchText = "";//查询值

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarColor(R.color.my_topbar).init();
        setContentView(R.layout.activity_article_lay);
        findViewById(R.id.backIV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        ((TextView) findViewById(R.id.titleTV)).setText("文章推荐");
        findViewById(R.id.moreIB).setVisibility(View.GONE);

        swipeLoadMoreLayout = findViewById(R.id.swipeL);
        // A one-column staggered grid, so the articles show as a single vertical list.
        swipeLoadMoreLayout.setRecyclerViewLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        articleList = new ArrayList<>();
        recylerAdapter = new RecyclerSimpleLoadMoreAdapter<JJArticle>(this, articleList, R.layout.item_article_lay) {
            @Override
            public void updateUI(RecyclerViewHolder holder, int position, JJArticle article) {
                ConstraintLayout dayCL = holder.getItemView(R.id.itemCV);
                TextView titleTV = holder.getItemView(R.id.titleTV);
                ImageView coverIV = holder.getItemView(R.id.coverIV);
                TextView contentTV = holder.getItemView(R.id.contentTV);
                TextView timeTV = holder.getItemView(R.id.timeTV);


                titleTV.setText(article.getTitle());
                contentTV.setText(article.getBrief());
                timeTV.setText(article.getCreatedTime());

                // The cover URL is the API address, a slash, then the article's fileUrl.
                GlideUtil.loadImg(activity, MyApi.INSTANCE.getAddress() + "/" + article.getFileUrl(), coverIV);
                dayCL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id is stored as a String through concatenation because
                        // ArticleDetailsActivity reads it back with String.class.
                        AppManager.addValue("article_id", article.getId() + "");

                        AppManager.addValue("article_title", article.getTitle());
                        AppManager.addValue("article_contentUrl", article.getArticleUrl());

                        activity.nextActivity(ArticleDetailsActivity.class);
                    }
                });
            }
        };
        swipeLoadMoreLayout.setRecyclerViewAdapter(recylerAdapter);
        swipeLoadMoreLayout.setLoadEnable(true);
        swipeLoadMoreLayout.setEmptyString("空空如也，下拉刷新", "");
        swipeLoadMoreLayout.setEmptyButtonVisibility(View.GONE);
        swipeLoadMoreLayout.setEmptyOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        swipeLoadMoreLayout.setOnLoadListener(new SwipeLoadMoreLayout.OnLoadListener() {
            @Override
            public void onRefresh() {
                // Pull-down resets to page 1, so onSuccess clears the list and resets isEnd before
                // adding the new records.
                pageNo = 1;
                refresh();
            }

            @Override
            public boolean onLoading() {
                // Advances pageNo and fetches, for example from page 2 to page 3, and returns
                // true; once isEnd is set it returns false and nothing is requested.
                if (!isEnd) {
                    pageNo++;
                    refresh();
                    return true;
                }
                return false;
            }
        });
        refresh();
    }

    private void refresh() {
        getArticleList();
    }

    /**
     * 获取文章列表
     */
    public void getArticleList() {
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                new MyApiImpl<>(new MyApiImpl.Callback<JJPage<JJArticle>>() {

                    @Override
                    public Call<JJBase<JJPage<JJArticle>>> http() {
                        String query = searchText;
                        // A blank or whitespace-only searchText is sent as null, and a null
                        // searchText also stays null, so no search term is sent; 20 is the page
                        // size.
                        if (searchText != null&&searchText.trim().length()<1) {
                            query = null;
                        }
                        return MyApi.INSTANCE.api.getArticleList(query, pageNo, 20);
                    }

                    @Override
                    public void onStart() {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showWaitDialog("正在加载");
                            }
                        });
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Undoes the increment from onLoading, so the next scroll retries
                                // the same page; for example, a failed load of page 3 puts pageNo
                                // back to 2. Page 1 is never decremented.
                                if (pageNo > 1) {
                                    pageNo--;
                                }
                                showToast(code + " " + msg);
                            }
                        });

                    }

                    @Override
                    public void onSuccess(JJPage<JJArticle> page) {
                        // A null page returns before any UI work is posted, so articleList and
                        // isEnd are left unchanged.
                        if (page == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A page-1 result replaces the list and clears isEnd, so a refresh
                                // after reaching the end allows more pages to load again.
                                if (pageNo == 1) {
                                    articleList.clear();
                                    isEnd = false;
                                }
                                if (page != null) {
                                    // The end is reached when records or the total page count are
                                    // missing, or when the current page equals the total; for
                                    // example, pages 4 at pageNo 4 sets isEnd, while pageNo 3 does
                                    // not.
                                    if (page.getRecords() == null || page.getPages() == null || page.getPages() == pageNo) {
                                        isEnd = true;
                                    }

                                    if (page.getRecords() != null) {
                                        articleList.addAll(page.getRecords());
                                    }
                                }
                            }
                        });

                    }

                    @Override
                    public void onFinish() {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissWaitDialog();
                                // The adapter is notified first, then the layout receives the
                                // current item count, for example 0 after an empty first page.
                                recylerAdapter.notifyDataSetChanged();
                                swipeLoadMoreLayout.loadOrRefreshFinish(articleList.size());
                            }
                        });
                    }
                });
            }
        });
    }
}

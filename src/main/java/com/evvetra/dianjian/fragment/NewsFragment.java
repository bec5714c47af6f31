/*
 * Shows a banner carousel above a searchable, paged article list, and opens a detail screen when a
 * banner or an article is tapped. Pull-to-refresh and load-more from the swipe layout reset or
 * advance pageNo, then refresh() sends a banner request and an article request on the shared
 * executor. Replies come back through MyApiImpl callbacks and are applied on the UI thread. There
 * refreshGeneration lets an article reply that a newer refresh has overtaken be dropped. Each edit
 * of the search box starts a new refresh, and the list loads itself when it becomes visible while
 * empty.
 */
package com.evvetra.dianjian.fragment;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.evvetra.dianjian.MineApplication;
import com.evvetra.dianjian.MyExecutorService;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.ArticleActivity;
import com.evvetra.dianjian.activity.ArticleDetailsActivity;
import com.evvetra.dianjian.activity.AskActivity;
import com.evvetra.dianjian.activity.SensorShowActivity;
import com.evvetra.dianjian.http.jj.JJArticle;
import com.evvetra.dianjian.http.jj.JJBanner;
import com.evvetra.dianjian.http.jj.JJBase;
import com.evvetra.dianjian.http.jj.JJPage;
import com.evvetra.dianjian.http.rx2.MyApi;
import com.evvetra.dianjian.http.rx2.MyApiImpl;
import com.evvetra.dianjian.model.BannerModel;
import com.sivin.Banner;
import com.sivin.BannerAdapter;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.BaseFragment;
import com.ixmero.wskbase.MyLog;
import com.ixmero.wskbase.list.RecyclerSimpleLoadMoreAdapter;
import com.ixmero.wskbase.list.RecyclerViewHolder;
import com.ixmero.wskbase.utils.GlideUtil;
import com.ixmero.wskbase.views.SwipeLoadMoreLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class NewsFragment extends BaseFragment {

    /**
     * Set true when the server reports the last page or sends no records; onLoading then stops
     * asking for more, and the next first-page reply clears it again.
     */
    private boolean isEnd = false;
    /**
     * Starts at 1. onRefresh resets it to 1 and onLoading adds 1 before each request. Each
     * request takes its value when getArticleList is called.
     */
    private int pageNo = 1;//页数
    /**
     * Incremented by each onRefresh. Each article request copies it when sent, and its UI-thread
     * callbacks compare that copy with the current value. Example: a request sent under 3 is still
     * in flight when the user refreshes (now 4); its reply sees 3 != 4 and leaves the list alone.
     */
    private int refreshGeneration = 0;
    private EditText searchET;
    /**
     * Updated on every edit of the search box; empty or whitespace-only text is sent to the server
     * as null, so no filter is applied.
     */
    private String searchText = "";


    /**
     * Shared by the banner adapter and the click listener; it is cleared and rebuilt on the UI
     * thread after each banner reply.
     */
    private List<BannerModel> bannerModelList;
    private RecyclerSimpleLoadMoreAdapter<JJArticle> recylerAdapter;
    private SwipeLoadMoreLayout swipeLoadMoreLayout;
    /**
     * The same list instance backs recylerAdapter, so changes made to it appear after
     * notifyDataSetChanged in the article request's onFinish.
     */
    private List<JJArticle> articleList;

    private Banner mbanner;
    private ImageView topIV;
    private ImageView backIV;
    private ImageView raIV;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_news_lay, container, false);

        topIV = rootView.findViewById(R.id.topIV);
        topIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parentActivity.nextActivity(ArticleActivity.class);
            }
        });
        raIV = rootView.findViewById(R.id.raIV);
        raIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parentActivity.nextActivity(AskActivity.class);
            }
        });

        // Whether the two shortcut icons are visible comes from application-wide flags, read once
        // when the view is built.
        topIV.setVisibility(MineApplication.viewShowM.isRecommendShow() ? View.VISIBLE : View.GONE);
        raIV.setVisibility(MineApplication.viewShowM.isArticleShow() ? View.VISIBLE : View.GONE);
        backIV = rootView.findViewById(R.id.backIV);
        // The logo loads only when both the logo object and its relative URL exist; the full
        // address is the logo base address followed directly by that path.
        if (MineApplication.jjLogo != null && MineApplication.jjLogo.getAppUserLogoUrl() != null) {
            Glide.with(parentActivity).load(MyApi.INSTANCE.getLogoAddress() + MineApplication.jjLogo.getAppUserLogoUrl()).into(backIV);
        }
        swipeLoadMoreLayout = rootView.findViewById(R.id.swipeL);
        swipeLoadMoreLayout.setRecyclerViewLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        articleList = new ArrayList<>();
        // Binds one article row. A tap stores the id, title and content URL in AppManager under
        // the article_* keys, then opens the details activity.
        recylerAdapter = new RecyclerSimpleLoadMoreAdapter<JJArticle>(parentActivity, articleList, R.layout.item_article_lay) {
            @Override
            public void updateUI(RecyclerViewHolder holder, int position, final JJArticle article) {
                ConstraintLayout constraintLayout = holder.getItemView(R.id.itemCV);
                TextView titleTV = holder.getItemView(R.id.titleTV);
                ImageView coverIV = holder.getItemView(R.id.coverIV);
                TextView contentTV = holder.getItemView(R.id.contentTV);
                TextView timeTV = holder.getItemView(R.id.timeTV);
                titleTV.setText(article.getTitle());
                contentTV.setText(article.getBrief());
                timeTV.setText(article.getCreatedTime());
                // The cover URL is the API address, a slash, then the article's relative file
                // path.
                GlideUtil.loadImg(parentActivity, MyApi.INSTANCE.getAddress() + "/" + article.getFileUrl(), coverIV);
                constraintLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.addValue("article_id", "" + article.getId());
                        AppManager.addValue("article_title",  article.getTitle());
                        AppManager.addValue("article_contentUrl", article.getArticleUrl());
                        parentActivity.nextActivity(ArticleDetailsActivity.class);
                    }
                });
            }
        };
        mbanner = rootView.findViewById(R.id.id_banner);
        bannerModelList = new ArrayList<>();

        mbanner.setBannerAdapter(new BannerAdapter<BannerModel>(bannerModelList) {
            @Override
            protected void bindTips(TextView tv, BannerModel bannerModel) {
                tv.setText(bannerModel.getTitle());
            }

            @Override
            public void bindImage(ImageView imageView, BannerModel bannerModel) {
                // Type 0 shows a bundled cover drawable, and other types load from the API address
                // plus the cover path. getBanner sets type 1 on every model it builds, so server
                // banners take the second branch.
                if (bannerModel.getType() == 0) {
                    try {
                        imageView.setImageDrawable(parentActivity.getResources().getDrawable(R.drawable.news_cover));
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    GlideUtil.loadImg(parentActivity, MyApi.INSTANCE.getAddress() + "/" + bannerModel.getCoverID(), imageView);
                }
            }
        });
        mbanner.setOnBannerItemClickListener(new Banner.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // The index is checked against the current list because the list is cleared and
                // rebuilt after each banner reply.
                if (index < bannerModelList.size()) {
                    BannerModel bannerModel = bannerModelList.get(index);
                    // A type 0 banner opens the sensor screen; any other type stores the same
                    // three AppManager keys as an article row and opens the details activity.
                    if (bannerModel.getType() == 0) {
                        parentActivity.nextActivity(SensorShowActivity.class);
                    } else {
                        AppManager.addValue("article_id", "" + bannerModel.getId());
                        AppManager.addValue("article_title",  bannerModel.getTitle());
                        AppManager.addValue("article_contentUrl", bannerModel.getUrl());
                        parentActivity.nextActivity(ArticleDetailsActivity.class);
                    }
                }
            }
        });

        swipeLoadMoreLayout.setRecyclerViewAdapter(recylerAdapter);
        swipeLoadMoreLayout.setLoadEnable(true);
        swipeLoadMoreLayout.setEmptyString("空空如也", "点击刷新");
        swipeLoadMoreLayout.setEmptyButtonVisibility(View.GONE);
        swipeLoadMoreLayout.getRecyclerView().setBackgroundColor(Color.WHITE);
        // A tap on the empty view goes through the same refresh path as a pull-down.
        swipeLoadMoreLayout.setEmptyOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swipeLoadMoreLayout.onRefresh();
            }
        });
        swipeLoadMoreLayout.setOnLoadListener(new SwipeLoadMoreLayout.OnLoadListener() {
            @Override
            public void onRefresh() {
                // Resets to the first page and bumps the generation before sending, so article
                // replies already in flight are discarded. The loadOrRefreshFinish call below runs
                // at once with the old list size, because replies are applied later on this same
                // thread; onFinish reports again once the reply arrives.
                pageNo = 1;
                refreshGeneration++;
                refresh();
                swipeLoadMoreLayout.loadOrRefreshFinish(articleList.size());
            }

            @Override
            public boolean onLoading() {
                // pageNo is advanced before refresh(), so getArticleList reads the new page.
                // Returning false after the last page tells the layout that nothing was loaded.
                // Each load-more also fetches the banners again.
                if (!isEnd) {
                    pageNo++;
                    refresh();
                    swipeLoadMoreLayout.loadOrRefreshFinish(articleList.size());
                    return true;
                } else {
                    return false;
                }
            }
        });
        searchET = rootView.findViewById(R.id.searchET);
        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change to the text starts a full refresh with the new text. Replies to
                // earlier edits are dropped by the refreshGeneration check.
                searchText = searchET.getText().toString();
                swipeLoadMoreLayout.onRefresh();
            }
        });

        swipeLoadMoreLayout.setVisibility(MineApplication.viewShowM.isNewsContentShow() ? View.VISIBLE : View.GONE);
        return rootView;
    }

    @Override
    protected void visibleToUser() {
        MyLog.err("fragment  ----       000000 ");
        // Loads only while the list is empty and the fragment is attached, so coming back to a
        // filled list keeps its rows.
        if (articleList.size() < 1 && isAdded()) {
            swipeLoadMoreLayout.onRefresh();
        }
    }

    /**
     * Banners and articles are requested together on every refresh and every load-more.
     */
    private void refresh() {
        getBanner();
        getArticleList();
    }

    /**
     * desc: 获取轮播图列表
     */
    private void getBanner() {
        // The request runs on the shared executor. Its reply is posted to the UI thread because
        // the banner list and the banner view are changed there.
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                new MyApiImpl<List<JJBanner>>(new MyApiImpl.Callback<List<JJBanner>>() {
                    @Override
                    public Call<JJBase<List<JJBanner>>> http() {
                        return MyApi.INSTANCE.api.getBannerList();
                    }

                    @Override
                    public void onSuccess(final List<JJBanner> page) {
                        // A null reply leaves the current banners in place.
                        if (page == null) {
                            return;
                        }
                        parentActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (page != null) {
                                    bannerModelList.clear();
                                    for (JJBanner jjBanner : page) {
                                        BannerModel bannerModel = new BannerModel();
                                        try {
                                            // A failed id conversion is caught and printed, and
                                            // the banner is still added with the other fields from
                                            // the reply.
                                            bannerModel.setId(jjBanner.getId().intValue());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        bannerModel.setCoverID(jjBanner.getFileUrl());
                                        bannerModel.setTitle(jjBanner.getTitle());
                                        bannerModel.setType(1);
                                        bannerModel.setUrl(jjBanner.getBannerUrl());
                                        bannerModelList.add(bannerModel);
                                    }
                                    // Tells the carousel to rebind from the rebuilt list.
                                    mbanner.notifyDataHasChanged();
                                }
                            }
                        });
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {
                        parentActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }
                });
            }
        });
    }

    public void getArticleList() {
        // pageNo and refreshGeneration are copied on the calling thread before dispatch. Later
        // refreshes or load-mores therefore change neither the page this request asks for nor how
        // its reply is judged.
        final int requestPage = pageNo;
        final int generation = refreshGeneration;
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                new MyApiImpl<JJPage<JJArticle>>(new MyApiImpl.Callback<JJPage<JJArticle>>() {
                    @Override
                    public Call<JJBase<JJPage<JJArticle>>> http() {
                        // searchText is read when the call is built on the worker thread, not when
                        // getArticleList was called. Each request asks for 20 records of
                        // requestPage.
                        return MyApi.INSTANCE.api.getArticleList(searchText==null||searchText.trim().length()<1 ? null: searchText, requestPage, 20);
                    }

                    @Override
                    public void onSuccess(final JJPage<JJArticle> page) {
                        if (page == null) {
                            return;
                        }
                        parentActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The reply is ignored if a refresh has started since this request
                                // was sent.
                                if (generation != refreshGeneration) {
                                    return;
                                }
                                // A first-page reply replaces the list and clears isEnd; a later
                                // page appends to it.
                                if (requestPage == 1) {
                                    articleList.clear();
                                    isEnd=false;
                                }
                                if (page != null) {
                                    // The end is reached when there are no records or when the
                                    // reported page count equals this page. Example: pages = 3 and
                                    // requestPage = 3 sets isEnd, so the next onLoading returns
                                    // false.
                                    if (page.getRecords() == null || page.getPages() == requestPage) {
                                        isEnd=true;
                                    }
                                    if ( page.getRecords() != null) {
                                        articleList.addAll(page.getRecords());
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        parentActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A failed later page is asked for again on the next load-more.
                                if (generation == refreshGeneration && requestPage > 1 && pageNo == requestPage) {
                                    // Rolled back only if no refresh came in between, this was not
                                    // the first page, and no later load-more has moved pageNo on.
                                    // Example: load-more sets pageNo to 3, the request fails,
                                    // pageNo returns to 2, and the next load-more asks for page 3
                                    // again.
                                    pageNo--;
                                }
                            }
                        });
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {
                        parentActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Redraws the list and gives the swipe layout the final row count,
                                // which drives its empty view and finishes its loading state.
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

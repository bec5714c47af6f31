/*
 * A SwipeRefreshLayout that inflates a RecyclerView, a footer with progress bar and text, and an
 * empty-state panel, adding pull-up load-more beside pull-down refresh. dispatchTouchEvent lifts
 * the list and footer during an upward drag past the touch slop, once the list is at its bottom,
 * load is enabled, a listener exists and no load is running. On release, releasePull slides both
 * back or animates them to rest one footer height up, and loadData asks the listener for more. The
 * caller ends the load through loadOrRefreshFinish, loadDataFinish or loadFinish. settleAfterLoad
 * returns the views once both the animation and the load are done.
 */
package com.ixmero.wskbase.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixmero.wskbase.MyLog;
import com.ixmero.wskbase.R;

public class SwipeLoadMoreLayout extends SwipeRefreshLayout {

    private Context context = null;

    private RecyclerView recyclerView = null;

    private LinearLayout footView;
    private ContentLoadingProgressBar progressBar;
    private TextView loadMoreTV;
    private LinearLayout emptyLin;
    private TextView emptyTV;
    private Button emptyB;

    /**
     * True from loadData until loadFinish; canLoadMore refuses a new pull while it is set.
     */
    private boolean isOnLoad = false;
    /**
     * Load-more stays off until setLoadEnable(true), which loadDataFinish does for page 1.
     */
    private boolean loadEnable = false;

    /**
     * Minimum upward finger travel in px before a drag counts as a load pull.
     */
    private int mScaledTouchSlop;

    /**
     * mDownY and mMoveY are the down and latest move positions for the slop check; mDownY2 and
     * mMoveY2 measure the pull from the first qualifying move.
     */
    private Float mDownY = 0f;
    private Float mMoveY = 0f;
    private Float mDownY2 = 0f;
    private Float mMoveY2 = 0f;
    /**
     * Footer's resting y, captured on a touch while footY is still below 10 and used to put the
     * footer back after each pull.
     */
    private Float footY = 0f;
    /**
     * moveBool marks that the pull baseline is set; onloadBool marks that a pull has moved the
     * list, which makes dispatchTouchEvent keep the events.
     */
    private boolean moveBool = false;
    private boolean onloadBool = false;

    /**
     * animEnd means the release animation has finished and animRun that a finished load waits for
     * it; settleAfterLoad acts once both hold, whichever comes last.
     */
    private boolean animEnd = false;
    private boolean animRun = false;
    /**
     * Set by an enclosing view; while false no pull starts and a release starts no load.
     */
    private boolean isCanScroll = true;

    public void setCanScroll(boolean canScroll){
        this.isCanScroll = canScroll;
    }

    /**
     * onRefresh runs on pull-down refresh; onLoading runs for a load pull and returns false when
     * nothing more exists, which ends the load at once.
     */
    public interface OnLoadListener {
        void onRefresh();

        boolean onLoading();
    }

    private OnLoadListener onLoadListener = null;

    public SwipeLoadMoreLayout(Context context) {
        this(context, null);
    }

    /**
     * Starts a refresh by hand with the same steps as the installed refresh listener; does nothing
     * until setOnLoadListener has been called.
     */
    public void onRefresh() {
        if (onLoadListener != null) {
            setRefreshing(true);
            onLoadListener.onRefresh();
            progressBar.setVisibility(VISIBLE);
            loadMoreTV.setText("加载更多");
        }
    }

    /**
     * page == 1 only enables load more. Otherwise page > pages shows the end text; for example,
     * page = 3 and pages = 2 gives noMore.
     */
    public void loadDataFinish(int page, int pages) {
        // Page 1 leaves the footer as it is, since a refresh has already reset it to the progress
        // state.
        if (page == 1) {
            setLoadEnable(true);
        } else {
            if (page > pages) {
                noMore();
            } else {
                loadCompleted();
            }
        }
    }

    /**
     * These setters return this for chaining and use views found in the two-argument constructor.
     */
    public SwipeLoadMoreLayout setEmptyString(String tip, String buttonTxt) {
        emptyTV.setText(tip);
        emptyB.setText(buttonTxt);
        return this;
    }

    public SwipeLoadMoreLayout setEmptyOnClickListener(View.OnClickListener onClickListener) {
        emptyB.setOnClickListener(onClickListener);
        return this;
    }

    public SwipeLoadMoreLayout setEmptyButtonVisibility(int vis) {
        emptyB.setVisibility(vis);
        return this;
    }

    /**
     * A size below 1 shows the empty panel and any other size hides it, then any refresh or load
     * in progress is ended.
     */
    public void loadOrRefreshFinish(int size) {
        if (size < 1) {
            emptyLin.setVisibility(VISIBLE);
        } else {
            emptyLin.setVisibility(GONE);
        }
        loadOrRefreshFinish();
    }

    /**
     * A load is ended through loadFinish, so the footer settle only runs when a load-more was
     * active.
     */
    public void loadOrRefreshFinish() {
        if (isRefreshing()) {
            setRefreshing(false);
        }
        if (isOnLoad) {
            loadFinish();
        }
    }

    public boolean isLoadEnable() {
        return loadEnable;
    }

    public void setLoadEnable(boolean loadEnable) {
        this.loadEnable = loadEnable;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * A null divider falls back to R.drawable.divider; each call adds one more decoration to the
     * list.
     */
    public void addDividerItemDecoration(Drawable divider) {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        if (divider != null) {
            dividerItemDecoration.setDrawable(divider);
        } else {
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider));
        }
        recyclerView.addItemDecoration(dividerItemDecoration);
    }

    public void setRecyclerViewLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setRecyclerViewAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    /**
     * The one-argument constructor arrives here with null attrs; the inflated list, footer and
     * empty views are cached for every later call.
     */
    public SwipeLoadMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        recyclerView = null;
        isOnLoad = false;
        loadEnable = false;
        mDownY = 0f;
        mMoveY = 0f;
        mDownY2 = 0f;
        mMoveY2 = 0f;
        footY = 0f;
        moveBool = false;
        onloadBool = false;
        animEnd = false;
        onLoadListener = null;
        animRun = false;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.loadmore_swipe_lay, null);
        addView(view);
        recyclerView = view.findViewById(R.id.recyclerView);
        footView = (LinearLayout) view.findViewById(R.id.footLL);
        progressBar = (ContentLoadingProgressBar) view.findViewById(R.id.pb_progress);
        loadMoreTV = (TextView) view.findViewById(R.id.loadmore_default_footer_tv);
        emptyLin = (LinearLayout) view.findViewById(R.id.emptyLin);
        emptyTV = view.findViewById(R.id.emptyTV);
        emptyB = view.findViewById(R.id.emptyB);
        mScaledTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The footer has no position before layout, so footY is read lazily on touches, and a
        // reading below 10 is treated as not yet placed.
        if (footY < 10) {
            if (footView != null) {
                footY = footView.getY();
            }
        }
        // The down position is the start point for the slop check in canLoadMore.
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            mDownY = ev.getY();
        }else if(MotionEvent.ACTION_MOVE == ev.getAction()){
            mMoveY = ev.getY();
            if (loadEnable && canLoadMore() && isCanScroll) {
                // The first qualifying move sets the pull baseline; later moves raise the list by
                // the distance over 2.5, e.g. a 250 px upward move gives f = -250 and setY(-100),
                // with the footer placed right under the list.
                if (!moveBool) {
                    moveBool = true;
                    mDownY2 = ev.getY();
                } else {
                    mMoveY2 = ev.getY();
                    float f = (mMoveY2 - mDownY2);
                    if (recyclerView != null) {
                        recyclerView.clearAnimation();
                        footView.clearAnimation();
                        recyclerView.setY(f / 2.5f);
                        footView.setY(recyclerView.getY() + recyclerView.getHeight());
                        onloadBool = true;
                    }
                }
            }
        }else if(MotionEvent.ACTION_UP == ev.getAction()){
            // A long enough pull starts a load and consumes the release; a short one has already
            // started slideBack and falls through.
            moveBool = false;
            if (onloadBool && isCanScroll) {
                MyLog.err("load ----------  22  " + isCanScroll);
                // releasePull returns false when the pull was too short. Then no load starts and
                // the event goes on to the parent class.
                if (releasePull()) {
                    loadData();
                    onloadBool = false;
                    return true;
                }
            } else {
                // A release without a pull resets the pull baseline.
                mMoveY2 = 0f;
                mDownY2 = 0f;
            }
            onloadBool = false;
        }else if(MotionEvent.ACTION_CANCEL == ev.getAction()){
            // Cancel slides a raised list back by its offset (its y is negative) and clears the
            // pull state.
            moveBool = false;
            if (onloadBool && recyclerView != null) {
                slideBack(recyclerView.getY() * -1);
            }
            onloadBool = false;
            mMoveY2 = 0f;
            mDownY2 = 0f;
        }

        // While a pull is active the events stop here, so neither the refresh gesture nor the list
        // sees them.
        if(onloadBool && isCanScroll){
            return true;
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Requires a listener, an upward move of at least the slop since the down event, the list at
     * its bottom and no load running; e.g. slop 24, down at 900 and move at 870 qualifies.
     */
    private boolean canLoadMore() {
        if (onLoadListener == null) {
            return false;
        }
        float distance = mDownY - mMoveY;
        boolean dis = distance >= mScaledTouchSlop;
        if (!dis) {
            return false;
        }
        return dis && isBottom() && !isOnLoad;
    }

    private boolean isBottom() {
        if (recyclerView == null) {
            return false;
        }
        // canScrollVertically(1) is false when the list cannot scroll further down, so its end is
        // showing.
        return !recyclerView.canScrollVertically(1);
    }

    /**
     * Largest entry of the array, or 0 for a null or empty one.
     */
    private int findMax(int[] lastPositions) {
        if (lastPositions == null || lastPositions.length < 1) {
            return 0;
        }
        int max = lastPositions[0];

        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    /**
     * One listener serves both gestures; the refresh listener installed here shows the spinner,
     * calls onRefresh and resets the footer text, so onLoadListener must not be null.
     */
    public void setOnLoadListener(final OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setRefreshing(true);
                onLoadListener.onRefresh();
                progressBar.setVisibility(VISIBLE);
                loadMoreTV.setText("加载更多");
            }
        });
    }

    /**
     * The load is marked running before the listener is asked; when onLoading returns false,
     * loadFinish runs at once and frees the next pull.
     */
    private void loadData() {
        if (onLoadListener != null) {
            isOnLoad = true;
            if (onLoadListener.onLoading()) {//还有数据可以加载
                progressBar.setVisibility(VISIBLE);
                loadMoreTV.setText("加载更多");
            } else {//没有更多了
                noMore();
                loadFinish();
            }
        }
    }

    /**
     * loadCompleted shows the spinner with its footer text; noMore hides the spinner and shows the
     * end text.
     */
    public void loadCompleted() {
        progressBar.setVisibility(VISIBLE);
        loadMoreTV.setText("加载更多");
    }

    public void noMore() {
        progressBar.setVisibility(GONE);
        loadMoreTV.setText("已经到底啦");
    }

    /**
     * settleAfterLoad runs its return motion only after releasePull has finished. Otherwise it is
     * deferred to releasePull's end callback.
     */
    public void loadFinish() {
        isOnLoad = false;
        // animRun is set so that, if the release animation is still running, its end callback
        // calls settleAfterLoad again.
        if(recyclerView!=null) {
            animRun = true;
            settleAfterLoad();
        }
    }

    private void settleAfterLoad() {
        if (animEnd) {
            animRun = false;
            float y = recyclerView.getY();
            float y1 = footView.getY();
            boolean bottom = isBottom();
            // If new rows appeared below, the list snaps to y 0 and scrolls by one footer height
            // so the rows that were under the raised footer stay in view; otherwise both views
            // bounce down one footer height and are reset to their rest positions.
            if (!bottom) {
                recyclerView.clearAnimation();
                recyclerView.setY(0);
                recyclerView.scrollBy(0, footView.getHeight());
                footView.setY(footY);
            } else {
                MyLog.err("kkk - y: "+y);
                // TranslateAnimation only moves the drawing, so the real positions are reset in
                // onAnimationEnd.
                TranslateAnimation translateAnimation2 = new TranslateAnimation(0, 0, 0, footView.getHeight());
                translateAnimation2.setDuration(400);
                translateAnimation2.setInterpolator(new BounceInterpolator());
                translateAnimation2.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        recyclerView.clearAnimation();
                          recyclerView.setY(0);
                        footView.setY( footY);


                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                recyclerView.startAnimation(translateAnimation2);


                // The footer gets a matching animation without a listener; its y is reset by the
                // list's end callback.
                TranslateAnimation translateAnimation3 = new TranslateAnimation(0, 0, 0, footView.getHeight());
                translateAnimation3.setDuration(400);
                translateAnimation3.setInterpolator(new BounceInterpolator());
                footView.startAnimation(translateAnimation3);
            }
        } else {
            animRun = true;
        }
    }

    private boolean releasePull() {
        if (recyclerView != null) {
            animEnd = false;
            // h is the footer height and ff how far the pull went past it.
            float y = recyclerView.getY();
            float y1 = footView.getY();
            final float h = footView.getHeight();
            float ff = -y - h;
            MyLog.err("kkk -- y1 - " + y + " - h: " + ff);
            // y is negative while pulled up. If the pull is no more than the footer height, both
            // views slide back and no load starts. For example, h = 120 and y = -80 gives
            // slideBack(80).
            if (y >= h * -1) {
                slideBack(y * -1);
                return false;
            }
            // Duration scales with the overshoot, up to 300 ms; e.g. h = 120 and y = -180 gives ff
            // = 60 and 150 ms.
            long time = 300L;
            if (ff < h) {
                time = (long) (300L * ff / h);
            }

            // Moves from the current offset to one footer height up, fixed as the real position in
            // onAnimationEnd so the footer shows fully under the list while loading.
            TranslateAnimation translateAnimation2 = new TranslateAnimation(0, 0, 0, -y - h);
            translateAnimation2.setDuration(time);
            translateAnimation2.setInterpolator(new DecelerateInterpolator());
            translateAnimation2.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    recyclerView.setY(-1 * footView.getHeight());
                    footView.setY(recyclerView.getY() + recyclerView.getHeight());
                    // animEnd is set only here. If loadFinish came first, animRun is set and
                    // settleAfterLoad runs now.
                    animEnd = true;
                    if (animRun) {
                        settleAfterLoad();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            recyclerView.startAnimation(translateAnimation2);


            TranslateAnimation translateAnimation3 = new TranslateAnimation(0, 0, 0, -y - h);
            translateAnimation3.setDuration(time);
            translateAnimation3.setInterpolator(new DecelerateInterpolator());
            footView.startAnimation(translateAnimation3);
        }
        // True is also returned when the list is null, so the caller still starts a load.
        return true;
    }

    /**
     * Animates both views down by f px over 500 ms, then puts the list at y 0 and the footer at
     * footY; callers pass the negated list y, so the list returns to where it started.
     */
    private void slideBack(float f) {
        MyLog.err("kkk -- ff - " + f);
        TranslateAnimation translateAnimation2 = new TranslateAnimation(0, 0, 0, f);
        translateAnimation2.setDuration(500);
        translateAnimation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                recyclerView.clearAnimation();
                recyclerView.setY(0);
                footView.setY( footY);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        recyclerView.startAnimation(translateAnimation2);


        TranslateAnimation translateAnimation3 = new TranslateAnimation(0, 0, 0, f);
        translateAnimation3.setDuration(500);
        footView.startAnimation(translateAnimation3);

    }
}

/*
 * A NestedScrollView whose single child holds a header view and a content view. Upward nested
 * drags first push the header out of view, and a fling that reaches the bottom hands its leftover
 * distance to a vertically scrolling RecyclerView inside the content. fling records a fling toward
 * the bottom, and onScrollChanged feeds the listener set in init. That listener sums scroll deltas
 * into mConsumedY and, at the bottom, calls dispatchChildFling and enables pull-to-load in nested
 * SwipeLoadMoreLayouts. onFinishInflate must run before onMeasure or onNestedPreScroll, because
 * both read the views it looks up.
 */
package com.ixmero.wskbase.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmero.wskbase.utils.FlingHelper;

public class MyNestedScrollLayout extends NestedScrollView{
    ViewGroup mHeadView;
    ViewGroup mContentView;
    /**
     * Velocity of the last fling toward the bottom, or 0; set in fling and cleared by
     * dispatchChildFling.
     */
    int mVelocityY;
    /**
     * Pixels scrolled since that fling started, summed from the listener's y - oldy deltas;
     * negative steps count when scrolling up.
     */
    int mConsumedY;

    FlingHelper mFlingHelper;

    public MyNestedScrollLayout(Context context) {
        this(context,null);
    }

    public MyNestedScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }
    public MyNestedScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    private void init() {
        mFlingHelper=new FlingHelper(getContext());
        // The listener installed here is what onScrollChanged calls, so a later
        // setOnScrollListener call replaces it and with it the fling hand-off and the
        // SwipeLoadMoreLayout toggling.
        this.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScroll(View scrollView, int x, int y, int oldx, int oldy) {

                // at the bottom of the scroll range the remaining fling goes to the inner list
                if(y == getChildAt(0).getMeasuredHeight()-scrollView.getMeasuredHeight()){
                    // The bottom offset is the child's measured height minus this view's; e.g. a
                    // 2400 px child in a 1600 px view is at the bottom when y is 800.
                    dispatchChildFling();
                    getNoLoadMoreSwipeView(mContentView,true);
                }else{
                    // Anywhere above the bottom, nested SwipeLoadMoreLayouts keep their pull
                    // gesture off so this view keeps the drag.
                    getNoLoadMoreSwipeView(mContentView,false);
                }

                // Added after the bottom check, so the step that reaches the bottom is not part of
                // the remainder dispatchChildFling computes.
                mConsumedY += y - oldy;
            }
        });
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // Forwards every scroll change to the listener, which drives the hand-off set up in init.
        if (listener != null) {
            listener.onScroll(this, x, y, oldx, oldy);
        }
    }
    /**
     * Turns the recorded velocity into a total spline distance, subtracts what this view already
     * scrolled, and flings the inner list with the velocity for the rest; e.g. a 3000 px fling
     * that consumed 800 px here gives the list the velocity FlingHelper returns for 2200 px. Both
     * counters are cleared afterwards whether or not a hand-off happened, so a later bottom hit
     * without a new fling does nothing.
     */
    private void dispatchChildFling() {
        if(mVelocityY!=0){
            double splineFlingDistance = mFlingHelper.getSplineFlingDistance(mVelocityY);
            if(splineFlingDistance>mConsumedY) {
                RecyclerView childRecyclerView = getChildRecyclerView(mContentView);
                if(childRecyclerView!=null) {
                    childRecyclerView.fling(0, mFlingHelper.getVelocityByDistance(splineFlingDistance - mConsumedY));

                }
            }
        }
        mConsumedY=mVelocityY=0;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Expects the only child to be a ViewGroup whose first child is the header and second the
        // content; a different layout makes these casts throw ClassCastException.
        mHeadView = (ViewGroup) ((ViewGroup)getChildAt(0)).getChildAt(0);
        mContentView = (ViewGroup) ((ViewGroup)getChildAt(0)).getChildAt(1);

        // Pull-to-load in the content starts off until the scroll first reaches the bottom.
        getNoLoadMoreSwipeView(mContentView,false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after super so getMeasuredHeight is final; giving the content this view's height
        // makes it exactly fill the view once the header is scrolled away.
        ViewGroup.LayoutParams layoutParams = mContentView.getLayoutParams();
        layoutParams.height = getMeasuredHeight();
        mContentView.setLayoutParams(layoutParams);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        // The header extent includes its vertical margins, so the header must have margin layout
        // params.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mHeadView.getLayoutParams();
        // While the drag goes up the content (dy > 0) and the header is not yet fully hidden, this
        // view takes the whole dy; e.g. header 300, scrollY 250, dy 80 scrolls to 330 within this
        // view's range, and the inner list does not move.
        boolean hideTop = dy > 0 && getScrollY() < mHeadView.getMeasuredHeight()+layoutParams.topMargin+layoutParams.bottomMargin;
        if (hideTop) {
            scrollBy(0, dy);
            consumed[1] = dy;
        }
    }

    @Override
    public void fling(int velocityY) {
        super.fling(velocityY);
        // Only flings toward the bottom are kept for hand-off; an upward fling clears the
        // velocity.
        if(velocityY<=0){
            mVelocityY=0;
        }else {
            mVelocityY = velocityY;
            mConsumedY = 0;
        }
    }

    /**
     * Depth-first search that returns the first RecyclerView whose layout manager scrolls
     * vertically, or null; a RecyclerView that does not is searched as an ordinary ViewGroup, and
     * each RecyclerView reached needs a layout manager set.
     */
    private RecyclerView getChildRecyclerView(ViewGroup viewGroup){
        for(int i=0;i<viewGroup.getChildCount();i++){
            View view =  viewGroup.getChildAt(i);
            if(view instanceof RecyclerView){
                RecyclerView recyclerView = (RecyclerView) view;
                if (recyclerView.getLayoutManager().canScrollVertically()) {
                    return recyclerView;
                }
            }
            if(viewGroup.getChildAt(i) instanceof ViewGroup){
                RecyclerView recyclerView =getChildRecyclerView((ViewGroup) viewGroup.getChildAt(i));
                    if (recyclerView != null && recyclerView.getLayoutManager().canScrollVertically()) {
                        return recyclerView;
                    }
            }
        }
        return null;
    }
    /**
     * Sets canScroll on each SwipeLoadMoreLayout in the subtree without descending into it; other
     * ViewGroups are searched recursively.
     */
    private RecyclerView getNoLoadMoreSwipeView(ViewGroup viewGroup,boolean scroll){
        for(int i=0;i<viewGroup.getChildCount();i++){
            View view =  viewGroup.getChildAt(i);
            if(view instanceof SwipeLoadMoreLayout){
                ((SwipeLoadMoreLayout) view).setCanScroll(scroll);
            } else if(viewGroup.getChildAt(i) instanceof ViewGroup){
                getNoLoadMoreSwipeView((ViewGroup) viewGroup.getChildAt(i),scroll);
            }
        }
        return null;
    }

    private OnScrollListener listener;
    public void setOnScrollListener(
            OnScrollListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the new and old scroll offsets from onScrollChanged.
     */
    public interface OnScrollListener {
        public void onScroll(View scrollView, int x, int y, int oldx, int oldy);
    }
}

/*
 * A ViewPager whose height wraps the page in view instead of filling the space the parent offers.
 * onMeasure measures normally, picks the non-decor child whose left edge lies closest to the
 * scroll position, measures it with the pager's own specs and passes its height through
 * measureHeight. measureHeight keeps EXACTLY sizes and caps AT_MOST ones. measeureView measures
 * any view with unspecified width and height.
 */
package com.ixmero.wskbase.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class MyViewPage extends ViewPager {
    public MyViewPage(Context context) {
        super(context);
    }

    public MyViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the page child laid out at the current scroll position. The pager height follows that child.
        View view = null;
        int minDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Decor views such as tab strips are skipped so only pages decide the height.
            if (((LayoutParams) child.getLayoutParams()).isDecor) {
                continue;
            }
            // E.g. with 1080 px pages, no padding and scrollX 1080, the second page (left 1080)
            // gives distance 0 and is chosen.
            int distance = Math.abs(child.getLeft() - getPaddingLeft() - getScrollX());
            if (distance < minDistance) {
                minDistance = distance;
                view = child;
            }
        }
        if (view != null) {
            // Measured again with the pager's specs, so under AT_MOST the page's height may
            // already be limited by the parent's size.
            view.measure(widthMeasureSpec, heightMeasureSpec);
        }
        // Width stays as super measured it; only the height is replaced.
        setMeasuredDimension(getMeasuredWidth(), measureHeight(heightMeasureSpec, view));
    }

    /**
     * With no page child, any non-EXACTLY spec gives height 0; e.g. AT_MOST 800 with a 1200 px
     * page gives 800, UNSPECIFIED gives 1200.
     */
    private int measureHeight(int measureSpec, View view) {
        int result = 0;
        int mode = MeasureSpec.getMode(measureSpec);  //得到MeasureSpec的测量模式
        int height = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {  //如果是 EXACTLY模式，测量大小为得到的高度大小
            result = height;
        } else {   //如果是 AT MOST或者 UNSPECIFIED模式
            if(view!=null) {
                int widthViewHeight = view.getMeasuredHeight();
                result = widthViewHeight;
                if (mode == MeasureSpec.AT_MOST) {  //如果是 AT MOST模式，不大于 父布局的高度
                    result = Math.min(result, height);
                }
            }
        }
        return result;
    }

    /**
     * UNSPECIFIED specs let the view take its natural size, which callers then read through its
     * getMeasured methods.
     */
    public void measeureView(View view){
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        int height =view.getMeasuredHeight();
        int width =view.getMeasuredWidth();
    }
}

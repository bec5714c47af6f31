/*
 * Holds the single swipe-load-more container of a list fragment layout, looked up by id from an
 * activity's decor view, a given view or a RecyclerViewHolder.
 */
package com.evvetra.dianjian.activity.view.layout;

import android.app.Activity;
import android.view.View;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.list.RecyclerViewHolder;
import com.ixmero.wskbase.views.SwipeLoadMoreLayout;

public class MyLayout_fragmentlistlay {
    public SwipeLoadMoreLayout swipeL;          // 顶层布局 

    public View rootView;

    /**
     * Searches the decor view, so the activity's content must already be set.
     */
    public MyLayout_fragmentlistlay(Activity activity){
        rootView = activity.getWindow().getDecorView();
        initView(rootView);
    }

    public MyLayout_fragmentlistlay(View view){
        rootView = view;
        initView(rootView);
    }

    /**
     * Fetches through getItemView, not through rootView.
     */
    public MyLayout_fragmentlistlay(RecyclerViewHolder holder){
        rootView = holder.getConvertView();
        initView(holder);
    }

    public void initView(View view){
              swipeL = (SwipeLoadMoreLayout) view.findViewById(R.id.swipeL);          // 顶层布局 
    }

    public void initView(RecyclerViewHolder holder){
              swipeL = (SwipeLoadMoreLayout) holder.getItemView(R.id.swipeL);          // 顶层布局 
    }

}

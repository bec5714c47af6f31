/*
 * Finds four views by id (a back image, a title, a more-action image and a SwipeLoadMoreLayout)
 * and holds them in public fields for the screen or list item that owns them.
 */
package com.evvetra.dianjian.activity.view.layout;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.list.RecyclerViewHolder;
import com.ixmero.wskbase.views.SwipeLoadMoreLayout;

public class MyLayout_activitydevicelistlay {
    public View rootView;
    public ImageView backIV;
    public TextView titleTV;
    public ImageView moreActionIV;
    public SwipeLoadMoreLayout swipeL;
    /**
     * Searches from the window's decor view, so it must run after the activity's content view is
     * set or the fields stay null.
     */
    public MyLayout_activitydevicelistlay(Activity activity){
        this.rootView = activity.getWindow().getDecorView();
        initView(this.rootView);
    }
    public MyLayout_activitydevicelistlay(View rootView){
        this.rootView= rootView;
        initView(this.rootView);
    }
    /**
     * rootView comes from the holder, but the fields are resolved through the holder's own lookup.
     */
    public MyLayout_activitydevicelistlay(RecyclerViewHolder holder){
        this.rootView = holder.getConvertView();
        initView(holder);
    }
    /**
     * Casts each result to its field's type; a mismatched class throws ClassCastException and a
     * missing id gives null.
     */
    public void initView(View rootView){
        this.backIV = (ImageView)rootView.findViewById(R.id.backIV);
        this.titleTV = (TextView)rootView.findViewById(R.id.titleTV);
        this.moreActionIV = (ImageView)rootView.findViewById(R.id.moreActionIV);
        this.swipeL = (SwipeLoadMoreLayout)rootView.findViewById(R.id.swipeL);
    }
    public void initView(RecyclerViewHolder holder){
        this.backIV = holder.getItemView(R.id.backIV);
        this.titleTV = holder.getItemView(R.id.titleTV);
        this.moreActionIV = holder.getItemView(R.id.moreActionIV);
        this.swipeL = holder.getItemView(R.id.swipeL);
    }
}

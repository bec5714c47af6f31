/*
 * Finds fourteen views by resource id and stores them in public fields. These are a header (back
 * image, title, more image, right container), three parallel groups of image, text and hint views
 * (Now, Finish, Unfinish) and a SwipeLoadMoreLayout. Each constructor chooses the root to search
 * from and then calls one initView overload a single time. The fields keep the references found
 * then, and are refreshed only if initView runs again.
 */
package com.evvetra.dianjian.activity.view.layout;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.list.RecyclerViewHolder;
import com.ixmero.wskbase.views.SwipeLoadMoreLayout;

public class MyLayout_activitydjtasklistlay {
    public View rootView;
    public ImageView backIV;
    public TextView titleTV;
    /**
     * Typed and cast as ImageView, so the view under moreIB may be an ImageView or any subclass
     * such as ImageButton.
     */
    public ImageView moreIB;
    public LinearLayout rightLL;
    /**
     * First of three groups of image, text and hint views that differ only by prefix: taskNow,
     * taskFinish and taskUnfinish.
     */
    public ImageView taskNowIV;
    public TextView taskNowTV;
    public TextView taskNowHintTV;
    public ImageView taskFinishIV;
    public TextView taskFinishTV;
    public TextView taskFinishHintTV;
    public ImageView taskUnfinishIV;
    public TextView taskUnfinishTV;
    public TextView taskUnfinishHintTV;
    public SwipeLoadMoreLayout swipeL;
    /**
     * Lookups start at the window's decor view, so the activity's content view must be set before
     * this runs; otherwise every lookup returns null.
     */
    public MyLayout_activitydjtasklistlay(Activity activity){
        this.rootView = activity.getWindow().getDecorView();
        initView(this.rootView);
    }
    public MyLayout_activitydjtasklistlay(View rootView){
        this.rootView= rootView;
        initView(this.rootView);
    }
    /**
     * Stores the holder's convert view as rootView, but fills the fields through the holder's
     * lookup rather than findViewById on that view.
     */
    public MyLayout_activitydjtasklistlay(RecyclerViewHolder holder){
        this.rootView = holder.getConvertView();
        initView(holder);
    }
    /**
     * Each result is cast to the field's type, so an id bound to a view of another class throws
     * ClassCastException; an id missing from the tree leaves that field null.
     */
    public void initView(View rootView){
        this.backIV = (ImageView)rootView.findViewById(R.id.backIV);
        this.titleTV = (TextView)rootView.findViewById(R.id.titleTV);
        this.moreIB = (ImageView)rootView.findViewById(R.id.moreIB);
        this.rightLL = (LinearLayout)rootView.findViewById(R.id.rightLL);
        this.taskNowIV = (ImageView)rootView.findViewById(R.id.taskNowIV);
        this.taskNowTV = (TextView)rootView.findViewById(R.id.taskNowTV);
        this.taskNowHintTV = (TextView)rootView.findViewById(R.id.taskNowHintTV);
        this.taskFinishIV = (ImageView)rootView.findViewById(R.id.taskFinishIV);
        this.taskFinishTV = (TextView)rootView.findViewById(R.id.taskFinishTV);
        this.taskFinishHintTV = (TextView)rootView.findViewById(R.id.taskFinishHintTV);
        this.taskUnfinishIV = (ImageView)rootView.findViewById(R.id.taskUnfinishIV);
        this.taskUnfinishTV = (TextView)rootView.findViewById(R.id.taskUnfinishTV);
        this.taskUnfinishHintTV = (TextView)rootView.findViewById(R.id.taskUnfinishHintTV);
        this.swipeL = (SwipeLoadMoreLayout)rootView.findViewById(R.id.swipeL);
    }
    /**
     * Fills the same fourteen fields from the same ids as the View overload, without explicit
     * casts; both lists must change together.
     */
    public void initView(RecyclerViewHolder holder){
        this.backIV = holder.getItemView(R.id.backIV);
        this.titleTV = holder.getItemView(R.id.titleTV);
        this.moreIB = holder.getItemView(R.id.moreIB);
        this.rightLL = holder.getItemView(R.id.rightLL);
        this.taskNowIV = holder.getItemView(R.id.taskNowIV);
        this.taskNowTV = holder.getItemView(R.id.taskNowTV);
        this.taskNowHintTV = holder.getItemView(R.id.taskNowHintTV);
        this.taskFinishIV = holder.getItemView(R.id.taskFinishIV);
        this.taskFinishTV = holder.getItemView(R.id.taskFinishTV);
        this.taskFinishHintTV = holder.getItemView(R.id.taskFinishHintTV);
        this.taskUnfinishIV = holder.getItemView(R.id.taskUnfinishIV);
        this.taskUnfinishTV = holder.getItemView(R.id.taskUnfinishTV);
        this.taskUnfinishHintTV = holder.getItemView(R.id.taskUnfinishHintTV);
        this.swipeL = holder.getItemView(R.id.swipeL);
    }
}

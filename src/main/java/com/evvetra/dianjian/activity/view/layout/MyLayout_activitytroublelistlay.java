/*
 * Binds the widgets of a list screen layout to public fields so callers can reach them directly
 * after construction. Each constructor first sets rootView and then fills every field through one
 * of the two initView overloads. An activity is searched from its window decor view, a plain view
 * is searched with findViewById, and a RecyclerViewHolder is asked for each id through
 * getItemView. Nothing here attaches listeners or data; callers do that through the fields.
 */
package com.evvetra.dianjian.activity.view.layout;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.list.RecyclerViewHolder;
import com.ixmero.wskbase.views.SwipeLoadMoreLayout;

public class MyLayout_activitytroublelistlay {
    /**
     * Title bar, area filter, add button and swipe container references; each is reassigned every
     * time initView runs.
     */
    public ImageView backIV;                    // 标题栏返回 
    public TextView titleTV;                    // 标题栏标题 
    public ImageView moreIB;                    // 标题栏右侧-小点 
    public LinearLayout rightLL;                // 标题栏右侧布局 
    public TextView areaSXTV;                   // 区域筛选-文字 
    public ImageView areaSXIV;                  // 区域筛选-箭头 
    public LinearLayout areaSXLL;                // 区域筛选 
    /**
     * Looked up as a plain View with no cast, so any widget type under this id is accepted.
     */
    public View areaSXV; 
    public Button addB;                         // 添加按钮 
    public SwipeLoadMoreLayout swipeL;          // 主布局 

    /**
     * View the constructor was given or derived; initView never touches it, so calling initView
     * later with another view rebinds the widgets but leaves this pointing at the first one.
     */
    public View rootView;

    /**
     * The decor view holds whatever was set with setContentView, so build this only after the
     * activity has set its layout, or the lookups find nothing.
     */
    public MyLayout_activitytroublelistlay(Activity activity){
        rootView = activity.getWindow().getDecorView();
        initView(rootView);
    }

    public MyLayout_activitytroublelistlay(View view){
        rootView = view;
        initView(rootView);
    }

    /**
     * rootView comes from the holder's convert view, but the widgets are fetched through the
     * holder itself rather than searched under rootView.
     */
    public MyLayout_activitytroublelistlay(RecyclerViewHolder holder){
        rootView = holder.getConvertView();
        initView(holder);
    }

    /**
     * findViewById returns null for an id absent from this hierarchy, and each cast throws
     * ClassCastException if the layout uses another widget type for that id.
     */
    public void initView(View view){
              backIV = (ImageView) view.findViewById(R.id.backIV);                    // 标题栏返回 
              titleTV = (TextView) view.findViewById(R.id.titleTV);                    // 标题栏标题 
              moreIB = (ImageView) view.findViewById(R.id.moreIB);                    // 标题栏右侧-小点 
              rightLL = (LinearLayout) view.findViewById(R.id.rightLL);                // 标题栏右侧布局 
              areaSXTV = (TextView) view.findViewById(R.id.areaSXTV);                   // 区域筛选-文字 
              areaSXIV = (ImageView) view.findViewById(R.id.areaSXIV);                  // 区域筛选-箭头 
              areaSXLL = (LinearLayout) view.findViewById(R.id.areaSXLL);                // 区域筛选 
        areaSXV = view.findViewById(R.id.areaSXV); 
              addB = (Button) view.findViewById(R.id.addB);                         // 添加按钮 
              swipeL = (SwipeLoadMoreLayout) view.findViewById(R.id.swipeL);          // 主布局 
    }

    /**
     * Must stay in step with the View overload: same ids, same casts, same fields.
     */
    public void initView(RecyclerViewHolder holder){
              backIV = (ImageView) holder.getItemView(R.id.backIV);                    // 标题栏返回 
              titleTV = (TextView) holder.getItemView(R.id.titleTV);                    // 标题栏标题 
              moreIB = (ImageView) holder.getItemView(R.id.moreIB);                    // 标题栏右侧-小点 
              rightLL = (LinearLayout) holder.getItemView(R.id.rightLL);                // 标题栏右侧布局 
              areaSXTV = (TextView) holder.getItemView(R.id.areaSXTV);                   // 区域筛选-文字 
              areaSXIV = (ImageView) holder.getItemView(R.id.areaSXIV);                  // 区域筛选-箭头 
              areaSXLL = (LinearLayout) holder.getItemView(R.id.areaSXLL);                // 区域筛选 
        areaSXV = holder.getItemView(R.id.areaSXV); 
              addB = (Button) holder.getItemView(R.id.addB);                         // 添加按钮 
              swipeL = (SwipeLoadMoreLayout) holder.getItemView(R.id.swipeL);          // 主布局 
    }

}

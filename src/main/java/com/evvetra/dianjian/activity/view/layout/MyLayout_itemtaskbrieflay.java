/*
 * Binds the views of a task summary item to public fields, including a Switch, two layouts and
 * several text views. Each constructor sets rootView and then runs one initView overload. The View
 * overload uses findViewById and the holder overload asks the holder, both with the same thirteen
 * ids, so the fields end up the same either way. Calling initView again replaces every field with
 * a fresh lookup.
 */
package com.evvetra.dianjian.activity.view.layout;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.list.RecyclerViewHolder;

public class MyLayout_itemtaskbrieflay {

    public View rootView;

    public ImageView processIV;
    public LinearLayout processLL;
    public TextView typeHintTV;
    public Switch clockS;
    public TextView startHintTV;
    public TextView endHintTV;
    public TextView startTV;
    public TextView endTV;
    public TextView percentTV;
    public TextView percentHintTV;
    public TextView percent2TV;
    public TextView stateTV;
    public LinearLayout taskItemLL;

    public MyLayout_itemtaskbrieflay(Activity activity) {
        // Searching the decor view finds these ids only after the activity's content is set;
        // before that, each field is null.
        rootView = activity.getWindow().getDecorView();
        initView(rootView);
    }

    public MyLayout_itemtaskbrieflay(View rootView) {
        this.rootView = rootView;
        initView(rootView);
    }

    public MyLayout_itemtaskbrieflay(RecyclerViewHolder viewHolder) {
        this.rootView = viewHolder.getConvertView();
        initView(viewHolder);
    }

    public void initView(View parent) {
        processIV = parent.findViewById(R.id.processIV);
        
        processLL = parent.findViewById(R.id.processLL);
        
        typeHintTV = parent.findViewById(R.id.typeHintTV);
        
        // The assignment casts the found view to Switch, so the view under clockS must be a Switch
        // or a subclass, or this line throws ClassCastException.
        clockS = parent.findViewById(R.id.clockS);
        
        startHintTV = parent.findViewById(R.id.startHintTV);
        
        endHintTV = parent.findViewById(R.id.endHintTV);
        
        startTV = parent.findViewById(R.id.startTV);
        
        endTV = parent.findViewById(R.id.endTV);
        
        percentTV = parent.findViewById(R.id.percentTV);
        
        percentHintTV = parent.findViewById(R.id.percentHintTV);
        
        percent2TV = parent.findViewById(R.id.percent2TV);
        
        // R.id.stateTV is also used by MyLayout_itemsensorstatlay, so in a parent that holds both
        // layouts, the first match in the tree is taken.
        stateTV = parent.findViewById(R.id.stateTV);
        
        taskItemLL = parent.findViewById(R.id.taskItemLL);
        
    }

    /**
     * Matches the View overload id for id; keep both lists in step when a view is added.
     */
    public void initView(RecyclerViewHolder viewHolder) {
        processIV = viewHolder.getItemView(R.id.processIV);
        
        processLL = viewHolder.getItemView(R.id.processLL);
        
        typeHintTV = viewHolder.getItemView(R.id.typeHintTV);
        
        clockS = viewHolder.getItemView(R.id.clockS);
        
        startHintTV = viewHolder.getItemView(R.id.startHintTV);
        
        endHintTV = viewHolder.getItemView(R.id.endHintTV);
        
        startTV = viewHolder.getItemView(R.id.startTV);
        
        endTV = viewHolder.getItemView(R.id.endTV);
        
        percentTV = viewHolder.getItemView(R.id.percentTV);
        
        percentHintTV = viewHolder.getItemView(R.id.percentHintTV);
        
        percent2TV = viewHolder.getItemView(R.id.percent2TV);
        
        stateTV = viewHolder.getItemView(R.id.stateTV);
        
        taskItemLL = viewHolder.getItemView(R.id.taskItemLL);
        
    }

}

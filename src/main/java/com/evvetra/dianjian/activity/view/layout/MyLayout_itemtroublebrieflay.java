/*
 * Binds the views of a trouble summary item to public fields: hint and value text views, two image
 * views, a Button and the enclosing layout. Each constructor first records rootView and then calls
 * the initView overload that fits its argument. Both overloads fill the same sixteen fields from
 * the same ids, so code that reads the fields does not depend on which constructor was used.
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

public class MyLayout_itemtroublebrieflay {

    public View rootView;

    public TextView timeHintTV;
    public ImageView numIV;
    public ImageView num2IV;
    public TextView equipTV;
    public TextView equipnameTV;
    public TextView areaHintTV;
    public TextView typeHintTV;
    public TextView gradeHintTV;
    public TextView peopleHintTV;
    public TextView areaTV;
    public TextView typeTV;
    public TextView gradeTV;
    public TextView peopleTV;
    public TextView state_HintTV;
    public Button submitBt;
    public LinearLayout itemLL;

    public MyLayout_itemtroublebrieflay(Activity activity) {
        // The decor view covers the whole window, so the content view must already be set;
        // otherwise every lookup returns null.
        rootView = activity.getWindow().getDecorView();
        initView(rootView);
    }

    public MyLayout_itemtroublebrieflay(View rootView) {
        this.rootView = rootView;
        initView(rootView);
    }

    public MyLayout_itemtroublebrieflay(RecyclerViewHolder viewHolder) {
        // The root comes from the holder's convert view, while the fields are taken from the
        // holder itself in initView(RecyclerViewHolder).
        this.rootView = viewHolder.getConvertView();
        initView(viewHolder);
    }

    /**
     * findViewById searches parent and its subtree and returns the first view with the id, or
     * null. Each result is cast to the field's declared type, so a view of another class under the
     * same id throws ClassCastException.
     */
    public void initView(View parent) {
        timeHintTV = parent.findViewById(R.id.timeHintTV);
        
        numIV = parent.findViewById(R.id.numIV);
        
        num2IV = parent.findViewById(R.id.num2IV);
        
        equipTV = parent.findViewById(R.id.equipTV);
        
        equipnameTV = parent.findViewById(R.id.equipnameTV);
        
        areaHintTV = parent.findViewById(R.id.areaHintTV);
        
        typeHintTV = parent.findViewById(R.id.typeHintTV);
        
        gradeHintTV = parent.findViewById(R.id.gradeHintTV);
        
        peopleHintTV = parent.findViewById(R.id.peopleHintTV);
        
        areaTV = parent.findViewById(R.id.areaTV);
        
        typeTV = parent.findViewById(R.id.typeTV);
        
        gradeTV = parent.findViewById(R.id.gradeTV);
        
        peopleTV = parent.findViewById(R.id.peopleTV);
        
        state_HintTV = parent.findViewById(R.id.state_HintTV);
        
        // The field is typed as Button, so the view under R.id.submitBt must be a Button or a
        // subclass.
        submitBt = parent.findViewById(R.id.submitBt);
        
        // R.id.itemLL is also used by MyLayout_itemtroublehandlebrieflay, so when parent contains
        // both item layouts, this field gets whichever view the search reaches first.
        itemLL = parent.findViewById(R.id.itemLL);
        
    }

    /**
     * Mirrors the View overload, assigning the same fields from the same ids; a view added to one
     * list must be added to the other.
     */
    public void initView(RecyclerViewHolder viewHolder) {
        timeHintTV = viewHolder.getItemView(R.id.timeHintTV);
        
        numIV = viewHolder.getItemView(R.id.numIV);
        
        num2IV = viewHolder.getItemView(R.id.num2IV);
        
        equipTV = viewHolder.getItemView(R.id.equipTV);
        
        equipnameTV = viewHolder.getItemView(R.id.equipnameTV);
        
        areaHintTV = viewHolder.getItemView(R.id.areaHintTV);
        
        typeHintTV = viewHolder.getItemView(R.id.typeHintTV);
        
        gradeHintTV = viewHolder.getItemView(R.id.gradeHintTV);
        
        peopleHintTV = viewHolder.getItemView(R.id.peopleHintTV);
        
        areaTV = viewHolder.getItemView(R.id.areaTV);
        
        typeTV = viewHolder.getItemView(R.id.typeTV);
        
        gradeTV = viewHolder.getItemView(R.id.gradeTV);
        
        peopleTV = viewHolder.getItemView(R.id.peopleTV);
        
        state_HintTV = viewHolder.getItemView(R.id.state_HintTV);
        
        submitBt = viewHolder.getItemView(R.id.submitBt);
        
        itemLL = viewHolder.getItemView(R.id.itemLL);
        
    }

}

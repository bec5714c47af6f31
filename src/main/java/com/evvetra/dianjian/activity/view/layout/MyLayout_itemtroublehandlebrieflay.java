/*
 * Binds the views of a trouble handling summary item to public fields: hint and value text views,
 * two image views and the enclosing layout. Each constructor records rootView and then calls the
 * initView overload that matches its argument. Both overloads fill the same eighteen fields from
 * the same ids, so the fields are the same whichever way the object is built. Calling initView
 * again overwrites every field with a new lookup.
 */
package com.evvetra.dianjian.activity.view.layout;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.list.RecyclerViewHolder;

public class MyLayout_itemtroublehandlebrieflay {

    public View rootView;

    public TextView state_HintTV;
    public ImageView numIV;
    public ImageView num2IV;
    public TextView equipTV;
    public TextView equipnameTV;
    public TextView createTimeHintTV;
    public TextView snHintTV;
    public TextView areaHintTV;
    public TextView typeHintTV;
    public TextView gradeHintTV;
    public TextView peopleHintTV;
    public TextView createTimeTV;
    public TextView snTV;
    public TextView areaTV;
    public TextView typeTV;
    public TextView gradeTV;
    public TextView peopleTV;
    public LinearLayout itemLL;

    public MyLayout_itemtroublehandlebrieflay(Activity activity) {
        // Looking up from the decor view needs the activity's content to be set first; before
        // that, each field is left null.
        rootView = activity.getWindow().getDecorView();
        initView(rootView);
    }

    public MyLayout_itemtroublehandlebrieflay(View rootView) {
        this.rootView = rootView;
        initView(rootView);
    }

    public MyLayout_itemtroublehandlebrieflay(RecyclerViewHolder viewHolder) {
        // rootView comes from the holder's convert view, but the lookups in
        // initView(RecyclerViewHolder) go through the holder.
        this.rootView = viewHolder.getConvertView();
        initView(viewHolder);
    }

    /**
     * findViewById returns the first view with the id in parent or its subtree, or null when none
     * exists. The result is cast to the field's type, so a mismatched view class throws
     * ClassCastException at that assignment.
     */
    public void initView(View parent) {
        // Several ids here, such as state_HintTV, numIV, equipTV and areaTV, are also used by
        // MyLayout_itemtroublebrieflay, so in a parent holding both layouts the first match in the
        // tree is bound.
        state_HintTV = parent.findViewById(R.id.state_HintTV);
        
        numIV = parent.findViewById(R.id.numIV);
        
        num2IV = parent.findViewById(R.id.num2IV);
        
        equipTV = parent.findViewById(R.id.equipTV);
        
        equipnameTV = parent.findViewById(R.id.equipnameTV);
        
        createTimeHintTV = parent.findViewById(R.id.createTimeHintTV);
        
        snHintTV = parent.findViewById(R.id.snHintTV);
        
        areaHintTV = parent.findViewById(R.id.areaHintTV);
        
        typeHintTV = parent.findViewById(R.id.typeHintTV);
        
        gradeHintTV = parent.findViewById(R.id.gradeHintTV);
        
        peopleHintTV = parent.findViewById(R.id.peopleHintTV);
        
        createTimeTV = parent.findViewById(R.id.createTimeTV);
        
        snTV = parent.findViewById(R.id.snTV);
        
        areaTV = parent.findViewById(R.id.areaTV);
        
        typeTV = parent.findViewById(R.id.typeTV);
        
        gradeTV = parent.findViewById(R.id.gradeTV);
        
        peopleTV = parent.findViewById(R.id.peopleTV);
        
        itemLL = parent.findViewById(R.id.itemLL);
        
    }

    /**
     * Looks up the same ids into the same fields as the View overload; the two lists must change
     * together.
     */
    public void initView(RecyclerViewHolder viewHolder) {
        state_HintTV = viewHolder.getItemView(R.id.state_HintTV);
        
        numIV = viewHolder.getItemView(R.id.numIV);
        
        num2IV = viewHolder.getItemView(R.id.num2IV);
        
        equipTV = viewHolder.getItemView(R.id.equipTV);
        
        equipnameTV = viewHolder.getItemView(R.id.equipnameTV);
        
        createTimeHintTV = viewHolder.getItemView(R.id.createTimeHintTV);
        
        snHintTV = viewHolder.getItemView(R.id.snHintTV);
        
        areaHintTV = viewHolder.getItemView(R.id.areaHintTV);
        
        typeHintTV = viewHolder.getItemView(R.id.typeHintTV);
        
        gradeHintTV = viewHolder.getItemView(R.id.gradeHintTV);
        
        peopleHintTV = viewHolder.getItemView(R.id.peopleHintTV);
        
        createTimeTV = viewHolder.getItemView(R.id.createTimeTV);
        
        snTV = viewHolder.getItemView(R.id.snTV);
        
        areaTV = viewHolder.getItemView(R.id.areaTV);
        
        typeTV = viewHolder.getItemView(R.id.typeTV);
        
        gradeTV = viewHolder.getItemView(R.id.gradeTV);
        
        peopleTV = viewHolder.getItemView(R.id.peopleTV);
        
        itemLL = viewHolder.getItemView(R.id.itemLL);
        
    }

}

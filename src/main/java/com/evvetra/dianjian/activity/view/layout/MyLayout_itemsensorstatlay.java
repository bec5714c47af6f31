/*
 * Binds the views of a sensor status list item to public fields, so callers can fill them without
 * looking up ids again. Each constructor picks a root, stores it in rootView, and then calls the
 * matching initView overload, which assigns every field once. The View overload searches with
 * findViewById, and the RecyclerViewHolder overload asks the holder. Both overloads list the same
 * ids, so the same fields are filled whichever constructor is used, and a later initView call
 * replaces all of them.
 */
package com.evvetra.dianjian.activity.view.layout;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.list.RecyclerViewHolder;

public class MyLayout_itemsensorstatlay {

    /**
     * The view the lookups start from: the window's decor view, the view passed in, or the
     * holder's convert view, depending on the constructor.
     */
    public View rootView;

    public ImageView typeIV;
    public TextView nameTV;
    public ImageView stateIconIV;
    public TextView stateTV;
    public ImageView iconIV;
    public TextView batteryTV;
    public ImageView batteryIV;
    public LinearLayout batteryLL;
    public TextView temTV;
    public ImageView temIV;
    public TextView numTV;
    public TextView vXTV;
    public TextView vYTV;
    public TextView vZTV;
    public LinearLayout vLL;
    public LinearLayout linearLayout;
    public ConstraintLayout itemCL;
    public TextView timeTV;
    public TextView idTV;
    public ImageView infoIV;
    public LinearLayout itemV;

    public MyLayout_itemsensorstatlay(Activity activity) {
        // The decor view spans the whole window, so the activity's content must be set before this
        // runs, or no id is found and every field stays null.
        rootView = activity.getWindow().getDecorView();
        initView(rootView);
    }

    public MyLayout_itemsensorstatlay(View rootView) {
        this.rootView = rootView;
        initView(rootView);
    }

    public MyLayout_itemsensorstatlay(RecyclerViewHolder viewHolder) {
        this.rootView = viewHolder.getConvertView();
        // rootView is stored, but the lookups below go through the holder rather than through
        // rootView.
        initView(viewHolder);
    }

    /**
     * findViewById returns the first view with the id in parent or its descendants, or null when
     * none matches. The result is cast to each field's type, so a view of another class under the
     * same id throws ClassCastException at that assignment.
     */
    public void initView(View parent) {
        typeIV = parent.findViewById(R.id.typeIV);
        
        nameTV = parent.findViewById(R.id.nameTV);
        
        stateIconIV = parent.findViewById(R.id.stateIconIV);
        
        stateTV = parent.findViewById(R.id.stateTV);
        
        iconIV = parent.findViewById(R.id.iconIV);
        
        batteryTV = parent.findViewById(R.id.batteryTV);
        
        batteryIV = parent.findViewById(R.id.batteryIV);
        
        batteryLL = parent.findViewById(R.id.batteryLL);
        
        temTV = parent.findViewById(R.id.temTV);
        
        temIV = parent.findViewById(R.id.temIV);
        
        numTV = parent.findViewById(R.id.numTV);
        
        vXTV = parent.findViewById(R.id.vXTV);
        
        vYTV = parent.findViewById(R.id.vYTV);
        
        vZTV = parent.findViewById(R.id.vZTV);
        
        vLL = parent.findViewById(R.id.vLL);
        
        linearLayout = parent.findViewById(R.id.linearLayout);
        
        itemCL = parent.findViewById(R.id.itemCL);
        
        // R.id.timeTV is one app-wide constant that MyLayout_itemtaskhistorylay also looks up, so
        // when parent holds both kinds of item, the first match in the tree wins.
        timeTV = parent.findViewById(R.id.timeTV);
        
        idTV = parent.findViewById(R.id.idTV);
        
        infoIV = parent.findViewById(R.id.infoIV);
        
        itemV = parent.findViewById(R.id.itemV);
        
    }

    /**
     * Fills the same fields from the same ids as the View overload, so an id added to one overload
     * must be added to the other as well.
     */
    public void initView(RecyclerViewHolder viewHolder) {
        typeIV = viewHolder.getItemView(R.id.typeIV);
        
        nameTV = viewHolder.getItemView(R.id.nameTV);
        
        stateIconIV = viewHolder.getItemView(R.id.stateIconIV);
        
        stateTV = viewHolder.getItemView(R.id.stateTV);
        
        iconIV = viewHolder.getItemView(R.id.iconIV);
        
        batteryTV = viewHolder.getItemView(R.id.batteryTV);
        
        batteryIV = viewHolder.getItemView(R.id.batteryIV);
        
        batteryLL = viewHolder.getItemView(R.id.batteryLL);
        
        temTV = viewHolder.getItemView(R.id.temTV);
        
        temIV = viewHolder.getItemView(R.id.temIV);
        
        numTV = viewHolder.getItemView(R.id.numTV);
        
        vXTV = viewHolder.getItemView(R.id.vXTV);
        
        vYTV = viewHolder.getItemView(R.id.vYTV);
        
        vZTV = viewHolder.getItemView(R.id.vZTV);
        
        vLL = viewHolder.getItemView(R.id.vLL);
        
        linearLayout = viewHolder.getItemView(R.id.linearLayout);
        
        itemCL = viewHolder.getItemView(R.id.itemCL);
        
        timeTV = viewHolder.getItemView(R.id.timeTV);
        
        idTV = viewHolder.getItemView(R.id.idTV);
        
        infoIV = viewHolder.getItemView(R.id.infoIV);
        
        itemV = viewHolder.getItemView(R.id.itemV);
        
    }

}

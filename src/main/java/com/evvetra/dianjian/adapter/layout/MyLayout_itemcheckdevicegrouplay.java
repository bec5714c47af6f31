/*
 * Caches the child views of a device-group check list item so callers can fill them without
 * repeated lookups. Each of the three constructors first picks a root view (an activity's window
 * decor view, a given view, or a RecyclerViewHolder's convert view) and stores it in rootView. It
 * then fills every field through one of the two initView overloads. Both overloads read the same
 * resource ids into the same fields, but the holder one asks the holder for each view instead of
 * searching a tree.
 */
package com.evvetra.dianjian.adapter.layout;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.list.RecyclerViewHolder;

/**
 * 布局视图绑定代码<br/>
 */
public class MyLayout_itemcheckdevicegrouplay {

    /**
     * The root the fields were read from; only the constructors set it, so calling initView again
     * later leaves it pointing at the old root.
     */
    public View rootView;

    /**
     * Each view field is public and assigned only in initView; with the View overload a field is
     * null when the tree holds no view with that id.
     */
    public ImageView checkIV;
    public ImageView troublelistIV;
    public ImageView taskStateIV;
    public TextView numTV;
    public TextView equipTV;
    public TextView equipnameTV;
    public TextView typeHintTV;
    public TextView equiptypeHintTV;
    public TextView collectHintTV;
    public TextView donenumHintTV;
    public TextView typeTV;
    public TextView equiptypeTV;
    public TextView collectTV;
    public TextView donenumTV;
    public ImageView shibieIV;
    public TextView shibieTV;
    public LinearLayout tagCheckLL;
    public TextView state_TV;
    public TextView state_HintTV;
    public TextView task_HintTV;
    public ImageView task_IV;
    public LinearLayout itemLL;

    public MyLayout_itemcheckdevicegrouplay(Activity act) {
        // The decor view is the top of the whole window, so lookups cover the activity's full
        // screen and find nothing until its content view has been set.
        rootView = act.getWindow().getDecorView();
        initView(rootView);
    }

    public MyLayout_itemcheckdevicegrouplay(View view) {
        rootView = view;
        initView(rootView);
    }

    public MyLayout_itemcheckdevicegrouplay(RecyclerViewHolder holder) {
        rootView = holder.getConvertView();
        // Unlike the other constructors, lookups go through holder.getItemView rather than
        // searching rootView directly.
        initView(holder);
    }

    public void initView(View parentView) {
        // The generic findViewById infers the field's type, so a view of another class under this
        // id throws ClassCastException at this assignment.
        checkIV = parentView.findViewById(R.id.checkIV);
        troublelistIV = parentView.findViewById(R.id.troublelistIV);
        taskStateIV = parentView.findViewById(R.id.taskStateIV);
        numTV = parentView.findViewById(R.id.numTV);
        equipTV = parentView.findViewById(R.id.equipTV);
        equipnameTV = parentView.findViewById(R.id.equipnameTV);
        typeHintTV = parentView.findViewById(R.id.typeHintTV);
        equiptypeHintTV = parentView.findViewById(R.id.equiptypeHintTV);
        collectHintTV = parentView.findViewById(R.id.collectHintTV);
        donenumHintTV = parentView.findViewById(R.id.donenumHintTV);
        typeTV = parentView.findViewById(R.id.typeTV);
        equiptypeTV = parentView.findViewById(R.id.equiptypeTV);
        collectTV = parentView.findViewById(R.id.collectTV);
        donenumTV = parentView.findViewById(R.id.donenumTV);
        shibieIV = parentView.findViewById(R.id.shibieIV);
        shibieTV = parentView.findViewById(R.id.shibieTV);
        tagCheckLL = parentView.findViewById(R.id.tagCheckLL);
        state_TV = parentView.findViewById(R.id.state_TV);
        state_HintTV = parentView.findViewById(R.id.state_HintTV);
        task_HintTV = parentView.findViewById(R.id.task_HintTV);
        task_IV = parentView.findViewById(R.id.task_IV);
        itemLL = parentView.findViewById(R.id.itemLL);
    }

    public void initView(RecyclerViewHolder holder) {
        // Keep these ids and fields matched with the View overload above when adding or removing a
        // view, or one construction path will leave the new field null.
        checkIV = holder.getItemView(R.id.checkIV);
        troublelistIV = holder.getItemView(R.id.troublelistIV);
        taskStateIV = holder.getItemView(R.id.taskStateIV);
        numTV = holder.getItemView(R.id.numTV);
        equipTV = holder.getItemView(R.id.equipTV);
        equipnameTV = holder.getItemView(R.id.equipnameTV);
        typeHintTV = holder.getItemView(R.id.typeHintTV);
        equiptypeHintTV = holder.getItemView(R.id.equiptypeHintTV);
        collectHintTV = holder.getItemView(R.id.collectHintTV);
        donenumHintTV = holder.getItemView(R.id.donenumHintTV);
        typeTV = holder.getItemView(R.id.typeTV);
        equiptypeTV = holder.getItemView(R.id.equiptypeTV);
        collectTV = holder.getItemView(R.id.collectTV);
        donenumTV = holder.getItemView(R.id.donenumTV);
        shibieIV = holder.getItemView(R.id.shibieIV);
        shibieTV = holder.getItemView(R.id.shibieTV);
        tagCheckLL = holder.getItemView(R.id.tagCheckLL);
        state_TV = holder.getItemView(R.id.state_TV);
        state_HintTV = holder.getItemView(R.id.state_HintTV);
        task_HintTV = holder.getItemView(R.id.task_HintTV);
        task_IV = holder.getItemView(R.id.task_IV);
        itemLL = holder.getItemView(R.id.itemLL);
    }
}

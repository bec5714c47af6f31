/*
 * Binds the 18 widgets of a detail screen to public fields. The screen has a header with an info
 * list, the description, reason and solution texts with a picture list, and a handling section
 * with its own text, picture list and a container LinearLayout. The constructors take an activity,
 * a root view or a list view holder. Each stores the root and calls the matching initView
 * overload, which assigns every field. The widget types are fixed by the field declarations, so
 * the layout must supply views that can be cast to them.
 */
package com.evvetra.dianjian.activity.view.layout;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.list.RecyclerViewHolder;

/**
 * 问题信息详情
 */
public class MyLayout_activitytroubleinfolay {

    public ImageView backIV;
    public TextView titleTV;
    public ImageView helpIV;
    public RecyclerView infoRV;

    /**
     * The description, reason and solution values are EditText fields even on this detail screen.
     * Whether they accept input is left to the layout or the caller. The reason section again has
     * two inputs under one hint.
     */
    public TextView descHintTV;
    public EditText descET;

    public TextView reasonHintTV;
    public EditText reasonET;
    public EditText reason2ET;

    public TextView solutionHintTV;
    public EditText solutionET;

    /**
     * The first picture list belongs with the description, reason and solution sections.
     * handleImageRV further down is a second, separate list.
     */
    public TextView pictureHintTV;
    public RecyclerView imageRV;

    /**
     * handleDescTV is the label and handleDescET the text of the handling section. The view behind
     * handleDescET must be an EditText or a subclass for the cast on assignment to succeed.
     */
    public TextView handleDescTV;
    public EditText handleDescET;

    public TextView handlePicHintTV;
    public RecyclerView handleImageRV;

    /**
     * This is the LinearLayout with ID handleLL, kept as one field so callers can act on it as a
     * whole. This class itself never changes its visibility.
     */
    public LinearLayout handleLL;

    public View rootView;

    /**
     * The decor view spans the whole window, so all 18 lookups succeed only once the activity's
     * content is inflated. Before that, each field is null.
     */
    public MyLayout_activitytroubleinfolay(Activity mActivity) {
        this.rootView = mActivity.getWindow().getDecorView();
        initView(this.rootView);
    }

    public MyLayout_activitytroubleinfolay(View rootView) {
        this.rootView = rootView;
        initView(this.rootView);
    }

    /**
     * rootView is taken from the holder's convert view, while the widgets come from the holder
     * through the overload below.
     */
    public MyLayout_activitytroubleinfolay(RecyclerViewHolder holder) {
        this.rootView = holder.getConvertView();
        initView(holder);
    }

    /**
     * 实例化数据显示控件
     *
     * @param rootView 源view
     */
    public void initView(View rootView) {
        // The lookups follow the field declaration order but are independent of each other. A
        // missing ID nulls only its own field, while a type mismatch throws and leaves the
        // remaining fields unassigned.
        this.backIV = rootView.findViewById(R.id.backIV);
        this.titleTV = rootView.findViewById(R.id.titleTV);
        this.helpIV = rootView.findViewById(R.id.helpIV);
        this.infoRV = rootView.findViewById(R.id.infoRV);
        this.descHintTV = rootView.findViewById(R.id.descHintTV);
        this.descET = rootView.findViewById(R.id.descET);
        this.reasonHintTV = rootView.findViewById(R.id.reasonHintTV);
        this.reasonET = rootView.findViewById(R.id.reasonET);
        this.reason2ET = rootView.findViewById(R.id.reason2ET);
        this.solutionHintTV = rootView.findViewById(R.id.solutionHintTV);
        this.solutionET = rootView.findViewById(R.id.solutionET);
        this.pictureHintTV = rootView.findViewById(R.id.pictureHintTV);
        this.imageRV = rootView.findViewById(R.id.imageRV);
        this.handleDescTV = rootView.findViewById(R.id.handleDescTV);
        this.handleDescET = rootView.findViewById(R.id.handleDescET);
        this.handlePicHintTV = rootView.findViewById(R.id.handlePicHintTV);
        this.handleImageRV = rootView.findViewById(R.id.handleImageRV);
        this.handleLL = rootView.findViewById(R.id.handleLL);
    }

    /**
     * This mirrors the View overload through getItemView. A widget added to one overload but not
     * the other will be null on that construction path.
     */
    public void initView(RecyclerViewHolder holder) {
        this.backIV = holder.getItemView(R.id.backIV);
        this.titleTV = holder.getItemView(R.id.titleTV);
        this.helpIV = holder.getItemView(R.id.helpIV);
        this.infoRV = holder.getItemView(R.id.infoRV);
        this.descHintTV = holder.getItemView(R.id.descHintTV);
        this.descET = holder.getItemView(R.id.descET);
        this.reasonHintTV = holder.getItemView(R.id.reasonHintTV);
        this.reasonET = holder.getItemView(R.id.reasonET);
        this.reason2ET = holder.getItemView(R.id.reason2ET);
        this.solutionHintTV = holder.getItemView(R.id.solutionHintTV);
        this.solutionET = holder.getItemView(R.id.solutionET);
        this.pictureHintTV = holder.getItemView(R.id.pictureHintTV);
        this.imageRV = holder.getItemView(R.id.imageRV);
        this.handleDescTV = holder.getItemView(R.id.handleDescTV);
        this.handleDescET = holder.getItemView(R.id.handleDescET);
        this.handlePicHintTV = holder.getItemView(R.id.handlePicHintTV);
        this.handleImageRV = holder.getItemView(R.id.handleImageRV);
        this.handleLL = holder.getItemView(R.id.handleLL);
    }

}

/*
 * Binds the widgets of a list screen to public fields. The screen has a header, a search box, two
 * label-and-Spinner filter pairs inside topLL, and a SwipeLoadMoreLayout from the wskbase library.
 * Each constructor picks a root and runs one of two initView overloads, which use findViewById for
 * an Activity or View and getItemView for a RecyclerViewHolder. Ids absent from the tree leave
 * their fields null.
 */
package com.evvetra.dianjian.activity.view.layout;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.list.RecyclerViewHolder;
import com.ixmero.wskbase.views.SwipeLoadMoreLayout;

public class MyLayout_activitytaskfinishhomelay {

    public View rootView;

    public ImageView backIV;
    public TextView titleTV;
    /**
     * Declared as an ImageView, so an ImageButton in the layout also fits, because ImageButton
     * extends ImageView.
     */
    public ImageView moreIB;
    public LinearLayout rightLL;
    public ImageView searchIV;
    public EditText searchET;
    public TextView companyTV;
    /**
     * Two filter pairs: each TextView labels the Spinner that follows it. Both Spinners must be
     * Spinner widgets in the layout or the cast fails.
     */
    public Spinner companyS;
    public TextView areaTV;
    public Spinner areaS;
    public LinearLayout topLL;
    /**
     * The layout widget for swipeL must be a SwipeLoadMoreLayout or a subclass.
     */
    public SwipeLoadMoreLayout swipeL;


    /**
     * Relies on setContentView having run, since lookups start at the window's decor view.
     */
    public MyLayout_activitytaskfinishhomelay(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        initView(rootView);
    }


    public MyLayout_activitytaskfinishhomelay(View rootView) {
        this.rootView = rootView;
        initView(rootView);
    }


    /**
     * Stores the convert view as rootView but resolves the fields through the holder.
     */
    public MyLayout_activitytaskfinishhomelay(RecyclerViewHolder holder) {
        rootView = holder.getConvertView();
        initView(holder);
    }


    /**
     * Every assignment casts the generic lookup result, so a widget of the wrong class throws
     * ClassCastException. This method leaves the rootView field as it was.
     */
    public void initView(View rootView) {
        backIV = rootView.findViewById(R.id.backIV);
        titleTV = rootView.findViewById(R.id.titleTV);
        moreIB = rootView.findViewById(R.id.moreIB);
        rightLL = rootView.findViewById(R.id.rightLL);
        searchIV = rootView.findViewById(R.id.searchIV);
        searchET = rootView.findViewById(R.id.searchET);
        companyTV = rootView.findViewById(R.id.companyTV);
        companyS = rootView.findViewById(R.id.companyS);
        areaTV = rootView.findViewById(R.id.areaTV);
        areaS = rootView.findViewById(R.id.areaS);
        topLL = rootView.findViewById(R.id.topLL);
        swipeL = rootView.findViewById(R.id.swipeL);
    }


    /**
     * Uses the same twelve ids as initView(View); a field missing here stays null for instances
     * built from a holder.
     */
    public void initView(RecyclerViewHolder holder) {
        backIV = holder.getItemView(R.id.backIV);
        titleTV = holder.getItemView(R.id.titleTV);
        moreIB = holder.getItemView(R.id.moreIB);
        rightLL = holder.getItemView(R.id.rightLL);
        searchIV = holder.getItemView(R.id.searchIV);
        searchET = holder.getItemView(R.id.searchET);
        companyTV = holder.getItemView(R.id.companyTV);
        companyS = holder.getItemView(R.id.companyS);
        areaTV = holder.getItemView(R.id.areaTV);
        areaS = holder.getItemView(R.id.areaS);
        topLL = holder.getItemView(R.id.topLL);
        swipeL = holder.getItemView(R.id.swipeL);
    }


}

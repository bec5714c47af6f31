/*
 * Looks up eleven child views by resource id and keeps them in public fields, so the code that
 * owns the screen or list item can reach them without repeating lookups. Each of the three
 * constructors picks where the search starts: an Activity's decor view, a given View, or a
 * RecyclerViewHolder. It then calls the matching initView overload once. The fields keep whatever
 * was found at that moment and are only refreshed if initView is called again.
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

public class MyLayout_activitycollectremarklay {
    /**
     * Root the lookups started from: the decor view, the passed view, or the holder's convert
     * view, depending on the constructor used.
     */
    public View rootView;
    public ImageView backIV;
    public TextView titleTV;
    public LinearLayout rightLL;
    public ImageView signIV;
    public TextView reasonHintTV;
    public EditText reasonET;
    public ImageView soundRecordIV;
    public RecyclerView mp3RV;
    public TextView nameTV;
    public ImageView photoIV;
    public RecyclerView photoRV;
    /**
     * The search starts at the window's decor view, so this must run after the activity's content
     * view is set; otherwise findViewById returns null and the fields stay null.
     */
    public MyLayout_activitycollectremarklay(Activity activity){
        this.rootView = activity.getWindow().getDecorView();
        initView(this.rootView);
    }
    public MyLayout_activitycollectremarklay(View rootView){
        this.rootView= rootView;
        initView(this.rootView);
    }
    /**
     * rootView is taken from the holder for callers to use, but the fields are resolved through
     * the holder itself rather than by findViewById on that root.
     */
    public MyLayout_activitycollectremarklay(RecyclerViewHolder holder){
        this.rootView = holder.getConvertView();
        initView(holder);
    }
    /**
     * Each result is cast to the field's type, so a view with a matching id but another class
     * throws ClassCastException here; an id missing from the tree leaves its field null.
     */
    public void initView(View rootView){
        this.backIV = (ImageView)rootView.findViewById(R.id.backIV);
        this.titleTV = (TextView)rootView.findViewById(R.id.titleTV);
        this.rightLL = (LinearLayout)rootView.findViewById(R.id.rightLL);
        this.signIV = (ImageView)rootView.findViewById(R.id.signIV);
        this.reasonHintTV = (TextView)rootView.findViewById(R.id.reasonHintTV);
        this.reasonET = (EditText)rootView.findViewById(R.id.reasonET);
        this.soundRecordIV = (ImageView)rootView.findViewById(R.id.soundRecordIV);
        this.mp3RV = (RecyclerView)rootView.findViewById(R.id.mp3RV);
        this.nameTV = (TextView)rootView.findViewById(R.id.nameTV);
        this.photoIV = (ImageView)rootView.findViewById(R.id.photoIV);
        this.photoRV = (RecyclerView)rootView.findViewById(R.id.photoRV);
    }
    /**
     * Resolves the same eleven ids into the same fields as the View overload, without explicit
     * casts; an id added to one overload must be added to the other.
     */
    public void initView(RecyclerViewHolder holder){
        this.backIV = holder.getItemView(R.id.backIV);
        this.titleTV = holder.getItemView(R.id.titleTV);
        this.rightLL = holder.getItemView(R.id.rightLL);
        this.signIV = holder.getItemView(R.id.signIV);
        this.reasonHintTV = holder.getItemView(R.id.reasonHintTV);
        this.reasonET = holder.getItemView(R.id.reasonET);
        this.soundRecordIV = holder.getItemView(R.id.soundRecordIV);
        this.mp3RV = holder.getItemView(R.id.mp3RV);
        this.nameTV = holder.getItemView(R.id.nameTV);
        this.photoIV = holder.getItemView(R.id.photoIV);
        this.photoRV = holder.getItemView(R.id.photoRV);
    }
}

/*
 * Holds typed references to the views of one screen layout, so callers can reach them through
 * public fields instead of repeating lookups. Each constructor picks a root: an activity's window
 * decor view, a given view, or a list holder's convert view. It stores that root in rootView and
 * fills every field in one pass through the matching initView overload. Nothing here inflates a
 * layout, so the views must already exist under the root when the object is built.
 */
package com.evvetra.dianjian.fragment.layout;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.list.RecyclerViewHolder;

public class MyLayout_fragmentlocal2lay {
    /**
     * The root the constructor was given. initView never reassigns it, so calling initView again
     * with another source rebinds the fields while this still names the original root.
     */
    public View rootView;
     public ImageView backIV ;
     public TextView titleTV ;
     public ImageView helpIV ;
     public LinearLayout rightLL ;
     public ImageView connentIV ;
     public TextView connectHintTV ;
     public TextView connectMacTV ;
     public ImageView toConnectIV ;
     public LinearLayout connectLL ;
     public CardView bindDeviceCV ;
     public ImageView taskLeftIV ;
     public ImageView taskCenterIV ;
     public ImageView taskIV ;
     public CardView bindStartCV ;
     public ImageView realLeftIV ;
     public ImageView realCenterIV ;
     public ImageView realIV ;
     public CardView bindEndCV ;

    /**
     * The lookups search the whole window, so the activity's content must already be set.
     * Otherwise no id is found and every field stays null.
     */
    public MyLayout_fragmentlocal2lay(Activity activity){
        rootView = activity.getWindow().getDecorView();
        initView(rootView);
    }

    public MyLayout_fragmentlocal2lay(View view){
        this.rootView = view;
        initView(view);
    }

    /**
     * The fields are bound through the holder, not its convert view, so each lookup goes through
     * the holder's getItemView for that id.
     */
    public MyLayout_fragmentlocal2lay(RecyclerViewHolder holder){
        rootView = holder.getConvertView();
        initView(holder);
    }

      /**
       * Each findViewById result is cast to the field's declared type by generic inference. An id
       * missing from the tree gives null, and a view of another class under that id throws
       * ClassCastException on assignment.
       */
      public void  initView(View view){
         backIV  = view.findViewById(R.id.backIV);
         titleTV  = view.findViewById(R.id.titleTV);
         helpIV  = view.findViewById(R.id.helpIV);
         rightLL  = view.findViewById(R.id.rightLL);
         connentIV  = view.findViewById(R.id.connentIV);
         connectHintTV  = view.findViewById(R.id.connectHintTV);
         connectMacTV  = view.findViewById(R.id.connectMacTV);
         toConnectIV  = view.findViewById(R.id.toConnectIV);
         connectLL  = view.findViewById(R.id.connectLL);
         bindDeviceCV  = view.findViewById(R.id.bindDeviceCV);
         taskLeftIV  = view.findViewById(R.id.taskLeftIV);
         taskCenterIV  = view.findViewById(R.id.taskCenterIV);
         taskIV  = view.findViewById(R.id.taskIV);
         bindStartCV  = view.findViewById(R.id.bindStartCV);
         realLeftIV  = view.findViewById(R.id.realLeftIV);
         realCenterIV  = view.findViewById(R.id.realCenterIV);
         realIV  = view.findViewById(R.id.realIV);
         bindEndCV  = view.findViewById(R.id.bindEndCV);
     }


     /**
      * Must list the same ids as the View overload. A field added to only one overload stays null
      * for objects built the other way.
      */
     public void  initView(RecyclerViewHolder holder){
         backIV  = holder.getItemView(R.id.backIV);
         titleTV  = holder.getItemView(R.id.titleTV);
         helpIV  = holder.getItemView(R.id.helpIV);
         rightLL  = holder.getItemView(R.id.rightLL);
         connentIV  = holder.getItemView(R.id.connentIV);
         connectHintTV  = holder.getItemView(R.id.connectHintTV);
         connectMacTV  = holder.getItemView(R.id.connectMacTV);
         toConnectIV  = holder.getItemView(R.id.toConnectIV);
         connectLL  = holder.getItemView(R.id.connectLL);
         bindDeviceCV  = holder.getItemView(R.id.bindDeviceCV);
         taskLeftIV  = holder.getItemView(R.id.taskLeftIV);
         taskCenterIV  = holder.getItemView(R.id.taskCenterIV);
         taskIV  = holder.getItemView(R.id.taskIV);
         bindStartCV  = holder.getItemView(R.id.bindStartCV);
         realLeftIV  = holder.getItemView(R.id.realLeftIV);
         realCenterIV  = holder.getItemView(R.id.realCenterIV);
         realIV  = holder.getItemView(R.id.realIV);
         bindEndCV  = holder.getItemView(R.id.bindEndCV);
    }

}

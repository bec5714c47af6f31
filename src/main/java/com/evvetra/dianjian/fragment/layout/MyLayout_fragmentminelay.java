/*
 * Caches the views of one page layout, among them a Switch and several row containers, as public
 * fields for the code that drives that page. A constructor chooses the root view, records it, and
 * then runs the initView overload that matches its argument. The object is therefore ready to use
 * as soon as it is built. No listeners or values are set here; callers attach behaviour to the
 * fields afterwards.
 */
package com.evvetra.dianjian.fragment.layout;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.list.RecyclerViewHolder;

public class MyLayout_fragmentminelay {
    /**
     * Set only by the constructors. initView leaves it alone, so a later initView call with a
     * different source does not update it.
     */
    public View rootView;
     public ImageView jyxIconIV ;
     public TextView userNameTV ;
     public RelativeLayout groupRL ;
     public RelativeLayout manageRL ;
     public TextView tv_rid_desc ;
     /**
      * Declared as ImageView, so whatever view carries this id in the layout must be an ImageView,
      * or the assignment in initView fails with ClassCastException.
      */
     public ImageView tv_rid_dec ;
     public ImageView gywmIV ;
     public RelativeLayout feekback ;
     public LinearLayout aboutUsLL ;
     public ImageView languageIV ;
     /**
      * Only the widget reference is kept. Reading or changing its checked state, and any listener,
      * are left to the caller.
      */
     public Switch rightS ;
     public RelativeLayout language ;
     public LinearLayout cnEnLL ;
     public ImageView jcgxIV ;
     public RelativeLayout check_update ;
     public LinearLayout updateLL ;
     public ImageView qhdlIV ;
     public RelativeLayout changeUserRL ;
     public LinearLayout loginLL ;
     public RelativeLayout loginout ;

    /**
     * Ids are looked up across the entire window, so an id that occurs more than once there
     * resolves to the first match findViewById reaches.
     */
    public MyLayout_fragmentminelay(Activity activity){
        rootView = activity.getWindow().getDecorView();
        initView(rootView);
    }

    public MyLayout_fragmentminelay(View view){
        this.rootView = view;
        initView(view);
    }

    public MyLayout_fragmentminelay(RecyclerViewHolder holder){
        rootView = holder.getConvertView();
        initView(holder);
    }

      /**
       * Every lookup is independent, so reordering these lines changes nothing. A null result for
       * one id does not stop the rest from being assigned.
       */
      public void  initView(View view){
         jyxIconIV  = view.findViewById(R.id.jyxIconIV);
         userNameTV  = view.findViewById(R.id.userNameTV);
         groupRL  = view.findViewById(R.id.groupRL);
         manageRL  = view.findViewById(R.id.manageRL);
         tv_rid_desc  = view.findViewById(R.id.tv_rid_desc);
         tv_rid_dec  = view.findViewById(R.id.tv_rid_dec);
         gywmIV  = view.findViewById(R.id.gywmIV);
         feekback  = view.findViewById(R.id.feekback);
         aboutUsLL  = view.findViewById(R.id.aboutUsLL);
         languageIV  = view.findViewById(R.id.languageIV);
         rightS  = view.findViewById(R.id.rightS);
         language  = view.findViewById(R.id.language);
         cnEnLL  = view.findViewById(R.id.cnEnLL);
         jcgxIV  = view.findViewById(R.id.jcgxIV);
         check_update  = view.findViewById(R.id.check_update);
         updateLL  = view.findViewById(R.id.updateLL);
         qhdlIV  = view.findViewById(R.id.qhdlIV);
         changeUserRL  = view.findViewById(R.id.changeUserRL);
         loginLL  = view.findViewById(R.id.loginLL);
         loginout  = view.findViewById(R.id.loginout);
     }


     /**
      * Mirrors the View overload id for id. A field added to one overload must be added to the
      * other, or instances built from a holder leave it null.
      */
     public void  initView(RecyclerViewHolder holder){
         jyxIconIV  = holder.getItemView(R.id.jyxIconIV);
         userNameTV  = holder.getItemView(R.id.userNameTV);
         groupRL  = holder.getItemView(R.id.groupRL);
         manageRL  = holder.getItemView(R.id.manageRL);
         tv_rid_desc  = holder.getItemView(R.id.tv_rid_desc);
         tv_rid_dec  = holder.getItemView(R.id.tv_rid_dec);
         gywmIV  = holder.getItemView(R.id.gywmIV);
         feekback  = holder.getItemView(R.id.feekback);
         aboutUsLL  = holder.getItemView(R.id.aboutUsLL);
         languageIV  = holder.getItemView(R.id.languageIV);
         rightS  = holder.getItemView(R.id.rightS);
         language  = holder.getItemView(R.id.language);
         cnEnLL  = holder.getItemView(R.id.cnEnLL);
         jcgxIV  = holder.getItemView(R.id.jcgxIV);
         check_update  = holder.getItemView(R.id.check_update);
         updateLL  = holder.getItemView(R.id.updateLL);
         qhdlIV  = holder.getItemView(R.id.qhdlIV);
         changeUserRL  = holder.getItemView(R.id.changeUserRL);
         loginLL  = holder.getItemView(R.id.loginLL);
         loginout  = holder.getItemView(R.id.loginout);
    }

}

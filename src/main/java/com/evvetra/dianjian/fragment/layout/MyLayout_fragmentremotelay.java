/*
 * Gathers the views of one page layout as public fields. These are two Spinners with their labels,
 * five icon, hint and count groups, a CardView, a list header container and a SwipeLoadMoreLayout.
 * Construction resolves the root and then fills all twenty-four fields through the initView
 * overload for its argument type. Every initView call reassigns the fields, so one instance can
 * later be pointed at another view tree. rootView keeps the value set by the constructor.
 */
package com.evvetra.dianjian.fragment.layout;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.list.RecyclerViewHolder;
import com.ixmero.wskbase.views.SwipeLoadMoreLayout;

public class MyLayout_fragmentremotelay {
    public View rootView;
     public ImageView backIV ;
     public TextView titleTV ;
     public TextView companyTV ;
     /**
      * Adapters and selection listeners are not set here. These fields only give the caller access
      * to the Spinner widgets.
      */
     public Spinner companyS ;
     public TextView areaTV ;
     public Spinner areaS ;
     public ImageView deviceTopIconIV ;
     public TextView deviceOnlineCountTV ;
     public TextView deviceOnlineHintTV ;
     public ImageView normalIconIV ;
     public TextView normalHintTV ;
     public TextView normalCountTV ;
     public ImageView calarmIconIV ;
     public TextView calarmHintTV ;
     public TextView calarmCountTV ;
     public ImageView dalarmIconIV ;
     public TextView dalarmHintTV ;
     public TextView dalarmCountTV ;
     public ImageView offlineIconIV ;
     public TextView offlineHintTV ;
     public TextView offlineCountTV ;
     public CardView cardView ;
     public LinearLayout deviceListTitleLL ;
     /**
      * Typed as the library's SwipeLoadMoreLayout, so the view with id swipeL must be that class
      * or a subclass for the cast in initView to succeed.
      */
     public SwipeLoadMoreLayout swipeL ;

    /**
     * The activity's content must be in place before construction, because the lookups run
     * immediately against the window decor view.
     */
    public MyLayout_fragmentremotelay(Activity activity){
        rootView = activity.getWindow().getDecorView();
        initView(rootView);
    }

    public MyLayout_fragmentremotelay(View view){
        this.rootView = view;
        initView(view);
    }

    /**
     * getConvertView supplies rootView, while the fields themselves come from the holder's
     * getItemView calls in the second initView overload.
     */
    public MyLayout_fragmentremotelay(RecyclerViewHolder holder){
        rootView = holder.getConvertView();
        initView(holder);
    }

      /**
       * Lookups run against the given root only. Views outside its subtree leave their fields null
       * even if they exist elsewhere on screen.
       */
      public void  initView(View view){
         backIV  = view.findViewById(R.id.backIV);
         titleTV  = view.findViewById(R.id.titleTV);
         companyTV  = view.findViewById(R.id.companyTV);
         companyS  = view.findViewById(R.id.companyS);
         areaTV  = view.findViewById(R.id.areaTV);
         areaS  = view.findViewById(R.id.areaS);
         // The five icon, hint and count groups below are looked up separately. A layout missing
         // any single id leaves just that field null and the others bound.
         deviceTopIconIV  = view.findViewById(R.id.deviceTopIconIV);
         deviceOnlineCountTV  = view.findViewById(R.id.deviceOnlineCountTV);
         deviceOnlineHintTV  = view.findViewById(R.id.deviceOnlineHintTV);
         normalIconIV  = view.findViewById(R.id.normalIconIV);
         normalHintTV  = view.findViewById(R.id.normalHintTV);
         normalCountTV  = view.findViewById(R.id.normalCountTV);
         calarmIconIV  = view.findViewById(R.id.calarmIconIV);
         calarmHintTV  = view.findViewById(R.id.calarmHintTV);
         calarmCountTV  = view.findViewById(R.id.calarmCountTV);
         dalarmIconIV  = view.findViewById(R.id.dalarmIconIV);
         dalarmHintTV  = view.findViewById(R.id.dalarmHintTV);
         dalarmCountTV  = view.findViewById(R.id.dalarmCountTV);
         offlineIconIV  = view.findViewById(R.id.offlineIconIV);
         offlineHintTV  = view.findViewById(R.id.offlineHintTV);
         offlineCountTV  = view.findViewById(R.id.offlineCountTV);
         cardView  = view.findViewById(R.id.cardView);
         deviceListTitleLL  = view.findViewById(R.id.deviceListTitleLL);
         swipeL  = view.findViewById(R.id.swipeL);
     }


     /**
      * Same ids as the View overload in the same order. Both overloads must change together so
      * that each construction path binds the same set of fields.
      */
     public void  initView(RecyclerViewHolder holder){
         backIV  = holder.getItemView(R.id.backIV);
         titleTV  = holder.getItemView(R.id.titleTV);
         companyTV  = holder.getItemView(R.id.companyTV);
         companyS  = holder.getItemView(R.id.companyS);
         areaTV  = holder.getItemView(R.id.areaTV);
         areaS  = holder.getItemView(R.id.areaS);
         deviceTopIconIV  = holder.getItemView(R.id.deviceTopIconIV);
         deviceOnlineCountTV  = holder.getItemView(R.id.deviceOnlineCountTV);
         deviceOnlineHintTV  = holder.getItemView(R.id.deviceOnlineHintTV);
         normalIconIV  = holder.getItemView(R.id.normalIconIV);
         normalHintTV  = holder.getItemView(R.id.normalHintTV);
         normalCountTV  = holder.getItemView(R.id.normalCountTV);
         calarmIconIV  = holder.getItemView(R.id.calarmIconIV);
         calarmHintTV  = holder.getItemView(R.id.calarmHintTV);
         calarmCountTV  = holder.getItemView(R.id.calarmCountTV);
         dalarmIconIV  = holder.getItemView(R.id.dalarmIconIV);
         dalarmHintTV  = holder.getItemView(R.id.dalarmHintTV);
         dalarmCountTV  = holder.getItemView(R.id.dalarmCountTV);
         offlineIconIV  = holder.getItemView(R.id.offlineIconIV);
         offlineHintTV  = holder.getItemView(R.id.offlineHintTV);
         offlineCountTV  = holder.getItemView(R.id.offlineCountTV);
         cardView  = holder.getItemView(R.id.cardView);
         deviceListTitleLL  = holder.getItemView(R.id.deviceListTitleLL);
         swipeL  = holder.getItemView(R.id.swipeL);
    }

}

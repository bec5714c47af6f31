/*
 * Binds the views of one list row, twelve in all, to public fields so they can be filled for each
 * item. The RecyclerViewHolder constructor records the holder's convert view as rootView and
 * resolves each id through the holder. The Activity and View constructors do the same lookups with
 * findViewById.
 */
package com.evvetra.dianjian.fragment.layout;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.list.RecyclerViewHolder;

public class MyLayout_itemremotestatlay {
    public View rootView;
     public ImageView typeIV ;
     public TextView nameTV ;
     public TextView countTV ;
     public TextView areaTV ;
     public TextView nTV ;
     public TextView offTV ;
     public TextView cTV ;
     public TextView dTV ;
     public TextView timeTV ;
     public ImageView stateIconIV ;
     public TextView stateTV ;
     public LinearLayout itemV ;

    public MyLayout_itemremotestatlay(Activity activity){
        rootView = activity.getWindow().getDecorView();
        initView(rootView);
    }

    public MyLayout_itemremotestatlay(View view){
        this.rootView = view;
        initView(view);
    }

    /**
     * Each construction repeats all twelve lookups through the holder. The fields refer to
     * whatever views the holder returns for these ids.
     */
    public MyLayout_itemremotestatlay(RecyclerViewHolder holder){
        rootView = holder.getConvertView();
        initView(holder);
    }

      /**
       * An id absent from the given tree leaves its field null. A view whose class differs from
       * the field type throws ClassCastException on assignment.
       */
      public void  initView(View view){
         typeIV  = view.findViewById(R.id.typeIV);
         nameTV  = view.findViewById(R.id.nameTV);
         countTV  = view.findViewById(R.id.countTV);
         areaTV  = view.findViewById(R.id.areaTV);
         nTV  = view.findViewById(R.id.nTV);
         offTV  = view.findViewById(R.id.offTV);
         cTV  = view.findViewById(R.id.cTV);
         dTV  = view.findViewById(R.id.dTV);
         timeTV  = view.findViewById(R.id.timeTV);
         stateIconIV  = view.findViewById(R.id.stateIconIV);
         stateTV  = view.findViewById(R.id.stateTV);
         itemV  = view.findViewById(R.id.itemV);
     }


     /**
      * Kept in step with the View overload. A field assigned in only one of them stays null when
      * the other construction path is used.
      */
     public void  initView(RecyclerViewHolder holder){
         typeIV  = holder.getItemView(R.id.typeIV);
         nameTV  = holder.getItemView(R.id.nameTV);
         countTV  = holder.getItemView(R.id.countTV);
         areaTV  = holder.getItemView(R.id.areaTV);
         nTV  = holder.getItemView(R.id.nTV);
         offTV  = holder.getItemView(R.id.offTV);
         cTV  = holder.getItemView(R.id.cTV);
         dTV  = holder.getItemView(R.id.dTV);
         timeTV  = holder.getItemView(R.id.timeTV);
         stateIconIV  = holder.getItemView(R.id.stateIconIV);
         stateTV  = holder.getItemView(R.id.stateTV);
         itemV  = holder.getItemView(R.id.itemV);
    }

}

/*
 * Gives typed access to twenty-one views of the item_blesensor_lay2 layout under a CardView root:
 * thirteen TextViews, four ImageViews, a Button and three LinearLayouts. The inflate methods
 * create the tree and delegate to bind, which checks each id in declaration order. Only if every
 * one is found does bind call the private constructor, so a binding either holds all twenty-one
 * views or is never created. Otherwise a NullPointerException names the first id that was missing.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class ItemBlesensorLay2Binding implements ViewBinding {
  /**
   * Root returned by getRoot. All public fields are views found beneath it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView aZTV;

  @NonNull
  public final ImageView batteryIV;

  @NonNull
  public final TextView batteryTV;

  @NonNull
  public final ImageView configIV;

  /**
   * The only Button in the binding. A view of another class with this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final Button connB;

  @NonNull
  public final TextView fZTV;

  @NonNull
  public final ImageView iconIV;

  @NonNull
  public final TextView idTV;

  @NonNull
  public final LinearLayout itemLL;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView macHintTV;

  @NonNull
  public final TextView macTV;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final TextView sZTV;

  @NonNull
  public final ImageView temIV;

  @NonNull
  public final TextView temTV;

  @NonNull
  public final TextView timeHintTV;

  @NonNull
  public final TextView timeTV;

  @NonNull
  public final TextView vZTV;

  @NonNull
  public final LinearLayout valueLL;

  @NonNull
  public final TextView zFHintTV;

  /**
   * Private, so bind is the sole caller. The argument order here must match the one used in bind's
   * return statement, since many parameters share the TextView type and a swap would still
   * compile.
   */
  private ItemBlesensorLay2Binding(@NonNull CardView rootView, @NonNull TextView aZTV,
      @NonNull ImageView batteryIV, @NonNull TextView batteryTV, @NonNull ImageView configIV,
      @NonNull Button connB, @NonNull TextView fZTV, @NonNull ImageView iconIV,
      @NonNull TextView idTV, @NonNull LinearLayout itemLL, @NonNull LinearLayout linearLayout,
      @NonNull TextView macHintTV, @NonNull TextView macTV, @NonNull TextView nameTV,
      @NonNull TextView sZTV, @NonNull ImageView temIV, @NonNull TextView temTV,
      @NonNull TextView timeHintTV, @NonNull TextView timeTV, @NonNull TextView vZTV,
      @NonNull LinearLayout valueLL, @NonNull TextView zFHintTV) {
    this.rootView = rootView;
    this.aZTV = aZTV;
    this.batteryIV = batteryIV;
    this.batteryTV = batteryTV;
    this.configIV = configIV;
    this.connB = connB;
    this.fZTV = fZTV;
    this.iconIV = iconIV;
    this.idTV = idTV;
    this.itemLL = itemLL;
    this.linearLayout = linearLayout;
    this.macHintTV = macHintTV;
    this.macTV = macTV;
    this.nameTV = nameTV;
    this.sZTV = sZTV;
    this.temIV = temIV;
    this.temTV = temTV;
    this.timeHintTV = timeHintTV;
    this.timeTV = timeTV;
    this.vZTV = vZTV;
    this.valueLL = valueLL;
    this.zFHintTV = zFHintTV;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlesensorLay2Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlesensorLay2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The explicit attach below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_blesensor_lay2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlesensorLay2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Fields are declared and checked in name order comparing characters, uppercase before
    // lowercase, so vZTV is checked before valueLL. A null result breaks out with id naming the
    // view being sought. For example, if both vZTV and valueLL were absent, only vZTV appears in
    // the error.
    missingId: {
      id = R.id.aZTV;
      // findChildViewById returns null when no view below rootView has this id. A view with the id
      // but the wrong class throws ClassCastException at the assignment instead.
      TextView aZTV = ViewBindings.findChildViewById(rootView, id);
      if (aZTV == null) {
        break missingId;
      }

      id = R.id.batteryIV;
      ImageView batteryIV = ViewBindings.findChildViewById(rootView, id);
      if (batteryIV == null) {
        break missingId;
      }

      id = R.id.batteryTV;
      TextView batteryTV = ViewBindings.findChildViewById(rootView, id);
      if (batteryTV == null) {
        break missingId;
      }

      id = R.id.configIV;
      ImageView configIV = ViewBindings.findChildViewById(rootView, id);
      if (configIV == null) {
        break missingId;
      }

      id = R.id.connB;
      // Requires the view with this id to be a Button or a subclass of it.
      Button connB = ViewBindings.findChildViewById(rootView, id);
      if (connB == null) {
        break missingId;
      }

      id = R.id.fZTV;
      TextView fZTV = ViewBindings.findChildViewById(rootView, id);
      if (fZTV == null) {
        break missingId;
      }

      id = R.id.iconIV;
      ImageView iconIV = ViewBindings.findChildViewById(rootView, id);
      if (iconIV == null) {
        break missingId;
      }

      id = R.id.idTV;
      TextView idTV = ViewBindings.findChildViewById(rootView, id);
      if (idTV == null) {
        break missingId;
      }

      id = R.id.itemLL;
      LinearLayout itemLL = ViewBindings.findChildViewById(rootView, id);
      if (itemLL == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      // A LinearLayout is required for this id, as for itemLL and valueLL.
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.macHintTV;
      TextView macHintTV = ViewBindings.findChildViewById(rootView, id);
      if (macHintTV == null) {
        break missingId;
      }

      id = R.id.macTV;
      TextView macTV = ViewBindings.findChildViewById(rootView, id);
      if (macTV == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameTV = ViewBindings.findChildViewById(rootView, id);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.sZTV;
      TextView sZTV = ViewBindings.findChildViewById(rootView, id);
      if (sZTV == null) {
        break missingId;
      }

      id = R.id.temIV;
      ImageView temIV = ViewBindings.findChildViewById(rootView, id);
      if (temIV == null) {
        break missingId;
      }

      id = R.id.temTV;
      TextView temTV = ViewBindings.findChildViewById(rootView, id);
      if (temTV == null) {
        break missingId;
      }

      id = R.id.timeHintTV;
      TextView timeHintTV = ViewBindings.findChildViewById(rootView, id);
      if (timeHintTV == null) {
        break missingId;
      }

      id = R.id.timeTV;
      TextView timeTV = ViewBindings.findChildViewById(rootView, id);
      if (timeTV == null) {
        break missingId;
      }

      id = R.id.vZTV;
      TextView vZTV = ViewBindings.findChildViewById(rootView, id);
      if (vZTV == null) {
        break missingId;
      }

      id = R.id.valueLL;
      // Checked after vZTV because of the ordering described above.
      LinearLayout valueLL = ViewBindings.findChildViewById(rootView, id);
      if (valueLL == null) {
        break missingId;
      }

      id = R.id.zFHintTV;
      TextView zFHintTV = ViewBindings.findChildViewById(rootView, id);
      if (zFHintTV == null) {
        break missingId;
      }

      // Runs only after all twenty-one lookups succeed. The cast requires the root to be a
      // CardView.
      return new ItemBlesensorLay2Binding((CardView) rootView, aZTV, batteryIV, batteryTV, configIV,
          connB, fZTV, iconIV, idTV, itemLL, linearLayout, macHintTV, macTV, nameTV, sZTV, temIV,
          temTV, timeHintTV, timeTV, vZTV, valueLL, zFHintTV);
    }
    // getResourceName gives the id's package:id/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to an item_sensorstat_lay tree: the root LinearLayout plus twenty-one
 * descendants, among them a nested ConstraintLayout and several LinearLayout groups. inflate turns
 * the layout resource into views and defers to bind. bind must find every one of the twenty-one
 * ids under the root before it calls the private constructor. A single absent view aborts the
 * whole bind with a NullPointerException naming that id, so a layout edit that drops or renames
 * any listed id breaks every caller of this class.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class ItemSensorstatLayBinding implements ViewBinding {
  /**
   * getRoot returns this view unchanged; it is the object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView batteryIV;

  @NonNull
  public final LinearLayout batteryLL;

  @NonNull
  public final TextView batteryTV;

  @NonNull
  public final ImageView iconIV;

  @NonNull
  public final TextView idTV;

  @NonNull
  public final ImageView infoIV;

  /**
   * itemCL is the only ConstraintLayout field. If the view carrying this id has another class, the
   * typed assignment in bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ConstraintLayout itemCL;

  @NonNull
  public final LinearLayout itemV;

  /**
   * Field names match layout ids one to one; for example, this field is found through
   * R.id.linearLayout. Renaming an id in the layout therefore changes what bind looks up.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final TextView numTV;

  @NonNull
  public final ImageView stateIconIV;

  @NonNull
  public final TextView stateTV;

  @NonNull
  public final ImageView temIV;

  @NonNull
  public final TextView temTV;

  @NonNull
  public final TextView timeTV;

  @NonNull
  public final ImageView typeIV;

  @NonNull
  public final LinearLayout vLL;

  @NonNull
  public final TextView vXTV;

  @NonNull
  public final TextView vYTV;

  @NonNull
  public final TextView vZTV;

  /**
   * Only stores references and checks nothing, relying on bind to have resolved every argument
   * first.
   */
  private ItemSensorstatLayBinding(@NonNull LinearLayout rootView, @NonNull ImageView batteryIV,
      @NonNull LinearLayout batteryLL, @NonNull TextView batteryTV, @NonNull ImageView iconIV,
      @NonNull TextView idTV, @NonNull ImageView infoIV, @NonNull ConstraintLayout itemCL,
      @NonNull LinearLayout itemV, @NonNull LinearLayout linearLayout, @NonNull TextView nameTV,
      @NonNull TextView numTV, @NonNull ImageView stateIconIV, @NonNull TextView stateTV,
      @NonNull ImageView temIV, @NonNull TextView temTV, @NonNull TextView timeTV,
      @NonNull ImageView typeIV, @NonNull LinearLayout vLL, @NonNull TextView vXTV,
      @NonNull TextView vYTV, @NonNull TextView vZTV) {
    this.rootView = rootView;
    this.batteryIV = batteryIV;
    this.batteryLL = batteryLL;
    this.batteryTV = batteryTV;
    this.iconIV = iconIV;
    this.idTV = idTV;
    this.infoIV = infoIV;
    this.itemCL = itemCL;
    this.itemV = itemV;
    this.linearLayout = linearLayout;
    this.nameTV = nameTV;
    this.numTV = numTV;
    this.stateIconIV = stateIconIV;
    this.stateTV = stateTV;
    this.temIV = temIV;
    this.temTV = temTV;
    this.timeTV = timeTV;
    this.typeIV = typeIV;
    this.vLL = vLL;
    this.vXTV = vXTV;
    this.vYTV = vYTV;
    this.vZTV = vZTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSensorstatLayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated standalone and left unattached; use the three-argument
    // form to get layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSensorstatLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is the separate addView
    // step, so the returned view is always the item root, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_sensorstat_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSensorstatLayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, batteryIV first and vZTV last, and each sets id before
      // searching, so the error names the earliest missing view in this order. For example, with
      // temTV and vXTV both absent, the message names temTV.
      id = R.id.batteryIV;
      ImageView batteryIV = ViewBindings.findChildViewById(rootView, id);
      if (batteryIV == null) {
        break missingId;
      }

      id = R.id.batteryLL;
      LinearLayout batteryLL = ViewBindings.findChildViewById(rootView, id);
      if (batteryLL == null) {
        break missingId;
      }

      id = R.id.batteryTV;
      TextView batteryTV = ViewBindings.findChildViewById(rootView, id);
      if (batteryTV == null) {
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

      id = R.id.infoIV;
      ImageView infoIV = ViewBindings.findChildViewById(rootView, id);
      if (infoIV == null) {
        break missingId;
      }

      id = R.id.itemCL;
      ConstraintLayout itemCL = ViewBindings.findChildViewById(rootView, id);
      if (itemCL == null) {
        break missingId;
      }

      id = R.id.itemV;
      LinearLayout itemV = ViewBindings.findChildViewById(rootView, id);
      if (itemV == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameTV = ViewBindings.findChildViewById(rootView, id);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.numTV;
      TextView numTV = ViewBindings.findChildViewById(rootView, id);
      if (numTV == null) {
        break missingId;
      }

      id = R.id.stateIconIV;
      ImageView stateIconIV = ViewBindings.findChildViewById(rootView, id);
      if (stateIconIV == null) {
        break missingId;
      }

      id = R.id.stateTV;
      TextView stateTV = ViewBindings.findChildViewById(rootView, id);
      if (stateTV == null) {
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

      id = R.id.timeTV;
      TextView timeTV = ViewBindings.findChildViewById(rootView, id);
      if (timeTV == null) {
        break missingId;
      }

      id = R.id.typeIV;
      ImageView typeIV = ViewBindings.findChildViewById(rootView, id);
      if (typeIV == null) {
        break missingId;
      }

      id = R.id.vLL;
      LinearLayout vLL = ViewBindings.findChildViewById(rootView, id);
      if (vLL == null) {
        break missingId;
      }

      id = R.id.vXTV;
      TextView vXTV = ViewBindings.findChildViewById(rootView, id);
      if (vXTV == null) {
        break missingId;
      }

      id = R.id.vYTV;
      TextView vYTV = ViewBindings.findChildViewById(rootView, id);
      if (vYTV == null) {
        break missingId;
      }

      id = R.id.vZTV;
      TextView vZTV = ViewBindings.findChildViewById(rootView, id);
      if (vZTV == null) {
        break missingId;
      }

      // All twenty-one locals are non-null here; the cast of rootView is the last check and
      // expects a LinearLayout root.
      return new ItemSensorstatLayBinding((LinearLayout) rootView, batteryIV, batteryLL, batteryTV,
          iconIV, idTV, infoIV, itemCL, itemV, linearLayout, nameTV, numTV, stateIconIV, stateTV,
          temIV, temTV, timeTV, typeIV, vLL, vXTV, vYTV, vZTV);
    }
    // Produces a message such as "Missing required view with ID: com.evvetra.dianjian:id/temTV",
    // since getResourceName joins package, type and entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

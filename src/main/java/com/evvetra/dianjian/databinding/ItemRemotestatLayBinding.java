/*
 * Wraps one inflated item_remotestat_lay view tree and exposes its root LinearLayout plus twelve
 * descendant views as final fields, so callers look each view up once. Both inflate methods turn
 * the layout resource into views and hand the root to bind. bind resolves every child by id in a
 * fixed order and either builds the holder or throws, naming the first id it could not find. The
 * constructor is private, so instances come only from bind, and the fields never change
 * afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class ItemRemotestatLayBinding implements ViewBinding {
  /**
   * getRoot returns this exact view. bind casts the view it receives to LinearLayout, so a root of
   * another type fails with ClassCastException rather than through the missing-id path.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView areaTV;

  @NonNull
  public final TextView cTV;

  @NonNull
  public final TextView countTV;

  @NonNull
  public final TextView dTV;

  @NonNull
  public final LinearLayout itemV;

  @NonNull
  public final TextView nTV;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final TextView offTV;

  @NonNull
  public final ImageView stateIconIV;

  @NonNull
  public final TextView stateTV;

  @NonNull
  public final TextView timeTV;

  @NonNull
  public final ImageView typeIV;

  private ItemRemotestatLayBinding(@NonNull LinearLayout rootView, @NonNull TextView areaTV,
      @NonNull TextView cTV, @NonNull TextView countTV, @NonNull TextView dTV,
      @NonNull LinearLayout itemV, @NonNull TextView nTV, @NonNull TextView nameTV,
      @NonNull TextView offTV, @NonNull ImageView stateIconIV, @NonNull TextView stateTV,
      @NonNull TextView timeTV, @NonNull ImageView typeIV) {
    this.rootView = rootView;
    this.areaTV = areaTV;
    this.cTV = cTV;
    this.countTV = countTV;
    this.dTV = dTV;
    this.itemV = itemV;
    this.nTV = nTV;
    this.nameTV = nameTV;
    this.offTV = offTV;
    this.stateIconIV = stateIconIV;
    this.stateTV = stateTV;
    this.timeTV = timeTV;
    this.typeIV = typeIV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemotestatLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemotestatLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. Passing parent still lets the
    // root take layout params suited to it, and attaching by hand keeps the returned root as the
    // item's own view rather than the parent. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_remotestat_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemotestatLayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id at the first absent
    // view. For example, if countTV and nameTV were both missing, the block stops at countTV and
    // only that name is reported.
    missingId: {
      id = R.id.areaTV;
      TextView areaTV = ViewBindings.findChildViewById(rootView, id);
      if (areaTV == null) {
        break missingId;
      }

      id = R.id.cTV;
      TextView cTV = ViewBindings.findChildViewById(rootView, id);
      if (cTV == null) {
        break missingId;
      }

      id = R.id.countTV;
      TextView countTV = ViewBindings.findChildViewById(rootView, id);
      if (countTV == null) {
        break missingId;
      }

      id = R.id.dTV;
      TextView dTV = ViewBindings.findChildViewById(rootView, id);
      if (dTV == null) {
        break missingId;
      }

      id = R.id.itemV;
      LinearLayout itemV = ViewBindings.findChildViewById(rootView, id);
      if (itemV == null) {
        break missingId;
      }

      id = R.id.nTV;
      TextView nTV = ViewBindings.findChildViewById(rootView, id);
      if (nTV == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameTV = ViewBindings.findChildViewById(rootView, id);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.offTV;
      TextView offTV = ViewBindings.findChildViewById(rootView, id);
      if (offTV == null) {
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

      // Reached only when all twelve lookups succeeded, so every argument the constructor receives
      // is non-null.
      return new ItemRemotestatLayBinding((LinearLayout) rootView, areaTV, cTV, countTV, dTV,
          itemV, nTV, nameTV, offTV, stateIconIV, stateTV, timeTV, typeIV);
    }
    // getResourceName gives the "package:type/entry" form, so the message reads like "Missing
    // required view with ID: com.evvetra.dianjian:id/countTV". The label and this local can share
    // the name missingId because Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

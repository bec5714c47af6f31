/*
 * Binds the item_conifg_lay layout, holding its LinearLayout root and five children. Both inflate
 * paths build the tree and then call bind. bind looks up contentTV, itemCL, lineV, selectIV and
 * titleTV in that order. It returns a binding only when every lookup succeeds, and otherwise
 * throws with the name of the first missing id.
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

public final class ItemConifgLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final ConstraintLayout itemCL;

  /**
   * Typed as a plain View, so any view class under the id lineV satisfies this lookup.
   */
  @NonNull
  public final View lineV;

  @NonNull
  public final ImageView selectIV;

  @NonNull
  public final TextView titleTV;

  private ItemConifgLayBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTV,
      @NonNull ConstraintLayout itemCL, @NonNull View lineV, @NonNull ImageView selectIV,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.contentTV = contentTV;
    this.itemCL = itemCL;
    this.lineV = lineV;
    this.selectIV = selectIV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConifgLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConifgLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false sizes the root from the parent's layout
    // parameters without adding it; adding happens only on request.
    View root = inflater.inflate(R.layout.item_conifg_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConifgLayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.contentTV;
      TextView contentTV = ViewBindings.findChildViewById(rootView, id);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.itemCL;
      ConstraintLayout itemCL = ViewBindings.findChildViewById(rootView, id);
      if (itemCL == null) {
        break missingId;
      }

      id = R.id.lineV;
      // Because the target type is View, this lookup cannot fail with a ClassCastException; it can
      // only return null.
      View lineV = ViewBindings.findChildViewById(rootView, id);
      if (lineV == null) {
        break missingId;
      }

      id = R.id.selectIV;
      ImageView selectIV = ViewBindings.findChildViewById(rootView, id);
      if (selectIV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // The constructor takes the five children by position, and the root must be a LinearLayout
      // for the cast to hold.
      return new ItemConifgLayBinding((LinearLayout) rootView, contentTV, itemCL, lineV, selectIV,
          titleTV);
    }
    // The id left set by the failing lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one child row of the item_checkpoint_childlay layout: a LinearLayout root that holds a
 * ConstraintLayout, two ImageViews and a TextView. The inflate overloads build the tree and hand
 * its root to bind, which finds the four children in a fixed order. bind then either returns the
 * binding or throws, naming the first id it could not find.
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

public final class ItemCheckpointChildlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alarmIV;

  @NonNull
  public final TextView deviceNameTV;

  /**
   * A ConstraintLayout nested inside the LinearLayout root, found by its own id rather than being
   * the root.
   */
  @NonNull
  public final ConstraintLayout itemCL;

  @NonNull
  public final ImageView rightIV;

  private ItemCheckpointChildlayBinding(@NonNull LinearLayout rootView, @NonNull ImageView alarmIV,
      @NonNull TextView deviceNameTV, @NonNull ConstraintLayout itemCL,
      @NonNull ImageView rightIV) {
    this.rootView = rootView;
    this.alarmIV = alarmIV;
    this.deviceNameTV = deviceNameTV;
    this.itemCL = itemCL;
    this.rightIV = rightIV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckpointChildlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckpointChildlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to resolve layout parameters; attaching is a separate
    // step that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_checkpoint_childlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckpointChildlayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.alarmIV;
      // Each typed local is assigned from a generic lookup, so a view of another class under this
      // id throws a ClassCastException rather than counting as missing.
      ImageView alarmIV = ViewBindings.findChildViewById(rootView, id);
      if (alarmIV == null) {
        break missingId;
      }

      id = R.id.deviceNameTV;
      TextView deviceNameTV = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTV == null) {
        break missingId;
      }

      id = R.id.itemCL;
      ConstraintLayout itemCL = ViewBindings.findChildViewById(rootView, id);
      if (itemCL == null) {
        break missingId;
      }

      id = R.id.rightIV;
      ImageView rightIV = ViewBindings.findChildViewById(rootView, id);
      if (rightIV == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which the layout's top element must be.
      return new ItemCheckpointChildlayBinding((LinearLayout) rootView, alarmIV, deviceNameTV,
          itemCL, rightIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

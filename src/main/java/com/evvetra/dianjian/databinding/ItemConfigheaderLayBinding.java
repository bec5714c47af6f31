/*
 * Binds the item_configheader_lay layout: a ConstraintLayout root holding a Switch, an ImageView
 * and a TextView. inflate creates the views and defers to bind, which resolves the three ids in
 * order. bind then builds the binding or throws, naming the first missing id. Callers reach the
 * children through the public final fields.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class ItemConfigheaderLayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the framework android.widget.Switch, so the view under controlS must be that class or
   * a subclass of it.
   */
  @NonNull
  public final Switch controlS;

  @NonNull
  public final ImageView signIV2;

  @NonNull
  public final TextView titleTV;

  private ItemConfigheaderLayBinding(@NonNull ConstraintLayout rootView, @NonNull Switch controlS,
      @NonNull ImageView signIV2, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.controlS = controlS;
    this.signIV2 = signIV2;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfigheaderLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfigheaderLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout parameters but never attaches the root itself; that
    // happens only through addView below.
    View root = inflater.inflate(R.layout.item_configheader_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfigheaderLayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.controlS;
      // A view under controlS that is not a Switch fails this assignment with a ClassCastException
      // rather than taking the missing-view path.
      Switch controlS = ViewBindings.findChildViewById(rootView, id);
      if (controlS == null) {
        break missingId;
      }

      id = R.id.signIV2;
      ImageView signIV2 = ViewBindings.findChildViewById(rootView, id);
      if (signIV2 == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // All three children were found; the root must be a ConstraintLayout for this cast to
      // succeed.
      return new ItemConfigheaderLayBinding((ConstraintLayout) rootView, controlS, signIV2,
          titleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

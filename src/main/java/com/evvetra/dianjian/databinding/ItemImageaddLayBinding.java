/*
 * Binds the ConstraintLayout root of item_imageadd_lay to its single child addIV. inflate produces
 * the view tree, and bind checks that addIV exists, throwing NullPointerException with its
 * resource name if it does not.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class ItemImageaddLayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addIV;

  private ItemImageaddLayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addIV) {
    this.rootView = rootView;
    this.addIV = addIV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageaddLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ItemImageaddLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_imageadd_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks for addIV only beneath rootView and casts rootView to ConstraintLayout, so the argument
   * must be this layout's root.
   */
  @NonNull
  public static ItemImageaddLayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addIV;
      ImageView addIV = ViewBindings.findChildViewById(rootView, id);
      if (addIV == null) {
        break missingId;
      }

      return new ItemImageaddLayBinding((ConstraintLayout) rootView, addIV);
    }
    // Reached only via the break, with id equal to R.id.addIV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

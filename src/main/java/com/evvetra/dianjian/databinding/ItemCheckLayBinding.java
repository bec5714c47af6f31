/*
 * Wraps one row built from the item_check_lay layout: a ConstraintLayout root and the CheckBox
 * under the id checkBox2. Both inflate overloads inflate the layout and then call bind, which
 * finds the CheckBox and builds the instance. bind also accepts a view tree that was inflated
 * elsewhere.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class ItemCheckLayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox2;

  private ItemCheckLayBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox2) {
    this.rootView = rootView;
    this.checkBox2 = checkBox2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent's layout parameters apply to
    // the root, and the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.item_check_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckLayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.checkBox2;
      // The lookup returns whatever view has this id, so a non-CheckBox view with the id throws a
      // ClassCastException here instead of reaching the missing-view path.
      CheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast.
      return new ItemCheckLayBinding((ConstraintLayout) rootView, checkBox2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the ConstraintLayout root of item_jjbutton_lay to its one child, a JJButton with id
 * button. inflate builds the tree, and bind requires that child, throwing NullPointerException
 * naming the id when it is missing.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;
import com.evvetra.dianjian.view.JJButton;

public final class ItemJjbuttonLayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JJButton button;

  private ItemJjbuttonLayBinding(@NonNull ConstraintLayout rootView, @NonNull JJButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJjbuttonLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJjbuttonLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView afterward, not by the inflater, so bind receives the inflated
    // root.
    View root = inflater.inflate(R.layout.item_jjbutton_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJjbuttonLayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      // The lookup's type comes from this assignment, so a view with this id that is not a
      // JJButton fails here with ClassCastException.
      JJButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root cast requires rootView to be a ConstraintLayout.
      return new ItemJjbuttonLayBinding((ConstraintLayout) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

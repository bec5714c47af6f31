/*
 * Binds the ConstraintLayout root of item_log_lay to its one TextView, logTV. inflate creates the
 * views, and bind checks that logTV exists below the root, throwing NullPointerException with its
 * name otherwise.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class ItemLogLayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView logTV;

  /**
   * Reached only from bind, once logTV has been found.
   */
  private ItemLogLayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView logTV) {
    this.rootView = rootView;
    this.logTV = logTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogLayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-based LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_log_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogLayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.logTV;
      // Null when no descendant of rootView has this id, which sends control to the throw below.
      TextView logTV = ViewBindings.findChildViewById(rootView, id);
      if (logTV == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemLogLayBinding((ConstraintLayout) rootView, logTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

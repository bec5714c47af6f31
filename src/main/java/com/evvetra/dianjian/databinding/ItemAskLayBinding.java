/*
 * Gives typed access to the three child views of the item_ask_lay layout, two TextViews and an
 * ImageView, under a ConstraintLayout root. inflate creates the tree and passes it to bind. bind
 * resolves the ids in order and constructs the binding only when all three exist; otherwise it
 * throws a NullPointerException carrying the name of the first missing id.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class ItemAskLayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final ImageView iconIV;

  @NonNull
  public final TextView timeTV;

  /**
   * Only bind calls this, after every lookup returned non-null.
   */
  private ItemAskLayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contentTV,
      @NonNull ImageView iconIV, @NonNull TextView timeTV) {
    this.rootView = rootView;
    this.contentTV = contentTV;
    this.iconIV = iconIV;
    this.timeTV = timeTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAskLayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params are derived and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAskLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the explicit addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_ask_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAskLayBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // On a null lookup, the break exits with id naming the view that was missing.
    missingId: {
      id = R.id.contentTV;
      TextView contentTV = ViewBindings.findChildViewById(rootView, id);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.iconIV;
      ImageView iconIV = ViewBindings.findChildViewById(rootView, id);
      if (iconIV == null) {
        break missingId;
      }

      id = R.id.timeTV;
      TextView timeTV = ViewBindings.findChildViewById(rootView, id);
      if (timeTV == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new ItemAskLayBinding((ConstraintLayout) rootView, contentTV, iconIV, timeTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of one item_reply_lay tree: a ConstraintLayout root with two text views and an
 * image view. inflate builds the tree and passes it to bind, which finds contentTV, iconIV and
 * timeTV in that order and throws for the first one absent.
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

public final class ItemReplyLayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final ImageView iconIV;

  @NonNull
  public final TextView timeTV;

  private ItemReplyLayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contentTV,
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
  public static ItemReplyLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplyLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the root take layout params from the
    // parent and still come back detached. addView then attaches it only when asked, and that step
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_reply_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplyLayBinding bind(@NonNull View rootView) {
    int id;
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

      // The cast requires the layout's root to be a ConstraintLayout; all three children were
      // already found above.
      return new ItemReplyLayBinding((ConstraintLayout) rootView, contentTV, iconIV, timeTV);
    }
    // id still holds the value set just before the break, which is the one lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_datasync_lay layout: a ConstraintLayout root holding a ProgressBar and two
 * TextViews. The inflate overloads create the views and pass the root to bind, which resolves
 * loadPB, stateTV and titleTV in that order. bind then returns the binding or throws, naming the
 * first id that was not found.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class ItemDatasyncLayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as a ProgressBar, so the view under this id must be a ProgressBar or a subclass of
   * it.
   */
  @NonNull
  public final ProgressBar loadPB;

  @NonNull
  public final TextView stateTV;

  @NonNull
  public final TextView titleTV;

  private ItemDatasyncLayBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar loadPB,
      @NonNull TextView stateTV, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.loadPB = loadPB;
    this.stateTV = stateTV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDatasyncLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDatasyncLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to work out layout parameters here, and the root is added to it only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_datasync_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDatasyncLayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.loadPB;
      ProgressBar loadPB = ViewBindings.findChildViewById(rootView, id);
      if (loadPB == null) {
        break missingId;
      }

      id = R.id.stateTV;
      TextView stateTV = ViewBindings.findChildViewById(rootView, id);
      if (stateTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // Reached only when all three views exist. The cast requires the root element to be a
      // ConstraintLayout.
      return new ItemDatasyncLayBinding((ConstraintLayout) rootView, loadPB, stateTV, titleTV);
    }
    // id still holds the lookup that failed, so the message names that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

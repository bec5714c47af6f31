/*
 * Binds the ConstraintLayout root of item_libcontent_lay to an EditText, reasonET, and a TextView,
 * reasonHintTV. Both inflate overloads delegate to bind, which finds reasonET first and
 * reasonHintTV second and returns a binding only if both exist.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class ItemLibcontentLayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText reasonET;

  @NonNull
  public final TextView reasonHintTV;

  /**
   * Stores the root and the two views unchanged; only bind calls it.
   */
  private ItemLibcontentLayBinding(@NonNull ConstraintLayout rootView, @NonNull EditText reasonET,
      @NonNull TextView reasonHintTV) {
    this.rootView = rootView;
    this.reasonET = reasonET;
    this.reasonHintTV = reasonHintTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLibcontentLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null; the inflated root is added to it via
   * addView, and the binding still wraps the root rather than parent.
   */
  @NonNull
  public static ItemLibcontentLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_libcontent_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLibcontentLayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigned before the lookup so that a break leaves id naming the view that was not found.
      id = R.id.reasonET;
      EditText reasonET = ViewBindings.findChildViewById(rootView, id);
      if (reasonET == null) {
        break missingId;
      }

      id = R.id.reasonHintTV;
      TextView reasonHintTV = ViewBindings.findChildViewById(rootView, id);
      if (reasonHintTV == null) {
        break missingId;
      }

      return new ItemLibcontentLayBinding((ConstraintLayout) rootView, reasonET, reasonHintTV);
    }
    // Example: if only reasonHintTV is missing, reasonET is found, the second lookup breaks, and
    // the thrown message ends in id/reasonHintTV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

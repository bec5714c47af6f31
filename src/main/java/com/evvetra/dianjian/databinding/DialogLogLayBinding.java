/*
 * Gives typed access to the views of the dialog_log_lay layout, whose root is a ConstraintLayout
 * holding two buttons, a plain View, a LinearLayout and a RecyclerView. Either inflate overload
 * produces the tree and delegates to bind, which looks up all five children before calling the
 * private constructor. A missing child makes bind throw a NullPointerException that names its
 * resource ID. No binding is created in that case.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class DialogLogLayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelB;

  @NonNull
  public final View emptyV;

  @NonNull
  public final LinearLayout mainLL;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button sureB;

  private DialogLogLayBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelB,
      @NonNull View emptyV, @NonNull LinearLayout mainLL, @NonNull RecyclerView recyclerView,
      @NonNull Button sureB) {
    this.rootView = rootView;
    this.cancelB = cancelB;
    this.emptyV = emptyV;
    this.mainLL = mainLL;
    this.recyclerView = recyclerView;
    this.sureB = sureB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the caller must pass a non-null parent, because the view is
    // attached by addView rather than by the inflater.
    View root = inflater.inflate(R.layout.dialog_log_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogLayBinding bind(@NonNull View rootView) {
    int id;
    // No field refers to the root by itself, so the root is not cast until the constructor call. A
    // root that is not a ConstraintLayout therefore fails only after all five lookups succeed.
    missingId: {
      id = R.id.cancelB;
      Button cancelB = ViewBindings.findChildViewById(rootView, id);
      if (cancelB == null) {
        break missingId;
      }

      id = R.id.emptyV;
      View emptyV = ViewBindings.findChildViewById(rootView, id);
      if (emptyV == null) {
        break missingId;
      }

      id = R.id.mainLL;
      LinearLayout mainLL = ViewBindings.findChildViewById(rootView, id);
      if (mainLL == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sureB;
      Button sureB = ViewBindings.findChildViewById(rootView, id);
      if (sureB == null) {
        break missingId;
      }

      return new DialogLogLayBinding((ConstraintLayout) rootView, cancelB, emptyV, mainLL,
          recyclerView, sureB);
    }
    // id still holds the ID whose lookup returned null, because each step sets it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

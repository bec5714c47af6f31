/*
 * Gives typed access to the dialog_filter_lay layout, whose root is a ConstraintLayout holding two
 * Buttons, a plain View, a LinearLayout and a RecyclerView. The inflate overloads inflate the
 * layout and pass its root to bind. bind fetches the five views in order and builds the binding,
 * or throws a NullPointerException naming the first missing id. Callers read the views through
 * public final fields that bind guarantees are non-null.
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

public final class DialogFilterLayBinding implements ViewBinding {
  /**
   * The root here is a ConstraintLayout, so getRoot returns that type and bind casts rootView to
   * it.
   */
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

  private DialogFilterLayBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelB,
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
  public static DialogFilterLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToParent false, so a non-null parent only supplies layout
    // params. The root is added by hand below, so passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_filter_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterLayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      Button cancelB = ViewBindings.findChildViewById(rootView, R.id.cancelB);
      if (cancelB == null) {
        id = R.id.cancelB;
        break missingId;
      }

      View emptyV = ViewBindings.findChildViewById(rootView, R.id.emptyV);
      if (emptyV == null) {
        id = R.id.emptyV;
        break missingId;
      }

      // mainLL is looked up among the views beneath rootView, so it is a nested LinearLayout
      // distinct from the root.
      LinearLayout mainLL = ViewBindings.findChildViewById(rootView, R.id.mainLL);
      if (mainLL == null) {
        id = R.id.mainLL;
        break missingId;
      }

      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }

      Button sureB = ViewBindings.findChildViewById(rootView, R.id.sureB);
      if (sureB == null) {
        id = R.id.sureB;
        break missingId;
      }

      // Reached only when all five lookups have succeeded; a root of another type throws
      // ClassCastException at the cast.
      return new DialogFilterLayBinding((ConstraintLayout) rootView, cancelB, emptyV, mainLL,
          recyclerView, sureB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds history_item_lay, a layout whose root is a RelativeLayout, to six child views: five text
 * views and one LinearLayout. The inflate overloads create the view hierarchy and pass it to bind,
 * and bind checks every child before it creates the binding. Any child ID that is not found ends
 * in a NullPointerException that names that ID.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class HistoryItemLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final LinearLayout itemTV;

  @NonNull
  public final TextView timeTV;

  @NonNull
  public final TextView xTV;

  @NonNull
  public final TextView yTV;

  @NonNull
  public final TextView zTV;

  /**
   * Private, so instances come only from bind, after each view has been checked for null.
   */
  private HistoryItemLayBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateTV,
      @NonNull LinearLayout itemTV, @NonNull TextView timeTV, @NonNull TextView xTV,
      @NonNull TextView yTV, @NonNull TextView zTV) {
    this.rootView = rootView;
    this.dateTV = dateTV;
    this.itemTV = itemTV;
    this.timeTV = timeTV;
    this.xTV = xTV;
    this.yTV = yTV;
    this.zTV = zTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the parent only supplies layout params. A true
    // attachToParent flag with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.history_item_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemLayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup means a break leaves the failing ID in id for the error below.
    // With dateTV checked first and zTV last, the earliest missing view in that order is the one
    // reported.
    missingId: {
      id = R.id.dateTV;
      TextView dateTV = ViewBindings.findChildViewById(rootView, id);
      if (dateTV == null) {
        break missingId;
      }

      id = R.id.itemTV;
      // This field holds a LinearLayout despite its TV suffix; the assignment requires the view
      // found under this ID to be a LinearLayout, or a ClassCastException is thrown.
      LinearLayout itemTV = ViewBindings.findChildViewById(rootView, id);
      if (itemTV == null) {
        break missingId;
      }

      id = R.id.timeTV;
      TextView timeTV = ViewBindings.findChildViewById(rootView, id);
      if (timeTV == null) {
        break missingId;
      }

      id = R.id.xTV;
      TextView xTV = ViewBindings.findChildViewById(rootView, id);
      if (xTV == null) {
        break missingId;
      }

      id = R.id.yTV;
      TextView yTV = ViewBindings.findChildViewById(rootView, id);
      if (yTV == null) {
        break missingId;
      }

      id = R.id.zTV;
      TextView zTV = ViewBindings.findChildViewById(rootView, id);
      if (zTV == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast requires the layout root to be a
      // RelativeLayout.
      return new HistoryItemLayBinding((RelativeLayout) rootView, dateTV, itemTV, timeTV, xTV, yTV,
          zTV);
    }
    // Only a break gets here. The numeric ID becomes a resource name, so a missing timeTV, for
    // example, produces a message ending in "id/timeTV".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

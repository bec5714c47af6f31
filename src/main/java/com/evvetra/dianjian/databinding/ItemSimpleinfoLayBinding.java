/*
 * Wraps an item_simpleinfo_lay tree, a LinearLayout root holding the text views hintTV and textTV,
 * in a holder with final fields. inflate converts the layout resource to views and calls bind,
 * which must find both ids below the root, hintTV first. A missing view stops bind with a
 * NullPointerException carrying its resource name. The fields match the item_simpleinfo_lay2
 * class, but the layout resource differs.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class ItemSimpleinfoLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hintTV;

  @NonNull
  public final TextView textTV;

  private ItemSimpleinfoLayBinding(@NonNull LinearLayout rootView, @NonNull TextView hintTV,
      @NonNull TextView textTV) {
    this.rootView = rootView;
    this.hintTV = hintTV;
    this.textTV = textTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleinfoLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleinfoLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the item root, not the parent, is what gets bound; addView
    // attaches it separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_simpleinfo_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleinfoLayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because id is updated before each search, the error always reports the first missing view
      // in the order hintTV, textTV.
      id = R.id.hintTV;
      TextView hintTV = ViewBindings.findChildViewById(rootView, id);
      if (hintTV == null) {
        break missingId;
      }

      id = R.id.textTV;
      TextView textTV = ViewBindings.findChildViewById(rootView, id);
      if (textTV == null) {
        break missingId;
      }

      // Both children are non-null here; the cast expects the root itself to be a LinearLayout.
      return new ItemSimpleinfoLayBinding((LinearLayout) rootView, hintTV, textTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an item_simpleinfo_lay2 tree: a LinearLayout root with two text views, hintTV and textTV.
 * Its shape matches the class for item_simpleinfo_lay, but it inflates the other layout, so each
 * class must stay paired with its own resource. bind requires both ids, checks hintTV first, and
 * throws a NullPointerException naming whichever is missing first.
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

public final class ItemSimpleinfoLay2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hintTV;

  @NonNull
  public final TextView textTV;

  private ItemSimpleinfoLay2Binding(@NonNull LinearLayout rootView, @NonNull TextView hintTV,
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
  public static ItemSimpleinfoLay2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleinfoLay2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachment is the later addView step, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_simpleinfo_lay2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleinfoLay2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so if both views were absent the exception would name hintTV
      // only.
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

      // rootView must itself be a LinearLayout, or this cast fails.
      return new ItemSimpleinfoLay2Binding((LinearLayout) rootView, hintTV, textTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

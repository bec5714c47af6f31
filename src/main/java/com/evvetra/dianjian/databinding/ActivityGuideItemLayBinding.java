/*
 * Binds the activity_guide_item_lay layout, whose root is a FrameLayout, to three typed fields: a
 * Button, an ImageView and a CheckBox. inflate always ends in bind, which looks up the three ids
 * in order and throws a NullPointerException naming the first one missing, so a returned binding
 * never holds a null view.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class ActivityGuideItemLayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button goNext;

  @NonNull
  public final ImageView ivFeature;

  @NonNull
  public final CheckBox noShowCB;

  private ActivityGuideItemLayBinding(@NonNull FrameLayout rootView, @NonNull Button goNext,
      @NonNull ImageView ivFeature, @NonNull CheckBox noShowCB) {
    this.rootView = rootView;
    this.goNext = goNext;
    this.ivFeature = ivFeature;
    this.noShowCB = noShowCB;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideItemLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideItemLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater derive layout params for the root while
    // addView below does the attaching; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_guide_item_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideItemLayBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Field names are camel-case forms of the ids, so go_next becomes goNext and iv_feature
      // becomes ivFeature; search the layout for the underscored name.
      id = R.id.go_next;
      Button goNext = ViewBindings.findChildViewById(rootView, id);
      if (goNext == null) {
        break missingId;
      }

      id = R.id.iv_feature;
      ImageView ivFeature = ViewBindings.findChildViewById(rootView, id);
      if (ivFeature == null) {
        break missingId;
      }

      id = R.id.noShowCB;
      CheckBox noShowCB = ViewBindings.findChildViewById(rootView, id);
      if (noShowCB == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all three lookups succeed, so a wrong root type
      // shows up as ClassCastException here.
      return new ActivityGuideItemLayBinding((FrameLayout) rootView, goNext, ivFeature, noShowCB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

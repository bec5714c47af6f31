/*
 * Binds the activity_splash_lay layout, whose root must be a FrameLayout holding a child with id
 * iv_feature. Either inflate overload builds the tree and calls bind, which looks that child up
 * and wraps both views; bind throws if the child is absent.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class ActivitySplashLayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from the resource id iv_feature; the field name is its camel-case form, so searching
   * layouts for ivFeature finds nothing.
   */
  @NonNull
  public final ImageView ivFeature;

  private ActivitySplashLayBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivFeature) {
    this.rootView = rootView;
    this.ivFeature = ivFeature;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_splash_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashLayBinding bind(@NonNull View rootView) {
    // With a single lookup, iv_feature is the only id the error message can name.
    int id;
    missingId: {
      id = R.id.iv_feature;
      ImageView ivFeature = ViewBindings.findChildViewById(rootView, id);
      if (ivFeature == null) {
        break missingId;
      }

      return new ActivitySplashLayBinding((FrameLayout) rootView, ivFeature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_guide_lay layout, a FrameLayout root holding a ViewPager and a
 * CirclePageIndicator from the viewpagerindicator library. inflate ends in bind, which finds
 * guidePages and then indicator, and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evvetra.dianjian.R;
import com.viewpagerindicator.CirclePageIndicator;

public final class ActivityGuideLayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager guidePages;

  /**
   * Only the reference is held; nothing here connects the indicator to guidePages, so linking the
   * two is up to the caller.
   */
  @NonNull
  public final CirclePageIndicator indicator;

  private ActivityGuideLayBinding(@NonNull FrameLayout rootView, @NonNull ViewPager guidePages,
      @NonNull CirclePageIndicator indicator) {
    this.rootView = rootView;
    this.guidePages = guidePages;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without being attached to; attachToParent true adds the
    // root afterwards and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_guide_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideLayBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.guidePages;
      ViewPager guidePages = ViewBindings.findChildViewById(rootView, id);
      if (guidePages == null) {
        break missingId;
      }

      // Checked after guidePages, so a layout missing both ids reports guidePages.
      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after both views are found.
      return new ActivityGuideLayBinding((FrameLayout) rootView, guidePages, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

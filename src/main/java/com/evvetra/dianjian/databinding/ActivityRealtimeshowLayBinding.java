/*
 * Binds R.layout.activity_realtimeshow_lay, rooted at a LinearLayout, to eleven typed child views,
 * among them a Material TabLayout and a ViewPager. Callers obtain an instance from either inflate
 * method, which inflates without attaching, adds the root to the parent only on request and hands
 * it to bind, or call bind on a tree they already hold. bind checks the ids one at a time in
 * declaration order and constructs the binding only when none is missing, so all public fields are
 * non-null.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evvetra.dianjian.R;

public final class ActivityRealtimeshowLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIV;

  /**
   * nextB and preB are ImageViews in this layout, so they expose ImageView methods only.
   */
  @NonNull
  public final ImageView nextB;

  @NonNull
  public final ImageView preB;

  @NonNull
  public final LinearLayout rightLL;

  /**
   * The binding only holds references; connecting tabLayout to viewPager is left to the caller.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final ImageView topIV;

  @NonNull
  public final TextView topTitleTV;

  @NonNull
  public final TextView topUnitTV;

  @NonNull
  public final TextView topValueTV;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityRealtimeshowLayBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIV,
      @NonNull ImageView nextB, @NonNull ImageView preB, @NonNull LinearLayout rightLL,
      @NonNull TabLayout tabLayout, @NonNull TextView titleTV, @NonNull ImageView topIV,
      @NonNull TextView topTitleTV, @NonNull TextView topUnitTV, @NonNull TextView topValueTV,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backIV = backIV;
    this.nextB = nextB;
    this.preB = preB;
    this.rightLL = rightLL;
    this.tabLayout = tabLayout;
    this.titleTV = titleTV;
    this.topIV = topIV;
    this.topTitleTV = topTitleTV;
    this.topUnitTV = topUnitTV;
    this.topValueTV = topValueTV;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealtimeshowLayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params for the root, so its layout_
    // attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealtimeshowLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_realtimeshow_lay, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealtimeshowLayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A layout lacking only viewPager passes the ten earlier checks, breaks at the last one, and
    // the message names viewPager; the views found so far are discarded.
    missingId: {
      id = R.id.backIV;
      ImageView backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.nextB;
      ImageView nextB = ViewBindings.findChildViewById(rootView, id);
      if (nextB == null) {
        break missingId;
      }

      id = R.id.preB;
      ImageView preB = ViewBindings.findChildViewById(rootView, id);
      if (preB == null) {
        break missingId;
      }

      id = R.id.rightLL;
      LinearLayout rightLL = ViewBindings.findChildViewById(rootView, id);
      if (rightLL == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The assignment casts the lookup result, so a view at R.id.tabLayout of another class
      // throws ClassCastException instead of being reported missing.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.topIV;
      ImageView topIV = ViewBindings.findChildViewById(rootView, id);
      if (topIV == null) {
        break missingId;
      }

      id = R.id.topTitleTV;
      TextView topTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (topTitleTV == null) {
        break missingId;
      }

      id = R.id.topUnitTV;
      TextView topUnitTV = ViewBindings.findChildViewById(rootView, id);
      if (topUnitTV == null) {
        break missingId;
      }

      id = R.id.topValueTV;
      TextView topValueTV = ViewBindings.findChildViewById(rootView, id);
      if (topValueTV == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new ActivityRealtimeshowLayBinding((LinearLayout) rootView, backIV, nextB, preB,
          rightLL, tabLayout, titleTV, topIV, topTitleTV, topUnitTV, topValueTV, viewPager);
    }
    // Reached only through a break, so id is the failing one; getResourceName gives the full
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

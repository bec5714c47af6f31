/*
 * Binds the activity_remotevalue_lay layout to five typed view fields, a TabLayout and a ViewPager
 * among them, plus its LinearLayout root. The inflate overloads inflate the layout and pass its
 * root to bind. bind looks up each ID in turn and builds the binding only if all five views are
 * present; otherwise it throws with the resource name of the first missing ID. Instances do not
 * change after construction.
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

public final class ActivityRemotevalueLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIV;

  @NonNull
  public final LinearLayout rightLL;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind, which has already null-checked each argument, is the only caller.
   */
  private ActivityRemotevalueLayBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIV,
      @NonNull LinearLayout rightLL, @NonNull TabLayout tabLayout, @NonNull TextView titleTV,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backIV = backIV;
    this.rightLL = rightLL;
    this.tabLayout = tabLayout;
    this.titleTV = titleTV;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemotevalueLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemotevalueLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root; attaching happens below. attachToParent
    // true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_remotevalue_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemotevalueLayBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup, so after a break the message names the view that was
    // absent and the later lookups are skipped.
    int id;
    missingId: {
      id = R.id.backIV;
      ImageView backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.rightLL;
      LinearLayout rightLL = ViewBindings.findChildViewById(rootView, id);
      if (rightLL == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. It runs only after all five
      // views were found.
      return new ActivityRemotevalueLayBinding((LinearLayout) rootView, backIV, rightLL, tabLayout,
          titleTV, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

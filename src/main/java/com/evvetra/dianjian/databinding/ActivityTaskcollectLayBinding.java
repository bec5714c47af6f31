/*
 * Binds the activity_taskcollect_lay layout, whose root must be a LinearLayout, to nine typed
 * child views, including a TabLayout and a ViewPager. The inflate overloads build the tree and
 * call bind, which looks up each id in field order and creates the instance only when all nine
 * exist. The tab bar and the pager are only exposed here; nothing in this class links them
 * together or gives the pager an adapter.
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

public final class ActivityTaskcollectLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIV;

  /**
   * bottomLL and rightLL are LinearLayout containers; bind fails with ClassCastException if either
   * id points at a different view type.
   */
  @NonNull
  public final LinearLayout bottomLL;

  @NonNull
  public final TextView historyTV;

  @NonNull
  public final TextView remarkTV;

  @NonNull
  public final LinearLayout rightLL;

  @NonNull
  public final TextView startTV;

  /**
   * Material components TabLayout; the view under this id must be that class or a subclass.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleTV;

  /**
   * Uses the androidx ViewPager, not ViewPager2; the layout must declare
   * androidx.viewpager.widget.ViewPager or a subclass under this id, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Takes the root and the nine views in bind's lookup order; several parameters share TextView or
   * LinearLayout types, so a swapped argument would compile and bind a field to the wrong view.
   */
  private ActivityTaskcollectLayBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIV,
      @NonNull LinearLayout bottomLL, @NonNull TextView historyTV, @NonNull TextView remarkTV,
      @NonNull LinearLayout rightLL, @NonNull TextView startTV, @NonNull TabLayout tabLayout,
      @NonNull TextView titleTV, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backIV = backIV;
    this.bottomLL = bottomLL;
    this.historyTV = historyTV;
    this.remarkTV = remarkTV;
    this.rightLL = rightLL;
    this.startTV = startTV;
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
  public static ActivityTaskcollectLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskcollectLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so that the layout's own root is returned; with attachToParent true
    // the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_taskcollect_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nine lookups, backIV first and viewPager last. For example, a layout lacking both tabLayout
   * and viewPager stops at tabLayout, the seventh lookup, and reports only that id.
   */
  @NonNull
  public static ActivityTaskcollectLayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backIV;
      ImageView backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.bottomLL;
      LinearLayout bottomLL = ViewBindings.findChildViewById(rootView, id);
      if (bottomLL == null) {
        break missingId;
      }

      id = R.id.historyTV;
      TextView historyTV = ViewBindings.findChildViewById(rootView, id);
      if (historyTV == null) {
        break missingId;
      }

      id = R.id.remarkTV;
      TextView remarkTV = ViewBindings.findChildViewById(rootView, id);
      if (remarkTV == null) {
        break missingId;
      }

      id = R.id.rightLL;
      LinearLayout rightLL = ViewBindings.findChildViewById(rootView, id);
      if (rightLL == null) {
        break missingId;
      }

      id = R.id.startTV;
      TextView startTV = ViewBindings.findChildViewById(rootView, id);
      if (startTV == null) {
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

      // The LinearLayout cast happens only after all lookups succeed, so a root of another type
      // gives ClassCastException here rather than the missing-view message.
      return new ActivityTaskcollectLayBinding((LinearLayout) rootView, backIV, bottomLL, historyTV,
          remarkTV, rightLL, startTV, tabLayout, titleTV, viewPager);
    }
    // For a missing viewPager the message ends in "com.evvetra.dianjian:id/viewPager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

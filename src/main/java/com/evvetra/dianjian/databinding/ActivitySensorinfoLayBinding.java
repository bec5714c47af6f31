/*
 * Holds typed references to the views of the activity_sensorinfo_lay layout, rooted at a
 * LinearLayout, including a TabLayout and a ViewPager. Callers inflate through either inflate
 * method, both of which finish in bind, or pass an existing tree straight to bind. bind resolves
 * six children by id in a fixed order and either returns a complete holder or throws naming the
 * first id it could not find.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public final class ActivitySensorinfoLayBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the same object that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIV;

  @NonNull
  public final ImageButton moreIB;

  @NonNull
  public final TextView rightTV;

  /**
   * tabLayout and viewPager are only stored side by side; nothing here links the tabs to the
   * pages, so any pairing is left to the caller.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Reached only from bind, once every view has been found non-null.
   */
  private ActivitySensorinfoLayBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIV,
      @NonNull ImageButton moreIB, @NonNull TextView rightTV, @NonNull TabLayout tabLayout,
      @NonNull TextView titleTV, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backIV = backIV;
    this.moreIB = moreIB;
    this.rightTV = rightTV;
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
  public static ActivitySensorinfoLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and its layout
    // parameters are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySensorinfoLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root rather than the parent.
    // If attachToParent is true, the root is attached afterwards by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_sensorinfo_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySensorinfoLayBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.backIV;
      ImageView backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.moreIB;
      ImageButton moreIB = ViewBindings.findChildViewById(rootView, id);
      if (moreIB == null) {
        break missingId;
      }

      id = R.id.rightTV;
      TextView rightTV = ViewBindings.findChildViewById(rootView, id);
      if (rightTV == null) {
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

      // Casting fails with ClassCastException unless the root element of the tree is a
      // LinearLayout.
      return new ActivitySensorinfoLayBinding((LinearLayout) rootView, backIV, moreIB, rightTV,
          tabLayout, titleTV, viewPager);
    }
    // The message carries the resource name, not the raw integer. With both moreIB and viewPager
    // absent, moreIB is the one named, since it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

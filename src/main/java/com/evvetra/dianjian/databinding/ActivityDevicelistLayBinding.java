/*
 * Binds the device list screen: a root LinearLayout with backIV, moreActionIV, titleTV and a
 * SwipeLoadMoreLayout named swipeL. inflate builds the layout and hands it to bind, which finds
 * the four children by id in a fixed order and either creates the binding or throws, naming the
 * first id it could not find.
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

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.views.SwipeLoadMoreLayout;

public final class ActivityDevicelistLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIV;

  @NonNull
  public final ImageView moreActionIV;

  @NonNull
  public final SwipeLoadMoreLayout swipeL;

  @NonNull
  public final TextView titleTV;

  private ActivityDevicelistLayBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIV,
      @NonNull ImageView moreActionIV, @NonNull SwipeLoadMoreLayout swipeL,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.backIV = backIV;
    this.moreActionIV = moreActionIV;
    this.swipeL = swipeL;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevicelistLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is unattached and has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevicelistLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that bind receives the layout root. Attaching,
    // when requested, happens afterwards with addView.
    View root = inflater.inflate(R.layout.activity_devicelist_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevicelistLayBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    // The checks run in the order backIV, moreActionIV, swipeL, titleTV. A missing moreActionIV is
    // reported even if swipeL is also absent.
    missingId: {
      id = R.id.backIV;
      ImageView backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.moreActionIV;
      ImageView moreActionIV = ViewBindings.findChildViewById(rootView, id);
      if (moreActionIV == null) {
        break missingId;
      }

      id = R.id.swipeL;
      SwipeLoadMoreLayout swipeL = ViewBindings.findChildViewById(rootView, id);
      if (swipeL == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityDevicelistLayBinding((LinearLayout) rootView, backIV, moreActionIV,
          swipeL, titleTV);
    }
    // Turns the numeric id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

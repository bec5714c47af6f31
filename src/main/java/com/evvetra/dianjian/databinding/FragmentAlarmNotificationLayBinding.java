/*
 * Wraps the inflated fragment_alarm_notification_lay layout so callers get typed, final references
 * to its EditText, ImageView and SwipeLoadMoreLayout without repeated id lookups. Both inflate
 * overloads build the view tree and hand it to bind. bind looks up each required child in a fixed
 * order and calls the private constructor only when all are found. Otherwise it throws a
 * NullPointerException naming the first missing id, so an instance never holds a null field.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.views.SwipeLoadMoreLayout;

public final class FragmentAlarmNotificationLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText searchET;

  @NonNull
  public final ImageView searchIV;

  @NonNull
  public final SwipeLoadMoreLayout swipeL;

  private FragmentAlarmNotificationLayBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText searchET, @NonNull ImageView searchIV,
      @NonNull SwipeLoadMoreLayout swipeL) {
    this.rootView = rootView;
    this.searchET = searchET;
    this.searchIV = searchIV;
    this.swipeL = swipeL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same object bind received, cast to RelativeLayout, so callers need no cast of
    // their own.
    return rootView;
  }

  @NonNull
  public static FragmentAlarmNotificationLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmNotificationLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed in only so the root's layout parameters are resolved against it.
    // attachToRoot stays false so the inflater returns the layout's own root, not the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.fragment_alarm_notification_lay, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmNotificationLayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.searchET;
      EditText searchET = ViewBindings.findChildViewById(rootView, id);
      if (searchET == null) {
        break missingId;
      }

      id = R.id.searchIV;
      ImageView searchIV = ViewBindings.findChildViewById(rootView, id);
      if (searchIV == null) {
        break missingId;
      }

      id = R.id.swipeL;
      SwipeLoadMoreLayout swipeL = ViewBindings.findChildViewById(rootView, id);
      if (swipeL == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all three children are found, so a layout with
      // another root class fails here with ClassCastException.
      return new FragmentAlarmNotificationLayBinding((RelativeLayout) rootView, searchET, searchIV,
          swipeL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds fragment_diagnostic_notification_lay, a LinearLayout-rooted layout, to final typed fields:
 * two ImageViews, an EditText, a SwipeLoadMoreLayout and a TextView. inflate creates the tree
 * without attaching it and passes the root to bind. bind finds the five children in order and
 * builds the instance only when all exist; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.views.SwipeLoadMoreLayout;

public final class FragmentDiagnosticNotificationLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIV;

  @NonNull
  public final EditText searchET;

  @NonNull
  public final ImageView searchIV;

  @NonNull
  public final SwipeLoadMoreLayout swipeL;

  @NonNull
  public final TextView titleTV;

  private FragmentDiagnosticNotificationLayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIV, @NonNull EditText searchET, @NonNull ImageView searchIV,
      @NonNull SwipeLoadMoreLayout swipeL, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.backIV = backIV;
    this.searchET = searchET;
    this.searchIV = searchIV;
    this.swipeL = swipeL;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiagnosticNotificationLayBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout attributes without a container to produce
    // LayoutParams, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiagnosticNotificationLayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's root instead of the parent, which
    // bind needs; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_diagnostic_notification_lay, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiagnosticNotificationLayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backIV;
      ImageView backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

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

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // The LinearLayout cast happens last, so a root of another class throws ClassCastException
      // only once backIV through titleTV are all present.
      return new FragmentDiagnosticNotificationLayBinding((LinearLayout) rootView, backIV, searchET,
          searchIV, swipeL, titleTV);
    }
    // With backIV present but searchET and titleTV missing, the block breaks at searchET and the
    // message names that id alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_realtimeshow_lay layout to typed fields for its thirteen child views, among
 * them the app's MyLineChart and two CheckBoxes. Callers get an instance from one of the inflate
 * overloads or from bind on an existing tree; the private constructor allows no other route. bind
 * resolves the views in a fixed order and throws on the first missing one. Otherwise it casts the
 * root to ConstraintLayout, so a built binding always has every field filled.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;
import com.evvetra.dianjian.view.MyLineChart;

public final class FragmentRealtimeshowLayBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout, unlike the LinearLayout and RelativeLayout roots of the
   * sibling bindings; getRoot returns it with that concrete type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout chartLin;

  /**
   * Typed as the app's MyLineChart, so the view at R.id.linechartV1 must be that class or a
   * subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final MyLineChart linechartV1;

  /**
   * The x, y and z layouts and their text views are six separate ids, each looked up on its own;
   * none is derived from another.
   */
  @NonNull
  public final LinearLayout xLin;

  @NonNull
  public final TextView xTV;

  @NonNull
  public final LinearLayout yLin;

  @NonNull
  public final TextView yTV;

  @NonNull
  public final LinearLayout zLin;

  @NonNull
  public final TextView zTV;

  @NonNull
  public final TextView zoomTV;

  /**
   * zoomXCB and zoomYCB are CheckBoxes bound alongside their labels zoomXTV and zoomYTV; each pair
   * is two ids, not one compound view.
   */
  @NonNull
  public final CheckBox zoomXCB;

  @NonNull
  public final TextView zoomXTV;

  @NonNull
  public final CheckBox zoomYCB;

  @NonNull
  public final TextView zoomYTV;

  /**
   * Only bind calls this, passing views in field order once all thirteen lookups have succeeded.
   */
  private FragmentRealtimeshowLayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout chartLin, @NonNull MyLineChart linechartV1, @NonNull LinearLayout xLin,
      @NonNull TextView xTV, @NonNull LinearLayout yLin, @NonNull TextView yTV,
      @NonNull LinearLayout zLin, @NonNull TextView zTV, @NonNull TextView zoomTV,
      @NonNull CheckBox zoomXCB, @NonNull TextView zoomXTV, @NonNull CheckBox zoomYCB,
      @NonNull TextView zoomYTV) {
    this.rootView = rootView;
    this.chartLin = chartLin;
    this.linechartV1 = linechartV1;
    this.xLin = xLin;
    this.xTV = xTV;
    this.yLin = yLin;
    this.yTV = yTV;
    this.zLin = zLin;
    this.zTV = zTV;
    this.zoomTV = zoomTV;
    this.zoomXCB = zoomXCB;
    this.zoomXTV = zoomXTV;
    this.zoomYCB = zoomYCB;
    this.zoomYTV = zoomYTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealtimeshowLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied; the
    // three-argument overload resolves them against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealtimeshowLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and done by hand below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_realtimeshow_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealtimeshowLayBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    // Example: chartLin and linechartV1 are found and xLin is missing, so the break leaves id at
    // R.id.xLin, the message names xLin, and the ten views after it are not searched.
    missingId: {
      id = R.id.chartLin;
      LinearLayout chartLin = ViewBindings.findChildViewById(rootView, id);
      if (chartLin == null) {
        break missingId;
      }

      id = R.id.linechartV1;
      MyLineChart linechartV1 = ViewBindings.findChildViewById(rootView, id);
      if (linechartV1 == null) {
        break missingId;
      }

      id = R.id.xLin;
      LinearLayout xLin = ViewBindings.findChildViewById(rootView, id);
      if (xLin == null) {
        break missingId;
      }

      id = R.id.xTV;
      TextView xTV = ViewBindings.findChildViewById(rootView, id);
      if (xTV == null) {
        break missingId;
      }

      id = R.id.yLin;
      LinearLayout yLin = ViewBindings.findChildViewById(rootView, id);
      if (yLin == null) {
        break missingId;
      }

      id = R.id.yTV;
      TextView yTV = ViewBindings.findChildViewById(rootView, id);
      if (yTV == null) {
        break missingId;
      }

      id = R.id.zLin;
      LinearLayout zLin = ViewBindings.findChildViewById(rootView, id);
      if (zLin == null) {
        break missingId;
      }

      id = R.id.zTV;
      TextView zTV = ViewBindings.findChildViewById(rootView, id);
      if (zTV == null) {
        break missingId;
      }

      id = R.id.zoomTV;
      TextView zoomTV = ViewBindings.findChildViewById(rootView, id);
      if (zoomTV == null) {
        break missingId;
      }

      id = R.id.zoomXCB;
      CheckBox zoomXCB = ViewBindings.findChildViewById(rootView, id);
      if (zoomXCB == null) {
        break missingId;
      }

      id = R.id.zoomXTV;
      TextView zoomXTV = ViewBindings.findChildViewById(rootView, id);
      if (zoomXTV == null) {
        break missingId;
      }

      id = R.id.zoomYCB;
      CheckBox zoomYCB = ViewBindings.findChildViewById(rootView, id);
      if (zoomYCB == null) {
        break missingId;
      }

      id = R.id.zoomYTV;
      TextView zoomYTV = ViewBindings.findChildViewById(rootView, id);
      if (zoomYTV == null) {
        break missingId;
      }

      // All lookups passed; the cast throws a ClassCastException if the root handed to bind is not
      // a ConstraintLayout.
      return new FragmentRealtimeshowLayBinding((ConstraintLayout) rootView, chartLin, linechartV1,
          xLin, xTV, yLin, yTV, zLin, zTV, zoomTV, zoomXCB, zoomXTV, zoomYCB, zoomYTV);
    }
    // Reached only through a break; the numeric id becomes its package:type/entry resource name,
    // so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

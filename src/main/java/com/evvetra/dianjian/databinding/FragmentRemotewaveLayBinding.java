/*
 * Holds typed references to the views of the fragment_remotewave_lay layout, so callers reach them
 * without repeated id lookups. Control enters through either inflate overload, which inflates the
 * layout and hands the root to bind. bind looks up each required child by id in a fixed sequence
 * and calls the private constructor only after all of them are found. If any lookup returns null,
 * bind stops at that first gap and throws a NullPointerException naming the resource, so no
 * binding ever exists with a partial set of views.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;
import com.evvetra.dianjian.view.MyLineChart;
import com.ixmero.wskbase.views.SwipeLoadMoreLayout;

/**
 * Immutable holder: every view is stored in a final field at construction and never reassigned, so
 * one instance stays tied to the single inflated view tree it was bound from.
 */
public final class FragmentRemotewaveLayBinding implements ViewBinding {
  /**
   * The outermost view of the layout, typed as LinearLayout because bind casts the root to that
   * type before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field below is non-null for the life of the object, because bind builds an
   * instance only after every lookup has succeeded.
   */
  @NonNull
  public final ConstraintLayout ButtonS;

  @NonNull
  public final Button ButtonSelect;

  @NonNull
  public final ConstraintLayout HighInPut;

  @NonNull
  public final TextView HighPassFilter;

  @NonNull
  public final TextView HighPassHz;

  @NonNull
  public final EditText HighPassText;

  @NonNull
  public final ConstraintLayout LowInPut;

  @NonNull
  public final TextView LowPassFilter;

  @NonNull
  public final TextView LowPassHz;

  @NonNull
  public final EditText LowPassText;

  @NonNull
  public final ConstraintLayout OrderInPut;

  @NonNull
  public final TextView OrderPassFilter;

  @NonNull
  public final TextView OrderPassHz;

  @NonNull
  public final EditText OrderPassText;

  @NonNull
  public final TextView aFHint;

  @NonNull
  public final CardView chartCV;

  @NonNull
  public final LinearLayout chartLin;

  @NonNull
  public final ImageView fullIV;

  @NonNull
  public final TextView hintTV;

  @NonNull
  public final MyLineChart linechartV1;

  @NonNull
  public final Button showB;

  @NonNull
  public final SwipeLoadMoreLayout swipeL;

  @NonNull
  public final RecyclerView topRV;

  @NonNull
  public final TextView unitTV;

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

  @NonNull
  public final CheckBox zoomXCB;

  @NonNull
  public final TextView zoomXTV;

  @NonNull
  public final CheckBox zoomYCB;

  @NonNull
  public final TextView zoomYTV;

  /**
   * Private so that instances come only from bind, which checks that each argument is present
   * first; a caller cannot pass a null view directly.
   */
  private FragmentRemotewaveLayBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout ButtonS, @NonNull Button ButtonSelect,
      @NonNull ConstraintLayout HighInPut, @NonNull TextView HighPassFilter,
      @NonNull TextView HighPassHz, @NonNull EditText HighPassText,
      @NonNull ConstraintLayout LowInPut, @NonNull TextView LowPassFilter,
      @NonNull TextView LowPassHz, @NonNull EditText LowPassText,
      @NonNull ConstraintLayout OrderInPut, @NonNull TextView OrderPassFilter,
      @NonNull TextView OrderPassHz, @NonNull EditText OrderPassText, @NonNull TextView aFHint,
      @NonNull CardView chartCV, @NonNull LinearLayout chartLin, @NonNull ImageView fullIV,
      @NonNull TextView hintTV, @NonNull MyLineChart linechartV1, @NonNull Button showB,
      @NonNull SwipeLoadMoreLayout swipeL, @NonNull RecyclerView topRV, @NonNull TextView unitTV,
      @NonNull LinearLayout xLin, @NonNull TextView xTV, @NonNull LinearLayout yLin,
      @NonNull TextView yTV, @NonNull LinearLayout zLin, @NonNull TextView zTV,
      @NonNull TextView zoomTV, @NonNull CheckBox zoomXCB, @NonNull TextView zoomXTV,
      @NonNull CheckBox zoomYCB, @NonNull TextView zoomYTV) {
    this.rootView = rootView;
    this.ButtonS = ButtonS;
    this.ButtonSelect = ButtonSelect;
    this.HighInPut = HighInPut;
    this.HighPassFilter = HighPassFilter;
    this.HighPassHz = HighPassHz;
    this.HighPassText = HighPassText;
    this.LowInPut = LowInPut;
    this.LowPassFilter = LowPassFilter;
    this.LowPassHz = LowPassHz;
    this.LowPassText = LowPassText;
    this.OrderInPut = OrderInPut;
    this.OrderPassFilter = OrderPassFilter;
    this.OrderPassHz = OrderPassHz;
    this.OrderPassText = OrderPassText;
    this.aFHint = aFHint;
    this.chartCV = chartCV;
    this.chartLin = chartLin;
    this.fullIV = fullIV;
    this.hintTV = hintTV;
    this.linechartV1 = linechartV1;
    this.showB = showB;
    this.swipeL = swipeL;
    this.topRV = topRV;
    this.unitTV = unitTV;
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

  /**
   * Returns the same LinearLayout that was passed to bind, so a fragment can return it as its
   * content view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates without a parent and without attaching, leaving the caller to
   * place the returned root.
   */
  @NonNull
  public static FragmentRemotewaveLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it supplies the layout parameters for the inflated root. The root is
   * attached to it only if attachToParent is true.
   */
  @NonNull
  public static FragmentRemotewaveLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the layout parameters still come from
    // parent while attachment stays under this method's control below.
    View root = inflater.inflate(R.layout.fragment_remotewave_lay, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup share one path, so a layout missing any required id fails here the same
    // way it fails in a direct bind call.
    return bind(root);
  }

  /**
   * Searches rootView's descendants for each required id in turn and returns a fully populated
   * binding, or throws on the first id that cannot be found.
   */
  @NonNull
  public static FragmentRemotewaveLayBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed, for use in the error message.
    int id;
    // Any null lookup breaks out of this block and skips the return at its end, so execution
    // reaches the exception code only when a view is missing.
    missingId: {
      id = R.id.ButtonS;
      // If this first lookup returns null, id is left as R.id.ButtonS, and the thrown message
      // names that resource; no later lookups run.
      ConstraintLayout ButtonS = ViewBindings.findChildViewById(rootView, id);
      if (ButtonS == null) {
        break missingId;
      }

      id = R.id.ButtonSelect;
      Button ButtonSelect = ViewBindings.findChildViewById(rootView, id);
      if (ButtonSelect == null) {
        break missingId;
      }

      id = R.id.HighInPut;
      ConstraintLayout HighInPut = ViewBindings.findChildViewById(rootView, id);
      if (HighInPut == null) {
        break missingId;
      }

      id = R.id.HighPassFilter;
      TextView HighPassFilter = ViewBindings.findChildViewById(rootView, id);
      if (HighPassFilter == null) {
        break missingId;
      }

      id = R.id.HighPassHz;
      TextView HighPassHz = ViewBindings.findChildViewById(rootView, id);
      if (HighPassHz == null) {
        break missingId;
      }

      id = R.id.HighPassText;
      EditText HighPassText = ViewBindings.findChildViewById(rootView, id);
      if (HighPassText == null) {
        break missingId;
      }

      id = R.id.LowInPut;
      ConstraintLayout LowInPut = ViewBindings.findChildViewById(rootView, id);
      if (LowInPut == null) {
        break missingId;
      }

      id = R.id.LowPassFilter;
      TextView LowPassFilter = ViewBindings.findChildViewById(rootView, id);
      if (LowPassFilter == null) {
        break missingId;
      }

      id = R.id.LowPassHz;
      TextView LowPassHz = ViewBindings.findChildViewById(rootView, id);
      if (LowPassHz == null) {
        break missingId;
      }

      id = R.id.LowPassText;
      EditText LowPassText = ViewBindings.findChildViewById(rootView, id);
      if (LowPassText == null) {
        break missingId;
      }

      id = R.id.OrderInPut;
      ConstraintLayout OrderInPut = ViewBindings.findChildViewById(rootView, id);
      if (OrderInPut == null) {
        break missingId;
      }

      id = R.id.OrderPassFilter;
      TextView OrderPassFilter = ViewBindings.findChildViewById(rootView, id);
      if (OrderPassFilter == null) {
        break missingId;
      }

      id = R.id.OrderPassHz;
      TextView OrderPassHz = ViewBindings.findChildViewById(rootView, id);
      if (OrderPassHz == null) {
        break missingId;
      }

      id = R.id.OrderPassText;
      EditText OrderPassText = ViewBindings.findChildViewById(rootView, id);
      if (OrderPassText == null) {
        break missingId;
      }

      id = R.id.aFHint;
      TextView aFHint = ViewBindings.findChildViewById(rootView, id);
      if (aFHint == null) {
        break missingId;
      }

      id = R.id.chartCV;
      CardView chartCV = ViewBindings.findChildViewById(rootView, id);
      if (chartCV == null) {
        break missingId;
      }

      id = R.id.chartLin;
      LinearLayout chartLin = ViewBindings.findChildViewById(rootView, id);
      if (chartLin == null) {
        break missingId;
      }

      id = R.id.fullIV;
      ImageView fullIV = ViewBindings.findChildViewById(rootView, id);
      if (fullIV == null) {
        break missingId;
      }

      id = R.id.hintTV;
      TextView hintTV = ViewBindings.findChildViewById(rootView, id);
      if (hintTV == null) {
        break missingId;
      }

      id = R.id.linechartV1;
      // Declared as MyLineChart, so the view found under this id must be that custom chart class
      // for the assignment to succeed.
      MyLineChart linechartV1 = ViewBindings.findChildViewById(rootView, id);
      if (linechartV1 == null) {
        break missingId;
      }

      id = R.id.showB;
      Button showB = ViewBindings.findChildViewById(rootView, id);
      if (showB == null) {
        break missingId;
      }

      id = R.id.swipeL;
      SwipeLoadMoreLayout swipeL = ViewBindings.findChildViewById(rootView, id);
      if (swipeL == null) {
        break missingId;
      }

      id = R.id.topRV;
      RecyclerView topRV = ViewBindings.findChildViewById(rootView, id);
      if (topRV == null) {
        break missingId;
      }

      id = R.id.unitTV;
      TextView unitTV = ViewBindings.findChildViewById(rootView, id);
      if (unitTV == null) {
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

      // The cast requires the layout's root element to be a LinearLayout; a different root type
      // would raise ClassCastException here, even with every child present.
      return new FragmentRemotewaveLayBinding((LinearLayout) rootView, ButtonS, ButtonSelect,
          HighInPut, HighPassFilter, HighPassHz, HighPassText, LowInPut, LowPassFilter, LowPassHz,
          LowPassText, OrderInPut, OrderPassFilter, OrderPassHz, OrderPassText, aFHint, chartCV,
          chartLin, fullIV, hintTV, linechartV1, showB, swipeL, topRV, unitTV, xLin, xTV, yLin, yTV,
          zLin, zTV, zoomTV, zoomXCB, zoomXTV, zoomYCB, zoomYTV);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the message shows
    // a readable identifier rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces the missing view immediately at bind time, instead of as a later null dereference
    // in code that uses the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

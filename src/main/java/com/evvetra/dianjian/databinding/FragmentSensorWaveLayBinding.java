/*
 * Turns the fragment_sensor_wave_lay layout into one object whose public final fields hold its 40
 * named child views plus the LinearLayout root. Control runs from inflate to bind to the private
 * constructor. inflate builds the view tree, bind finds each child by its id in a fixed order, and
 * the constructor stores them only when every lookup succeeds. If any id is absent, bind throws a
 * NullPointerException naming that id's resource, so callers get either a fully populated binding
 * or none. The fields are assigned once, so a binding stays tied to the one tree it was built
 * from.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;
import com.evvetra.dianjian.fragment.Points3DView;
import com.evvetra.dianjian.view.MyLineChart;
import com.ixmero.wskbase.views.SwipeLoadMoreLayout;

/**
 * The binding class for the fragment_sensor_wave_lay.xml layout file.
 */
@SuppressWarnings("CanBeFinal")
public final class FragmentSensorWaveLayBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts whatever view it is given to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, this is set once in the constructor to a view that bind found
   * by id. None of them can be null once a binding exists, because bind throws before construction
   * if any lookup returns null.
   */
  @NonNull
  public final ConstraintLayout ButtonS;

  @NonNull
  public final Button ButtonSelect;

  /**
   * The High, Low and Order groups share one shape: a ConstraintLayout, two TextViews and an
   * EditText, each looked up by its own id under the root.
   */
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

  /**
   * Two Spinners are bound separately; their adapters and selections are left to whoever holds the
   * binding.
   */
  @NonNull
  public final Spinner TwoDSelect;

  @NonNull
  public final Spinner TwoDSpinner;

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

  /**
   * These fields are typed as the app's own chart and 3D view classes, and bind assigns the found
   * view straight to these types. The layout must therefore declare these classes or subclasses,
   * or a ClassCastException follows.
   */
  @NonNull
  public final MyLineChart linechartV1;

  @NonNull
  public final Points3DView mySurfaceView;

  @NonNull
  public final Button showB;

  /**
   * This view class comes from the wskbase library; as with the chart views, the layout must
   * declare this class or a subclass.
   */
  @NonNull
  public final SwipeLoadMoreLayout swipeL;

  @NonNull
  public final TextView unitTV;

  /**
   * The x, y and z sets each bind a LinearLayout, a TextView and a view typed only as View. Any
   * view class satisfies that last lookup, so it fails only when the id is absent.
   */
  @NonNull
  public final LinearLayout xLin;

  @NonNull
  public final TextView xTV;

  @NonNull
  public final View xV;

  @NonNull
  public final LinearLayout yLin;

  @NonNull
  public final TextView yTV;

  @NonNull
  public final View yV;

  @NonNull
  public final LinearLayout zLin;

  @NonNull
  public final TextView zTV;

  @NonNull
  public final View zV;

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
   * The constructor is private so that only bind can create a binding, which ensures every
   * argument has already been checked for null. It only stores the references and does not touch
   * the views.
   */
  private FragmentSensorWaveLayBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout ButtonS, @NonNull Button ButtonSelect,
      @NonNull ConstraintLayout HighInPut, @NonNull TextView HighPassFilter,
      @NonNull TextView HighPassHz, @NonNull EditText HighPassText,
      @NonNull ConstraintLayout LowInPut, @NonNull TextView LowPassFilter,
      @NonNull TextView LowPassHz, @NonNull EditText LowPassText,
      @NonNull ConstraintLayout OrderInPut, @NonNull TextView OrderPassFilter,
      @NonNull TextView OrderPassHz, @NonNull EditText OrderPassText, @NonNull Spinner TwoDSelect,
      @NonNull Spinner TwoDSpinner, @NonNull TextView aFHint, @NonNull CardView chartCV,
      @NonNull LinearLayout chartLin, @NonNull ImageView fullIV, @NonNull TextView hintTV,
      @NonNull MyLineChart linechartV1, @NonNull Points3DView mySurfaceView, @NonNull Button showB,
      @NonNull SwipeLoadMoreLayout swipeL, @NonNull TextView unitTV, @NonNull LinearLayout xLin,
      @NonNull TextView xTV, @NonNull View xV, @NonNull LinearLayout yLin, @NonNull TextView yTV,
      @NonNull View yV, @NonNull LinearLayout zLin, @NonNull TextView zTV, @NonNull View zV,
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
    this.TwoDSelect = TwoDSelect;
    this.TwoDSpinner = TwoDSpinner;
    this.aFHint = aFHint;
    this.chartCV = chartCV;
    this.chartLin = chartLin;
    this.fullIV = fullIV;
    this.hintTV = hintTV;
    this.linechartV1 = linechartV1;
    this.mySurfaceView = mySurfaceView;
    this.showB = showB;
    this.swipeL = swipeL;
    this.unitTV = unitTV;
    this.xLin = xLin;
    this.xTV = xTV;
    this.xV = xV;
    this.yLin = yLin;
    this.yTV = yTV;
    this.yV = yV;
    this.zLin = zLin;
    this.zTV = zTV;
    this.zV = zV;
    this.zoomTV = zoomTV;
    this.zoomXCB = zoomXCB;
    this.zoomXTV = zoomXTV;
    this.zoomYCB = zoomYCB;
    this.zoomYTV = zoomYTV;
  }

  /**
   * Returns, on every call, the same LinearLayout that was given to bind, satisfying the
   * ViewBinding contract.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to place the returned root.
   */
  @NonNull
  public static FragmentSensorWaveLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSensorWaveLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent is used only to build the root's layout
    // params. Attaching is done by hand below so that inflate returns the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_sensor_wave_lay, parent, false);
    // When attachToParent is true, the root is added as the parent's last child before bind runs,
    // so a failing bind leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called directly on an existing tree, not only from inflate. It performs all 40 lookups,
   * each a search among rootView's descendants, before casting the root.
   */
  @NonNull
  public static FragmentSensorWaveLayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // In this labeled block, any null lookup breaks out to the throw that follows, while the
    // normal path returns from inside. Code after the block therefore runs only on failure.
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if ButtonS and
      // ButtonSelect are found but HighInPut is not, id still holds R.id.HighInPut at the break.
      // The message then names that id, and later views such as LowInPut are never checked.
      id = R.id.ButtonS;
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

      id = R.id.TwoDSelect;
      Spinner TwoDSelect = ViewBindings.findChildViewById(rootView, id);
      if (TwoDSelect == null) {
        break missingId;
      }

      id = R.id.TwoDSpinner;
      Spinner TwoDSpinner = ViewBindings.findChildViewById(rootView, id);
      if (TwoDSpinner == null) {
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
      MyLineChart linechartV1 = ViewBindings.findChildViewById(rootView, id);
      if (linechartV1 == null) {
        break missingId;
      }

      id = R.id.mySurfaceView;
      Points3DView mySurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (mySurfaceView == null) {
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

      id = R.id.xV;
      View xV = ViewBindings.findChildViewById(rootView, id);
      if (xV == null) {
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

      id = R.id.yV;
      View yV = ViewBindings.findChildViewById(rootView, id);
      if (yV == null) {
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

      id = R.id.zV;
      View zV = ViewBindings.findChildViewById(rootView, id);
      if (zV == null) {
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

      // This is the last required view; passing this check means all 40 lookups succeeded.
      id = R.id.zoomYTV;
      TextView zoomYTV = ViewBindings.findChildViewById(rootView, id);
      if (zoomYTV == null) {
        break missingId;
      }

      // The cast to LinearLayout happens here, after all children are found. A wrongly typed root
      // therefore surfaces as a ClassCastException rather than as the missing-view error.
      return new FragmentSensorWaveLayBinding((LinearLayout) rootView, ButtonS, ButtonSelect,
          HighInPut, HighPassFilter, HighPassHz, HighPassText, LowInPut, LowPassFilter, LowPassHz,
          LowPassText, OrderInPut, OrderPassFilter, OrderPassHz, OrderPassText, TwoDSelect,
          TwoDSpinner, aFHint, chartCV, chartLin, fullIV, hintTV, linechartV1, mySurfaceView, showB,
          swipeL, unitTV, xLin, xTV, xV, yLin, yTV, yV, zLin, zTV, zV, zoomTV, zoomXCB, zoomXTV,
          zoomYCB, zoomYTV);
    }
    // id holds whichever lookup failed, and getResourceName turns it into a package:type/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, matching the @NonNull contract of bind and
    // both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Typed access to the views of the fragment_sensor_wave_lay2 layout. Both inflate overloads
 * inflate that layout and pass its root to bind. bind finds each named child view by its ID, in a
 * fixed order, and stops at the first one it cannot find by throwing an error that names that ID.
 * When every child is found, it builds one object whose final fields hold those views, and the
 * root must be a LinearLayout because bind casts it. The object shares no mutable state and holds
 * only references, so a new view tree needs a new call to bind.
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

/**
 * Every field is final and set once by the private constructor, so an instance reflects the view
 * tree as it stood when bind ran. Views added or replaced later are not picked up.
 */
public final class FragmentSensorWaveLay2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Declared as EditText, so bind's generic lookup casts the found view to EditText at assignment.
   * A view of another class under this ID throws ClassCastException instead of the missing-view
   * error.
   */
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
   * Both spinners are found by separate IDs. Mixing them up compiles fine, because they share one
   * type.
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

  @NonNull
  public final Button hisB;

  /**
   * A chart class from the project's view package. bind only finds and casts it, so any setup of
   * the chart is left to the code that uses this binding.
   */
  @NonNull
  public final MyLineChart linechartV1;

  /**
   * A Points3DView from the project's fragment package, found and cast the same way as the
   * standard widgets.
   */
  @NonNull
  public final Points3DView mySurfaceView;

  @NonNull
  public final Button showB;

  @NonNull
  public final Button startCollectB;

  @NonNull
  public final TextView unitTV;

  @NonNull
  public final LinearLayout xLin;

  @NonNull
  public final TextView xTV;

  /**
   * Typed as plain View, so only View methods are available on it without a further cast. The same
   * holds for yV and zV.
   */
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

  /**
   * The two checkboxes are separate fields with separate IDs. bind does not link their states.
   */
  @NonNull
  public final CheckBox zoomXCB;

  @NonNull
  public final TextView zoomXTV;

  @NonNull
  public final CheckBox zoomYCB;

  @NonNull
  public final TextView zoomYTV;

  private FragmentSensorWaveLay2Binding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout ButtonS, @NonNull Button ButtonSelect,
      @NonNull ConstraintLayout HighInPut, @NonNull TextView HighPassFilter,
      @NonNull TextView HighPassHz, @NonNull EditText HighPassText,
      @NonNull ConstraintLayout LowInPut, @NonNull TextView LowPassFilter,
      @NonNull TextView LowPassHz, @NonNull EditText LowPassText,
      @NonNull ConstraintLayout OrderInPut, @NonNull TextView OrderPassFilter,
      @NonNull TextView OrderPassHz, @NonNull EditText OrderPassText,
      @NonNull Spinner TwoDSelect, @NonNull Spinner TwoDSpinner, @NonNull TextView aFHint,
      @NonNull CardView chartCV, @NonNull LinearLayout chartLin, @NonNull ImageView fullIV,
      @NonNull TextView hintTV, @NonNull Button hisB, @NonNull MyLineChart linechartV1,
      @NonNull Points3DView mySurfaceView, @NonNull Button showB, @NonNull Button startCollectB,
      @NonNull TextView unitTV, @NonNull LinearLayout xLin, @NonNull TextView xTV, @NonNull View xV,
      @NonNull LinearLayout yLin, @NonNull TextView yTV, @NonNull View yV,
      @NonNull LinearLayout zLin, @NonNull TextView zTV, @NonNull View zV,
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
    this.hisB = hisB;
    this.linechartV1 = linechartV1;
    this.mySurfaceView = mySurfaceView;
    this.showB = showB;
    this.startCollectB = startCollectB;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received, not a copy or a new lookup.
    return rootView;
  }

  @NonNull
  public static FragmentSensorWaveLay2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. Without a parent, the inflater has nothing to build
    // LayoutParams from, so layout attributes on the XML root are not applied until some later
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSensorWaveLay2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below. Passing parent
    // still lets the inflater build LayoutParams for the root. Inflating with attach set to true
    // would return the parent instead of the layout root, and bind would then search the wrong
    // view.
    View root = inflater.inflate(R.layout.fragment_sensor_wave_lay2, parent, false);
    // A caller passing attachToParent true with a null parent gets a NullPointerException from
    // addView. The @Nullable parent is only safe to leave null when attach is false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so a missing child still throws, but by then the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSensorWaveLay2Binding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break, it names the view that was not found,
    // which the error message below relies on.
    int id;
    // Each failed lookup leaves this labeled block with break, skipping the return statement, and
    // goes straight to the exception. Only the first absent ID is reported, even if several are
    // missing.
    missingId: {
      id = R.id.ButtonS;
      // findChildViewById searches the descendants of rootView by ID. Its generic result is cast
      // to the declared local type at this assignment.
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

      // The checks run in the same order as the fields. For example, if both TwoDSelect and zoomTV
      // are absent, the message names TwoDSelect, because it is checked first.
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

      id = R.id.hisB;
      Button hisB = ViewBindings.findChildViewById(rootView, id);
      if (hisB == null) {
        break missingId;
      }

      id = R.id.linechartV1;
      MyLineChart linechartV1 = ViewBindings.findChildViewById(rootView, id);
      if (linechartV1 == null) {
        break missingId;
      }

      id = R.id.mySurfaceView;
      // The lookup treats this custom view like any other. Only its ID and its class are checked.
      Points3DView mySurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (mySurfaceView == null) {
        break missingId;
      }

      id = R.id.showB;
      Button showB = ViewBindings.findChildViewById(rootView, id);
      if (showB == null) {
        break missingId;
      }

      id = R.id.startCollectB;
      Button startCollectB = ViewBindings.findChildViewById(rootView, id);
      if (startCollectB == null) {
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
      // Any view class is accepted here, because the target type is View. So this lookup can fail
      // only for a missing ID, never because of a wrong class.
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

      // The last lookup. Reaching the next statement means every required view was found.
      id = R.id.zoomYTV;
      TextView zoomYTV = ViewBindings.findChildViewById(rootView, id);
      if (zoomYTV == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all children are found. A root of another
      // class therefore fails with ClassCastException here rather than the missing-view error.
      return new FragmentSensorWaveLay2Binding((LinearLayout) rootView, ButtonS, ButtonSelect,
          HighInPut, HighPassFilter, HighPassHz, HighPassText, LowInPut, LowPassFilter, LowPassHz,
          LowPassText, OrderInPut, OrderPassFilter, OrderPassHz, OrderPassText, TwoDSelect,
          TwoDSpinner, aFHint, chartCV, chartLin, fullIV, hintTV, hisB, linechartV1, mySurfaceView,
          showB, startCollectB, unitTV, xLin, xTV, xV, yLin, yTV, yV, zLin, zTV, zV, zoomTV,
          zoomXCB, zoomXTV, zoomYCB, zoomYTV);
    }
    // Turns the integer ID into its resource name for the message. For example, a failed zoomYTV
    // lookup leaves id at R.id.zoomYTV, and the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a missing view fail at bind time, with a named ID, instead of later as
    // an unexplained null on field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_sensor_data_lay layout: the root LinearLayout and 35 child views become final
 * typed fields, filled once so fragment code can use them directly. Either inflate overload
 * creates the view tree and passes its root to bind. bind checks each child id in turn and
 * constructs the object only after all are found. A missing id stops bind at that view and raises
 * an exception naming it, so no instance ever has a null field. getRoot returns the root so the
 * caller can display or attach it.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;
import com.evvetra.dianjian.view.MyLineChart;
import com.evvetra.dianjian.view.MySpinner;
import com.evvetra.dianjian.view.RectChartView;

/**
 * With a private constructor, objects of this type are created only through bind or inflate. Its
 * fields are final, so re-inflating the layout requires binding again rather than updating an
 * existing instance.
 */
public final class FragmentSensorDataLayBinding implements ViewBinding {
  /**
   * Private; callers reach it via getRoot. It is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button aB;

  @NonNull
  public final CardView chartCV;

  @NonNull
  public final LinearLayout chartLin;

  /**
   * Present in this layout but not in the binding for fragment_sensor_data_lay2, so code shared
   * between the two fragments cannot rely on it.
   */
  @NonNull
  public final LinearLayout dateLin;

  @NonNull
  public final Button fB;

  @NonNull
  public final ImageView fullIV;

  /**
   * Custom chart view; the layout element with this id must be a MyLineChart or a subclass for
   * bind's cast to succeed.
   */
  @NonNull
  public final MyLineChart linechartV1;

  @NonNull
  public final Button rB;

  @NonNull
  public final RectChartView rectChartView;

  @NonNull
  public final Button rssiB;

  @NonNull
  public final Button sB;

  /**
   * t1B to t4B exist only in this binding, not in the one for fragment_sensor_data_lay2, and bind
   * requires all four.
   */
  @NonNull
  public final Button t1B;

  @NonNull
  public final Button t2B;

  @NonNull
  public final Button t3B;

  @NonNull
  public final Button t4B;

  @NonNull
  public final Button temB;

  @NonNull
  public final TextView timeTV;

  @NonNull
  public final Button uB;

  @NonNull
  public final TextView unitTV;

  @NonNull
  public final Button vB;

  /**
   * Declared as the app's MySpinner, unlike the platform Spinner used for waveS in the lay2
   * binding. The layout element must therefore be MySpinner or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final MySpinner waveS;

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
   * Invoked solely by bind once every view is found, so all arguments are non-null. Twelve
   * parameters are Buttons and several others share the TextView, LinearLayout or View types, so
   * an out-of-order argument in bind would compile and quietly attach a field to the wrong view.
   */
  private FragmentSensorDataLayBinding(@NonNull LinearLayout rootView, @NonNull Button aB,
      @NonNull CardView chartCV, @NonNull LinearLayout chartLin, @NonNull LinearLayout dateLin,
      @NonNull Button fB, @NonNull ImageView fullIV, @NonNull MyLineChart linechartV1,
      @NonNull Button rB, @NonNull RectChartView rectChartView, @NonNull Button rssiB,
      @NonNull Button sB, @NonNull Button t1B, @NonNull Button t2B, @NonNull Button t3B,
      @NonNull Button t4B, @NonNull Button temB, @NonNull TextView timeTV, @NonNull Button uB,
      @NonNull TextView unitTV, @NonNull Button vB, @NonNull MySpinner waveS,
      @NonNull LinearLayout xLin, @NonNull TextView xTV, @NonNull View xV,
      @NonNull LinearLayout yLin, @NonNull TextView yTV, @NonNull View yV,
      @NonNull LinearLayout zLin, @NonNull TextView zTV, @NonNull View zV,
      @NonNull TextView zoomTV, @NonNull CheckBox zoomXCB, @NonNull TextView zoomXTV,
      @NonNull CheckBox zoomYCB, @NonNull TextView zoomYTV) {
    this.rootView = rootView;
    this.aB = aB;
    this.chartCV = chartCV;
    this.chartLin = chartLin;
    this.dateLin = dateLin;
    this.fB = fB;
    this.fullIV = fullIV;
    this.linechartV1 = linechartV1;
    this.rB = rB;
    this.rectChartView = rectChartView;
    this.rssiB = rssiB;
    this.sB = sB;
    this.t1B = t1B;
    this.t2B = t2B;
    this.t3B = t3B;
    this.t4B = t4B;
    this.temB = temB;
    this.timeTV = timeTV;
    this.uB = uB;
    this.unitTV = unitTV;
    this.vB = vB;
    this.waveS = waveS;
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
   * Satisfies ViewBinding by returning the stored root, the same instance bind was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the returned root is not in any
   * hierarchy until the caller adds it.
   */
  @NonNull
  public static FragmentSensorDataLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSensorDataLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater regardless of attachToParent. With true it would hand back
    // the parent instead of the inflated root that bind must search, while a non-null parent still
    // lets the root's layout params be generated.
    View root = inflater.inflate(R.layout.fragment_sensor_data_lay, parent, false);
    // Adds the root manually; calling with attachToParent true and a null parent ends in
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSensorDataLayBinding bind(@NonNull View rootView) {
    // Lives outside the labelled block so the id of the failing lookup survives the break.
    int id;
    // Each step sets id, looks the view up and breaks out on null. Falling out of the block means
    // a view was missing, and the return at its end is the only success path. Checks run in the
    // order shown, so with t2B and zoomTV both gone the exception names t2B.
    missingId: {
      id = R.id.aB;
      // ViewBindings.findChildViewById searches rootView's descendants and yields null when the id
      // is absent. Its result is cast to Button on assignment, so a different widget class under
      // this id throws ClassCastException instead of reaching the break.
      Button aB = ViewBindings.findChildViewById(rootView, id);
      if (aB == null) {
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

      id = R.id.dateLin;
      LinearLayout dateLin = ViewBindings.findChildViewById(rootView, id);
      if (dateLin == null) {
        break missingId;
      }

      id = R.id.fB;
      Button fB = ViewBindings.findChildViewById(rootView, id);
      if (fB == null) {
        break missingId;
      }

      id = R.id.fullIV;
      ImageView fullIV = ViewBindings.findChildViewById(rootView, id);
      if (fullIV == null) {
        break missingId;
      }

      id = R.id.linechartV1;
      MyLineChart linechartV1 = ViewBindings.findChildViewById(rootView, id);
      if (linechartV1 == null) {
        break missingId;
      }

      id = R.id.rB;
      Button rB = ViewBindings.findChildViewById(rootView, id);
      if (rB == null) {
        break missingId;
      }

      id = R.id.rectChartView;
      RectChartView rectChartView = ViewBindings.findChildViewById(rootView, id);
      if (rectChartView == null) {
        break missingId;
      }

      id = R.id.rssiB;
      Button rssiB = ViewBindings.findChildViewById(rootView, id);
      if (rssiB == null) {
        break missingId;
      }

      id = R.id.sB;
      Button sB = ViewBindings.findChildViewById(rootView, id);
      if (sB == null) {
        break missingId;
      }

      id = R.id.t1B;
      Button t1B = ViewBindings.findChildViewById(rootView, id);
      if (t1B == null) {
        break missingId;
      }

      id = R.id.t2B;
      Button t2B = ViewBindings.findChildViewById(rootView, id);
      if (t2B == null) {
        break missingId;
      }

      id = R.id.t3B;
      Button t3B = ViewBindings.findChildViewById(rootView, id);
      if (t3B == null) {
        break missingId;
      }

      id = R.id.t4B;
      Button t4B = ViewBindings.findChildViewById(rootView, id);
      if (t4B == null) {
        break missingId;
      }

      id = R.id.temB;
      Button temB = ViewBindings.findChildViewById(rootView, id);
      if (temB == null) {
        break missingId;
      }

      id = R.id.timeTV;
      TextView timeTV = ViewBindings.findChildViewById(rootView, id);
      if (timeTV == null) {
        break missingId;
      }

      id = R.id.uB;
      Button uB = ViewBindings.findChildViewById(rootView, id);
      if (uB == null) {
        break missingId;
      }

      id = R.id.unitTV;
      TextView unitTV = ViewBindings.findChildViewById(rootView, id);
      if (unitTV == null) {
        break missingId;
      }

      id = R.id.vB;
      Button vB = ViewBindings.findChildViewById(rootView, id);
      if (vB == null) {
        break missingId;
      }

      id = R.id.waveS;
      MySpinner waveS = ViewBindings.findChildViewById(rootView, id);
      if (waveS == null) {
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

      id = R.id.zoomYTV;
      TextView zoomYTV = ViewBindings.findChildViewById(rootView, id);
      if (zoomYTV == null) {
        break missingId;
      }

      // Runs only after all 35 lookups succeeded. Casting rootView here requires the layout's top
      // element to be a LinearLayout; otherwise ClassCastException replaces the missing-view
      // error.
      return new FragmentSensorDataLayBinding((LinearLayout) rootView, aB, chartCV, chartLin,
          dateLin, fB, fullIV, linechartV1, rB, rectChartView, rssiB, sB, t1B, t2B, t3B, t4B, temB,
          timeTV, uB, unitTV, vB, waveS, xLin, xTV, xV, yLin, yTV, yV, zLin, zTV, zV, zoomTV,
          zoomXCB, zoomXTV, zoomYCB, zoomYTV);
    }
    // Resolves the failing id to a name such as com.evvetra.dianjian:id/dateLin for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception, so a layout edit that removes one of these ids shows up only at run
    // time, on the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

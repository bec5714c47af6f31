/*
 * Gives typed, final references to the 34 id-bearing views of the fragment_sensor_data_lay2 layout
 * plus its root, so a fragment reads them as fields instead of repeating lookups. Both inflate
 * overloads build the view tree from that layout and pass its root to bind. bind looks up each
 * child id in a fixed sequence and feeds the results to the private constructor. If any lookup
 * comes back empty, bind stops at that point and throws, so a caller gets either a fully populated
 * object or none. getRoot hands back the root LinearLayout for the caller to show or attach.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;
import com.evvetra.dianjian.view.MyLineChart;
import com.evvetra.dianjian.view.RectChartView;

/**
 * The constructor is private, so instances come only from bind or the inflate overloads. Every
 * public field is final, so a binding keeps pointing at the same view objects for its lifetime,
 * and a newly inflated tree needs a new binding.
 */
public final class FragmentSensorDataLay2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view bind received, narrowed to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button aB;

  @NonNull
  public final Button chartB;

  @NonNull
  public final CardView chartCV;

  @NonNull
  public final LinearLayout chartLin;

  @NonNull
  public final Button fB;

  @NonNull
  public final ImageView fullIV;

  @NonNull
  public final Button hisB;

  /**
   * Custom chart class from the app's view package. The layout element with this id has to be
   * MyLineChart or a subclass; otherwise bind fails with ClassCastException rather than with the
   * missing-view message.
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

  @NonNull
  public final Button saveB;

  @NonNull
  public final Button temB;

  @NonNull
  public final TextView timeTV;

  @NonNull
  public final TextView titTV;

  @NonNull
  public final Button uB;

  @NonNull
  public final TextView unitTV;

  @NonNull
  public final Button vB;

  /**
   * Typed as the platform Spinner, while the binding for fragment_sensor_data_lay declares its
   * waveS as MySpinner, so code written against one binding's waveS may not compile against the
   * other.
   */
  @NonNull
  public final Spinner waveS;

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
   * Called only from bind after all lookups have succeeded, so no argument is null. Many
   * parameters share a type (eleven are Buttons), so the compiler cannot catch a swapped pair; the
   * argument order in bind has to stay aligned with this list.
   */
  private FragmentSensorDataLay2Binding(@NonNull LinearLayout rootView, @NonNull Button aB,
      @NonNull Button chartB, @NonNull CardView chartCV, @NonNull LinearLayout chartLin,
      @NonNull Button fB, @NonNull ImageView fullIV, @NonNull Button hisB,
      @NonNull MyLineChart linechartV1, @NonNull Button rB, @NonNull RectChartView rectChartView,
      @NonNull Button rssiB, @NonNull Button sB, @NonNull Button saveB, @NonNull Button temB,
      @NonNull TextView timeTV, @NonNull TextView titTV, @NonNull Button uB,
      @NonNull TextView unitTV, @NonNull Button vB, @NonNull Spinner waveS,
      @NonNull LinearLayout xLin, @NonNull TextView xTV, @NonNull View xV,
      @NonNull LinearLayout yLin, @NonNull TextView yTV, @NonNull View yV,
      @NonNull LinearLayout zLin, @NonNull TextView zTV, @NonNull View zV,
      @NonNull TextView zoomTV, @NonNull CheckBox zoomXCB, @NonNull TextView zoomXTV,
      @NonNull CheckBox zoomYCB, @NonNull TextView zoomYTV) {
    this.rootView = rootView;
    this.aB = aB;
    this.chartB = chartB;
    this.chartCV = chartCV;
    this.chartLin = chartLin;
    this.fB = fB;
    this.fullIV = fullIV;
    this.hisB = hisB;
    this.linechartV1 = linechartV1;
    this.rB = rB;
    this.rectChartView = rectChartView;
    this.rssiB = rssiB;
    this.sB = sB;
    this.saveB = saveB;
    this.temB = temB;
    this.timeTV = timeTV;
    this.titTV = titTV;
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
   * Part of the ViewBinding contract; returns the same object that was passed to bind, not a new
   * view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to resolve
   * against, and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentSensorDataLay2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSensorDataLay2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is false even when attachToParent is true. With true
    // the inflater would return the parent rather than the layout root, and bind needs the root;
    // parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_sensor_data_lay2, parent, false);
    // Attachment is done here by hand instead; attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSensorDataLay2Binding bind(@NonNull View rootView) {
    // Declared before the labelled block so that, after a break, it still holds the id whose
    // lookup failed, for the message below.
    int id;
    // Every lookup below either succeeds or breaks out of this block, and only the return at its
    // end leaves with a result. Lookups run in the listed sequence, so when several views are
    // absent the message names the earliest one; with both titTV and xLin absent, titTV is
    // reported.
    missingId: {
      id = R.id.aB;
      // findChildViewById returns null when no descendant of rootView has the id. Its result is
      // cast to the declared type on assignment, so a view of an unrelated class under this id
      // throws ClassCastException here rather than breaking out.
      Button aB = ViewBindings.findChildViewById(rootView, id);
      if (aB == null) {
        break missingId;
      }

      id = R.id.chartB;
      Button chartB = ViewBindings.findChildViewById(rootView, id);
      if (chartB == null) {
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

      id = R.id.saveB;
      Button saveB = ViewBindings.findChildViewById(rootView, id);
      if (saveB == null) {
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

      id = R.id.titTV;
      TextView titTV = ViewBindings.findChildViewById(rootView, id);
      if (titTV == null) {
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
      Spinner waveS = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all 34 lookups found a view. The cast assumes the layout's root element
      // is a LinearLayout; any other root would throw ClassCastException here instead of the
      // missing-view exception.
      return new FragmentSensorDataLay2Binding((LinearLayout) rootView, aB, chartB, chartCV,
          chartLin, fB, fullIV, hisB, linechartV1, rB, rectChartView, rssiB, sB, saveB, temB,
          timeTV, titTV, uB, unitTV, vB, waveS, xLin, xTV, xV, yLin, yTV, yV, zLin, zTV, zV, zoomTV,
          zoomXCB, zoomXTV, zoomYCB, zoomYTV);
    }
    // Turns the numeric id into its full resource name, for example com.evvetra.dianjian:id/aB,
    // so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and inflate are not made to handle it; a layout that has
    // dropped or renamed one of these ids fails on its first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects the views of the fragment_history_data layout to typed, final fields so a caller can
 * reach each one without looking it up again. A binding can only be made through the inflate
 * overloads or bind. Both inflate overloads inflate the layout and pass its root to bind. bind
 * finds every required child by id and hands them all to the private constructor. bind either
 * returns a binding whose fields are all set, or throws NullPointerException naming the first id
 * it could not find, and it needs the layout root to be a LinearLayout because it casts the root
 * to that type.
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
 * Instances come only from bind, so every public field is assigned once and is non-null whenever a
 * caller holds a binding.
 */
public final class FragmentHistoryDataBinding implements ViewBinding {
  /**
   * Holds the same view that was passed to bind, already cast to LinearLayout, and getRoot hands
   * it out unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button aB;

  @NonNull
  public final CardView chartCV;

  @NonNull
  public final LinearLayout chartLin;

  @NonNull
  public final Button fB;

  @NonNull
  public final ImageView fullIV;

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
  public final Button temB;

  @NonNull
  public final TextView timeTV;

  @NonNull
  public final Button uB;

  @NonNull
  public final TextView unitTV;

  @NonNull
  public final Button vB;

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
   * Only assigns the fields and does no checks of its own, which is safe because bind has already
   * rejected every null lookup before calling it.
   */
  private FragmentHistoryDataBinding(@NonNull LinearLayout rootView, @NonNull Button aB,
      @NonNull CardView chartCV, @NonNull LinearLayout chartLin, @NonNull Button fB,
      @NonNull ImageView fullIV, @NonNull MyLineChart linechartV1, @NonNull Button rB,
      @NonNull RectChartView rectChartView, @NonNull Button rssiB, @NonNull Button sB,
      @NonNull Button temB, @NonNull TextView timeTV, @NonNull Button uB, @NonNull TextView unitTV,
      @NonNull Button vB, @NonNull MySpinner waveS, @NonNull LinearLayout xLin,
      @NonNull TextView xTV, @NonNull View xV, @NonNull LinearLayout yLin, @NonNull TextView yTV,
      @NonNull View yV, @NonNull LinearLayout zLin, @NonNull TextView zTV, @NonNull View zV,
      @NonNull TextView zoomTV, @NonNull CheckBox zoomXCB, @NonNull TextView zoomXTV,
      @NonNull CheckBox zoomYCB, @NonNull TextView zoomYTV) {
    this.rootView = rootView;
    this.aB = aB;
    this.chartCV = chartCV;
    this.chartLin = chartLin;
    this.fB = fB;
    this.fullIV = fullIV;
    this.linechartV1 = linechartV1;
    this.rB = rB;
    this.rectChartView = rectChartView;
    this.rssiB = rssiB;
    this.sB = sB;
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
   * When the binding came from inflate with attachToParent false, this view is not in any
   * hierarchy yet, and the caller must add it or return it for display.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build layout params from and the root's
   * layout_ attributes are not applied.
   */
  @NonNull
  public static FragmentHistoryDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root gets layout params that fit it, while any
   * attaching is done here with addView; with attachToParent true and a null parent, the addView
   * call throws NullPointerException.
   */
  @NonNull
  public static FragmentHistoryDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here matters because LayoutInflater returns the parent instead of the inflated
    // root when it attaches, and bind must receive the layout's own root for its cast and lookups.
    View root = inflater.inflate(R.layout.fragment_history_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child with ViewBindings.findChildViewById, which searches below rootView, in a
   * fixed order, and stops at the first id that finds nothing.
   */
  @NonNull
  public static FragmentHistoryDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // A break jumps past the return to the throw below, and id still holds the id of the lookup
    // that failed; for example, if aB and chartCV are found but chartLin is not, id equals
    // R.id.chartLin when the block exits, so the message names that resource.
    missingId: {
      id = R.id.aB;
      // The generic result is cast to the declared type at this assignment, so a view of the wrong
      // class under this id throws ClassCastException here instead of reaching the missing-view
      // path.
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
      // Declared as a plain View, so any view class under this id is accepted, and only a missing
      // id fails the check.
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

      // Reached only when all thirty lookups succeeded; the cast throws ClassCastException if the
      // view passed in is not a LinearLayout, even though every child was found.
      return new FragmentHistoryDataBinding((LinearLayout) rootView, aB, chartCV, chartLin, fB,
          fullIV, linechartV1, rB, rectChartView, rssiB, sB, temB, timeTV, uB, unitTV, vB, waveS,
          xLin, xTV, xV, yLin, yTV, yV, zLin, zTV, zV, zoomTV, zoomXCB, zoomXTV, zoomYCB, zoomYTV);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, so the
    // message shows which layout entry is absent rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than a null return, so callers never receive a
    // half-filled binding and do not need to check the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

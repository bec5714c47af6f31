/*
 * Holds typed references to the children of fragment_remotevalue_lay, mixing platform widgets,
 * AndroidX containers and the app's own view classes. Either inflate overload inflates the layout
 * and hands its root to bind, and bind can also wrap a view inflated elsewhere. bind checks each
 * required id in turn under the root and builds the object only when all are present. Otherwise it
 * throws, naming the first absent id. All fields are final and set once by the private
 * constructor, and the LinearLayout root is reached through getRoot.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;
import com.evvetra.dianjian.view.JJButton;
import com.evvetra.dianjian.view.MyLineChart;
import com.evvetra.dianjian.view.RectChartView;

public final class FragmentRemotevalueLayBinding implements ViewBinding {
  /**
   * The layout root stays private behind getRoot. bind casts the given view to LinearLayout before
   * storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView chartCV;

  @NonNull
  public final LinearLayout chartLin;

  @NonNull
  public final ImageView fullIV;

  /**
   * MyLineChart and RectChartView are app view classes. The binding only stores them and
   * configures nothing on either.
   */
  @NonNull
  public final MyLineChart linechartV1;

  /**
   * maxVRB, minVRB, newVRB and valueRG are each found and stored as independent fields. The
   * binding wires no check-change handling between the buttons and the group.
   */
  @NonNull
  public final RadioButton maxVRB;

  @NonNull
  public final RadioButton minVRB;

  @NonNull
  public final RadioButton newVRB;

  @NonNull
  public final TextView nowVHintTV;

  @NonNull
  public final RectChartView rectChartView;

  /**
   * The four JJButton fields t1B to t4B are found by id one at a time, like every other child, and
   * any click handling is left to the caller.
   */
  @NonNull
  public final JJButton t1B;

  @NonNull
  public final JJButton t2B;

  @NonNull
  public final JJButton t3B;

  @NonNull
  public final JJButton t4B;

  @NonNull
  public final TextView timeHintTV;

  /**
   * topRV is stored without an adapter or layout manager. Those must be attached by the holder
   * before the list can show items.
   */
  @NonNull
  public final RecyclerView topRV;

  @NonNull
  public final TextView unitTV;

  @NonNull
  public final RadioGroup valueRG;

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
   * The two CheckBox fields, zoomXCB and zoomYCB, come with separate TextView fields, zoomXTV and
   * zoomYTV. The binding keeps them apart and links no listener between them.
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
   * Only bind calls this constructor, after every lookup returned a view. Long runs of TextView
   * and LinearLayout parameters sit side by side, so the argument order in bind must match this
   * list exactly, because a swap would still compile.
   */
  private FragmentRemotevalueLayBinding(@NonNull LinearLayout rootView, @NonNull CardView chartCV,
      @NonNull LinearLayout chartLin, @NonNull ImageView fullIV,
      @NonNull MyLineChart linechartV1, @NonNull RadioButton maxVRB, @NonNull RadioButton minVRB,
      @NonNull RadioButton newVRB, @NonNull TextView nowVHintTV,
      @NonNull RectChartView rectChartView, @NonNull JJButton t1B, @NonNull JJButton t2B,
      @NonNull JJButton t3B, @NonNull JJButton t4B, @NonNull TextView timeHintTV,
      @NonNull RecyclerView topRV, @NonNull TextView unitTV, @NonNull RadioGroup valueRG,
      @NonNull LinearLayout xLin, @NonNull TextView xTV, @NonNull LinearLayout yLin,
      @NonNull TextView yTV, @NonNull LinearLayout zLin, @NonNull TextView zTV,
      @NonNull TextView zoomTV, @NonNull CheckBox zoomXCB, @NonNull TextView zoomXTV,
      @NonNull CheckBox zoomYCB, @NonNull TextView zoomYTV) {
    this.rootView = rootView;
    this.chartCV = chartCV;
    this.chartLin = chartLin;
    this.fullIV = fullIV;
    this.linechartV1 = linechartV1;
    this.maxVRB = maxVRB;
    this.minVRB = minVRB;
    this.newVRB = newVRB;
    this.nowVHintTV = nowVHintTV;
    this.rectChartView = rectChartView;
    this.t1B = t1B;
    this.t2B = t2B;
    this.t3B = t3B;
    this.t4B = t4B;
    this.timeHintTV = timeHintTV;
    this.topRV = topRV;
    this.unitTV = unitTV;
    this.valueRG = valueRG;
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
  public LinearLayout getRoot() {
    // The root is returned already typed as LinearLayout, so no cast is needed by callers.
    return rootView;
  }

  @NonNull
  public static FragmentRemotevalueLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root carries no container layout
    // parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemotevalueLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout parameters. Attach stays
    // false so the returned view is the layout root and not the parent, and the attach step
    // follows by hand.
    View root = inflater.inflate(R.layout.fragment_remotevalue_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding only when every id resolves under rootView. The first null breaks out to the
   * throw at the end, and the lookups after it are never made.
   */
  @NonNull
  public static FragmentRemotevalueLayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // break missingId exits this block with id left on the lookup that failed. When every lookup
    // succeeds, the return inside the block ends the method before the error path.
    missingId: {
      id = R.id.chartCV;
      // findChildViewById looks among the views below rootView and returns null when none has the
      // id, which lets each check below decide whether to continue.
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

      id = R.id.linechartV1;
      MyLineChart linechartV1 = ViewBindings.findChildViewById(rootView, id);
      if (linechartV1 == null) {
        break missingId;
      }

      id = R.id.maxVRB;
      RadioButton maxVRB = ViewBindings.findChildViewById(rootView, id);
      if (maxVRB == null) {
        break missingId;
      }

      id = R.id.minVRB;
      RadioButton minVRB = ViewBindings.findChildViewById(rootView, id);
      if (minVRB == null) {
        break missingId;
      }

      id = R.id.newVRB;
      RadioButton newVRB = ViewBindings.findChildViewById(rootView, id);
      if (newVRB == null) {
        break missingId;
      }

      id = R.id.nowVHintTV;
      TextView nowVHintTV = ViewBindings.findChildViewById(rootView, id);
      if (nowVHintTV == null) {
        break missingId;
      }

      id = R.id.rectChartView;
      // Suppose every view through nowVHintTV was found but rectChartView is absent. The block
      // exits here with id equal to R.id.rectChartView, and the lookups from t1B onward never run.
      RectChartView rectChartView = ViewBindings.findChildViewById(rootView, id);
      if (rectChartView == null) {
        break missingId;
      }

      id = R.id.t1B;
      // The result type is taken from this assignment, so a view with id t1B that is not a
      // JJButton throws ClassCastException instead of the missing-view error.
      JJButton t1B = ViewBindings.findChildViewById(rootView, id);
      if (t1B == null) {
        break missingId;
      }

      id = R.id.t2B;
      JJButton t2B = ViewBindings.findChildViewById(rootView, id);
      if (t2B == null) {
        break missingId;
      }

      id = R.id.t3B;
      JJButton t3B = ViewBindings.findChildViewById(rootView, id);
      if (t3B == null) {
        break missingId;
      }

      id = R.id.t4B;
      JJButton t4B = ViewBindings.findChildViewById(rootView, id);
      if (t4B == null) {
        break missingId;
      }

      id = R.id.timeHintTV;
      TextView timeHintTV = ViewBindings.findChildViewById(rootView, id);
      if (timeHintTV == null) {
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

      id = R.id.valueRG;
      RadioGroup valueRG = ViewBindings.findChildViewById(rootView, id);
      if (valueRG == null) {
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

      // The cast requires the root passed to bind to be a LinearLayout. Any other root throws
      // ClassCastException here, even when all children were present.
      return new FragmentRemotevalueLayBinding((LinearLayout) rootView, chartCV, chartLin, fullIV,
          linechartV1, maxVRB, minVRB, newVRB, nowVHintTV, rectChartView, t1B, t2B, t3B, t4B,
          timeHintTV, topRV, unitTV, valueRG, xLin, xTV, yLin, yTV, zLin, zTV, zoomTV, zoomXCB,
          zoomXTV, zoomYCB, zoomYTV);
    }
    // Runs only after a break, so id is the first view that could not be found. getResourceName
    // renders it as package:type/name for the message, or throws Resources.NotFoundException if
    // the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the activity_alarm_notification_detail layout onto fifty typed view fields plus the root.
 * Many of the value TextViews have a TableRow whose name matches, such as kurtX and kurtXRow.
 * Either inflate overload builds the tree and passes its root to bind. bind looks up each id in a
 * fixed order and leaves the labelled block at the first null, then throws naming that id. Only
 * when all fifty are found does it cast the root to LinearLayout and call the private constructor,
 * whose argument order must match its parameter order exactly. Many neighbouring parameters share
 * a type, so a swap would still compile.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.views.SwipeLoadMoreLayout;

public final class ActivityAlarmNotificationDetailBinding implements ViewBinding {
  /**
   * The inflated root, cast from the view passed to bind and returned by getRoot; unlike every
   * other field it is not found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alarmLevel;

  @NonNull
  public final TextView alarmTitle;

  @NonNull
  public final TextView alarmType;

  @NonNull
  public final TextView areaName;

  /**
   * azhigh and azhighRow are separate lookups and the binding keeps no link between a value view
   * and its row, so code changing one must reach the other through its own field.
   */
  @NonNull
  public final TextView azhigh;

  @NonNull
  public final TableRow azhighRow;

  @NonNull
  public final ImageView backIV;

  @NonNull
  public final TextView battery;

  @NonNull
  public final TableRow batteryRow;

  @NonNull
  public final Button btnHandle;

  /**
   * Holds only the card container; chartWebBrowser is its own field, found from the root like
   * every other view rather than through this card.
   */
  @NonNull
  public final CardView chartCard;

  @NonNull
  public final WebView chartWebBrowser;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView createTime;

  /**
   * The envelope rows put Row before the axis letter (envelopeRowX), while the kurt and peak rows
   * put it after (kurtXRow), so these ids must be used exactly as spelled.
   */
  @NonNull
  public final TableRow envelopeRowX;

  @NonNull
  public final TableRow envelopeRowY;

  @NonNull
  public final TableRow envelopeRowZ;

  @NonNull
  public final TextView envelopeX;

  @NonNull
  public final TextView envelopeY;

  @NonNull
  public final TextView envelopeZ;

  @NonNull
  public final TextView equipmentName;

  @NonNull
  public final TextView kurtX;

  @NonNull
  public final TableRow kurtXRow;

  @NonNull
  public final TextView kurtY;

  @NonNull
  public final TableRow kurtYRow;

  @NonNull
  public final TextView kurtZ;

  @NonNull
  public final TableRow kurtZRow;

  @NonNull
  public final TextView levelDesc;

  @NonNull
  public final TextView mappingName;

  /**
   * Typed as ImageView here, so any ImageView subclass in the layout, ImageButton included,
   * satisfies the lookup.
   */
  @NonNull
  public final ImageView moreIB;

  @NonNull
  public final TextView peakX;

  @NonNull
  public final TableRow peakXRow;

  @NonNull
  public final TextView peakY;

  @NonNull
  public final TableRow peakYRow;

  @NonNull
  public final TextView peakZ;

  @NonNull
  public final TableRow peakZRow;

  /**
   * Typed LinearLayout, so the layout's rightLL view must be a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout rightLL;

  /**
   * A TextView like its neighbours; it holds the widget, not an id value.
   */
  @NonNull
  public final TextView sensorId;

  @NonNull
  public final TextView slope;

  @NonNull
  public final TableRow slopeRow;

  /**
   * The lookup only finds a view by id. If that view is not a
   * com.ixmero.wskbase.views.SwipeLoadMoreLayout, the cast at the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final SwipeLoadMoreLayout swipeL;

  @NonNull
  public final TextView temp;

  @NonNull
  public final TableRow tempRow;

  @NonNull
  public final TextView title;

  /**
   * Row ids keep an upper-case axis letter (vXRow), while the matching value ids use lower case
   * (vx), so both sets must be referenced with their exact case.
   */
  @NonNull
  public final TableRow vXRow;

  @NonNull
  public final TableRow vYRow;

  @NonNull
  public final TableRow vZRow;

  @NonNull
  public final TextView vx;

  @NonNull
  public final TextView vy;

  @NonNull
  public final TextView vz;

  /**
   * Private, so bind is its sole caller; it takes the root first and then the fifty found views in
   * field order.
   */
  private ActivityAlarmNotificationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alarmLevel, @NonNull TextView alarmTitle, @NonNull TextView alarmType,
      @NonNull TextView areaName, @NonNull TextView azhigh, @NonNull TableRow azhighRow,
      @NonNull ImageView backIV, @NonNull TextView battery, @NonNull TableRow batteryRow,
      @NonNull Button btnHandle, @NonNull CardView chartCard, @NonNull WebView chartWebBrowser,
      @NonNull TextView companyName, @NonNull TextView createTime, @NonNull TableRow envelopeRowX,
      @NonNull TableRow envelopeRowY, @NonNull TableRow envelopeRowZ, @NonNull TextView envelopeX,
      @NonNull TextView envelopeY, @NonNull TextView envelopeZ, @NonNull TextView equipmentName,
      @NonNull TextView kurtX, @NonNull TableRow kurtXRow, @NonNull TextView kurtY,
      @NonNull TableRow kurtYRow, @NonNull TextView kurtZ, @NonNull TableRow kurtZRow,
      @NonNull TextView levelDesc, @NonNull TextView mappingName, @NonNull ImageView moreIB,
      @NonNull TextView peakX, @NonNull TableRow peakXRow, @NonNull TextView peakY,
      @NonNull TableRow peakYRow, @NonNull TextView peakZ, @NonNull TableRow peakZRow,
      @NonNull LinearLayout rightLL, @NonNull TextView sensorId, @NonNull TextView slope,
      @NonNull TableRow slopeRow, @NonNull SwipeLoadMoreLayout swipeL, @NonNull TextView temp,
      @NonNull TableRow tempRow, @NonNull TextView title, @NonNull TableRow vXRow,
      @NonNull TableRow vYRow, @NonNull TableRow vZRow, @NonNull TextView vx, @NonNull TextView vy,
      @NonNull TextView vz) {
    this.rootView = rootView;
    this.alarmLevel = alarmLevel;
    this.alarmTitle = alarmTitle;
    this.alarmType = alarmType;
    this.areaName = areaName;
    this.azhigh = azhigh;
    this.azhighRow = azhighRow;
    this.backIV = backIV;
    this.battery = battery;
    this.batteryRow = batteryRow;
    this.btnHandle = btnHandle;
    this.chartCard = chartCard;
    this.chartWebBrowser = chartWebBrowser;
    this.companyName = companyName;
    this.createTime = createTime;
    this.envelopeRowX = envelopeRowX;
    this.envelopeRowY = envelopeRowY;
    this.envelopeRowZ = envelopeRowZ;
    this.envelopeX = envelopeX;
    this.envelopeY = envelopeY;
    this.envelopeZ = envelopeZ;
    this.equipmentName = equipmentName;
    this.kurtX = kurtX;
    this.kurtXRow = kurtXRow;
    this.kurtY = kurtY;
    this.kurtYRow = kurtYRow;
    this.kurtZ = kurtZ;
    this.kurtZRow = kurtZRow;
    this.levelDesc = levelDesc;
    this.mappingName = mappingName;
    this.moreIB = moreIB;
    this.peakX = peakX;
    this.peakXRow = peakXRow;
    this.peakY = peakY;
    this.peakYRow = peakYRow;
    this.peakZ = peakZ;
    this.peakZRow = peakZRow;
    this.rightLL = rightLL;
    this.sensorId = sensorId;
    this.slope = slope;
    this.slopeRow = slopeRow;
    this.swipeL = swipeL;
    this.temp = temp;
    this.tempRow = tempRow;
    this.title = title;
    this.vXRow = vXRow;
    this.vYRow = vYRow;
    this.vZRow = vZRow;
    this.vx = vx;
    this.vy = vy;
    this.vz = vz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, giving callers the whole tree to attach.
    return rootView;
  }

  @NonNull
  public static ActivityAlarmNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so layout attributes on the root element are
    // dropped and the caller must attach the result itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params, and attaching happens explicitly
    // below; attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_alarm_notification_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a view is missing the exception is thrown while
    // the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmNotificationDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes id before its lookup, so a break leaves the failing view's id in place for
    // the message after the block.
    missingId: {
      id = R.id.alarmLevel;
      // The lookup's result type is taken from the variable, so a view with this id but another
      // class throws ClassCastException at this assignment instead of yielding null.
      TextView alarmLevel = ViewBindings.findChildViewById(rootView, id);
      if (alarmLevel == null) {
        break missingId;
      }

      id = R.id.alarmTitle;
      TextView alarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (alarmTitle == null) {
        break missingId;
      }

      id = R.id.alarmType;
      TextView alarmType = ViewBindings.findChildViewById(rootView, id);
      if (alarmType == null) {
        break missingId;
      }

      id = R.id.areaName;
      TextView areaName = ViewBindings.findChildViewById(rootView, id);
      if (areaName == null) {
        break missingId;
      }

      id = R.id.azhigh;
      TextView azhigh = ViewBindings.findChildViewById(rootView, id);
      if (azhigh == null) {
        break missingId;
      }

      id = R.id.azhighRow;
      // Rows are required like every other view: a layout without azhighRow fails bind even though
      // azhigh was found just above.
      TableRow azhighRow = ViewBindings.findChildViewById(rootView, id);
      if (azhighRow == null) {
        break missingId;
      }

      id = R.id.backIV;
      ImageView backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.battery;
      TextView battery = ViewBindings.findChildViewById(rootView, id);
      if (battery == null) {
        break missingId;
      }

      id = R.id.batteryRow;
      TableRow batteryRow = ViewBindings.findChildViewById(rootView, id);
      if (batteryRow == null) {
        break missingId;
      }

      id = R.id.btnHandle;
      // The layout's btnHandle view must be a Button or a subclass of it; changing its widget type
      // in the layout without changing this line makes bind throw ClassCastException.
      Button btnHandle = ViewBindings.findChildViewById(rootView, id);
      if (btnHandle == null) {
        break missingId;
      }

      id = R.id.chartCard;
      CardView chartCard = ViewBindings.findChildViewById(rootView, id);
      if (chartCard == null) {
        break missingId;
      }

      id = R.id.chartWebBrowser;
      WebView chartWebBrowser = ViewBindings.findChildViewById(rootView, id);
      if (chartWebBrowser == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.createTime;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      // Lookup order follows the id names, not the pairing: envelopeRowX is checked before
      // envelopeX, while kurtX is checked before kurtXRow.
      id = R.id.envelopeRowX;
      TableRow envelopeRowX = ViewBindings.findChildViewById(rootView, id);
      if (envelopeRowX == null) {
        break missingId;
      }

      id = R.id.envelopeRowY;
      TableRow envelopeRowY = ViewBindings.findChildViewById(rootView, id);
      if (envelopeRowY == null) {
        break missingId;
      }

      id = R.id.envelopeRowZ;
      TableRow envelopeRowZ = ViewBindings.findChildViewById(rootView, id);
      if (envelopeRowZ == null) {
        break missingId;
      }

      id = R.id.envelopeX;
      TextView envelopeX = ViewBindings.findChildViewById(rootView, id);
      if (envelopeX == null) {
        break missingId;
      }

      id = R.id.envelopeY;
      TextView envelopeY = ViewBindings.findChildViewById(rootView, id);
      if (envelopeY == null) {
        break missingId;
      }

      id = R.id.envelopeZ;
      TextView envelopeZ = ViewBindings.findChildViewById(rootView, id);
      if (envelopeZ == null) {
        break missingId;
      }

      id = R.id.equipmentName;
      TextView equipmentName = ViewBindings.findChildViewById(rootView, id);
      if (equipmentName == null) {
        break missingId;
      }

      id = R.id.kurtX;
      TextView kurtX = ViewBindings.findChildViewById(rootView, id);
      if (kurtX == null) {
        break missingId;
      }

      id = R.id.kurtXRow;
      TableRow kurtXRow = ViewBindings.findChildViewById(rootView, id);
      if (kurtXRow == null) {
        break missingId;
      }

      id = R.id.kurtY;
      TextView kurtY = ViewBindings.findChildViewById(rootView, id);
      if (kurtY == null) {
        break missingId;
      }

      id = R.id.kurtYRow;
      TableRow kurtYRow = ViewBindings.findChildViewById(rootView, id);
      if (kurtYRow == null) {
        break missingId;
      }

      id = R.id.kurtZ;
      TextView kurtZ = ViewBindings.findChildViewById(rootView, id);
      if (kurtZ == null) {
        break missingId;
      }

      id = R.id.kurtZRow;
      TableRow kurtZRow = ViewBindings.findChildViewById(rootView, id);
      if (kurtZRow == null) {
        break missingId;
      }

      id = R.id.levelDesc;
      TextView levelDesc = ViewBindings.findChildViewById(rootView, id);
      if (levelDesc == null) {
        break missingId;
      }

      id = R.id.mappingName;
      TextView mappingName = ViewBindings.findChildViewById(rootView, id);
      if (mappingName == null) {
        break missingId;
      }

      // Same id name as the ImageButton field in activity_abort_lay, but typed ImageView here;
      // each binding checks only against its own layout.
      id = R.id.moreIB;
      ImageView moreIB = ViewBindings.findChildViewById(rootView, id);
      if (moreIB == null) {
        break missingId;
      }

      id = R.id.peakX;
      TextView peakX = ViewBindings.findChildViewById(rootView, id);
      if (peakX == null) {
        break missingId;
      }

      id = R.id.peakXRow;
      TableRow peakXRow = ViewBindings.findChildViewById(rootView, id);
      if (peakXRow == null) {
        break missingId;
      }

      id = R.id.peakY;
      TextView peakY = ViewBindings.findChildViewById(rootView, id);
      if (peakY == null) {
        break missingId;
      }

      id = R.id.peakYRow;
      TableRow peakYRow = ViewBindings.findChildViewById(rootView, id);
      if (peakYRow == null) {
        break missingId;
      }

      id = R.id.peakZ;
      TextView peakZ = ViewBindings.findChildViewById(rootView, id);
      if (peakZ == null) {
        break missingId;
      }

      id = R.id.peakZRow;
      TableRow peakZRow = ViewBindings.findChildViewById(rootView, id);
      if (peakZRow == null) {
        break missingId;
      }

      id = R.id.rightLL;
      LinearLayout rightLL = ViewBindings.findChildViewById(rootView, id);
      if (rightLL == null) {
        break missingId;
      }

      id = R.id.sensorId;
      TextView sensorId = ViewBindings.findChildViewById(rootView, id);
      if (sensorId == null) {
        break missingId;
      }

      id = R.id.slope;
      TextView slope = ViewBindings.findChildViewById(rootView, id);
      if (slope == null) {
        break missingId;
      }

      id = R.id.slopeRow;
      TableRow slopeRow = ViewBindings.findChildViewById(rootView, id);
      if (slopeRow == null) {
        break missingId;
      }

      id = R.id.swipeL;
      SwipeLoadMoreLayout swipeL = ViewBindings.findChildViewById(rootView, id);
      if (swipeL == null) {
        break missingId;
      }

      id = R.id.temp;
      TextView temp = ViewBindings.findChildViewById(rootView, id);
      if (temp == null) {
        break missingId;
      }

      id = R.id.tempRow;
      TableRow tempRow = ViewBindings.findChildViewById(rootView, id);
      if (tempRow == null) {
        break missingId;
      }

      // title and alarmTitle are distinct ids and fields, and bind requires both.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vXRow;
      TableRow vXRow = ViewBindings.findChildViewById(rootView, id);
      if (vXRow == null) {
        break missingId;
      }

      id = R.id.vYRow;
      TableRow vYRow = ViewBindings.findChildViewById(rootView, id);
      if (vYRow == null) {
        break missingId;
      }

      id = R.id.vZRow;
      TableRow vZRow = ViewBindings.findChildViewById(rootView, id);
      if (vZRow == null) {
        break missingId;
      }

      id = R.id.vx;
      TextView vx = ViewBindings.findChildViewById(rootView, id);
      if (vx == null) {
        break missingId;
      }

      id = R.id.vy;
      TextView vy = ViewBindings.findChildViewById(rootView, id);
      if (vy == null) {
        break missingId;
      }

      id = R.id.vz;
      // Last lookup; getting past it means all fifty views were non-null.
      TextView vz = ViewBindings.findChildViewById(rootView, id);
      if (vz == null) {
        break missingId;
      }

      // The root is cast only now, after every lookup, so a non-LinearLayout root throws
      // ClassCastException even when all children exist. The arguments mirror the constructor
      // parameters one to one, so adding a view means changing the field, the constructor, a
      // lookup step and this call together.
      return new ActivityAlarmNotificationDetailBinding((LinearLayout) rootView, alarmLevel,
          alarmTitle, alarmType, areaName, azhigh, azhighRow, backIV, battery, batteryRow, btnHandle,
          chartCard, chartWebBrowser, companyName, createTime, envelopeRowX, envelopeRowY,
          envelopeRowZ, envelopeX, envelopeY, envelopeZ, equipmentName, kurtX, kurtXRow, kurtY,
          kurtYRow, kurtZ, kurtZRow, levelDesc, mappingName, moreIB, peakX, peakXRow, peakY,
          peakYRow, peakZ, peakZRow, rightLL, sensorId, slope, slopeRow, swipeL, temp, tempRow,
          title, vXRow, vYRow, vZRow, vx, vy, vz);
    }
    // With alarmLevel present and alarmTitle missing, id holds R.id.alarmTitle and the message
    // ends with id/alarmTitle; getResourceName throws Resources.NotFoundException if the id has no
    // name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to seventeen child views of the item_alarm_notification layout under a
 * CardView root. Thirteen are TextViews; the others are an ImageButton, an ImageView, a
 * ConstraintLayout and a LinearLayout. The inflate methods create the tree and hand it to bind,
 * which resolves every id in declaration order before calling the private constructor. A binding
 * therefore exists only when all seventeen views were found; otherwise a NullPointerException
 * names the first absent id.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class ItemAlarmNotificationBinding implements ViewBinding {
  /**
   * Root returned by getRoot. Every public field below is a view found beneath it, not the root
   * itself.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView alarmLevel;

  @NonNull
  public final TextView alarmLevelLabel;

  @NonNull
  public final TextView alarmType;

  @NonNull
  public final TextView area;

  @NonNull
  public final TextView areaLabel;

  @NonNull
  public final TextView dealStatus;

  @NonNull
  public final ImageButton detailBtn;

  @NonNull
  public final TextView equipment;

  @NonNull
  public final TextView equipmentLabel;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final LinearLayout itemLL;

  @NonNull
  public final TextView mapping;

  @NonNull
  public final TextView mappingLabel;

  @NonNull
  public final ImageView numIV;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final TextView title;

  private ItemAlarmNotificationBinding(@NonNull CardView rootView, @NonNull TextView alarmLevel,
      @NonNull TextView alarmLevelLabel, @NonNull TextView alarmType, @NonNull TextView area,
      @NonNull TextView areaLabel, @NonNull TextView dealStatus, @NonNull ImageButton detailBtn,
      @NonNull TextView equipment, @NonNull TextView equipmentLabel,
      @NonNull ConstraintLayout footer, @NonNull LinearLayout itemLL, @NonNull TextView mapping,
      @NonNull TextView mappingLabel, @NonNull ImageView numIV, @NonNull TextView time,
      @NonNull TextView timeLabel, @NonNull TextView title) {
    this.rootView = rootView;
    this.alarmLevel = alarmLevel;
    this.alarmLevelLabel = alarmLevelLabel;
    this.alarmType = alarmType;
    this.area = area;
    this.areaLabel = areaLabel;
    this.dealStatus = dealStatus;
    this.detailBtn = detailBtn;
    this.equipment = equipment;
    this.equipmentLabel = equipmentLabel;
    this.footer = footer;
    this.itemLL = itemLL;
    this.mapping = mapping;
    this.mappingLabel = mappingLabel;
    this.numIV = numIV;
    this.time = time;
    this.timeLabel = timeLabel;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that neither supplies a parent for layout params nor attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from the
    // container, while attaching is done explicitly below.
    View root = inflater.inflate(R.layout.item_alarm_notification, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null. With attach
      // false, a null parent is accepted.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmNotificationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Each lookup that returns null breaks out of this labeled block with id still holding the
    // view being sought, so the code after the block knows which one was missing. For example, if
    // equipment and footer were both absent, the break happens at equipment and footer is never
    // searched.
    missingId: {
      id = R.id.alarmLevel;
      // findChildViewById searches below rootView and returns null when the id is absent. A view
      // that has the id but is of another class throws ClassCastException at this assignment
      // instead.
      TextView alarmLevel = ViewBindings.findChildViewById(rootView, id);
      if (alarmLevel == null) {
        break missingId;
      }

      id = R.id.alarmLevelLabel;
      TextView alarmLevelLabel = ViewBindings.findChildViewById(rootView, id);
      if (alarmLevelLabel == null) {
        break missingId;
      }

      id = R.id.alarmType;
      TextView alarmType = ViewBindings.findChildViewById(rootView, id);
      if (alarmType == null) {
        break missingId;
      }

      id = R.id.area;
      TextView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.areaLabel;
      TextView areaLabel = ViewBindings.findChildViewById(rootView, id);
      if (areaLabel == null) {
        break missingId;
      }

      id = R.id.dealStatus;
      TextView dealStatus = ViewBindings.findChildViewById(rootView, id);
      if (dealStatus == null) {
        break missingId;
      }

      id = R.id.detailBtn;
      // The view with this id must be an ImageButton. A plain ImageView would fail the assignment
      // even though ImageButton extends ImageView.
      ImageButton detailBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailBtn == null) {
        break missingId;
      }

      id = R.id.equipment;
      TextView equipment = ViewBindings.findChildViewById(rootView, id);
      if (equipment == null) {
        break missingId;
      }

      id = R.id.equipmentLabel;
      TextView equipmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (equipmentLabel == null) {
        break missingId;
      }

      id = R.id.footer;
      // A ConstraintLayout is required here; a different ViewGroup carrying the same id fails with
      // ClassCastException, not a null break.
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.itemLL;
      LinearLayout itemLL = ViewBindings.findChildViewById(rootView, id);
      if (itemLL == null) {
        break missingId;
      }

      id = R.id.mapping;
      TextView mapping = ViewBindings.findChildViewById(rootView, id);
      if (mapping == null) {
        break missingId;
      }

      id = R.id.mappingLabel;
      TextView mappingLabel = ViewBindings.findChildViewById(rootView, id);
      if (mappingLabel == null) {
        break missingId;
      }

      id = R.id.numIV;
      ImageView numIV = ViewBindings.findChildViewById(rootView, id);
      if (numIV == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeLabel;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All seventeen lookups succeeded at this point. The cast requires the layout root to be a
      // CardView, and the argument order must match the constructor's parameter order exactly.
      return new ItemAlarmNotificationBinding((CardView) rootView, alarmLevel, alarmLevelLabel,
          alarmType, area, areaLabel, dealStatus, detailBtn, equipment, equipmentLabel, footer,
          itemLL, mapping, mappingLabel, numIV, time, timeLabel, title);
    }
    // getResourceName turns the numeric id into its package:id/name form so the message is
    // readable. It would itself throw if the id were unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

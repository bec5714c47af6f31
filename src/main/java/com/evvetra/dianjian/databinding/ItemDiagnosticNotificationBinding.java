/*
 * Wraps one inflated card from item_diagnostic_notification, holding its CardView root and sixteen
 * child views as final fields that callers read directly. Both inflate overloads inflate the
 * layout and hand the root to bind. bind finds every child by resource id, stops at the first one
 * absent and reports it by name. It builds an instance only when all sixteen are present, and the
 * private constructor leaves bind as the only way to get one.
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

public final class ItemDiagnosticNotificationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each public field below is set once in the constructor and is non-null, since bind returns
   * only after every lookup succeeded.
   */
  @NonNull
  public final TextView alarmLevelLabel;

  @NonNull
  public final TextView alarmType;

  @NonNull
  public final TextView area;

  @NonNull
  public final TextView areaLabel;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final ImageButton detailBtn;

  @NonNull
  public final TextView equipment;

  @NonNull
  public final TextView equipmentLabel;

  @NonNull
  public final TextView faultType;

  @NonNull
  public final TextView faultTypeTitle;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final LinearLayout itemLL;

  @NonNull
  public final TextView mappingLabel;

  @NonNull
  public final ImageView numIV;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final TextView title;

  /**
   * Stores the references exactly as given and does no checks of its own; bind has already checked
   * them.
   */
  private ItemDiagnosticNotificationBinding(@NonNull CardView rootView,
      @NonNull TextView alarmLevelLabel, @NonNull TextView alarmType, @NonNull TextView area,
      @NonNull TextView areaLabel, @NonNull TextView createTime, @NonNull ImageButton detailBtn,
      @NonNull TextView equipment, @NonNull TextView equipmentLabel, @NonNull TextView faultType,
      @NonNull TextView faultTypeTitle, @NonNull ConstraintLayout footer,
      @NonNull LinearLayout itemLL, @NonNull TextView mappingLabel, @NonNull ImageView numIV,
      @NonNull TextView timeLabel, @NonNull TextView title) {
    this.rootView = rootView;
    this.alarmLevelLabel = alarmLevelLabel;
    this.alarmType = alarmType;
    this.area = area;
    this.areaLabel = areaLabel;
    this.createTime = createTime;
    this.detailBtn = detailBtn;
    this.equipment = equipment;
    this.equipmentLabel = equipmentLabel;
    this.faultType = faultType;
    this.faultTypeTitle = faultTypeTitle;
    this.footer = footer;
    this.itemLL = itemLL;
    this.mappingLabel = mappingLabel;
    this.numIV = numIV;
    this.timeLabel = timeLabel;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With a null parent LayoutInflater has nothing to build LayoutParams from, so the root's
   * layout_* attributes are not applied and the view stays unattached.
   */
  @NonNull
  public static ItemDiagnosticNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or the addView call throws
   * NullPointerException.
   */
  @NonNull
  public static ItemDiagnosticNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand below, so this returns the layout root
    // itself; with true, LayoutInflater would return parent instead, and bind would search and
    // cast the wrong view.
    View root = inflater.inflate(R.layout.item_diagnostic_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the sixteen children in declaration order; rootView must be the CardView root of this
   * layout, because it is cast once all lookups succeed.
   */
  @NonNull
  public static ItemDiagnosticNotificationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    missingId: {
      id = R.id.alarmLevelLabel;
      // Searches the views beneath rootView, not rootView itself, and yields null when no
      // descendant has the id; any null jumps past the return to the throw.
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

      id = R.id.createTime;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.detailBtn;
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

      id = R.id.faultType;
      TextView faultType = ViewBindings.findChildViewById(rootView, id);
      if (faultType == null) {
        break missingId;
      }

      id = R.id.faultTypeTitle;
      TextView faultTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (faultTypeTitle == null) {
        break missingId;
      }

      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.itemLL;
      LinearLayout itemLL = ViewBindings.findChildViewById(rootView, id);
      if (itemLL == null) {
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

      // Reached only when every lookup returned non-null; the cast throws ClassCastException if
      // rootView is not a CardView.
      return new ItemDiagnosticNotificationBinding((CardView) rootView, alarmLevelLabel, alarmType,
          area, areaLabel, createTime, detailBtn, equipment, equipmentLabel, faultType,
          faultTypeTitle, footer, itemLL, mappingLabel, numIV, timeLabel, title);
    }
    // Example: if the layout lacks alarmType, id is still R.id.alarmType here, getResourceName
    // gives a package:type/entry name ending in id/alarmType, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

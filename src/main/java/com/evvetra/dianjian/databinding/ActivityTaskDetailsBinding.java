/*
 * Gives typed access to twenty-eight views of the activity_task_details layout, whose root must be
 * a RelativeLayout. The inflate overloads build the tree from that layout and pass it to bind.
 * bind looks up every required view by id, in the same order as the constructor parameters, and
 * only when all are found does it call the private constructor. A missing id ends the lookups and
 * raises an exception naming that id, so no instance is built with an absent view. Fields are
 * final, so each reference stays fixed for the life of the binding.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class ActivityTaskDetailsBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a RelativeLayout; bind casts the passed view to this
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Drty, DryTime and txtEl are typed as LinearLayout; if any of those ids points at another view
   * type, bind fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout Drty;

  @NonNull
  public final LinearLayout DryTime;

  /**
   * Field names keep the case of their resource ids, so Hum, Drty and DryTime start with capitals
   * and must be accessed exactly so.
   */
  @NonNull
  public final TextView Hum;

  @NonNull
  public final ImageView backIV;

  @NonNull
  public final TextView checkID;

  @NonNull
  public final TextView checkName;

  @NonNull
  public final TextView checkTask;

  @NonNull
  public final TextView checkZone;

  @NonNull
  public final TextView collectModel;

  @NonNull
  public final TextView collectStandard;

  @NonNull
  public final TextView collectTime;

  @NonNull
  public final TextView collectionTimes;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView equipType;

  @NonNull
  public final TextView equipTypeTask;

  @NonNull
  public final TextView equipmentName;

  @NonNull
  public final TextView equipmentPoint;

  @NonNull
  public final TextView sensorType;

  /**
   * startTask and startTaskTime are the only Button fields; no click listeners are set in this
   * class, so the screen using the binding has to attach them.
   */
  @NonNull
  public final Button startTask;

  @NonNull
  public final Button startTaskTime;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView supportType;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final TextView taskNumber;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final LinearLayout txtEl;

  @NonNull
  public final TextView waveForm;

  @NonNull
  public final TextView waveFormTime;

  /**
   * Takes the root plus the twenty-eight views in bind's lookup order. Most parameters share the
   * TextView type, so swapping two arguments would still compile and silently attach the wrong
   * view to a field; keep this list and the call in bind in step.
   */
  private ActivityTaskDetailsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout Drty,
      @NonNull LinearLayout DryTime, @NonNull TextView Hum, @NonNull ImageView backIV,
      @NonNull TextView checkID, @NonNull TextView checkName, @NonNull TextView checkTask,
      @NonNull TextView checkZone, @NonNull TextView collectModel,
      @NonNull TextView collectStandard, @NonNull TextView collectTime,
      @NonNull TextView collectionTimes, @NonNull TextView endTime, @NonNull TextView equipType,
      @NonNull TextView equipTypeTask, @NonNull TextView equipmentName,
      @NonNull TextView equipmentPoint, @NonNull TextView sensorType, @NonNull Button startTask,
      @NonNull Button startTaskTime, @NonNull TextView startTime, @NonNull TextView supportType,
      @NonNull TextView taskName, @NonNull TextView taskNumber, @NonNull TextView titleTV,
      @NonNull LinearLayout txtEl, @NonNull TextView waveForm, @NonNull TextView waveFormTime) {
    this.rootView = rootView;
    this.Drty = Drty;
    this.DryTime = DryTime;
    this.Hum = Hum;
    this.backIV = backIV;
    this.checkID = checkID;
    this.checkName = checkName;
    this.checkTask = checkTask;
    this.checkZone = checkZone;
    this.collectModel = collectModel;
    this.collectStandard = collectStandard;
    this.collectTime = collectTime;
    this.collectionTimes = collectionTimes;
    this.endTime = endTime;
    this.equipType = equipType;
    this.equipTypeTask = equipTypeTask;
    this.equipmentName = equipmentName;
    this.equipmentPoint = equipmentPoint;
    this.sensorType = sensorType;
    this.startTask = startTask;
    this.startTaskTime = startTaskTime;
    this.startTime = startTime;
    this.supportType = supportType;
    this.taskName = taskName;
    this.taskNumber = taskNumber;
    this.titleTV = titleTV;
    this.txtEl = txtEl;
    this.waveForm = waveForm;
    this.waveFormTime = waveFormTime;
  }

  /**
   * Returns the root as RelativeLayout rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent: no parent layout params are applied and nothing is attached.
   */
  @NonNull
  public static ActivityTaskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached so the returned view is the layout's root; a non-null
   * parent only supplies layout params. When attachToParent is true the root is added by hand,
   * which needs a non-null parent.
   */
  @NonNull
  public static ActivityTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_task_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs twenty-eight lookups in field order. For example, if both checkZone and waveForm are
   * absent, the run stops at checkZone, the eighth lookup, and only that id is reported. The
   * RelativeLayout cast happens only after every lookup succeeds, so a wrong root type surfaces as
   * ClassCastException, not as the missing-view message.
   */
  @NonNull
  public static ActivityTaskDetailsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; after a break it still holds the id of the view that was not
    // found.
    int id;
    // break missingId jumps past the return to the error path; falling out of this block normally
    // is impossible because it ends in a return.
    missingId: {
      id = R.id.Drty;
      LinearLayout Drty = ViewBindings.findChildViewById(rootView, id);
      if (Drty == null) {
        break missingId;
      }

      id = R.id.DryTime;
      LinearLayout DryTime = ViewBindings.findChildViewById(rootView, id);
      if (DryTime == null) {
        break missingId;
      }

      id = R.id.Hum;
      TextView Hum = ViewBindings.findChildViewById(rootView, id);
      if (Hum == null) {
        break missingId;
      }

      id = R.id.backIV;
      ImageView backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.checkID;
      TextView checkID = ViewBindings.findChildViewById(rootView, id);
      if (checkID == null) {
        break missingId;
      }

      id = R.id.checkName;
      TextView checkName = ViewBindings.findChildViewById(rootView, id);
      if (checkName == null) {
        break missingId;
      }

      id = R.id.checkTask;
      TextView checkTask = ViewBindings.findChildViewById(rootView, id);
      if (checkTask == null) {
        break missingId;
      }

      id = R.id.checkZone;
      TextView checkZone = ViewBindings.findChildViewById(rootView, id);
      if (checkZone == null) {
        break missingId;
      }

      id = R.id.collectModel;
      TextView collectModel = ViewBindings.findChildViewById(rootView, id);
      if (collectModel == null) {
        break missingId;
      }

      id = R.id.collectStandard;
      TextView collectStandard = ViewBindings.findChildViewById(rootView, id);
      if (collectStandard == null) {
        break missingId;
      }

      id = R.id.collectTime;
      TextView collectTime = ViewBindings.findChildViewById(rootView, id);
      if (collectTime == null) {
        break missingId;
      }

      id = R.id.collectionTimes;
      TextView collectionTimes = ViewBindings.findChildViewById(rootView, id);
      if (collectionTimes == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.equipType;
      TextView equipType = ViewBindings.findChildViewById(rootView, id);
      if (equipType == null) {
        break missingId;
      }

      id = R.id.equipTypeTask;
      TextView equipTypeTask = ViewBindings.findChildViewById(rootView, id);
      if (equipTypeTask == null) {
        break missingId;
      }

      id = R.id.equipmentName;
      TextView equipmentName = ViewBindings.findChildViewById(rootView, id);
      if (equipmentName == null) {
        break missingId;
      }

      id = R.id.equipmentPoint;
      TextView equipmentPoint = ViewBindings.findChildViewById(rootView, id);
      if (equipmentPoint == null) {
        break missingId;
      }

      id = R.id.sensorType;
      TextView sensorType = ViewBindings.findChildViewById(rootView, id);
      if (sensorType == null) {
        break missingId;
      }

      // The generic lookup result is cast to Button on assignment, so a plain TextView under this
      // id throws ClassCastException here.
      id = R.id.startTask;
      Button startTask = ViewBindings.findChildViewById(rootView, id);
      if (startTask == null) {
        break missingId;
      }

      id = R.id.startTaskTime;
      Button startTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (startTaskTime == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.supportType;
      TextView supportType = ViewBindings.findChildViewById(rootView, id);
      if (supportType == null) {
        break missingId;
      }

      id = R.id.taskName;
      TextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      id = R.id.taskNumber;
      TextView taskNumber = ViewBindings.findChildViewById(rootView, id);
      if (taskNumber == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // The resource id txt_el fills the field txtEl; renaming the id in the layout removes
      // R.id.txt_el and breaks this reference at compile time.
      id = R.id.txt_el;
      LinearLayout txtEl = ViewBindings.findChildViewById(rootView, id);
      if (txtEl == null) {
        break missingId;
      }

      id = R.id.waveForm;
      TextView waveForm = ViewBindings.findChildViewById(rootView, id);
      if (waveForm == null) {
        break missingId;
      }

      id = R.id.waveFormTime;
      TextView waveFormTime = ViewBindings.findChildViewById(rootView, id);
      if (waveFormTime == null) {
        break missingId;
      }

      // The root is cast only here, after all twenty-eight lookups have passed.
      return new ActivityTaskDetailsBinding((RelativeLayout) rootView, Drty, DryTime, Hum, backIV,
          checkID, checkName, checkTask, checkZone, collectModel, collectStandard, collectTime,
          collectionTimes, endTime, equipType, equipTypeTask, equipmentName, equipmentPoint,
          sensorType, startTask, startTaskTime, startTime, supportType, taskName, taskNumber,
          titleTV, txtEl, waveForm, waveFormTime);
    }
    // For a missing waveFormTime the message ends in "com.evvetra.dianjian:id/waveFormTime", the
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is raised at bind time, so a missing view is reported before any field is used
    // rather than as a null dereference later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

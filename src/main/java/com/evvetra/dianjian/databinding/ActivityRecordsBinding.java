/*
 * Binds R.layout.activity_records, rooted at a RelativeLayout, to twenty-five typed child views:
 * four CheckBoxes, seven Spinners, two TextViews, nine LinearLayouts, one Button, one ImageView
 * and one SwipeLoadMoreLayout from the wskbase views package. Both inflate methods inflate without
 * attaching, add the root to the parent only on request and pass it to bind, which is also the
 * entry point for a tree inflated elsewhere. bind resolves each id in the order the fields are
 * declared, capitalised names first, and builds the instance only when all twenty-five are
 * present. The first absent id ends the search and is reported by name in a NullPointerException.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.views.SwipeLoadMoreLayout;

public final class ActivityRecordsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names match their ids exactly, capital first letter included; for example BoxChoose is
   * looked up by R.id.BoxChoose.
   */
  @NonNull
  public final CheckBox BoxChoose;

  @NonNull
  public final CheckBox BoxName;

  @NonNull
  public final CheckBox BoxSensor;

  @NonNull
  public final CheckBox BoxTime;

  @NonNull
  public final Spinner ChooseCondition;

  /**
   * ChooseEndTime and ChooseStartTime are TextViews, while EndTime and startTime are
   * LinearLayouts; the names differ only by prefix and case, so check the type before using one
   * for another.
   */
  @NonNull
  public final TextView ChooseEndTime;

  @NonNull
  public final Spinner ChooseName;

  @NonNull
  public final Spinner ChooseSensorID;

  @NonNull
  public final TextView ChooseStartTime;

  /**
   * ConditionArea and ConditionArea1, like ConditionTest and ConditionTest1 or SensorName and
   * SensorName1, are separate views with separate ids; the trailing 1 marks a distinct lookup, not
   * an alias.
   */
  @NonNull
  public final LinearLayout ConditionArea;

  @NonNull
  public final LinearLayout ConditionArea1;

  @NonNull
  public final LinearLayout ConditionName;

  @NonNull
  public final LinearLayout ConditionTest;

  @NonNull
  public final LinearLayout ConditionTest1;

  @NonNull
  public final LinearLayout EndTime;

  @NonNull
  public final LinearLayout SensorName;

  @NonNull
  public final LinearLayout SensorName1;

  @NonNull
  public final Spinner areaIDList;

  @NonNull
  public final ImageView backIV;

  @NonNull
  public final Spinner devTypeList;

  @NonNull
  public final Spinner groupIDList;

  @NonNull
  public final Button showChoose;

  /**
   * Same type as EndTime, although spelled with a lower-case first letter.
   */
  @NonNull
  public final LinearLayout startTime;

  /**
   * Typed with the wskbase library class, so the view at R.id.swipeLVer must be that class or a
   * subclass of it.
   */
  @NonNull
  public final SwipeLoadMoreLayout swipeLVer;

  @NonNull
  public final Spinner testIDList;

  /**
   * Root first, then the fields in declaration order; bind passes them by position, and many share
   * a type, so swapping two Spinner or LinearLayout arguments would still compile but bind the
   * wrong views to those fields.
   */
  private ActivityRecordsBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox BoxChoose,
      @NonNull CheckBox BoxName, @NonNull CheckBox BoxSensor, @NonNull CheckBox BoxTime,
      @NonNull Spinner ChooseCondition, @NonNull TextView ChooseEndTime,
      @NonNull Spinner ChooseName, @NonNull Spinner ChooseSensorID,
      @NonNull TextView ChooseStartTime, @NonNull LinearLayout ConditionArea,
      @NonNull LinearLayout ConditionArea1, @NonNull LinearLayout ConditionName,
      @NonNull LinearLayout ConditionTest, @NonNull LinearLayout ConditionTest1,
      @NonNull LinearLayout EndTime, @NonNull LinearLayout SensorName,
      @NonNull LinearLayout SensorName1, @NonNull Spinner areaIDList, @NonNull ImageView backIV,
      @NonNull Spinner devTypeList, @NonNull Spinner groupIDList, @NonNull Button showChoose,
      @NonNull LinearLayout startTime, @NonNull SwipeLoadMoreLayout swipeLVer,
      @NonNull Spinner testIDList) {
    this.rootView = rootView;
    this.BoxChoose = BoxChoose;
    this.BoxName = BoxName;
    this.BoxSensor = BoxSensor;
    this.BoxTime = BoxTime;
    this.ChooseCondition = ChooseCondition;
    this.ChooseEndTime = ChooseEndTime;
    this.ChooseName = ChooseName;
    this.ChooseSensorID = ChooseSensorID;
    this.ChooseStartTime = ChooseStartTime;
    this.ConditionArea = ConditionArea;
    this.ConditionArea1 = ConditionArea1;
    this.ConditionName = ConditionName;
    this.ConditionTest = ConditionTest;
    this.ConditionTest1 = ConditionTest1;
    this.EndTime = EndTime;
    this.SensorName = SensorName;
    this.SensorName1 = SensorName1;
    this.areaIDList = areaIDList;
    this.backIV = backIV;
    this.devTypeList = devTypeList;
    this.groupIDList = groupIDList;
    this.showChoose = showChoose;
    this.startTime = startTime;
    this.swipeLVer = swipeLVer;
    this.testIDList = testIDList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params for the root, so its layout_
    // attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root that bind expects; attachment, if
    // requested, happens next.
    View root = inflater.inflate(R.layout.activity_records, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With all views present except groupIDList and testIDList, the search stops at groupIDList,
    // twenty-first in order, so only that name appears in the exception and testIDList is never
    // searched.
    missingId: {
      id = R.id.BoxChoose;
      // Each assignment casts the generic lookup result, so a view with the right id but another
      // class throws ClassCastException rather than being reported as missing.
      CheckBox BoxChoose = ViewBindings.findChildViewById(rootView, id);
      if (BoxChoose == null) {
        break missingId;
      }

      id = R.id.BoxName;
      CheckBox BoxName = ViewBindings.findChildViewById(rootView, id);
      if (BoxName == null) {
        break missingId;
      }

      id = R.id.BoxSensor;
      CheckBox BoxSensor = ViewBindings.findChildViewById(rootView, id);
      if (BoxSensor == null) {
        break missingId;
      }

      id = R.id.BoxTime;
      CheckBox BoxTime = ViewBindings.findChildViewById(rootView, id);
      if (BoxTime == null) {
        break missingId;
      }

      id = R.id.ChooseCondition;
      Spinner ChooseCondition = ViewBindings.findChildViewById(rootView, id);
      if (ChooseCondition == null) {
        break missingId;
      }

      id = R.id.ChooseEndTime;
      TextView ChooseEndTime = ViewBindings.findChildViewById(rootView, id);
      if (ChooseEndTime == null) {
        break missingId;
      }

      id = R.id.ChooseName;
      Spinner ChooseName = ViewBindings.findChildViewById(rootView, id);
      if (ChooseName == null) {
        break missingId;
      }

      id = R.id.ChooseSensorID;
      Spinner ChooseSensorID = ViewBindings.findChildViewById(rootView, id);
      if (ChooseSensorID == null) {
        break missingId;
      }

      id = R.id.ChooseStartTime;
      TextView ChooseStartTime = ViewBindings.findChildViewById(rootView, id);
      if (ChooseStartTime == null) {
        break missingId;
      }

      id = R.id.ConditionArea;
      LinearLayout ConditionArea = ViewBindings.findChildViewById(rootView, id);
      if (ConditionArea == null) {
        break missingId;
      }

      id = R.id.ConditionArea1;
      LinearLayout ConditionArea1 = ViewBindings.findChildViewById(rootView, id);
      if (ConditionArea1 == null) {
        break missingId;
      }

      id = R.id.ConditionName;
      LinearLayout ConditionName = ViewBindings.findChildViewById(rootView, id);
      if (ConditionName == null) {
        break missingId;
      }

      id = R.id.ConditionTest;
      LinearLayout ConditionTest = ViewBindings.findChildViewById(rootView, id);
      if (ConditionTest == null) {
        break missingId;
      }

      id = R.id.ConditionTest1;
      LinearLayout ConditionTest1 = ViewBindings.findChildViewById(rootView, id);
      if (ConditionTest1 == null) {
        break missingId;
      }

      id = R.id.EndTime;
      LinearLayout EndTime = ViewBindings.findChildViewById(rootView, id);
      if (EndTime == null) {
        break missingId;
      }

      id = R.id.SensorName;
      LinearLayout SensorName = ViewBindings.findChildViewById(rootView, id);
      if (SensorName == null) {
        break missingId;
      }

      id = R.id.SensorName1;
      LinearLayout SensorName1 = ViewBindings.findChildViewById(rootView, id);
      if (SensorName1 == null) {
        break missingId;
      }

      id = R.id.areaIDList;
      Spinner areaIDList = ViewBindings.findChildViewById(rootView, id);
      if (areaIDList == null) {
        break missingId;
      }

      id = R.id.backIV;
      ImageView backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.devTypeList;
      Spinner devTypeList = ViewBindings.findChildViewById(rootView, id);
      if (devTypeList == null) {
        break missingId;
      }

      id = R.id.groupIDList;
      Spinner groupIDList = ViewBindings.findChildViewById(rootView, id);
      if (groupIDList == null) {
        break missingId;
      }

      id = R.id.showChoose;
      Button showChoose = ViewBindings.findChildViewById(rootView, id);
      if (showChoose == null) {
        break missingId;
      }

      id = R.id.startTime;
      LinearLayout startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.swipeLVer;
      SwipeLoadMoreLayout swipeLVer = ViewBindings.findChildViewById(rootView, id);
      if (swipeLVer == null) {
        break missingId;
      }

      id = R.id.testIDList;
      Spinner testIDList = ViewBindings.findChildViewById(rootView, id);
      if (testIDList == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout, even after all
      // twenty-five lookups succeeded.
      return new ActivityRecordsBinding((RelativeLayout) rootView, BoxChoose, BoxName, BoxSensor,
          BoxTime, ChooseCondition, ChooseEndTime, ChooseName, ChooseSensorID, ChooseStartTime,
          ConditionArea, ConditionArea1, ConditionName, ConditionTest, ConditionTest1, EndTime,
          SensorName, SensorName1, areaIDList, backIV, devTypeList, groupIDList, showChoose,
          startTime, swipeLVer, testIDList);
    }
    // Runs only after a break, so id holds the failing lookup; getResourceName expands it to the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

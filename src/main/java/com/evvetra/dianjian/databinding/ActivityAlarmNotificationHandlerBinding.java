/*
 * Holds typed references to the alarm notification handler screen: a root LinearLayout plus
 * fourteen required children, including the EditText fields processingRemark and processingUser,
 * the RecyclerViews mp3RV and photoRV, and image views such as backIV, photoIV, signIV and
 * soundRecordIV. Callers either use inflate, which builds the layout and hands the result to bind,
 * or call bind directly on a view that is already inflated. bind resolves each child once. All
 * fields are final, so the references stay fixed for the binding's lifetime and nothing is
 * searched again.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class ActivityAlarmNotificationHandlerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout audioContainer;

  @NonNull
  public final ImageView backIV;

  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final RecyclerView mp3RV;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final ImageView photoIV;

  @NonNull
  public final RecyclerView photoRV;

  @NonNull
  public final EditText processingRemark;

  @NonNull
  public final EditText processingUser;

  @NonNull
  public final TextView reasonHintTV;

  @NonNull
  public final LinearLayout rightLL;

  @NonNull
  public final ImageView signIV;

  @NonNull
  public final ImageView soundRecordIV;

  @NonNull
  public final TextView titleTV;

  /**
   * Private, so instances come only from bind, which has already proved every argument non-null;
   * the constructor itself checks nothing.
   */
  private ActivityAlarmNotificationHandlerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout audioContainer, @NonNull ImageView backIV,
      @NonNull LinearLayout imageContainer, @NonNull RecyclerView mp3RV, @NonNull TextView nameTV,
      @NonNull ImageView photoIV, @NonNull RecyclerView photoRV,
      @NonNull EditText processingRemark, @NonNull EditText processingUser,
      @NonNull TextView reasonHintTV, @NonNull LinearLayout rightLL, @NonNull ImageView signIV,
      @NonNull ImageView soundRecordIV, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.audioContainer = audioContainer;
    this.backIV = backIV;
    this.imageContainer = imageContainer;
    this.mp3RV = mp3RV;
    this.nameTV = nameTV;
    this.photoIV = photoIV;
    this.photoRV = photoRV;
    this.processingRemark = processingRemark;
    this.processingUser = processingUser;
    this.reasonHintTV = reasonHintTV;
    this.rightLL = rightLL;
    this.signIV = signIV;
    this.soundRecordIV = soundRecordIV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmNotificationHandlerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmNotificationHandlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards. With attach
    // set to true, inflate would return the parent instead of the layout root, and bind would then
    // cast and search the wrong view.
    View root = inflater.inflate(R.layout.activity_alarm_notification_handler, parent, false);
    // If attachToParent is true and parent is null, this line fails with a NullPointerException,
    // because parent is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmNotificationHandlerBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    // Every failed null check breaks out of this labelled block, which skips the constructor call
    // and falls through to the throw below.
    missingId: {
      id = R.id.audioContainer;
      LinearLayout audioContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioContainer == null) {
        break missingId;
      }

      id = R.id.backIV;
      ImageView backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      LinearLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.mp3RV;
      RecyclerView mp3RV = ViewBindings.findChildViewById(rootView, id);
      if (mp3RV == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameTV = ViewBindings.findChildViewById(rootView, id);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.photoIV;
      ImageView photoIV = ViewBindings.findChildViewById(rootView, id);
      if (photoIV == null) {
        break missingId;
      }

      id = R.id.photoRV;
      RecyclerView photoRV = ViewBindings.findChildViewById(rootView, id);
      if (photoRV == null) {
        break missingId;
      }

      id = R.id.processingRemark;
      EditText processingRemark = ViewBindings.findChildViewById(rootView, id);
      if (processingRemark == null) {
        break missingId;
      }

      id = R.id.processingUser;
      EditText processingUser = ViewBindings.findChildViewById(rootView, id);
      if (processingUser == null) {
        break missingId;
      }

      id = R.id.reasonHintTV;
      TextView reasonHintTV = ViewBindings.findChildViewById(rootView, id);
      if (reasonHintTV == null) {
        break missingId;
      }

      id = R.id.rightLL;
      LinearLayout rightLL = ViewBindings.findChildViewById(rootView, id);
      if (rightLL == null) {
        break missingId;
      }

      id = R.id.signIV;
      ImageView signIV = ViewBindings.findChildViewById(rootView, id);
      if (signIV == null) {
        break missingId;
      }

      id = R.id.soundRecordIV;
      ImageView soundRecordIV = ViewBindings.findChildViewById(rootView, id);
      if (soundRecordIV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // rootView is cast without a type check, so a root that is not a LinearLayout raises
      // ClassCastException here, only after every child was found.
      return new ActivityAlarmNotificationHandlerBinding((LinearLayout) rootView, audioContainer,
          backIV, imageContainer, mp3RV, nameTV, photoIV, photoRV, processingRemark,
          processingUser, reasonHintTV, rightLL, signIV, soundRecordIV, titleTV);
    }
    // getResourceName turns the numeric id into its qualified name, such as
    // com.evvetra.dianjian:id/titleTV, so the message is readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the dialog_sensorinstall_lay layout: two Spinners inside a
 * CardView and LinearLayout, two divider-typed Views, and a row with left and right buttons, all
 * under a ConstraintLayout. The inflate overloads build the tree, and bind looks up each child
 * before calling the private constructor. The first child that cannot be found stops bind with a
 * NullPointerException naming its ID. rootLL and getRoot both return the ConstraintLayout at the
 * top.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class DialogSensorinstallLayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionButtonLL;

  @NonNull
  public final LinearLayout contentSV;

  /**
   * installTypeS and sensorTypeS are bound as Spinners; this binding exposes only the views and
   * sets no adapter or selection on them.
   */
  @NonNull
  public final Spinner installTypeS;

  @NonNull
  public final CardView itemCV;

  @NonNull
  public final Button leftB;

  /**
   * line3 and line5 are plain Views, so a maintainer must cast them for anything beyond View
   * methods.
   */
  @NonNull
  public final View line3;

  @NonNull
  public final View line5;

  @NonNull
  public final Button rightB;

  @NonNull
  public final ConstraintLayout rootLL;

  @NonNull
  public final Spinner sensorTypeS;

  /**
   * Private so that every instance comes from bind with all ten views present; rootView and rootLL
   * arrive as the same object.
   */
  private DialogSensorinstallLayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionButtonLL, @NonNull LinearLayout contentSV,
      @NonNull Spinner installTypeS, @NonNull CardView itemCV, @NonNull Button leftB,
      @NonNull View line3, @NonNull View line5, @NonNull Button rightB,
      @NonNull ConstraintLayout rootLL, @NonNull Spinner sensorTypeS) {
    this.rootView = rootView;
    this.actionButtonLL = actionButtonLL;
    this.contentSV = contentSV;
    this.installTypeS = installTypeS;
    this.itemCV = itemCV;
    this.leftB = leftB;
    this.line3 = line3;
    this.line5 = line5;
    this.rightB = rightB;
    this.rootLL = rootLL;
    this.sensorTypeS = sensorTypeS;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSensorinstallLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSensorinstallLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToParent false; when the caller asks to attach, the
    // view is added below, which fails with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_sensorinstall_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSensorinstallLayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each first stores its ID in id, so with actionButtonLL,
    // contentSV and installTypeS present but itemCV missing, the error names itemCV.
    missingId: {
      id = R.id.actionButtonLL;
      LinearLayout actionButtonLL = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonLL == null) {
        break missingId;
      }

      id = R.id.contentSV;
      LinearLayout contentSV = ViewBindings.findChildViewById(rootView, id);
      if (contentSV == null) {
        break missingId;
      }

      id = R.id.installTypeS;
      Spinner installTypeS = ViewBindings.findChildViewById(rootView, id);
      if (installTypeS == null) {
        break missingId;
      }

      id = R.id.itemCV;
      CardView itemCV = ViewBindings.findChildViewById(rootView, id);
      if (itemCV == null) {
        break missingId;
      }

      id = R.id.leftB;
      Button leftB = ViewBindings.findChildViewById(rootView, id);
      if (leftB == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.rightB;
      Button rightB = ViewBindings.findChildViewById(rootView, id);
      if (rightB == null) {
        break missingId;
      }

      // rootLL is the root view cast to ConstraintLayout rather than a searched child, so a root
      // of another type throws ClassCastException here before sensorTypeS is looked up.
      ConstraintLayout rootLL = (ConstraintLayout) rootView;

      id = R.id.sensorTypeS;
      Spinner sensorTypeS = ViewBindings.findChildViewById(rootView, id);
      if (sensorTypeS == null) {
        break missingId;
      }

      // The same root is cast again for rootView; both fields end up holding one object.
      return new DialogSensorinstallLayBinding((ConstraintLayout) rootView, actionButtonLL,
          contentSV, installTypeS, itemCV, leftB, line3, line5, rightB, rootLL, sensorTypeS);
    }
    // Converts the numeric ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

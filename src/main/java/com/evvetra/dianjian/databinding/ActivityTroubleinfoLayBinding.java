/*
 * Holds typed references to the views of layout activity_troubleinfo_lay, so callers can read and
 * fill them without their own lookups. The inflate overloads inflate the layout and hand its root
 * to bind, and bind may also be called on a root inflated elsewhere. bind looks up each required
 * view in a fixed order, stops at the first id not found and throws NullPointerException naming
 * it. Otherwise it passes the LinearLayout root and all views to the private constructor, and
 * getRoot then returns that root.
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

/**
 * Every field is assigned once in the constructor, so the binding stays tied to the view tree it
 * was bound from.
 */
public final class ActivityTroubleinfoLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is non-null, because bind refuses to construct an instance when any
   * lookup returns null.
   */
  @NonNull
  public final ImageView backIV;

  @NonNull
  public final EditText descET;

  @NonNull
  public final TextView descHintTV;

  @NonNull
  public final EditText handleDescET;

  @NonNull
  public final TextView handleDescTV;

  /**
   * handleImageRV, imageRV and infoRV are three separate RecyclerView references. This class sets
   * no adapter or layout manager on any of them.
   */
  @NonNull
  public final RecyclerView handleImageRV;

  /**
   * handleLL is a LinearLayout found by id under the root and is distinct from the root itself,
   * which is reachable only through getRoot.
   */
  @NonNull
  public final LinearLayout handleLL;

  @NonNull
  public final TextView handlePicHintTV;

  @NonNull
  public final ImageView helpIV;

  @NonNull
  public final RecyclerView imageRV;

  @NonNull
  public final RecyclerView infoRV;

  @NonNull
  public final TextView pictureHintTV;

  @NonNull
  public final EditText reason2ET;

  @NonNull
  public final EditText reasonET;

  @NonNull
  public final TextView reasonHintTV;

  @NonNull
  public final EditText solutionET;

  @NonNull
  public final TextView solutionHintTV;

  @NonNull
  public final TextView titleTV;

  /**
   * Private, so bind is the only caller, and bind has already checked every argument for null.
   */
  private ActivityTroubleinfoLayBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIV,
      @NonNull EditText descET, @NonNull TextView descHintTV, @NonNull EditText handleDescET,
      @NonNull TextView handleDescTV, @NonNull RecyclerView handleImageRV,
      @NonNull LinearLayout handleLL, @NonNull TextView handlePicHintTV, @NonNull ImageView helpIV,
      @NonNull RecyclerView imageRV, @NonNull RecyclerView infoRV, @NonNull TextView pictureHintTV,
      @NonNull EditText reason2ET, @NonNull EditText reasonET, @NonNull TextView reasonHintTV,
      @NonNull EditText solutionET, @NonNull TextView solutionHintTV, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.backIV = backIV;
    this.descET = descET;
    this.descHintTV = descHintTV;
    this.handleDescET = handleDescET;
    this.handleDescTV = handleDescTV;
    this.handleImageRV = handleImageRV;
    this.handleLL = handleLL;
    this.handlePicHintTV = handlePicHintTV;
    this.helpIV = helpIV;
    this.imageRV = imageRV;
    this.infoRV = infoRV;
    this.pictureHintTV = pictureHintTV;
    this.reason2ET = reason2ET;
    this.reasonET = reasonET;
    this.reasonHintTV = reasonHintTV;
    this.solutionET = solutionET;
    this.solutionHintTV = solutionHintTV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTroubleinfoLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTroubleinfoLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root itself, which bind needs. When a
    // parent is given, it only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_troubleinfo_lay, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTroubleinfoLayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is updated before each lookup so that a break leaves it on the failing id. For example,
      // with backIV and descET present but descHintTV absent, the error names descHintTV and the
      // later views are never searched.
      id = R.id.backIV;
      ImageView backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.descET;
      EditText descET = ViewBindings.findChildViewById(rootView, id);
      if (descET == null) {
        break missingId;
      }

      id = R.id.descHintTV;
      TextView descHintTV = ViewBindings.findChildViewById(rootView, id);
      if (descHintTV == null) {
        break missingId;
      }

      id = R.id.handleDescET;
      EditText handleDescET = ViewBindings.findChildViewById(rootView, id);
      if (handleDescET == null) {
        break missingId;
      }

      id = R.id.handleDescTV;
      TextView handleDescTV = ViewBindings.findChildViewById(rootView, id);
      if (handleDescTV == null) {
        break missingId;
      }

      // handleImageRV is searched before imageRV and infoRV, so when all three are absent only
      // handleImageRV is reported.
      id = R.id.handleImageRV;
      RecyclerView handleImageRV = ViewBindings.findChildViewById(rootView, id);
      if (handleImageRV == null) {
        break missingId;
      }

      id = R.id.handleLL;
      LinearLayout handleLL = ViewBindings.findChildViewById(rootView, id);
      if (handleLL == null) {
        break missingId;
      }

      id = R.id.handlePicHintTV;
      TextView handlePicHintTV = ViewBindings.findChildViewById(rootView, id);
      if (handlePicHintTV == null) {
        break missingId;
      }

      id = R.id.helpIV;
      ImageView helpIV = ViewBindings.findChildViewById(rootView, id);
      if (helpIV == null) {
        break missingId;
      }

      id = R.id.imageRV;
      RecyclerView imageRV = ViewBindings.findChildViewById(rootView, id);
      if (imageRV == null) {
        break missingId;
      }

      id = R.id.infoRV;
      RecyclerView infoRV = ViewBindings.findChildViewById(rootView, id);
      if (infoRV == null) {
        break missingId;
      }

      id = R.id.pictureHintTV;
      TextView pictureHintTV = ViewBindings.findChildViewById(rootView, id);
      if (pictureHintTV == null) {
        break missingId;
      }

      id = R.id.reason2ET;
      EditText reason2ET = ViewBindings.findChildViewById(rootView, id);
      if (reason2ET == null) {
        break missingId;
      }

      id = R.id.reasonET;
      EditText reasonET = ViewBindings.findChildViewById(rootView, id);
      if (reasonET == null) {
        break missingId;
      }

      id = R.id.reasonHintTV;
      TextView reasonHintTV = ViewBindings.findChildViewById(rootView, id);
      if (reasonHintTV == null) {
        break missingId;
      }

      id = R.id.solutionET;
      EditText solutionET = ViewBindings.findChildViewById(rootView, id);
      if (solutionET == null) {
        break missingId;
      }

      id = R.id.solutionHintTV;
      TextView solutionHintTV = ViewBindings.findChildViewById(rootView, id);
      if (solutionHintTV == null) {
        break missingId;
      }

      // titleTV is the last check, so passing it means every required view was found.
      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all lookups, so a root of another type fails with
      // ClassCastException, and only when every id is present.
      return new ActivityTroubleinfoLayBinding((LinearLayout) rootView, backIV, descET, descHintTV,
          handleDescET, handleDescTV, handleImageRV, handleLL, handlePicHintTV, helpIV, imageRV,
          infoRV, pictureHintTV, reason2ET, reasonET, reasonHintTV, solutionET, solutionHintTV,
          titleTV);
    }
    // The message carries the full resource name, e.g. com.evvetra.dianjian:id/backIV.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so code that wants to handle a layout
    // lacking one of these ids must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

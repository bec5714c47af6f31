/*
 * Inflates or wraps the activity_repairinfo_lay layout and exposes its child views as final
 * fields. The inflate overloads build the tree and pass its root to bind. bind finds each required
 * child by id in a fixed order, then either hands them all to the private constructor or throws,
 * naming the first id it could not find. As with ActivityRepaireditLayBinding, the root must be a
 * LinearLayout.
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
 * Unlike ActivityRepaireditLayBinding, it holds no Button fields, and one of its children is a
 * nested LinearLayout, handleLL.
 */
public final class ActivityRepairinfoLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIV;

  @NonNull
  public final TextView demandHintTV;

  @NonNull
  public final RecyclerView demandRV;

  /**
   * An EditText, so a view of another type under this id makes bind fail with a ClassCastException
   * rather than the missing-view exception.
   */
  @NonNull
  public final EditText handleDescET;

  @NonNull
  public final TextView handleDescTV;

  @NonNull
  public final RecyclerView handleImageRV;

  /**
   * A LinearLayout beneath the root, separate from rootView; bind requires it to exist but does
   * not change its visibility or contents.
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
  public final RecyclerView libContentRV;

  @NonNull
  public final TextView measureHintTV;

  @NonNull
  public final RecyclerView measureRV;

  @NonNull
  public final TextView pictureHintTV;

  @NonNull
  public final EditText remarkET;

  @NonNull
  public final TextView remarkHintTV;

  @NonNull
  public final TextView titleTV;

  /**
   * Private and does no checks; instances come only from bind, which has already confirmed that no
   * argument is null.
   */
  private ActivityRepairinfoLayBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIV,
      @NonNull TextView demandHintTV, @NonNull RecyclerView demandRV,
      @NonNull EditText handleDescET, @NonNull TextView handleDescTV,
      @NonNull RecyclerView handleImageRV, @NonNull LinearLayout handleLL,
      @NonNull TextView handlePicHintTV, @NonNull ImageView helpIV,
      @NonNull RecyclerView imageRV, @NonNull RecyclerView infoRV,
      @NonNull RecyclerView libContentRV, @NonNull TextView measureHintTV,
      @NonNull RecyclerView measureRV, @NonNull TextView pictureHintTV,
      @NonNull EditText remarkET, @NonNull TextView remarkHintTV, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.backIV = backIV;
    this.demandHintTV = demandHintTV;
    this.demandRV = demandRV;
    this.handleDescET = handleDescET;
    this.handleDescTV = handleDescTV;
    this.handleImageRV = handleImageRV;
    this.handleLL = handleLL;
    this.handlePicHintTV = handlePicHintTV;
    this.helpIV = helpIV;
    this.imageRV = imageRV;
    this.infoRV = infoRV;
    this.libContentRV = libContentRV;
    this.measureHintTV = measureHintTV;
    this.measureRV = measureRV;
    this.pictureHintTV = pictureHintTV;
    this.remarkET = remarkET;
    this.remarkHintTV = remarkHintTV;
    this.titleTV = titleTV;
  }

  /**
   * Returns the root as a LinearLayout, the same object that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout parameters are applied to the root.
   */
  @NonNull
  public static ActivityRepairinfoLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws a NullPointerException;
   * parent is still passed to the inflater so the root gets layout parameters suited to it.
   */
  @NonNull
  public static ActivityRepairinfoLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand keeps the returned view the layout root; inflating with attachment would
    // return parent instead, and bind would then cast the parent.
    View root = inflater.inflate(R.layout.activity_repairinfo_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root, inflated here or elsewhere; the result either has every field set or the
   * call throws.
   */
  @NonNull
  public static ActivityRepairinfoLayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // The block's locals end with it, so construction and the return happen inside it; leaving the
    // block by break means a lookup failed, and id holds that lookup's id.
    missingId: {
      id = R.id.backIV;
      ImageView backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.demandHintTV;
      TextView demandHintTV = ViewBindings.findChildViewById(rootView, id);
      if (demandHintTV == null) {
        break missingId;
      }

      id = R.id.demandRV;
      RecyclerView demandRV = ViewBindings.findChildViewById(rootView, id);
      if (demandRV == null) {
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

      // Order matters only for the message: if both infoRV and titleTV were missing, infoRV would
      // be reported and titleTV never searched.
      id = R.id.infoRV;
      RecyclerView infoRV = ViewBindings.findChildViewById(rootView, id);
      if (infoRV == null) {
        break missingId;
      }

      id = R.id.libContentRV;
      RecyclerView libContentRV = ViewBindings.findChildViewById(rootView, id);
      if (libContentRV == null) {
        break missingId;
      }

      id = R.id.measureHintTV;
      TextView measureHintTV = ViewBindings.findChildViewById(rootView, id);
      if (measureHintTV == null) {
        break missingId;
      }

      id = R.id.measureRV;
      RecyclerView measureRV = ViewBindings.findChildViewById(rootView, id);
      if (measureRV == null) {
        break missingId;
      }

      id = R.id.pictureHintTV;
      TextView pictureHintTV = ViewBindings.findChildViewById(rootView, id);
      if (pictureHintTV == null) {
        break missingId;
      }

      id = R.id.remarkET;
      EditText remarkET = ViewBindings.findChildViewById(rootView, id);
      if (remarkET == null) {
        break missingId;
      }

      id = R.id.remarkHintTV;
      TextView remarkHintTV = ViewBindings.findChildViewById(rootView, id);
      if (remarkHintTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the root is some other view type, even
      // when every child was found.
      return new ActivityRepairinfoLayBinding((LinearLayout) rootView, backIV, demandHintTV,
          demandRV, handleDescET, handleDescTV, handleImageRV, handleLL, handlePicHintTV, helpIV,
          imageRV, infoRV, libContentRV, measureHintTV, measureRV, pictureHintTV, remarkET,
          remarkHintTV, titleTV);
    }
    // Converts the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the NonNull promise of bind and both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

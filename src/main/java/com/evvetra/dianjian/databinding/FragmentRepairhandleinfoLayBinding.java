/*
 * Holds typed references to the views of the fragment_repairhandleinfo_lay layout. The inflate
 * overloads inflate that layout and pass the root to bind. bind resolves fifteen child views by
 * id, one after another, and constructs the binding only once all of them are found. On the first
 * missing id it throws a NullPointerException naming that resource, so callers never receive a
 * binding with absent views.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

/**
 * Instances are immutable: all views sit in final fields set once by the private constructor and
 * tied to one inflated tree.
 */
public final class FragmentRepairhandleinfoLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView demandHintTV;

  @NonNull
  public final RecyclerView demandRV;

  @NonNull
  public final EditText handleDescET;

  @NonNull
  public final TextView handleDescTV;

  @NonNull
  public final RecyclerView handleImageRV;

  @NonNull
  public final LinearLayout handleLL;

  @NonNull
  public final TextView handlePicHintTV;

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

  /**
   * Reachable only through bind, which guarantees that every argument passed in is non-null.
   */
  private FragmentRepairhandleinfoLayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView demandHintTV, @NonNull RecyclerView demandRV, @NonNull EditText handleDescET,
      @NonNull TextView handleDescTV, @NonNull RecyclerView handleImageRV,
      @NonNull LinearLayout handleLL, @NonNull TextView handlePicHintTV,
      @NonNull RecyclerView imageRV, @NonNull RecyclerView infoRV,
      @NonNull RecyclerView libContentRV, @NonNull TextView measureHintTV,
      @NonNull RecyclerView measureRV, @NonNull TextView pictureHintTV, @NonNull EditText remarkET,
      @NonNull TextView remarkHintTV) {
    this.rootView = rootView;
    this.demandHintTV = demandHintTV;
    this.demandRV = demandRV;
    this.handleDescET = handleDescET;
    this.handleDescTV = handleDescTV;
    this.handleImageRV = handleImageRV;
    this.handleLL = handleLL;
    this.handlePicHintTV = handlePicHintTV;
    this.imageRV = imageRV;
    this.infoRV = infoRV;
    this.libContentRV = libContentRV;
    this.measureHintTV = measureHintTV;
    this.measureRV = measureRV;
    this.pictureHintTV = pictureHintTV;
    this.remarkET = remarkET;
    this.remarkHintTV = remarkHintTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRepairhandleinfoLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRepairhandleinfoLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout parameters, and addView below
    // performs the attachment when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_repairhandleinfo_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRepairhandleinfoLayBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its last value identifies the failed lookup after a break.
    int id;
    // A null result from any lookup jumps past the return at the block's end, straight to the
    // exception code.
    missingId: {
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

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentRepairhandleinfoLayBinding((LinearLayout) rootView, demandHintTV, demandRV,
          handleDescET, handleDescTV, handleImageRV, handleLL, handlePicHintTV, imageRV, infoRV,
          libContentRV, measureHintTV, measureRV, pictureHintTV, remarkET, remarkHintTV);
    }
    // For example, if remarkET is absent, id still equals R.id.remarkET, and its resource name
    // becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

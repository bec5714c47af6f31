/*
 * Holds typed references to the views of the activity_serviceinfo_lay layout, so callers reach
 * them through fields instead of repeated id lookups. Either inflate overload builds the view tree
 * from that layout and hands it to bind. bind looks up fourteen child views by id and passes them,
 * with the root, to the private constructor; it can also be called directly on a tree inflated
 * elsewhere. The layout root must be a LinearLayout and every listed id must be present, otherwise
 * bind throws before any instance exists. All fields are final, so each reference stays fixed once
 * the binding is built.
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

public final class ActivityServiceinfoLayBinding implements ViewBinding {
  /**
   * The inflated top-level view is kept private and reached only through getRoot, which returns it
   * with its narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIV;

  @NonNull
  public final EditText handleDescET;

  @NonNull
  public final TextView handleDescTV;

  /**
   * handleImageRV, imageRV, infoRV and libContentRV are four separate RecyclerView fields, each
   * bound to its own id; nothing here gives any of them an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView handleImageRV;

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
  public final TextView pictureHintTV;

  @NonNull
  public final EditText remarkET;

  @NonNull
  public final TextView remarkHintTV;

  @NonNull
  public final TextView titleTV;

  /**
   * Private, so instances come only from bind, which has already found every argument in the tree;
   * the constructor only stores references and checks nothing itself.
   */
  private ActivityServiceinfoLayBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIV,
      @NonNull EditText handleDescET, @NonNull TextView handleDescTV,
      @NonNull RecyclerView handleImageRV, @NonNull LinearLayout handleLL,
      @NonNull TextView handlePicHintTV, @NonNull ImageView helpIV, @NonNull RecyclerView imageRV,
      @NonNull RecyclerView infoRV, @NonNull RecyclerView libContentRV,
      @NonNull TextView pictureHintTV, @NonNull EditText remarkET, @NonNull TextView remarkHintTV,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.backIV = backIV;
    this.handleDescET = handleDescET;
    this.handleDescTV = handleDescTV;
    this.handleImageRV = handleImageRV;
    this.handleLL = handleLL;
    this.handlePicHintTV = handlePicHintTV;
    this.helpIV = helpIV;
    this.imageRV = imageRV;
    this.infoRV = infoRV;
    this.libContentRV = libContentRV;
    this.pictureHintTV = pictureHintTV;
    this.remarkET = remarkET;
    this.remarkHintTV = remarkHintTV;
    this.titleTV = titleTV;
  }

  /**
   * Covariant override of the ViewBinding method: it returns LinearLayout rather than View, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no parent layout params are applied to the root and nothing is
   * attached.
   */
  @NonNull
  public static ActivityServiceinfoLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so the inflater returns the layout's
   * own root rather than the parent; attaching is then done by hand. A non-null parent still lets
   * the inflater build layout params for the root. Passing attachToParent true with a null parent
   * fails at parent.addView.
   */
  @NonNull
  public static ActivityServiceinfoLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_serviceinfo_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids one at a time in field order and stops at the first one not found. A tree
   * missing several views therefore reports only the earliest in this order, with backIV checked
   * first and titleTV last. The cast of rootView to LinearLayout runs only after all lookups
   * succeed and throws ClassCastException if the root is another type.
   */
  @NonNull
  public static ActivityServiceinfoLayBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names exactly the view that was
    // missing.
    int id;
    // Labeled block: break missingId skips the constructor call and falls through to the error
    // path below; only a full run of lookups reaches the return.
    missingId: {
      id = R.id.backIV;
      ImageView backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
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

      return new ActivityServiceinfoLayBinding((LinearLayout) rootView, backIV, handleDescET,
          handleDescTV, handleImageRV, handleLL, handlePicHintTV, helpIV, imageRV, infoRV,
          libContentRV, pictureHintTV, remarkET, remarkHintTV, titleTV);
    }
    // For a missing titleTV the message ends in "com.evvetra.dianjian:id/titleTV", the full
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no caller ever receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

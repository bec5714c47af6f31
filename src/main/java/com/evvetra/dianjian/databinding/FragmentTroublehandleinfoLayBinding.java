/*
 * Wraps the inflated fragment_troublehandleinfo_lay layout, whose root is a LinearLayout, and
 * exposes its fifteen child views with IDs as final fields, so callers do not need findViewById.
 * Callers either inflate the layout through one of the two inflate methods or pass an already
 * inflated view to bind. Both paths end in bind, which looks up every child and calls the private
 * constructor only after all of them are found. A missing child stops construction with a
 * NullPointerException that names the resource, so a binding that is returned has every field set.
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

public final class FragmentTroublehandleinfoLayBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; the cast in bind gives it the LinearLayout type,
   * so getRoot can return that narrower type instead of a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText descET;

  @NonNull
  public final TextView descHintTV;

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

  /**
   * Private, so bind is the only way to build an instance, and the non-null promise on every field
   * rests on bind's checks.
   */
  private FragmentTroublehandleinfoLayBinding(@NonNull LinearLayout rootView,
      @NonNull EditText descET, @NonNull TextView descHintTV, @NonNull EditText handleDescET,
      @NonNull TextView handleDescTV, @NonNull RecyclerView handleImageRV,
      @NonNull LinearLayout handleLL, @NonNull TextView handlePicHintTV,
      @NonNull RecyclerView imageRV, @NonNull RecyclerView infoRV, @NonNull TextView pictureHintTV,
      @NonNull EditText reason2ET, @NonNull EditText reasonET, @NonNull TextView reasonHintTV,
      @NonNull EditText solutionET, @NonNull TextView solutionHintTV) {
    this.rootView = rootView;
    this.descET = descET;
    this.descHintTV = descHintTV;
    this.handleDescET = handleDescET;
    this.handleDescTV = handleDescTV;
    this.handleImageRV = handleImageRV;
    this.handleLL = handleLL;
    this.handlePicHintTV = handlePicHintTV;
    this.imageRV = imageRV;
    this.infoRV = infoRV;
    this.pictureHintTV = pictureHintTV;
    this.reason2ET = reason2ET;
    this.reasonET = reasonET;
    this.reasonHintTV = reasonHintTV;
    this.solutionET = solutionET;
    this.solutionHintTV = solutionHintTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTroublehandleinfoLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root view gets no layout params from a
    // parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTroublehandleinfoLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but it is still given the parent so it can build
    // the root's layout params for that container type; attaching, if asked for, is done by the
    // addView below. Passing attachToParent as true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_troublehandleinfo_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTroublehandleinfoLayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id before searching, so when a break leaves this block, id
    // still holds the ID that was not found. Because the checks run in a fixed order, only the
    // first missing view in that order is reported, even if several are absent.
    missingId: {
      id = R.id.descET;
      // The lookup result is assigned to the declared widget type, so a view with this ID but a
      // different class fails with a ClassCastException, not with the missing-ID message.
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

      // This point is reached only when all fifteen lookups returned views. The cast assumes the
      // layout's root is a LinearLayout; a different root type throws a ClassCastException here.
      return new FragmentTroublehandleinfoLayBinding((LinearLayout) rootView, descET, descHintTV,
          handleDescET, handleDescTV, handleImageRV, handleLL, handlePicHintTV, imageRV, infoRV,
          pictureHintTV, reason2ET, reasonET, reasonHintTV, solutionET, solutionHintTV);
    }
    // Runs only after a break. getResourceName turns the numeric ID into its "package:type/entry"
    // name for the message. For example, if every lookup up to handleDescTV succeeds but
    // handleImageRV comes back null, id still holds R.id.handleImageRV, and the exception text
    // ends in "id/handleImageRV".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the fragment_servicehandleinfo_lay layout into an object holding its LinearLayout root and
 * 11 child views, four of them RecyclerViews and two of them EditTexts. inflate builds the tree
 * and passes it to bind, which looks up each child by id in field order. bind calls the private
 * constructor only when all children are found. A missing id ends in a NullPointerException naming
 * that resource, so a returned binding always has every field set.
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
 * The binding class for the fragment_servicehandleinfo_lay.xml layout file.
 */
@SuppressWarnings("CanBeFinal")
public final class FragmentServicehandleinfoLayBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it comes from bind's cast, so the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText handleDescET;

  @NonNull
  public final TextView handleDescTV;

  /**
   * The RecyclerViews are bound bare, with no layout manager or adapter set here. Whoever holds
   * the binding must supply these before the lists can show anything.
   */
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
  public final TextView pictureHintTV;

  @NonNull
  public final EditText remarkET;

  @NonNull
  public final TextView remarkHintTV;

  /**
   * The constructor is private and reachable only through bind, after every lookup has returned
   * non-null; it only stores references.
   */
  private FragmentServicehandleinfoLayBinding(@NonNull LinearLayout rootView,
      @NonNull EditText handleDescET, @NonNull TextView handleDescTV,
      @NonNull RecyclerView handleImageRV, @NonNull LinearLayout handleLL,
      @NonNull TextView handlePicHintTV, @NonNull RecyclerView imageRV,
      @NonNull RecyclerView infoRV, @NonNull RecyclerView libContentRV,
      @NonNull TextView pictureHintTV, @NonNull EditText remarkET,
      @NonNull TextView remarkHintTV) {
    this.rootView = rootView;
    this.handleDescET = handleDescET;
    this.handleDescTV = handleDescTV;
    this.handleImageRV = handleImageRV;
    this.handleLL = handleLL;
    this.handlePicHintTV = handlePicHintTV;
    this.imageRV = imageRV;
    this.infoRV = infoRV;
    this.libContentRV = libContentRV;
    this.pictureHintTV = pictureHintTV;
    this.remarkET = remarkET;
    this.remarkHintTV = remarkHintTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the caller places the returned root.
   */
  @NonNull
  public static FragmentServicehandleinfoLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicehandleinfoLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view this layout's root, not the
    // parent. The parent, if any, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_servicehandleinfo_lay, parent, false);
    // Attaching by hand happens before bind, so if a lookup then fails, the root stays in the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicehandleinfoLayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw, with id holding
    // the first id, in field order, whose lookup returned null. For example, with handleDescET
    // found and handleDescTV absent, the error names handleDescTV and the nine later views are
    // never searched.
    missingId: {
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

      // The cast of the root to LinearLayout is the last check, made only after all 11 children
      // are found.
      return new FragmentServicehandleinfoLayBinding((LinearLayout) rootView, handleDescET,
          handleDescTV, handleImageRV, handleLL, handlePicHintTV, imageRV, infoRV, libContentRV,
          pictureHintTV, remarkET, remarkHintTV);
    }
    // getResourceName gives the failed id as a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

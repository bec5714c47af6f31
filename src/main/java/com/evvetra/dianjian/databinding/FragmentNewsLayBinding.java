/*
 * Binds the fragment_news_lay layout to typed fields for its eight child views, among them a
 * Banner and a SwipeLoadMoreLayout from outside the platform widgets. The inflate overloads build
 * the tree and pass it to bind. bind looks the views up in a fixed order and throws on the first
 * missing one; otherwise it casts the root to RelativeLayout and returns the binding.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;
import com.sivin.Banner;
import com.ixmero.wskbase.views.SwipeLoadMoreLayout;

public final class FragmentNewsLayBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout; bind's cast requires the layout's root to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIV;

  /**
   * The camel-cased form of the id id_banner, which is the id bind searches for; its type must be
   * that Banner class or a subclass.
   */
  @NonNull
  public final Banner idBanner;

  @NonNull
  public final ImageView raIV;

  @NonNull
  public final EditText searchET;

  @NonNull
  public final ImageView searchIV;

  @NonNull
  public final SwipeLoadMoreLayout swipeL;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final ImageView topIV;

  /**
   * Reached only from bind after all eight lookups succeed, so every field is non-null.
   */
  private FragmentNewsLayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIV,
      @NonNull Banner idBanner, @NonNull ImageView raIV, @NonNull EditText searchET,
      @NonNull ImageView searchIV, @NonNull SwipeLoadMoreLayout swipeL, @NonNull TextView titleTV,
      @NonNull ImageView topIV) {
    this.rootView = rootView;
    this.backIV = backIV;
    this.idBanner = idBanner;
    this.raIV = raIV;
    this.searchET = searchET;
    this.searchIV = searchIV;
    this.swipeL = swipeL;
    this.titleTV = titleTV;
    this.topIV = topIV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attaching happens in the next
    // step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_news_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsLayBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    // Example: backIV is present and id_banner is missing, so the break leaves id at
    // R.id.id_banner and the message names id_banner, not a later view.
    missingId: {
      id = R.id.backIV;
      ImageView backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.id_banner;
      Banner idBanner = ViewBindings.findChildViewById(rootView, id);
      if (idBanner == null) {
        break missingId;
      }

      id = R.id.raIV;
      ImageView raIV = ViewBindings.findChildViewById(rootView, id);
      if (raIV == null) {
        break missingId;
      }

      id = R.id.searchET;
      EditText searchET = ViewBindings.findChildViewById(rootView, id);
      if (searchET == null) {
        break missingId;
      }

      id = R.id.searchIV;
      ImageView searchIV = ViewBindings.findChildViewById(rootView, id);
      if (searchIV == null) {
        break missingId;
      }

      id = R.id.swipeL;
      SwipeLoadMoreLayout swipeL = ViewBindings.findChildViewById(rootView, id);
      if (swipeL == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.topIV;
      ImageView topIV = ViewBindings.findChildViewById(rootView, id);
      if (topIV == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with a ClassCastException, after every
      // child was already found.
      return new FragmentNewsLayBinding((RelativeLayout) rootView, backIV, idBanner, raIV, searchET,
          searchIV, swipeL, titleTV, topIV);
    }
    // Runs only after a break, so id is always the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds image_upload_lay, a layout whose root is a ConstraintLayout, to twelve child views in
 * three sets with matching names. Each set holds two ImageViews, a LinearLayout and a TextView.
 * The inflate overloads pass the inflated hierarchy to bind. bind looks up every child in set
 * order and calls the private constructor only when all twelve are present. If a view is absent, a
 * NullPointerException names the first missing ID, so a returned binding never holds a null field.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class ImageUploadLayBinding implements ViewBinding {
  /**
   * Returned by getRoot with its ConstraintLayout type; the type comes from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cover1HandleIV;

  @NonNull
  public final ImageView cover1HandleTopIV;

  @NonNull
  public final LinearLayout cover1HandleTopLL;

  @NonNull
  public final TextView cover1HandleTopTV;

  @NonNull
  public final ImageView cover2HandleIV;

  @NonNull
  public final ImageView cover2HandleTopIV;

  @NonNull
  public final LinearLayout cover2HandleTopLL;

  @NonNull
  public final TextView cover2HandleTopTV;

  @NonNull
  public final ImageView cover3HandleIV;

  @NonNull
  public final ImageView cover3HandleTopIV;

  @NonNull
  public final LinearLayout cover3HandleTopLL;

  @NonNull
  public final TextView cover3HandleTopTV;

  /**
   * Private; only bind calls it. The arguments arrive grouped set by set, matching the field order
   * and the order of the lookups.
   */
  private ImageUploadLayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cover1HandleIV, @NonNull ImageView cover1HandleTopIV,
      @NonNull LinearLayout cover1HandleTopLL, @NonNull TextView cover1HandleTopTV,
      @NonNull ImageView cover2HandleIV, @NonNull ImageView cover2HandleTopIV,
      @NonNull LinearLayout cover2HandleTopLL, @NonNull TextView cover2HandleTopTV,
      @NonNull ImageView cover3HandleIV, @NonNull ImageView cover3HandleTopIV,
      @NonNull LinearLayout cover3HandleTopLL, @NonNull TextView cover3HandleTopTV) {
    this.rootView = rootView;
    this.cover1HandleIV = cover1HandleIV;
    this.cover1HandleTopIV = cover1HandleTopIV;
    this.cover1HandleTopLL = cover1HandleTopLL;
    this.cover1HandleTopTV = cover1HandleTopTV;
    this.cover2HandleIV = cover2HandleIV;
    this.cover2HandleTopIV = cover2HandleTopIV;
    this.cover2HandleTopLL = cover2HandleTopLL;
    this.cover2HandleTopTV = cover2HandleTopTV;
    this.cover3HandleIV = cover3HandleIV;
    this.cover3HandleTopIV = cover3HandleTopIV;
    this.cover3HandleTopLL = cover3HandleTopLL;
    this.cover3HandleTopTV = cover3HandleTopTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageUploadLayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageUploadLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches. The parent only shapes
    // the root's layout params, and attaching happens through addView. If attachToParent is true
    // and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.image_upload_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageUploadLayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is rewritten before each of the twelve lookups, so a break leaves it holding the ID that
    // failed. The first set is checked fully before the second and third, so a missing view in an
    // earlier set is reported ahead of one in a later set.
    missingId: {
      id = R.id.cover1HandleIV;
      ImageView cover1HandleIV = ViewBindings.findChildViewById(rootView, id);
      if (cover1HandleIV == null) {
        break missingId;
      }

      id = R.id.cover1HandleTopIV;
      ImageView cover1HandleTopIV = ViewBindings.findChildViewById(rootView, id);
      if (cover1HandleTopIV == null) {
        break missingId;
      }

      id = R.id.cover1HandleTopLL;
      LinearLayout cover1HandleTopLL = ViewBindings.findChildViewById(rootView, id);
      if (cover1HandleTopLL == null) {
        break missingId;
      }

      id = R.id.cover1HandleTopTV;
      TextView cover1HandleTopTV = ViewBindings.findChildViewById(rootView, id);
      if (cover1HandleTopTV == null) {
        break missingId;
      }

      // The second set starts here and follows the same four-step pattern as the first: ImageView,
      // ImageView, LinearLayout, TextView.
      id = R.id.cover2HandleIV;
      ImageView cover2HandleIV = ViewBindings.findChildViewById(rootView, id);
      if (cover2HandleIV == null) {
        break missingId;
      }

      id = R.id.cover2HandleTopIV;
      ImageView cover2HandleTopIV = ViewBindings.findChildViewById(rootView, id);
      if (cover2HandleTopIV == null) {
        break missingId;
      }

      id = R.id.cover2HandleTopLL;
      LinearLayout cover2HandleTopLL = ViewBindings.findChildViewById(rootView, id);
      if (cover2HandleTopLL == null) {
        break missingId;
      }

      id = R.id.cover2HandleTopTV;
      TextView cover2HandleTopTV = ViewBindings.findChildViewById(rootView, id);
      if (cover2HandleTopTV == null) {
        break missingId;
      }

      // Third and last set; the views found here, together with the two earlier sets, are passed
      // positionally to the constructor.
      id = R.id.cover3HandleIV;
      ImageView cover3HandleIV = ViewBindings.findChildViewById(rootView, id);
      if (cover3HandleIV == null) {
        break missingId;
      }

      id = R.id.cover3HandleTopIV;
      ImageView cover3HandleTopIV = ViewBindings.findChildViewById(rootView, id);
      if (cover3HandleTopIV == null) {
        break missingId;
      }

      id = R.id.cover3HandleTopLL;
      LinearLayout cover3HandleTopLL = ViewBindings.findChildViewById(rootView, id);
      if (cover3HandleTopLL == null) {
        break missingId;
      }

      id = R.id.cover3HandleTopTV;
      TextView cover3HandleTopTV = ViewBindings.findChildViewById(rootView, id);
      if (cover3HandleTopTV == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds. The cast requires the layout root to be a
      // ConstraintLayout, or a ClassCastException is thrown.
      return new ImageUploadLayBinding((ConstraintLayout) rootView, cover1HandleIV,
          cover1HandleTopIV, cover1HandleTopLL, cover1HandleTopTV, cover2HandleIV,
          cover2HandleTopIV, cover2HandleTopLL, cover2HandleTopTV, cover3HandleIV,
          cover3HandleTopIV, cover3HandleTopLL, cover3HandleTopTV);
    }
    // Runs only after a break. For example, if the first set is complete but cover2HandleTopIV
    // returns null, id still holds that ID, and the message ends in "id/cover2HandleTopIV".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to seven views of the item_article_lay layout under a LinearLayout root:
 * three TextViews, two ImageViews, a CardView and a ConstraintLayout. inflate builds the tree and
 * delegates to bind. bind looks each id up in declaration order and builds the binding only after
 * all seven are found; otherwise it throws naming the first absent id.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class ItemArticleLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTV;

  /**
   * coverCV is a CardView while itemCV below is a ConstraintLayout. Code handling both together
   * can only rely on what ViewGroup offers.
   */
  @NonNull
  public final CardView coverCV;

  @NonNull
  public final ImageView coverIV;

  @NonNull
  public final ConstraintLayout itemCV;

  @NonNull
  public final ImageView timeIV;

  @NonNull
  public final TextView timeTV;

  @NonNull
  public final TextView titleTV;

  private ItemArticleLayBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTV,
      @NonNull CardView coverCV, @NonNull ImageView coverIV, @NonNull ConstraintLayout itemCV,
      @NonNull ImageView timeIV, @NonNull TextView timeTV, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.contentTV = contentTV;
    this.coverCV = coverCV;
    this.coverIV = coverIV;
    this.itemCV = itemCV;
    this.timeIV = timeIV;
    this.timeTV = timeTV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. The explicit addView below attaches, and that
    // step requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_article_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleLayBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Labeled block whose breaks leave id set to the first view not found. If coverIV and titleTV
    // were both missing, only coverIV is reported.
    missingId: {
      id = R.id.contentTV;
      // Returns null when no view below rootView has this id. A wrong view class throws
      // ClassCastException here rather than being treated as missing.
      TextView contentTV = ViewBindings.findChildViewById(rootView, id);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.coverCV;
      CardView coverCV = ViewBindings.findChildViewById(rootView, id);
      if (coverCV == null) {
        break missingId;
      }

      id = R.id.coverIV;
      ImageView coverIV = ViewBindings.findChildViewById(rootView, id);
      if (coverIV == null) {
        break missingId;
      }

      id = R.id.itemCV;
      ConstraintLayout itemCV = ViewBindings.findChildViewById(rootView, id);
      if (itemCV == null) {
        break missingId;
      }

      id = R.id.timeIV;
      ImageView timeIV = ViewBindings.findChildViewById(rootView, id);
      if (timeIV == null) {
        break missingId;
      }

      id = R.id.timeTV;
      TextView timeTV = ViewBindings.findChildViewById(rootView, id);
      if (timeTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // Cast fails with ClassCastException unless the bound root is a LinearLayout, so bind cannot
      // be used on a tree rooted in another container.
      return new ItemArticleLayBinding((LinearLayout) rootView, contentTV, coverCV, coverIV, itemCV,
          timeIV, timeTV, titleTV);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

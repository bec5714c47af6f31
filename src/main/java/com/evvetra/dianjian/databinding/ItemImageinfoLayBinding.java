/*
 * Binds item_imageinfo_lay's ConstraintLayout root to four children: two ImageViews, a
 * LinearLayout and a TextView. Both inflate overloads inflate the layout and route the root
 * through bind. bind looks up deleteIV, imageIV, uploadLL and uploadTV in that order and builds
 * the binding only if all four are found; otherwise it throws with the first missing id's name.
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

public final class ItemImageinfoLayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteIV;

  @NonNull
  public final ImageView imageIV;

  @NonNull
  public final LinearLayout uploadLL;

  @NonNull
  public final TextView uploadTV;

  /**
   * bind passes only non-null views, so the public fields are never null.
   */
  private ItemImageinfoLayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView deleteIV,
      @NonNull ImageView imageIV, @NonNull LinearLayout uploadLL, @NonNull TextView uploadTV) {
    this.rootView = rootView;
    this.deleteIV = deleteIV;
    this.imageIV = imageIV;
    this.uploadLL = uploadLL;
    this.uploadTV = uploadTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageinfoLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageinfoLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Hands false to the inflater so the result is the layout root, then attaches via addView when
    // asked; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_imageinfo_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageinfoLayBinding bind(@NonNull View rootView) {
    int id;
    // A lookup returning null breaks out here with id left at that view's id; the block's only
    // normal exit is the return.
    missingId: {
      id = R.id.deleteIV;
      ImageView deleteIV = ViewBindings.findChildViewById(rootView, id);
      if (deleteIV == null) {
        break missingId;
      }

      id = R.id.imageIV;
      ImageView imageIV = ViewBindings.findChildViewById(rootView, id);
      if (imageIV == null) {
        break missingId;
      }

      id = R.id.uploadLL;
      LinearLayout uploadLL = ViewBindings.findChildViewById(rootView, id);
      if (uploadLL == null) {
        break missingId;
      }

      id = R.id.uploadTV;
      TextView uploadTV = ViewBindings.findChildViewById(rootView, id);
      if (uploadTV == null) {
        break missingId;
      }

      return new ItemImageinfoLayBinding((ConstraintLayout) rootView, deleteIV, imageIV, uploadLL,
          uploadTV);
    }
    // Example: if uploadLL is absent, deleteIV and imageIV are found, the third lookup breaks, and
    // the message names uploadLL.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

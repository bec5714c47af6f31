/*
 * Binds the RelativeLayout root of item_filterdialog_lay to its check-mark ImageView and its
 * TextView. inflate creates the view tree and passes it to bind, which requires both children and
 * throws naming the first one missing.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class ItemFilterdialogLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewCheckMark;

  @NonNull
  public final TextView textView;

  /**
   * Only bind calls this, after confirming both views exist.
   */
  private ItemFilterdialogLayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewCheckMark, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageViewCheckMark = imageViewCheckMark;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterdialogLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; attaching is done by addView after inflation
   * rather than by the inflater, so root stays the layout's own root.
   */
  @NonNull
  public static ItemFilterdialogLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filterdialog_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterdialogLayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run imageViewCheckMark first, then textView, so if both are absent the error names
      // imageViewCheckMark.
      id = R.id.imageViewCheckMark;
      ImageView imageViewCheckMark = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCheckMark == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast succeeds only when the bound root is a RelativeLayout.
      return new ItemFilterdialogLayBinding((RelativeLayout) rootView, imageViewCheckMark, textView);
    }
    // id still holds the id of the lookup that failed, which becomes a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.activity_nfcread_lay, whose root must be a FrameLayout, to seven typed child
 * views. Both inflate methods end in bind, which searches for each child id in declaration order
 * and builds an instance only when all seven exist; otherwise it throws a NullPointerException
 * naming the first absent id. The fields are final and never null on a returned instance.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class ActivityNfcreadLayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView aimHintTV;

  @NonNull
  public final ImageView centerIV;

  @NonNull
  public final TextView codeResultTV;

  /**
   * A Button in this layout; the binding for R.layout.activity_realtimeshow_lay has a field of the
   * same name typed ImageView, so code using one cannot be moved to the other unchanged.
   */
  @NonNull
  public final Button nextB;

  @NonNull
  public final TextView nfcHintTV;

  @NonNull
  public final LinearLayout tagLL;

  /**
   * Plain View, so whatever widget carries R.id.topBar is accepted; callers must cast for anything
   * more specific.
   */
  @NonNull
  public final View topBar;

  private ActivityNfcreadLayBinding(@NonNull FrameLayout rootView, @NonNull TextView aimHintTV,
      @NonNull ImageView centerIV, @NonNull TextView codeResultTV, @NonNull Button nextB,
      @NonNull TextView nfcHintTV, @NonNull LinearLayout tagLL, @NonNull View topBar) {
    this.rootView = rootView;
    this.aimHintTV = aimHintTV;
    this.centerIV = centerIV;
    this.codeResultTV = codeResultTV;
    this.nextB = nextB;
    this.nfcHintTV = nfcHintTV;
    this.tagLL = tagLL;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNfcreadLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNfcreadLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_nfcread_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNfcreadLayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If centerIV and tagLL are both absent, the block is left at the centerIV check with id still
    // R.id.centerIV, so that name is reported and tagLL is never searched.
    missingId: {
      id = R.id.aimHintTV;
      // Assignment casts the lookup result, so a view with this id but another class throws
      // ClassCastException instead of counting as missing.
      TextView aimHintTV = ViewBindings.findChildViewById(rootView, id);
      if (aimHintTV == null) {
        break missingId;
      }

      id = R.id.centerIV;
      ImageView centerIV = ViewBindings.findChildViewById(rootView, id);
      if (centerIV == null) {
        break missingId;
      }

      id = R.id.codeResultTV;
      TextView codeResultTV = ViewBindings.findChildViewById(rootView, id);
      if (codeResultTV == null) {
        break missingId;
      }

      id = R.id.nextB;
      Button nextB = ViewBindings.findChildViewById(rootView, id);
      if (nextB == null) {
        break missingId;
      }

      id = R.id.nfcHintTV;
      TextView nfcHintTV = ViewBindings.findChildViewById(rootView, id);
      if (nfcHintTV == null) {
        break missingId;
      }

      id = R.id.tagLL;
      LinearLayout tagLL = ViewBindings.findChildViewById(rootView, id);
      if (tagLL == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a FrameLayout.
      return new ActivityNfcreadLayBinding((FrameLayout) rootView, aimHintTV, centerIV,
          codeResultTV, nextB, nfcHintTV, tagLL, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

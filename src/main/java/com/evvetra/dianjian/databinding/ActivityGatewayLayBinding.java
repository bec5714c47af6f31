/*
 * Binds the four child views of the gateway layout, whose root is a LinearLayout, to typed final
 * fields. inflate inflates the layout and calls bind, which looks up each view by id, throws a
 * NullPointerException naming the first missing id, and otherwise stores the references through
 * the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.views.SwipeLoadMoreLayout;

public final class ActivityGatewayLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIV;

  @NonNull
  public final ImageView moreActionIV;

  @NonNull
  public final SwipeLoadMoreLayout swipeL;

  @NonNull
  public final TextView titleTV;

  private ActivityGatewayLayBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIV,
      @NonNull ImageView moreActionIV, @NonNull SwipeLoadMoreLayout swipeL,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.backIV = backIV;
    this.moreActionIV = moreActionIV;
    this.swipeL = swipeL;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGatewayLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatewayLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens via addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gateway_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatewayLayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id still set to the failed view's id; if swipeL is missing,
    // the error names swipeL, not titleTV.
    missingId: {
      id = R.id.backIV;
      ImageView backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.moreActionIV;
      ImageView moreActionIV = ViewBindings.findChildViewById(rootView, id);
      if (moreActionIV == null) {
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

      // Reached only when all four views were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityGatewayLayBinding((LinearLayout) rootView, backIV, moreActionIV, swipeL,
          titleTV);
    }
    // The numeric id is turned into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

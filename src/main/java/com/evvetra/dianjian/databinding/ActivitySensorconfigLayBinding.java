/*
 * Holds typed references to the views of the activity_sensorconfig_lay layout, whose root is a
 * LinearLayout. Both inflate methods end in bind, and bind can also be called directly on a view
 * tree that already exists. bind looks up the eight required children by id in a fixed order and
 * builds the holder only when every one of them is found. Otherwise it throws, naming the first id
 * that was missing. getRoot hands back the top-level view for the caller to place on screen.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class ActivitySensorconfigLayBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same LinearLayout that bind
   * was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionB;

  @NonNull
  public final ImageView backIV;

  @NonNull
  public final Button cancelB;

  /**
   * configRV and infoRV are plain RecyclerViews here; this class sets no adapter or layout manager
   * on either, so that work falls to the code using the binding.
   */
  @NonNull
  public final RecyclerView configRV;

  @NonNull
  public final RecyclerView infoRV;

  @NonNull
  public final LinearLayout rightLL;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final Button uploadB;

  /**
   * Private, so instances come only from bind, after each argument has been found non-null.
   */
  private ActivitySensorconfigLayBinding(@NonNull LinearLayout rootView, @NonNull Button actionB,
      @NonNull ImageView backIV, @NonNull Button cancelB, @NonNull RecyclerView configRV,
      @NonNull RecyclerView infoRV, @NonNull LinearLayout rightLL, @NonNull TextView titleTV,
      @NonNull Button uploadB) {
    this.rootView = rootView;
    this.actionB = actionB;
    this.backIV = backIV;
    this.cancelB = cancelB;
    this.configRV = configRV;
    this.infoRV = infoRV;
    this.rightLL = rightLL;
    this.titleTV = titleTV;
    this.uploadB = uploadB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySensorconfigLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySensorconfigLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the inflater returns the layout's own root
    // rather than the parent, while a non-null parent still supplies layout parameters. The root
    // is attached by the addView call below instead. attachToParent true with a null parent makes
    // that call throw.
    View root = inflater.inflate(R.layout.activity_sensorconfig_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySensorconfigLayBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.actionB;
      Button actionB = ViewBindings.findChildViewById(rootView, id);
      if (actionB == null) {
        break missingId;
      }

      id = R.id.backIV;
      ImageView backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.cancelB;
      Button cancelB = ViewBindings.findChildViewById(rootView, id);
      if (cancelB == null) {
        break missingId;
      }

      id = R.id.configRV;
      RecyclerView configRV = ViewBindings.findChildViewById(rootView, id);
      if (configRV == null) {
        break missingId;
      }

      id = R.id.infoRV;
      RecyclerView infoRV = ViewBindings.findChildViewById(rootView, id);
      if (infoRV == null) {
        break missingId;
      }

      id = R.id.rightLL;
      LinearLayout rightLL = ViewBindings.findChildViewById(rootView, id);
      if (rightLL == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.uploadB;
      Button uploadB = ViewBindings.findChildViewById(rootView, id);
      if (uploadB == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivitySensorconfigLayBinding((LinearLayout) rootView, actionB, backIV, cancelB,
          configRV, infoRV, rightLL, titleTV, uploadB);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, if cancelB and uploadB were both absent, only cancelB is reported, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_gatewayinfo_lay layout to typed, final fields, so callers reach
 * each child without their own findViewById calls. A caller either inflates the layout through
 * inflate, which always ends in bind, or passes an already inflated root straight to bind. bind
 * looks up all thirty-nine required child ids in a fixed order and calls the private constructor
 * only after every lookup succeeds, so a returned binding never holds a null view. A missing id
 * instead raises a NullPointerException naming that id, and the root itself must be a
 * LinearLayout, which getRoot returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

/**
 * Holds one reference per required child view plus the root; every field is final and set once by
 * the private constructor, so a binding covers exactly one inflated view tree and another tree
 * needs its own inflate or bind.
 */
public final class ActivityGatewayinfoLayBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout; bind guarantees that type by casting the root before construction.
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
   * Like every field here, this is typed to match its element in the layout; if the two disagree,
   * bind fails with a ClassCastException at the assignment rather than with the missing-id
   * exception.
   */
  @NonNull
  public final ConstraintLayout channelCL;

  @NonNull
  public final TextView channelHintTV;

  @NonNull
  public final ImageView channelIV;

  @NonNull
  public final TextView channelTV;

  @NonNull
  public final ConstraintLayout dhcpCL;

  @NonNull
  public final TextView dhcpHintTV;

  @NonNull
  public final ImageView dhcpIV;

  @NonNull
  public final TextView dhcpTV;

  @NonNull
  public final ConstraintLayout gwCL;

  @NonNull
  public final TextView gwHintTV;

  @NonNull
  public final ImageView gwIV;

  @NonNull
  public final TextView gwTV;

  /**
   * One of three RecyclerView fields, with networkRV and wifiRV; the binding only holds the
   * references, so adapters and layout managers still have to be attached by the caller.
   */
  @NonNull
  public final RecyclerView infoRV;

  @NonNull
  public final ConstraintLayout ipCL;

  @NonNull
  public final TextView ipHintTV;

  @NonNull
  public final ImageView ipIV;

  @NonNull
  public final TextView ipTV;

  @NonNull
  public final ConstraintLayout maskCL;

  @NonNull
  public final TextView maskHintTV;

  @NonNull
  public final ImageView maskIV;

  @NonNull
  public final TextView maskTV;

  @NonNull
  public final TextView networkHintTV2;

  @NonNull
  public final ImageView networkIV2;

  @NonNull
  public final RecyclerView networkRV;

  @NonNull
  public final ConstraintLayout pinDuanCL;

  @NonNull
  public final TextView pinDuanHintTV;

  @NonNull
  public final ImageView pinDuanIV;

  @NonNull
  public final TextView pinDuanTV;

  @NonNull
  public final TextView reasonHintTV2;

  @NonNull
  public final LinearLayout rightLL;

  @NonNull
  public final ImageView signIV2;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final Button uploadB;

  @NonNull
  public final TextView wifiHintTV2;

  @NonNull
  public final ImageView wifiIV2;

  @NonNull
  public final RecyclerView wifiRV;

  /**
   * Private, so bind is the only way to build a binding; the parameter order must match the
   * argument list in bind exactly, because many neighbours share a type and swapping, say,
   * channelTV with channelHintTV would still compile.
   */
  private ActivityGatewayinfoLayBinding(@NonNull LinearLayout rootView, @NonNull Button actionB,
      @NonNull ImageView backIV, @NonNull Button cancelB, @NonNull ConstraintLayout channelCL,
      @NonNull TextView channelHintTV, @NonNull ImageView channelIV, @NonNull TextView channelTV,
      @NonNull ConstraintLayout dhcpCL, @NonNull TextView dhcpHintTV, @NonNull ImageView dhcpIV,
      @NonNull TextView dhcpTV, @NonNull ConstraintLayout gwCL, @NonNull TextView gwHintTV,
      @NonNull ImageView gwIV, @NonNull TextView gwTV, @NonNull RecyclerView infoRV,
      @NonNull ConstraintLayout ipCL, @NonNull TextView ipHintTV, @NonNull ImageView ipIV,
      @NonNull TextView ipTV, @NonNull ConstraintLayout maskCL, @NonNull TextView maskHintTV,
      @NonNull ImageView maskIV, @NonNull TextView maskTV, @NonNull TextView networkHintTV2,
      @NonNull ImageView networkIV2, @NonNull RecyclerView networkRV,
      @NonNull ConstraintLayout pinDuanCL, @NonNull TextView pinDuanHintTV,
      @NonNull ImageView pinDuanIV, @NonNull TextView pinDuanTV, @NonNull TextView reasonHintTV2,
      @NonNull LinearLayout rightLL, @NonNull ImageView signIV2, @NonNull TextView titleTV,
      @NonNull Button uploadB, @NonNull TextView wifiHintTV2, @NonNull ImageView wifiIV2,
      @NonNull RecyclerView wifiRV) {
    this.rootView = rootView;
    this.actionB = actionB;
    this.backIV = backIV;
    this.cancelB = cancelB;
    this.channelCL = channelCL;
    this.channelHintTV = channelHintTV;
    this.channelIV = channelIV;
    this.channelTV = channelTV;
    this.dhcpCL = dhcpCL;
    this.dhcpHintTV = dhcpHintTV;
    this.dhcpIV = dhcpIV;
    this.dhcpTV = dhcpTV;
    this.gwCL = gwCL;
    this.gwHintTV = gwHintTV;
    this.gwIV = gwIV;
    this.gwTV = gwTV;
    this.infoRV = infoRV;
    this.ipCL = ipCL;
    this.ipHintTV = ipHintTV;
    this.ipIV = ipIV;
    this.ipTV = ipTV;
    this.maskCL = maskCL;
    this.maskHintTV = maskHintTV;
    this.maskIV = maskIV;
    this.maskTV = maskTV;
    this.networkHintTV2 = networkHintTV2;
    this.networkIV2 = networkIV2;
    this.networkRV = networkRV;
    this.pinDuanCL = pinDuanCL;
    this.pinDuanHintTV = pinDuanHintTV;
    this.pinDuanIV = pinDuanIV;
    this.pinDuanTV = pinDuanTV;
    this.reasonHintTV2 = reasonHintTV2;
    this.rightLL = rightLL;
    this.signIV2 = signIV2;
    this.titleTV = titleTV;
    this.uploadB = uploadB;
    this.wifiHintTV2 = wifiHintTV2;
    this.wifiIV2 = wifiIV2;
    this.wifiRV = wifiRV;
  }

  /**
   * Returns the same root view that was passed to bind, not a new inflation, so repeated calls
   * hand out one view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGatewayinfoLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached; use the three-argument form when a parent should supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatewayinfoLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with false so it can build layout params from the parent
    // without adding the view; with true the inflater would return the parent instead of the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_gatewayinfo_lay, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws a
    // NullPointerException; the view is added before bind runs, so a missing id still leaves the
    // root attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Ends in bind, so inflating and binding an existing view share one validation path.
    return bind(root);
  }

  /**
   * Accepts any root inflated elsewhere, as long as it is a LinearLayout that contains all
   * thirty-nine ids.
   */
  @NonNull
  public static ActivityGatewayinfoLayBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block gives every failed lookup a single exit: break skips the constructor call
    // and lands on the error path, with id still holding the last id tried.
    missingId: {
      // The lookup order decides which id is reported: if both backIV and wifiRV are absent, bind
      // stops at backIV and never checks wifiRV, so fixing one missing view can expose another on
      // the next run.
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

      id = R.id.channelCL;
      ConstraintLayout channelCL = ViewBindings.findChildViewById(rootView, id);
      if (channelCL == null) {
        break missingId;
      }

      id = R.id.channelHintTV;
      TextView channelHintTV = ViewBindings.findChildViewById(rootView, id);
      if (channelHintTV == null) {
        break missingId;
      }

      id = R.id.channelIV;
      ImageView channelIV = ViewBindings.findChildViewById(rootView, id);
      if (channelIV == null) {
        break missingId;
      }

      id = R.id.channelTV;
      TextView channelTV = ViewBindings.findChildViewById(rootView, id);
      if (channelTV == null) {
        break missingId;
      }

      id = R.id.dhcpCL;
      ConstraintLayout dhcpCL = ViewBindings.findChildViewById(rootView, id);
      if (dhcpCL == null) {
        break missingId;
      }

      id = R.id.dhcpHintTV;
      TextView dhcpHintTV = ViewBindings.findChildViewById(rootView, id);
      if (dhcpHintTV == null) {
        break missingId;
      }

      id = R.id.dhcpIV;
      ImageView dhcpIV = ViewBindings.findChildViewById(rootView, id);
      if (dhcpIV == null) {
        break missingId;
      }

      id = R.id.dhcpTV;
      TextView dhcpTV = ViewBindings.findChildViewById(rootView, id);
      if (dhcpTV == null) {
        break missingId;
      }

      id = R.id.gwCL;
      ConstraintLayout gwCL = ViewBindings.findChildViewById(rootView, id);
      if (gwCL == null) {
        break missingId;
      }

      id = R.id.gwHintTV;
      TextView gwHintTV = ViewBindings.findChildViewById(rootView, id);
      if (gwHintTV == null) {
        break missingId;
      }

      id = R.id.gwIV;
      ImageView gwIV = ViewBindings.findChildViewById(rootView, id);
      if (gwIV == null) {
        break missingId;
      }

      id = R.id.gwTV;
      TextView gwTV = ViewBindings.findChildViewById(rootView, id);
      if (gwTV == null) {
        break missingId;
      }

      id = R.id.infoRV;
      RecyclerView infoRV = ViewBindings.findChildViewById(rootView, id);
      if (infoRV == null) {
        break missingId;
      }

      id = R.id.ipCL;
      ConstraintLayout ipCL = ViewBindings.findChildViewById(rootView, id);
      if (ipCL == null) {
        break missingId;
      }

      id = R.id.ipHintTV;
      TextView ipHintTV = ViewBindings.findChildViewById(rootView, id);
      if (ipHintTV == null) {
        break missingId;
      }

      id = R.id.ipIV;
      ImageView ipIV = ViewBindings.findChildViewById(rootView, id);
      if (ipIV == null) {
        break missingId;
      }

      id = R.id.ipTV;
      TextView ipTV = ViewBindings.findChildViewById(rootView, id);
      if (ipTV == null) {
        break missingId;
      }

      id = R.id.maskCL;
      ConstraintLayout maskCL = ViewBindings.findChildViewById(rootView, id);
      if (maskCL == null) {
        break missingId;
      }

      id = R.id.maskHintTV;
      TextView maskHintTV = ViewBindings.findChildViewById(rootView, id);
      if (maskHintTV == null) {
        break missingId;
      }

      id = R.id.maskIV;
      ImageView maskIV = ViewBindings.findChildViewById(rootView, id);
      if (maskIV == null) {
        break missingId;
      }

      id = R.id.maskTV;
      TextView maskTV = ViewBindings.findChildViewById(rootView, id);
      if (maskTV == null) {
        break missingId;
      }

      id = R.id.networkHintTV2;
      TextView networkHintTV2 = ViewBindings.findChildViewById(rootView, id);
      if (networkHintTV2 == null) {
        break missingId;
      }

      id = R.id.networkIV2;
      ImageView networkIV2 = ViewBindings.findChildViewById(rootView, id);
      if (networkIV2 == null) {
        break missingId;
      }

      id = R.id.networkRV;
      RecyclerView networkRV = ViewBindings.findChildViewById(rootView, id);
      if (networkRV == null) {
        break missingId;
      }

      id = R.id.pinDuanCL;
      ConstraintLayout pinDuanCL = ViewBindings.findChildViewById(rootView, id);
      if (pinDuanCL == null) {
        break missingId;
      }

      id = R.id.pinDuanHintTV;
      TextView pinDuanHintTV = ViewBindings.findChildViewById(rootView, id);
      if (pinDuanHintTV == null) {
        break missingId;
      }

      id = R.id.pinDuanIV;
      ImageView pinDuanIV = ViewBindings.findChildViewById(rootView, id);
      if (pinDuanIV == null) {
        break missingId;
      }

      id = R.id.pinDuanTV;
      TextView pinDuanTV = ViewBindings.findChildViewById(rootView, id);
      if (pinDuanTV == null) {
        break missingId;
      }

      id = R.id.reasonHintTV2;
      TextView reasonHintTV2 = ViewBindings.findChildViewById(rootView, id);
      if (reasonHintTV2 == null) {
        break missingId;
      }

      id = R.id.rightLL;
      LinearLayout rightLL = ViewBindings.findChildViewById(rootView, id);
      if (rightLL == null) {
        break missingId;
      }

      id = R.id.signIV2;
      ImageView signIV2 = ViewBindings.findChildViewById(rootView, id);
      if (signIV2 == null) {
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

      id = R.id.wifiHintTV2;
      TextView wifiHintTV2 = ViewBindings.findChildViewById(rootView, id);
      if (wifiHintTV2 == null) {
        break missingId;
      }

      id = R.id.wifiIV2;
      ImageView wifiIV2 = ViewBindings.findChildViewById(rootView, id);
      if (wifiIV2 == null) {
        break missingId;
      }

      // wifiRV is the last required id; reaching the return below means every lookup found a view.
      id = R.id.wifiRV;
      RecyclerView wifiRV = ViewBindings.findChildViewById(rootView, id);
      if (wifiRV == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups pass; a root of another
      // ViewGroup type that holds every id throws ClassCastException at this point.
      return new ActivityGatewayinfoLayBinding((LinearLayout) rootView, actionB, backIV, cancelB,
          channelCL, channelHintTV, channelIV, channelTV, dhcpCL, dhcpHintTV, dhcpIV, dhcpTV, gwCL,
          gwHintTV, gwIV, gwTV, infoRV, ipCL, ipHintTV, ipIV, ipTV, maskCL, maskHintTV, maskIV,
          maskTV, networkHintTV2, networkIV2, networkRV, pinDuanCL, pinDuanHintTV, pinDuanIV,
          pinDuanTV, reasonHintTV2, rightLL, signIV2, titleTV, uploadB, wifiHintTV2, wifiIV2,
          wifiRV);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; this
    // line is reached only through a break, so id is always the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind; a caller that cannot
    // guarantee every id must catch this or use a layout that has them all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the CardView root of item_gateway_lay together with eleven child views: a Button, an
 * ImageView, two LinearLayouts and seven TextViews. The two inflate overloads build the view tree
 * and pass its root to bind. bind finds each child by id in a fixed order and either returns a
 * fully populated binding or throws for the first id not found. Callers then reach the views
 * through the public fields and the root through getRoot.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class ItemGatewayLayBinding implements ViewBinding {
  /**
   * Private, with getRoot returning it typed as CardView so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button connB;

  @NonNull
  public final ImageView iconIV;

  @NonNull
  public final TextView ipHintTV;

  @NonNull
  public final TextView ipTV;

  @NonNull
  public final LinearLayout itemLL;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView macHintTV;

  @NonNull
  public final TextView macTV;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final TextView timeHintTV;

  @NonNull
  public final TextView timeTV;

  /**
   * Assigns references only; the null checks happen in bind before this runs.
   */
  private ItemGatewayLayBinding(@NonNull CardView rootView, @NonNull Button connB,
      @NonNull ImageView iconIV, @NonNull TextView ipHintTV, @NonNull TextView ipTV,
      @NonNull LinearLayout itemLL, @NonNull LinearLayout linearLayout,
      @NonNull TextView macHintTV, @NonNull TextView macTV, @NonNull TextView nameTV,
      @NonNull TextView timeHintTV, @NonNull TextView timeTV) {
    this.rootView = rootView;
    this.connB = connB;
    this.iconIV = iconIV;
    this.ipHintTV = ipHintTV;
    this.ipTV = ipTV;
    this.itemLL = itemLL;
    this.linearLayout = linearLayout;
    this.macHintTV = macHintTV;
    this.macTV = macTV;
    this.nameTV = nameTV;
    this.timeHintTV = timeHintTV;
    this.timeTV = timeTV;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, leaving it to the caller to add the root to a
   * container.
   */
  @NonNull
  public static ItemGatewayLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGatewayLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching LayoutParams from the root's
    // layout_* attributes; attaching is left to the next step so that the returned view is the
    // layout root.
    View root = inflater.inflate(R.layout.item_gateway_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's CardView root: children are searched beneath it, and it is cast
   * once all are found.
   */
  @NonNull
  public static ItemGatewayLayBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup; when a lookup yields null, the break leaves the block
    // with id pointing at that missing view.
    missingId: {
      id = R.id.connB;
      Button connB = ViewBindings.findChildViewById(rootView, id);
      if (connB == null) {
        break missingId;
      }

      id = R.id.iconIV;
      ImageView iconIV = ViewBindings.findChildViewById(rootView, id);
      if (iconIV == null) {
        break missingId;
      }

      id = R.id.ipHintTV;
      TextView ipHintTV = ViewBindings.findChildViewById(rootView, id);
      if (ipHintTV == null) {
        break missingId;
      }

      id = R.id.ipTV;
      TextView ipTV = ViewBindings.findChildViewById(rootView, id);
      if (ipTV == null) {
        break missingId;
      }

      id = R.id.itemLL;
      LinearLayout itemLL = ViewBindings.findChildViewById(rootView, id);
      if (itemLL == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.macHintTV;
      TextView macHintTV = ViewBindings.findChildViewById(rootView, id);
      if (macHintTV == null) {
        break missingId;
      }

      id = R.id.macTV;
      TextView macTV = ViewBindings.findChildViewById(rootView, id);
      if (macTV == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameTV = ViewBindings.findChildViewById(rootView, id);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.timeHintTV;
      TextView timeHintTV = ViewBindings.findChildViewById(rootView, id);
      if (timeHintTV == null) {
        break missingId;
      }

      id = R.id.timeTV;
      TextView timeTV = ViewBindings.findChildViewById(rootView, id);
      if (timeTV == null) {
        break missingId;
      }

      return new ItemGatewayLayBinding((CardView) rootView, connB, iconIV, ipHintTV, ipTV, itemLL,
          linearLayout, macHintTV, macTV, nameTV, timeHintTV, timeTV);
    }
    // Example: with every child present except timeTV, ten lookups succeed, the eleventh breaks
    // out, and the exception message ends in id/timeTV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

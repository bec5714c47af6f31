/*
 * Binds the content_timeselect_lay layout: a LinearLayout with a title and three WheelView pickers
 * for hours, minutes and seconds, each paired with a TextView. inflate builds the tree and hands
 * it to bind. bind looks up the seven children in the order hour, minute, second, then title, and
 * stops at the first one that is missing. A returned binding therefore always has all six picker
 * views and the title set.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;
import com.evvetra.dianjian.view.WheelView;

public final class ContentTimeselectLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hourTV;

  /**
   * A custom picker from the app's view package; the lookup infers this type, so another class
   * under R.id.hourWV fails with a cast error.
   */
  @NonNull
  public final WheelView hourWV;

  @NonNull
  public final TextView minTV;

  @NonNull
  public final WheelView minWV;

  @NonNull
  public final TextView secTV;

  @NonNull
  public final WheelView secWV;

  @NonNull
  public final TextView titleTV;

  /**
   * Called only from bind, once all seven lookups have returned non-null views.
   */
  private ContentTimeselectLayBinding(@NonNull LinearLayout rootView, @NonNull TextView hourTV,
      @NonNull WheelView hourWV, @NonNull TextView minTV, @NonNull WheelView minWV,
      @NonNull TextView secTV, @NonNull WheelView secWV, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.hourTV = hourTV;
    this.hourWV = hourWV;
    this.minTV = minTV;
    this.minWV = minWV;
    this.secTV = secTV;
    this.secWV = secWV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTimeselectLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTimeselectLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, supplies the root's layout params; attaching happens only through
    // the addView below.
    View root = inflater.inflate(R.layout.content_timeselect_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTimeselectLayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: if minWV is missing, hourTV, hourWV and minTV are found first, id is set to
    // R.id.minWV, the break skips secTV, secWV and titleTV, and the message ends in id/minWV.
    missingId: {
      id = R.id.hourTV;
      TextView hourTV = ViewBindings.findChildViewById(rootView, id);
      if (hourTV == null) {
        break missingId;
      }

      id = R.id.hourWV;
      WheelView hourWV = ViewBindings.findChildViewById(rootView, id);
      if (hourWV == null) {
        break missingId;
      }

      id = R.id.minTV;
      TextView minTV = ViewBindings.findChildViewById(rootView, id);
      if (minTV == null) {
        break missingId;
      }

      id = R.id.minWV;
      WheelView minWV = ViewBindings.findChildViewById(rootView, id);
      if (minWV == null) {
        break missingId;
      }

      id = R.id.secTV;
      TextView secTV = ViewBindings.findChildViewById(rootView, id);
      if (secTV == null) {
        break missingId;
      }

      id = R.id.secWV;
      WheelView secWV = ViewBindings.findChildViewById(rootView, id);
      if (secWV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root type
      // differs.
      return new ContentTimeselectLayBinding((LinearLayout) rootView, hourTV, hourWV, minTV, minWV,
          secTV, secWV, titleTV);
    }
    // The recorded id is turned into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_sensorshow_lay layout, whose root is a LinearLayout, into typed
 * fields. inflate builds the tree and passes it to bind; bind looks up four children in a fixed
 * order and either returns the holder or throws naming the first missing id.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;
import com.evvetra.dianjian.view.ZoomImageView;

/**
 * Typed references to the views of activity_sensorshow_lay. imageView4 is a ZoomImageView from
 * com.evvetra.dianjian.view, not a plain ImageView.
 */
public final class ActivitySensorshowLayBinding implements ViewBinding {
  /**
   * The same LinearLayout that bind received, handed back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIV;

  /**
   * Assigned from a generic lookup, so if the layout element with this id is some other view
   * class, the assignment in bind throws ClassCastException rather than returning null.
   */
  @NonNull
  public final ZoomImageView imageView4;

  @NonNull
  public final ImageButton moreIB;

  @NonNull
  public final TextView titleTV;

  /**
   * Private; only bind creates instances, after each lookup has succeeded.
   */
  private ActivitySensorshowLayBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIV,
      @NonNull ZoomImageView imageView4, @NonNull ImageButton moreIB, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.backIV = backIV;
    this.imageView4 = imageView4;
    this.moreIB = moreIB;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySensorshowLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, giving a detached root with no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySensorshowLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false for the inflater so that it returns the layout root; when
    // attachToParent is true, the root is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_sensorshow_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySensorshowLayBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.backIV;
      ImageView backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ZoomImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.moreIB;
      ImageButton moreIB = ViewBindings.findChildViewById(rootView, id);
      if (moreIB == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ActivitySensorshowLayBinding((LinearLayout) rootView, backIV, imageView4, moreIB,
          titleTV);
    }
    // Converts the id to its resource name for the message. If imageView4 and titleTV were both
    // absent, imageView4 would be named, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the required views of layout activity_troublehandleinfo_lay, all found
 * under its LinearLayout root. The inflate overloads inflate that layout and pass the root to
 * bind. bind searches for each view in turn and throws NullPointerException naming the first id
 * not found. Otherwise it builds the instance through the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class ActivityTroublehandleinfoLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIV;

  @NonNull
  public final RecyclerView infoRV;

  @NonNull
  public final LinearLayout rightLL;

  @NonNull
  public final TextView titleTV;

  private ActivityTroublehandleinfoLayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIV, @NonNull RecyclerView infoRV, @NonNull LinearLayout rightLL,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.backIV = backIV;
    this.infoRV = infoRV;
    this.rightLL = rightLL;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTroublehandleinfoLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTroublehandleinfoLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so root is the layout's own root. When attachToParent is
    // true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_troublehandleinfo_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTroublehandleinfoLayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.backIV;
      ImageView backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.infoRV;
      RecyclerView infoRV = ViewBindings.findChildViewById(rootView, id);
      if (infoRV == null) {
        break missingId;
      }

      // rightLL is looked up as a LinearLayout, so a view of another class under that id would
      // fail with ClassCastException rather than the missing-view message.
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

      // The root is cast to LinearLayout only once all four views have been found.
      return new ActivityTroublehandleinfoLayBinding((LinearLayout) rootView, backIV, infoRV,
          rightLL, titleTV);
    }
    // Resolves the id left by the break into its full resource name for the message. For example,
    // it resolves R.id.infoRV when backIV exists but infoRV does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

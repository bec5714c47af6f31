/*
 * Binds the fragment_troublehandleto_lay layout, whose root is a LinearLayout, to six typed
 * fields: two buttons, an edit text, two text views and a recycler view. Both inflate methods
 * delegate to bind, which finds every child by ID before it calls the private constructor. If any
 * child is missing, bind throws a NullPointerException that names the first missing ID, so a
 * binding that is returned is fully populated.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class FragmentTroublehandletoLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelB;

  @NonNull
  public final EditText descET;

  @NonNull
  public final TextView descHintTV;

  @NonNull
  public final RecyclerView imageRV;

  @NonNull
  public final TextView pictureHintTV;

  @NonNull
  public final Button unbindB;

  /**
   * Private; bind is the only caller, and it passes the constructor only views it has already
   * found to be non-null.
   */
  private FragmentTroublehandletoLayBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelB, @NonNull EditText descET, @NonNull TextView descHintTV,
      @NonNull RecyclerView imageRV, @NonNull TextView pictureHintTV, @NonNull Button unbindB) {
    this.rootView = rootView;
    this.cancelB = cancelB;
    this.descET = descET;
    this.descHintTV = descHintTV;
    this.imageRV = imageRV;
    this.pictureHintTV = pictureHintTV;
    this.unbindB = unbindB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTroublehandletoLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTroublehandletoLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attachment is done manually afterwards.
    // Passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_troublehandleto_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTroublehandletoLayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so a break carries the ID that failed. The search order
    // decides which ID is reported when several are missing: cancelB first, unbindB last.
    missingId: {
      id = R.id.cancelB;
      Button cancelB = ViewBindings.findChildViewById(rootView, id);
      if (cancelB == null) {
        break missingId;
      }

      id = R.id.descET;
      EditText descET = ViewBindings.findChildViewById(rootView, id);
      if (descET == null) {
        break missingId;
      }

      id = R.id.descHintTV;
      TextView descHintTV = ViewBindings.findChildViewById(rootView, id);
      if (descHintTV == null) {
        break missingId;
      }

      id = R.id.imageRV;
      RecyclerView imageRV = ViewBindings.findChildViewById(rootView, id);
      if (imageRV == null) {
        break missingId;
      }

      id = R.id.pictureHintTV;
      TextView pictureHintTV = ViewBindings.findChildViewById(rootView, id);
      if (pictureHintTV == null) {
        break missingId;
      }

      id = R.id.unbindB;
      Button unbindB = ViewBindings.findChildViewById(rootView, id);
      if (unbindB == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise a ClassCastException
      // is thrown here.
      return new FragmentTroublehandletoLayBinding((LinearLayout) rootView, cancelB, descET,
          descHintTV, imageRV, pictureHintTV, unbindB);
    }
    // Turns the failing numeric ID into its full resource name. For example, if imageRV is
    // missing, the message ends in "id/imageRV".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

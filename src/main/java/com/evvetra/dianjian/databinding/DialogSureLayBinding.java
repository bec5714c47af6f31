/*
 * Gives typed access to the views of the dialog_sure_lay layout, whose root LinearLayout holds a
 * content LinearLayout and cancel and sure buttons. The inflate overloads create the tree and
 * delegate to bind. bind checks the three children and either returns a binding or throws with the
 * missing ID's name.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class DialogSureLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelB;

  @NonNull
  public final LinearLayout contentSV;

  /**
   * Same object as rootView, because bind casts the root for both.
   */
  @NonNull
  public final LinearLayout rootLL;

  @NonNull
  public final Button sureB;

  private DialogSureLayBinding(@NonNull LinearLayout rootView, @NonNull Button cancelB,
      @NonNull LinearLayout contentSV, @NonNull LinearLayout rootLL, @NonNull Button sureB) {
    this.rootView = rootView;
    this.cancelB = cancelB;
    this.contentSV = contentSV;
    this.rootLL = rootLL;
    this.sureB = sureB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSureLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSureLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater; attaching, when requested, happens below
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_sure_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSureLayBinding bind(@NonNull View rootView) {
    int id;
    // Only three children are searched; id is set before each lookup so a break reports the right
    // one, for example sureB if cancelB and contentSV are found.
    missingId: {
      id = R.id.cancelB;
      Button cancelB = ViewBindings.findChildViewById(rootView, id);
      if (cancelB == null) {
        break missingId;
      }

      id = R.id.contentSV;
      LinearLayout contentSV = ViewBindings.findChildViewById(rootView, id);
      if (contentSV == null) {
        break missingId;
      }

      // Cast instead of looked up, so a non-LinearLayout root throws ClassCastException here
      // before sureB is checked.
      LinearLayout rootLL = (LinearLayout) rootView;

      id = R.id.sureB;
      Button sureB = ViewBindings.findChildViewById(rootView, id);
      if (sureB == null) {
        break missingId;
      }

      return new DialogSureLayBinding((LinearLayout) rootView, cancelB, contentSV, rootLL, sureB);
    }
    // Reached only after a failed lookup, with id naming that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the dialog_image2_lay layout: a ConstraintLayout root holding two Buttons
 * and a PhotoView from the PhotoView library. The inflate overloads inflate the layout and pass
 * its root to bind. bind looks up the buttons and coverIV, and also exposes the root a second time
 * as rootLL. A missing child produces a NullPointerException naming its id.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.evvetra.dianjian.R;

public final class DialogImage2LayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelB;

  @NonNull
  public final PhotoView coverIV;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root rather than
   * looking it up.
   */
  @NonNull
  public final ConstraintLayout rootLL;

  @NonNull
  public final Button sureB;

  private DialogImage2LayBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelB,
      @NonNull PhotoView coverIV, @NonNull ConstraintLayout rootLL, @NonNull Button sureB) {
    this.rootView = rootView;
    this.cancelB = cancelB;
    this.coverIV = coverIV;
    this.rootLL = rootLL;
    this.sureB = sureB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImage2LayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImage2LayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToParent false, so parent only supplies layout params and the
    // root is added by hand below; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_image2_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImage2LayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      Button cancelB = ViewBindings.findChildViewById(rootView, R.id.cancelB);
      if (cancelB == null) {
        id = R.id.cancelB;
        break missingId;
      }

      PhotoView coverIV = ViewBindings.findChildViewById(rootView, R.id.coverIV);
      if (coverIV == null) {
        id = R.id.coverIV;
        break missingId;
      }

      // rootLL is the root itself, taken by cast with no lookup or null check, so it can never be
      // the view reported as missing.
      ConstraintLayout rootLL = (ConstraintLayout) rootView;

      Button sureB = ViewBindings.findChildViewById(rootView, R.id.sureB);
      if (sureB == null) {
        id = R.id.sureB;
        break missingId;
      }

      return new DialogImage2LayBinding((ConstraintLayout) rootView, cancelB, coverIV, rootLL,
          sureB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

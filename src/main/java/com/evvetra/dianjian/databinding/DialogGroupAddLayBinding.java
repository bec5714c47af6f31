/*
 * Gives typed access to the dialog_group_add_lay layout: a LinearLayout root and a single
 * EditText, codeET. Either inflate overload inflates the layout and passes the root to bind. bind
 * fetches codeET and stores it in a public final field, or throws a NullPointerException with the
 * id's resource name if the view is absent.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class DialogGroupAddLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText codeET;

  private DialogGroupAddLayBinding(@NonNull LinearLayout rootView, @NonNull EditText codeET) {
    this.rootView = rootView;
    this.codeET = codeET;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupAddLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupAddLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added to parent by hand, so
    // passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_group_add_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGroupAddLayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      EditText codeET = ViewBindings.findChildViewById(rootView, R.id.codeET);
      if (codeET == null) {
        id = R.id.codeET;
        break missingId;
      }

      return new DialogGroupAddLayBinding((LinearLayout) rootView, codeET);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the dialog_jjselector_lay layout, so callers do not look them
 * up by ID. Both inflate overloads build the view tree and hand its root to bind. bind finds each
 * required child, stops at the first one that is missing, and passes the results to the private
 * constructor. The fields are final and set only there, so one binding always refers to one fixed
 * tree whose top LinearLayout is returned by getRoot and also held in rootLL.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class DialogJjselectorLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button loadB;

  @NonNull
  public final LinearLayout loadFailLL;

  @NonNull
  public final TextView loadFailTV;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootLL;

  @NonNull
  public final TextView titleTV;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the public fields
   * is ever null.
   */
  private DialogJjselectorLayBinding(@NonNull LinearLayout rootView, @NonNull Button loadB,
      @NonNull LinearLayout loadFailLL, @NonNull TextView loadFailTV,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rootLL, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.loadB = loadB;
    this.loadFailLL = loadFailLL;
    this.loadFailTV = loadFailTV;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rootLL = rootLL;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJjselectorLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the inflated root gets no layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJjselectorLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; attaching
    // is done by the addView below. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_jjselector_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJjselectorLayBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before its lookup, so a break leaves id holding the first
    // missing view; for example, if loadB is found but loadFailLL is not, the error names
    // loadFailLL.
    missingId: {
      id = R.id.loadB;
      Button loadB = ViewBindings.findChildViewById(rootView, id);
      if (loadB == null) {
        break missingId;
      }

      id = R.id.loadFailLL;
      LinearLayout loadFailLL = ViewBindings.findChildViewById(rootView, id);
      if (loadFailLL == null) {
        break missingId;
      }

      id = R.id.loadFailTV;
      TextView loadFailTV = ViewBindings.findChildViewById(rootView, id);
      if (loadFailTV == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootLL is not searched for: it is the root itself cast to LinearLayout, so a root of
      // another type throws ClassCastException here, before titleTV is checked.
      LinearLayout rootLL = (LinearLayout) rootView;

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      return new DialogJjselectorLayBinding((LinearLayout) rootView, loadB, loadFailLL, loadFailTV,
          progressBar, recyclerView, rootLL, titleTV);
    }
    // Reached only through a break, so id is always set here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

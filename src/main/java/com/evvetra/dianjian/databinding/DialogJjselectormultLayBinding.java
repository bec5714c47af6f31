/*
 * Gives typed access to the views of the dialog_jjselectormult_lay layout: a list area with
 * loading and failure views, a title, and a row holding left and right buttons. The inflate
 * overloads create the tree and pass its root to bind. bind checks the eleven children in a fixed
 * order, builds the binding only when all are present, and otherwise throws with the name of the
 * first missing ID. getRoot and rootLL return the same LinearLayout.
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

public final class DialogJjselectormultLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionButtonLL;

  @NonNull
  public final Button leftB;

  /**
   * line4 and line5 are bound as plain Views, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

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
  public final Button rightB;

  @NonNull
  public final LinearLayout rootLL;

  @NonNull
  public final TextView titleTV;

  /**
   * Private so that a binding can only come from bind, which checks every argument first.
   */
  private DialogJjselectormultLayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionButtonLL, @NonNull Button leftB, @NonNull View line4,
      @NonNull View line5, @NonNull Button loadB, @NonNull LinearLayout loadFailLL,
      @NonNull TextView loadFailTV, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull Button rightB, @NonNull LinearLayout rootLL,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.actionButtonLL = actionButtonLL;
    this.leftB = leftB;
    this.line4 = line4;
    this.line5 = line5;
    this.loadB = loadB;
    this.loadFailLL = loadFailLL;
    this.loadFailTV = loadFailTV;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rightB = rightB;
    this.rootLL = rootLL;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJjselectormultLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the root keeps whatever layout params
    // the inflater gives it without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJjselectormultLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater; the root is added with addView after
    // inflation. A true flag with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_jjselectormult_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJjselectormultLayBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, so when several views are missing only the first is
    // reported; with actionButtonLL present and leftB absent, id equals R.id.leftB when the block
    // breaks.
    missingId: {
      id = R.id.actionButtonLL;
      LinearLayout actionButtonLL = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonLL == null) {
        break missingId;
      }

      id = R.id.leftB;
      Button leftB = ViewBindings.findChildViewById(rootView, id);
      if (leftB == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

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

      id = R.id.rightB;
      Button rightB = ViewBindings.findChildViewById(rootView, id);
      if (rightB == null) {
        break missingId;
      }

      // No lookup here: rootLL is the root view cast to LinearLayout, which throws
      // ClassCastException for any other root type before titleTV is searched.
      LinearLayout rootLL = (LinearLayout) rootView;

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      return new DialogJjselectormultLayBinding((LinearLayout) rootView, actionButtonLL, leftB,
          line4, line5, loadB, loadFailLL, loadFailTV, progressBar, recyclerView, rightB, rootLL,
          titleTV);
    }
    // getResourceName turns the numeric ID into the full name of the form package:id/entry for the
    // message. The NullPointerException then reaches whoever called bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

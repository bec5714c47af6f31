/*
 * Binds the history_lay layout, whose root is a RelativeLayout, to sixteen typed child views:
 * eight buttons, three LinearLayouts, a ConstraintLayout, a ListView, a ProgressBar and a
 * TextView. Either inflate overload builds the hierarchy and hands it to bind. bind finds each
 * child by ID in a fixed order and stops at the first one that is absent. Only when all sixteen
 * are found does it call the private constructor, so every public field of a returned binding
 * refers to a live view inside the root. A missing view ends in a NullPointerException whose
 * message carries the resource name of that ID.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class HistoryLayBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same view object bind received, narrowed by a
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button aB;

  @NonNull
  public final ConstraintLayout conCL;

  @NonNull
  public final Button fB;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final ListView listView;

  @NonNull
  public final Button loadB;

  @NonNull
  public final LinearLayout loadFailLL;

  @NonNull
  public final TextView loadFailTV;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button rB;

  @NonNull
  public final Button rssiB;

  @NonNull
  public final Button sB;

  @NonNull
  public final Button temB;

  @NonNull
  public final Button uB;

  @NonNull
  public final Button vB;

  private HistoryLayBinding(@NonNull RelativeLayout rootView, @NonNull Button aB,
      @NonNull ConstraintLayout conCL, @NonNull Button fB, @NonNull LinearLayout linearLayout6,
      @NonNull LinearLayout linearLayout7, @NonNull ListView listView, @NonNull Button loadB,
      @NonNull LinearLayout loadFailLL, @NonNull TextView loadFailTV,
      @NonNull ProgressBar progressBar, @NonNull Button rB, @NonNull Button rssiB, @NonNull Button sB,
      @NonNull Button temB, @NonNull Button uB, @NonNull Button vB) {
    this.rootView = rootView;
    this.aB = aB;
    this.conCL = conCL;
    this.fB = fB;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.listView = listView;
    this.loadB = loadB;
    this.loadFailLL = loadFailLL;
    this.loadFailTV = loadFailTV;
    this.progressBar = progressBar;
    this.rB = rB;
    this.rssiB = rssiB;
    this.sB = sB;
    this.temB = temB;
    this.uB = uB;
    this.vB = vB;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the result is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, even when attachToParent is true; the parent still lets the
    // inflater create the correct layout params. Attaching is done by the explicit addView, which
    // throws a NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.history_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryLayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every search, so when a break exits this block, id names the view that
    // was not found. The order of the checks sets which ID is reported when several are missing;
    // aB is checked first and vB last.
    missingId: {
      id = R.id.aB;
      Button aB = ViewBindings.findChildViewById(rootView, id);
      if (aB == null) {
        break missingId;
      }

      // ConstraintLayout comes from the androidx library rather than android.widget. The generic
      // lookup casts to the declared type, so a view of another class under this ID throws a
      // ClassCastException.
      id = R.id.conCL;
      ConstraintLayout conCL = ViewBindings.findChildViewById(rootView, id);
      if (conCL == null) {
        break missingId;
      }

      id = R.id.fB;
      Button fB = ViewBindings.findChildViewById(rootView, id);
      if (fB == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.listView;
      // The lookup needs a ListView here, so the layout element with this ID must be a ListView or
      // a subclass of it.
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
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
      // The same rule applies to the ProgressBar lookup: the element under this ID must be a
      // ProgressBar, or the assignment throws.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rB;
      Button rB = ViewBindings.findChildViewById(rootView, id);
      if (rB == null) {
        break missingId;
      }

      id = R.id.rssiB;
      Button rssiB = ViewBindings.findChildViewById(rootView, id);
      if (rssiB == null) {
        break missingId;
      }

      id = R.id.sB;
      Button sB = ViewBindings.findChildViewById(rootView, id);
      if (sB == null) {
        break missingId;
      }

      id = R.id.temB;
      Button temB = ViewBindings.findChildViewById(rootView, id);
      if (temB == null) {
        break missingId;
      }

      id = R.id.uB;
      Button uB = ViewBindings.findChildViewById(rootView, id);
      if (uB == null) {
        break missingId;
      }

      id = R.id.vB;
      Button vB = ViewBindings.findChildViewById(rootView, id);
      if (vB == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups return views. The cast assumes the layout's root is
      // a RelativeLayout.
      return new HistoryLayBinding((RelativeLayout) rootView, aB, conCL, fB, linearLayout6,
          linearLayout7, listView, loadB, loadFailLL, loadFailTV, progressBar, rB, rssiB, sB, temB,
          uB, vB);
    }
    // The break path leads here. getResourceName gives the "package:id/entry" form of the failing
    // ID. For example, if the checks pass up to loadFailLL and loadFailTV returns null, the
    // message ends in "id/loadFailTV".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the dialog_privacy_policy layout: a WebView above a bottom
 * area with agree and disagree buttons. The inflate overloads build the view tree and pass it to
 * bind. bind fetches each child in a fixed order and constructs the binding only if none is
 * missing. The root LinearLayout is held both as rootView, returned by getRoot, and as the public
 * rootLL.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class DialogPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bottomCL;

  @NonNull
  public final LinearLayout bottomLL;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnDisagree;

  /**
   * Bound as a plain View, with no more specific type.
   */
  @NonNull
  public final View lineV;

  @NonNull
  public final LinearLayout rootLL;

  @NonNull
  public final WebView webView;

  /**
   * Receives rootView and rootLL as the same object, because bind passes the cast root for both.
   */
  private DialogPrivacyPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bottomCL, @NonNull LinearLayout bottomLL, @NonNull Button btnAgree,
      @NonNull Button btnDisagree, @NonNull View lineV, @NonNull LinearLayout rootLL,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.bottomCL = bottomCL;
    this.bottomLL = bottomLL;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.lineV = lineV;
    this.rootLL = rootLL;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true, the view is added
    // below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
    int id;
    // Field names are camel case while the IDs keep the layout's own names; if the agree button is
    // missing, the message names btn_agree, not btnAgree.
    missingId: {
      id = R.id.bottomCL;
      ConstraintLayout bottomCL = ViewBindings.findChildViewById(rootView, id);
      if (bottomCL == null) {
        break missingId;
      }

      id = R.id.bottomLL;
      LinearLayout bottomLL = ViewBindings.findChildViewById(rootView, id);
      if (bottomLL == null) {
        break missingId;
      }

      id = R.id.btn_agree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      Button btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.lineV;
      View lineV = ViewBindings.findChildViewById(rootView, id);
      if (lineV == null) {
        break missingId;
      }

      // rootLL is the root itself, cast rather than looked up, so a root that is not a
      // LinearLayout throws ClassCastException here before webView is searched.
      LinearLayout rootLL = (LinearLayout) rootView;

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new DialogPrivacyPolicyBinding((LinearLayout) rootView, bottomCL, bottomLL, btnAgree,
          btnDisagree, lineV, rootLL, webView);
    }
    // Builds the error text from the resource name of the last ID tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

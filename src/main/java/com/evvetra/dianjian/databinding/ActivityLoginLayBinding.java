/*
 * Gives typed access to the views of R.layout.activity_login_lay. Both inflate methods inflate the
 * layout without attaching it, add the root to a parent only on request, and pass that root to
 * bind, which is also the entry point for a tree inflated elsewhere. bind looks up twelve child
 * ids in a fixed order and calls the private constructor only when all of them are found, so every
 * public field of a returned instance is non-null and final.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class ActivityLoginLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox autoLoginCB;

  @NonNull
  public final TextView base64;

  @NonNull
  public final TextView changeLoginTypeTV;

  @NonNull
  public final LinearLayout guestModeLin;

  @NonNull
  public final TextView guestModeTV;

  @NonNull
  public final TextView helpTV;

  /**
   * Declared as plain View, so any widget class at R.id.iv_feature satisfies the lookup, and
   * callers must cast to reach anything more specific.
   */
  @NonNull
  public final View ivFeature;

  @NonNull
  public final LinearLayout localModeLin;

  @NonNull
  public final TextView localModeTV;

  /**
   * Looked up by R.id.login_btn, whose spelling differs from the field name.
   */
  @NonNull
  public final Button loginBtn;

  @NonNull
  public final EditText psd;

  @NonNull
  public final EditText username;

  /**
   * Only bind calls this, after every child lookup has succeeded, so no argument reaches it as
   * null.
   */
  private ActivityLoginLayBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox autoLoginCB, @NonNull TextView base64,
      @NonNull TextView changeLoginTypeTV, @NonNull LinearLayout guestModeLin,
      @NonNull TextView guestModeTV, @NonNull TextView helpTV, @NonNull View ivFeature,
      @NonNull LinearLayout localModeLin, @NonNull TextView localModeTV, @NonNull Button loginBtn,
      @NonNull EditText psd, @NonNull EditText username) {
    this.rootView = rootView;
    this.autoLoginCB = autoLoginCB;
    this.base64 = base64;
    this.changeLoginTypeTV = changeLoginTypeTV;
    this.guestModeLin = guestModeLin;
    this.guestModeTV = guestModeTV;
    this.helpTV = helpTV;
    this.ivFeature = ivFeature;
    this.localModeLin = localModeLin;
    this.localModeTV = localModeTV;
    this.loginBtn = loginBtn;
    this.psd = psd;
    this.username = username;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the return value is the layout root that bind
    // expects rather than the parent; the parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_login_lay, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginLayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, so only the earliest missing id is reported: if psd and username
    // are both absent, the break happens at the psd check with id equal to R.id.psd, and username
    // is never searched.
    missingId: {
      id = R.id.autoLoginCB;
      // The generic lookup result is cast to the declared type on assignment, so a view with the
      // right id but a different class throws ClassCastException instead of being reported
      // missing.
      CheckBox autoLoginCB = ViewBindings.findChildViewById(rootView, id);
      if (autoLoginCB == null) {
        break missingId;
      }

      id = R.id.base64;
      TextView base64 = ViewBindings.findChildViewById(rootView, id);
      if (base64 == null) {
        break missingId;
      }

      id = R.id.changeLoginTypeTV;
      TextView changeLoginTypeTV = ViewBindings.findChildViewById(rootView, id);
      if (changeLoginTypeTV == null) {
        break missingId;
      }

      id = R.id.guestModeLin;
      LinearLayout guestModeLin = ViewBindings.findChildViewById(rootView, id);
      if (guestModeLin == null) {
        break missingId;
      }

      id = R.id.guestModeTV;
      TextView guestModeTV = ViewBindings.findChildViewById(rootView, id);
      if (guestModeTV == null) {
        break missingId;
      }

      id = R.id.helpTV;
      TextView helpTV = ViewBindings.findChildViewById(rootView, id);
      if (helpTV == null) {
        break missingId;
      }

      id = R.id.iv_feature;
      View ivFeature = ViewBindings.findChildViewById(rootView, id);
      if (ivFeature == null) {
        break missingId;
      }

      id = R.id.localModeLin;
      LinearLayout localModeLin = ViewBindings.findChildViewById(rootView, id);
      if (localModeLin == null) {
        break missingId;
      }

      id = R.id.localModeTV;
      TextView localModeTV = ViewBindings.findChildViewById(rootView, id);
      if (localModeTV == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.psd;
      EditText psd = ViewBindings.findChildViewById(rootView, id);
      if (psd == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a RelativeLayout, even if every child was
      // found.
      return new ActivityLoginLayBinding((RelativeLayout) rootView, autoLoginCB, base64,
          changeLoginTypeTV, guestModeLin, guestModeTV, helpTV, ivFeature, localModeLin,
          localModeTV, loginBtn, psd, username);
    }
    // Reached only through a break, so id holds the failing lookup; getResourceName expands it to
    // the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

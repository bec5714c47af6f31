/*
 * Holds typed references to the views of the fragment_mine_lay layout, so callers reach them
 * without their own id lookups. An instance comes from either inflate overload, which builds the
 * view tree and hands it to bind, or from bind on a tree the caller already has. The constructor
 * is private, so those are the only ways in. bind resolves all 23 child views in a fixed order and
 * throws on the first absent one, so every instance that exists holds every view. The root must be
 * a LinearLayout, because bind casts it to one.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class FragmentMineLayBinding implements ViewBinding {
  /**
   * The root of the bound tree, exposed only through getRoot; it is the very object passed to
   * bind, not a child found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field below is final and set once by the constructor. Because bind constructs
   * only after every lookup succeeded, none of them is null in a built instance.
   */
  @NonNull
  public final LinearLayout aboutUsLL;

  @NonNull
  public final RelativeLayout changeUserRL;

  @NonNull
  public final RelativeLayout checkUpdate;

  @NonNull
  public final LinearLayout cnEnLL;

  @NonNull
  public final RelativeLayout feekback;

  @NonNull
  public final RelativeLayout groupRL;

  @NonNull
  public final ImageView gywmIV;

  @NonNull
  public final ImageView jcgxIV;

  @NonNull
  public final ImageView jyxIconIV;

  @NonNull
  public final RelativeLayout language;

  @NonNull
  public final ImageView languageIV;

  @NonNull
  public final LinearLayout loginLL;

  @NonNull
  public final RelativeLayout loginout;

  @NonNull
  public final RelativeLayout manageRL;

  @NonNull
  public final ImageView privacyIV;

  @NonNull
  public final LinearLayout privacyLL;

  @NonNull
  public final RelativeLayout privacyRL;

  @NonNull
  public final ImageView qhdlIV;

  /**
   * Typed as the framework Switch, so the view found at R.id.rightS must be a Switch or subclass;
   * any other widget there raises a ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final Switch rightS;

  /**
   * tvRidDec is an ImageView while tvRidDesc below is a TextView; the names differ by one letter
   * and map to the distinct ids tv_rid_dec and tv_rid_desc.
   */
  @NonNull
  public final ImageView tvRidDec;

  @NonNull
  public final TextView tvRidDesc;

  @NonNull
  public final LinearLayout updateLL;

  @NonNull
  public final TextView userNameTV;

  /**
   * Called only from bind, with arguments in the same order as the fields, so no binding can be
   * built with a view left out.
   */
  private FragmentMineLayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aboutUsLL,
      @NonNull RelativeLayout changeUserRL, @NonNull RelativeLayout checkUpdate,
      @NonNull LinearLayout cnEnLL, @NonNull RelativeLayout feekback,
      @NonNull RelativeLayout groupRL, @NonNull ImageView gywmIV, @NonNull ImageView jcgxIV,
      @NonNull ImageView jyxIconIV, @NonNull RelativeLayout language,
      @NonNull ImageView languageIV, @NonNull LinearLayout loginLL,
      @NonNull RelativeLayout loginout, @NonNull RelativeLayout manageRL,
      @NonNull ImageView privacyIV, @NonNull LinearLayout privacyLL,
      @NonNull RelativeLayout privacyRL, @NonNull ImageView qhdlIV, @NonNull Switch rightS,
      @NonNull ImageView tvRidDec, @NonNull TextView tvRidDesc, @NonNull LinearLayout updateLL,
      @NonNull TextView userNameTV) {
    this.rootView = rootView;
    this.aboutUsLL = aboutUsLL;
    this.changeUserRL = changeUserRL;
    this.checkUpdate = checkUpdate;
    this.cnEnLL = cnEnLL;
    this.feekback = feekback;
    this.groupRL = groupRL;
    this.gywmIV = gywmIV;
    this.jcgxIV = jcgxIV;
    this.jyxIconIV = jyxIconIV;
    this.language = language;
    this.languageIV = languageIV;
    this.loginLL = loginLL;
    this.loginout = loginout;
    this.manageRL = manageRL;
    this.privacyIV = privacyIV;
    this.privacyLL = privacyLL;
    this.privacyRL = privacyRL;
    this.qhdlIV = qhdlIV;
    this.rightS = rightS;
    this.tvRidDec = tvRidDec;
    this.tvRidDesc = tvRidDesc;
    this.updateLL = updateLL;
    this.userNameTV = userNameTV;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers needing the concrete
   * root type need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, and with no parent LayoutInflater ignores the root's layout_ attributes;
   * use the three-argument form when the host container's layout params matter.
   */
  @NonNull
  public static FragmentMineLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach set to false lets the inflater build the root's
    // layout params from parent, while attaching is done separately below. If attachToParent is
    // true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mine_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches beneath rootView for each required id and returns a binding only when all of them are
   * present; otherwise it throws instead of returning null.
   */
  @NonNull
  public static FragmentMineLayBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    // Each step stores the id before searching, so when a lookup returns null the break leaves id
    // naming that view. Example: aboutUsLL is found and changeUserRL is absent, so id holds
    // R.id.changeUserRL, the exception names changeUserRL, and the views after it in this order
    // are never checked.
    missingId: {
      id = R.id.aboutUsLL;
      LinearLayout aboutUsLL = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsLL == null) {
        break missingId;
      }

      id = R.id.changeUserRL;
      RelativeLayout changeUserRL = ViewBindings.findChildViewById(rootView, id);
      if (changeUserRL == null) {
        break missingId;
      }

      id = R.id.check_update;
      RelativeLayout checkUpdate = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdate == null) {
        break missingId;
      }

      id = R.id.cnEnLL;
      LinearLayout cnEnLL = ViewBindings.findChildViewById(rootView, id);
      if (cnEnLL == null) {
        break missingId;
      }

      id = R.id.feekback;
      RelativeLayout feekback = ViewBindings.findChildViewById(rootView, id);
      if (feekback == null) {
        break missingId;
      }

      id = R.id.groupRL;
      RelativeLayout groupRL = ViewBindings.findChildViewById(rootView, id);
      if (groupRL == null) {
        break missingId;
      }

      id = R.id.gywmIV;
      ImageView gywmIV = ViewBindings.findChildViewById(rootView, id);
      if (gywmIV == null) {
        break missingId;
      }

      id = R.id.jcgxIV;
      ImageView jcgxIV = ViewBindings.findChildViewById(rootView, id);
      if (jcgxIV == null) {
        break missingId;
      }

      id = R.id.jyxIconIV;
      ImageView jyxIconIV = ViewBindings.findChildViewById(rootView, id);
      if (jyxIconIV == null) {
        break missingId;
      }

      id = R.id.language;
      RelativeLayout language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.languageIV;
      ImageView languageIV = ViewBindings.findChildViewById(rootView, id);
      if (languageIV == null) {
        break missingId;
      }

      id = R.id.loginLL;
      LinearLayout loginLL = ViewBindings.findChildViewById(rootView, id);
      if (loginLL == null) {
        break missingId;
      }

      id = R.id.loginout;
      RelativeLayout loginout = ViewBindings.findChildViewById(rootView, id);
      if (loginout == null) {
        break missingId;
      }

      id = R.id.manageRL;
      RelativeLayout manageRL = ViewBindings.findChildViewById(rootView, id);
      if (manageRL == null) {
        break missingId;
      }

      id = R.id.privacyIV;
      ImageView privacyIV = ViewBindings.findChildViewById(rootView, id);
      if (privacyIV == null) {
        break missingId;
      }

      id = R.id.privacyLL;
      LinearLayout privacyLL = ViewBindings.findChildViewById(rootView, id);
      if (privacyLL == null) {
        break missingId;
      }

      id = R.id.privacyRL;
      RelativeLayout privacyRL = ViewBindings.findChildViewById(rootView, id);
      if (privacyRL == null) {
        break missingId;
      }

      id = R.id.qhdlIV;
      ImageView qhdlIV = ViewBindings.findChildViewById(rootView, id);
      if (qhdlIV == null) {
        break missingId;
      }

      id = R.id.rightS;
      Switch rightS = ViewBindings.findChildViewById(rootView, id);
      if (rightS == null) {
        break missingId;
      }

      id = R.id.tv_rid_dec;
      ImageView tvRidDec = ViewBindings.findChildViewById(rootView, id);
      if (tvRidDec == null) {
        break missingId;
      }

      id = R.id.tv_rid_desc;
      TextView tvRidDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRidDesc == null) {
        break missingId;
      }

      id = R.id.updateLL;
      LinearLayout updateLL = ViewBindings.findChildViewById(rootView, id);
      if (updateLL == null) {
        break missingId;
      }

      id = R.id.userNameTV;
      TextView userNameTV = ViewBindings.findChildViewById(rootView, id);
      if (userNameTV == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. The cast still throws a ClassCastException if
      // the root handed to bind is not a LinearLayout, even though every child was found.
      return new FragmentMineLayBinding((LinearLayout) rootView, aboutUsLL, changeUserRL,
          checkUpdate, cnEnLL, feekback, groupRL, gywmIV, jcgxIV, jyxIconIV, language, languageIV,
          loginLL, loginout, manageRL, privacyIV, privacyLL, privacyRL, qhdlIV, rightS, tvRidDec,
          tvRidDesc, updateLL, userNameTV);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, for example one ending in id/changeUserRL, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

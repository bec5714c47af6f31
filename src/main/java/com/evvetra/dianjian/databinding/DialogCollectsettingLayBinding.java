/*
 * Gives typed access to the dialog_collectsetting_lay layout: a LinearLayout root with an
 * AutoCompleteTextView, six TextViews, three Spinners, a ConstraintLayout and four plain Views.
 * The inflate overloads inflate the layout and pass the root to bind, which looks up all fifteen
 * views in a fixed order and hands them to the private constructor. Callers then read the public
 * final fields directly. None of them can be null, because bind throws before construction if any
 * lookup fails.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class DialogCollectsettingLayBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout, narrower than the plain View that the ViewBinding
   * interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView collectNameTV;

  @NonNull
  public final TextView collectTimeTV;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final Spinner waveCountS;

  @NonNull
  public final Spinner waveSpaceS;

  @NonNull
  public final ConstraintLayout waveTimeCL;

  @NonNull
  public final Spinner waveTimeS;

  @NonNull
  public final View waveTimeV;

  /**
   * Private and called only from bind, so every argument has already passed a null check.
   */
  private DialogCollectsettingLayBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView collectNameTV, @NonNull TextView collectTimeTV,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView41,
      @NonNull TextView textView5, @NonNull TextView tv5, @NonNull View view1, @NonNull View view2,
      @NonNull View view3, @NonNull Spinner waveCountS, @NonNull Spinner waveSpaceS,
      @NonNull ConstraintLayout waveTimeCL, @NonNull Spinner waveTimeS, @NonNull View waveTimeV) {
    this.rootView = rootView;
    this.collectNameTV = collectNameTV;
    this.collectTimeTV = collectTimeTV;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView41 = textView41;
    this.textView5 = textView5;
    this.tv5 = tv5;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.waveCountS = waveCountS;
    this.waveSpaceS = waveSpaceS;
    this.waveTimeCL = waveTimeCL;
    this.waveTimeS = waveTimeS;
    this.waveTimeV = waveTimeV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCollectsettingLayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the XML root are not applied until the caller adds
    // the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCollectsettingLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToParent false, and a non-null parent only supplies layout
    // params. The root is added by hand below, so passing true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.dialog_collectsetting_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCollectsettingLayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. For example, if both collectTimeTV
      // and waveTimeS are absent, id becomes R.id.collectTimeTV, the remaining views are never
      // searched, and only collectTimeTV is reported.
      AutoCompleteTextView collectNameTV = ViewBindings.findChildViewById(rootView, R.id.collectNameTV);
      if (collectNameTV == null) {
        id = R.id.collectNameTV;
        break missingId;
      }

      TextView collectTimeTV = ViewBindings.findChildViewById(rootView, R.id.collectTimeTV);
      if (collectTimeTV == null) {
        id = R.id.collectTimeTV;
        break missingId;
      }

      TextView textView3 = ViewBindings.findChildViewById(rootView, R.id.textView3);
      if (textView3 == null) {
        id = R.id.textView3;
        break missingId;
      }

      TextView textView4 = ViewBindings.findChildViewById(rootView, R.id.textView4);
      if (textView4 == null) {
        id = R.id.textView4;
        break missingId;
      }

      TextView textView41 = ViewBindings.findChildViewById(rootView, R.id.textView41);
      if (textView41 == null) {
        id = R.id.textView41;
        break missingId;
      }

      TextView textView5 = ViewBindings.findChildViewById(rootView, R.id.textView5);
      if (textView5 == null) {
        id = R.id.textView5;
        break missingId;
      }

      TextView tv5 = ViewBindings.findChildViewById(rootView, R.id.tv5);
      if (tv5 == null) {
        id = R.id.tv5;
        break missingId;
      }

      View view1 = ViewBindings.findChildViewById(rootView, R.id.view1);
      if (view1 == null) {
        id = R.id.view1;
        break missingId;
      }

      View view2 = ViewBindings.findChildViewById(rootView, R.id.view2);
      if (view2 == null) {
        id = R.id.view2;
        break missingId;
      }

      View view3 = ViewBindings.findChildViewById(rootView, R.id.view3);
      if (view3 == null) {
        id = R.id.view3;
        break missingId;
      }

      Spinner waveCountS = ViewBindings.findChildViewById(rootView, R.id.waveCountS);
      if (waveCountS == null) {
        id = R.id.waveCountS;
        break missingId;
      }

      Spinner waveSpaceS = ViewBindings.findChildViewById(rootView, R.id.waveSpaceS);
      if (waveSpaceS == null) {
        id = R.id.waveSpaceS;
        break missingId;
      }

      // The lookup searches beneath rootView at any depth. So fetching this ConstraintLayout
      // before waveTimeS and waveTimeV works whether or not they are nested inside it.
      ConstraintLayout waveTimeCL = ViewBindings.findChildViewById(rootView, R.id.waveTimeCL);
      if (waveTimeCL == null) {
        id = R.id.waveTimeCL;
        break missingId;
      }

      Spinner waveTimeS = ViewBindings.findChildViewById(rootView, R.id.waveTimeS);
      if (waveTimeS == null) {
        id = R.id.waveTimeS;
        break missingId;
      }

      View waveTimeV = ViewBindings.findChildViewById(rootView, R.id.waveTimeV);
      if (waveTimeV == null) {
        id = R.id.waveTimeV;
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new DialogCollectsettingLayBinding((LinearLayout) rootView, collectNameTV,
          collectTimeTV, textView3, textView4, textView41, textView5, tv5, view1, view2, view3,
          waveCountS, waveSpaceS, waveTimeCL, waveTimeS, waveTimeV);
    }
    // getResourceName gives the full name, of the form package:id/entry, so the message names the
    // view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

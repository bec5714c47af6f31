/*
 * Binds the activity_home_lay layout to nine typed fields under a ConstraintLayout root: a
 * CardView, a RadioGroup, five RadioButtons, a FrameLayout and a TextView. Callers inflate the
 * layout or pass an existing root to bind, which looks up each id in declaration order. bind
 * builds the binding only once all nine ids are found; otherwise it throws a NullPointerException
 * naming the first missing id. Every field is final and non-null after construction.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class ActivityHomeLayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed CardView and bound from the id linearLayout2; the layout element must be a CardView, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CardView linearLayout2;

  /**
   * radiogroup and rb1 to rb5 are bound as separate fields; bind checks only that each id exists
   * under the root, not that the buttons sit inside the group.
   */
  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  @NonNull
  public final RadioButton rb5;

  /**
   * Bound from the id tab_content; the binding only exposes this FrameLayout, and anything placed
   * in it is added by the caller.
   */
  @NonNull
  public final FrameLayout tabContent;

  @NonNull
  public final TextView warnTV;

  private ActivityHomeLayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView linearLayout2, @NonNull RadioGroup radiogroup, @NonNull RadioButton rb1,
      @NonNull RadioButton rb2, @NonNull RadioButton rb3, @NonNull RadioButton rb4,
      @NonNull RadioButton rb5, @NonNull FrameLayout tabContent, @NonNull TextView warnTV) {
    this.rootView = rootView;
    this.linearLayout2 = linearLayout2;
    this.radiogroup = radiogroup;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rb5 = rb5;
    this.tabContent = tabContent;
    this.warnTV = warnTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without attaching; attachToParent true adds it
    // here and then needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_home_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeLayBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.linearLayout2;
      CardView linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      // rb1 to rb5 are checked in numeric order, so a layout that lacks rb2 and rb4 reports only
      // rb2.
      id = R.id.rb1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb3;
      RadioButton rb3 = ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rb4;
      RadioButton rb4 = ViewBindings.findChildViewById(rootView, id);
      if (rb4 == null) {
        break missingId;
      }

      id = R.id.rb5;
      RadioButton rb5 = ViewBindings.findChildViewById(rootView, id);
      if (rb5 == null) {
        break missingId;
      }

      // The id tab_content maps to the camel-case field tabContent; every other id in this layout
      // already matches its field name.
      id = R.id.tab_content;
      FrameLayout tabContent = ViewBindings.findChildViewById(rootView, id);
      if (tabContent == null) {
        break missingId;
      }

      id = R.id.warnTV;
      TextView warnTV = ViewBindings.findChildViewById(rootView, id);
      if (warnTV == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nine lookups succeed; a root of
      // another type fails here with ClassCastException.
      return new ActivityHomeLayBinding((ConstraintLayout) rootView, linearLayout2, radiogroup,
          rb1, rb2, rb3, rb4, rb5, tabContent, warnTV);
    }
    // Reached only through a break, so id is the lookup that failed, and getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

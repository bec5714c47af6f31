/*
 * Holds typed references to the 22 child views of the item_checkdevice_grouplay layout, plus its
 * LinearLayout root. The inflate overloads build the tree and hand its root to bind. bind looks up
 * each child id in a fixed order and stops at the first one it cannot find. If every lookup
 * succeeds, it passes all 22 views to the private constructor by position. Callers then read the
 * public final fields, which stay tied to that one tree for the life of the binding.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class ItemCheckdeviceGrouplayBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers get the root as a LinearLayout
   * without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkIV;

  @NonNull
  public final TextView collectHintTV;

  @NonNull
  public final TextView collectTV;

  @NonNull
  public final TextView donenumHintTV;

  @NonNull
  public final TextView donenumTV;

  @NonNull
  public final TextView equipTV;

  @NonNull
  public final TextView equipnameTV;

  @NonNull
  public final TextView equiptypeHintTV;

  @NonNull
  public final TextView equiptypeTV;

  /**
   * A nested LinearLayout inside the root. It is a separate lookup from rootView, so the two can
   * be different views.
   */
  @NonNull
  public final LinearLayout itemLL;

  @NonNull
  public final TextView numTV;

  @NonNull
  public final ImageView shibieIV;

  @NonNull
  public final TextView shibieTV;

  @NonNull
  public final TextView stateHintTV;

  /**
   * Filled from the id state_TV. The field name drops the underscore, so a search for the id will
   * not find this field by name.
   */
  @NonNull
  public final TextView stateTV;

  @NonNull
  public final LinearLayout tagCheckLL;

  @NonNull
  public final TextView taskHintTV;

  @NonNull
  public final ImageView taskIV;

  @NonNull
  public final ImageView taskStateIV;

  @NonNull
  public final ImageView troublelistIV;

  @NonNull
  public final TextView typeHintTV;

  @NonNull
  public final TextView typeTV;

  /**
   * The arguments are matched only by position. Many neighbours share the TextView type, so
   * swapping two of them in the call from bind would still compile but would bind the wrong views.
   */
  private ItemCheckdeviceGrouplayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkIV, @NonNull TextView collectHintTV, @NonNull TextView collectTV,
      @NonNull TextView donenumHintTV, @NonNull TextView donenumTV, @NonNull TextView equipTV,
      @NonNull TextView equipnameTV, @NonNull TextView equiptypeHintTV,
      @NonNull TextView equiptypeTV, @NonNull LinearLayout itemLL, @NonNull TextView numTV,
      @NonNull ImageView shibieIV, @NonNull TextView shibieTV, @NonNull TextView stateHintTV,
      @NonNull TextView stateTV, @NonNull LinearLayout tagCheckLL, @NonNull TextView taskHintTV,
      @NonNull ImageView taskIV, @NonNull ImageView taskStateIV, @NonNull ImageView troublelistIV,
      @NonNull TextView typeHintTV, @NonNull TextView typeTV) {
    this.rootView = rootView;
    this.checkIV = checkIV;
    this.collectHintTV = collectHintTV;
    this.collectTV = collectTV;
    this.donenumHintTV = donenumHintTV;
    this.donenumTV = donenumTV;
    this.equipTV = equipTV;
    this.equipnameTV = equipnameTV;
    this.equiptypeHintTV = equiptypeHintTV;
    this.equiptypeTV = equiptypeTV;
    this.itemLL = itemLL;
    this.numTV = numTV;
    this.shibieIV = shibieIV;
    this.shibieTV = shibieTV;
    this.stateHintTV = stateHintTV;
    this.stateTV = stateTV;
    this.tagCheckLL = tagCheckLL;
    this.taskHintTV = taskHintTV;
    this.taskIV = taskIV;
    this.taskStateIV = taskStateIV;
    this.troublelistIV = troublelistIV;
    this.typeHintTV = typeHintTV;
    this.typeTV = typeTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckdeviceGrouplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckdeviceGrouplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root; addView runs only when asked, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_checkdevice_grouplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckdeviceGrouplayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in field order, so the error names the first absent view in that order. For
    // example, if both collectTV and typeTV are absent, the exception names collectTV.
    missingId: {
      id = R.id.checkIV;
      ImageView checkIV = ViewBindings.findChildViewById(rootView, id);
      if (checkIV == null) {
        break missingId;
      }

      id = R.id.collectHintTV;
      TextView collectHintTV = ViewBindings.findChildViewById(rootView, id);
      if (collectHintTV == null) {
        break missingId;
      }

      id = R.id.collectTV;
      TextView collectTV = ViewBindings.findChildViewById(rootView, id);
      if (collectTV == null) {
        break missingId;
      }

      id = R.id.donenumHintTV;
      TextView donenumHintTV = ViewBindings.findChildViewById(rootView, id);
      if (donenumHintTV == null) {
        break missingId;
      }

      id = R.id.donenumTV;
      TextView donenumTV = ViewBindings.findChildViewById(rootView, id);
      if (donenumTV == null) {
        break missingId;
      }

      id = R.id.equipTV;
      TextView equipTV = ViewBindings.findChildViewById(rootView, id);
      if (equipTV == null) {
        break missingId;
      }

      id = R.id.equipnameTV;
      TextView equipnameTV = ViewBindings.findChildViewById(rootView, id);
      if (equipnameTV == null) {
        break missingId;
      }

      id = R.id.equiptypeHintTV;
      TextView equiptypeHintTV = ViewBindings.findChildViewById(rootView, id);
      if (equiptypeHintTV == null) {
        break missingId;
      }

      id = R.id.equiptypeTV;
      TextView equiptypeTV = ViewBindings.findChildViewById(rootView, id);
      if (equiptypeTV == null) {
        break missingId;
      }

      id = R.id.itemLL;
      LinearLayout itemLL = ViewBindings.findChildViewById(rootView, id);
      if (itemLL == null) {
        break missingId;
      }

      id = R.id.numTV;
      TextView numTV = ViewBindings.findChildViewById(rootView, id);
      if (numTV == null) {
        break missingId;
      }

      id = R.id.shibieIV;
      ImageView shibieIV = ViewBindings.findChildViewById(rootView, id);
      if (shibieIV == null) {
        break missingId;
      }

      id = R.id.shibieTV;
      TextView shibieTV = ViewBindings.findChildViewById(rootView, id);
      if (shibieTV == null) {
        break missingId;
      }

      // Both state lookups use underscored ids, state_HintTV and state_TV. A layout that renames
      // these ids must be matched here.
      id = R.id.state_HintTV;
      TextView stateHintTV = ViewBindings.findChildViewById(rootView, id);
      if (stateHintTV == null) {
        break missingId;
      }

      id = R.id.state_TV;
      TextView stateTV = ViewBindings.findChildViewById(rootView, id);
      if (stateTV == null) {
        break missingId;
      }

      id = R.id.tagCheckLL;
      LinearLayout tagCheckLL = ViewBindings.findChildViewById(rootView, id);
      if (tagCheckLL == null) {
        break missingId;
      }

      // task_HintTV and task_IV are underscored too, while taskStateIV just below is not.
      id = R.id.task_HintTV;
      TextView taskHintTV = ViewBindings.findChildViewById(rootView, id);
      if (taskHintTV == null) {
        break missingId;
      }

      id = R.id.task_IV;
      ImageView taskIV = ViewBindings.findChildViewById(rootView, id);
      if (taskIV == null) {
        break missingId;
      }

      id = R.id.taskStateIV;
      ImageView taskStateIV = ViewBindings.findChildViewById(rootView, id);
      if (taskStateIV == null) {
        break missingId;
      }

      id = R.id.troublelistIV;
      ImageView troublelistIV = ViewBindings.findChildViewById(rootView, id);
      if (troublelistIV == null) {
        break missingId;
      }

      id = R.id.typeHintTV;
      TextView typeHintTV = ViewBindings.findChildViewById(rootView, id);
      if (typeHintTV == null) {
        break missingId;
      }

      id = R.id.typeTV;
      TextView typeTV = ViewBindings.findChildViewById(rootView, id);
      if (typeTV == null) {
        break missingId;
      }

      // Reached only after all 22 lookups returned non-null. The root cast requires the layout's
      // top element to be a LinearLayout.
      return new ItemCheckdeviceGrouplayBinding((LinearLayout) rootView, checkIV, collectHintTV,
          collectTV, donenumHintTV, donenumTV, equipTV, equipnameTV, equiptypeHintTV, equiptypeTV,
          itemLL, numTV, shibieIV, shibieTV, stateHintTV, stateTV, tagCheckLL, taskHintTV, taskIV,
          taskStateIV, troublelistIV, typeHintTV, typeTV);
    }
    // getResourceName turns the int id into a readable package:type/entry string, so a missing
    // typeTV would be reported with its id name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_serviceedit_lay layout, a LinearLayout root with
 * thirty-five required children. Most of the children come in groups of four sharing a prefix:
 * area, level, name, troubtype, type and user each have a ConstraintLayout, a hint TextView, an
 * ImageView and a value view. Alongside these groups sit header views, two RecyclerViews, a remark
 * EditText and two Buttons. Both inflate methods produce a view tree and hand it to bind. bind
 * checks every child in a fixed order and either returns a complete holder or throws naming the
 * first id it could not find.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class ActivityServiceeditLayBinding implements ViewBinding {
  /**
   * Private, and handed out by getRoot as the same LinearLayout that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The area group: areaCL contains nothing this class relies on, and the group's three other
   * views are separate fields, each found by its own id.
   */
  @NonNull
  public final ConstraintLayout areaCL;

  @NonNull
  public final TextView areaHintTV;

  @NonNull
  public final ImageView areaIV;

  @NonNull
  public final TextView areaTV;

  @NonNull
  public final ImageView backIV;

  @NonNull
  public final Button cancelB;

  @NonNull
  public final ImageView helpIV;

  /**
   * imageRV and libContentRV are the two RecyclerViews. This class gives neither an adapter or
   * layout manager, so both must be configured by the code using the binding.
   */
  @NonNull
  public final RecyclerView imageRV;

  @NonNull
  public final ConstraintLayout levelCL;

  @NonNull
  public final TextView levelHintTV;

  @NonNull
  public final ImageView levelIV;

  @NonNull
  public final TextView levelTV;

  @NonNull
  public final RecyclerView libContentRV;

  @NonNull
  public final ConstraintLayout nameCL;

  @NonNull
  public final TextView nameHintTV;

  @NonNull
  public final ImageView nameIV;

  /**
   * Typed as EditText even though its name ends in TV, so unlike the other groups' value fields it
   * accepts typed input. Code treating it as a plain TextView still works, because EditText
   * extends TextView.
   */
  @NonNull
  public final EditText nameTV;

  @NonNull
  public final TextView pictureHintTV;

  /**
   * remarkET is the second editable field and has no ConstraintLayout or ImageView partner, only
   * remarkHintTV.
   */
  @NonNull
  public final EditText remarkET;

  @NonNull
  public final TextView remarkHintTV;

  @NonNull
  public final TextView rightTV;

  @NonNull
  public final TextView titleTV;

  /**
   * troubtype follows the same four-view pattern as the area, level, name, type and user groups.
   */
  @NonNull
  public final ConstraintLayout troubtypeCL;

  @NonNull
  public final TextView troubtypeHintTV;

  @NonNull
  public final ImageView troubtypeIV;

  @NonNull
  public final TextView troubtypeTV;

  @NonNull
  public final ConstraintLayout typeCL;

  @NonNull
  public final TextView typeHintTV;

  @NonNull
  public final ImageView typeIV;

  @NonNull
  public final TextView typeTV;

  /**
   * unbindB and cancelB are the two Buttons; this class attaches no listeners to either of them.
   */
  @NonNull
  public final Button unbindB;

  @NonNull
  public final ConstraintLayout userCL;

  @NonNull
  public final TextView userHintTV;

  @NonNull
  public final ImageView userIV;

  @NonNull
  public final TextView userTV;

  /**
   * Private, so the only way to obtain an instance is through bind, which passes every argument
   * only after checking it is non-null. The parameter order must match the argument list in bind,
   * because many of the parameters share a type. Swapping two TextView parameters, for example,
   * would still compile but would bind the wrong views.
   */
  private ActivityServiceeditLayBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout areaCL, @NonNull TextView areaHintTV, @NonNull ImageView areaIV,
      @NonNull TextView areaTV, @NonNull ImageView backIV, @NonNull Button cancelB,
      @NonNull ImageView helpIV, @NonNull RecyclerView imageRV, @NonNull ConstraintLayout levelCL,
      @NonNull TextView levelHintTV, @NonNull ImageView levelIV, @NonNull TextView levelTV,
      @NonNull RecyclerView libContentRV, @NonNull ConstraintLayout nameCL,
      @NonNull TextView nameHintTV, @NonNull ImageView nameIV, @NonNull EditText nameTV,
      @NonNull TextView pictureHintTV, @NonNull EditText remarkET, @NonNull TextView remarkHintTV,
      @NonNull TextView rightTV, @NonNull TextView titleTV, @NonNull ConstraintLayout troubtypeCL,
      @NonNull TextView troubtypeHintTV, @NonNull ImageView troubtypeIV,
      @NonNull TextView troubtypeTV, @NonNull ConstraintLayout typeCL,
      @NonNull TextView typeHintTV, @NonNull ImageView typeIV, @NonNull TextView typeTV,
      @NonNull Button unbindB, @NonNull ConstraintLayout userCL, @NonNull TextView userHintTV,
      @NonNull ImageView userIV, @NonNull TextView userTV) {
    this.rootView = rootView;
    this.areaCL = areaCL;
    this.areaHintTV = areaHintTV;
    this.areaIV = areaIV;
    this.areaTV = areaTV;
    this.backIV = backIV;
    this.cancelB = cancelB;
    this.helpIV = helpIV;
    this.imageRV = imageRV;
    this.levelCL = levelCL;
    this.levelHintTV = levelHintTV;
    this.levelIV = levelIV;
    this.levelTV = levelTV;
    this.libContentRV = libContentRV;
    this.nameCL = nameCL;
    this.nameHintTV = nameHintTV;
    this.nameIV = nameIV;
    this.nameTV = nameTV;
    this.pictureHintTV = pictureHintTV;
    this.remarkET = remarkET;
    this.remarkHintTV = remarkHintTV;
    this.rightTV = rightTV;
    this.titleTV = titleTV;
    this.troubtypeCL = troubtypeCL;
    this.troubtypeHintTV = troubtypeHintTV;
    this.troubtypeIV = troubtypeIV;
    this.troubtypeTV = troubtypeTV;
    this.typeCL = typeCL;
    this.typeHintTV = typeHintTV;
    this.typeIV = typeIV;
    this.typeTV = typeTV;
    this.unbindB = unbindB;
    this.userCL = userCL;
    this.userHintTV = userHintTV;
    this.userIV = userIV;
    this.userTV = userTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceeditLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, giving a detached root whose layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceeditLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root instead of the
    // parent. A non-null parent is still used to generate layout parameters. When attachToParent
    // is true, the root is attached by addView just below, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_serviceedit_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceeditLayBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in 'id'.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the id names. This order decides which id is reported
      // when several are missing: if both areaCL and userTV were absent, only areaCL would appear
      // in the message.
      id = R.id.areaCL;
      // Each lookup searches the descendants of rootView for the id. The result is assigned to the
      // declared type, so a layout element of a different class throws ClassCastException here
      // instead of breaking out.
      ConstraintLayout areaCL = ViewBindings.findChildViewById(rootView, id);
      if (areaCL == null) {
        break missingId;
      }

      id = R.id.areaHintTV;
      TextView areaHintTV = ViewBindings.findChildViewById(rootView, id);
      if (areaHintTV == null) {
        break missingId;
      }

      id = R.id.areaIV;
      ImageView areaIV = ViewBindings.findChildViewById(rootView, id);
      if (areaIV == null) {
        break missingId;
      }

      id = R.id.areaTV;
      TextView areaTV = ViewBindings.findChildViewById(rootView, id);
      if (areaTV == null) {
        break missingId;
      }

      id = R.id.backIV;
      ImageView backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.cancelB;
      Button cancelB = ViewBindings.findChildViewById(rootView, id);
      if (cancelB == null) {
        break missingId;
      }

      id = R.id.helpIV;
      ImageView helpIV = ViewBindings.findChildViewById(rootView, id);
      if (helpIV == null) {
        break missingId;
      }

      // imageRV is looked up like any other view; finding it does not depend on whether it has an
      // adapter or any items.
      id = R.id.imageRV;
      RecyclerView imageRV = ViewBindings.findChildViewById(rootView, id);
      if (imageRV == null) {
        break missingId;
      }

      id = R.id.levelCL;
      ConstraintLayout levelCL = ViewBindings.findChildViewById(rootView, id);
      if (levelCL == null) {
        break missingId;
      }

      id = R.id.levelHintTV;
      TextView levelHintTV = ViewBindings.findChildViewById(rootView, id);
      if (levelHintTV == null) {
        break missingId;
      }

      id = R.id.levelIV;
      ImageView levelIV = ViewBindings.findChildViewById(rootView, id);
      if (levelIV == null) {
        break missingId;
      }

      id = R.id.levelTV;
      TextView levelTV = ViewBindings.findChildViewById(rootView, id);
      if (levelTV == null) {
        break missingId;
      }

      id = R.id.libContentRV;
      RecyclerView libContentRV = ViewBindings.findChildViewById(rootView, id);
      if (libContentRV == null) {
        break missingId;
      }

      id = R.id.nameCL;
      ConstraintLayout nameCL = ViewBindings.findChildViewById(rootView, id);
      if (nameCL == null) {
        break missingId;
      }

      id = R.id.nameHintTV;
      TextView nameHintTV = ViewBindings.findChildViewById(rootView, id);
      if (nameHintTV == null) {
        break missingId;
      }

      id = R.id.nameIV;
      ImageView nameIV = ViewBindings.findChildViewById(rootView, id);
      if (nameIV == null) {
        break missingId;
      }

      // The layout element with this id must be an EditText or a subclass of it; a plain TextView
      // there would fail the assignment.
      id = R.id.nameTV;
      EditText nameTV = ViewBindings.findChildViewById(rootView, id);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.pictureHintTV;
      TextView pictureHintTV = ViewBindings.findChildViewById(rootView, id);
      if (pictureHintTV == null) {
        break missingId;
      }

      id = R.id.remarkET;
      EditText remarkET = ViewBindings.findChildViewById(rootView, id);
      if (remarkET == null) {
        break missingId;
      }

      id = R.id.remarkHintTV;
      TextView remarkHintTV = ViewBindings.findChildViewById(rootView, id);
      if (remarkHintTV == null) {
        break missingId;
      }

      id = R.id.rightTV;
      TextView rightTV = ViewBindings.findChildViewById(rootView, id);
      if (rightTV == null) {
        break missingId;
      }

      // titleTV and rightTV are looked up independently of the four-view groups; either one
      // missing stops the whole binding.
      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.troubtypeCL;
      ConstraintLayout troubtypeCL = ViewBindings.findChildViewById(rootView, id);
      if (troubtypeCL == null) {
        break missingId;
      }

      id = R.id.troubtypeHintTV;
      TextView troubtypeHintTV = ViewBindings.findChildViewById(rootView, id);
      if (troubtypeHintTV == null) {
        break missingId;
      }

      id = R.id.troubtypeIV;
      ImageView troubtypeIV = ViewBindings.findChildViewById(rootView, id);
      if (troubtypeIV == null) {
        break missingId;
      }

      id = R.id.troubtypeTV;
      TextView troubtypeTV = ViewBindings.findChildViewById(rootView, id);
      if (troubtypeTV == null) {
        break missingId;
      }

      id = R.id.typeCL;
      ConstraintLayout typeCL = ViewBindings.findChildViewById(rootView, id);
      if (typeCL == null) {
        break missingId;
      }

      id = R.id.typeHintTV;
      TextView typeHintTV = ViewBindings.findChildViewById(rootView, id);
      if (typeHintTV == null) {
        break missingId;
      }

      id = R.id.typeIV;
      ImageView typeIV = ViewBindings.findChildViewById(rootView, id);
      if (typeIV == null) {
        break missingId;
      }

      id = R.id.typeTV;
      TextView typeTV = ViewBindings.findChildViewById(rootView, id);
      if (typeTV == null) {
        break missingId;
      }

      // unbindB is required like every other view, so a layout variant that omits it cannot be
      // bound by this class at all.
      id = R.id.unbindB;
      Button unbindB = ViewBindings.findChildViewById(rootView, id);
      if (unbindB == null) {
        break missingId;
      }

      id = R.id.userCL;
      ConstraintLayout userCL = ViewBindings.findChildViewById(rootView, id);
      if (userCL == null) {
        break missingId;
      }

      id = R.id.userHintTV;
      TextView userHintTV = ViewBindings.findChildViewById(rootView, id);
      if (userHintTV == null) {
        break missingId;
      }

      id = R.id.userIV;
      ImageView userIV = ViewBindings.findChildViewById(rootView, id);
      if (userIV == null) {
        break missingId;
      }

      // userTV is the last check. Reaching the return below means all thirty-five lookups
      // succeeded.
      id = R.id.userTV;
      TextView userTV = ViewBindings.findChildViewById(rootView, id);
      if (userTV == null) {
        break missingId;
      }

      // Arguments are passed in the same order as the constructor's parameters. The cast requires
      // the root element of the tree to be a LinearLayout, or it throws ClassCastException.
      return new ActivityServiceeditLayBinding((LinearLayout) rootView, areaCL, areaHintTV, areaIV,
          areaTV, backIV, cancelB, helpIV, imageRV, levelCL, levelHintTV, levelIV, levelTV,
          libContentRV, nameCL, nameHintTV, nameIV, nameTV, pictureHintTV, remarkET, remarkHintTV,
          rightTV, titleTV, troubtypeCL, troubtypeHintTV, troubtypeIV, troubtypeTV, typeCL,
          typeHintTV, typeIV, typeTV, unbindB, userCL, userHintTV, userIV, userTV);
    }
    // getResourceName converts the integer id held in id into its full resource name, so the
    // thrown message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a partly filled holder being returned, so every
    // public field of a constructed binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

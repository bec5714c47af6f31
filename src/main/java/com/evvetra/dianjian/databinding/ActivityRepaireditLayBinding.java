/*
 * Inflates or wraps the activity_repairedit_lay layout and exposes its child views as typed, final
 * fields, so callers need no findViewById calls of their own. Either inflate overload builds the
 * view tree and hands its root to bind. bind looks up every required child by id in a fixed order
 * and passes them all to the private constructor. If any lookup comes back null, bind throws
 * instead of returning a partly filled binding, so every field of a returned object refers to a
 * real view. The root itself must be a LinearLayout, because bind casts it to one.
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

/**
 * Holds view references only; it keeps no other state and sets no listeners, so anything that
 * reacts to these views is set up by the caller after binding.
 */
public final class ActivityRepaireditLayBinding implements ViewBinding {
  /**
   * The top of the bound tree, kept private and exposed through getRoot; it is the same View
   * object that was passed to bind, already cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView demandHintTV;

  @NonNull
  public final RecyclerView demandRV;

  @NonNull
  public final ConstraintLayout effectCL;

  @NonNull
  public final TextView effectHintTV;

  @NonNull
  public final ImageView effectIV;

  @NonNull
  public final TextView effectTV;

  @NonNull
  public final ImageView helpIV;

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
  public final TextView measureHintTV;

  @NonNull
  public final RecyclerView measureRV;

  @NonNull
  public final ConstraintLayout nameCL;

  @NonNull
  public final TextView nameHintTV;

  @NonNull
  public final ImageView nameIV;

  /**
   * Declared as an EditText, so if the layout puts a different view type under this id, bind fails
   * with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final EditText nameTV;

  @NonNull
  public final TextView pictureHintTV;

  @NonNull
  public final ConstraintLayout positionCL;

  @NonNull
  public final TextView positionHintTV;

  /**
   * Also an EditText, so its text can be edited and read back through getText, like remarkET.
   */
  @NonNull
  public final EditText positionTV;

  @NonNull
  public final EditText remarkET;

  @NonNull
  public final TextView remarkHintTV;

  @NonNull
  public final TextView rightTV;

  @NonNull
  public final TextView titleTV;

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
   * Private, so the only way to get an instance is through bind, directly or via inflate; it
   * stores the arguments without checking them and relies on bind having already rejected nulls.
   */
  private ActivityRepaireditLayBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout areaCL, @NonNull TextView areaHintTV, @NonNull ImageView areaIV,
      @NonNull TextView areaTV, @NonNull ImageView backIV, @NonNull Button cancelB,
      @NonNull TextView demandHintTV, @NonNull RecyclerView demandRV,
      @NonNull ConstraintLayout effectCL, @NonNull TextView effectHintTV,
      @NonNull ImageView effectIV, @NonNull TextView effectTV, @NonNull ImageView helpIV,
      @NonNull RecyclerView imageRV, @NonNull ConstraintLayout levelCL,
      @NonNull TextView levelHintTV, @NonNull ImageView levelIV, @NonNull TextView levelTV,
      @NonNull RecyclerView libContentRV, @NonNull TextView measureHintTV,
      @NonNull RecyclerView measureRV, @NonNull ConstraintLayout nameCL,
      @NonNull TextView nameHintTV, @NonNull ImageView nameIV, @NonNull EditText nameTV,
      @NonNull TextView pictureHintTV, @NonNull ConstraintLayout positionCL,
      @NonNull TextView positionHintTV, @NonNull EditText positionTV, @NonNull EditText remarkET,
      @NonNull TextView remarkHintTV, @NonNull TextView rightTV, @NonNull TextView titleTV,
      @NonNull ConstraintLayout troubtypeCL, @NonNull TextView troubtypeHintTV,
      @NonNull ImageView troubtypeIV, @NonNull TextView troubtypeTV,
      @NonNull ConstraintLayout typeCL, @NonNull TextView typeHintTV, @NonNull ImageView typeIV,
      @NonNull TextView typeTV, @NonNull Button unbindB, @NonNull ConstraintLayout userCL,
      @NonNull TextView userHintTV, @NonNull ImageView userIV, @NonNull TextView userTV) {
    // The fields are final, so a binding always points at the views it was built with; binding the
    // same root again creates a new object rather than updating this one.
    this.rootView = rootView;
    this.areaCL = areaCL;
    this.areaHintTV = areaHintTV;
    this.areaIV = areaIV;
    this.areaTV = areaTV;
    this.backIV = backIV;
    this.cancelB = cancelB;
    this.demandHintTV = demandHintTV;
    this.demandRV = demandRV;
    this.effectCL = effectCL;
    this.effectHintTV = effectHintTV;
    this.effectIV = effectIV;
    this.effectTV = effectTV;
    this.helpIV = helpIV;
    this.imageRV = imageRV;
    this.levelCL = levelCL;
    this.levelHintTV = levelHintTV;
    this.levelIV = levelIV;
    this.levelTV = levelTV;
    this.libContentRV = libContentRV;
    this.measureHintTV = measureHintTV;
    this.measureRV = measureRV;
    this.nameCL = nameCL;
    this.nameHintTV = nameHintTV;
    this.nameIV = nameIV;
    this.nameTV = nameTV;
    this.pictureHintTV = pictureHintTV;
    this.positionCL = positionCL;
    this.positionHintTV = positionHintTV;
    this.positionTV = positionTV;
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

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root gets no layout parameters from a
   * container; the caller must add it to a window or view itself.
   */
  @NonNull
  public static ActivityRepaireditLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the null parent never reaches
    // parent.addView.
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout parameters that suit that container even while
   * the root is not yet attached; attachToParent then decides whether the root is added as a
   * child.
   */
  @NonNull
  public static ActivityRepaireditLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand just below. This
    // way the view handed to bind is the layout's own root, not the parent that
    // LayoutInflater.inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_repairedit_lay, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. For example, inflate(inflater, null, true) fails here before any child
    // is looked up.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added before binding, so if bind then throws for a missing view, the root stays
    // attached to parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one built by inflate, so it can wrap a root inflated
   * elsewhere; the lookups search beneath rootView, and the result is either fully populated or an
   * exception is thrown.
   */
  @NonNull
  public static ActivityRepaireditLayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // Locals declared inside this block go out of scope at its end, which is why the constructor
    // call and the return sit inside it; the code after the block runs only when some lookup came
    // back null.
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so each call reports only one
      // missing view. If both areaCL and userTV were absent, the message would name areaCL, and
      // userTV would never be searched.
      id = R.id.areaCL;
      // findChildViewById returns null when no view under rootView has this id; its generic result
      // is cast to the declared type at this assignment.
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

      id = R.id.demandHintTV;
      TextView demandHintTV = ViewBindings.findChildViewById(rootView, id);
      if (demandHintTV == null) {
        break missingId;
      }

      id = R.id.demandRV;
      RecyclerView demandRV = ViewBindings.findChildViewById(rootView, id);
      if (demandRV == null) {
        break missingId;
      }

      id = R.id.effectCL;
      ConstraintLayout effectCL = ViewBindings.findChildViewById(rootView, id);
      if (effectCL == null) {
        break missingId;
      }

      id = R.id.effectHintTV;
      TextView effectHintTV = ViewBindings.findChildViewById(rootView, id);
      if (effectHintTV == null) {
        break missingId;
      }

      id = R.id.effectIV;
      ImageView effectIV = ViewBindings.findChildViewById(rootView, id);
      if (effectIV == null) {
        break missingId;
      }

      id = R.id.effectTV;
      TextView effectTV = ViewBindings.findChildViewById(rootView, id);
      if (effectTV == null) {
        break missingId;
      }

      id = R.id.helpIV;
      ImageView helpIV = ViewBindings.findChildViewById(rootView, id);
      if (helpIV == null) {
        break missingId;
      }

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

      id = R.id.measureHintTV;
      TextView measureHintTV = ViewBindings.findChildViewById(rootView, id);
      if (measureHintTV == null) {
        break missingId;
      }

      id = R.id.measureRV;
      RecyclerView measureRV = ViewBindings.findChildViewById(rootView, id);
      if (measureRV == null) {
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

      id = R.id.positionCL;
      ConstraintLayout positionCL = ViewBindings.findChildViewById(rootView, id);
      if (positionCL == null) {
        break missingId;
      }

      id = R.id.positionHintTV;
      TextView positionHintTV = ViewBindings.findChildViewById(rootView, id);
      if (positionHintTV == null) {
        break missingId;
      }

      id = R.id.positionTV;
      EditText positionTV = ViewBindings.findChildViewById(rootView, id);
      if (positionTV == null) {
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

      // The last lookup; reaching the return below means every earlier check passed.
      id = R.id.userTV;
      TextView userTV = ViewBindings.findChildViewById(rootView, id);
      if (userTV == null) {
        break missingId;
      }

      // None of the lookups checks the root's own type, so a root that is not a LinearLayout fails
      // here with a ClassCastException, even after all children were found.
      return new ActivityRepaireditLayBinding((LinearLayout) rootView, areaCL, areaHintTV, areaIV,
          areaTV, backIV, cancelB, demandHintTV, demandRV, effectCL, effectHintTV, effectIV,
          effectTV, helpIV, imageRV, levelCL, levelHintTV, levelIV, levelTV, libContentRV,
          measureHintTV, measureRV, nameCL, nameHintTV, nameIV, nameTV, pictureHintTV, positionCL,
          positionHintTV, positionTV, remarkET, remarkHintTV, rightTV, titleTV, troubtypeCL,
          troubtypeHintTV, troubtypeIV, troubtypeTV, typeCL, typeHintTV, typeIV, typeTV, unbindB,
          userCL, userHintTV, userIV, userTV);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name, so the
    // message names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null lets callers of bind and both inflate overloads rely on
    // the NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

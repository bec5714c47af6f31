/*
 * Wraps the views of layout activity_troubleedit_lay in typed fields, so screen code can reach
 * them without doing its own lookups. Either inflate overload inflates that layout and hands the
 * root to bind. bind can also be called on a root that was inflated some other way. bind looks up
 * every required child by id in a fixed order and throws at the first one not found. Otherwise it
 * passes the root and all found views to the private constructor, and getRoot later returns that
 * LinearLayout root.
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
 * An instance holds only view references, each set once in the constructor, so a binding stays
 * tied to the one view tree it was bound from. Inflating again yields a new instance over a new
 * tree.
 */
public final class ActivityTroubleeditLayBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot. It is typed LinearLayout because
   * bind casts the root it is given to that type before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and holds a view that bind located under the root. bind
   * throws before construction when any lookup returns null, so none of these fields is ever null
   * and callers need no null checks.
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

  /**
   * cancelB and unbindB are the two Button views held here. This class sets no listeners on them,
   * so any click handling has to be attached by the code that uses the binding.
   */
  @NonNull
  public final Button cancelB;

  @NonNull
  public final EditText descET;

  @NonNull
  public final TextView descHintTV;

  @NonNull
  public final ImageView helpIV;

  /**
   * imageRV is only a reference. This class sets no adapter or layout manager on it, so the list
   * stays empty until the code using the binding supplies them.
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
  public final ConstraintLayout nameCL;

  @NonNull
  public final TextView nameHintTV;

  @NonNull
  public final ImageView nameIV;

  /**
   * nameTV is declared as EditText, not TextView, so its text is user-editable like the fields
   * ending in ET.
   */
  @NonNull
  public final EditText nameTV;

  @NonNull
  public final TextView pictureHintTV;

  /**
   * reason2ET and reasonET are two separate EditText views with their own ids, and bind looks each
   * of them up independently.
   */
  @NonNull
  public final EditText reason2ET;

  @NonNull
  public final EditText reasonET;

  @NonNull
  public final TextView reasonHintTV;

  @NonNull
  public final TextView rightTV;

  @NonNull
  public final EditText solutionET;

  @NonNull
  public final TextView solutionHintTV;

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
   * Private, so bind is the only way to build an instance. It stores the references as given and
   * neither checks nor changes the views, relying on bind to have rejected nulls already.
   */
  private ActivityTroubleeditLayBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout areaCL, @NonNull TextView areaHintTV, @NonNull ImageView areaIV,
      @NonNull TextView areaTV, @NonNull ImageView backIV, @NonNull Button cancelB,
      @NonNull EditText descET, @NonNull TextView descHintTV, @NonNull ImageView helpIV,
      @NonNull RecyclerView imageRV, @NonNull ConstraintLayout levelCL,
      @NonNull TextView levelHintTV, @NonNull ImageView levelIV, @NonNull TextView levelTV,
      @NonNull ConstraintLayout nameCL, @NonNull TextView nameHintTV, @NonNull ImageView nameIV,
      @NonNull EditText nameTV, @NonNull TextView pictureHintTV, @NonNull EditText reason2ET,
      @NonNull EditText reasonET, @NonNull TextView reasonHintTV, @NonNull TextView rightTV,
      @NonNull EditText solutionET, @NonNull TextView solutionHintTV, @NonNull TextView titleTV,
      @NonNull ConstraintLayout troubtypeCL, @NonNull TextView troubtypeHintTV,
      @NonNull ImageView troubtypeIV, @NonNull TextView troubtypeTV,
      @NonNull ConstraintLayout typeCL, @NonNull TextView typeHintTV, @NonNull ImageView typeIV,
      @NonNull TextView typeTV, @NonNull Button unbindB, @NonNull ConstraintLayout userCL,
      @NonNull TextView userHintTV, @NonNull ImageView userIV, @NonNull TextView userTV) {
    this.rootView = rootView;
    this.areaCL = areaCL;
    this.areaHintTV = areaHintTV;
    this.areaIV = areaIV;
    this.areaTV = areaTV;
    this.backIV = backIV;
    this.cancelB = cancelB;
    this.descET = descET;
    this.descHintTV = descHintTV;
    this.helpIV = helpIV;
    this.imageRV = imageRV;
    this.levelCL = levelCL;
    this.levelHintTV = levelHintTV;
    this.levelIV = levelIV;
    this.levelTV = levelTV;
    this.nameCL = nameCL;
    this.nameHintTV = nameHintTV;
    this.nameIV = nameIV;
    this.nameTV = nameTV;
    this.pictureHintTV = pictureHintTV;
    this.reason2ET = reason2ET;
    this.reasonET = reasonET;
    this.reasonHintTV = reasonHintTV;
    this.rightTV = rightTV;
    this.solutionET = solutionET;
    this.solutionHintTV = solutionHintTV;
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
   * Returns the same root view that bind received. After inflate, that is the freshly inflated
   * layout, whether or not it was also added to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for when no parent is at hand. Without a parent, the inflated root gets no
   * layout params from one and is not attached anywhere.
   */
  @NonNull
  public static ActivityTroubleeditLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because parent.addView is then
   * called on it directly.
   */
  @NonNull
  public static ActivityTroubleeditLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the inflater returns the layout's own root
    // rather than the parent. When a parent is given, it still supplies layout params for that
    // root.
    View root = inflater.inflate(R.layout.activity_troubleedit_lay, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the layout root, which is what
      // bind needs to search under.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view under which every id below can be found. A successful result also requires
   * rootView to be a LinearLayout, because of the cast made when the instance is built.
   */
  @NonNull
  public static ActivityTroubleeditLayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      // For example, if areaCL and areaHintTV are found but areaIV is not, id is R.id.areaIV and
      // no later view is searched.
      id = R.id.areaCL;
      // findChildViewById returns null when no view with the id is found under the root. The
      // returned view is cast to the variable's type, so a view of another class under this id
      // fails with ClassCastException rather than the missing-view error.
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

      id = R.id.descET;
      EditText descET = ViewBindings.findChildViewById(rootView, id);
      if (descET == null) {
        break missingId;
      }

      id = R.id.descHintTV;
      TextView descHintTV = ViewBindings.findChildViewById(rootView, id);
      if (descHintTV == null) {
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

      // reason2ET is searched before reasonET, so if both are absent the error message names
      // reason2ET.
      id = R.id.reason2ET;
      EditText reason2ET = ViewBindings.findChildViewById(rootView, id);
      if (reason2ET == null) {
        break missingId;
      }

      id = R.id.reasonET;
      EditText reasonET = ViewBindings.findChildViewById(rootView, id);
      if (reasonET == null) {
        break missingId;
      }

      id = R.id.reasonHintTV;
      TextView reasonHintTV = ViewBindings.findChildViewById(rootView, id);
      if (reasonHintTV == null) {
        break missingId;
      }

      id = R.id.rightTV;
      TextView rightTV = ViewBindings.findChildViewById(rootView, id);
      if (rightTV == null) {
        break missingId;
      }

      id = R.id.solutionET;
      EditText solutionET = ViewBindings.findChildViewById(rootView, id);
      if (solutionET == null) {
        break missingId;
      }

      id = R.id.solutionHintTV;
      TextView solutionHintTV = ViewBindings.findChildViewById(rootView, id);
      if (solutionHintTV == null) {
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

      // userTV is the last lookup, so reaching the return below means every required view exists
      // under the root.
      id = R.id.userTV;
      TextView userTV = ViewBindings.findChildViewById(rootView, id);
      if (userTV == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all lookups have succeeded. A root of another
      // ViewGroup type that holds every id therefore fails here with ClassCastException instead of
      // the missing-view error.
      return new ActivityTroubleeditLayBinding((LinearLayout) rootView, areaCL, areaHintTV, areaIV,
          areaTV, backIV, cancelB, descET, descHintTV, helpIV, imageRV, levelCL, levelHintTV,
          levelIV, levelTV, nameCL, nameHintTV, nameIV, nameTV, pictureHintTV, reason2ET, reasonET,
          reasonHintTV, rightTV, solutionET, solutionHintTV, titleTV, troubtypeCL, troubtypeHintTV,
          troubtypeIV, troubtypeTV, typeCL, typeHintTV, typeIV, typeTV, unbindB, userCL, userHintTV,
          userIV, userTV);
    }
    // getResourceName returns the package:type/entry form, e.g. com.evvetra.dianjian:id/areaCL,
    // so the message names the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced. Code that wants to
    // handle a layout lacking one of these ids must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the 36 child views of fragment_collect_info_lay, a layout rooted in a
 * LinearLayout. inflate builds the view tree and passes its root to bind. bind looks up every
 * child in a fixed order and, only when each is present, calls the private constructor, which
 * stores them in final fields. The first child that cannot be found ends bind with a
 * NullPointerException naming its resource, so a binding never exists with a null field. Callers
 * read the public fields and hand getRoot() to whatever hosts the layout.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class FragmentCollectInfoLayBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, whose return type is narrowed to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Most views come in groups sharing a name prefix: a ConstraintLayout ending in CL, a TextView
   * ending in HintTV and one ending in TV, as with collectTimeCL, collectTimeHintTV and
   * collectTimeTV. bind requires every member of every group.
   */
  @NonNull
  public final ConstraintLayout collectTimeCL;

  @NonNull
  public final TextView collectTimeHintTV;

  @NonNull
  public final TextView collectTimeTV;

  /**
   * Declared only as View, so any view class may carry this id in the layout; code that needs a
   * subclass method must cast. The same holds for locationV, waveLenV and waveSpaceV.
   */
  @NonNull
  public final View collectTimeV;

  @NonNull
  public final ConstraintLayout coverCL;

  @NonNull
  public final TextView coverHintTV;

  /**
   * The cover group pairs its hint TextView with this ImageView rather than with a TextView ending
   * in TV.
   */
  @NonNull
  public final ImageView coverIV;

  @NonNull
  public final ConstraintLayout dConnCL;

  @NonNull
  public final TextView dConnHintTV;

  @NonNull
  public final TextView dConnTV;

  @NonNull
  public final ConstraintLayout dTypeCL;

  @NonNull
  public final TextView dTypeHintTV;

  @NonNull
  public final TextView dTypeTV;

  @NonNull
  public final ConstraintLayout isoCL;

  @NonNull
  public final TextView isoHintTV;

  @NonNull
  public final TextView isoTV;

  @NonNull
  public final ConstraintLayout levelCL;

  @NonNull
  public final TextView levelHintTV;

  @NonNull
  public final TextView levelTV;

  @NonNull
  public final ConstraintLayout locationCL;

  @NonNull
  public final TextView locationHintTV;

  @NonNull
  public final TextView locationTV;

  @NonNull
  public final View locationV;

  @NonNull
  public final ConstraintLayout modeCL;

  @NonNull
  public final TextView modeHintTV;

  @NonNull
  public final TextView modeTV;

  @NonNull
  public final TextView nameHintTV;

  /**
   * Typed as AutoCompleteTextView, as is reamrkTV, so the layout must declare that class, or a
   * subclass, at these ids.
   */
  @NonNull
  public final AutoCompleteTextView nameTV;

  /**
   * Field names mirror the resource ids looked up in bind, reamrk spelling included. Renaming an
   * id in the layout changes which R.id constant bind must use.
   */
  @NonNull
  public final TextView reamrkHintTV;

  @NonNull
  public final AutoCompleteTextView reamrkTV;

  /**
   * The only Button in the binding; its click handling is left to whoever holds the binding.
   */
  @NonNull
  public final Button saveB;

  @NonNull
  public final ConstraintLayout waveFTypeCL;

  @NonNull
  public final TextView waveFTypeHintTV;

  @NonNull
  public final TextView waveFTypeTV;

  @NonNull
  public final View waveLenV;

  @NonNull
  public final View waveSpaceV;

  /**
   * Private so that instances come only from bind, which guarantees every argument was found. The
   * parameter order must match the call in bind exactly: many neighbouring parameters share a
   * type, so swapping two TextViews would still compile and silently mix up the fields.
   */
  private FragmentCollectInfoLayBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout collectTimeCL, @NonNull TextView collectTimeHintTV,
      @NonNull TextView collectTimeTV, @NonNull View collectTimeV,
      @NonNull ConstraintLayout coverCL, @NonNull TextView coverHintTV, @NonNull ImageView coverIV,
      @NonNull ConstraintLayout dConnCL, @NonNull TextView dConnHintTV, @NonNull TextView dConnTV,
      @NonNull ConstraintLayout dTypeCL, @NonNull TextView dTypeHintTV, @NonNull TextView dTypeTV,
      @NonNull ConstraintLayout isoCL, @NonNull TextView isoHintTV, @NonNull TextView isoTV,
      @NonNull ConstraintLayout levelCL, @NonNull TextView levelHintTV, @NonNull TextView levelTV,
      @NonNull ConstraintLayout locationCL, @NonNull TextView locationHintTV,
      @NonNull TextView locationTV, @NonNull View locationV, @NonNull ConstraintLayout modeCL,
      @NonNull TextView modeHintTV, @NonNull TextView modeTV, @NonNull TextView nameHintTV,
      @NonNull AutoCompleteTextView nameTV, @NonNull TextView reamrkHintTV,
      @NonNull AutoCompleteTextView reamrkTV, @NonNull Button saveB,
      @NonNull ConstraintLayout waveFTypeCL, @NonNull TextView waveFTypeHintTV,
      @NonNull TextView waveFTypeTV, @NonNull View waveLenV, @NonNull View waveSpaceV) {
    this.rootView = rootView;
    this.collectTimeCL = collectTimeCL;
    this.collectTimeHintTV = collectTimeHintTV;
    this.collectTimeTV = collectTimeTV;
    this.collectTimeV = collectTimeV;
    this.coverCL = coverCL;
    this.coverHintTV = coverHintTV;
    this.coverIV = coverIV;
    this.dConnCL = dConnCL;
    this.dConnHintTV = dConnHintTV;
    this.dConnTV = dConnTV;
    this.dTypeCL = dTypeCL;
    this.dTypeHintTV = dTypeHintTV;
    this.dTypeTV = dTypeTV;
    this.isoCL = isoCL;
    this.isoHintTV = isoHintTV;
    this.isoTV = isoTV;
    this.levelCL = levelCL;
    this.levelHintTV = levelHintTV;
    this.levelTV = levelTV;
    this.locationCL = locationCL;
    this.locationHintTV = locationHintTV;
    this.locationTV = locationTV;
    this.locationV = locationV;
    this.modeCL = modeCL;
    this.modeHintTV = modeHintTV;
    this.modeTV = modeTV;
    this.nameHintTV = nameHintTV;
    this.nameTV = nameTV;
    this.reamrkHintTV = reamrkHintTV;
    this.reamrkTV = reamrkTV;
    this.saveB = saveB;
    this.waveFTypeCL = waveFTypeCL;
    this.waveFTypeHintTV = waveFTypeHintTV;
    this.waveFTypeTV = waveFTypeTV;
    this.waveLenV = waveLenV;
    this.waveSpaceV = waveSpaceV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentCollectInfoLayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to produce LayoutParams from;
    // use the three-argument form when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectInfoLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than the
    // parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_collect_info_lay, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectInfoLayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.collectTimeCL;
      // findChildViewById returns null when no view with this id exists under rootView. Its
      // generic result is cast to the declared type, so a view of a different class at this id
      // fails with ClassCastException instead of breaking out.
      ConstraintLayout collectTimeCL = ViewBindings.findChildViewById(rootView, id);
      if (collectTimeCL == null) {
        break missingId;
      }

      id = R.id.collectTimeHintTV;
      TextView collectTimeHintTV = ViewBindings.findChildViewById(rootView, id);
      if (collectTimeHintTV == null) {
        break missingId;
      }

      id = R.id.collectTimeTV;
      TextView collectTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (collectTimeTV == null) {
        break missingId;
      }

      id = R.id.collectTimeV;
      // A plain View lookup never fails on the view's class, only on the id being absent.
      View collectTimeV = ViewBindings.findChildViewById(rootView, id);
      if (collectTimeV == null) {
        break missingId;
      }

      id = R.id.coverCL;
      ConstraintLayout coverCL = ViewBindings.findChildViewById(rootView, id);
      if (coverCL == null) {
        break missingId;
      }

      id = R.id.coverHintTV;
      TextView coverHintTV = ViewBindings.findChildViewById(rootView, id);
      if (coverHintTV == null) {
        break missingId;
      }

      id = R.id.coverIV;
      ImageView coverIV = ViewBindings.findChildViewById(rootView, id);
      if (coverIV == null) {
        break missingId;
      }

      id = R.id.dConnCL;
      ConstraintLayout dConnCL = ViewBindings.findChildViewById(rootView, id);
      if (dConnCL == null) {
        break missingId;
      }

      id = R.id.dConnHintTV;
      TextView dConnHintTV = ViewBindings.findChildViewById(rootView, id);
      if (dConnHintTV == null) {
        break missingId;
      }

      id = R.id.dConnTV;
      TextView dConnTV = ViewBindings.findChildViewById(rootView, id);
      if (dConnTV == null) {
        break missingId;
      }

      id = R.id.dTypeCL;
      ConstraintLayout dTypeCL = ViewBindings.findChildViewById(rootView, id);
      if (dTypeCL == null) {
        break missingId;
      }

      id = R.id.dTypeHintTV;
      TextView dTypeHintTV = ViewBindings.findChildViewById(rootView, id);
      if (dTypeHintTV == null) {
        break missingId;
      }

      id = R.id.dTypeTV;
      TextView dTypeTV = ViewBindings.findChildViewById(rootView, id);
      if (dTypeTV == null) {
        break missingId;
      }

      id = R.id.isoCL;
      ConstraintLayout isoCL = ViewBindings.findChildViewById(rootView, id);
      if (isoCL == null) {
        break missingId;
      }

      id = R.id.isoHintTV;
      TextView isoHintTV = ViewBindings.findChildViewById(rootView, id);
      if (isoHintTV == null) {
        break missingId;
      }

      id = R.id.isoTV;
      TextView isoTV = ViewBindings.findChildViewById(rootView, id);
      if (isoTV == null) {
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

      id = R.id.levelTV;
      TextView levelTV = ViewBindings.findChildViewById(rootView, id);
      if (levelTV == null) {
        break missingId;
      }

      id = R.id.locationCL;
      ConstraintLayout locationCL = ViewBindings.findChildViewById(rootView, id);
      if (locationCL == null) {
        break missingId;
      }

      id = R.id.locationHintTV;
      TextView locationHintTV = ViewBindings.findChildViewById(rootView, id);
      if (locationHintTV == null) {
        break missingId;
      }

      id = R.id.locationTV;
      TextView locationTV = ViewBindings.findChildViewById(rootView, id);
      if (locationTV == null) {
        break missingId;
      }

      id = R.id.locationV;
      View locationV = ViewBindings.findChildViewById(rootView, id);
      if (locationV == null) {
        break missingId;
      }

      id = R.id.modeCL;
      ConstraintLayout modeCL = ViewBindings.findChildViewById(rootView, id);
      if (modeCL == null) {
        break missingId;
      }

      id = R.id.modeHintTV;
      TextView modeHintTV = ViewBindings.findChildViewById(rootView, id);
      if (modeHintTV == null) {
        break missingId;
      }

      id = R.id.modeTV;
      TextView modeTV = ViewBindings.findChildViewById(rootView, id);
      if (modeTV == null) {
        break missingId;
      }

      id = R.id.nameHintTV;
      TextView nameHintTV = ViewBindings.findChildViewById(rootView, id);
      if (nameHintTV == null) {
        break missingId;
      }

      id = R.id.nameTV;
      // An ordinary TextView at this id would pass the null check nowhere: the assignment's cast
      // throws ClassCastException first.
      AutoCompleteTextView nameTV = ViewBindings.findChildViewById(rootView, id);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.reamrkHintTV;
      TextView reamrkHintTV = ViewBindings.findChildViewById(rootView, id);
      if (reamrkHintTV == null) {
        break missingId;
      }

      id = R.id.reamrkTV;
      AutoCompleteTextView reamrkTV = ViewBindings.findChildViewById(rootView, id);
      if (reamrkTV == null) {
        break missingId;
      }

      id = R.id.saveB;
      // As the thirty-first lookup, a missing saveB is reported only when every view before it
      // exists.
      Button saveB = ViewBindings.findChildViewById(rootView, id);
      if (saveB == null) {
        break missingId;
      }

      id = R.id.waveFTypeCL;
      ConstraintLayout waveFTypeCL = ViewBindings.findChildViewById(rootView, id);
      if (waveFTypeCL == null) {
        break missingId;
      }

      id = R.id.waveFTypeHintTV;
      TextView waveFTypeHintTV = ViewBindings.findChildViewById(rootView, id);
      if (waveFTypeHintTV == null) {
        break missingId;
      }

      id = R.id.waveFTypeTV;
      TextView waveFTypeTV = ViewBindings.findChildViewById(rootView, id);
      if (waveFTypeTV == null) {
        break missingId;
      }

      id = R.id.waveLenV;
      View waveLenV = ViewBindings.findChildViewById(rootView, id);
      if (waveLenV == null) {
        break missingId;
      }

      id = R.id.waveSpaceV;
      // The last of the 36 lookups; reaching the return below means every field argument is
      // non-null.
      View waveSpaceV = ViewBindings.findChildViewById(rootView, id);
      if (waveSpaceV == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only after all 36 children are found, so a layout whose
      // root is another class fails here with ClassCastException.
      return new FragmentCollectInfoLayBinding((LinearLayout) rootView, collectTimeCL,
          collectTimeHintTV, collectTimeTV, collectTimeV, coverCL, coverHintTV, coverIV, dConnCL,
          dConnHintTV, dConnTV, dTypeCL, dTypeHintTV, dTypeTV, isoCL, isoHintTV, isoTV, levelCL,
          levelHintTV, levelTV, locationCL, locationHintTV, locationTV, locationV, modeCL,
          modeHintTV, modeTV, nameHintTV, nameTV, reamrkHintTV, reamrkTV, saveB, waveFTypeCL,
          waveFTypeHintTV, waveFTypeTV, waveLenV, waveSpaceV);
    }
    // Example: a layout lacking both dConnTV and saveB breaks at dConnTV, which is checked first,
    // and the message names only that resource. saveB's absence surfaces only once dConnTV is
    // restored.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and propagates out of inflate as well, so code creating its view
    // through this binding fails outright rather than running with some references missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the ImageView, SeekBar and TextView of the item_audio_lay layout under a
 * ConstraintLayout root. inflate creates the tree and passes it to bind. bind finds the three ids
 * in declaration order and returns a binding only when all are present; otherwise it throws naming
 * the first id it could not find.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class ItemAudioLayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView playIV;

  @NonNull
  public final SeekBar processSB;

  @NonNull
  public final TextView timeTV;

  /**
   * Private constructor reached only from bind, so each stored view has already been checked for
   * null.
   */
  private ItemAudioLayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView playIV,
      @NonNull SeekBar processSB, @NonNull TextView timeTV) {
    this.rootView = rootView;
    this.playIV = playIV;
    this.processSB = processSB;
    this.timeTV = timeTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape layout params. attachToParent true with a null parent
    // makes addView below throw.
    View root = inflater.inflate(R.layout.item_audio_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioLayBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // The block is left early on the first null, with id still naming that view. For example, a
    // missing processSB means timeTV is never looked up.
    missingId: {
      id = R.id.playIV;
      ImageView playIV = ViewBindings.findChildViewById(rootView, id);
      if (playIV == null) {
        break missingId;
      }

      id = R.id.processSB;
      // The view with this id must be a SeekBar. Another class with the same id throws
      // ClassCastException rather than breaking out.
      SeekBar processSB = ViewBindings.findChildViewById(rootView, id);
      if (processSB == null) {
        break missingId;
      }

      id = R.id.timeTV;
      TextView timeTV = ViewBindings.findChildViewById(rootView, id);
      if (timeTV == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout.
      return new ItemAudioLayBinding((ConstraintLayout) rootView, playIV, processSB, timeTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

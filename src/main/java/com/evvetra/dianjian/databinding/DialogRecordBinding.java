/*
 * Gives typed access to the views of the dialog_record layout, whose root is a FrameLayout holding
 * two ImageViews, two TextViews and a WXVoiceButton. The inflate overloads inflate the layout and
 * pass the result to bind. bind resolves each child by ID and passes all of them to the private
 * constructor. If any child is missing, bind throws a NullPointerException with that child's
 * resource name instead.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;
import com.evvetra.dianjian.view.WXVoiceButton;

public final class DialogRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as the app's WXVoiceButton, so if the view with ID btn_wx_voice is of another class,
   * assigning it in bind throws ClassCastException instead of the missing-ID error.
   */
  @NonNull
  public final WXVoiceButton btnWxVoice;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView rcAudioStateText;

  @NonNull
  public final ImageView recordIV;

  @NonNull
  public final TextView recordTV;

  private DialogRecordBinding(@NonNull FrameLayout rootView, @NonNull WXVoiceButton btnWxVoice,
      @NonNull ImageView ivBg, @NonNull TextView rcAudioStateText, @NonNull ImageView recordIV,
      @NonNull TextView recordTV) {
    this.rootView = rootView;
    this.btnWxVoice = btnWxVoice;
    this.ivBg = ivBg;
    this.rcAudioStateText = rcAudioStateText;
    this.recordIV = recordIV;
    this.recordTV = recordTV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation by addView, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordBinding bind(@NonNull View rootView) {
    int id;
    // IDs keep their layout names while fields are camel case, so a missing iv_bg is reported as
    // iv_bg even though the field is ivBg.
    missingId: {
      id = R.id.btn_wx_voice;
      WXVoiceButton btnWxVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnWxVoice == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.rc_audio_state_text;
      TextView rcAudioStateText = ViewBindings.findChildViewById(rootView, id);
      if (rcAudioStateText == null) {
        break missingId;
      }

      id = R.id.recordIV;
      ImageView recordIV = ViewBindings.findChildViewById(rootView, id);
      if (recordIV == null) {
        break missingId;
      }

      id = R.id.recordTV;
      TextView recordTV = ViewBindings.findChildViewById(rootView, id);
      if (recordTV == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all five lookups have succeeded.
      return new DialogRecordBinding((FrameLayout) rootView, btnWxVoice, ivBg, rcAudioStateText,
          recordIV, recordTV);
    }
    // id names the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the collect remark screen: a root LinearLayout with eleven required children, including
 * the EditText reasonET, the RecyclerViews mp3RV and photoRV, the text views nameTV, reasonHintTV
 * and titleTV, the container rightLL, and image views such as backIV, photoIV, signIV and
 * soundRecordIV. Callers use inflate, which creates the layout and passes it to bind, or call bind
 * on a view they already have. bind looks up each child once and keeps it in a final public field,
 * so later access does no searching.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class ActivityCollectremarkLayBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot. Every public field points to a descendant of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIV;

  @NonNull
  public final RecyclerView mp3RV;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final ImageView photoIV;

  @NonNull
  public final RecyclerView photoRV;

  @NonNull
  public final EditText reasonET;

  @NonNull
  public final TextView reasonHintTV;

  @NonNull
  public final LinearLayout rightLL;

  @NonNull
  public final ImageView signIV;

  @NonNull
  public final ImageView soundRecordIV;

  @NonNull
  public final TextView titleTV;

  /**
   * Only bind calls this, after it has checked each view for null. The constructor performs no
   * checks of its own.
   */
  private ActivityCollectremarkLayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIV, @NonNull RecyclerView mp3RV, @NonNull TextView nameTV,
      @NonNull ImageView photoIV, @NonNull RecyclerView photoRV, @NonNull EditText reasonET,
      @NonNull TextView reasonHintTV, @NonNull LinearLayout rightLL, @NonNull ImageView signIV,
      @NonNull ImageView soundRecordIV, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.backIV = backIV;
    this.mp3RV = mp3RV;
    this.nameTV = nameTV;
    this.photoIV = photoIV;
    this.photoRV = photoRV;
    this.reasonET = reasonET;
    this.reasonHintTV = reasonHintTV;
    this.rightLL = rightLL;
    this.signIV = signIV;
    this.soundRecordIV = soundRecordIV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectremarkLayBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attach is false, so the root comes back unattached and keeps no
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectremarkLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach true would return parent rather than the root, and bind would search
    // the wrong view. Attaching is therefore done separately below.
    View root = inflater.inflate(R.layout.activity_collectremark_lay, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectremarkLayBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    // The eleven lookups run in alphabetical order of id name, and the first one that returns null
    // ends the block. For example, if photoRV and signIV are both missing, the exception names
    // photoRV and signIV is never searched.
    missingId: {
      id = R.id.backIV;
      ImageView backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.mp3RV;
      // The lookup's return type follows the variable. A view with this id that is not a
      // RecyclerView causes ClassCastException, not the missing-view error.
      RecyclerView mp3RV = ViewBindings.findChildViewById(rootView, id);
      if (mp3RV == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameTV = ViewBindings.findChildViewById(rootView, id);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.photoIV;
      ImageView photoIV = ViewBindings.findChildViewById(rootView, id);
      if (photoIV == null) {
        break missingId;
      }

      id = R.id.photoRV;
      RecyclerView photoRV = ViewBindings.findChildViewById(rootView, id);
      if (photoRV == null) {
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

      id = R.id.rightLL;
      LinearLayout rightLL = ViewBindings.findChildViewById(rootView, id);
      if (rightLL == null) {
        break missingId;
      }

      id = R.id.signIV;
      ImageView signIV = ViewBindings.findChildViewById(rootView, id);
      if (signIV == null) {
        break missingId;
      }

      id = R.id.soundRecordIV;
      ImageView soundRecordIV = ViewBindings.findChildViewById(rootView, id);
      if (soundRecordIV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityCollectremarkLayBinding((LinearLayout) rootView, backIV, mp3RV, nameTV,
          photoIV, photoRV, reasonET, reasonHintTV, rightLL, signIV, soundRecordIV, titleTV);
    }
    // id still holds the lookup that failed, and getResourceName gives it a readable,
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

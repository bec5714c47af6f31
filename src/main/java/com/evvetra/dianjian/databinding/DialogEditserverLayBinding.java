/*
 * Gives typed access to the dialog_editserver_lay layout: a LinearLayout root with a Button, two
 * RadioButtons, three EditTexts and a TextView. The inflate overloads inflate the layout and pass
 * its root to bind. bind looks up all seven views in a fixed order and hands them to the private
 * constructor, or throws a NullPointerException naming the first id it cannot find.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class DialogEditserverLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelB;

  @NonNull
  public final RadioButton httpRC;

  @NonNull
  public final RadioButton httpsRC;

  @NonNull
  public final EditText ipET;

  @NonNull
  public final EditText pathET;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final EditText wordET;

  /**
   * Private and reached only from bind, so each argument is non-null on entry.
   */
  private DialogEditserverLayBinding(@NonNull LinearLayout rootView, @NonNull Button cancelB,
      @NonNull RadioButton httpRC, @NonNull RadioButton httpsRC, @NonNull EditText ipET,
      @NonNull EditText pathET, @NonNull TextView titleTV, @NonNull EditText wordET) {
    this.rootView = rootView;
    this.cancelB = cancelB;
    this.httpRC = httpRC;
    this.httpsRC = httpsRC;
    this.ipET = ipET;
    this.pathET = pathET;
    this.titleTV = titleTV;
    this.wordET = wordET;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditserverLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the XML root's layout attributes take effect only once the caller adds the
    // view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditserverLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToParent false, and the root is added to parent by hand
    // afterwards. That step throws a NullPointerException if true is passed with a null parent.
    View root = inflater.inflate(R.layout.dialog_editserver_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditserverLayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of lookups decides what is reported. For example, if cancelB and httpRC are
      // found but httpsRC and wordET are missing, id becomes R.id.httpsRC and wordET is never
      // searched.
      Button cancelB = ViewBindings.findChildViewById(rootView, R.id.cancelB);
      if (cancelB == null) {
        id = R.id.cancelB;
        break missingId;
      }

      RadioButton httpRC = ViewBindings.findChildViewById(rootView, R.id.httpRC);
      if (httpRC == null) {
        id = R.id.httpRC;
        break missingId;
      }

      RadioButton httpsRC = ViewBindings.findChildViewById(rootView, R.id.httpsRC);
      if (httpsRC == null) {
        id = R.id.httpsRC;
        break missingId;
      }

      EditText ipET = ViewBindings.findChildViewById(rootView, R.id.ipET);
      if (ipET == null) {
        id = R.id.ipET;
        break missingId;
      }

      EditText pathET = ViewBindings.findChildViewById(rootView, R.id.pathET);
      if (pathET == null) {
        id = R.id.pathET;
        break missingId;
      }

      TextView titleTV = ViewBindings.findChildViewById(rootView, R.id.titleTV);
      if (titleTV == null) {
        id = R.id.titleTV;
        break missingId;
      }

      EditText wordET = ViewBindings.findChildViewById(rootView, R.id.wordET);
      if (wordET == null) {
        id = R.id.wordET;
        break missingId;
      }

      return new DialogEditserverLayBinding((LinearLayout) rootView, cancelB, httpRC, httpsRC, ipET,
          pathET, titleTV, wordET);
    }
    // Turns the int id into its full resource name, of the form package:id/entry, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the dialog_datepicker_lay layout: a LinearLayout root holding one
 * CalendarList. Either inflate overload inflates the layout and passes the root to bind. bind
 * looks up calendarList and stores it in a public final field, or throws a NullPointerException
 * naming the id if it is absent.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;
import com.evvetra.dianjian.view.DatePicker.CalendarList;

public final class DialogDatepickerLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarList calendarList;

  private DialogDatepickerLayBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarList calendarList) {
    this.rootView = rootView;
    this.calendarList = calendarList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatepickerLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatepickerLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToParent false, so parent only supplies layout params and the
    // root is added by hand below; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_datepicker_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatepickerLayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      CalendarList calendarList = ViewBindings.findChildViewById(rootView, R.id.calendarList);
      if (calendarList == null) {
        id = R.id.calendarList;
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout root is of another type.
      return new DialogDatepickerLayBinding((LinearLayout) rootView, calendarList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

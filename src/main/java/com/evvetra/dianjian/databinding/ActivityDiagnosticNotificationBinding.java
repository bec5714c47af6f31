/*
 * Binds a layout whose only referenced view is its root ConstraintLayout. No child lookups are
 * made, so bind just casts the root and stores it twice, once as the private root and once as the
 * public field main.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvetra.dianjian.R;

public final class ActivityDiagnosticNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  private ActivityDiagnosticNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiagnosticNotificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiagnosticNotificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_diagnostic_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiagnosticNotificationBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, and casting null succeeds in Java. Without this check, a
    // null root would pass silently into the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // main is the root itself, so main and getRoot() always return the same object.
    ConstraintLayout main = (ConstraintLayout) rootView;

    return new ActivityDiagnosticNotificationBinding((ConstraintLayout) rootView, main);
  }
}

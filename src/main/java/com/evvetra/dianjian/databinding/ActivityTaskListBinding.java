/*
 * Binds the activity_task_list layout, a RelativeLayout root with two required children, backIV
 * and swipeLVer. Either inflate overload builds the tree and calls bind. bind looks up both ids in
 * that order and, if one is missing, throws an exception naming the first one it cannot find
 * before any instance is created.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.views.SwipeLoadMoreLayout;

public final class ActivityTaskListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIV;

  /**
   * Typed as the SwipeLoadMoreLayout view class, so the view declared under this id must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwipeLoadMoreLayout swipeLVer;

  private ActivityTaskListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIV,
      @NonNull SwipeLoadMoreLayout swipeLVer) {
    this.rootView = rootView;
    this.backIV = backIV;
    this.swipeLVer = swipeLVer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation followed by a manual addView; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backIV;
      ImageView backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.swipeLVer;
      SwipeLoadMoreLayout swipeLVer = ViewBindings.findChildViewById(rootView, id);
      if (swipeLVer == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; if backIV is present but swipeLVer is not, the
      // error instead names swipeLVer.
      return new ActivityTaskListBinding((RelativeLayout) rootView, backIV, swipeLVer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the task list layout, whose root is a RelativeLayout, to typed final fields.
 * inflate inflates the layout and passes the tree to bind; bind can also be called on an existing
 * tree. bind finds all fourteen child views by id in order, stops at the first one missing with a
 * NullPointerException that names its id, and otherwise builds the binding through the private
 * constructor, which only stores the references.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.views.SwipeLoadMoreLayout;

/**
 * Every field is non-null once constructed, because bind refuses to build a binding while any
 * lookup result is null.
 */
public final class ActivityDjtasklistLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIV;

  @NonNull
  public final ImageView moreIB;

  @NonNull
  public final LinearLayout rightLL;

  @NonNull
  public final SwipeLoadMoreLayout swipeL;

  @NonNull
  public final TextView taskFinishHintTV;

  @NonNull
  public final ImageView taskFinishIV;

  @NonNull
  public final TextView taskFinishTV;

  @NonNull
  public final TextView taskNowHintTV;

  @NonNull
  public final ImageView taskNowIV;

  @NonNull
  public final TextView taskNowTV;

  @NonNull
  public final TextView taskUnfinishHintTV;

  @NonNull
  public final ImageView taskUnfinishIV;

  @NonNull
  public final TextView taskUnfinishTV;

  @NonNull
  public final TextView titleTV;

  /**
   * Private, so the only way to get a binding is through bind after all of its null checks.
   */
  private ActivityDjtasklistLayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIV,
      @NonNull ImageView moreIB, @NonNull LinearLayout rightLL,
      @NonNull SwipeLoadMoreLayout swipeL, @NonNull TextView taskFinishHintTV,
      @NonNull ImageView taskFinishIV, @NonNull TextView taskFinishTV,
      @NonNull TextView taskNowHintTV, @NonNull ImageView taskNowIV, @NonNull TextView taskNowTV,
      @NonNull TextView taskUnfinishHintTV, @NonNull ImageView taskUnfinishIV,
      @NonNull TextView taskUnfinishTV, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.backIV = backIV;
    this.moreIB = moreIB;
    this.rightLL = rightLL;
    this.swipeL = swipeL;
    this.taskFinishHintTV = taskFinishHintTV;
    this.taskFinishIV = taskFinishIV;
    this.taskFinishTV = taskFinishTV;
    this.taskNowHintTV = taskNowHintTV;
    this.taskNowIV = taskNowIV;
    this.taskNowTV = taskNowTV;
    this.taskUnfinishHintTV = taskUnfinishHintTV;
    this.taskUnfinishIV = taskUnfinishIV;
    this.taskUnfinishTV = taskUnfinishTV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDjtasklistLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDjtasklistLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; passing the parent still lets LayoutInflater give the
    // root layout params that fit that parent.
    View root = inflater.inflate(R.layout.activity_djtasklist_lay, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout holding every required id, or bind throws,
   * with no partial binding returned.
   */
  @NonNull
  public static ActivityDjtasklistLayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so after a break it names the view that was not found.
    // Example: if backIV, moreIB and rightLL are found but swipeL is not, id equals R.id.swipeL
    // when the block is left.
    missingId: {
      id = R.id.backIV;
      ImageView backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.moreIB;
      ImageView moreIB = ViewBindings.findChildViewById(rootView, id);
      if (moreIB == null) {
        break missingId;
      }

      id = R.id.rightLL;
      LinearLayout rightLL = ViewBindings.findChildViewById(rootView, id);
      if (rightLL == null) {
        break missingId;
      }

      id = R.id.swipeL;
      SwipeLoadMoreLayout swipeL = ViewBindings.findChildViewById(rootView, id);
      if (swipeL == null) {
        break missingId;
      }

      id = R.id.taskFinishHintTV;
      TextView taskFinishHintTV = ViewBindings.findChildViewById(rootView, id);
      if (taskFinishHintTV == null) {
        break missingId;
      }

      id = R.id.taskFinishIV;
      ImageView taskFinishIV = ViewBindings.findChildViewById(rootView, id);
      if (taskFinishIV == null) {
        break missingId;
      }

      id = R.id.taskFinishTV;
      TextView taskFinishTV = ViewBindings.findChildViewById(rootView, id);
      if (taskFinishTV == null) {
        break missingId;
      }

      id = R.id.taskNowHintTV;
      TextView taskNowHintTV = ViewBindings.findChildViewById(rootView, id);
      if (taskNowHintTV == null) {
        break missingId;
      }

      id = R.id.taskNowIV;
      ImageView taskNowIV = ViewBindings.findChildViewById(rootView, id);
      if (taskNowIV == null) {
        break missingId;
      }

      id = R.id.taskNowTV;
      TextView taskNowTV = ViewBindings.findChildViewById(rootView, id);
      if (taskNowTV == null) {
        break missingId;
      }

      id = R.id.taskUnfinishHintTV;
      TextView taskUnfinishHintTV = ViewBindings.findChildViewById(rootView, id);
      if (taskUnfinishHintTV == null) {
        break missingId;
      }

      id = R.id.taskUnfinishIV;
      ImageView taskUnfinishIV = ViewBindings.findChildViewById(rootView, id);
      if (taskUnfinishIV == null) {
        break missingId;
      }

      id = R.id.taskUnfinishTV;
      TextView taskUnfinishTV = ViewBindings.findChildViewById(rootView, id);
      if (taskUnfinishTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null views; a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new ActivityDjtasklistLayBinding((RelativeLayout) rootView, backIV, moreIB, rightLL,
          swipeL, taskFinishHintTV, taskFinishIV, taskFinishTV, taskNowHintTV, taskNowIV, taskNowTV,
          taskUnfinishHintTV, taskUnfinishIV, taskUnfinishTV, titleTV);
    }
    // Runs only after a break; the resource name of the failed id makes the message readable, for
    // example one ending in id/taskNowTV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

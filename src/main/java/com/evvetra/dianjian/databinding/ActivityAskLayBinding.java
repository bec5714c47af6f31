/*
 * Binds the ask screen: a root LinearLayout with the Button askB, the EditText askET, backIV,
 * moreIB, titleTV and a SwipeLoadMoreLayout named myRV. inflate builds the layout and calls bind.
 * bind finds the six children by id in a fixed order and builds the binding, or throws a
 * NullPointerException that names the first missing id. The public fields are final and set once.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.views.SwipeLoadMoreLayout;

public final class ActivityAskLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button askB;

  @NonNull
  public final EditText askET;

  @NonNull
  public final ImageView backIV;

  @NonNull
  public final ImageButton moreIB;

  /**
   * Declared as SwipeLoadMoreLayout, not RecyclerView. The lookup result is typed by this
   * assignment, so if the view with id myRV is of another class, bind throws ClassCastException.
   */
  @NonNull
  public final SwipeLoadMoreLayout myRV;

  @NonNull
  public final TextView titleTV;

  private ActivityAskLayBinding(@NonNull LinearLayout rootView, @NonNull Button askB,
      @NonNull EditText askET, @NonNull ImageView backIV, @NonNull ImageButton moreIB,
      @NonNull SwipeLoadMoreLayout myRV, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.askB = askB;
    this.askET = askET;
    this.backIV = backIV;
    this.moreIB = moreIB;
    this.myRV = myRV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAskLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAskLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here; when attachToParent is true, the root is added to parent
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ask_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAskLayBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    // The order is askB, askET, backIV, moreIB, myRV, titleTV. A break at any step leaves id on
    // that view, and views after it are never searched.
    missingId: {
      id = R.id.askB;
      Button askB = ViewBindings.findChildViewById(rootView, id);
      if (askB == null) {
        break missingId;
      }

      id = R.id.askET;
      EditText askET = ViewBindings.findChildViewById(rootView, id);
      if (askET == null) {
        break missingId;
      }

      id = R.id.backIV;
      ImageView backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.moreIB;
      ImageButton moreIB = ViewBindings.findChildViewById(rootView, id);
      if (moreIB == null) {
        break missingId;
      }

      id = R.id.myRV;
      SwipeLoadMoreLayout myRV = ViewBindings.findChildViewById(rootView, id);
      if (myRV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityAskLayBinding((LinearLayout) rootView, askB, askET, backIV, moreIB, myRV,
          titleTV);
    }
    // Converts the numeric id that failed into its qualified resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the article list screen: a root LinearLayout with backIV, moreIB, titleTV and a
 * SwipeLoadMoreLayout named swipeL. inflate creates the layout and passes it to bind, which looks
 * up the four children in order and either builds the binding or throws, naming the first missing
 * id.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityArticleLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIV;

  @NonNull
  public final ImageButton moreIB;

  @NonNull
  public final SwipeLoadMoreLayout swipeL;

  @NonNull
  public final TextView titleTV;

  private ActivityArticleLayBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIV,
      @NonNull ImageButton moreIB, @NonNull SwipeLoadMoreLayout swipeL,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.backIV = backIV;
    this.moreIB = moreIB;
    this.swipeL = swipeL;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned unattached and without layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the view manually, so the value handed to bind is always
    // the layout root, never the parent.
    View root = inflater.inflate(R.layout.activity_article_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleLayBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    // The checks run in the order backIV, moreIB, swipeL, titleTV. If both moreIB and titleTV are
    // missing, only moreIB is reported.
    missingId: {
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

      id = R.id.swipeL;
      SwipeLoadMoreLayout swipeL = ViewBindings.findChildViewById(rootView, id);
      if (swipeL == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a wrong root type shows up as
      // ClassCastException, not as a missing-view error.
      return new ActivityArticleLayBinding((LinearLayout) rootView, backIV, moreIB, swipeL,
          titleTV);
    }
    // Resolves the failing numeric id to its resource name so that the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

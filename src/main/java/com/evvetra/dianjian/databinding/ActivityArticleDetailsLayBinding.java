/*
 * Binds the article details screen: a root LinearLayout holding backIV, moreIB, the WebView
 * newsweb and titleTV. inflate builds the layout and defers to bind, which finds each child by id
 * and throws, naming the first one it cannot find.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class ActivityArticleDetailsLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView backIV;

  @NonNull
  public final ImageButton moreIB;

  @NonNull
  public final WebView newsweb;

  /**
   * This is not a looked-up child. bind fills it with the root view itself, so this field and
   * getRoot() always refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleTV;

  private ActivityArticleDetailsLayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIV, @NonNull ImageButton moreIB, @NonNull WebView newsweb,
      @NonNull LinearLayout rootView1, @NonNull TextView titleTV) {
    this.rootView_ = rootView;
    this.backIV = backIV;
    this.moreIB = moreIB;
    this.newsweb = newsweb;
    this.rootView = rootView1;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityArticleDetailsLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleDetailsLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false and calling addView afterwards keeps the returned view the layout
    // root, which bind needs to search and cast.
    View root = inflater.inflate(R.layout.activity_article_details_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleDetailsLayBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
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

      id = R.id.newsweb;
      WebView newsweb = ViewBindings.findChildViewById(rootView, id);
      if (newsweb == null) {
        break missingId;
      }

      // There is no null check because this is the passed-in root, only cast. A root that is not a
      // LinearLayout throws ClassCastException here, before titleTV is searched.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      return new ActivityArticleDetailsLayBinding((LinearLayout) rootView, backIV, moreIB, newsweb,
          rootView1, titleTV);
    }
    // At this point id holds the first child that was not found, because each break happens right
    // after its id is assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

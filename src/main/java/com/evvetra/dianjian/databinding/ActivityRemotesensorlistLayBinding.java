/*
 * Binds the activity_remotesensorlist_lay layout to typed references for its 25 named child views
 * plus its LinearLayout root, so callers reach them as fields instead of by ID. Both inflate
 * overloads inflate the layout resource and hand the root to bind. bind resolves every ID in a
 * fixed order and calls the private constructor only when all of them are found, so no instance
 * exists with a missing view. If a view is missing, bind throws a NullPointerException naming the
 * first absent ID. An instance holds only these final references and keeps no other state.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;
import com.evvetra.dianjian.view.AnnularChartView2;
import com.ixmero.wskbase.views.SwipeLoadMoreLayout;

public final class ActivityRemotesensorlistLayBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is the same view that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnnularChartView2 annularChartView;

  /**
   * Every public view field is final and set once by the private constructor. If the layout is
   * inflated again, this binding still points at the old views, so a new binding is needed.
   */
  @NonNull
  public final ImageView backIV;

  @NonNull
  public final TextView cAlarmHintTV;

  @NonNull
  public final CardView cAlarmIV;

  @NonNull
  public final TextView cAlarmNumTV;

  @NonNull
  public final TextView cPercentTV;

  @NonNull
  public final TextView dAlarmHintTV;

  @NonNull
  public final CardView dAlarmIV;

  @NonNull
  public final TextView dAlarmNumTV;

  @NonNull
  public final TextView dPercentTV;

  @NonNull
  public final ImageView moreIB;

  @NonNull
  public final TextView nAlarmHintTV;

  @NonNull
  public final CardView nAlarmIV;

  @NonNull
  public final TextView nAlarmNumTV;

  @NonNull
  public final TextView nPercentTV;

  @NonNull
  public final TextView offAlarmHintTV;

  @NonNull
  public final CardView offAlarmIV;

  @NonNull
  public final TextView offAlarmNumTV;

  @NonNull
  public final TextView offPercentTV;

  @NonNull
  public final LinearLayout rightLL;

  @NonNull
  public final TextView searchB;

  @NonNull
  public final EditText searchET;

  @NonNull
  public final ImageView searchIV;

  @NonNull
  public final SwipeLoadMoreLayout swipeL;

  @NonNull
  public final TextView titleTV;

  /**
   * Private, so bind is the only way to build an instance, and bind passes each argument only
   * after its null check. Many parameters share a type, such as TextView or CardView, so swapping
   * two of them in the call from bind would still compile and wire the wrong views.
   */
  private ActivityRemotesensorlistLayBinding(@NonNull LinearLayout rootView,
      @NonNull AnnularChartView2 annularChartView, @NonNull ImageView backIV,
      @NonNull TextView cAlarmHintTV, @NonNull CardView cAlarmIV, @NonNull TextView cAlarmNumTV,
      @NonNull TextView cPercentTV, @NonNull TextView dAlarmHintTV, @NonNull CardView dAlarmIV,
      @NonNull TextView dAlarmNumTV, @NonNull TextView dPercentTV, @NonNull ImageView moreIB,
      @NonNull TextView nAlarmHintTV, @NonNull CardView nAlarmIV, @NonNull TextView nAlarmNumTV,
      @NonNull TextView nPercentTV, @NonNull TextView offAlarmHintTV, @NonNull CardView offAlarmIV,
      @NonNull TextView offAlarmNumTV, @NonNull TextView offPercentTV,
      @NonNull LinearLayout rightLL, @NonNull TextView searchB, @NonNull EditText searchET,
      @NonNull ImageView searchIV, @NonNull SwipeLoadMoreLayout swipeL,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.annularChartView = annularChartView;
    this.backIV = backIV;
    this.cAlarmHintTV = cAlarmHintTV;
    this.cAlarmIV = cAlarmIV;
    this.cAlarmNumTV = cAlarmNumTV;
    this.cPercentTV = cPercentTV;
    this.dAlarmHintTV = dAlarmHintTV;
    this.dAlarmIV = dAlarmIV;
    this.dAlarmNumTV = dAlarmNumTV;
    this.dPercentTV = dPercentTV;
    this.moreIB = moreIB;
    this.nAlarmHintTV = nAlarmHintTV;
    this.nAlarmIV = nAlarmIV;
    this.nAlarmNumTV = nAlarmNumTV;
    this.nPercentTV = nPercentTV;
    this.offAlarmHintTV = offAlarmHintTV;
    this.offAlarmIV = offAlarmIV;
    this.offAlarmNumTV = offAlarmNumTV;
    this.offPercentTV = offPercentTV;
    this.rightLL = rightLL;
    this.searchB = searchB;
    this.searchET = searchET;
    this.searchIV = searchIV;
    this.swipeL = swipeL;
    this.titleTV = titleTV;
  }

  /**
   * Returns the outermost LinearLayout of the inflated layout, the view a caller adds to a window
   * or container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have no container to be resolved
   * against and the root gets no LayoutParams from them.
   */
  @NonNull
  public static ActivityRemotesensorlistLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemotesensorlistLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_* attributes become LayoutParams for it.
    // attachToRoot is always false here, and attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_remotesensorlist_lay, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so both paths yield the same checked
    // binding.
    return bind(root);
  }

  /**
   * Accepts a view inflated from this layout. Lookups search rootView's descendants rather than
   * rootView itself. The final cast needs the root to be a LinearLayout and throws
   * ClassCastException otherwise.
   */
  @NonNull
  public static ActivityRemotesensorlistLayBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, so after a break it is the ID of the view
    // that was not found.
    int id;
    // Any failed lookup breaks to the throw below, so bind stops at the first missing view and
    // never looks up the ones after it. Example: if backIV is absent, annularChartView has already
    // been found, id is R.id.backIV at the break, and the lookups from cAlarmHintTV onward are
    // skipped.
    missingId: {
      // Lookups follow the constructor's parameter order. When several views are absent, this
      // order decides which ID the message reports.
      id = R.id.annularChartView;
      AnnularChartView2 annularChartView = ViewBindings.findChildViewById(rootView, id);
      if (annularChartView == null) {
        break missingId;
      }

      id = R.id.backIV;
      ImageView backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.cAlarmHintTV;
      TextView cAlarmHintTV = ViewBindings.findChildViewById(rootView, id);
      if (cAlarmHintTV == null) {
        break missingId;
      }

      id = R.id.cAlarmIV;
      CardView cAlarmIV = ViewBindings.findChildViewById(rootView, id);
      if (cAlarmIV == null) {
        break missingId;
      }

      id = R.id.cAlarmNumTV;
      TextView cAlarmNumTV = ViewBindings.findChildViewById(rootView, id);
      if (cAlarmNumTV == null) {
        break missingId;
      }

      id = R.id.cPercentTV;
      TextView cPercentTV = ViewBindings.findChildViewById(rootView, id);
      if (cPercentTV == null) {
        break missingId;
      }

      id = R.id.dAlarmHintTV;
      TextView dAlarmHintTV = ViewBindings.findChildViewById(rootView, id);
      if (dAlarmHintTV == null) {
        break missingId;
      }

      id = R.id.dAlarmIV;
      CardView dAlarmIV = ViewBindings.findChildViewById(rootView, id);
      if (dAlarmIV == null) {
        break missingId;
      }

      id = R.id.dAlarmNumTV;
      TextView dAlarmNumTV = ViewBindings.findChildViewById(rootView, id);
      if (dAlarmNumTV == null) {
        break missingId;
      }

      id = R.id.dPercentTV;
      TextView dPercentTV = ViewBindings.findChildViewById(rootView, id);
      if (dPercentTV == null) {
        break missingId;
      }

      id = R.id.moreIB;
      ImageView moreIB = ViewBindings.findChildViewById(rootView, id);
      if (moreIB == null) {
        break missingId;
      }

      id = R.id.nAlarmHintTV;
      TextView nAlarmHintTV = ViewBindings.findChildViewById(rootView, id);
      if (nAlarmHintTV == null) {
        break missingId;
      }

      id = R.id.nAlarmIV;
      CardView nAlarmIV = ViewBindings.findChildViewById(rootView, id);
      if (nAlarmIV == null) {
        break missingId;
      }

      id = R.id.nAlarmNumTV;
      TextView nAlarmNumTV = ViewBindings.findChildViewById(rootView, id);
      if (nAlarmNumTV == null) {
        break missingId;
      }

      id = R.id.nPercentTV;
      TextView nPercentTV = ViewBindings.findChildViewById(rootView, id);
      if (nPercentTV == null) {
        break missingId;
      }

      id = R.id.offAlarmHintTV;
      TextView offAlarmHintTV = ViewBindings.findChildViewById(rootView, id);
      if (offAlarmHintTV == null) {
        break missingId;
      }

      id = R.id.offAlarmIV;
      CardView offAlarmIV = ViewBindings.findChildViewById(rootView, id);
      if (offAlarmIV == null) {
        break missingId;
      }

      id = R.id.offAlarmNumTV;
      TextView offAlarmNumTV = ViewBindings.findChildViewById(rootView, id);
      if (offAlarmNumTV == null) {
        break missingId;
      }

      id = R.id.offPercentTV;
      TextView offPercentTV = ViewBindings.findChildViewById(rootView, id);
      if (offPercentTV == null) {
        break missingId;
      }

      id = R.id.rightLL;
      LinearLayout rightLL = ViewBindings.findChildViewById(rootView, id);
      if (rightLL == null) {
        break missingId;
      }

      id = R.id.searchB;
      TextView searchB = ViewBindings.findChildViewById(rootView, id);
      if (searchB == null) {
        break missingId;
      }

      id = R.id.searchET;
      EditText searchET = ViewBindings.findChildViewById(rootView, id);
      if (searchET == null) {
        break missingId;
      }

      id = R.id.searchIV;
      ImageView searchIV = ViewBindings.findChildViewById(rootView, id);
      if (searchIV == null) {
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

      // Reached only when all 25 lookups succeeded, so every field of the new binding is non-null.
      return new ActivityRemotesensorlistLayBinding((LinearLayout) rootView, annularChartView,
          backIV, cAlarmHintTV, cAlarmIV, cAlarmNumTV, cPercentTV, dAlarmHintTV, dAlarmIV,
          dAlarmNumTV, dPercentTV, moreIB, nAlarmHintTV, nAlarmIV, nAlarmNumTV, nPercentTV,
          offAlarmHintTV, offAlarmIV, offAlarmNumTV, offPercentTV, rightLL, searchB, searchET,
          searchIV, swipeL, titleTV);
    }
    // Reached only through a break. Turns the numeric ID into its resource name, e.g.
    // com.evvetra.dianjian:id/backIV, so the message says which view is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps bind's @NonNull contract. The message carries
    // the resource name built just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

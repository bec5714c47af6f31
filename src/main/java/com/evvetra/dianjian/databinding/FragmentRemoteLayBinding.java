/*
 * Wraps the views of the fragment_remote_lay layout so callers reach each required child as a
 * typed field instead of doing their own lookups and casts. Callers either use one of the inflate
 * overloads, which inflate the layout and pass its root to bind, or call bind on a view that was
 * already inflated. bind looks up every child by id in a fixed order and builds an instance only
 * when all of them are found. Otherwise it throws, naming the first id that came back null. The
 * object's references are final and fixed at construction, and the root is exposed through
 * getRoot.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.views.SwipeLoadMoreLayout;

public final class FragmentRemoteLayBinding implements ViewBinding {
  /**
   * The layout root is kept private and handed out only by getRoot. bind casts the incoming view
   * to RelativeLayout before it reaches this field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field and companyS are only looked up and stored. Any adapter or selection listener on
   * either Spinner is left to whoever holds the binding.
   */
  @NonNull
  public final Spinner areaS;

  @NonNull
  public final TextView areaTV;

  @NonNull
  public final ImageView backIV;

  @NonNull
  public final TextView calarmCountTV;

  @NonNull
  public final TextView calarmHintTV;

  @NonNull
  public final ImageView calarmIconIV;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Spinner companyS;

  @NonNull
  public final TextView companyTV;

  @NonNull
  public final TextView dalarmCountTV;

  @NonNull
  public final TextView dalarmHintTV;

  @NonNull
  public final ImageView dalarmIconIV;

  @NonNull
  public final LinearLayout deviceListTitleLL;

  @NonNull
  public final TextView deviceOnlineCountTV;

  @NonNull
  public final TextView deviceOnlineHintTV;

  @NonNull
  public final ImageView deviceTopIconIV;

  @NonNull
  public final TextView normalCountTV;

  @NonNull
  public final TextView normalHintTV;

  @NonNull
  public final ImageView normalIconIV;

  @NonNull
  public final TextView offlineCountTV;

  @NonNull
  public final TextView offlineHintTV;

  @NonNull
  public final ImageView offlineIconIV;

  @NonNull
  public final com.ixmero.wskbase.views.SwipeLoadMoreLayout swipeL;

  @NonNull
  public final TextView titleTV;

  private FragmentRemoteLayBinding(@NonNull RelativeLayout rootView, @NonNull Spinner areaS,
      @NonNull TextView areaTV, @NonNull ImageView backIV, @NonNull TextView calarmCountTV,
      @NonNull TextView calarmHintTV, @NonNull ImageView calarmIconIV, @NonNull CardView cardView,
      @NonNull Spinner companyS, @NonNull TextView companyTV, @NonNull TextView dalarmCountTV,
      @NonNull TextView dalarmHintTV, @NonNull ImageView dalarmIconIV,
      @NonNull LinearLayout deviceListTitleLL, @NonNull TextView deviceOnlineCountTV,
      @NonNull TextView deviceOnlineHintTV, @NonNull ImageView deviceTopIconIV,
      @NonNull TextView normalCountTV, @NonNull TextView normalHintTV,
      @NonNull ImageView normalIconIV, @NonNull TextView offlineCountTV,
      @NonNull TextView offlineHintTV, @NonNull ImageView offlineIconIV,
      @NonNull com.ixmero.wskbase.views.SwipeLoadMoreLayout swipeL, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.areaS = areaS;
    this.areaTV = areaTV;
    this.backIV = backIV;
    this.calarmCountTV = calarmCountTV;
    this.calarmHintTV = calarmHintTV;
    this.calarmIconIV = calarmIconIV;
    this.cardView = cardView;
    this.companyS = companyS;
    this.companyTV = companyTV;
    this.dalarmCountTV = dalarmCountTV;
    this.dalarmHintTV = dalarmHintTV;
    this.dalarmIconIV = dalarmIconIV;
    this.deviceListTitleLL = deviceListTitleLL;
    this.deviceOnlineCountTV = deviceOnlineCountTV;
    this.deviceOnlineHintTV = deviceOnlineHintTV;
    this.deviceTopIconIV = deviceTopIconIV;
    this.normalCountTV = normalCountTV;
    this.normalHintTV = normalHintTV;
    this.normalIconIV = normalIconIV;
    this.offlineCountTV = offlineCountTV;
    this.offlineHintTV = offlineHintTV;
    this.offlineIconIV = offlineIconIV;
    this.swipeL = swipeL;
    this.titleTV = titleTV;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout so callers get the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container until it is added to one.
   */
  @NonNull
  public static FragmentRemoteLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because addView is called on it. When
   * it is false, the parent may be null.
   */
  @NonNull
  public static FragmentRemoteLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout parameters of the
    // parent's type for the root without adding it yet. With true, inflate would return the parent
    // instead of the layout root, so attaching is done by hand below and bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_remote_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when every id is found under rootView. A null from any lookup jumps to
   * the throw at the end and skips the remaining lookups, so only one missing id is ever reported.
   */
  @NonNull
  public static FragmentRemoteLayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labelled block works as a forward jump. break missingId leaves it with id still holding
    // the lookup that failed, while the success path returns from inside and never reaches the
    // code after it.
    missingId: {
      id = R.id.areaS;
      // findChildViewById searches the views below rootView and returns null instead of throwing
      // when no child carries the id, which lets each check below decide the outcome.
      Spinner areaS = ViewBindings.findChildViewById(rootView, id);
      if (areaS == null) {
        break missingId;
      }

      id = R.id.areaTV;
      TextView areaTV = ViewBindings.findChildViewById(rootView, id);
      if (areaTV == null) {
        break missingId;
      }

      // Suppose areaS and areaTV are found but backIV is not. The block exits here with id equal
      // to R.id.backIV, and no lookup from calarmCountTV onward runs.
      id = R.id.backIV;
      ImageView backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.calarmCountTV;
      TextView calarmCountTV = ViewBindings.findChildViewById(rootView, id);
      if (calarmCountTV == null) {
        break missingId;
      }

      id = R.id.calarmHintTV;
      TextView calarmHintTV = ViewBindings.findChildViewById(rootView, id);
      if (calarmHintTV == null) {
        break missingId;
      }

      id = R.id.calarmIconIV;
      ImageView calarmIconIV = ViewBindings.findChildViewById(rootView, id);
      if (calarmIconIV == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.companyS;
      Spinner companyS = ViewBindings.findChildViewById(rootView, id);
      if (companyS == null) {
        break missingId;
      }

      id = R.id.companyTV;
      TextView companyTV = ViewBindings.findChildViewById(rootView, id);
      if (companyTV == null) {
        break missingId;
      }

      id = R.id.dalarmCountTV;
      TextView dalarmCountTV = ViewBindings.findChildViewById(rootView, id);
      if (dalarmCountTV == null) {
        break missingId;
      }

      id = R.id.dalarmHintTV;
      TextView dalarmHintTV = ViewBindings.findChildViewById(rootView, id);
      if (dalarmHintTV == null) {
        break missingId;
      }

      id = R.id.dalarmIconIV;
      ImageView dalarmIconIV = ViewBindings.findChildViewById(rootView, id);
      if (dalarmIconIV == null) {
        break missingId;
      }

      id = R.id.deviceListTitleLL;
      LinearLayout deviceListTitleLL = ViewBindings.findChildViewById(rootView, id);
      if (deviceListTitleLL == null) {
        break missingId;
      }

      id = R.id.deviceOnlineCountTV;
      TextView deviceOnlineCountTV = ViewBindings.findChildViewById(rootView, id);
      if (deviceOnlineCountTV == null) {
        break missingId;
      }

      id = R.id.deviceOnlineHintTV;
      TextView deviceOnlineHintTV = ViewBindings.findChildViewById(rootView, id);
      if (deviceOnlineHintTV == null) {
        break missingId;
      }

      id = R.id.deviceTopIconIV;
      ImageView deviceTopIconIV = ViewBindings.findChildViewById(rootView, id);
      if (deviceTopIconIV == null) {
        break missingId;
      }

      id = R.id.normalCountTV;
      TextView normalCountTV = ViewBindings.findChildViewById(rootView, id);
      if (normalCountTV == null) {
        break missingId;
      }

      id = R.id.normalHintTV;
      TextView normalHintTV = ViewBindings.findChildViewById(rootView, id);
      if (normalHintTV == null) {
        break missingId;
      }

      id = R.id.normalIconIV;
      ImageView normalIconIV = ViewBindings.findChildViewById(rootView, id);
      if (normalIconIV == null) {
        break missingId;
      }

      id = R.id.offlineCountTV;
      TextView offlineCountTV = ViewBindings.findChildViewById(rootView, id);
      if (offlineCountTV == null) {
        break missingId;
      }

      id = R.id.offlineHintTV;
      TextView offlineHintTV = ViewBindings.findChildViewById(rootView, id);
      if (offlineHintTV == null) {
        break missingId;
      }

      id = R.id.offlineIconIV;
      ImageView offlineIconIV = ViewBindings.findChildViewById(rootView, id);
      if (offlineIconIV == null) {
        break missingId;
      }

      id = R.id.swipeL;
      // The generic lookup takes its type from this assignment. A view with this id but of another
      // class therefore fails with ClassCastException rather than with the missing-view error.
      com.ixmero.wskbase.views.SwipeLoadMoreLayout swipeL = ViewBindings.findChildViewById(rootView, id);
      if (swipeL == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // The cast assumes the view given to bind is itself a RelativeLayout. Any other root throws
      // ClassCastException here, even after every child was found.
      return new FragmentRemoteLayBinding((RelativeLayout) rootView, areaS, areaTV, backIV,
          calarmCountTV, calarmHintTV, calarmIconIV, cardView, companyS, companyTV, dalarmCountTV,
          dalarmHintTV, dalarmIconIV, deviceListTitleLL, deviceOnlineCountTV, deviceOnlineHintTV,
          deviceTopIconIV, normalCountTV, normalHintTV, normalIconIV, offlineCountTV,
          offlineHintTV, offlineIconIV, swipeL, titleTV);
    }
    // Reached only through a break, so id names the first view that was not found. getResourceName
    // turns it into the package:type/name form for the message, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

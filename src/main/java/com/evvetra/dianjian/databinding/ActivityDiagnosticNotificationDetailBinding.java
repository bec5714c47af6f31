/*
 * Binds the views of the diagnostic notification detail layout to typed final fields, so callers
 * reach each view without repeated id lookups. A caller either calls inflate, which inflates the
 * layout and hands the resulting tree to bind, or calls bind directly on a tree it already has.
 * bind looks up the twenty-three child views by id in a fixed order and then calls the private
 * constructor, which only stores the references; the binding holds no other state. If any id is
 * absent, no binding is returned and a NullPointerException naming that id is thrown instead.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.views.SwipeLoadMoreLayout;

public final class ActivityDiagnosticNotificationDetailBinding implements ViewBinding {
  /**
   * Root of the tree given to bind, already cast to LinearLayout; it is private and reachable only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alarmLevel;

  @NonNull
  public final TextView alarmType;

  @NonNull
  public final TextView areaName;

  @NonNull
  public final ImageView backIV;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView componentType;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final TextView equipmentName;

  @NonNull
  public final CardView faultPercentageCard;

  @NonNull
  public final WebView faultPercentageChartWebBrowser;

  @NonNull
  public final TextView faultType;

  @NonNull
  public final TextView mappingName;

  @NonNull
  public final ImageView moreIB;

  @NonNull
  public final CardView radarChartCard;

  @NonNull
  public final WebView radarChartWebBrowser;

  @NonNull
  public final LinearLayout rightLL;

  @NonNull
  public final TextView sensorId;

  @NonNull
  public final TextView suggestType;

  @NonNull
  public final CardView suggestTypeCard;

  @NonNull
  public final SwipeLoadMoreLayout swipeL;

  @NonNull
  public final TextView title;

  /**
   * Only the container view is held here; the binding keeps no reference to any fragment placed
   * inside it.
   */
  @NonNull
  public final FragmentContainerView waveFragment;

  /**
   * Private, so a binding is obtained only through bind, which has already checked every argument
   * for null; the constructor itself stores the references without checking them.
   */
  private ActivityDiagnosticNotificationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alarmLevel, @NonNull TextView alarmType, @NonNull TextView areaName,
      @NonNull ImageView backIV, @NonNull TextView companyName, @NonNull TextView componentType,
      @NonNull TextView createTime, @NonNull TextView detailTitle, @NonNull TextView equipmentName,
      @NonNull CardView faultPercentageCard, @NonNull WebView faultPercentageChartWebBrowser,
      @NonNull TextView faultType, @NonNull TextView mappingName, @NonNull ImageView moreIB,
      @NonNull CardView radarChartCard, @NonNull WebView radarChartWebBrowser,
      @NonNull LinearLayout rightLL, @NonNull TextView sensorId, @NonNull TextView suggestType,
      @NonNull CardView suggestTypeCard, @NonNull SwipeLoadMoreLayout swipeL, @NonNull TextView title,
      @NonNull FragmentContainerView waveFragment) {
    this.rootView = rootView;
    this.alarmLevel = alarmLevel;
    this.alarmType = alarmType;
    this.areaName = areaName;
    this.backIV = backIV;
    this.companyName = companyName;
    this.componentType = componentType;
    this.createTime = createTime;
    this.detailTitle = detailTitle;
    this.equipmentName = equipmentName;
    this.faultPercentageCard = faultPercentageCard;
    this.faultPercentageChartWebBrowser = faultPercentageChartWebBrowser;
    this.faultType = faultType;
    this.mappingName = mappingName;
    this.moreIB = moreIB;
    this.radarChartCard = radarChartCard;
    this.radarChartWebBrowser = radarChartWebBrowser;
    this.rightLL = rightLL;
    this.sensorId = sensorId;
    this.suggestType = suggestType;
    this.suggestTypeCard = suggestTypeCard;
    this.swipeL = swipeL;
    this.title = title;
    this.waveFragment = waveFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiagnosticNotificationDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiagnosticNotificationDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachToRoot is false, so LayoutInflater can build layout
    // params of the parent's type for the root; attaching is done separately by addView below.
    View root = inflater.inflate(R.layout.activity_diagnostic_notification_detail, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException; with false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if an id is missing the exception is thrown after the root has
    // already been attached to the parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout containing a view for each required id; a lookup
   * failure ends in a NullPointerException, and a root of another type ends in a
   * ClassCastException at the final cast.
   */
  @NonNull
  public static ActivityDiagnosticNotificationDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in the shared variable before searching, so when a null result
    // breaks out of this block, id still holds the id that failed, and the throw after the block
    // is reached only that way. Example: if alarmLevel is found but alarmType is not, the break
    // happens with id equal to R.id.alarmType and the message names alarmType.
    missingId: {
      id = R.id.alarmLevel;
      // findChildViewById returns null instead of throwing when no descendant has the id, which is
      // what lets every check below route to the single error path after the block.
      TextView alarmLevel = ViewBindings.findChildViewById(rootView, id);
      if (alarmLevel == null) {
        break missingId;
      }

      id = R.id.alarmType;
      TextView alarmType = ViewBindings.findChildViewById(rootView, id);
      if (alarmType == null) {
        break missingId;
      }

      id = R.id.areaName;
      TextView areaName = ViewBindings.findChildViewById(rootView, id);
      if (areaName == null) {
        break missingId;
      }

      id = R.id.backIV;
      ImageView backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.componentType;
      TextView componentType = ViewBindings.findChildViewById(rootView, id);
      if (componentType == null) {
        break missingId;
      }

      id = R.id.createTime;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.detailTitle;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.equipmentName;
      TextView equipmentName = ViewBindings.findChildViewById(rootView, id);
      if (equipmentName == null) {
        break missingId;
      }

      id = R.id.faultPercentageCard;
      CardView faultPercentageCard = ViewBindings.findChildViewById(rootView, id);
      if (faultPercentageCard == null) {
        break missingId;
      }

      id = R.id.faultPercentageChartWebBrowser;
      WebView faultPercentageChartWebBrowser = ViewBindings.findChildViewById(rootView, id);
      if (faultPercentageChartWebBrowser == null) {
        break missingId;
      }

      id = R.id.faultType;
      TextView faultType = ViewBindings.findChildViewById(rootView, id);
      if (faultType == null) {
        break missingId;
      }

      id = R.id.mappingName;
      TextView mappingName = ViewBindings.findChildViewById(rootView, id);
      if (mappingName == null) {
        break missingId;
      }

      id = R.id.moreIB;
      ImageView moreIB = ViewBindings.findChildViewById(rootView, id);
      if (moreIB == null) {
        break missingId;
      }

      id = R.id.radarChartCard;
      CardView radarChartCard = ViewBindings.findChildViewById(rootView, id);
      if (radarChartCard == null) {
        break missingId;
      }

      id = R.id.radarChartWebBrowser;
      WebView radarChartWebBrowser = ViewBindings.findChildViewById(rootView, id);
      if (radarChartWebBrowser == null) {
        break missingId;
      }

      id = R.id.rightLL;
      LinearLayout rightLL = ViewBindings.findChildViewById(rootView, id);
      if (rightLL == null) {
        break missingId;
      }

      id = R.id.sensorId;
      TextView sensorId = ViewBindings.findChildViewById(rootView, id);
      if (sensorId == null) {
        break missingId;
      }

      id = R.id.suggestType;
      TextView suggestType = ViewBindings.findChildViewById(rootView, id);
      if (suggestType == null) {
        break missingId;
      }

      id = R.id.suggestTypeCard;
      CardView suggestTypeCard = ViewBindings.findChildViewById(rootView, id);
      if (suggestTypeCard == null) {
        break missingId;
      }

      id = R.id.swipeL;
      SwipeLoadMoreLayout swipeL = ViewBindings.findChildViewById(rootView, id);
      if (swipeL == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.waveFragment;
      FragmentContainerView waveFragment = ViewBindings.findChildViewById(rootView, id);
      if (waveFragment == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded; because the cast comes last, a root
      // that has the wrong type and also lacks an id reports the missing id, not the cast failure.
      return new ActivityDiagnosticNotificationDetailBinding((LinearLayout) rootView, alarmLevel,
          alarmType, areaName, backIV, companyName, componentType, createTime, detailTitle,
          equipmentName, faultPercentageCard, faultPercentageChartWebBrowser, faultType,
          mappingName, moreIB, radarChartCard, radarChartWebBrowser, rightLL, sensorId, suggestType,
          suggestTypeCard, swipeL, title, waveFragment);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example one
    // ending in id/alarmType, so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

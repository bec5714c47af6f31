/*
 * Wraps one inflated fragment_manage2_lay tree in an object holding a typed, final reference to
 * each of its named views, so callers reach them as fields instead of repeated id lookups. Control
 * runs from either inflate overload, which builds the tree with LayoutInflater, into bind, which
 * finds every required view under the root and hands them all to the private constructor. bind can
 * also be called on its own for a tree inflated elsewhere. Lookup stops at the first absent id and
 * throws a NullPointerException naming it, so a returned binding has every field set. The binding
 * sets no view properties itself.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

/**
 * Implements ViewBinding so the root is exposed through getRoot; instances come only from inflate
 * or bind, since the constructor is private, and each instance stays tied to one view tree for its
 * whole life.
 */
public final class FragmentManage2LayBinding implements ViewBinding {
  /**
   * Top view of the bound tree, the same object passed to bind after its cast; kept private and
   * read through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and holds the view whose R.id entry carries the same name, as found
   * in bind; none can be null once the object exists, because bind throws before construction if
   * any lookup fails.
   */
  @NonNull
  public final TextView NotificationText;

  @NonNull
  public final TextView alarmNotification;

  @NonNull
  public final ImageView alarmNotificationImage;

  @NonNull
  public final ConstraintLayout alarmNotificationLayout;

  @NonNull
  public final TextView diagnosticNotification;

  @NonNull
  public final ImageView diagnosticNotificationImage;

  @NonNull
  public final ConstraintLayout diagnosticNotificationLayout;

  @NonNull
  public final ConstraintLayout gatewayCL;

  @NonNull
  public final LinearLayout gatewayContentLL;

  @NonNull
  public final ConstraintLayout gatewayHintCL;

  @NonNull
  public final TextView gatewayHintTV;

  @NonNull
  public final ImageView gatewayIconIV;

  @NonNull
  public final ImageView manageLogoIV;

  @NonNull
  public final TextView messageNotification;

  @NonNull
  public final ImageView messageNotificationImage;

  @NonNull
  public final ConstraintLayout messageNotificationLayout;

  @NonNull
  public final LinearLayout notificationContent;

  @NonNull
  public final ConstraintLayout notificationHintCL;

  @NonNull
  public final TextView reasonHintTV;

  @NonNull
  public final TextView reasonHintTV2;

  @NonNull
  public final TextView reasonHintTV4;

  @NonNull
  public final ConstraintLayout repairCL;

  @NonNull
  public final TextView repairHintTV;

  @NonNull
  public final ImageView repairIconIV;

  @NonNull
  public final ConstraintLayout serviceCL;

  @NonNull
  public final TextView serviceHintTV;

  @NonNull
  public final ImageView serviceIconIV;

  @NonNull
  public final ImageView signIV;

  @NonNull
  public final ImageView signIV2;

  @NonNull
  public final ImageView signIV3;

  @NonNull
  public final ImageView signIV4;

  /**
   * The only Button among the fields; bind assigns its lookup to a Button local, so the view under
   * this id must be a Button or a subclass.
   */
  @NonNull
  public final Button syncB;

  @NonNull
  public final LinearLayout taskContentLL;

  @NonNull
  public final ConstraintLayout taskFinishCL;

  @NonNull
  public final TextView taskFinishHintTV;

  @NonNull
  public final ImageView taskFinishIconIV;

  @NonNull
  public final ConstraintLayout taskHintCL;

  @NonNull
  public final ConstraintLayout taskTimeoutCL;

  @NonNull
  public final TextView taskTimeoutHintTV;

  @NonNull
  public final ImageView taskTimeoutIconIV;

  @NonNull
  public final ConstraintLayout troubleCL;

  @NonNull
  public final TextView troubleHintTV;

  @NonNull
  public final ImageView troubleIconIV;

  @NonNull
  public final LinearLayout xjContentLL;

  @NonNull
  public final ConstraintLayout xjHintCL;

  /**
   * Only bind calls this, after every lookup has succeeded, so the non-null annotations hold by
   * construction rather than by checks here. Arguments are positional and many share a type (13
   * TextView, 14 ImageView and 13 ConstraintLayout slots), so reordering them here or at the call
   * in bind still compiles but wires views into the wrong fields; the parameter list and that call
   * must change together.
   */
  private FragmentManage2LayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView NotificationText, @NonNull TextView alarmNotification,
      @NonNull ImageView alarmNotificationImage, @NonNull ConstraintLayout alarmNotificationLayout,
      @NonNull TextView diagnosticNotification, @NonNull ImageView diagnosticNotificationImage,
      @NonNull ConstraintLayout diagnosticNotificationLayout, @NonNull ConstraintLayout gatewayCL,
      @NonNull LinearLayout gatewayContentLL, @NonNull ConstraintLayout gatewayHintCL,
      @NonNull TextView gatewayHintTV, @NonNull ImageView gatewayIconIV,
      @NonNull ImageView manageLogoIV, @NonNull TextView messageNotification,
      @NonNull ImageView messageNotificationImage,
      @NonNull ConstraintLayout messageNotificationLayout,
      @NonNull LinearLayout notificationContent, @NonNull ConstraintLayout notificationHintCL,
      @NonNull TextView reasonHintTV, @NonNull TextView reasonHintTV2,
      @NonNull TextView reasonHintTV4, @NonNull ConstraintLayout repairCL,
      @NonNull TextView repairHintTV, @NonNull ImageView repairIconIV,
      @NonNull ConstraintLayout serviceCL, @NonNull TextView serviceHintTV,
      @NonNull ImageView serviceIconIV, @NonNull ImageView signIV, @NonNull ImageView signIV2,
      @NonNull ImageView signIV3, @NonNull ImageView signIV4, @NonNull Button syncB,
      @NonNull LinearLayout taskContentLL, @NonNull ConstraintLayout taskFinishCL,
      @NonNull TextView taskFinishHintTV, @NonNull ImageView taskFinishIconIV,
      @NonNull ConstraintLayout taskHintCL, @NonNull ConstraintLayout taskTimeoutCL,
      @NonNull TextView taskTimeoutHintTV, @NonNull ImageView taskTimeoutIconIV,
      @NonNull ConstraintLayout troubleCL, @NonNull TextView troubleHintTV,
      @NonNull ImageView troubleIconIV, @NonNull LinearLayout xjContentLL,
      @NonNull ConstraintLayout xjHintCL) {
    // Plain reference copies with no lookup or validation; the views stay part of the tree under
    // rootView, and this object keeps them reachable as long as it is held.
    this.rootView = rootView;
    this.NotificationText = NotificationText;
    this.alarmNotification = alarmNotification;
    this.alarmNotificationImage = alarmNotificationImage;
    this.alarmNotificationLayout = alarmNotificationLayout;
    this.diagnosticNotification = diagnosticNotification;
    this.diagnosticNotificationImage = diagnosticNotificationImage;
    this.diagnosticNotificationLayout = diagnosticNotificationLayout;
    this.gatewayCL = gatewayCL;
    this.gatewayContentLL = gatewayContentLL;
    this.gatewayHintCL = gatewayHintCL;
    this.gatewayHintTV = gatewayHintTV;
    this.gatewayIconIV = gatewayIconIV;
    this.manageLogoIV = manageLogoIV;
    this.messageNotification = messageNotification;
    this.messageNotificationImage = messageNotificationImage;
    this.messageNotificationLayout = messageNotificationLayout;
    this.notificationContent = notificationContent;
    this.notificationHintCL = notificationHintCL;
    this.reasonHintTV = reasonHintTV;
    this.reasonHintTV2 = reasonHintTV2;
    this.reasonHintTV4 = reasonHintTV4;
    this.repairCL = repairCL;
    this.repairHintTV = repairHintTV;
    this.repairIconIV = repairIconIV;
    this.serviceCL = serviceCL;
    this.serviceHintTV = serviceHintTV;
    this.serviceIconIV = serviceIconIV;
    this.signIV = signIV;
    this.signIV2 = signIV2;
    this.signIV3 = signIV3;
    this.signIV4 = signIV4;
    this.syncB = syncB;
    this.taskContentLL = taskContentLL;
    this.taskFinishCL = taskFinishCL;
    this.taskFinishHintTV = taskFinishHintTV;
    this.taskFinishIconIV = taskFinishIconIV;
    this.taskHintCL = taskHintCL;
    this.taskTimeoutCL = taskTimeoutCL;
    this.taskTimeoutHintTV = taskTimeoutHintTV;
    this.taskTimeoutIconIV = taskTimeoutIconIV;
    this.troubleCL = troubleCL;
    this.troubleHintTV = troubleHintTV;
    this.troubleIconIV = troubleIconIV;
    this.xjContentLL = xjContentLL;
    this.xjHintCL = xjHintCL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attach. Without a parent, LayoutInflater gives
   * the root no LayoutParams, so layout attributes on the top element of the XML do not take
   * effect until the caller adds the root to a container.
   */
  @NonNull
  public static FragmentManage2LayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_manage2_lay and binds it; parent may be null only when attachToParent is
   * false, since attaching calls addView on it.
   */
  @NonNull
  public static FragmentManage2LayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root instead of the parent, which
    // bind needs; a non-null parent is still used to build LayoutParams for that root.
    View root = inflater.inflate(R.layout.fragment_manage2_lay, parent, false);
    // Attaching here, after inflation, keeps root pointing at the layout root while still adding
    // it to parent when asked.
    if (attachToParent) {
      parent.addView(root);
    }
    // If any required view is absent bind throws, and a root already added to parent above stays
    // attached.
    return bind(root);
  }

  /**
   * Looks up all 45 views by id under rootView in a fixed order and builds the binding only if
   * every one is present; rootView must itself be a ConstraintLayout for the final cast to
   * succeed.
   */
  @NonNull
  public static FragmentManage2LayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Labeled block used as a forward jump: any failed lookup breaks out to the error path after
    // it, skipping the return, so one throw site serves every view.
    missingId: {
      // id is set before each lookup, not after, so that on a break it still holds the id of the
      // view that failed.
      id = R.id.NotificationText;
      // findChildViewById searches below rootView, not rootView itself, and assigning to a typed
      // local casts the result, so a view of the wrong type under an id surfaces as
      // ClassCastException instead of the missing-view error.
      TextView NotificationText = ViewBindings.findChildViewById(rootView, id);
      if (NotificationText == null) {
        break missingId;
      }

      id = R.id.alarmNotification;
      TextView alarmNotification = ViewBindings.findChildViewById(rootView, id);
      if (alarmNotification == null) {
        break missingId;
      }

      id = R.id.alarmNotificationImage;
      ImageView alarmNotificationImage = ViewBindings.findChildViewById(rootView, id);
      if (alarmNotificationImage == null) {
        break missingId;
      }

      id = R.id.alarmNotificationLayout;
      ConstraintLayout alarmNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmNotificationLayout == null) {
        break missingId;
      }

      id = R.id.diagnosticNotification;
      TextView diagnosticNotification = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticNotification == null) {
        break missingId;
      }

      id = R.id.diagnosticNotificationImage;
      ImageView diagnosticNotificationImage = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticNotificationImage == null) {
        break missingId;
      }

      id = R.id.diagnosticNotificationLayout;
      ConstraintLayout diagnosticNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticNotificationLayout == null) {
        break missingId;
      }

      id = R.id.gatewayCL;
      ConstraintLayout gatewayCL = ViewBindings.findChildViewById(rootView, id);
      if (gatewayCL == null) {
        break missingId;
      }

      id = R.id.gatewayContentLL;
      LinearLayout gatewayContentLL = ViewBindings.findChildViewById(rootView, id);
      if (gatewayContentLL == null) {
        break missingId;
      }

      id = R.id.gatewayHintCL;
      ConstraintLayout gatewayHintCL = ViewBindings.findChildViewById(rootView, id);
      if (gatewayHintCL == null) {
        break missingId;
      }

      id = R.id.gatewayHintTV;
      TextView gatewayHintTV = ViewBindings.findChildViewById(rootView, id);
      if (gatewayHintTV == null) {
        break missingId;
      }

      id = R.id.gatewayIconIV;
      ImageView gatewayIconIV = ViewBindings.findChildViewById(rootView, id);
      if (gatewayIconIV == null) {
        break missingId;
      }

      id = R.id.manageLogoIV;
      ImageView manageLogoIV = ViewBindings.findChildViewById(rootView, id);
      if (manageLogoIV == null) {
        break missingId;
      }

      id = R.id.messageNotification;
      TextView messageNotification = ViewBindings.findChildViewById(rootView, id);
      if (messageNotification == null) {
        break missingId;
      }

      id = R.id.messageNotificationImage;
      ImageView messageNotificationImage = ViewBindings.findChildViewById(rootView, id);
      if (messageNotificationImage == null) {
        break missingId;
      }

      id = R.id.messageNotificationLayout;
      ConstraintLayout messageNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageNotificationLayout == null) {
        break missingId;
      }

      id = R.id.notificationContent;
      LinearLayout notificationContent = ViewBindings.findChildViewById(rootView, id);
      if (notificationContent == null) {
        break missingId;
      }

      id = R.id.notificationHintCL;
      ConstraintLayout notificationHintCL = ViewBindings.findChildViewById(rootView, id);
      if (notificationHintCL == null) {
        break missingId;
      }

      id = R.id.reasonHintTV;
      TextView reasonHintTV = ViewBindings.findChildViewById(rootView, id);
      if (reasonHintTV == null) {
        break missingId;
      }

      // Example: if every view up to reasonHintTV is found but reasonHintTV2 is absent, id holds
      // R.id.reasonHintTV2 at this break, the later lookups never run, and the exception message
      // ends with that entry name.
      id = R.id.reasonHintTV2;
      TextView reasonHintTV2 = ViewBindings.findChildViewById(rootView, id);
      if (reasonHintTV2 == null) {
        break missingId;
      }

      id = R.id.reasonHintTV4;
      TextView reasonHintTV4 = ViewBindings.findChildViewById(rootView, id);
      if (reasonHintTV4 == null) {
        break missingId;
      }

      id = R.id.repairCL;
      ConstraintLayout repairCL = ViewBindings.findChildViewById(rootView, id);
      if (repairCL == null) {
        break missingId;
      }

      id = R.id.repairHintTV;
      TextView repairHintTV = ViewBindings.findChildViewById(rootView, id);
      if (repairHintTV == null) {
        break missingId;
      }

      id = R.id.repairIconIV;
      ImageView repairIconIV = ViewBindings.findChildViewById(rootView, id);
      if (repairIconIV == null) {
        break missingId;
      }

      id = R.id.serviceCL;
      ConstraintLayout serviceCL = ViewBindings.findChildViewById(rootView, id);
      if (serviceCL == null) {
        break missingId;
      }

      id = R.id.serviceHintTV;
      TextView serviceHintTV = ViewBindings.findChildViewById(rootView, id);
      if (serviceHintTV == null) {
        break missingId;
      }

      id = R.id.serviceIconIV;
      ImageView serviceIconIV = ViewBindings.findChildViewById(rootView, id);
      if (serviceIconIV == null) {
        break missingId;
      }

      id = R.id.signIV;
      ImageView signIV = ViewBindings.findChildViewById(rootView, id);
      if (signIV == null) {
        break missingId;
      }

      id = R.id.signIV2;
      ImageView signIV2 = ViewBindings.findChildViewById(rootView, id);
      if (signIV2 == null) {
        break missingId;
      }

      id = R.id.signIV3;
      ImageView signIV3 = ViewBindings.findChildViewById(rootView, id);
      if (signIV3 == null) {
        break missingId;
      }

      id = R.id.signIV4;
      ImageView signIV4 = ViewBindings.findChildViewById(rootView, id);
      if (signIV4 == null) {
        break missingId;
      }

      id = R.id.syncB;
      Button syncB = ViewBindings.findChildViewById(rootView, id);
      if (syncB == null) {
        break missingId;
      }

      id = R.id.taskContentLL;
      LinearLayout taskContentLL = ViewBindings.findChildViewById(rootView, id);
      if (taskContentLL == null) {
        break missingId;
      }

      id = R.id.taskFinishCL;
      ConstraintLayout taskFinishCL = ViewBindings.findChildViewById(rootView, id);
      if (taskFinishCL == null) {
        break missingId;
      }

      id = R.id.taskFinishHintTV;
      TextView taskFinishHintTV = ViewBindings.findChildViewById(rootView, id);
      if (taskFinishHintTV == null) {
        break missingId;
      }

      id = R.id.taskFinishIconIV;
      ImageView taskFinishIconIV = ViewBindings.findChildViewById(rootView, id);
      if (taskFinishIconIV == null) {
        break missingId;
      }

      id = R.id.taskHintCL;
      ConstraintLayout taskHintCL = ViewBindings.findChildViewById(rootView, id);
      if (taskHintCL == null) {
        break missingId;
      }

      id = R.id.taskTimeoutCL;
      ConstraintLayout taskTimeoutCL = ViewBindings.findChildViewById(rootView, id);
      if (taskTimeoutCL == null) {
        break missingId;
      }

      id = R.id.taskTimeoutHintTV;
      TextView taskTimeoutHintTV = ViewBindings.findChildViewById(rootView, id);
      if (taskTimeoutHintTV == null) {
        break missingId;
      }

      id = R.id.taskTimeoutIconIV;
      ImageView taskTimeoutIconIV = ViewBindings.findChildViewById(rootView, id);
      if (taskTimeoutIconIV == null) {
        break missingId;
      }

      id = R.id.troubleCL;
      ConstraintLayout troubleCL = ViewBindings.findChildViewById(rootView, id);
      if (troubleCL == null) {
        break missingId;
      }

      id = R.id.troubleHintTV;
      TextView troubleHintTV = ViewBindings.findChildViewById(rootView, id);
      if (troubleHintTV == null) {
        break missingId;
      }

      id = R.id.troubleIconIV;
      ImageView troubleIconIV = ViewBindings.findChildViewById(rootView, id);
      if (troubleIconIV == null) {
        break missingId;
      }

      id = R.id.xjContentLL;
      LinearLayout xjContentLL = ViewBindings.findChildViewById(rootView, id);
      if (xjContentLL == null) {
        break missingId;
      }

      id = R.id.xjHintCL;
      ConstraintLayout xjHintCL = ViewBindings.findChildViewById(rootView, id);
      if (xjHintCL == null) {
        break missingId;
      }

      // Reached only when all 45 locals are non-null. The cast assumes the root is a
      // ConstraintLayout; any other root type fails here with ClassCastException even though every
      // lookup passed.
      return new FragmentManage2LayBinding((ConstraintLayout) rootView, NotificationText,
          alarmNotification, alarmNotificationImage, alarmNotificationLayout,
          diagnosticNotification, diagnosticNotificationImage, diagnosticNotificationLayout,
          gatewayCL, gatewayContentLL, gatewayHintCL, gatewayHintTV, gatewayIconIV, manageLogoIV,
          messageNotification, messageNotificationImage, messageNotificationLayout,
          notificationContent, notificationHintCL, reasonHintTV, reasonHintTV2, reasonHintTV4,
          repairCL, repairHintTV, repairIconIV, serviceCL, serviceHintTV, serviceIconIV, signIV,
          signIV2, signIV3, signIV4, syncB, taskContentLL, taskFinishCL, taskFinishHintTV,
          taskFinishIconIV, taskHintCL, taskTimeoutCL, taskTimeoutHintTV, taskTimeoutIconIV,
          troubleCL, troubleHintTV, troubleIconIV, xjContentLL, xjHintCL);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, for example ending in id/reasonHintTV2, so the message names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate and bind are not forced to handle it; a layout
    // lacking any of these ids fails at the first bind rather than later at a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

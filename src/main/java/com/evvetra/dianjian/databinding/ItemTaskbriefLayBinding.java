/*
 * Collects thirteen descendant views of an item_taskbrief_lay tree, which has a LinearLayout root,
 * into final fields: a Switch, text views, an ImageView and two nested LinearLayouts. inflate
 * turns the layout into views and calls bind, which fetches each id under the root in field order,
 * clockS first and typeHintTV last. The holder is built only when all are found; the first missing
 * id becomes a NullPointerException whose message carries its resource name. Callers then reach
 * views through these fields and getRoot without further lookups.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class ItemTaskbriefLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * clockS is typed as android.widget.Switch. bind assigns its lookup to that type, so a view with
   * this id of a different class throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final Switch clockS;

  @NonNull
  public final TextView endHintTV;

  @NonNull
  public final TextView endTV;

  @NonNull
  public final TextView percent2TV;

  @NonNull
  public final TextView percentHintTV;

  @NonNull
  public final TextView percentTV;

  @NonNull
  public final ImageView processIV;

  @NonNull
  public final LinearLayout processLL;

  @NonNull
  public final TextView startHintTV;

  @NonNull
  public final TextView startTV;

  @NonNull
  public final TextView stateTV;

  @NonNull
  public final LinearLayout taskItemLL;

  @NonNull
  public final TextView typeHintTV;

  /**
   * Only stores references, with no checks; bind is the sole caller and guarantees every argument
   * is non-null.
   */
  private ItemTaskbriefLayBinding(@NonNull LinearLayout rootView, @NonNull Switch clockS,
      @NonNull TextView endHintTV, @NonNull TextView endTV, @NonNull TextView percent2TV,
      @NonNull TextView percentHintTV, @NonNull TextView percentTV, @NonNull ImageView processIV,
      @NonNull LinearLayout processLL, @NonNull TextView startHintTV, @NonNull TextView startTV,
      @NonNull TextView stateTV, @NonNull LinearLayout taskItemLL, @NonNull TextView typeHintTV) {
    this.rootView = rootView;
    this.clockS = clockS;
    this.endHintTV = endHintTV;
    this.endTV = endTV;
    this.percent2TV = percent2TV;
    this.percentHintTV = percentHintTV;
    this.percentTV = percentTV;
    this.processIV = processIV;
    this.processLL = processLL;
    this.startHintTV = startHintTV;
    this.startTV = startTV;
    this.stateTV = stateTV;
    this.taskItemLL = taskItemLL;
    this.typeHintTV = typeHintTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskbriefLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and no attach, so the root gets no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskbriefLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root, not the parent.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_taskbrief_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskbriefLayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before every lookup. For example, if percentTV and stateTV were both missing,
      // the block breaks at percentTV and the exception names it alone.
      id = R.id.clockS;
      Switch clockS = ViewBindings.findChildViewById(rootView, id);
      if (clockS == null) {
        break missingId;
      }

      id = R.id.endHintTV;
      TextView endHintTV = ViewBindings.findChildViewById(rootView, id);
      if (endHintTV == null) {
        break missingId;
      }

      id = R.id.endTV;
      TextView endTV = ViewBindings.findChildViewById(rootView, id);
      if (endTV == null) {
        break missingId;
      }

      id = R.id.percent2TV;
      TextView percent2TV = ViewBindings.findChildViewById(rootView, id);
      if (percent2TV == null) {
        break missingId;
      }

      id = R.id.percentHintTV;
      TextView percentHintTV = ViewBindings.findChildViewById(rootView, id);
      if (percentHintTV == null) {
        break missingId;
      }

      id = R.id.percentTV;
      TextView percentTV = ViewBindings.findChildViewById(rootView, id);
      if (percentTV == null) {
        break missingId;
      }

      id = R.id.processIV;
      ImageView processIV = ViewBindings.findChildViewById(rootView, id);
      if (processIV == null) {
        break missingId;
      }

      id = R.id.processLL;
      LinearLayout processLL = ViewBindings.findChildViewById(rootView, id);
      if (processLL == null) {
        break missingId;
      }

      id = R.id.startHintTV;
      TextView startHintTV = ViewBindings.findChildViewById(rootView, id);
      if (startHintTV == null) {
        break missingId;
      }

      id = R.id.startTV;
      TextView startTV = ViewBindings.findChildViewById(rootView, id);
      if (startTV == null) {
        break missingId;
      }

      id = R.id.stateTV;
      TextView stateTV = ViewBindings.findChildViewById(rootView, id);
      if (stateTV == null) {
        break missingId;
      }

      id = R.id.taskItemLL;
      LinearLayout taskItemLL = ViewBindings.findChildViewById(rootView, id);
      if (taskItemLL == null) {
        break missingId;
      }

      id = R.id.typeHintTV;
      TextView typeHintTV = ViewBindings.findChildViewById(rootView, id);
      if (typeHintTV == null) {
        break missingId;
      }

      // Reached only after thirteen successful lookups; the root cast requires a LinearLayout.
      return new ItemTaskbriefLayBinding((LinearLayout) rootView, clockS, endHintTV, endTV,
          percent2TV, percentHintTV, percentTV, processIV, processLL, startHintTV, startTV, stateTV,
          taskItemLL, typeHintTV);
    }
    // The message looks like "Missing required view with ID: com.evvetra.dianjian:id/percentTV",
    // since getResourceName returns package, type and entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

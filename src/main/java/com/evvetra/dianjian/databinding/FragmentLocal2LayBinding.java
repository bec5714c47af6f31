/*
 * Binds the R.layout.fragment_local2_lay tree to an object with one final field per required child
 * view: image views, card views, text views and two linear layouts. The inflate overloads inflate
 * the layout, optionally add it to a parent, and then call bind. bind checks each id in name order
 * inside one labelled block, leaves the block at the first lookup that returns null, and throws
 * with that id's resource name. Otherwise it casts the root to LinearLayout and builds the
 * binding. No state is kept beyond the view references of one tree.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

/**
 * Holds 18 child views plus the root. All are found by bind before construction, so none can be
 * null for the life of the binding.
 */
public final class FragmentLocal2LayBinding implements ViewBinding {
    /**
     * Private and returned only through getRoot. The layout's root element must be a LinearLayout,
     * or the cast in bind throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backIV;

    @NonNull
    public final CardView bindDeviceCV;

    @NonNull
    public final CardView bindEndCV;

    @NonNull
    public final CardView bindStartCV;

    @NonNull
    public final TextView connectHintTV;

    @NonNull
    public final LinearLayout connectLL;

    @NonNull
    public final TextView connectMacTV;

    @NonNull
    public final ImageView connentIV;

    @NonNull
    public final ImageView helpIV;

    @NonNull
    public final ImageView realCenterIV;

    @NonNull
    public final ImageView realIV;

    @NonNull
    public final ImageView realLeftIV;

    @NonNull
    public final LinearLayout rightLL;

    @NonNull
    public final ImageView taskCenterIV;

    @NonNull
    public final ImageView taskIV;

    @NonNull
    public final ImageView taskLeftIV;

    @NonNull
    public final TextView titleTV;

    @NonNull
    public final ImageView toConnectIV;

    /**
     * Private, so only bind calls it. Several parameters share a type (the ImageViews are most of
     * them), so the argument order in bind's call must match this list exactly, or views land
     * silently in the wrong fields.
     */
    private FragmentLocal2LayBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIV,
            @NonNull CardView bindDeviceCV, @NonNull CardView bindEndCV,
            @NonNull CardView bindStartCV, @NonNull TextView connectHintTV,
            @NonNull LinearLayout connectLL, @NonNull TextView connectMacTV,
            @NonNull ImageView connentIV, @NonNull ImageView helpIV,
            @NonNull ImageView realCenterIV, @NonNull ImageView realIV,
            @NonNull ImageView realLeftIV, @NonNull LinearLayout rightLL,
            @NonNull ImageView taskCenterIV, @NonNull ImageView taskIV,
            @NonNull ImageView taskLeftIV, @NonNull TextView titleTV,
            @NonNull ImageView toConnectIV) {
        // No checks here; non-nullness comes from bind.
        this.rootView = rootView;
        this.backIV = backIV;
        this.bindDeviceCV = bindDeviceCV;
        this.bindEndCV = bindEndCV;
        this.bindStartCV = bindStartCV;
        this.connectHintTV = connectHintTV;
        this.connectLL = connectLL;
        this.connectMacTV = connectMacTV;
        this.connentIV = connentIV;
        this.helpIV = helpIV;
        this.realCenterIV = realCenterIV;
        this.realIV = realIV;
        this.realLeftIV = realLeftIV;
        this.rightLL = rightLL;
        this.taskCenterIV = taskCenterIV;
        this.taskIV = taskIV;
        this.taskLeftIV = taskLeftIV;
        this.titleTV = titleTV;
        this.toConnectIV = toConnectIV;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root's layout_ attributes produce no LayoutParams, so its size is
     * set by whatever container it is later added to.
     */
    @NonNull
    public static FragmentLocal2LayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLocal2LayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so root stays the layout's own root view, which bind needs
        // to cast. If attachToParent is true, parent must be non-null, or the addView call below
        // throws.
        View root = inflater.inflate(R.layout.fragment_local2_lay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view that is this layout's root. It throws NullPointerException naming the
     * first missing id, or ClassCastException if a found view or the root has an unexpected class.
     */
    @NonNull
    public static FragmentLocal2LayBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out of this block to the single throw below, skipping the
        // return. id then still holds the id that was not found.
        missingId: {
            // Lookups run in id-name order, and one missing view stops the rest. For example, if
            // helpIV is absent, the eight checks before it pass, id becomes R.id.helpIV, and the
            // error names it even if later views are missing too.
            id = R.id.backIV;
            // Searches only below rootView, not rootView itself. The generic result is cast to
            // ImageView on assignment.
            ImageView backIV = ViewBindings.findChildViewById(rootView, id);
            if (backIV == null) {
                break missingId;
            }

            id = R.id.bindDeviceCV;
            CardView bindDeviceCV = ViewBindings.findChildViewById(rootView, id);
            if (bindDeviceCV == null) {
                break missingId;
            }

            id = R.id.bindEndCV;
            CardView bindEndCV = ViewBindings.findChildViewById(rootView, id);
            if (bindEndCV == null) {
                break missingId;
            }

            id = R.id.bindStartCV;
            CardView bindStartCV = ViewBindings.findChildViewById(rootView, id);
            if (bindStartCV == null) {
                break missingId;
            }

            id = R.id.connectHintTV;
            TextView connectHintTV = ViewBindings.findChildViewById(rootView, id);
            if (connectHintTV == null) {
                break missingId;
            }

            id = R.id.connectLL;
            LinearLayout connectLL = ViewBindings.findChildViewById(rootView, id);
            if (connectLL == null) {
                break missingId;
            }

            id = R.id.connectMacTV;
            TextView connectMacTV = ViewBindings.findChildViewById(rootView, id);
            if (connectMacTV == null) {
                break missingId;
            }

            id = R.id.connentIV;
            ImageView connentIV = ViewBindings.findChildViewById(rootView, id);
            if (connentIV == null) {
                break missingId;
            }

            id = R.id.helpIV;
            ImageView helpIV = ViewBindings.findChildViewById(rootView, id);
            if (helpIV == null) {
                break missingId;
            }

            id = R.id.realCenterIV;
            ImageView realCenterIV = ViewBindings.findChildViewById(rootView, id);
            if (realCenterIV == null) {
                break missingId;
            }

            id = R.id.realIV;
            ImageView realIV = ViewBindings.findChildViewById(rootView, id);
            if (realIV == null) {
                break missingId;
            }

            id = R.id.realLeftIV;
            ImageView realLeftIV = ViewBindings.findChildViewById(rootView, id);
            if (realLeftIV == null) {
                break missingId;
            }

            id = R.id.rightLL;
            LinearLayout rightLL = ViewBindings.findChildViewById(rootView, id);
            if (rightLL == null) {
                break missingId;
            }

            id = R.id.taskCenterIV;
            ImageView taskCenterIV = ViewBindings.findChildViewById(rootView, id);
            if (taskCenterIV == null) {
                break missingId;
            }

            id = R.id.taskIV;
            ImageView taskIV = ViewBindings.findChildViewById(rootView, id);
            if (taskIV == null) {
                break missingId;
            }

            id = R.id.taskLeftIV;
            ImageView taskLeftIV = ViewBindings.findChildViewById(rootView, id);
            if (taskLeftIV == null) {
                break missingId;
            }

            id = R.id.titleTV;
            TextView titleTV = ViewBindings.findChildViewById(rootView, id);
            if (titleTV == null) {
                break missingId;
            }

            // Last lookup. Passing it means all 18 required views were found.
            id = R.id.toConnectIV;
            ImageView toConnectIV = ViewBindings.findChildViewById(rootView, id);
            if (toConnectIV == null) {
                break missingId;
            }

            // The cast to LinearLayout is the last check. It throws ClassCastException, not the
            // missing-view NullPointerException, when the root element is a different class.
            return new FragmentLocal2LayBinding((LinearLayout) rootView, backIV, bindDeviceCV,
                    bindEndCV, bindStartCV, connectHintTV, connectLL, connectMacTV, connentIV,
                    helpIV, realCenterIV, realIV, realLeftIV, rightLL, taskCenterIV, taskIV,
                    taskLeftIV, titleTV, toConnectIV);
        }
        // Turns the numeric id into a name of the form package:id/name for the message, so a
        // missing titleTV yields a name ending in id/titleTV.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

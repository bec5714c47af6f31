/*
 * Gives typed access to the activity_taskpass_lay layout: a LinearLayout root with seven child
 * views (two ImageViews, an EditText, two TextViews and two Buttons). inflate builds the tree, and
 * bind looks up backIV, cancelB, reasonET, reasonHintTV, signIV, titleTV and unbindB in that
 * order. It constructs the instance only when all are present and otherwise throws for the first
 * one missing.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class ActivityTaskpassLayBinding implements ViewBinding {
    /**
     * Root of the tree; getRoot returns it with the LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backIV;

    @NonNull
    public final Button cancelB;

    /**
     * reasonET must be an EditText or a subclass under this id, or bind fails with
     * ClassCastException.
     */
    @NonNull
    public final EditText reasonET;

    @NonNull
    public final TextView reasonHintTV;

    @NonNull
    public final ImageView signIV;

    @NonNull
    public final TextView titleTV;

    @NonNull
    public final Button unbindB;

    /**
     * Private and does no checks; bind is its only caller and has already tested every argument
     * for null.
     */
    private ActivityTaskpassLayBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIV,
            @NonNull Button cancelB, @NonNull EditText reasonET, @NonNull TextView reasonHintTV,
            @NonNull ImageView signIV, @NonNull TextView titleTV, @NonNull Button unbindB) {
        this.rootView = rootView;
        this.backIV = backIV;
        this.cancelB = cancelB;
        this.reasonET = reasonET;
        this.reasonHintTV = reasonHintTV;
        this.signIV = signIV;
        this.titleTV = titleTV;
        this.unbindB = unbindB;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTaskpassLayBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is neither attached nor given layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTaskpassLayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root; attaching, when asked
        // for, is done by addView below.
        View root = inflater.inflate(R.layout.activity_taskpass_lay, parent, false);
        // This path needs a non-null parent; with a null one, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTaskpassLayBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before its lookup, so a break leaves the missing view's id in
        // place. If reasonET is absent, reasonHintTV, signIV, titleTV and unbindB are never
        // searched.
        missingId: {
            id = R.id.backIV;
            ImageView backIV = ViewBindings.findChildViewById(rootView, id);
            if (backIV == null) {
                break missingId;
            }

            id = R.id.cancelB;
            Button cancelB = ViewBindings.findChildViewById(rootView, id);
            if (cancelB == null) {
                break missingId;
            }

            id = R.id.reasonET;
            EditText reasonET = ViewBindings.findChildViewById(rootView, id);
            if (reasonET == null) {
                break missingId;
            }

            id = R.id.reasonHintTV;
            TextView reasonHintTV = ViewBindings.findChildViewById(rootView, id);
            if (reasonHintTV == null) {
                break missingId;
            }

            id = R.id.signIV;
            ImageView signIV = ViewBindings.findChildViewById(rootView, id);
            if (signIV == null) {
                break missingId;
            }

            id = R.id.titleTV;
            TextView titleTV = ViewBindings.findChildViewById(rootView, id);
            if (titleTV == null) {
                break missingId;
            }

            id = R.id.unbindB;
            Button unbindB = ViewBindings.findChildViewById(rootView, id);
            if (unbindB == null) {
                break missingId;
            }

            // Reached only when all seven views exist; the cast requires the layout root to be a
            // LinearLayout.
            return new ActivityTaskpassLayBinding((LinearLayout) rootView, backIV, cancelB, reasonET, reasonHintTV,
                    signIV, titleTV, unbindB);
        }
        // The exception message uses the resource name, not the raw integer id, so the missing
        // view can be identified directly, for example "com.evvetra.dianjian:id/reasonET".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

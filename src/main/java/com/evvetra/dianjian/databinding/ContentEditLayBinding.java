/*
 * Binds the content_edit_lay layout, a LinearLayout with a titleTV label and a wordET input.
 * Callers either inflate it, which routes through bind, or call bind on a tree they already have.
 * bind requires both children and fails on the first one it cannot find, so a returned binding
 * always has both fields set.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class ContentEditLayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleTV;

    @NonNull
    public final EditText wordET;

    /**
     * Private, so that the only path to an instance is bind's successful lookups.
     */
    private ContentEditLayBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTV,
            @NonNull EditText wordET) {
        this.rootView = rootView;
        this.titleTV = titleTV;
        this.wordET = wordET;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentEditLayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentEditLayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent without attaching lets its LayoutParams apply to the root; the
        // addView below then attaches it only on request, and throws when the parent is null.
        View root = inflater.inflate(R.layout.content_edit_lay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentEditLayBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The lookups run in the order titleTV, then wordET; id keeps the last id tried, so when
        // both views are missing only titleTV is reported.
        missingId: {
            id = R.id.titleTV;
            TextView titleTV = ViewBindings.findChildViewById(rootView, id);
            if (titleTV == null) {
                break missingId;
            }

            id = R.id.wordET;
            EditText wordET = ViewBindings.findChildViewById(rootView, id);
            if (wordET == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws after the lookups have
            // succeeded.
            return new ContentEditLayBinding((LinearLayout) rootView, titleTV, wordET);
        }
        // For example, if wordET is absent the message ends in id/wordET, resolved from the
        // recorded id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the content_edit2_lay layout, a LinearLayout that holds a title TextView and an EditText.
 * inflate builds the tree and passes it to bind. bind checks titleTV and then wordET, and throws
 * naming whichever is absent first. The fields and the lookup order match ContentEditLayBinding;
 * only the layout resource that is inflated differs.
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

public final class ContentEdit2LayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleTV;

    @NonNull
    public final EditText wordET;

    /**
     * Called only by bind, after both lookups have returned non-null views.
     */
    private ContentEdit2LayBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTV,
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
    public static ContentEdit2LayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentEdit2LayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against the parent without attaching, so it keeps the parent's
        // layout params; attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.content_edit2_lay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentEdit2LayBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // If titleTV is missing, id still holds R.id.titleTV and wordET is never looked up,
        // because the break jumps straight to the error.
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

            // This cast throws ClassCastException if the root of the layout is not a LinearLayout.
            return new ContentEdit2LayBinding((LinearLayout) rootView, titleTV, wordET);
        }
        // The recorded id is resolved to its package:type/entry name so that the exception message
        // names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

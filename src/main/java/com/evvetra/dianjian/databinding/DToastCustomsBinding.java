/*
 * Binds the d_toast_customs layout, a FrameLayout with an icon ImageView and a message TextView.
 * The message uses the platform id android.R.id.message rather than an app id. inflate and bind
 * work as in the other bindings, failing on the first missing child, with ivIcon checked before
 * message.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class DToastCustomsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView message;

    /**
     * Private, so instances come only from bind after both views are found.
     */
    private DToastCustomsBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon,
            @NonNull TextView message) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.message = message;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DToastCustomsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DToastCustomsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent for layout params only; addView attaches when asked, and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.d_toast_customs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DToastCustomsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // A platform id, so if it is missing, getResourceName resolves it in the android
            // package and the message reads android:id/message.
            id = android.R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException at this cast.
            return new DToastCustomsBinding((FrameLayout) rootView, ivIcon, message);
        }
        // Works for both app and platform ids, because the name is resolved from whichever id the
        // failed lookup left in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

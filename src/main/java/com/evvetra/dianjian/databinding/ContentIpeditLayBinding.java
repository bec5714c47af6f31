/*
 * Binds the content_ipedit_lay layout: a LinearLayout holding a title TextView and an IPEditText
 * from the app's view package under the id wordET. inflate creates the tree and defers to bind,
 * which looks up titleTV and then wordET. bind returns the binding only when both are found, and
 * otherwise throws with the missing id's resource name.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;
import com.evvetra.dianjian.view.IPEditText;

public final class ContentIpeditLayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleTV;

    /**
     * Declared as IPEditText, so the view under R.id.wordET in this layout must be that class; a
     * plain EditText there fails with a cast error at the lookup rather than returning null.
     */
    @NonNull
    public final IPEditText wordET;

    private ContentIpeditLayBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTV,
            @NonNull IPEditText wordET) {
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
    public static ContentIpeditLayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentIpeditLayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attaching is a separate addView that requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.content_ipedit_lay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentIpeditLayBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each break leaves id at the failed lookup, so the message after the block always names
        // the first missing child.
        missingId: {
            id = R.id.titleTV;
            TextView titleTV = ViewBindings.findChildViewById(rootView, id);
            if (titleTV == null) {
                break missingId;
            }

            id = R.id.wordET;
            IPEditText wordET = ViewBindings.findChildViewById(rootView, id);
            if (wordET == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a different root type throws ClassCastException
            // here.
            return new ContentIpeditLayBinding((LinearLayout) rootView, titleTV, wordET);
        }
        // Converts the numeric id to its package:type/entry name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

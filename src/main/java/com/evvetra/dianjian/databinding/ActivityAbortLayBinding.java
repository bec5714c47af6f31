/*
 * Maps the activity_abort_lay layout onto typed view fields so callers need no lookups of their
 * own. Either inflate overload builds the view tree and hands its root to bind. bind looks up six
 * required children in a fixed order and throws at the first one that is absent; otherwise it
 * passes all of them to the private constructor.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class ActivityAbortLayBinding implements ViewBinding {
    /**
     * Same object as the public rootView field; getRoot returns this one.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView askET;

    @NonNull
    public final ImageView backIV;

    @NonNull
    public final TextView contentTV;

    @NonNull
    public final ImageButton moreIB;

    @NonNull
    public final WebView newsweb;

    /**
     * Not found by id: bind fills it with the root itself, cast to LinearLayout, so it is
     * identical to the private root field.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView titleTV;

    private ActivityAbortLayBinding(@NonNull LinearLayout rootLayout, @NonNull TextView askET,
            @NonNull ImageView backIV, @NonNull TextView contentTV, @NonNull ImageButton moreIB,
            @NonNull WebView newsweb, @NonNull LinearLayout rootView, @NonNull TextView titleTV) {
        this.rootLayout = rootLayout;
        this.askET = askET;
        this.backIV = backIV;
        this.contentTV = contentTV;
        this.moreIB = moreIB;
        this.newsweb = newsweb;
        this.rootView = rootView;
        this.titleTV = titleTV;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityAbortLayBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so layout attributes on the root element are
        // dropped and the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAbortLayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params from parent while
        // attaching is left to the next step; attachToParent true with a null parent makes addView
        // throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_abort_lay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAbortLayBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.askET;
            TextView askET = ViewBindings.findChildViewById(rootView, id);
            if (askET == null) {
                break missingId;
            }

            id = R.id.backIV;
            ImageView backIV = ViewBindings.findChildViewById(rootView, id);
            if (backIV == null) {
                break missingId;
            }

            id = R.id.contentTV;
            TextView contentTV = ViewBindings.findChildViewById(rootView, id);
            if (contentTV == null) {
                break missingId;
            }

            id = R.id.moreIB;
            ImageButton moreIB = ViewBindings.findChildViewById(rootView, id);
            if (moreIB == null) {
                break missingId;
            }

            id = R.id.newsweb;
            WebView newsweb = ViewBindings.findChildViewById(rootView, id);
            if (newsweb == null) {
                break missingId;
            }

            // The cast runs before the titleTV lookup, so a root that is not a LinearLayout fails
            // with ClassCastException even when titleTV exists.
            LinearLayout rootLinearLayout = (LinearLayout) rootView;

            id = R.id.titleTV;
            TextView titleTV = ViewBindings.findChildViewById(rootView, id);
            if (titleTV == null) {
                break missingId;
            }

            return new ActivityAbortLayBinding(rootLinearLayout, askET, backIV, contentTV,
                    moreIB, newsweb, rootLinearLayout, titleTV);
        }
        // id still holds the value written just before the failing lookup: with askET present and
        // backIV absent, the message names backIV.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the d_title_layout layout, a title bar built on a ConstraintLayout root. It holds a back
 * ImageView, a title TextView, left and right LinearLayout slots, a nested ConstraintLayout, and
 * plain views for the background, the status bar and the divider. bind looks up eight children in
 * a fixed order. It takes the root itself for layoutRoot, so that field and getRoot return the
 * same object. When any child is missing, bind throws naming the first one it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class DTitleLayoutBinding implements ViewBinding {
    /**
     * The same object as layoutRoot; both references come from the single view passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed only as View, because bind needs nothing more than presence; its class in the layout
     * does not matter.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View layoutBg;

    @NonNull
    public final LinearLayout layoutLeft;

    @NonNull
    public final LinearLayout layoutRight;

    /**
     * Not looked up: findChildViewById searches below rootView and would never match the root
     * itself, so bind fills this field by casting rootView.
     */
    @NonNull
    public final ConstraintLayout layoutRoot;

    /**
     * A ConstraintLayout nested under the root, distinct from layoutRoot, and found by the lookup
     * for R.id.layout_title.
     */
    @NonNull
    public final ConstraintLayout layoutTitle;

    @NonNull
    public final View statusBar;

    @NonNull
    public final ImageView titleBack;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; bind passes rootView twice, once as the root and once as layoutRoot.
     */
    private DTitleLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull View layoutBg, @NonNull LinearLayout layoutLeft, @NonNull LinearLayout layoutRight,
            @NonNull ConstraintLayout layoutRoot, @NonNull ConstraintLayout layoutTitle,
            @NonNull View statusBar, @NonNull ImageView titleBack, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.layoutBg = layoutBg;
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
        this.layoutRoot = layoutRoot;
        this.layoutTitle = layoutTitle;
        this.statusBar = statusBar;
        this.titleBack = titleBack;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params; attaching requires a non-null parent and is done
        // by addView.
        View root = inflater.inflate(R.layout.d_title_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DTitleLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Lookups run as divider, layout_bg, layout_left, layout_right, layout_title, status_bar,
        // title_back, tv_title; the first null leaves id at that entry and skips the rest.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.layout_bg;
            View layoutBg = ViewBindings.findChildViewById(rootView, id);
            if (layoutBg == null) {
                break missingId;
            }

            id = R.id.layout_left;
            LinearLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
            if (layoutLeft == null) {
                break missingId;
            }

            id = R.id.layout_right;
            LinearLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
            if (layoutRight == null) {
                break missingId;
            }

            // No id is recorded before this line, because the cast cannot produce a null; a root
            // that is not a ConstraintLayout throws ClassCastException here, before layout_title
            // is searched.
            ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

            id = R.id.layout_title;
            ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.status_bar;
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.title_back;
            ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
            if (titleBack == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The same cast as layoutRoot, repeated for the private root field.
            return new DTitleLayoutBinding((ConstraintLayout) rootView, divider, layoutBg, layoutLeft,
                    layoutRight, layoutRoot, layoutTitle, statusBar, titleBack, tvTitle);
        }
        // For example, if the status bar view is absent, the first four lookups and layout_title
        // succeed, id is R.id.status_bar, and the name ends in id/status_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

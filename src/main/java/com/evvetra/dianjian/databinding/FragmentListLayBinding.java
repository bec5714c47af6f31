/*
 * Binds the R.layout.fragment_list_lay tree, whose only required child is swipeL, to a typed
 * object. inflate inflates the layout and optionally adds it to a parent before calling bind. bind
 * throws, naming the id, when the child is absent, and the root must be a ConstraintLayout.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.views.SwipeLoadMoreLayout;

public final class FragmentListLayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SwipeLoadMoreLayout swipeL;

    private FragmentListLayBinding(@NonNull ConstraintLayout rootView,
            @NonNull SwipeLoadMoreLayout swipeL) {
        this.rootView = rootView;
        this.swipeL = swipeL;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentListLayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentListLayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root rather than the
        // parent. Attaching is done by hand below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_list_lay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentListLayBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gives one exit for every failed lookup: break skips the return and
        // lands on the throw, with id naming the view that was not found.
        missingId: {
            id = R.id.swipeL;
            SwipeLoadMoreLayout swipeL = ViewBindings.findChildViewById(rootView, id);
            if (swipeL == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root element is not a
            // ConstraintLayout.
            return new FragmentListLayBinding((ConstraintLayout) rootView, swipeL);
        }
        // getResourceName gives a name of the form package:id/name, so the message reads, for
        // example, Missing required view with ID: followed by a name ending in id/swipeL.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

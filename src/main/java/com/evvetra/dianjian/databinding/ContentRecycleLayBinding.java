/*
 * Binds the content_recycle_lay layout, a LinearLayout that wraps one RecyclerView. bind performs
 * a single lookup for contentRV and either returns the binding or throws with that id's name, so
 * the error path can only report contentRV.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class ContentRecycleLayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by searching below the root, so it may sit at any depth under the LinearLayout, not
     * only as a direct child.
     */
    @NonNull
    public final RecyclerView contentRV;

    private ContentRecycleLayBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView contentRV) {
        this.rootView = rootView;
        this.contentRV = contentRV;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentRecycleLayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentRecycleLayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from the parent when one is given; attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.content_recycle_lay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentRecycleLayBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // With only one lookup, id is always R.id.contentRV when the break is taken.
        missingId: {
            id = R.id.contentRV;
            RecyclerView contentRV = ViewBindings.findChildViewById(rootView, id);
            if (contentRV == null) {
                break missingId;
            }

            // Throws ClassCastException if the root of the layout is not a LinearLayout.
            return new ContentRecycleLayBinding((LinearLayout) rootView, contentRV);
        }
        // The message ends in id/contentRV, because no other id can reach this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

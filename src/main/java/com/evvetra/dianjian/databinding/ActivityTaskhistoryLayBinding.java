/*
 * Gives typed access to the activity_taskhistory_lay layout: a LinearLayout root and four child
 * views. The inflate overloads build the tree and delegate to bind. bind checks backIV, mp3RV,
 * rightLL and titleTV in that order, then either builds the instance or throws, naming the first
 * view not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class ActivityTaskhistoryLayBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backIV;

    @NonNull
    public final RecyclerView mp3RV;

    @NonNull
    public final LinearLayout rightLL;

    @NonNull
    public final TextView titleTV;

    /**
     * Private, so bind is the only way to obtain an instance, and every argument has already been
     * checked for null.
     */
    private ActivityTaskhistoryLayBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIV,
            @NonNull RecyclerView mp3RV, @NonNull LinearLayout rightLL, @NonNull TextView titleTV) {
        this.rootView = rootView;
        this.backIV = backIV;
        this.mp3RV = mp3RV;
        this.rightLL = rightLL;
        this.titleTV = titleTV;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTaskhistoryLayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTaskhistoryLayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here; a parent only lends layout parameters, and addView
        // below does any attaching.
        View root = inflater.inflate(R.layout.activity_taskhistory_lay, parent, false);
        // A true flag needs a non-null parent, otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTaskhistoryLayBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being searched, so a break leaves the failed one in it. For
        // example, if mp3RV is missing, rightLL and titleTV are never searched and mp3RV's name is
        // reported.
        missingId: {
            id = R.id.backIV;
            ImageView backIV = ViewBindings.findChildViewById(rootView, id);
            if (backIV == null) {
                break missingId;
            }

            id = R.id.mp3RV;
            RecyclerView mp3RV = ViewBindings.findChildViewById(rootView, id);
            if (mp3RV == null) {
                break missingId;
            }

            id = R.id.rightLL;
            LinearLayout rightLL = ViewBindings.findChildViewById(rootView, id);
            if (rightLL == null) {
                break missingId;
            }

            id = R.id.titleTV;
            TextView titleTV = ViewBindings.findChildViewById(rootView, id);
            if (titleTV == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout, or a ClassCastException is
            // thrown.
            return new ActivityTaskhistoryLayBinding((LinearLayout) rootView, backIV, mp3RV, rightLL, titleTV);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

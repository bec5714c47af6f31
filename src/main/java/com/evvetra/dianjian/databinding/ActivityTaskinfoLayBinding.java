/*
 * Gives typed access to the activity_taskinfo_lay layout: a LinearLayout root and six child views,
 * among them two Buttons and a RecyclerView. inflate creates the tree, and bind resolves backIV,
 * cancelB, infoRV, rightLL, titleTV and unbindB in that order. It builds the instance only when
 * all are found and otherwise throws with the first missing view's name.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class ActivityTaskinfoLayBinding implements ViewBinding {
    /**
     * Root of the tree; getRoot returns it as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backIV;

    /**
     * cancelB and unbindB are typed Button, so the layout must give these ids Button views or
     * subclasses; any other class makes bind throw ClassCastException.
     */
    @NonNull
    public final Button cancelB;

    @NonNull
    public final RecyclerView infoRV;

    @NonNull
    public final LinearLayout rightLL;

    @NonNull
    public final TextView titleTV;

    @NonNull
    public final Button unbindB;

    private ActivityTaskinfoLayBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIV,
            @NonNull Button cancelB, @NonNull RecyclerView infoRV, @NonNull LinearLayout rightLL,
            @NonNull TextView titleTV, @NonNull Button unbindB) {
        this.rootView = rootView;
        this.backIV = backIV;
        this.cancelB = cancelB;
        this.infoRV = infoRV;
        this.rightLL = rightLL;
        this.titleTV = titleTV;
        this.unbindB = unbindB;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTaskinfoLayBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTaskinfoLayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_taskinfo_lay, parent, false);
        // Attaching happens only here and needs a non-null parent; with attachToParent true and a
        // null parent, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTaskinfoLayBinding bind(@NonNull View rootView) {
        int id;
        // A break out of this block means the lookup just made returned null, and id still names
        // that view; all later lookups are skipped.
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

            id = R.id.infoRV;
            RecyclerView infoRV = ViewBindings.findChildViewById(rootView, id);
            if (infoRV == null) {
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

            id = R.id.unbindB;
            Button unbindB = ViewBindings.findChildViewById(rootView, id);
            if (unbindB == null) {
                break missingId;
            }

            // Reached only when all six views were found; the root must be a LinearLayout for the
            // cast.
            return new ActivityTaskinfoLayBinding((LinearLayout) rootView, backIV, cancelB, infoRV, rightLL, titleTV,
                    unbindB);
        }
        // The message shows the view's resource name rather than its integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the activity_tasklist_lay layout: a LinearLayout root and eight child
 * views, including a SwipeRefreshLayout and an ExpandableListView. Both inflate overloads end in
 * bind, which resolves each view by id in declaration order and passes them to the private
 * constructor. A view that cannot be found stops bind at once and raises NullPointerException with
 * its resource name, so every field of a returned instance refers to a view.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;

public final class ActivityTasklistLayBinding implements ViewBinding {
    /**
     * Root of the inflated tree, exposed by getRoot with the LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backIV;

    @NonNull
    public final ImageView moreIB;

    /**
     * Declared as the androidx SwipeRefreshLayout, so the view with this id must be that class or
     * a subclass.
     */
    @NonNull
    public final SwipeRefreshLayout mySwipe;

    @NonNull
    public final LinearLayout rightLL;

    @NonNull
    public final EditText searchET;

    @NonNull
    public final ImageView searchIV;

    @NonNull
    public final ExpandableListView taskELV;

    @NonNull
    public final TextView titleTV;

    /**
     * Only bind calls this constructor, after checking each argument for null.
     */
    private ActivityTasklistLayBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIV,
            @NonNull ImageView moreIB, @NonNull SwipeRefreshLayout mySwipe, @NonNull LinearLayout rightLL,
            @NonNull EditText searchET, @NonNull ImageView searchIV, @NonNull ExpandableListView taskELV,
            @NonNull TextView titleTV) {
        this.rootView = rootView;
        this.backIV = backIV;
        this.moreIB = moreIB;
        this.mySwipe = mySwipe;
        this.rightLL = rightLL;
        this.searchET = searchET;
        this.searchIV = searchIV;
        this.taskELV = taskELV;
        this.titleTV = titleTV;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTasklistLayBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, leaving the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTasklistLayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout root itself; the parent, if
        // any, only supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_tasklist_lay, parent, false);
        // A true flag needs a non-null parent, otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTasklistLayBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order and each sets id first, so the reported id is the earliest
        // missing one. If mySwipe and taskELV are both absent, mySwipe is named and taskELV is
        // never searched.
        missingId: {
            id = R.id.backIV;
            ImageView backIV = ViewBindings.findChildViewById(rootView, id);
            if (backIV == null) {
                break missingId;
            }

            id = R.id.moreIB;
            ImageView moreIB = ViewBindings.findChildViewById(rootView, id);
            if (moreIB == null) {
                break missingId;
            }

            id = R.id.mySwipe;
            SwipeRefreshLayout mySwipe = ViewBindings.findChildViewById(rootView, id);
            if (mySwipe == null) {
                break missingId;
            }

            id = R.id.rightLL;
            LinearLayout rightLL = ViewBindings.findChildViewById(rootView, id);
            if (rightLL == null) {
                break missingId;
            }

            id = R.id.searchET;
            EditText searchET = ViewBindings.findChildViewById(rootView, id);
            if (searchET == null) {
                break missingId;
            }

            id = R.id.searchIV;
            ImageView searchIV = ViewBindings.findChildViewById(rootView, id);
            if (searchIV == null) {
                break missingId;
            }

            id = R.id.taskELV;
            // The result is cast to ExpandableListView by type inference, so a view of another
            // class under this id throws ClassCastException instead of reaching the null check.
            ExpandableListView taskELV = ViewBindings.findChildViewById(rootView, id);
            if (taskELV == null) {
                break missingId;
            }

            id = R.id.titleTV;
            TextView titleTV = ViewBindings.findChildViewById(rootView, id);
            if (titleTV == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; the root must be a LinearLayout for
            // this cast.
            return new ActivityTasklistLayBinding((LinearLayout) rootView, backIV, moreIB, mySwipe, rightLL, searchET,
                    searchIV, taskELV, titleTV);
        }
        // getResourceName produces a name such as "com.evvetra.dianjian:id/mySwipe" for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

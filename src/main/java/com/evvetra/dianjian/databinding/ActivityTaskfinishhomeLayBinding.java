/*
 * Gives typed access to the views of the activity_taskfinishhome_lay layout. Both inflate
 * overloads create the view tree and pass its root to bind. bind looks up twelve child views by id
 * in a fixed order and hands them, with the root, to the private constructor. If a lookup finds
 * nothing, bind stops at that view and throws with its resource name, so an instance exists only
 * when every field holds a view.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.views.SwipeLoadMoreLayout;

public final class ActivityTaskfinishhomeLayBinding implements ViewBinding     {

    /**
     * Root of the inflated tree, returned by getRoot with the narrower RelativeLayout type.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public view field is final and is set only by the private constructor, which only bind
     * calls after testing that view for null.
     */
    @NonNull
    public final Spinner areaS;

    @NonNull
    public final TextView areaTV;

    @NonNull
    public final ImageView backIV;

    @NonNull
    public final Spinner companyS;

    @NonNull
    public final TextView companyTV;

    @NonNull
    public final ImageView moreIB;

    @NonNull
    public final LinearLayout rightLL;

    @NonNull
    public final EditText searchET;

    @NonNull
    public final ImageView searchIV;

    /**
     * The view under this id must be a SwipeLoadMoreLayout or a subclass, or the assignment in
     * bind fails with ClassCastException.
     */
    @NonNull
    public final SwipeLoadMoreLayout swipeL;

    @NonNull
    public final TextView titleTV;

    @NonNull
    public final LinearLayout topLL;

    private ActivityTaskfinishhomeLayBinding(@NonNull RelativeLayout rootView, @NonNull Spinner areaS,
            @NonNull TextView areaTV, @NonNull ImageView backIV, @NonNull Spinner companyS,
            @NonNull TextView companyTV, @NonNull ImageView moreIB, @NonNull LinearLayout rightLL,
            @NonNull EditText searchET, @NonNull ImageView searchIV, @NonNull SwipeLoadMoreLayout swipeL,
            @NonNull TextView titleTV, @NonNull LinearLayout topLL) {
        this.rootView = rootView;
        this.areaS = areaS;
        this.areaTV = areaTV;
        this.backIV = backIV;
        this.companyS = companyS;
        this.companyTV = companyTV;
        this.moreIB = moreIB;
        this.rightLL = rightLL;
        this.searchET = searchET;
        this.searchIV = searchIV;
        this.swipeL = swipeL;
        this.titleTV = titleTV;
        this.topLL = topLL;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a container, so the root gets no layout parameters from a parent and stays
     * unattached until the caller adds it.
     */
    @NonNull
    public static ActivityTaskfinishhomeLayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTaskfinishhomeLayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed so the inflater never attaches the root itself. A given parent only
        // supplies layout parameters, and attaching is done below, so the returned view is the
        // layout root rather than the parent.
        View root = inflater.inflate(R.layout.activity_taskfinishhome_lay, parent, false);
        // When attachToParent is true the parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTaskfinishhomeLayBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, after a break, it still holds the id whose
        // lookup failed.
        int id;
        // Every step sets id before searching and breaks on null, which skips the constructor. The
        // order decides what is reported: with both areaS and topLL missing, the break happens at
        // areaS and topLL is never searched.
        missingId: {
            id = R.id.areaS;
            // findChildViewById returns null when no view with this id lies under the root. The
            // result is cast to the declared type, so a view of another class throws
            // ClassCastException instead of reaching the null check.
            Spinner areaS = ViewBindings.findChildViewById(rootView, id);
            if (areaS == null) {
                break missingId;
            }

            id = R.id.areaTV;
            TextView areaTV = ViewBindings.findChildViewById(rootView, id);
            if (areaTV == null) {
                break missingId;
            }

            id = R.id.backIV;
            ImageView backIV = ViewBindings.findChildViewById(rootView, id);
            if (backIV == null) {
                break missingId;
            }

            id = R.id.companyS;
            Spinner companyS = ViewBindings.findChildViewById(rootView, id);
            if (companyS == null) {
                break missingId;
            }

            id = R.id.companyTV;
            TextView companyTV = ViewBindings.findChildViewById(rootView, id);
            if (companyTV == null) {
                break missingId;
            }

            id = R.id.moreIB;
            ImageView moreIB = ViewBindings.findChildViewById(rootView, id);
            if (moreIB == null) {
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

            id = R.id.swipeL;
            SwipeLoadMoreLayout swipeL = ViewBindings.findChildViewById(rootView, id);
            if (swipeL == null) {
                break missingId;
            }

            id = R.id.titleTV;
            TextView titleTV = ViewBindings.findChildViewById(rootView, id);
            if (titleTV == null) {
                break missingId;
            }

            id = R.id.topLL;
            LinearLayout topLL = ViewBindings.findChildViewById(rootView, id);
            if (topLL == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed; the cast requires the layout's root
            // element to be a RelativeLayout.
            return new ActivityTaskfinishhomeLayBinding((RelativeLayout) rootView, areaS, areaTV, backIV, companyS,
                    companyTV, moreIB, rightLL, searchET, searchIV, swipeL, titleTV, topLL);
        }
        // Converts the numeric id into its resource name, for example
        // "com.evvetra.dianjian:id/areaS", so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

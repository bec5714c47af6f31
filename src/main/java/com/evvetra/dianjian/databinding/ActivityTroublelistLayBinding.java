/*
 * Holds typed references to the views of the activity_troublelist_lay layout, whose root is a
 * RelativeLayout. The inflate overloads build the view tree and pass it to bind. bind looks up ten
 * children by id in a fixed order and creates the object only when all of them are found;
 * otherwise it throws, naming the first id that is missing. Every field is final and points into
 * the same tree that getRoot returns, so the references stay valid for as long as that tree is in
 * use.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.views.SwipeLoadMoreLayout;

public final class ActivityTroublelistLayBinding implements ViewBinding {
    /**
     * The inflated root, exposed only through getRoot; bind casts the incoming view to
     * RelativeLayout, so a layout whose root has another type fails at that cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button addB;

    @NonNull
    public final ImageView areaSXIV;

    @NonNull
    public final LinearLayout areaSXLL;

    @NonNull
    public final TextView areaSXTV;

    @NonNull
    public final View areaSXV;

    @NonNull
    public final ImageView backIV;

    @NonNull
    public final ImageView moreIB;

    @NonNull
    public final LinearLayout rightLL;

    /**
     * A list container from the wskbase library; the lookup's generic return type is inferred from
     * this declaration, so a view of a different class under this id fails with a cast error
     * rather than a null.
     */
    @NonNull
    public final SwipeLoadMoreLayout swipeL;

    @NonNull
    public final TextView titleTV;

    /**
     * Private so that instances come only from bind, which passes each view only after checking
     * that it is non-null.
     */
    private ActivityTroublelistLayBinding(@NonNull RelativeLayout rootView, @NonNull Button addB,
            @NonNull ImageView areaSXIV, @NonNull LinearLayout areaSXLL, @NonNull TextView areaSXTV,
            @NonNull View areaSXV, @NonNull ImageView backIV, @NonNull ImageView moreIB,
            @NonNull LinearLayout rightLL, @NonNull SwipeLoadMoreLayout swipeL, @NonNull TextView titleTV) {
        this.rootView = rootView;
        this.addB = addB;
        this.areaSXIV = areaSXIV;
        this.areaSXLL = areaSXLL;
        this.areaSXTV = areaSXTV;
        this.areaSXV = areaSXV;
        this.backIV = backIV;
        this.moreIB = moreIB;
        this.rightLL = rightLL;
        this.swipeL = swipeL;
        this.titleTV = titleTV;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTroublelistLayBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no container to produce params from,
        // and the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTroublelistLayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so that its LayoutParams type is used for the root's layout
        // attributes; attaching is done by the explicit addView below, so attachToParent true with
        // a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_troublelist_lay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTroublelistLayBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this labelled block while id still holds the id it just
        // tried, so the code after the block reports exactly that view; if every lookup succeeds,
        // the method returns inside the block.
        missingId: {
            id = R.id.addB;
            // findChildViewById searches below rootView rather than rootView itself, and returns
            // null when no view carries the id.
            Button addB = ViewBindings.findChildViewById(rootView, id);
            if (addB == null) {
                break missingId;
            }

            id = R.id.areaSXIV;
            ImageView areaSXIV = ViewBindings.findChildViewById(rootView, id);
            if (areaSXIV == null) {
                break missingId;
            }

            id = R.id.areaSXLL;
            LinearLayout areaSXLL = ViewBindings.findChildViewById(rootView, id);
            if (areaSXLL == null) {
                break missingId;
            }

            id = R.id.areaSXTV;
            TextView areaSXTV = ViewBindings.findChildViewById(rootView, id);
            if (areaSXTV == null) {
                break missingId;
            }

            id = R.id.areaSXV;
            View areaSXV = ViewBindings.findChildViewById(rootView, id);
            if (areaSXV == null) {
                break missingId;
            }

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

            id = R.id.rightLL;
            LinearLayout rightLL = ViewBindings.findChildViewById(rootView, id);
            if (rightLL == null) {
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

            // If rootView is not a RelativeLayout, this cast throws ClassCastException even after
            // every lookup has passed.
            return new ActivityTroublelistLayBinding((RelativeLayout) rootView, addB, areaSXIV, areaSXLL,
                    areaSXTV, areaSXV, backIV, moreIB, rightLL, swipeL, titleTV);
        }
        // getResourceName turns the int id into a package:type/entry string; for example, when the
        // list container is absent the name ends in id/swipeL.
        String missingId = rootView.getResources().getResourceName(id);
        // The resolved name is appended so that the failure shows which id was missing instead of
        // a bare null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Maps the activity_alarm_notification layout onto typed view fields. Either inflate overload
 * builds the tree and passes its root to bind. bind finds five required children in a fixed order
 * and throws, naming the first one that is absent. Otherwise the root, cast to LinearLayout, and
 * the five views go to the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evvetra.dianjian.R;

public final class ActivityAlarmNotificationBinding implements ViewBinding {
    /**
     * The inflated root returned by getRoot; bind casts it instead of looking it up by id.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backIV;

    @NonNull
    public final LinearLayout rightLL;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView titleTV;

    @NonNull
    public final ViewPager viewPager;

    private ActivityAlarmNotificationBinding(@NonNull LinearLayout rootView,
                                             @NonNull ImageView backIV, @NonNull LinearLayout rightLL, @NonNull TabLayout tabLayout,
                                             @NonNull TextView titleTV, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.backIV = backIV;
        this.rightLL = rightLL;
        this.tabLayout = tabLayout;
        this.titleTV = titleTV;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAlarmNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attach false, so the returned root has no parent and
        // the caller must add getRoot() somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlarmNotificationBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView puts the root into parent once;
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_alarm_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAlarmNotificationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.backIV;
            ImageView backIV = ViewBindings.findChildViewById(rootView, id);
            if (backIV == null) {
                break missingId;
            }

            id = R.id.rightLL;
            // The lookup's result type comes from this variable, so a view with this id that is
            // not a LinearLayout throws ClassCastException here instead of yielding null.
            LinearLayout rightLL = ViewBindings.findChildViewById(rootView, id);
            if (rightLL == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.titleTV;
            TextView titleTV = ViewBindings.findChildViewById(rootView, id);
            if (titleTV == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only after all five lookups returned non-null; the cast throws
            // ClassCastException if the layout's root is not a LinearLayout.
            return new ActivityAlarmNotificationBinding((LinearLayout) rootView, backIV, rightLL,
                    tabLayout, titleTV, viewPager);
        }
        // Reached only through a break, so id names the first missing view: with backIV and
        // viewPager both absent, the message names backIV because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

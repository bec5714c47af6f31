/*
 * Wraps the view tree of R.layout.fragment_history_wave in one object that exposes each required
 * child view as a typed final field, so callers reach widgets without repeating id lookups. Every
 * instance is created by bind: both inflate overloads inflate the layout, optionally add it to a
 * parent, and then pass the root to bind. bind looks up each child id in a fixed order and stops
 * at the first one it cannot find, throwing an exception that names that id. When all lookups
 * succeed, it passes the found views and the root to the private constructor. Instances share no
 * state; each one only holds references into the view tree it was built from.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetra.dianjian.R;
import com.evvetra.dianjian.fragment.Points3DView;
import com.evvetra.dianjian.view.MyLineChart;
import com.ixmero.wskbase.views.SwipeLoadMoreLayout;

public final class FragmentHistoryWaveBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot. Its LinearLayout type comes from the cast in
     * bind, so the layout's root element must be a LinearLayout or bind throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * First id that bind checks; if the layout lacks it, bind fails at once and no later lookups
     * run. Fields, constructor parameters and lookups all follow the same order, sorted by id name
     * with upper-case names before lower-case ones, so a new view belongs at its sorted place in
     * all three.
     */
    @NonNull
    public final ConstraintLayout ButtonS;

    @NonNull
    public final Button ButtonSelect;

    /**
     * Start of the first of three groups (High, Low, Order) that share one shape: a
     * ConstraintLayout container, two TextViews and an EditText. The group is looked up container
     * first, then its children in name order.
     */
    @NonNull
    public final ConstraintLayout HighInPut;

    @NonNull
    public final TextView HighPassFilter;

    @NonNull
    public final TextView HighPassHz;

    /**
     * This class never reads or checks what is typed here. Empty or non-numeric text must be
     * handled wherever the EditText's content is consumed.
     */
    @NonNull
    public final EditText HighPassText;

    /**
     * Same types and lookup order as the High group. A missing view in this group is only reported
     * when every High view was found, because lookups stop at the first failure.
     */
    @NonNull
    public final ConstraintLayout LowInPut;

    @NonNull
    public final TextView LowPassFilter;

    @NonNull
    public final TextView LowPassHz;

    @NonNull
    public final EditText LowPassText;

    /**
     * Last upper-case group before the two spinners. It has the same shape as the High and Low
     * groups, and its EditText likewise gets no checking in this class.
     */
    @NonNull
    public final ConstraintLayout OrderInPut;

    @NonNull
    public final TextView OrderPassFilter;

    @NonNull
    public final TextView OrderPassHz;

    @NonNull
    public final EditText OrderPassText;

    /**
     * No adapter or listener is set on either spinner here. Whatever entries they show come from
     * the layout itself or from code that uses this binding.
     */
    @NonNull
    public final Spinner TwoDSelect;

    @NonNull
    public final Spinner TwoDSpinner;

    /**
     * Starts the lower-case ids, which sort after every upper-case one. That is why it follows
     * TwoDSpinner rather than sitting next to hintTV.
     */
    @NonNull
    public final TextView aFHint;

    @NonNull
    public final CardView chartCV;

    @NonNull
    public final LinearLayout chartLin;

    @NonNull
    public final ImageView fullIV;

    @NonNull
    public final TextView hintTV;

    /**
     * MyLineChart and Points3DView are app types. Because bind's lookup is generic, the view found
     * under these ids is cast to them on assignment, so a layout that declares a different class
     * here makes bind throw ClassCastException instead of the missing-view NullPointerException.
     */
    @NonNull
    public final MyLineChart linechartV1;

    @NonNull
    public final Points3DView mySurfaceView;

    @NonNull
    public final Button showB;

    /**
     * The same id and type are the only child field of FragmentListLayBinding. Each binding
     * searches only below its own root, so both can exist at once without finding each other's
     * views.
     */
    @NonNull
    public final SwipeLoadMoreLayout swipeL;

    @NonNull
    public final TextView unitTV;

    /**
     * Start of three matching trios for x, y and z: a LinearLayout, a TextView and a plain View.
     * The trios are looked up in x, y, z order. Fields typed as View, such as xV, accept any view
     * class under that id, so they can never fail with ClassCastException.
     */
    @NonNull
    public final LinearLayout xLin;

    @NonNull
    public final TextView xTV;

    @NonNull
    public final View xV;

    @NonNull
    public final LinearLayout yLin;

    @NonNull
    public final TextView yTV;

    @NonNull
    public final View yV;

    @NonNull
    public final LinearLayout zLin;

    @NonNull
    public final TextView zTV;

    @NonNull
    public final View zV;

    /**
     * Last group: one TextView, then for X and for Y a CheckBox and a TextView. The checked state
     * of the boxes is neither read nor set in this class.
     */
    @NonNull
    public final TextView zoomTV;

    @NonNull
    public final CheckBox zoomXCB;

    @NonNull
    public final TextView zoomXTV;

    @NonNull
    public final CheckBox zoomYCB;

    @NonNull
    public final TextView zoomYTV;

    /**
     * Private, so only bind creates instances. Many parameters share a type (there are a dozen
     * TextViews), so swapping two arguments in bind's call would still compile and silently put
     * views into the wrong fields. Keep the call in step with this parameter list.
     */
    private FragmentHistoryWaveBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout ButtonS, @NonNull Button ButtonSelect,
            @NonNull ConstraintLayout HighInPut, @NonNull TextView HighPassFilter,
            @NonNull TextView HighPassHz, @NonNull EditText HighPassText,
            @NonNull ConstraintLayout LowInPut, @NonNull TextView LowPassFilter,
            @NonNull TextView LowPassHz, @NonNull EditText LowPassText,
            @NonNull ConstraintLayout OrderInPut, @NonNull TextView OrderPassFilter,
            @NonNull TextView OrderPassHz, @NonNull EditText OrderPassText,
            @NonNull Spinner TwoDSelect, @NonNull Spinner TwoDSpinner, @NonNull TextView aFHint,
            @NonNull CardView chartCV, @NonNull LinearLayout chartLin, @NonNull ImageView fullIV,
            @NonNull TextView hintTV, @NonNull MyLineChart linechartV1,
            @NonNull Points3DView mySurfaceView, @NonNull Button showB,
            @NonNull SwipeLoadMoreLayout swipeL, @NonNull TextView unitTV, @NonNull LinearLayout xLin,
            @NonNull TextView xTV, @NonNull View xV, @NonNull LinearLayout yLin,
            @NonNull TextView yTV, @NonNull View yV, @NonNull LinearLayout zLin,
            @NonNull TextView zTV, @NonNull View zV, @NonNull TextView zoomTV,
            @NonNull CheckBox zoomXCB, @NonNull TextView zoomXTV, @NonNull CheckBox zoomYCB,
            @NonNull TextView zoomYTV) {
        // No null checks here. Non-nullness rests entirely on bind having checked each value
        // before calling.
        this.rootView = rootView;
        this.ButtonS = ButtonS;
        this.ButtonSelect = ButtonSelect;
        this.HighInPut = HighInPut;
        this.HighPassFilter = HighPassFilter;
        this.HighPassHz = HighPassHz;
        this.HighPassText = HighPassText;
        this.LowInPut = LowInPut;
        this.LowPassFilter = LowPassFilter;
        this.LowPassHz = LowPassHz;
        this.LowPassText = LowPassText;
        this.OrderInPut = OrderInPut;
        this.OrderPassFilter = OrderPassFilter;
        this.OrderPassHz = OrderPassHz;
        this.OrderPassText = OrderPassText;
        this.TwoDSelect = TwoDSelect;
        this.TwoDSpinner = TwoDSpinner;
        this.aFHint = aFHint;
        this.chartCV = chartCV;
        this.chartLin = chartLin;
        this.fullIV = fullIV;
        this.hintTV = hintTV;
        this.linechartV1 = linechartV1;
        this.mySurfaceView = mySurfaceView;
        this.showB = showB;
        this.swipeL = swipeL;
        this.unitTV = unitTV;
        this.xLin = xLin;
        this.xTV = xTV;
        this.xV = xV;
        this.yLin = yLin;
        this.yTV = yTV;
        this.yV = yV;
        this.zLin = zLin;
        this.zTV = zTV;
        this.zV = zV;
        this.zoomTV = zoomTV;
        this.zoomXCB = zoomXCB;
        this.zoomXTV = zoomXTV;
        this.zoomYCB = zoomYCB;
        this.zoomYTV = zoomYTV;
    }

    /**
     * Returns the same root object on every call. Its LinearLayout return type narrows
     * ViewBinding's View-typed method, so callers can use LinearLayout methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false. Without a parent, LayoutInflater cannot turn the root
     * element's layout_ attributes into LayoutParams, so the container the view is later added to
     * decides its size.
     */
    @NonNull
    public static FragmentHistoryWaveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
     * called on it. With attachToParent false, parent may be null and is then only used as
     * described below.
     */
    @NonNull
    public static FragmentHistoryWaveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the parent but always with attachToRoot false. The parent then only supplies
        // LayoutParams for the root. Attaching by hand afterwards keeps root equal to the inflated
        // layout, whereas inflate(..., true) would return the parent and bind would cast and
        // search the wrong view.
        View root = inflater.inflate(R.layout.fragment_history_wave, parent, false);
        if (attachToParent) {
            // addView puts the root after the parent's existing children.
            parent.addView(root);
        }
        // The new binding holds the same root that was just added to parent, so the caller sees
        // one tree both in the parent and through getRoot.
        return bind(root);
    }

    /**
     * Can also be called on a view inflated elsewhere, as long as it is this layout's root. It
     * fails with ClassCastException if the view is not a LinearLayout, and with
     * NullPointerException if any required id is absent.
     */
    @NonNull
    public static FragmentHistoryWaveBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. When a lookup returns null, control falls out of
        // the nested ifs with id still set to that view's id, so the exception names the first
        // missing view.
        int id;
        id = R.id.ButtonS;
        // findChildViewById searches the children of rootView and their descendants, not rootView
        // itself, and returns null when nothing matches. If an id occurs more than once, the first
        // match in child order is the one bound.
        ConstraintLayout ButtonS = ViewBindings.findChildViewById(rootView, R.id.ButtonS);
        if (ButtonS != null) {
            id = R.id.ButtonSelect;
            Button ButtonSelect = ViewBindings.findChildViewById(rootView, R.id.ButtonSelect);
            if (ButtonSelect != null) {
                id = R.id.HighInPut;
                ConstraintLayout HighInPut = ViewBindings.findChildViewById(rootView, R.id.HighInPut);
                if (HighInPut != null) {
                    id = R.id.HighPassFilter;
                    TextView HighPassFilter = ViewBindings.findChildViewById(rootView, R.id.HighPassFilter);
                    if (HighPassFilter != null) {
                        id = R.id.HighPassHz;
                        TextView HighPassHz = ViewBindings.findChildViewById(rootView, R.id.HighPassHz);
                        if (HighPassHz != null) {
                            id = R.id.HighPassText;
                            EditText HighPassText = ViewBindings.findChildViewById(rootView, R.id.HighPassText);
                            if (HighPassText != null) {
                                id = R.id.LowInPut;
                                ConstraintLayout LowInPut = ViewBindings.findChildViewById(rootView, R.id.LowInPut);
                                if (LowInPut != null) {
                                    id = R.id.LowPassFilter;
                                    TextView LowPassFilter = ViewBindings.findChildViewById(rootView, R.id.LowPassFilter);
                                    if (LowPassFilter != null) {
                                        id = R.id.LowPassHz;
                                        TextView LowPassHz = ViewBindings.findChildViewById(rootView, R.id.LowPassHz);
                                        if (LowPassHz != null) {
                                            id = R.id.LowPassText;
                                            EditText LowPassText = ViewBindings.findChildViewById(rootView, R.id.LowPassText);
                                            if (LowPassText != null) {
                                                id = R.id.OrderInPut;
                                                ConstraintLayout OrderInPut = ViewBindings.findChildViewById(rootView, R.id.OrderInPut);
                                                if (OrderInPut != null) {
                                                    id = R.id.OrderPassFilter;
                                                    TextView OrderPassFilter = ViewBindings.findChildViewById(rootView, R.id.OrderPassFilter);
                                                    if (OrderPassFilter != null) {
                                                        id = R.id.OrderPassHz;
                                                        TextView OrderPassHz = ViewBindings.findChildViewById(rootView, R.id.OrderPassHz);
                                                        if (OrderPassHz != null) {
                                                            id = R.id.OrderPassText;
                                                            EditText OrderPassText = ViewBindings.findChildViewById(rootView, R.id.OrderPassText);
                                                            if (OrderPassText != null) {
                                                                id = R.id.TwoDSelect;
                                                                Spinner TwoDSelect = ViewBindings.findChildViewById(rootView, R.id.TwoDSelect);
                                                                if (TwoDSelect != null) {
                                                                    id = R.id.TwoDSpinner;
                                                                    Spinner TwoDSpinner = ViewBindings.findChildViewById(rootView, R.id.TwoDSpinner);
                                                                    if (TwoDSpinner != null) {
                                                                        id = R.id.aFHint;
                                                                        TextView aFHint = ViewBindings.findChildViewById(rootView, R.id.aFHint);
                                                                        if (aFHint != null) {
                                                                            id = R.id.chartCV;
                                                                            CardView chartCV = ViewBindings.findChildViewById(rootView, R.id.chartCV);
                                                                            if (chartCV != null) {
                                                                                id = R.id.chartLin;
                                                                                LinearLayout chartLin = ViewBindings.findChildViewById(rootView, R.id.chartLin);
                                                                                if (chartLin != null) {
                                                                                    id = R.id.fullIV;
                                                                                    ImageView fullIV = ViewBindings.findChildViewById(rootView, R.id.fullIV);
                                                                                    if (fullIV != null) {
                                                                                        id = R.id.hintTV;
                                                                                        TextView hintTV = ViewBindings.findChildViewById(rootView, R.id.hintTV);
                                                                                        if (hintTV != null) {
                                                                                            id = R.id.linechartV1;
                                                                                            MyLineChart linechartV1 = ViewBindings.findChildViewById(rootView, R.id.linechartV1);
                                                                                            if (linechartV1 != null) {
                                                                                                id = R.id.mySurfaceView;
                                                                                                Points3DView mySurfaceView = ViewBindings.findChildViewById(rootView, R.id.mySurfaceView);
                                                                                                if (mySurfaceView != null) {
                                                                                                    id = R.id.showB;
                                                                                                    Button showB = ViewBindings.findChildViewById(rootView, R.id.showB);
                                                                                                    if (showB != null) {
                                                                                                        id = R.id.swipeL;
                                                                                                        SwipeLoadMoreLayout swipeL = ViewBindings.findChildViewById(rootView, R.id.swipeL);
                                                                                                        if (swipeL != null) {
                                                                                                            id = R.id.unitTV;
                                                                                                            TextView unitTV = ViewBindings.findChildViewById(rootView, R.id.unitTV);
                                                                                                            if (unitTV != null) {
                                                                                                                id = R.id.xLin;
                                                                                                                LinearLayout xLin = ViewBindings.findChildViewById(rootView, R.id.xLin);
                                                                                                                if (xLin != null) {
                                                                                                                    id = R.id.xTV;
                                                                                                                    TextView xTV = ViewBindings.findChildViewById(rootView, R.id.xTV);
                                                                                                                    if (xTV != null) {
                                                                                                                        id = R.id.xV;
                                                                                                                        View xV = ViewBindings.findChildViewById(rootView, R.id.xV);
                                                                                                                        if (xV != null) {
                                                                                                                            id = R.id.yLin;
                                                                                                                            LinearLayout yLin = ViewBindings.findChildViewById(rootView, R.id.yLin);
                                                                                                                            if (yLin != null) {
                                                                                                                                id = R.id.yTV;
                                                                                                                                TextView yTV = ViewBindings.findChildViewById(rootView, R.id.yTV);
                                                                                                                                if (yTV != null) {
                                                                                                                                    id = R.id.yV;
                                                                                                                                    View yV = ViewBindings.findChildViewById(rootView, R.id.yV);
                                                                                                                                    if (yV != null) {
                                                                                                                                        id = R.id.zLin;
                                                                                                                                        LinearLayout zLin = ViewBindings.findChildViewById(rootView, R.id.zLin);
                                                                                                                                        if (zLin != null) {
                                                                                                                                            id = R.id.zTV;
                                                                                                                                            TextView zTV = ViewBindings.findChildViewById(rootView, R.id.zTV);
                                                                                                                                            if (zTV != null) {
                                                                                                                                                id = R.id.zV;
                                                                                                                                                View zV = ViewBindings.findChildViewById(rootView, R.id.zV);
                                                                                                                                                if (zV != null) {
                                                                                                                                                    id = R.id.zoomTV;
                                                                                                                                                    TextView zoomTV = ViewBindings.findChildViewById(rootView, R.id.zoomTV);
                                                                                                                                                    if (zoomTV != null) {
                                                                                                                                                        id = R.id.zoomXCB;
                                                                                                                                                        CheckBox zoomXCB = ViewBindings.findChildViewById(rootView, R.id.zoomXCB);
                                                                                                                                                        if (zoomXCB != null) {
                                                                                                                                                            id = R.id.zoomXTV;
                                                                                                                                                            TextView zoomXTV = ViewBindings.findChildViewById(rootView, R.id.zoomXTV);
                                                                                                                                                            if (zoomXTV != null) {
                                                                                                                                                                id = R.id.zoomYCB;
                                                                                                                                                                CheckBox zoomYCB = ViewBindings.findChildViewById(rootView, R.id.zoomYCB);
                                                                                                                                                                if (zoomYCB != null) {
                                                                                                                                                                    id = R.id.zoomYTV;
                                                                                                                                                                    TextView zoomYTV = ViewBindings.findChildViewById(rootView, R.id.zoomYTV);
                                                                                                                                                                    if (zoomYTV != null) {
                                                                                                                                                                        // Reached only when all 40 lookups returned
                                                                                                                                                                        // non-null. The cast is where a root element other
                                                                                                                                                                        // than LinearLayout fails. Example: if zoomXCB is
                                                                                                                                                                        // missing, every earlier check passes, id was last
                                                                                                                                                                        // set to R.id.zoomXCB, that if fails, and the throw
                                                                                                                                                                        // below reports a name ending in id/zoomXCB.
                                                                                                                                                                        return new FragmentHistoryWaveBinding((LinearLayout) rootView, ButtonS, ButtonSelect, HighInPut, HighPassFilter, HighPassHz, HighPassText, LowInPut, LowPassFilter, LowPassHz, LowPassText, OrderInPut, OrderPassFilter, OrderPassHz, OrderPassText, TwoDSelect, TwoDSpinner, aFHint, chartCV, chartLin, fullIV, hintTV, linechartV1, mySurfaceView, showB, swipeL, unitTV, xLin, xTV, xV, yLin, yTV, yV, zLin, zTV, zV, zoomTV, zoomXCB, zoomXTV, zoomYCB, zoomYTV);
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missing resource
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

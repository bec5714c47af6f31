/*
 * Binds the widgets of one NFC-reading screen layout to public fields so callers can reach them
 * without repeating ID lookups. Each constructor picks a root and then calls one of the two
 * initView overloads, which assign the same seven fields from the same resource IDs. A view lookup
 * returns null when the ID is absent, so a missing widget leaves its field null. A widget of the
 * wrong type throws ClassCastException at the cast.
 */
package com.evvetra.dianjian.activity.view.layout;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.list.RecyclerViewHolder;

public class MyLayout_activitynfcreadlay {
    public View rootView, topBar;
    public ImageView centerIV;
    public TextView nfcHintTV, aimHintTV, codeResultTV;
    public Button nextB;
    public LinearLayout tagLL;

    /**
     * Uses the window's decor view as root, so the search covers the whole window. The activity's
     * content must already be set when this runs.
     */
    public MyLayout_activitynfcreadlay(Activity activity) {
        this.rootView = activity.getWindow().getDecorView();
        initView(rootView);
    }

    public MyLayout_activitynfcreadlay(View activity) {
        this.rootView = activity;
        initView(rootView);
    }

    /**
     * rootView is still taken from the convert view, but the fields are filled through the
     * holder's own lookup rather than through findViewById.
     */
    public MyLayout_activitynfcreadlay(RecyclerViewHolder holder) {
        this.rootView = holder.getConvertView();
        initView(holder);
    }

    public void initView(View activity) {
        // Left as a plain View with no cast, so any widget type under this ID is accepted.
        topBar = activity.findViewById(R.id.topBar);
        centerIV = (ImageView) activity.findViewById(R.id.centerIV);
        nfcHintTV = (TextView) activity.findViewById(R.id.nfcHintTV);
        aimHintTV = (TextView) activity.findViewById(R.id.aimHintTV);
        codeResultTV = (TextView) activity.findViewById(R.id.codeResultTV);
        nextB = (Button) activity.findViewById(R.id.nextB);
        tagLL = (LinearLayout) activity.findViewById(R.id.tagLL);
    }

    public void initView(RecyclerViewHolder holder) {
        topBar = holder.getItemView(R.id.topBar);
        centerIV = (ImageView) holder.getItemView(R.id.centerIV);
        nfcHintTV = (TextView) holder.getItemView(R.id.nfcHintTV);
        aimHintTV = (TextView) holder.getItemView(R.id.aimHintTV);
        codeResultTV = (TextView) holder.getItemView(R.id.codeResultTV);
        nextB = (Button) holder.getItemView(R.id.nextB);
        tagLL = (LinearLayout) holder.getItemView(R.id.tagLL);
    }
}

// Stand-in for the TopRightMenu library, which no registry serves: only the members this app calls, written from its callers.
package com.zaaach.toprightmenu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down popup listing menu items (icon and text) one under the other. Tapping a row closes
 * the popup and tells the listener the row's position (the order the items were added).
 * Width and height are in pixels.
 */
public class TopRightMenu {
    private final Activity activity;
    private final List<MenuItem> items = new ArrayList<>();
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean showIcon = true;
    private boolean dimBackground = true;
    private boolean animation = true;
    private OnMenuItemClickListener listener;
    private PopupWindow popup;

    public TopRightMenu(Activity activity) {
        this.activity = activity;
    }

    public TopRightMenu setHeight(int height) {
        this.height = height;
        return this;
    }

    public TopRightMenu setWidth(int width) {
        this.width = width;
        return this;
    }

    public TopRightMenu showIcon(boolean show) {
        this.showIcon = show;
        return this;
    }

    /** Dims the activity behind the popup while it shows. */
    public TopRightMenu dimBackground(boolean dim) {
        this.dimBackground = dim;
        return this;
    }

    /** Pops the menu in and out with the system's dialog animation. */
    public TopRightMenu needAnimationStyle(boolean need) {
        this.animation = need;
        return this;
    }

    public TopRightMenu addMenuList(List<MenuItem> list) {
        items.addAll(list);
        return this;
    }

    public TopRightMenu setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void showAsDropDown(View anchor, int xoff, int yoff) {
        popup = new PopupWindow(buildContent(), width, height, true);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(4));
        popup.setBackgroundDrawable(background);
        popup.setOutsideTouchable(true);
        popup.setAnimationStyle(animation ? android.R.style.Animation_Dialog : 0);
        if (dimBackground) {
            setWindowAlpha(0.7f);
            popup.setOnDismissListener(() -> setWindowAlpha(1f));
        }
        popup.showAsDropDown(anchor, xoff, yoff);
    }

    private View buildContent() {
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(12);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            MenuItem item = items.get(i);
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            if (showIcon) {
                ImageView icon = new ImageView(activity);
                icon.setImageResource(item.getIcon());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(20), dp(20));
                lp.rightMargin = pad;
                row.addView(icon, lp);
            }
            TextView text = new TextView(activity);
            text.setText(item.getText());
            text.setTextColor(Color.DKGRAY);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            row.addView(text);
            row.setOnClickListener(v -> {
                popup.dismiss();
                if (listener != null) listener.onMenuItemClick(position);
            });
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(list);
        return scroll;
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    private int dp(int value) {
        return Math.round(value * activity.getResources().getDisplayMetrics().density);
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);
    }
}

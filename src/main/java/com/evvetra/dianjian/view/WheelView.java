/*
 * The wheel's whole state is one pixel offset, offsetY, together with a fixed row height.
 * getSelectedIndex rounds the offset to the nearest row, and onDraw places every item relative to
 * the view's centre from it. onTouchEvent moves the offset with the finger, clamps it to the list
 * and, on release, sets it to an exact multiple of the row height. setItems resets it to the first
 * item.
 */
package com.evvetra.dianjian.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel (the hour / minute / second columns of content_timeselect_lay): shows
 * five rows, the middle one between two lines is the selected item. Dragging scrolls the items;
 * on release the wheel snaps to the nearest one.
 */
public class WheelView extends View {
    private static final int VISIBLE_ROWS = 5;
    private static final int COLOR_SELECTED = 0xff333333;
    private static final int COLOR_NORMAL = 0xffaaaaaa;
    private static final int COLOR_LINE = 0xffdddddd;

    private List<String> items = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Row height is 36dp and text size 16dp; onMeasure asks for five rows of height and four text
     * sizes of width.
     */
    private final float itemHeight;
    private final float textSize;
    /** Scroll position in pixels: item i is in the middle at offsetY == i * itemHeight. */
    private float offsetY = 0;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = 36 * density;
        textSize = 16 * density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(COLOR_LINE);
        linePaint.setStrokeWidth(density);
    }

    public void setItems(List<String> items) {
        this.items = items == null ? new ArrayList<String>() : items;
        offsetY = 0;
        invalidate();
    }

    public int getSelectedIndex() {
        if (items.isEmpty()) {
            return -1;
        }
        // Example with density 1 (itemHeight 36): offsetY 50 gives 1.39, which rounds to item 1,
        // and offsetY 60 gives 1.67, which rounds to item 2. The result is clamped to 0..size-1,
        // and the method returns -1 only when the list is empty.
        return Math.max(0, Math.min(items.size() - 1, Math.round(offsetY / itemHeight)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = resolveSize((int) (textSize * 4), widthMeasureSpec);
        int h = resolveSize((int) (itemHeight * VISIBLE_ROWS), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        int selected = getSelectedIndex();
        for (int i = 0; i < items.size(); i++) {
            float y = centerY + i * itemHeight - offsetY;
            // Rows lying more than one row height outside the view are not drawn.
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            boolean isSelected = i == selected;
            textPaint.setColor(isSelected ? COLOR_SELECTED : COLOR_NORMAL);
            textPaint.setTextSize(isSelected ? textSize * 1.2f : textSize);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Subtracting half of ascent plus descent moves the baseline so that the text's
            // vertical middle sits on y.
            canvas.drawText(items.get(i), centerX, y - (fm.ascent + fm.descent) / 2f, textPaint);
        }
        // The two lines lie half a row above and half a row below the centre and frame the
        // selected row.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving down lowers the offset, which brings earlier items into the
                // middle; the clamp keeps it between 0 and the last item, and at 0 when the list
                // is empty.
                offsetY -= event.getY() - lastY;
                lastY = event.getY();
                float max = Math.max(0, (items.size() - 1) * itemHeight);
                offsetY = Math.max(0, Math.min(max, offsetY));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Math.max turns the -1 of an empty list into 0, so the snap never goes negative.
                offsetY = Math.max(0, getSelectedIndex()) * itemHeight;
                invalidate();
                break;
        }
        // Consuming every event, including ACTION_DOWN, is what makes the following MOVE and UP
        // events arrive here.
        return true;
    }
}

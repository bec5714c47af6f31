package com.evvetra.dianjian.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Voice meter of the hold-to-record dialog: a row of rounded bars whose heights follow the latest
 * voice sizes (0..200): the newest in the middle, older ones moving outwards on both sides. Green
 * while recording, red once the finger has slid up far enough to cancel.
 */
public class WXVoiceButton extends View {
    private static final int MAX_SIZE = 200;
    private static final int COLOR_NORMAL = 0xff39c996;
    private static final int COLOR_CANCEL = 0xffe94b4b;

    /** Latest sizes, newest first; bar i from the middle on either side shows sizes[i]. */
    private final int[] sizes = new int[9];
    private boolean cancel = false;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectF = new RectF();
    private final float density;

    public WXVoiceButton(Context context) {
        this(context, null);
    }

    public WXVoiceButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WXVoiceButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Clears the meter, for a new recording.
     */
    public void init() {
        for (int i = 0; i < sizes.length; i++) {
            sizes[i] = 0;
        }
        postInvalidate();
    }

    public void setCancel(boolean cancel) {
        if (this.cancel != cancel) {
            this.cancel = cancel;
            postInvalidate();
        }
    }

    /**
     * Pushes the newest size into the meter; older sizes move one bar outwards.
     */
    public void addVoiceSize(int size) {
        System.arraycopy(sizes, 0, sizes, 1, sizes.length - 1);
        sizes[0] = Math.max(0, Math.min(MAX_SIZE, size));
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = resolveSize((int) (160 * density), widthMeasureSpec);
        int h = resolveSize((int) (48 * density), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = sizes.length * 2 - 1;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float step = width / count;
        float barW = step * 0.6f;
        float minH = Math.min(barW, height);
        float centerX = getPaddingLeft() + width / 2f;
        float centerY = getPaddingTop() + height / 2f;
        paint.setColor(cancel ? COLOR_CANCEL : COLOR_NORMAL);
        for (int i = 0; i < count; i++) {
            int offset = i - sizes.length + 1;
            int size = sizes[Math.abs(offset)];
            float barH = minH + (height - minH) * size / MAX_SIZE;
            float x = centerX + offset * step;
            rectF.set(x - barW / 2f, centerY - barH / 2f, x + barW / 2f, centerY + barH / 2f);
            canvas.drawRoundRect(rectF, barW / 2f, barW / 2f, paint);
        }
    }
}

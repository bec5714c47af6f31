package com.evvetra.dianjian.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 3-D point plot of the old wave layouts (mySurfaceView): draws the rows {x, y, z} of
 * PointsData1.points1 with the x, y and z axes, projected onto the screen and scaled to fit.
 * Dragging turns the plot (horizontal drag about the vertical axis, vertical drag tilts it).
 * Rows shorter than three values are skipped; with no rows only the axes are drawn.
 */
public class Points3DView extends View {
    private static final int COLOR_X = 0xff4095e5;
    private static final int COLOR_Y = 0xffe99d42;
    private static final int COLOR_Z = 0xff39c996;
    private static final int COLOR_POINT = 0xff333333;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    /** Rotation about the vertical axis and tilt, in radians. */
    private float yaw = (float) Math.toRadians(30);
    private float pitch = (float) Math.toRadians(20);
    private float lastX;
    private float lastY;

    public Points3DView(Context context) {
        this(context, null);
    }

    public Points3DView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Points3DView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float[][] points = PointsData1.points1;
        // The largest absolute coordinate maps to 40% of the smaller side.
        float maxAbs = 0;
        for (float[] p : points) {
            if (p == null || p.length < 3) {
                continue;
            }
            maxAbs = Math.max(maxAbs, Math.max(Math.abs(p[0]), Math.max(Math.abs(p[1]), Math.abs(p[2]))));
        }
        if (maxAbs == 0) {
            maxAbs = 1;
        }
        float scale = Math.min(getWidth(), getHeight()) * 0.4f / maxAbs;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;

        paint.setStrokeWidth(density);
        drawLine(canvas, new float[]{0, 0, 0}, new float[]{maxAbs, 0, 0}, scale, cx, cy, COLOR_X);
        drawLine(canvas, new float[]{0, 0, 0}, new float[]{0, maxAbs, 0}, scale, cx, cy, COLOR_Y);
        drawLine(canvas, new float[]{0, 0, 0}, new float[]{0, 0, maxAbs}, scale, cx, cy, COLOR_Z);

        paint.setColor(COLOR_POINT);
        float radius = 1.5f * density;
        for (float[] p : points) {
            if (p == null || p.length < 3) {
                continue;
            }
            float[] s = project(p, scale, cx, cy);
            canvas.drawCircle(s[0], s[1], radius, paint);
        }
    }

    private void drawLine(Canvas canvas, float[] from, float[] to, float scale, float cx, float cy, int color) {
        float[] a = project(from, scale, cx, cy);
        float[] b = project(to, scale, cx, cy);
        paint.setColor(color);
        canvas.drawLine(a[0], a[1], b[0], b[1], paint);
    }

    /**
     * Turns the point by yaw about the z (up) axis, tilts it by pitch, and drops the depth
     * (orthographic projection). Screen y grows downwards, so z is subtracted.
     */
    private float[] project(float[] p, float scale, float cx, float cy) {
        double cosY = Math.cos(yaw), sinY = Math.sin(yaw);
        double cosP = Math.cos(pitch), sinP = Math.sin(pitch);
        double x1 = p[0] * cosY - p[1] * sinY;
        double y1 = p[0] * sinY + p[1] * cosY;
        double z2 = p[2] * cosP - y1 * sinP;
        return new float[]{(float) (cx + x1 * scale), (float) (cy - z2 * scale)};
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                yaw += (event.getX() - lastX) / (100 * density);
                pitch += (event.getY() - lastY) / (100 * density);
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                break;
        }
        return true;
    }
}

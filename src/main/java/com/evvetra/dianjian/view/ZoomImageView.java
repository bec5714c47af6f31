/*
 * One Matrix holds the image's whole transform, and zoom tracks its scale relative to the fitted
 * state. resetMatrix rebuilds the fit whenever the image or the view size changes. Pinching and
 * double taps go through zoomBy, one-finger drags translate the matrix directly, and both end in
 * fixBounds, which moves the result back into place. Touch events go to the scale detector first;
 * the gesture detector gets them only while no pinch is in progress.
 */
package com.evvetra.dianjian.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that shows its image fitted and centred, zooms it with two fingers (1x to 4x), moves
 * a zoomed image with one finger and toggles 2x / fitted on a double tap.
 */
public class ZoomImageView extends ImageView {
    private static final float MAX_ZOOM = 4f;
    private static final float DOUBLE_TAP_ZOOM = 2f;

    private Matrix matrix;
    private float zoom = 1f;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        matrix = new Matrix();
        // Without the MATRIX scale type, setImageMatrix would have no effect on drawing.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown lets the detector go on to report scrolls and double
                // taps for this touch.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At zoom 1 the image already fits the view, so drags are ignored.
                if (zoom > 1f) {
                    matrix.postTranslate(-distanceX, -distanceY);
                    fixBounds();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (zoom < DOUBLE_TAP_ZOOM) {
                    // The factor brings the zoom to exactly 2x around the tap; for example, at
                    // zoom 1.5 the factor is 1.333.
                    zoomBy(DOUBLE_TAP_ZOOM / zoom, e.getX(), e.getY());
                } else {
                    resetMatrix();
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A confirmed single tap comes only after the double-tap window has passed; it is
                // handed to performClick so click listeners still run.
                return performClick();
            }
        });
        // This is the first reset that reaches the matrix code, because the field is now set.
        resetMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetMatrix();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        resetMatrix();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        resetMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit depends on the view size, so any zoom or pan is dropped here.
        resetMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }

    /**
     * Fits the image into the view, centred, at zoom 1. The super constructor may set an image
     * before this class's fields exist; the reset at the end of the constructor covers that.
     */
    private void resetMatrix() {
        if (matrix == null) {
            return;
        }
        zoom = 1f;
        matrix.reset();
        Drawable drawable = getDrawable();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable != null && vw > 0 && vh > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            int dw = drawable.getIntrinsicWidth();
            int dh = drawable.getIntrinsicHeight();
            // The smaller ratio makes the whole image fit. For example, a 1000x500 view and a
            // 2000x2000 image give min(0.5, 0.25) = 0.25, so the image is 500x500 and moves by
            // (250, 0) to be centred.
            float scale = Math.min(vw / (float) dw, vh / (float) dh);
            matrix.postScale(scale, scale);
            matrix.postTranslate((vw - dw * scale) / 2f, (vh - dh * scale) / 2f);
        }
        setImageMatrix(matrix);
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float newZoom = Math.max(1f, Math.min(MAX_ZOOM, zoom * factor));
        // The factor is recomputed so the matrix scales only as far as the clamp allows: at zoom
        // 3.5 a factor of 2 is capped to 4, which makes the factor 4/3.5, about 1.143.
        factor = newZoom / zoom;
        zoom = newZoom;
        matrix.postScale(factor, factor, focusX, focusY);
        fixBounds();
    }

    /**
     * Keeps the image on screen: centred along a side where it is smaller than the view, without
     * a gap at the edges where it is larger.
     */
    private void fixBounds() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            // Maps the drawable's own bounds through the matrix to get where the image currently
            // lies.
            RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            matrix.mapRect(rect);
            float vw = getWidth() - getPaddingLeft() - getPaddingRight();
            float vh = getHeight() - getPaddingTop() - getPaddingBottom();
            matrix.postTranslate(offset(rect.left, rect.right, vw), offset(rect.top, rect.bottom, vh));
        }
        setImageMatrix(matrix);
    }

    private static float offset(float start, float end, float size) {
        float length = end - start;
        if (length <= size) {
            // Along a side that fits, the image is shifted so it is centred: start 50, length 300
            // and size 500 give 100 - 50 = 50, which moves the start to 100.
            return (size - length) / 2f - start;
        }
        // Along a larger side, a gap at the start pulls the start back to 0, and a gap at the end
        // pushes the end out to the view's edge.
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }
}

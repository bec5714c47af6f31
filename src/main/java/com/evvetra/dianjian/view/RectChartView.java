/*
 * Draws up to three vertical bars for the x, y and z readings of a RectChartModel, each scaled
 * between its own min and max, with an optional yellow and red threshold line and a name and value
 * under each bar. initData stores the model and asks for a redraw. onDraw turns each non-null
 * value and threshold into a 0–1 ratio and passes it to drawBar, which composites rounded masks
 * from makeDst with colour fills from makeSrc in offscreen layers. onDraw and drawBar share the
 * layer bounds xRectF and the paint xPaint, which onDraw recreates on every pass before any bar is
 * drawn.
 */
package com.evvetra.dianjian.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.evvetra.dianjian.R;

public class RectChartView extends View {
    /**
     * Layer bounds and paint shared with drawBar. drawBar changes the paint's colour, style,
     * typeface, path effect and transfer mode as it goes, and each call ends with no transfer mode
     * set, which the next call's first mask draw relies on.
     */
    RectF xRectF = null;
    Paint xPaint = null;
    private RectChartModel chartModel = null;
    /**
     * These are dp sizes until the constructor converts them to pixels. rectW is the bar width,
     * lineW the length of a threshold line, top and bottom the vertical padding around the bars,
     * and left the horizontal inset of the layer bounds.
     */
    private int rectW = 28, lineW = 80, top = 10, left = 12, bottom = 10;
    /**
     * Screen density; dp sizes in the drawing code are multiplied by it where they are used.
     */
    float scale = 0.0f;

    public RectChartView(Context context) {
        this(context, null);
    }

    public RectChartView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        scale = context.getResources().getDisplayMetrics().density;
        // Each dp size is rounded to the nearest pixel by adding 0.5 before truncation: at density
        // 1.5, rectW 28 gives 42 and left 12 gives 18. This runs once per instance, so from here
        // on the fields hold pixels.
        rectW = (int) (rectW * scale + 0.5);
        lineW = (int) (lineW * scale + 0.5);
        top = (int) (top * scale + 0.5);
        bottom = (int) (bottom * scale + 0.5);
        left = (int) (left * scale + 0.5);
    }

    public void initData(RectChartModel chartModel) {
        // Only the reference is kept, so the model is read at draw time; later changes to the same
        // object show after the next invalidate.
        this.chartModel = chartModel;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // drawBar() reads xRectF and xPaint, so both must be assigned here, before any bar is drawn.
        xRectF = new RectF(left, 0, getWidth() - left, getHeight());
        xPaint = new Paint();
        canvas.saveLayer(xRectF, xPaint, Canvas.ALL_SAVE_FLAG);
        if (chartModel != null) {
            // Bars get their right edges at one, two and three times this value. With width 400
            // and left 24 it is 352 / 4 + 24 = 112, giving edges at 112, 224 and 336.
            float widthPer = (getWidth() - left * 2) / 4f + left;
            // A null value skips the bar. The ratio is (value - min) / (max - min), so value 75
            // with min 0 and max 100 gives 0.75. Min and max must be non-null whenever the value
            // is, since the Float fields are unboxed. A null threshold passes null on and draws no
            // line, and a null name still prints, as "null:".
            if (chartModel.getxV() != null) {
                drawBar(canvas, widthPer * 1f,
                        (chartModel.getxV() - chartModel.getxMin()) / (chartModel.getxMax() - chartModel.getxMin()),
                        (chartModel.getxCAlarm() == null) ? null : (chartModel.getxCAlarm() - chartModel.getxMin()) / (chartModel.getxMax() - chartModel.getxMin()),
                        (chartModel.getxDAlarm() == null) ? null : (chartModel.getxDAlarm() - chartModel.getxMin()) / (chartModel.getxMax() - chartModel.getxMin()),
                        chartModel.getxCAlarm(), chartModel.getxDAlarm(),
                        chartModel.getxV(),
                        chartModel.getxName() + ":", 0xff4095e5);
            }
            if (chartModel.getyV() != null) {
                drawBar(canvas, widthPer * 2f,
                        (chartModel.getyV() - chartModel.getyMin()) / (chartModel.getyMax() - chartModel.getyMin()),
                        (chartModel.getyCAlarm() == null) ? null : (chartModel.getyCAlarm() - chartModel.getyMin()) / (chartModel.getyMax() - chartModel.getyMin()),
                        (chartModel.getyDAlarm() == null) ? null : (chartModel.getyDAlarm() - chartModel.getyMin()) / (chartModel.getyMax() - chartModel.getyMin()),
                        chartModel.getyCAlarm(), chartModel.getyDAlarm(),
                        chartModel.getyV(),
                        chartModel.getyName() + ":", 0xffe99d42);
            }
            if (chartModel.getzV() != null) {
                drawBar(canvas, widthPer * 3f,
                        (chartModel.getzV() - chartModel.getzMin()) / (chartModel.getzMax() - chartModel.getzMin()),
                        (chartModel.getzCAlarm() == null) ? null : (chartModel.getzCAlarm() - chartModel.getzMin()) / (chartModel.getzMax() - chartModel.getzMin()),
                        (chartModel.getzDAlarm() == null) ? null : (chartModel.getzDAlarm() - chartModel.getzMin()) / (chartModel.getzMax() - chartModel.getzMin()),
                        chartModel.getzCAlarm(), chartModel.getzDAlarm(),
                        chartModel.getzV(),
                        chartModel.getzName() + ":", 0xff81b337);
            }
        }

        canvas.saveLayer(xRectF, xPaint, Canvas.ALL_SAVE_FLAG);

        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.my_line2));
        paint.setStrokeWidth(1.0f * scale);
        paint.setStyle(Paint.Style.FILL);

        // Baseline under the bars, 14 dp above the bottom padding, drawn across the layer bounds
        // with a 1 dp stroke.
        canvas.drawLine(left, getHeight() - bottom - 14.0f * scale, getWidth() - left, getHeight() - bottom - 14.0f * scale, paint);


        canvas.restore();


    }

    /**
     * Draws one bar whose right edge is at barRightX: a faint full-height track, a fill of height
     * aPercent, optional alarm lines with labels, and the name and value underneath.
     */
    private void drawBar(Canvas canvas, float barRightX, float aPercent, Float cAlarm, Float dAlarm, Float cAlarmValue, Float dAlarmValue, float value, String valueName, int srcColor) {

        // The unclamped ratios are kept for the colour choice below; the clamped ones only set
        // heights and line positions.
        float rawPercent = aPercent;
        Float rawCAlarm = cAlarm, rawDAlarm = dAlarm;
        // Zero stays zero; other ratios are clamped so they remain visible
        if (aPercent == 0) {
        } else if (aPercent < 0.05f) {
            // For example 0.02, or any negative ratio from a value below min, becomes 0.05, and
            // 1.2 becomes 0.97.
            aPercent = 0.05f;
        } else if (aPercent > 0.97f) {
            aPercent = 0.97f;
        }

        if (cAlarm != null) {
            // Threshold ratios have a lower floor of 0.03 but the same 0.97 cap, and zero is again
            // left as is.
            if (cAlarm == 0) {
            } else if (cAlarm < 0.03f) {
                cAlarm = 0.03f;
            } else if (cAlarm > 0.97f) {
                cAlarm = 0.97f;
            }
        }
        if (dAlarm != null) {
            if (dAlarm == 0) {
            } else if (dAlarm < 0.03f) {
                dAlarm = 0.03f;
            } else if (dAlarm > 0.97f) {
                dAlarm = 0.97f;
            }
        }

        xPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        xPaint.setPathEffect(null);
        xPaint.setColor(getResources().getColor(R.color.my_line2));
        xPaint.setAntiAlias(true);
        xPaint.setStrokeWidth(0f);
        xPaint.setStyle(Paint.Style.STROKE);
        // Each dst/src pair is composited in its own new layer. That way SRC_IN masks the source
        // only by the white shape just drawn there and leaves what lies beneath untouched.
        canvas.saveLayerAlpha(xRectF, 255, Canvas.ALL_SAVE_FLAG);

        xPaint.setStrokeWidth(0f);
        // The full-height track is a white rounded rectangle with radius rectW / 2, and its left
        // edge is at barRightX - rectW. For an odd rectW the integer halves make that offset rectW
        // - 1.
        Bitmap bitmapDst = makeDst(rectW, getHeight() - top - bottom, Color.WHITE, rectW / 2, 1.0f);
        canvas.drawBitmap(bitmapDst, barRightX - rectW / 2 - rectW / 2, top, xPaint);
        xPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Subtracting 0xd2000000 lowers the alpha byte of an opaque colour from 0xff to 0x2d, so
        // 0xff4095e5 becomes 0x2d4095e5, a faint tint; SRC_IN keeps it only inside the track
        // shape.
        Bitmap bitmapSrc = makeSrc(rectW, getHeight() - top - bottom, srcColor - 0xd2000000, rectW / 2, 1.0f);
        canvas.drawBitmap(bitmapSrc, barRightX - rectW / 2 - rectW / 2, top, xPaint);


        canvas.saveLayerAlpha(xRectF, 255, Canvas.ALL_SAVE_FLAG);
        xPaint.setXfermode(null);
        xPaint.setStrokeWidth(0f);
        Bitmap bitmapDst2;
        // This mask covers only the bottom aPercent of the height: with h 400 and aPercent 0.75 it
        // spans y 100 to 400.
        bitmapDst2 = makeDst(rectW, getHeight() - top - bottom, Color.WHITE, rectW / 2, aPercent);
        canvas.drawBitmap(bitmapDst2, barRightX - rectW / 2 - rectW / 2, top, xPaint);
        xPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        Bitmap bitmapSrc2;
        // Red wins over yellow, and yellow over the axis colour. The comparison uses the unclamped
        // ratios, and an alarm of 0 or less never changes the colour.
        int srcColor2 = (dAlarm != null && rawDAlarm > 0 && rawPercent >= rawDAlarm) ? getResources().getColor(R.color.my_red) : ((cAlarm != null && rawCAlarm > 0 && rawPercent >= rawCAlarm) ? getResources().getColor(R.color.my_yellow) : srcColor);
        // makeSrc stops rectW / 2 above the bitmap's bottom and scales its top by that shorter
        // height. With h 400, reduce 28 and aPercent 0.75 it spans y 93 to 372, so the fill shows
        // between 100 and 372.
        bitmapSrc2 = makeSrc(rectW, getHeight() - top - bottom, srcColor2, rectW / 2, aPercent);
        canvas.drawBitmap(bitmapSrc2, barRightX - rectW / 2 - rectW / 2, top, xPaint);

        canvas.saveLayerAlpha(xRectF, 255, Canvas.ALL_SAVE_FLAG);
        xPaint.setXfermode(null);
        xPaint.setColor(getResources().getColor(R.color.my_yellow));
        xPaint.setStyle(Paint.Style.STROKE);
        xPaint.setAntiAlias(true);
        // Threshold lines are 5 dp wide and dashed 4 dp on, 4 dp off. The yellow line reaches
        // lineW left of barRightX and ends 35 dp right of the bar's centre. The red one starts 35
        // dp left of the centre and runs to lineW right of it, so the two labels sit on opposite
        // sides.
        xPaint.setStrokeWidth(5 * scale);
        xPaint.setPathEffect(new DashPathEffect(new float[]{4 * scale, 4 * scale}, 0));
        if (cAlarm != null) {
            // The y position is top plus a share of the bar height: with height 400 and cAlarm 0.8
            // this gives y = top + 80.
            canvas.drawLine(barRightX - lineW, top + (getHeight() - top - bottom) * (1 - cAlarm), barRightX - rectW / 2 + 35 * scale, top + (getHeight() - top - bottom) * (1 - cAlarm), xPaint);
        }
        xPaint.setColor(getResources().getColor(R.color.my_red));
        if (dAlarm != null) {
            canvas.drawLine(barRightX - rectW / 2 - 35 * scale, top + (getHeight() - top - bottom) * (1 - dAlarm), barRightX - rectW / 2 + lineW, top + (getHeight() - top - bottom) * (1 - dAlarm), xPaint);
        }
        xPaint.setPathEffect(null);
        // Labels are 12 dp text, 10 dp above their line. The yellow one starts 10 dp right of its
        // line's left end, and the red one at barRightX + 10 dp.
        xPaint.setTextSize(scale * 12);
        xPaint.setStrokeWidth(2 * scale);
        xPaint.setStyle(Paint.Style.FILL);
        xPaint.setColor(getResources().getColor(R.color.my_yellow));
        // Prints the model's threshold value; the ratio only places it.
        if (cAlarm != null)
            canvas.drawText(cAlarmValue + "", barRightX - lineW + 10 * scale, top + (getHeight() - top - bottom) * (1 - cAlarm) - 10 * scale, xPaint);
        xPaint.setColor(getResources().getColor(R.color.my_red));
        if (dAlarm != null)
            canvas.drawText(dAlarmValue + "", barRightX - 15 * scale + 25 * scale, top + (getHeight() - top - bottom) * (1 - dAlarm) - 10 * scale, xPaint);


        // The name and value sit 7 dp below the bottom padding edge: the name 65 dp left of
        // barRightX, the value 15 dp left of it in the bar's own colour. The value is the model's
        // unscaled number printed by float-to-string, so 75f shows as 75.0.
        xPaint.setTextSize(scale * 14);
        xPaint.setColor(getResources().getColor(R.color.my_gray));
        xPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        canvas.drawText(valueName, barRightX - 65 * scale, getHeight() - bottom + 7 * scale, xPaint);
        xPaint.setColor(srcColor);
        xPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        canvas.drawText(value + "", barRightX - 15 * scale, getHeight() - bottom + 7 * scale, xPaint);

    }


    /**
     * Returns a w by h bitmap that is transparent except for a rounded rectangle in srcColor
     * covering the bottom aPercent of the height; it serves as the mask for SRC_IN.
     */
    private Bitmap makeDst(int w, int h, int srcColor, int radius, float aPercent) {
        // Bitmap.createBitmap rejects zero or negative sizes, so both are floored at 1. h drops
        // below 1 when the view is shorter than top + bottom.
        if (w < 1) w = 1;
        if (h < 1) h = 1;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(srcColor);


        RectF rectF = new RectF(0, (1 - aPercent) * h, w, h);
        c.drawRoundRect(rectF, radius, radius, p);

        return bitmap;
    }

    /**
     * Returns a w by h bitmap with a plain srcColor rectangle whose bottom is reduce pixels above
     * the bitmap's bottom and whose height is aPercent of h - reduce; the rest stays transparent.
     */
    private Bitmap makeSrc(int w, int h, int srcColor, int reduce, float aPercent) {
        if (w < 1) w = 1;
        if (h < 1) h = 1;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(srcColor);
        c.drawRect(new RectF(0, (1 - aPercent) * (h - reduce), w, h - reduce), p);
        return bitmap;
    }

    /**
     * Holder for the three series, where every field is a nullable String or Float. onDraw reads
     * each value with its min and max, and each threshold field both places its line and supplies
     * its label text.
     */
    public static class RectChartModel {
        private String xName, yName, zName;
        private Float xV, xCAlarm, xDAlarm,xMin, xMax, yV, yCAlarm, yDAlarm, yMin,yMax, zV, zCAlarm, zDAlarm,zMin, zMax;

        public String getxName() {
            return xName;
        }

        public void setxName(String xName) {
            this.xName = xName;
        }

        public String getyName() {
            return yName;
        }

        public void setyName(String yName) {
            this.yName = yName;
        }

        public String getzName() {
            return zName;
        }

        public void setzName(String zName) {
            this.zName = zName;
        }

        public Float getxV() {
            return xV;
        }

        public void setxV(Float xV) {
            this.xV = xV;
        }

        public Float getxCAlarm() {
            return xCAlarm;
        }

        public void setxCAlarm(Float xCAlarm) {
            this.xCAlarm = xCAlarm;
        }

        public Float getxDAlarm() {
            return xDAlarm;
        }

        public void setxDAlarm(Float xDAlarm) {
            this.xDAlarm = xDAlarm;
        }

        public Float getxMax() {
            return xMax;
        }

        public void setxMax(Float xMax) {
            this.xMax = xMax;
        }

        public Float getyV() {
            return yV;
        }

        public void setyV(Float yV) {
            this.yV = yV;
        }

        public Float getyCAlarm() {
            return yCAlarm;
        }

        public void setyCAlarm(Float yCAlarm) {
            this.yCAlarm = yCAlarm;
        }

        public Float getyDAlarm() {
            return yDAlarm;
        }

        public void setyDAlarm(Float yDAlarm) {
            this.yDAlarm = yDAlarm;
        }

        public Float getyMax() {
            return yMax;
        }

        public void setyMax(Float yMax) {
            this.yMax = yMax;
        }

        public Float getzV() {
            return zV;
        }

        public void setzV(Float zV) {
            this.zV = zV;
        }

        public Float getzCAlarm() {
            return zCAlarm;
        }

        public void setzCAlarm(Float zCAlarm) {
            this.zCAlarm = zCAlarm;
        }

        public Float getzDAlarm() {
            return zDAlarm;
        }

        public void setzDAlarm(Float zDAlarm) {
            this.zDAlarm = zDAlarm;
        }

        public Float getzMax() {
            return zMax;
        }

        public void setzMax(Float zMax) {
            this.zMax = zMax;
        }

        public Float getxMin() {
            return xMin;
        }

        public void setxMin(Float xMin) {
            this.xMin = xMin;
        }

        public Float getyMin() {
            return yMin;
        }

        public void setyMin(Float yMin) {
            this.yMin = yMin;
        }

        public Float getzMin() {
            return zMin;
        }

        public void setzMin(Float zMin) {
            this.zMin = zMin;
        }
    }


}

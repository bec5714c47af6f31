/*
 * Draws one ring per value in datas, nested one inside another, each colored arc sweeping its
 * share of 360 degrees over a gray track, with an optional title built from the total. onMeasure
 * sizes the rings on first layout and then calls initPaints, which turns the data into whole
 * degrees, builds one paint per ring and restarts the animator. The animator drives progress from
 * 0 to 1 through setProgress, and each step redraws.
 */
package com.evvetra.dianjian.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

/**
 * 自定义环形图
 *
 */
public class AnnularChartView2 extends View {

	private int total;
	private static final int[] DEFAULT_COLOR = { 0xff2cba83, 0xffff7e00, 0xfffe0600, 0xff7296c1 };

	private int centerX;
	private int centerY;
	private int innerRadius;
	private int[] angles;
	private Paint[] paints;
	private RectF oval;
	private float progress;
	private int ringWidth;
	private int[] colors = DEFAULT_COLOR;
	private ObjectAnimator animator;
	private int[] datas = new int[] { 2, 3, 4, 5 };
	/**
	 * String resource id that is formatted with total; when null, no text is drawn.
	 */
	private Integer titStr =null;

	public AnnularChartView2(Context context) {
		this(context, null);
	}

	public AnnularChartView2(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AnnularChartView2(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initAnimator();
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Only the first measure with a non-zero size builds the paints, so later measures resize
		// the rings without restarting the animation.
		boolean firstLayout = oval == null;
		initRectF(getMeasuredWidth(), getMeasuredHeight());

		if (firstLayout && oval != null) {
			initPaints();
		}
	}

	private void initRectF(int width, int height) {
		if (width == 0 && height == 0)
			return;

		centerX = (int) (width / 2f);
		centerY = (int) (height / 2f);

		// Sizes scale with half the width, taken as 89 units: a width of 356 gives scale 2,
		// innerRadius 128 and ringWidth 16.
		float scale = (width / 2f) / 89f;

		innerRadius = (int) (64 * scale);
		ringWidth = (int) (8 * scale);
		oval = new RectF(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius);
	}

	/**
	 * Slices come out as whole degrees. Every slice but the last is rounded, and the last takes
	 * whatever remains so the total is exactly 360. With {2,3,4,5} and total 14 this gives 51, 77,
	 * 103 and then 360-231=129.
	 */
	private void initPaints() {
		total = 0;
		if (datas == null) {
			angles = null;
		} else {
			for (int data : datas) {
				total += (float) data;
			}
			// A total of zero or less leaves angles null, so onDraw shows only the gray ring.
			if (total > 0) {
				angles = new int[datas.length];
				int surplusDegree = 0;
				for (int i = 0; i < datas.length; i++) {
					if (i == datas.length - 1) {
						angles[i] = 360 - surplusDegree;
						Log.v("setData", angles[i] + "");
					} else {
						float degree = datas[i] == 0 ? 0f : (datas[i] / (float) total) * 360f;
						if (degree < 0) {
							angles[i] = 0;
						} else {
							angles[i] = Math.round(degree);
						}
						surplusDegree += angles[i];
						Log.v("setData", angles[i] + "");
					}
				}
			} else {
				angles = null;
			}
		}
		if (angles != null) {
			paints = new Paint[angles.length];
			for (int i = 0; i < angles.length; i++) {
				Paint paint1 = new Paint();
				// Colors cycle when there are more values than colors. setColors only takes effect
				// on the next call here.
				paint1.setColor(colors[i % colors.length]);
				paint1.setStyle(Paint.Style.STROKE);
				paint1.setStrokeWidth(25);
				paint1.setAntiAlias(true);
				paints[i] = paint1;
			}
		}
		animStart();
	}

	private void initAnimator() {
		this.progress = 0;
		animator = ObjectAnimator.ofFloat(this, "progress", 0, 1);
		animator.setDuration(800);
		animator.setInterpolator(new AccelerateInterpolator());
		animator.start();
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (oval == null) {
			initRectF(getWidth(), getHeight());
		}
		int count = angles == null ? 0 : angles.length;

		Paint grayBgPaint = new Paint();
		grayBgPaint.setColor(0xffdedede);
		grayBgPaint.setStyle(Paint.Style.STROKE);
		grayBgPaint.setStrokeWidth(ringWidth);
		grayBgPaint.setAntiAlias(true);
		if (count > 0) {
			// Each later ring is inset by one and a half ring widths, e.g. 24 px when ringWidth is
			// 16.
			int iterval = ringWidth * 3 / 2;
			for (int i = 0; i < count; i++) {
				RectF orect = new RectF(centerX - innerRadius + i * iterval, centerY - innerRadius + i * iterval, centerX
						+ innerRadius - i * iterval, centerY + innerRadius - i * iterval);
				if (i > 0) {
					int preAngl = angles[i - 1];
				}
				// Replaces the fixed width of 25 set in initPaints, so the arcs scale with the
				// view.
				paints[i].setStrokeWidth(ringWidth);
				if (angles[i] > 0) {
					// The colored arc ends at the top (270 degrees) and grows counter-clockwise as
					// progress rises. It is one degree longer than its slice.
					canvas.drawArc(orect, 270 - angles[i] * progress, (angles[i] + 1) * progress, false, paints[i]);
				}
				// The gray track starts at the top and runs clockwise over the part of the ring
				// that the colored arc leaves open.
				canvas.drawArc(orect, 270, (360 - angles[i] * progress), false, grayBgPaint);

			}
		} else {
			canvas.drawArc(oval, 270, progress * 360 + 1, false, grayBgPaint);
		}

		Paint paint = new Paint();
		paint.setColor(0xff666666);
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(0);
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(getWidth() * 35 / 550);
		FontMetrics fontMetrics = paint.getFontMetrics();
		// Baseline offset that puts the middle of the text's top-to-bottom height on the ring's
		// center.
		float bottomT = -fontMetrics.bottom + (fontMetrics.bottom - fontMetrics.top) / 2;
		float textDrawPointY = oval.centerY() + bottomT;

		if (titStr!=null) {
			canvas.drawText(String.format(getResources().getString(titStr),  total), oval.centerX(), textDrawPointY, paint);
		}

	}
	

	public void setTitleStr(Integer titleStr){
		titStr=titleStr;
	}

	public float getProgress() {
		return progress;
	}

	public void setProgress(float progress) {
		this.progress = progress;
		invalidate();
	}

	/**
	 * Cancelling first makes a running animation start again from 0.
	 */
	public void animStart() {
		if (animator.isStarted()) {
			animator.cancel();
		}
		animator.start();
	}

	public void setData(int[] datas) {
		this.datas = datas;
		initPaints();
	}

	public int[] getColors() {
		return colors;
	}

	public void setColors(int[] colors) {
		this.colors = colors;
	}

	public void setAnimator(ObjectAnimator animator) {
		this.animator = animator;
	}

}

package com.ixmero.wskbase.utils;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.ViewConfiguration;

/**
 * Converts between a fling velocity and the distance a fling covers, with the same spline
 * deceleration model as the platform's OverScroller, so a fling can be handed on from one
 * scrolling view to another.
 */
public class FlingHelper {

	private static final float INFLEXION = 0.35f;
	private static final double DECELERATION_RATE = Math.log(0.78) / Math.log(0.9);

	private final float flingFriction = ViewConfiguration.getScrollFriction();
	private final float physicalCoeff;

	public FlingHelper(Context context) {
		float ppi = context.getResources().getDisplayMetrics().density * 160.0f;
		physicalCoeff = SensorManager.GRAVITY_EARTH // g (m/s^2)
				* 39.37f // inch/meter
				* ppi
				* 0.84f; // look and feel tuning
	}

	private double getSplineDeceleration(int velocity) {
		return Math.log(INFLEXION * Math.abs(velocity) / (flingFriction * physicalCoeff));
	}

	/**
	 * Pixels a fling started at this velocity (pixels per second) travels before it stops.
	 */
	public double getSplineFlingDistance(int velocity) {
		double l = getSplineDeceleration(velocity);
		double decelMinusOne = DECELERATION_RATE - 1.0;
		return flingFriction * physicalCoeff * Math.exp(DECELERATION_RATE / decelMinusOne * l);
	}

	/**
	 * The fling velocity (pixels per second) that travels the given distance in pixels.
	 */
	public int getVelocityByDistance(double distance) {
		double decelMinusOne = DECELERATION_RATE - 1.0;
		double l = decelMinusOne / DECELERATION_RATE * Math.log(distance / (flingFriction * physicalCoeff));
		return (int) Math.abs(Math.exp(l) * flingFriction * physicalCoeff / INFLEXION);
	}

}

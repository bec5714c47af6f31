package com.ixmero.wskbase.utils;

import android.content.Context;

public class DpUtil {

	/**
	 * Converts dp to whole pixels at the context's display density, rounded to nearest.
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

}

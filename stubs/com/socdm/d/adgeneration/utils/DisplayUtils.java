/*
 * Stand-in for the AdGeneration SDK's DisplayUtils. The real AdGeneration SDK is not part of this repository:
 * this converts dp to pixels with the display density.
 */
package com.socdm.d.adgeneration.utils;

import android.content.res.Resources;

public class DisplayUtils {
	/** dp to pixels, rounded. */
	public static int getPixels(Resources resources, int dp) {
		return Math.round(dp * resources.getDisplayMetrics().density);
	}
}

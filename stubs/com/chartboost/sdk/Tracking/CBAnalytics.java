/*
 * Stand-in for the Chartboost SDK's CBAnalytics. The real SDK is not part of this repository:
 * it logs the purchase event it would send, and sends nothing.
 */
package com.chartboost.sdk.Tracking;

import android.util.Log;

public class CBAnalytics {
	public static void trackInAppGooglePlayPurchaseEvent(String title, String description, String price,
			String currency, String productId, String purchaseData, String purchaseSignature) {
		Log.i("CBAnalytics", "purchase: title=" + title + " description=" + description + " price=" + price
				+ " currency=" + currency + " productId=" + productId + " purchaseData=" + purchaseData
				+ " signature=" + purchaseSignature);
	}
}

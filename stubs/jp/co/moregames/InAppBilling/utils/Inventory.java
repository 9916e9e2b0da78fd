/*
 * Stand-in for the in-app billing helper's Inventory. The real billing SDK is not part of this repository:
 * a snapshot of owned purchases and product details, keyed by SKU, filled by IabHelper.
 */
package jp.co.moregames.InAppBilling.utils;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
	final Map<String, SkuDetails> mDetails = new HashMap<String, SkuDetails>();
	final Map<String, Purchase> mPurchases = new HashMap<String, Purchase>();

	Inventory() {
	}

	public Purchase getPurchase(String sku) {
		return mPurchases.get(sku);
	}

	public SkuDetails getSkuDetails(String sku) {
		return mDetails.get(sku);
	}

	public boolean hasDetails(String sku) {
		return mDetails.containsKey(sku);
	}
}

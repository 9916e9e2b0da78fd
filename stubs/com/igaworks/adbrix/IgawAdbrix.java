/*
 * Stand-in for the IGAWorks SDK class IgawAdbrix. The real IGAWorks SDK is not part of this repository:
 * this only logs (tag "IGAW") the purchase and buy events it would send to the attribution service.
 */
package com.igaworks.adbrix;

import android.content.Context;
import android.util.Log;

import com.igaworks.commerce.IgawCommerce;
import com.igaworks.commerce.IgawCommerceProductModel;

public class IgawAdbrix {
	public static void purchase(Context context, String orderId, IgawCommerceProductModel product, IgawCommerce.IgawPaymentMethod paymentMethod) {
		Log.d("IGAW", "purchase orderId=" + orderId + " product=" + product + " method=" + paymentMethod);
	}

	public static void buy(String name) {
		Log.d("IGAW", "buy " + name);
	}
}

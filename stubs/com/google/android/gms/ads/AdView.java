/*
 * Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.AdView; the real SDK is
 * not part of this repository. A banner that shows a solid "Ad" placeholder of its size once loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class AdView extends BaseAdView {
	public AdView(Context context) {
		super(context);
	}
}

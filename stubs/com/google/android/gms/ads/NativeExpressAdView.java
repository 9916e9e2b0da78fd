/*
 * Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.NativeExpressAdView; the
 * real SDK is not part of this repository. Loads like the banner.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class NativeExpressAdView extends BaseAdView {
	public NativeExpressAdView(Context context) {
		super(context);
	}

	/** Nothing plays, so pausing keeps the view as it is. */
	public void pause() {
	}

	public void resume() {
	}
}

/*
 * Stand-in for the shared base of the Google Mobile Ads SDK banner views (AdView,
 * NativeExpressAdView); the real SDK is not part of this repository. A load shows a solid
 * placeholder of the ad size with "Ad" on it.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

abstract class BaseAdView extends FrameLayout {
	AdSize adSize;
	String adUnitId;

	BaseAdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/** Throws without an ad unit id or size, as the SDK does; else, on the main looper, an empty id fails (nothing to tell) and any other id's placeholder replaces an earlier one. */
	public void loadAd(AdRequest request) {
		if (adUnitId == null || adSize == null) {
			throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (adUnitId.isEmpty()) {
					return;
				}
				TextView ad = new TextView(getContext());
				ad.setText("Ad");
				ad.setGravity(Gravity.CENTER);
				ad.setTextColor(Color.WHITE);
				ad.setBackgroundColor(0xFF1E88E5);
				float density = getResources().getDisplayMetrics().density;
				removeAllViews();
				addView(ad, new LayoutParams(Math.round(adSize.width * density), Math.round(adSize.height * density)));
			}
		});
	}
}

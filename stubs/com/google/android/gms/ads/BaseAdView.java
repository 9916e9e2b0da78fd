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

	/** On the main looper: with no ad unit id or size the load fails (nothing to tell), else the placeholder replaces any earlier one. */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (adUnitId == null || adUnitId.isEmpty() || adSize == null) {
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

/*
 * Stand-in for the Google Mobile Ads SDK class
 * com.google.android.gms.ads.formats.NativeAppInstallAdView; the real SDK is not part of this
 * repository. The layout root that holds an app install ad's asset views.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NativeAppInstallAdView extends NativeAdView {
	private View iconView;
	private View starRatingView;

	public NativeAppInstallAdView(Context context) {
		super(context, null);
	}

	public NativeAppInstallAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setIconView(View view) {
		iconView = view;
	}

	public View getIconView() {
		return iconView;
	}

	public void setStarRatingView(View view) {
		starRatingView = view;
	}

	public View getStarRatingView() {
		return starRatingView;
	}

	/** The placeholder ad has no video to play in it. */
	public void setMediaView(MediaView view) {
	}
}

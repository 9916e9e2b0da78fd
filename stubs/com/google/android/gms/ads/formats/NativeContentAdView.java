/*
 * Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.formats.NativeContentAdView;
 * the real SDK is not part of this repository. The layout root that holds a content ad's asset views.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NativeContentAdView extends NativeAdView {
	private View logoView;

	public NativeContentAdView(Context context) {
		super(context, null);
	}

	public NativeContentAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setLogoView(View view) {
		logoView = view;
	}

	public View getLogoView() {
		return logoView;
	}
}

/*
 * Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.AdListener; the real SDK
 * is not part of this repository. Ad events with no-op defaults.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdOpened() {
	}

	public void onAdClosed() {
	}

	public void onAdLeftApplication() {
	}
}

/*
 * Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.InterstitialAd; the real
 * SDK is not part of this repository. Loads one placeholder ad; show opens and closes it at once.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
	private String adUnitId;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/** On the main looper: onAdLoaded, or onAdFailedToLoad(1) (invalid request) for an empty ad unit id. */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				loaded = adUnitId != null && !adUnitId.isEmpty();
				if (listener == null) {
					return;
				}
				if (loaded) {
					listener.onAdLoaded();
				} else {
					listener.onAdFailedToLoad(1);
				}
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	/** Shows a loaded ad: onAdOpened then onAdClosed; the ad is used up first. */
	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		if (listener != null) {
			listener.onAdOpened();
			listener.onAdClosed();
		}
	}
}

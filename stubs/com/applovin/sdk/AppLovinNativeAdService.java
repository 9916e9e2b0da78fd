/*
 * Stand-in for the AppLovin SDK's native ad service. The real AppLovin SDK is not part of this
 * repository: this answers on the main looper with placeholder ads, without any network.
 */
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;

import java.util.ArrayList;
import java.util.List;

public class AppLovinNativeAdService {
	AppLovinNativeAdService() {
	}

	/** Delivers count placeholder ads, or error -1 when count is below 1. */
	public void loadNativeAds(final int count, final AppLovinNativeAdLoadListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (count < 1) {
					listener.onNativeAdsFailedToLoad(-1);
					return;
				}
				List<AppLovinNativeAd> ads = new ArrayList<AppLovinNativeAd>();
				for (int i = 0; i < count; i++) {
					ads.add(new AppLovinNativeAd());
				}
				listener.onNativeAdsLoaded(ads);
			}
		});
	}
}

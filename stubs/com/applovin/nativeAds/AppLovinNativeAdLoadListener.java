/*
 * Stand-in for the AppLovin SDK's AppLovinNativeAdLoadListener. The real AppLovin SDK is not part
 * of this repository: this receives the result of a native ad load.
 */
package com.applovin.nativeAds;

import java.util.List;

public interface AppLovinNativeAdLoadListener {
	/** The list holds AppLovinNativeAd objects. */
	void onNativeAdsLoaded(List nativeAds);

	void onNativeAdsFailedToLoad(int errorCode);
}

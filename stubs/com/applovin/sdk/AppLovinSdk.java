/*
 * Stand-in for the AppLovin SDK's AppLovinSdk. The real AppLovin SDK is not part of this repository:
 * this hands out the one SDK instance of the process (an AppLovinSdkImpl) and its native ad service.
 */
package com.applovin.sdk;

import android.content.Context;

import com.applovin.impl.sdk.AppLovinSdkImpl;

public abstract class AppLovinSdk {
	private static AppLovinSdk instance;
	private final AppLovinNativeAdService nativeAdService = new AppLovinNativeAdService();

	protected AppLovinSdk() {
	}

	public static synchronized AppLovinSdk getInstance(Context context) {
		if (instance == null) {
			instance = new AppLovinSdkImpl();
		}
		return instance;
	}

	public AppLovinNativeAdService getNativeAdService() {
		return nativeAdService;
	}
}

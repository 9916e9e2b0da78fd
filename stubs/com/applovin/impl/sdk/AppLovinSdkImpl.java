/*
 * Stand-in for the AppLovin SDK's AppLovinSdkImpl. The real AppLovin SDK is not part of this
 * repository: this is the SDK instance, which also holds the postback service.
 */
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinPostbackService;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinSdkImpl extends AppLovinSdk {
	private final AppLovinPostbackService postbackService = new AppLovinPostbackService();

	public AppLovinPostbackService getPostbackService() {
		return postbackService;
	}
}

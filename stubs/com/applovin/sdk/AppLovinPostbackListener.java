/*
 * Stand-in for the AppLovin SDK's postback listener. The real AppLovin SDK is not part of this
 * repository: this is told when a postback has been dispatched.
 */
package com.applovin.sdk;

public interface AppLovinPostbackListener {
	void onPostbackSuccess(String url);
}

/*
 * Stand-in for the AppLovin SDK's AppLovinNativeAd. The real AppLovin SDK is not part of this
 * repository: this is one placeholder ad without video, whose click opens its URL in a browser.
 */
package com.applovin.nativeAds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AppLovinNativeAd {
	private static final String CLICK_URL = "https://example.com/applovin/click";

	public String getTitle() {
		return "Placeholder ad";
	}

	public String getDescriptionText() {
		return "Placeholder ad description";
	}

	public String getIconUrl() {
		return "https://example.com/applovin/icon.png";
	}

	/** A rating in halves; the project ships a star drawable for each. */
	public float getStarRating() {
		return 4.5f;
	}

	public String getCtaText() {
		return "Open";
	}

	public String getVideoUrl() {
		return null;
	}

	public String getImpressionTrackingUrl() {
		return "https://example.com/applovin/impression";
	}

	public boolean isVideoPrecached() {
		return false;
	}

	public void launchClickTarget(Context context) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(CLICK_URL));
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}

/*
 * Stand-in for the Google Mobile Ads SDK interface com.google.android.gms.ads.reward.RewardedVideoAd;
 * the real SDK is not part of this repository. A rewarded video ad; MobileAds gives the placeholder one.
 */
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public interface RewardedVideoAd {
	void setRewardedVideoAdListener(RewardedVideoAdListener listener);

	boolean isLoaded();

	void loadAd(String adUnitId, AdRequest request);

	void show();

	void pause(Context context);

	void resume(Context context);

	void destroy(Context context);
}

/*
 * Stand-in for the Google Mobile Ads SDK interface
 * com.google.android.gms.ads.reward.RewardedVideoAdListener; the real SDK is not part of this
 * repository. Rewarded video ad events.
 */
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
	void onRewarded(RewardItem reward);

	void onRewardedVideoAdClosed();

	void onRewardedVideoAdFailedToLoad(int errorCode);

	void onRewardedVideoAdLeftApplication();

	void onRewardedVideoAdLoaded();

	void onRewardedVideoAdOpened();

	void onRewardedVideoStarted();
}

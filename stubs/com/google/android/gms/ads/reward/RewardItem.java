/*
 * Stand-in for the Google Mobile Ads SDK interface com.google.android.gms.ads.reward.RewardItem; the
 * real SDK is not part of this repository. The reward granted for a watched video.
 */
package com.google.android.gms.ads.reward;

public interface RewardItem {
	String getType();

	int getAmount();
}

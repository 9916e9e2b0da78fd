/*
 * Stand-in for the Chartboost SDK's ChartboostDelegate. The real SDK is not part of this repository:
 * every callback has a default body; did/will ones do nothing and every should... answers true.
 */
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

public abstract class ChartboostDelegate {
	public void didInitialize() {}
	public boolean shouldRequestInterstitial(String location) { return true; }
	public boolean shouldDisplayInterstitial(String location) { return true; }
	public void didCacheInterstitial(String location) {}
	public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {}
	public void didDisplayInterstitial(String location) {}
	public void didClickInterstitial(String location) {}
	public void didCloseInterstitial(String location) {}
	public void didDismissInterstitial(String location) {}
	public boolean shouldDisplayRewardedVideo(String location) { return true; }
	public void didCacheRewardedVideo(String location) {}
	public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {}
	public void willDisplayVideo(String location) {}
	public void didDisplayRewardedVideo(String location) {}
	public void didClickRewardedVideo(String location) {}
	public void didCompleteRewardedVideo(String location, int reward) {}
	public void didCloseRewardedVideo(String location) {}
	public void didDismissRewardedVideo(String location) {}
	public boolean shouldRequestMoreApps(String location) { return true; }
	public boolean shouldDisplayMoreApps(String location) { return true; }
	public void didCacheMoreApps(String location) {}
	public void didFailToLoadMoreApps(String location, CBError.CBImpressionError error) {}
	public void didDisplayMoreApps(String location) {}
	public void didClickMoreApps(String location) {}
	public void didCloseMoreApps(String location) {}
	public void didDismissMoreApps(String location) {}
	public void didCacheInPlay(String location) {}
	public void didFailToLoadInPlay(String location, CBError.CBImpressionError error) {}
	public void didFailToRecordClick(String uri, CBError.CBClickError error) {}
}

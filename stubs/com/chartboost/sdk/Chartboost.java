/*
 * Stand-in for the Chartboost SDK's Chartboost class. The real SDK is not part of this repository:
 * loads always succeed with one placeholder ad per location, shows draw nothing and only run the
 * delegate callbacks. No network.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
	private static ChartboostDelegate delegate;
	private static boolean started;
	private static final Set<String> interstitials = new HashSet<String>();
	private static final Set<String> rewardedVideos = new HashSet<String>();

	/** Starts a new session (no cached ads) and posts didInitialize() to the delegate set by then. */
	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		started = true;
		interstitials.clear();
		rewardedVideos.clear();
		post(new Runnable() {
			public void run() {
				if (delegate != null) delegate.didInitialize();
			}
		});
	}

	// Lifecycle hand-offs: nothing to track here.
	public static void onCreate(Activity activity) {}
	public static void onStart(Activity activity) {}
	public static void onResume(Activity activity) {}
	public static void onPause(Activity activity) {}
	public static void onStop(Activity activity) {}
	public static void onDestroy(Activity activity) {}

	public static void setDelegate(ChartboostDelegate d) {
		delegate = d;
	}

	/** Ignored before startWithAppId or when shouldRequestInterstitial answers false. */
	public static void cacheInterstitial(final String location) {
		if (!started || (delegate != null && !delegate.shouldRequestInterstitial(location))) return;
		interstitials.add(location);
		post(new Runnable() {
			public void run() {
				if (delegate != null) delegate.didCacheInterstitial(location);
			}
		});
	}

	/** Ignored before startWithAppId. */
	public static void cacheRewardedVideo(final String location) {
		if (!started) return;
		rewardedVideos.add(location);
		post(new Runnable() {
			public void run() {
				if (delegate != null) delegate.didCacheRewardedVideo(location);
			}
		});
	}

	/** Plays the whole show on the main looper; an uncached location fails at once with NO_AD_FOUND. */
	public static void showInterstitial(final String location) {
		if (!started) return;
		final ChartboostDelegate d = delegate;
		if (!interstitials.contains(location)) {
			if (d != null) d.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND);
			return;
		}
		if (d != null && !d.shouldDisplayInterstitial(location)) return;
		interstitials.remove(location);
		if (d == null) return;
		post(new Runnable() {
			public void run() {
				d.didDisplayInterstitial(location);
				d.didCloseInterstitial(location);
				d.didDismissInterstitial(location);
			}
		});
	}

	/** Plays the video on the main looper with a reward of 1; an uncached location fails at once with NO_AD_FOUND. */
	public static void showRewardedVideo(final String location) {
		if (!started) return;
		final ChartboostDelegate d = delegate;
		if (!rewardedVideos.contains(location)) {
			if (d != null) d.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.NO_AD_FOUND);
			return;
		}
		if (d != null && !d.shouldDisplayRewardedVideo(location)) return;
		rewardedVideos.remove(location);
		if (d == null) return;
		post(new Runnable() {
			public void run() {
				d.willDisplayVideo(location);
				d.didDisplayRewardedVideo(location);
				d.didCompleteRewardedVideo(location, 1);
				d.didCloseRewardedVideo(location);
				d.didDismissRewardedVideo(location);
			}
		});
	}

	private static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}
}

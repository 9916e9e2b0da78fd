/*
 * Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.MobileAds; the real SDK is
 * not part of this repository. Gives one placeholder rewarded video ad per context.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.Map;
import java.util.WeakHashMap;

public final class MobileAds {
	private static final Map<Context, RewardedVideoAd> REWARDED = new WeakHashMap<Context, RewardedVideoAd>();

	private MobileAds() {
	}

	public static synchronized RewardedVideoAd getRewardedVideoAdInstance(Context context) {
		RewardedVideoAd ad = REWARDED.get(context);
		if (ad == null) {
			ad = new Rewarded();
			REWARDED.put(context, ad);
		}
		return ad;
	}

	private static final class Rewarded implements RewardedVideoAd {
		private RewardedVideoAdListener listener;
		private boolean loaded;

		@Override
		public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
			this.listener = listener;
		}

		@Override
		public boolean isLoaded() {
			return loaded;
		}

		/** On the main looper: loaded, or failed with code 1 (invalid request) for an empty ad unit id. */
		@Override
		public void loadAd(final String adUnitId, AdRequest request) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					loaded = adUnitId != null && !adUnitId.isEmpty();
					if (listener == null) {
						return;
					}
					if (loaded) {
						listener.onRewardedVideoAdLoaded();
					} else {
						listener.onRewardedVideoAdFailedToLoad(1);
					}
				}
			});
		}

		/** Plays a loaded ad at once: opened, started, rewarded (amount 1), closed. */
		@Override
		public void show() {
			if (!loaded) {
				return;
			}
			// Used up before the callbacks, as the close callback may load the next one.
			loaded = false;
			if (listener == null) {
				return;
			}
			listener.onRewardedVideoAdOpened();
			listener.onRewardedVideoStarted();
			listener.onRewarded(new RewardItem() {
				@Override
				public String getType() {
					return "coins";
				}

				@Override
				public int getAmount() {
					return 1;
				}
			});
			listener.onRewardedVideoAdClosed();
		}

		@Override
		public void pause(Context context) {
		}

		@Override
		public void resume(Context context) {
		}

		@Override
		public void destroy(Context context) {
			loaded = false;
			listener = null;
		}
	}
}

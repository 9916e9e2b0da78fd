/*
 * Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.AdLoader; the real SDK is
 * not part of this repository. A load hands the registered listener one placeholder native ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

public final class AdLoader {
	private final Builder builder;

	private AdLoader(Builder builder) {
		this.builder = builder;
	}

	/**
	 * On the main looper: the app install listener (else the content listener) gets a placeholder ad,
	 * then the AdListener gets onAdLoaded; an empty ad unit id gives onAdFailedToLoad(1) instead.
	 */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Builder b = builder;
				if (b.adUnitId == null || b.adUnitId.isEmpty()) {
					if (b.listener != null) {
						b.listener.onAdFailedToLoad(1);
					}
					return;
				}
				if (b.appInstall != null) {
					b.appInstall.onAppInstallAdLoaded(new NativeAppInstallAd(new VideoController()) {
					});
				} else if (b.content != null) {
					b.content.onContentAdLoaded(new NativeContentAd() {
					});
				}
				if (b.listener != null) {
					b.listener.onAdLoaded();
				}
			}
		});
	}

	public static final class Builder {
		private final String adUnitId;
		private NativeAppInstallAd.OnAppInstallAdLoadedListener appInstall;
		private NativeContentAd.OnContentAdLoadedListener content;
		private AdListener listener;

		public Builder(Context context, String adUnitId) {
			this.adUnitId = adUnitId;
		}

		public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
			appInstall = listener;
			return this;
		}

		public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
			content = listener;
			return this;
		}

		/** The placeholder ads have no video, so the options change nothing. */
		public Builder withNativeAdOptions(NativeAdOptions options) {
			return this;
		}

		public Builder withAdListener(AdListener listener) {
			this.listener = listener;
			return this;
		}

		public AdLoader build() {
			return new AdLoader(this);
		}
	}
}

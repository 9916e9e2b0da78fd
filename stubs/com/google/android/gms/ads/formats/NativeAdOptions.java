/*
 * Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.formats.NativeAdOptions;
 * the real SDK is not part of this repository. The placeholder ads have no video, so the options
 * are unused.
 */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
	private NativeAdOptions() {
	}

	public static final class Builder {
		public Builder setVideoOptions(VideoOptions videoOptions) {
			return this;
		}

		public NativeAdOptions build() {
			return new NativeAdOptions();
		}
	}
}

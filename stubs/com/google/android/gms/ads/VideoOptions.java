/*
 * Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.VideoOptions; the real
 * SDK is not part of this repository. The placeholder ads have no video, so the options are unused.
 */
package com.google.android.gms.ads;

public final class VideoOptions {
	private VideoOptions() {
	}

	public static final class Builder {
		public Builder setStartMuted(boolean startMuted) {
			return this;
		}

		public VideoOptions build() {
			return new VideoOptions();
		}
	}
}

/*
 * Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.VideoController; the real
 * SDK is not part of this repository. The placeholder ads have no video.
 */
package com.google.android.gms.ads;

public final class VideoController {
	VideoController() {
	}

	/** There is no video, so the callbacks are never called. */
	public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
	}

	public boolean hasVideoContent() {
		return false;
	}

	public float getAspectRatio() {
		return 0f;
	}

	public abstract static class VideoLifecycleCallbacks {
		public void onVideoEnd() {
		}
	}
}

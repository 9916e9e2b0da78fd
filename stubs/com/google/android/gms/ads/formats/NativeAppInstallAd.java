/*
 * Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.formats.NativeAppInstallAd;
 * the real SDK is not part of this repository. The placeholder app install ad AdLoader hands out.
 */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

import java.util.Collections;
import java.util.List;

public abstract class NativeAppInstallAd extends NativeAd {
	private final VideoController videoController;
	private final Image icon = new Image();
	private final List<Image> images = Collections.singletonList(new Image());

	/** Made by AdLoader. */
	protected NativeAppInstallAd(VideoController videoController) {
		this.videoController = videoController;
	}

	public CharSequence getHeadline() {
		return "Placeholder app";
	}

	public CharSequence getBody() {
		return "An app install ad placeholder.";
	}

	public CharSequence getCallToAction() {
		return "Install";
	}

	public Image getIcon() {
		return icon;
	}

	public List<Image> getImages() {
		return images;
	}

	public Double getStarRating() {
		return 4.5;
	}

	public VideoController getVideoController() {
		return videoController;
	}

	public interface OnAppInstallAdLoadedListener {
		void onAppInstallAdLoaded(NativeAppInstallAd ad);
	}
}

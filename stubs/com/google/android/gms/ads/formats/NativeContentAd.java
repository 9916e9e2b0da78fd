/*
 * Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.formats.NativeContentAd;
 * the real SDK is not part of this repository. The placeholder content ad AdLoader hands out.
 */
package com.google.android.gms.ads.formats;

import java.util.Collections;
import java.util.List;

public abstract class NativeContentAd extends NativeAd {
	private final List<Image> images = Collections.singletonList(new Image());
	private final Image logo = new Image();

	/** Made by AdLoader. */
	protected NativeContentAd() {
	}

	public CharSequence getHeadline() {
		return "Placeholder content";
	}

	public CharSequence getBody() {
		return "A content ad placeholder.";
	}

	public CharSequence getCallToAction() {
		return "Open";
	}

	public List<Image> getImages() {
		return images;
	}

	public Image getLogo() {
		return logo;
	}

	public interface OnContentAdLoadedListener {
		void onContentAdLoaded(NativeContentAd ad);
	}
}

/*
 * Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.formats.NativeAd; the real
 * SDK is not part of this repository. Base of the placeholder native ads; its images are solid colour.
 */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public abstract class NativeAd {
	NativeAd() {
	}

	public static class Image {
		private final Drawable drawable = new ColorDrawable(0xFF1E88E5);

		Image() {
		}

		public Drawable getDrawable() {
			return drawable;
		}
	}
}

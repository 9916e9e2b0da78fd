/*
 * Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.AdSize; the real SDK is
 * not part of this repository. Holds the banner size in dp.
 */
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);
	public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

	final int width;
	final int height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}

/*
 * Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.AdRequest; the real SDK is
 * not part of this repository. An empty request: loads need nothing from it.
 */
package com.google.android.gms.ads;

public final class AdRequest {
	private AdRequest() {
	}

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}

/*
 * Stand-in for the AdGeneration SDK's ADGListener. The real AdGeneration SDK is not part of this repository:
 * this is the callback class an ADG reports to.
 */
package com.socdm.d.adgeneration;

public abstract class ADGListener {
	public abstract void onReceiveAd();

	/** Called with a mediated native ad (e.g. a Facebook NativeAd). */
	public void onReceiveAd(Object mediationNativeAd) {
	}

	public void onFailedToReceiveAd(ADGConsts.ADGErrorCode code) {
	}

	public void onOpenUrl() {
	}
}

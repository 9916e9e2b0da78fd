/*
 * Stand-in for the AdGeneration SDK's ADGConsts. The real AdGeneration SDK is not part of this repository:
 * this holds the error codes passed to ADGListener.onFailedToReceiveAd.
 */
package com.socdm.d.adgeneration;

public class ADGConsts {
	public enum ADGErrorCode {
		NEED_CONNECTION, EXCEED_LIMIT, COMMUNICATION_ERROR, RECEIVED_FILLER, NO_AD, UNKNOWN
	}
}

/*
 * Stand-in for the Chartboost SDK's CBError. The real SDK is not part of this repository:
 * it only holds the impression and click error codes passed to ChartboostDelegate.
 */
package com.chartboost.sdk.Model;

public class CBError {
	public enum CBImpressionError { INTERNAL, NO_AD_FOUND, SESSION_NOT_STARTED, NETWORK_FAILURE }

	public enum CBClickError { URI_INVALID, URI_UNRECOGNIZED, INTERNAL }
}

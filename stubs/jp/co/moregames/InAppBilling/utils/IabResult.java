/*
 * Stand-in for the in-app billing helper's IabResult. The real billing SDK is not part of this repository:
 * this holds a response code and a message; response 0 means success.
 */
package jp.co.moregames.InAppBilling.utils;

public class IabResult {
	private final int mResponse;
	private final String mMessage;

	public IabResult(int response, String message) {
		mResponse = response;
		mMessage = message;
	}

	public boolean isSuccess() {
		return mResponse == 0;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	@Override
	public String toString() {
		return "IabResult: " + mMessage + " (response: " + mResponse + ")";
	}
}

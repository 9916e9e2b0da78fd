/*
 * Stand-in for the in-app billing helper's IabException. The real billing SDK is not part of this repository:
 * a checked exception carrying the failing IabResult.
 */
package jp.co.moregames.InAppBilling.utils;

public class IabException extends Exception {
	private final IabResult mResult;

	public IabException(IabResult result) {
		super(result.toString());
		mResult = result;
	}

	public IabResult getResult() {
		return mResult;
	}
}

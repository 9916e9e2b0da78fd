/*
 * Stand-in for the AppLovin SDK's postback service. The real AppLovin SDK is not part of this
 * repository: this only logs the URL it would send and reports success on the main looper.
 */
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AppLovinPostbackService {
	public void dispatchPostbackAsync(final String url, final AppLovinPostbackListener listener) {
		Log.i("AppLovinPostbackService", "Postback not sent (stand-in): " + url);
		if (listener != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					listener.onPostbackSuccess(url);
				}
			});
		}
	}
}

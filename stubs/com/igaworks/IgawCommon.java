/*
 * Stand-in for the IGAWorks SDK class IgawCommon. The real IGAWorks SDK is not part of this repository:
 * this only logs (tag "IGAW") the session and user id calls it would send to the attribution service.
 */
package com.igaworks;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

public class IgawCommon {
	static final String TAG = "IGAW";

	public static void autoSessionTracking(Application application) {
		Log.d(TAG, "autoSessionTracking " + application.getPackageName());
	}

	public static void setUserId(Context context, String userId) {
		Log.d(TAG, "setUserId " + userId);
	}

	public static void startSession(Activity activity) {
		Log.d(TAG, "startSession " + activity.getClass().getName());
	}

	public static void endSession() {
		Log.d(TAG, "endSession");
	}
}

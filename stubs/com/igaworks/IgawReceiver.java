/*
 * Stand-in for the IGAWorks SDK class IgawReceiver. The real IGAWorks SDK is not part of this repository:
 * this install-referrer receiver only logs (tag "IGAW") the "referrer" extra it would send.
 */
package com.igaworks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class IgawReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d(IgawCommon.TAG, "referrer action=" + intent.getAction() + " referrer=" + intent.getStringExtra("referrer"));
	}
}

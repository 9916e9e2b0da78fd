package jp.co.welrovan.chocolat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.adjust.sdk.AdjustReferrerReceiver;
import com.google.android.gms.analytics.CampaignTrackingReceiver;
import com.igaworks.IgawReceiver;

/**
 * Forwards the same referrer intent to each tracking SDK receiver in turn, so every one of them
 * sees a single install broadcast.
 */
public class CustomInstallReferrerReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String strAction = intent.getAction();
		String strReferrer = intent.getStringExtra("referrer");
		Log.i("==============", "(CustomInstallReferrerReceiver) act=" + strAction + " data=" + strReferrer);

		// The "referrer" extra may be null; it is only logged here and the intent is passed on
		// unchanged.
		new CampaignTrackingReceiver().onReceive(context, intent);
		new IgawReceiver().onReceive(context, intent);
        new AdjustReferrerReceiver().onReceive(context, intent);
	}
}

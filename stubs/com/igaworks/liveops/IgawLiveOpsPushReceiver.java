/*
 * Stand-in for the IGAWorks SDK's LiveOps push receiver. The real IGAWorks SDK is not part of this repository:
 * this receives the alarm set by IgawLiveOps and posts the message as a notification.
 */
package com.igaworks.liveops;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;

public class IgawLiveOpsPushReceiver extends BroadcastReceiver {
	static final String EXTRA_MESSAGE = "igaw_liveops_message";
	static final String EXTRA_EVENT_ID = "igaw_liveops_event_id";
	private static final String CHANNEL_ID = "igaw_liveops";

	@Override
	public void onReceive(Context context, Intent intent) {
		int eventId = intent.getIntExtra(EXTRA_EVENT_ID, 0);
		ApplicationInfo ai = context.getApplicationInfo();
		CharSequence label = ai.loadLabel(context.getPackageManager());
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder b;
		if (Build.VERSION.SDK_INT >= 26) {
			nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, label, NotificationManager.IMPORTANCE_DEFAULT));
			b = new Notification.Builder(context, CHANNEL_ID);
		} else {
			b = new Notification.Builder(context);
		}
		b.setContentTitle(label)
				.setContentText(intent.getStringExtra(EXTRA_MESSAGE))
				.setSmallIcon(ai.icon != 0 ? ai.icon : android.R.drawable.ic_dialog_info)
				.setAutoCancel(true);
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		if (launch != null) {
			b.setContentIntent(PendingIntent.getActivity(context, eventId, launch, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		}
		nm.notify(eventId, b.build());
	}
}

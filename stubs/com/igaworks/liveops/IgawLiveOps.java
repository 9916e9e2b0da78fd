/*
 * Stand-in for the IGAWorks SDK class IgawLiveOps. The real IGAWorks SDK is not part of this repository:
 * this schedules and cancels local push notifications with AlarmManager; initialize/resume only log.
 */
package com.igaworks.liveops;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class IgawLiveOps {
	public static void initialize(Context context) {
		Log.d("IGAW", "LiveOps initialize");
	}

	public static void resume(Activity activity) {
		Log.d("IGAW", "LiveOps resume " + activity.getClass().getName());
	}

	/** Shows {@code message} as a notification after {@code delaySeconds}; the same event id replaces an earlier one. The flag is ignored. */
	public static void setNormalClientPushEvent(Context context, long delaySeconds, String message, int eventId, boolean flag) {
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delaySeconds * 1000, pending(context, eventId, message));
	}

	public static void cancelClientPushEvent(Context context, int eventId) {
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		am.cancel(pending(context, eventId, null));
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(eventId);
	}

	private static PendingIntent pending(Context context, int eventId, String message) {
		Intent intent = new Intent(context, IgawLiveOpsPushReceiver.class)
				.putExtra(IgawLiveOpsPushReceiver.EXTRA_MESSAGE, message)
				.putExtra(IgawLiveOpsPushReceiver.EXTRA_EVENT_ID, eventId);
		return PendingIntent.getBroadcast(context, eventId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}
}

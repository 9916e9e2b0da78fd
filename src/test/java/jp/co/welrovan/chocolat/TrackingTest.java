/*
 * Two tests run against the `chocolat` instance set up by ChocolatRun. The first sends screen,
 * event and social hits through Chocolat's static helpers, then matches the parameters of each hit
 * in the "GAv4" log and checks the three trackers' shared id. The second follows one local push
 * tag through LocalPushManager, the alarm, the notification and cancelling, then re-arms stored
 * pushes.
 */
package jp.co.welrovan.chocolat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.util.Log;

import com.google.android.gms.analytics.Tracker;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

import jp.co.welrovan.localpush.LocalPushManager;

public class TrackingTest extends ChocolatRun {
	@Test
	public void analyticsHitsGoThroughTheAppTracker() throws Exception {
		// Verbose logging for "GAv4" lets the hit lines reach ShadowLog, where `awaitLog` and
		// `logged` search them.
		ShadowLog.setLoggable("GAv4", Log.VERBOSE);
		Chocolat.sendGAScreenTracking("Top");
		Chocolat.sendGAEventTracking("Shop", "heart", "buy", "heart001", 120);
		Chocolat.sendGASocialTracking("Twitter", "share", "story");
		// The social hit is sent last, so the earlier hits are only checked after it shows up.
		awaitLog("GAv4", "sa=share, sn=Twitter, sr=720x1280, st=story, t=social, tid=UA-00000000-1");
		assertTrue(logged("GAv4", "cd=Top, cid"));
		assertTrue(logged("GAv4", "cd=Shop, cid"));
		// Parameters appear sorted by key: the event call's arguments map to ec=heart, ea=buy,
		// el=heart001, ev=120.
		assertTrue(logged("GAv4", "ea=buy, ec=heart, el=heart001, ev=120, sr=720x1280, t=event, tid=UA-00000000-1"));
		Tracker app = chocolat.getTracker(Chocolat.TrackerName.APP_TRACKER);
		// Repeated lookups give the same tracker object.
		assertSame(app, chocolat.getTracker(Chocolat.TrackerName.APP_TRACKER));
		assertEquals("UA-00000000-1", chocolat.getTracker(Chocolat.TrackerName.GLOBAL_TRACKER).get("&tid"));
		assertEquals("UA-00000000-1", chocolat.getTracker(Chocolat.TrackerName.ECOMMERCE_TRACKER).get("&tid"));
	}

	@Test
	public void localPushIsScheduledShownCancelledAndReArmed() throws Exception {
		// Taken before the request; the 1000 ms tolerance below absorbs the time in between.
		long now = System.currentTimeMillis();
		// 60 seconds becomes now + 60000 ms.
		Chocolat.RequestLocalPush(60, "msg", "tagA");
		LocalPushManager pushes = LocalPushManager.getInstance(chocolat);
		assertArrayEquals(new String[] {"tagA"}, pushes.getLabels());
		assertEquals(now + 60000, pushes.getTime("tagA"), 1000.0);
		ShadowAlarmManager alarms = shadowOf(chocolat.getSystemService(AlarmManager.class));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertEquals(now + 60000, alarm.getTriggerAtMs(), 1000.0);
		// The tag's hashCode is both the alarm's request code and, below, the notification id.
		assertEquals("tagA".hashCode(), shadowOf(alarm.operation).getRequestCode());
		alarm.operation.send();
		// Runs the main looper so the fired alarm can post its notification.
		idle();
		NotificationManager notifications = chocolat.getSystemService(NotificationManager.class);
		assertEquals("msg", shadowOf(shadowOf(notifications).getNotification("tagA".hashCode())).getContentText().toString());

		// One cancel removes the label, the alarm and the shown notification.
		Chocolat.CancelLocalPush("tagA");
		assertArrayEquals(new String[0], pushes.getLabels());
		assertNull(alarms.peekNextScheduledAlarm());
		assertEquals(0, shadowOf(notifications).size());
		Chocolat.RequestLocalPush(60, "ab", "ab");
		Chocolat.RequestLocalPush(120, "ba", "ba");
		// Cancelling "ba" leaves "ab"'s alarm at now + 60000.
		Chocolat.CancelLocalPush("ba");
		assertEquals(now + 60000, alarms.peekNextScheduledAlarm().getTriggerAtMs(), 1000.0);
		Chocolat.CancelLocalPush("ab");

		pushes.setLocalPush("past", "old", now - 1000);
		pushes.setLocalPush("later", "new", now + 120000);
		// The push whose time is already past is dropped; only "later" is scheduled again.
		pushes.setupAllLocalPush();
		assertArrayEquals(new String[] {"later"}, pushes.getLabels());
		assertEquals(now + 120000, alarms.getScheduledAlarms().get(alarms.getScheduledAlarms().size() - 1).getTriggerAtMs(), 1000.0);
	}
}

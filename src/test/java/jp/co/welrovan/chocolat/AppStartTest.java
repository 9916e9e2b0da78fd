/*
 * Covers start-up. It checks the layers Chocolat lays out and the user id and lifecycle events
 * handed to the tracking SDKs and the game. It also covers the relaunch done by ConversionActivity
 * and the routing of an install-referrer broadcast. SDKs that log from their own threads are
 * checked with awaitLog rather than logged.
 */
package jp.co.welrovan.chocolat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.android.gms.analytics.CampaignTrackingService;

import java.util.TimeZone;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import jp.co.welrovan.otome.games.chocolaforeign.R;

public class AppStartTest extends ChocolatRun {
	@Test
	public void startLaysOutTheLayersAndHandsOnUserIdAndLifecycle() throws Exception {
		ViewGroup content = chocolat.findViewById(android.R.id.content);
		// Content child 0 holds the Cocos2dx GL surface as its first child; child 1 is the frame
		// that showNowLoading toggles, hidden at start.
		assertTrue(((ViewGroup) content.getChildAt(0)).getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertEquals(View.INVISIBLE, content.getChildAt(1).getVisibility());
		for (int slot : new int[] {R.id.adg_rect, R.id.adg_inter_one, R.id.adg_inter_two, R.id.adg_header, R.id.adg_footer}) {
			assertEquals(View.GONE, chocolat.findViewById(slot).getVisibility());
		}
		// The uuid stored in "user_info_pref" is what IGAW must receive as the user id.
		String uuid = chocolat.getSharedPreferences("user_info_pref", Activity.MODE_PRIVATE).getString("appli_user_uuid", "");
		assertTrue(logged("IGAW", "setUserId " + uuid));
		// Tracking an event gets the Adjust SDK to log its environment from its own thread.
		Adjust.trackEvent(new AdjustEvent("abc123"));
		awaitLog("Adjust", "environment      sandbox");

		ActivityController<Chocolat> again = Robolectric.buildActivity(Chocolat.class).setup();
		// Cleared so that the first call recorded after resume is the timezone offset.
		Game.calls.clear();
		again.pause();
		assertTrue(logged("IGAW", "endSession"));
		again.resume();
		// The raw offset in milliseconds over 60000 gives minutes, e.g. UTC+9 is 32400000 / 60000
		// = 540.
		assertEquals("setTimezoneOffset(" + TimeZone.getDefault().getRawOffset() / 60000 + ")", Game.calls.get(0));
		again.pause().stop().destroy();
	}

	@Test
	public void conversionStartsChocolatAsTaskRootAndFinishes() {
		Activity conversion = Robolectric.buildActivity(ConversionActivity.class).setup().get();
		Intent next = shadowOf(conversion).getNextStartedActivity();
		assertEquals(Chocolat.class.getName(), next.getComponent().getClassName());
		assertEquals(Intent.ACTION_MAIN, next.getAction());
		assertTrue(next.hasCategory(Intent.CATEGORY_LAUNCHER));
		// The flags must match exactly, with no others set.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED, next.getFlags());
		assertTrue(conversion.isFinishing());
	}

	@Test
	public void installReferrerReachesGaIgawAndAdjust() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Restricting the broadcast to the app's package delivers it only to the app's own
		// receivers.
		app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName()).putExtra("referrer", "utm_source=test"));
		idle();
		boolean campaign = false;
		// Drains every started service, noting whether the campaign tracking service was among
		// them.
		for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
			campaign |= CampaignTrackingService.class.getName().equals(started.getComponent().getClassName());
		}
		assertTrue(campaign);
		assertTrue(logged("IGAW", "referrer=utm_source=test"));
		awaitLog("Adjust", "Referrer to parse (utm_source=test)");
	}
}

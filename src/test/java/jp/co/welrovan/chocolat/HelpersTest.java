/*
 * Checks the small helpers beside the ad code: version and tablet detection, FileUtil, storage
 * permission, DebugUtil's memory log and auto-tapping, and BaseHelper's zone choice. TouchScreen
 * shadows InputManager for the one test that enables it in its @Config. It records each injected
 * event, so the tapping can be counted without a real device.
 */
package jp.co.welrovan.chocolat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.graphics.Point;
import android.hardware.input.InputManager;
import android.view.InputEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputManager;

import jp.co.welrovan.ad.BaseHelper;
import jp.co.welrovan.otome.games.chocolaforeign.R;

public class HelpersTest extends ChocolatRun {
	/** The device's touch screen: records what is injected. */
	@Implements(InputManager.class)
	public static class TouchScreen extends ShadowInputManager {
		/**
		 * Synchronized because the taps may be injected from a thread other than the test's, while
		 * the test sleeps in real time.
		 */
		static final List<InputEvent> events = Collections.synchronizedList(new ArrayList<InputEvent>());

		@Implementation
		protected boolean injectInputEvent(InputEvent event, int mode) {
			events.add(event);
			// Reports every injection as accepted.
			return true;
		}
	}

	@Test
	public void versionCodeAndTabletRule() {
		assertEquals(10, Chocolat.getVersionCode());
		assertFalse(Chocolat.isTablet());
		RuntimeEnvironment.setQualifiers("sw600dp-w600dp-h960dp");
		// With the default 360 dp width this is false; a 600 dp smallest width makes it true.
		assertTrue(Chocolat.isTablet());
	}

	@Test
	public void uuidClipboardAndSizes() {
		String uuid = FileUtil.createUUID();
		// 36 characters is the hyphenated UUID form; the second call must return the same value.
		assertEquals(36, uuid.length());
		assertEquals(uuid, FileUtil.createUUID());
		FileUtil.copyToClipboard("invite code");
		ClipboardManager clipboard = chocolat.getSystemService(ClipboardManager.class);
		assertEquals("invite code", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		// 360 × 640 dp at xhdpi (2×) gives 720 × 1280 px.
		assertEquals(new Point(720, 1280), FileUtil.getDisplaySize(chocolat));
		assertEquals(new Point(720, 1280), FileUtil.getRealSize(chocolat));
		View content = chocolat.findViewById(android.R.id.content);
		assertEquals(new Point(content.getWidth(), content.getHeight()), FileUtil.getViewSize(content));
		assertEquals(chocolat.getPackageName(), FileUtil.getPackageName());
	}

	@Test
	public void storagePermissionIsAskedAndGranted() {
		assertFalse(PermissionActivity.getStoragePermission());
		PermissionActivity.showStoragePermissionDiarog();
		// Only WRITE_EXTERNAL_STORAGE is requested.
		assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(shadowOf(chocolat).getLastRequestedPermission().requestedPermissions));
		shadowOf(chocolat).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		assertTrue(PermissionActivity.getStoragePermission());
	}

	@Test
	@Config(shadows = {Game.class, TouchScreen.class})
	public void debugHelpersNameIdsAndTapUntilStopped() throws Exception {
		assertTrue(DebugUtil.getIdInfoString().contains("app_id=" + chocolat.getString(R.string.chartboost_app_id)));
		DebugUtil.printMemory();
		assertTrue(logged("memory::", "maxMemory"));
		TouchScreen.events.clear();
		DebugUtil.startTouchEvent();
		// About 350 ms of real time is expected to give at least two taps before stopping.
		Thread.sleep(350);
		idle();
		DebugUtil.stopTouchEvent();
		Thread.sleep(200);
		idle();
		int taps = TouchScreen.events.size();
		// Each tap is a down and an up event, so the count is even; four or more means at least
		// two taps.
		assertTrue(taps >= 4 && taps % 2 == 0);
		MotionEvent up = (MotionEvent) TouchScreen.events.get(1);
		assertEquals(MotionEvent.ACTION_UP, up.getAction());
		assertEquals(300f, up.getX(), 0f);
		Thread.sleep(300);
		idle();
		// No events arrive after the stop, so stopping really ends the tapping.
		assertEquals(taps, TouchScreen.events.size());
	}

	@Test
	public void zoneIdIsPickedByTypeAndRequestCode() {
		List<String> zones = Arrays.asList("c0", "t0", "c1", "m1", "v0", "v1", "s0", "s1", "cb0", "cb1", "a0", "a1", "l0", "l1");
		assertEquals("m1", BaseHelper.getZoneIdByReqCode(zones, BaseHelper.AD_MOVIE_REQ_CODE_SIDESTORY_PIECE, BaseHelper.AD_MOVIE_TYPE_Maio));
		assertEquals("l0", BaseHelper.getZoneIdByReqCode(zones, BaseHelper.AD_MOVIE_REQ_CODE_TICKET_PIECE, BaseHelper.AD_MOVIE_TYPE_AppLovin));
		// An empty list gives the empty string.
		assertEquals("", BaseHelper.getZoneIdByReqCode(Collections.<String>emptyList(), 1, 1));
	}
}

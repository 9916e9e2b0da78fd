/*
 * Checks the AdMob banner, interstitial, native and reward-video paths that the game drives
 * through Chocolat's static methods. Each test calls those methods on the Chocolat that
 * ChocolatRun started. It then runs the main looper with idle() so that queued UI work and ad
 * callbacks complete. Finally it reads the view tree through find() or the native callbacks
 * recorded in Game.calls. Banners are told apart only by the vertical gravity of the LinearLayout
 * that holds each AdView.
 */
package jp.co.welrovan.chocolat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import jp.co.welrovan.otome.games.chocolaforeign.R;

public class AdmobTest extends ChocolatRun {
	/** The banner in the header (TOP) or footer (BOTTOM) root. */
	private AdView banner(int gravity) {
		AdView found = null;
		for (AdView ad : find(AdView.class)) {
			// Masking keeps only the vertical bits, so a parent with TOP combined with a
			// horizontal gravity still counts as TOP.
			if ((((LinearLayout) ad.getParent()).getGravity() & Gravity.VERTICAL_GRAVITY_MASK) == gravity) {
				// A second banner with the same gravity fails here instead of silently replacing
				// the first one found.
				assertEquals(null, found);
				found = ad;
			}
		}
		// Null when no banner sits in a parent of that gravity.
		return found;
	}

	@Test
	public void bannersShowHideAndComeBackOnANewChocolat() {
		Chocolat.showAdmobHeader("header-unit");
		Chocolat.showAdmobFooter("footer-unit");
		idle();
		AdView header = banner(Gravity.TOP);
		assertEquals("Ad", ((TextView) header.getChildAt(0)).getText().toString());
		assertTrue(banner(Gravity.BOTTOM).isShown());
		Chocolat.hideAdmobHeader();
		// Hiding makes the view INVISIBLE rather than removing it, and showing again reuses the
		// same AdView; the count of two below proves that no third banner was created.
		assertEquals(View.INVISIBLE, header.getVisibility());
		Chocolat.showAdmobHeader("header-unit");
		assertEquals(View.VISIBLE, header.getVisibility());
		assertEquals(2, find(AdView.class).size());

		// The banners asked for on the first activity must also be shown on a newly built
		// Chocolat, without another show call.
		chocolat = Robolectric.buildActivity(Chocolat.class).setup().get();
		idle();
		assertTrue(banner(Gravity.TOP).isShown());
		assertTrue(banner(Gravity.BOTTOM).isShown());
	}

	@Test
	public void interstitialIsReadyShownAndReloaded() {
		Chocolat.initAdmobInterstatial("inter-unit");
		// Not ready yet, because the load only completes when the looper runs; after a show it is
		// not ready again until idle() lets the reload finish.
		assertFalse(Chocolat.isReadyAdmobInterstatial());
		idle();
		assertTrue(Chocolat.isReadyAdmobInterstatial());
		Chocolat.showAdmobInterstatial();
		assertFalse(Chocolat.isReadyAdmobInterstatial());
		idle();
		assertTrue(Chocolat.isReadyAdmobInterstatial());
	}

	@Test
	public void interstitialRetriesAFailedLoad() throws Exception {
		Chocolat.initAdmobInterstatial("");
		idle();
		// Waits 11 s of real time so that a retry scheduled after a delay comes due; the next
		// idle() runs it.
		Thread.sleep(11000);
		idle();
		int failures = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdmobInterstitialHelper")) {
			if (item.msg.contains("onAdFailedToLoad")) failures++;
		}
		// One init is expected to give exactly two failed loads, the first and one retry, within
		// that wait.
		assertEquals(2, failures);
		assertFalse(Chocolat.isReadyAdmobInterstatial());
	}

	@Test
	public void nativeRectIsFilledShownAndRefreshedOnHide() {
		Chocolat.initAdmobNativeAd("native-unit");
		idle();
		List<FrameLayout> slots = find(FrameLayout.class);
		FrameLayout slot = null;
		for (FrameLayout f : slots) if (f.getId() == R.id.fl_adplaceholder) slot = f;
		View ad = slot.getChildAt(0);
		// The filled view carries either the app-install or the content layout, so the headline is
		// looked up in whichever one it has.
		TextView headline = ad.findViewById(R.id.appinstall_headline) != null ? ad.findViewById(R.id.appinstall_headline) : ad.findViewById(R.id.contentad_headline);
		assertFalse(headline.getText().toString().isEmpty());
		assertFalse(slot.isShown());
		Chocolat.showAdmobNativeAd();
		assertTrue(slot.isShown());
		Chocolat.hideAdmobNativeAd();
		idle();
		assertFalse(slot.isShown());
		// Hiding followed by idle() replaces the slot's ad view with a new one.
		assertNotSame(ad, slot.getChildAt(0));
		Chocolat.admobNativeHelper.load();
		idle();
		assertEquals("Ad", ((TextView) find(NativeExpressAdView.class).get(0).getChildAt(0)).getText().toString());
	}

	@Test
	public void rewardVideoFinishesWithTheRequestCode() {
		Chocolat.showAdmobRewardVideo(7);
		// State is -1 before initMovieAd and 0 once the load has run.
		assertEquals(-1, Chocolat.getAdmobRewardVideoState());
		Chocolat.initMovieAd(0, 5, "reward-unit");
		idle();
		assertEquals(0, Chocolat.getAdmobRewardVideoState());
		assertTrue(Chocolat.isReadyAdmobRewardVideo());
		Chocolat.showAdmobRewardVideo(7);
		idle();
		// Game.calls was cleared only in startGame, so this list holds the callbacks of both show
		// calls in order, each with request code 7.
		assertEquals(Arrays.asList("onAdmobRewardVideoFinished(false, 7)", "onAdmobRewardVideoFinished(true, 7)", "onAdmobRewardVideoFinished(false, 7)"), Game.calls);
	}
}

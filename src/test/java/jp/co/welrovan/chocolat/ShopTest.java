/*
 * Plays the heart, side-story and bonus-story shops through one scenario against IabHelper's
 * in-memory store. The scenario lists products, buys one with the store not paying and then
 * paying, and restores owned purchases. Restoration checks each payload against the one the app
 * saved in the default SharedPreferences when the game bought the product. The store's answer to a
 * purchase is simulated by returning a result to the activity that Chocolat started for result.
 */
package jp.co.welrovan.chocolat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Arrays;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import jp.co.moregames.InAppBilling.utils.IabHelper;
import jp.co.moregames.InAppBilling.utils.Purchase;
import jp.co.moregames.InAppBilling.utils.SkuDetails;

public class ShopTest extends ChocolatRun {
	/**
	 * Product ids given to the game carry the package name and "_" as prefix.
	 */
	private static final String PREFIX = "jp.co.welrovan.otome.games.chocolaforeign_";

	@Before
	public void emptyStore() {
		// The store is static, so it is emptied before each test.
		IabHelper.clearStore();
	}

	@Test
	public void heartShop() throws Exception {
		// The heart shop passes no callback for unknown products, so that step is skipped.
		playShop("", Chocolat::getSkuDetailsList, Chocolat::purchaseProductId, "heart001", "heart002", null, "910f3w", "120.0");
	}

	@Test
	public void sideStoryShop() throws Exception {
		playShop("SideStory", Chocolat::getSideStorySkuDetailsList, Chocolat::purchaseSideStoryProductId,
				"sidestory_2_1_1", "sidestory_2_1_2", "onSuccessGetSideStoryProductId(null, null)", "pohoql", "120.0");
	}

	@Test
	public void bonusStoryShop() throws Exception {
		playShop("BonusStory", Chocolat::getBonusStorySkuDetailsList, Chocolat::purchaseBonusStoryProductId,
				"bonusstory_album_1_11_1", "bonusstory_album_1_15_6", "onSuccessGetBonusStoryProductId(null, null)", "nvsj64", "360.0");
	}

	/**
	 * Lists two products, buys the first unpaid then paid, and restores owned purchases: one whose
	 * payload the app wrote when the game bought it, one with another payload. noDetails is the
	 * callback for a product the store has no details of, where the shop gives one.
	 */
	private void playShop(String shop, Consumer<String[]> list, Consumer<String> buy, String first, String second,
			String noDetails, String adjustToken, String price) throws Exception {
		String a = PREFIX + first, b = PREFIX + second;
		IabHelper.putSkuDetails(new SkuDetails("{\"productId\":\"" + a + "\",\"title\":\"A\",\"description\":\"a\",\"price\":\"¥1\"}"));
		IabHelper.putSkuDetails(new SkuDetails("{\"productId\":\"" + b + "\",\"title\":\"B\",\"description\":\"b\",\"price\":\"¥2\"}"));
		list.accept(new String[] {a, b});
		// A progress dialog is shown while details load and is dismissed after idle().
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		idle();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(Arrays.asList("onSuccessGet" + shop + "ProductId([" + a + ", " + b + "], [¥1, ¥2])"), Game.calls);
		if (noDetails != null) {
			Game.calls.clear();
			list.accept(new String[] {a, PREFIX + "none"});
			idle();
			assertEquals(Arrays.asList(noDetails), Game.calls);
		}

		Game.calls.clear();
		buy.accept(a);
		storeAnswers(Activity.RESULT_OK);
		// Without paying, the store's OK result reports only the purchase start, with no
		// onFinished callback.
		assertEquals(Arrays.asList("on" + shop + "Purchase(" + a + ")"), Game.calls);

		IabHelper.setPaying(true);
		Game.calls.clear();
		buy.accept(a);
		storeAnswers(Activity.RESULT_OK);
		assertEquals(Arrays.asList("on" + shop + "Purchase(" + a + ")", "onFinished" + shop + "Purchase(true, " + a + ")"), Game.calls);
		// A paid purchase also reaches IGAW with this price, Chartboost analytics with the product
		// id, and Adjust with the shop's token.
		assertTrue(logged("IGAW", "price=" + price));
		assertTrue(logged("CBAnalytics", a));
		awaitLog("Adjust", adjustToken);

		buy.accept(b);
		storeAnswers(Activity.RESULT_CANCELED);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(chocolat);
		// The payload the app saved for b when it was bought is read back so that this owned
		// purchase matches it.
		IabHelper.putPurchase(new Purchase("{\"productId\":\"" + b + "\",\"developerPayload\":\"" + prefs.getString(b + "payload", "") + "\"}", ""));
		IabHelper.putPurchase(new Purchase("{\"productId\":\"" + a + "\",\"developerPayload\":\"other\"}", ""));
		Game.calls.clear();
		list.accept(new String[] {a, b});
		idle();
		// A payload other than the one the app saved is reported as false; one that matches is
		// reported as true.
		assertTrue(Game.calls.contains("onFinished" + shop + "Purchase(false, " + a + ")"));
		assertTrue(Game.calls.contains("onFinished" + shop + "Purchase(true, " + b + ")"));
		// The entry under a + "payload" is left as an empty string.
		assertEquals("", prefs.getString(a + "payload", null));

		Game.calls.clear();
		list.accept(new String[] {a, b});
		idle();
		// Listing again gives a single callback, so the restored purchases are not reported twice.
		assertEquals(1, Game.calls.size());
	}

	/** The store's purchase screen closes with that result. */
	private void storeAnswers(int resultCode) {
		// Takes the purchase screen Chocolat started for result and answers it with the given
		// code.
		ShadowActivity.IntentForResult request = shadowOf(chocolat).getNextStartedActivityForResult();
		shadowOf(chocolat).receiveResult(request.intent, resultCode, null);
		idle();
	}
}

/*
 * Robolectric shadow of Chocolat that stands in for the game's native methods by recording each
 * call as text. The list is static and shared across tests; ChocolatRun.startGame clears it after
 * the activity starts, so each test sees only the calls it triggers. Tests compare it with
 * expected lists, so the exact text format matters.
 */
package jp.co.welrovan.chocolat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Plays the C++ game's part: records each native callback Chocolat makes, as "name(arg, ...)".
 */
@Implements(Chocolat.class)
public class Game extends ShadowActivity {
	/**
	 * Not synchronized, so it is filled from the main looper and read after idle().
	 */
	public static final List<String> calls = new ArrayList<>();

	private static void call(String name, Object... args) {
		// deepToString formats the varargs array and expands nested arrays. Stripping the outer
		// brackets turns call("onCBAdFinished", true, 3) into "onCBAdFinished(true, 3)"; with no
		// arguments "[]" becomes "name()", and a null array prints as "null".
		String s = Arrays.deepToString(args);
		calls.add(name + "(" + s.substring(1, s.length() - 1) + ")");
	}

	@Implementation protected void cocosEnd() { call("cocosEnd"); }
	@Implementation protected void openingMovieEnd() { call("openingMovieEnd"); }
	@Implementation protected static void onPurchase(String id) { call("onPurchase", id); }
	/**
	 * Only ids and prices are recorded; titles and descriptions are dropped, so no test can check
	 * them.
	 */
	@Implementation protected static void onSuccessGetProductId(String[] ids, String[] titles, String[] descs, String[] prices) { call("onSuccessGetProductId", ids, prices); }
	@Implementation protected static void onFinishedPurchase(Boolean ok, String id) { call("onFinishedPurchase", ok, id); }
	@Implementation protected static void enableBGMSound(boolean on) { call("enableBGMSound", on); }
	@Implementation protected static void onSelectedLanguage(int lang) { call("onSelectedLanguage", lang); }
	@Implementation protected static void onSendMailResult(boolean ok) { call("onSendMailResult", ok); }
	@Implementation protected static void setTimezoneOffset(int min) { call("setTimezoneOffset", min); }
	@Implementation protected static void onSideStoryPurchase(String id) { call("onSideStoryPurchase", id); }
	@Implementation protected static void onSuccessGetSideStoryProductId(String[] ids, String[] titles, String[] descs, String[] prices) { call("onSuccessGetSideStoryProductId", ids, prices); }
	@Implementation protected static void onFinishedSideStoryPurchase(Boolean ok, String id) { call("onFinishedSideStoryPurchase", ok, id); }
	@Implementation protected static void onBonusStoryPurchase(String id) { call("onBonusStoryPurchase", id); }
	@Implementation protected static void onSuccessGetBonusStoryProductId(String[] ids, String[] titles, String[] descs, String[] prices) { call("onSuccessGetBonusStoryProductId", ids, prices); }
	@Implementation protected static void onFinishedBonusStoryPurchase(Boolean ok, String id) { call("onFinishedBonusStoryPurchase", ok, id); }
	@Implementation protected static void onCBAdFinished(boolean isPlay, int req) { call("onCBAdFinished", isPlay, req); }
	@Implementation protected static void onCBCloseEndCard() { call("onCBCloseEndCard"); }
	@Implementation protected static void onAdmobRewardVideoFinished(boolean isPlay, int req) { call("onAdmobRewardVideoFinished", isPlay, req); }
}

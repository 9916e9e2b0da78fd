/*
 * Exercises the Ad Generation slots, mediated native ads in the rect and header, the AppLovin
 * carousel card, and Chartboost caching, all through Chocolat's static methods. Slots are
 * addressed by a tag from 1 to 5 together with a location id. A slot stays GONE after init and
 * turns VISIBLE only on showAdgRect(true, …), when an ADG view fills its "adg_container".
 * Asynchronous loads complete on idle(). Some steps repeat a few times because the kind of ad
 * delivered varies.
 */
package jp.co.welrovan.chocolat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.applovin.nativeads.carouselui.cards.InlineCarouselCardMediaView;
import com.socdm.d.adgeneration.ADG;

import java.util.Arrays;

import org.junit.Test;

import jp.co.welrovan.otome.games.chocolaforeign.R;

public class AdsTest extends ChocolatRun {
	@Test
	public void adgSlotsShowTheirAdAndHide() {
		// Tag t uses slots[t - 1] and locations[t - 1]: tag 1 the rect, 2 and 3 the two
		// interstitials, 4 the header and 5 the footer.
		int[] slots = {R.id.adg_rect, R.id.adg_inter_one, R.id.adg_inter_two, R.id.adg_header, R.id.adg_footer};
		String[] locations = {"10000", chocolat.getString(R.string.adg_inter_one_adid), chocolat.getString(R.string.adg_inter_two_adid),
				chocolat.getString(R.string.adg_banner_header_adid), chocolat.getString(R.string.adg_banner_footer_adid)};
		for (int tag = 1; tag <= 5; tag++) {
			ViewGroup slot = chocolat.findViewById(slots[tag - 1]);
			Chocolat.initAdgRect(locations[tag - 1], tag);
			idle();
			assertEquals(View.GONE, slot.getVisibility());
			Chocolat.showAdgRect(true, locations[tag - 1], tag);
			idle();
			assertEquals(View.VISIBLE, slot.getVisibility());
			ADG adg = (ADG) ((ViewGroup) slot.findViewWithTag("adg_container")).getChildAt(0);
			assertEquals("Ad", ((TextView) adg.getChildAt(0)).getText().toString());
			Chocolat.showAdgRect(false, locations[tag - 1], tag);
			// Hiding takes effect at once, with no idle() needed.
			assertEquals(View.GONE, slot.getVisibility());
		}

		Chocolat.showAdgRect(true, locations[1], 2);
		// The close button of interstitial one hides its slot.
		chocolat.findViewById(R.id.adg_inter_one_close).performClick();
		assertEquals(View.GONE, chocolat.findViewById(R.id.adg_inter_one).getVisibility());
		// The interstitial helpers act on slot adg_inter_two, and the header and footer helpers
		// toggle slots 4 and 5.
		Chocolat.initAdgenerationInterstatial();
		Chocolat.showAdgenerationInterstatial();
		assertEquals(View.VISIBLE, chocolat.findViewById(R.id.adg_inter_two).getVisibility());
		chocolat.findViewById(R.id.adg_inter_two_close).performClick();
		assertEquals(View.GONE, chocolat.findViewById(R.id.adg_inter_two).getVisibility());
		Chocolat.showAdgenerationHeader();
		Chocolat.showAdgenerationFooter();
		assertEquals(View.VISIBLE, chocolat.findViewById(R.id.adg_header).getVisibility());
		assertEquals(View.VISIBLE, chocolat.findViewById(R.id.adg_footer).getVisibility());
		Chocolat.hideAdgenerationHeader();
		Chocolat.hideAdgenerationFooter();
		assertEquals(View.GONE, chocolat.findViewById(R.id.adg_header).getVisibility());
		assertEquals(View.GONE, chocolat.findViewById(R.id.adg_footer).getVisibility());

		// Tags 1 and 2 are set up again with a new location after earlier use; interstitial one
		// must still end up holding an ADG view.
		Chocolat.initAdgRect("20000", 1);
		Chocolat.initAdgRect("20000", 2);
		Chocolat.showAdgRect(true, "20000", 1);
		Chocolat.showAdgRect(true, "20000", 2);
		assertTrue(((ViewGroup) chocolat.findViewById(R.id.adg_inter_one).findViewWithTag("adg_container")).getChildAt(0) instanceof ADG);
	}

	@Test
	public void adgDeliversMediatedFacebookAdsToRectAndBanner() {
		Chocolat.initAdgRect("10000", 1);
		Chocolat.initAdgRect(chocolat.getString(R.string.adg_banner_header_adid), 4);
		idle();
		ViewGroup rect = chocolat.findViewById(R.id.adg_rect);
		// Up to three hide-and-show cycles, until a mediated native layout arrives in the rect.
		for (int i = 0; i < 3 && rect.findViewById(R.id.native_ad_container) == null; i++) {
			Chocolat.showAdgRect(false, "10000", 1);
			Chocolat.showAdgRect(true, "10000", 1);
			idle();
		}
		// The expected texts show the title cut to 14 characters and the body to 30, each followed
		// by "...".
		assertEquals("Placeholder na...", ((TextView) rect.findViewById(R.id.native_title)).getText().toString());
		assertEquals("A placeholder ad mediated thro...", ((TextView) rect.findViewById(R.id.native_ad_body)).getText().toString());
		assertEquals("Install", ((TextView) rect.findViewById(R.id.native_action_btn)).getText().toString());
		// The container needs a click listener so that taps reach the ad.
		assertTrue(rect.findViewById(R.id.native_ad_container).hasOnClickListeners());

		Chocolat.showAdgenerationHeader();
		ViewGroup header = chocolat.findViewById(R.id.adg_header);
		for (int i = 0; i < 3 && header.findViewById(R.id.native_ad_media) == null; i++) {
			// A pause and resume of the activity is what brings another header ad, tried up to
			// three times.
			controller.pause().resume();
			idle();
		}
		ViewGroup.LayoutParams media = header.findViewById(R.id.native_ad_media).getLayoutParams();
		// The media view spans the full window width: 360 dp at xhdpi is 720 px.
		assertEquals(720, media.width);
		assertEquals(376, media.height);
	}

	@Test
	public void appLovinCardIsShownThenEmptiedAndReloaded() {
		Chocolat.initAppLovinRect();
		idle();
		Chocolat.showAppLovinRect(true);
		TextView title = chocolat.findViewById(R.id.applovin_card_title);
		assertFalse(title.getText().toString().isEmpty());
		assertTrue(title.isShown());
		assertNotNull(((ImageView) chocolat.findViewById(R.id.applovin_card_star_rating)).getDrawable());
		chocolat.findViewById(R.id.applovin_card_action_button).performClick();
		// The card's action button opens an ACTION_VIEW intent.
		assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());

		Chocolat.showAppLovinRect(false);
		// Hiding removes the card views instead of only hiding them; after idle() a second show
		// builds the card again.
		assertNull(chocolat.findViewById(R.id.applovin_card_title));
		idle();
		Chocolat.showAppLovinRect(true);
		assertTrue(chocolat.findViewById(R.id.applovin_card_title).isShown());
		Chocolat.showAppLovinRect(true);
		// Showing again while the card is already shown must not add a second media view.
		assertEquals(1, find(InlineCarouselCardMediaView.class).size());
	}

	@Test
	public void chartboostCachesShowsAndReports() {
		// Before any caching, the interstitial state is 1 and the movie is not ready; after
		// caching and idle() both states are 0.
		assertEquals(1, Chocolat.getCBInterstitialState());
		assertFalse(Chocolat.isReadyCBMovie(0));
		Chocolat.cacheCBInterstitial();
		Chocolat.cacheCBMovie();
		idle();
		assertEquals(0, Chocolat.getCBInterstitialState());
		assertEquals(0, Chocolat.getCBMovieState(0));
		assertTrue(Chocolat.isReadyCBInterstitial());
		assertTrue(Chocolat.isReadyCBMovie(0));

		Chocolat.showCBMovie(3);
		idle();
		// The movie with request code 3 reports a finished play, then two end-card closes.
		assertEquals(Arrays.asList("onCBAdFinished(true, 3)", "onCBCloseEndCard()", "onCBCloseEndCard()"), Game.calls);
		Game.calls.clear();
		Chocolat.showCBInterstitial();
		idle();
		// The interstitial mutes the BGM and then enables it twice.
		assertEquals(Arrays.asList("enableBGMSound(false)", "enableBGMSound(true)", "enableBGMSound(true)"), Game.calls);
	}
}

/*
 * Covers the screens Chocolat lays over the game: local HTML panels and the opening movie. It also
 * covers the language and exit dialogs, browser and mail intents, saving stills, the loading frame
 * and progress dialog, and the recommendation web page. Each test drives a static Chocolat method
 * and then checks the views, the started intents, or the native callbacks recorded in Game.calls.
 */
package jp.co.welrovan.chocolat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.VideoView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import jp.co.welrovan.otome.games.chocolaforeign.R;

public class ScreensTest extends ChocolatRun {
	@Test
	public void localPanelsArePlacedScaledAndOpenLinksInTheBrowser() {
		// The window is 720 px wide: content units scale by 720 / 320 = 2.25.
		Chocolat.ServiceRequestLocalCenter("news", 10, 20, 100, 40, 1);
		Chocolat.ServiceRequestLocalLeft("info", 8, 30, 100, 40, 2);
		List<WebView> panels = find(WebView.class);
		assertEquals("file:///android_asset/news.html", shadowOf(panels.get(0)).getLastLoadedUrl());
		assertEquals("file:///android_asset/info.html", shadowOf(panels.get(1)).getLastLoadedUrl());
		LinearLayout.LayoutParams center = (LinearLayout.LayoutParams) panels.get(0).getLayoutParams();
		// Width 100 × 2.25 = 225 and height 40 × 2.25 = 90.
		assertArrayEquals(new int[] {225, 90, 45, 640 + 45}, new int[] {center.width, center.height, center.leftMargin, center.topMargin});
		LinearLayout.LayoutParams left = (LinearLayout.LayoutParams) panels.get(1).getLayoutParams();
		// The left panel's x of 8 scales to a margin of 8 × 2.25 = 18, while its top margin keeps
		// the given 30.
		assertArrayEquals(new int[] {225, 90, 18, 30}, new int[] {left.width, left.height, left.leftMargin, left.topMargin});

		assertTrue(shadowOf(panels.get(0)).getWebViewClient().shouldOverrideUrlLoading(panels.get(0), "native://example.com/a"));
		assertEquals("http://example.com/a", nextStarted().getDataString());
		WebViewClient leftLinks = shadowOf(panels.get(1)).getWebViewClient();
		assertTrue(leftLinks.shouldOverrideUrlLoading(panels.get(1), "natives://example.com/b"));
		assertEquals("https://example.com/b", nextStarted().getDataString());
		// A plain http link returns false, so the WebView loads it itself.
		assertFalse(leftLinks.shouldOverrideUrlLoading(panels.get(1), "http://example.com/c"));

		assertEquals(1, Chocolat.ServiceExist(1));
		Chocolat.ServiceRemove(1);
		// ServiceExist answers 1 or 0 by panel id; removing panel 1 leaves only panel 2.
		assertEquals(0, Chocolat.ServiceExist(1));
		assertEquals(1, find(WebView.class).size());
	}

	@Test
	public void openingMoviePlaysByLanguageAndEndsOnTapOrEnd() {
		AudioManager audio = (AudioManager) chocolat.getSystemService(AudioManager.class);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 10, 0);
		// Language 1 picks the French movie, and 0.5 halves the music volume: 10 becomes 5.
		Chocolat.playOpeningMovie(1, 0.5f, 3);
		VideoView video = find(VideoView.class).get(0);
		assertEquals("android.resource://" + chocolat.getPackageName() + "/" + R.raw.opening_movie_fr, shadowOf(video).getVideoPath());
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		chocolat.findViewById(R.id.movie_frame).performClick();
		assertEquals(Arrays.asList("openingMovieEnd()"), Game.calls);
		// Ending by tap restores the volume of 10 and removes the VideoView.
		assertEquals(10, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertTrue(find(VideoView.class).isEmpty());

		Chocolat.playOpeningMovie(0, 1.0f, 0);
		video = find(VideoView.class).get(0);
		assertTrue(shadowOf(video).getVideoPath().endsWith("/" + R.raw.opening_movie_en));
		// With a third argument of 0 the frame is not clickable, so only completion ends the
		// movie.
		assertFalse(chocolat.findViewById(R.id.movie_frame).isClickable());
		// Completion ends the movie the same way as a tap.
		shadowOf(video).getOnCompletionListener().onCompletion(null);
		assertEquals(Arrays.asList("openingMovieEnd()", "openingMovieEnd()"), Game.calls);
		assertTrue(find(VideoView.class).isEmpty());
	}

	@Test
	public void languageDialogIsTitledForTheCurrentLanguage() {
		Chocolat.showSelectLangListView(1);
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(chocolat.getString(R.string.lang_select_list_title_4), dialog.getTitle().toString());
		dialog.clickOnItem(2);
		// Language 1 gets the list titled lang_select_list_title_4, and choosing item 2 reports
		// language 4.
		assertEquals(Arrays.asList("onSelectedLanguage(4)"), Game.calls);
	}

	@Test
	public void exitDialogEndsTheGameOnlyOnYes() {
		Chocolat.showAidExit();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		// The negative button reports nothing to the game.
		assertEquals(Collections.emptyList(), Game.calls);
		Chocolat.showAidExit();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(Arrays.asList("cocosEnd()"), Game.calls);
	}

	@Test
	public void urlsOpenInTheBrowser() {
		Chocolat.launchUrl("http://example.com/one");
		Intent one = nextStarted();
		assertEquals(Intent.ACTION_VIEW, one.getAction());
		assertEquals("http://example.com/one", one.getDataString());
		// goURL opens the browser the same way launchUrl does.
		Chocolat.goURL("http://example.com/two", 0);
		assertEquals("http://example.com/two", nextStarted().getDataString());
	}

	@Test
	public void stillIsSavedAndScanned() throws Exception {
		String dir = FileUtil.getExternalStorageDirectory() + "/chocolat";
		FileUtil.mkdirs(dir);
		byte[] png = {(byte) 0x89, 'P', 'N', 'G'};
		Chocolat.saveStill(png, dir + "/still.png");
		// The bytes are written exactly as given.
		assertArrayEquals(png, Files.readAllBytes(new File(dir, "still.png").toPath()));
		FileUtil.updateGallery(dir + "/still.png");
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(dir + "/still.png"));
	}

	@Test
	public void mailOpensTheMailerAndReviewMailReportsBack() {
		Chocolat.sendMail("info@example.com", "Subject", "Text");
		Intent mail = nextStarted();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:info@example.com", mail.getDataString());
		assertEquals("Subject", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Text", mail.getStringExtra(Intent.EXTRA_TEXT));
		Chocolat.sendMailForReview("review@example.com", "Review", "Stars");
		Intent review = shadowOf(chocolat).getNextStartedActivityForResult().intent;
		assertEquals("mailto:review@example.com", review.getDataString());
		// Even result code 0 reports the review mail as sent.
		shadowOf(chocolat).receiveResult(review, 0, null);
		assertEquals(Arrays.asList("onSendMailResult(true)"), Game.calls);
	}

	@Test
	public void loadingFrameAndProgressDialogShowAndHide() {
		Chocolat.showNowLoading();
		// Content child 1 is the loading frame; hiding it makes it INVISIBLE, not GONE.
		View frame = ((android.view.ViewGroup) chocolat.findViewById(android.R.id.content)).getChildAt(1);
		assertEquals(View.VISIBLE, frame.getVisibility());
		Chocolat.hideNowLoading();
		assertEquals(View.INVISIBLE, frame.getVisibility());
		Chocolat.showProgress("Shop");
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		Chocolat.dismissProgress();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void recommendationPageMutesBgmStepsBackAndCloses() {
		Chocolat.showRecmWebView("http://example.com/recm");
		WebView page = RecmWebView.mRootView.findViewById(R.id.view_recm_web_view);
		assertEquals("http://example.com/recm", shadowOf(page).getLastLoadedUrl());
		// The page's user agent ends with ";StoryApp", and opening it mutes the BGM.
		assertTrue(page.getSettings().getUserAgentString().endsWith(";StoryApp"));
		assertEquals(Arrays.asList("enableBGMSound(false)"), Game.calls);
		WebViewClient links = shadowOf(page).getWebViewClient();
		assertTrue(links.shouldOverrideUrlLoading(page, "native://example.com/shop"));
		assertEquals("http://example.com/shop", nextStarted().getDataString());

		shadowOf(page).setCanGoBack(true);
		pressBack();
		assertEquals(1, shadowOf(page).getGoBackInvocations());
		// A second back press before onPageFinished does not step back again.
		pressBack();
		assertEquals(1, shadowOf(page).getGoBackInvocations());
		links.onPageFinished(page, "http://example.com/recm");
		shadowOf(page).setCanGoBack(false);
		pressBack();
		// With no history left, back closes the page by emptying mRootView and turns the BGM back
		// on.
		assertEquals(0, RecmWebView.mRootView.getChildCount());
		assertEquals(Arrays.asList("enableBGMSound(false)", "enableBGMSound(true)"), Game.calls);

		Chocolat.showRecmWebView("http://example.com/recm");
		// The close button also closes the page and re-enables the BGM.
		RecmWebView.mRootView.findViewById(R.id.btn_recm_web_view_close).performClick();
		assertEquals(0, RecmWebView.mRootView.getChildCount());
		assertEquals("enableBGMSound(true)", Game.calls.get(Game.calls.size() - 1));

		// Because mRootView is static, a page opened after a new Chocolat starts must show on that
		// new activity.
		chocolat = Robolectric.buildActivity(Chocolat.class).setup().get();
		Chocolat.showRecmWebView("http://example.com/recm");
		assertTrue(find(WebView.class).get(0).isShown());
	}

	private void pressBack() {
		// An ACTION_UP key event alone is sent, with no ACTION_DOWN before it.
		chocolat.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle();
	}
}

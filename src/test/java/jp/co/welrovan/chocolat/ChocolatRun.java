package jp.co.welrovan.chocolat;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * Each test starts Chocolat as the host does, then plays the game: it calls Chocolat's static
 * methods and reads the native callbacks that Game records.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Game.class, qualifiers = "w360dp-h640dp-xhdpi")
public abstract class ChocolatRun {
	protected ActivityController<Chocolat> controller;
	protected Chocolat chocolat;

	@Before
	public void startGame() {
		controller = Robolectric.buildActivity(Chocolat.class).setup();
		chocolat = controller.get();
		idle();
		Game.calls.clear();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected Intent nextStarted() {
		return shadowOf(chocolat).getNextStartedActivity();
	}

	/** Every view of that type in Chocolat's content, in tree order. */
	protected <T extends View> List<T> find(Class<T> type) {
		List<T> found = new ArrayList<>();
		collect(chocolat.findViewById(android.R.id.content), type, found);
		return found;
	}

	private static <T extends View> void collect(View v, Class<T> type, List<T> found) {
		if (type.isInstance(v)) found.add(type.cast(v));
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, found);
		}
	}

	protected static boolean logged(String tag, String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.contains(text)) return true;
		}
		return false;
	}

	/** For SDKs that log from their own threads. */
	protected static void awaitLog(String tag, String text) throws InterruptedException {
		for (int i = 0; i < 100 && !logged(tag, text); i++) Thread.sleep(100);
		if (!logged(tag, text)) fail(tag + " never logged " + text);
	}
}

package jp.co.welrovan.chocolat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app the way the host does and prints Chocolat's content tree: mvn test -Dtest=StartApp
 * (its name keeps it out of the test run). The permissions are granted by InstalledApplication.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() {
		Activity conversion = Robolectric.buildActivity(ConversionActivity.class).setup().get();
		Intent next = shadowOf(conversion).getNextStartedActivity();
		Chocolat chocolat = Robolectric.buildActivity(Chocolat.class, next).create().start().resume().visible().get();
		shadowOf(Looper.getMainLooper()).idle();
		print(chocolat.findViewById(android.R.id.content), "");
	}

	static void print(View v, String indent) {
		String id = v.getId() == View.NO_ID ? "" : " #" + v.getResources().getResourceEntryName(v.getId());
		String visibility = v.getVisibility() == View.VISIBLE ? "" : v.getVisibility() == View.INVISIBLE ? " invisible" : " gone";
		String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
		System.out.println(indent + v.getClass().getName() + id + visibility + text);
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				print(((ViewGroup) v).getChildAt(i), indent + "  ");
			}
		}
	}
}

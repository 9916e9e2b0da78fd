package jp.co.welrovan.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.socdm.d.adgeneration.ADG;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jp.co.welrovan.otome.games.chocolaforeign.R;

@RunWith(RobolectricTestRunner.class)
public class AdGenerationHelperTest {
	@Test
	public void mediatedFacebookAdIsLaidOutInTheRect() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		RelativeLayout slot = new RelativeLayout(activity);
		LinearLayout container = new LinearLayout(activity);
		container.setTag("adg_container");
		slot.addView(container);
		AdGenerationHelper helper = new AdGenerationHelper(activity);
		helper.initRectangle("10000", slot, 1);
		helper.showRectangle(true, "10000", 1);
		shadowOf(Looper.getMainLooper()).idle();

		helper.new RectAdListener("10000", 1).onReceiveAd(new NativeAd("A title of twenty ch", "A body that is exactly 30 long", null, "Install"));
		ViewGroup ad = (ViewGroup) ((ADG) container.getChildAt(0)).getChildAt(0);
		assertEquals("A title of twe...", ((TextView) ad.findViewById(R.id.native_title)).getText().toString());
		assertEquals("A body that is exactly 30 long...", ((TextView) ad.findViewById(R.id.native_ad_body)).getText().toString());
		assertEquals("Install", ((TextView) ad.findViewById(R.id.native_action_btn)).getText().toString());
		assertTrue(ad.findViewById(R.id.native_ad_container).hasOnClickListeners());
	}
}

/*
 * Stand-in for the banner class that Chocolat.onCreate calls first. Its code is not part of this
 * repository: it shows one plain placeholder banner at the top of the activity.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class banner_2 {
	public static void showBanner(final Activity activity) {
		activity.getWindow().getDecorView().post(new Runnable() {
			@Override
			public void run() {
				TextView banner = new TextView(activity);
				banner.setText("Banner");
				banner.setGravity(Gravity.CENTER);
				banner.setTextColor(Color.WHITE);
				banner.setBackgroundColor(Color.DKGRAY);
				activity.addContentView(banner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 50, Gravity.TOP));
			}
		});
	}
}

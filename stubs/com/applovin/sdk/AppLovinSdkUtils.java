/*
 * Stand-in for the AppLovin SDK's AppLovinSdkUtils. The real AppLovin SDK is not part of this
 * repository: this converts dp to pixels and fills image views with a solid placeholder.
 */
package com.applovin.sdk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.ImageView;

public class AppLovinSdkUtils {
	/** Downloads nothing: shows a solid placeholder instead of the image at uri. */
	public static void safePopulateImageView(ImageView imageView, Uri uri, int maxSizePx) {
		imageView.setImageDrawable(new ColorDrawable(Color.LTGRAY));
	}

	public static int dpToPx(Context context, int dp) {
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}
}

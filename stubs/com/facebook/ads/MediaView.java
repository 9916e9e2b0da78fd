/*
 * Stand-in for the Facebook Audience Network SDK's MediaView. The real Audience Network SDK is not part of this repository:
 * this shows a native ad's cover as a solid placeholder.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
	public MediaView(Context context) {
		super(context);
	}

	public MediaView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setNativeAd(NativeAd nativeAd) {
		setBackgroundColor(Color.GRAY);
	}
}

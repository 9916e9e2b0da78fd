/*
 * Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.formats.MediaView; the
 * real SDK is not part of this repository. An empty frame: the placeholder ads have no video.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
	public MediaView(Context context) {
		super(context);
	}

	public MediaView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}

/*
 * Stand-in for the Facebook Audience Network SDK's AdChoicesView. The real Audience Network SDK is not part of this repository:
 * this is a small label with the word "AdChoices".
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdChoicesView extends TextView {
	public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
		super(context);
		setText("AdChoices");
	}
}

/*
 * Stand-in for the AppLovin SDK's InlineCarouselCardMediaView. The real AppLovin SDK is not part of
 * this repository: this shows the ad's media as one solid placeholder and plays no video.
 */
package com.applovin.nativeads.carouselui.cards;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.sdk.AppLovinSdk;

public class InlineCarouselCardMediaView extends FrameLayout {
	private AppLovinNativeAd ad;
	private InlineCarouselCardState cardState;
	private AppLovinSdk sdk;
	private Handler uiHandler;

	public InlineCarouselCardMediaView(Context context) {
		super(context);
	}

	public InlineCarouselCardMediaView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAd(AppLovinNativeAd ad) {
		this.ad = ad;
	}

	public void setCardState(InlineCarouselCardState cardState) {
		this.cardState = cardState;
	}

	public void setSdk(AppLovinSdk sdk) {
		this.sdk = sdk;
	}

	public void setUiHandler(Handler uiHandler) {
		this.uiHandler = uiHandler;
	}

	public void setUpView() {
		removeAllViews();
		View media = new View(getContext());
		media.setBackgroundColor(Color.GRAY);
		addView(media, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void autoplayVideo() {
		// The placeholder ads have no video, so there is nothing to play.
	}

	public void destroy() {
		removeAllViews();
	}
}

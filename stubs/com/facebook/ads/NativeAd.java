/*
 * Stand-in for the Facebook Audience Network SDK's NativeAd. The real Audience Network SDK is not part of this repository:
 * this holds the texts of one native ad, fixed-size icon and cover images, and shows images as solid placeholders.
 */
package com.facebook.ads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

public class NativeAd {
	/** Size of an ad image; nothing is downloaded here. */
	public static class Image {
		private final int width;
		private final int height;

		/** For tests; the url is not used. */
		public Image(String url, int width, int height) {
			this.width = width;
			this.height = height;
		}

		public int getWidth() {
			return width;
		}

		public int getHeight() {
			return height;
		}
	}

	private final String title;
	private final String body;
	private final String socialContext;
	private final String callToAction;
	private final Image icon = new Image(null, 128, 128);
	private final Image cover = new Image(null, 1200, 628);

	/** Made by the ADG stand-in, as the mediation network would deliver it. */
	public NativeAd(String title, String body, String socialContext, String callToAction) {
		this.title = title;
		this.body = body;
		this.socialContext = socialContext;
		this.callToAction = callToAction;
	}

	public Image getAdIcon() {
		return icon;
	}

	public Image getAdCoverImage() {
		return cover;
	}

	public String getAdTitle() {
		return title;
	}

	public String getAdBody() {
		return body;
	}

	public String getAdSocialContext() {
		return socialContext;
	}

	public String getAdCallToAction() {
		return callToAction;
	}

	/** A click on the view is only logged. */
	public void registerViewForInteraction(View view) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.d("NativeAd", "ad clicked: " + title);
			}
		});
	}

	public static void downloadAndDisplayImage(Image image, ImageView imageView) {
		imageView.setImageDrawable(new ColorDrawable(Color.LTGRAY));
	}
}

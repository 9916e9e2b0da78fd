/*
 * Stand-in for the AdGeneration SDK's ADG ad view. The real AdGeneration SDK is not part of this repository:
 * once started, this shows a solid "Ad" placeholder of its frame size and delivers an ad on the main looper:
 * every second delivery is a placeholder Facebook native ad, as mediated through ADG, the others onReceiveAd().
 */
package com.socdm.d.adgeneration;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.socdm.d.adgeneration.utils.DisplayUtils;

public class ADG extends FrameLayout {
	/** Ad frame sizes; width and height are in dp. */
	public enum AdFrameSize {
		FREE;

		private int width;
		private int height;

		public AdFrameSize setSize(int width, int height) {
			this.width = width;
			this.height = height;
			return this;
		}
	}

	private final Handler handler = new Handler(Looper.getMainLooper());
	private ADGListener listener;
	private int widthDp;
	private int heightDp;
	private Runnable pending;
	private int deliveries;

	public ADG(Context context) {
		super(context);
	}

	/** The location id only names the ad slot of the real service; nothing uses it here. */
	public void setLocationId(String locationId) {
	}

	public void setAdFrameSize(AdFrameSize size) {
		widthDp = size.width;
		heightDp = size.height;
	}

	public void setAdListener(ADGListener listener) {
		this.listener = listener;
	}

	/** No visibility-driven reloads here. */
	public void setReloadWithVisibilityChanged(boolean reload) {
	}

	/** There are no fillers to retry here. */
	public void setFillerRetry(boolean retry) {
	}

	public void setAdBackGroundColor(int color) {
		setBackgroundColor(color);
	}

	/** Shows the placeholder and posts one delivery (replacing one still pending). */
	public void start() {
		cancel();
		removeAllViews();
		TextView placeholder = new TextView(getContext());
		placeholder.setText("Ad");
		placeholder.setGravity(Gravity.CENTER);
		placeholder.setBackgroundColor(Color.LTGRAY);
		addView(placeholder, new LayoutParams(DisplayUtils.getPixels(getResources(), widthDp), DisplayUtils.getPixels(getResources(), heightDp)));
		pending = new Runnable() {
			@Override
			public void run() {
				pending = null;
				if (listener != null) {
					if (++deliveries % 2 == 0) {
						listener.onReceiveAd(new NativeAd("Placeholder native ad", "A placeholder ad mediated through ADG", null, "Install"));
					} else {
						listener.onReceiveAd();
					}
				}
			}
		};
		handler.post(pending);
	}

	/** Cancels a pending delivery; what is shown stays. */
	public void stop() {
		cancel();
	}

	public void pause() {
		cancel();
	}

	/** Shows a mediated native ad view in place of the placeholder. */
	public void addMediationNativeAdView(View view) {
		removeAllViews();
		addView(view);
	}

	private void cancel() {
		if (pending != null) {
			handler.removeCallbacks(pending);
			pending = null;
		}
	}
}

/*
 * Shows one AppLovin native ad card at the bottom of an activity. init builds a transparent
 * full-size container once, attaches it and starts a load. load asks the SDK for a single ad and,
 * if show was already requested (is_show_state), shows it on the UI thread when it arrives. show
 * inflates the card into the container, fills in its views, starts the media view and sends an
 * impression postback. hide tears the card down and preloads the next ad, while pause and resume
 * stop and restart retries without losing the show request.
 */
package jp.co.welrovan.ad;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.applovin.adview.AppLovinTouchToClickListener;
import com.applovin.impl.sdk.AppLovinSdkImpl;
import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;
import com.applovin.nativeads.carouselui.cards.InlineCarouselCardMediaView;
import com.applovin.nativeads.carouselui.cards.InlineCarouselCardState;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;

import java.util.List;

import jp.co.welrovan.otome.games.chocolaforeign.R;

public class AppLovinNativeHelper {
	private static final String TAG = "AppLovinNativeHelper::";
	/**
	 * Latest loaded ad; hide sets it to null, and until the next load callback show only records
	 * the request.
	 */
	private AppLovinNativeAd nativeAd;
	private InlineCarouselCardMediaView mAdView;
	private Activity activity;
	private LinearLayout container = null;
	private LinearLayout applovin_rect;
	/**
	 * Set by pause so the no-fill retry loop in load stops.
	 */
	private boolean is_suspend = false;
	/**
	 * Records that the caller wants the ad visible, so an ad that arrives after show() is
	 * displayed from the load callback.
	 */
	private boolean is_show_state = false;

	public AppLovinNativeHelper(final Activity activity) {
		this.activity = activity;
	}

	/**
	 * Builds a drawable name from the rating, e.g. 4.5 gives "applovin_star_sprite_4_5" and 3.0
	 * gives "applovin_star_sprite_3_0", and looks it up in the app package's drawables.
	 */
	private Drawable getStarRatingDrawable(float starRating) {
		String starResName = "applovin_star_sprite_" + Float.toString(starRating).replace('.', '_');
		int starDrawableID = activity.getResources().getIdentifier(starResName, "drawable", activity.getPackageName());
		return activity.getResources().getDrawable(starDrawableID);
	}

	/**
	 * Teardown runs only while the container is visible: it destroys the media view, empties the
	 * container, drops the ad and then requests a replacement so the next show has one ready.
	 */
	public void hide(){
		is_show_state = false;
		if (container != null && container.getVisibility() == View.VISIBLE) {
			InlineCarouselCardMediaView mediaView = (InlineCarouselCardMediaView) container.findViewById(R.id.applovin_card_video_ad_view);
			if (mediaView != null) {
				mediaView.destroy();
			}
			container.setVisibility(View.INVISIBLE);
			container.removeAllViews();
			nativeAd = null;
			load();
		}
	}

	/**
	 * Same teardown as hide but with no new request; pause relies on this.
	 */
	public void hideWithoutLoad(){
		is_show_state = false;
		if (container != null && container.getVisibility() == View.VISIBLE) {
			InlineCarouselCardMediaView mediaView = (InlineCarouselCardMediaView) container.findViewById(R.id.applovin_card_video_ad_view);
			if (mediaView != null) {
				mediaView.destroy();
			}
			container.setVisibility(View.INVISIBLE);
			container.removeAllViews();
			nativeAd = null;
		}
	}

	/**
	 * Builds the container only on the first call, and later calls ignore the argument; with a
	 * null ad_container the container covers the activity's content view.
	 */
	public void init(LinearLayout ad_container) {
		if (container == null) {
			container = new LinearLayout(activity);
			container.setBackgroundColor(Color.TRANSPARENT);
			container.setOrientation(LinearLayout.VERTICAL);
			container.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
			container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			if(ad_container == null){
				activity.addContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			}else{
				ad_container.addView(container);
			}
			// Stays invisible until show finds a loaded ad.
			container.setVisibility(View.INVISIBLE);
			Log.i(TAG, TAG + " init");

			load();
		}
	}

	/**
	 * Requests exactly one native ad; show is posted to the UI thread from the callback because it
	 * changes views.
	 */
	public void load() {
		Log.i(TAG, TAG + " Native ad precaching...");

		AppLovinSdk.getInstance(activity).getNativeAdService().loadNativeAds(1, new AppLovinNativeAdLoadListener() {
			@Override
			public void onNativeAdsFailedToLoad(int errorCode) {
				Log.i(TAG, TAG + "Native ad failed to load with error code " + errorCode);
				// Only no-fill (204) is retried, immediately and repeatedly until an ad arrives or
				// pause is called; other error codes end the attempt.
				if(errorCode == 204){ // No fill の場合
					if (is_suspend) {
						return;
					}
					load(); // 再度リクエスト
				}
			}

			@Override
			public void onNativeAdsLoaded(List nativeAds) {
				Log.i(TAG, TAG + "Native ad loaded, assets not retrieved yet. is_show_state=" + is_show_state);
				// Only the first entry is used, matching the count of 1 requested.
				nativeAd = (AppLovinNativeAd) nativeAds.get(0);
				if (is_show_state) {
					activity.runOnUiThread(new Runnable() {
						// 広告更新後、すぐに表示する
						@Override
						public void run() {
							show();
						}
					});
				}
			}
		});
	}

	/**
	 * hideWithoutLoad clears is_show_state, so the value is saved and restored; resume then
	 * reloads, and the load callback shows the ad again.
	 */
	public void pause(){
		is_suspend = true;
		boolean state = is_show_state;
		hideWithoutLoad();
		is_show_state = state;
	}

	public void resume(){
		is_suspend = false;
		if (is_show_state) {
			load();
		}
	}

	/**
	 * Replaces the activity used for resources, SDK calls and inflation; the container stays
	 * wherever init attached it.
	 */
	public void setContext(Activity activity){
		this.activity = activity;
	}

	/**
	 * The flag is set first so a pending or later load still shows the ad when nothing is loaded
	 * yet.
	 */
	public void show() {
		is_show_state = true;

		if (container != null) {
			if (nativeAd != null) {
				container.setVisibility(View.VISIBLE);
			}
		}

		if (nativeAd != null) {
			// A card already shown is released and replaced, so a second show() stacks nothing.
			InlineCarouselCardMediaView shownView = (InlineCarouselCardMediaView) container.findViewById(R.id.applovin_card_video_ad_view);
			if (shownView != null) {
				shownView.destroy();
			}
			container.removeAllViews();
			LayoutInflater layoutInflater = activity.getLayoutInflater();
			// inflate with a root attaches the layout and returns the root, so applovin_rect is
			// the container itself; the card is then inflated into the inner rect layout, and
			// applovin_card refers to that layout.
			applovin_rect = (LinearLayout)layoutInflater.inflate(R.layout.applovin_rect, container);
			Log.i(TAG, "nativeAd.isVideoPrecached()       : " + nativeAd.isVideoPrecached());
			RelativeLayout applovin_card = (RelativeLayout)applovin_rect.findViewById(R.id.applovin_rect);
			applovin_card = (RelativeLayout)layoutInflater.inflate(R.layout.applovin_card_view, applovin_card);
			final ImageView starRatingView = (ImageView) applovin_card.findViewById(R.id.applovin_card_star_rating);
			TextView titleView = (TextView) applovin_card.findViewById(R.id.applovin_card_title);
			final TextView descriptionView = (TextView) applovin_card.findViewById(R.id.applovin_card_app_description_text_view);
			mAdView = (InlineCarouselCardMediaView) applovin_card.findViewById(R.id.applovin_card_video_ad_view);

			// Setup CTA button.
			final Button callToActionView = (Button) applovin_card.findViewById(R.id.applovin_card_action_button);
			// nativeAd is checked because hide may have cleared it after this card was built.
			callToActionView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					if (nativeAd != null) {
						nativeAd.launchClickTarget(activity.findViewById(android.R.id.content).getContext());
					}
				}
			});
			Log.i(TAG, "nativeAd.getTitle()          : " + nativeAd.getTitle());
			Log.i(TAG, "nativeAd.getDescriptionText(): " + nativeAd.getDescriptionText());
			Log.i(TAG, "nativeAd.getIconUrl()        : " + nativeAd.getIconUrl());
			Log.i(TAG, "nativeAd.getStarRating()     : " + nativeAd.getStarRating());
			Log.i(TAG, "nativeAd.setText()           : " + nativeAd.getCtaText());
			Log.i(TAG, "nativeAd.getVideoUrl()       : " + nativeAd.getVideoUrl());

			titleView.setText(nativeAd.getTitle());
			descriptionView.setText(nativeAd.getDescriptionText());
			// The icon is fetched from its URL and sized to 50 dp.
			AppLovinSdkUtils.safePopulateImageView((ImageView) applovin_card.findViewById(R.id.applovin_card_app_icon), Uri.parse(nativeAd.getIconUrl()), AppLovinSdkUtils.dpToPx(activity, 50));
			starRatingView.setImageDrawable(getStarRatingDrawable(nativeAd.getStarRating()));
			callToActionView.setText(nativeAd.getCtaText());

			// The ad, a fresh card state, the SDK and a main-looper handler are all supplied
			// before setUpView builds the media view and autoplay starts it.
			mAdView.setAd(nativeAd);
			mAdView.setCardState( new InlineCarouselCardState() );
			mAdView.setSdk(AppLovinSdk.getInstance(activity));
			mAdView.setUiHandler(new Handler(Looper.getMainLooper()));
			mAdView.setUpView();
			mAdView.autoplayVideo();

			// Touches on the media view are turned into clicks that open the ad's target.
			mAdView.setOnTouchListener(new AppLovinTouchToClickListener(activity, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					nativeAd.launchClickTarget(activity); // ネイティブ広告がタップされた時の動作
				}
			}));

			// descriptionを非表示にする
			descriptionView.setVisibility(View.GONE);

			((AppLovinSdkImpl)AppLovinSdk.getInstance(activity)).getPostbackService().dispatchPostbackAsync(nativeAd.getImpressionTrackingUrl(), null);
		}
	}
}

/*
 * Shows AdMob ads inside a transparent, full-screen vertical LinearLayout that init() builds and
 * attaches either to the activity or to a caller-supplied LinearLayout. The layout holds a
 * medium-rectangle NativeExpressAdView, which load() requests. refreshAd() separately loads either
 * an app-install or a content native ad, chosen at random. When that ad arrives, the
 * loaded-listener inflates a layout for its format, fills it through the matching populate method
 * and swaps it into the fl_adplaceholder frame inside base_view. init() must run first: show(),
 * hide() and load() test container for null and do nothing before it.
 */
package jp.co.welrovan.ad;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.List;
import java.util.Random;

import jp.co.welrovan.otome.games.chocolaforeign.R;

public class AdmobNativeHelper
{
	final static private String _TAG = "AdmobNativeHelper";
	/**
	 * Stays null until the first init() call, so a null value means the helper has not been set
	 * up; init() also uses it to ignore every later call.
	 */
	private LinearLayout container = null;
	private Activity activity = null;
	private String _unit_id = null; // 広告ID
	private Button mRefresh = null;
	private TextView mVideoStatus = null;
	/**
	 * Created in init() and added to base_view; load() requests an ad for it, and pause()/resume()
	 * forward the activity lifecycle to it.
	 */
	private NativeExpressAdView mAdView = null;
	VideoController mVideoController = null;
	
	public AdmobNativeHelper(Activity act) 
	{
		activity = act;
	}

	// アプリインストールタイプのネイティブ広告をネイティブ広告ビューに表示
	private RelativeLayout base_view;
	/**
	 * Fills an app-install layout from R.layout.ad_app_install; it is called from the
	 * loaded-listener in refreshAd() with a freshly inflated view.
	 */
	private void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView 
	) {
		// VideoControllerを取得。VideoLifecycleCallbacksで、イベントを受け取る。
        VideoController videoController = nativeAppInstallAd.getVideoController();
        // This callback only logs the end of playback; nothing else in the class reacts to it.
        videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() 
            {
                Log.i(_TAG, "Video status: Video playback has ended.");
                super.onVideoEnd();
            }
        });

		// The asset views are registered with the ad view first, so that the getHeadlineView() and
		// similar getters below return them and setNativeAd() can link them to the ad.
		adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
		adView.setBodyView(adView.findViewById(R.id.appinstall_body));
		adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
		adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
		adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));

		((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
		Log.i( _TAG, "headline " + nativeAppInstallAd.getHeadline());
		Log.i( _TAG, "body " + nativeAppInstallAd.getBody());		
		((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
		((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
		((ImageView) adView.getIconView()).setImageDrawable(nativeAppInstallAd.getIcon().getDrawable());

		MediaView mediaView = (MediaView)adView.findViewById(R.id.appinstall_media);
        ImageView mainImageView = (ImageView) adView.findViewById(R.id.appinstall_image);

		// 広告にビデオコンテンツが含まれているかどうかを確認
		if (videoController.hasVideoContent()) {
			adView.setMediaView(mediaView);
			mainImageView.setVisibility(View.GONE);

			Log.i(_TAG, "Video status: Ad contains a " + videoController.getAspectRatio() + ":1 video asset.");
		}
		else 
		{
			adView.setImageView(mainImageView);
			mediaView.setVisibility(View.GONE); 
			((ImageView) adView.getImageView()).setImageDrawable(nativeAppInstallAd.getImages().get(0).getDrawable());
			Log.i(_TAG, "Video status: Ad does not contain a video asset.");
		}
		
		// 評価スコアの有無を確認してUIに表示する。
		if (nativeAppInstallAd.getStarRating() == null) 
		{
			Log.i( _TAG, "rating invisible");
		
			// INVISIBLE rather than GONE keeps the rating bar's space, so the text around it does
			// not move when an ad has no rating.
			adView.getStarRatingView().setVisibility(View.INVISIBLE);
		} 
		else 
		{
			Log.i( _TAG, "rating " + nativeAppInstallAd.getStarRating().floatValue());
			((RatingBar) adView.getStarRatingView()).setRating(nativeAppInstallAd.getStarRating().floatValue());
			adView.getStarRatingView().setVisibility(View.VISIBLE);
		}

		// setNativeAd() comes last, after every asset view has been registered and filled.
		adView.setNativeAd(nativeAppInstallAd);
	}
	
	// コンテンツタイプのネイティブ広告をネイティブ広告ビューに表示
	private void populateContentAdView(NativeContentAd nativeContentAd, NativeContentAdView adView) {
		adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
		adView.setImageView(adView.findViewById(R.id.contentad_image));
		adView.setBodyView(adView.findViewById(R.id.contentad_body));
		adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
		adView.setLogoView(adView.findViewById(R.id.contentad_logo));

		((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());
		((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
		Log.i( _TAG, "headline " + nativeContentAd.getHeadline());
		Log.i( _TAG, "body " + nativeContentAd.getBody());		
		((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

		List<NativeAd.Image> images = nativeContentAd.getImages();
		// The size check leaves the image view empty, without failing, when a content ad carries
		// no images.
		if (images.size() > 0) 
		{
			((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
		}

		NativeAd.Image logoImage = nativeContentAd.getLogo();
		// A missing logo is set to GONE so it takes no space; the VISIBLE branch undoes that state
		// for a reused view.
		if (logoImage == null) 
		{
			adView.getLogoView().setVisibility(View.GONE);
		} 
		else 
		{
			((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
			adView.getLogoView().setVisibility(View.VISIBLE);
		}

		adView.setNativeAd(nativeContentAd);
	}

    // ネイティブ広告を読み込み、ネイティブ広告ビューにポピュレートする。
    private void refreshAd() 
    {
    	int ad_type;
    	Random rdm = new Random();
    	
		AdLoader.Builder builder = new AdLoader.Builder(activity.getApplicationContext(), _unit_id);

        // nextDouble() returns a value in [0,1), and rounding maps it to 0 or 1, roughly half the
        // time each: 0.37 rounds to 0 (app-install ad) and 0.62 rounds to 1 (content ad).
        ad_type = (int) Math.round(rdm.nextDouble());
		if( ad_type == 0 )
		{	
	        // Only one format listener is registered on each call, so this AdLoader requests just
	        // the chosen format.
	        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() 
	        {
	            @Override
	            public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) 
	            {
	            	Log.i(_TAG, "refreshAd::onAppInstallAdLoaded");
	            	
	            	// base_view is read when the ad arrives, not when the request is made; it is
	            	// assigned in init() before refreshAd() is first called.
	            	FrameLayout frameLayout = (FrameLayout) base_view.findViewById(R.id.fl_adplaceholder);
	            	NativeAppInstallAdView adView = (NativeAppInstallAdView)activity.getLayoutInflater().inflate(R.layout.ad_app_install, null);
	            	populateAppInstallAdView(appInstallAd, adView);
	            	// The placeholder is cleared before the new ad view is added, so it holds only
	            	// the latest ad.
	            	frameLayout.removeAllViews();
	            	frameLayout.addView(adView);
	            }
	        });
		}
		
		if( ad_type == 1 )
		{
	        builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener()		
	        {
	            @Override
	            public void onContentAdLoaded(NativeContentAd contentAd) 
	            {
	            	Log.i(_TAG, "refreshAd::onContentAdLoaded");
	            	
	            	// Same flow as the app-install branch, but using the content layout and
	            	// populateContentAdView().
	            	FrameLayout frameLayout = (FrameLayout) base_view.findViewById(R.id.fl_adplaceholder);
	            	NativeContentAdView adView = (NativeContentAdView)activity.getLayoutInflater().inflate(R.layout.ad_content, null);
	            	populateContentAdView(contentAd, adView);
	            	frameLayout.removeAllViews();
	            	frameLayout.addView(adView);
	            }
	        });
		}
		
		// ビデオ広告をミュートせずに開始するためのオプション
		VideoOptions videoOptions = new VideoOptions.Builder()
            .setStartMuted(false)
            .build();

		// The video options take effect only through these native ad options, which are attached
		// to the builder before build().
		NativeAdOptions adOptions = new NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build();

		builder.withNativeAdOptions(adOptions);

        // A failed load is only logged; no retry is scheduled here, so the next attempt comes from
        // the next hide() or init() call.
        AdLoader _adLoader = builder.withAdListener(new AdListener() 	// リスナー
        {
            @Override
            public void onAdFailedToLoad(int errorCode) 
            {
            	Log.e(_TAG, "Failed to load native ad: " + errorCode);
            }
        }).build();

        _adLoader.loadAd(new AdRequest.Builder().build());
    }
    
    public void hide()
    {
    	// Besides hiding the container, each hide() starts a new native ad request, so the ad
    	// shown next time is a fresh one.
    	if(container != null)
    	{
    		container.setVisibility(View.INVISIBLE);
    		refreshAd();
    	}
    }
    
    public void init(String unit_id, LinearLayout optionalContainer)
    {
    	// Only the first call does anything; later calls, even with a different unit id, are
    	// ignored because container is already set.
    	if(container == null)
    	{
    		_unit_id = unit_id;
    		Log.i(_TAG, "_unit_id >>> " + _unit_id);
    		
    		container = new LinearLayout(this.activity);
    		container.setBackgroundColor(Color.TRANSPARENT);
	        container.setOrientation(LinearLayout.VERTICAL);
	        container.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
	        // FILL_PARENT on both axes, together with BOTTOM|CENTER_HORIZONTAL gravity, puts the
	        // inflated rectangle at the bottom centre of the screen.
	        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
	        
	        // When a root is passed, inflate() attaches the layout to it and returns that root, so
	        // linear is the container itself and the lookup below searches the inflated views.
	        LinearLayout linear = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.admob_rect, container);
	        {
	        	// With no container given, the layout is overlaid on the activity's content;
	        	// otherwise it is nested inside the caller's layout.
	        	if(optionalContainer == null)
	        		activity.addContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
	        	else
	        		optionalContainer.addView(container);
	        		
		        {
		        	base_view = (RelativeLayout) linear.findViewById(R.id.admob_rect);
		        	{
		        		// Create an ad.
		        	    mAdView = new NativeExpressAdView(this.activity);
		        	    // load() needs both, or the SDK throws.
		        	    mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
		        	    mAdView.setAdUnitId(_unit_id);
		        	    
		        	    // mAdViewをbase_viewに追加する
		        	    base_view.addView(mAdView);
		        	}
		        }
	        }
        	
	        // The container starts hidden; show() has to be called to make it visible.
	        container.setVisibility(View.INVISIBLE);

	        // hide() calls refreshAd() again, so init() issues two native ad requests, and
	        // whichever loads last stays in the placeholder.
	        refreshAd();
	        hide();
    	}
    }
	
	public void load()
	{
		// Only the express ad view is loaded here; the native ads in the placeholder are loaded by
		// refreshAd().
		if(container != null)
		{
		    AdRequest adRequest = new AdRequest.Builder().build();

		    // Start loading the ad.
	        mAdView.loadAd(adRequest);
		}
	}

	public void pause() 
	{
    	// Both lifecycle methods do nothing before init(), because mAdView is created there.
    	if (mAdView != null) 
      	{
      		mAdView.pause();
      	}
	}

	public void resume() 
	{
       	if (mAdView != null) 
       	{
       		mAdView.resume();
       	}
	}

	public void show()
	{
		Log.d(_TAG, "show");
		// show() only changes visibility; it starts no load.
		if(container != null)
			container.setVisibility(View.VISIBLE);
	}

	// ビデオのライフサイクルイベントに反応するコールバック
    class RectAdVideoListener extends VideoController.VideoLifecycleCallbacks {
        @Override
        public void onVideoEnd() {
            super.onVideoEnd();
            Log.d(_TAG, "onVideoEnd: [" + R.string.banner_ad_unit_id + "]");
        }
    }
    
    /**
     * Each override calls the base implementation first and then logs the event together with the
     * current unit id.
     */
    class RectAdListener extends AdListener {

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();

            Log.d(_TAG, "onAdLoaded: [" + _unit_id + "]");

            if (mVideoController.hasVideoContent()) {
              Log.d(_TAG, "  Received an ad that contains a video asset.");
            } else {
              Log.d(_TAG, "  Received an ad that does not contain a video asset.");
            }
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();

            Log.d(_TAG, "onAdOpened: [" + _unit_id + "]");
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();

            Log.d(_TAG, "onAdClosed: [" + _unit_id + "]");
        }

        @Override
        public void onAdLeftApplication() {
            super.onAdLeftApplication();

            Log.d(_TAG, "onAdLeftApplication: [" + _unit_id + "]");
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);

            Log.d(_TAG, "onAdFailedToLoad: [" + _unit_id + "]");
        }
    }	
}

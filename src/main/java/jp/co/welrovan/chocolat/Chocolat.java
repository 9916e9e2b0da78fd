/*
 * Hosts a Cocos2d-x game and gives its native layer static bridge methods for Android features:
 * Google Play in-app billing for three separate product groups, several ad networks, analytics,
 * local notifications, overlay WebViews, an opening video, mail and dialogs. Almost every bridge
 * method goes through the static activity reference set in onCreate, so onCreate must run before
 * native code calls any of them. Each billing group has its own IabHelper, SKU list, detail cache
 * and listeners. A get...SkuDetailsList call sets up the helper, queries the inventory, consumes
 * owned items and reports each one, then fetches details and returns four parallel arrays to
 * native code. Purchases are checked against a payload that createPayload saved in
 * SharedPreferences under the product ID followed by "payload". The lifecycle overrides pass
 * resume, pause, start, stop and destroy on to the ad and tracking SDKs.
 */
package jp.co.welrovan.chocolat;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.chartboost.sdk.Tracking.CBAnalytics;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.igaworks.IgawCommon;
import com.igaworks.adbrix.IgawAdbrix;
import com.igaworks.commerce.IgawCommerce;
import com.igaworks.commerce.IgawCommerceProductAttrModel;
import com.igaworks.commerce.IgawCommerceProductCategoryModel;
import com.igaworks.commerce.IgawCommerceProductModel;
import com.igaworks.liveops.IgawLiveOps;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import jp.co.welrovan.ad.AdGenerationHelper;
import jp.co.welrovan.ad.AdmobInterstitialHelper;
import jp.co.welrovan.ad.AdmobNativeHelper;
import jp.co.welrovan.ad.AdmobRewardVideoHelper;
import jp.co.welrovan.ad.AppLovinNativeHelper;
import jp.co.welrovan.ad.BaseHelper;
import jp.co.welrovan.ad.ChartboostHelper;
import jp.co.welrovan.ad.MovieAdFinishListener;
import jp.co.welrovan.localpush.LocalPushManager;
import jp.co.welrovan.otome.games.chocolaforeign.R;
import jp.co.moregames.InAppBilling.utils.IabException;
import jp.co.moregames.InAppBilling.utils.IabHelper;
import jp.co.moregames.InAppBilling.utils.IabResult;
import jp.co.moregames.InAppBilling.utils.Inventory;
import jp.co.moregames.InAppBilling.utils.Purchase;
import jp.co.moregames.InAppBilling.utils.SkuDetails;

import org.apache.commons.codec.binary.Base64;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

import unnamed.banner_2;

/**
 * Activity whose state is held almost entirely in static fields: views, helpers, billing state and
 * the activity reference itself. onCreate assigns these fields, so a newly created instance
 * replaces what the previous one set, and later static calls act on the newest instance.
 */
public class Chocolat extends Cocos2dxActivity {
	private static final String TAG = "Chocolat::";
	/**
	 * Tag values passed to initAdgRect and showAdgRect. The values 1 to 3 use the rectangle init
	 * on the rect, first interstitial and second interstitial containers; 4 and 5 use the header
	 * and footer banner inits. Any other tag matches no case in initAdgRect and does nothing.
	 */
	private static final int AdgAdType_rect = 1;
	private static final int AdgAdType_inter_one = 2;
	private static final int AdgAdType_inter_two = 3;
	private static final int AdgAdType_header = 4;
	private static final int AdgAdType_footer = 5;
	
	/**
	 * Request codes for launchPurchaseFlow. onActivityResult routes a result to the helper of the
	 * group with the same code, so these three must differ from each other and from
	 * RC_REVIEW_MAIL, or results would reach the wrong helper.
	 */
	private static final int RC_REQUEST_SIDESTORY = 1002;
	private static final int RC_REQUEST_BONUSSTORY = 1003;
	private static final int RC_REQUEST = 1001;
	/**
	 * Read from a string resource in onCreate; getTracker uses it only to create the APP_TRACKER.
	 */
	private static String GA_PROPERTY_ID;
	
	/**
	 * Request code for sendMailForReview; onActivityResult answers it with onSendMailResult(true).
	 */
	private static final int RC_REVIEW_MAIL = 10001;
	
	/**
	 * Spinner dialog built in onCreate and shared by showProgress and dismissProgress; the billing
	 * flows show it while they query or consume and hide it when they finish.
	 */
	private static ProgressDialog _progress;
	/**
	 * Set to this in onCreate. Every static bridge method dereferences it, so it must be assigned
	 * before native code makes its first call.
	 */
	private static Chocolat activity;
	/**
	 * One helper per product group. Each is replaced by a new instance on every call to the
	 * matching get...SkuDetailsList, and the purchase, consume and onActivityResult paths use
	 * whichever instance is current.
	 */
	private static IabHelper mHelper;
	private static IabHelper mHelperSideStory;
	private static IabHelper mHelperBonusStory;
	private static Resources resource;
	/**
	 * Product IDs received from native code, one list per group. Inventory purchases are matched
	 * against them, and they fix the order of the arrays sent back to native code.
	 */
	private static ArrayList<String> skuList;
	private static ArrayList<String> skuListSideStory;
	private static ArrayList<String> skuListBonusStory;
	// You can find it in your Google Play Developer Console, under Settings /
	// Edit Profile / Licensing and In-app Billing.
	private static String base64EncodedPublicKey;
	/**
	 * Loading overlay inflated in onCreate, initially INVISIBLE; showNowLoading and hideNowLoading
	 * only switch its visibility.
	 */
	private static FrameLayout mNowLodingFrame;
	/**
	 * Width, in game units, that maps to the full screen width. The scale is windowWidht / 320, so
	 * a 1080-pixel-wide screen gives 3.375 screen pixels per game unit.
	 */
	private static float WEB_VIEW_CONTENT_SIZE = 320.00f;
	/**
	 * Vertical LinearLayout that holds the overlay WebViews. Each new view is pulled up over the
	 * previous one by a negative bottom margin, so later views sit on top of earlier ones.
	 */
	private static LinearLayout mWebViewRoot;
	/**
	 * WebViews keyed by the tag native code passes to ServiceRequestLocal*; ServiceExist and
	 * ServiceRemove look views up by the same tag.
	 */
	private static HashMap<Integer, WebView> mWebViews;
	/**
	 * Display size in pixels, captured once in onCreate from the default display; the overlay
	 * WebView layout math scales from these values.
	 */
	private static int windowWidht;
	private static int windowHeight;
	private static String _payload;
	private static String _payloadSideStory;
	private static String _payloadBonusStory;
	private static AdGenerationHelper adGenerationHelper = null;
	/**
	 * Details cached by getAllSkuDetails, keyed by SKU. The purchase listener reads them for
	 * purchase tracking; if details were never fetched, that tracking is skipped.
	 */
	private static HashMap<String, SkuDetails> skuDetailsList = new HashMap<String, SkuDetails>();
	private static HashMap<String, SkuDetails> skuDetailsListSideStory = new HashMap<String, SkuDetails>();
	private static HashMap<String, SkuDetails> skuDetailsListBonusStory = new HashMap<String, SkuDetails>();
	
    public static final String onLaunchFromMessage  = "onLaunchFromMessage";

	/**
	 * Google Analyticsに渡すGoogle Analyticsのトラッキング対象を示す enum 追加時は xml のファイルも要変更
	 */
	public enum TrackerName {
		APP_TRACKER, GLOBAL_TRACKER, ECOMMERCE_TRACKER,
	}

	public static int GENERAL_TRACKER = 0;

	/**
	 * Lazily filled tracker cache; only the synchronized getTracker reads or writes it.
	 */
	HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

	static {
		// Loads the native game library when the class initializes, so the native method
		// declarations below can bind before any instance exists.
		System.loadLibrary("cocos2dcpp");
	}

	/**
	 * Runs on the UI thread and only once adGenerationHelper exists. The tag chooses both the
	 * container view and whether the rectangle or a header or footer banner init is used.
	 */
	static void initAdgRect(final String location_id, final int tag) {
		Log.i("Adgeneration", "initAdgRect() location_id = " + location_id);
		
		// The view lookups and ad setup below run in a runnable posted to the UI thread, because
		// views may only be changed on that thread.
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				if(adGenerationHelper != null) {
					switch(tag) {
					case AdgAdType_rect:
					{
						// The adg_* containers come from the layouts that onCreate attaches with
						// addContentView; the activity's findViewById searches the whole content
						// tree, so it finds them.
						RelativeLayout adGenContainer = (RelativeLayout)activity.findViewById(R.id.adg_rect);
						adGenerationHelper.initRectangle(location_id, adGenContainer, tag);
					}
						break;
					case AdgAdType_inter_one:
					{
						RelativeLayout adGenContainer = (RelativeLayout)activity.findViewById(R.id.adg_inter_one);
						adGenerationHelper.initRectangle(location_id, adGenContainer, tag);
					}
						break;
					case AdgAdType_inter_two:
					{
						RelativeLayout adGenContainer = (RelativeLayout)activity.findViewById(R.id.adg_inter_two);
						adGenerationHelper.initRectangle(location_id, adGenContainer, tag);
					}
						break;
					// Header and footer use the banner init methods rather than the rectangle init
					// used for the three cases above.
					case AdgAdType_header:
					{
						RelativeLayout adGenContainer = (RelativeLayout)activity.findViewById(R.id.adg_header);
						adGenerationHelper.initBannerHeader(location_id, adGenContainer, tag);
					}
						break;
					case AdgAdType_footer:
					{
						RelativeLayout adGenContainer = (RelativeLayout)activity.findViewById(R.id.adg_footer);
						adGenerationHelper.initBannerFooter(location_id, adGenContainer, tag);
					}
						break;
					}
				}
			}
		});
	}
	/**
	 * The first call creates the helper. Later calls keep the helper, give it the activity again
	 * and initialise it into the current mAppLovinRectViewRoot, which createAppLovinView may have
	 * replaced.
	 */
	public static void initAppLovinRect() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (applovinNativeHelper == null) {
					applovinNativeHelper = new AppLovinNativeHelper(activity);
					applovinNativeHelper.init(mAppLovinRectViewRoot);
				} else {
					applovinNativeHelper.setContext(activity);
					applovinNativeHelper.init(mAppLovinRectViewRoot);
				}
			}
		});
	}
	
	/**
	 * Does nothing until initAppLovinRect has created the helper; otherwise it shows or hides the
	 * AppLovin rectangle on the UI thread.
	 */
	public static void showAppLovinRect(final boolean isShow) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (applovinNativeHelper != null) {
					if (isShow) {
						applovinNativeHelper.show();
					} else {
						applovinNativeHelper.hide();
					}
				}
			}
		});
	}
	
	/**
	 * Remembers the unit ID so createAdmobViews can run this init again. Each call builds a new
	 * helper, which replaces the previous one.
	 */
	public static void initAdmobNativeAd(final String unit_id) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				admobNativeRectUnitId = unit_id;
				admobNativeHelper = new AdmobNativeHelper(activity);
				admobNativeHelper.init(unit_id, mAdmobRectViewRoot);
			}
		});
	}
	
	public static void showAdmobNativeAd() {
		// The null check runs on the calling thread before anything is posted, so a call made
		// before initAdmobNativeAd's runnable has run is dropped.
		if (admobNativeHelper != null) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					admobNativeHelper.show();
				}
			});
		}
	}
	
	public static void hideAdmobNativeAd() {
		if (admobNativeHelper != null) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					admobNativeHelper.hide();
				}
			});
		}
	}
	
	/**
	 * Passes the visibility flag, location ID and tag to the AdGeneration helper on the UI thread;
	 * nothing happens while the helper is null.
	 */
	static void showAdgRect(final boolean isShow, final String location_id, final int tag) {
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				if(adGenerationHelper != null) {
					adGenerationHelper.showRectangle(isShow, location_id, tag);
				}
			}
		});
	}

	/**
	 * Returns 1 if a WebView is registered under the tag, else 0. The entry is added only when the
	 * posted runnable of ServiceRequestLocal* runs, so a check made straight after a request call
	 * can still return 0.
	 */
	public static int ServiceExist(int p_tag) {
		Log.d(TAG, "ServiceExist:" + p_tag);
		if (mWebViews.containsKey(p_tag)) {
			return 1;
		}
		return 0;
	}

	/**
	 * Removes the tagged WebView from both the layout and the map, then restores the margin of the
	 * view that is now on top.
	 */
	public static void ServiceRemove(final int l_tag) {
		Log.d(TAG, "ServiceRemove:" + l_tag);
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mWebViews.containsKey(l_tag)) {
					WebView wv = mWebViews.get(l_tag);
					if (wv != null) {
						mWebViewRoot.removeView(wv);
						mWebViews.remove(l_tag);

						// 一番上にある View のマージンを解除
						final View view = mWebViewRoot.getChildAt(mWebViewRoot.getChildCount() - 1);
						if (view != null) {
							LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
							lp.bottomMargin = 0;
							view.setLayoutParams(lp);
						}
					}
				}
			}
		});
	}

	// リンクをタップしたらネイティブブラウザに切り替わるWebViewを
	// 画面中央に表示
	public static void ServiceRequestLocalCenter(
			final String l_load_file,
			final float pX, final float pY,
			final float pWidth, final float pHeight,
			final int l_tag_id) {
		 Log.d(TAG, "ServiceRequestLocalCenter:" + l_tag_id);

		// Coordinates and size are truncated to whole game units before scaling, so 10.7 becomes
		// 10 and the fraction is lost before it is multiplied by the scale.
		final int l_left = (int) pX;
		final int l_top = (int) pY;
		final int l_width = (int) pWidth;
		final int l_height = (int) pHeight;
		
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Transparent background and no scrollbars let the HTML blend over the game
				// surface; JavaScript is enabled for the loaded page.
				WebView webView = new WebView(activity);
				webView.setBackgroundColor(0x00000000);
				webView.getSettings().setJavaScriptEnabled(true);
				webView.setHorizontalScrollBarEnabled(false);
				webView.setVerticalScrollBarEnabled(false);

		        webView.setWebViewClient(new WebViewClient(){

		            @Override
		            public boolean shouldOverrideUrlLoading(WebView view, String url){

		            	Log.d(TAG, "shouldOverrideUrlLoading:" + url);
		            	
		            	// 文字列の先頭が native の場合は http に置き換え、いずれの URL もブラウザで開く
            	    	final String l_prefix_native = "native";
		            	final String l_prefix_http = "http";
		            	
            	    	String l_launch_url = url;
            	    	if (url.length() >= l_prefix_native.length() && url.substring(0, l_prefix_native.length()).equals(l_prefix_native)) {
            	    		l_launch_url = url.replaceFirst(l_prefix_native, l_prefix_http);
            	    	}
            	    	Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(l_launch_url));
            	        activity.startActivity(i);

            	        return true;
            	    }
		        });
		        
				// 画像のスケールを計算
				float l_scale = (float) windowWidht / WEB_VIEW_CONTENT_SIZE;
				
				// 座標を計算
				int v_width = (int) (l_width * l_scale);
				// pY is an offset from the vertical centre of the screen. With a 1080 by 1920
				// screen and pY = -100, v_top = 960 + (-337.5) = 622; with pX = 0, v_left = 0 + 10
				// × 3.375 = 33, because a fixed 10-unit left inset is added.
				int v_height = (int) (l_height * l_scale);
				int v_top = (int) ((windowHeight / 2.0f) + (l_top * l_scale));
				int v_left = (int) (l_left * l_scale + (10 * l_scale));
				Log.d(TAG, "windowWidht:" + windowWidht);
				Log.d(TAG, "windowHeight:" + windowHeight);
				Log.d(TAG, "l_width:" + l_width);
				Log.d(TAG, "l_height:" + l_height);
				Log.d(TAG, "v_width:" + v_width);
				Log.d(TAG, "v_height:" + v_height);
				Log.d(TAG, "v_top:" + v_top);
				Log.d(TAG, "v_left:" + v_left);
				
				// Loads <name>.html from the APK assets, so the native side passes the file name
				// without the extension.
				String url = String.format("file:///android_asset/%s.html", l_load_file);
				Log.d(TAG, "load url:" + url);
				webView.loadUrl(url);
				// The map entry is added before layout, so ServiceExist reports the tag as soon as
				// this runnable has run.
				mWebViews.put(l_tag_id, webView);

				// 一番上にある View に負のマージンを設定して重ねる
				final View view = mWebViewRoot.getChildAt(mWebViewRoot.getChildCount() - 1);
				if (view != null) {
					LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
					lp.bottomMargin = view.getHeight() * -1;
					view.setLayoutParams(lp);
				}

				// The left and top margins place the WebView inside mWebViewRoot; the size is the
				// scaled width and height.
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(v_width, v_height);
				lp.setMargins(v_left, v_top, 0, 0);
				webView.setLayoutParams(lp);
				mWebViewRoot.addView(webView);

			}
		});
	}
	
	// リンクをタップしたらネイティブブラウザに切り替わるWebViewを左寄せで表示
	public static void ServiceRequestLocalLeft(	
			final String l_load_file,
			final float pX, final float pY,
			final float pWidth, final float pHeight,
			final int l_tag_id) {
		Log.d(TAG, "ServiceRequestLocalLeft:" + l_tag_id);

		final int l_left = (int) pX;
		final int l_top = (int) pY;
		final int l_width = (int) pWidth;
		final int l_height = (int) pHeight;
		
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				WebView webView = new WebView(activity);
				webView.setBackgroundColor(0x00000000);
				webView.getSettings().setJavaScriptEnabled(true);
				webView.setHorizontalScrollBarEnabled(false);
				webView.setVerticalScrollBarEnabled(false);

		        webView.setWebViewClient(new WebViewClient(){

		            @Override
		            public boolean shouldOverrideUrlLoading(WebView view, String url){

		            	Log.d(TAG, "shouldOverrideUrlLoading:" + url);
		            	
		            	// 文字列の先頭が native / natives の場合はブラウザで開く
		            	// url の native / natives から始まる文字列を http / https にしてブラウザを起動する
		            	final String l_prefix_native = "native://";
		            	final String l_prefix_natives = "natives://";
		            	final String l_prefix_http = "http";
		            	final String l_prefix_https = "https";
		            	
		            	if (url.length() >= l_prefix_native.length() && url.substring(0, l_prefix_native.length()).equals(l_prefix_native)) {
		        	    	String l_launch_url = url.replaceFirst("native", l_prefix_http);
		        	    	Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(l_launch_url));
		        	        activity.startActivity(i);
		        	        return true;
		            	} else if (url.length() >= l_prefix_natives.length() && url.substring(0, l_prefix_natives.length()).equals(l_prefix_natives)) {
		        	    	String l_launch_url = url.replaceFirst("natives", l_prefix_https);
		        	    	Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(l_launch_url));
		        	        activity.startActivity(i);
		        	        return true;
		            	} else {
		            		return false;
		            	}
            	    }
		        });
		        
				// 画像のスケールを計算
				float l_scale = (float) windowWidht / WEB_VIEW_CONTENT_SIZE;
				
				// 座標を計算
				int v_width = (int) (l_width * l_scale);
				int v_height = (int) (l_height * l_scale);
				// Unlike the centred variant, the top is not scaled or centred. With scale 3.375,
				// pY = 50 stays 50 pixels while pX = 20 becomes a left margin of 67.
				int v_top = l_top;
				int v_left = (int) (l_left * l_scale);
				Log.d(TAG, "windowWidht:" + windowWidht);
				Log.d(TAG, "windowHeight:" + windowHeight);
				Log.d(TAG, "l_width:" + l_width);
				Log.d(TAG, "l_height:" + l_height);
				Log.d(TAG, "v_width:" + v_width);
				Log.d(TAG, "v_height:" + v_height);
				Log.d(TAG, "v_top:" + v_top);
				Log.d(TAG, "v_left:" + v_left);
				
				String url = String.format("file:///android_asset/%s.html", l_load_file);
				Log.d(TAG, "load url:" + url);
				webView.loadUrl(url);
				mWebViews.put(l_tag_id, webView);

				// 一番上にある View に負のマージンを設定して重ねる
				final View view = mWebViewRoot.getChildAt(mWebViewRoot.getChildCount() - 1);
				if (view != null) {
					LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
					lp.bottomMargin = view.getHeight() * -1;
					view.setLayoutParams(lp);
				}

				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(v_width, v_height);
				lp.setMargins(v_left, v_top, 0, 0);
				webView.setLayoutParams(lp);
				mWebViewRoot.addView(webView);

			}
		});
		
		
	}
	
	/**
	 * Shared opening-video state. The video view exists only between playOpeningMovie and
	 * stopOpeningMovie. seekPoint is saved on pause and restored on resume. old_volume keeps the
	 * music volume that was set before playback so stop can restore it.
	 */
	private static LinearLayout mVideoViewRoot = null;
	private static VideoView mVideoView = null;
	private static int seekPoint = 0;
	private static int old_volume = 0;

	/**
	 * Implemented in the native library; Java calls these to report billing, ad, language, mail,
	 * video and timezone results back to the game.
	 */
	public native void cocosEnd();
	public native void addTicket(int param1);
	public native void keyBackEvent();
	public static native void onPurchase(String productId);
	public static native void onSuccessGetProductId(String[] productIds, String[] titles, String[] descriptions, String[] prices);
	public static native void onFinishedPurchase(Boolean sucsess, String productId);
	public native void openingMovieEnd();
	public static native void enableBGMSound(boolean flg);
	public static native void onSelectedLanguage(int langId);
	public static native void onSendMailResult(boolean is_ok);
	public static native void setTimezoneOffset(int min);
	
	public static native void onSideStoryPurchase(String productId);
	public static native void onSuccessGetSideStoryProductId(String[] productIds, String[] titles, String[] descriptions, String[] prices);
	public static native void onFinishedSideStoryPurchase(Boolean success, String productId);

	public static native void onBonusStoryPurchase(String productId);
	public static native void onSuccessGetBonusStoryProductId(String[] productIds, String[] titles, String[] descriptions, String[] prices);
	public static native void onFinishedBonusStoryPurchase(Boolean success, String productId);
	
	/**
	 * Ad result callbacks: isPlay tells native code whether the video played, and req_code echoes
	 * the code native code passed when it asked to show the ad.
	 */
	public static native void onCBAdFinished(boolean isPlay, int req_code);
	public static native void onCBCloseEndCard();
	public static native void onAdmobRewardVideoFinished(boolean isPlay, int req_code);
	
	/**
	 * Creates a new interstitial helper on every call and starts loading the given unit; the show,
	 * reload and ready calls below do nothing until it exists.
	 */
	public static void initAdmobInterstatial(final String unitID) {
    	Log.i("Chocolat::", "initAdmobInterstatial()");
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mAdmobInterstitialHelper = new AdmobInterstitialHelper(activity);
				mAdmobInterstitialHelper.initAdmobInterstatial(unitID);
			}
		});
	}
	public static void forceReloadAdmobInterstatial() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(mAdmobInterstitialHelper != null){
					mAdmobInterstitialHelper.forceReloadAdmobInterstatial();
				}
			}
		});
	}
	public static void showAdmobInterstatial() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(mAdmobInterstitialHelper != null){
					mAdmobInterstitialHelper.showAdmobInterstatial();
				}
			}
		});
	}
	
	/**
	 * Runs on the calling thread and returns false until the helper created by
	 * initAdmobInterstatial's posted runnable exists.
	 */
	public static boolean isReadyAdmobInterstatial() {
		if(mAdmobInterstitialHelper == null) {
			return false;
		} else {
			return mAdmobInterstitialHelper.isReadyAdmobInterstatial();
		}
	}

	// インタースティシャル設定
	public static void initAdgenerationInterstatial() {
		Log.i(TAG, "initAdgenerationInterstatial()");

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The interstitial always uses the second interstitial container and its ad ID.
				String location_id = activity.getString(R.string.adg_inter_two_adid);
				// initAdgRect posts again, so the container setup happens in a later UI-thread
				// pass, after this runnable has returned.
				initAdgRect(location_id, AdgAdType_inter_two);
			}
		});
	}

	// インタースティシャルの表示
	public static void showAdgenerationInterstatial() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				String location_id = activity.getString(R.string.adg_inter_two_adid);
				// Shows the second interstitial; the close button wired in onCreate hides it
				// again.
				showAdgRect(true, location_id, AdgAdType_inter_two);
			}
		});
	}

	// ヘッダーバナーの表示
	public static void showAdgenerationHeader() {
		Log.i("Chocolat::", "showAdgenerationHeader()");
		
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				String location_id = activity.getString(R.string.adg_banner_header_adid);
				// The header and footer show and hide calls differ only in the flag passed to
				// showAdgRect; they reuse the banner ad ID from resources.
				showAdgRect(true, location_id, AdgAdType_header);
			}
		});
	}
	
	// ヘッダーバナーの非表示
	public static void hideAdgenerationHeader() {
		Log.i("Chocolat::", "hideAdgenerationHeader()");
		
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				String location_id = activity.getString(R.string.adg_banner_header_adid);
				showAdgRect(false, location_id, AdgAdType_header);
			}
		});
	}
	
	// フッターバナーの表示
	public static void showAdgenerationFooter() {
		Log.i("Chocolat::", "showAdgenerationFooter()");
		
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				String location_id = activity.getString(R.string.adg_banner_footer_adid);
				showAdgRect(true, location_id, AdgAdType_footer);
			}
		});
	}
	
	// フッターバナーの非表示
	public static void hideAdgenerationFooter() {
		Log.i("Chocolat::", "hideAdgenerationFooter()");
		
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				String location_id = activity.getString(R.string.adg_banner_footer_adid);
				showAdgRect(false, location_id, AdgAdType_footer);
			}
		});
	}
	

    public static void onCocosLaunched() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }
	
	
	// 再生開始
	public static void playOpeningMovie(final int skipFlag, final float volume, final int lang){
		
		// Any nonzero skipFlag turns on tap-to-skip.
		final boolean isEnableSkip = skipFlag != 0 ? true:false;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// レイアウトのviewを生成して mVideoViewRoot に追加
				FrameLayout layout = (FrameLayout)activity.getLayoutInflater().inflate(R.layout.movie_layout, null);
				layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				mVideoViewRoot.addView(layout);
				mVideoView = (VideoView)layout.findViewById(R.id.movie_videoView);
				
				// 動画ファイルパスの指定
				int resID = R.raw.opening_movie_en;
				switch( lang )
				{
				case 3:// フランス
					resID = R.raw.opening_movie_fr;
					break;
				case 4:// ドイツ
					resID = R.raw.opening_movie_de;
					break;
				case 0:
				default:
					resID = R.raw.opening_movie_en;
					break;
				}
				String filepath = "android.resource://" + activity.getPackageName() + "/" + resID;
				Log.i(TAG,"filepath = "+ filepath + " isEnableSkip: " + isEnableSkip);
				
				// 背景透過
				layout.setBackgroundColor(0x00000000);
				
				AudioManager audioMng = (AudioManager)activity.getSystemService(AUDIO_SERVICE);
				// Scales the music volume for playback and saves the old level. With old_volume 7
				// and volume 0.5 the new level is (int) 3.5 = 3. stopOpeningMovie puts back the
				// saved value.
				old_volume = audioMng.getStreamVolume(AudioManager.STREAM_MUSIC);
				int setVolume = (int)((float)old_volume * volume);
 				audioMng.setStreamVolume(AudioManager.STREAM_MUSIC, setVolume, 0);
				

				// 動画の生成
				mVideoView.setZOrderMediaOverlay(true);
				mVideoView.setVideoPath(filepath);
				// Playback starts only once the media is prepared, because calling start earlier
				// would have nothing loaded.
				mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
					@Override
					public void onPrepared(MediaPlayer mp) {
						mVideoView.start();
					}
				});
				
				// 再生し終わった後に親のviewからremove
				mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						stopOpeningMovie();
						activity.openingMovieEnd();
					}
				});
				
				if (isEnableSkip) {
					LinearLayout screen = (LinearLayout)layout.findViewById(R.id.movie_frame);
					screen.setClickable(true);
					screen.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Log.i(TAG,"  onClick");
							stopOpeningMovie();
							activity.openingMovieEnd();
						}
					});
				}
			}
		});
	}

	/**
	 * Saves only the current position; onPause calls this, and resumeOpeningMovie later seeks back
	 * to it.
	 */
	public static void pauseOpeningMovie(){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(mVideoView != null) {	
					seekPoint = mVideoView.getCurrentPosition();
				}
			}
		});
	}
	
	/**
	 * Called from onResume; it seeks the video back to the position saved on pause if a video is
	 * present.
	 */
	public static void resumeOpeningMovie(){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(mVideoView != null) {	
					mVideoView.seekTo(seekPoint);
				}
			}
		});
	}
	
	public static void stopOpeningMovie(){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Restores the music volume saved by playOpeningMovie before tearing down the
				// video.
				AudioManager audioMng = (AudioManager)activity.getSystemService(AUDIO_SERVICE);
				audioMng.setStreamVolume(AudioManager.STREAM_MUSIC, old_volume, 0);
				
				if(mVideoView != null) {	
					mVideoView.setZOrderMediaOverlay(false);
					mVideoView.stopPlayback();
					// Clearing the reference makes later pause and resume calls no-ops until the
					// next playOpeningMovie.
					mVideoView = null;
				}
				seekPoint = 0;
				// Removes the inflated movie layout, so the next play starts with an empty root.
				mVideoViewRoot.removeAllViews();
			}
		});
	}
	

	/**
	 * Builds the payload for a purchase and stores it. The current time, formatted to milliseconds
	 * with zone, is MD5-hashed and Base64-encoded; 16 digest bytes give a 24-character string. If
	 * hashing or encoding throws, the formatted date itself is used. It is saved under productId +
	 * "payload", so a newer purchase of the same product replaces the older value.
	 */
	static String createPayload(String productId) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd(EE)HH:mm:ss.SSSzz");
		Date date = new Date();
		String d = sdf.format(date);
		String payload = d;
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] encode = md.digest(d.getBytes());
			encode = Base64.encodeBase64(encode);
			payload = new String(encode, "UTF-8");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		/**
		 * payloadをSharedPreferencesに保存
		 */
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor ed = pref.edit();
        ed.putString(productId + "payload", payload);
        ed.commit();
		return payload;
	}
	/**
	 * A purchase is valid only if its developer payload equals the value stored under its SKU +
	 * "payload". A missing entry reads as "". The three verify methods share this key scheme and
	 * logic.
	 */
	static boolean verifyDeveloperPayload(Purchase p) {
		/**
		 * ペイロードをSharedPreferencesから取り出す
		 */
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
		String payload = pref.getString(p.getSku() + "payload", "");
		return p.getDeveloperPayload().equals(payload);
	}

	/**
	 * ペイロードの検証を行う
	 */
	static boolean verifyDeveloperSideStoryPayload(Purchase p) {
		/**
		 * ペイロードをSharedPreferencesから取り出す
		 */
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
		String payload = pref.getString(p.getSku() + "payload", "");
		return p.getDeveloperPayload().equals(payload);
	}

	/**
	 * ペイロードの検証を行う
	 */
	static boolean verifyDeveloperBonusStoryPayload(Purchase p) {
		/**
		 * ペイロードをSharedPreferencesから取り出す
		 */
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
		String payload = pref.getString(p.getSku() + "payload", "");
		return p.getDeveloperPayload().equals(payload);
	}
	
	/**
	 * Runs after the main helper's inventory query. Each owned SKU is queued for consumption
	 * whatever its payload result. With a valid payload it is reported as a success and tracked;
	 * otherwise its stored payload is cleared and a failure is reported. It then consumes the
	 * queued items and fetches product details. On a query failure it only hides the progress
	 * dialog, and native code gets no product list.
	 */
	static IabHelper.QueryInventoryFinishedListener mGotInventoryListener
    = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result,
                Inventory inventory) {

            Log.d(TAG, TAG + "Query inventory finished.");

            if (result.isFailure()) {
            	Log.d(TAG, TAG + "Query inventory finished. failure");
            	dismissProgress();
            	return;
            }
            ArrayList<Purchase> consumeList = new ArrayList<Purchase>();
            Log.d(TAG, TAG + "Query inventory was successful.");
            for (String sku : skuList) {
            	Log.d(TAG, TAG + "before request comsume:" + sku);
                Purchase purchase = inventory.getPurchase(sku);
                Log.d(TAG, TAG + "before request comsume:" + purchase);
                if (purchase != null)
                {
	                Log.d(TAG, TAG + "We have purchase. Consuming it." + sku);
	                consumeList.add(purchase);
	                
					/**
					 * 購入したオブジェクトと一緒に
					 * SharedPreferencesから取り出したペイロードの検証を行う
					 */
					if (verifyDeveloperPayload(purchase)) {
						Log.d(TAG, TAG + "server_update::valid payload");
						onFinishedPurchase(true, sku);
						
						Log.d(TAG, " ####### Its in the inventory consuming the item !!!!");
		                try {
		                	 Log.d(TAG, "########## Send it to Chartboost PIT ###########");
		                     SkuDetails skuDetails = inventory.getSkuDetails(sku);
		                     if (skuDetails != null && purchase != null) {
		                         String inAppPurchaseData = purchase.getOriginalJson();
		                         String signature;
		                         // An empty signature is replaced with "test" before it is passed
		                         // to the purchase tracking call.
		                         if (TextUtils.isEmpty(purchase.getSignature())) {
		                        	 signature = "test";
		                         } else {
		                        	 signature = purchase.getSignature();
		                         }
		                         if (TextUtils.isEmpty(signature)) {
		                        	 signature = "test";
		                         }
		                         if (skuDetails != null) {
		                             CBAnalytics.trackInAppGooglePlayPurchaseEvent(skuDetails.getTitle(), skuDetails.getDescription(), skuDetails.getPrice(),
		                                     "JPY", purchase.getSku(), inAppPurchaseData, signature);
		                         }
		                     }
		                  } catch (Exception e) {
		                	  Log.d(TAG, e.getMessage());
		                  }
					} else {
						Log.d(TAG, TAG + "server_update::invalid payload");
						/**
						 * 無効な場合はSharedPreferencesのペイロードを空にする
						 */
						SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
				        SharedPreferences.Editor ed = pref.edit();
				        ed.putString(sku + "payload", "");
				        ed.commit();
						// 購入処理失敗を通知
						onFinishedPurchase(false, sku);
					}
                 }
            }
            
            // The progress dialog covers the consumption; the consume listener and the detail
            // fetch both dismiss it.
            showProgress("","処理中...");
            mHelper.consumeAsync(consumeList, mConsumeMultiFinishedListener);
            
            // Product details are fetched after consumption has been requested, and they are what
            // delivers the price list to native code.
            getAllSkuDetails();
        }
    };
    
    
 /**
  * Same flow as the main inventory listener for the side-story group, with one difference: on a
  * query failure it also sends null arrays, so native code is told that no list is coming.
  */
 static IabHelper.QueryInventoryFinishedListener mGotSideStoryInventoryListener
     = new IabHelper.QueryInventoryFinishedListener() {
         public void onQueryInventoryFinished(IabResult result,
                 Inventory inventory) {

             Log.d(TAG, TAG + "Query inventory finished.");

             if (result.isFailure()) {
             	Log.d(TAG, TAG + "Query inventory finished. failure");
             	dismissProgress();
                onSuccessGetSideStoryProductId(null, null, null, null);
             	return;
             }
             ArrayList<Purchase> consumeList = new ArrayList<Purchase>();
             Log.d(TAG, TAG + "Query inventory was successful.");
             for (String sku : skuListSideStory) {
             	Log.d(TAG, TAG + "before request comsume:" + sku);
                 Purchase purchase = inventory.getPurchase(sku);
                 Log.d(TAG, TAG + "before request comsume:" + purchase);
                 if (purchase != null)
                 {
 	                Log.d(TAG, TAG + "We have purchase. Consuming it." + sku);
 	                consumeList.add(purchase);
 	                
 					/**
 					 * 購入したオブジェクトと一緒に
 					 * SharedPreferencesから取り出したペイロードの検証を行う
 					 */
 					if (verifyDeveloperSideStoryPayload(purchase)) {
 						Log.d(TAG, TAG + "server_update::valid payload");
 						onFinishedSideStoryPurchase(true, sku);
						Log.d(TAG, TAG + "onFinishedSideStoryPurchase::");
 						Log.d(TAG, " ####### Its in the inventory consuming the item !!!!");
 		                try {
 		                	 Log.d(TAG, "########## Send it to Chartboost PIT ###########");
 		                     SkuDetails skuDetails = inventory.getSkuDetails(sku);
 		                     if (skuDetails != null && purchase != null) {
 		                         String inAppPurchaseData = purchase.getOriginalJson();
 		                         String signature;
 		                         if (TextUtils.isEmpty(purchase.getSignature())) {
 		                        	 signature = "test";
 		                         } else {
 		                        	 signature = purchase.getSignature();
 		                         }
 		                         if (TextUtils.isEmpty(signature)) {
 		                        	 signature = "test";
 		                         }
 		                         if (skuDetails != null) {
 		                             CBAnalytics.trackInAppGooglePlayPurchaseEvent(skuDetails.getTitle(), skuDetails.getDescription(), skuDetails.getPrice(),
 		                                     "JPY", purchase.getSku(), inAppPurchaseData, signature);
 		                         }
 		                     }
 		                  } catch (Exception e) {
 		                	  Log.d(TAG, e.getMessage());
 		                  }
 					} else {
 						Log.d(TAG, TAG + "server_update::invalid payload");
 						/**
 						 * 無効な場合はSharedPreferencesのペイロードを空にする
 						 */
 						SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
 				        SharedPreferences.Editor ed = pref.edit();
 				        ed.putString(sku + "payload", "");
 				        ed.commit();
 						// 購入処理失敗を通知
 						onFinishedSideStoryPurchase(false, sku);
 					}
                  }
             }
             
             showProgress("","処理中...");
             mHelperSideStory.consumeAsync(consumeList, mSideStoryConsumeMultiFinishedListener);
             
             getAllSideStorySkuDetails();
         }
     };
	 
 

     /**
      * Same flow for the bonus-story group; on a query failure it only dismisses the progress
      * dialog and sends no product callback.
      */
     static IabHelper.QueryInventoryFinishedListener mGotBonusStoryInventoryListener
     = new IabHelper.QueryInventoryFinishedListener() {
         public void onQueryInventoryFinished(IabResult result,
                 Inventory inventory) {

             Log.d(TAG, TAG + "Query inventory finished.");

             if (result.isFailure()) {
             	Log.d(TAG, TAG + "Query inventory finished. failure");
             	dismissProgress();
             	return;
             }
             ArrayList<Purchase> consumeList = new ArrayList<Purchase>();
             Log.d(TAG, TAG + "Query inventory was successful.");
             for (String sku : skuListBonusStory) {
             	Log.d(TAG, TAG + "before request comsume:" + sku);
                 Purchase purchase = inventory.getPurchase(sku);
                 Log.d(TAG, TAG + "before request comsume:" + purchase);
                 if (purchase != null)
                 {
 	                Log.d(TAG, TAG + "We have purchase. Consuming it." + sku);
 	                consumeList.add(purchase);
 	                
 					/**
 					 * 購入したオブジェクトと一緒に
 					 * SharedPreferencesから取り出したペイロードの検証を行う
 					 */
 					if (verifyDeveloperBonusStoryPayload(purchase)) {
 						Log.d(TAG, TAG + "server_update::valid payload");
 						onFinishedBonusStoryPurchase(true, sku);
						Log.d(TAG, TAG + "onFinishedBonusStoryPurchase::");
 						Log.d(TAG, " ####### Its in the inventory consuming the item !!!!");
 		                try {
 		                	 Log.d(TAG, "########## Send it to Chartboost PIT ###########");
 		                     SkuDetails skuDetails = inventory.getSkuDetails(sku);
 		                     if (skuDetails != null && purchase != null) {
 		                         String inAppPurchaseData = purchase.getOriginalJson();
 		                         String signature;
 		                         if (TextUtils.isEmpty(purchase.getSignature())) {
 		                        	 signature = "test";
 		                         } else {
 		                        	 signature = purchase.getSignature();
 		                         }
 		                         if (TextUtils.isEmpty(signature)) {
 		                        	 signature = "test";
 		                         }
 		                         if (skuDetails != null) {
 		                             CBAnalytics.trackInAppGooglePlayPurchaseEvent(skuDetails.getTitle(), skuDetails.getDescription(), skuDetails.getPrice(),
 		                                     "JPY", purchase.getSku(), inAppPurchaseData, signature);
 		                         }
 		                     }
 		                  } catch (Exception e) {
 		                	  Log.d(TAG, e.getMessage());
 		                  }
 					} else {
 						Log.d(TAG, TAG + "server_update::invalid payload");
 						/**
 						 * 無効な場合はSharedPreferencesのペイロードを空にする
 						 */
 						SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
 				        SharedPreferences.Editor ed = pref.edit();
 				        ed.putString(sku + "payload", "");
 				        ed.commit();
 						// 購入処理失敗を通知
 						onFinishedBonusStoryPurchase(false, sku);
 					}
                  }
             }
             
             showProgress("","処理中...");
             mHelperBonusStory.consumeAsync(consumeList, mBonusStoryConsumeMultiFinishedListener);
             
             getAllBonusStorySkuDetails();
         }
     };

	/**
	 * 商品の購入フローを開始する
	 * 
	 * @param productId
	 */
	public static void purchaseProductId(final String productId) {
		// createPayload stores the payload before the flow launches, so verification can find it
		// when the result arrives. onPurchase tells native code a purchase started; it is called
		// right after the flow is launched, not when the purchase completes.
		activity.runOnUiThread(new Runnable() {

			public void run() {
				mHelper.launchPurchaseFlow(activity, productId, RC_REQUEST, mPurchaseFinishedListener, createPayload(productId));
				onPurchase(productId);
			}
		});
	}
	
	
	/**
	 * Side-story version of purchaseProductId, using its own helper, request code and listener;
	 * the payload key uses the same product ID + "payload" scheme.
	 */
	public static void purchaseSideStoryProductId(final String productId) {
		activity.runOnUiThread(new Runnable() {

			public void run() {
				mHelperSideStory.launchPurchaseFlow(activity, productId, RC_REQUEST_SIDESTORY, mSideStoryPurchaseFinishedListener, createPayload(productId));
				onSideStoryPurchase(productId);
			}
		});
	}
	
	/**
	 * Bonus-story version of purchaseProductId, using its own helper, request code and listener.
	 */
	public static void purchaseBonusStoryProductId(final String productId) {
		activity.runOnUiThread(new Runnable() {

			public void run() {
				mHelperBonusStory.launchPurchaseFlow(activity, productId, RC_REQUEST_BONUSSTORY, mBonusStoryPurchaseFinishedListener, createPayload(productId));
				onBonusStoryPurchase(productId);
			}
		});
	}
	

	/**
	 * Queries the inventory with details for every SKU in skuList. It fills parallel arrays in
	 * list order and caches each entry in skuDetailsList. If any SKU has no details, the loop
	 * stops and no list is sent. For [a, b, c] with b missing, only a's details are cached and
	 * native code gets nothing for this group. Every path dismisses the progress dialog.
	 */
	public static void getAllSkuDetails() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				Log.d(TAG, TAG + "getAllSkuDetails:start");
				Inventory inventory = null;
				boolean bGetStatus = true;
				try {
					// queryInventory blocks until it has the data; a thrown IabException is
					// treated as a failed fetch.
					inventory = mHelper.queryInventory(true, skuList);
				} catch (IabException e1) {
					Log.d(TAG, TAG + "getAllSkuDetails:IabException");
					e1.printStackTrace();
					bGetStatus = false;
				}
				if (inventory != null && bGetStatus) {
					int cnt = skuList.size();
					Log.d(TAG, TAG + "getAllSkuDetails::" + cnt);
					String[] productIds = new String[cnt];
					String[] titles = new String[cnt];
					String[] descriptions = new String[cnt];
					String[] prices = new String[cnt];
					
					int i = 0;
					for (i = 0; i < cnt; i++) {
						if (!inventory.hasDetails(skuList.get(i))) {
							bGetStatus = false;
							break;
						}

						SkuDetails skuDetails = inventory.getSkuDetails(skuList.get(i));
						skuDetailsList.put(skuDetails.getSku(), skuDetails);
						
						prices[i] = skuDetails.getPrice();
						productIds[i] = skuDetails.getSku();
						titles[i] = skuDetails.getTitle();
						descriptions[i] = skuDetails.getDescription();

						Log.d(TAG, TAG + "getAllSkuDetails::price:" + skuDetails.getPrice());
						Log.d(TAG, TAG + "getAllSkuDetails::productID:" + skuDetails.getSku());
						Log.d(TAG, TAG + "getAllSkuDetails::title:" + skuDetails.getTitle());
						Log.d(TAG, TAG + "getAllSkuDetails::desc:" + skuDetails.getDescription());
					}
					if (bGetStatus) {
						dismissProgress();
						onSuccessGetProductId(productIds, titles, descriptions, prices);
					}
				} else {
					bGetStatus = false;
				}
				if (!bGetStatus) {
					dismissProgress();
				}
			}
		}).run();
	}
	
	/**
	 * Side-story version of the detail fetch. On any failure it sends four null arrays through
	 * onSuccessGetSideStoryProductId instead of staying silent.
	 */
	public static void getAllSideStorySkuDetails() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				Log.d(TAG, TAG + "getAllSkuDetails:start");
				Inventory inventory = null;
				boolean bGetStatus = true;
				try {
					inventory = mHelperSideStory.queryInventory(true, skuListSideStory);
				} catch (IabException e1) {
					Log.d(TAG, TAG + "getAllSkuDetails:IabException");
					e1.printStackTrace();
					bGetStatus = false;
				}
				if (inventory != null && bGetStatus) {
					int cnt = skuListSideStory.size();
					Log.d(TAG, TAG + "getAllSkuDetails::" + cnt);
					String[] productIds = new String[cnt];
					String[] titles = new String[cnt];
					String[] descriptions = new String[cnt];
					String[] prices = new String[cnt];
					
					int i = 0;
					for (i = 0; i < cnt; i++) {
						if (!inventory.hasDetails(skuListSideStory.get(i))) {
							bGetStatus = false;
							break;
						}

						SkuDetails skuDetails = inventory.getSkuDetails(skuListSideStory.get(i));
						skuDetailsListSideStory.put(skuDetails.getSku(), skuDetails);
						
						prices[i] = skuDetails.getPrice();
						productIds[i] = skuDetails.getSku();
						titles[i] = skuDetails.getTitle();
						descriptions[i] = skuDetails.getDescription();

						Log.d(TAG, TAG + "getAllSideStorySkuDetails::price:" + skuDetails.getPrice());
						Log.d(TAG, TAG + "getAllSideStorySkuDetails::productID:" + skuDetails.getSku());
						Log.d(TAG, TAG + "getAllSideStorySkuDetails::title:" + skuDetails.getTitle());
						Log.d(TAG, TAG + "getAllSideStorySkuDetails::desc:" + skuDetails.getDescription());
					}
					if (bGetStatus) {
						dismissProgress();
						onSuccessGetSideStoryProductId(productIds, titles, descriptions, prices);
					}
				} else {
					bGetStatus = false;
				}
				if (!bGetStatus) {
					dismissProgress();
					onSuccessGetSideStoryProductId(null, null, null, null);

				}
			}
		}).run();
	}
	
	/**
	 * Bonus-story version of the detail fetch; like the side-story fetch, it sends four null
	 * arrays on failure.
	 */
	public static void getAllBonusStorySkuDetails() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				Log.d(TAG, TAG + "getAllSkuDetails:start");
				Inventory inventory = null;
				boolean bGetStatus = true;
				try {
					inventory = mHelperBonusStory.queryInventory(true, skuListBonusStory);
				} catch (IabException e1) {
					Log.d(TAG, TAG + "getAllSkuDetails:IabException");
					e1.printStackTrace();
					bGetStatus = false;
				}
				if (inventory != null && bGetStatus) {
					int cnt = skuListBonusStory.size();
					Log.d(TAG, TAG + "getAllSkuDetails::" + cnt);
					String[] productIds = new String[cnt];
					String[] titles = new String[cnt];
					String[] descriptions = new String[cnt];
					String[] prices = new String[cnt];
					
					int i = 0;
					for (i = 0; i < cnt; i++) {
						if (!inventory.hasDetails(skuListBonusStory.get(i))) {
							bGetStatus = false;
							break;
						}

						SkuDetails skuDetails = inventory.getSkuDetails(skuListBonusStory.get(i));
						skuDetailsListBonusStory.put(skuDetails.getSku(), skuDetails);
						
						prices[i] = skuDetails.getPrice();
						productIds[i] = skuDetails.getSku();
						titles[i] = skuDetails.getTitle();
						descriptions[i] = skuDetails.getDescription();

						Log.d(TAG, TAG + "getAllBonusStorySkuDetails::price:" + skuDetails.getPrice());
						Log.d(TAG, TAG + "getAllBonusStorySkuDetails::productID:" + skuDetails.getSku());
						Log.d(TAG, TAG + "getAllBonusStorySkuDetails::title:" + skuDetails.getTitle());
						Log.d(TAG, TAG + "getAllBonusStorySkuDetails::desc:" + skuDetails.getDescription());
					}
					if (bGetStatus) {
						dismissProgress();
						onSuccessGetBonusStoryProductId(productIds, titles, descriptions, prices);
					}
				} else {
					bGetStatus = false;
				}
				if (!bGetStatus) {
					dismissProgress();
					onSuccessGetBonusStoryProductId(null, null, null, null);

				}
			}
		}).run();
	}
	
	
	
	/**
	 * Entry point for the main group, and it must run before purchaseProductId because it sets
	 * mHelper and skuList. It copies the IDs, builds a new helper from the public key read in
	 * onCreate, and starts setup. If setup succeeds it queries the inventory, which continues in
	 * mGotInventoryListener. If setup fails the progress dialog is hidden and no callback is made.
	 */
	public static void getSkuDetailsList(final String[] pList) {
		
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				showProgress("");
				skuList = new ArrayList<String>();
				for (int i = 0, l = pList.length; i < l; i++) {
					skuList.add(pList[i]);
				}
				mHelper = new IabHelper(activity, base64EncodedPublicKey);
				mHelper.enableDebugLogging(false);
				
				Log.d(TAG, TAG + "Starting setup.");
				mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
					public void onIabSetupFinished(IabResult result) {
						Log.d(TAG, TAG + "Setup finished.");
						if (result.isSuccess() == false) {
							dismissProgress();
							return;
						}
						mHelper.queryInventoryAsync(mGotInventoryListener);
					}
				});
			}
		});


	}
	
	/**
	 * Side-story version of the main setup; it also logs each requested ID.
	 */
	public static void getSideStorySkuDetailsList(final String[] pList) {
    
		activity.runOnUiThread(new Runnable() {
		
			@Override
			public void run() {
				showProgress("");
				skuListSideStory = new ArrayList<String>();
				for (int i = 0, l = pList.length; i < l; i++) {
					skuListSideStory.add(pList[i]);
					Log.i("---------", "  skuListSideStory:[" + i + "] " + pList[i]);
				}
				mHelperSideStory = new IabHelper(activity, base64EncodedPublicKey);
				mHelperSideStory.enableDebugLogging(false);
				
				Log.d(TAG, TAG + "Starting setup.");
				mHelperSideStory.startSetup(new IabHelper.OnIabSetupFinishedListener() {
					public void onIabSetupFinished(IabResult result) {
						Log.d(TAG, TAG + "Setup finished.");
						if (result.isSuccess() == false) {
							dismissProgress();
							return;
						}
						mHelperSideStory.queryInventoryAsync(mGotSideStoryInventoryListener);
					}
				});
			}
		});
	}
	
	/**
	 * Bonus-story version of the main setup; unlike the other two groups, it turns on the helper's
	 * debug logging.
	 */
	public static void getBonusStorySkuDetailsList(final String[] pList) {
    
		activity.runOnUiThread(new Runnable() {
		
			@Override
			public void run() {
				showProgress("");
				skuListBonusStory = new ArrayList<String>();
				for (int i = 0, l = pList.length; i < l; i++) {
					skuListBonusStory.add(pList[i]);
				}
				mHelperBonusStory = new IabHelper(activity, base64EncodedPublicKey);
				mHelperBonusStory.enableDebugLogging(true);
				
				Log.d(TAG, TAG + "Starting setup.");
				mHelperBonusStory.startSetup(new IabHelper.OnIabSetupFinishedListener() {
					public void onIabSetupFinished(IabResult result) {
						Log.d(TAG, TAG + "Setup finished.");
						if (result.isSuccess() == false) {
							dismissProgress();
							return;
						}
						mHelperBonusStory.queryInventoryAsync(mGotBonusStoryInventoryListener);
					}
				});
			}
		});
	}
	
	/**
	 * The title is chosen by list position (0, 1, 2), while the value sent back is a language key:
	 * tapping position 1 sends 3 and position 2 sends 4. A nowLang outside 0 to 2 keeps the first
	 * title. The dialog cannot be cancelled, so the player must pick a language.
	 */
	public static void showSelectLangListView(final int nowLang) {
		activity.runOnUiThread(new Runnable() {

			public void run() {
				String[] listItem = {
						activity.getString(R.string.lang_select_1),
						activity.getString(R.string.lang_select_4),
						activity.getString(R.string.lang_select_5)
				};
				
				AlertDialog.Builder langListBuilder = new AlertDialog.Builder(activity);
	
				String title = activity.getString(R.string.lang_select_list_title_1);
				switch(nowLang) {
					case 0: title = activity.getString(R.string.lang_select_list_title_1); break;
					case 1: title = activity.getString(R.string.lang_select_list_title_4); break;
					case 2: title = activity.getString(R.string.lang_select_list_title_5); break;
				}
				langListBuilder.setTitle(title);
				langListBuilder.setItems(listItem, new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog, int whichButton){
						Log.i("SelectLang","  onclick: which="+whichButton);
						int langKey = 0;
						switch(whichButton) {
							case 0: langKey = 0; break;
							case 1: langKey = 3; break;
							case 2: langKey = 4; break;
						}
						onSelectedLanguage(langKey);
					}
				});
				langListBuilder.setCancelable(false);
				
				AlertDialog langListDialog = langListBuilder.create();
				langListDialog.show();
			}
		});
	}

	/**
	 * Returns the versionCode of this package, or 0 if the package lookup fails.
	 */
	public static int getVersionCode() {
		int version = 0;
		try {
			PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
			version = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}
	
	/**
	 * Starts the viewer on the calling thread; goURL does the same through a runnable posted to
	 * the UI thread.
	 */
	public static void launchUrl(String lc_url) {
		Intent webIntent = new Intent(Intent.ACTION_VIEW , Uri.parse( lc_url ));
		activity.startActivity(webIntent);
	}

	public static void goURL(final String lc_UrlName, int option) {
		Log.d(TAG, TAG + "goURL");
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(lc_UrlName));
				activity.startActivity(webIntent);
			}
		});
	}

	// 画像データを指定パスに保存
	public static void saveStill(final byte[] data, final String saveFilePath) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
				File saveFile = new File(saveFilePath);
				if (!picturesDir.exists()) {
					picturesDir.mkdir();
				}
				try (FileOutputStream fos = new FileOutputStream(saveFile)) {
					fos.write(data);
				} catch (Exception e) {
					Log.e("Debug", e.getMessage());
				}
			}
		});
	}

	/**
	 * Each GA helper fetches the shared APP_TRACKER and enables advertising-ID collection on every
	 * call. The screen name set on the tracker stays in effect, so later hits from the same
	 * tracker carry it too.
	 */
	public static void sendGAScreenTracking(String lc_screen_name) {
		Tracker tracker = activity.getTracker(TrackerName.APP_TRACKER);
		tracker.enableAdvertisingIdCollection(true);
		tracker.setScreenName(lc_screen_name);
		tracker.send(new HitBuilders.AppViewBuilder().build());
	}
	public static void sendGAEventTracking(String lc_screen_name ,String lc_category, String lc_action, String lc_label, int value) {
		Tracker tracker = activity.getTracker(TrackerName.APP_TRACKER);
		tracker.enableAdvertisingIdCollection(true);
		tracker.setScreenName(lc_screen_name);
		tracker.send(new HitBuilders.EventBuilder()
			.setCategory(lc_category)
			.setAction(lc_action)
			.setLabel(lc_label)
			.setValue(value)
			.build());
	}
	public static void sendGASocialTracking(String lc_network ,String lc_action, String lc_target) {
		Tracker tracker = activity.getTracker(TrackerName.APP_TRACKER);
		tracker.enableAdvertisingIdCollection(true);
		tracker.send(new HitBuilders.SocialBuilder()
			.setNetwork(lc_network)
			.setAction(lc_action)
			.setTarget(lc_target)
			.build());
	}

	// トラッカーを生成してキャッシュする
	public synchronized Tracker getTracker(TrackerName trackerId) {
		if (!mTrackers.containsKey(trackerId)) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			Tracker t;
			if (trackerId == TrackerName.APP_TRACKER) {
				t = analytics.newTracker(GA_PROPERTY_ID);
			} else if (trackerId == TrackerName.GLOBAL_TRACKER) {
				t = analytics.newTracker(R.xml.global_tracker);
			} else {
				t = analytics.newTracker(R.xml.ecommerce_tracker);
			}
			t.enableAdvertisingIdCollection(true);
			mTrackers.put(trackerId, t);
		}
		return mTrackers.get(trackerId);
	}
	
	//現在のタイムゾーンオフセットを算出
	void setupTimezone() {
		// getRawOffset is the zone's standard offset and leaves out daylight saving. UTC+9 gives
		// 32,400,000 ms, which is 540 minutes; UTC-3:30 gives -210. The divisions only feed the
		// log lines, and native code receives the offset in minutes.
		TimeZone timezone = TimeZone.getDefault();
		long mtimeforboot = timezone.getRawOffset();
		Log.i("-------------", "-------------------------");
		Log.i("-------------", "timezone.getRawOffset()");
		Log.i("-------------", "  "+ mtimeforboot +"[ms]");
		mtimeforboot = mtimeforboot / 1000;
		Log.i("-------------", "  "+ mtimeforboot +"[sec]");
		mtimeforboot = mtimeforboot / 60;
		Log.i("-------------", "  "+ mtimeforboot +"[min]");
		mtimeforboot = mtimeforboot / 60;
		Log.i("-------------", "  "+ mtimeforboot +"[hour]");
		
		// onResume runs this each time, so native code sees a timezone change made while the app
		// was in the background.
		setTimezoneOffset((int)(timezone.getRawOffset() / 1000 / 60));
	}
	
	//ローカルプッシュ通知の登録
	public static void RequestLocalPush(int delaySeconds, String message, String tag)
	{
		// The seconds are multiplied as a long: 3,000,000 s × 1000 would overflow an int, but as a
		// long it is a valid future time in milliseconds.
		long delayTime = new Date().getTime() + delaySeconds * 1000L;
		Log.i("LocalPush", "RequestLocalPush: label=" + tag + " Date=" + new Date(delayTime));
		LocalPushManager localPushManager = LocalPushManager.getInstance(activity);		
		// The tag identifies the notification, so CancelLocalPush with the same tag can remove it.
		localPushManager.setLocalPush( tag, message, delayTime);
	}
	
	//ローカルプッシュ通知をキャンセルする
	public static void CancelLocalPush(String tag)
	{
		Log.i("LocalPush", "CancelLocalPush: label=" + tag);
		LocalPushManager localPushManager = LocalPushManager.getInstance(activity);		
		localPushManager.resetLocalPush(tag);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data + ")");
		if (requestCode == RC_REQUEST && mHelper != null) {
			if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
				super.onActivityResult(requestCode, resultCode, data);
			}
		} else if (requestCode == RC_REQUEST_SIDESTORY && mHelperSideStory != null) {
			if (!mHelperSideStory.handleActivityResult(requestCode, resultCode, data)) {
				super.onActivityResult(requestCode, resultCode, data);
			}
		} else if (requestCode == RC_REQUEST_BONUSSTORY && mHelperBonusStory != null) {
			if (!mHelperBonusStory.handleActivityResult(requestCode, resultCode, data)) {
				super.onActivityResult(requestCode, resultCode, data);
			}
		} else if (requestCode == RC_REVIEW_MAIL) {
			Log.i("------------", "----------RC_REVIEW_MAIL---- resultCode = " + resultCode);
			onSendMailResult(true);
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		banner_2.showBanner(this);
		
		Log.i(TAG, "onCreate()");
		super.onCreate(savedInstanceState);
		
		//キーボードを隠す
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		// The billing key and GA property ID must be read before any billing or tracker call,
		// because those calls read these statics.
		base64EncodedPublicKey = getString(R.string.google_public_key);
		GA_PROPERTY_ID = getString(R.string.google_analytics_id);
		String adjust_is_test_mode = getString(R.string.adjust_is_test_mode);
		Log.i("Adjust::","Adjust is_test_mode="+adjust_is_test_mode);

		/**
		 * FileUtil クラスにコンテキストを渡す
		 */
		FileUtil.setContext(this);
		PermissionActivity.setContext(this);

		DebugUtil.init(this);

		resource = this.getResources();
		WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		Display dispDefault = windowManager.getDefaultDisplay();
		Point screenSizePoint = new Point();
		dispDefault.getSize(screenSizePoint);
		
		// Assigned before createAdmobViews, createAppLovinView and initCB, all of which read
		// activity.
		activity = this;
		windowWidht = screenSizePoint.x;
		windowHeight= screenSizePoint.y;
		
		mNowLodingFrame = (FrameLayout)activity.getLayoutInflater().inflate(R.layout.now_loading, null);
		activity.addContentView(mNowLodingFrame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		mNowLodingFrame.setVisibility(View.INVISIBLE);
		
		// The map must exist before any ServiceExist call, because ServiceExist reads it without a
		// null check.
		mWebViews = new HashMap<Integer, WebView>();
		
		FrameLayout frameLayout = new FrameLayout(activity);
		activity.addContentView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		
		mWebViewRoot = new LinearLayout(activity);
		mWebViewRoot.setBackgroundColor(0x00000000);
		mWebViewRoot.setOrientation(LinearLayout.VERTICAL);
		mWebViewRoot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		frameLayout.addView(mWebViewRoot);
		
		FrameLayout videoFrameLayout = new FrameLayout(activity);
		videoFrameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		activity.addContentView(videoFrameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		mVideoViewRoot = new LinearLayout(activity);
		mVideoViewRoot.setBackgroundColor(0x00000000);
		mVideoViewRoot.setOrientation(LinearLayout.VERTICAL);
		mVideoViewRoot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		videoFrameLayout.addView(mVideoViewRoot);
		
		
		//Adgeneration
		adGenerationHelper = new AdGenerationHelper(this);
		

		// On a new instance these rebuild the ad roots. createAdmobViews also restores ads whose
		// unit IDs are still held in static fields.
		createAdmobViews();
		createAppLovinView();
		initCB();
		
		// igaworksに渡すuser_idとしてUUIDを使用
		String user_id = FileUtil.createUUID();
		// The UUID is URL-encoded before it is passed on as the user ID; if encoding throws, the
		// unencoded value is used.
		try {
			user_id = URLEncoder.encode(user_id, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		IgawCommon.setUserId(this, user_id);
		IgawLiveOps.initialize(this);

		// Non-cancellable, so a billing step must dismiss it; the user cannot close it by pressing
		// back.
		_progress = new ProgressDialog(this);
		_progress.setCancelable(false);
		_progress.setIndeterminate(true);
		_progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		
    	// Each AdGeneration layout is added at full-screen size; initAdgRect later finds the adg_*
    	// containers inside them with findViewById.
    	addContentView(View.inflate(this , R.layout.adg_rect , null),
			new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
    	addContentView(View.inflate(this , R.layout.adg_interstitial_one , null),
			new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
    	addContentView(View.inflate(this , R.layout.adg_interstitial_two , null),
			new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
    	addContentView(View.inflate(this , R.layout.adg_header , null),
			new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
    	addContentView(View.inflate(this , R.layout.adg_footer , null),
			new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
		
		View interOne = View.inflate(this , R.layout.adg_interstitial_one , null);
    	interOne.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		View interTwo = View.inflate(this , R.layout.adg_interstitial_two , null);
    	interTwo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
    	

		// The close buttons live in the attached layouts and hide their own interstitial: the
		// first button uses the inter_one ad ID and tag, the second uses inter_two.
		Button interOneCloseBtn = ((Button)findViewById(R.id.adg_inter_one_close));
		interOneCloseBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String location_id = activity.getString(R.string.adg_inter_one_adid);
				showAdgRect(false, location_id ,AdgAdType_inter_one);
			}
		});
		Button interTwoCloseBtn = ((Button)findViewById(R.id.adg_inter_two_close));
		interTwoCloseBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String location_id = activity.getString(R.string.adg_inter_two_adid);
				showAdgRect(false, location_id ,AdgAdType_inter_two);
			}
		});
		
	}
	@Override
    public Cocos2dxGLSurfaceView onCreateView() {
	Toast.makeText (this , "Modded by user01 modsite.example" , Toast.LENGTH_LONG).show();
	Toast.makeText (this , "Modded by user01 modsite.example" , Toast.LENGTH_LONG).show();
	Toast.makeText (this , "Modded by user01 modsite.example" , Toast.LENGTH_LONG).show();
	Toast.makeText (this , "Modded by user01 modsite.example" , Toast.LENGTH_LONG).show();
	Toast.makeText (this , "Modded by user01 modsite.example" , Toast.LENGTH_LONG).show();
        Log.d(TAG, "onCreateView()");
        // Red, green and blue use 5, 6 and 5 bits, there is no alpha, and depth uses 16 bits.
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // stencil buffer を含む EGL 設定
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        
        return glSurfaceView;
    }

	@Override
    protected void onResume()
    {
		Log.i(TAG, "onResume()");
		
		// The timezone is sent to native code before the superclass resumes the game.
		setupTimezone();
		
		super.onResume();

		if(adGenerationHelper != null) {
			adGenerationHelper.resume();
		}
		// Seeks any opening video back to the position saved in onPause.
		resumeOpeningMovie();
		IgawCommon.startSession(this);
		IgawLiveOps.resume(this);
		Adjust.onResume();
		
        ChartboostHelper.resume( this );
        
        if (admobNativeHelper != null) {
        	admobNativeHelper.resume();
        }
        if (admobRewardVideoHelper != null) {
        	admobRewardVideoHelper.resume();
        }
        if (applovinNativeHelper != null) {
        	applovinNativeHelper.resume();
        }
    }
    
	@Override
	protected void onPause() {
		Log.i(TAG, "onPause()");
		if(adGenerationHelper != null) {
			adGenerationHelper.pause();
		}
		pauseOpeningMovie();
		IgawCommon.endSession();
		Adjust.onPause();
        if (admobNativeHelper != null) {
        	admobNativeHelper.pause();
        }
        if (admobRewardVideoHelper != null) {
        	admobRewardVideoHelper.pause();
        }
        if (applovinNativeHelper != null) {
        	applovinNativeHelper.pause();
        }
         ChartboostHelper.pause( this );
		
		super.onPause();
	}

	@Override
	protected void onStart() {
		Log.i(TAG, "onStart()");
		super.onStart();
		ChartboostHelper.start( this );
	}
	
	@Override
    protected void onDestroy() {
		Log.i(TAG, "--> onDestroy()");
		
		//Chartboost Destroy
		ChartboostHelper.destroy(this);
        if (admobRewardVideoHelper != null) {
        	admobRewardVideoHelper.destroy();
        }
		
		if (mHelper != null) mHelper.dispose();
        mHelper = null;
		
		adGenerationHelper.clean();

        super.onDestroy();
	}
	
	@Override
    protected void onStop() {
		Log.i(TAG, "--> onStop()");
		
    	ChartboostHelper.stop( this );
        if (admobRewardVideoHelper != null) {
        	admobRewardVideoHelper.stop();
        }
		
        super.onStop();
	}
	
	/**
	 * Opens a mail composer with the address, subject and body. No result is reported back to
	 * native code.
	 */
	public static void sendMail(final String pAddress, final String pSubject, final String pLetter)
	{
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run() 
			{
				// インテント生成
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_SENDTO);
				String l_addr_str = "mailto:" + pAddress;
				Uri l_uri = Uri.parse(l_addr_str);
				intent.setData(l_uri);

				// メール情報の設定
				intent.putExtra(Intent.EXTRA_SUBJECT, pSubject);
				intent.putExtra(Intent.EXTRA_TEXT, pLetter);

				activity.startActivity(intent);
				
			}
		});
	}
	
	/**
	 * Same as sendMail, but started for a result, so onActivityResult calls onSendMailResult(true)
	 * once the mail app returns.
	 */
	public static void sendMailForReview(final String pAddress, final String pSubject, final String pLetter)
	{
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run() 
			{
				// インテント生成
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_SENDTO);
				String l_addr_str = "mailto:" + pAddress;
				Uri l_uri = Uri.parse(l_addr_str);
				intent.setData(l_uri);

				// メール情報の設定
				intent.putExtra(Intent.EXTRA_SUBJECT, pSubject);
				intent.putExtra(Intent.EXTRA_TEXT, pLetter);

				// メール起動
				activity.startActivityForResult(intent, RC_REVIEW_MAIL);
			}
		});
	}
	
	private List<String> adColonyZoneIdList;
	private List<String> maioZoneIdList;
	
	/**
	 * These networks have no integration here: state queries return -1, ready checks return false
	 * and show calls do nothing, so native code treats them as unavailable.
	 */
	public static int getAdColonyState(int technicalTag) {
		return -1;
	}
	public static boolean isReadyAdColony(int technicalTag) {
		return false;
	}
	public static void showAdColony(int technicalTag) {
	}
	
	public static int getSmaadState(int technicalTag) {
		return -1;
	}
	public static boolean isReadySmaad(int technicalTag) {
		return false;
	}
	public static void showSmaad(int technicalTag) {
	}
	
	public static int getMaioState(int technicalTag) {
		
		return -1;
	}
	public static boolean isReadyMaio(int technicalTag) {
		return false;
	}
	public static void showMaio(int technicalTag) {
	}
	
	public static int getVungleState() {
		
		return -1;
	}
	public static boolean isReadyVungle() {
		return false;
	}
	public static void showVungle(int technicalTag) {
	}

	public static void showAdWall() {
	}

	/**
	 * Instance field read through the static activity; it is set only by initMovieAd's direct
	 * AdMob branch.
	 */
	private AdmobRewardVideoHelper admobRewardVideoHelper = null;

	/**
	 * Returns -1 before initMovieAd has created the helper, otherwise the helper's own state
	 * value.
	 */
	public static int getAdmobRewardVideoState() {
		if (activity.admobRewardVideoHelper == null) {
			return -1;
		} else {
			return activity.admobRewardVideoHelper.getState();
		}
	}
	public static boolean isReadyAdmobRewardVideo() {
		if (activity.admobRewardVideoHelper == null) {
			return false;
		} else {
			return activity.admobRewardVideoHelper.isReady();
		}
	}
	/**
	 * With no helper, native code is told at once that the video did not play, so it does not wait
	 * for a callback that would never come.
	 */
	public static void showAdmobRewardVideo(final int req_code) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (activity.admobRewardVideoHelper == null) {
					Chocolat.onAdmobRewardVideoFinished(false, req_code);
				} else {
					activity.admobRewardVideoHelper.show(req_code);
				}
			}
		});
	}
	/**
	 * Kept static so createAdmobViews on a new instance can call initMovieAd again with the same
	 * unit.
	 */
	private static String admobRewardVideoUnitId = null;
	/**
	 * Only a direct init of the AdMob type does anything; other target and type combinations are
	 * ignored. The finish listener sends results to native code, and the end-card callback does
	 * nothing here.
	 */
	public static void initMovieAd(final int init_target, final int movie_type, final String id_str) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (init_target == BaseHelper.AD_MOVIE_INIT_DIRECT) {
					if (movie_type == BaseHelper.AD_MOVIE_TYPE_Admob) {
						admobRewardVideoUnitId = id_str;
						activity.admobRewardVideoHelper = new AdmobRewardVideoHelper();
						activity.admobRewardVideoHelper.init(id_str, activity, new MovieAdFinishListener() {
				        	@Override
				        	public void onAdFinished(boolean isPlay, int req_code) {
				        		Chocolat.onAdmobRewardVideoFinished(isPlay, req_code);
				        	}
				        	@Override
				        	public void onCloseEndCard() { }
						});
					}
				}
			}
		});
	}
	
	/**
	 * Asks for confirmation; Yes tells native code to end the app through cocosEnd, and No only
	 * closes the dialog.
	 */
	public static void showAidExit() {
		Log.i(TAG, "showAidExit()");

		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
				 alertDialog.setTitle("End of application")
				          .setMessage("Are you sure you want to exit the application?")
				
				          //終了確認
				          .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				            public void onClick(DialogInterface dialog, int which) {
				                 activity.cocosEnd();
				            }
				          })
				
				          //キャンセル
				          .setNegativeButton("No", new DialogInterface.OnClickListener() {
				            public void onClick(DialogInterface dialog, int which) {
				            }
				          })
				
				          .show();
			}
		});
		
	}

	/**
	 * 購入フロー完了を受け取るインターフェイス
	 */
	static IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener
	= new IabHelper.OnIabPurchaseFinishedListener() {
		// A failed flow returns without a native callback. For the matching SKU it starts
		// consumption and then checks the payload, so the item is consumed even if the check
		// fails. On success it reports the purchase and sends purchase tracking from cached
		// details. If PurchaseEvent knows the SKU, it also sends Adjust and IGAW revenue in JPY.
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			
			if (result.isFailure()) {
				return;
			}
			for (String sku : skuList) {
				if (purchase.getSku().equals(sku)) {
					showProgress("","処理中...");
					mHelper.consumeAsync(purchase, mConsumeFinishedListener);
					
					/**
					 * 購入したオブジェクトと一緒に SharedPreferencesから取り出したペイロードの検証を行う
					 */
					if (verifyDeveloperPayload(purchase)) {
						Log.d(TAG, " ####### Its in the inventory consuming the item !!!!");
		                try {
		                	 Log.d(TAG, "########## Send it to Chartboost PIT ###########");
		                     SkuDetails skuDetails = skuDetailsList.get(sku);
		                     if (skuDetails != null && purchase != null) {
		                         String inAppPurchaseData = purchase.getOriginalJson();
		                         String signature;
		                         if (TextUtils.isEmpty(purchase.getSignature())) {
		                        	 signature = "test";
		                         } else {
		                        	 signature = purchase.getSignature();
		                         }
		                         if (TextUtils.isEmpty(signature)) {
		                        	 signature = "test";
		                         }
		                         if (skuDetails != null) {
		                             CBAnalytics.trackInAppGooglePlayPurchaseEvent(skuDetails.getTitle(), skuDetails.getDescription(), skuDetails.getPrice(),
		                                     "JPY", purchase.getSku(), inAppPurchaseData, signature);
		                         }
		                     }
		                  } catch (Exception e) {
		                	  Log.d(TAG, e.getMessage());
		                  }
						
						
						// Native code is told about the success before the revenue events are
						// sent.
						onFinishedPurchase(true, sku);
						
						
						// A null event means this SKU has no configured token and price, so no
						// revenue events are sent for it.
						PurchaseEvent purchaseEvent = PurchaseEvent.getPurchaseEvent(sku);
						if( purchaseEvent != null ) {
							AdjustEvent adjustEvent = new AdjustEvent(purchaseEvent.getAdjustToken());
							adjustEvent.setRevenue(purchaseEvent.getPrice(), "JPY");
							Adjust.trackEvent(adjustEvent);
							
							HashMap<String, String> igawData = new HashMap<String, String>();
							IgawCommerceProductAttrModel attrModel = new IgawCommerceProductAttrModel(igawData);
							IgawAdbrix.purchase(activity, purchase.getOrderId(),
									IgawCommerceProductModel.create(sku, sku, purchaseEvent.getPrice(), 0.0, 1, IgawCommerce.Currency.JP_JPY, 
											IgawCommerceProductCategoryModel.create("item"), attrModel), IgawCommerce.IgawPaymentMethod.MobilePayment);
						}
					} else {
						// 購入処理失敗を通知
						onFinishedPurchase(false, sku);
					}
				}
			}
		}
	};
	
	
	/**
	 * SideStory 購入フロー完了を受け取るインターフェイス
	 */
	static IabHelper.OnIabPurchaseFinishedListener mSideStoryPurchaseFinishedListener
	= new IabHelper.OnIabPurchaseFinishedListener() {
		// Side-story version of the main purchase listener. It checks the payload with
		// verifyDeveloperPayload, which uses the same key scheme, and looks up revenue data with
		// getSideStoryPurchaseEvent.
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			
			if (result.isFailure()) {
				return;
			}
			for (String sku : skuListSideStory) {
				if (purchase.getSku().equals(sku)) {
					showProgress("","処理中...");
					mHelperSideStory.consumeAsync(purchase, mSideStoryConsumeFinishedListener);
					
					/**
					 * 購入したオブジェクトと一緒に SharedPreferencesから取り出したペイロードの検証を行う
					 */
					if (verifyDeveloperPayload(purchase)) {
						Log.d(TAG, " ####### Its in the inventory consuming the item !!!!");
		                try {
		                	 Log.d(TAG, "########## Send it to Chartboost PIT ###########");
		                     SkuDetails skuDetails = skuDetailsListSideStory.get(sku);
		                     if (skuDetails != null && purchase != null) {
		                         String inAppPurchaseData = purchase.getOriginalJson();
		                         String signature;
		                         if (TextUtils.isEmpty(purchase.getSignature())) {
		                        	 signature = "test";
		                         } else {
		                        	 signature = purchase.getSignature();
		                         }
		                         if (TextUtils.isEmpty(signature)) {
		                        	 signature = "test";
		                         }
		                         if (skuDetails != null) {
		                             CBAnalytics.trackInAppGooglePlayPurchaseEvent(skuDetails.getTitle(), skuDetails.getDescription(), skuDetails.getPrice(),
		                                     "JPY", purchase.getSku(), inAppPurchaseData, signature);
		                         }
		                     }
		                  } catch (Exception e) {
		                	  Log.d(TAG, e.getMessage());
		                  }
						
						
						onFinishedSideStoryPurchase(true, sku);
						Log.i(TAG, "OnIabPurchaseFinishedListener::");
						
						PurchaseEvent purchaseEvent = PurchaseEvent.getSideStoryPurchaseEvent(sku);
						if( purchaseEvent != null ) {
							AdjustEvent adjustEvent = new AdjustEvent(purchaseEvent.getAdjustToken());
							adjustEvent.setRevenue(purchaseEvent.getPrice(), "JPY");
							Adjust.trackEvent(adjustEvent);
							
							HashMap<String, String> igawData = new HashMap<String, String>();
							IgawCommerceProductAttrModel attrModel = new IgawCommerceProductAttrModel(igawData);
							IgawAdbrix.purchase(activity, purchase.getOrderId(),
									IgawCommerceProductModel.create(sku, sku, purchaseEvent.getPrice(), 0.0, 1, IgawCommerce.Currency.JP_JPY, 
											IgawCommerceProductCategoryModel.create("item"), attrModel), IgawCommerce.IgawPaymentMethod.MobilePayment);
						}
					} else {
						// 購入処理失敗を通知
						onFinishedSideStoryPurchase(false, sku);
					}
				}
			}
		}
	};
	
	
	/**
	 * BonusStory 購入フロー完了を受け取るインターフェイス
	 */
	static IabHelper.OnIabPurchaseFinishedListener mBonusStoryPurchaseFinishedListener
	= new IabHelper.OnIabPurchaseFinishedListener() {
		// Bonus-story version of the main purchase listener. It also records IgawAdbrix.buy for
		// the SKU, before the optional revenue events.
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			
			if (result.isFailure()) {
				return;
			}
			Log.d(TAG, "[Bonus]onIabPurchaseFinished. result.isFailure()=" + result.isFailure());
			for (String sku : skuListBonusStory) {
				if (purchase.getSku().equals(sku)) {
					showProgress("","処理中...");
					mHelperBonusStory.consumeAsync(purchase, mBonusStoryConsumeFinishedListener);
					
					/**
					 * 購入したオブジェクトと一緒に SharedPreferencesから取り出したペイロードの検証を行う
					 */
					if (verifyDeveloperPayload(purchase)) {
						Log.d(TAG, " ####### Its in the inventory consuming the item !!!!");
		                try {
		                	 Log.d(TAG, "########## Send it to Chartboost PIT ###########");
		                     SkuDetails skuDetails = skuDetailsListBonusStory.get(sku);
		                     if (skuDetails != null && purchase != null) {
		                         String inAppPurchaseData = purchase.getOriginalJson();
		                         String signature;
		                         if (TextUtils.isEmpty(purchase.getSignature())) {
		                        	 signature = "test";
		                         } else {
		                        	 signature = purchase.getSignature();
		                         }
		                         if (TextUtils.isEmpty(signature)) {
		                        	 signature = "test";
		                         }
		                         if (skuDetails != null) {
		                             CBAnalytics.trackInAppGooglePlayPurchaseEvent(skuDetails.getTitle(), skuDetails.getDescription(), skuDetails.getPrice(),
		                                     "JPY", purchase.getSku(), inAppPurchaseData, signature);
		                         }
		                     }
		                  } catch (Exception e) {
		                	  Log.d(TAG, e.getMessage());
		                  }
						
						
						onFinishedBonusStoryPurchase(true, sku);
						
						IgawAdbrix.buy(sku);
						
						Log.i(TAG, "OnIabPurchaseFinishedListener::");
						
						PurchaseEvent purchaseEvent = PurchaseEvent.getBonusStoryPurchaseEvent(sku);
						if( purchaseEvent != null ) {
							AdjustEvent adjustEvent = new AdjustEvent(purchaseEvent.getAdjustToken());
							adjustEvent.setRevenue(purchaseEvent.getPrice(), "JPY");
							Adjust.trackEvent(adjustEvent);
							
							HashMap<String, String> igawData = new HashMap<String, String>();
							IgawCommerceProductAttrModel attrModel = new IgawCommerceProductAttrModel(igawData);
							IgawAdbrix.purchase(activity, purchase.getOrderId(),
									IgawCommerceProductModel.create(sku, sku, purchaseEvent.getPrice(), 0.0, 1, IgawCommerce.Currency.JP_JPY, 
											IgawCommerceProductCategoryModel.create("item"), attrModel), IgawCommerce.IgawPaymentMethod.MobilePayment);
						}
					} else {
						// 購入処理失敗を通知
						onFinishedBonusStoryPurchase(false, sku);
					}
				}
			}
		}
	};
	


	/**
	 * 購入消化を受け取るインターフェイス
	 */
	static IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		// Hides the progress dialog whether consumption worked or failed. The helper null check
		// covers onDestroy having disposed of it in the meantime.
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			Log.d(TAG, TAG + "Consumption finished. Purchase: " + purchase + ", result: " + result);
			
			// if we were disposed of in the meantime, quit.
			if (result.isFailure() || mHelper == null) {
				Log.d(TAG, TAG + "End consumption flow. failure");
				dismissProgress();
				return;
			}
			Log.d(TAG, TAG + "End consumption flow.");
			dismissProgress();
		}
	};
	
	
	/**
	 * 複数の購入消化を受け取るインターフェイス
	 */
	static IabHelper.OnConsumeMultiFinishedListener mConsumeMultiFinishedListener = new IabHelper.OnConsumeMultiFinishedListener() {
		@Override
		public void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results) {
			Log.d(TAG, TAG + "Consumption finished. Purchase: " + purchases.toString() + ", result: " + results.toString());
			
			// if we were disposed of in the meantime, quit.
			for (IabResult result : results) {
				if (result.isFailure() || mHelper == null) {
					Log.d(TAG, TAG + "End consumption flow. failure");
					dismissProgress();
					return;
				}
			}
			Log.d(TAG, TAG + "End consumption flow.");
			dismissProgress();
		}
	};
	
	
	/**
	 * Single-item consume listener for the side-story group; like the main one it only hides the
	 * progress dialog.
	 */
	static IabHelper.OnConsumeFinishedListener mSideStoryConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			Log.d(TAG, TAG + "Consumption finished. Purchase: " + purchase + ", result: " + result);
			
			// if we were disposed of in the meantime, quit.
			if (result.isFailure() || mHelperSideStory == null) {
				Log.d(TAG, TAG + "End consumption flow. failure");
				dismissProgress();
				return;
			}
			Log.d(TAG, TAG + "End consumption flow.");
			dismissProgress();
		}
	};
	
	
	/**
	 * 複数の購入消化を受け取るインターフェイス
	 */
	static IabHelper.OnConsumeMultiFinishedListener mSideStoryConsumeMultiFinishedListener = new IabHelper.OnConsumeMultiFinishedListener() {
		@Override
		public void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results) {
			Log.d(TAG, TAG + "Consumption finished. Purchase: " + purchases.toString() + ", result: " + results.toString());
			
			// if we were disposed of in the meantime, quit.
			for (IabResult result : results) {
				if (result.isFailure() || mHelperSideStory == null) {
					Log.d(TAG, TAG + "End consumption flow. failure");
					dismissProgress();
					return;
				}
			}
			Log.d(TAG, TAG + "End consumption flow.");
			dismissProgress();
		}
	};
	
	
	/**
	 * Single-item consume listener for the bonus-story group.
	 */
	static IabHelper.OnConsumeFinishedListener mBonusStoryConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			Log.d(TAG, TAG + "Consumption finished. Purchase: " + purchase + ", result: " + result);
			
			// if we were disposed of in the meantime, quit.
			if (result.isFailure() || mHelperBonusStory == null) {
				Log.d(TAG, TAG + "End consumption flow. failure");
				dismissProgress();
				return;
			}
			Log.d(TAG, TAG + "End consumption flow.");
			dismissProgress();
		}
	};
	
	
	/**
	 * 複数の購入消化を受け取るインターフェイス
	 */
	static IabHelper.OnConsumeMultiFinishedListener mBonusStoryConsumeMultiFinishedListener = new IabHelper.OnConsumeMultiFinishedListener() {
		@Override
		public void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results) {
			Log.d(TAG, TAG + "Consumption finished. Purchase: " + purchases.toString() + ", result: " + results.toString());
			
			// if we were disposed of in the meantime, quit.
			for (IabResult result : results) {
				if (result.isFailure() || mHelperBonusStory == null) {
					Log.d(TAG, TAG + "End consumption flow. failure");
					dismissProgress();
					return;
				}
			}
			Log.d(TAG, TAG + "End consumption flow.");
			dismissProgress();
		}
	};
	
	

	/**
	 * Only switches the visibility of the loading overlay; the frame itself is created once in
	 * onCreate.
	 */
	public static void showNowLoading() {
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				mNowLodingFrame.setVisibility(View.VISIBLE);
			}
		});
	}
	
	public static void hideNowLoading() {
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				mNowLodingFrame.setVisibility(View.INVISIBLE);
			}
		});
	}
	
	
	/**
	 * Posts a runnable that calls the two-argument version with the default "Now Loading..."
	 * message, and that version posts again, so the dialog appears two UI-thread passes later.
	 */
	protected static void showProgress(String lc_title){
	    activity.runOnUiThread(new Runnable() {
	        
	        @Override
	        public void run() {
	            showProgress(lc_title, "Now Loading...");
	        }
	    });

	}
	
	/**
	 * The dialog is created in onCreate, so this must not be called before onCreate has run.
	 */
	protected static void showProgress(String lc_title,String lc_message){
	    activity.runOnUiThread(new Runnable() {
	        
	        @Override
	        public void run() {
	            _progress.setTitle(lc_title);
	            _progress.setMessage(lc_message);
	            _progress.show();
	        }
	    });

	}
	
	/**
	 * Not posted, so it acts on the dialog's state at the moment of the call. cancel is used only
	 * when the dialog is showing, so calling it while hidden does nothing.
	 */
	protected static void dismissProgress(){
		if(_progress.isShowing()){
			_progress.cancel();
		}
	}
	
	/**
	 * Hands the URL to RecmWebView; while it is showing, dispatchKeyEvent turns the back key into
	 * its goBack.
	 */
	public static void showRecmWebView(final String url){
		RecmWebView.loadurl(activity, url);
	}
	
	// -- Chartboost
	
	ChartboostHelper mChartboostHelper = null;
	/**
	 * Called from onCreate. It sends ad-finished and end-card-closed events from the Chartboost
	 * helper straight to the native callbacks.
	 */
	public void initCB( ) {
		mChartboostHelper = new ChartboostHelper();
		mChartboostHelper.init(activity, new MovieAdFinishListener() {
        	@Override
        	public void onAdFinished(boolean isPlay, int req_code) {
        		Chocolat.onCBAdFinished(isPlay, req_code);
        	}
        	@Override
        	public void onCloseEndCard() {
        		Chocolat.onCBCloseEndCard();
        	}
		});
	}
	
	/**
	 * Three Chartboost locations, each named by a string resource: the startup interstitial, the
	 * reward movie and the story-end interstitial. State queries return -1 and ready checks return
	 * false while the helper is null.
	 */
	static int getCBInterstitialState()     { return activity.mChartboostHelper == null ? -1 : activity.mChartboostHelper.getState(activity.getString(R.string.chartboost_location_startup_interstitial)); }
	public static boolean isReadyCBInterstitial()  { return activity.mChartboostHelper == null ? false : activity.mChartboostHelper.isReady(activity.getString(R.string.chartboost_location_startup_interstitial)); }
	public static void cacheCBInterstitial()       { activity.runOnUiThread(new Runnable() { @Override public void run() {
        	if (activity.mChartboostHelper != null) {
        		activity.mChartboostHelper.cacheAd(activity.getString(R.string.chartboost_location_startup_interstitial));
        	}
		}});
	}
	/**
	 * Shows the startup interstitial only when it is cached, with request code 0; otherwise
	 * nothing happens and native code gets no callback.
	 */
	public static void showCBInterstitial()        { activity.runOnUiThread(new Runnable() { @Override public void run() {
        	if (activity.mChartboostHelper != null) {
        		if( activity.mChartboostHelper.isReady(activity.getString(R.string.chartboost_location_startup_interstitial))) {
        			activity.mChartboostHelper.show(activity.getString(R.string.chartboost_location_startup_interstitial), 0);
        		}
        	}
		}});
	}
	
	public static int getCBMovieState(int req_code)    { return activity.mChartboostHelper == null ? -1 : activity.mChartboostHelper.getState(activity.getString(R.string.chartboost_location_reward_movie)); }
	public static boolean isReadyCBMovie(int req_code) { return activity.mChartboostHelper == null ? false : activity.mChartboostHelper.isReady(activity.getString(R.string.chartboost_location_reward_movie)); }
	public static void cacheCBMovie()                  { activity.runOnUiThread(new Runnable() { @Override public void run() {
		if (activity.mChartboostHelper != null) {
    		activity.mChartboostHelper.cacheAd(activity.getString(R.string.chartboost_location_reward_movie));
    	}
	}});}
	/**
	 * The reward movie always answers native code: either it shows with the caller's req_code, or
	 * onCBAdFinished(false, req_code) is sent at once when the helper is missing or the ad is not
	 * ready.
	 */
	public static void showCBMovie(final int req_code) { activity.runOnUiThread(new Runnable() { @Override public void run() {
    	if (activity.mChartboostHelper == null) {
    		Chocolat.onCBAdFinished(false, req_code);
    	} else if (activity.mChartboostHelper.isReady(activity.getString(R.string.chartboost_location_reward_movie))) {
    		activity.mChartboostHelper.show(activity.getString(R.string.chartboost_location_reward_movie), req_code);
    	} else {
    		Chocolat.onCBAdFinished(false, req_code);
    	}
	}});
	}
	
	public static int getCBStoryEndInterstitialMovieState()    { return activity.mChartboostHelper == null ? -1 : activity.mChartboostHelper.getState(activity.getString(R.string.chartboost_location_admob_location)); }
	public static boolean isReadyCBStoryEndInterstitial()      { return activity.mChartboostHelper == null ? false : activity.mChartboostHelper.isReady(activity.getString(R.string.chartboost_location_admob_location)); }
	public static void cacheCBStoryEndInterstitial()       { activity.runOnUiThread(new Runnable() { @Override public void run() {
    	if (activity.mChartboostHelper != null) {
    		activity.mChartboostHelper.cacheAd(activity.getString(R.string.chartboost_location_admob_location));
    	}
	}});}
	/**
	 * Shows the story-end interstitial only when it is cached, with request code 0.
	 */
	public static void showCBStoryEndInterstitial() { activity.runOnUiThread(new Runnable() { @Override public void run() {
		if (activity.mChartboostHelper != null) {
			if( activity.mChartboostHelper.isReady(activity.getString(R.string.chartboost_location_admob_location))) {
				activity.mChartboostHelper.show(activity.getString(R.string.chartboost_location_admob_location), 0);
			}
		}
	}});}

	/**
	 * Below API 13 a screen-size class of LARGE or bigger counts as a tablet; from API 13 on, a
	 * smallest width of 600dp or more does. So 600dp is a tablet and 599dp is not.
	 */
	public static boolean isTablet() {
		boolean isTable = false;
		
		Context context = activity.getApplicationContext();
		Configuration config = context.getResources().getConfiguration();
		
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
			// 画面サイズ区分が LARGE(3) 以上ならタブレットとする
			if ((config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE) {
				// タブレットOFF
				isTable = false;
			} else {
				// タブレットON
				isTable = true;
			}
		} else {
			// API 13 以降は最小幅 600dp 以上でタブレットとする
			if (config.smallestScreenWidthDp < 600) {
				isTable = false;
			} else {
				isTable = true;
			}
		}
		
		Log.i(TAG, "  isTablet = " + isTable);
		
		return isTable;
	}
	
	// アドモブ関連
    private static FrameLayout mAppLovinRectView_fl = null;
    private static LinearLayout mAppLovinRectViewRoot = null;
    private static AdView mAdmobHeaderView = null;
    private static AdView mAdmobFooterView = null;
    private static LinearLayout mAdmobHeaderViewRoot = null;
    private static LinearLayout mAdmobFooterViewRoot = null;
    private static LinearLayout mAdmobRectViewRoot = null;
    private static String mAdmobHeaderUnitId = null;
    private static String mAdmobFooterUnitId = null;
	public static AppLovinNativeHelper applovinNativeHelper = null;
	private static AdmobInterstitialHelper mAdmobInterstitialHelper = null;
	public static AdmobNativeHelper admobNativeHelper = null;
	public static String admobNativeRectUnitId = null;
	
	
	/**
	 * Adds one full-screen frame holding three transparent roots: the header root aligned to the
	 * top and the footer and rectangle roots aligned to the bottom. The stored view references
	 * belong to the old views, so they are cleared before the ads are shown again from the
	 * remembered unit IDs.
	 */
	private static void createAdmobViews() {
		FrameLayout adViewFrameLayout = new FrameLayout(activity);
		adViewFrameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		activity.addContentView(adViewFrameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		// ヘッダー
		mAdmobHeaderViewRoot = new LinearLayout(activity);
		mAdmobHeaderViewRoot.setBackgroundColor(0x00000000);
		mAdmobHeaderViewRoot.setOrientation(LinearLayout.VERTICAL);
		mAdmobHeaderViewRoot.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
		mAdmobHeaderViewRoot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		adViewFrameLayout.addView(mAdmobHeaderViewRoot);

		// フッター
		mAdmobFooterViewRoot = new LinearLayout(activity);
		mAdmobFooterViewRoot.setBackgroundColor(0x00000000);
		mAdmobFooterViewRoot.setOrientation(LinearLayout.VERTICAL);
		mAdmobFooterViewRoot.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
		mAdmobFooterViewRoot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		adViewFrameLayout.addView(mAdmobFooterViewRoot);
		
		// rect
		mAdmobRectViewRoot = new LinearLayout(activity);
		mAdmobRectViewRoot.setBackgroundColor(0x00000000);
		mAdmobRectViewRoot.setOrientation(LinearLayout.VERTICAL);
		mAdmobRectViewRoot.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
		mAdmobRectViewRoot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		adViewFrameLayout.addView(mAdmobRectViewRoot);
		
		if (mAdmobHeaderUnitId != null) {
			mAdmobHeaderView = null;
			showAdmobHeader(mAdmobHeaderUnitId);
		}
		if (mAdmobFooterUnitId != null) {
			mAdmobFooterView = null;
			showAdmobFooter(mAdmobFooterUnitId);
		}
		if (admobRewardVideoUnitId != null) {
			initMovieAd(BaseHelper.AD_MOVIE_INIT_DIRECT, BaseHelper.AD_MOVIE_TYPE_Admob, admobRewardVideoUnitId);
		}
		if (admobNativeRectUnitId != null) {
			initAdmobNativeAd(admobNativeRectUnitId);
		}
	}

	/**
	 * On the first call it only builds the container; native code must call initAppLovinRect
	 * afterwards. On later calls it removes the old frame from its parent, builds a new one, drops
	 * the helper and calls initAppLovinRect, which creates a new helper bound to the new root.
	 */
	public static void createAppLovinView() {
		boolean isFirst = true;
		
		// 既存のレイアウトがあれば破棄する
		if (mAppLovinRectView_fl != null) {
			isFirst = false;
			mAppLovinRectView_fl.removeAllViews();
			((ViewGroup)mAppLovinRectView_fl.getParent()).removeView(mAppLovinRectView_fl);
			mAppLovinRectView_fl = null;
		}
		
		mAppLovinRectView_fl = new FrameLayout(activity);
		mAppLovinRectView_fl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		activity.addContentView(mAppLovinRectView_fl, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		
		// Rect
		mAppLovinRectViewRoot = new LinearLayout(activity);
		mAppLovinRectViewRoot.setBackgroundColor(0x00000000);
		mAppLovinRectViewRoot.setOrientation(LinearLayout.VERTICAL);
		mAppLovinRectViewRoot.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
		mAppLovinRectViewRoot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		mAppLovinRectView_fl.addView(mAppLovinRectViewRoot);
		
		if (isFirst == false) { // 作り直す場合は続けて処理
			applovinNativeHelper = null;
			initAppLovinRect();
		}
	}
	public native void showAfterBanner(boolean show);
	
	public static boolean isFirstShowAppliPromotionWallOnToday() {
		return false;
	}
	
	
	public static void showAppliPromotionWall() {
    }
	
	public static void showAppliPromotionWallPopup() {
	}
	
	
	@Override
    public boolean dispatchKeyEvent(KeyEvent event) {
		if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && RecmWebView.is_show) {
			if (event.getAction() == KeyEvent.ACTION_UP) {
				is_req_back_key = true;
				Log.i("keydown", "KEYCODE_BACK=" + KeyEvent.KEYCODE_BACK + " event=" + event.getKeyCode());
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Log.i("", "onKeyDown: KEYCODE_BACK");
						if (is_req_back_key) {
							RecmWebView.goBack();
							is_req_back_key = false;
						}
					}
				});
			}
			return true;
		}
		return super.dispatchKeyEvent(event);
	}
	private boolean is_req_back_key = false;
	
	/**
	 * INVISIBLE keeps the banner's space in the layout; showAdmobHeader makes the same view
	 * visible again.
	 */
	public static void hideAdmobHeader() {
		Log.i(TAG, "hideAdmobHeader()");

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mAdmobHeaderView != null) {
					mAdmobHeaderView.setVisibility(View.INVISIBLE);
				}
			}
		});
	}
	/**
	 * The first call creates a BANNER-size AdView with this unit, adds it to the header root and
	 * loads an ad. Later calls only make that view visible again: a different unitID is stored for
	 * rebuilds but is not applied to the existing view.
	 */
	public static void showAdmobHeader(final String unitID) {
		Log.i(TAG, "showAdmobHeader()");

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mAdmobHeaderUnitId = unitID;
				if (mAdmobHeaderView != null) {
					mAdmobHeaderView.setVisibility(View.VISIBLE);
				} else {
					mAdmobHeaderView = new AdView(activity);
					mAdmobHeaderView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
					mAdmobHeaderView.setAdSize(AdSize.BANNER);
					mAdmobHeaderView.setAdUnitId(unitID);
					mAdmobHeaderView.setVisibility(View.VISIBLE);
					mAdmobHeaderViewRoot.addView(mAdmobHeaderView);

					// リクエスト
					AdRequest adRequest = new AdRequest.Builder().build();
					mAdmobHeaderView.loadAd(adRequest);
				}
			}
		});
	}
	/**
	 * Hides the footer banner but keeps its space in the layout.
	 */
	public static void hideAdmobFooter() {
		Log.i(TAG, "hideAdmobFooter()");

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mAdmobFooterView != null) {
					mAdmobFooterView.setVisibility(View.INVISIBLE);
				}
			}
		});
	}
	/**
	 * Footer version of showAdmobHeader, adding the banner to the bottom-aligned footer root.
	 */
	public static void showAdmobFooter(final String unitID) {
		Log.i(TAG, "showAdmobFooter()");

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mAdmobFooterUnitId = unitID;
				if (mAdmobFooterView != null) {
					mAdmobFooterView.setVisibility(View.VISIBLE);
				} else {
					mAdmobFooterView = new AdView(activity);
					mAdmobFooterView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
					mAdmobFooterView.setAdSize(AdSize.BANNER);
					mAdmobFooterView.setAdUnitId(unitID);
					mAdmobFooterView.setVisibility(View.VISIBLE);
					mAdmobFooterViewRoot.addView(mAdmobFooterView);

					// リクエスト
					AdRequest adRequest = new AdRequest.Builder().build();
					mAdmobFooterView.loadAd(adRequest);
				}
			}
		});
	}

}

/*
 * Wraps the Chartboost SDK for one activity and tracks three ad locations whose names come from
 * string resources. init registers the locations, fills the per-location state maps, installs
 * m_chartboostDelegate and starts a 30-second retry timer. The delegate marks a location ready on
 * a cache success and flags it for retry on a load failure, then forwards each event to the
 * optional static listener. It also toggles background music around interstitials and reports
 * rewarded-video results to mFinishListener. init must run before cacheAd, show, isReady or
 * getState, and cacheAd does nothing until the SDK reports didInitialize.
 */
package jp.co.welrovan.ad;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import jp.co.welrovan.chocolat.Chocolat;
import jp.co.welrovan.otome.games.chocolaforeign.R;

/*
 * Chartboost logic class
 */

public class ChartboostHelper extends BaseHelper {
	public Activity					activity;
	/**
	 * Per-location ready flag read by isReady and show; it becomes true on a cache success and
	 * false on a load failure.
	 */
	private Map<String, Boolean>	old_isReady    = new HashMap<String, Boolean>();
	/**
	 * Per-location value from the inherited MOVIE_STATE_* constants, set to NOW_LOADING by init
	 * and to OK or ERROR by the cache callbacks.
	 */
	private Map<String, Integer>	mState         = new HashMap<String, Integer>();
	/**
	 * Retry flag per location: a load failure sets it to true, and the timer clears it and calls
	 * cacheAd again.
	 */
	private Map<String, Boolean>	m_req_cache      = new HashMap<String, Boolean>();

	/**
	 * Static, so it is shared by every instance; a null value means events go only to this class's
	 * own handling.
	 */
	private static ChartboostDelegate	chartboostAdmobCustomListener = null;

	/**
	 * Holds the three location names in the order init adds them; the timer walks this list.
	 */
	private List<String> locationList = new ArrayList<String>();
	/**
	 * Set only by the delegate's didInitialize; until then cacheAd returns without requesting
	 * anything.
	 */
	private boolean		m_is_init_finished 	= false;
	/**
	 * Non-null while the retry timer runs; startCacheTimer and stop use it to keep at most one
	 * timer.
	 */
	private Timer		requestTimer 		= null;

	/**
	 * Receives onAdFinished and onCloseEndCard; every call site checks for null first.
	 */
	public  MovieAdFinishListener mFinishListener = null;

	/**
	 * The static lifecycle methods pass the given activity straight to the SDK and do not need an
	 * initialized instance.
	 */
	public static void create(Activity activity) {
		Chartboost.onCreate(activity);
	}

	public static void destroy(Activity activity) {
		Chartboost.onDestroy(activity);
	}

	/**
	 * Builds a three-line block, "Chartboost:" followed by an indented app_id line and
	 * app_signature line, with each value read from resources.
	 */
	public static String getIdStrings(Activity activity) {
		return "Chartboost:\n" +
				"  app_id=" + activity.getString(R.string.chartboost_app_id) + "\n" +
				"  app_signature=" + activity.getString(R.string.chartboost_app_signature) + "\n";
	}

	public static void pause(Activity activity) {
		Chartboost.onPause(activity);
	}

	public static void resume(Activity activity) {
		Chartboost.onResume(activity);
	}

	public static void setAdmobCustomListener(ChartboostDelegate adapter) {
		chartboostAdmobCustomListener = adapter;
	}

	public static void start(Activity activity) {
		Chartboost.onStart(activity);
	}

	public static void stop(Activity activity) {
		Chartboost.onStop(activity);
	}

	/**
	 * Picks the SDK cache call by location: the admob and reward-movie locations are rewarded
	 * videos, and the startup location is an interstitial. An unrecognised name does nothing.
	 */
	public void cacheAd(String location) {
		if ( m_is_init_finished == false ){
			// not started
			return ;
		}
		if (activity.getString(R.string.chartboost_location_admob_location).equals(location)) {
			Chartboost.cacheRewardedVideo(location);

		} else if (activity.getString(R.string.chartboost_location_reward_movie).equals(location)) {
			Chartboost.cacheRewardedVideo(location);

		} else if (activity.getString(R.string.chartboost_location_startup_interstitial).equals(location)) {
			Chartboost.cacheInterstitial(location);
		}
	}

	public void destroy() {
		Chartboost.onDestroy(activity);
	}

	/**
	 * Unboxes the map value, so a location that init did not register causes a
	 * NullPointerException.
	 */
	public int getState(String location) {
		return mState.get(location);
	}

	/**
	 * Each callback for the tracked kinds forwards to the static listener first, then calls the
	 * base implementation, then updates local state. MoreApps and InPlay callbacks only call the
	 * base.
	 */
	public ChartboostDelegate m_chartboostDelegate = new ChartboostDelegate() {
		@Override
		public void didCacheInPlay(String location) {
			super.didCacheInPlay(location);
		}

		@Override
		public void didCacheInterstitial(String location) {
			if (chartboostAdmobCustomListener != null) {
				chartboostAdmobCustomListener.didCacheInterstitial(location);
			}
			super.didCacheInterstitial(location);

			Log.i("Chartboost::", "ChartboostHelper: didCacheInterstitial(): location=" + location);

			// The containsKey guard limits state changes to locations registered by init, so any
			// other location reported by the SDK leaves the maps untouched.
			if ( location != null && old_isReady.containsKey(location)) {
				mState.put(location, MOVIE_STATE_OK);
				old_isReady.put(location, true);
				m_req_cache.put(location, false);
			}
		}

		@Override
		public void didCacheMoreApps(String location) {
			super.didCacheMoreApps(location);
		}

		@Override
		public void didCacheRewardedVideo(String location) {
			if (chartboostAdmobCustomListener != null) {
				chartboostAdmobCustomListener.didCacheRewardedVideo(location);
			}
			super.didCacheRewardedVideo(location);

			Log.i("Chartboost::", "ChartboostHelper: didCacheRewardedVideo(): location=" + location);
			if ( location != null && old_isReady.containsKey(location)) {
				mState.put(location, MOVIE_STATE_OK);
				old_isReady.put(location, true);
				m_req_cache.put(location, false);
			}
		}

		@Override
		public void didClickInterstitial(String location) {
			Log.i("Chartboost::", "ChartboostHelper: didClickInterstitial(): location=" + location);

			if (chartboostAdmobCustomListener != null) {
				chartboostAdmobCustomListener.didClickInterstitial(location);
			}
			super.didClickInterstitial(location);
		}

		@Override
		public void didClickMoreApps(String location) {
			super.didClickMoreApps(location);
		}

		@Override
		public void didClickRewardedVideo(String location) {
			if (chartboostAdmobCustomListener != null) {
				chartboostAdmobCustomListener.didClickRewardedVideo(location);
			}
			super.didClickRewardedVideo(location);
		}

		@Override
		public void didCloseInterstitial(String location) {
			if (chartboostAdmobCustomListener != null) {
				chartboostAdmobCustomListener.didCloseInterstitial(location);
			}
			Log.i("Chartboost::", "ChartboostHelper: didCloseInterstitial(): location=" + location);

			super.didCloseInterstitial(location);

			// The close and dismiss callbacks pass true to enableBGMSound, undoing the false
			// passed when the interstitial was displayed.
			Chocolat.enableBGMSound(true);
		}

		@Override
		public void didCloseMoreApps(String location) {
			super.didCloseMoreApps(location);
		}

		@Override
		public void didCloseRewardedVideo(String location) {
			if (chartboostAdmobCustomListener != null) {
				chartboostAdmobCustomListener.didCloseRewardedVideo(location);
			}
			Log.i("Chartboost::", "ChartboostHelper: didCloseRewardedVideo(): location=" + location);

			super.didCloseRewardedVideo(location);
			// Closing or dismissing a rewarded video always notifies onCloseEndCard, whichever
			// location it played in.
			if ( mFinishListener != null )mFinishListener.onCloseEndCard();
		}

		@Override
		public void didCompleteRewardedVideo(String location, int reward) {
			if (chartboostAdmobCustomListener != null) {
				chartboostAdmobCustomListener.didCompleteRewardedVideo(location, reward);
			}
			super.didCompleteRewardedVideo(location,reward);

			Log.i("Chartboost::", "ChartboostHelper: didCompleteRewardedVideo(): location=" + location + " reward="+reward);
			// Only the reward-movie location reports a result; a completed video at the admob
			// location is only forwarded and logged.
			if ( activity.getString(R.string.chartboost_location_reward_movie).equals(location)) {
				// Any nonzero reward counts as shown, so reward 10 gives true and reward 0 gives
				// false.
				final boolean isShown = ( reward!=0 ) ? true : false ;
				// Posts the callback to the UI thread together with the request code that show
				// stored for the reward-movie location.
				activity.runOnUiThread(new Runnable() {
					public void run() {
						if ( mFinishListener != null )mFinishListener.onAdFinished(isShown,mMovieAdReqCode);
					}
				});
			}
		}

		@Override
		public void didDismissInterstitial(String location) {
			if (chartboostAdmobCustomListener != null) {
				chartboostAdmobCustomListener.didDismissInterstitial(location);
			}
			Log.i("Chartboost::", "ChartboostHelper: didDismissInterstitial(): location=" + location);
			super.didDismissInterstitial(location);

			Chocolat.enableBGMSound(true);
		}

		@Override
		public void didDismissMoreApps(String location) {
			super.didDismissMoreApps(location);
		}

		@Override
		public void didDismissRewardedVideo(String location) {
			if (chartboostAdmobCustomListener != null) {
				chartboostAdmobCustomListener.didDismissRewardedVideo(location);
			}
			Log.i("Chartboost::", "ChartboostHelper: didDismissRewardedVideo(): location=" + location);

			super.didDismissRewardedVideo(location);
			if ( mFinishListener != null )mFinishListener.onCloseEndCard();
		}

		@Override
		public void didDisplayInterstitial(String location) {
			Log.i("Chartboost::", "ChartboostHelper: didDisplayInterstitial(): location=" + location);

			if (chartboostAdmobCustomListener != null) {
				chartboostAdmobCustomListener.didDisplayInterstitial(location);
			}
			super.didDisplayInterstitial(location);

			Chocolat.enableBGMSound(false);
		}

		@Override
		public void didDisplayMoreApps(String location) {
			super.didDisplayMoreApps(location);
		}

		@Override
		public void didDisplayRewardedVideo(String location) {
			if (chartboostAdmobCustomListener != null) {
				chartboostAdmobCustomListener.didDisplayRewardedVideo(location);
			}
			super.didDisplayRewardedVideo(location);
		}

		@Override
		public void didFailToLoadInPlay(String location, CBError.CBImpressionError cbImpressionError) {
			super.didFailToLoadInPlay(location, cbImpressionError);
		}

		@Override
		public void didFailToLoadInterstitial(String location, CBError.CBImpressionError cbImpressionError) {
			if (chartboostAdmobCustomListener != null) {
				chartboostAdmobCustomListener.didFailToLoadInterstitial(location, cbImpressionError);
			}
			super.didFailToLoadInterstitial(location, cbImpressionError);

			Log.i("Chartboost::", "ChartboostHelper: didFailToLoadInterstitial(): location="+location+" error="+cbImpressionError.name() );

			// On failure the location becomes not ready, takes the ERROR state and is flagged so
			// that the next timer tick requests it again.
			if ( location != null && old_isReady.containsKey(location)) {
				mState.put(location, MOVIE_STATE_ERROR);
				old_isReady.put(location, false);
				m_req_cache.put(location, true);
			}
		}

		@Override
		public void didFailToLoadMoreApps(String location, CBError.CBImpressionError cbImpressionError) {
			super.didFailToLoadMoreApps(location, cbImpressionError);
		}

		@Override
		public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError cbImpressionError) {
			if (chartboostAdmobCustomListener != null) {
				chartboostAdmobCustomListener.didFailToLoadRewardedVideo(location, cbImpressionError);
			}
			super.didFailToLoadRewardedVideo(location, cbImpressionError);

			Log.i("Chartboost::", "ChartboostHelper: didFailToLoadRewardedVideo(): location="+location+" error="+cbImpressionError.name() );

			if ( location != null && old_isReady.containsKey(location)) {
				mState.put(location, MOVIE_STATE_ERROR);
				old_isReady.put(location, false);
				m_req_cache.put(location,true);
			}
		}

		@Override
		public void didFailToRecordClick(String location, CBError.CBClickError cbClickError) {
			super.didFailToRecordClick(location, cbClickError);
		}

		@Override
		public void didInitialize() {
			super.didInitialize();

			Log.i("Chartboost::", "ChartboostHelper: didInitialize()");
			// This is the only place the flag turns true, which opens cacheAd to both outside
			// calls and timer retries.
			m_is_init_finished = true;
		}

		@Override
		public boolean shouldDisplayInterstitial(String location) {
			if (chartboostAdmobCustomListener != null) {
				// The forwarded listener'location answer is ignored. Only the default result decides
				// whether the ad is displayed.
				chartboostAdmobCustomListener.shouldDisplayInterstitial(location);
			}
			return super.shouldDisplayInterstitial(location);
		}

		@Override
		public boolean shouldDisplayMoreApps(String location) {
			return super.shouldDisplayMoreApps(location);
		}

		@Override
		public boolean shouldDisplayRewardedVideo(String location) {
			if (chartboostAdmobCustomListener != null) {
				// As with interstitials, the forwarded result is discarded and only the base
				// result is returned.
				chartboostAdmobCustomListener.shouldDisplayRewardedVideo(location);
			}
			return super.shouldDisplayRewardedVideo(location);
		}

		@Override
		public boolean shouldRequestInterstitial(String location) {
			return super.shouldRequestInterstitial(location);
		}

		@Override
		public boolean shouldRequestMoreApps(String location) {
			return super.shouldRequestMoreApps(location);
		}

		@Override
		public void willDisplayVideo(String location) {
			if (chartboostAdmobCustomListener != null) {
				chartboostAdmobCustomListener.willDisplayVideo(location);
			}
			super.willDisplayVideo(location);
		}
	};

	/**
	 * Returns the internal list itself, not a copy. Calling init again appends the three names
	 * again, while the maps still keep one entry per name.
	 */
	public List<String> init(Activity activity, MovieAdFinishListener finish ) {
		this.activity = activity;
		mFinishListener = finish;

		Chartboost.startWithAppId(activity,
				activity.getString(R.string.chartboost_app_id),
				activity.getString(R.string.chartboost_app_signature));

		// The delegate must be set before any SDK callback arrives, or the ready flags would never
		// change.
		Chartboost.onCreate(activity);

		Chartboost.setDelegate(m_chartboostDelegate);

		Log.i("ChartboostHelper::", "init: app_id = " + activity.getString(R.string.chartboost_app_id));
		locationList.add( activity.getString(R.string.chartboost_location_reward_movie ));
		locationList.add( activity.getString(R.string.chartboost_location_admob_location ));
		locationList.add( activity.getString(R.string.chartboost_location_startup_interstitial ));
		// Every location starts not ready, in the loading state and not flagged for retry.
		for ( int i = 0 ; i < locationList.size() ; i++ ){
			old_isReady.put(locationList.get( i ), false);
			mState.put(locationList.get( i ), MOVIE_STATE_NOW_LOADING);
			m_req_cache.put(locationList.get( i ), false);
		}
		// Resets the flag so cacheAd waits for a fresh didInitialize after this start.
		m_is_init_finished = false ;
		// The null check in startCacheTimer keeps a later start() from creating a second timer.
		startCacheTimer();
		return locationList ;
	}

	/**
	 * Unboxes the map value, so any location that init did not register throws a
	 * NullPointerException.
	 */
	public boolean isReady(String location) {
		return old_isReady.get(location);
	}

	public void pause() {
		Chartboost.onPause(activity);
	}

	public void resume() {
		Chartboost.onResume(activity);
	}

	public void setState(String location, int state) {
		mState.put(location, state);
	}

	/**
	 * reqcode is stored only for the reward-movie location, because only that location's
	 * completion callback reports it back.
	 */
	public void show(String location,final int reqcode ) {
		// A location that is not ready is reported at once as onAdFinished(false, reqcode), and no
		// ad is requested.
		if (isReady(location)) {
			if (activity.getString(R.string.chartboost_location_admob_location).equals(location)) {
				Chartboost.showRewardedVideo(location);

			} else if (activity.getString(R.string.chartboost_location_reward_movie).equals(location)) {
				Chartboost.showRewardedVideo(location);
				mMovieAdReqCode = reqcode ;

			} else if (activity.getString(R.string.chartboost_location_startup_interstitial).equals(location)) {
				Chartboost.showInterstitial(location);
			}
		}
		else{
			// load error 
			if ( mFinishListener != null )mFinishListener.onAdFinished(false, reqcode);
		}
	}

	public void start() {
		Chartboost.onStart(activity);
		startCacheTimer();
	}

	/**
	 * The first run comes 30000 ms after scheduling, and later runs follow every 30000 ms on the
	 * Timer's own background thread.
	 */
	public void startCacheTimer(){
		if ( requestTimer == null ){
			requestTimer = new Timer();
            requestTimer.schedule(
                    new TimerTask(){ 
						@Override
						public void run() {
							// retry failed locations on the UI thread
							Log.i("ChartboostHelper::", " startCacheTimer: fire.");
		                    // The scan and the cacheAd calls are moved onto the activity's UI
		                    // thread, off the timer thread.
		                    activity.runOnUiThread(new Runnable() {
		                        public void run() {
		                        	for ( int i = 0 ; i < locationList.size() ; i++ ){
		                        		if ( m_req_cache.get(locationList.get(i)) == true ){
		                        			Log.i("ChartboostHelper::", " startCacheTimer: fire. [" + locationList.get(i) + "] is=" + m_req_cache.get(locationList.get(i)) );
		                        			// The flag is cleared before the request, so each
		                        			// failure causes only one retry; a later failure sets
		                        			// the flag again.
		                        			m_req_cache.put(locationList.get(i),false);
		                        			cacheAd(locationList.get(i));
		                        		}
		                        	}
		                        }
		                    });
						}
                    }, 30000, 30000);
		}
	}

	/**
	 * Cancels the retry timer and clears the field, so the next start() or init() can create a new
	 * one.
	 */
	public void stop() {
		Chartboost.onStop(activity);
		if ( requestTimer != null ){
			requestTimer.cancel();
			requestTimer = null ;
		}
	}
}

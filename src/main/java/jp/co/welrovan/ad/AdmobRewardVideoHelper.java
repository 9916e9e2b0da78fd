/*
 * Wraps the AdMob rewarded-video instance for the activity and tracks whether a video can be
 * played. init() stores the activity, finish listener and unit id, connects the listener object
 * and starts the first load. The listener callbacks update the static readiness fields and request
 * another load after a close or a failed load. show() plays the video when it is loaded. Otherwise
 * it marks the state as an error, starts a reload and reports an unfinished view to the finish
 * listener straight away.
 */
package jp.co.welrovan.ad;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class AdmobRewardVideoHelper extends BaseHelper
{
	private Activity activity;
	static private String TAG = "AdmobRewardVideoHelper::";
	// 状態: 0 = 準備完了, 1 = 未準備/再生中, -1 = 読み込み失敗
	static private int mState = MOVIE_STATE_NOW_LOADING;
	/**
	 * This flag is the real readiness signal: isReady() returns it, and getState() derives its
	 * result from it.
	 */
	static private boolean old_isReady = false;	
	private RewardedVideoAd mAd;
	
	static private boolean is_finish = false;
	public MovieAdFinishListener mFinishListener = null;
	
	static private String m_id  = "";
	/**
	 * Stored by show() so that the later callbacks can report which request they belong to; a
	 * second show() overwrites it.
	 */
	static private int    mMovieAdReqCode;

	public static String getIdStrings( Activity activity )
	{
		String adStr = "Admob:\n";
		adStr += "  id="+m_id+"\n";

		return adStr;
	}

	/**
	 * RewardedVideoAdListener - DEFINE CALLBACK, CALLBACK STATE AND VARIABLE.
	 */
	public RewardedVideoAdListener m_RewardedVideoAdListener = new RewardedVideoAdListener() 
	{
		/**
		 * Callback on received the rewarded (if success to view the rewarded).
		 * @param rewardItem
		 */
		@Override
		public void onRewarded(RewardItem rewardItem) 
		{
			Log.i(TAG, TAG+" onRewarded! currency: " + rewardItem.getType()
					+ "  amount: " + rewardItem.getAmount() + " ReqCode: "+mMovieAdReqCode);

			// The SDK callback is passed on to the UI thread before the finish listener is told
			// the video was watched (true).
			activity.runOnUiThread(new Runnable()
			{
				public void run()
				{
					if(mFinishListener!=null)
			        {
			        	mFinishListener.onAdFinished( true , mMovieAdReqCode);
			        }
				}
			});
		}

		/**
		 * Callback on close the rewarded.
		 */
		@Override
		public void onRewardedVideoAdClosed() 
		{
			Log.i(TAG, TAG+" onRewardedVideoAdClosed");
			// A close starts the next load at once, so another video can be ready for the next
			// show().
			loadRewardedVideoAd();

			// Every close reports false, even after onRewarded has already reported true, so the
			// listener may receive both calls for a single view.
			activity.runOnUiThread(new Runnable()
			{
				public void run()
				{
					if(mFinishListener!=null)
			        {
			        	mFinishListener.onAdFinished( false , mMovieAdReqCode );
			        }
				}
			});
		}

		/**
		 * Callback on load rewarded video ad failed to load.
		 * @param errorCode
		 */
		@Override
		public void onRewardedVideoAdFailedToLoad(int errorCode) 
		{
			Log.i(TAG, TAG+" onRewardedVideoAdFailedToLoad: errcode = "+errorCode);
			mState = MOVIE_STATE_ERROR;
			old_isReady = false;
			// After a failure the load is requested again immediately, with no delay or retry
			// limit.
			loadRewardedVideoAd();
		}

		/**
		 * Callback on leave from app.
		 */
		@Override
		public void onRewardedVideoAdLeftApplication() 
		{
			Log.i(TAG, TAG+" onRewardedVideoAdLeftApplication");
		}

		/**
		 * Callback on load the rewarded video ad is successfully.
		 */
		@Override
		public void onRewardedVideoAdLoaded() 
		{
			Log.i(TAG, TAG+" onRewardedVideoAdLoaded");
			mState = MOVIE_STATE_OK;
			old_isReady = true;
		}

		/**
		 * Callback on open the rewarded video ad.
		 */
		@Override
		public void onRewardedVideoAdOpened() 
		{
			Log.i(TAG, TAG+" onRewardedVideoAdOpened");
		}

		/**
		 * Callback on playing the rewarded video ad.
		 */
		@Override
		public void onRewardedVideoStarted() 
		{
			Log.i(TAG, TAG+" onRewardedVideoStarted");
			// While a video plays the helper counts as not ready; readiness returns only when the
			// reload that follows the close finishes.
			mState = MOVIE_STATE_NOW_LOADING;
			old_isReady = false;
		}
	};

	/**
	 * 未読み込みならリワード動画広告を読み込み、読み込み済みなら準備完了にする。
	 */
	private void loadRewardedVideoAd() 
	{
		Log.i(TAG, "loadRewardedVideoAd: AdmobReward id = "+m_id+" isLoaded="+mAd.isLoaded());
		// If an ad is already loaded, no new request is made and the helper is simply marked
		// ready; mAd must exist, so init() has to run first.
		if (!mAd.isLoaded()) 
		{
			mAd.loadAd(m_id, new AdRequest.Builder().build());
		}
		else
		{
			mState = MOVIE_STATE_OK;
			old_isReady = true;
		}
	}

	/**
	 * Whatever setState() or a callback stored is overwritten here, so this returns only
	 * MOVIE_STATE_OK or MOVIE_STATE_NOW_LOADING and never MOVIE_STATE_ERROR.
	 */
	public int getState() 
	{
		// 準備完了かどうかで状態を更新する
		if( !isReady() )
		{
			mState = MOVIE_STATE_NOW_LOADING;
		}
		else
		{
			mState = MOVIE_STATE_OK;
		}
		return mState;
	}

	public void init(	String id , 
						Activity act ,
						MovieAdFinishListener finishListener) 
	{
		activity = act;
		mFinishListener = finishListener;
		m_id = id;

		// Use an activity context to get the rewarded video instance.
		mAd = MobileAds.getRewardedVideoAdInstance(activity);

		// The listener is connected before the first load so that the loaded or failed callback
		// for that request is not missed.
		mAd.setRewardedVideoAdListener(m_RewardedVideoAdListener);

		Log.i(TAG, "init: AdmobReward id = "+m_id);
		loadRewardedVideoAd();
		start();
		resume();
	}
	
	public void start() 
	{
	}

	public void stop()
	{
	}
	
	public boolean isReady() 
	{
		return old_isReady;
	}

	public void pause() 
	{
		if (mAd != null)	mAd.pause(activity);
	}

	public void resume() 
	{
		if (mAd != null)    mAd.resume(activity);
	}
	
	public void destroy() 
	{
		if (mAd != null)	mAd.destroy(activity);
	}

	public void setState(int state)
	{
		mState = state;
	}

	public void show( int reqCode ) 
	{
		Log.i("","mMovieAdReqCode = "+reqCode);
		mMovieAdReqCode = reqCode;
		// mAd is null until init(), in which case this falls through to the reload path below.
		if( mAd!=null  && mAd.isLoaded() ) 
		{
			mAd.show();
		}
		else
		{
			// 未読み込みなら再読み込みし、視聴未完了として通知する
			mState = MOVIE_STATE_ERROR;
			old_isReady = false;
			loadRewardedVideoAd();
			
			// Unlike the callbacks, this notification runs directly on the caller's thread, not
			// through runOnUiThread.
			if(mFinishListener!=null)
	        {
	        	mFinishListener.onAdFinished( false , mMovieAdReqCode);
	        }
		}
	}
}

/*
 * Wraps one AdMob InterstitialAd for an Activity. initAdmobInterstatial creates it once and
 * requests an ad; its listener marks it ready on load, reloads after it is closed and retries ten
 * seconds after a failed load. isReadyAdmobInterstatial reports that flag, and
 * showAdmobInterstatial shows the ad only if it is loaded. The reload and show methods dereference
 * the ad, so initAdmobInterstatial must run first.
 */
package jp.co.welrovan.ad;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;
import java.util.TimerTask;

public class AdmobInterstitialHelper {
    private static final String TAG = "AdmobInterstitialHelper";
    private InterstitialAd mAdMobInterStatialView;
    private Activity activity;
    private boolean m_isReadyAdMobInterStatial = false;
    private String _unit_id;

    public AdmobInterstitialHelper(Activity activity) {
        this.mAdMobInterStatialView = null;
        this.activity = activity;
    }

    /**
     * Clears the ready flag and requests a new ad; the flag is then set from isLoaded, and
     * onAdLoaded sets it true when the request finishes.
     */
    public void forceReloadAdmobInterstatial() {
        this.m_isReadyAdMobInterStatial = false;
        this.mAdMobInterStatialView.loadAd(new AdRequest.Builder().build());
        this.m_isReadyAdMobInterStatial = this.mAdMobInterStatialView.isLoaded();
    }

    /**
     * Later calls keep the existing InterstitialAd and its listener, including the unit id set the
     * first time, and only request a new ad.
     */
    public void initAdmobInterstatial(String unit_id) {
        Log.i(TAG, "AdmobInterstitialHelper initAdmobInterstatial()");
        this._unit_id = unit_id;
        this.m_isReadyAdMobInterStatial = false;
        if (this.mAdMobInterStatialView == null) {
            this.mAdMobInterStatialView = new InterstitialAd(this.activity);
            this.mAdMobInterStatialView.setAdUnitId(unit_id);
            this.mAdMobInterStatialView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Log.i(AdmobInterstitialHelper.TAG, "AdmobInterstitialHelper AdmobInterstatial: AdListener: onAdClosed()");
                    AdmobInterstitialHelper.this.forceReloadAdmobInterstatial();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    Log.i(AdmobInterstitialHelper.TAG, "AdmobInterstitialHelper AdmobInterstatial: AdListener: onAdFailedToLoad()");
                    // retry after 10 seconds on the UI thread
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // The TimerTask runs on the Timer's own thread, so the reload is
                            // handed to runOnUiThread; each failure schedules one more retry
                            // through a new Timer.
                            AdmobInterstitialHelper.this.activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    AdmobInterstitialHelper.this.forceReloadAdmobInterstatial();
                                }
                            });
                        }
                    }, 10000L);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.i(AdmobInterstitialHelper.TAG, "AdmobInterstitialHelper AdmobInterstatial: AdListener: onAdLoaded()");
                    // Only this callback sets the flag to true, and the reload methods clear it;
                    // showing the ad alone leaves it set until closing triggers a reload.
                    AdmobInterstitialHelper.this.m_isReadyAdMobInterStatial = true;
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    Log.i(AdmobInterstitialHelper.TAG, "AdmobInterstitialHelper AdmobInterstatial: AdListener: onAdOpened()");
                }
            });
        }
        this.mAdMobInterStatialView.loadAd(new AdRequest.Builder().build());
        this.m_isReadyAdMobInterStatial = this.mAdMobInterStatialView.isLoaded();
    }

    public boolean isReadyAdmobInterstatial() {
        return this.m_isReadyAdMobInterStatial;
    }

    /**
     * Checks isLoaded on the ad itself rather than the ready flag; when nothing is loaded, the
     * call does nothing.
     */
    public void showAdmobInterstatial() {
        Log.i(TAG, "AdmobInterstitialHelper showAdmobInterstatial() isLoaded=" + this.mAdMobInterStatialView.isLoaded());
        if (this.mAdMobInterStatialView.isLoaded()) {
            this.mAdMobInterStatialView.show();
        }
    }
}

/*
 * Manages Ad Generation ADG ad views for an Activity: one ADG per location id (apiKey), which can
 * be placed in several RelativeLayout hosts, each identified by an int tag. The init methods
 * create or reuse the ADG, bind the host under the key apiKey_tag and leave it hidden, so callers
 * then use showRectangle(true, ...) to move the ADG into the host's LinearLayout tagged
 * "adg_container". The listeners build their own views when mediation delivers a Facebook
 * NativeAd, and they request again after most load failures. pause, resume and clean act on every
 * ADG at once.
 */
package jp.co.welrovan.ad;

import android.app.Activity;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.socdm.d.adgeneration.ADG;
import com.socdm.d.adgeneration.ADGConsts;
import com.socdm.d.adgeneration.ADGListener;
import com.socdm.d.adgeneration.utils.DisplayUtils;

import java.util.HashMap;

import jp.co.welrovan.otome.games.chocolaforeign.R;

public class AdGenerationHelper {
    /**
     * Show and hide states are stored per apiKey_tag in adgStateMap; a missing key means that host
     * was never initialised, and showRectangle then ignores it.
     */
    private static final int AdState_hide = 2;
    private static final int AdState_show = 1;
    /**
     * Ad types are stored per apiKey in adgTypeMap; the rect type selects RectAdListener and makes
     * showRectangle restart the ADG each time it is shown.
     */
    private static final int AdType_banner = 2;
    private static final int AdType_rect = 1;
    private static final String _TAG = "AdGenerationHelper";
    private Activity activity;
    /**
     * Keyed by apiKey: one ADG is shared by every tag that uses the same location id.
     */
    private HashMap<String, ADG> adgMap;
    /**
     * Keyed by makeKey(tag, apiKey): the host layout for each location id and tag pair; values are
     * cast back to RelativeLayout when read.
     */
    private HashMap<String, ViewGroup> adgViewMap;
    private HashMap<String, Integer> adgTypeMap;
    /**
     * Keyed by makeKey(tag, apiKey), like adgViewMap, and holds AdState_show or AdState_hide.
     */
    private HashMap<String, Integer> adgStateMap;

    public AdGenerationHelper(Activity activity) {
        this.activity = activity;
        this.adgMap = new HashMap<>();
        this.adgViewMap = new HashMap<>();
        this.adgTypeMap = new HashMap<>();
        this.adgStateMap = new HashMap<>();
    }

    /**
     * Creates and configures the ADG the first time an apiKey is seen; a later call with the same
     * apiKey reuses it, so its frame size, type and listener stay as first set, including the tag
     * the listener was built with. The ADG is started and the state set to show so that the
     * closing showRectangle(false, ...) sees a change: it stops the ADG, empties the container and
     * sets the host GONE, leaving the pair hidden until showRectangle(true, ...) is called.
     */
    private void init(String apiKey, RelativeLayout relativeLayout, int width, int height, float ratio, int type, int tag) {
        ADG adg = this.adgMap.get(apiKey);
        if (adg == null) {
            adg = new ADG(this.activity);
            adg.setLocationId(apiKey);
            adg.setAdFrameSize(ADG.AdFrameSize.FREE.setSize(width, height));
            if (type == AdType_rect) {
                adg.setAdListener(new RectAdListener(apiKey, tag));
            } else {
                adg.setAdListener(new BannerAdListener(apiKey, tag));
            }
            // Reloading is driven by showRectangle and the listeners rather than by visibility
            // changes; the transparent background lets the host show behind the ad.
            adg.setReloadWithVisibilityChanged(false);
            adg.setFillerRetry(true);
            adg.setAdBackGroundColor(Color.TRANSPARENT);
            this.adgMap.put(apiKey, adg);
            this.adgTypeMap.put(apiKey, type);
        }
        // A repeated init for the same apiKey and tag replaces the stored host with the new
        // layout, and the old layout is no longer tracked.
        if (this.adgViewMap.get(makeKey(tag, apiKey)) == null) {
            this.adgViewMap.put(makeKey(tag, apiKey), relativeLayout);
        } else {
            this.adgViewMap.remove(makeKey(tag, apiKey));
            this.adgViewMap.put(makeKey(tag, apiKey), relativeLayout);
        }
        adg.start();
        this.adgStateMap.put(makeKey(tag, apiKey), AdState_show);
        showRectangle(false, apiKey, tag);
    }

    /**
     * Composite key for the per-host maps; for example, key "id" and tag 3 give "id_3".
     */
    private String makeKey(int tag, String key) {
        return key + "_" + String.valueOf(tag);
    }

    /**
     * Stops every ADG, then drops every reference. Afterwards showRectangle, pause and resume
     * find nothing and do nothing.
     */
    public void clean() {
        for (ADG adg : this.adgMap.values()) {
            adg.stop();
        }
        this.adgMap.clear();
        this.adgViewMap.clear();
        this.adgTypeMap.clear();
        this.adgStateMap.clear();
    }

    /**
     * Footer and header banners both use a 320 x 50 frame and the banner listener; they differ
     * only in the host the caller passes.
     */
    public void initBannerFooter(String apiKey, RelativeLayout relativeLayout, int tag) {
        init(apiKey, relativeLayout, 320, 50, 1.0f, AdType_banner, tag);
    }

    public void initBannerHeader(String apiKey, RelativeLayout relativeLayout, int tag) {
        init(apiKey, relativeLayout, 320, 50, 1.0f, AdType_banner, tag);
    }

    /**
     * Rectangles use a 300 x 250 frame.
     */
    public void initRectangle(String apiKey, RelativeLayout relativeLayout, float ratio, int tag) {
        init(apiKey, relativeLayout, 300, 250, 1.0f, AdType_rect, tag);
    }

    /**
     * Convenience overload that passes a ratio of 1.0.
     */
    public void initRectangle(String apiKey, RelativeLayout relativeLayout, int tag) {
        initRectangle(apiKey, relativeLayout, 1.0f, tag);
    }

    /**
     * Pauses every ADG, whether its hosts are shown or hidden; an empty map makes this a no-op.
     */
    public void pause() {
        if (!this.adgMap.isEmpty()) {
            for (String apiKey : this.adgMap.keySet()) {
                ADG adg = this.adgMap.get(apiKey);
                if (adg != null) {
                    adg.pause();
                }
            }
        }
    }

    /**
     * Calls start on every ADG, including those whose hosts showRectangle has hidden and stopped,
     * so those ADGs load again after resume.
     */
    public void resume() {
        if (!this.adgMap.isEmpty()) {
            for (String apiKey : this.adgMap.keySet()) {
                ADG adg = this.adgMap.get(apiKey);
                if (adg != null) {
                    adg.start();
                }
            }
        }
    }

    /**
     * Moves the ADG into or out of the host's container. Nothing happens if the pair was never
     * initialised or is already in the requested state; only a log line is written. The new state
     * is stored before the views are looked up, so if the host or its container is missing, the
     * state still changes while the views stay as they were. Showing detaches the ADG from any
     * other parent, adds it and makes the host VISIBLE; hiding stops the ADG and sets the host
     * GONE.
     */
    public void showRectangle(boolean showFlg, String apiKey, int tag) {
        Integer state = this.adgStateMap.get(makeKey(tag, apiKey));
        if (state != null) {
            if (state == (showFlg ? AdState_show : AdState_hide)) {
                Log.d(_TAG, "__showRectangle:表示中広告が呼ばれた id:" + apiKey);
                return;
            }
            this.adgStateMap.put(makeKey(tag, apiKey), showFlg ? AdState_show : AdState_hide);
            ADG adg = this.adgMap.get(apiKey);
            if (!this.adgViewMap.isEmpty()) {
                RelativeLayout relativeLayout = (RelativeLayout) this.adgViewMap.get(makeKey(tag, apiKey));
                if (relativeLayout != null) {
                    LinearLayout ll = (LinearLayout) relativeLayout.findViewWithTag("adg_container");
                    if (ll != null) {
                        // Emptying the container first detaches an ADG added earlier; Android
                        // throws if a view that already has a parent is added, so an ADG still
                        // shown under another tag leaves that tag's container too.
                        ll.removeAllViews();
                        if (showFlg) {
                            if (adg.getParent() != null) {
                                ((ViewGroup) adg.getParent()).removeView(adg);
                            }
                            ll.addView(adg);
                            relativeLayout.setVisibility(View.VISIBLE);
                            // Rectangles are stopped and restarted on every show, so each
                            // appearance requests a new ad; banners keep running.
                            if (this.adgTypeMap.get(apiKey) == AdType_rect) {
                                adg.stop();
                                adg.start();
                            }
                            return;
                        }
                        adg.stop();
                        relativeLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Listener for rectangle ADGs; localId and tag come from the init call that created the ADG,
     * so its host lookup always uses that first pair.
     */
    class RectAdListener extends ADGListener {
        private String localId;
        private int tag;

        RectAdListener(String id, int tag) {
            this.localId = id;
            this.tag = tag;
        }

        @Override
        public void onReceiveAd() {
            Log.d(AdGenerationHelper._TAG, "onReceiveAd:" + this.localId + ":tag:" + this.tag);
        }

        /**
         * Called when mediation returns a native ad object. Only a Facebook NativeAd is handled,
         * and only while the host for localId_tag is registered; the inflated adg_fan_rect view is
         * filled from the ad and handed to the ADG inside fan_container.
         */
        @Override
        public void onReceiveAd(Object mediationNativeAd) {
            Log.d(AdGenerationHelper._TAG, "onReceiveAd + mediationNativeAd:" + this.localId + ":tag:" + this.tag);
            if (!AdGenerationHelper.this.adgViewMap.isEmpty()) {
                RelativeLayout relativeLayout = (RelativeLayout) AdGenerationHelper.this.adgViewMap.get(AdGenerationHelper.this.makeKey(this.tag, this.localId));
                if (relativeLayout != null && (mediationNativeAd instanceof NativeAd)) {
                    LayoutInflater layoutInflater = AdGenerationHelper.this.activity.getLayoutInflater();
                    LinearLayout fan_container = new LinearLayout(AdGenerationHelper.this.activity.getBaseContext());
                    LinearLayout fan_view = (LinearLayout) layoutInflater.inflate(R.layout.adg_fan_rect, fan_container);
                    NativeAd nativeAd = (NativeAd) mediationNativeAd;
                    MediaView nativeAdMedia = (MediaView) fan_view.findViewById(R.id.native_ad_cover_image);
                    ImageView nativeAdIcon = (ImageView) fan_view.findViewById(R.id.native_icon);
                    TextView nativeAdTitle = (TextView) fan_view.findViewById(R.id.native_title);
                    TextView nativeAdBody = (TextView) fan_view.findViewById(R.id.native_ad_body);
                    TextView nativeAdSocialContext = (TextView) fan_view.findViewById(R.id.native_social_context);
                    Button nativeAdCallToAction = (Button) fan_view.findViewById(R.id.native_action_btn);
                    RelativeLayout adChoiceContainer = (RelativeLayout) fan_view.findViewById(R.id.native_ad_choice_container);
                    NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);
                    String title = nativeAd.getAdTitle();
                    // Titles longer than 14 characters are cut to 14 plus "...", so a 20-character
                    // title becomes 17 characters.
                    if (title.length() > 14) {
                        title = title.substring(0, 14) + "...";
                    }
                    nativeAdTitle.setText(title);
                    String body = nativeAd.getAdBody();
                    // Bodies of 30 characters or more are cut to 30 plus "...", so a body of
                    // exactly 30 characters keeps all its text and gains the ellipsis, for 33
                    // characters.
                    if (body.length() >= 30) {
                        body = body.substring(0, 30) + "...";
                    }
                    nativeAdBody.setText(body);
                    // A null social context is shown as an empty string.
                    nativeAdSocialContext.setText(nativeAd.getAdSocialContext() != null ? nativeAd.getAdSocialContext() : "");
                    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                    nativeAdCallToAction.setVisibility(View.VISIBLE);
                    // The cover media gets a fixed 300 x 157 size, with each value passed through
                    // DisplayUtils.getPixels using the activity's resources.
                    nativeAdMedia.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils.getPixels(AdGenerationHelper.this.activity.getResources(), 300), DisplayUtils.getPixels(AdGenerationHelper.this.activity.getResources(), 157)));
                    nativeAdMedia.setNativeAd(nativeAd);
                    adChoiceContainer.addView(new AdChoicesView(AdGenerationHelper.this.activity, nativeAd, true));
                    // Clicks are registered on the native_ad_container view inside the inflated
                    // layout.
                    nativeAd.registerViewForInteraction(fan_view.findViewById(R.id.native_ad_container));
                    // The ADG is absent if clean ran before this callback, and then the built view
                    // is dropped.
                    ADG adg = AdGenerationHelper.this.adgMap.get(this.localId);
                    if (adg != null) {
                        adg.addMediationNativeAdView(fan_container);
                    }
                }
            }
        }

        @Override
        public void onFailedToReceiveAd(ADGConsts.ADGErrorCode adgErrorCode) {
            Log.d(AdGenerationHelper._TAG, "onFailedToReceiveAd:" + this.localId + ":tag:" + this.tag);
            switch (adgErrorCode) {
                case NEED_CONNECTION:
                case EXCEED_LIMIT:
                    return;
                default:
                    if (!AdGenerationHelper.this.adgMap.isEmpty()) {
                        ADG adg = AdGenerationHelper.this.adgMap.get(this.localId);
                        if (adg != null) {
                            adg.start();
                        }
                    }
            }
        }

        @Override
        public void onOpenUrl() {
            Log.d(AdGenerationHelper._TAG, "onOpenUrl");
        }
    }

    /**
     * Listener for banner ADGs; it has the same callbacks as RectAdListener, but it shows a native
     * ad as a single media view whose size follows the screen.
     */
    class BannerAdListener extends ADGListener {
        private String localId;
        private int tag;

        BannerAdListener(String id, int tag) {
            this.localId = id;
            this.tag = tag;
        }

        @Override
        public void onReceiveAd() {
            Log.d(AdGenerationHelper._TAG, "BannerAdListener:onReceiveAd:" + this.localId + ":tag:" + this.tag);
        }

        @Override
        public void onReceiveAd(Object mediationNativeAd) {
            Log.d(AdGenerationHelper._TAG, "BannerAdListener + mediationNativeAd:" + this.localId + ":tag:" + this.tag);
            if (!AdGenerationHelper.this.adgViewMap.isEmpty()) {
                RelativeLayout relativeLayout = (RelativeLayout) AdGenerationHelper.this.adgViewMap.get(AdGenerationHelper.this.makeKey(this.tag, this.localId));
                if (relativeLayout != null && (mediationNativeAd instanceof NativeAd)) {
                    LayoutInflater layoutInflater = AdGenerationHelper.this.activity.getLayoutInflater();
                    LinearLayout fan_container = new LinearLayout(AdGenerationHelper.this.activity.getBaseContext());
                    LinearLayout fan_view = (LinearLayout) layoutInflater.inflate(R.layout.adg_fan_banner, fan_container);
                    NativeAd nativeAd = (NativeAd) mediationNativeAd;
                    MediaView nativeAdMedia = (MediaView) fan_view.findViewById(R.id.native_ad_media);
                    // Media height follows the cover image's aspect ratio at the chosen width and
                    // is capped at a third of the screen height. For example, width 1080, a 1200 x
                    // 628 cover and screen height 1920 give ratio 0.9 and height 565, which is
                    // under the cap of 640.
                    NativeAd.Image imageRect = nativeAd.getAdCoverImage();
                    int w = imageRect.getWidth();
                    int h = imageRect.getHeight();
                    DisplayMetrics metrics = AdGenerationHelper.this.activity.getResources().getDisplayMetrics();
                    // A view that has not been laid out reports width 0, so the screen width is
                    // used instead.
                    int width = fan_view.getWidth() > 0 ? fan_view.getWidth() : metrics.widthPixels;
                    double ratio = (double) width / w;
                    nativeAdMedia.setLayoutParams(new LinearLayout.LayoutParams(width, Math.min((int) (h * ratio), metrics.heightPixels / 3)));
                    nativeAdMedia.setNativeAd(nativeAd);
                    // Clicks are registered on the whole inflated banner view.
                    nativeAd.registerViewForInteraction(fan_view);
                    ADG adg = AdGenerationHelper.this.adgMap.get(this.localId);
                    if (adg != null) {
                        adg.addMediationNativeAdView(fan_container);
                    }
                }
            }
        }

        @Override
        public void onFailedToReceiveAd(ADGConsts.ADGErrorCode adgErrorCode) {
            Log.d(AdGenerationHelper._TAG, "BannerAdListener:onFailedToReceiveAd:" + this.localId + ":tag:" + this.tag);
            switch (adgErrorCode) {
                case NEED_CONNECTION:
                case EXCEED_LIMIT:
                    return;
                default:
                    if (!AdGenerationHelper.this.adgMap.isEmpty()) {
                        ADG adg = AdGenerationHelper.this.adgMap.get(this.localId);
                        if (adg != null) {
                            adg.start();
                        }
                    }
            }
        }

        @Override
        public void onOpenUrl() {
            Log.d(AdGenerationHelper._TAG, "BannerAdListener:onOpenUrl");
        }
    }
}

/*
 * Holds shared constants for movie ads: load states, load priorities, ad network types and request
 * codes. getZoneIdByReqCode maps a network type and a request code to one unit id in a flat list.
 */
package jp.co.welrovan.ad;

import java.util.List;

public class BaseHelper {
    // ローディング中の種類
    public static final int MOVIE_STATE_OK                     = 0; // ロード完了
    public static final int MOVIE_STATE_NOW_LOADING            = 1; // ロード中
    public static final int MOVIE_STATE_HIGH_PRIORITY_NOW_LOADING = 2; // ロード中 (優先度高)
    public static final int MOVIE_STATE_LOW_PRIORITY_NOW_LOADING  = 3; // ロード中 (優先度低)
    public static final int MOVIE_STATE_ERROR                  = -1; // エラー
    // ロード優先度
    public static int MOVIE_PRIORITY_HIGH            = 0;
    /**
     * These priority, type and request-code fields are static but not final, so any reassignment
     * changes every index computed from them.
     */
    public static int MOVIE_PRIORITY_LOW             = 1;
    // 動画初期化
    public static int AD_MOVIE_INIT_DIRECT            = 0;
    // 動画広告制御する種類
    public static int AD_MOVIE_TYPE_Adcolony    = 0;
    /**
     * Network type values act as the row number in getZoneIdByReqCode.
     */
    public static int AD_MOVIE_TYPE_Maio        = 1;
    public static int AD_MOVIE_TYPE_Vungle      = 2;
    public static int AD_MOVIE_TYPE_Smaad       = 3;
    public static int AD_MOVIE_TYPE_Chartboost  = 4;
    public static int AD_MOVIE_TYPE_Admob       = 5;
    public static int AD_MOVIE_TYPE_AppLovin    = 6;
    //
    // リクエストコード一覧
    //
    public static int AD_MOVIE_REQ_CODE_COMMON         = 0;
    /**
     * Shares 0 with the common code, so both select the same slot in a row.
     */
    public static int AD_MOVIE_REQ_CODE_TICKET_PIECE   = 0;
    public static int AD_MOVIE_REQ_CODE_SIDESTORY_PIECE = 1;
    //
    public static int AD_MOVIE_REQ_CODE_VAL_MAX             = 2;  // リクエスト種類数

    /**
     * ユニットIDの取得
     */
    public static String getZoneIdByReqCode(final List<String> zone_ids, int movie_req_code, int movie_type) {
        // A null or empty list gives "" instead of an index lookup.
        if (zone_ids == null || zone_ids.isEmpty()) {
            return "";
        }
        // Each network owns AD_MOVIE_REQ_CODE_VAL_MAX consecutive entries, e.g. Vungle (2) with
        // the side-story code (1) gives 2*2+1 = 5.
        int idx = (AD_MOVIE_REQ_CODE_VAL_MAX * movie_type) + movie_req_code;
        return zone_ids.get(idx);
    }

    //広告動画リクエストの種類
    public int mMovieAdReqCode = AD_MOVIE_REQ_CODE_TICKET_PIECE;
}

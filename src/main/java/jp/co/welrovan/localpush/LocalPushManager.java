/*
 * Keeps local push notifications as label-keyed messages and times in a private SharedPreferences
 * file, and schedules or cancels matching client push events through IgawLiveOps. A string set
 * records which labels exist, and each label's message and time sit under a fixed prefix plus the
 * label. Scheduling and cancelling name an event by a 31-based hash of the label's bytes.
 */
package jp.co.welrovan.localpush;

import android.content.Context;
import android.content.SharedPreferences;

import com.igaworks.liveops.IgawLiveOps;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class LocalPushManager {

    /** ローカルプッシュに関連したキーを保存するリスト */
    public static final String KEY_LOCAL_PUSH_LABEL_SET = "local_push_label_set";
    /** ラベルに対するメッセージのキー */
    public static final String KEY_LOCAL_PUSH_MESSAGE = "local_push_message_";
    /** ラベルに対する時間のキー */
    public static final String KEY_LOCAL_PUSH_TIME = "local_push_time_";
    /** ローカルプッシュに関連した preference の名前 */
    public static final String PREF_LOCAL_PUSH = "local_push";

    private static LocalPushManager instance;

    private SharedPreferences pref;
    private Context _context;

    private LocalPushManager (Context context) {
        pref = context.getSharedPreferences(PREF_LOCAL_PUSH, Context.MODE_PRIVATE);
        _context = context;
    }

    /**
     * インスタンスを取得
     */
    public static LocalPushManager getInstance (Context context) {
        // Only the first call's context is kept; later calls return the existing instance whatever
        // context they pass.
        if ( instance == null ) {
            instance = new LocalPushManager(context);
        }
        return instance;
    }

    /**
     * 現在設定されてるラベルのリストを取得する。
     */
    public String[] getLabels () {
        // With no saved labels this falls back to an empty set, so the result is a zero-length
        // array, never null.
        Set<String> tmp_set = pref.getStringSet(KEY_LOCAL_PUSH_LABEL_SET, new HashSet<String>(0));
        String[] ret = new String[tmp_set.size()];
        tmp_set.toArray(ret);
        return ret;
    }

    /**
     * ラベルに対応したプッシュ内容を取得する。
     * @return プッシュ内容がない場合はnull
     */
    public String getMessage (String label) {
        return pref.getString(KEY_LOCAL_PUSH_MESSAGE + label, null);
    }

    /**
     * ラベルに対応したプッシュ時間を取得する。
     * @return プッシュ時間がない場合は -1
     */
    public long getTime (String label) {
        // Because resetData also writes -1, a cleared label reads the same as one never set.
        return pref.getLong(KEY_LOCAL_PUSH_TIME + label, -1);
    }

    /**
     * ラベルに対応したデータを削除する
     */
    public void resetData (String label) {
        // preference が返すセットは直接変更せず、コピーを編集して保存する
        Set<String> tmp_set = new HashSet<String>(pref.getStringSet(KEY_LOCAL_PUSH_LABEL_SET, new HashSet<String>(0)));
        if ( tmp_set.contains(label) ) {
            tmp_set.remove(label);
        }
        // Time, message and label set go into one commit, so the label list and its entries change
        // together.
        pref.edit()
                .putLong(KEY_LOCAL_PUSH_TIME + label, -1)
                .putString(KEY_LOCAL_PUSH_MESSAGE + label, null)
                .putStringSet(KEY_LOCAL_PUSH_LABEL_SET, tmp_set)
                .commit();
    }

    /**
     * ローカルプッシュを削除して、データも削除する。
     */
    public void resetLocalPush (String label) {
        resetData(label);
        int code = 0;
        // The code is a 31-based hash of the label's bytes, e.g. "ab" gives 97*31+98=3105, so
        // "ba" differs; it must match the code used when scheduling, or the cancel misses the event.
        for (byte cur : label.getBytes()) {
            code = 31 * code + cur;
        }
        IgawLiveOps.cancelClientPushEvent(_context, code);
    }

    /**
     * ローカルプッシュの設定
     * @param label は一意なキーを渡す。重複した場合は前のものを上書きする
     */
    public void setLocalPush (String label, String message, long time) {
        // preference が返すセットは直接変更せず、コピーを編集して保存する
        Set<String> tmp_set = new HashSet<String>(pref.getStringSet(KEY_LOCAL_PUSH_LABEL_SET, new HashSet<String>(0)));
        if ( !tmp_set.contains(label) ) {
            tmp_set.add(label);
        }
        pref.edit()
                .putLong(KEY_LOCAL_PUSH_TIME + label, time)
                .putString(KEY_LOCAL_PUSH_MESSAGE + label, message)
                .putStringSet(KEY_LOCAL_PUSH_LABEL_SET, tmp_set)
                .commit();

        // The delay is the stored epoch milliseconds minus now; a time already past is clamped to
        // 0, so the event fires without delay.
        long ms = time - (new Date()).getTime();
        if ( ms < 0 ) {
            ms = 0;
        }

        int code = 0;
        for ( byte cur : label.getBytes() ) {
            code = 31 * code + cur;
        }

        // The delay is passed in whole seconds, and the integer division truncates: 5,999 ms ahead
        // gives 5.
        IgawLiveOps.setNormalClientPushEvent(_context, ms / 1000, message, code, false);
    }

    /**
     * 保存されている全ラベルのプッシュ通知を設定し直す。
     */
    public void setupAllLocalPush () {
        String[] labels = getLabels();
        for ( String label : labels ) {
            long time = getTime(label);
            String message = getMessage(label);
            // A stored time earlier than now removes that label's saved data.
            if ( time < (new Date()).getTime() ) {
                resetData(label);
            }

            long ms = time - (new Date()).getTime();
            if ( ms < 0 ) {
                ms = 0;
            }

            // This is the same hash as in setLocalPush and resetLocalPush, so each label keeps the
            // code it was first scheduled with.
            int code = 0;
            for ( byte cur : label.getBytes() ) {
                code = 31 * code + cur;
            }

            IgawLiveOps.setNormalClientPushEvent(_context, ms / 1000, message, code, false);
        }
    }
}

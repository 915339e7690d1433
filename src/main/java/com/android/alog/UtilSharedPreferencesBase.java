/*
 * Keeps the library's counters, timestamps, flags, config text and out-of-service snapshots in two
 * private SharedPreferences files: "alog" for most data and "alog_agreement" for the consent and
 * forced opt-out flags. Most scalar getters and setters go through two private dispatchers,
 * getPreferenceData and setPreferenceData. These pick getLong, getInt or getBoolean from fixed key
 * lists and quietly skip any key not on them, so keys outside those lists are read and written
 * directly with their own editor. Dispatcher writes use apply, while every method that returns a
 * boolean uses commit and reports the disk result. The three out-of-service record types are
 * stored field by field under separate keys and rebuilt on each read, with Integer.MIN_VALUE
 * marking unset numbers. getServiceEnableOnPref also moves a consent flag found in the main file
 * into the agreement file, and deleteOldParameter folds a retired daily count into the total
 * before removing the retired keys.
 */
package com.android.alog;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.Map;

/**
 * シェアードプリファレンス操作共通ユーティリティクラス.
 */
abstract class UtilSharedPreferencesBase {

    /**
     * ログ用タグ.
     */
    static final String TAG = "UtilSharedPreferencesBase";

    /**
     * プリファレンス名。
     */
    static final String PREFERENCE_NAME = "alog";

    /**
     * プリファレンス名。
     */
    static final String PREFERENCE_AGREEMENT_NAME = "alog_agreement";

    /**
     * プリファレンスパラメータ：ログバージョン.
     */
    private static final String LOG_VERSION = "log_version";

    /**
     * プリファレンスパラメータ：同意状態.
     */
    static String AGREEMENT_ON = "alog_agreement_on";

    /**
     * プリファレンスパラメータ：全拒否状態.
     */
    static String ALOG_FORCE_OPT_OUT = "alog_force_opt_out";

    /**
     * プリファレンスパラメータ：A-Logモード.
     */
    private static final String ALOG_OPERATION_MODE = "alog_operation_mode";

    /**
     * プリファレンスパラメータ：A-Logモード.
     */
    static final String OPERATION_MODE = "alog_operation_mode";

    /**
     * プリファレンスパラメータ：ジョブ数.
     */
    static final String JOB_COUNT = "alog_job_count";

    /**
     * プリファレンスパラメータ：ジョブモジュール番号.
     */
    static final String JOB_MODULE_NUMBER = "alog_job_module_number";

    /**
     * プリファレンスパラメータ：コンフィグデータDL時のAPIレベル.
     */
    static String API_LEVEL_OF_CONFIG_DL = "alog_api_level_of_config_dl";

    /**
     * プリファレンスパラメータ：コンフィグデータ.
     */
    static final String CONFIG_DATA = "alog_config_data";

    /**
     * プリファレンスパラメータ：コンフィグデータDL時刻
     */
    static final String CONFIG_DATA_DL_TIME = "alog_config_data_dl_time";

    /**
     * プリファレンスパラメータ：ログ送信時刻.
     */
    private static final String LOG_SEND_TIME = "log_send_time";

    /**
     * プリファレンスパラメータ：運用状態確認用時刻.
     */
    private static final String OPERATION_CHECK_TIME = "operation_check_time";

    /**
     * プリファレンスパラメータ：自動ログ取得時刻.
     */
    private static final String COLLECTION_LOG_NEXT_TIME = "collection_log_next_time";

    /**
     * プリファレンスパラメータ：ログ取得回数(合算).
     */
    private static final String COLLECTION_LOG_COUNT_TOTAL = "collection_log_count_total";

    /**
     * プリファレンスパラメータ：Backlightログ回数（FG）
     */
    private static final String COLLECTION_LOG_COUNT_BACKLIGHT_FG = "collection_count_backlight_fg";

    /**
     * プリファレンスパラメータ：Backlightログ回数（BG）
     */
    private static final String COLLECTION_LOG_COUNT_BACKLIGHT_BG = "collection_count_backlight_bg";

    /**
     * プリファレンスパラメータ：手動ログ取得回数FG
     */
    private static final String COLLECTION_LOG_COUNT_MANUAL_FG = "collection_log_count_manual_fg";

    /**
     * プリファレンスパラメータ：手動ログ回数BG
     */
    private static final String COLLECTION_LOG_COUNT_MANUAL_BG = "collection_log_count_manual_bg";

    /**
     * プリファレンスパラメータ：自動ログ取得回数FG
     */
    private static final String COLLECTION_LOG_COUNT_AUTO_FG = "collection_log_count_auto_fg";

    /**
     * プリファレンスパラメータ：自動ログ取得回数BG
     */
    private static final String COLLECTION_LOG_COUNT_AUTO_BG = "collection_log_count_auto_bg";

    /**
     * プリファレンスパラメータ：パッシブログ取得回数
     */
    private static final String COLLECTION_LOG_COUNT_PASSIVE = "collection_log_count_passive";

    /**
     * プリファレンスパラメータ：ブロードキャスト受信カウント.
     */
    private static final String PASSIVE_LOCATION_RECEIVE_COUNT = "passive_location_receive_count";

    /**
     * プリファレンスパラメータ：ログ取得回数.
     */
    private static final String PASSIVE_LOCATION_LOG_COUNT = "passive_location_log_count";

    /**
     * プリファレンスパラメータ：大規模災害ログ用ログ取得回数.
     */
    private static final String OUT_OF_SERVICE_LOG_COUNT = "out_of_service_log_count";

    /**
     * プリファレンスパラメータ：ブロードキャスト受信時刻.
     */
    private static final String PASSIVE_LOG_COLLECTABLE_TIME = "passive_log_collectable_time";

    /**
     * プリファレンスパラメータ：大規模災害取得時刻.
     */
    private static final String OUT_OF_SERVICE_LOG_COLLECTABLE_TIME = "out_of_service_collectable_time";

    /**
     * プリファレンスパラメータ：簡易一斉ログ用ログ取得回数.
     */
    private static final String OUT_OF_SERVICE_SIMPLE_LOG_COUNT = "out_of_service_simple_log_count";

    /**
     * プリファレンスパラメータ：簡易一斉ログ用簡易ログモード終了時刻.
     */
    private static final String OUT_OF_SERVICE_SIMPLE_LOG_MODE_END_TIME = "out_of_service_simple_log_mode_end_time";

    /**
     * プリファレンスパラメータ：直近の状態.
     */
    private static final String OUT_OF_SERVICE_LATEST_STATE = "out_of_service_latest_state";

    /**
     * プリファレンスパラメータ：直近のネットワーク方式.
     */
    private static final String OUT_OF_SERVICE_LATEST_NETWORK_SYSTEM = "out_of_service_latest_network_system";

    /**
     * プリファレンスパラメータ：直近のセルラーネットワーク方式.
     */
    private static final String OUT_OF_SERVICE_LATEST_CELLULAR = "out_of_service_latest_cellular";

    /**
     * プリファレンスパラメータ：直近のサブスクリプションID.
     */
    private static final String OUT_OF_SERVICE_LATEST_SUBSCRIPTION_ID = "out_of_service_latest_subscription_id";

    /**
     * プリファレンスパラメータ：直近の通信方式.
     */
    private static final String OUT_OF_SERVICE_LATEST_COMM_SYSTEM = "out_of_service_latest_comm_system";

    /**
     * プリファレンスパラメータ：前回の状態.
     */
    private static final String OUT_OF_SERVICE_PREVIOUS_STATE = "out_of_service_previous_state";

    /**
     * プリファレンスパラメータ：前回のネットワーク方式.
     */
    private static final String OUT_OF_SERVICE_PREVIOUS_NETWORK_SYSTEM = "out_of_service_previous_network_system";

    /**
     * プリファレンスパラメータ：前回のセルラーネットワーク方式.
     */
    private static final String OUT_OF_SERVICE_PREVIOUS_CELLULAR = "out_of_service_previous_cellular";

    /**
     * プリファレンスパラメータ：前回のサブスクリプションID.
     */
    private static final String OUT_OF_SERVICE_PREVIOUS_SUBSCRIPTION_ID = "out_of_service_previous_subscription_id";

    /**
     * プリファレンスパラメータ：前回の通信方式.
     */
    private static final String OUT_OF_SERVICE_PREVIOUS_COMM_SYSTEM = "out_of_service_previous_comm_system";

    /**
     * プリファレンスパラメータ：直近イベント.
     */
    private static final String OUT_OF_SERVICE_RECENT_EVENT = "out_of_service_recent_event";

    /**
     * プリファレンスパラメータ：直近のイベント発生時刻.
     */
    private static final String OUT_OF_SERVICE_RECENT_EVENT_TIME = "out_of_service_recent_event_time";

    /**
     * プリファレンスパラメータ：セクタ情報（セクタID）.
     */
    private static final String OUT_OF_SERVICE_SECTOR_ID = "out_of_service_sector_id";

    /**
     * プリファレンスパラメータ：セクタ情報（eNodeB-ID）.
     */
    private static final String OUT_OF_SERVICE_E_NODE_ID = "out_of_service_e_node_id";

    /**
     * プリファレンスパラメータ：セクタ情報（位置エリアコード）.
     */
    private static final String OUT_OF_SERVICE_TAC = "out_of_service_tac";

    /**
     * プリファレンスパラメータ：セクタ情報（物理セルID）.
     */
    private static final String OUT_OF_SERVICE_PCI = "out_of_service_pci";

    /**
     * プリファレンスパラメータ：セクタ情報（RSRP）.
     */
    private static final String OUT_OF_SERVICE_RSRP = "out_of_service_rsrp";

    /**
     * プリファレンスパラメータ：セクタ情報（RSRQ）.
     */
    private static final String OUT_OF_SERVICE_RSRQ = "out_of_service_rsrq";

    /**
     * プリファレンスパラメータ：セクタ情報（SINR）.
     */
    private static final String OUT_OF_SERVICE_SINR = "out_of_service_sinr";

    /**
     * プリファレンスパラメータ：セクタ情報（周波数）.
     */
    private static final String OUT_OF_SERVICE_FREQ = "out_of_service_freq";

    /**
     * プリファレンスパラメータ：セクタ情報（表示アイコン）.
     */
    private static final String OUT_OF_SERVICE_DISPLAY_ICON = "out_of_service_display_icon";

    /**
     * プリファレンスパラメータ：セクタ情報（Bandの番号）.
     */
    private static final String OUT_OF_SERVICE_BAND_NUM = "out_of_service_band_num";

    /**
     * プリファレンスパラメータ：セクタ情報（隣接Cell情報）.
     */
    private static final String OUT_OF_SERVICE_NEIGHBOR_CELL = "out_of_service_neighbor_cell";

    /**
     * プリファレンスパラメータ：セクタ情報（NRセル情報）.
     */
    private static final String OUT_OF_SERVICE_NR_CELL = "out_of_service_nr_cell";

    /**
     * プリファレンスパラメータ：セクタ情報（NR隣接Cell情報）.
     */
    private static final String OUT_OF_SERVICE_NR_NEIGHBOR_CELL = "out_of_service_nr_neighbor_cell";

    /**
     * プリファレンスパラメータ：コンフィグ有効設定.
     */
    static final String PARAM_ENABLE_CONFIG = "enable_config";

    /**
     * プリファレンスパラメータ：ローミング確認最終日付.
     */
    private static final String ROAMING_CHECK_LAST_DATE = "roaming_check_last_date";

    /**
     * プリファレンスパラメータ：ログ更新開始日時.
     */
    private static final String LOCATION_COMPLETE_TIME = "location_complete_time";

    /**
     * プリファレンスパラメータ：ログ更新開始日時.
     */
    private static final String BG_NETWORK_LOCATION_START_TIME = "bg_network_location_start_time";

    /**
     * プリファレンスパラメータ：日別点滅ログのデータ削除時間.
     */
    private static final String DAILY_LOG_CLEAR_DONE_TIME = "daily_log_clear_done_time";

    /**
     * プリファレンスパラメータ：日別点滅ログのデータ削除設定時間.
     */
    private static final String DAILY_LOG_CLEAR_TIME = "daily_log_clear_time";

    /**
     * プリファレンスパラメータ：日別点滅ログの前日補正最終日付.
     */
    private static final String BACKLIGHT_LOGGING_COLLECTION_LAST_DATE = "backlight_logging_collecion_lasta_date";

    /**
     * プリファレンスパラメータ：日別手動ログの前日補正最終日付.
     */
    private static final String MANUAL_LOGGING_COLLECTION_LAST_DATE = "manual_logging_collection_last_date";

    /**
     * プリファレンスパラメータ：昇竜モード移行状態設定時刻.
     */
    private static final String BOOST_MODE_START_TIME = "boost_mode_start_time";

    /**
     * プリファレンスパラメータ：デバッグログ表示intentを受け付けるか.
     */
    private static final String KEY_ENABLE_DEBUG_INTENT = "enable_debug_intent";

    /**
     * プリファレンスパラメータ：長整数初期値.
     */
    private static final Long DEFAULT_LONG_VALUE = 0L;

    /**
     * 既存プリファレンス情報.
     */
    private static final String OLD_DAILY_COLLECTION_LOG_COUNT = "daily_collection_log_count";

    /**
     * 既存プリファレンス情報.
     */
    private static final String OLD_DAILY_COLLECTION_LOG_COUNT_BACKLIGHT = "daily_collection_log_count_backlight";

    /**
     * 既存プリファレンス情報.
     */
    private static final String OLD_PARAM_DAILY_MAX_LOG_COUNT = "daily_max_log_count";

    /**
     * 既存プリファレンス情報.
     */
    private static final String OLD_PARAM_MAX_LOG_COUNT = "max_log_count";

    /**
     * 既存プリファレンス情報.
     */
    private static final String OLD_PARAM_COLLECTION_SPAN = "collection_span";

    /**
     * 既存プリファレンス情報.
     */
    private static final String OLD_PARAM_RATE_RESTRICT = "rate_restrict";

    /**
     * 既存プリファレンス情報.
     */
    private static final String OLD_PARAM_DAILY_MAX_BL_LOGCOUNT = "daily_max_bl_log_count";

    /**
     * 既存プリファレンス情報.
     */
    private static final String OLD_PARAM_COLLECTION_BL_SPAN = "collection_bl_span";

    /**
     * 既存プリファレンス情報.
     */
    private static final String OLD_PARAM_RATE_BL_RESTRICT = "rate_bl_restrict";

    public UtilSharedPreferencesBase() {
    }

    private static void changeOldAlogParameter(Context context) {
    }

    /**
     * 大規模災害情報を削除する.
     *
     * @param context
     *         Android context.
     */
    public static synchronized void clearOutOfServiceRecentEvent(Context context) {
        DebugLog.debugLog(TAG, "start - clearOutOfServiceRecentEvent(Context)");
        // シェアードプリファレンスデータ記憶領域
        SharedPreferences pref = getPreference(context, PREFERENCE_NAME);
        if (pref != null) {
            // シェアードプリファレンスデータの書き込みオブジェクト
            SharedPreferences.Editor editor = pref.edit();

            // Both keys are removed in one editor, so the pair disappears together when it is
            // applied. Afterwards getOutOfServiceRecentEvent reads its defaults, event 0 and time
            // 0.
            editor.remove(UtilSharedPreferencesBase.OUT_OF_SERVICE_RECENT_EVENT);
            editor.remove(UtilSharedPreferencesBase.OUT_OF_SERVICE_RECENT_EVENT_TIME);

            // apply updates the shared in-memory map at once and writes to disk later, so a read
            // right after this call already sees the removal, but no success result is available
            // to the caller.
            editor.apply();
        }
        DebugLog.debugLog(TAG, "end - clearOutOfServiceRecentEvent(Context)");
    }

    /**
     * 大規模災害情報を削除する.
     *
     * @param context
     *         Android context.
     */
    public static synchronized void clearOutOfServiceSectorInfo(Context context) {
        DebugLog.debugLog(TAG, "start - clearOutOfServiceSectorInfo(Context)");
        // シェアードプリファレンスデータ記憶領域
        SharedPreferences pref = getPreference(context, PREFERENCE_NAME);
        if (pref != null) {
            // シェアードプリファレンスデータの書き込みオブジェクト
            SharedPreferences.Editor editor = pref.edit();

            // All thirteen sector keys are removed together, including the three cell strings.
            // This is the only path here that drops the stored cell strings, because
            // setOutOfServiceSectorInfo skips null strings instead of removing them. After this
            // call, getOutOfServiceSectorInfo returns Integer.MIN_VALUE for all ten numbers and
            // leaves the cell lists unset.
            editor.remove(UtilSharedPreferencesBase.OUT_OF_SERVICE_SECTOR_ID);
            editor.remove(UtilSharedPreferencesBase.OUT_OF_SERVICE_E_NODE_ID);
            editor.remove(UtilSharedPreferencesBase.OUT_OF_SERVICE_TAC);
            editor.remove(UtilSharedPreferencesBase.OUT_OF_SERVICE_PCI);
            editor.remove(UtilSharedPreferencesBase.OUT_OF_SERVICE_RSRP);
            editor.remove(UtilSharedPreferencesBase.OUT_OF_SERVICE_RSRQ);
            editor.remove(UtilSharedPreferencesBase.OUT_OF_SERVICE_SINR);
            editor.remove(UtilSharedPreferencesBase.OUT_OF_SERVICE_FREQ);
            editor.remove(UtilSharedPreferencesBase.OUT_OF_SERVICE_DISPLAY_ICON);
            editor.remove(UtilSharedPreferencesBase.OUT_OF_SERVICE_BAND_NUM);
            editor.remove(UtilSharedPreferencesBase.OUT_OF_SERVICE_NEIGHBOR_CELL);
            editor.remove(UtilSharedPreferencesBase.OUT_OF_SERVICE_NR_CELL);
            editor.remove(UtilSharedPreferencesBase.OUT_OF_SERVICE_NR_NEIGHBOR_CELL);

            editor.apply();
        }
        DebugLog.debugLog(TAG, "end - clearOutOfServiceSectorInfo(Context)");
    }

    /**
     * 大規模災害情報を削除する.
     *
     * @param context
     *         Android context.
     */
    public static synchronized void clearOutOfServiceStatus(Context context) {
        DebugLog.debugLog(TAG, "start - clearOutOfServiceStatus(Context)");
        // シェアードプリファレンスデータ記憶領域
        SharedPreferences pref = getPreference(context, PREFERENCE_NAME);
        if (pref != null) {
            // シェアードプリファレンスデータの書き込みオブジェクト
            SharedPreferences.Editor editor = pref.edit();

            // The five latest keys and the five previous keys go into the same editor. With a
            // single apply, the ten removals reach memory as one change, so the latest half is
            // never cleared without the previous half.
            editor.remove(UtilSharedPreferencesBase.OUT_OF_SERVICE_LATEST_STATE);
            editor.remove(UtilSharedPreferencesBase.OUT_OF_SERVICE_LATEST_NETWORK_SYSTEM);
            editor.remove(UtilSharedPreferencesBase.OUT_OF_SERVICE_LATEST_CELLULAR);
            editor.remove(UtilSharedPreferencesBase.OUT_OF_SERVICE_LATEST_SUBSCRIPTION_ID);
            editor.remove(UtilSharedPreferencesBase.OUT_OF_SERVICE_LATEST_COMM_SYSTEM);

            editor.remove(UtilSharedPreferencesBase.OUT_OF_SERVICE_PREVIOUS_STATE);
            editor.remove(UtilSharedPreferencesBase.OUT_OF_SERVICE_PREVIOUS_NETWORK_SYSTEM);
            editor.remove(UtilSharedPreferencesBase.OUT_OF_SERVICE_PREVIOUS_CELLULAR);
            editor.remove(UtilSharedPreferencesBase.OUT_OF_SERVICE_PREVIOUS_SUBSCRIPTION_ID);
            editor.remove(UtilSharedPreferencesBase.OUT_OF_SERVICE_PREVIOUS_COMM_SYSTEM);

            // Like the other clear methods, this uses apply and returns nothing. The next
            // getOutOfServiceStatus returns Integer.MIN_VALUE in every field.
            editor.apply();
        }
        DebugLog.debugLog(TAG, "end - clearOutOfServiceStatus(Context)");
    }

    /**
     * 既存のパラメータが格納不要となったため削除する.
     *
     * @param context
     *         Android Context.
     */
    public static void deleteOldParameter(Context context) {
        DebugLog.debugLog(TAG, "start - deleteOldParameter(Context)");

        // The retired daily count must be read before its key is deleted two lines below;
        // otherwise it would be lost. An absent key reads as the Integer default 0. The default
        // has to be an Integer because OLD_DAILY_COLLECTION_LOG_COUNT is an int case in
        // getPreferenceData.
        int logCountOpe = (Integer) getPreferenceData(context, OLD_DAILY_COLLECTION_LOG_COUNT, 0);
        // Adds the retired count to the running total: a total of 5 and an old count of 3 store 8.
        // A second run finds the old key already gone, adds 0 and leaves the total unchanged, so
        // repeating the migration does not double-count. The read and the write each take the
        // class lock on their own, not as one locked step.
        setCollectionLogCountTotal(context, getCollectionLogCountTotal(context) + logCountOpe);
        // Each retired key is removed with its own commit, one after another. Removing a key that
        // is not present just commits an edit with nothing to remove, so these calls are harmless
        // on devices that never had the old keys.
        deletePreferenceData(context, OLD_DAILY_COLLECTION_LOG_COUNT, PREFERENCE_NAME);
        deletePreferenceData(context, OLD_DAILY_COLLECTION_LOG_COUNT_BACKLIGHT, PREFERENCE_NAME);
        deletePreferenceData(context, OLD_PARAM_DAILY_MAX_LOG_COUNT, PREFERENCE_NAME);
        deletePreferenceData(context, OLD_PARAM_MAX_LOG_COUNT, PREFERENCE_NAME);
        deletePreferenceData(context, OLD_PARAM_COLLECTION_SPAN, PREFERENCE_NAME);
        deletePreferenceData(context, OLD_PARAM_RATE_RESTRICT, PREFERENCE_NAME);
        deletePreferenceData(context, OLD_PARAM_DAILY_MAX_BL_LOGCOUNT, PREFERENCE_NAME);
        deletePreferenceData(context, OLD_PARAM_COLLECTION_BL_SPAN, PREFERENCE_NAME);
        deletePreferenceData(context, OLD_PARAM_RATE_BL_RESTRICT, PREFERENCE_NAME);

        changeOldAlogParameter(context);

        DebugLog.debugLog(TAG, "end - deleteOldParameter(Context)");
    }

    /**
     * シェアードプリファレンスデータを個別に削除する.
     *
     * @param context
     *         Android Context
     * @param key
     *         キー名
     * @param name
     *         プリファレンス名
     */
    private static synchronized void deletePreferenceData(Context context, String key, String name) {
        // Private helper used by the migration code. Unlike the other accessors, it can be handed
        // a file name, so it can delete from either preference file.
        DebugLog.debugLog(TAG, "start - deletePreferenceData(Context,String,String)");
        // A null context, key or file name turns the call into a logged no-op before
        // getSharedPreferences or Editor.remove is reached.
        if (context == null || key == null || name == null) {
            DebugLog.debugLog(TAG, "end - param null deletePreferenceData(Context,String,String)");
            return;
        }
        SharedPreferences pref = getPreference(context, name);
        SharedPreferences.Editor editor = pref.edit();
        // commit writes synchronously, so the removal is on disk before the caller goes on. The
        // boolean result is only logged and is not returned.
        boolean ret = editor.remove(key).commit();
        DebugLog.debugLog(TAG, "end - deletePreferenceData(Context,String,String) Preference delete =" + ret);
    }

    /**
     * シェアードプリファレンスデータを全て取得.
     *
     * @param context
     *         Android Context.
     * @return Map Objectのインスタンス
     */
    public static Map<String, ?> getAllPreferences(Context context) {
        DebugLog.debugLog(TAG, "start - getAllPreferences(Context)");
        // Stays null if reading the map throws ClassCastException, so callers must handle a null
        // return. The map holds only the "alog" file; the consent and forced opt-out flags live in
        // "alog_agreement" and are not included.
        Map<String, ?> all = null;
        // シェアードプリファレンスデータ記憶領域
        SharedPreferences pref = getPreference(context, PREFERENCE_NAME);
        // The SharedPreferences contract forbids changing the map that getAll returns, so callers
        // should read from it only.
        try {
            // 全てのシェアードデータが格納されたMap Objectのインスタンスを取得
            all = pref.getAll();
        } catch (ClassCastException e) {
            // Log
            DebugLog.errorLog(TAG, "ClassCastException1", e);
        }
        DebugLog.debugLog(TAG, "end1 - getAllPreferences(Context)");
        return all;
    }

    /**
     * ALog 運用状態取得判定処理を行う.
     *
     * @param context
     *         Android context.
     * @return true : 運用中、false : 運用停止中.
     */
    public static boolean getAlogOperationMode(Context context) {
        DebugLog.debugLog(TAG, "start - getAlogOperationMode(Context)");
        // This key is a boolean case in getPreferenceData. An absent key reads as the default
        // true, so a fresh install counts as operating until setAlogOperationMode stores false.
        boolean ret = (boolean) getPreferenceData(context, ALOG_OPERATION_MODE, true);
        DebugLog.debugLog(TAG, "end - getAlogOperationMode(Context) ret = " + ret);
        return ret;
    }

    /**
     * ALogのON/OFF状態を取得. 0:サービス利用未同意 1:運用中 2:A-Log運用状態停止中 3:全拒否状態.
     *
     * @param context
     *         Android context.
     * @return int 0:サービス利用未同意 1:運用中 2:A-Log運用状態停止中 3:全拒否状態
     */
    public static int getAlogState(Context context) {
        DebugLog.debugLog(TAG, "start - getAlogState(Context)");
        int alogState;
        // The forced opt-out flag is read first, from the agreement file, and overrides
        // everything. When it is true the result is 3, and neither the operation mode nor the
        // consent flag is read.
        boolean force = getForceOptOutStatus(context);

        if (force) {
            alogState = 3;
        } else {
            // Without a forced opt-out, a stopped operation mode gives 2 before consent is
            // checked. For example, mode false with consent true still yields 2.
            boolean operationMode = getAlogOperationMode(context);
            if (operationMode) {
                // Only this branch calls getServiceEnableOnPref, which may move a legacy consent
                // flag between files as a side effect. Mode true with consent true gives 1; mode
                // true with consent false or never stored gives 0.
                if (getServiceEnableOnPref(context)) {
                    alogState = 1;
                } else {
                    alogState = 0;
                }
            } else {
                alogState = 2;
            }
        }
        DebugLog.debugLog(TAG, "end - getAlogState(Context) ret = " + alogState);
        return alogState;
    }

    /**
     * コンフィグデータDL時のAPIレベルを取得する.
     *
     * @param context
     *            呼び出し元コンテキスト
     * @return APIレベル
     */
    public static int getApiLevelOfConfigDl(Context context) {
        DebugLog.debugLog(TAG, "start - getApiLevelOfConfigDl()");
        // Read directly because this key is not one of getPreferenceData's cases. When nothing is
        // stored, the default is the running device's SDK_INT. An unset value therefore matches
        // the current API level: on a device at level 30, an empty store returns 30.
        int apiLevelOfConfigDl = getPreference(context, PREFERENCE_NAME).getInt(API_LEVEL_OF_CONFIG_DL, Build.VERSION.SDK_INT);
        DebugLog.debugLog(TAG, "end - getApiLevelOfConfigDl(Context): apiLevel=" + apiLevelOfConfigDl);
        return apiLevelOfConfigDl;
    }

    /**
     * 点滅バックグラウンド側ログ前日補正処理を行う.
     *
     * @param context
     *         Android context.
     * @return long 補正時刻.
     */
    public static long getBacklightLoggingCorrectionTime(Context context) {
        DebugLog.debugLog(TAG, "start - getBacklightLoggingCorrectionTime(Context)");
        // DEFAULT_LONG_VALUE is a boxed Long, which the long branch of getPreferenceData can unbox
        // with its (long) cast. An Integer 0 here would fail that cast instead. An unset date
        // reads as 0.
        long ret = (long) getPreferenceData(context, BACKLIGHT_LOGGING_COLLECTION_LAST_DATE, DEFAULT_LONG_VALUE);
        DebugLog.debugLog(TAG, "end - getBacklightLoggingCorrectionTime(Context)");
        return ret;
    }

    /**
     * ログ更新開始日時
     *
     * @param context
     *            Context
     * @return ログ更新開始日時
     */
    public static long getBgNetworkLocationStartTime(Context context) {
        DebugLog.debugLog(TAG, "start - getBgNetworkLocationStartTime(Context)");
        // A long key in both dispatchers; the value stored by setBgNetworkLocationStartTime comes
        // back unchanged, and an unset key reads as 0.
        long ret = (long) getPreferenceData(context, BG_NETWORK_LOCATION_START_TIME, DEFAULT_LONG_VALUE);
        DebugLog.debugLog(TAG, "end - getBgNetworkLocationStartTime(Context)");
        return ret;
    }

    /**
     * 昇竜モードステータス取得時刻.
     *
     * @param context
     *         Android context.
     * @return long 取得時刻.
     */
    public static long getBoostModeStartTime(Context context) {
        DebugLog.debugLog(TAG, "start - getBoostModeStartTime(Context)");
        // Same long-key path. When setBoostModeStartTime has never run, the result is 0, which is
        // earlier than any real clock time in milliseconds.
        long ret = (long) getPreferenceData(context, BOOST_MODE_START_TIME, DEFAULT_LONG_VALUE);
        DebugLog.debugLog(TAG, "end - getBoostModeStartTime(Context)");
        return ret;
    }

    /**
     * 自動ログバックグランド取得カウント.
     *
     * @param context
     *         Android context.
     * @return ログカウント値.
     */
    public static int getCollectionLogCountAutoBG(Context context) {
        DebugLog.debugLog(TAG, "start - getCollectionLogCountAutoBG(Context)");
        // Count keys are int cases in getPreferenceData, so the default passed must be an Integer.
        // An unset counter reads as 0. A value stored under the key with another type is caught
        // there, and 0 is returned as well.
        int ret = (int) getPreferenceData(context, COLLECTION_LOG_COUNT_AUTO_BG, 0);
        DebugLog.debugLog(TAG, "end - getCollectionLogCountAutoBG(Context)");
        return ret;
    }

    /**
     * 自動ログフォアグランド取得カウント.
     *
     * @param context
     *         Android context.
     * @return ログカウント値.
     */
    public static int getCollectionLogCountAutoFG(Context context) {
        DebugLog.debugLog(TAG, "start - getCollectionLogCountAutoFG(Context)");
        // The foreground and background auto counts are separate keys. Nothing in this class adds
        // them together or adds either one into the total.
        int ret = (int) getPreferenceData(context, COLLECTION_LOG_COUNT_AUTO_FG, 0);
        DebugLog.debugLog(TAG, "end - getCollectionLogCountAutoFG(Context)");
        return ret;
    }

    /**
     * 点滅BG取得回数取得.
     *
     * @param context
     *         Android context.
     * @return int 取得回数.
     */
    public static int getCollectionLogCountBackLightBG(Context context) {
        DebugLog.debugLog(TAG, "start - getCollectionLogCountBackLightBG(Context)");
        // Backlight background count, an int key in both dispatchers; unset reads as 0.
        int ret = (int) getPreferenceData(context, COLLECTION_LOG_COUNT_BACKLIGHT_BG, 0);
        DebugLog.debugLog(TAG, "end - getCollectionLogCountBackLightBG(Context)");
        return ret;
    }

    /**
     * 点滅FG取得回数取得.
     *
     * @param context
     *         Android context.
     * @return int 取得回数.
     */
    public static int getCollectionLogCountBackLightFG(Context context) {
        DebugLog.debugLog(TAG, "start - getCollectionLogCountBackLightFG(Context)");
        // Foreground counterpart of the backlight count above, stored under its own key, so the
        // two never overwrite each other.
        int ret = (int) getPreferenceData(context, COLLECTION_LOG_COUNT_BACKLIGHT_FG, 0);
        DebugLog.debugLog(TAG, "end - getCollectionLogCountBackLightFG(Context)");
        return ret;
    }

    /**
     * 手動ログバックグランド取得カウント.
     *
     * @param context
     *         Android context.
     * @return ログカウント値.
     */
    public static int getCollectionLogCountManualBG(Context context) {
        DebugLog.debugLog(TAG, "start - getCollectionLogCountManualBG(Context)");
        // Manual background count; unset reads as 0. The value is whatever the last
        // setCollectionLogCountManualBG stored, since this class never increments it itself.
        int ret = (int) getPreferenceData(context, COLLECTION_LOG_COUNT_MANUAL_BG, 0);
        DebugLog.debugLog(TAG, "end - getCollectionLogCountManualBG(Context)");
        return ret;
    }

    /**
     * 手動ログフォアグランド取得カウント.
     *
     * @param context
     *         Android context.
     * @return ログカウント値.
     */
    public static int getCollectionLogCountManualFG(Context context) {
        DebugLog.debugLog(TAG, "start - getCollectionLogCountManualFG(Context)");
        // Manual foreground count, read the same way as its background pair above.
        int ret = (int) getPreferenceData(context, COLLECTION_LOG_COUNT_MANUAL_FG, 0);
        DebugLog.debugLog(TAG, "end - getCollectionLogCountManualFG(Context)");
        return ret;
    }

    /**
     * パッシブログ取得回数.
     *
     * @param context
     *         Android context.
     * @return ログカウント値.
     */
    public static int getCollectionLogCountPassive(Context context) {
        DebugLog.debugLog(TAG, "start - getCollectionLogCountPassive(Context)");
        // The returned count is also written to the debug log, unlike most of the count getters.
        int ret = (int) getPreferenceData(context, COLLECTION_LOG_COUNT_PASSIVE, 0);
        DebugLog.debugLog(TAG, "end - getCollectionLogCountPassive(Context) ret = " + ret);
        return ret;
    }

    /**
     * ログ取得回数合算取得.
     *
     * @param context
     *         Android context.
     * @return ログカウント値.
     */
    public static int getCollectionLogCountTotal(Context context) {
        DebugLog.debugLog(TAG, "start - getCollectionLogCountTotal(Context)");
        // The total is its own key. In this class it changes only through
        // setCollectionLogCountTotal, including the one call made by deleteOldParameter during
        // migration.
        int ret = (int) getPreferenceData(context, COLLECTION_LOG_COUNT_TOTAL, 0);
        DebugLog.debugLog(TAG, "end - getCollectionLogCountTotal(Context)");
        return ret;
    }

    /**
     * 自動ログ取得時刻.
     *
     * @param context
     *         Android context.
     * @return long 取得時刻.
     */
    public static long getCollectionLogNextTime(Context context) {
        DebugLog.debugLog(TAG, "start - getCollectionLogNextTime(Context)");
        // Unset reads as 0, the epoch, which is earlier than any real current time.
        long ret = (long) getPreferenceData(context, COLLECTION_LOG_NEXT_TIME, DEFAULT_LONG_VALUE);
        DebugLog.debugLog(TAG, "end - getCollectionLogNextTime(Context)");
        return ret;
    }

    /**
     * コンフィグデータを取得する.
     *
     * @param context
     *            呼び出し元コンテキスト
     * @return コンフィグデータ
     */
    public static String getConfigData(Context context) {
        DebugLog.debugLog(TAG, "start - getConfigData(Context)");
        // Config text is a String, and its key is outside getPreferenceData's lists, so it is read
        // directly. null means nothing has been saved, or that setConfigData was last given null.
        // The whole value is copied into the debug log.
        String configData = getPreference(context, PREFERENCE_NAME).getString(CONFIG_DATA, null);
        DebugLog.debugLog(TAG, "end - getConfigData(Context): configData=" + configData);
        return configData;
    }

    /**
     * コンフィグデータダウンロード完了時刻を取得する.
     *
     * @param context
     *            Application context.
     * @return コンフィグデータダウンロード完了時刻
     */
    public static long getConfigDataDlTime(Context context) {
        DebugLog.debugLog(TAG, "start - getConfigDataDlTime()");
        // Direct getLong with default 0. This path has no ClassCastException catch, so a value of
        // another type stored under this key would throw to the caller.
        long configDataDlTime = getPreference(context, PREFERENCE_NAME).getLong(CONFIG_DATA_DL_TIME, 0);
        DebugLog.debugLog(TAG, "end - getConfigDataDlTime(): configDataDlTime=" + configDataDlTime);
        return configDataDlTime;
    }

    /**
     * 日別点滅ログのデータ削除設定時間.
     *
     * @param context
     *         Android context.
     * @return long 取得時刻.
     */
    public static long getDailyLogClearTime(Context context) {
        DebugLog.debugLog(TAG, "start - getDailyLogClearTime(Context)");
        // Unlike the other time keys, an unset value here reads as Long.MAX_VALUE rather than 0,
        // so it comes after any real timestamp in a comparison. Long.MAX_VALUE is already boxed as
        // a Long and passes the long cast in getPreferenceData.
        long ret = (long) getPreferenceData(context, DAILY_LOG_CLEAR_TIME, Long.MAX_VALUE);
        DebugLog.debugLog(TAG, "end - getDailyLogClearTime(Context)");
        return ret;
    }

    /**
     * デバッグログ表示intentを受け付けるかどうかを取得.
     *
     * @param context
     *         Android context.
     * @return true=受け付ける false=受け付けない
     */
    public static boolean getEnableDebugIntent(Context context) {
        // Starts false, so both an absent key and a ClassCastException from a wrongly typed stored
        // value produce false.
        boolean ret = false;
        // シェアードプリファレンスデータ記憶領域
        try {
            // Read directly because KEY_ENABLE_DEBUG_INTENT is not a case in getPreferenceData.
            // Going through the dispatcher would always hand back the default.
            SharedPreferences pref = getPreference(context, PREFERENCE_NAME);
            ret = pref.getBoolean(KEY_ENABLE_DEBUG_INTENT, false);
        } catch (ClassCastException e) {
            // Log
            DebugLog.errorLog(TAG, "getEnableDebugIntent()", e);
        }
        DebugLog.debugLog(TAG, "getEnableDebugIntent(): " + ret);

        return ret;
    }

    /**
     * AlogOptOut状態を取得.
     *
     * @param context
     *         Android context.
     * @return true : OptOut完了状態、false : OptOut未完了状態.
     */
    public static boolean getForceOptOutStatus(Context context) {
        DebugLog.debugLog(TAG, "start - getForceOptOutStatus(Context)");
        // Read from the agreement file, not the main one, so getAllPreferences or the main-file
        // clear methods never expose or touch it; unset means false.
        boolean ret = getPreference(context, PREFERENCE_AGREEMENT_NAME).getBoolean(ALOG_FORCE_OPT_OUT, false);
        DebugLog.debugLog(TAG, "end - getForceOptOutStatus(Context) ret = " + ret);
        return ret;
    }

    /**
     * ジョブ数を取得する.
     *
     * @param context
     *            Application context.
     * @return ジョブ数
     */
    public static int getJobCount(Context context) {
        DebugLog.debugLog(TAG, "start - getJobCount()");
        // Direct read, because JOB_COUNT falls to the default branch of getPreferenceData; unset
        // reads as 0.
        int jobCount = getPreference(context, PREFERENCE_NAME).getInt(JOB_COUNT, 0);
        DebugLog.debugLog(TAG, "end - getJobCount(): jobCount=" + jobCount);
        return jobCount;
    }

    /**
     * ジョブモジュール番号を取得する.
     *
     * @param context
     *            Application context.
     * @return ジョブモジュール番号
     */
    public static int getJobModuleNumber(Context context) {
        DebugLog.debugLog(TAG, "start - getJobModuleNumber()");
        // Same direct pattern as getJobCount, keyed by JOB_MODULE_NUMBER; unset reads as 0.
        int jobModuleNumber = getPreference(context, PREFERENCE_NAME).getInt(JOB_MODULE_NUMBER, 0);
        DebugLog.debugLog(TAG, "end - getJobModuleNumber(): jobModuleNumber=" + jobModuleNumber);
        return jobModuleNumber;
    }

    /**
     * ログ更新開始日時
     *
     * @param context
     *            Context
     * @return ログ更新開始日時
     */
    public static long getLocationCompleteTime(Context context) {
        DebugLog.debugLog(TAG, "start - getLocationCompleteTime(Context)");
        // Long case in getPreferenceData; unset reads as 0. The value is logged before it is
        // returned.
        long ret = (long) getPreferenceData(context, LOCATION_COMPLETE_TIME, DEFAULT_LONG_VALUE);
        DebugLog.debugLog(TAG, "end - getLocationCompleteTime(Context) ret = " + ret);
        return ret;
    }

    /**
     * ログ送信時刻.
     *
     * @param context
     *         Android context.
     * @return long 送信時刻.
     */
    public static long getLogSendTime(Context context) {
        DebugLog.debugLog(TAG, "start - getLogSendTime(Context)");
        // Reads the last send time saved by setLogSendTime, or 0 if none was ever saved.
        long ret = (long) getPreferenceData(context, LOG_SEND_TIME, DEFAULT_LONG_VALUE);
        DebugLog.debugLog(TAG, "end - getLogSendTime(Context)");
        return ret;
    }

    /**
     * ログバージョン取得.
     *
     * @param context
     *         Android context.
     * @return int ログバージョン.
     */
    public static int getLogVersion(Context context) {
        DebugLog.debugLog(TAG, "start - getLogVersion(Context)");
        // The default is -1 rather than 0, so a store with no version saved can be told apart from
        // one where a caller saved 0, as long as no caller stores -1 itself.
        int ret = (int) getPreferenceData(context, LOG_VERSION, -1);
        DebugLog.debugLog(TAG, "getLogVersion(): logVersion = " + ret);
        DebugLog.debugLog(TAG, "end - getLogVersion(Context)");
        return ret;
    }

    /**
     * 日別ログ手動取得前日補正処理を行う.
     *
     * @param context
     *         Android context.
     * @return long 補正時刻.
     */
    public static long getManualLoggingCorrectionTime(Context context) {
        DebugLog.debugLog(TAG, "start - getManualLoggingCorrectionTime(Context)");
        // Manual counterpart of getBacklightLoggingCorrectionTime, kept under its own key; unset
        // reads as 0.
        long ret = (long) getPreferenceData(context, MANUAL_LOGGING_COLLECTION_LAST_DATE, DEFAULT_LONG_VALUE);
        DebugLog.debugLog(TAG, "end - getManualLoggingCorrectionTime(Context)");
        return ret;
    }

    /**
     * A-Log 次回運用状態確認時刻取得.
     *
     * @param context
     *         Android context.
     * @return 次回実行時刻.
     */
    public static long getOperationCheckNextTime(Context context) {
        DebugLog.debugLog(TAG, "start - getOperationCheckNextTime(Context)");
        // Unset reads as 0, so before the first setOperationCheckNextTime the stored next-check
        // time is the epoch.
        long ret = (long) getPreferenceData(context, OPERATION_CHECK_TIME, DEFAULT_LONG_VALUE);
        DebugLog.debugLog(TAG, "end - getOperationCheckNextTime(Context)");
        return ret;
    }

    /**
     * 大規模災害ログが制限なく取得可能な時刻.
     *
     * @param context
     *         Android context.
     * @return long 取得時刻.
     */
    public static long getOutOfServiceCollectableTime(Context context) {
        DebugLog.debugLog(TAG, "start - getOutOfServiceCollectableTime(Context)");
        // The log line formats the value through UtilSystem.getDateTime2 for reading, but the
        // returned value is the raw long, and 0 when unset.
        long ret = (long) getPreferenceData(context, OUT_OF_SERVICE_LOG_COLLECTABLE_TIME, DEFAULT_LONG_VALUE);
        DebugLog.debugLog(TAG, "end - getOutOfServiceCollectableTime(Context) ret = " + UtilSystem.getDateTime2(ret));
        return ret;
    }

    /**
     * 大規模災害ログ取得回数.
     *
     * @param context
     *         Android context.
     * @return int 取得回数.
     */
    public static int getOutOfServiceLogCount(Context context) {
        DebugLog.debugLog(TAG, "start - getOutOfServiceLogCount(Context)");
        // Int case in getPreferenceData; unset reads as 0, and the value is logged on the way out.
        int ret = (int) getPreferenceData(context, OUT_OF_SERVICE_LOG_COUNT, 0);
        DebugLog.debugLog(TAG, "end - getOutOfServiceLogCount(Context) ret = " + ret);
        return ret;
    }

    /**
     * 大規模災害イベント情報を取得する.
     *
     * @param context
     *         Android context.
     * @return RecentEvent インスタンス
     */
    public static synchronized OutOfServiceLog.RecentEvent getOutOfServiceRecentEvent(Context context) {
        // Each call builds a new RecentEvent and fills it from storage, so changing the returned
        // object does not change what is stored until setOutOfServiceRecentEvent is called with
        // it.
        DebugLog.debugLog(TAG, "start - getOutOfServiceRecentEvent(Context)");
        // RecentEvent
        OutOfServiceLog.RecentEvent recentEvent = new OutOfServiceLog.RecentEvent();
        // シェアードプリファレンスデータ記憶領域
        SharedPreferences pref = getPreference(context, PREFERENCE_NAME);
        if (pref != null) {
            // Read directly with getInt and getLong, because these keys are not in the dispatcher
            // lists. The types must match the putInt and putLong in setOutOfServiceRecentEvent, or
            // the read throws ClassCastException. Unset gives event 0 and time 0.
            recentEvent.recentEvent = pref.getInt(OUT_OF_SERVICE_RECENT_EVENT, 0);
            recentEvent.recentEventTime = pref.getLong(OUT_OF_SERVICE_RECENT_EVENT_TIME, DEFAULT_LONG_VALUE);

            // dump is called on the filled object just before it is returned.
            recentEvent.dump();
        }
        DebugLog.debugLog(TAG, "end - getOutOfServiceRecentEvent(Context)");
        return recentEvent;
    }

    /**
     * 大規模災害セクタ情報を取得する.
     *
     * @param context
     *         Android context.
     * @return SectorInfo インスタンス
     */
    public static synchronized OutOfServiceLog.SectorInfo getOutOfServiceSectorInfo(Context context) {
        DebugLog.debugLog(TAG, "start - getOutOfServiceSectorInfo(Context)");
        // SectorInfo
        OutOfServiceLog.SectorInfo info = new OutOfServiceLog.SectorInfo();
        // シェアードプリファレンスデータ記憶領域
        SharedPreferences pref = getPreference(context, PREFERENCE_NAME);
        if (pref != null) {
            // Integer.MIN_VALUE marks every unset numeric field, matching the state after
            // clearOutOfServiceSectorInfo. A field stored as MIN_VALUE comes back looking the same
            // as one never stored.
            info.sectorID = pref.getInt(OUT_OF_SERVICE_SECTOR_ID, Integer.MIN_VALUE);
            info.eNodeID = pref.getInt(OUT_OF_SERVICE_E_NODE_ID, Integer.MIN_VALUE);
            info.tac = pref.getInt(OUT_OF_SERVICE_TAC, Integer.MIN_VALUE);
            info.pci = pref.getInt(OUT_OF_SERVICE_PCI, Integer.MIN_VALUE);
            info.rsrp = pref.getInt(OUT_OF_SERVICE_RSRP, Integer.MIN_VALUE);
            info.rsrq = pref.getInt(OUT_OF_SERVICE_RSRQ, Integer.MIN_VALUE);
            info.sinr = pref.getInt(OUT_OF_SERVICE_SINR, Integer.MIN_VALUE);
            info.freq = pref.getInt(OUT_OF_SERVICE_FREQ, Integer.MIN_VALUE);
            info.displayIcon = pref.getInt(OUT_OF_SERVICE_DISPLAY_ICON, Integer.MIN_VALUE);
            info.bandNum = pref.getInt(OUT_OF_SERVICE_BAND_NUM, Integer.MIN_VALUE);
            // The cell lists are stored as strings and passed to SectorInfo's setters only when
            // present. An absent key leaves the matching field as the new SectorInfo starts it.
            String neighborCell = pref.getString(OUT_OF_SERVICE_NEIGHBOR_CELL, null);
            if (neighborCell != null) {
                info.setNeighborCellInfo(neighborCell);
            }
            // NR cell string, handled the same way: the setter is skipped when the key is absent.
            String nrCellInfo = pref.getString(OUT_OF_SERVICE_NR_CELL, null);
            if (nrCellInfo != null) {
                info.setNrCellInfo(nrCellInfo);
            }
            // NR neighbour string. Its presence does not depend on the two strings above, since
            // each string key is written or skipped on its own.
            String nrNeighborCellInfo = pref.getString(OUT_OF_SERVICE_NR_NEIGHBOR_CELL, null);
            if (nrNeighborCellInfo != null) {
                info.setNrNeighborCellInfo(nrNeighborCellInfo);
            }

            info.dump();
        }
        DebugLog.debugLog(TAG, "end - getOutOfServiceSectorInfo(Context)");
        return info;
    }

    /**
     * 簡易一斉対応用大規模災害ログ取得回数.
     *
     * @param context
     *         Android context.
     * @return int 取得回数.
     */
    public static int getOutOfServiceSimpleLogCount(Context context) {
        DebugLog.debugLog(TAG, "start - getOutOfServiceSimpleLogCount(Context)");
        // Count for the simple out-of-service mode, kept apart from the main out-of-service count;
        // unset reads as 0.
        int ret = (int) getPreferenceData(context, OUT_OF_SERVICE_SIMPLE_LOG_COUNT, 0);
        DebugLog.debugLog(TAG, "end - getOutOfServiceSimpleLogCount(Context) ret = " + ret);
        return ret;
    }

    /**
     * 簡易一斉対応用大規模災害簡易ログモード終了時刻.
     *
     * @param context
     *         Android context.
     * @return long 終了時刻.
     */
    public static long getOutOfServiceSimpleLogModeEndTime(Context context) {
        DebugLog.debugLog(TAG, "start - getOutOfServiceSimpleLogModeEndTime(Context)");
        // Unset reads as 0. The log line shows the value formatted by UtilSystem.getDateTime2, and
        // the raw long is returned.
        long ret = (long) getPreferenceData(context, OUT_OF_SERVICE_SIMPLE_LOG_MODE_END_TIME, DEFAULT_LONG_VALUE);
        DebugLog.debugLog(TAG, "end - getOutOfServiceSimpleLogModeEndTime(Context) ret = " + UtilSystem.getDateTime2(ret));
        return ret;
    }

    /**
     * 大規模災害ステータス情報を取得する.
     *
     * @param context
     *         Android context.
     * @return OutOfServiceStatus インスタンス
     */
    public static synchronized OutOfServiceLog.OutOfServiceStatus getOutOfServiceStatus(Context context) {
        DebugLog.debugLog(TAG, "start - getOutOfServiceStatus(Context)");
        // OutOfServiceStatus
        OutOfServiceLog.OutOfServiceStatus status = new OutOfServiceLog.OutOfServiceStatus();
        // シェアードプリファレンスデータ記憶領域
        SharedPreferences pref = getPreference(context, PREFERENCE_NAME);
        if (pref != null) {
            // Ten int fields, five latest and five previous, each defaulting to Integer.MIN_VALUE.
            // These keys match the putInt calls in setOutOfServiceStatus one for one.
            status.latestServiceState = pref.getInt(OUT_OF_SERVICE_LATEST_STATE, Integer.MIN_VALUE);
            status.latestNetworkSystem = pref.getInt(OUT_OF_SERVICE_LATEST_NETWORK_SYSTEM, Integer.MIN_VALUE);
            status.latestCellular = pref.getInt(OUT_OF_SERVICE_LATEST_CELLULAR, Integer.MIN_VALUE);
            status.latestSubscriptionID = pref.getInt(OUT_OF_SERVICE_LATEST_SUBSCRIPTION_ID, Integer.MIN_VALUE);
            status.mLatestCommSystem = pref.getInt(OUT_OF_SERVICE_LATEST_COMM_SYSTEM, Integer.MIN_VALUE);
            status.previousServiceState = pref.getInt(OUT_OF_SERVICE_PREVIOUS_STATE, Integer.MIN_VALUE);
            status.previousNetworkSystem = pref.getInt(OUT_OF_SERVICE_PREVIOUS_NETWORK_SYSTEM, Integer.MIN_VALUE);
            status.previousCellular = pref.getInt(OUT_OF_SERVICE_PREVIOUS_CELLULAR, Integer.MIN_VALUE);
            status.previousSubscriptionID = pref.getInt(OUT_OF_SERVICE_PREVIOUS_SUBSCRIPTION_ID, Integer.MIN_VALUE);
            status.mPreviousCommSystem = pref.getInt(OUT_OF_SERVICE_PREVIOUS_COMM_SYSTEM, Integer.MIN_VALUE);

            // The object is dumped after all ten fields are filled, so the dump shows the values
            // that are returned.
            status.dump();
        }
        DebugLog.debugLog(TAG, "end - getOutOfServiceStatus(Context)");
        return status;
    }

    /**
     * 時刻更新ログ用ログ取得回数.
     *
     * @param context
     *         Android context.
     * @return int 取得回数.
     */
    public static int getPassiveLocationLogCount(Context context) {
        DebugLog.debugLog(TAG, "start - getPassiveLocationLogCount(Context)");
        // Int case in both dispatchers; unset reads as 0.
        int ret = (int) getPreferenceData(context, PASSIVE_LOCATION_LOG_COUNT, 0);
        DebugLog.debugLog(TAG, "end - getPassiveLocationLogCount(Context) ret = " + ret);
        return ret;
    }

    /**
     * 時刻更新ブロードキャスト受信回数.
     *
     * @param context
     *         Android context.
     * @return int 受信回数.
     */
    public static int getPassiveLocationReceiveCount(Context context) {
        DebugLog.debugLog(TAG, "start - getPassiveLocationReceiveCount(Context)");
        // Receive count, stored apart from the log count above, so the two can differ; unset reads
        // as 0.
        int ret = (int) getPreferenceData(context, PASSIVE_LOCATION_RECEIVE_COUNT, 0);
        DebugLog.debugLog(TAG, "end - getPassiveLocationReceiveCount(Context) ret = " + ret);
        return ret;
    }

    /**
     * ログが制限なく取得可能な時刻.
     *
     * @param context
     *         Android context.
     * @return long 取得時刻.
     */
    public static long getPassiveLogCollectableTime(Context context) {
        DebugLog.debugLog(TAG, "start - getPassiveLogCollectableTime(Context)");
        // Long case; unset reads as 0, and the raw number is logged rather than a formatted date.
        long ret = (long) getPreferenceData(context, PASSIVE_LOG_COLLECTABLE_TIME, DEFAULT_LONG_VALUE);
        DebugLog.debugLog(TAG, "end - getPassiveLogCollectableTime(Context) ret = " + ret);
        return ret;
    }

    /**
     * シェアードプリファレンスデータ記憶向けクラスインスタンス取得.
     *
     * @param context
     *            使用元のコンテキスト
     * @param name
     *            プリファレンス名
     * @return SharedPreferences Objectのインスタンス
     */
    public static SharedPreferences getPreference(Context context, String name) {
        // Every accessor in the class comes through here. MODE_PRIVATE makes the file readable
        // only by this app. getSharedPreferences returns one shared instance per name within a
        // process, so an apply made through one accessor is seen at once by the others. A null
        // context throws NullPointerException here; only deletePreferenceData checks for null
        // first.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * シェアードプリファレンスから取得.
     *
     * @param context
     *            Android Context.
     * @param key
     *            キー名.
     * @param data
     *            デフォルト値.
     * @return プリファレンスの値.
     */
    private static synchronized Object getPreferenceData(Context context, String key, Object data) {
        // Starts as the caller's default, so a key that reaches the default branch of the switch
        // returns that default unchanged.
        Object ret = data;
        try {
            // シェアードプリファレンスデータ記憶領域
            SharedPreferences pref = getPreference(context, PREFERENCE_NAME);
            // キーに応じた型で値を取得
            switch (key) {
                // Long keys. The default is unboxed with (long), so callers must pass a Long such
                // as DEFAULT_LONG_VALUE or Long.MAX_VALUE. An Integer would throw
                // ClassCastException at the cast; the catch below then returns the default object
                // as it was passed.
                case ROAMING_CHECK_LAST_DATE:
                case LOG_SEND_TIME:
                case OPERATION_CHECK_TIME:
                case COLLECTION_LOG_NEXT_TIME:
                case LOCATION_COMPLETE_TIME:
                case PASSIVE_LOG_COLLECTABLE_TIME:
                case OUT_OF_SERVICE_LOG_COLLECTABLE_TIME:
                case OUT_OF_SERVICE_SIMPLE_LOG_MODE_END_TIME:
                case BACKLIGHT_LOGGING_COLLECTION_LAST_DATE:
                case MANUAL_LOGGING_COLLECTION_LAST_DATE:
                case DAILY_LOG_CLEAR_TIME:
                case DAILY_LOG_CLEAR_DONE_TIME:
                case BOOST_MODE_START_TIME:
                case BG_NETWORK_LOCATION_START_TIME:
                    ret = pref.getLong(key, (long) data);
                    break;
                // Int keys, whose default must be an Integer. OLD_DAILY_COLLECTION_LOG_COUNT
                // appears here but not in setPreferenceData, so it can be read for migration but
                // not written through the dispatcher.
                case COLLECTION_LOG_COUNT_TOTAL:
                case COLLECTION_LOG_COUNT_BACKLIGHT_FG:
                case COLLECTION_LOG_COUNT_BACKLIGHT_BG:
                case PASSIVE_LOCATION_RECEIVE_COUNT:
                case PASSIVE_LOCATION_LOG_COUNT:
                case OUT_OF_SERVICE_LOG_COUNT:
                case OUT_OF_SERVICE_SIMPLE_LOG_COUNT:
                case COLLECTION_LOG_COUNT_MANUAL_BG:
                case COLLECTION_LOG_COUNT_MANUAL_FG:
                case COLLECTION_LOG_COUNT_AUTO_BG:
                case COLLECTION_LOG_COUNT_AUTO_FG:
                case COLLECTION_LOG_COUNT_PASSIVE:
                case LOG_VERSION:
                case OLD_DAILY_COLLECTION_LOG_COUNT:
                    ret = pref.getInt(key, (int) data);
                    break;
                // Boolean keys, whose default must be a Boolean. ALOG_OPERATION_MODE is read this
                // way by getAlogOperationMode with a default of true.
                case PARAM_ENABLE_CONFIG:
                case ALOG_OPERATION_MODE:
                    ret = pref.getBoolean(key, (boolean) data);
                    break;
                // Keys outside these lists, such as CONFIG_DATA, JOB_COUNT or
                // KEY_ENABLE_DEBUG_INTENT, are never read here. That is why those keys are read
                // directly by their own methods.
                default:
                    break;
            }
        } catch (ClassCastException e) {
            // Log
            DebugLog.errorLog(TAG, "ClassCastException1", e);
            // A stored value of another type makes getLong, getInt or getBoolean throw
            // ClassCastException. Resetting to the default means the caller's cast on the result
            // still gets the boxed type it expects.
            ret = data;
        }
        return ret;
    }

    /**
     * A-Log 利用側有りへの変更判定向け前回日付を取得する.
     *
     * @param context
     *         Android context.
     * @return 前回実行時刻.
     */
    public static long getRoamingLastDate(Context context) {
        DebugLog.debugLog(TAG, "start - getRoamingLastDate(Context)");
        // Long case; unset reads as 0, and the value is logged.
        long ret = (long) getPreferenceData(context, ROAMING_CHECK_LAST_DATE, DEFAULT_LONG_VALUE);
        DebugLog.debugLog(TAG, "end - getRoamingLastDate(Context) ret =" + ret);
        return ret;
    }

    /**
     * サービス利用同意状態をプリファレンスから取得.
     *
     * @param context
     *         Android context.
     * @return true : 運用中、false : 運用停止中.
     */
    public static boolean getServiceEnableOnPref(Context context) {
        DebugLog.debugLog(TAG, "start - getServiceEnableOnPref(Context)");
        SharedPreferences pref = getPreference(context, PREFERENCE_NAME);
        boolean ret;
        // A consent flag still in the main "alog" file marks data from the older layout. It is
        // moved to the agreement file once, and every later call takes the else branch.
        if (pref.contains(AGREEMENT_ON)) {
            boolean versionBeforeResult = pref.getBoolean(AGREEMENT_ON, false);
            // The legacy value is read first, then removed from the main file with commit, then
            // written into the agreement file with commit. Once the key is gone from the main
            // file, this branch is not entered again, even if the write below fails.
            deletePreferenceData(context, AGREEMENT_ON, PREFERENCE_NAME);
            SharedPreferences prefAgreement = getPreference(context, PREFERENCE_AGREEMENT_NAME);
            SharedPreferences.Editor editor = prefAgreement.edit();
            // The write result is only logged; the legacy value is returned either way, so this
            // call answers from the old file even if the copy did not reach disk.
            boolean committed = editor.putBoolean(AGREEMENT_ON, versionBeforeResult).commit();
            DebugLog.debugLog(TAG, "getServiceEnableOnPref(Context) Old Version ret = " + committed);
            ret = versionBeforeResult;
        } else {
            SharedPreferences prefAgreement = getPreference(context, PREFERENCE_AGREEMENT_NAME);
            // Normal path after migration; a never-stored flag reads as false, which getAlogState
            // turns into state 0.
            ret = prefAgreement.getBoolean(AGREEMENT_ON, false);
            DebugLog.debugLog(TAG, "getServiceEnableOnPref(Context) ret = " + ret);
        }
        return ret;
    }

    /**
     * ALog 運用状態取得判定処理を保存する.
     *
     * @param context
     *         Android context.
     * @param local
     *         true : 運用中, false : 運用停止中.
     */
    public static void setAlogOperationMode(Context context, boolean local) {
        DebugLog.debugLog(TAG, "start - setAlogOperationMode(Context, long)");
        DebugLog.debugLog(TAG, "end - setAlogOperationMode(Context, long)");
        // Stored through the boolean branch of setPreferenceData with apply. The next
        // getAlogOperationMode sees the value at once, but no write result is returned.
        setPreferenceData(context, ALOG_OPERATION_MODE, local);
    }

    /**
     * コンフィグデータDL時のAPIレベルを保存する.
     *
     * @param context
     *            呼び出し元コンテキスト
     * @param apiLevel
     *            APIレベル
     * @return 保存結果。true：成功、false：失敗
     */
    public static boolean setApiLevelOfConfigDl(Context context, int apiLevel) {
        DebugLog.debugLog(TAG, "start - setApiLevelOfConfigDl(): apiLevel=" + apiLevel);
        // プリファレンス操作オブジェクト生成
        SharedPreferences pref = getPreference(context, PREFERENCE_NAME);
        // Uses its own editor and commit, because the key is not handled by setPreferenceData and
        // the caller needs the disk result.
        SharedPreferences.Editor editor = pref.edit();
        // API Levelをプリファレンスに保存
        editor.putInt(API_LEVEL_OF_CONFIG_DL, apiLevel);
        // プリファレンスに書き込み
        boolean ret = editor.commit();
        DebugLog.debugLog(TAG, "end - setApiLevelOfConfigDl(): ret=" + ret);
        return ret;
    }

    /**
     * 点滅バックグラウンド側ログ前日補正日付を設定する.
     *
     * @param context
     *         Android context.
     * @param correctionDateTime
     *         点滅バックグラウンド側ログ前日補正日付.
     */
    public static void setBacklightLoggingCorrectionTime(Context context, long correctionDateTime) {
        DebugLog.debugLog(TAG, "start - setBacklightLoggingCorrectionTime(Context, long)");
        DebugLog.debugLog(TAG, "end - setBacklightLoggingCorrectionTime(Context, long)");
        // The long argument is boxed to a Long, which matches the (long) cast in
        // setPreferenceData's long branch.
        setPreferenceData(context, BACKLIGHT_LOGGING_COLLECTION_LAST_DATE, correctionDateTime);
    }

    /**
     * ログ更新開始日時
     *
     * @param context
     *            Context
     * @param time
     *            ログ更新開始日時
     */
    public static void setBgNetworkLocationStartTime(Context context, long time) {
        DebugLog.debugLog(TAG, "start - setBgNetworkLocationStartTime(Context, long)");
        DebugLog.debugLog(TAG, "end - setBgNetworkLocationStartTime(Context, long)");
        // Long key, written by apply through the dispatcher; getBgNetworkLocationStartTime reads
        // it back.
        setPreferenceData(context, BG_NETWORK_LOCATION_START_TIME, time);
    }

    /**
     * 昇竜モードステータス取得時刻.
     *
     * @param context
     *         Android context.
     * @param local
     *         取得時刻.
     */
    public static void setBoostModeStartTime(Context context, long local) {
        DebugLog.debugLog(TAG, "start - setBoostModeStartTime(Context, long)");
        DebugLog.debugLog(TAG, "end - setBoostModeStartTime(Context, long)");
        // Long key; the value reaches memory at once, and the disk write runs later through apply.
        setPreferenceData(context, BOOST_MODE_START_TIME, local);
    }

    /**
     * 自動ログバックグランド取得カウント.
     *
     * @param context
     *         Android context.
     * @param local
     *         ログカウント値.
     */
    public static void setCollectionLogCountAutoBG(Context context, int local) {
        DebugLog.debugLog(TAG, "start - setCollectionLogCountAutoBG(Context, String)");
        DebugLog.debugLog(TAG, "end - setCollectionLogCountAutoBG(Context, String)");
        // The int argument is boxed to an Integer, which matches the (int) cast in the int branch
        // of setPreferenceData.
        setPreferenceData(context, COLLECTION_LOG_COUNT_AUTO_BG, local);
    }

    /**
     * 自動ログフォアグランド取得カウント.
     *
     * @param context
     *         Android context.
     * @param local
     *         ログカウント値.
     */
    public static void setCollectionLogCountAutoFG(Context context, int local) {
        DebugLog.debugLog(TAG, "start - setCollectionLogCountAutoFG(Context, String)");
        DebugLog.debugLog(TAG, "end - setCollectionLogCountAutoFG(Context, String)");
        // Foreground auto count, stored under its own key beside the background one.
        setPreferenceData(context, COLLECTION_LOG_COUNT_AUTO_FG, local);
    }

    /**
     * 点滅BG取得回数設定.
     *
     * @param context
     *         Android context.
     * @param local
     *         取得回数.
     */
    public static void setCollectionLogCountBackLightBG(Context context, int local) {
        DebugLog.debugLog(TAG, "start - setCollectionLogCountBackLightBG(Context, String)");
        DebugLog.debugLog(TAG, "end - setCollectionLogCountBackLightBG(Context, String)");
        // Int key; the whole stored count is replaced with the given value, so any increment has
        // to be done by the caller.
        setPreferenceData(context, COLLECTION_LOG_COUNT_BACKLIGHT_BG, local);
    }

    /**
     * 点滅FG取得回数設定.
     *
     * @param context
     *         Android context.
     * @param local
     *         取得回数.
     */
    public static void setCollectionLogCountBackLightFG(Context context, int local) {
        DebugLog.debugLog(TAG, "start - setCollectionLogCountBackLightFG(Context, String)");
        DebugLog.debugLog(TAG, "end - setCollectionLogCountBackLightFG(Context, String)");
        // Foreground backlight count, stored apart from the background count.
        setPreferenceData(context, COLLECTION_LOG_COUNT_BACKLIGHT_FG, local);
    }

    /**
     * 手動ログバックグランド取得カウント.
     *
     * @param context
     *         Android context.
     * @param local
     *         ログカウント値.
     */
    public static void setCollectionLogCountManualBG(Context context, int local) {
        DebugLog.debugLog(TAG, "start - setCollectionLogCountManualBG(Context, String)");
        DebugLog.debugLog(TAG, "end - setCollectionLogCountManualBG(Context, String)");
        // Int key written by apply; it returns before the write reaches disk.
        setPreferenceData(context, COLLECTION_LOG_COUNT_MANUAL_BG, local);
    }

    /**
     * 手動ログフォアグランド取得カウント.
     *
     * @param context
     *         Android context.
     * @param local
     *         ログカウント値.
     */
    public static void setCollectionLogCountManualFG(Context context, int local) {
        DebugLog.debugLog(TAG, "start - setCollectionLogCountManualFG(Context, String)");
        DebugLog.debugLog(TAG, "end - setCollectionLogCountManualFG(Context, String)");
        // Int key in setPreferenceData, read back by getCollectionLogCountManualFG.
        setPreferenceData(context, COLLECTION_LOG_COUNT_MANUAL_FG, local);
    }

    /**
     * パッシブログ取得回数.
     *
     * @param context
     *         Android context.
     * @param value
     *         ログカウント.
     */
    public static void setCollectionLogCountPassive(Context context, int value) {
        DebugLog.debugLog(TAG, "start - setCollectionLogCountPassive(Context, int) value = " + value);
        // Unlike most setters here, this logs the value and writes it between the start and end
        // log lines.
        setPreferenceData(context, COLLECTION_LOG_COUNT_PASSIVE, value);
        DebugLog.debugLog(TAG, "end - setCollectionLogCountPassive(Context, int)");
    }

    /**
     * ログ取得回数合算設定.
     *
     * @param context
     *         Android context.
     * @param local
     *         取得回数合算.
     */
    public static void setCollectionLogCountTotal(Context context, int local) {
        DebugLog.debugLog(TAG, "start - setCollectionLogCountTotal(Context, String)");
        DebugLog.debugLog(TAG, "end - setCollectionLogCountTotal(Context, String)");
        // Replaces the total outright; deleteOldParameter uses this to store the migrated sum.
        setPreferenceData(context, COLLECTION_LOG_COUNT_TOTAL, local);
    }

    /**
     * 自動ログ取得時刻.
     *
     * @param context
     *         Android context.
     * @param local
     *         取得時刻.
     */
    public static void setCollectionLogNextTime(Context context, long local) {
        DebugLog.debugLog(TAG, "start - setCollectionLogNextTime(Context, long)");
        DebugLog.debugLog(TAG, "end - setCollectionLogNextTime(Context, long)");
        // Long key. Storing 0 gives the same read result as never storing a value.
        setPreferenceData(context, COLLECTION_LOG_NEXT_TIME, local);
    }

    /**
     * コンフィグデータを保存する.
     *
     * @param context
     *            呼び出し元コンテキスト
     * @param configData
     *            保存対象のコンフィグデータ
     * @return 保存結果 true:保存成功、false:保存失敗
     */
    public static boolean setConfigData(Context context, String configData) {
        DebugLog.debugLog(TAG, "start - setConfigData(): configData=" + configData);
        boolean retVal;
        // プリファレンスを取得
        SharedPreferences pref = getPreference(context, PREFERENCE_NAME);
        // プリファレンス操作オブジェクト生成
        SharedPreferences.Editor editor = pref.edit();
        // コンフィグデータをプリファレンスに保存
        editor.putString(CONFIG_DATA, configData);
        // 保存結果の設定
        retVal = editor.commit();
        DebugLog.debugLog(TAG, "end - setConfigData(): ret=" + retVal);
        return retVal;
    }

    /**
     * コンフィグデータDL完了時刻を保存する.
     *
     * @param context
     *            Application context.
     * @param configDataDlTime
     *            コンフィグデータDL完了時刻
     * @return 正常時：true、異常時：false
     */
    public static boolean setConfigDataDlTime(Context context, long configDataDlTime) {
        DebugLog.debugLog(TAG, "start - setConfigDataDlTime(): dlTime=" + configDataDlTime);
        // プリファレンス操作オブジェクト生成
        SharedPreferences pref = getPreference(context, PREFERENCE_NAME);
        // Own editor with commit, since CONFIG_DATA_DL_TIME is not in the dispatcher lists;
        // getConfigDataDlTime reads it with getLong, so it must stay a long.
        SharedPreferences.Editor editor = pref.edit();
        // コンフィグデータDL完了時刻をプリファレンスに保存
        editor.putLong(CONFIG_DATA_DL_TIME, configDataDlTime);
        // プリファレンスに書き込み
        boolean ret = editor.commit();
        DebugLog.debugLog(TAG, "end - setConfigDataDlTime(): ret=" + ret);
        return ret;
    }

    /**
     * 日別点滅ログのデータ削除設定時間を設定する.
     *
     * @param context
     *         Android context.
     * @param correctionDateTime
     *         データ削除時間.
     */
    public static void setDailyLogClearTime(Context context, long correctionDateTime) {
        DebugLog.debugLog(TAG, "start - setDailyLogClearTime(Context, long)");
        DebugLog.debugLog(TAG, "end - setDailyLogClearTime(Context, long)");
        // Long key. Once stored, it replaces the Long.MAX_VALUE that getDailyLogClearTime returns
        // while the key is unset.
        setPreferenceData(context, DAILY_LOG_CLEAR_TIME, correctionDateTime);
    }

    /**
     * デバッグログ表示intentを受け付けるかどうかを設定.
     *
     * @param context
     *         Android context.
     * @param enabled
     *         true=受け付ける false=受け付けない
     */
    public static void setEnableDebugIntent(Context context, boolean enabled) {
        DebugLog.debugLog(TAG, "setEnableDebugIntent(): " + enabled);

        // シェアードプリファレンスデータ記憶領域
        SharedPreferences pref = getPreference(context, PREFERENCE_NAME);
        // apply gives no result, and the value is read back only by getEnableDebugIntent, which
        // reads the key directly for the same reason it is written directly here.
        pref.edit().putBoolean(KEY_ENABLE_DEBUG_INTENT, enabled).apply();
    }

    /**
     * AlogOptOut状態を設定.
     *
     * @param context
     *         Android context.
     * @param local
     *         true : OptOut完了状態、false : OptOut未完了状態.
     */
    public static boolean setForceOptOutStatus(Context context, boolean local) {
        DebugLog.debugLog(TAG, "start - setForceOptOutStatus(Context)");
        SharedPreferences prefAgreement = getPreference(context, PREFERENCE_AGREEMENT_NAME);
        SharedPreferences.Editor editor = prefAgreement.edit();
        // Written with commit to the agreement file, the same file getForceOptOutStatus reads.
        // Storing true makes getAlogState return 3 from then on, whatever the other flags hold.
        boolean ret = editor.putBoolean(ALOG_FORCE_OPT_OUT, local).commit();
        DebugLog.debugLog(TAG, "end - setForceOptOutStatus(Context) ret = " + ret);
        return ret;
    }

    /**
     * ジョブ数を保存する.
     *
     * @param context
     *            Application context.
     * @param jobCount
     *            設定するジョブ数.
     * @return 正常時：true、異常時：false
     */
    public static boolean setJobCount(Context context, int jobCount) {
        DebugLog.debugLog(TAG, "start - setJobCount(): count=" + jobCount);
        // プリファレンス操作オブジェクト生成
        SharedPreferences pref = getPreference(context, PREFERENCE_NAME);
        // JOB_COUNT is outside setPreferenceData's lists, so it needs its own editor. commit
        // returns the disk result to the caller.
        SharedPreferences.Editor editor = pref.edit();
        // ジョブ数をプリファレンスに保存
        editor.putInt(JOB_COUNT, jobCount);
        // プリファレンスに書き込み
        boolean ret = editor.commit();
        DebugLog.debugLog(TAG, "end - setJobCount(): ret=" + ret);
        return ret;
    }

    /**
     * ジョブモジュール番号を保存する.
     *
     * @param context
     *            Application context.
     * @param jobModuleNumber
     *            設定するジョブモジュール番号.
     * @return 正常時：true、異常時：false
     */
    public static boolean setJobModuleNumber(Context context, int jobModuleNumber) {
        DebugLog.debugLog(TAG, "start - setJobModuleNumber(): num=" + jobModuleNumber);
        // プリファレンス操作オブジェクト生成
        SharedPreferences pref = getPreference(context, PREFERENCE_NAME);
        // Same direct pattern as setJobCount; getJobModuleNumber reads the value back with getInt.
        SharedPreferences.Editor editor = pref.edit();
        // ジョブモジュール番号をプリファレンスに保存
        editor.putInt(JOB_MODULE_NUMBER, jobModuleNumber);
        // プリファレンスに書き込み
        boolean ret = editor.commit();
        DebugLog.debugLog(TAG, "end - setJobModuleNumber(): ret=" + ret);
        return ret;
    }

    /**
     * ログ更新開始日時
     *
     * @param context
     *            Context
     * @param time
     *            ログ更新開始日時
     */
    public static void setLocationCompleteTime(Context context, long time) {
        DebugLog.debugLog(TAG, "start - setLocationCompleteTime(Context, long) value = " + time);
        // Long key. The value is logged before it is written.
        setPreferenceData(context, LOCATION_COMPLETE_TIME, time);
        DebugLog.debugLog(TAG, "end - setLocationCompleteTime(Context, long)");
    }

    /**
     * ログ送信時刻.
     *
     * @param context
     *         Android context.
     * @param local
     *         送信時刻.
     */
    public static void setLogSendTime(Context context, long local) {
        DebugLog.debugLog(TAG, "start - setLogSendTime(Context, long)");
        DebugLog.debugLog(TAG, "end - setLogSendTime(Context, long)");
        // Long key, read back by getLogSendTime; the dispatcher writes it with apply.
        setPreferenceData(context, LOG_SEND_TIME, local);
    }

    /**
     * ログバージョン設定.
     *
     * @param context
     *         Android context.
     * @param logVersion
     *         ログバージョン.
     */
    public static void setLogVersion(Context context, int logVersion) {
        DebugLog.debugLog(TAG, "start - setLogVersion(Context, String)");
        DebugLog.debugLog(TAG, "setLogVersion(): logVersion = " + logVersion);
        DebugLog.debugLog(TAG, "end - setLogVersion(Context, String)");
        // Int key. The argument must stay an int, because getLogVersion reads it with getInt and a
        // different type would be replaced by the -1 default.
        setPreferenceData(context, LOG_VERSION, logVersion);
    }

    /**
     * 日別ログ手動取得前日補正日付を設定する.
     *
     * @param context
     *         Android context.
     * @param correctionDateTime
     *         日別ログ手動取得前日補正日付.
     */
    public static void setManualLoggingCorrectionTime(Context context, long correctionDateTime) {
        DebugLog.debugLog(TAG, "start - setManualLoggingCorrectionTime(Context, long)");
        DebugLog.debugLog(TAG, "end - setManualLoggingCorrectionTime(Context, long)");
        // Long key, stored apart from the backlight correction date.
        setPreferenceData(context, MANUAL_LOGGING_COLLECTION_LAST_DATE, correctionDateTime);
    }

    /**
     * A-Log 次回運用状態確認時刻設定.
     *
     * @param context
     *         Android context.
     * @param local
     *         取得時刻.
     */
    public static void setOperationCheckNextTime(Context context, long local) {
        DebugLog.debugLog(TAG, "start - setOperationCheckNextTime(Context, long)");
        DebugLog.debugLog(TAG, "end - setOperationCheckNextTime(Context, long)");
        // Long key; the next getOperationCheckNextTime sees the new value at once.
        setPreferenceData(context, OPERATION_CHECK_TIME, local);
    }

    /**
     * 大規模災害ログが制限なく取得可能な時刻.
     *
     * @param context
     *         Android context.
     * @param local
     *         取得時刻.
     */
    public static void setOutOfServiceCollectableTime(Context context, long local) {
        DebugLog.debugLog(TAG, "start - setOutOfServiceCollectableTime(Context, long) value = " + UtilSystem.getDateTime2(local));
        // The log shows the time formatted by UtilSystem.getDateTime2, while the raw long is
        // stored.
        setPreferenceData(context, OUT_OF_SERVICE_LOG_COLLECTABLE_TIME, local);
        DebugLog.debugLog(TAG, "end - setOutOfServiceCollectableTime(Context, long)");
    }

    /**
     * 大規模災害ログ取得回数.
     *
     * @param context
     *         Android context.
     * @param value
     *         ログカウント.
     */
    public static void setOutOfServiceLogCount(Context context, int value) {
        DebugLog.debugLog(TAG, "start - setOutOfServiceLogCount(Context, int) value = " + value);
        // Int key; it replaces the stored count, which getOutOfServiceLogCount reads back.
        setPreferenceData(context, OUT_OF_SERVICE_LOG_COUNT, value);
        DebugLog.debugLog(TAG, "end - setOutOfServiceLogCount(Context, int)");
    }

    /**
     * 大規模災害イベント情報を保存する.
     *
     * @param context
     *         Android context.
     * @param recentEvent
     *         RecentEvent インスタンス
     */
    public static synchronized void setOutOfServiceRecentEvent(Context context, OutOfServiceLog.RecentEvent recentEvent) {
        DebugLog.debugLog(TAG, "start - setOutOfServiceRecentEvent(Context, OutOfServiceLog.RecentEvent)");
        // シェアードプリファレンスデータ記憶領域
        SharedPreferences pref = getPreference(context, PREFERENCE_NAME);
        if (pref != null) {
            // シェアードプリファレンスデータの書き込みオブジェクト
            SharedPreferences.Editor editor = pref.edit();

            // The object is dumped before its fields are written, so the dump shows exactly the
            // values being stored.
            recentEvent.dump();

            // Both fields go into one editor and one apply, so the event and its time change
            // together in memory. They must stay int and long to match the reads in
            // getOutOfServiceRecentEvent.
            editor.putInt(UtilSharedPreferencesBase.OUT_OF_SERVICE_RECENT_EVENT, recentEvent.recentEvent);
            editor.putLong(UtilSharedPreferencesBase.OUT_OF_SERVICE_RECENT_EVENT_TIME, recentEvent.recentEventTime);

            editor.apply();
        }
        DebugLog.debugLog(TAG, "end - setOutOfServiceRecentEvent(Context, OutOfServiceLog.RecentEvent)");
    }

    /**
     * 大規模災害セクタ情報を保存する.
     *
     * @param context
     *         Android context.
     * @param sectorInfo
     *         SectorInfo インスタンス
     */
    public static synchronized void setOutOfServiceSectorInfo(Context context, OutOfServiceLog.SectorInfo sectorInfo) {
        DebugLog.debugLog(TAG, "start - setOutOfServiceSectorInfo(Context, OutOfServiceLog.SectorInfo)");
        // シェアードプリファレンスデータ記憶領域
        SharedPreferences pref = getPreference(context, PREFERENCE_NAME);
        if (pref != null) {
            // シェアードプリファレンスデータの書き込みオブジェクト
            SharedPreferences.Editor editor = pref.edit();

            sectorInfo.dump();

            // The ten numbers are written as they are, including Integer.MIN_VALUE. A field left
            // at MIN_VALUE reads back as unset, the same as a cleared key.
            editor.putInt(UtilSharedPreferencesBase.OUT_OF_SERVICE_SECTOR_ID, sectorInfo.sectorID);
            editor.putInt(UtilSharedPreferencesBase.OUT_OF_SERVICE_E_NODE_ID, sectorInfo.eNodeID);
            editor.putInt(UtilSharedPreferencesBase.OUT_OF_SERVICE_TAC, sectorInfo.tac);
            editor.putInt(UtilSharedPreferencesBase.OUT_OF_SERVICE_PCI, sectorInfo.pci);
            editor.putInt(UtilSharedPreferencesBase.OUT_OF_SERVICE_RSRP, sectorInfo.rsrp);
            editor.putInt(UtilSharedPreferencesBase.OUT_OF_SERVICE_RSRQ, sectorInfo.rsrq);
            editor.putInt(UtilSharedPreferencesBase.OUT_OF_SERVICE_SINR, sectorInfo.sinr);
            editor.putInt(UtilSharedPreferencesBase.OUT_OF_SERVICE_FREQ, sectorInfo.freq);
            editor.putInt(UtilSharedPreferencesBase.OUT_OF_SERVICE_DISPLAY_ICON, sectorInfo.displayIcon);
            editor.putInt(UtilSharedPreferencesBase.OUT_OF_SERVICE_BAND_NUM, sectorInfo.bandNum);
            // A null cell string is skipped, not removed. A string saved by an earlier call stays
            // in storage and comes back from getOutOfServiceSectorInfo; only
            // clearOutOfServiceSectorInfo drops it.
            String str = sectorInfo.getNeighborCellStr();
            if (str != null) {
                editor.putString(UtilSharedPreferencesBase.OUT_OF_SERVICE_NEIGHBOR_CELL, str);
            }
            // NR cell string; the same skip-on-null rule applies, checked separately from the
            // other two strings.
            String nrCellStr = sectorInfo.getNrCellStr();
            if (nrCellStr != null) {
                editor.putString(UtilSharedPreferencesBase.OUT_OF_SERVICE_NR_CELL, nrCellStr);
            }
            // NR neighbour string, written only when non-null, like the two strings above.
            String nrNeighborCellStr = sectorInfo.getNrNeighborCellStr();
            if (nrNeighborCellStr != null) {
                editor.putString(UtilSharedPreferencesBase.OUT_OF_SERVICE_NR_NEIGHBOR_CELL, nrNeighborCellStr);
            }

            // One apply covers all the puts above, so the whole sector snapshot reaches memory at
            // once.
            editor.apply();
        }
        DebugLog.debugLog(TAG, "end - setOutOfServiceSectorInfo(Context, OutOfServiceLog.SectorInfo)");
    }

    /**
     * 簡易一斉対応用大規模災害ログ取得回数.
     *
     * @param context
     *         Android context.
     * @param value
     *         ログカウント.
     */
    public static void setOutOfServiceSimpleLogCount(Context context, int value) {
        DebugLog.debugLog(TAG, "start - setOutOfServiceSimpleLogCount(Context, int) value = " + value);
        // Int key for the simple-mode count, kept apart from OUT_OF_SERVICE_LOG_COUNT.
        setPreferenceData(context, OUT_OF_SERVICE_SIMPLE_LOG_COUNT, value);
        DebugLog.debugLog(TAG, "end - setOutOfServiceSimpleLogCount(Context, int)");
    }

    /**
     * 簡易一斉対応用大規模災害簡易ログモード終了時刻.
     *
     * @param context
     *         Android context.
     * @param local
     *         取得時刻.
     */
    public static void setOutOfServiceSimpleLogModeEndTime(Context context, long local) {
        DebugLog.debugLog(TAG,
            "start - setOutOfServiceSimpleLogModeEndTime(Context, long) value = " + UtilSystem.getDateTime2(local));
        // Long key. The log shows the end time formatted by UtilSystem.getDateTime2.
        setPreferenceData(context, OUT_OF_SERVICE_SIMPLE_LOG_MODE_END_TIME, local);
        DebugLog.debugLog(TAG, "end - setOutOfServiceSimpleLogModeEndTime(Context, long)");
    }

    /**
     * 大規模災害ステータス情報を保存する.
     *
     * @param context
     *         Android context.
     * @param status
     *         OutOfServiceStatus インスタンス
     */
    public static synchronized void setOutOfServiceStatus(Context context, OutOfServiceLog.OutOfServiceStatus status) {
        DebugLog.debugLog(TAG, "start - setOutOfServiceStatus(Context, OutOfServiceLog.OutOfServiceStatus)");
        // シェアードプリファレンスデータ記憶領域
        SharedPreferences pref = getPreference(context, PREFERENCE_NAME);
        if (pref != null) {
            // シェアードプリファレンスデータの書き込みオブジェクト
            SharedPreferences.Editor editor = pref.edit();

            // The status is dumped before its ten fields are written, so the log matches what is
            // stored.
            status.dump();

            // The latest and previous fields go into one editor. To shift latest into previous,
            // the caller must set both halves on the object before this call, because this method
            // copies them as they are.
            editor.putInt(UtilSharedPreferencesBase.OUT_OF_SERVICE_LATEST_STATE, status.latestServiceState);
            editor.putInt(UtilSharedPreferencesBase.OUT_OF_SERVICE_LATEST_NETWORK_SYSTEM, status.latestNetworkSystem);
            editor.putInt(UtilSharedPreferencesBase.OUT_OF_SERVICE_LATEST_CELLULAR, status.latestCellular);
            editor.putInt(UtilSharedPreferencesBase.OUT_OF_SERVICE_LATEST_SUBSCRIPTION_ID, status.latestSubscriptionID);
            editor.putInt(UtilSharedPreferencesBase.OUT_OF_SERVICE_LATEST_COMM_SYSTEM, status.mLatestCommSystem);
            editor.putInt(UtilSharedPreferencesBase.OUT_OF_SERVICE_PREVIOUS_STATE, status.previousServiceState);
            editor.putInt(UtilSharedPreferencesBase.OUT_OF_SERVICE_PREVIOUS_NETWORK_SYSTEM, status.previousNetworkSystem);
            editor.putInt(UtilSharedPreferencesBase.OUT_OF_SERVICE_PREVIOUS_CELLULAR, status.previousCellular);
            editor.putInt(UtilSharedPreferencesBase.OUT_OF_SERVICE_PREVIOUS_SUBSCRIPTION_ID, status.previousSubscriptionID);
            editor.putInt(UtilSharedPreferencesBase.OUT_OF_SERVICE_PREVIOUS_COMM_SYSTEM, status.mPreviousCommSystem);

            // apply publishes all ten keys at once to memory; no write result is returned.
            editor.apply();
        }
        DebugLog.debugLog(TAG, "end - setOutOfServiceStatus(Context, OutOfServiceLog.OutOfServiceStatus)");
    }

    /**
     * 時刻更新ログ用ログ取得回数.
     *
     * @param context
     *         Android context.
     * @param value
     *         ログカウント.
     */
    public static void setPassiveLocationLogCount(Context context, int value) {
        DebugLog.debugLog(TAG, "start - setPassiveLocationLogCount(Context, int) value = " + value);
        // Int key, read back by getPassiveLocationLogCount.
        setPreferenceData(context, PASSIVE_LOCATION_LOG_COUNT, value);
        DebugLog.debugLog(TAG, "end - setPassiveLocationLogCount(Context, int)");
    }

    /**
     * 時刻更新ブロードキャスト受信回数.
     *
     * @param context
     *         Android context.
     * @param value
     *         受信回数.
     */
    public static void setPassiveLocationReceiveCount(Context context, int value) {
        DebugLog.debugLog(TAG, "start - setPassiveLocationReceiveCount(Context, int) value = " + value);
        // Int key; it replaces the stored receive count with the given value.
        setPreferenceData(context, PASSIVE_LOCATION_RECEIVE_COUNT, value);
        DebugLog.debugLog(TAG, "end - setPassiveLocationReceiveCount(Context, int)");
    }

    /**
     * ログが制限なく取得可能な時刻.
     *
     * @param context
     *         Android context.
     * @param local
     *         取得時刻.
     */
    public static void setPassiveLogCollectableTime(Context context, long local) {
        DebugLog.debugLog(TAG, "start - setPassiveLogCollectableTime(Context, long) value = " + local);
        // Long key; the raw value is logged without date formatting.
        setPreferenceData(context, PASSIVE_LOG_COLLECTABLE_TIME, local);
        DebugLog.debugLog(TAG, "end - setPassiveLogCollectableTime(Context, long)");
    }

    /**
     * シェアードプリファレンスに保存.
     *
     * @param context
     *            使用元のコンテキスト
     * @param key
     *            キー名
     * @param local
     *            設定値
     */
    private static synchronized void setPreferenceData(Context context, String key, Object local) {
        // シェアードプリファレンスデータ記憶領域
        SharedPreferences pref = getPreference(context, PREFERENCE_NAME);
        // キーに応じた型で値を保存
        switch (key) {
            // Long keys. Each branch opens its own editor and calls apply. The value is unboxed
            // with (long), so callers must pass a Long. An Integer would throw ClassCastException
            // here, and unlike getPreferenceData this method has no catch.
            case ROAMING_CHECK_LAST_DATE:
            case LOG_SEND_TIME:
            case LOCATION_COMPLETE_TIME:
            case OPERATION_CHECK_TIME:
            case COLLECTION_LOG_NEXT_TIME:
            case PASSIVE_LOG_COLLECTABLE_TIME:
            case OUT_OF_SERVICE_LOG_COLLECTABLE_TIME:
            case OUT_OF_SERVICE_SIMPLE_LOG_MODE_END_TIME:
            case BACKLIGHT_LOGGING_COLLECTION_LAST_DATE:
            case MANUAL_LOGGING_COLLECTION_LAST_DATE:
            case DAILY_LOG_CLEAR_TIME:
            case DAILY_LOG_CLEAR_DONE_TIME:
            case BOOST_MODE_START_TIME:
            case BG_NETWORK_LOCATION_START_TIME:
                pref.edit().putLong(key, (long) local).apply();
                break;
            // Int keys; the value must be an Integer. This list matches the int list in
            // getPreferenceData except for OLD_DAILY_COLLECTION_LOG_COUNT, which has no write path
            // here.
            case COLLECTION_LOG_COUNT_TOTAL:
            case COLLECTION_LOG_COUNT_BACKLIGHT_FG:
            case COLLECTION_LOG_COUNT_BACKLIGHT_BG:
            case PASSIVE_LOCATION_RECEIVE_COUNT:
            case PASSIVE_LOCATION_LOG_COUNT:
            case OUT_OF_SERVICE_LOG_COUNT:
            case OUT_OF_SERVICE_SIMPLE_LOG_COUNT:
            case COLLECTION_LOG_COUNT_MANUAL_BG:
            case COLLECTION_LOG_COUNT_MANUAL_FG:
            case COLLECTION_LOG_COUNT_AUTO_BG:
            case COLLECTION_LOG_COUNT_AUTO_FG:
            case COLLECTION_LOG_COUNT_PASSIVE:
            case LOG_VERSION:
                pref.edit().putInt(key, (int) local).apply();
                break;
            // Boolean keys. ALOG_OPERATION_MODE and OPERATION_MODE share the same key text, so a
            // write under either name reaches this one entry.
            case ALOG_OPERATION_MODE:
            case PARAM_ENABLE_CONFIG:
                pref.edit().putBoolean(key, (boolean) local).apply();
                break;
            // Unlisted keys are dropped with no write and no log. For a new scalar key to
            // round-trip through the dispatchers, it must be added to both this switch and the one
            // in getPreferenceData.
            default:
                break;
        }
    }

    /**
     * A-Log 利用側有りへの変更判定向け前回日付を設定する.
     *
     * @param context
     *         Android context.
     * @param local
     *         実行時刻.
     */
    public static void setRoamingLastDate(Context context, long local) {
        DebugLog.debugLog(TAG, "start - setRoamingLastDate(Context, long)");
        DebugLog.debugLog(TAG, "end - setRoamingLastDate(Context, long)");
        // Long key in both dispatchers; unset reads as 0 through getRoamingLastDate.
        setPreferenceData(context, ROAMING_CHECK_LAST_DATE, local);
    }

    /**
     * サービス利用同意状態をプリファレンスに保存.
     *
     * @param context
     *         Android context.
     * @param local
     *         true : 運用中、false : 運用停止中.
     */
    public static boolean setServiceEnableOnPref(Context context, boolean local) {
        DebugLog.debugLog(TAG, "start - setServiceEnableOnPref(Context, boolean)");
        SharedPreferences pref = getPreference(context, PREFERENCE_AGREEMENT_NAME);
        SharedPreferences.Editor editor = pref.edit();
        // Written with commit to the agreement file only. If a legacy consent key still sits in
        // the main file, the next getServiceEnableOnPref copies that legacy value over this one,
        // so the migration read should happen before this setter is relied on.
        boolean ret = editor.putBoolean(AGREEMENT_ON, local).commit();
        DebugLog.debugLog(TAG, "end - setServiceEnableOnPref(Context, boolean) ret = " + ret);
        return ret;
    }

}

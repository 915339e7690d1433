/*
 * Holds the value limits for every collection setting and converts an AlogParameterInternal to and
 * from a flat JSON object whose keys are the field names. Reads go through the base-class helpers
 * getInt and getString, which receive a minimum, a maximum and a default for each field.
 * isValidConfigDataJson repeats the same reads with an extra false argument to test a string
 * without keeping the values. Each instance holds one current parameter object. readConfigData
 * replaces it from the stored preference string, the two debug loaders replace it from a JSON or
 * XML file, and getAlogParameter hands it out.
 */
package com.android.alog;

import android.content.Context;
import android.os.Environment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The only instance state is mParameter. Everything else is static constants and static
 * converters, so other code can convert or validate configuration without creating a DataSetting.
 */
class DataSetting extends DataSettingBase {

    /**
     * ログ
     */
    private static final String TAG = "DataSetting";

    /***********************************
     * 共通定数
     */
    static final int COLLECTION_SPAN_MS = 1000;
    /**
     * DISABLE and ENABLE are the two values of the 0/1 flag settings below, whose MIN and MAX
     * constants are 0 and 1.
     */
    static final int DISABLE = 0;
    static final int ENABLE = 1;
    /**
     * Every rate-restrict and wifi-restrict setting below has 100 as its maximum, which equals
     * RESTRICT_MAX.
     */
    static final int RESTRICT_MAX = 100;

    /* 旧設定項目のキー */
    static final String OLD_SETTING_COLLECTION_BACKLIGHT_SPAN = "collection_bl_span";
    static final String OLD_SETTING_COLLECTION_SPAN = "collection_span";
    static final String OLD_SETTING_DAILY_MAX_LOG_COUNT = "daily_max_log_count";
    static final String OLD_SETTING_DAILY_MAX_LOG_COUNT_BACKLIGHT = "daily_max_bl_log_count";
    static final String OLD_SETTING_MAX_LOG_COUNT = "max_log_count";
    static final String OLD_SETTING_RATE_BACKLIGHT_RESTRICT = "rate_bl_restrict";
    static final String OLD_SETTING_RATE_RESTRICT = "rate_restrict";

    /* パッシブ収集の定数 */
    static final int PASSIVE_ACCURACY_THRESHOLD = 30;
    static final int PASSIVE_LOG_START_COLLECTABLE = 60000;
    static final int PASSIVE_SPAN_BASE_TIME = 300000;

    /***********************************
     * 設定項目
     */
    /* 緊急停止フラグ */
    static final int SETTING_EMERGENCY_STOP_DEFAULT = 0;
    /**
     * The emergency stop flag is limited to 0..1. loadDebugConfigJson turns operation on only when
     * the converted value is 0.
     */
    private static final int SETTING_EMERGENCY_STOP_MAX = 1;
    private static final int SETTING_EMERGENCY_STOP_MIN = 0;

    /* パラメータバージョン */
    static final String SETTING_PARAMETER_VERSION_DEFAULT = null;
    /**
     * The minimum and maximum lengths are equal, so an accepted version string has exactly 7
     * characters. The default is null.
     */
    private static final int SETTING_PARAMETER_VERSION_MAX_LENGTH = 7;
    private static final int SETTING_PARAMETER_VERSION_MIN_LENGTH = 7;

    /* 保管・送信ログ件数上限 */
    static final String SETTING_MAX_STORE_LOG_KEY = "max_store_log";
    /**
     * getMaxSendLogCount returns this value. Reads use a range of 1..3000 and a default of 3000,
     * so zero is outside the allowed range.
     */
    static final int SETTING_MAX_STORE_LOG_DEFAULT = 3000;
    private static final int SETTING_MAX_STORE_LOG_MAX = 3000;
    private static final int SETTING_MAX_STORE_LOG_MIN = 1;

    /* 1日の合計最大件数 */
    static final String SETTING_TOTAL_DAILY_MAX_LOG_COUNT_KEY = "total_daily_max_log_count";
    /**
     * The daily total has the same 1..3000 range as the store limit, and its default sits at the
     * maximum.
     */
    static final int SETTING_TOTAL_DAILY_MAX_LOG_COUNT_DEFAULT = 3000;
    private static final int SETTING_TOTAL_DAILY_MAX_LOG_COUNT_MAX = 3000;
    private static final int SETTING_TOTAL_DAILY_MAX_LOG_COUNT_MIN = 1;

    /* 合計最大件数 */
    static final String SETTING_TOTAL_MAX_LOG_COUNT_KEY = "total_max_log_count";
    /**
     * Unlike the daily total, this default of 100 sits well below its maximum of 3000.
     */
    static final int SETTING_TOTAL_MAX_LOG_COUNT_DEFAULT = 100;
    private static final int SETTING_TOTAL_MAX_LOG_COUNT_MAX = 3000;
    private static final int SETTING_TOTAL_MAX_LOG_COUNT_MIN = 1;

    /* ブースト */
    static final int SETTING_BOOST_COUNT_DEFAULT = 1;
    /**
     * The boost limits have no key string and are not among the fields the JSON converters in this
     * class read or write.
     */
    private static final int SETTING_BOOST_COUNT_MAX = 100;
    private static final int SETTING_BOOST_COUNT_MIN = 1;
    /**
     * The restrict span default of 7200 lies inside 180..10800. The span default of 3600 equals
     * its own maximum.
     */
    static final int SETTING_BOOST_RESTRICT_SPAN_DEFAULT = 7200;
    private static final int SETTING_BOOST_RESTRICT_SPAN_MAX = 10800;
    private static final int SETTING_BOOST_RESTRICT_SPAN_MIN = 180;
    static final int SETTING_BOOST_SPAN_DEFAULT = 3600;
    private static final int SETTING_BOOST_SPAN_MAX = 3600;
    private static final int SETTING_BOOST_SPAN_MIN = 180;

    /* 自動制御系 */
    /* 位置取得頻度 */
    static final String SETTING_AUTO_COLLECTION_SPAN_KEY = "auto_collection_span";
    /**
     * The API26 key names a separate value, but the JSON read for mAutoCollectionSpanAPI26 reuses
     * this span's limits: min 60, max 80000, default 600.
     */
    static final String SETTING_AUTO_COLLECTION_SPAN_API26_KEY = "auto_collection_span_api26";
    static final int SETTING_AUTO_COLLECTION_SPAN_DEFAULT = 600;
    private static final int SETTING_AUTO_COLLECTION_SPAN_MAX = 80000;
    private static final int SETTING_AUTO_COLLECTION_SPAN_MIN = 60;
    /* 自動収集のランダム範囲 */
    static final int SETTING_AUTO_LOG_RANDOM_MAX = 28800000;
    static final int SETTING_AUTO_LOG_RANDOM_MIN = 600000;
    /* 自動収集有効フラグ(非バックライトオン時) */
    static final String SETTING_AUTO_ENABLE_KEY = "auto_enable";
    /**
     * For auto, bl and manual collection, the flag without the Bg suffix defaults to 1 and its Bg
     * counterpart defaults to 0.
     */
    static final int SETTING_AUTO_ENABLE_DEFAULT = 1;
    private static final int SETTING_AUTO_ENABLE_MAX = 1;
    private static final int SETTING_AUTO_ENABLE_MIN = 0;
    /* バックライトオン時の自動収集有効フラグ */
    static final String SETTING_AUTO_ENABLE_BG_KEY = "auto_enable_bg";
    static final int SETTING_AUTO_ENABLE_BG_DEFAULT = 0;
    private static final int SETTING_AUTO_ENABLE_BG_MAX = 1;
    private static final int SETTING_AUTO_ENABLE_BG_MIN = 0;
    /* 自動収集最大件数 */
    static final String SETTING_AUTO_MAX_LOG_COUNT_KEY = "auto_max_log_count";
    static final String SETTING_AUTO_MAX_LOG_COUNT_API26_KEY = "auto_max_log_count_api26";
    /**
     * Collection count limits allow 0 as their minimum, whereas the total limits above start at 1.
     * The API26 variant is read with these same 0..1500 limits and default 1500.
     */
    static final int SETTING_AUTO_MAX_LOG_COUNT_DEFAULT = 1500;
    private static final int SETTING_AUTO_MAX_LOG_COUNT_MAX = 1500;
    private static final int SETTING_AUTO_MAX_LOG_COUNT_MIN = 0;
    /* バックライトオン時の自動収集最大件数 */
    static final String SETTING_AUTO_MAX_LOG_COUNT_BG_KEY = "auto_max_log_count_bg";
    static final String SETTING_AUTO_MAX_LOG_COUNT_BG_API_26_KEY = "auto_max_log_count_bg_api26";
    /**
     * The Bg count defaults to 0, which pairs with the Bg enable default of 0.
     */
    static final int SETTING_AUTO_MAX_LOG_COUNT_BG_DEFAULT = 0;
    private static final int SETTING_AUTO_MAX_LOG_COUNT_BG_MAX = 1500;
    private static final int SETTING_AUTO_MAX_LOG_COUNT_BG_MIN = 0;
    /* 自動収集間引き率 */
    static final String SETTING_AUTO_RATE_RESTRICT_KEY = "auto_rate_restrict";
    /**
     * The plain auto rate defaults to 0 and the Bg rate defaults to 100. Both have the range
     * 0..100.
     */
    static final int SETTING_AUTO_RATE_RESTRICT_DEFAULT = 0;
    private static final int SETTING_AUTO_RATE_RESTRICT_MAX = 100;
    private static final int SETTING_AUTO_RATE_RESTRICT_MIN = 0;
    /* バックライトオン時の自動収集間引き率 */
    static final String SETTING_AUTO_RATE_RESTRICT_BG_KEY = "auto_rate_restrict_bg";
    static final int SETTING_AUTO_RATE_RESTRICT_BG_DEFAULT = 100;
    private static final int SETTING_AUTO_RATE_RESTRICT_BG_MAX = 100;
    private static final int SETTING_AUTO_RATE_RESTRICT_BG_MIN = 0;
    /* 自動収集WIFIの位置補正無効 */
    static final String SETTING_AUTO_WIFI_RESTRICT_KEY = "auto_wifi_restrict";
    /**
     * The wifi restrict defaults to 50 within 0..100, the same as the bl and manual wifi settings.
     */
    static final int SETTING_AUTO_WIFI_RESTRICT_DEFAULT = 50;
    private static final int SETTING_AUTO_WIFI_RESTRICT_MAX = 100;
    private static final int SETTING_AUTO_WIFI_RESTRICT_MIN = 0;

    /* 常時位置取得系 */
    /* ジョブID数 */
    static final int SETTING_JOB_ID_NUM = 4;
    /* ジョブIDオプション数 */
    static final int SETTING_JOB_ID_NUM_OPTION = 8;
    /* 位置取得頻度_バックライトオン時 */
    static final String SETTING_BL_COLLECTION_SPAN_BG_KEY = "bl_collection_span_bg";
    /**
     * Both bl spans share the range 60..80000. The Bg default is 10800 and the plain default is
     * 600.
     */
    static final int SETTING_BL_COLLECTION_SPAN_BG_DEFAULT = 10800;
    private static final int SETTING_BL_COLLECTION_SPAN_BG_MAX = 80000;
    private static final int SETTING_BL_COLLECTION_SPAN_BG_MIN = 60;
    /* 位置取得頻度_バックライトオフ時 */
    static final String SETTING_BL_COLLECTION_SPAN_KEY = "bl_collection_span";
    static final int SETTING_BL_COLLECTION_SPAN_DEFAULT = 600;
    private static final int SETTING_BL_COLLECTION_SPAN_MAX = 80000;
    private static final int SETTING_BL_COLLECTION_SPAN_MIN = 60;
    /* 常時収集有効フラグ(非バックライトオン時) */
    static final String SETTING_BL_ENABLE_KEY = "bl_enable";
    static final int SETTING_BL_ENABLE_DEFAULT = 1;
    private static final int SETTING_BL_ENABLE_MAX = 1;
    private static final int SETTING_BL_ENABLE_MIN = 0;
    /* バックライトオン時の常時収集有効フラグ */
    static final String SETTING_BL_ENABLE_BG_KEY = "bl_enable_bg";
    static final int SETTING_BL_ENABLE_BG_DEFAULT = 0;
    private static final int SETTING_BL_ENABLE_BG_MAX = 1;
    private static final int SETTING_BL_ENABLE_BG_MIN = 0;
    /* 常時収集最大件数 */
    static final String SETTING_BL_MAX_LOG_COUNT_KEY = "bl_max_log_count";
    /**
     * The bl counts mirror the auto counts: 0..1500, with default 1500 for plain and 0 for Bg.
     */
    static final int SETTING_BL_MAX_LOG_COUNT_DEFAULT = 1500;
    private static final int SETTING_BL_MAX_LOG_COUNT_MAX = 1500;
    private static final int SETTING_BL_MAX_LOG_COUNT_MIN = 0;
    /* バックライトオン時の常時収集最大件数 */
    static final String SETTING_BL_MAX_LOG_COUNT_BG_KEY = "bl_max_log_count_bg";
    static final int SETTING_BL_MAX_LOG_COUNT_BG_DEFAULT = 0;
    private static final int SETTING_BL_MAX_LOG_COUNT_BG_MAX = 1500;
    private static final int SETTING_BL_MAX_LOG_COUNT_BG_MIN = 0;
    /* 常時収集間引き率 */
    static final String SETTING_BL_RATE_RESTRICT_KEY = "bl_rate_restrict";
    /**
     * The plain bl rate defaults to 20, unlike the auto and manual plain rates, which default to
     * 0.
     */
    static final int SETTING_BL_RATE_RESTRICT_DEFAULT = 20;
    private static final int SETTING_BL_RATE_RESTRICT_MAX = 100;
    private static final int SETTING_BL_RATE_RESTRICT_MIN = 0;
    /* バックライトオン時の常時収集間引き率 */
    static final String SETTING_BL_RATE_RESTRICT_BG_KEY = "bl_rate_restrict_bg";
    static final int SETTING_BL_RATE_RESTRICT_BG_DEFAULT = 100;
    private static final int SETTING_BL_RATE_RESTRICT_BG_MAX = 100;
    private static final int SETTING_BL_RATE_RESTRICT_BG_MIN = 0;
    /* 常時収集WIFIの除外率 */
    static final String SETTING_BL_WIFI_RESTRICT_KEY = "bl_wifi_restrict";
    static final int SETTING_BL_WIFI_RESTRICT_DEFAULT = 50;
    private static final int SETTING_BL_WIFI_RESTRICT_MAX = 100;
    private static final int SETTING_BL_WIFI_RESTRICT_MIN = 0;

    /* 手動収集系 */
    static final String SETTING_MANUAL_COLLECTION_SPAN_BG_KEY = "manual_collection_span_bg";
    /**
     * Manual spans allow a minimum of 1 instead of 60. The Bg default is 60 and the plain default
     * is 1.
     */
    static final int SETTING_MANUAL_COLLECTION_SPAN_BG_DEFAULT = 60;
    private static final int SETTING_MANUAL_COLLECTION_SPAN_BG_MAX = 80000;
    private static final int SETTING_MANUAL_COLLECTION_SPAN_BG_MIN = 1;
    static final String SETTING_MANUAL_COLLECTION_SPAN_KEY = "manual_collection_span";
    static final int SETTING_MANUAL_COLLECTION_SPAN_DEFAULT = 1;
    private static final int SETTING_MANUAL_COLLECTION_SPAN_MAX = 80000;
    private static final int SETTING_MANUAL_COLLECTION_SPAN_MIN = 1;
    static final String SETTING_MANUAL_ENABLE_BG_KEY = "manual_enable_bg";
    static final int SETTING_MANUAL_ENABLE_BG_DEFAULT = 0;
    private static final int SETTING_MANUAL_ENABLE_BG_MAX = 1;
    private static final int SETTING_MANUAL_ENABLE_BG_MIN = 0;
    static final String SETTING_MANUAL_ENABLE_KEY = "manual_enable";
    static final int SETTING_MANUAL_ENABLE_DEFAULT = 1;
    private static final int SETTING_MANUAL_ENABLE_MAX = 1;
    private static final int SETTING_MANUAL_ENABLE_MIN = 0;
    static final String SETTING_MANUAL_MAX_LOG_COUNT_BG_KEY = "manual_max_log_count_bg";
    static final int SETTING_MANUAL_MAX_LOG_COUNT_BG_DEFAULT = 0;
    /**
     * Manual counts may reach 3000, twice the 1500 maximum of the auto, bl, passive and
     * out-of-service counts.
     */
    private static final int SETTING_MANUAL_MAX_LOG_COUNT_BG_MAX = 3000;
    private static final int SETTING_MANUAL_MAX_LOG_COUNT_BG_MIN = 0;
    static final String SETTING_MANUAL_MAX_LOG_COUNT_KEY = "manual_max_log_count";
    static final int SETTING_MANUAL_MAX_LOG_COUNT_DEFAULT = 1500;
    private static final int SETTING_MANUAL_MAX_LOG_COUNT_MAX = 3000;
    private static final int SETTING_MANUAL_MAX_LOG_COUNT_MIN = 0;
    static final String SETTING_MANUAL_RATE_RESTRICT_BG_KEY = "manual_rate_restrict_bg";
    static final int SETTING_MANUAL_RATE_RESTRICT_BG_DEFAULT = 100;
    private static final int SETTING_MANUAL_RATE_RESTRICT_BG_MAX = 100;
    private static final int SETTING_MANUAL_RATE_RESTRICT_BG_MIN = 0;
    static final String SETTING_MANUAL_RATE_RESTRICT_KEY = "manual_rate_restrict";
    static final int SETTING_MANUAL_RATE_RESTRICT_DEFAULT = 0;
    private static final int SETTING_MANUAL_RATE_RESTRICT_MAX = 100;
    private static final int SETTING_MANUAL_RATE_RESTRICT_MIN = 0;
    static final String SETTING_MANUAL_WIFI_RESTRICT_KEY = "manual_wifi_restrict";
    static final int SETTING_MANUAL_WIFI_RESTRICT_DEFAULT = 50;
    private static final int SETTING_MANUAL_WIFI_RESTRICT_MAX = 100;
    private static final int SETTING_MANUAL_WIFI_RESTRICT_MIN = 0;

    /* 圏外収集系 */
    static final String SETTING_OUT_OF_SERVICE_ENABLE_KEY = "out_of_service_enable";
    /**
     * Every out-of-service default is 0, so this collection stays disabled with zero counts until
     * a config supplies other values.
     */
    static final int SETTING_OUT_OF_SERVICE_ENABLE_DEFAULT = 0;
    private static final int SETTING_OUT_OF_SERVICE_ENABLE_MAX = 1;
    private static final int SETTING_OUT_OF_SERVICE_ENABLE_MIN = 0;
    static final String SETTING_OUT_OF_SERVICE_MAX_LOG_COUNT_KEY = "out_of_service_max_log_count";
    static final int SETTING_OUT_OF_SERVICE_MAX_LOG_COUNT_DEFAULT = 0;
    private static final int SETTING_OUT_OF_SERVICE_MAX_LOG_COUNT_MAX = 1500;
    private static final int SETTING_OUT_OF_SERVICE_MAX_LOG_COUNT_MIN = 0;
    static final String SETTING_OUT_OF_SERVICE_MAX_SIMPLE_LOG_COUNT_KEY = "out_of_service_max_simple_log_count";
    static final int SETTING_OUT_OF_SERVICE_MAX_SIMPLE_LOG_COUNT_DEFAULT = 0;
    private static final int SETTING_OUT_OF_SERVICE_MAX_SIMPLE_LOG_COUNT_MAX = 1500;
    private static final int SETTING_OUT_OF_SERVICE_MAX_SIMPLE_LOG_COUNT_MIN = 0;

    /* パッシブ収集系 */
    static final String SETTING_PASSIVE_ENABLE_KEY = "passive_enable";
    /**
     * Passive collection defaults to disabled. The continuous and receive counts are limited to
     * 1..3 with default 1.
     */
    static final int SETTING_PASSIVE_ENABLE_DEFAULT = 0;
    private static final int SETTING_PASSIVE_ENABLE_MAX = 1;
    private static final int SETTING_PASSIVE_ENABLE_MIN = 0;
    static final String SETTING_PASSIVE_MAX_CONTINUOUS_COUNT_KEY = "passive_max_continuous_count_key";
    static final int SETTING_PASSIVE_MAX_CONTINUOUS_COUNT_DEFAULT = 1;
    private static final int SETTING_PASSIVE_MAX_CONTINUOUS_COUNT_MAX = 3;
    private static final int SETTING_PASSIVE_MAX_CONTINUOUS_COUNT_MIN = 1;
    static final String SETTING_PASSIVE_MAX_LOG_COUNT_KEY = "passive_max_log_count";
    static final int SETTING_PASSIVE_MAX_LOG_COUNT_DEFAULT = 0;
    private static final int SETTING_PASSIVE_MAX_LOG_COUNT_MAX = 1500;
    private static final int SETTING_PASSIVE_MAX_LOG_COUNT_MIN = 0;
    static final String SETTING_PASSIVE_PROVIDER_NON_GPS_RATE_KEY = "passive_provider_nongps_rate";
    /**
     * The non-GPS rate and the passive rate both default to 100 within 0..100.
     */
    static final int SETTING_PASSIVE_PROVIDER_NON_GPS_RATE_DEFAULT = 100;
    private static final int SETTING_PASSIVE_PROVIDER_NON_GPS_RATE_MAX = 100;
    private static final int SETTING_PASSIVE_PROVIDER_NON_GPS_RATE_MIN = 0;
    static final String SETTING_PASSIVE_RATE_RESTRICT_KEY = "passive_rate_restrict";
    static final int SETTING_PASSIVE_RATE_RESTRICT_DEFAULT = 100;
    private static final int SETTING_PASSIVE_RATE_RESTRICT_MAX = 100;
    private static final int SETTING_PASSIVE_RATE_RESTRICT_MIN = 0;
    static final String SETTING_PASSIVE_RECEIVE_COUNT_KEY = "passive_receive_count";
    static final int SETTING_PASSIVE_RECEIVE_COUNT_DEFAULT = 1;
    private static final int SETTING_PASSIVE_RECEIVE_COUNT_MAX = 3;
    private static final int SETTING_PASSIVE_RECEIVE_COUNT_MIN = 1;

    /* your device ID取得フラグ */
    static final String SETTING_USER_IDENTIFIER_KEY = "user_identifier";

    /**
     * mParameter starts as a fresh AlogParameterInternal built by its own constructor. It holds
     * those values until readConfigData or a debug loader replaces it.
     */
    public DataSetting() {}

    /**
     * パラメータ情報をJson形式文字列にして返す
     *
     * @param parameter : alogのパラメータオブジェクト
     * @return String : JSON形式
     */
    public static String convertAlogParamInternalToJson(AlogParameterInternal parameter) {
        // The parameter must be non-null because its fields are read directly. Each field is
        // written under its own name, exactly the keys convertJsonToAlogParamInternal reads, so
        // this output parses back field for field.
        DebugLog.debugLog(TAG, "convertAlogParamInternalToJson start");

        // This stays null if any put throws, so a caller gets null rather than partial JSON.
        String convertedJson = null;

        try {
            JSONObject parameterJson = new JSONObject();

            parameterJson.put("mEmergencyStop", parameter.mEmergencyStop);
            // mParameterVersion defaults to null. org.json put with a null value removes the key
            // instead of storing JSON null, so the output then has no mParameterVersion entry and
            // a later read sees that key as absent.
            parameterJson.put("mParameterVersion", parameter.mParameterVersion);
            parameterJson.put("mMaxStoreLog", parameter.mMaxStoreLog);
            parameterJson.put("mTotalDailyMaxLogCount", parameter.mTotalDailyMaxLogCount);
            parameterJson.put("mTotalMaxLogCount", parameter.mTotalMaxLogCount);
            parameterJson.put("mAutoEnable", parameter.mAutoEnable);
            parameterJson.put("mAutoMaxLogCount", parameter.mAutoMaxLogCount);
            // The API26 and Bg variants get their own keys, so they round-trip separately from the
            // plain fields.
            parameterJson.put("mAutoMaxLogCountAPI26", parameter.mAutoMaxLogCountAPI26);
            parameterJson.put("mAutoRateRestrict", parameter.mAutoRateRestrict);
            parameterJson.put("mAutoEnableBg", parameter.mAutoEnableBg);
            parameterJson.put("mAutoMaxLogCountBg", parameter.mAutoMaxLogCountBg);
            parameterJson.put("mAutoMaxLogCountBgAPI26", parameter.mAutoMaxLogCountBgAPI26);
            parameterJson.put("mAutoRateRestrictBg", parameter.mAutoRateRestrictBg);
            // The span fields are written as stored. Limits are applied only when the string is
            // read back.
            parameterJson.put("mAutoCollectionSpan", parameter.mAutoCollectionSpan);
            parameterJson.put("mAutoCollectionSpanAPI26", parameter.mAutoCollectionSpanAPI26);
            parameterJson.put("mAutoWifiRestrict", parameter.mAutoWifiRestrict);
            parameterJson.put("mBlEnable", parameter.mBlEnable);
            parameterJson.put("mBlMaxLogCount", parameter.mBlMaxLogCount);
            parameterJson.put("mBlRateRestrict", parameter.mBlRateRestrict);
            parameterJson.put("mBlCollectionSpan", parameter.mBlCollectionSpan);
            parameterJson.put("mBlEnableBg", parameter.mBlEnableBg);
            parameterJson.put("mBlMaxLogCountBg", parameter.mBlMaxLogCountBg);
            parameterJson.put("mBlRateRestrictBg", parameter.mBlRateRestrictBg);
            parameterJson.put("mBlCollectionSpanBg", parameter.mBlCollectionSpanBg);
            // The bl group is written in the same order it is read back, which keeps the two
            // converters easy to compare.
            parameterJson.put("mBlWifiRestrict", parameter.mBlWifiRestrict);
            parameterJson.put("mManualEnable", parameter.mManualEnable);
            parameterJson.put("mManualMaxLogCount", parameter.mManualMaxLogCount);
            parameterJson.put("mManualRateRestrict", parameter.mManualRateRestrict);
            parameterJson.put("mManualCollectionSpan", parameter.mManualCollectionSpan);
            parameterJson.put("mManualEnableBg", parameter.mManualEnableBg);
            parameterJson.put("mManualMaxLogCountBg", parameter.mManualMaxLogCountBg);
            parameterJson.put("mManualRateRestrictBg", parameter.mManualRateRestrictBg);
            parameterJson.put("mManualCollectionSpanBg", parameter.mManualCollectionSpanBg);
            parameterJson.put("mManualWifiRestrict", parameter.mManualWifiRestrict);
            // The passive group includes the non-GPS rate, whose key is the longest field name in
            // the object.
            parameterJson.put("mPassiveEnable", parameter.mPassiveEnable);
            parameterJson.put("mPassiveMaxLogCount", parameter.mPassiveMaxLogCount);
            parameterJson.put("mPassiveMaxContinuousCount", parameter.mPassiveMaxContinuousCount);
            parameterJson.put("mPassiveRateRestrict", parameter.mPassiveRateRestrict);
            parameterJson.put("mPassiveReceiveCount", parameter.mPassiveReceiveCount);
            parameterJson.put("mPassiveProviderNonGpsRateRestrict", parameter.mPassiveProviderNonGpsRateRestrict);
            // The out-of-service group closes the object, and its three keys match the last three
            // reads in convertJsonToAlogParamInternal.
            parameterJson.put("mOutOfServiceEnable", parameter.mOutOfServiceEnable);
            parameterJson.put("mOutOfServiceMaxLogCount", parameter.mOutOfServiceMaxLogCount);
            parameterJson.put("mOutOfServiceMaxSimpleLogCount", parameter.mOutOfServiceMaxSimpleLogCount);

            // The compact form is assigned before the indented debug copy is built. If toString(4)
            // throws, the catch only logs and the compact string is still returned.
            convertedJson = parameterJson.toString();

            // toString(4) pretty-prints with an indent of four spaces, for the debug log only.
            DebugLog.debugLog(TAG, "convert = " + parameterJson.toString(4));
        } catch (JSONException e) {
            // A failure here means a put or toString(4) threw. The method then returns null, or
            // the compact string if it had already been assigned.
            DebugLog.errorLog(TAG, "AlogParamInternal to Json Convert Error!!!!!!!!!!!!");
        }

        // The end marker is logged on both the success path and the failure path.
        DebugLog.debugLog(TAG, "convertAlogParamInternalToJson end");

        // The returned string has no indentation. It is the form stored in preferences by
        // loadDebugConfigXml.
        return convertedJson;
    }


    /***********************************
     * 設定項目のタグ名
     */
    private static final String SETTING_TAG_INTEGER = "integer";
    private static final String SETTING_TAG_ARRAY = "array";


    /*******************************************************
     * Private変数
     */
    /* Alogパラメータクラス */
    private AlogParameterInternal mParameter = new AlogParameterInternal();

    /**
     * パラメータJSON文字列をAlogParameterInternalクラスのオブジェクトとして取得する
     *
     * @param jsonStr : parameter JSON文字列
     * @return AlogParameterInternal : alogのパラメータオブジェクト
     */
    public static AlogParameterInternal convertJsonToAlogParamInternal(String jsonStr) {
        // This never returns null. A new object is filled for any input, including a null or
        // unparseable string.
        DebugLog.debugLog(TAG, "convertAlogParamToJson(): jsonStr=" + jsonStr);

        // A new object is built on every call, so callers never share the result of one conversion
        // with another.
        final AlogParameterInternal alogParam = new AlogParameterInternal();
        // configData stays null unless parsing succeeds.
        JSONObject configData = null;

        // A null string skips parsing altogether. For example, readConfigData passes null when no
        // config is stored.
        if (jsonStr != null) {
            /* JSON文字列をJSONObjectで扱えるようにする */
            try {
                // An unparseable string, including the empty string, throws here.
                configData = new JSONObject(jsonStr);
            } catch (JSONException e) {
                DebugLog.errorLog(TAG, "convertJsonToAlogParamInternal(): can't convert jsonStr to JSONObject");
                // After a parse failure configData is null again. Every read below then receives a
                // null object, the same way as when jsonStr itself is null.
                configData = null;
            }
        }

        // Integer reads take their arguments in the order key, min, max, default. For example,
        // mEmergencyStop is read with 0, 1 and 0.
        alogParam.mEmergencyStop = getInt(configData, "mEmergencyStop", SETTING_EMERGENCY_STOP_MIN,
                SETTING_EMERGENCY_STOP_MAX, SETTING_EMERGENCY_STOP_DEFAULT);
        // getString takes the maximum length before the minimum. Both are 7 here, so the order has
        // no effect on the result.
        alogParam.mParameterVersion = getString(configData, "mParameterVersion", SETTING_PARAMETER_VERSION_MAX_LENGTH,
                SETTING_PARAMETER_VERSION_MIN_LENGTH, SETTING_PARAMETER_VERSION_DEFAULT);
        // The store limit is read with 1..3000 and default 3000. getMaxSendLogCount later returns
        // this field.
        alogParam.mMaxStoreLog = getInt(configData, "mMaxStoreLog", SETTING_MAX_STORE_LOG_MIN,
                SETTING_MAX_STORE_LOG_MAX, SETTING_MAX_STORE_LOG_DEFAULT);
        alogParam.mTotalDailyMaxLogCount = getInt(configData, "mTotalDailyMaxLogCount", SETTING_TOTAL_DAILY_MAX_LOG_COUNT_MIN,
                SETTING_TOTAL_DAILY_MAX_LOG_COUNT_MAX, SETTING_TOTAL_DAILY_MAX_LOG_COUNT_DEFAULT);
        alogParam.mTotalMaxLogCount = getInt(configData, "mTotalMaxLogCount", SETTING_TOTAL_MAX_LOG_COUNT_MIN,
                SETTING_TOTAL_MAX_LOG_COUNT_MAX, SETTING_TOTAL_MAX_LOG_COUNT_DEFAULT);
        // The auto group starts here. Each plain field is followed by its API26 or Bg variant
        // where one exists.
        alogParam.mAutoEnable = getInt(configData, "mAutoEnable", SETTING_AUTO_ENABLE_MIN,
                SETTING_AUTO_ENABLE_MAX, SETTING_AUTO_ENABLE_DEFAULT);
        alogParam.mAutoMaxLogCount = getInt(configData, "mAutoMaxLogCount", SETTING_AUTO_MAX_LOG_COUNT_MIN,
                SETTING_AUTO_MAX_LOG_COUNT_MAX, SETTING_AUTO_MAX_LOG_COUNT_DEFAULT);
        // The API26 read reuses the plain field's limits. For example, mAutoMaxLogCountAPI26 gets
        // 0..1500 and default 1500, the same as mAutoMaxLogCount.
        alogParam.mAutoMaxLogCountAPI26 = getInt(configData, "mAutoMaxLogCountAPI26", SETTING_AUTO_MAX_LOG_COUNT_MIN,
                SETTING_AUTO_MAX_LOG_COUNT_MAX, SETTING_AUTO_MAX_LOG_COUNT_DEFAULT);
        alogParam.mAutoRateRestrict = getInt(configData, "mAutoRateRestrict", SETTING_AUTO_RATE_RESTRICT_MIN,
                SETTING_AUTO_RATE_RESTRICT_MAX, SETTING_AUTO_RATE_RESTRICT_DEFAULT);
        alogParam.mAutoEnableBg = getInt(configData, "mAutoEnableBg", SETTING_AUTO_ENABLE_BG_MIN,
                SETTING_AUTO_ENABLE_BG_MAX, SETTING_AUTO_ENABLE_BG_DEFAULT);
        alogParam.mAutoMaxLogCountBg = getInt(configData, "mAutoMaxLogCountBg", SETTING_AUTO_MAX_LOG_COUNT_BG_MIN,
                SETTING_AUTO_MAX_LOG_COUNT_BG_MAX, SETTING_AUTO_MAX_LOG_COUNT_BG_DEFAULT);
        // The Bg API26 count likewise reuses the Bg limits of 0..1500 with default 0.
        alogParam.mAutoMaxLogCountBgAPI26 = getInt(configData, "mAutoMaxLogCountBgAPI26", SETTING_AUTO_MAX_LOG_COUNT_BG_MIN,
                SETTING_AUTO_MAX_LOG_COUNT_BG_MAX, SETTING_AUTO_MAX_LOG_COUNT_BG_DEFAULT);
        alogParam.mAutoRateRestrictBg = getInt(configData, "mAutoRateRestrictBg", SETTING_AUTO_RATE_RESTRICT_BG_MIN,
                SETTING_AUTO_RATE_RESTRICT_BG_MAX, SETTING_AUTO_RATE_RESTRICT_BG_DEFAULT);
        alogParam.mAutoCollectionSpan = getInt(configData, "mAutoCollectionSpan", SETTING_AUTO_COLLECTION_SPAN_MIN,
                SETTING_AUTO_COLLECTION_SPAN_MAX, SETTING_AUTO_COLLECTION_SPAN_DEFAULT);
        // The API26 span shares the plain span's limits: 60..80000 with default 600.
        alogParam.mAutoCollectionSpanAPI26 = getInt(configData, "mAutoCollectionSpanAPI26", SETTING_AUTO_COLLECTION_SPAN_MIN,
                SETTING_AUTO_COLLECTION_SPAN_MAX, SETTING_AUTO_COLLECTION_SPAN_DEFAULT);
        alogParam.mAutoWifiRestrict = getInt(configData, "mAutoWifiRestrict", SETTING_AUTO_WIFI_RESTRICT_MIN,
                SETTING_AUTO_WIFI_RESTRICT_MAX, SETTING_AUTO_WIFI_RESTRICT_DEFAULT);

        // The bl group uses its own constants. Its plain span defaults to 600 and its Bg span to
        // 10800.
        alogParam.mBlEnable = getInt(configData, "mBlEnable", SETTING_BL_ENABLE_MIN,
                SETTING_BL_ENABLE_MAX, SETTING_BL_ENABLE_DEFAULT);
        alogParam.mBlMaxLogCount = getInt(configData, "mBlMaxLogCount", SETTING_BL_MAX_LOG_COUNT_MIN,
                SETTING_BL_MAX_LOG_COUNT_MAX, SETTING_BL_MAX_LOG_COUNT_DEFAULT);
        alogParam.mBlRateRestrict = getInt(configData, "mBlRateRestrict", SETTING_BL_RATE_RESTRICT_MIN,
                SETTING_BL_RATE_RESTRICT_MAX, SETTING_BL_RATE_RESTRICT_DEFAULT);
        alogParam.mBlCollectionSpan = getInt(configData, "mBlCollectionSpan", SETTING_BL_COLLECTION_SPAN_MIN,
                SETTING_BL_COLLECTION_SPAN_MAX, SETTING_BL_COLLECTION_SPAN_DEFAULT);
        alogParam.mBlEnableBg = getInt(configData, "mBlEnableBg", SETTING_BL_ENABLE_BG_MIN,
                SETTING_BL_ENABLE_BG_MAX, SETTING_BL_ENABLE_BG_DEFAULT);
        alogParam.mBlMaxLogCountBg = getInt(configData, "mBlMaxLogCountBg", SETTING_BL_MAX_LOG_COUNT_BG_MIN,
                SETTING_BL_MAX_LOG_COUNT_BG_MAX, SETTING_BL_MAX_LOG_COUNT_BG_DEFAULT);
        alogParam.mBlRateRestrictBg = getInt(configData, "mBlRateRestrictBg", SETTING_BL_RATE_RESTRICT_BG_MIN,
                SETTING_BL_RATE_RESTRICT_BG_MAX, SETTING_BL_RATE_RESTRICT_BG_DEFAULT);
        // mBlCollectionSpanBg is read with min 60, max 80000 and default 10800.
        alogParam.mBlCollectionSpanBg = getInt(configData, "mBlCollectionSpanBg", SETTING_BL_COLLECTION_SPAN_BG_MIN,
                SETTING_BL_COLLECTION_SPAN_BG_MAX, SETTING_BL_COLLECTION_SPAN_BG_DEFAULT);
        alogParam.mBlWifiRestrict = getInt(configData, "mBlWifiRestrict", SETTING_BL_WIFI_RESTRICT_MIN,
                SETTING_BL_WIFI_RESTRICT_MAX, SETTING_BL_WIFI_RESTRICT_DEFAULT);

        // The manual spans allow a minimum of 1, and manual counts allow up to 3000.
        alogParam.mManualEnable = getInt(configData, "mManualEnable", SETTING_MANUAL_ENABLE_MIN,
                SETTING_MANUAL_ENABLE_MAX, SETTING_MANUAL_ENABLE_DEFAULT);
        alogParam.mManualMaxLogCount = getInt(configData, "mManualMaxLogCount", SETTING_MANUAL_MAX_LOG_COUNT_MIN,
                SETTING_MANUAL_MAX_LOG_COUNT_MAX, SETTING_MANUAL_MAX_LOG_COUNT_DEFAULT);
        alogParam.mManualRateRestrict = getInt(configData, "mManualRateRestrict", SETTING_MANUAL_RATE_RESTRICT_MIN,
                SETTING_MANUAL_RATE_RESTRICT_MAX, SETTING_MANUAL_RATE_RESTRICT_DEFAULT);
        alogParam.mManualCollectionSpan = getInt(configData, "mManualCollectionSpan", SETTING_MANUAL_COLLECTION_SPAN_MIN,
                SETTING_MANUAL_COLLECTION_SPAN_MAX, SETTING_MANUAL_COLLECTION_SPAN_DEFAULT);
        alogParam.mManualEnableBg = getInt(configData, "mManualEnableBg", SETTING_MANUAL_ENABLE_BG_MIN,
                SETTING_MANUAL_ENABLE_BG_MAX, SETTING_MANUAL_ENABLE_BG_DEFAULT);
        alogParam.mManualMaxLogCountBg = getInt(configData, "mManualMaxLogCountBg", SETTING_MANUAL_MAX_LOG_COUNT_BG_MIN,
                SETTING_MANUAL_MAX_LOG_COUNT_BG_MAX, SETTING_MANUAL_MAX_LOG_COUNT_BG_DEFAULT);
        alogParam.mManualRateRestrictBg = getInt(configData, "mManualRateRestrictBg", SETTING_MANUAL_RATE_RESTRICT_BG_MIN,
                SETTING_MANUAL_RATE_RESTRICT_BG_MAX, SETTING_MANUAL_RATE_RESTRICT_BG_DEFAULT);
        // mManualCollectionSpanBg is read with min 1, max 80000 and default 60.
        alogParam.mManualCollectionSpanBg = getInt(configData, "mManualCollectionSpanBg", SETTING_MANUAL_COLLECTION_SPAN_BG_MIN,
                SETTING_MANUAL_COLLECTION_SPAN_BG_MAX, SETTING_MANUAL_COLLECTION_SPAN_BG_DEFAULT);
        alogParam.mManualWifiRestrict = getInt(configData, "mManualWifiRestrict", SETTING_MANUAL_WIFI_RESTRICT_MIN,
                SETTING_MANUAL_WIFI_RESTRICT_MAX, SETTING_MANUAL_WIFI_RESTRICT_DEFAULT);

        // The passive continuous and receive counts are read with the narrow range 1..3.
        alogParam.mPassiveEnable = getInt(configData, "mPassiveEnable", SETTING_PASSIVE_ENABLE_MIN,
                SETTING_PASSIVE_ENABLE_MAX, SETTING_PASSIVE_ENABLE_DEFAULT);
        alogParam.mPassiveMaxLogCount = getInt(configData, "mPassiveMaxLogCount", SETTING_PASSIVE_MAX_LOG_COUNT_MIN,
                SETTING_PASSIVE_MAX_LOG_COUNT_MAX, SETTING_PASSIVE_MAX_LOG_COUNT_DEFAULT);
        alogParam.mPassiveMaxContinuousCount = getInt(configData, "mPassiveMaxContinuousCount", SETTING_PASSIVE_MAX_CONTINUOUS_COUNT_MIN,
                SETTING_PASSIVE_MAX_CONTINUOUS_COUNT_MAX, SETTING_PASSIVE_MAX_CONTINUOUS_COUNT_DEFAULT);
        alogParam.mPassiveRateRestrict = getInt(configData, "mPassiveRateRestrict", SETTING_PASSIVE_RATE_RESTRICT_MIN,
                SETTING_PASSIVE_RATE_RESTRICT_MAX, SETTING_PASSIVE_RATE_RESTRICT_DEFAULT);
        alogParam.mPassiveReceiveCount = getInt(configData, "mPassiveReceiveCount", SETTING_PASSIVE_RECEIVE_COUNT_MIN,
                SETTING_PASSIVE_RECEIVE_COUNT_MAX, SETTING_PASSIVE_RECEIVE_COUNT_DEFAULT);
        // The JSON key is mPassiveProviderNonGpsRateRestrict, while the constants use the shorter
        // NON_GPS_RATE name.
        alogParam.mPassiveProviderNonGpsRateRestrict = getInt(configData, "mPassiveProviderNonGpsRateRestrict", SETTING_PASSIVE_PROVIDER_NON_GPS_RATE_MIN,
                SETTING_PASSIVE_PROVIDER_NON_GPS_RATE_MAX, SETTING_PASSIVE_PROVIDER_NON_GPS_RATE_DEFAULT);

        // The out-of-service fields all default to 0.
        alogParam.mOutOfServiceEnable = getInt(configData, "mOutOfServiceEnable", SETTING_OUT_OF_SERVICE_ENABLE_MIN,
                SETTING_OUT_OF_SERVICE_ENABLE_MAX, SETTING_OUT_OF_SERVICE_ENABLE_DEFAULT);
        alogParam.mOutOfServiceMaxLogCount = getInt(configData, "mOutOfServiceMaxLogCount", SETTING_OUT_OF_SERVICE_MAX_LOG_COUNT_MIN,
                SETTING_OUT_OF_SERVICE_MAX_LOG_COUNT_MAX, SETTING_OUT_OF_SERVICE_MAX_LOG_COUNT_DEFAULT);
        alogParam.mOutOfServiceMaxSimpleLogCount = getInt(configData, "mOutOfServiceMaxSimpleLogCount", SETTING_OUT_OF_SERVICE_MAX_SIMPLE_LOG_COUNT_MIN,
                SETTING_OUT_OF_SERVICE_MAX_SIMPLE_LOG_COUNT_MAX, SETTING_OUT_OF_SERVICE_MAX_SIMPLE_LOG_COUNT_DEFAULT);

        DebugLog.debugLog(TAG, "convertAlogParamToJson end");

        // The returned object is a fresh instance, which readAlogParameter then stores by
        // reference.
        return alogParam;
    }

    /**
     * 端末の実行可能状態にあるかを返す
     *
     * @param context : context
     * @param alogParam : alogのパラメータオブジェクト
     * @return true:実行可能　false:実行不可能
     */
    public static boolean isServiceRunningEnable(Context context, AlogParameterInternal alogParam) {
        // On 8.0 or later the answer is false whatever the app state is. Below that, it is
        // whatever UtilCommon.isAppActive reports for the context.
        DebugLog.debugLog(TAG, "start - isServiceRunningEnable(Context)");

        // The initial true is overwritten by both branches.
        boolean enable = true;

        if (UtilCommon.isAtLeastO()) {
            DebugLog.debugLog(TAG, "Over OS 8.0 Already Not Resident.");
            enable = false;
        } else
            enable = UtilCommon.isAppActive(context);

        DebugLog.debugLog(TAG, "end - isServiceRunningEnable(Context) ret = " + enable);

        return enable;
    }

    /**
     * パラメータから全件送信のべき上限を算出する
     *
     * @param alogParam : alogのパラメータオブジェクト
     * @return int : 全件送信のべき上限
     */
    public static int getMaxSendLogCount(AlogParameterInternal alogParam) {
        // This returns the store limit unchanged. When alogParam came from
        // convertJsonToAlogParamInternal, this field was read against 1..3000 with default 3000.
        return alogParam.mMaxStoreLog;
    }

    /**
     * 受信したjsonのnull判定・文字数判定・数値判定をする
     *
     * @param jsonString : jsonの文字列
     * @return true:異常なし  false:異常あり
     */
    public static boolean isValidConfigDataJson(String jsonString) {
        // The reads use the same keys and limits as convertJsonToAlogParamInternal, but the values
        // are discarded and each read gets an extra false argument. The method returns false only
        // for a null string or for a JSONException thrown anywhere in the try block, whether from
        // parsing or from one of the reads.
        DebugLog.debugLog(TAG, "isValidConfigDataJson()");

        // The result stays true unless the null branch or the catch changes it.
        boolean isCorrectJson = true;

        try {
            // A null string returns false without any parsing.
            if (jsonString != null) {

                // The empty string and malformed text throw here, which leads to false.
                JSONObject configData = new JSONObject(jsonString);

                /* 各キーから値を取得する */
                getInt(configData, "mEmergencyStop", SETTING_EMERGENCY_STOP_MIN, SETTING_EMERGENCY_STOP_MAX, SETTING_EMERGENCY_STOP_DEFAULT, false);
                // As in the converter, the version read passes the maximum length before the
                // minimum. Both are 7.
                getString(configData, "mParameterVersion", SETTING_PARAMETER_VERSION_MAX_LENGTH, SETTING_PARAMETER_VERSION_MIN_LENGTH, SETTING_PARAMETER_VERSION_DEFAULT, false);
                getInt(configData, "mMaxStoreLog", SETTING_MAX_STORE_LOG_MIN, SETTING_MAX_STORE_LOG_MAX, SETTING_MAX_STORE_LOG_DEFAULT, false);
                getInt(configData, "mTotalDailyMaxLogCount", SETTING_TOTAL_DAILY_MAX_LOG_COUNT_MIN, SETTING_TOTAL_DAILY_MAX_LOG_COUNT_MAX, SETTING_TOTAL_DAILY_MAX_LOG_COUNT_DEFAULT, false);
                getInt(configData, "mTotalMaxLogCount", SETTING_TOTAL_MAX_LOG_COUNT_MIN, SETTING_TOTAL_MAX_LOG_COUNT_MAX, SETTING_TOTAL_MAX_LOG_COUNT_DEFAULT, false);
                getInt(configData, "mAutoEnable", SETTING_AUTO_ENABLE_MIN, SETTING_AUTO_ENABLE_MAX, SETTING_AUTO_ENABLE_DEFAULT, false);
                getInt(configData, "mAutoMaxLogCount", SETTING_AUTO_MAX_LOG_COUNT_MIN, SETTING_AUTO_MAX_LOG_COUNT_MAX, SETTING_AUTO_MAX_LOG_COUNT_DEFAULT, false);
                // The API26 reads reuse the plain limits, so a value such as 2000 is tested
                // against the 0..1500 range.
                getInt(configData, "mAutoMaxLogCountAPI26", SETTING_AUTO_MAX_LOG_COUNT_MIN, SETTING_AUTO_MAX_LOG_COUNT_MAX, SETTING_AUTO_MAX_LOG_COUNT_DEFAULT, false);
                getInt(configData, "mAutoRateRestrict", SETTING_AUTO_RATE_RESTRICT_MIN, SETTING_AUTO_RATE_RESTRICT_MAX, SETTING_AUTO_RATE_RESTRICT_DEFAULT, false);
                getInt(configData, "mAutoEnableBg", SETTING_AUTO_ENABLE_BG_MIN, SETTING_AUTO_ENABLE_BG_MAX, SETTING_AUTO_ENABLE_BG_DEFAULT, false);
                getInt(configData, "mAutoMaxLogCountBg", SETTING_AUTO_MAX_LOG_COUNT_BG_MIN, SETTING_AUTO_MAX_LOG_COUNT_BG_MAX, SETTING_AUTO_MAX_LOG_COUNT_BG_DEFAULT, false);
                getInt(configData, "mAutoMaxLogCountBgAPI26", SETTING_AUTO_MAX_LOG_COUNT_BG_MIN, SETTING_AUTO_MAX_LOG_COUNT_BG_MAX, SETTING_AUTO_MAX_LOG_COUNT_BG_DEFAULT, false);
                getInt(configData, "mAutoRateRestrictBg", SETTING_AUTO_RATE_RESTRICT_BG_MIN, SETTING_AUTO_RATE_RESTRICT_BG_MAX, SETTING_AUTO_RATE_RESTRICT_BG_DEFAULT, false);
                getInt(configData, "mAutoCollectionSpan", SETTING_AUTO_COLLECTION_SPAN_MIN, SETTING_AUTO_COLLECTION_SPAN_MAX, SETTING_AUTO_COLLECTION_SPAN_DEFAULT, false);
                getInt(configData, "mAutoCollectionSpanAPI26", SETTING_AUTO_COLLECTION_SPAN_MIN, SETTING_AUTO_COLLECTION_SPAN_MAX, SETTING_AUTO_COLLECTION_SPAN_DEFAULT, false);
                getInt(configData, "mAutoWifiRestrict", SETTING_AUTO_WIFI_RESTRICT_MIN, SETTING_AUTO_WIFI_RESTRICT_MAX, SETTING_AUTO_WIFI_RESTRICT_DEFAULT, false);

                // The bl group is checked with the same limits the converter applies.
                getInt(configData, "mBlEnable", SETTING_BL_ENABLE_MIN, SETTING_BL_ENABLE_MAX, SETTING_BL_ENABLE_DEFAULT, false);
                getInt(configData, "mBlMaxLogCount", SETTING_BL_MAX_LOG_COUNT_MIN, SETTING_BL_MAX_LOG_COUNT_MAX, SETTING_BL_MAX_LOG_COUNT_DEFAULT, false);
                getInt(configData, "mBlRateRestrict", SETTING_BL_RATE_RESTRICT_MIN, SETTING_BL_RATE_RESTRICT_MAX, SETTING_BL_RATE_RESTRICT_DEFAULT, false);
                getInt(configData, "mBlCollectionSpan", SETTING_BL_COLLECTION_SPAN_MIN, SETTING_BL_COLLECTION_SPAN_MAX, SETTING_BL_COLLECTION_SPAN_DEFAULT, false);
                getInt(configData, "mBlEnableBg", SETTING_BL_ENABLE_BG_MIN, SETTING_BL_ENABLE_BG_MAX, SETTING_BL_ENABLE_BG_DEFAULT, false);
                getInt(configData, "mBlMaxLogCountBg", SETTING_BL_MAX_LOG_COUNT_BG_MIN, SETTING_BL_MAX_LOG_COUNT_BG_MAX, SETTING_BL_MAX_LOG_COUNT_BG_DEFAULT, false);
                getInt(configData, "mBlRateRestrictBg", SETTING_BL_RATE_RESTRICT_BG_MIN, SETTING_BL_RATE_RESTRICT_BG_MAX, SETTING_BL_RATE_RESTRICT_BG_DEFAULT, false);
                getInt(configData, "mBlCollectionSpanBg", SETTING_BL_COLLECTION_SPAN_BG_MIN, SETTING_BL_COLLECTION_SPAN_BG_MAX, SETTING_BL_COLLECTION_SPAN_BG_DEFAULT, false);
                getInt(configData, "mBlWifiRestrict", SETTING_BL_WIFI_RESTRICT_MIN, SETTING_BL_WIFI_RESTRICT_MAX, SETTING_BL_WIFI_RESTRICT_DEFAULT, false);

                // Manual counts are tested against 0..3000 rather than 0..1500.
                getInt(configData, "mManualEnable", SETTING_MANUAL_ENABLE_MIN, SETTING_MANUAL_ENABLE_MAX, SETTING_MANUAL_ENABLE_DEFAULT, false);
                getInt(configData, "mManualMaxLogCount", SETTING_MANUAL_MAX_LOG_COUNT_MIN, SETTING_MANUAL_MAX_LOG_COUNT_MAX, SETTING_MANUAL_MAX_LOG_COUNT_DEFAULT, false);
                getInt(configData, "mManualRateRestrict", SETTING_MANUAL_RATE_RESTRICT_MIN, SETTING_MANUAL_RATE_RESTRICT_MAX, SETTING_MANUAL_RATE_RESTRICT_DEFAULT, false);
                getInt(configData, "mManualCollectionSpan", SETTING_MANUAL_COLLECTION_SPAN_MIN, SETTING_MANUAL_COLLECTION_SPAN_MAX, SETTING_MANUAL_COLLECTION_SPAN_DEFAULT, false);
                getInt(configData, "mManualEnableBg", SETTING_MANUAL_ENABLE_BG_MIN, SETTING_MANUAL_ENABLE_BG_MAX, SETTING_MANUAL_ENABLE_BG_DEFAULT, false);
                getInt(configData, "mManualMaxLogCountBg", SETTING_MANUAL_MAX_LOG_COUNT_BG_MIN, SETTING_MANUAL_MAX_LOG_COUNT_BG_MAX, SETTING_MANUAL_MAX_LOG_COUNT_BG_DEFAULT, false);
                getInt(configData, "mManualRateRestrictBg", SETTING_MANUAL_RATE_RESTRICT_BG_MIN, SETTING_MANUAL_RATE_RESTRICT_BG_MAX, SETTING_MANUAL_RATE_RESTRICT_BG_DEFAULT, false);
                getInt(configData, "mManualCollectionSpanBg", SETTING_MANUAL_COLLECTION_SPAN_BG_MIN, SETTING_MANUAL_COLLECTION_SPAN_BG_MAX, SETTING_MANUAL_COLLECTION_SPAN_BG_DEFAULT, false);
                getInt(configData, "mManualWifiRestrict", SETTING_MANUAL_WIFI_RESTRICT_MIN, SETTING_MANUAL_WIFI_RESTRICT_MAX, SETTING_MANUAL_WIFI_RESTRICT_DEFAULT, false);

                // The passive continuous and receive counts are tested against 1..3.
                getInt(configData, "mPassiveEnable", SETTING_PASSIVE_ENABLE_MIN, SETTING_PASSIVE_ENABLE_MAX, SETTING_PASSIVE_ENABLE_DEFAULT, false);
                getInt(configData, "mPassiveMaxLogCount", SETTING_PASSIVE_MAX_LOG_COUNT_MIN, SETTING_PASSIVE_MAX_LOG_COUNT_MAX, SETTING_PASSIVE_MAX_LOG_COUNT_DEFAULT, false);
                getInt(configData, "mPassiveMaxContinuousCount", SETTING_PASSIVE_MAX_CONTINUOUS_COUNT_MIN, SETTING_PASSIVE_MAX_CONTINUOUS_COUNT_MAX, SETTING_PASSIVE_MAX_CONTINUOUS_COUNT_DEFAULT, false);
                getInt(configData, "mPassiveRateRestrict", SETTING_PASSIVE_RATE_RESTRICT_MIN, SETTING_PASSIVE_RATE_RESTRICT_MAX, SETTING_PASSIVE_RATE_RESTRICT_DEFAULT, false);
                getInt(configData, "mPassiveReceiveCount", SETTING_PASSIVE_RECEIVE_COUNT_MIN, SETTING_PASSIVE_RECEIVE_COUNT_MAX, SETTING_PASSIVE_RECEIVE_COUNT_DEFAULT, false);
                getInt(configData, "mPassiveProviderNonGpsRateRestrict", SETTING_PASSIVE_PROVIDER_NON_GPS_RATE_MIN, SETTING_PASSIVE_PROVIDER_NON_GPS_RATE_MAX, SETTING_PASSIVE_PROVIDER_NON_GPS_RATE_DEFAULT, false);

                // The out-of-service group is checked last, in the converter's order, so the first
                // failing key is reached in the same sequence in both methods.
                getInt(configData, "mOutOfServiceEnable", SETTING_OUT_OF_SERVICE_ENABLE_MIN, SETTING_OUT_OF_SERVICE_ENABLE_MAX, SETTING_OUT_OF_SERVICE_ENABLE_DEFAULT, false);
                getInt(configData, "mOutOfServiceMaxLogCount", SETTING_OUT_OF_SERVICE_MAX_LOG_COUNT_MIN, SETTING_OUT_OF_SERVICE_MAX_LOG_COUNT_MAX, SETTING_OUT_OF_SERVICE_MAX_LOG_COUNT_DEFAULT, false);
                getInt(configData, "mOutOfServiceMaxSimpleLogCount", SETTING_OUT_OF_SERVICE_MAX_SIMPLE_LOG_COUNT_MIN, SETTING_OUT_OF_SERVICE_MAX_SIMPLE_LOG_COUNT_MAX, SETTING_OUT_OF_SERVICE_MAX_SIMPLE_LOG_COUNT_DEFAULT, false);
            } else
                isCorrectJson = false;

        } catch (JSONException e) {
            // The catch covers every read above, so a single failing key makes the whole string
            // invalid.
            DebugLog.errorLog(TAG, "isValidConfigDataJson(): json string is invalid.");
            isCorrectJson = false;
        }

        // The logged result matches the return value.
        DebugLog.debugLog(TAG, "isValidConfigDataJson(): ret=" + isCorrectJson);

        return isCorrectJson;
    }


    /*******************************************************
     * Privateメンバ関数
     */
    private void readAlogParameter(AlogParameterInternal alogParam) {
        // This stores the reference, not a copy. Every caller in this class passes an object
        // freshly returned by convertJsonToAlogParamInternal.
        mParameter = alogParam;
    }

    /*******************************************************
     * Publicメンバ関数
     */
    public AlogParameterInternal getAlogParameter() {
        // This returns the shared instance itself, so changes a caller makes to it are seen by
        // later callers. It is never null. Before any load it holds the AlogParameterInternal
        // constructor's values, not the limited defaults the converters apply.
        return mParameter;
    }

    /**
     * 配置されたconfigファイルからJSONファイル読み込みを行いプリファレンスに設定する
     *
     * @param context: コンテキスト
     * @return true:読み込み成功　false:読み込み失敗
     */
    public boolean loadDebugConfigJson(Context context) {
        // ret stays false when no config text is found, and in that case no preference or
        // parameter is changed.
        boolean ret = false;

        // The path is handed to UtilCommon.loadLocalConfigData, which decides the base directory
        // and returns null when nothing is read.
        String configData = UtilCommon.loadLocalConfigData("/alogDebug/alog_config.json");
        if (configData != null) {
            /* プリファレンスにConfigデータをセットする */
            UtilSharedPreferencesBase.setConfigData(context, configData);
            // The download time is set to the moment of loading, since this text did not come from
            // a download.
            UtilSharedPreferencesBase.setConfigDataDlTime(context, System.currentTimeMillis());

            // The operation mode is taken from the converted value, not from the raw text. For
            // example, a file with mEmergencyStop 1 stores false, and one with 0 stores true.
            AlogParameterInternal param = convertJsonToAlogParamInternal(configData);

            /* 収集と送信を許可するかをプリファレンスにセットする */
            UtilSharedPreferencesBase.setAlogOperationMode(context, param.mEmergencyStop == 0);

            /* DataSettingにセットする */
            readAlogParameter(param);

            // Success means only that text was found. The text itself is never validated with
            // isValidConfigDataJson on this path.
            ret = true;
        }

        return ret;
    }

    /**
     * 配置されたconfigファイルからXMLファイル読み込みを行いプリファレンスに設定する
     *
     * @param context: コンテキスト
     */
    public void loadDebugConfigXml(Context context) {
        // Unlike the JSON loader, this method builds the path itself from the external storage
        // root.
        String xmlPath = Environment.getExternalStorageDirectory().getPath() + "/alogDebug/alog_config.xml";

        // The result is fed straight into convertAlogParamInternalToJson, which reads its fields
        // directly, so it must be non-null.
        AlogParameterInternal xmlParam = readConfigXml(xmlPath);

        // Round-tripping through JSON applies the per-field limits to the values read from XML.
        // For example, an XML mAutoCollectionSpan of 30 is read against min 60 and max 80000. The
        // preference string written next is re-serialized from param, not taken from the XML text.
        AlogParameterInternal param = convertJsonToAlogParamInternal(convertAlogParamInternalToJson(xmlParam));

        /* プリファレンスにConfigデータをセットする */
        UtilSharedPreferencesBase.setConfigData(context, convertAlogParamInternalToJson(param));
        // The load time is stamped the same way as in the JSON loader. This path leaves the
        // operation mode preference as it was.
        UtilSharedPreferencesBase.setConfigDataDlTime(context, System.currentTimeMillis());

        /* DataSettingにセットする */
        readAlogParameter(param);
    }

    /**
     * プリファレンスからアプリ内に保存しているConfig情報を取得する
     *
     * @param context: コンテキスト
     */
    public void readConfigData(Context context) {
        // Call this before getAlogParameter to replace the constructor's object with values read
        // through the field limits.
        DebugLog.debugLog(TAG, "start - readConfigData(context)");

        // The stored string may be raw debug-file text from loadDebugConfigJson or normalized JSON
        // from loadDebugConfigXml. Both forms are parsed the same way.
        String configData = UtilSharedPreferencesBase.getConfigData(context);

        // Both branches assign a non-null object, so the null initializer never reaches
        // readAlogParameter.
        AlogParameterInternal alogParam = null;

        if (configData != null) {
            // An unparseable stored string still yields an object, because the converter falls
            // back to a null JSON object.
            alogParam = convertJsonToAlogParamInternal(configData);
        } else /* Configのセットが無かった場合、初期値をセットする */ {
            // Passing null gives the same result as an unparseable string: every field is read
            // from a null object.
            alogParam = convertJsonToAlogParamInternal(null);
        }

        /* DataSettingにセットする */
        readAlogParameter(alogParam);

        // After this call, getAlogParameter returns the object built here until the next load
        // replaces it.
        DebugLog.debugLog(TAG, "end - readConfigData(context)");
    }
}

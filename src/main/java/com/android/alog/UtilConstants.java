/*
 * Gathers the fixed values the alog package shares: version text, collection-type codes and their
 * numeric bands, communication-system and mapping codes, intent action and extra key strings,
 * download and provider result codes, durations, signal-strength bounds, API level numbers, and
 * build and debug switches. Every member is static final and set from a constant expression, so
 * javac copies each value into any class that reads it. Editing a value therefore means rebuilding
 * all of those readers, not just this class. The class holds no state and needs no call order. Its
 * longest member, COLUMN_HEADER, joins the private column-name strings into one comma-separated
 * CSV header line.
 */
package com.android.alog;

/**
 * The class itself is package-private, so members marked public are still reachable only from code
 * in com.android.alog; the public modifiers widen nothing outside the package.
 */
class UtilConstants {
    /**
     * Version text in two-digit, dot-separated groups. With the branch index constants below,
     * substring(0, 2) of this value reads "04", because the end index 2 is exclusive and stops
     * before the first dot.
     */
    static final String SDK_VERSION = "04.20.06.00";
    static final String MODEL_V4 = "ModelV4";
    /**
     * FLAVOR is bound to the same constant as MODEL_V4, so it reads "ModelV4" and follows any
     * change made to MODEL_V4.
     */
    static final String FLAVOR = MODEL_V4;

    /***********************************************************************
     * 変数名		[SDK_VERSION_SDK_BRANCH_VERSION_BEGIN_INDEX]
     * 機能名称	SDKバージョンチェック用変数 ブランチ名開始位置
     * 概要		SDKバージョン文字列中のブランチ番号開始位置
     ***********************************************************************/
    public static final int SDK_VERSION_SDK_BRANCH_VERSION_BEGIN_INDEX = 0;
    /***********************************************************************
     * 変数名		[SDK_VERSION_SDK_BRANCH_VERSION_END_INDEX]
     * 機能名称	SDKバージョンチェック用変数 ブランチ名終了位置
     * 概要		SDKバージョン文字列中のブランチ番号終了位置
     ***********************************************************************/
    public static final int SDK_VERSION_SDK_BRANCH_VERSION_END_INDEX = 2;

    static final String IS_FOREGROUND = "isForeground";

    /**
     * Phone activity codes are not contiguous: 0, 1 and 3 are defined, 2 is not, and 9 is the
     * value named UNKNOWN.
     */
    static final int PHONE_ACTIVITY_CALLING = 0;
    static final int PHONE_ACTIVITY_RINGING = 1;
    static final int PHONE_ACTIVITY_IDLE = 3;
    static final int PHONE_ACTIVITY_UNKNOWN = 9;

    /**
     * Manual collection uses the band 1200 to 1299, which is 100 codes counting both ends; the
     * base value 1200 equals the band minimum, so a manual code with no offset sits on the lower
     * edge.
     */
    static final int COLLECTION_TYPE_MANUAL = 1200;//マニュアル収集
    static final int COLLECTION_TYPE_MANUAL_MIN = 1200;
    static final int COLLECTION_TYPE_MANUAL_MAX = 1299;
    /**
     * The manual band for log version 2 is 1000 to 1099, which sits exactly 200 below the current
     * band at both ends.
     */
    static final int COLLECTION_TYPE_MANUAL_MIN_LOG_V2 = 1000;//マニュアル収集
    static final int COLLECTION_TYPE_MANUAL_MAX_LOG_V2 = 1099;
    /**
     * This value, 200, is numerically equal to LOG_COLLECTION_NOTIFY_APP_FOREGROUND, yet the two
     * are independent constants; changing one leaves the other as it is.
     */
    static final int COLLECTION_TYPE_MANUAL_CONVERT_FROM_OLD = 200;//マニュアル収集時のログ変換元のコレクションタイプ
    /**
     * Automatic collection code 2200 is also the value of COLLECTION_TYPE_BACKLIGHT_BASE, so an
     * equality test against 2200 alone cannot tell which of the two a caller meant.
     */
    static final int COLLECTION_TYPE_AUTO = 2200;
    /**
     * Backlight codes span 2210 to 2230; relative to the 2200 base these are offsets 10 through
     * 30. For example, 2215 minus 2200 gives 15.
     */
    static final int COLLECTION_TYPE_BACKLIGHT_MIN = 2210;
    static final int COLLECTION_TYPE_BACKLIGHT_MAX = 2230;
    static final int COLLECTION_TYPE_BACKLIGHT_BASE = 2200;
    /**
     * Passive collection, 2251, lies above the backlight band's top of 2230, so a range check on
     * the backlight band never matches it.
     */
    static final int COLLECTION_TYPE_PASSIVE = 2251;
    /**
     * The three service-state codes 2300, 2301 and 2302 each equal 2300 plus the matching
     * LOG_COLLECTION_OUT_OF_SERVICE (0), LOG_COLLECTION_IN_SERVICE (1) or
     * LOG_COLLECTION_OUT_OF_SERVICE_SIMPLE (2) value.
     */
    static final int COLLECTION_TYPE_OUT_OF_SERVICE_SIMPLE = 2302;
    static final int COLLECTION_TYPE_IN_SERVICE = 2301;
    static final int COLLECTION_TYPE_OUT_OF_SERVICE = 2300;

    /**
     * Four distinct key texts, so none of them shadows another when they are used as keys in the
     * same map or bundle.
     */
    static final String COLLECTION_TYPE = "collection_type";
    static final String COLLECTION_TIME = "collection_time";
    static final String COLLECTION_BOOST_TIME = "collection_boost_time";
    static final String COLLECTION_BOOST_COUNT = "collection_boost_count";

    /**
     * Communication system codes are not ordered by generation. CDMA1x is 0, CDMAEVDO 1, WiFi 2,
     * WiMAX 3, LTE 4, NR 5, LTE_NOT_AU 7, NR_NOT_AU 8, NR_SA 9 and NR_SA_NOT_AU 10. Value 6 is
     * unused, 99 means unknown, and the overseas group starts at 100. A switch over these codes
     * needs an explicit case for each value.
     */
    public static final int LTE = 4;
    public static final int WiFi = 2;
    public static final int WiMAX = 3;
    public static final int CDMA1x_OVERSEAS = 101;
    public static final int GSM = 102;
    public static final int UMTS = 103;
    public static final int NR = 5;
    public static final int NR_NOT_AU = 8;
    public static final int LTE_NOT_AU = 7;
    public static final int NR_SA = 9;
    public static final int NR_SA_NOT_AU = 10;
    public static final int UNKNOWN = 99;
    public static final int OVERSEAS = 100;
    /**
     * CDMA1x 0 through LTE 4 carry the same numbers as LOG_1X through LOG_LTE further down, and
     * NO_COMM shares -1 with LOG_NONE and LOG_BLANK, so the two sets compare equal value for
     * value.
     */
    public static final int CDMA1x = 0;
    public static final int CDMAEVDO = 1;
    public static final int NO_COMM = -1;

    /**
     * These are selector values, not system codes: the 0 here and the 0 of CDMA1x above mean
     * different things, so keep the two sets apart.
     */
    public static final int CHECK_COMM_SYSTEM_ROAMING       = 0; /* 渡米判断 */
    public static final int CHECK_COMM_SYSTEM_NETWORK_TYPE  = 1; /* 通信方式判断 */

    /**
     * Action names are plain words without a package prefix, unlike the broadcast actions below.
     * ALOG_ACTION_ENABLE and ALOG_ACTION_DISABLE share their text with PROVIDER_AGREEMENT_ON and
     * PROVIDER_AGREEMENT_OFF.
     */
    static final String ALOG_ACTION_AUTO = "auto_collection";
    static final String ALOG_ACTION_MANUAL = "manual_collection";
    static final String ALOG_ACTION_PASSIVE = "passive_collection";
    static final String ALOG_ACTION_CONFIG_DOWNLOAD = "config_download";
    static final String ALOG_ACTION_START_CONFIG_DOWNLOAD = "start_config_download";
    static final String ALOG_ACTION_CANCEL_CONFIG_DOWNLOAD = "cancel_config_download";
    static final String ALOG_ACTION_NOTIFY_INACTIVE = "notify_inactive";
    static final String ALOG_ACTION_NOTIFY_ACTIVE = "notify_active";
    static final String ALOG_ACTION_NOTIFY_FOREGROUND = "notify_foreground";
    static final String ALOG_ACTION_NOTIFY_BACKGROUND = "notify_background";
    static final String ALOG_ACTION_OUT_OF_SERVICE = "out_of_service_log";
    static final String ALOG_ACTION_MONITORING_RECEIVER = "monitoring_receiver";
    static final String ALOG_ACTION_MY_PACKAGE_REPLACED = "my_package_replaced";
    static final String ALOG_ACTION_ENABLE = "enable";
    static final String ALOG_ACTION_ENABLE_WITH_CONFIG = "enable_with_config";
    static final String ALOG_ACTION_DISABLE = "disable";

    /**
     * Broadcast actions in the com.android.alog namespace. An IntentFilter matches action text
     * exactly, so if one of these is renamed, any place that spells the text out literally must
     * change with it.
     */
    static final String BROADCAST_ACTION_RESTART = "com.android.alog.restart";
    static final String BROADCAST_ACTION_ALOG_COLLECTION_TIME = "com.android.alog.alog_collection_time";
    static final String BROADCAST_ACTION_ALOG_COLLECTION_TIME_BACKLIGHT = "com.android.alog.alog_collection_time_backlight";
    static final String BROADCAST_ACTION_ALOG_COLLECTION_MANUAL = "com.android.alog.alog_collection_manual";
    static final String BROADCAST_ACTION_ALOG_COLLECTION_PASSIVE = "com.android.alog.alog_collection_passive";
    static final String BROADCAST_ACTION_ALOG_OPERATION_CHECK = "com.android.alog.alog_operation_check";
    static final String BROADCAST_ACTION_NOTIFY_APP_INACTIVE = "com.android.alog.notify_app_inactive";
    static final String BROADCAST_ACTION_NOTIFY_APP_ACTIVE = "com.android.alog.notify_app_active";
    static final String BROADCAST_ACTION_NOTIFY_APP_FOREGROUND = "com.android.alog.notify_app_foreground";
    static final String BROADCAST_ACTION_NOTIFY_APP_BACKGROUND = "com.android.alog.notify_app_background";
    static final String BROADCAST_ACTION_PASSIVE_LOCATION = "com.android.alog.passive_location";
    static final String BROADCAST_ACTION_BACKGROUND_SEND_LOG = "com.android.alog.background_send_log";
    static final String BROADCAST_RECEIVER_EVENT_NAME = "com.android.alog.ReceiverEvent";
    static final String BROADCAST_ACTION_SCREEN_ON = "com.android.alog.screen_on";
    static final String BROADCAST_ACTION_APPLICATION_UPDATE = "com.android.alog.application_update";
    static final String BROADCAST_ACTION_SERVICE_START = "com.android.alog.service_start";
    /**
     * Unlike its neighbours, this action carries a vendor prefix rather than the package
     * namespace, so it matches only broadcasts that use that exact vendor text.
     */
    static final String BROADCAST_ACTION_HTC_QUICKBOOT_POWERON = "com.htc.intent.action.QUICKBOOT_POWERON";
    /**
     * Despite its name, this string lives in the package namespace and is not the platform's
     * connectivity-change action; it matches only broadcasts that send this exact text.
     */
    static final String BROADCAST_ACTION_CONNECTIVITY_ACTION = "com.android.alog.CONNECTIVITY_ACTION";
    static final String BROADCAST_ACTION_OUT_OF_SERVICE_LOG = "com.android.alog.alog_out_of_service_log";
    /**
     * These three use the platform's android.intent.action prefix rather than the package's own
     * namespace.
     */
    static final String BROADCAST_ACTION_SERVICE_STATE = "android.intent.action.SERVICE_STATE";
    static final String BROADCAST_ACTION_SIM_STATE_CHANGED = "android.intent.action.SIM_STATE_CHANGED";
    static final String BROADCAST_ACTION_MY_PACKAGE_REPLACED = "android.intent.action.MY_PACKAGE_REPLACED";

    /**
     * The first three provider names equal the platform LocationManager provider strings "gps",
     * "fused" and "network"; "wifi" has no such platform counterpart.
     */
    static final String LOCATION_PRIVIDER_GPS = "gps";
    static final String LOCATION_PRIVIDER_FUSED = "fused";
    static final String LOCATION_PRIVIDER_NETWORK = "network";
    static final String LOCATION_PROVIDER_WIFI = "wifi";

    /**
     * Read in the millisecond convention that the commented 15-minute and 21-minute values in this
     * file use, these values are 10 s, 15 s and 300000 ms, which is 5 minutes.
     */
    static final int LOCATION_DELAY_TIME = 10000;
    static final int PASSIVE_LOCATION_THRESHOLD = 15000;
    static final int ALOG_COLLECTION_TIME_THRESHOLD = 300000;

    /**
     * Intent extra keys: a value stored under one key must be read back with the same constant.
     * Keys are only text, and a Bundle getter returns null or a default for a key it lacks, so a
     * misspelt literal elsewhere reads nothing.
     */
    static final String EXTRA_ALARM_TIME = "alarm_time";
    static final String EXTRA_ALOG_OPERATION_RESULT = "operation_result";
    static final String EXTRA_DATA_LOCATION = "extra_location";
    static final String EXTRA_DATA_ALOG_PARAMETER = "extra_alog_parameter";
    static final String EXTRA_DATA_COLLECTION_BACKLIGHT_START_TIME = "extra_collection_bl_start_time";
    static final String EXTRA_DATA_ENABLE_CONFIG = "extra_enable_config";

    /**
     * Download result codes are 0, 1 and 3; no code 2 is defined here.
     */
    static final int RESULT_CODE_DL_OK = 0;
    static final int RESULT_CODE_DL_NG = 1;
    static final int RESULT_CODE_CONNECTION_NG = 3;

    /**
     * Error codes reuse numbers across groups. ERROR_CODE_CONTENTS_DL_OK and ERROR_CODE_RTT_OK are
     * both 0, and ERROR_CODE_CONNECTION_NG and ERROR_CODE_RTT_TIMEOUT are both 1. A bare value
     * only has meaning when you also know which operation produced it.
     */
    static final int ERROR_CODE_CONTENTS_DL_OK = 0;
    static final int ERROR_CODE_RTT_OK = 0;
    static final int ERROR_CODE_CONNECTION_NG = 1;
    static final int ERROR_CODE_CONTENTS_DL_NG = 2;
    static final int ERROR_CODE_IO_EXCEPTION = 3;
    static final int ERROR_CODE_MALFORMED_URL_EXCEPTION = 4;

    static final int ERROR_CODE_SSL_EXCEPTION = 5;
    static final int ERROR_CODE_RTT_TIMEOUT = 1;
    static final int ERROR_CODE_RTT_OTHER = 9;
    /**
     * Integer.MAX_VALUE, which is 2147483647, sits far above every other error code, so it cannot
     * collide with them; adding 1 to it would overflow to Integer.MIN_VALUE.
     */
    static final int ERROR_CODE_RTT_ERROR = Integer.MAX_VALUE;

    /**
     * This -1 is the only negative ERROR_CODE value. It equals NO_COMM, LOG_NONE and
     * NETWORK_TYPE_NONE numerically, but those constants are unrelated to it.
     */
    static final int ERROR_CODE_ABORT = -1;

    /**
     * Request and category names are matched as text, so each side of an exchange must use these
     * exact strings.
     */
    static final String PROVIDER_DATA_READ = "read_data";
    static final String PROVIDER_GET = "get";
    static final String PROVIDER_GET_PREFERENCES = "preference";
    static final String PROVIDER_CATEGORY_AGREEMENT_SETTING = "agreement_setting";
    static final String PROVIDER_CATEGORY_DEBUG = "debug";
    static final String PROVIDER_CATEGORY_FORCE_OPT_OUT_SETTING = "force_opt_out_setting";
    static final String PROVIDER_CATEGORY_ALOG_LIB_STATE = "alog_lib_state";
    static final String PROVIDER_FORCE_OPT_OUT_ON = "force_opt_out_on";

    /**
     * Setting results are 0 for success, 1 for failure and -1 for the internet-permission error. A
     * test such as result >= 0 would also accept the failure code 1, so success must be checked as
     * equality with 0.
     */
    static final int PROVIDER_RESULT_SETTING_OK = 0;
    static final int PROVIDER_RESULT_SETTING_NG = 1;
    static final int PROVIDER_RESULT_SETTING_INTERNET_PERMISSION_ERROR = -1;

    /**
     * The agreement values "enable" and "disable" are the same texts as ALOG_ACTION_ENABLE and
     * ALOG_ACTION_DISABLE; compare them with equals rather than relying on which constant was
     * used.
     */
    static final String PROVIDER_AGREEMENT_ON = "enable";
    static final String PROVIDER_AGREEMENT_OFF = "disable";
    /**
     * Interface mapping codes run from 0 to 5. UNKNOWN is 4 and 5G follows it at 5, so a check
     * like value < CELLULAR_IF_MAPPING_UNKNOWN does not cover 5G.
     */
    static final int CELLULAR_IF_MAPPING_LTE = 0;
    static final int CELLULAR_IF_MAPPING_CDMA = 1;
    static final int CELLULAR_IF_MAPPING_WCDMA = 2;
    static final int CELLULAR_IF_MAPPING_GSM = 3;
    static final int CELLULAR_IF_MAPPING_UNKNOWN = 4;
    static final int CELLULAR_IF_MAPPING_5G = 5;

    /**
     * The hand-down mapping runs the other way: 5G is 0, 2G is 3 and UNKNOWN is again 4. The same
     * number means a different technology here than in the interface mapping; for example, 0 is 5G
     * here but LTE above.
     */
    static final int CELLULAR_HANDDOWN_MAPPING_5G = 0;
    static final int CELLULAR_HANDDOWN_MAPPING_4G = 1;
    static final int CELLULAR_HANDDOWN_MAPPING_3G = 2;
    static final int CELLULAR_HANDDOWN_MAPPING_2G = 3;
    static final int CELLULAR_HANDDOWN_MAPPING_UNKNOWN = 4;

    /**
     * Column separator; COLUMN_HEADER places it between every pair of names.
     */
    private static final String SEPARATOR = ",";
    /**
     * Only the string values reach the header, never the field names, and several differ.
     * COLUMN_STOP_LTEBAND_NUM holds "END_LTE_BAND_NUM", COLUMN_US_BANDWIDTH holds
     * "USTREAM_BANDWIDTH", and COLUMN_5GSA_SWITCH holds "SWITCH_CONF_5G_SA".
     */
    private static final String COLUMN_SDK_VERSION = "SDK_VERSION";
    private static final String COLUMN_CATALOG_VERSION = "CATALOG_VERSION";
    private static final String COLUMN_SERVICEV = "SERVICEV";
    private static final String COLUMN_SERVICE = "SERVICE";
    private static final String COLUMN_MDL_INFO = "MDL_INFO";
    private static final String COLUMN_OS_KIND = "OS_KIND";
    private static final String COLUMN_ANDOROID_OS_VERSION = "ANDOROID_OS_VERSION";
    private static final String COLUMN_APL_FLG = "APL_FLG";
    private static final String COLUMN_RESULT_CODE = "RESULT_CODE";
    private static final String COLUMN_HTTP_ERROR_CODE = "HTTP_ERROR_CODE";
    private static final String COLUMN_RESPONSE_TIME = "RESPONSE_TIME";
    private static final String COLUMN_START_TIME = "START_TIME";
    private static final String COLUMN_END_TIME = "END_TIME";
    private static final String COLUMN_USE_TIME = "USE_TIME";
    private static final String COLUMN_DAY = "DAY";
    private static final String COLUMN_TIME_CLS = "TIME_CLS";
    private static final String COLUMN_START_SYSTEM = "START_SYSTEM";
    private static final String COLUMN_END_SYSTEM = "END_SYSTEM";
    private static final String COLUMN_BEFORE_SYSTEM = "BEFORE_SYSTEM";
    private static final String COLUMN_AFTER_SYSTEM = "AFTER_SYSTEM";
    private static final String COLUMN_HD_FLG = "HD_FLG";
    private static final String COLUMN_RECEIVE_DATA = "RECEIVE_DATA";
    private static final String COLUMN_RECEIVE_THROUGHPUT = "RECEIVE_THROUGHPUT";
    private static final String COLUMN_MEASURE_MODE = "MEASURE_MODE";
    private static final String COLUMN_MEASURE_START_TIME = "MEASURE_START_TIME";
    private static final String COLUMN_MEASURE_END_TIME = "MEASURE_END_TIME";
    private static final String COLUMN_SATE_NUM = "SATE_NUM";
    private static final String COLUMN_SATE_MAX_SN = "SATE_MAX_SN";
    private static final String COLUMN_GPS_MEASURE_CONF = "GPS_MEASURE_CONF";
    private static final String COLUMN_GPS_NW_ALTITUDE = "GPS_NW_ALTITUDE";
    private static final String COLUMN_ACCURACY = "ACCURACY";
    private static final String COLUMN_VELOCITY = "VELOCITY";
    private static final String COLUMN_DIRECTION = "DIRECTION";
    private static final String COLUMN_LATITUDE = "LATITUDE";
    private static final String COLUMN_LONGTITUDE = "LONGTITUDE";
    private static final String COLUMN_RSRP_AVE = "RSRP_AVE";
    private static final String COLUMN_RSRQ_AVE = "RSRQ_AVE";
    private static final String COLUMN_SINR_AVE = "SINR_AVE";
    private static final String COLUMN_RTT1_ERR = "RTT1_ERR";
    private static final String COLUMN_START_ENBID = "START_ENBID";
    private static final String COLUMN_END_ENBID = "END_ENBID";
    private static final String COLUMN_START_SECTORID = "START_SECTORID";
    private static final String COLUMN_END_SECTORID = "END_SECTORID";
    private static final String COLUMN_START_PCI = "START_PCI";
    private static final String COLUMN_END_PCI = "END_PCI";
    private static final String COLUMN_START_TAC = "START_TAC";
    private static final String COLUMN_END_TAC = "END_TAC";
    private static final String COLUMN_CPU = "CPU";
    private static final String COLUMN_MEM = "MEM";
    private static final String COLUMN_START_LTEBAND_NUM = "START_LTE_BAND_NUM";
    private static final String COLUMN_STOP_LTEBAND_NUM = "END_LTE_BAND_NUM";
    private static final String COLUMN_MCC_CODE = "MCC_CODE";
    private static final String COLUMN_MNC_CODE = "MNC_CODE";
    private static final String COLUMN_WIFI_CONF = "WIFI_CONF";
    private static final String COLUMN_ANTENNAPICT = "ANTENNAPICT";
    private static final String COLUMN_DATA_ACTIVE_STATUS = "DATA_ACTIVE_STATUS";
    private static final String COLUMN_VOICE_CALL_STAT = "VOICE_CALL_STAT";
    private static final String COLUMN_PRESSURE = "PRESSURE";
    private static final String COLUMN_PRESSURE_REGRESSION_TREND = "PRESSURE_REGRESSION_TREND";
    private static final String COLUMN_APN = "APN";
    private static final String COLUMN_GPS_TIME = "GPS_TIME";
    private static final String COLUMN_EVENT = "EVENT";
    private static final String COLUMN_EVENT_TOTALTIME = "EVENT_TOTALTIME";
    private static final String COLUMN_BEFORE_SERVICESTATE = "BEFORE_SERVICESTATE";
    private static final String COLUMN_AFTER_SERVICESTATE = "AFTER_SERVICESTATE";
    private static final String COLUMN_START_EARFCN = "START_EARFCN";
    private static final String COLUMN_END_EARFCN = "END_EARFCN";
    private static final String COLUMN_TLS_ESTAB_DT = "TLS_ESTAB_DT";
    private static final String COLUMN_SESSION_ESTAB_TIME = "SESSION_ESTAB_TIME";
    private static final String COLUMN_RTT = "RTT";
    private static final String COLUMN_AUTO_MEAS_PROTOCOL = "AUTO_MEAS_PROTOCOL";
    private static final String COLUMN_BATTERY_LEVEL = "BATTERY_LEVEL";
    private static final String COLUMN_BATTERY_STATUS = "BATTERY_STATUS";
    private static final String COLUMN_BATTERY_PLUGGED = "BATTERY_PLUGGED";
    private static final String COLUMN_BATTERY_TEMPERATURE = "BATTERY_TEMPERATURE";
    private static final String COLUMN_SS_RSRP_AVE = "SS_RSRP_AVE";
    private static final String COLUMN_SS_RSRQ_AVE = "SS_RSRQ_AVE";
    private static final String COLUMN_SS_SINR_AVE = "SS_SINR_AVE";
    /**
     * These three are declared RSRQ before RSRP, but COLUMN_HEADER lists RSRP first. Declaration
     * order has no effect; only the order in the concatenation sets column positions.
     */
    private static final String COLUMN_CSI_RSRQ_AVE = "CSI_RSRQ_AVE";
    private static final String COLUMN_CSI_RSRP_AVE = "CSI_RSRP_AVE";
    private static final String COLUMN_CSI_SINR_AVE = "CSI_SINR_AVE";
    private static final String COLUMN_NETWORK_MODE_INFO = "NETWORK_MODE_INFO";
    private static final String COLUMN_START_5G_NCI = "START_5G_NCI";
    private static final String COLUMN_START_5G_PCI = "START_5G_PCI";
    private static final String COLUMN_END_5G_NCI = "END_5G_NCI";
    private static final String COLUMN_END_5G_PCI = "END_5G_PCI";
    private static final String COLUMN_START_5G_ARFCN = "START_5G_ARFCN";
    private static final String COLUMN_END_5G_ARFCN = "END_5G_ARFCN";
    private static final String COLUMN_START_CA_NR = "START_CA_NR";
    private static final String COLUMN_END_CA_NR = "END_CA_NR";
    private static final String COLUMN_US_BANDWIDTH = "USTREAM_BANDWIDTH";
    private static final String COLUMN_START_DL_BANDWIDTH = "START_DL_BANDWIDTH";
    private static final String COLUMN_END_DL_BANDWIDTH = "END_DL_BANDWIDTH";
    private static final String COLUMN_START_5G_TAC = "START_5G_TAC";
    private static final String COLUMN_5GSA_SWITCH = "SWITCH_CONF_5G_SA";
    private static final String COLUMN_N1_REG = "N1_REGISTERED";
    private static final String COLUMN_N1_PCI = "N1_PCI";
    private static final String COLUMN_N1_RSRP = "N1_RSRP";
    private static final String COLUMN_N1_RSRQ = "N1_RSRQ";
    private static final String COLUMN_N2_REG = "N2_REGISTERED";
    private static final String COLUMN_N2_PCI = "N2_PCI";
    private static final String COLUMN_N2_RSRP = "N2_RSRP";
    private static final String COLUMN_N2_RSRQ = "N2_RSRQ";
    private static final String COLUMN_N3_REG = "N3_REGISTERED";
    private static final String COLUMN_N3_PCI = "N3_PCI";
    private static final String COLUMN_N3_RSRP = "N3_RSRP";
    private static final String COLUMN_N3_RSRQ = "N3_RSRQ";
    private static final String COLUMN_NR_N1_REG = "NR_N1_REGISTERED";
    private static final String COLUMN_NR_N1_PCI = "NR_N1_PCI";
    private static final String COLUMN_NR_N1_CSI_RSRP = "NR_N1_CSIRSRP";
    private static final String COLUMN_NR_N1_CSI_RSRQ = "NR_N1_CSIRSRQ";
    private static final String COLUMN_NR_N1_SS_RSRP = "NR_N1_SSRSRP";
    private static final String COLUMN_NR_N1_SS_RSRQ = "NR_N1_SSRSRQ";
    private static final String COLUMN_NR_N2_REG = "NR_N2_REGISTERED";
    private static final String COLUMN_NR_N2_PCI = "NR_N2_PCI";
    private static final String COLUMN_NR_N2_CSI_RSRP = "NR_N2_CSIRSRP";
    private static final String COLUMN_NR_N2_CSI_RSRQ = "NR_N2_CSIRSRQ";
    private static final String COLUMN_NR_N2_SS_RSRP = "NR_N2_SSRSRP";
    private static final String COLUMN_NR_N2_SS_RSRQ = "NR_N2_SSRSRQ";
    private static final String COLUMN_NR_N3_REG = "NR_N3_REGISTERED";
    private static final String COLUMN_NR_N3_PCI = "NR_N3_PCI";
    private static final String COLUMN_NR_N3_CSI_RSRP = "NR_N3_CSIRSRP";
    private static final String COLUMN_NR_N3_CSI_RSRQ = "NR_N3_CSIRSRQ";
    private static final String COLUMN_NR_N3_SS_RSRP = "NR_N3_SSRSRP";
    private static final String COLUMN_NR_N3_SS_RSRQ = "NR_N3_SSRSRQ";
    private static final String COLUMN_START_CA_LTE_BANDS = "START_CA_LTE_BANDS";
    private static final String COLUMN_END_CA_LTE_BANDS = "END_CA_LTE_BANDS";
    private static final String COLUMN_START_CA_NR_BANDS = "START_CA_NR_BANDS";
    private static final String COLUMN_END_CA_NR_BANDS = "END_CA_NR_BANDS";
    private static final String COLUMN_START_CA_BANDWIDTHS = "START_CA_BANDWIDTHS";
    private static final String COLUMN_END_CA_BANDWIDTHS = "END_CA_BANDWIDTHS";
    private static final String COLUMN_START_LTE_TIMING_ADVANCE = "START_LTE_TIMING_ADVANCE";
    private static final String COLUMN_END_LTE_TIMING_ADVANCE = "END_LTE_TIMING_ADVANCE";
    private static final String COLUMN_START_NR_TIMING_ADVANCE = "START_NR_TIMING_ADVANCE ";
    private static final String COLUMN_END_NR_TIMING_ADVANCE = "END_NR_TIMING_ADVANCE";
    private static final String COLUMN_GID1_CODE = "GID1_CODE";
    /**
     * Fifteen names, YOBI86 through YOBI100, hold header positions and have no other use in this
     * file; changing their text changes the header line.
     */
    private static final String COLUMN_YOBI86 = "YOBI86";
    private static final String COLUMN_YOBI87 = "YOBI87";
    private static final String COLUMN_YOBI88 = "YOBI88";
    private static final String COLUMN_YOBI89 = "YOBI89";
    private static final String COLUMN_YOBI90 = "YOBI90";
    private static final String COLUMN_YOBI91 = "YOBI91";
    private static final String COLUMN_YOBI92 = "YOBI92";
    private static final String COLUMN_YOBI93 = "YOBI93";
    private static final String COLUMN_YOBI94 = "YOBI94";
    private static final String COLUMN_YOBI95 = "YOBI95";
    private static final String COLUMN_YOBI96 = "YOBI96";
    private static final String COLUMN_YOBI97 = "YOBI97";
    private static final String COLUMN_YOBI98 = "YOBI98";
    private static final String COLUMN_YOBI99 = "YOBI99";
    private static final String COLUMN_YOBI100 = "YOBI100";
    /**
     * The six names ending in "v4" follow YOBI100 and close the header.
     */
    private static final String COLUMN_MESH100_V4 = "MESH100v4";
    private static final String COLUMN_GPS_TIME_V4 = "GPS_TIMEv4";
    private static final String COLUMN_START_TIME_V4 = "START_TIMEv4";
    private static final String COLUMN_END_TIME_V4 = "END_TIMEv4";
    private static final String COLUMN_MEASURE_START_TIME_V4 = "MEASURE_START_TIMEv4";
    private static final String COLUMN_MEASURE_END_TIME_V4 = "MEASURE_END_TIMEv4";

    /**
     * Built only from constant strings, so javac folds it into one literal at compile time. It
     * joins 157 names with 156 commas and ends with a newline and no trailing comma; SDK_VERSION
     * comes first, at zero-based index 0. A row meant to sit under this header needs 157 fields in
     * the same order. A new column appears only once it is added to this concatenation.
     */
    static final String COLUMN_HEADER =
    /*01*/      COLUMN_SDK_VERSION + SEPARATOR + COLUMN_CATALOG_VERSION + SEPARATOR +
    /*03*/      COLUMN_SERVICEV + SEPARATOR + COLUMN_SERVICE + SEPARATOR + COLUMN_MDL_INFO + SEPARATOR +
    /*06*/      COLUMN_OS_KIND + SEPARATOR + COLUMN_ANDOROID_OS_VERSION + SEPARATOR +
    /*08*/      COLUMN_APL_FLG + SEPARATOR + COLUMN_RESULT_CODE + SEPARATOR + COLUMN_HTTP_ERROR_CODE + SEPARATOR + COLUMN_RESPONSE_TIME + SEPARATOR +
    /*12*/      COLUMN_START_TIME + SEPARATOR + COLUMN_END_TIME + SEPARATOR + COLUMN_USE_TIME + SEPARATOR +
    /*15*/      COLUMN_DAY + SEPARATOR + COLUMN_TIME_CLS + SEPARATOR +
    /*17*/      COLUMN_START_SYSTEM + SEPARATOR + COLUMN_END_SYSTEM + SEPARATOR +
    /*19*/      COLUMN_BEFORE_SYSTEM + SEPARATOR + COLUMN_AFTER_SYSTEM + SEPARATOR + COLUMN_HD_FLG + SEPARATOR +
    /*22*/      COLUMN_RECEIVE_DATA + SEPARATOR + COLUMN_RECEIVE_THROUGHPUT + SEPARATOR +
    /*24*/      COLUMN_MEASURE_MODE + SEPARATOR + COLUMN_MEASURE_START_TIME + SEPARATOR + COLUMN_MEASURE_END_TIME + SEPARATOR + COLUMN_SATE_NUM + SEPARATOR + COLUMN_SATE_MAX_SN + SEPARATOR +
    /*29*/      COLUMN_GPS_MEASURE_CONF + SEPARATOR + COLUMN_GPS_NW_ALTITUDE + SEPARATOR + COLUMN_ACCURACY + SEPARATOR + COLUMN_VELOCITY + SEPARATOR + COLUMN_DIRECTION + SEPARATOR +
    /*35*/      COLUMN_LATITUDE + SEPARATOR + COLUMN_LONGTITUDE + SEPARATOR +
    /*37*/      COLUMN_RSRP_AVE + SEPARATOR + COLUMN_RSRQ_AVE + SEPARATOR + COLUMN_SINR_AVE + SEPARATOR +
    /*40*/      COLUMN_RTT1_ERR + SEPARATOR + COLUMN_START_ENBID + SEPARATOR + COLUMN_END_ENBID + SEPARATOR +
    /*43*/      COLUMN_START_SECTORID + SEPARATOR + COLUMN_END_SECTORID + SEPARATOR +
    /*45*/      COLUMN_START_PCI + SEPARATOR + COLUMN_END_PCI + SEPARATOR +
    /*47*/      COLUMN_START_TAC + SEPARATOR + COLUMN_END_TAC + SEPARATOR +
    /*49*/      COLUMN_CPU + SEPARATOR + COLUMN_MEM + SEPARATOR +
    /*51*/      COLUMN_START_LTEBAND_NUM + SEPARATOR + COLUMN_STOP_LTEBAND_NUM + SEPARATOR +
    /*53*/      COLUMN_MCC_CODE + SEPARATOR + COLUMN_MNC_CODE + SEPARATOR +
    /*55*/      COLUMN_WIFI_CONF + SEPARATOR + COLUMN_ANTENNAPICT + SEPARATOR +
    /*57*/      COLUMN_DATA_ACTIVE_STATUS + SEPARATOR + COLUMN_VOICE_CALL_STAT + SEPARATOR +
    /*59*/      COLUMN_PRESSURE + SEPARATOR + COLUMN_PRESSURE_REGRESSION_TREND + SEPARATOR + COLUMN_APN + SEPARATOR +
    /*62*/      COLUMN_GPS_TIME + SEPARATOR +
    /*63*/      COLUMN_EVENT + SEPARATOR + COLUMN_EVENT_TOTALTIME + SEPARATOR +
    /*65*/      COLUMN_BEFORE_SERVICESTATE + SEPARATOR + COLUMN_AFTER_SERVICESTATE + SEPARATOR +
    /*67*/      COLUMN_START_EARFCN + SEPARATOR + COLUMN_END_EARFCN + SEPARATOR +
    /*69*/      COLUMN_TLS_ESTAB_DT + SEPARATOR + COLUMN_SESSION_ESTAB_TIME + SEPARATOR +
    /*71*/      COLUMN_RTT + SEPARATOR + COLUMN_AUTO_MEAS_PROTOCOL + SEPARATOR +
    /*73*/      COLUMN_BATTERY_LEVEL + SEPARATOR + COLUMN_BATTERY_STATUS + SEPARATOR + COLUMN_BATTERY_PLUGGED + SEPARATOR +
    /*76*/      COLUMN_BATTERY_TEMPERATURE + SEPARATOR + COLUMN_SS_RSRP_AVE + SEPARATOR + COLUMN_SS_RSRQ_AVE + SEPARATOR + COLUMN_SS_SINR_AVE + SEPARATOR +
    /*80*/      COLUMN_CSI_RSRP_AVE + SEPARATOR + COLUMN_CSI_RSRQ_AVE + SEPARATOR + COLUMN_CSI_SINR_AVE + SEPARATOR +
    /*83*/      COLUMN_NETWORK_MODE_INFO + SEPARATOR +
    /*84*/      COLUMN_START_5G_NCI + SEPARATOR + COLUMN_START_5G_PCI + SEPARATOR +
    /*86*/      COLUMN_END_5G_NCI + SEPARATOR + COLUMN_END_5G_PCI + SEPARATOR +
    /*88*/      COLUMN_START_5G_ARFCN + SEPARATOR + COLUMN_END_5G_ARFCN + SEPARATOR +
    /*90*/      COLUMN_START_CA_NR + SEPARATOR + COLUMN_END_CA_NR + SEPARATOR +
    /*92*/      COLUMN_US_BANDWIDTH + SEPARATOR + COLUMN_START_DL_BANDWIDTH + SEPARATOR + COLUMN_END_DL_BANDWIDTH + SEPARATOR +
    /*95*/      COLUMN_START_5G_TAC + SEPARATOR +
    /*96*/      COLUMN_5GSA_SWITCH + SEPARATOR +
    /*97*/      COLUMN_N1_REG + SEPARATOR + COLUMN_N1_PCI + SEPARATOR + COLUMN_N1_RSRP+ SEPARATOR + COLUMN_N1_RSRQ + SEPARATOR +
    /*101*/     COLUMN_N2_REG + SEPARATOR + COLUMN_N2_PCI + SEPARATOR + COLUMN_N2_RSRP + SEPARATOR + COLUMN_N2_RSRQ + SEPARATOR +
    /*105*/     COLUMN_N3_REG + SEPARATOR + COLUMN_N3_PCI + SEPARATOR + COLUMN_N3_RSRP + SEPARATOR + COLUMN_N3_RSRQ + SEPARATOR +
    /*109*/     COLUMN_NR_N1_REG + SEPARATOR + COLUMN_NR_N1_PCI + SEPARATOR + COLUMN_NR_N1_CSI_RSRP + SEPARATOR + COLUMN_NR_N1_CSI_RSRQ + SEPARATOR + COLUMN_NR_N1_SS_RSRP + SEPARATOR + COLUMN_NR_N1_SS_RSRQ + SEPARATOR +
    /*115*/     COLUMN_NR_N2_REG + SEPARATOR + COLUMN_NR_N2_PCI + SEPARATOR + COLUMN_NR_N2_CSI_RSRP + SEPARATOR + COLUMN_NR_N2_CSI_RSRQ + SEPARATOR + COLUMN_NR_N2_SS_RSRP + SEPARATOR + COLUMN_NR_N2_SS_RSRQ + SEPARATOR +
    /*121*/     COLUMN_NR_N3_REG + SEPARATOR + COLUMN_NR_N3_PCI + SEPARATOR + COLUMN_NR_N3_CSI_RSRP + SEPARATOR + COLUMN_NR_N3_CSI_RSRQ + SEPARATOR + COLUMN_NR_N3_SS_RSRP + SEPARATOR + COLUMN_NR_N3_SS_RSRQ + SEPARATOR +
    /*127*/     COLUMN_START_CA_LTE_BANDS + SEPARATOR + COLUMN_END_CA_LTE_BANDS + SEPARATOR +
    /*129*/         COLUMN_START_CA_NR_BANDS + SEPARATOR + COLUMN_END_CA_NR_BANDS + SEPARATOR +
    /*131*/         COLUMN_START_CA_BANDWIDTHS + SEPARATOR + COLUMN_END_CA_BANDWIDTHS + SEPARATOR +
    /*133*/         COLUMN_START_LTE_TIMING_ADVANCE + SEPARATOR + COLUMN_END_LTE_TIMING_ADVANCE + SEPARATOR +
    /*135*/         COLUMN_START_NR_TIMING_ADVANCE + SEPARATOR + COLUMN_END_NR_TIMING_ADVANCE + SEPARATOR +
    /*137*/         COLUMN_GID1_CODE + SEPARATOR +
    /*138*/         COLUMN_YOBI86 + SEPARATOR + COLUMN_YOBI87 + SEPARATOR + COLUMN_YOBI88 + SEPARATOR + COLUMN_YOBI89 + SEPARATOR +
    /*142*/         COLUMN_YOBI90 + SEPARATOR + COLUMN_YOBI91 + SEPARATOR + COLUMN_YOBI92 + SEPARATOR + COLUMN_YOBI93 + SEPARATOR +
    /*146*/         COLUMN_YOBI94 + SEPARATOR + COLUMN_YOBI95 + SEPARATOR + COLUMN_YOBI96 + SEPARATOR + COLUMN_YOBI97 + SEPARATOR +
    /*150*/         COLUMN_YOBI98 + SEPARATOR + COLUMN_YOBI99 + SEPARATOR +
    /*152*/         COLUMN_YOBI100 + SEPARATOR +
    /*153*/         COLUMN_MESH100_V4 + SEPARATOR + COLUMN_GPS_TIME_V4 + SEPARATOR + COLUMN_START_TIME_V4 + SEPARATOR + COLUMN_END_TIME_V4 + SEPARATOR +
    /*157*/         COLUMN_MEASURE_START_TIME_V4 + SEPARATOR + COLUMN_MEASURE_END_TIME_V4 + "\n";

    /**
     * Fully qualified activity class name held as text; renaming that activity does not update
     * this string, so it must be kept in step by hand.
     */
    static final String OPERATION_MODE_CHANGE_ACTIVITY_NAME = "com.android.alog.AlogNotifyActivity";

    /**
     * These display-style mode names differ in case and spelling from the provider strings above
     * ("GPS" against "gps", "Wi-Fi" against "wifi"), so an equals check between the two sets
     * fails.
     */
    static final String GPS_MODE = "GPS";
    static final String FUSED_MODE = "Fused";
    static final String NETWORK_MODE = "Network";
    static final String WIFI_MODE = "Wi-Fi";

    /**
     * IP version codes are 1 and 2, with 99 for unknown, the same number UNKNOWN uses for
     * communication systems.
     */
    static final int HTTP_IP_VERSION_UNKNOWN = 99;
    static final int HTTP_IP_VERSION_IPV4 = 1;
    static final int HTTP_IP_VERSION_IPV6 = 2;

    /**
     * LOG_NONE and LOG_BLANK both equal -1, so code that receives -1 cannot tell which of the two
     * was meant.
     */
    static final int LOG_NONE = -1;
    public static final int LOG_1X = 0;/* CDMA 1x */
    public static final int LOG_EVDO = 1;/* (1xEVDO) */
    public static final int LOG_WIFI = 2;/* WiFi */
    public static final int LOG_WIMAX = 3;/* LOG_WIMAX */
    public static final int LOG_BLANK = -1;/* [blank] */
    public static final int LOG_LTE = 4;/* LTE */

    /**
     * Log format versions are 2, 3 and the current 5; no version 4 constant is defined here.
     */
    static final int LOG_VERSION_V2 = 2;
    static final int LOG_VERSION_V3 = 3;
    static final int LOG_VERSION = 5;

    static final int LOG_COLLECTION_START = 0;
    static final int LOG_COLLECTION_SPAN = 1000;
    static final int LOG_COLLECTION_START_NONE = -1;
    /**
     * These codes step by 100: connection ratio is 0, radio condition 100, and app foreground 200,
     * with its band ending at 299.
     */
    static final int LOG_COLLECTION_CONNECTION_RATIO = 0;
    static final int LOG_COLLECTION_RADIO_CONDITION = 100;
    static final int LOG_COLLECTION_NOTIFY_APP_FOREGROUND = 200;
    static final int LOG_COLLECTION_NOTIFY_APP_FOREGROUND_MAX = 299;
    static final int LOG_COLLECTION_TIMEOUT = 40000;
    /**
     * Written in hex but valued 0, 1 and 2. Value 0 has no bits set, and 1 | 2 gives 3, which is
     * none of them, so these act as distinct codes rather than flags to combine.
     */
    static final int LOG_COLLECTION_OUT_OF_SERVICE = 0x00000000;
    static final int LOG_COLLECTION_IN_SERVICE = 0x00000001;
    static final int LOG_COLLECTION_OUT_OF_SERVICE_SIMPLE = 0x00000002;
    /**
     * 15 * 60 * 1000 evaluates to 900000, well within int range.
     */
    static final int OUT_OF_SERVICE_SIMPLE_MODE = 15 * 60 * 1000;//15m

    /**
     * App state codes in ascending order are FG 10000, FG_SERVICE 20000, BG 80000 and UNKNOWN
     * 90000; each is a multiple of 10000.
     */
    static final int LOG_COLLECTION_APP_STATE_BG = 80000;
    static final int LOG_COLLECTION_APP_STATE_FG = 10000;
    static final int LOG_COLLECTION_APP_STATE_FG_SERVICE = 20000;
    static final int LOG_COLLECTION_APP_STATE_UNKNOWN = 90000;

    /**
     * A bare folder name with no path separator. LOG_SEND_FUNCTION is a compile-time true, so any
     * branch that tests it is settled at build time.
     */
    static final String LOG_SEND_FOLDER = "storeV2";
    static final boolean LOG_SEND_FUNCTION = true;

    /**
     * Matches the zero-based position of SDK_VERSION, the first name in COLUMN_HEADER.
     */
    public static final int INDEX_SDK_VERSION = 0;

    /**
     * Check timings are 0, 1 and 2. Since 0 is also the default of an int field, a field left
     * unset reads as LOG_CHECK_TIMING_NORMAL.
     */
    static final int LOG_CHECK_TIMING_NORMAL = 0;
    static final int LOG_CHECK_TIMING_READ = 1;
    static final int LOG_CHECK_TIMING_SEND = 2;

    /**
     * Cellular is 0, the int default, while "none" is -1, so an unset int field reads as cellular
     * rather than none.
     */
    static final int NETWORK_TYPE_CELLULAR = 0;
    static final int NETWORK_TYPE_WIFI = 1;
    static final int NETWORK_TYPE_OTHER = 2;
    static final int NETWORK_TYPE_NONE = -1;
    static final int SUPPORT_OS_VERSION = 36;

    /**
     * Connect timeout is 5000 and read timeout is 20 * 1000 = 20000; if handed to
     * HttpURLConnection setConnectTimeout and setReadTimeout, these are milliseconds.
     */
    static final int DOWNLOAD_CONNECTION_TIME = 5000;
    static final int DOWNLOAD_READ_TIME = 20 * 1000;

    /**
     * Roaming check results: 2 marks a state that is neither domestic (0) nor roaming (1).
     */
    static final int ROAMING_CHECK_DOMESTIC = 0;
    static final int ROAMING_CHECK_ROAMING = 1;
    static final int ROAMING_CHECK_UNKNOWN = 2;

    /**
     * Byte-to-kilobit arithmetic: 2048 bytes divided by 1024 gives 2, and times 8 gives 16.
     * Dividing first in integer math drops the remainder; for example, 1500 / 1024 gives 1, and
     * the multiply then gives 8.
     */
    public static final int TP_KBYTE_DIVISION = 1024;
    public static final int TP_KBIT_MULTIPLIER = 8;

    /**
     * These equal the platform's Build.VERSION_CODES numbers from HONEYCOMB 11 through S 31, so
     * they compare directly with Build.VERSION.SDK_INT. There is no entry for 27, so a check at
     * that level needs its own value.
     */
    static final int VERSION_CODE_H = 11;
    static final int VERSION_CODE_JB_MR1 = 17;
    static final int VERSION_CODE_JB_MR2 = 18;
    static final int VERSION_CODE_L = 21;
    static final int VERSION_CODE_L_MR1 = 22;
    static final int VERSION_CODE_M = 23;
    static final int VERSION_CODE_N = 24;
    static final int VERSION_CODE_N_MR1 = 25;
    static final int VERSION_CODE_O = 26;
    static final int VERSION_CODE_P = 28;
    static final int VERSION_CODE_Q = 29;
    static final int VERSION_CODE_R = 30;
    static final int VERSION_CODE_S = 31;

    /* バックグランド時オフライン収集でのネットワーク測位許容時間(21分) */
    static final int BG_NETWORK_LOCATION_THRESHOLD_TIME = 21 * 60 * 1000;

    /**
     * Mobile country codes are three digits long; taking the first 3 characters of an MCC-MNC
     * string such as "00101" yields "001", leaving "01".
     */
    public static final int DIGIT_MCC = 3;

    static final boolean LOCATION_GET_SHORT = true;

    /**
     * SS RSRQ allows -43 to 20, while CSI RSRQ allows only -20 to -3. A reading of -30 lies inside
     * the SS band but below the CSI minimum, so the two families need their own bounds.
     */
    public static final int SS_RSRP_MIN = -140;
    public static final int SS_RSRP_MAX = -44;
    public static final int SS_RSRQ_MIN = -43;
    public static final int SS_RSRQ_MAX = 20;
    /**
     * SS SINR reaches 40 but CSI SINR only 23, though both start at -23.
     */
    public static final int SS_SINR_MIN = -23;
    public static final int SS_SINR_MAX = 40;

    public static final int CSI_RSRP_MIN = -140;
    public static final int CSI_RSRP_MAX = -44;
    public static final int CSI_RSRQ_MIN = -20;
    public static final int CSI_RSRQ_MAX = -3;
    public static final int CSI_SINR_MIN = -23;
    public static final int CSI_SINR_MAX = 23;

    /**
     * ALOG mode codes 1, 2 and 3 each share a name suffix with one raw mode value (9, 26 and 0);
     * OTHERS, 99, has no raw counterpart here.
     */
    public static final int NETWORK_MODE_ALOG_OTHERS = 99;
    public static final int NETWORK_MODE_ALOG_LTE_GSM_WCDMA = 1;
    public static final int NETWORK_MODE_ALOG_NR_LTE_GSM_WCDMA = 2;
    public static final int NETWORK_MODE_ALOG_WCDMA_PREF = 3;
    public static final int NETWORK_MODE_LTE_GSM_WCDMA = 9;
    public static final int NETWORK_MODE_NR_LTE_GSM_WCDMA = 26;
    /**
     * WCDMA_PREF is 0, the int default, so an unset mode field already equals it.
     */
    public static final int NETWORK_MODE_WCDMA_PREF = 0;

    /**
     * Package-prefixed actions whose text differs from the short ALOG_ACTION_ENABLE and
     * ALOG_ACTION_DISABLE words. ACTION_TYPE_KEY, below them, is a key name rather than an action.
     */
    static final String ACTION_DISABLE = "com.android.alog.DISABLE";
    static final String ACTION_ENABLE = "com.android.alog.ENABLE";
    static final String ACTION_TYPE_KEY = "action_type_key";

    static final String EXTRA_CONFIG_DOWNLOAD_DELAY_TIME =
            "extra_config_download_delay_time";

    /**
     * One key per location field, each with distinct text, so every field must be stored and
     * fetched under its own key.
     */
    static final String EXTRA_LOCATION_TYPE = "extra_location_type";
    static final String EXTRA_LOCATION_TIME = "extra_location_time";
    static final String EXTRA_LOCATION_LATITUDE = "extra_location_latitude";
    static final String EXTRA_LOCATION_LONGITUDE = "extra_location_longitude";
    static final String EXTRA_LOCATION_ALTITUDE = "extra_location_altitude";
    static final String EXTRA_LOCATION_ACCURACY = "extra_location_accuracy";
    static final String EXTRA_LOCATION_SPEED = "extra_location_speed";
    static final String EXTRA_LOCATION_BEARING = "extra_location_bearing";

    /***********************************************************************
     * 定数名		[EXTRA_OUT_OF_SERVICE_DATA]
     * 機能名称	圏外収集拡張データパッケージ
     * 概要		圏外収集用パッケージ格納引数識別子
     ***********************************************************************/
    static final String EXTRA_OUT_OF_SERVICE_DATA_INIT = "extra_out_of_service_data_init";
    /**
     * These share the prefix "extra_out_of_service_data" with EXTRA_OUT_OF_SERVICE_DATA and
     * EXTRA_OUT_OF_SERVICE_STATE, but each full text differs, so they never collide as keys.
     */
    static final String EXTRA_OUT_OF_SERVICE_DATA_UPDATE = "extra_out_of_service_data_update";
    static final String EXTRA_OUT_OF_SERVICE_DATA_DEBUG = "extra_out_of_service_data_debug";

    static final String EXTRA_LOG_TYPE = "log_type";
    static final String EXTRA_OUT_OF_SERVICE_DATA = "extra_out_of_service_data";
    static final String EXTRA_OUT_OF_SERVICE_STATE = "extra_out_of_service_data_state";
    static final String EXTRA_OUT_OF_SERVICE_SUBSCRIPTION_ID =
            "extra_out_of_service_subscription_id";

    static final String BUILD_TYPE_DEBUG = "debug";

    static final String BUILD_TYPE_DEVELOP = "develop";

    static final String BUILD_TYPE_RELEASE = "release";

    /**
     * Set to the release text as a compile-time constant, so its value is fixed when compiling;
     * switching build type means editing this line and rebuilding every reader.
     */
    static final String BUILD_TYPE = BUILD_TYPE_RELEASE;

    /**
     * Every switch here is a compile-time false. An if statement guarded by one is the
     * conditional-compilation case in which Java lets javac drop the guarded code, so enabling a
     * switch takes an edit and a full rebuild.
     */
    static final boolean DEBUG_FLAG_5G_INFO = false;
    static final boolean DEBUG_FLAG_5G_NEIGHBOR_INFO = false;
    static final boolean DEBUG_FLAG_5G_NETWORK = false;
    static final boolean DEBUG_FLAG_FILE_OUTPUT = false;
    static final boolean DEBUG_FLAG_UNENCODE = false;
    static final boolean DEBUG_OUT_OF_SERVICE = false;

    /**
     * These four follow the same rule: each is a compile-time false, fixed at build time.
     */
    static final boolean mDebugDownloadFileFromSD = false;
    static final boolean mDebugGetProvider = false;
    static final boolean mDebugOutputSendLog = false;
    static final boolean mDebugSendLog = false;

    /**
     * An empty constructor; every member is static, so an instance holds nothing and is not needed
     * to read any value.
     */
    public UtilConstants() {

    }
}

/*
 * Builds short human-readable debug messages about this library's work and broadcasts each one as
 * an Intent, tagged with a display colour, to any receiver listening for the debug action. Public
 * send methods cover config download, log collection, log sending, passive positioning,
 * out-of-service detection, status changes and the next scheduled run. Each one first writes to
 * DebugLog, then checks the cached enable flag, turns its numeric codes into Japanese text through
 * the private lookup methods, and hands the text to sendDebugMessageBroadcast. The enable flag is
 * static state that every send method reads and that setDebugIntentEnabled can overwrite at any
 * time.
 */
package com.android.alog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Holds no instance state: every member is static, and the public int constants set out the code
 * spaces that callers pass into the send methods.
 */
public class DebugIntent
{
    /**
     * Intent action that every debug broadcast carries; a receiver must filter on this exact
     * string to get the messages.
     */
    private static final String ACTION_DEBUG_MESSAGE = "sg.debug.action";
    /**
     * Extra key under which sendDebugMessageBroadcast stores the finished message text.
     */
    private static final String EXTRA_DEBUG_MESSAGE = "sg.debug.ext_string_message";
    /**
     * Extra key for the int colour; it is only present when the colour passed in is non-zero.
     */
    private static final String EXTRA_DEBUG_MESSAGE_COLOR = "sg.debug.ext_int_color";

    /**
     * Extra key under which createIntent stores the sending app's package name, so a receiver can
     * tell which app sent each message.
     */
    private static final String EXTRA_SERVICE_APP_PACKAGE_NAME = "extra32";

    /**
     * Display colours, one per kind of event; every send method for the same subject uses the same
     * colour, for example all three config download methods and the config error method use
     * COLOR_CONFIG_DOWNLOAD.
     */
    private static final int COLOR_CONFIG_DOWNLOAD = Color.CYAN;
    private static final int COLOR_SEND_LOG = Color.BLUE;
    private static final int COLOR_PASSIVE = Color.RED;
    private static final int COLOR_COLLECT_LOG = Color.GREEN;
    private static final int COLOR_OUT_OF_SERVICE = Color.BLACK;
    private static final int COLOR_STATUS = Color.LTGRAY;
    private static final int COLOR_NEXT_SET = Color.MAGENTA;

    /**
     * Shares the value 0 with HTTP_RESULT_OK, so a 0 reads as success both in getErrorMessage and
     * in getHttpStatusCodeMessage.
     */
    public static final int RESULT_OK = 0;

// Result code HTTP
    public static final int HTTP_RESULT_OK = 0;
    /**
     * Transport outcome codes read only by getHttpStatusCodeMessage; they reuse the small numbers
     * 1 to 5 that also mean RESULT_FAILED through RESULT_OVER_TOTAL_LOG_COUNT, so the same int
     * means different things depending on which parameter it is passed as.
     */
    public static final int HTTP_RESULT_CONNECT_TIMEOUT = 1;
    public static final int HTTP_RESULT_DOWNLOAD_TIMEOUT = 2;
    public static final int HTTP_RESULT_IOEXCEPTION = 3;
    public static final int HTTP_RESULT_MALFORMED_URL_EXCEPTION = 4;
    public static final int HTTP_RESULT_SSL_EXCEPTION = 5;

// Result code
    public static final int RESULT_FAILED = 1;
    /**
     * Result codes read by getErrorMessage; the values run without gaps from 0 to 41 and then jump
     * to 99, and any number with no constant here produces empty text.
     */
    public static final int RESULT_PARAMETER_ERROR = 2;
    public static final int RESULT_GPS_TIME_GAP_ERROR = 3;
    public static final int RESULT_SERVICE_STOPPED = 4;
    public static final int RESULT_RUNNING_LOG = 5;
    public static final int RESULT_PARAMETER_NULL = 6;
    public static final int RESULT_DISABLE = 7;
    public static final int RESULT_AUTO_LOG_OVER_THRESHOLD = 8;
    public static final int RESULT_OVER_TOTAL_LOG_COUNT = 9;
    public static final int RESULT_OVER_LOG_COUNT = 10;
    public static final int RESULT_MANUAL_COLLECT_SPAN_UNEXPIRED = 11;
    public static final int RESULT_BACKLIGHT_COLLECT_SPAN_UNEXPIRED = 12;
    public static final int RESULT_OUT_OF_SERVICE_COLLECTABLE_TIME_UNEXPIRED = 13;
    public static final int RESULT_INHIBITION_PERIOD_POWER_ON_UNEXPIRED = 14;
    public static final int RESULT_RATE_RESTRICT = 15;
    public static final int RESULT_WIFI_RESTRICT = 16;
    public static final int RESULT_ROAMING_UNKNOWN = 17;
    public static final int RESULT_ROAMING = 18;
    public static final int RESULT_LOCATION_DISABLED = 19;
    public static final int RESULT_MOCK_LOCATION = 20;
    public static final int RESULT_SCREEN_OFF = 21;
    public static final int RESULT_SENDING_LOG = 22;
    public static final int RESULT_NO_INTERNET_PERMISSION = 23;
    public static final int RESULT_APP_STANDBY = 24;
    public static final int RESULT_DOZE_MODE = 25;
    public static final int RESULT_DATA_SAVER = 26;
    public static final int RESULT_PLANE_MODE = 27;
    public static final int RESULT_SUBSCRIPTION_ID_ERROR = 28;
    public static final int RESULT_DOWNLOAD_ABORT = 29;
    public static final int RESULT_COLLECT_DATA_NONE = 30;
    public static final int RESULT_TIME_OUT_OF_JAPAN = 31;
    public static final int RESULT_WRITE_ERROR = 32;
    public static final int RESULT_TIME_NOT_PASSED = 33;
    public static final int RESULT_IMSI_ERROR = 34;
    public static final int RESULT_READ_FAILED = 35;
    public static final int RESULT_NO_LOG = 36;
    public static final int RESULT_DOWNLOADING_CONFIG = 37;
    public static final int RESULT_NULL = 38;
    public static final int RESULT_JSON_ERROR = 39;
    public static final int RESULT_CONFIG_PARAMETER_ERROR = 40;
    public static final int RESULT_NOT_ACTIVE = 41;
    public static final int RESULT_OTHER_ERROR = 99;

// Service State
    public static final int STATE_STOP = 10;
    /**
     * Both service states sit at 10 and 11, above the 0 to 3 request states that getStatusMessage
     * also accepts, so the two sets share one int parameter without clashing.
     */
    public static final int STATE_RUNNING = 11;

// Type State
    public static final int TYPE_COLLECT_LOG = 0;
    /**
     * Schedule kinds accepted by sendNextSetBroadcast; any other value gives an empty label in the
     * message.
     */
    public static final int TYPE_CONFIG_DOWNLOAD = 1;
    public static final int TYPE_SEND_LOG = 2;

// Message
    private static final String MESSAGE_LINE_FEED = "\n";
    private static final String MESSAGE_COLON = "：";
    private static final String MESSAGE_HYPHEN = "ー";
    private static final String MESSAGE_UPDATE = "更新あり";
    private static final String MESSAGE_NO_UPDATE = "更新なし";

    /**
     * Japanese text for each HTTP_RESULT_ code; the three exception codes show the plain Java
     * exception class names instead.
     */
    private static final String MESSAGE_HTTP_RESULT_OK = "正常";
    private static final String MESSAGE_HTTP_RESULT_CONNECT_TIMEOUT = "接続タイムアウト";
    private static final String MESSAGE_HTTP_RESULT_DOWNLOAD_TIMEOUT = "通信タイムアウト";
    private static final String MESSAGE_HTTP_RESULT_IOEXCEPTION = "IOException";
    private static final String MESSAGE_HTTP_RESULT_MALFORMED_URL_EXCEPTION = "MalformedURLException";
    private static final String MESSAGE_HTTP_RESULT_SSL_EXCEPTION = "SSLException";

    private static final String MESSAGE_RESULT_OK = "OK";
    private static final String MESSAGE_RESULT_FAILED = "失敗";
    private static final String MESSAGE_RESULT_PARAMETER_ERROR = "パラメーターエラー";
    private static final String MESSAGE_RESULT_GPS_TIME_GAP_ERROR = "GPS時刻ギャップエラー";
    private static final String MESSAGE_RESULT_SERVICE_STOPPED = "サービス停止中";
    private static final String MESSAGE_RESULT_RUNNING_LOG = "ログ収集中";
    private static final String MESSAGE_RESULT_PARAMETER_NULL = "パラメータ取得失敗";
    private static final String MESSAGE_RESULT_DISABLE = "無効状態";
    private static final String MESSAGE_RESULT_AUTO_LOG_OVER_THRESHOLD = "アラーム発火時間より5分以上経過";
    private static final String MESSAGE_RESULT_OVER_TOTAL_LOG_COUNT = "１日のログ収集件数(合計)到達済み";
    private static final String MESSAGE_RESULT_OVER_LOG_COUNT = "１日のログ収集件数(ログ種別毎)到達済み";
    private static final String MESSAGE_RESULT_MANUAL_COLLECT_SPAN_UNEXPIRED = "手動測定最少間隔未経過";
    private static final String MESSAGE_RESULT_BACKLIGHT_COLLECT_SPAN_UNEXPIRED = "バックライト点灯時の自動測定最少間隔未経過";
    private static final String MESSAGE_RESULT_OUT_OF_SERVICE_COLLECTABLE_TIME_UNEXPIRED = "圏外測定ログ収集抑止時刻未経過";
    private static final String MESSAGE_RESULT_INHIBITION_PERIOD_POWER_ON_UNEXPIRED = "圏外測定ログ収集抑止時刻未経過(端末起動から60秒未経過) ";
    private static final String MESSAGE_RESULT_RATE_RESTRICT = "制限率";
    private static final String MESSAGE_RESULT_WIFI_RESTRICT = "Wi-Fi制限率";
    private static final String MESSAGE_RESULT_ROAMING_UNKNOWN = "国内判定不明";
    private static final String MESSAGE_RESULT_ROAMING = "ローミング中";
    private static final String MESSAGE_RESULT_LOCATION_DISABLED = "位置情報設定OFF";
    private static final String MESSAGE_RESULT_MOCK_LOCATION = "疑似ロケーションON";
    private static final String MESSAGE_RESULT_SCREEN_OFF = "画面点灯OFF";
    private static final String MESSAGE_RESULT_SENDING_LOG = "ログ送信中";
    private static final String MESSAGE_RESULT_NO_INTERNET_PERMISSION = "INTERNET権限無効";
    private static final String MESSAGE_RESULT_APP_STANDBY = "AppStandby中";
    private static final String MESSAGE_RESULT_DOZE_MODE = "Dozeモード中";
    private static final String MESSAGE_RESULT_DATA_SAVER = "データセーバーON";
    private static final String MESSAGE_RESULT_PLANE_MODE = "機内モードON";
    private static final String MESSAGE_RESULT_SUBSCRIPTION_ID_ERROR = "SubscriptionIdエラー";
    private static final String MESSAGE_RESULT_DOWNLOAD_ABORT = "DL失敗";
    private static final String MESSAGE_RESULT_COLLECT_DATA_NONE = "収集データなし";
    private static final String MESSAGE_RESULT_TIME_OUT_OF_JAPAN = "国外(メッシュコード)";
    private static final String MESSAGE_RESULT_WRITE_ERROR = "Writeエラー";
    private static final String MESSAGE_RESULT_TIME_NOT_PASSED = "前回ログ送信から23時間未経過";
    private static final String MESSAGE_RESULT_IMSI_ERROR = "IMSI取得エラー";
    private static final String MESSAGE_RESULT_READ_FAILED = "ログ読み込み失敗";
    private static final String MESSAGE_RESULT_NO_LOG = "ログなし";
    private static final String MESSAGE_RESULT_DOWNLOADING_CONFIG = "コンフィグDL中";
    private static final String MESSAGE_RESULT_NULL = "null";
    private static final String MESSAGE_RESULT_JSON_ERROR = "JSONフォーマットエラー";
    private static final String MESSAGE_RESULT_CONFIG_PARAMETER_ERROR = "コンフィグパラメーターエラー";
    private static final String MESSAGE_RESULT_NOT_ACTIVE = "非アクティブ";
    private static final String MESSAGE_RESULT_OTHER_ERROR = "その他のエラー";

    /**
     * Labels chosen by getLogTypeMessage from the last four decimal digits of a log type; the
     * manual label is used for two separate ranges.
     */
    private static final String MESSAGE_LOG_TYPE_MANUAL = "手動測定";
    private static final String MESSAGE_LOG_TYPE_AUTO = "自動測定S";
    private static final String MESSAGE_LOG_TYPE_PASSIVE = "他アプリ測位";
    private static final String MESSAGE_LOG_TYPE_OUT_OF_SERVICE = "圏外検出";
    private static final String MESSAGE_LOG_TYPE_IN_SERVICE = "圏内復帰";
    private static final String MESSAGE_LOG_TYPE_SIMPLE_OUT_OF_SERVICE = "簡易圏外検出";

    /**
     * Texts for the request states 0 to 3 and for the two service states, as mapped in
     * getStatusMessage.
     */
    private static final String MESSAGE_STATE_NONE = "要求なし";
    private static final String MESSAGE_STATE_COLLECTION = "ログ収集中";
    private static final String MESSAGE_STATE_SEND_LOG = "ログ送信要求";
    private static final String MESSAGE_STATE_DELETE = "ログ破棄中";
    private static final String MESSAGE_STATE_RUNNING = "サービス実行";
    private static final String MESSAGE_STATE_STOP = "サービス停止";

    private static final String MESSAGE_TYPE_COLLECT_LOG = "ログ取得";
    private static final String MESSAGE_TYPE_CONFIG_DOWNLOAD = "コンフィグDL";
    private static final String MESSAGE_TYPE_SEND_LOG = "ログ送信";

    private static final String MESSAGE_TITLE_COLLECT_LOG_END = "ログ取得終了";
    private static final String MESSAGE_TITLE_COLLECT_LOG_START = "ログ取得開始";
    private static final String MESSAGE_TITLE_CONFIG_FORMAT_ERROR = "コンフィグエラー";
    private static final String MESSAGE_TITLE_CONFIG_DOWNLOAD_END = "コンフィグDL終了";
    private static final String MESSAGE_TITLE_CONFIG_DOWNLOAD_ERROR = "DLエラー";
    private static final String MESSAGE_TITLE_CONFIG_DOWNLOAD_START = "コンフィグDL開始";
    private static final String MESSAGE_TITLE_NEXT_SET = "次回";
    private static final String MESSAGE_TITLE_PASSIVE_END = "他アプリ待ち受け終了";
    private static final String MESSAGE_TITLE_PASSIVE_RECEIVE = "他アプリ測位受信";
    private static final String MESSAGE_TITLE_PASSIVE_START = "他アプリ待ち受け開始";
    private static final String MESSAGE_TITLE_SEND_LOG_END = "ログ送信終了";
    private static final String MESSAGE_TITLE_SEND_LOG_START = "ログ送信開始";
    private static final String MESSAGE_TITLE_STATUS = "現在のステータス";

    private static final String LOG_TAG = "DebugIntent";

    /**
     * Cache for the enable switch; null means it has not been read yet, and once it is set no
     * later read goes back to preferences.
     */
    private static Boolean isDebugIntentEnabled = null;

    /**
     * Returns the cached switch and loads it from UtilSharedPreferencesBase only on the first
     * call, so a preference that changes later takes effect only through setDebugIntentEnabled.
     */
    private static boolean isDebugIntentEnabled(Context context)
    {
        if (isDebugIntentEnabled == null) {
            isDebugIntentEnabled = UtilSharedPreferencesBase.getEnableDebugIntent(context);
        }
        return isDebugIntentEnabled;
    }

    /**
     * Overwrites the cache directly, so every following send call uses this value without reading
     * preferences again.
     */
    public static void setDebugIntentEnabled(boolean isEnabled)
    {
        isDebugIntentEnabled = isEnabled;
    }

    /**
     * Builds the base Intent with the debug action and the caller's package name;
     * sendDebugMessageBroadcast adds the message and colour to it.
     */
    private static Intent createIntent(Context context)
    {
        Intent intent = new Intent(ACTION_DEBUG_MESSAGE);

        // Uses the package of the Context passed in, so the package tag names the app that sends
        // the broadcast.
        String applicationPackageName = context.getPackageName();
// パッケージ名を付加
        intent.putExtra(EXTRA_SERVICE_APP_PACKAGE_NAME, applicationPackageName);

        return intent;
    }

    /**
     * Reports a config format problem: the title, the full-width colon, then the getErrorMessage
     * text, for example RESULT_JSON_ERROR (39) gives the config-error title followed by
     * "JSONフォーマットエラー".
     */
    public static void sendConfigErrorBroadcast(Context context, int errorCode)
    {
        DebugLog.debugLog(LOG_TAG, "sendConfigErrorBroadcast(): " + errorCode);

        if (isDebugIntentEnabled(context)) {
            String message = MESSAGE_TITLE_CONFIG_FORMAT_ERROR + MESSAGE_COLON + getErrorMessage(errorCode);
            sendDebugMessageBroadcast(context, message, COLOR_CONFIG_DOWNLOAD);
        }
    }

    /**
     * Reports the start of a config download with the current result code; the DebugLog line is
     * written even when broadcasts are switched off.
     */
    public static void sendConfigDownloadStartBroadcast(Context context, int errorCode)
    {
        DebugLog.debugLog(LOG_TAG, "sendCatalogDownloadStartBroadcast(): " + errorCode);

        if (isDebugIntentEnabled(context)) {
            String message = MESSAGE_TITLE_CONFIG_DOWNLOAD_START + MESSAGE_COLON + getErrorMessage(errorCode);
            sendDebugMessageBroadcast(context, message, COLOR_CONFIG_DOWNLOAD);
        }
    }

    /**
     * Reports the end of a config download, adding a second line that says whether the config
     * changed.
     */
    public static void sendConfigDownloadEndBroadcast(Context context, int errorCode, boolean isUpdated)
    {
        DebugLog.debugLog(LOG_TAG, "sendCatalogDownloadEndBroadcast(): " + errorCode);

        if (isDebugIntentEnabled(context)) {
            String updateMessage = "";
            // The update line is only added on success; for example errorCode 0 with isUpdated
            // true gives "コンフィグDL終了：OK\n更新あり", while errorCode 29 gives "コンフィグDL終了：DL失敗" with no
            // second line.
            if (errorCode == RESULT_OK) {
                updateMessage = MESSAGE_LINE_FEED + getUpdateMessage(isUpdated);
            }
            String message = MESSAGE_TITLE_CONFIG_DOWNLOAD_END + MESSAGE_COLON + getErrorMessage(errorCode) + updateMessage;
            sendDebugMessageBroadcast(context, message, COLOR_CONFIG_DOWNLOAD);
        }
    }

    /**
     * Reports a config download error using the same code-to-text lookup as the other config
     * messages.
     */
    public static void sendConfigDownloadErrorBroadcast(Context context, int errorCode)
    {
        DebugLog.debugLog(LOG_TAG, "sendConfigDownloadErrorBroadcast(): " + errorCode);

        if (isDebugIntentEnabled(context)) {
            String message = MESSAGE_TITLE_CONFIG_DOWNLOAD_ERROR + MESSAGE_COLON + getErrorMessage(errorCode);
            sendDebugMessageBroadcast(context, message, COLOR_CONFIG_DOWNLOAD);
        }
    }

    /**
     * Sends just the fixed title with no result text, in the passive colour.
     */
    public static void sendPassiveStartBroadcast(Context context)
    {
        DebugLog.debugLog(LOG_TAG, "sendPassiveStartBroadcast()");

        if (isDebugIntentEnabled(context)) {
            String message = MESSAGE_TITLE_PASSIVE_START;
            sendDebugMessageBroadcast(context, message, COLOR_PASSIVE);
        }
    }

    /**
     * Same as the start message, with the end title instead.
     */
    public static void sendPassiveEndBroadcast(Context context)
    {
        DebugLog.debugLog(LOG_TAG, "sendPassiveEndBroadcast()");

        if (isDebugIntentEnabled(context)) {
            String message = MESSAGE_TITLE_PASSIVE_END;
            sendDebugMessageBroadcast(context, message, COLOR_PASSIVE);
        }
    }

    /**
     * Adds the caller's text after the title and colon; a null message becomes the literal "null"
     * through string concatenation.
     */
    public static void sendPassiveReceiveBroadcast(Context context, String message)
    {
        DebugLog.debugLog(LOG_TAG, "sendPassiveReceiveBroadcast(): " + message);

        if (isDebugIntentEnabled(context)) {
            // Reassigns the parameter only inside the enabled branch, so the DebugLog line above
            // always records the text as the caller passed it.
            message = MESSAGE_TITLE_PASSIVE_RECEIVE + MESSAGE_COLON + message;
            sendDebugMessageBroadcast(context, message, COLOR_PASSIVE);
        }
    }

    /**
     * Reports the current state; status must be 0 to 3 or STATE_STOP or STATE_RUNNING, and any
     * other value leaves empty text after the colon.
     */
    public static void sendStatusBroadcast(Context context, int status)
    {
        DebugLog.debugLog(LOG_TAG, "sendStatusBroadcast(): " + status);

        if (isDebugIntentEnabled(context)) {
            String message = MESSAGE_TITLE_STATUS + MESSAGE_COLON + getStatusMessage(status);
            sendDebugMessageBroadcast(context, message, COLOR_STATUS);
        }
    }

    /**
     * Reports the start of log sending with its result code, in the send-log colour.
     */
    public static void sendSendLogStartBroadcast(Context context, int errorCode)
    {
        DebugLog.debugLog(LOG_TAG, "sendSendLogStartBroadcast(): " + errorCode);

        if (isDebugIntentEnabled(context)) {
            String message = MESSAGE_TITLE_SEND_LOG_START + MESSAGE_COLON + getErrorMessage(errorCode);
            sendDebugMessageBroadcast(context, message, COLOR_SEND_LOG);
        }
    }

    /**
     * Reports the end of log sending; unlike sendCollectLogEndBroadcast it does not add a
     * transport result line.
     */
    public static void sendSendLogEndBroadcast(Context context, int errorCode)
    {
        DebugLog.debugLog(LOG_TAG, "sendSendLogEndBroadcast(): " + errorCode);

        if (isDebugIntentEnabled(context)) {
            String message = MESSAGE_TITLE_SEND_LOG_END + MESSAGE_COLON + getErrorMessage(errorCode);
            sendDebugMessageBroadcast(context, message, COLOR_SEND_LOG);
        }
    }

    /**
     * Picks one of two fixed start texts: true gives the out-of-service detection start, false
     * gives the back-in-service detection start.
     */
    public static void sendOutOfServiceDetectionStartBroadcast(Context context, boolean isDetect)
    {
        DebugLog.debugLog(LOG_TAG, "sendOutOfServiceDetectionStartBroadcast()");

        if (isDebugIntentEnabled(context)) {
            String message = "";
            if (isDetect) {
                message = "圏外検知開始";
            }
            else {
                message = "圏内検知開始";
            }
            sendDebugMessageBroadcast(context, message, COLOR_OUT_OF_SERVICE);
        }
    }

    /**
     * Mirrors the start method with the matching end texts, in the same out-of-service colour.
     */
    public static void sendOutOfServiceDetectionEndBroadcast(Context context, boolean isDetect)
    {
        DebugLog.debugLog(LOG_TAG, "sendOutOfServiceDetectionEndBroadcast()");

        if (isDebugIntentEnabled(context)) {
            String message = "";
            if (isDetect) {
                message = "圏外検知終了";
            }
            else {
                message = "圏内検知終了";
            }
            sendDebugMessageBroadcast(context, message, COLOR_OUT_OF_SERVICE);
        }
    }

    /**
     * Uses the out-of-service or in-service log-type label as the title and appends the caller's
     * detail only when it is not null.
     */
    public static void sendOutOfServiceDetectionBroadcast(Context context, boolean isDetect, String message)
    {
        DebugLog.debugLog(LOG_TAG, "sendOutOfServiceDetectionBroadcast()");

        if (isDebugIntentEnabled(context)) {
            String messageType = "";
            if (isDetect) {
                messageType = MESSAGE_LOG_TYPE_OUT_OF_SERVICE;
            }
            else {
                messageType = MESSAGE_LOG_TYPE_IN_SERVICE;
            }

            // With message null the broadcast holds only the label, for example "圏外検出"; with "abc"
            // it becomes "圏外検出：abc".
            if (message != null) {
                messageType += MESSAGE_COLON + message;
            }

            sendDebugMessageBroadcast(context, messageType, COLOR_OUT_OF_SERVICE);
        }
    }

    /**
     * Reports when the next run of a given kind is scheduled, with the remaining count in brackets
     * and the formatted time on a second line.
     */
    public static void sendNextSetBroadcast(Context context, int type, long nextTime, int remainingCount)
    {
        DebugLog.debugLog(LOG_TAG, "sendNextSetBroadcast(): " + type);

        // The count is only shown when positive; for example type 2, remainingCount 3 and nextTime
        // 0 give "次回ログ送信(3)\nー", while remainingCount 0 drops the bracket part.
        String sendRemainingCount = "";
        if (remainingCount > 0) {
            sendRemainingCount = "(" + remainingCount + ")";
        }

        if (isDebugIntentEnabled(context)) {
            String message = MESSAGE_TITLE_NEXT_SET + getTypeMessage(type) + sendRemainingCount + MESSAGE_LINE_FEED + getTimeFormatDebug(nextTime);
            sendDebugMessageBroadcast(context, message, COLOR_NEXT_SET);
        }
    }

    /**
     * Builds the title, the log-type label with no separator, the colon and the result text; for
     * example type 2251 with errorCode 0 gives "ログ取得開始他アプリ測位：OK".
     */
    public static void sendCollectLogStartBroadcast(Context context, int type, int errorCode)
    {
        DebugLog.debugLog(LOG_TAG, "sendAutoLogStartBroadcast(): " + errorCode);

        if (isDebugIntentEnabled(context)) {
            String message = MESSAGE_TITLE_COLLECT_LOG_START + getLogTypeMessage(type) + MESSAGE_COLON + getErrorMessage(errorCode);
            sendDebugMessageBroadcast(context, message, COLOR_COLLECT_LOG);
        }
    }

    /**
     * Reports the end of log collection with the result text and, on a second line, the transport
     * outcome from getHttpStatusCodeMessage.
     */
    public static void sendCollectLogEndBroadcast(Context context, int errorCode, int httpStatusCode)
    {
        DebugLog.debugLog(LOG_TAG, "sendAutoLogStopBroadcast(): " + errorCode);

        if (isDebugIntentEnabled(context)) {
            // For example errorCode 0 with httpStatusCode 404 gives "ログ取得終了：OK\n通信結果：404", because
            // 404 is not one of the HTTP_RESULT_ codes and is printed as a number.
            String message = MESSAGE_TITLE_COLLECT_LOG_END + MESSAGE_COLON + getErrorMessage(errorCode) + MESSAGE_LINE_FEED + getHttpStatusCodeMessage(httpStatusCode);
            sendDebugMessageBroadcast(context, message, COLOR_COLLECT_LOG);
        }
    }

    /**
     * The one place that actually broadcasts; it checks the enable switch again, so callers that
     * build their own text are also blocked while broadcasts are off.
     */
    public static void sendDebugMessageBroadcast(Context context, String message, int colorCode)
    {
        DebugLog.debugLog(LOG_TAG, "sendDebugMessageBroadcast():" + message);

        if (isDebugIntentEnabled(context)) {
            Intent intent = createIntent(context);
            intent.putExtra(EXTRA_DEBUG_MESSAGE, message);
            // 色指定
            if (colorCode != 0) {
                // A colour of 0 leaves the colour extra out so the receiver uses its own default;
                // the colours used in this class are all non-zero, including Color.BLACK, which is
                // opaque black and not 0.
                intent.putExtra(EXTRA_DEBUG_MESSAGE_COLOR, colorCode);
            }
            // Sends an ordinary broadcast with no target package, so it reaches every registered
            // receiver that matches the action.
            context.sendBroadcast(intent);
        }
    }

    /**
     * Maps a RESULT_ code to its Japanese text, case by case with no fall-through.
     */
    private static String getErrorMessage(int errorCode)
    {
        // Stays empty for any unmapped value, for example 50, so callers then show only the title
        // and colon.
        String errorMessage = "";
        switch (errorCode) {
        case RESULT_OK:
            errorMessage = MESSAGE_RESULT_OK;
            break;
        case RESULT_FAILED:
            errorMessage = MESSAGE_RESULT_FAILED;
            break;
        case RESULT_PARAMETER_ERROR:
            errorMessage = MESSAGE_RESULT_PARAMETER_ERROR;
            break;
        case RESULT_GPS_TIME_GAP_ERROR:
            errorMessage = MESSAGE_RESULT_GPS_TIME_GAP_ERROR;
            break;
        case RESULT_SERVICE_STOPPED:
            errorMessage = MESSAGE_RESULT_SERVICE_STOPPED;
            break;
        case RESULT_RUNNING_LOG:
            errorMessage = MESSAGE_RESULT_RUNNING_LOG;
            break;
        case RESULT_PARAMETER_NULL:
            errorMessage = MESSAGE_RESULT_PARAMETER_NULL;
            break;
        case RESULT_DISABLE:
            errorMessage = MESSAGE_RESULT_DISABLE;
            break;
        case RESULT_AUTO_LOG_OVER_THRESHOLD:
            errorMessage = MESSAGE_RESULT_AUTO_LOG_OVER_THRESHOLD;
            break;
        case RESULT_OVER_TOTAL_LOG_COUNT:
            errorMessage = MESSAGE_RESULT_OVER_TOTAL_LOG_COUNT;
            break;
        case RESULT_OVER_LOG_COUNT:
            errorMessage = MESSAGE_RESULT_OVER_LOG_COUNT;
            break;
        case RESULT_MANUAL_COLLECT_SPAN_UNEXPIRED:
            errorMessage = MESSAGE_RESULT_MANUAL_COLLECT_SPAN_UNEXPIRED;
            break;
        case RESULT_BACKLIGHT_COLLECT_SPAN_UNEXPIRED:
            errorMessage = MESSAGE_RESULT_BACKLIGHT_COLLECT_SPAN_UNEXPIRED;
            break;
        case RESULT_OUT_OF_SERVICE_COLLECTABLE_TIME_UNEXPIRED:
            errorMessage = MESSAGE_RESULT_OUT_OF_SERVICE_COLLECTABLE_TIME_UNEXPIRED;
            break;
        case RESULT_INHIBITION_PERIOD_POWER_ON_UNEXPIRED:
            errorMessage = MESSAGE_RESULT_INHIBITION_PERIOD_POWER_ON_UNEXPIRED;
            break;
        case RESULT_RATE_RESTRICT:
            errorMessage = MESSAGE_RESULT_RATE_RESTRICT;
            break;
        case RESULT_WIFI_RESTRICT:
            errorMessage = MESSAGE_RESULT_WIFI_RESTRICT;
            break;
        case RESULT_ROAMING_UNKNOWN:
            errorMessage = MESSAGE_RESULT_ROAMING_UNKNOWN;
            break;
        case RESULT_ROAMING:
            errorMessage = MESSAGE_RESULT_ROAMING;
            break;
        case RESULT_LOCATION_DISABLED:
            errorMessage = MESSAGE_RESULT_LOCATION_DISABLED;
            break;
        case RESULT_MOCK_LOCATION:
            errorMessage = MESSAGE_RESULT_MOCK_LOCATION;
            break;
        case RESULT_SCREEN_OFF:
            errorMessage = MESSAGE_RESULT_SCREEN_OFF;
            break;
        case RESULT_SENDING_LOG:
            errorMessage = MESSAGE_RESULT_SENDING_LOG;
            break;
        case RESULT_NO_INTERNET_PERMISSION:
            errorMessage = MESSAGE_RESULT_NO_INTERNET_PERMISSION;
            break;
        case RESULT_APP_STANDBY:
            errorMessage = MESSAGE_RESULT_APP_STANDBY;
            break;
        case RESULT_DOZE_MODE:
            errorMessage = MESSAGE_RESULT_DOZE_MODE;
            break;
        case RESULT_DATA_SAVER:
            errorMessage = MESSAGE_RESULT_DATA_SAVER;
            break;
        case RESULT_PLANE_MODE:
            errorMessage = MESSAGE_RESULT_PLANE_MODE;
            break;
        case RESULT_SUBSCRIPTION_ID_ERROR:
            errorMessage = MESSAGE_RESULT_SUBSCRIPTION_ID_ERROR;
            break;
        case RESULT_DOWNLOAD_ABORT:
            errorMessage = MESSAGE_RESULT_DOWNLOAD_ABORT;
            break;
        case RESULT_COLLECT_DATA_NONE:
            errorMessage = MESSAGE_RESULT_COLLECT_DATA_NONE;
            break;
        case RESULT_TIME_OUT_OF_JAPAN:
            errorMessage = MESSAGE_RESULT_TIME_OUT_OF_JAPAN;
            break;
        case RESULT_WRITE_ERROR:
            errorMessage = MESSAGE_RESULT_WRITE_ERROR;
            break;
        case RESULT_TIME_NOT_PASSED:
            errorMessage = MESSAGE_RESULT_TIME_NOT_PASSED;
            break;
        case RESULT_IMSI_ERROR:
            errorMessage = MESSAGE_RESULT_IMSI_ERROR;
            break;
        case RESULT_READ_FAILED:
            errorMessage = MESSAGE_RESULT_READ_FAILED;
            break;
        case RESULT_NO_LOG:
            errorMessage = MESSAGE_RESULT_NO_LOG;
            break;
        case RESULT_DOWNLOADING_CONFIG:
            errorMessage = MESSAGE_RESULT_DOWNLOADING_CONFIG;
            break;
        case RESULT_NULL:
            errorMessage = MESSAGE_RESULT_NULL;
            break;
        case RESULT_JSON_ERROR:
            errorMessage = MESSAGE_RESULT_JSON_ERROR;
            break;
        case RESULT_CONFIG_PARAMETER_ERROR:
            errorMessage = MESSAGE_RESULT_CONFIG_PARAMETER_ERROR;
            break;
        case RESULT_NOT_ACTIVE:
            errorMessage = MESSAGE_RESULT_NOT_ACTIVE;
            break;
        case RESULT_OTHER_ERROR:
            errorMessage = MESSAGE_RESULT_OTHER_ERROR;
            break;
        // Unknown codes fall through here without any error, which keeps the broadcast going with
        // blank result text.
        default:
            break;
        }
        return errorMessage;
    }

    /**
     * Chooses between the updated and not-updated texts; sendConfigDownloadEndBroadcast calls it
     * only when the download succeeded.
     */
    private static String getUpdateMessage(boolean isUpdated)
    {
        String updateMessage = "";
        if (isUpdated) {
            updateMessage = MESSAGE_UPDATE;
        }
        else {
            updateMessage = MESSAGE_NO_UPDATE;
        }
        return updateMessage;
    }

    /**
     * Turns a transport outcome into a line that always starts with "通信結果：".
     */
    private static String getHttpStatusCodeMessage(int httpStatusCode)
    {
        String errorMessage = "";

        switch (httpStatusCode) {

        // Both 0 and Integer.MAX_VALUE produce the normal text.
        case HTTP_RESULT_OK:
        case Integer.MAX_VALUE:
            errorMessage = MESSAGE_HTTP_RESULT_OK;
            break;

        case HTTP_RESULT_CONNECT_TIMEOUT:
            errorMessage = MESSAGE_HTTP_RESULT_CONNECT_TIMEOUT;
            break;

        case HTTP_RESULT_DOWNLOAD_TIMEOUT:
            errorMessage = MESSAGE_HTTP_RESULT_DOWNLOAD_TIMEOUT;
            break;

        case HTTP_RESULT_IOEXCEPTION:
            errorMessage = MESSAGE_HTTP_RESULT_IOEXCEPTION;
            break;

        case HTTP_RESULT_MALFORMED_URL_EXCEPTION:
            errorMessage = MESSAGE_HTTP_RESULT_MALFORMED_URL_EXCEPTION;
            break;

        case HTTP_RESULT_SSL_EXCEPTION:
            errorMessage = MESSAGE_HTTP_RESULT_SSL_EXCEPTION;
            break;

        // Any other value, such as a real HTTP status like 500 or a negative number, is printed as
        // its decimal digits, for example "通信結果：500".
        default:
            errorMessage = Integer.toString(httpStatusCode) ;
            break;
        }
        // Both branches of the conditional build the same string, so the result is always the
        // prefix followed by errorMessage.
        return MESSAGE_HTTP_RESULT_OK.equals(errorMessage)
               ? "通信結果：" + errorMessage
               : "通信結果：" + errorMessage;
    }

    /**
     * Classifies a log type number by its last four decimal digits, checking the ranges in a fixed
     * order; the first match wins.
     */
    private static String getLogTypeMessage(int type)
    {
        String typeMessage = "";

        // Zero and negative types skip every check and return empty text, which also keeps the
        // remainder tests away from the negative results that % gives for negative numbers.
        if (type > 0) {
            // 下4桁でログ種別を判定
            if (100 <= (type % 10000) && (type % 10000) <= 299) {
                // Remainders 100 to 299 count as manual; for example 30150 gives 150.
                typeMessage = MESSAGE_LOG_TYPE_MANUAL;
            }
            else if (((type % 10000) == 2200) || ((type % 10000) == 2100)) {
                // The exact values 2200 and 2100 are automatic, checked before the wider ranges
                // below.
                typeMessage = MESSAGE_LOG_TYPE_AUTO;
            }
            else if (1100 <= (type % 10000) && (type % 10000) <= 1299) {
                // The second manual range, 1100 to 1299; for example 51200 gives 1200.
                typeMessage = MESSAGE_LOG_TYPE_MANUAL;
            }
            else if ((2210 <= (type % 10000) && (type % 10000) <= 2230) || (2110 <= (type % 10000) && (type % 10000) <= 2130)) {
                // Values 2210 to 2230 and 2110 to 2130 are automatic; for example 2150 matches
                // neither this nor any other test and gives empty text.
                typeMessage = MESSAGE_LOG_TYPE_AUTO;
            }
            else if (((type % 10000) == 2251) || ((type % 10000) == 2151)) {
                // Only the exact values 2251 and 2151 are passive positioning; for example 32251
                // gives 2251.
                typeMessage = MESSAGE_LOG_TYPE_PASSIVE;
            }
            else if ((type % 10000) == 2300) {
                // The three exact values 2300, 2301 and 2302 map to out-of-service,
                // back-in-service and the simple out-of-service label.
                typeMessage = MESSAGE_LOG_TYPE_OUT_OF_SERVICE;
            }
            else if ((type % 10000) == 2301) {
                typeMessage = MESSAGE_LOG_TYPE_IN_SERVICE;
            }
            else if ((type % 10000) == 2302) {
                typeMessage = MESSAGE_LOG_TYPE_SIMPLE_OUT_OF_SERVICE;
            }
        }
        return typeMessage;
    }

    /**
     * Maps a state number to text; 0 to 3 are request states, 10 and 11 are the service states,
     * and every other value gives empty text.
     */
    private static String getStatusMessage(int status)
    {
        String statusMessage = "";

        switch (status) {
        case 0:
            statusMessage = MESSAGE_STATE_NONE;
            break;
        case 1:
            statusMessage = MESSAGE_STATE_COLLECTION;
            break;
        // Value 2 maps to the delete text and 3 to the send-request text, which is not the order
        // the constants are declared in.
        case 2:
            statusMessage = MESSAGE_STATE_DELETE;
            break;
        case 3:
            statusMessage = MESSAGE_STATE_SEND_LOG;
            break;
        case STATE_RUNNING:
            statusMessage = MESSAGE_STATE_RUNNING;
            break;
        case STATE_STOP:
            statusMessage = MESSAGE_STATE_STOP;
            break;
        default:
            break;
        }
        return statusMessage;
    }

    /**
     * Maps the TYPE_ values 0 to 2 to the labels used after "次回" in sendNextSetBroadcast.
     */
    private static String getTypeMessage(int type)
    {
        String typeMessage = "";

        switch (type) {
        case TYPE_COLLECT_LOG:
            typeMessage = MESSAGE_TYPE_COLLECT_LOG;
            break;
        case TYPE_CONFIG_DOWNLOAD:
            typeMessage = MESSAGE_TYPE_CONFIG_DOWNLOAD;
            break;
        case TYPE_SEND_LOG:
            typeMessage = MESSAGE_TYPE_SEND_LOG;
            break;
        default:
            break;
        }
        return typeMessage;
    }

    /**
     * Formats a millisecond timestamp for display, or returns the full-width dash when no time is
     * set; it is public so other code can reuse the same format.
     */
    public static String getTimeFormatDebug(long time)
    {
        String ret = MESSAGE_HYPHEN;
        // Zero and negative times count as not set, so sendNextSetBroadcast shows "ー" for them
        // instead of a date.
        if (time > 0) {
            // A new formatter is made on every call, using the device's default time zone; the
            // pattern gives year/month/day then hours:minutes:seconds with three digits of
            // milliseconds.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS", Locale.JAPAN);
            ret = sdf.format(new Date(time));
        }
        return ret;
    }

}

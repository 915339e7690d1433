/*
 * Turns one DataAlogInput snapshot into a single comma-separated record, checking each field and
 * leaving its column empty when the value is missing, out of range or not meant for the log kind
 * being written. formatLogData reads the input's getters in a fixed order, hands each value to a
 * per-field formatter and joins the results with commas. The formatters share a few checks:
 * inclusive ranges for integers, digit-cutting output for floats and doubles, length and character
 * tests for strings, and digit-layout tests for timestamps. Two gates can blank a field first: the
 * mOutputControl table, indexed by field group and the ocLogcat log kind, and the network-system
 * label derived from the log type.
 */
package com.android.alog;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class LogIOFormatter {
    private static final String TAG = "LogIOFormatter";
    /**
     * Serves two roles: the width of the decimal point when the *_MAX_LEN totals are summed, and
     * the number of decimal digits SINR keeps.
     */
    private static final int SINE_DECIMAL_MAX_LEN = 1;
    private static final int LOGFORMAT_VERSION_MIN = 0;
    private static final int LOGFORMAT_VERSION_MAX = 99;
    private static final int LOG_TYPE_MIN = 1000;
    private static final int LOG_TYPE_MAX = 99999;
    private static final String OS_NAME_ANDROID = "Android";
    private static final String OS_NAME_IOS = "iOS";
    private static final int COM_RESULT_MIN = 0;
    private static final int COM_RESULT_MAX = 3;
    private static final int HTTP_STATUS_CODE_MIN = 1;
    private static final int HTTP_STATUS_CODE_MAX = 5;
    private static final double COM_CONNECT_TIME_MIN = 0.0;
    private static final double COM_CONNECT_TIME_MAX = 99999.999;
    private static final int COM_CONNECT_TIME_INTEGER_MAX_LEN = 5;
    private static final int COM_CONNECT_TIME_DECIMAL_MAX_LEN = 3;
    /**
     * Total character budget for the connection time, 5 integer digits + 1 point + 3 decimals = 9.
     * The double formatParams subtracts the integer part and the point from it to decide how many
     * decimals survive, so 12.3456 becomes 12.345.
     */
    private static final int COM_CONNECT_TIME_MAX_LEN = COM_CONNECT_TIME_INTEGER_MAX_LEN
			+ SINE_DECIMAL_MAX_LEN
			+ COM_CONNECT_TIME_DECIMAL_MAX_LEN;
    private static final long COM_DL_SIZE_MIN = 0;
    private static final long COM_DL_SIZE_MAX = 9999999999L;
    private static final float COMMUNICATION_TIME_MIN = 0.0f;
    private static final float COMMUNICATION_TIME_MAX = 99999.9f;
    private static final int COMMUNICATION_TIME_INTEGER_MAX_LEN = 5;
    private static final int COMMUNICATION_TIME_DECIMAL_MAX_LEN = 1;
    /**
     * Budget of 5 + 1 + 1 = 7 characters, used with the float formatParams: 12.37f gives
     * Float.toString text "12.37", a decimal budget of 7-2-1 = 4, capped at one decimal, so
     * "12.3".
     */
    private static final int COMMUNICATION_TIME_MAX_LEN = COMMUNICATION_TIME_INTEGER_MAX_LEN
			+ SINE_DECIMAL_MAX_LEN + COMMUNICATION_TIME_DECIMAL_MAX_LEN;
    /**
     * These lengths are exact requirements, not maxima: formatDateString rejects any string whose
     * length differs. 8 is yyyyMMdd, 15 adds HHmmss and one more digit, 17 adds HHmmss and three
     * more digits, and 10 is yyyyMMddHH for formatDateString2.
     */
    private static final int MAX_DATE_LENGTH_17DIGITS = 17;
    private static final int MAX_DATE_LENGTH_15DIGITS = 15;
    private static final int MAX_DATE_LENGTH_8DIGITS = 8;
    private static final int MAX_DATE_LENGTH_10DIGITS = 10;
    private static final int COMM_SYSTEM_MIN = 0;
    private static final int COMM_SYSTEM_MAX = 99;
    private static final int OUT_OF_SERVICE_COMM_SYSTEM_MIN = 0;
    private static final int OUT_OF_SERVICE_COMM_SYSTEM_MAX = 99;
    public static final int RANGE_HD_FLAG_MIN = 0;
    public static final int RANGE_HD_FLAG_MAX = 99;
    private static final int TOTAL_RX_DATA_SIZE_MIN = 0;
    private static final int TOTAL_RX_DATA_SIZE_MAX = 999999;
    private static final double RX_TP_AVE_MIN = 0.0;
    private static final double RX_TP_AVE_MAX = 999999.9;
    private static final int RX_TP_AVE_INTEGER_MAX_LEN = 6;
    private static final int RX_TP_AVE_DECIMAL_MAX_LEN = 1;
    /**
     * Budget of 6 + 1 + 1 = 8 characters; 123.456 is formatted by DecimalFormat as "123.4" and
     * kept whole because 8-3-1 = 4 exceeds the one-decimal cap.
     */
    private static final int RX_TP_AVE_MAX_LEN = RX_TP_AVE_INTEGER_MAX_LEN
            + SINE_DECIMAL_MAX_LEN + RX_TP_AVE_DECIMAL_MAX_LEN;
    private static final int GPS_REC_COUNT_MIN = 0;
    private static final int GPS_REC_COUNT_MAX = 99;
    private static final int GPS_STRENGTH_MIN = 1;
    private static final int GPS_STRENGTH_MAX = 99;
    /**
     * Caps how many strengths are written; only values that pass the 1..99 range test count toward
     * it.
     */
    private static final int GPS_STRENGTH_COUNT_MAX = 20;
    private static final int GPS_SETTING_MIN = 0;
    private static final int GPS_SETTING_MAX = 1;
    private static final long GPS_NW_ALTITUDE_MIN = 0L;
    private static final long GPS_NW_ALTITUDE_MAX = 9999999999L;
    private static final float POS_HOL_ACC_MIN = 0.0f;
    /**
     * Package-private, so other classes in the package can read the horizontal accuracy ceiling.
     */
    static final float POS_HOL_ACC_MAX = 9999.99f;
    private static final int POS_HOL_ACC_INTEGER_MAX_LEN = 4;
    private static final int POS_HOL_ACC_DECIMAL_MAX_LEN = 2;
    /**
     * Written as a literal 7, equal to 4 integer digits + point + 2 decimals; 1234.567f gives
     * "1234.567", a decimal budget of 7-4-1 = 2, so "1234.56".
     */
    private static final int POS_HOL_ACC_MAX_LEN = 7;
    private static final float POS_VER_ACC_MIN = 0.0f;
    private static final float POS_VER_ACC_MAX = 9999.99f;
    private static final int POS_VAR_ACC_INTEGER_MAX_LEN = 4;
    private static final int POS_VER_ACC_DECIMAL_MAX_LEN = 2;
    private static final int POS_VER_ACC_MAX_LEN = 7;
    private static final double POS_SPEED_MIN = 0.0;
    private static final double POS_SPEED_MAX = 999999.0;
    private static final int POS_SPEED_INTEGER_MAX_LEN = 6;
    private static final int POS_SPEED_DECIMAL_MAX_LEN = 4;
    /**
     * Smaller than 6 + 1 + 4, so the total length often decides the decimals: 12.3456 becomes
     * "12.345" (6-2-1 = 3 decimals), and 12345.6789 becomes "12345" because 6-5-1 = 0 leaves no
     * room for the point.
     */
    private static final int POS_SPEED_MAX_LEN = 6;
    private static final double POS_DIRECTION_MIN = 0.0;
    private static final double POS_DIRECTION_MAX = 999.99;
    private static final int POS_DIRECTION_INTEGER_MAX_LEN = 3;
    private static final int POS_DIRECTION_DECIMAL_MAX_LEN = 4;
    /**
     * Six characters in all: 359.87654 is cut by DecimalFormat to "359.8765", then to 6-3-1 = 2
     * decimals, giving "359.87".
     */
    private static final int POS_DIRECTION_MAX_LEN = 6;
    private static final double POS_LATITUDE_MIN = -99.99999999;
    private static final double POS_LATITUDE_MAX = 99.999999999;
    private static final int POS_LATITUDE_INTEGER_MAX_LEN = 2;
    private static final int POS_LATITUDE_DECIMAL_MAX_LEN = 9;
    /**
     * The minus sign counts toward the 12 characters, so 35.123456789 keeps all nine decimals
     * (12-2-1 = 9) while -35.123456789 keeps eight and becomes "-35.12345678".
     */
    private static final int POS_LATITUDE_MAX_LEN = 12;
    private static final double POS_LONGITUDE_MIN = -999.9999999;
    private static final double POS_LONGITUDE_MAX = 999.99999999;
    private static final int POS_LONGITUDE_INTEGER_MAX_LEN = 3;
    private static final int POS_LONGITUDE_DECIMAL_MAX_LEN = 8;
    /**
     * With 12 characters, 139.123456789 becomes "139.12345678" (12-3-1 = 8 decimals) and
     * -139.123456789 becomes "-139.1234567" because the sign uses one decimal place.
     */
    private static final int POS_LONGITUDE_MAX_LEN = 12;
    private static final double POS_ALTITUDE_MIN = -9.999999E06;
    private static final double POS_ALTITUDE_MAX = 9.9999999E07;
    private static final int POS_ALTITUDE_INTEGER_MAX_LEN = 8;
    private static final int POS_ALTITUDE_DECIMAL_MAX_LEN = 6;
    private static final int POS_ALTITUDE_MAX_LEN = 8;
    /**
     * Package-private pressure bounds. With the 9-character budget below, 1013.123456 becomes
     * "1013.1234", since 9-4-1 = 4 decimals remain.
     */
    static final double POS_PRESSURE_MIN = 0.0;
    static final double POS_PRESSURE_MAX = 9999.9999;
    private static final int POS_PRESSURE_INTEGER_MAX_LEN = 9;
    private static final int POS_PRESSURE_DECIMAL_MAX_LEN = 7;
    private static final int POS_PRESSURE_MAX_LEN = 9;
    private static final double PRESSURE_TREND_MIN = 0.0;
    private static final double PRESSURE_TREND_MAX = 99.999999;
    private static final int PRESSURE_TREND_INTEGER_MAX_LEN = 2;
    private static final int PRESSURE_TREND_DECIMAL_MAX_LEN = 7;
    /**
     * Budget of 9 characters for values under 100: 1.23456789 is cut by DecimalFormat to
     * "1.2345678" and keeps all seven decimals because 9-1-1 = 7.
     */
    private static final int PRESSURE_TREND_MAX_LEN = 9;
    private static final int RSRP_MIN = -140;
    private static final int RSRP_MAX = -50;
    private static final int RSRQ_MIN = -32;
    private static final int RSRQ_MAX = 0;
    private static final float SINR_MIN = -99.9f;
    private static final float SINR_MAX = 99.9f;
    private static final int SINR_INTEGER_MAX_LEN = 3;
    /**
     * Budget 3 + 1 + 1 = 5; the three integer characters leave room for a minus sign, so -99.9f is
     * written as "-99.9".
     */
    private static final int SINR_MAX_LEN = SINR_INTEGER_MAX_LEN
            + SINE_DECIMAL_MAX_LEN
            + SINE_DECIMAL_MAX_LEN;
    private static final int ENB_MIN = 0;
    private static final int ENB_MAX = 999999999;
    private static final int SECTORID_MIN = 0;
    private static final int SECTORID_MAX = 255;
    private static final int PCI_MIN = 0;
    private static final int PCI_MAX = 999;
    private static final int TAC_MIN = 0;
    private static final int TAC_MAX = 999999;
    private static final int USED_MIN = 0;
    private static final int USED_MAX = 100;
    private static final int BAND_NUM_MIN = 1;
    private static final int BAND_NUM_MAX = 99;
    private static final int WIFI_SETTING_MIN = 0;
    private static final int WIFI_SETTING_MAX = 1;
    private static final int ANTPICT_MIN = 0;
    private static final int ANTPICT_MAX = 4;
    private static final int RADIOLINK_MIN = 0;
    private static final int RADIOLINK_MAX = 4;
    private static final int PHONE_STATE_MIN = 0;
    private static final int PHONE_STATE_MAX = 3;
    private static final int SYSSTART_MIN = 0;
    private static final int SYSSTART_MAX = 2;
    private static final int START_CELLULAR_MIN = 0;
    private static final int START_CELLULAR_MAX = 99;
    private static final int SYSEND_MIN = 0;
    private static final int SYSEND_MAX = 2;
    private static final int END_CELLULAR_MIN = 0;
    private static final int END_CELLULAR_MAX = 99;
    private static final int CELLULAR_FREQ_MIN = 0;
    private static final int CELLULAR_FREQ_MAX = 9999999;
    private static final int OUT_OF_SERVICE_SERVICE_STATE_MIN = 0;
    private static final int OUT_OF_SERVICE_SERVICE_STATE_MAX = 9;
    private static final int OUT_OF_SERVICE_CELLULAR_MIN = 0;
    private static final int OUT_OF_SERVICE_CELLULAR_MAX = 99;
    private static final int OUT_OF_SERVICE_RECENT_EVENT_MIN = 100;
    private static final int OUT_OF_SERVICE_RECENT_EVENT_MAX = 999;
    private static final double OUT_OF_SERVICE_EVENT_TIME_MIN = 0.0;
    private static final double OUT_OF_SERVICE_EVENT_TIME_MAX = 99999.9;
    private static final int OUT_OF_SERVICE_EVENT_TIME_INTEGER_MAX_LEN = 5;
    private static final int OUT_OF_SERVICE_EVENT_TIME_DECIMAL_MAX_LEN = 1;
    private static final int OUT_OF_SERVICE_EVENT_TIME_MAX_LEN =
			OUT_OF_SERVICE_EVENT_TIME_INTEGER_MAX_LEN
			+ SINE_DECIMAL_MAX_LEN
			+ OUT_OF_SERVICE_EVENT_TIME_DECIMAL_MAX_LEN;
    private static final double CONNECTION_ESTABLISHMENT_TIME_MIN = 0.0;
	private static final double CONNECTION_ESTABLISHMENT_TIME_MAX = 99999.999;
	private static final int CONNECTION_ESTABLISHMENT_TIME_INTEGER_MAX_LEN = 5;
	private static final int CONNECTION_ESTABLISHMENT_TIME_DECIMAL_MAX_LEN = 3;
	private static final int CONNECTION_ESTABLISHMENT_TIME_MAX_LEN =
			CONNECTION_ESTABLISHMENT_TIME_INTEGER_MAX_LEN
			+ SINE_DECIMAL_MAX_LEN
			+ CONNECTION_ESTABLISHMENT_TIME_DECIMAL_MAX_LEN;
    private static final double RTT_MIN = 0.0;
    private static final double RTT_MAX = 99999.999;
    private static final int RTT_INTEGER_MAX_LEN = 5;
    private static final int RTT_DECIMAL_MAX_LEN = 3;
    private static final int RTT_MAX_LEN = RTT_INTEGER_MAX_LEN
			+ SINE_DECIMAL_MAX_LEN + RTT_DECIMAL_MAX_LEN;
    private static final int RTT_ERR_MIN = 0;
    private static final int RTT_ERR_MAX = 9;
    private static final int AUTO_LOG_PROTOCOL_MIN = 1;
    private static final int AUTO_LOG_PROTOCOL_MAX = 99;
    /**
     * Public band ranges that formatLogData passes into formatCaBands, so one joining routine
     * serves both the LTE list (1..42) and the NR list (3..257).
     */
    public static final int RANGE_LTE_CA_BAND_MIN = 1;
    public static final int RANGE_LTE_CA_BAND_MAX = 42;
    public static final int RANGE_NR_CA_BAND_MIN = 3;
    public static final int RANGE_NR_CA_BAND_MAX = 257;
    /**
     * Applied by formatCellBandwidths after each raw value is divided by 1000.
     */
    public static final int RANGE_CELL_BANDWIDTH_MIN = 6;
    public static final int RANGE_CELL_BANDWIDTH_MAX = 400;
    public static final int RANGE_TIMING_ADVANCE_MIN = 0;
    public static final int RANGE_TIMING_ADVANCE_MAX = 1282;
    /**
     * formatMCC accepts only these two exact strings.
     */
    private static final String MCC_440 = "440";
    private static final String MCC_441 = "441";
    private static final int APPVER_MAX_LENGTH = 20;
    private static final int MODEL_NAME_MAX_LENGTH = 20;
    private static final int APN_MAX_LENGTH = 30;
    private static final int APPNAME_MAX_LENGTH = 20;
    private static final int NETWORK_SYSTEM_MAX_LENGTH = 20;
    private static final int CATALOG_VER_MAX_LENGTH = 10;
    private static final int MESH_CODE_MAX_LENGTH = 10;
    private static final int OS_VER_MAX_LENGTH = 8;
    private static final int SDKVER_MAX_LENGTH = 10;
    private static final int MCCMNC_LENGTH_1 = 5;
    private static final int MCCMNC_LENGTH_2 = 6;
    /**
     * Used by formatMNC through checkLogParams: the text must parse to 0..999 and be at most
     * DIGIT_MNC characters long.
     */
    public static final int RANGE_MNC_MIN = 0;
    public static final int RANGE_MNC_MAX = 999;
    public static final int DIGIT_MNC = 10;
    private static final long NR_NCI_MIN = 0;
    private static final long NR_NCI_MAX = 68719476735L;
    private static final int NR_PCI_MIN = 0;
    private static final int NR_PCI_MAX = 1007;
    private static final int NR_CHANNEL_NUMBER_MIN = 0;
    private static final int NR_CHANNEL_NUMBER_MAX = 3279165;
    private static final int NR_ASU_MIN = 0;
    private static final int NR_ASU_MAX = 97;
    private static final int NR_TAC_MIN = 0;
    private static final int NR_TAC_MAX = 16777215;
    private static final int NR_DL_BAND_WIDTH_MIN = 0;
    /**
     * One below Integer.MAX_VALUE, so a bandwidth of exactly Integer.MAX_VALUE gives an empty
     * column.
     */
    private static final int NR_DL_BAND_WIDTH_MAX = 2147483646;
    private static final int NR_BAND_WIDTH_MIN = 0;
    private static final int NR_BAND_WIDTH_MAX = 9999999;
    public static final int RANGE_NR_MODE_SWITCH_MIN = 0;
    public static final int RANGE_NR_MODE_SWITCH_MAX = 99;
    private static final int NR_MCCMNC_MIN = 0;
    private static final int NR_MCCMNC_MAX = 999;
    private static final int NETWORK_MODE_MIN = 0;
    private static final int NETWORK_MODE_MAX = 99;
    private static final int ERROR_CODE_MIN = -9999;
    private static final int ERROR_CODE_MAX = 99999;
    private static final int BATTERY_CHARGING_MIN = 0;
    private static final int BATTERY_CHARGING_MAX = 9;
    private static final int BATTERY_STATUS_MIN = 0;
    private static final int BATTERY_STATUS_MAX = 99;
    private static final int BATTERY_PLUGGED_MIN = 0;
    private static final int BATTERY_PLUGGED_MAX = 99;
    private static final float BATTERY_TEMPERATURE_MIN = -30.0f;
    private static final float BATTERY_TEMPERATURE_MAX = 70.0f;
    private static final int BATTERY_TEMPERATURE_INTEGER_MAX_LEN = 3;
    private static final int BATTERY_TEMPERATURE_DECIMAL_MAX_LEN = 1;
    private static final int BATTERY_TEMPERATURE_MAX_LEN = BATTERY_TEMPERATURE_INTEGER_MAX_LEN
            + SINE_DECIMAL_MAX_LEN + BATTERY_TEMPERATURE_DECIMAL_MAX_LEN;
    private static final int ESTIMATED_CA_NR_MIN = 0;
    private static final int ESTIMATED_CA_NR_MAX = 5;
    private static final int NEIGHBOR_CELL_REGISTERED_MIN = 0;
    private static final int NEIGHBOR_CELL_REGISTERED_MAX = 1;
    /**
     * Each CA band list and each cell bandwidth list keeps at most this many entries.
     */
    public static final int CA_BANDS_MAX_LENGTH = 5;
    public static final int CELL_BANDWIDTHS_MAX_LENGTH = 5;
    /**
     * Charset used for every byte-length limit here; an ASCII character counts as one byte.
     */
    private static final String FORMAT_UTF8 = "UTF-8";
    // Rows: OUTPUT_PRESSURE .. OUTPUT_OUT_OF_SERVICE, columns: OUTPUT_INDEX_* log kind
    private static boolean[][] mOutputControl = {
           {true,  true,  true }
          ,{true,  false, false}
          ,{true,  true,  true }
          ,{false, false, true }
    };

    /**
     * Column indexes of mOutputControl, passed in as ocLogcat to choose the kind of log; a value
     * outside 0..2 makes checkOutput throw ArrayIndexOutOfBoundsException.
     */
    static final int OUTPUT_INDEX_CONNECTION = 0;
    static final int OUTPUT_INDEX_RADIO = 1;
    static final int OUTPUT_INDEX_OUT_OF_SERVICE = 2;
    /**
     * Row indexes of mOutputControl. Read with the table, pressure and phone-state fields are
     * written for all three log kinds, connection-result fields only for OUTPUT_INDEX_CONNECTION,
     * and out-of-service fields only for OUTPUT_INDEX_OUT_OF_SERVICE.
     */
    private static final int OUTPUT_PRESSURE = 0;
    private static final int OUTPUT_CONNECTION_RESULT = 1;
    private static final int OUTPUT_ETC_PHONE_STATE = 2;
	private static final int OUTPUT_OUT_OF_SERVICE = 3;

    /**
     * All members are static, so an instance carries no state.
     */
    public LogIOFormatter() {
    }

    /**
     * Cleans a free-text field: null or empty gives "", a failed character test gives "", commas
     * are stripped, and an over-length value is dropped or cut according to priority. Every path
     * returns a non-null string.
     */
    private static String formatParams(final String baseStr, final int maxByte, StringPriority priority, StringPattern pattern) {
        DebugLog.debugLog(TAG, "formatParams start:" + baseStr);
        String retStr = "";

        if ((baseStr == null) || baseStr.equals("")) {
            DebugLog.debugLog(TAG, "formatParams ret:" + retStr);
            return "";
        }

        // HALF accepts any string whose UTF-8 byte count equals its char count, so spaces and
        // punctuation pass but any non-ASCII character fails; HALF_NUMERIC requires ASCII digits
        // only. Any other pattern value, null included, skips the character test.
        if (pattern == StringPattern.HALF) {
            if (!isHalfWidthAlphanumeric(baseStr)) {
                DebugLog.debugLog(TAG, "formatParams HALF pattern err ret:" + retStr);
                return "";
            }
        } else if (pattern == StringPattern.HALF_NUMERIC) {
            if (!isHalfNumeric(baseStr)) {
                DebugLog.debugLog(TAG, "formatParams HALF_NUMERIC pattern err ret:" + retStr);
                return "";
            }
        } else {
            DebugLog.debugLog(TAG, "pattern is HALF_ALL");
        }

        // Commas are removed because the record is comma-separated; one left inside a value would
        // shift every later column.
        String convertedStr = replaceForbiddenCharacter(baseStr, ",", "");
        DebugLog.debugLog(TAG, "formatParams convertedStr:" + convertedStr);

        // Length is measured after comma removal, so "a,b,c" with a limit of 3 passes as "abc".
        int byteLength = getByte(convertedStr);
        DebugLog.debugLog(TAG, "formatParams byteLength:" + byteLength);

        // NONE leaves retStr empty so the whole field is dropped, FOREWARD keeps the first maxByte
        // chars, BACKWARD keeps the last. Char indices stand in for byte counts because HALF and
        // HALF_NUMERIC admit only one-byte characters; a 25-character name with limit 20 and
        // BACKWARD becomes substring(5).
        if (maxByte < byteLength) {
            if (priority == StringPriority.NONE) {
                DebugLog.debugLog(TAG, "formatParams priority NONE");
            } else if (priority == StringPriority.FOREWARD) {
                DebugLog.debugLog(TAG, "formatParams priority FOREWARD");
                retStr = convertedStr.substring(0, maxByte);
            } else if (priority == StringPriority.BACKWARD) {
                DebugLog.debugLog(TAG, "formatParams priority BACKWARD");
                retStr = convertedStr.substring(byteLength - maxByte);
            } else {
                DebugLog.errorLog(TAG, "formatParams priority error");
            }
        } else {
            retStr = convertedStr;
        }
        DebugLog.debugLog(TAG, "formatParams ret:" + retStr);

        return retStr;
    }

    /**
     * UTF-8 byte length, the unit every string limit in this class is measured in.
     */
    private static int getByte(String str) {
        return getByte(str, FORMAT_UTF8);
    }

    /**
     * Returns 0 for null or empty input and also when the charset name is unsupported, so callers
     * cannot tell an unknown charset from an empty string.
     */
    private static int getByte(String str, String charsetName) {
        if ((str == null) || (str.length() == 0)) {
            return 0;
        } else {
            try {
                return str.getBytes(charsetName).length;
            } catch (UnsupportedEncodingException e) {
                return 0;
            }
        }
    }

    /**
     * Inclusive range test: values equal to min or max pass, anything outside gives "". With the
     * RSRP bounds -140..-50, -95 becomes "-95" and -141 becomes "".
     */
    private static String formatParams(int src, int min, int max) {
        DebugLog.debugLog(TAG, "formatParams start:" + src);
        String ret = "";

        if ((src < min) || (src > max)) {
            DebugLog.debugLog(TAG, "formatParams range check err ret:" + ret);
            return ret;
        }

        ret = Integer.toString(src);
        DebugLog.debugLog(TAG, "formatParams ret:" + ret);

        return ret;
    }

    /**
     * Same inclusive rule for long values, needed where bounds such as the NCI ceiling of
     * 68719476735 exceed the int range.
     */
    private static String formatParams(long src, long min, long max) {
        DebugLog.debugLog(TAG, "formatParams start:" + src);
        String ret = "";

        if ((src < min) || (src > max)) {
            DebugLog.debugLog(TAG, "formatParams range check err ret:" + ret);
            return ret;
        }

        ret = Long.toString(src);
        DebugLog.debugLog(TAG, "formatParams ret:" + ret);

        return ret;
    }

    /**
     * Formats a float from Float.toString without rounding. It cuts decimal digits so that integer
     * part, point and decimals fit in maxLength, and never keeps more than decMaxLength decimals.
     * With SINR limits (5, 3, 1), 12.34f leaves a budget of 5-2-1 = 2, capped at 1, so "12.3".
     */
    private static String formatParams(float src,
                                       float min, float max,
                                       int maxLength,
                                       int intMaxLength,
                                       int decMaxLength) {
        DebugLog.debugLog(TAG, "formatParams start [" + src + "]");
        String ret = "";
        String integer = "";
        String decimal = "";

        // Rejects values whose truncated integer part, sign included, has more characters than
        // intMaxLength; -99.9f truncates to "-99", three characters, and passes for SINR.
        if (String.valueOf((int)src).length() > intMaxLength) {
            DebugLog.debugLog(TAG, "formatParams Integer range error ret:" + ret);
            return ret;
        }

        // NaN gets past this test and the one above, because every comparison with NaN is false
        // and (int)NaN is 0; the isNaN check that follows is what rejects it.
        if ((src > max) || (src < min)) {
            DebugLog.debugLog(TAG, "formatParams range error ret:" + ret);
            return ret;
        }

        if (Float.isNaN(src)) {
            DebugLog.debugLog(TAG, "formatParams value isNaN error ret:" + ret);
            return ret;
        }

        String srcStr = Float.valueOf(src).toString();
        DebugLog.debugLog(TAG, "srcStr:" + srcStr);

        // Float.toString writes '.' whatever the device locale, so a literal dot split is reliable
        // here.
        String[] srcArray = srcStr.split("\\.");
        for (int i = 0; i < srcArray.length; i++) {
            DebugLog.debugLog(TAG, "srcArray[" + i + "]:" + srcArray[i]);
        }

        String integerOrg = "";
        String decimalOrg = "";
        if (srcArray.length == 1) {
            // When there is no decimal point(整数部のみ）
            integerOrg = srcArray[0];
            decimal = "";
        } else if (srcArray.length == 2) {
            // 小数点あり
            // Includes decimals point(小数部あり)
            integerOrg = srcArray[0];
            decimalOrg = srcArray[1];
            int dot = 1;
            // Decimal room left after the integer text and one character for the point; the
            // smaller of this and decMaxLength is how many decimals are kept.
            int decimalLength = maxLength - integerOrg.length() - dot;
            if (decimalLength <= decMaxLength) {
                decMaxLength = decimalLength;
            }

            if (decimalOrg.length() > decMaxLength) {
                decimal = decimalOrg.substring(0, decMaxLength);
            } else {
                decimal = decimalOrg;
            }

        } else {
            DebugLog.debugLog(TAG, "input value error");
            return ret;
        }

        DebugLog.debugLog(TAG, "integerOrg:" + integerOrg);
        DebugLog.debugLog(TAG, "decimalOrg:" + decimalOrg);

        integer = integerOrg;
        DebugLog.debugLog(TAG, "integer:" + integer);
        DebugLog.debugLog(TAG, "decimal:" + decimal);

        // The point is written only when at least one decimal digit survives, so a whole-number
        // result has no trailing point.
        StringBuilder sb = new StringBuilder("");
        sb.append(integer);
        if (decimal.length() > 0) {
            sb.append(".");
            sb.append(decimal);
        }
        ret = sb.toString();

        DebugLog.debugLog(TAG, "formatParams ret [" + ret + "]");
        return ret;
    }

    /**
     * Same cutting scheme as the float version, but the text comes from
     * getIntegerDecimalDigitsForm, which has already truncated to decMaxLength decimals with a '.'
     * separator. There is no integer-length test here, and a decimal budget of zero or less drops
     * the decimals rather than cutting them.
     */
    private static String formatParams(double src,
                                       double min, double max,
                                       int maxLength,
                                       int intMaxLength,
                                       int decMaxLength) {
        DebugLog.debugLog(TAG, "formatParams start [" + src + "]");
        String ret = "";

        // A NaN src makes both comparisons false and passes this range test; the isNaN check below
        // rejects it.
        if ((src > max) || (src < min)) {
            DebugLog.debugLog(TAG, "formatParams range error ret:" + ret);
            return ret;
        }

        if (Double.isNaN(src)) {
            DebugLog.debugLog(TAG, "formatParams value isNaN error ret:" + ret);
            return ret;
        }

        // "#####0.0###"
        String srcStr = getIntegerDecimalDigitsForm(src, intMaxLength, decMaxLength);
        DebugLog.debugLog(TAG, "srcStr:" + srcStr);
        DebugLog.debugLog(TAG, "latStr:" + srcStr);
        // The pattern always demands at least one decimal digit, so the text normally contains a
        // point: 3.0 comes back as "3.0" and is written with its ".0".
        String[] srcArray = srcStr.split("\\.");
        for (int i = 0; i < srcArray.length; i++) {
            DebugLog.debugLog(TAG, "srcArray[" + i + "]:" + srcArray[i]);
        }

        String integer = "";
        String decimal = "";
        String integerOrg = "";
        String decimalOrg = "";
        if (srcArray.length == 1) {
            // When there is no decimal point(小数点無し）
            integerOrg = srcArray[0];
            decimal = "";
        } else if (srcArray.length == 2) {
            // 小数点あり
            // Includes decimals point(小数点あり）
            integerOrg = srcArray[0];
            decimalOrg = srcArray[1];

            // Decimal room is maxLength minus the integer text (its minus sign included) minus the
            // point. For latitude -35.123456789 with maxLength 12 this is 12-3-1 = 8, giving
            // "-35.12345678".
            int decimalLength = maxLength - integerOrg.length() - 1;
            DebugLog.debugLog(TAG, "maxLength:" + decimalLength);
            DebugLog.debugLog(TAG, "integerOrg.length():" + integerOrg.length());
            DebugLog.debugLog(TAG, "decimalLength:" + decimalLength);
            // When the integer part already fills maxLength the value is written with no decimals:
            // speed 12345.6789 with maxLength 6 gives 6-5-1 = 0 and so "12345".
            if(decimalLength <= 0) {
                decimal = "";
            } else {
                if (decimalLength <= decMaxLength) {
                    decMaxLength = decimalLength;
                }

                if (decimalOrg.length() > decMaxLength) {
                    decimal = decimalOrg.substring(0, decMaxLength);
                } else {
                    decimal = decimalOrg;
                }
            }
        } else {
            DebugLog.debugLog(TAG, "input value error");
            return ret;
        }

        DebugLog.debugLog(TAG, "integerOrg:" + integerOrg);
        DebugLog.debugLog(TAG, "decimalOrg:" + decimalOrg);

        integer = integerOrg;
        DebugLog.debugLog(TAG, "integer:" + integer);
        DebugLog.debugLog(TAG, "decimal:" + decimal);

        StringBuilder sb = new StringBuilder("");
        sb.append(integer);
        if (decimal.length() > 0) {
            sb.append(".");
            sb.append(decimal);
        }
        ret = sb.toString();

        DebugLog.debugLog(TAG, "formatParams ret [" + ret + "]");
        return ret;
    }

    /**
     * True only when str is non-empty, parses as an int, lies in min..max inclusive and has at
     * most digit characters. Callers keep the original text, so "010" parses to 10, passes, and is
     * written as "010"; text parseInt rejects, such as an 11-digit number beyond int range,
     * returns false.
     */
    private static boolean checkLogParams(final String str, final int min, final int max,
			final int digit) {
		if (TextUtils.isEmpty(str)) {
			DebugLog.debugLog(TAG, "checkLogParams(): The check parameter is empty.");
			return false;
		}

		int val = 0;
		try {
			val = Integer.parseInt(str);
		} catch (NumberFormatException e) {
			DebugLog.debugLog(TAG, "checkLogParams(): " + e);
			return false;
		}

		if ((val < min) || (val > max)) {
			DebugLog.debugLog(TAG, "checkLogParams(): Out of range. " + "val = " + val
					+ " min = " + min + " max = " + max);
			return false;
		}

		// The number of digits is checked.
		final int length = str.length();
		if (length > digit) {
			DebugLog.debugLog(TAG, "checkLogParams(): Over digit count. " + "length = " + length
					+ " digit = " + digit);
			return false;
		}

		return true;
    }

	/**
	 * Reads mOutputControl with outputIndex as the row (an OUTPUT_* group) and ocLogcat as the
	 * column (an OUTPUT_INDEX_* kind), although ocLogcat is the first argument. An index outside
	 * the table throws ArrayIndexOutOfBoundsException rather than returning false.
	 */
	private static boolean checkOutput(final int ocLogcat, final int outputIndex) {
		DebugLog.debugLog(TAG, "checkOutput start [" + ocLogcat + "]");
		boolean ret = mOutputControl[outputIndex][ocLogcat];
		DebugLog.debugLog(TAG, "checkOutput end [" + ret + "]");
		return ret;
	}

    /**
     * True only for the two labels getNetworkSystem gives to the 100–299 and 1100–1299 ranges and
     * to 2100, 2200, 2110–2130 and 2210–2230; any other label, the empty string and null give
     * false. The CA band, cell bandwidth, timing advance and GID level 1 columns are written only
     * when this is true.
     */
    private static boolean checkOutputNetworkSystem(final String networkSystem) {
		DebugLog.debugLog(TAG, "checkOutputNetworkSystem start [" + networkSystem + "]");
		boolean ret;
		if ("手動測定S".equals(networkSystem) || "自動測定S".equals(networkSystem)) {
			ret = true;
		} else {
			ret = false;
		}
		DebugLog.debugLog(TAG, "checkOutputNetworkSystem end [" + ret + "]");
		return ret;
    }

    private static String formatAreaAntennaPict(final int antennaPict) {
        DebugLog.debugLog(TAG, "formatAreaAntennaPict start [" + antennaPict + "]");
        String ret = formatParams(antennaPict, ANTPICT_MIN, ANTPICT_MAX);
        DebugLog.debugLog(TAG, "formatAreaAntennaPict ret [" + ret + "]");
        return ret;
    }

    /**
     * Accepts 0..999; formatLogData also uses it for the three LTE neighbour PCI columns.
     */
    private static String formatAreaPCI(int pci) {
        DebugLog.debugLog(TAG, "formatAreaSectorID start [" + pci + "]");
        String ret = formatParams(pci, PCI_MIN, PCI_MAX);
        DebugLog.debugLog(TAG, "formatAreaSectorID ret [" + ret + "]");
        return ret;
    }

    /**
     * Accepts -140..-50 and also fills the three LTE neighbour RSRP columns.
     */
    private static String formatAreaRSRP(int rsrp) {
        DebugLog.debugLog(TAG, "formatAreaRSRP start [" + rsrp + "]");
        String ret = formatParams(rsrp, RSRP_MIN, RSRP_MAX);
        DebugLog.debugLog(TAG, "formatAreaRSRP ret [" + ret + "]");
        return ret;
    }

    /**
     * Accepts -32..0 and also fills the three LTE neighbour RSRQ columns.
     */
    private static String formatAreaRSRQ(int rsrq) {
        DebugLog.debugLog(TAG, "formatAreaRSRQ start [" + rsrq + "]");
        String ret = formatParams(rsrq, RSRQ_MIN, RSRQ_MAX);
        DebugLog.debugLog(TAG, "formatAreaRSRQ ret [" + ret + "]");
        return ret;
    }

    private static String formatAreaRadioLink(int radio) {
        DebugLog.debugLog(TAG, "formatAreaRadioLink start [" + radio + "]");
        String ret = formatParams(radio, RADIOLINK_MIN, RADIOLINK_MAX);
        DebugLog.debugLog(TAG, "formatAreaRadioLink ret [" + ret + "]");
        return ret;
    }

    /**
     * Float formatting with the SINR limits: at most three integer characters, sign included, and
     * one decimal, cut rather than rounded.
     */
    private static String formatAreaSINR(float sinr) {
        DebugLog.debugLog(TAG, "formatAreaSINR start [" + sinr + "]");
        String ret = formatParams(sinr, SINR_MIN, SINR_MAX,
					SINR_MAX_LEN, SINR_INTEGER_MAX_LEN, SINE_DECIMAL_MAX_LEN);
        DebugLog.debugLog(TAG, "formatAreaSINR ret [" + ret + "]");
        return ret;
    }

    private static String formatAreaSectorID(int sectorId) {
        DebugLog.debugLog(TAG, "formatAreaSectorID start [" + sectorId + "]");
        String ret = formatParams(sectorId, SECTORID_MIN, SECTORID_MAX);
        DebugLog.debugLog(TAG, "formatAreaSectorID ret [" + ret + "]");
        return ret;
    }

    private static String formatAreaTAC(int tac) {
        DebugLog.debugLog(TAG, "formatAreaTAC start [" + tac + "]");
        String ret = formatParams(tac, TAC_MIN, TAC_MAX);
        DebugLog.debugLog(TAG, "formatAreaTAC ret [" + ret + "]");
        return ret;
    }

    private static String formatAreaeNBID(int ebnId) {
        DebugLog.debugLog(TAG, "formatAreaeNBID start [" + ebnId + "]");
        String ret = formatParams(ebnId, ENB_MIN, ENB_MAX);
        DebugLog.debugLog(TAG, "formatAreaeNBID ret [" + ret + "]");
        return ret;
    }

	/**
	 * Written only for OUTPUT_INDEX_CONNECTION logs; for other kinds, or values outside 1..99, the
	 * column is empty.
	 */
	private static String formatAutoLogProtocol(int autoLogProtocol, int ocLogcat) {
		DebugLog.debugLog(TAG, "formatAutoLogProtocol(): " + "autoLogProtocol = "
				+ autoLogProtocol);
		if (!checkOutput(ocLogcat, OUTPUT_CONNECTION_RESULT)) {
			return "";
		}

		String ret = formatParams(autoLogProtocol, AUTO_LOG_PROTOCOL_MIN,
				AUTO_LOG_PROTOCOL_MAX);
		if ((ret == null) || (ret.equals(""))) {
			ret = "";
		}
		DebugLog.debugLog(TAG, "formatAutoLogProtocol ret  = " + ret);

		return ret;
	}

    /**
     * Accepts 1..99, used for both the start and end band counts.
     */
    private static String formatBandNum(int bandNum) {
        DebugLog.debugLog(TAG, "formatBandNum start [" + bandNum + "]");
        String ret = formatParams(bandNum, BAND_NUM_MIN, BAND_NUM_MAX);
        DebugLog.debugLog(TAG, "formatBandNum ret [" + ret + "]");
        return ret;
    }

    private static String formatBatteryCharging(int charging) {
        DebugLog.debugLog(TAG, "formatBatteryCharging start [" + charging + "]");
        String ret = formatParams(charging, BATTERY_CHARGING_MIN, BATTERY_CHARGING_MAX);
        DebugLog.debugLog(TAG, "formatBatteryCharging ret [" + ret + "]");
        return ret;
    }

    private static String formatBatteryPlugged(final int batteryPlugged) {
		DebugLog.debugLog(TAG, "formatBatteryPlugged(): " + "batteryPlugged = "
				+ batteryPlugged);
		String ret = formatParams(batteryPlugged, BATTERY_PLUGGED_MIN, BATTERY_PLUGGED_MAX);
		DebugLog.debugLog(TAG, "formatBatteryPlugged(): " + "ret = " + ret);

		return ret;
    }

	/**
	 * Fills the charging-status column with values in 0..99.
	 */
	private static String formatBatteryStatus(final int batteryStatus) {
		DebugLog.debugLog(TAG, "formatbatteryStatus(): " + "batteryStatus = "
				+ batteryStatus);
		String ret = formatParams(batteryStatus, BATTERY_STATUS_MIN, BATTERY_STATUS_MAX);
		DebugLog.debugLog(TAG, "formatbatteryStatus(): " + "ret = " + ret);

		return ret;
	}

	/**
	 * Accepts -30.0..70.0 with one decimal: 36.55f gives "36.55", a budget of 5-2-1 = 2 capped at
	 * 1, so "36.5".
	 */
	private static String formatBatteryTemperature(float temperature) {
		DebugLog.debugLog(TAG, "formatBatteryTemperature start [" + temperature + "]");
		String ret = formatParams(temperature, BATTERY_TEMPERATURE_MIN, BATTERY_TEMPERATURE_MAX,
				BATTERY_TEMPERATURE_MAX_LEN,
				BATTERY_TEMPERATURE_INTEGER_MAX_LEN, BATTERY_TEMPERATURE_DECIMAL_MAX_LEN);
		DebugLog.debugLog(TAG, "formatBatteryTemperature ret [" + ret + "]");
		return ret;
	}

	/**
	 * Formats a band array as underscore-joined numbers, dropping entries outside min..max and
	 * keeping at most five. Null input or a network-system label that fails
	 * checkOutputNetworkSystem gives "". Example with the LTE range 1..42: {1, 3, 99, 19} becomes
	 * "1_3_19".
	 */
	private static String formatCaBands(int[] caBands, int min, int max, String networkSystem) {
		DebugLog.debugLog(TAG, "formatCaBands start " + Arrays.toString(caBands));
		ArrayList<String> arrayList = new ArrayList<>();
		if (caBands == null) {
			DebugLog.debugLog(TAG, "formatCaBands bands is null.");
			DebugLog.debugLog(TAG, "formatCaBands ret []");
			return "";
		}
		if (!checkOutputNetworkSystem(networkSystem)) {
			DebugLog.debugLog(TAG, "formatCaBands ret []");
			return "";
		}
		for (int ret: caBands) {
			String caNum = formatParams(ret, min, max);
			if (!caNum.isEmpty()) {
				// The cap is tested only when another valid band appears, so the list never
				// exceeds five and invalid entries after the fifth valid one are simply ignored.
				if (arrayList.size() >= CA_BANDS_MAX_LENGTH) {
					break;
				}
				arrayList.add(caNum);
			}
		}
		StringBuilder stringBuilder = new StringBuilder();
		for (String ret: arrayList) {
			// The list holds no empty strings, so a non-empty builder means an entry is already
			// present and a separator is due.
			if (!stringBuilder.toString().isEmpty()) {
				stringBuilder.append("_");
			}
			stringBuilder.append(ret);
		}
		String ret = stringBuilder.toString();
		DebugLog.debugLog(TAG, "formatCaBands ret [" + ret + "]");
		return ret;
	}

	/**
	 * Digits only, at most 10; a longer value is dropped entirely because the priority is NONE.
	 */
	private static String formatCatalogVersion(String catalogVersion) {
		DebugLog.debugLog(TAG, "formatCatalogVersion start [" + catalogVersion + "]");
		String ret = formatParams(catalogVersion, CATALOG_VER_MAX_LENGTH, StringPriority.NONE,
				StringPattern.HALF_NUMERIC);
		DebugLog.debugLog(TAG, "formatCatalogVersion ret [" + ret + "]");
		return ret;
	}

	/**
	 * Each raw value is divided by 1000 with integer truncation before the 6..400 range test:
	 * 20000 becomes 20, while 5000 (5) and 1999 (1) are dropped. At most five values are joined
	 * with underscores, and the same null and network-system rules as formatCaBands apply.
	 */
	private static String formatCellBandwidths(int[] cellBandwidths, String networkSystem) {
		DebugLog.debugLog(TAG, "formatCellBandwidths start " + Arrays.toString(cellBandwidths));
		ArrayList<String> cellBandWidthList = new ArrayList<>();
		if (cellBandwidths == null) {
			DebugLog.debugLog(TAG, "formatCellBandwidths cellBandwidths is null.");
			DebugLog.debugLog(TAG, "formatCellBandwidths ret []");
			return "";
		}
		if (!checkOutputNetworkSystem(networkSystem)) {
			DebugLog.debugLog(TAG, "formatCellBandwidths ret []");
			return "";
		}
		for (int bandwidth: cellBandwidths) {
			String cellBandWidth = formatParams(bandwidth / 1000, RANGE_CELL_BANDWIDTH_MIN,
					RANGE_CELL_BANDWIDTH_MAX);
			if (!cellBandWidth.isEmpty()) {
				if (cellBandWidthList.size() >= CELL_BANDWIDTHS_MAX_LENGTH) {
					break;
				}
				cellBandWidthList.add(cellBandWidth);
			}
		}
		StringBuilder stringBuilder = new StringBuilder();
		for (String ret: cellBandWidthList) {
			if (!stringBuilder.toString().isEmpty()) {
				stringBuilder.append("_");
			}
			stringBuilder.append(ret);
		}
		String ret = stringBuilder.toString();
		DebugLog.debugLog(TAG, "formatCellBandwidths ret [" + ret + "]");
		return ret;
	}

	/**
	 * Accepts 0..9999999 for the start EARFCN column.
	 */
	private static String formatCellularFreq(int cellularFreq) {
		DebugLog.debugLog(TAG, "formatCellularFreq start [" + cellularFreq + "]");
		String ret = formatParams(cellularFreq, CELLULAR_FREQ_MIN, CELLULAR_FREQ_MAX);
		DebugLog.debugLog(TAG, "formatCellularFreq ret [" + ret + "]");
		return ret;
	}

    /**
     * Accepts 0..99, used for both the start and end comm system columns.
     */
    private static String formatCommSystem(int commSystem) {
		DebugLog.debugLog(TAG, "formatCommSystem(): " + "commSystem = " + commSystem);

		String ret = formatParams(commSystem, COMM_SYSTEM_MIN, COMM_SYSTEM_MAX);
		DebugLog.debugLog(TAG, "formatCommSystem(): " + "ret = " + ret);

		return ret;
    }

	/**
	 * Connection-log only; 1.23456 is truncated by DecimalFormat to "1.234" and kept, since 9-1-1
	 * = 7 exceeds the three-decimal cap.
	 */
	private static String formatCommunicationConnectTime(final double connectTime,
			final int ocLogcat) {
		DebugLog.debugLog(TAG, "formatCommunicationConnectTime(): "
				+ "communicationConnectTime = " + connectTime);

		if (!checkOutput(ocLogcat, OUTPUT_CONNECTION_RESULT)) {
			return "";
		}

		String ret = formatParams(connectTime, COM_CONNECT_TIME_MIN, COM_CONNECT_TIME_MAX,
				COM_CONNECT_TIME_MAX_LEN,
				COM_CONNECT_TIME_INTEGER_MAX_LEN, COM_CONNECT_TIME_DECIMAL_MAX_LEN);

		DebugLog.debugLog(TAG, "formatCommunicationConnectTime(): ret = " + ret);

		return ret;
	}

	private static String formatCommunicationDLSize(long dlSize, int ocLogcat) {
		DebugLog.debugLog(TAG, "formatCommunicationDLSize start [" + dlSize + "]");
		if (!checkOutput(ocLogcat, OUTPUT_CONNECTION_RESULT)) {
			return "";
		}
		String ret = formatParams(dlSize, COM_DL_SIZE_MIN, COM_DL_SIZE_MAX);
		if ((ret == null) || (ret.equals(""))) {
			ret = "0";
		}
		DebugLog.debugLog(TAG, "formatCommunicationDLSize ret [" + ret + "]");
		return ret;
	}

	/**
	 * Connection-log only; the value must be a valid 15-digit timestamp or the column is empty.
	 */
	private static String formatCommunicationEndTime(final String endTime, final int ocLogcat) {
		DebugLog.debugLog(TAG, "formatCommunicationEndTime(): communicationEndTime = "
				+ endTime);
		if (!checkOutput(ocLogcat, OUTPUT_CONNECTION_RESULT)) {
			return "";
		}
		String ret = formatDateString(endTime, FormatDateStringDigit.FORMAT_15DIGITS);
		DebugLog.debugLog(TAG, "formatCommunicationEndTime(): ret = " + ret);
		return ret;
	}

	private static String formatCommunicationErrorCode(int errorCode, final int ocLogcat) {
		DebugLog.debugLog(TAG, "formatCommunicationErrorCode start [" + errorCode + "]");
		if (!checkOutput(ocLogcat, OUTPUT_CONNECTION_RESULT)) {
			return "";
		}
		String ret = formatParams(errorCode, ERROR_CODE_MIN, ERROR_CODE_MAX);
		DebugLog.debugLog(TAG, "formatCommunicationErrorCode ret [" + ret + "]");
		return ret;
	}

	/**
	 * Connection-log only; accepts 0..3.
	 */
	private static String formatCommunicationResult(int communicationResult, int ocLogcat) {
		DebugLog.debugLog(TAG, "formatCommunicationResult start [" + communicationResult + "]");
		if (!checkOutput(ocLogcat, OUTPUT_CONNECTION_RESULT)) {
			return "";
		}
		String ret = formatParams(communicationResult, COM_RESULT_MIN, COM_RESULT_MAX);
		DebugLog.debugLog(TAG, "formatCommunicationResult ret [" + ret + "]");
		return ret;
	}

	/**
	 * Requires a valid 15-digit timestamp, returned unchanged.
	 */
	private static String formatCommunicationStartTime(final String startTime, final int ocLogcat) {
		DebugLog.debugLog(TAG, "formatCommunicationStartTime(): communicationStartTime = "
				+ startTime);
		String ret = formatDateString(startTime, FormatDateStringDigit.FORMAT_15DIGITS);
		DebugLog.debugLog(TAG, "formatCommunicationStartTime(): ret = " + ret);
		return ret;
	}

	/**
	 * Connection-log only; float with at most one decimal, so 12.37f becomes "12.3".
	 */
	private static String formatCommunicationTime(final float connectTime, final int ocLogcat) {
		DebugLog.debugLog(TAG, "formatCommunicationTime start [" + connectTime + "]");
		if (!checkOutput(ocLogcat, OUTPUT_CONNECTION_RESULT)) {
			return "";
		}
		String ret = formatParams(connectTime, COMMUNICATION_TIME_MIN, COMMUNICATION_TIME_MAX,
				COMMUNICATION_TIME_MAX_LEN, COMMUNICATION_TIME_INTEGER_MAX_LEN,
				COMMUNICATION_TIME_DECIMAL_MAX_LEN);
		DebugLog.debugLog(TAG, "formatCommunicationTime ret [" + ret + "]");
		return ret;
	}

	/**
	 * Connection-log only; up to five integer digits and three decimals, cut rather than rounded.
	 */
	private static String formatConnectionEstablishmentTime(final double connectEstabTime,
			final int ocLogcat) {
		DebugLog.debugLog(TAG, "formatConnectionEstablishmentTime(): "
				+ "connectionEstablishmentTime = " + connectEstabTime);

		if (!checkOutput(ocLogcat, OUTPUT_CONNECTION_RESULT)) {
			return "";
		}

	    String ret = formatParams(connectEstabTime, CONNECTION_ESTABLISHMENT_TIME_MIN,
				CONNECTION_ESTABLISHMENT_TIME_MAX, CONNECTION_ESTABLISHMENT_TIME_MAX_LEN,
				CONNECTION_ESTABLISHMENT_TIME_INTEGER_MAX_LEN,
				CONNECTION_ESTABLISHMENT_TIME_DECIMAL_MAX_LEN);
	    DebugLog.debugLog(TAG, "formatConnectionEstablishmentTime(): ret = " + ret);

	    return ret;
	}

	/**
	 * Bounds -140..-44 are inline; also used for the NR neighbour CSI RSRP columns.
	 */
	private static String formatCsiRSRP(int csiRsrp) {
		DebugLog.debugLog(TAG, "formatCsiRSRP(): " + "csiRSRP = " + csiRsrp);

		String ret = formatParams(csiRsrp, -140, -44);
		DebugLog.debugLog(TAG, "formatCsiRSRP(): " + "ret = " + ret);

		return ret;
	}

	/**
	 * Bounds -20..-3 are inline; also used for the NR neighbour CSI RSRQ columns.
	 */
	private static String formatCsiRSRQ(int csiRsrq) {
		DebugLog.debugLog(TAG, "formatCsiRSRQ(): " + "csiRSRQ = " + csiRsrq);

		String ret = formatParams(csiRsrq, -20, -3);
		DebugLog.debugLog(TAG, "formatNrRSRQ() ret = " + ret);

		return ret;
	}

	/**
	 * Bounds -23..23 are inline.
	 */
	private static String formatCsiSINR(int csiSinr) {
		DebugLog.debugLog(TAG, "formatCsiSINR(): " + "csiSinr = " + csiSinr);

		String ret = formatParams(csiSinr, -23, 23);
		DebugLog.debugLog(TAG, "formatCsiSINR(): " + "ret = " + ret);

		return ret;
	}

	/**
	 * Requires an 8-digit yyyyMMdd string.
	 */
	private static String formatDate(final String date) {
		DebugLog.debugLog(TAG, "formatDate() : date = " + date);
		String ret = formatDateString(date, FormatDateStringDigit.FORMAT_8DIGITS);
		DebugLog.debugLog(TAG, "formatDate() : ret =" + ret);

		return ret;
	}

	/**
	 * Checks a timestamp of ASCII digits whose length must equal exactly 8, 15 or 17 by digit,
	 * then tests fields at fixed offsets: year (1970..9999), month (1..12), day (1..31, not
	 * checked against the month), and for the longer forms hour, minute, second and the trailing
	 * digits. The input comes back unchanged on success and as "" otherwise.
	 */
	private static String formatDateString(String dateStr, FormatDateStringDigit digit) {
		DebugLog.debugLog(TAG, "formatDateString start:" + dateStr);
		if ((dateStr == null) || dateStr.equals("")) {
			DebugLog.debugLog(TAG, "formatDateString blank or null ret:");
			return "";
		}

		if (!isHalfNumeric(dateStr)) {
			DebugLog.debugLog(TAG, "formatDateString numeric check error ret:");
			return "";
		}

		int length = getByte(dateStr);
		DebugLog.debugLog(TAG, "formatDateString len:" + length);

		// The nested conditional picks the required length; a digit value matching none of the
		// three yields 0, which a non-empty string never equals.
		if (length != ((digit == FormatDateStringDigit.FORMAT_17DIGITS) ? MAX_DATE_LENGTH_17DIGITS
				: ((digit == FormatDateStringDigit.FORMAT_15DIGITS) ? MAX_DATE_LENGTH_15DIGITS
						: ((digit == FormatDateStringDigit.FORMAT_8DIGITS) ?
								MAX_DATE_LENGTH_8DIGITS : 0)))) {
			DebugLog.debugLog(TAG, "formatDateString range error:");
			return "";
		}

		// Year(西暦のみ）
		Integer year = Integer.valueOf(dateStr.substring(0, 4));
		// Integer.valueOf cannot throw here: isHalfNumeric admitted only digits and the length
		// check guarantees the substring exists.
		if ((year < 1970) || (year > 9999)) {
			DebugLog.debugLog(TAG, "formatDateString year range error:");
			return "";
		}

		// Month
		Integer month = Integer.valueOf(dateStr.substring(4, 6));
		if ((month < 1) || (month > 12)) {
			DebugLog.debugLog(TAG, "formatDateString month range error:");
			return "";
		}

		// Day
		Integer day = Integer.valueOf(dateStr.substring(6, 8));
		if ((day < 1) || (day > 31)) {// Simple day range check
			DebugLog.debugLog(TAG, "formatDateString day range error:");
			return "";
		}

		// The 8-digit form holds only the date, so it returns before any time field is read.
		if (digit == FormatDateStringDigit.FORMAT_8DIGITS) {
			DebugLog.debugLog(TAG, "formatDateString ret:" + dateStr);
			return dateStr;
		}

		// Hour
		Integer hour = Integer.valueOf(dateStr.substring(8, 10));
		if ((hour < 0) || (hour > 23)) {
			DebugLog.debugLog(TAG, "formatDateString hour range error:");
			return "";
		}

		// Minutes
		Integer minute = Integer.valueOf(dateStr.substring(10, 12));
		if ((minute < 0) || (minute > 59)) {
			DebugLog.debugLog(TAG, "formatDateString minute range error:");
			return "";
		}

		// Seconds
		Integer second = Integer.valueOf(dateStr.substring(12, 14));
		if ((second < 0) || (second > 59)) {
			DebugLog.debugLog(TAG, "formatDateString second range error:");
			return "";
		}

		// 17 digits only, millisecond
		if (digit == FormatDateStringDigit.FORMAT_17DIGITS) {
			Integer millisecond = Integer.valueOf(dateStr.substring(14, 17));
			if ((millisecond < 0) || (millisecond > 999)) {
				DebugLog.debugLog(TAG, "formatDateString(): millisecond range error");
				return "";
			}
		// 15 digits only, millisecond/10
		} else if (digit == FormatDateStringDigit.FORMAT_15DIGITS) {
			Integer millisecond = Integer.valueOf(dateStr.substring(14, 15));
			if ((millisecond < 0) || (millisecond > 9)) {
				DebugLog.debugLog(TAG, "formatDateString(): millisecond range error");
				return "";
			}
		}

		DebugLog.debugLog(TAG, "formatDateString ret:" + dateStr);
		return dateStr;
	}

	/**
	 * Ten-digit yyyyMMddHH variant with the same year, month, day and hour rules, used for the
	 * Rsrv9 to Rsrv13 columns.
	 */
	private static String formatDateString2(String dateStr) {
		DebugLog.debugLog(TAG, "formatDateString2 start:" + dateStr);
		if ((dateStr == null) || dateStr.equals("")) {
			DebugLog.debugLog(TAG, "formatDateString2 blank or null ret:");
			return "";
		}

		if (!isHalfNumeric(dateStr)) {
			DebugLog.debugLog(TAG, "formatDateString2 numeric check error ret:");
			return "";
		}

		int length = getByte(dateStr);
		DebugLog.debugLog(TAG, "formatDateString len:" + length);

		if (length != MAX_DATE_LENGTH_10DIGITS) {
			DebugLog.debugLog(TAG, "formatDateString2 range error:");
			return "";
		}

		// Year
		Integer year = Integer.valueOf(dateStr.substring(0, 4));
		if ((year < 1970) || (year > 9999)) {
			DebugLog.debugLog(TAG, "formatDateString2 year range error:");
			return "";
		}

		// Month
		Integer month = Integer.valueOf(dateStr.substring(4, 6));
		if ((month < 1) || (month > 12)) {
			DebugLog.debugLog(TAG, "formatDateString2 month range error:");
			return "";
		}

		// Day
		Integer day = Integer.valueOf(dateStr.substring(6, 8));
		if ((day < 1) || (day > 31)) {// Simple day range check
			DebugLog.debugLog(TAG, "formatDateString2 day range error:");
			return "";
		}

		// Hour
		Integer hour = Integer.valueOf(dateStr.substring(8, 10));
		if ((hour < 0) || (hour > 23)) {
			DebugLog.debugLog(TAG, "formatDateString2 hour range error:");
			return "";
		}

		DebugLog.debugLog(TAG, "formatDateString2 ret:" + dateStr);
		return dateStr;
	}

	private static String formatEstimatedCaNr(final int estimatedCaNr) {
		DebugLog.debugLog(TAG, "formatEstimatedCaNr(): " + "caNr = " + estimatedCaNr);

		String ret = formatParams(estimatedCaNr, ESTIMATED_CA_NR_MIN, ESTIMATED_CA_NR_MAX);
		DebugLog.debugLog(TAG, "formatEstimatedCaNr(): " + "ret = " + ret);

		return ret;
	}

	/**
	 * The phone-state row of mOutputControl is true for every kind, so any valid ocLogcat writes
	 * this; accepts 0..3.
	 */
	private static String formatEtcPhoneState(int phoneState, int ocLogcat) {
		DebugLog.debugLog(TAG, "formatEtcPhoneState start [" + phoneState + "]");
		if (!checkOutput(ocLogcat, OUTPUT_ETC_PHONE_STATE)) {
			return "";
		}
		String ret = formatParams(phoneState, PHONE_STATE_MIN, PHONE_STATE_MAX);
		DebugLog.debugLog(TAG, "formatEtcPhoneState ret [" + ret + "]");
		return ret;
	}

	private static String formatEtcStartTime(String etcStartTime) {
		DebugLog.debugLog(TAG, "formatEtcStartTime start [" + etcStartTime + "]");
		String ret = formatDateString(etcStartTime, FormatDateStringDigit.FORMAT_17DIGITS);
		DebugLog.debugLog(TAG, "formatEtcStartTime ret [" + ret + "]");
		return ret;
	}

	/**
	 * Returns the text as given when the network-system gate passes and the value is non-empty;
	 * otherwise "".
	 */
	private static String formatGidLevel1(final String gidLevel1, final String networkSystem) {
		DebugLog.debugLog(TAG, "formatGidLevel1 start " + gidLevel1);
		if (!checkOutputNetworkSystem(networkSystem)) {
			DebugLog.debugLog(TAG, "formatGidLevel1 ret = " + "");
			return "";
		}
		String ret;
		if (TextUtils.isEmpty(gidLevel1)) {
			ret = "";
		} else {
			ret = gidLevel1;
		}
		DebugLog.debugLog(TAG, "formatGidLevel1 ret = " + ret);
		return ret;
	}

	/**
	 * Long range 0..9999999999.
	 */
	private static String formatGpsNwAltitude(final long gpsNwAltitude) {
		DebugLog.debugLog(TAG, "formatGpsNwAltitude(): " + "gpsNwAltitude = " + gpsNwAltitude);

		String ret = formatParams(gpsNwAltitude, GPS_NW_ALTITUDE_MIN, GPS_NW_ALTITUDE_MAX);
		DebugLog.debugLog(TAG, "formatNrDLBandWidth(): " + "ret = " + ret);

		return ret;
	}

	/**
	 * Accepts 0..99.
	 */
	private static String formatHdFlag(int hdFlag) {
		DebugLog.debugLog(TAG, "formatHdFlag(): " + "hdFlag = " + hdFlag);

		String ret = formatParams(hdFlag, RANGE_HD_FLAG_MIN, RANGE_HD_FLAG_MAX);
		DebugLog.debugLog(TAG, "formatHdFlag(): " + "ret =" + ret);

		return ret;
	}

	/**
	 * Integer.valueOf throws NumberFormatException for null or non-numeric text, which becomes an
	 * empty column. A value in 0..23 is returned as the caller's text, so "07" stays "07".
	 */
	private static String formatHour(String hourSrc) {
		DebugLog.debugLog(TAG, "formatDate() : date = " + hourSrc);
	    String ret = "";
	    int hour;
	    try {
	        hour = Integer.valueOf(hourSrc);
	    } catch (NumberFormatException e) {
	        DebugLog.debugLog(TAG, "formatHour() : " + e);
	        return ret;
	    }
	    if ((hour >= 0) && (hour <= 23)) {
	        ret = hourSrc;
	    } else {
	        DebugLog.debugLog(TAG, "formatHour() : hour range error");
	    }

	    return ret;
	}

	/**
	 * Accepts only 1..5.
	 */
	private static String formatHttpStatusCode(int code) {
		DebugLog.debugLog(TAG, "formatHttpStatusCode start [" + code + "]");
		String ret = formatParams(code, HTTP_STATUS_CODE_MIN, HTTP_STATUS_CODE_MAX);
		DebugLog.debugLog(TAG, "formatHttpStatusCode ret [" + ret + "]");
		return ret;
	}

    /**
     * Builds the record for one log of kind ocLogcat and returns null, not "", when madi is null.
     * Each formatter returns "" on any problem, so a bad value empties only its own column and
     * every later column keeps its position.
     */
    public static String formatLogData(int ocLogcat, DataAlogInput madi) {
        DebugLog.debugLog(TAG, "formatLogData start");

        if (madi == null) {
            return null;
        }

        // The neighbour arrays are read once; the loops below index positions 0, 1 and 2, so each
        // array must be non-null with at least three entries or the call throws.
        int[] nRegistered = madi.getNeighborRegistered();
        int[] nPCI = madi.getNeighborPCI();
        int[] nRSRP = madi.getNeighborRSRP();
        int[] nRSRQ = madi.getNeighborRSRQ();
        int[] nrRegistered = madi.getNrNeighborRegistered();
        int[] nrPCI = madi.getNrNeighborPCI();
        int[] nrCsiRSRP = madi.getNrNeighborCsiRSRP();
        int[] nrCsiRSRQ = madi.getNrNeighborCsiRSRQ();
        int[] nrSsRSRP = madi.getNrNeighborSsRSRP();
        int[] nrSsRSRQ = madi.getNrNeighborSsRSRQ();

        // Column labels, in Japanese and English, assembled only for the debug log; none of it is
        // appended to the record.
        String header = "header["
                            + "SDKバージョン"
                      + "," + "カタログバージョン"
                      + "," + "ベースアプリバージョン"
                      + "," + "アプリ名"
                      + "," + "機種名"
                      + "," + "OS名"
                      + "," + "OSバージョン"
                      + "," + "通信区分"
                      + "," + "通信結果"
                      + "," + "HTTPステータスコード"
                      + "," + "接続時間"
                      + "," + "通信開始時刻"
                      + "," + "通信終了時刻"
                      + "," + "通信時間"
                      + "," + "日付"
                      + "," + "時間帯"
                      + "," + "通信システム(開始)"
                      + "," + "通信システム(終了)"
                      + "," + "通信システム（検出前）"
                      + "," + "通信システム（検出後）"
                      + "," + "HDフラグ"
                      + "," + "総データサイズ（下り）"
                      + "," + "下りTP(ave)"
                      + "," + "測位モード"
                      + "," + "測位開始時刻"
                      + "," + "測位終了時刻"
                      + "," + "捕捉衛星数"
                      + "," + "捕捉衛星最大S/N値"
                      + "," + "GPS測位設定"
                      + "," + "GPS_NW高度"
                      + "," + "ACCURACY（H）"
                      + "," + "速度"
                      + "," + "方位"
                      + "," + "緯度"
                      + "," + "経度"
                      + "," + "RSRP"
                      + "," + "RSRQ"
                      + "," + "SINR"
                      + "," + "RTT1エラー"
                      + "," + "eNBID（開始）"
                      + "," + "eNBID（終了）"
                      + "," + "SectorID（開始）"
                      + "," + "SectorID（終了）"
                      + "," + "PCI（開始）"
                      + "," + "PCI（終了）"
                      + "," + "TAC（開始）"
                      + "," + "TAC（終了）"
                      + "," + "CPU"
                      + "," + "Mem"
                      + "," + "開始LTE Band数"
                      + "," + "終了LTE Band数"
                      + "," + "国コード"
                      + "," + "事業者コード"
                      + "," + "Wi-Fi設定"
                      + "," + "AntennaPict"
                      + "," + "無線リンク確立情報"
                      + "," + "音声通話状態"
                      + "," + "気圧"
                      + "," + "気圧回帰トレンド"
                      + "," + "APN"
                      + "," + "GPS時刻"
                      + "," + "発生イベント"
                      + "," + "イベント発生後経過時間"
                      + "," + "ServiceState（検出前）"
                      + "," + "ServiceState （検出後）"
                      + "," + "EARFCN（開始）"
                      + "," + "EARFCN（終了）"
                      + "," + "TLSセッション確立時刻"
                      + "," + "通信確立時間"
                      + "," + "RTT"
                      + "," + "自動測定プロトコル"
                      + "," + "電池残量"
                      + "," + "充電中情報"
                      + "," + "充電方法"
                      + "," + "電池温度"
                      + "," + "SS_RSRP(ave)"
                      + "," + "SS_RSRQ(ave)"
                      + "," + "SS_SINR(ave)"
                      + "," + "CSI_RSRP(ave)"
                      + "," + "CSI_RSRQ(ave)"
                      + "," + "CSI_SINR(ave)"
                      + "," + "ネットワークモード情報"
                      + "," + "5G_NCI（開始）"
                      + "," + "5G_PCI（開始）"
                      + "," + "5G_NCI（終了）"
                      + "," + "5G_PCI（終了）"
                      + "," + "5G_ARFCN（開始）"
                      + "," + "5G_ARFCN（終了）"
                      + "," + "CA_NR推定(開始)"
                      + "," + "CA_NR推定(終了)"
                      + "," + "UstreamBandwidth"
                      + "," + "DL_Bandwidth推定（開始）"
                      + "," + "DL_Bandwidth推定（終了）"
                      + "," + "5G TAC(開始)"
                      + "," + "5G SAスイッチ設定"
                      + "," + "N1 - Registered"
                      + "," + "N1 - PCI"
                      + "," + "N1-RSRP"
                      + "," + "N1-RSRQ"
                      + "," + "N2 - Registered"
                      + "," + "N2 - PCI"
                      + "," + "N2-RSRP"
                      + "," + "N2-RSRQ"
                      + "," + "N3-Registered"
                      + "," + "N3-PCI"
                      + "," + "N3-RSRP"
                      + "," + "N3-RSRQ"
                      + "," + "NR N1 - Registered"
                      + "," + "NR N1 - PCI"
                      + "," + "NR N1 - CSI RSRP"
                      + "," + "NR N1 - CSI RSRQ"
                      + "," + "NR N1 - SS RSRP"
                      + "," + "NR N1 - SS RSRQ"
                      + "," + "NR N2 - Registered"
                      + "," + "NR N2 - PCI"
                      + "," + "NR N2 - CSI RSRP"
                      + "," + "NR N2 - CSI RSRQ"
                      + "," + "NR N2 - SS RSRP"
                      + "," + "NR N2 - SS RSRQ"
                      + "," + "NR N3 - Registered"
                      + "," + "NR N3 - PCI"
                      + "," + "NR N3 - CSI RSRP"
                      + "," + "NR N3 - CSI RSRQ"
                      + "," + "NR N3 - SS RSRP"
                      + "," + "NR N3 - SS RSRQ"
                      + "," + "LTE CA Bandリスト(開始)"
                      + "," + "LTE CA Bandリスト(終了)"
                      + "," + "NR CA Bandリスト(開始)"
                      + "," + "NR CA Bandリスト(終了)"
                      + "," + "CA Band Widthリスト(開始)"
                      + "," + "CA Band Widthリスト(終了)"
                      + "," + "LTE Timing Advance(開始)"
                      + "," + "LTE Timing Advance(終了)"
                      + "," + "NR Timing Advance(開始)"
                      + "," + "NR Timing Advance(終了)"
                      + "," + "端末取得予備項目85"
                      + "," + "端末取得予備項目86"
                      + "," + "端末取得予備項目87"
                      + "," + "端末取得予備項目88"
                      + "," + "端末取得予備項目89"
                      + "," + "端末取得予備項目90"
                      + "," + "端末取得予備項目91"
                      + "," + "端末取得予備項目92"
                      + "," + "端末取得予備項目93"
                      + "," + "端末取得予備項目94"
                      + "," + "端末取得予備項目95"
                      + "," + "端末取得予備項目96"
                      + "," + "端末取得予備項目97"
                      + "," + "端末取得予備項目98"
                      + "," + "端末取得予備項目99"
                      + "," + "端末取得予備項目100"
                      + "," + "Rsrv8"
                      + "," + "Rsrv9"
                      + "," + "Rsrv10"
                      + "," + "Rsrv11"
                      + "," + "Rsrv12"
                      + "," + "Rsrv13"
                      + "]";
        DebugLog.debugLog(TAG, header);

        StringBuilder sb = new StringBuilder();

        // From here each field is appended followed by a comma, so the order of these calls is the
        // column order of the record.
        sb.append(formatTerminalSDKVersion(madi.getTerminalSDKVersion()));
        sb.append(",");
        sb.append(formatCatalogVersion(madi.getConfigVersion()));
        sb.append(",");
        sb.append(formatTerminalAppVersion(madi.getTerminalAppVersion()));
        sb.append(",");
        sb.append(formatTerminalAppName(madi.getTerminalAppName()));
        sb.append(",");
        sb.append(formatTerminalModelName(madi.getTerminalModelName()));
        sb.append(",");
        sb.append(formatTerminalOSName(madi.getTerminalOSName()));
        sb.append(",");
        sb.append(formatTerminalOSVersion(madi.getTerminalOSVersion()));
        sb.append(",");
		// The label is computed once from the log type and reused both as a column value and as
		// the gate for the CA band, bandwidth, timing advance and GID columns near the end.
		String networkSystem = getNetworkSystem(madi.getLogType());
		sb.append(formatNetworkSystem(networkSystem));
        sb.append(",");
		sb.append(formatCommunicationResult(madi.getCommunicationResult(), ocLogcat));
        sb.append(",");
		sb.append(formatHttpStatusCode(madi.getHttpStatusCode()));
        sb.append(",");
		sb.append(formatCommunicationConnectTime(madi.getCommunicationConnectTime(), ocLogcat));
        sb.append(",");
		sb.append(formatCommunicationStartTime(madi.getCommunicationStartTime(), ocLogcat));
        sb.append(",");
		sb.append(formatCommunicationEndTime(madi.getCommunicationEndTime(), ocLogcat));
        sb.append(",");
		sb.append(formatCommunicationTime(madi.getCommunicationTime(), ocLogcat));
        sb.append(",");
        sb.append(formatDate(madi.getDate()));
        sb.append(",");
        sb.append(formatHour(madi.getHour()));
        sb.append(",");
        sb.append(formatCommSystem(madi.getStartCommSystem()));
        sb.append(",");
        sb.append(formatCommSystem(madi.getEndCommSystem()));
        sb.append(",");
        // Before and after comm systems are written only when ocLogcat is
        // OUTPUT_INDEX_OUT_OF_SERVICE.
        sb.append(formatOutOfServiceCommSystem(madi.getOutOfServiceLogCommSystemBefore(), ocLogcat));
        sb.append(",");
        sb.append(formatOutOfServiceCommSystem(madi.getOutOfServiceLogCommSystemAfter(), ocLogcat));
        sb.append(",");
        sb.append(formatHdFlag(madi.getHdFlag()));
        sb.append(",");
        sb.append(formatTotalRxDataSize(madi.getTotalRxDataSize()));
        sb.append(",");
        sb.append(formatRxTpAve(madi.getRxTpAve()));
        sb.append(",");
        sb.append(formatPositionMeasureMode(madi.getPositionMeasureMode()));
        sb.append(",");
        sb.append(formatPositioningStartTime(madi.getPositioningStartTime()));
        sb.append(",");
        sb.append(formatPositioningEndTime(madi.getPositioningEndTime()));
        sb.append(",");
        sb.append(formatPositionGPSRecieveCount(madi.getPositionGPSRecieveCount()));
        sb.append(",");
        sb.append(formatPositionGPSRecieveStrength(madi.getPositionGPSRecieveStrength()));
        sb.append(",");
        sb.append(formatPositionGPSSetting(madi.getPositionGPSSetting()));
        sb.append(",");
        sb.append(formatGpsNwAltitude(madi.getGpsNwAltitude()));
        sb.append(",");
        sb.append(formatPositionHorizontalAccuracy(madi.getPositionHorizontalAccuracy()));
        sb.append(",");
        sb.append(formatPositionSpeed(madi.getPositionSpeed()));
        sb.append(",");
        sb.append(formatPositionDirection(madi.getPositionDirection()));
        sb.append(",");
        sb.append(formatPositionLatitude(madi.getPositionLatitude()));
        sb.append(",");
        sb.append(formatPositionLongitude(madi.getPositionLongitude()));
        sb.append(",");
        sb.append(formatAreaRSRP(madi.getAreaRSRP()));
        sb.append(",");
        sb.append(formatAreaRSRQ(madi.getAreaRSRQ()));
        sb.append(",");
        sb.append(formatAreaSINR(madi.getAreaSINR()));
        sb.append(",");
        // Filled only for connection logs; the bare commas after it leave empty columns between
        // the single-valued cell fields.
        sb.append(formatRttErrorCode(madi.getRttErr1(), ocLogcat));
        sb.append(",");
        sb.append(",");
        sb.append(formatAreaeNBID(madi.getAreaeNBID()));
        sb.append(",");
        sb.append(",");
        sb.append(formatAreaSectorID(madi.getAreaSectorID()));
        sb.append(",");
        sb.append(",");
        sb.append(formatAreaPCI(madi.getAreaPCI()));
        sb.append(",");
        sb.append(formatAreaTAC(madi.getAreaTAC()));
        sb.append(",");
        sb.append(",");   // TAC（終了）
        // CPU and memory share formatPercentage with its 0..100 range; the battery level column
        // further down uses it too.
        sb.append(formatPercentage(madi.getCpuUsed()));
        sb.append(",");
        sb.append(formatPercentage(madi.getMemoryUsed()));
        sb.append(",");
        sb.append(formatBandNum(madi.getStartBandNum()));
        sb.append(",");
        sb.append(formatBandNum(madi.getEndBandNum()));
        sb.append(",");
        sb.append(formatMCC(madi.getMCC()));
        sb.append(",");
        sb.append(formatMNC(madi.getMNC()));
        sb.append(",");
        sb.append(formatWiFiSetting(madi.getWiFiSetting()));
        sb.append(",");
        sb.append(formatAreaAntennaPict(madi.getAreaAntennaPict()));
        sb.append(",");
        sb.append(formatAreaRadioLink(madi.getAreaRadioLink()));
        sb.append(",");
        sb.append(formatEtcPhoneState(madi.getEtcPhoneState(), ocLogcat));
        sb.append(",");
        // Pressure and trend are gated by the pressure row, which is true for all three log kinds.
        sb.append(formatPositionPressure(madi.getPositionPressure(), ocLogcat));
        sb.append(",");
        sb.append(formatPressureTrend(madi.getPressureTrend(), ocLogcat));
        sb.append(",");
        sb.append(formatTerminalAPN(madi.getTerminalAPN()));
        sb.append(",");
        sb.append(formatPositionGPSTime(madi.getPositionGPSTime()));
        sb.append(",");
        sb.append(formatOutOfServiceRecentEvent(madi.getOutOfServiceLogRecentEvent(), ocLogcat));
        sb.append(",");
        sb.append(formatOutOfServiceRecentEventTime(madi.getOutOfServiceLogRecentEventTime(), ocLogcat));
        sb.append(",");
        sb.append(formatOutOfServiceState(madi.getOutOfServiceLogServiceStateBefore(), ocLogcat));
        sb.append(",");
        sb.append(formatOutOfServiceState(madi.getOutOfServiceLogServiceStateAfter(), ocLogcat));
        sb.append(",");
        sb.append(formatCellularFreq(madi.getStartEarfcn()));
        sb.append(",");
        // Leaves an empty column after the start EARFCN.
        sb.append(",");
		sb.append(formatTlsSessionEstablishmentTime(madi.getTlsSessionEstablishmentTime(),
				ocLogcat));
        sb.append(",");
		sb.append(formatConnectionEstablishmentTime(madi.getConnectionEstablishmentTime(),
				ocLogcat));
        sb.append(",");
        sb.append(formatRttTime(madi.getRtt1(), ocLogcat));
        sb.append(",");
        sb.append(formatAutoLogProtocol(madi.getAutoLogProtocol(), ocLogcat));
        sb.append(",");
        sb.append(formatPercentage(madi.getBatteryLevel()));
        sb.append(",");
        sb.append(formatBatteryStatus(madi.getBatteryChargingStatus()));
        sb.append(",");
        sb.append(formatBatteryPlugged(madi.getBatteryPlugged()));
        sb.append(",");
        sb.append(formatBatteryTemperature(madi.getBatteryTemperature()));
        sb.append(",");
        sb.append(formatSsRSRP(madi.getSsRsrp()));
        sb.append(",");
        sb.append(formatSsRSRQ(madi.getSsRsrq()));
        sb.append(",");
        sb.append(formatSsSINR(madi.getSsSinr()));
        sb.append(",");
        sb.append(formatCsiRSRP(madi.getCsiRsrp()));
        sb.append(",");
        sb.append(formatCsiRSRQ(madi.getCsiRsrq()));
        sb.append(",");
        sb.append(formatCsiSINR(madi.getCsiSinr()));
        sb.append(",");
        sb.append(formatNetworkMode(madi.getNetworkMode()));
        sb.append(",");
        sb.append(formatNrNCI(madi.getStartNrNci()));
        sb.append(",");
        sb.append(formatNrPCI(madi.getStartNrPci()));
        sb.append(",");
        sb.append(",");  // 5G_NCI（終了）
        sb.append(",");  // 5G_PCI（終了）
        sb.append(formatNrArfcn(madi.getStartNrArfcn()));
        sb.append(",");
        sb.append(",");  // 5G_ARFCN（終了）
        sb.append(formatEstimatedCaNr(madi.getStartEstimatedCaNr()));
        sb.append(",");
        sb.append(formatEstimatedCaNr(madi.getEndEstimatedCaNr()));
        sb.append(",");
        sb.append(formatNrBandWidth(madi.getUSBandwidth()));
        sb.append(",");
        sb.append(formatNrDLBandWidth(madi.getStartDLBandwidth()));
        sb.append(",");
        sb.append(formatNrDLBandWidth(madi.getEndDLBandwidth()));
        sb.append(",");
        sb.append(formatNrTAC(madi.getStartNrTac()));
        sb.append(",");
        sb.append(formatNrModeSwitch(madi.getNrModeSwitch()));
        sb.append(",");

        // Three LTE neighbour groups of four columns each: registered flag (0 or 1), PCI, RSRP and
        // RSRQ, using the serving-cell formatters and ranges.
        for (int i = 0; i < 3; i++) {
            sb.append(formatRegistered(nRegistered[i]));
            sb.append(",");
            sb.append(formatAreaPCI(nPCI[i]));
            sb.append(",");
            sb.append(formatAreaRSRP(nRSRP[i]));
            sb.append(",");
            sb.append(formatAreaRSRQ(nRSRQ[i]));
            sb.append(",");
        }

        // Three NR neighbour groups of six columns; the RSRP and RSRQ columns reuse the CSI and SS
        // formatters with their inline ranges.
        for (int i = 0; i < 3; i++) {
            sb.append(formatRegistered(nrRegistered[i]));
            sb.append(",");
            sb.append(formatNrPCI(nrPCI[i]));
            sb.append(",");
            sb.append(formatCsiRSRP(nrCsiRSRP[i]));
            sb.append(",");
            sb.append(formatCsiRSRQ(nrCsiRSRQ[i]));
            sb.append(",");
            sb.append(formatSsRSRP(nrSsRSRP[i]));
            sb.append(",");
            sb.append(formatSsRSRQ(nrSsRSRQ[i]));
            sb.append(",");
        }

        // Four CA band lists, LTE in 1..42 and NR in 3..257, each at most five entries; all four
        // are empty unless the network-system label passes checkOutputNetworkSystem.
        sb.append(formatCaBands(madi.getStartCaLteBands(), RANGE_LTE_CA_BAND_MIN, RANGE_LTE_CA_BAND_MAX, networkSystem));
		sb.append(",");
		sb.append(formatCaBands(madi.getEndCaLteBands(), RANGE_LTE_CA_BAND_MIN, RANGE_LTE_CA_BAND_MAX, networkSystem));
        sb.append(",");
		sb.append(formatCaBands(madi.getStartCaNrBands(), RANGE_NR_CA_BAND_MIN, RANGE_NR_CA_BAND_MAX, networkSystem));
        sb.append(",");
		sb.append(formatCaBands(madi.getEndCaNrBands(), RANGE_NR_CA_BAND_MIN, RANGE_NR_CA_BAND_MAX, networkSystem));
        sb.append(",");
		sb.append(formatCellBandwidths(madi.getStartCaCellBandwidths(), networkSystem));
        sb.append(",");
		sb.append(formatCellBandwidths(madi.getEndCaCellBandwidths(), networkSystem));
        sb.append(",");
		sb.append(formatTimingAdvance(madi.getStartLteTimingAdvance(), networkSystem));
        sb.append(",");
		sb.append(formatTimingAdvance(madi.getEndLteTimingAdvance(), networkSystem));
        sb.append(",");
		sb.append(formatTimingAdvance(madi.getStartNrTimingAdvance(), networkSystem));
        sb.append(",");
		sb.append(formatTimingAdvance(madi.getEndNrTimingAdvance(), networkSystem));
        sb.append(",");
		// GID level 1 is followed by sixteen bare commas, which leave fifteen empty columns before
		// the Rsrv fields.
		sb.append(formatGidLevel1(madi.getGidLevel1(), networkSystem));
        sb.append(",");
        sb.append(",");
        sb.append(",");
        sb.append(",");
        sb.append(",");
        sb.append(",");
        sb.append(",");
        sb.append(",");
        sb.append(",");
        sb.append(",");
        sb.append(",");
        sb.append(",");
        sb.append(",");
        sb.append(",");
        sb.append(",");
        sb.append(",");

        // Rsrv8 must be exactly ten digits; Rsrv9 to Rsrv13 must be ten-digit yyyyMMddHH stamps.
        // The last field has no trailing comma.
        sb.append(formatRsrv8(madi.getRsrv8()));
        sb.append(",");
        sb.append(formatRsrv9(madi.getRsrv9()));
        sb.append(",");
        sb.append(formatRsrv10(madi.getRsrv10()));
        sb.append(",");
        sb.append(formatRsrv11(madi.getRsrv11()));
        sb.append(",");
        sb.append(formatRsrv12(madi.getRsrv12()));
        sb.append(",");
        sb.append(formatRsrv13(madi.getRsrv13()));

        // LF and CR characters are removed so the record stays one line even when a pass-through
        // field such as GID level 1 contains them.
        String record = sb.toString().replace("\n", "").replace("\r", "");

        DebugLog.debugLog(TAG, "formatLogData ret [" + record + "]");

        return record;
    }

    private static String formatLogFormatVersion(int lfVersion) {
        DebugLog.debugLog(TAG, "formatLogFormatVersion start [" + lfVersion + "]");
        String ret = formatParams(lfVersion, LOGFORMAT_VERSION_MIN, LOGFORMAT_VERSION_MAX);
        DebugLog.debugLog(TAG, "formatLogFormatVersion ret [" + ret + "]");
        return ret;
    }

    private static String formatLogType(int logType) {
        DebugLog.debugLog(TAG, "formatLogType start [" + logType + "]");
        String ret = formatParams(logType, LOG_TYPE_MIN, LOG_TYPE_MAX);
        DebugLog.debugLog(TAG, "formatLogType ret [" + ret + "]");
        return ret;
    }

    /**
     * Only the exact strings "440" and "441" pass; anything else, "0440" included, gives "". The
     * digit test before the comparison rejects non-digit text early.
     */
    private static String formatMCC(String mccStr) {
        DebugLog.debugLog(TAG, "formatMCC(): " + "mcc = " + mccStr);
        String ret = "";
        if ((mccStr == null) || mccStr.equals("")) {
            DebugLog.debugLog(TAG, "formatMCC(): param check end");
            return ret;
        }

        if (!(isHalfNumeric(mccStr))) {
            DebugLog.debugLog(TAG, "formatMCC(): " + "not numeric string end");
            return ret;
        }

        if (mccStr.equals(MCC_440) || mccStr.equals(MCC_441)) {
            ret = mccStr;
        } else {
            DebugLog.debugLog(TAG, "formatMCC(): " + "mcc is not equal 440 or 441.");
            return ret;
        }

        DebugLog.debugLog(TAG, "formatMCC(): ret =" + ret);
        return ret;
    }

    /**
     * Requires ASCII digits, then checkLogParams with 0..999 and at most DIGIT_MNC characters;
     * "01" and "010" pass with their leading zeros, "1000" fails the range.
     */
    private static String formatMNC(String mncStr) {
        DebugLog.debugLog(TAG, "formatMNC(): " + "mnc = " + mncStr);
	    String ret = "";
	    if ((mncStr == null) || mncStr.equals("")) {
            DebugLog.debugLog(TAG, "formatMNC(): param check end");
	        return ret;
	    }

	    if (! (isHalfNumeric(mncStr))) {
            DebugLog.debugLog(TAG, "formatMNC(): " + "not numeric string end");
	        return ret;
	    }

	    if (checkLogParams(mncStr, RANGE_MNC_MIN, RANGE_MNC_MAX, DIGIT_MNC)) {
	        ret = mncStr;
	    }

	    DebugLog.debugLog(TAG, "formatMNC(): ret =" + ret);

        return ret;
    }

    /**
     * Accepts 0..99.
     */
    private static String formatNetworkMode(int networkMode) {
		DebugLog.debugLog(TAG, "formatNetworkMode(): " + "networkMode = " + networkMode);
		String ret = formatParams(networkMode, NETWORK_MODE_MIN, NETWORK_MODE_MAX);
		DebugLog.debugLog(TAG, "formatNetworkMode(): " + "ret = " + ret);
		return ret;
    }

	/**
	 * Labels over 20 UTF-8 bytes are dropped. The longest label getNetworkSystem produces is six
	 * CJK characters at three bytes each, 18 bytes, so each of them fits.
	 */
	private static String formatNetworkSystem(String networkSystem) {
		DebugLog.debugLog(TAG, "formatNetworkSystem start [" + networkSystem + "]");
		if (getByte(networkSystem) > NETWORK_SYSTEM_MAX_LENGTH) {
			return "";
		}
		String ret = networkSystem;
		DebugLog.debugLog(TAG, "formatNetworkSystem ret [" + ret + "]");
		return ret;
	}

	/**
	 * Accepts 0..3279165.
	 */
	private static String formatNrArfcn(int arfcn) {
		DebugLog.debugLog(TAG, "formatNrArfcn(): " + "arfcn = " + arfcn);
		String ret = formatParams(arfcn, NR_CHANNEL_NUMBER_MIN, NR_CHANNEL_NUMBER_MAX);
		DebugLog.debugLog(TAG, "formatNrArfcn ret = " + ret);
		return ret;
	}

	private static String formatNrAsu(int asu) {
		DebugLog.debugLog(TAG, "formatNrAsu start [" + asu + "]");
		String ret = formatParams(asu, NR_ASU_MIN, NR_ASU_MAX);
		DebugLog.debugLog(TAG, "formatNrAsu ret [" + ret + "]");
		return ret;
	}

	/**
	 * Accepts 0..9999999 for the US bandwidth column.
	 */
	private static String formatNrBandWidth(int bandwidth) {
		DebugLog.debugLog(TAG, "formatNrBandWidth start [" + bandwidth + "]");
		String ret = formatParams(bandwidth, NR_BAND_WIDTH_MIN, NR_BAND_WIDTH_MAX);
		DebugLog.debugLog(TAG, "formatNrBandWidth ret [" + ret + "]");
		return ret;
	}

	private static String formatNrDLBandWidth(final long bandwidth) {
		DebugLog.debugLog(TAG, "formatNrDLBandWidth(): " + "bandwidth = " + bandwidth);
		String ret = formatParams(bandwidth, NR_DL_BAND_WIDTH_MIN, NR_DL_BAND_WIDTH_MAX);
		DebugLog.debugLog(TAG, "formatNrDLBandWidth(): " + "ret = " + ret);
		return ret;
	}

	private static String formatNrMccMnc(int mncmcc) {
		DebugLog.debugLog(TAG, "formatNrMccMnc start [" + mncmcc + "]");
		String ret = formatParams(mncmcc, NR_MCCMNC_MIN, NR_MCCMNC_MAX);
		DebugLog.debugLog(TAG, "formatNrMccMnc ret [" + ret + "]");
		return ret;
	}

	/**
	 * Accepts 0..99.
	 */
	private static String formatNrModeSwitch(int sw) {
		DebugLog.debugLog(TAG, "formatNrModeSwitch start [" + sw + "]");
		String ret = formatParams(sw, RANGE_NR_MODE_SWITCH_MIN, RANGE_NR_MODE_SWITCH_MAX);
		DebugLog.debugLog(TAG, "formatNrModeSwitch ret [" + ret + "]");
		return ret;
	}

	/**
	 * Long range 0..68719476735, above the int ceiling.
	 */
	private static String formatNrNCI(final long nci) {
		DebugLog.debugLog(TAG, "formatNrNCI(): " + "nci = " + nci);
		String ret = formatParams(nci, NR_NCI_MIN, NR_NCI_MAX);
		DebugLog.debugLog(TAG, "formatNrNCI() ret = " + ret);
		return ret;
	}

	/**
	 * Accepts 0..1007; also used for the NR neighbour PCI columns.
	 */
	private static String formatNrPCI(int pci) {
		DebugLog.debugLog(TAG, "formatNrPCI start [" + pci + "]");
		String ret = formatParams(pci, NR_PCI_MIN, NR_PCI_MAX);
		DebugLog.debugLog(TAG, "formatNrPCI ret [" + ret + "]");
		return ret;
	}

	/**
	 * Accepts 0..16777215.
	 */
	private static String formatNrTAC(int tac) {
		DebugLog.debugLog(TAG, "formatNrTAC start [" + tac + "]");
		String ret = formatParams(tac, NR_TAC_MIN, NR_TAC_MAX);
		DebugLog.debugLog(TAG, "formatNrTAC ret [" + ret + "]");
		return ret;
	}

	private static String formatOutOfServiceCellular(int id, final int ocLogcat) {
		DebugLog.debugLog(TAG, "formatOutOfServiceCellular start [" + id + "]");
		if (!checkOutput(ocLogcat, OUTPUT_OUT_OF_SERVICE)) {
			return "";
		}
		String ret = formatParams(id, OUT_OF_SERVICE_CELLULAR_MIN, OUT_OF_SERVICE_CELLULAR_MAX);
		DebugLog.debugLog(TAG, "formatOutOfServiceCellular ret [" + ret + "]");
		return ret;
	}

	/**
	 * Out-of-service logs only; accepts 0..99.
	 */
	private static String formatOutOfServiceCommSystem(final int commSystem,
			final int ocLogcat) {
		DebugLog.debugLog(TAG, "formatOutOfServiceCommSystem(): " + "commSystem = "
				+ commSystem);

		if (!checkOutput(ocLogcat, OUTPUT_OUT_OF_SERVICE)) {
			return "";
		}

		String ret = formatParams(commSystem, OUT_OF_SERVICE_COMM_SYSTEM_MIN,
				OUT_OF_SERVICE_COMM_SYSTEM_MAX);
		DebugLog.debugLog(TAG, "formatOutOfServiceCommSystem(): " + "ret = " + ret);

		return ret;
	}

    /**
     * Out-of-service logs only; accepts 100..999.
     */
    private static String formatOutOfServiceRecentEvent(int event, final int ocLogcat) {
        DebugLog.debugLog(TAG, "formatOutOfServiceRecentEvent start [" + event + "]");
        if (!checkOutput(ocLogcat, OUTPUT_OUT_OF_SERVICE)) {
            return "";
        }
        String ret = formatParams(event, OUT_OF_SERVICE_RECENT_EVENT_MIN,
                OUT_OF_SERVICE_RECENT_EVENT_MAX);
        DebugLog.debugLog(TAG, "formatOutOfServiceRecentEvent ret [" + ret + "]");
        return ret;
    }

	/**
	 * Out-of-service logs only; 12.34 is cut to one decimal, "12.3".
	 */
	private static String formatOutOfServiceRecentEventTime(final double eventTime,
			final int ocLogcat) {
		DebugLog.debugLog(TAG, "formatOutOfServiceRecentEventTime(): " + "recentEventTime = "
				+ eventTime);

		if (!checkOutput(ocLogcat, OUTPUT_OUT_OF_SERVICE)) {
			return "";
		}

		String ret = formatParams(eventTime, OUT_OF_SERVICE_EVENT_TIME_MIN,
				OUT_OF_SERVICE_EVENT_TIME_MAX, OUT_OF_SERVICE_EVENT_TIME_MAX_LEN,
				OUT_OF_SERVICE_EVENT_TIME_INTEGER_MAX_LEN,
				OUT_OF_SERVICE_EVENT_TIME_DECIMAL_MAX_LEN);

		DebugLog.debugLog(TAG, "formatOutOfServiceRecentEventTime(): " + "ret = " + ret);

		return ret;
	}

	/**
	 * Out-of-service logs only; accepts 0..9.
	 */
	private static String formatOutOfServiceState(int state, final int ocLogcat) {
		DebugLog.debugLog(TAG, "formatOutOfServiceState start [" + state + "]");
		if (!checkOutput(ocLogcat, OUTPUT_OUT_OF_SERVICE)) {
			return "";
		}
		String ret = formatParams(state, OUT_OF_SERVICE_SERVICE_STATE_MIN,
				OUT_OF_SERVICE_SERVICE_STATE_MAX);
		DebugLog.debugLog(TAG, "formatOutOfServiceState ret [" + ret + "]");
		return ret;
	}

	/**
	 * Inclusive 0..100.
	 */
	private static String formatPercentage(int per) {
		DebugLog.debugLog(TAG, "formatPercentage start [" + per + "]");
		String ret = formatParams(per, USED_MIN, USED_MAX);
		DebugLog.debugLog(TAG, "formatPercentage ret [" + ret + "]");
		return ret;
	}

	private static String formatPositionAltitude(double altitude) {
		DebugLog.debugLog(TAG, "formatPositionAltitude start [" + altitude + "]");
		String ret = formatParams(altitude, POS_ALTITUDE_MIN, POS_ALTITUDE_MAX, POS_ALTITUDE_MAX_LEN,
				POS_ALTITUDE_INTEGER_MAX_LEN, POS_ALTITUDE_DECIMAL_MAX_LEN);
		DebugLog.debugLog(TAG, "formatPositionAltitude ret [" + ret + "]");
		return ret;
	}

	/**
	 * Cut to six characters in all, so 359.87654 becomes "359.87".
	 */
	private static String formatPositionDirection(double direction) {
		DebugLog.debugLog(TAG, "formatPositionDirection start [" + direction + "]");
		String ret = formatParams(direction, POS_DIRECTION_MIN, POS_DIRECTION_MAX,
				POS_DIRECTION_MAX_LEN,
				POS_DIRECTION_INTEGER_MAX_LEN, POS_DIRECTION_DECIMAL_MAX_LEN);
		DebugLog.debugLog(TAG, "formatPositionDirection ret [" + ret + "]");
		return ret;
	}

	/**
	 * Accepts 0..99.
	 */
	private static String formatPositionGPSRecieveCount(int count) {
		DebugLog.debugLog(TAG, "formatPositionGPSRecieveCount start [" + count + "]");
		String ret = formatParams(count, GPS_REC_COUNT_MIN, GPS_REC_COUNT_MAX);
		DebugLog.debugLog(TAG, "formatPositionGPSRecieveCount ret [" + ret + "]");
		return ret;
	}

	/**
	 * Writes satellite strengths strongest first, joined with "/", skipping values outside 1..99
	 * and keeping at most 20. Null or empty lists give "". Example: [12, 40, 0, 25] sorts to [40,
	 * 25, 12, 0] and gives "40/25/12".
	 */
	private static String formatPositionGPSRecieveStrength(List<Integer> list) {
		DebugLog.debugLog(TAG, "formatPositionGPSRecieveStrength start");

		if ((list == null) || (list.size() <= 0)) {
			DebugLog.debugLog(TAG, "formatPositionGPSRecieveStrength null");
			return "";
		}

		try {
			// Sorts the caller's list in place, descending. If sorting throws, for example
			// UnsupportedOperationException from an unmodifiable list, the error is logged and the
			// values are written in their existing order.
			Collections.sort(list);
			Collections.reverse(list);
		} catch (ClassCastException e) {
			DebugLog.exceptionInformation(TAG, e);
		} catch (UnsupportedOperationException e) {
			DebugLog.exceptionInformation(TAG, e);
		} catch (IllegalArgumentException e) {
			DebugLog.exceptionInformation(TAG, e);
		}

		StringBuilder sb = new StringBuilder();

		int logCnt = 0;
		for (int i = 0; i < list.size(); i++) {
			DebugLog.debugLog(TAG, "strength set i:" + i + " logCnt:" + logCnt);
			// Counts only written values, so skipped out-of-range entries do not use up the 20
			// slots.
			if (logCnt >= GPS_STRENGTH_COUNT_MAX) {
				DebugLog.debugLog(TAG, "formatPositionGPSRecieveStrength logCnt max count over");
				break;
			}

			Integer strength = list.get(i);

			DebugLog.debugLog(TAG, "i:" + i + " strength:" + strength);

			if ((strength < GPS_STRENGTH_MIN) || (strength > GPS_STRENGTH_MAX)) {
				DebugLog.debugLog(TAG, "formatPositionGPSRecieveStrength value range over");
				continue;
			}

			sb.append(strength.toString());
			sb.append("/");

			logCnt++;
			DebugLog.debugLog(TAG, "formatPositionGPSRecieveStrength append logCnt:" + logCnt);
		}

		// Every written value ends with "/", so once anything was written the builder holds at
		// least two characters and the final separator is removed; with nothing written it stays
		// empty.
		if (sb.length() > 1) {
			DebugLog.debugLog(TAG, "formatPositionGPSRecieveStrength delete before: [" + sb.toString() + "]");
			sb.deleteCharAt(sb.lastIndexOf("/"));
			DebugLog.debugLog(TAG, "formatPositionGPSRecieveStrength delete after: [" + sb.toString() + "]");
		}

		String ret = sb.toString();
		DebugLog.debugLog(TAG, "formatPositionGPSRecieveStrength ret [" + ret + "]");
		return ret;
	}

	/**
	 * Accepts 0 or 1.
	 */
	private static String formatPositionGPSSetting(int setting) {
		DebugLog.debugLog(TAG, "formatPositionGPSSetting start [" + setting + "]");
		String ret = formatParams(setting, GPS_SETTING_MIN, GPS_SETTING_MAX);
		DebugLog.debugLog(TAG, "formatPositionGPSSetting ret [" + ret + "]");
		return ret;
	}

	/**
	 * Requires a valid 17-digit timestamp.
	 */
	private static String formatPositionGPSTime(String gpsTime) {
		DebugLog.debugLog(TAG, "formatPositionGPSTime start [" + gpsTime + "]");
		String ret = formatDateString(gpsTime, FormatDateStringDigit.FORMAT_17DIGITS);
		DebugLog.debugLog(TAG, "formatPositionGPSTime ret [" + ret + "]");
		return ret;
	}

	/**
	 * At most four integer digits and two decimals, cut rather than rounded.
	 */
	private static String formatPositionHorizontalAccuracy(float accuracy) {
		DebugLog.debugLog(TAG, "formatPositionHorizontalAccuracy start [" + accuracy + "]");
		String ret = formatParams(accuracy, POS_HOL_ACC_MIN, POS_HOL_ACC_MAX, POS_HOL_ACC_MAX_LEN,
				POS_HOL_ACC_INTEGER_MAX_LEN, POS_HOL_ACC_DECIMAL_MAX_LEN);
		DebugLog.debugLog(TAG, "formatPositionHorizontalAccuracy ret [" + ret + "]");
		return ret;
	}

	/**
	 * Latitude in -99.99999999..99.999999999, cut to twelve characters with the sign counted.
	 */
	private static String formatPositionLatitude(double latitude) {
		DebugLog.debugLog(TAG, "formatPositionLatitude start [" + latitude + "]");
		String ret = formatParams(latitude, POS_LATITUDE_MIN, POS_LATITUDE_MAX,
				POS_LATITUDE_MAX_LEN,
				POS_LATITUDE_INTEGER_MAX_LEN, POS_LATITUDE_DECIMAL_MAX_LEN);
		DebugLog.debugLog(TAG, "formatPositionLatitude ret [" + ret + "]");
		return ret;
	}

	/**
	 * Longitude cut to twelve characters with the sign counted, so negative values keep one
	 * decimal fewer.
	 */
	private static String formatPositionLongitude(double longitude) {
		DebugLog.debugLog(TAG, "formatPositionLongitude start [" + longitude + "]");
		String ret = formatParams(longitude, POS_LONGITUDE_MIN, POS_LONGITUDE_MAX,
				POS_LONGITUDE_MAX_LEN,
				POS_LONGITUDE_INTEGER_MAX_LEN, POS_LONGITUDE_DECIMAL_MAX_LEN);
		DebugLog.debugLog(TAG, "formatPositionLongitude ret [" + ret + "]");
		return ret;
	}

    /**
     * Case-sensitive whitelist of four modes; null or any other text becomes "".
     */
    private static String formatPositionMeasureMode(String measureMode) {
        DebugLog.debugLog(TAG, "formatPositionMeasureMode start [" + measureMode + "]");
        if (!((measureMode != null) &&
                (measureMode.equals("GPS") || measureMode.equals("Network")
                ||  measureMode.equals("Fused") || measureMode.equals("Wi-Fi")))) {
            measureMode = "";
        }

        DebugLog.debugLog(TAG, "formatPositionMeasureMode ret [" + measureMode + "]");
        return measureMode;
    }

	/**
	 * Gated by the pressure row, true for all three kinds; up to 9 characters, so 1013.123456
	 * becomes "1013.1234".
	 */
	private static String formatPositionPressure(double pressure, final int ocLogcat) {
		DebugLog.debugLog(TAG, "formatPositionPressure start [" + pressure + "]");
		if (!checkOutput(ocLogcat, OUTPUT_PRESSURE)) {
			return "";
		}
		String ret = formatParams(pressure, POS_PRESSURE_MIN, POS_PRESSURE_MAX, POS_PRESSURE_MAX_LEN,
				POS_PRESSURE_INTEGER_MAX_LEN, POS_PRESSURE_DECIMAL_MAX_LEN);
		DebugLog.debugLog(TAG, "formatPositionPressure ret [" + ret + "]");
		return ret;
	}

	/**
	 * Six characters in all; 12.3456 becomes "12.345".
	 */
	private static String formatPositionSpeed(double speed) {
		DebugLog.debugLog(TAG, "formatPositionSpeed start [" + speed + "]");
		String ret = formatParams(speed, POS_SPEED_MIN, POS_SPEED_MAX, POS_SPEED_MAX_LEN,
				POS_SPEED_INTEGER_MAX_LEN, POS_SPEED_DECIMAL_MAX_LEN);
		DebugLog.debugLog(TAG, "formatPositionSpeed ret [" + ret + "]");
		return ret;
	}

	private static String formatPositionVericalAccuracy(float accuracy) {
		DebugLog.debugLog(TAG, "formatPositionVericalAccuracy start [" + accuracy + "]");
		String ret = formatParams(accuracy, POS_VER_ACC_MIN, POS_VER_ACC_MAX, POS_VER_ACC_MAX_LEN,
				POS_VAR_ACC_INTEGER_MAX_LEN, POS_VER_ACC_DECIMAL_MAX_LEN);
		DebugLog.debugLog(TAG, "formatPositionVericalAccuracy ret [" + ret + "]");
		return ret;
	}

	/**
	 * Requires a valid 15-digit timestamp.
	 */
	private static String formatPositioningEndTime(final String endTime) {
		DebugLog.debugLog(TAG, "formatPositioningEndTime(): " + "positioningEndTime = " + endTime);

	    String ret = formatDateString(endTime, FormatDateStringDigit.FORMAT_15DIGITS);
	    DebugLog.debugLog(TAG, "formatPositioningEndTime(): " + "ret = " + ret);

	    return ret;
	}

	/**
	 * Requires a valid 15-digit timestamp.
	 */
	private static String formatPositioningStartTime(final String startTime) {
		DebugLog.debugLog(TAG, "formatPositioningStartTime(): " + "positioningStartTime = " + startTime);

	    String ret = formatDateString(startTime, FormatDateStringDigit.FORMAT_15DIGITS);
	    DebugLog.debugLog(TAG, "formatPositioningStartTime(): " + "ret = " + ret);

	    return ret;
	}

	/**
	 * Gated by the pressure row; nine characters in all with at most seven decimals.
	 */
	private static String formatPressureTrend(double trend, final int ocLogcat) {
		DebugLog.debugLog(TAG, "formatPressureTrend start [" + trend + "]");
		if (!checkOutput(ocLogcat, OUTPUT_PRESSURE)) {
			return "";
		}
		String ret = formatParams(trend, PRESSURE_TREND_MIN, PRESSURE_TREND_MAX, PRESSURE_TREND_MAX_LEN,
				PRESSURE_TREND_INTEGER_MAX_LEN, PRESSURE_TREND_DECIMAL_MAX_LEN);
		DebugLog.debugLog(TAG, "formatPressureTrend ret [" + ret + "]");
		return ret;
	}

	/**
	 * Accepts 0 or 1, used for every LTE and NR neighbour registered column.
	 */
	private static String formatRegistered(int registered) {
		DebugLog.debugLog(TAG, "formatRegistered start [" + registered + "]");
		String ret = formatParams(registered, NEIGHBOR_CELL_REGISTERED_MIN,
				NEIGHBOR_CELL_REGISTERED_MAX);
		DebugLog.debugLog(TAG, "formatRegistered ret [" + ret + "]");
		return ret;
	}

	/**
	 * Delegates to the ten-digit yyyyMMddHH check.
	 */
	private static String formatRsrv10(String dateStr) {
		DebugLog.debugLog(TAG, "formatRsrv10(): " + "rsrv10 = " + dateStr);
		String ret = "";
		ret = formatDateString2(dateStr);
		DebugLog.debugLog(TAG, "formatRsrv10(): " + "ret = " + ret);
		return ret;
	}

	private static String formatRsrv11(String dateStr) {
		DebugLog.debugLog(TAG, "formatRsrv11(): " + "rsrv11 = " + dateStr);
		String ret = "";
		ret = formatDateString2(dateStr);
		DebugLog.debugLog(TAG, "formatRsrv11(): " + "ret = " + ret);
		return ret;
	}

	private static String formatRsrv12(String dateStr) {
		DebugLog.debugLog(TAG, "formatRsrv12(): " + "rsrv12 = " + dateStr);
		String ret = "";
		ret = formatDateString2(dateStr);
		DebugLog.debugLog(TAG, "formatRsrv12(): " + "ret = " + ret);
		return ret;
	}

	private static String formatRsrv13(String dateStr) {
		DebugLog.debugLog(TAG, "formatRsrv13(): " + "rsrv13 = " + dateStr);
		String ret = "";
		ret = formatDateString2(dateStr);
		DebugLog.debugLog(TAG, "formatRsrv13(): " + "ret = " + ret);
		return ret;
	}

	/**
	 * getByte rejects anything under 10 bytes, null included, and formatParams with limit 10 and
	 * NONE drops anything over, so only exactly ten ASCII digits survive: a 9-digit value fails
	 * the first test and an 11-digit value is emptied by the second.
	 */
	private static String formatRsrv8(String rsrv8) {
		DebugLog.debugLog(TAG, "formatRsrv8(): " + "rsrv8 = " + rsrv8);

		if (getByte(rsrv8) < MESH_CODE_MAX_LENGTH) {
			DebugLog.debugLog(TAG, "formatRsrv8(): " + "max length error.");
			return "";
		}

		String ret = formatParams(
				rsrv8, MESH_CODE_MAX_LENGTH, StringPriority.NONE, StringPattern.HALF_NUMERIC);
		DebugLog.debugLog(TAG, "formatMeshCode() ret = " + ret);

		return ret;
	}

	/**
	 * Delegates to the ten-digit yyyyMMddHH check.
	 */
	private static String formatRsrv9(String dateStr) {
		DebugLog.debugLog(TAG, "formatRsrv9(): " + "rsrv9 = " + dateStr);
		String ret = "";
		ret = formatDateString2(dateStr);
		DebugLog.debugLog(TAG, "formatRsrv9(): " + "ret = " + ret);
		return ret;
	}

	/**
	 * Connection logs only; accepts 0..9.
	 */
	private static String formatRttErrorCode(int rttErr, final int ocLogcat) {
		DebugLog.debugLog(TAG, "formatRttErrorCode start [" + rttErr + "]");
		if (!checkOutput(ocLogcat, OUTPUT_CONNECTION_RESULT)) {
			return "";
		}
		String ret = formatParams(rttErr, RTT_ERR_MIN, RTT_ERR_MAX);
		DebugLog.debugLog(TAG, "formatRttErrorCode ret [" + ret + "]");
		return ret;
	}

	/**
	 * Connection logs only; 12.34567 is cut to "12.345".
	 */
	private static String formatRttTime(final double rttTime, final int ocLogcat) {
		DebugLog.debugLog(TAG, "formatRttTime(): " + "rttTime = " + rttTime);

		if (!checkOutput(ocLogcat, OUTPUT_CONNECTION_RESULT)) {
			return "";
		}

		String ret = formatParams(rttTime, RTT_MIN, RTT_MAX,
				RTT_MAX_LEN, RTT_INTEGER_MAX_LEN, RTT_DECIMAL_MAX_LEN);
		DebugLog.debugLog(TAG, "formatRttTime ret= " + ret);

		return ret;
	}

    /**
     * Up to six integer digits and one decimal; 123.456 becomes "123.4".
     */
    private static String formatRxTpAve(final double rxTpAve) {
        DebugLog.debugLog(TAG, "formatRxTpAve(): " + "rxTpAve = " + rxTpAve);

		String ret = formatParams(rxTpAve, RX_TP_AVE_MIN, RX_TP_AVE_MAX,
				RX_TP_AVE_MAX_LEN,
				RX_TP_AVE_INTEGER_MAX_LEN, RX_TP_AVE_DECIMAL_MAX_LEN);
        DebugLog.debugLog(TAG, "formatRxTpAve(): " + "ret = " + rxTpAve);

        return ret;
    }

	/**
	 * Bounds -140..-44 are inline; also used for the NR neighbour SS RSRP columns.
	 */
	private static String formatSsRSRP(int ssRSRP) {
		DebugLog.debugLog(TAG, "formatSsRSRP(): " + "ssRsrp = " + ssRSRP);
		String ret = formatParams(ssRSRP, -140, -44);
		DebugLog.debugLog(TAG, "formatSsRSRP(): " + "ret = " + ret);
		return ret;
	}

	/**
	 * Bounds -43..20 are inline; also used for the NR neighbour SS RSRQ columns.
	 */
	private static String formatSsRSRQ(int rsrq) {
		DebugLog.debugLog(TAG, "formatSsRSRQ(): " + "ssRsrq = " + rsrq);
		String ret = formatParams(rsrq, -43, 20);
		DebugLog.debugLog(TAG, "formatSsRSRQ(): " + "ret = " + ret);
		return ret;
	}

	/**
	 * Bounds -23..40 are inline.
	 */
	private static String formatSsSINR(int sinr) {
		DebugLog.debugLog(TAG, "formatSsSINR(): " + "ssSinr = " + sinr);
		String ret = formatParams(sinr, -23, 40);
		DebugLog.debugLog(TAG, "formatSsSINR() ret = " + ret);
		return ret;
	}

	private static String formatSystemEnd(int systemEnd) {
		DebugLog.debugLog(TAG, "formatSystemEnd start [" + systemEnd + "]");
		String ret = formatParams(systemEnd, SYSEND_MIN, SYSEND_MAX);
		DebugLog.debugLog(TAG, "formatSystemEnd ret [" + ret + "]");
		return ret;
	}

	private static String formatSystemEndCellular(int id) {
		DebugLog.debugLog(TAG, "formatSystemEndCellular start [" + id + "]");
		String ret = formatParams(id, END_CELLULAR_MIN, END_CELLULAR_MAX);
		DebugLog.debugLog(TAG, "formatSystemEndCellular ret [" + ret + "]");
		return ret;
	}

	private static String formatSystemStart(int systemStart) {
		DebugLog.debugLog(TAG, "formatSystemStart start [" + systemStart + "]");
		String ret = formatParams(systemStart, SYSSTART_MIN, SYSSTART_MAX);
		DebugLog.debugLog(TAG, "formatSystemStart ret [" + ret + "]");
		return ret;
	}

	private static String formatSystemStartCellular(int id) {
		DebugLog.debugLog(TAG, "formatSystemStartCellular start [" + id + "]");
		String ret = formatParams(id, START_CELLULAR_MIN, START_CELLULAR_MAX);
		DebugLog.debugLog(TAG, "formatSystemStartCellular ret [" + ret + "]");
		return ret;
	}

	/**
	 * ASCII only, commas removed, at most 30 characters; a longer value keeps its first 30.
	 */
	private static String formatTerminalAPN(String apn) {
		DebugLog.debugLog(TAG, "formatTerminalAPN start: " + apn + "]");
		String ret = formatParams(apn, APN_MAX_LENGTH, StringPriority.FOREWARD, StringPattern.HALF);
		DebugLog.debugLog(TAG, "formatTerminalAPN ret [" + ret + "]");
		return ret;
	}

	/**
	 * Falls back to the literal "dummy" when the name is null or empty or when formatParams
	 * rejects it for a non-ASCII character; an over-long name keeps its last 20 characters.
	 */
	private static String formatTerminalAppName(String appName) {
		DebugLog.debugLog(TAG, "formatTerminalAppName start [" + appName + "]");
		String ret = "dummy";
		if ((appName != null) && !appName.equals("")) {
			String retAppName = formatParams(appName, APPNAME_MAX_LENGTH,
					StringPriority.BACKWARD, StringPattern.HALF);
			if ((retAppName != null) && !retAppName.equals("")) {
				ret = retAppName;
			}
		}
		DebugLog.debugLog(TAG, "formatTerminalAppName ret [" + ret + "]");
		return ret;
	}

	/**
	 * Commas become "_" before formatParams, so "1,2" is written as "1_2" rather than "12"; over
	 * 20 characters the last 20 are kept.
	 */
	private static String formatTerminalAppVersion(String appVersion) {
		DebugLog.debugLog(TAG, "formatTerminalAppVersion start [" + appVersion + "]");
		if (appVersion == null) {
			DebugLog.debugLog(TAG, "formatTerminalAppVersion terminalAppVersion null");
			return "";
		}
		appVersion = appVersion.replace(",", "_");
		String ret = formatParams(appVersion, APPVER_MAX_LENGTH, StringPriority.BACKWARD,
				StringPattern.HALF);
		DebugLog.debugLog(TAG, "formatTerminalAppVersion ret [" + ret + "]");
		return ret;
	}

	private static String formatTerminalMCCMNC(String mccmnc) {
		DebugLog.debugLog(TAG, "formatTerminalMCCMNC start [" + mccmnc + "]");
		String ret = "";
		if ((mccmnc == null) || mccmnc.equals("")) {
			DebugLog.debugLog(TAG, "formatTerminalMCCMNC param check end");
			return ret;
		}

		if (! (isHalfNumeric(mccmnc))) {
			DebugLog.debugLog(TAG, "formatTerminalMCCMNC not numeric string end");
			return ret;
		}

		int length = mccmnc.length();
		DebugLog.debugLog(TAG, "formatTerminalMCCMNC length:" + length);
		if ((length != MCCMNC_LENGTH_1) && (length != MCCMNC_LENGTH_2)) {
			DebugLog.debugLog(TAG, "formatTerminalMCCMNC size error end");
			return ret;
		}

		String mcc = mccmnc.substring(0, 3);
		DebugLog.debugLog(TAG, "formatTerminalMCCMNC mcc:" + mcc);
		if (! (mcc.equals("440") || mcc.equals("441"))) {
			DebugLog.debugLog(TAG, "formatTerminalMCCMNC mcc error");
			return ret;
		}

		DebugLog.debugLog(TAG, "formatTerminalMCCMNC ret [" + mccmnc + "]");

		return mccmnc;
	}

	/**
	 * Commas become "_" first, then ASCII is required and only the first 20 characters are kept.
	 */
	private static String formatTerminalModelName(String modelName) {
		DebugLog.debugLog(TAG, "formatTerminalModelName start [" + modelName + "]");
		if (modelName == null) {
			DebugLog.debugLog(TAG, "formatTerminalModelName terminalModelName null");
			return "";
		}
		modelName = replaceString(modelName, ",", "_");
		String ret = formatParams(modelName, MODEL_NAME_MAX_LENGTH, StringPriority.FOREWARD,
				StringPattern.HALF);
		DebugLog.debugLog(TAG, "formatTerminalModelName ret:" + ret);
		return ret;
	}

	/**
	 * Only the exact strings "Android" and "iOS" pass; null or anything else gives "".
	 */
	private static String formatTerminalOSName(String osName) {
		DebugLog.debugLog(TAG, "formatTerminalOSName start: [" + osName + "]");
		if ((osName == null) || !(osName.equals(OS_NAME_ANDROID) || osName.equals(OS_NAME_IOS))) {
			DebugLog.debugLog(TAG, "formatTerminalOSName check error ret []");
			return "";
		}
		DebugLog.debugLog(TAG, "formatTerminalOSName ret [" + osName + "]");
		return osName;
	}

	private static String formatTerminalOSVersion(String osVersion) {
		DebugLog.debugLog(TAG, "formatTerminalOSVersion start [" + osVersion + "]");
		String ret = formatParams(osVersion, OS_VER_MAX_LENGTH, StringPriority.FOREWARD, StringPattern.HALF);
		DebugLog.debugLog(TAG, "formatTerminalOSVersion ret [" + ret + "]");
		return ret;
	}

	/**
	 * Dots are removed before the digit test, so "1.2.3" becomes "123", while "1.2.3-beta" fails
	 * and gives "". Null becomes "" through replaceString; more than ten digits drops the value.
	 */
	private static String formatTerminalSDKVersion(String sdkVersion) {
		DebugLog.debugLog(TAG, "formatTerminalSDKVersion start [" + sdkVersion + "]");
	    String delete = ".";
	    sdkVersion = replaceString(sdkVersion, delete, "");
		String ret = formatParams(sdkVersion, SDKVER_MAX_LENGTH, StringPriority.NONE, StringPattern.HALF_NUMERIC);
		DebugLog.debugLog(TAG, "formatTerminalSDKVersion ret [" + ret + "]");
		return ret;
	}

	/**
	 * Gated by the network-system label. Integer.MAX_VALUE is passed through as "2147483647"; any
	 * other value must lie in 0..1282.
	 */
	private static String formatTimingAdvance(final int amount, final String networkSystem) {
		DebugLog.debugLog(TAG, "formatTimingAdvance start " + amount);
		if (!checkOutputNetworkSystem(networkSystem)) {
			DebugLog.debugLog(TAG, "formatTimingAdvance ret []");
			return "";
		}
		String ret;
		if (amount == Integer.MAX_VALUE) {
			ret = String.valueOf(amount);
		} else {
			ret = formatParams(amount, RANGE_TIMING_ADVANCE_MIN, RANGE_TIMING_ADVANCE_MAX);
		}
		DebugLog.debugLog(TAG, "formatTimingAdvance ret [" + ret + "]");
		return ret;
	}

	/**
	 * Connection logs only; requires a valid 17-digit timestamp.
	 */
	private static String formatTlsSessionEstablishmentTime(final String sessionEstTime,
			final int ocLogcat) {
		DebugLog.debugLog(TAG, "formatTlsSessionEstablishmentTime(): "
				+ "tlsSessionEstablishmentTime = " + sessionEstTime);

		if (!checkOutput(ocLogcat, OUTPUT_CONNECTION_RESULT)) {
			return "";
		}

		String ret = formatDateString(sessionEstTime, FormatDateStringDigit.FORMAT_17DIGITS);
		DebugLog.debugLog(TAG, "formatTlsSessionEstablishmentTime() ret = " + ret);

		return ret;
	}

	/**
	 * Accepts 0..999999.
	 */
	private static String formatTotalRxDataSize(final long rxDataSize) {
		DebugLog.debugLog(TAG, "formatTotalRxDataSize(): " + "dataSize = " + rxDataSize);

		String ret = formatParams(rxDataSize, TOTAL_RX_DATA_SIZE_MIN, TOTAL_RX_DATA_SIZE_MAX);
		DebugLog.debugLog(TAG, "formatTotalRxDataSize(): " + "ret = " + rxDataSize);

		return ret;
	}

	/**
	 * Accepts 0 or 1.
	 */
	private static String formatWiFiSetting(int wifiSetting) {
		DebugLog.debugLog(TAG, "formatWiFiSetting(): " + "wifiSetting = " + wifiSetting);

		String ret = formatParams(wifiSetting, WIFI_SETTING_MIN, WIFI_SETTING_MAX);
		DebugLog.debugLog(TAG, "formatWiFiSetting(): " + "ret = " + ret);

		return ret;
	}

    /**
     * Builds a DecimalFormat pattern of intergerDigits-1 '#' signs, "0.0", then decimalDigits-1
     * '#' signs: 5 and 3 give "####0.0##", meaning at least one integer digit and between one and
     * three decimals.
     */
    private static String getIntegerDecimalDigitsForm(final double src,
                                                      final int intergerDigits,
                                                      final int decimalDigits) {
        DebugLog.debugLog(TAG, "getIntegerDecimalDigitsForm src [" + src + "]");
		StringBuilder sb = new StringBuilder();
        for (int i = 0; i < intergerDigits - 1; i++) {
            sb.append("#");
        }
        sb.append("0.0");
        for (int i = 0; i < decimalDigits - 1; i++) {
            sb.append("#");
        }

        DebugLog.debugLog(TAG, "getIntegerDecimalDigitsForm format [" + sb + "]");

		DecimalFormat df = new DecimalFormat(sb.toString());

		// DOWN truncates toward zero instead of rounding, so 1.2349 with three decimals is "1.234"
		// and -1.2349 is "-1.234".
		df.setRoundingMode(RoundingMode.DOWN);
		// Japanese symbols fix the decimal separator to '.', which formatParams splits on; a
		// device locale with a comma separator would otherwise put a comma into the value. The
		// pattern has no grouping, so no thousands separator appears.
		df.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.JAPAN));
		String formattedStr = df.format(src);

        DebugLog.debugLog(TAG, "getIntegerDecimalDigitsForm formattedStr [" + formattedStr + "]");
        return formattedStr;
    }

	/**
	 * Returns "" for zero or negative types and for remainders that match no case. Example: 12210
	 * leaves 2210, inside 2210–2230, so it gets the same label as 2200; 10150 leaves 150 and gets
	 * the 100–299 label; 12150 matches nothing and gives "".
	 */
	private static String getNetworkSystem(int logType) {
		// Maps the lower four digits of the log type to a network system label.
		DebugLog.debugLog(TAG, "getNetworkSystem(): " + "logType = " + logType);

		if (logType <= 0) {
			return "";
		}
		int param6 = logType % 10000;
		String networkSystem = "";
		if ((100 <= param6) && (param6 <= 299)) {
			networkSystem = "手動測定S";
		} else if ((param6 == 2200) || (param6 == 2100)) {
			networkSystem = "自動測定S";
		} else if ((1100 <= param6) && (param6 <= 1299)) {
			networkSystem = "手動測定S";
		} else if (((2210 <= param6) && (param6 <= 2230))
				|| ((2110 <= param6) && (param6 <= 2130))) {
			networkSystem = "自動測定S";
		} else if ((param6 == 2251) || (param6 == 2151)) {
			networkSystem = "他アプリ測位";
		} else if (param6 == 2300) {
			networkSystem = "圏外検出";
		} else if (param6 == 2301) {
			networkSystem = "圏内復帰";
		} else if (param6 == 2302) {
			networkSystem = "簡易圏外検出";

		} else {
			networkSystem = "";
		}

		return networkSystem;
	}

	/**
	 * True only for a non-empty string of ASCII digits 0–9; full-width digits and signs fail. If
	 * matching throws, a fallback walks the UTF-8 bytes and accepts only digit bytes; bytes of
	 * multi-byte characters are negative as Java bytes and fail.
	 */
	private static boolean isHalfNumeric(String src) {
		DebugLog.debugLog(TAG, "start isHalfNumeric(String)");
		boolean result = false;
		if ((src == null) || (src.length() == 0)) {
			return result;
		}
		try {
			Pattern p = Pattern.compile("^[0-9]*$");
			Matcher m = p.matcher(src);
			result = m.find();
		} catch (Exception e) {
			try {
				byte[] bytes = src.getBytes(FORMAT_UTF8);
				int len = bytes.length;
				result = false;
				for (int i = 0; i < len; i++) {
					int id = bytes[i];
					DebugLog.debugLog(TAG, "check = " + id);
					if ((id >= '0') && (id <= '9')) {
						DebugLog.debugLog(TAG, "OK");
						result = true;
					} else {
						DebugLog.debugLog(TAG, "not");
						result = false;
						break;
					}
				}
			} catch (Exception e1) {
				// Do Nothing.
			}
		}

		DebugLog.debugLog(TAG, "end isHalfNumeric(String) ret = " + result);
		return result;
	}

	/**
	 * Char count equals UTF-8 byte count only when every character is in U+0000..U+007F, so
	 * "abc-1" passes while an accented letter (2 bytes) or a CJK character (3 bytes) fails.
	 * Letters, digits, spaces and punctuation are treated alike; if encoding throws, the byte
	 * array is empty and any non-empty string fails.
	 */
	private static boolean isHalfWidthAlphanumeric(String destString) {
        boolean ret = false;
        byte[] bytes = null;
        if ((destString == null) || (destString.length() == 0)) {
            return ret;
        }

        int charCount = destString.length();
        try {
            bytes = destString.getBytes(FORMAT_UTF8);
        } catch (UnsupportedEncodingException e) {
            bytes = new byte[0];
            DebugLog.exceptionInformation(TAG, e);
        }

        int byteCount = bytes.length;
        if (charCount == byteCount) {
            ret = true;
        }
        return ret;
	}

	/**
	 * Returns "" for null or empty input; otherwise every literal occurrence of preChar is
	 * replaced.
	 */
	private static String replaceForbiddenCharacter(String destString, String preChar,
			String postChar) {
		String dest = replaceString(destString, preChar, postChar);

		DebugLog.debugLog(TAG, "replaceForbiddenCharacter destString:" + dest);

		return dest;
	}

	/**
	 * Null or empty input gives "", so callers never receive null. String.replace is literal, not
	 * a regex, which is why "." needs no escaping in formatTerminalSDKVersion.
	 */
	private static String replaceString(String str, String prev, String post) {

		if ((str == null) || (str.equals(""))) {
			DebugLog.debugLog(TAG, "replaceString ret:");
			return "";
		}
		return str.replace(prev, post);
	}

	/**
	 * How formatParams treats an over-length value: NONE drops it, FOREWARD keeps its head,
	 * BACKWARD keeps its tail.
	 */
	public enum StringPriority {
		NONE, FOREWARD, BACKWARD
	}

	/**
	 * Character test in formatParams: HALF means every character is one UTF-8 byte, HALF_NUMERIC
	 * means ASCII digits only.
	 */
	public enum StringPattern {
		HALF, HALF_NUMERIC
	}

	/**
	 * Exact length formatDateString requires: 8 for the date alone, 15 and 17 for date and time
	 * with one or three further digits.
	 */
	public enum FormatDateStringDigit {
		FORMAT_8DIGITS, FORMAT_15DIGITS, FORMAT_17DIGITS
	}
}

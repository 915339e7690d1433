/*
 * Clears and reads settings kept in the "alog" shared-preferences file, using getPreference
 * inherited from UtilSharedPreferencesBase. It also passes job count and job module number reads
 * and writes through to the AlogLib instance. For the setters, it turns AlogLib's integer status
 * into a boolean. Each method brackets its work with start and end debug lines tagged
 * "UtilSharedPreferencesBase".
 */
package com.android.alog;

import android.content.Context;
import android.content.SharedPreferences;

class UtilSharedPreferences extends UtilSharedPreferencesBase {
    public UtilSharedPreferences() {
    }

    /**
     * Removes every alog configuration key listed below, including the user identifier and the
     * limits for each collection mode. A key that was never stored is simply ignored.
     */
    public static void deleteAlogParameter(Context context) {
        DebugLog.debugLog("UtilSharedPreferencesBase", "start - deleteAlogParameter(Context)");
        // All removals go through one editor, so they are committed together by the single apply
        // at the end.
        SharedPreferences.Editor edit = getPreference(context, "alog").edit();
        edit.remove("enable_config");
        edit.remove("user_identifier");
        edit.remove("max_store_log");
        edit.remove("total_daily_max_log_count");
        edit.remove("total_max_log_count");
        edit.remove("auto_enable");
        edit.remove("auto_max_log_count");
        edit.remove("auto_max_log_count_api26");
        edit.remove("auto_rate_restrict");
        edit.remove("auto_enable_bg");
        edit.remove("auto_max_log_count_bg");
        edit.remove("auto_max_log_count_bg_api26");
        edit.remove("auto_rate_restrict_bg");
        edit.remove("auto_collection_span");
        edit.remove("auto_collection_span_api26");
        edit.remove("auto_wifi_restrict");
        edit.remove("bl_enable");
        edit.remove("bl_max_log_count");
        edit.remove("bl_rate_restrict");
        edit.remove("bl_collection_span");
        edit.remove("bl_enable_bg");
        edit.remove("bl_max_log_count_bg");
        edit.remove("bl_rate_restrict_bg");
        edit.remove("bl_collection_span_bg");
        edit.remove("bl_wifi_restrict");
        edit.remove("manual_enable");
        edit.remove("manual_max_log_count");
        edit.remove("manual_rate_restrict");
        edit.remove("manual_collection_span");
        edit.remove("manual_enable_bg");
        edit.remove("manual_max_log_count_bg");
        edit.remove("manual_rate_restrict_bg");
        edit.remove("manual_collection_span_bg");
        edit.remove("manual_wifi_restrict");
        edit.remove("passive_enable");
        edit.remove("passive_max_continuous_count_key");
        edit.remove("passive_max_log_count");
        edit.remove("passive_rate_restrict");
        edit.remove("out_of_service_enable");
        edit.remove("out_of_service_max_log_count");
        edit.remove("out_of_service_max_simple_log_count");
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // readers in this process see the removals straight away.
        edit.apply();
        DebugLog.debugLog("UtilSharedPreferencesBase", "end - deleteAlogParameter(Context)");
    }

    /**
     * Returns the stored user identifier, or an empty string when none is stored, for example
     * after deleteAlogParameter has run.
     */
    public static String getUserIdentifier(Context context) {
        DebugLog.debugLog("UtilSharedPreferencesBase", "start - getUserIdentifier(Context)");
        String userIdentifier = getPreference(context, "alog").getString("user_identifier", "");
        DebugLog.debugLog("UtilSharedPreferencesBase", "end - getUserIdentifier(Context)");
        return userIdentifier;
    }

    /**
     * Does not read the alog preferences; it returns whatever the AlogLib instance from
     * getInstantce reports, without changing it.
     */
    public static int getJobCount(Context context) {
        DebugLog.debugLog("UtilSharedPreferencesBase", "start - getJobCount()");
        int jobCount = AlogLib.getInstantce().getJobCount(context);
        DebugLog.debugLog("UtilSharedPreferencesBase", "end - getJobCount(): jobCount=" + jobCount);
        return jobCount;
    }

    /**
     * Returns true only when AlogLib's setter reports 0. Any other status, such as 1 or -1,
     * becomes false.
     */
    public static boolean setJobCount(Context context, int count) {
        DebugLog.debugLog("UtilSharedPreferencesBase", "start - setJobCount(): count=" + count);
        boolean ret = true;
        if (AlogLib.getInstantce().setJobCount(context, count) != 0) {
            ret = false;
        }
        DebugLog.debugLog("UtilSharedPreferencesBase", "end - setJobCount(): ret=" + ret);
        return ret;
    }

    /**
     * Passes the read to the AlogLib instance and returns its value unchanged.
     */
    public static int getJobModuleNumber(Context context) {
        DebugLog.debugLog("UtilSharedPreferencesBase", "start - getJobModuleNumber()");
        int jobModuleNumber = AlogLib.getInstantce().getJobModuleNumber(context);
        DebugLog.debugLog("UtilSharedPreferencesBase", "end - getJobModuleNumber(): jobModuleNumber=" + jobModuleNumber);
        return jobModuleNumber;
    }

    /**
     * As with setJobCount, only a status of 0 from AlogLib gives true; any other value gives
     * false.
     */
    public static boolean setJobModuleNumber(Context context, int num) {
        DebugLog.debugLog("UtilSharedPreferencesBase", "start - setJobModuleNumber(): num=" + num);
        boolean ret = true;
        if (AlogLib.getInstantce().setJobModuleNumber(context, num) != 0) {
            ret = false;
        }
        DebugLog.debugLog("UtilSharedPreferencesBase", "end - setJobModuleNumber(): ret=" + ret);
        return ret;
    }
}

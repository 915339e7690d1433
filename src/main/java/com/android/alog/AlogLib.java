/*
 * A single, lazily created instance through which the host switches log collection on and off,
 * reads and deletes stored logs, and reports app activity. Agreement and state flags live behind a
 * content provider under the app's own package: query builds the URI, and enable, disable,
 * isEnable and getAlogLibState each decode one row of (table name, integer code) from it. Log
 * access and the notify methods first reject a force-opt-out state, then a disabled agreement, and
 * only then delegate to LogIOManager or send an explicit broadcast. Background work goes to a
 * started ServiceStateManagement when UtilCommon.isAtLeastO() is false, and to a job or receiver
 * otherwise. Every public method except the four job getters and setters is synchronized on the
 * one instance.
 */
package com.android.alog;

import android.app.AlarmManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.util.List;

/**
 * Alog API Lib
 */
public class AlogLib {
    /**
     * interface of the read() callback.
     */
    public interface ReadResultListener {

        /**
         * callback method of read().
         * @param result result of the read().
         * @param alogReadLogs result logs.
         */
        void onRead(int result, AlogReadLogs alogReadLogs);
    }

    /**
     * interface of the delete() callback.
     */
    public interface DeleteResultListener {
        /**
         * callback method of delete().
         * @param result result of the delete()
         * @param idList ID list.
         */
        void onDelete(int result, List<String> idList);
    }

    /** Indicates successful processing. */
    public static final int SUCCESS           =   0;
    /** Indicates that the entry parameter is incorrect. */
    public static final int ERROR_BAD_PARAMS  =  -1;
    /** Indicates that the APIs which can't be called at AlogLib state was called. */
    public static final int ERROR_BAD_STATE   =  -2;
    /** Indicates that the processing was stopped by a call to the cancel(). */
    public static final int ERROR_CANCEL      =  -3;
    /** Indicates that the update failed. */
    public static final int ERROR_UPDATE      =  -4;
    /** Indicates forced opt-out. */
    public static final int ERROR_FORCE_OPTOUT =  -5;
    /** Indicates that it was not possible to process after an unexpected error. */
    public static final int ERROR_OTHERS      =  -99;

    /** Indicates AlogLib status of DISABLE. */
    public static final int STATE_DISABLED      =   0;
    /** Indicates AlogLib status of ENABLE. */
    public static final int STATE_ENABLED       =   1;
    /** Indicates AlogLib status of PAUSED. */
    public static final int STATE_PAUSED        =   2;
    /** Indicates AlogLib status of OPT-OUT. */
    public static final int STATE_FORCE_OPT_OUT =   3;

    private static final String TAG = "AlogLib";
    /**
     * Twenty-three hours in milliseconds, built from the platform's hourly alarm interval times
     * 23.
     */
    private static final long CONFIG_DATA_DL_DELAY_MIN_MILLI_SECOND = AlarmManager.INTERVAL_HOUR * 23;

    /**
     * Created on the first getInstantce call and never reset by this class.
     */
    private static AlogLib mAlogLib = null;

    /**
     * Assigned in getInstantce right after construction rather than in the constructor, so it is
     * non-null on any instance obtained through getInstantce; enable starts its check thread and
     * disable stops it.
     */
    private AlogConfigManager mAlogConfigManager = null;

    /**
     * Both job values start at -1 and change only through the unsynchronized setters; they are
     * held in memory only, so a new process starts again at -1.
     */
    private int mJobModuleNumber = -1;
    private int mJobCount = -1;

    /**
     * delete all data for AlogLib.
     * @param context context.
     * @param listener DeleteResultListener.
     * @return result.
     */
    public synchronized int delete(Context context, DeleteResultListener listener) {
        int result = ERROR_OTHERS;
        DebugLog.infoLog(TAG, "delete all");
        // A null ID list is passed to the three-argument overload, which applies the null-context,
        // opt-out and agreement checks; the monitor is reentrant, so the nested synchronized call
        // does not block.
        result = delete(context, listener, null);
        DebugLog.infoLog(TAG, "delete all end ret:" + result);

        return result;
    }

    /**
     * Read all log files.
     * @param context context.
     * @param listener ReadResultListener.
     * @return result.
     */
    public synchronized int read(Context context, ReadResultListener listener) {
        int result = ERROR_OTHERS;
        DebugLog.infoLog(TAG, "read all start");
        // Delegates with a null ID list; unlike delete, the overload rejects a null listener with
        // ERROR_BAD_PARAMS.
        result = read(context, listener, null);
        DebugLog.infoLog(TAG, "read all end ret:" + result);

        return result;
    }

    /**
     * delete data for AlogLib.
     * @param context context.
     * @param listener DeleteResultListener.
     * @param idList ID list.
     * @return result.
     */
    public synchronized int delete(Context context, DeleteResultListener listener, List<String> idList) {
        int result = ERROR_OTHERS;
        DebugLog.infoLog(TAG, "delete");
        // Only the context is checked here; a null listener is passed on to LogIOManager as is.
        if (context == null) {
            result = ERROR_BAD_PARAMS;
            DebugLog.errorLog(TAG, "delete end argument error");
            return result;
        }

        // If the provider query fails, getAlogLibState returns ERROR_OTHERS rather than
        // STATE_FORCE_OPT_OUT, so the call falls through to the agreement check. Both this check
        // and the next return ERROR_BAD_STATE; only the log line differs.
        if(STATE_FORCE_OPT_OUT == getAlogLibState(context)){
            result = ERROR_BAD_STATE;
            DebugLog.errorLog(TAG, "delete end AlogLib force opt-out");
            return result;
        }

        if (!isEnable(context)) {
            result = ERROR_BAD_STATE;
            DebugLog.errorLog(TAG, "delete end AlogLib DISABLE");
            return result;
        }
        LogIOManager logIoManager;
        logIoManager = LogIOManager.getLogIOManager();
    
        // Whatever LogIOManager returns is passed back to the caller unchanged.
        result = logIoManager.delete(context, listener, idList, 1);
        DebugLog.infoLog(TAG, "delete end ret:" + result);

        return result;
    }

    /**
     * Read log file. (ID List)
     * @param context context.
     * @param listener ReadResultListener.
     * @param idList ID list.
     * @return result.
     */
    public synchronized int read(Context context, ReadResultListener listener, List<String> idList) {
        int result = ERROR_OTHERS;
        DebugLog.infoLog(TAG, "read IDList start");
        if (context == null
                || listener == null) {
            result = ERROR_BAD_PARAMS;
            DebugLog.errorLog(TAG, "read end argument error");
            return result;

        }

        if(STATE_FORCE_OPT_OUT == getAlogLibState(context)){
            result = ERROR_BAD_STATE;
            DebugLog.errorLog(TAG, "read end AlogLib force opt-out");
            return result;
        }

        if (!isEnable(context)) {
            result = ERROR_BAD_STATE;
            DebugLog.errorLog(TAG, "read end AlogLib DISABLE");
            return result;
        }

        LogIOManager logIoManager = LogIOManager.getLogIOManager();
        // The return code comes from LogIOManager as is; the logs themselves reach the caller
        // through the listener's onRead.
        result = logIoManager.read(context, listener, idList, "alogtable");
        DebugLog.infoLog(TAG, "read IDList end ret:" + result);

        return result;
    }

    /**
     * Private, so instances come only from getInstantce.
     */
    private AlogLib() {
        DebugLog.debugLog(TAG, "AlogLib constructor");
    }

    /**
     * Hands the enable request and its config JSON to the background. Returns 0 once it is
     * scheduled or the service has started, and -99 when startService throws. On O and later the
     * config string goes to AlogJobService; before O it is sent as an ENABLE intent extra together
     * with a true config flag.
     */
    private int continueEnable(Context context, String configDataStr) {

        int retCode = -99;

        if (UtilCommon.isAtLeastO()) {
            AlogJobService.scheduleEnableStr(context, configDataStr);
            retCode = 0;
        } else {
            Intent serviceIntent = new Intent(context, ServiceStateManagement.class);
            serviceIntent.setAction("com.android.alog.ENABLE");
            serviceIntent.putExtra("extra_enable_config", true);
            serviceIntent.putExtra("extra_alog_parameter", configDataStr);

            // startService can throw IllegalStateException when a background start is not allowed
            // and SecurityException when it is not permitted; both are logged and swallowed, which
            // leaves retCode at -99.
            try {
                context.startService(serviceIntent);
                retCode = 0;
            } catch (IllegalStateException e) {
                DebugLog.debugLog(TAG, "startService() IllegalStateException");
            } catch (SecurityException e) {
                DebugLog.debugLog(TAG, "startService() SecurityException");
            }
        }
        return retCode;
    }

    /**
     * Get AlogLib instance.
     * @return AlogLib.
     */
    public static synchronized AlogLib getInstantce() {
        DebugLog.infoLog(TAG, "getInstantce");
        // The class-level lock on this static synchronized method keeps two threads from creating
        // separate instances.
        if (mAlogLib == null) {
            mAlogLib = new AlogLib();
            mAlogLib.mAlogConfigManager = new AlogConfigManager();
        }

        return mAlogLib;
    }

    private Cursor query(Context context, String path) {
        DebugLog.debugLog(TAG, "query start");
        String packageName = context.getPackageName();
        if (TextUtils.isEmpty(packageName)) {
            DebugLog.errorLog(TAG, "query end getPackageName error");
            return null;
        }

        Uri uri = Uri.parse("content://" + packageName + ".AlogProvider/" + path);
        DebugLog.debugLog(TAG, "URI:" + uri.toString());
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(uri, null, null, null, null);
        DebugLog.debugLog(TAG, "query end");

        return cursor;
    }

    private void sendNotify(Context context, String action) {
        DebugLog.debugLog(TAG, "sendNotify start");
        // An explicit intent aimed at the ReceiverServiceStart component; the action tells the
        // receiver which notification this is.
        Intent broadcastIntent = new Intent(context, ReceiverServiceStart.class);
        broadcastIntent.setAction(action);
        context.sendBroadcast(broadcastIntent);
        DebugLog.debugLog(TAG, "sendNotify end");
    }

    /**
     * AlogLib API to cancel read() or delete().
     * @param context context.
     */
    public synchronized void cancel(Context context) {
        DebugLog.infoLog(TAG, "cancel start");
        // Uses activeCancel, while disable uses LogIOManager.cancel; the context is neither
        // checked nor used.
        LogIOManager.getLogIOManager().activeCancel();
        DebugLog.infoLog(TAG, "cancel end");
    }

    /**
     * Check the authority of app.
     * @param context context
     * @return Permission required but not permitted list.
     */
    public synchronized String[] checkPermission(Context context) {
        DebugLog.infoLog(TAG, "checkPermission start");
        if (context == null) {
            DebugLog.errorLog(TAG, "checkPermission end argument error");
            return null;
        }
        // Checks the library's permission list through UtilCommon; the result is null here only
        // when the context is null.
        String[] ret = UtilCommon.getMissingPermissions(context, UtilCommon.getPermissionList());
        DebugLog.infoLog(TAG, "checkPermission end");

        return ret;
    }

    /**
     * AlogLib API to set AlogLib to DISABLE.
     * @param context context
     * @return result
     */
    public synchronized int disable(Context context) {
        DebugLog.infoLog(TAG, "disable start");
        if (context == null) {
            int result = ERROR_BAD_PARAMS;
            DebugLog.errorLog(TAG, "disable end argument error");
            return result;
        }
        // The config check thread is stopped and log I/O cancelled before the provider is touched,
        // so both happen even when the agreement update then fails.
        mAlogConfigManager.stopConfigDataCheckThread(context);

        LogIOManager.getLogIOManager().cancel();

        // -4 is ERROR_UPDATE and remains the result unless the provider returns a first row tagged
        // agreement_setting with code 0. An empty cursor, a different tag, any other code or an
        // index exception all leave -4.
        int result = -4;
        Cursor cursor = query(context, "agreement_setting/disable");
        if (cursor == null) {
            DebugLog.errorLog(TAG, "disable end agreement off failed");
        } else {
            try {
                if (cursor.moveToFirst() && "agreement_setting".equals(cursor.getString(0))) {
                    int ret = cursor.getInt(1);
                    switch (ret) {
                        case 0:
                            result =0;
                            break;
                        case -1:
                            DebugLog.errorLog(TAG, "enable end Internet Permission Error ");
                            // Provider code -1 maps to -2 (ERROR_BAD_STATE). The finally block
                            // still closes the cursor, but this early return skips the service
                            // stop below.
                            return -2;
                        default:
                            break;
                    }
                }
            } catch (CursorIndexOutOfBoundsException e) {
                DebugLog.errorLog(TAG, "Cursor CursorIndexOutOfBoundsException");
            } finally {
                cursor.close();
                cursor = null;
            }
        }


        // Before O, a DISABLE intent is also sent to the service whether the result is 0 or -4; on
        // O and later nothing further is done here.
        if (!UtilCommon.isAtLeastO()) {
            Intent serviceIntent = new Intent(context, ServiceStateManagement.class);
            serviceIntent.setAction("com.android.alog.DISABLE");
            try {
                context.startService(serviceIntent);
            } catch (IllegalStateException e) {
                DebugLog.debugLog(TAG, "startService() IllegalStateException");
            } catch (SecurityException e) {
                DebugLog.debugLog(TAG, "startService() SecurityException");
            }
        }

        DebugLog.infoLog(TAG, "disable end ret = " + result);
        return result;
    }

    /**
     * AlogLib API to set AlogLib to ENABLE.
     * @param context context
     * @return result
     */
    public synchronized int enable(Context context) {
        DebugLog.infoLog(TAG, "enable start");
        if (context == null) {
            int result = ERROR_BAD_PARAMS;
            DebugLog.errorLog(TAG, "enable end argument error");
            return result;
        }

        // A null job ID list fails with -1 (ERROR_BAD_PARAMS) before the provider is contacted.
        if (UtilCommon.getJobIdList(context) == null) {
            DebugLog.errorLog(TAG, "enable end job ID num Error");
            return -1;
        }

        // Decodes the row the same way as disable, with one difference: an index exception here
        // sets -99 (ERROR_OTHERS) rather than leaving -4.
        int result = -4;
        Cursor cursor = query(context, "agreement_setting/enable");
        if (cursor == null) {
            DebugLog.errorLog(TAG, "enable end agreement on failed");
        } else {
            try {
                if (cursor.moveToFirst() && "agreement_setting".equals(cursor.getString(0))) {
                    int ret = cursor.getInt(1);
                    switch (ret) {
                        case 0:
                            result =0;
                            break;
                        case -1:
                            DebugLog.errorLog(TAG, "enable end Internet Permission Error ");
                            return -2;
                        default:
                            break;
                    }
                }
            } catch (CursorIndexOutOfBoundsException e) {
                DebugLog.errorLog(TAG, "Cursor CursorIndexOutOfBoundsException");
                result = -99;
            } finally {
                cursor.close();
                cursor = null;
            }
            DebugLog.infoLog(TAG, "enable end SUCCESS");
        }
        // Any non-zero result ends here, so the stored config is handled and the check thread
        // started only after the agreement has been set.
        if (result != 0){
            return result;
        }

        // Cached config is dropped when the SDK level recorded at download differs from the
        // running one; for example, stored 28 on a device now at 29 clears it, and the null below
        // then becomes "{}".
        if (UtilSharedPreferencesBase.getApiLevelOfConfigDl(context) != Build.VERSION.SDK_INT) {
            DebugLog.infoLog(TAG, "enable(): API level is changed.");
            UtilSharedPreferencesBase.setConfigData(context, null);
        }

        String configDataStr = UtilSharedPreferencesBase.getConfigData(context);
        // Missing config becomes the empty JSON object. Config that fails validation is also
        // cleared, along with a download time reset to 0, and "{}" is used in its place.
        if (configDataStr == null) {
            configDataStr = "{}";
        } else if (!DataSetting.isValidConfigDataJson(configDataStr)) {
            DebugLog.debugLog(TAG, "enable(): delete configData and dl time.");
            UtilSharedPreferencesBase.setConfigData(context, null);
            UtilSharedPreferencesBase.setConfigDataDlTime(context, 0L);
            configDataStr = "{}";
        }

        // The background enable is started only when the stored operation mode is true; its return
        // value is not examined.
        if (UtilSharedPreferencesBase.getAlogOperationMode(context)) {
            continueEnable(context, configDataStr);
        }

        // Started whether or not the operation mode allowed continueEnable.
        mAlogConfigManager.startConfigDataCheckThread(context);

        return result;
    }

    /**
     * AlogLib API to get AlogLib state.
     * @param context context
     * @return state
     */
    public synchronized int getAlogLibState(Context context) {
        DebugLog.infoLog(TAG, "getAlogLibState start");
        // A null context returns -1, which is the same value as ERROR_BAD_PARAMS.
        if (context == null) {
            DebugLog.errorLog(TAG, "getAlogLibState end argument error");
            return -1;
        }

        // Stays -99 when the first row is missing, is not tagged alog_lib_state, or the read
        // throws; otherwise column 1 is returned unchecked. Callers in this class compare it only
        // with STATE_FORCE_OPT_OUT.
        int ret = -99;
        Cursor cursor = query(context, "alog_lib_state/get");
        if (cursor == null) {
            DebugLog.errorLog(TAG, "getAlogLibState end query Cursor is null");
            return ERROR_OTHERS;
        }

        try {
            if (cursor.moveToFirst() && "alog_lib_state".equals(cursor.getString(0))) {
                ret = cursor.getInt(1);
            }
        } catch (CursorIndexOutOfBoundsException e) {
            DebugLog.errorLog(TAG, "Cursor CursorIndexOutOfBoundsException");
        } finally {
            cursor.close();
            cursor = null;
        }

        DebugLog.infoLog(TAG, "getAlogLibState end ret = " + ret);
        return ret;
    }

    /**
     * Get job count.
     *
     * @param context context
     * @return result
     */
    public int getJobCount(Context context) {
        // Unsynchronized, with the context unused; returns -1 until setJobCount is called.
        return mJobCount;
    }

    /**
     * Get job module number.
     *
     * @param context context
     * @return result
     */
    public int getJobModuleNumber(Context context) {
        return mJobModuleNumber;
    }

    /**
     * AlogLib API to get Log list.
     * @param context context
     * @return log list.
     */
    public synchronized List<String> getLogList(Context context) {
        // Returns null for a null context, for force opt-out and for a disabled agreement, so a
        // null result does not separate these cases from a null list returned by LogIOManager.
        DebugLog.infoLog(TAG, "getLogList start");
        if (context == null) {
            DebugLog.errorLog(TAG, "getLogList end argument error");
            return null;
        }

        if(STATE_FORCE_OPT_OUT == getAlogLibState(context)){
            DebugLog.errorLog(TAG, "getLogList end AlogLib force opt-out");
            return null;
        }

        if (!isEnable(context)) {
            DebugLog.errorLog(TAG, "getLogList end AlogLib DISABLE");
            return null;
        }

        List<String> ret = LogIOManager.getLogIOManager().getLogList(context);
        DebugLog.infoLog(TAG, "getLogList end");

        return ret;
    }

    /**
     * AlogLib API to get enable state.
     * @param context context
     * @return result.
     */
    public synchronized boolean isEnable(Context context) {
        DebugLog.infoLog(TAG, "isEnable start");
        if (context == null) {
            DebugLog.errorLog(TAG, "isEnable end argument error");
            return false;
        }

        // True only when the first row is tagged agreement_setting and column 1 is exactly 1; an
        // empty or null cursor, any other tag or value, or an index exception all give false.
        boolean ret = false;
        Cursor cursor = query(context, "agreement_setting/get");
        if (cursor == null) {
            DebugLog.errorLog(TAG, "isEnable end query Cursor is null");
            return false;
        }

        try {
            if (!cursor.moveToFirst()) {
                ret = false;
            } else {
                String tableName = cursor.getString(0);
                if (!"agreement_setting".equals(tableName)) {
                    ret = false;
                } else if (1 == cursor.getInt(1)) {
                    ret = true;
                }
            }
        } catch (CursorIndexOutOfBoundsException e) {
            DebugLog.errorLog(TAG, "Cursor CursorIndexOutOfBoundsException");
        } finally {
            cursor.close();
            cursor = null;
        }

        DebugLog.infoLog(TAG, "isEnable end ret = " + ret);
        return ret;
    }

    /**
     * AlogLib API to start acquisition of Log.
     * @param context context
     * @param logType logtype.
     */
    public synchronized void loggingConnection(Context context, int logType) {
        DebugLog.infoLog(TAG, "loggingConnection start");
        if (context == null) {
            DebugLog.errorLog(TAG, "loggingConnection end argument error");
            return;
        }

        if(STATE_FORCE_OPT_OUT == getAlogLibState(context)){
            DebugLog.errorLog(TAG, "loggingConnection end AlogLib force opt-out");
            return;
        }

        // Unlike read, delete and the notify methods, this path also requires
        // UtilCommon.checkPermission before it checks the agreement.
        if (!UtilCommon.checkPermission(context)) {
            DebugLog.errorLog(TAG, "loggingConnection end permission not granted");
            return;
        }

        if (!isEnable(context)) {
            DebugLog.errorLog(TAG, "loggingConnection end AlogLib DISABLE");
            return;
        }

        /* For V2 */
        if (1000 <= logType
                && 1099 >= logType) {

            // Types 1000 through 1099 are shifted by 200 into the 1200 to 1299 range; for example,
            // 1005 becomes 1205.
            DebugLog.debugLog(TAG, "loggingConnection logType V2 add 200 value");
            logType = logType + 200;
            DebugLog.infoLog(TAG, "logType Change : " + logType);
        }

        // Any type still outside 1200 to 1299 falls back to 1200; for example, 1100 is not shifted
        // and becomes 1200, and so does 500.
        if (1200 > logType
                || 1299 < logType) {
            DebugLog.infoLog(TAG, "loggingConnection logtype error set default value");
            logType = 1200;
        }

        // Before O the manual collection request starts the service; on O and later the same
        // action and log_type extra go as an explicit broadcast to ReceiverAlarm, which is not
        // wrapped in a try block.
        if (!UtilCommon.isAtLeastO()) {
            Intent editIntent = new Intent(context, ServiceStateManagement.class);
            editIntent.setAction("com.android.alog.alog_collection_manual");
            editIntent.putExtra("log_type", logType);
            try {
                context.startService(editIntent);
            } catch (IllegalStateException e) {
                DebugLog.debugLog(TAG, "startService() IllegalStateException");
            } catch (SecurityException e) {
                DebugLog.debugLog(TAG, "startService() SecurityException");
            }
        } else {
            Intent intent = new Intent(context, ReceiverAlarm.class);
            intent.setAction("com.android.alog.alog_collection_manual");
            intent.putExtra("log_type", logType);
            context.sendBroadcast(intent);
        }
        DebugLog.infoLog(TAG, "loggingConnection end");
    }

    /**
     * AlogLib API to notify that the app is active.
     * @param context context
     */
    public synchronized void notifyAppActive(Context context) {
        // Same gates as getLogList, without a permission check; on success it only sends a
        // broadcast and returns nothing.
        DebugLog.infoLog(TAG, "notifyAppActive start");
        if (context == null) {
            DebugLog.errorLog(TAG, "notifyAppActive end argument error");
            return;
        }

        if(STATE_FORCE_OPT_OUT == getAlogLibState(context)){
            DebugLog.errorLog(TAG, "notifyAppActive end AlogLib force opt-out");
            return;
        }

        if (!isEnable(context)) {
            DebugLog.errorLog(TAG, "notifyAppActive end AlogLib DISABLE");
            return;
        }

        sendNotify(context, "com.android.alog.notify_app_active");
        DebugLog.infoLog(TAG, "notifyAppActive end");

    }

    /**
     * AlogLib API to notify that the app is in the background. Not supported.
     * @param context context.
     */
    public synchronized void notifyAppBackGround(Context context) {
        // Only logs; the context is neither checked nor used.
        DebugLog.infoLog(TAG, "notifyAppBackGround start");
        DebugLog.infoLog(TAG, "notifyAppBackGround end - Not supported -");
    }

    /**
     * AlogLib API to notify that the app is in the foreground. Not supported.
     * @param context context
     */
    public synchronized void notifyAppForeGround(Context context) {
        DebugLog.infoLog(TAG, "notifyAppForeGround start");
        DebugLog.infoLog(TAG, "notifyAppForeGround end  - Not supported -");
    }

    /**
     * AlogLib API to notify that the app is inactive.
     * @param context context
     */
    public synchronized void notifyAppInactive(Context context) {
        // Mirrors notifyAppActive and sends the inactive action instead.
        DebugLog.infoLog(TAG, "notifyAppInactive start");
        if (context == null) {
            DebugLog.errorLog(TAG, "notifyAppInactive end argument error");
            return;
        }

        if(STATE_FORCE_OPT_OUT == getAlogLibState(context)){
            DebugLog.errorLog(TAG, "notifyAppInactive end AlogLib force opt-out");
            return;
        }

        if (!isEnable(context)) {
            DebugLog.errorLog(TAG, "notifyAppInactive end AlogLib DISABLE");
            return;
        }

        sendNotify(context, "com.android.alog.notify_app_inactive");
        DebugLog.infoLog(TAG, "notifyAppInactive end");

    }

    /**
     * Stores any value without a range check and always returns 0; not synchronized.
     */
    public int setJobCount(Context context, int count) {
        DebugLog.debugLog(TAG, "setJobCount(): count = " + count);
        mJobCount = count;
        return 0;
    }

    /**
     * Stores any value and always returns 0; not synchronized, and the context is unused.
     */
    public int setJobModuleNumber(Context context, int moduleNumber) {
        DebugLog.debugLog(TAG,
                "setJobModuleNumber(): moduleNumber = " + moduleNumber);
        mJobModuleNumber = moduleNumber;
        return 0;
    }
}

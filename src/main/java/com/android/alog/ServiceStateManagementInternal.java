/*
 * Schedules and gates log collection and log sending. Static helpers work out alarm times from
 * stored next-run times and from a per-device Random seeded with the UUID hash, set and cancel
 * ReceiverAlarm broadcasts, and reset the daily counters on a new calendar day once the hour
 * reaches 04:00. An instance keeps one service state and an enable flag. startCommunicationThread
 * runs isAlogStart's ordered checks and starts a ThreadCommunication only when the state is
 * SERVICE_STATE_NONE and no thread exists, then arms a 40-second force-stop timer.
 * startAlogSendManager moves the state to SERVICE_STATE_SEND_LOG, while stopLogCollect and
 * requestDataDelete tear down threads and timers before they reset the state and the stored
 * values.
 */
package com.android.alog;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.SystemClock;

import java.util.Calendar;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Holds the collection and send state for one instance. The start and clear methods for threads
 * are synchronized on the instance, but setServiceState, setEnableService, stopLogCollect and
 * requestDataDelete are not.
 */
class ServiceStateManagementInternal {
    
    private static final String TAG = "ServiceStateManagementInternal";

    /**
     * One hour in ms (1000 × 60 × 60 = 3,600,000). isAlogStart uses it as the greatest age a
     * stored domestic-network timestamp may have when the roaming check returns 2.
     */
    private static final long MILLISECOND_OF_HOUR = 1000 * 60 * 60;

    /**
     * Values for mServiceState. setServiceState broadcasts a status only when the stored value
     * changes, and getServiceStateString turns each value into text.
     */
    static final int SERVICE_STATE_NONE         = 0;
    static final int SERVICE_STATE_COLLECTION   = 1;
    static final int SERVICE_STATE_DELETE       = 2;
    static final int SERVICE_STATE_SEND_LOG     = 3;

    /**
     * Exclusive bound for the backlight delay draw. nextInt(21) yields 0 to 20, and
     * getBacklightCollectionTime adds 10 to that, giving 10 to 30 seconds.
     */
    private static final int	BACKLIGHT_LOG_TIME		= 21;
    /**
     * Compared with Calendar.HOUR_OF_DAY. Before this hour, clearLogCount leaves the previous
     * day's counters in place even on a new calendar day.
     */
    private static final int	COLLECTION_LOG_CLEAR_HOUR	= 4;

    /**
     * startCommunicationThread starts a thread only while this is SERVICE_STATE_NONE.
     * startAlogSendManager refuses only when this is SERVICE_STATE_SEND_LOG and a sender also
     * exists.
     */
    private int						mServiceState		= SERVICE_STATE_NONE;
    /**
     * The current collection thread, or null. A non-null value blocks a new collection until
     * clearCommunicationThread sets it back to null.
     */
    private ThreadCommunication		mCommunicationThread		= null;
    /**
     * The current sender, or null. startAlogSendManager creates one only while this is null, and
     * clearAlogSendManager releases it.
     */
    private AlogSendManager			mAlogSendManager			= null;
    /**
     * Master switch that isAlogStart checks first. While it is false, every collection request
     * fails with code 4.
     */
    private boolean					mEnableService		= false;

    /**
     * Shared by every collection thread this instance starts. It is passed to the thread's
     * constructor and also set as the thread's uncaught-exception handler.
     */
    private ExceptionCatchHandler	mExceptionCatchHandler	= null;
    /**
     * Force-stop task of the current collection. It is kept so that clearTimeoutTimer can drop the
     * reference.
     */
    private LogForceStopTimerTask	mLogForceStopTimerTask	= null;
    /**
     * Single-thread scheduler created for each collection by startTimeoutTimer and shut down by
     * clearTimeoutTimer.
     */
    private ScheduledExecutorService mScheduleLogCollectTimer	= null;

    public ServiceStateManagementInternal() {
        DebugLog.debugLog(TAG,"start - ServiceStateManagementInternal()");
        // On a new instance the field is still null, so the check always passes and each instance
        // gets its own handler before any thread is started.
        if(mExceptionCatchHandler == null){
            DebugLog.debugLog(TAG,"create ExceptionCatchHandler Class");
            mExceptionCatchHandler = new ExceptionCatchHandler();
        }
        DebugLog.debugLog(TAG,"end - ServiceStateManagementInternal()");
    }

    /**
     * @fn calcAutoLogTime
     * @brief calculate auto log next alarm time
     * @param (context)app context
     * @return long alarmtime
     */
     public static long calcAutoLogTime(Context context, int autoLogSpan, long currentTime) {
        // Returns the next auto-log time in ms. A saved 0 takes the first-run branch. A stored
        // time in the past, or more than one span ahead, is moved relative to now. A stored time
        // from now to now plus one span is returned unchanged. -1 comes only from the first-run
        // branch when no UUID is available.
        DebugLog.debugLog(TAG,"start - calcAutoLogTime(Context,int,long)");

        // 0 means no time is saved. setAlarmLog stores every non -1 result here, and
        // requestDataDelete and the reset below write 0.
        long alarmTime =  (UtilSharedPreferencesBase.getCollectionLogNextTime(context));
        DebugLog.debugLog(TAG, "Before AutoLog time = " + UtilSystem.getDateTime2(alarmTime));
        // No Saved alarm time ?
        if(alarmTime == 0){
            // On first run, now is offset by a per-device delay in [0, autoLogSpan) that depends
            // on the UUID. -1 means there is no UUID, and it is passed up so setAlarmLog sets no
            // alarm.
            long firstLogTime = ServiceStateManagementInternal.getFirstLogTime(autoLogSpan);
            if (firstLogTime == -1) {
                DebugLog.debugLog(TAG,"end2 - calcAutoLogTime(Context,int,long)");
                return -1;
            }
            alarmTime = firstLogTime + currentTime;
            
        } else if (alarmTime <= currentTime) {//Past Time?
            DebugLog.debugLog(TAG, "Past Time");
            double remainder = (currentTime - alarmTime) / (double)autoLogSpan + 1;
            // When isAtLeastS holds and the span is from 600000 to 28800000 ms (10 minutes to 8
            // hours), each missed span advances by the UUID-seeded step from getAutoLogTimeOver31
            // rather than by the span. Example with span 3600000, step 2700000 and stored
            // T−1800000: remainder 1.5 gives T−1800000 + 4050000 = T+2250000.
            if (UtilCommon.isAtLeastS()
                    && autoLogSpan >= 600000
                    && autoLogSpan <= 28800000) {
                alarmTime += (long) (remainder  * getAutoLogTimeOver31(autoLogSpan));
                // If the stepped time is still not after now, it falls back to a fresh first-run
                // offset from now.
                if (alarmTime <= currentTime) {
                    alarmTime = getFirstLogTime(autoLogSpan) + currentTime;
                }
            } else {
                alarmTime += (long) (remainder * (double)autoLogSpan);
            }
        } else if (alarmTime > (currentTime + autoLogSpan)) {//Future Time?
            DebugLog.debugLog(TAG, "Future Time");
            // This mirrors the past case: subtracting (stored − now − span) gives now plus one
            // span on the plain path. Example with span 1000 and stored T+3700: remainder = 2.7,
            // and subtracting 2700 gives T+1000.
            double remainder = (alarmTime - currentTime) / (double)autoLogSpan - 1;
            if (UtilCommon.isAtLeastS()
                    && autoLogSpan >= 600000
                    && autoLogSpan <= 28800000) {
                alarmTime -= (long) (remainder  * getAutoLogTimeOver31(autoLogSpan));
                // With the scaled step, a step larger than the span can pull the time back to or
                // before now. In that case this falls back to a first-run offset.
                if (alarmTime <= currentTime) {
                    alarmTime = getFirstLogTime(autoLogSpan) + currentTime;
                }
            } else {
                alarmTime -= (long) (remainder * (double)autoLogSpan);
            }
        }

        // Any path that still lands at or before now stores 0 and broadcasts it. The computed
        // value is still returned, so setAlarmLog, seeing it is not -1, saves and schedules it.
        if(alarmTime <= currentTime){
            UtilSharedPreferencesBase.setCollectionLogNextTime(context, 0);
            DebugLog.debugLog(TAG, "alarm time past time");
            DebugIntent.sendNextSetBroadcast(context, 0, 0, -1);
        }
        
        DebugLog.debugLog(TAG,"end - calcAutoLogTime(Context,int,long) alarmTime = "
            + UtilSystem.getDateTime2(alarmTime));
        return alarmTime;
    }
    /**
     * @fn calcNextTime
     * @brief calculate operation check next alarm time
     * @param (context)app context
     * @return long alarmtime
     */
     public static long calcNextTime(Context context, int autoLogSpan, long currentTime) {
        DebugLog.debugLog(TAG, "start - calcNextTime(Context,int,long)");

        // Unlike calcAutoLogTime, the saved value only tells a first run from a later run. Any
        // non-zero value gives exactly one span from now, so span 3600000 at time T gives
        // T+3600000.
        long alarmTime =  (UtilSharedPreferencesBase.getOperationCheckNextTime(context));
        DebugLog.debugLog(TAG, "Before OperationCheck time = " + UtilSystem.getDateTime2(alarmTime));
        // No Saved alarm time ?
        if(alarmTime == 0){
            long firstLogTime = ServiceStateManagementInternal.getFirstLogTime(autoLogSpan);
            if (firstLogTime == -1) {
                DebugLog.debugLog(TAG, "end - calcNextTime(Context,int,long)");
                return -1;
            }
            alarmTime = firstLogTime + currentTime;

        } else {
            alarmTime = autoLogSpan + currentTime;
        }

        // This happens when the random first delay is 0 or the span is not positive. The stored
        // time is reset to 0 so that the next call takes the first-run branch again.
        if(alarmTime <= currentTime){
            UtilSharedPreferencesBase.setOperationCheckNextTime(context, 0);
            DebugLog.debugLog(TAG, "alarm time past time");
        }

        DebugLog.debugLog(TAG, "end - calcNextTime(Context,int,long) alarmTime = "
            + UtilSystem.getDateTime2(alarmTime));
        return alarmTime;
    }

     private static long getAutoLogTimeOver31(int autoLogSpan) {
        DebugLog.debugLog(TAG,"start - getAutoLogTimeOver31()");

        // Returns a per-device step of 0.6 to 1.4 times the span, in ms rounded down to whole
        // seconds. When no UUID is available it returns -1 without scaling.
        UUID uuidKey = UtilSystem.getUuid();
        long retValue = -1;
        
        // span in whole seconds
        double spanSec = autoLogSpan / 1000;
        // Example with span 3600000: spanSec 3600, minSpan 2160, maxSpan 5040, so nextInt(2880) +
        // 2160 gives 2160 to 5039 seconds, returned as 2160000 to 5039000 ms.
        long minSpan = (long) (0.6 * spanSec);
        long maxSpan = (long) (spanSec * 1.4);
        if (uuidKey == null) {
            DebugLog.debugLog(TAG, "end1 - getAutoLogTimeOver31() ");
            return retValue;
        }
        // Seeding from the UUID hash makes the step the same on every call for one UUID. nextInt
        // needs maxSpan to be greater than minSpan, or it throws IllegalArgumentException.
        Random randomVal= new Random((long)uuidKey.hashCode());
        retValue = (long) randomVal.nextInt((int)(maxSpan - minSpan)) + minSpan;

        DebugLog.debugLog(TAG, "minSpan : " + minSpan * 1000);
        DebugLog.debugLog(TAG, "maxSpan : " + maxSpan * 1000);
        DebugLog.debugLog(TAG, "result  : " + retValue * 1000);
        DebugLog.debugLog(TAG, "end - getAutoLogTimeOver31()");
		return retValue * 1000;
    }

    /**
     * Fixed at 300000 ms (5 minutes). isAlogStart allows this much delay between an alarm's
     * scheduled time and its start check when isAtLeastM holds but isAtLeastO does not.
     */
    private int getAutoLogTimeThreshold() {
        DebugLog.debugLog(TAG, "start - getAutoLogTimeThreshold()");
        DebugLog.debugLog(TAG, "end - getAutoLogTimeThreshold()");
        return 300000;
    }

    /**
     * @fn getFirstLogTime(int autoLogSpan)
     * @brief get auto log first alarm time random
     * @param (autoLogSpan)auto log span value of policy
     * @return long first alarmtime
     */
    public static long getFirstLogTime(int autoLogSpan) {

        DebugLog.debugLog(TAG,"start - getFirstLogTime()");

        UUID uuidKey = UtilSystem.getUuid();
        
        if (uuidKey == null) {
            DebugLog.debugLog(TAG, "end1 - getFirstLogTime() ");
            return -1;
        }
        
        // For one UUID every call returns the same delay in [0, autoLogSpan). autoLogSpan must be
        // positive, or nextInt throws IllegalArgumentException.
        Random randomVal = new Random((long)uuidKey.hashCode());
        DebugLog.debugLog(TAG,"end - getFirstLogTime()");
        return (long)randomVal.nextInt(autoLogSpan);
    }

    /**
     * @fn getPassiveLogSpan()
     * @brief get passive log span and return it.
     * @param(none)
     * @return int auto log span
     */
    public static long getPassiveLogSpan() {

        DebugLog.debugLog(TAG,"start - getPassiveLogSpan()");

        UUID uuidKey	= UtilSystem.getUuid();
        int retValue	= -1;

        if (uuidKey == null) {
            DebugLog.debugLog(TAG, "end1 - getPassiveLogSpan() ");
            return retValue;
        }
        // Per-device span from 150000 to 449999 ms (nextInt(300000) + 150000), the same on each
        // call for one UUID. Without a UUID it returns -1.
        Random randomVal = new Random((long)uuidKey.hashCode());
        retValue =(int) randomVal.nextInt(300000) + 150000;
        DebugLog.debugLog(TAG,"ret=" + retValue);
        DebugLog.debugLog(TAG,"end - getPassiveLogSpan()");
		return retValue;
    }

    /**
     * @fn getRateRestrictRandom()
     * @brief get unique uuid look at random value and return it.
     * @param(none)
     * @return int random value(1~100)
     */
    public static long getRateRestrictRandom() {

        DebugLog.debugLog(TAG,"start - getRateRestrictRandom()");
        UUID uuidKey	= UtilSystem.getUuid();
        int retValue	= -1;

        if (uuidKey == null) {
            DebugLog.debugLog(TAG, "end1 - getRateRestrictRandom() ");
            return retValue;
        }
        
        // Draws 1 to 100, the same on each call for one UUID. isAlogStart blocks when a restrict
        // rate is at least this number. For example, rate 30 blocks devices that drew 1 to 30,
        // rate 0 blocks none, and rate 100 blocks all.
        Random randomVal = new Random((long)uuidKey.hashCode());
        retValue = (int) randomVal.nextInt(100) + 1;
        DebugLog.debugLog(TAG,"ret=" + retValue);
        DebugLog.debugLog(TAG,"end - getRateRestrictRandom()");
		return retValue;
    }
    
    private static long getBacklightCollectionTime() {
        DebugLog.debugLog(TAG,"start - getBacklightCollectionTime()");
        // Returns 10000 to 30000 ms, always a whole number of seconds. Without a UUID it returns
        // -1, which setAlarmLogBacklight still adds to now.
        UUID uuidKey = UtilSystem.getUuid();
        int retValue	= -1;
        
        if (uuidKey == null) {
            DebugLog.debugLog(TAG, "end1 - getBacklightCollectionTime() ");
            return retValue;
        }
        
        int startMin = 10;
        
        Random randomVal = new Random((long)uuidKey.hashCode());
		retValue = (int) randomVal.nextInt(BACKLIGHT_LOG_TIME) + startMin;
		retValue = retValue * 1000;
        DebugLog.debugLog(TAG, "getBacklightCollectionTime() ret=" + (retValue / 1000));
        DebugLog.debugLog(TAG, "end - getBacklightCollectionTime()");
		return retValue;
    }

    /**
     * @fn setAlarmLog
     * @brief set alarm log collection
     * @param (context)app context
     */
    public static void setAlarmLog(Context context, AlogParameterInternal alogParam) {

        DebugLog.debugLog(TAG,"start - setAlarmLog(Context)");

        if(null == alogParam){
            DebugLog.debugLog(TAG,"end - Param error - setAlarmLog()");
            return;
        } 
        int autoLogSpan;
        // The policy span is in seconds and is converted to ms here, so 3600 becomes 3600000. A
        // zero or negative result returns before any alarm is set or changed.
        autoLogSpan = alogParam.mAutoCollectionSpan * 1000;

        DebugLog.debugLog(TAG,"auto_log_span :" + autoLogSpan);
        if (0 >= autoLogSpan) {
            DebugLog.debugLog(TAG,"end1 - setAlarmLog(Context)");
            return;
        }

        long    alarmTime;
        long    currentTime;
        currentTime = System.currentTimeMillis();
        DebugLog.debugLog(TAG,"Current time        = " + UtilSystem.getDateTime2(currentTime));
        // A -1 from calcAutoLogTime (no UUID) skips both the alarm and the save. Any other value
        // is saved so the next call can catch up from it.
        alarmTime = calcAutoLogTime(context, autoLogSpan, currentTime);
        if(alarmTime != -1){
            setAlarm(context,"com.android.alog.alog_collection_time", alarmTime);
            //Save collection alarm Time
            UtilSharedPreferencesBase.setCollectionLogNextTime(context, alarmTime);
            DebugIntent.sendNextSetBroadcast(context, 0, alarmTime, -1);
        }
        DebugLog.debugLog(TAG,"end - setAlarmLog(Context)");
    }
    public static void setAlarmLogBacklight(Context context, boolean isForeGround, AlogParameterInternal alogParam) {

        DebugLog.debugLog(TAG,"start - setAlarmLogBacklight(Context)");

        if(null == alogParam){
            DebugLog.debugLog(TAG,"end - Param error - setAlarmLogBacklight()");
            return;
        } 

        long    alarmTime;
        long    currentTime;
        currentTime = System.currentTimeMillis();

		// The delay is drawn before the enable check. The backlight alarm fires this many ms after
		// now.
		long collectionTime = getBacklightCollectionTime();
        alarmTime = (currentTime + collectionTime);
    	
    	boolean isEnable = false;
        int rateRestrict =0;
        // Foreground and background have separate enable flags and restrict rates. A rate of 100
        // is skipped here because every draw from getRateRestrictRandom (1 to 100) is at most 100,
        // so isAlogStart would reject the collection anyway.
        if (isForeGround) {
        	isEnable = (alogParam.mBlEnable == 1);
            rateRestrict = alogParam.mBlRateRestrict;
        } else {
        	isEnable = (alogParam.mBlEnableBg == 1);
            rateRestrict = alogParam.mBlRateRestrictBg;
        }
        if (!isEnable || rateRestrict == 100) {
        	DebugLog.debugLog(TAG,"skip setAlarmBackLight isEnable:" + isEnable + " rateRestrict:" + rateRestrict);
        	return;
        }

		DebugLog.debugLog(TAG, "isForeGround = " + isForeGround);
        
        // The extras give the receiver the scheduled time, the foreground flag, and the delay in
        // whole seconds (for example 25000 ms becomes 25).
        Intent i = new Intent(context, ReceiverAlarm.class);
        i.setAction("com.android.alog.alog_collection_time_backlight");
        i.putExtra("alarm_time", alarmTime);
        i.putExtra("isForeground", isForeGround);
        long backlightCollectionTime = collectionTime / 1000;
        i.putExtra("extra_collection_bl_start_time", backlightCollectionTime);
        DebugLog.debugLog(TAG, "set EXTRA_DATA_COLLECTION_BACKLIGHT_START_TIME : " + backlightCollectionTime);

        // Passes 1 as the second argument to UtilCommon.setAlarm, where setAlarm passes 0.
        UtilCommon.setAlarm(context, 1, alarmTime, UtilSystem.getBroadcastPendingIntent(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT));
        DebugLog.debugLog(TAG,"set alarm for ReceiverAlarm: action = com.android.alog.alog_collection_time_backlight time="
            + UtilSystem.getDateTime2(alarmTime));
        DebugLog.debugLog(TAG,"end - setAlarmLogBacklight(Context)");
    }
    private static void setAlarm(Context context,String actionName, long alarmTime){

        DebugLog.debugLog(TAG,"start - setAlarm(Context, String, long)");

        // Shared by setAlarmLog. Builds an explicit intent to ReceiverAlarm with the given action,
        // carrying the scheduled time as alarm_time.
        Intent i = new Intent(context, ReceiverAlarm.class);
        i.setAction(actionName);
        i.putExtra("alarm_time", alarmTime);

        UtilCommon.setAlarm(context, 0, alarmTime, UtilSystem.getBroadcastPendingIntent(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT));
        DebugLog.debugLog(TAG,"set alarm for ReceiverAlarm: action=" + actionName + " time="
            + UtilSystem.getDateTime2(alarmTime));
        DebugLog.debugLog(TAG,"end - setAlarm(Context, String, long)");
    }
    /**
     * @fn clearAlarm(Context context,String actionName)
     * @brief clear AlarmManager
     * @param (context)app context
     *        (actionName)action of the alarm
     * @return none
     */
    public static void clearAlarm(Context context,String actionName) {

        DebugLog.debugLog(TAG,"start - clearAlarm(String) actionName=" + actionName);

        // Builds an intent with the same target class and action as when the alarm was set, so the
        // PendingIntent obtained refers to that alarm. It is then cancelled in AlarmManager and on
        // the PendingIntent itself.
        Intent intent = new Intent(context, ReceiverAlarm.class);
        intent.setAction(actionName);

        PendingIntent pintent = UtilSystem.getBroadcastPendingIntent(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        );
        if (null != pintent) {
            AlarmManager alm_man = (AlarmManager) context.getSystemService(android.content.Context.ALARM_SERVICE);
            if (null != alm_man) {
                alm_man.cancel(pintent);
            }
            pintent.cancel();
        }

        DebugLog.debugLog(TAG,"end - clearAlarm(String)");
    }

    /**
     * @fn clearLogCount(Context context)
     * @brief clear daily log counts
     * @param (context)app context
     */
    public static void clearLogCount(Context context) {
        DebugLog.debugLog(TAG, "start - clearLogCount(Context)");

        // A stored 0 means the counters have never been cleared. The first call only records now
        // and leaves the counters unchanged.
        long clearTime = UtilSharedPreferencesBase.getDailyLogClearTime(context);
        DebugLog.debugLog(TAG, "getDailyLogClearTime() = " + UtilSystem.getDateTime2(clearTime));
        Calendar current = Calendar.getInstance();
        long currentTime = System.currentTimeMillis();
        current.setTimeInMillis(currentTime);

		if (clearTime != 0) {
	        Calendar clear = Calendar.getInstance();
	        clear.setTimeInMillis(clearTime);

	        // Counters are cleared only on a different calendar day and at or after 04:00.
	        // Example: last clear on day D at 04:10. On D+1 at 03:30 the method returns early. At
	        // 04:05 the counters reset and the clear time becomes D+1 04:05, so later calls that
	        // day take the already-cleared branch.
	        if ((current.get(Calendar.YEAR) != clear.get(Calendar.YEAR))
	            || (current.get(Calendar.MONTH) != clear.get(Calendar.MONTH))
	            || (current.get(Calendar.DATE) != clear.get(Calendar.DATE))) {

	            // Not yet past the daily clear hour?
	            if (current.get(Calendar.HOUR_OF_DAY) < COLLECTION_LOG_CLEAR_HOUR) {
	                DebugLog.debugLog(TAG, "end - Before 4 AM - clearLogCount(Context)");
	            	return;
	            }
	            // log count clear
	            DebugLog.debugLog(TAG, "log count Clear!!! - clearLogCount(Context)");
	            // Resets the total and each per-type counter that isAlogStart and
	            // judgePassiveStart compare with their daily maximums.
	            UtilSharedPreferencesBase.setCollectionLogCountTotal(context, 0);
	            UtilSharedPreferencesBase.setCollectionLogCountAutoFG(context, 0);
	            UtilSharedPreferencesBase.setCollectionLogCountAutoBG(context, 0);
	            UtilSharedPreferencesBase.setCollectionLogCountBackLightFG(context, 0);
	            UtilSharedPreferencesBase.setCollectionLogCountBackLightBG(context, 0);
	            UtilSharedPreferencesBase.setCollectionLogCountManualFG(context, 0);
	            UtilSharedPreferencesBase.setCollectionLogCountManualBG(context, 0);
	            UtilSharedPreferencesBase.setCollectionLogCountPassive(context, 0);
	            UtilSharedPreferencesBase.setOutOfServiceSimpleLogCount(context, 0);
	            UtilSharedPreferencesBase.setOutOfServiceLogCount(context, 0);

	            // Set last clear time
	            UtilSharedPreferencesBase.setDailyLogClearTime(context, currentTime);
	        } else {
	            // The last clear was on the same calendar day, so nothing is reset.
	            DebugLog.debugLog(TAG, "end - already clear - clearLogCount(Context)");
	            return;
	        }
        } else {
        	UtilSharedPreferencesBase.setDailyLogClearTime(context, currentTime);
        }

        DebugLog.debugLog(TAG, "end - clearLogCount(Context)");
    }
    /**
     * @fn stopLogCollect(Context context)
     * @brief stop log collection
     * @param (context)app context
     * @return void
     */
    public void stopLogCollect(Context context) {

        DebugLog.debugLog(TAG, "start - stopLogCollect(Context)");
        // thread stop
        clearTimeoutTimer();
        clearCommunicationThread();
        setServiceState(context, SERVICE_STATE_NONE);
        setEnableService(context, false);
        // alarm stop
        ServiceStateManagementInternal.clearAlarm(context, "com.android.alog.alog_collection_time_backlight");
        DebugLog.debugLog(TAG, "end - stopLogCollect(Context)");
    }

    private int	judgeConnectionType(Context context) {

        DebugLog.debugLog(TAG,"start - judgeConnectionType(Context)");

        // Only Wi-Fi maps to 100; every other value in networkStatus[0] gives 0. isAlogStart
        // receives this as its logCollectMode and treats 100 as the Wi-Fi case.
        int ret = 0;
        int [] networkStatus = UtilCommunication.getNetworkInfo(context);

        if (networkStatus[0] == ConnectivityManager.TYPE_WIFI) {
            ret = 100;
        }
        DebugLog.debugLog(TAG,"end - judgeConnectionType(Context) ret = " + ret);
        return ret;
    }

    /**
     * @fn isAlogStart()
     * @brief check to be able to start alog.
     * @param (context) app context
     * @param (logCollectMode) collection log mode
     * @param (logType) type of log
     * @param (lastTime) last log collection execution time
     * @param (isForeground) foreground whether flag
     * @return int 0 : execute connect 
     *              -1: can not start next alog
     */
    private int isAlogStart(Context context, int logCollectMode, int logType, long lastTime,
    boolean isForeground, AlogParameterInternal alogParam, boolean boostLog) {

        // startCommunicationThread passes the connection type in the logCollectMode slot and the
        // collection mode as logType. Checks run in a fixed order, and each failure broadcasts its
        // own code for this logType before returning -1, so the first failing check is the one
        // reported.
        DebugLog.infoLog(TAG,"start - isAlogStart() logCollectMode = " + logCollectMode + ", logType = " + logType
            + ", isForeground = " + isForeground + ", boostLog = " + boostLog);
        // A single timestamp serves every time comparison in this call.
        long currentTime = System.currentTimeMillis();

        if(false == mEnableService){
            DebugLog.infoLog(TAG,"end - ログ収集不可：サービス停止状態 - isAlogStart()");
            DebugIntent.sendCollectLogStartBroadcast(context, logType, 4);
            return -1;
        }

        // A static query on ThreadCommunication, not this instance's thread field.
        if(ThreadCommunication.isRunningLog()) {
            DebugLog.infoLog(TAG,"end - ログ収集不可：ログ収集中 - isAlogStart()");
            DebugIntent.sendCollectLogStartBroadcast(context, logType, 5);
            return -1;
        }

        // set disable value
        int mbEnable				= 0;
        int mnLogCount				= -1;
        int mnMaxLogCount   		= 0;
        int mnLogSpan       		= 0;
        int mnWifiRestrict  		= 0;
        int mnMobileRateRestrict	= 0;
        // foreground state used for the data saver check
        boolean isAppForeground		= isForeground;

        if(null == alogParam){
            DebugLog.infoLog(TAG,"end - ログ収集不可：パラメータ取得失敗 - isAlogStart()");
            DebugIntent.sendCollectLogStartBroadcast(context, logType, 6);
            return -1;
        }

        // select model of param
        if ((2200 == logType)
            || boostLog) {

            // Type 2200 and any boost request share the auto parameters, whatever logType the
            // boost request has. When isAtLeastO holds, the API26 span and maximum count are used.
            mnLogSpan = 1000 * (UtilCommon.isAtLeastO() ? alogParam.mAutoCollectionSpanAPI26 : alogParam.mAutoCollectionSpan);
            mnWifiRestrict = alogParam.mAutoWifiRestrict;
            if(isForeground) {
                mbEnable	= alogParam.mAutoEnable;
                mnLogCount	= UtilSharedPreferencesBase.getCollectionLogCountAutoFG(context);
            	mnMaxLogCount = UtilCommon.isAtLeastO() ? alogParam.mAutoMaxLogCountAPI26 : alogParam.mAutoMaxLogCount;
                mnMobileRateRestrict = alogParam.mAutoRateRestrict;
                if(boostLog) {
                    DebugLog.infoLog(TAG,"----- notifyAppForeground Log FG Param -----");	
                } else {
                    DebugLog.infoLog(TAG,"----- Auto Log FG Param -----");	
                }
            } else {
                mbEnable	= alogParam.mAutoEnableBg;
                mnLogCount	= UtilSharedPreferencesBase.getCollectionLogCountAutoBG(context);
            	mnMaxLogCount = UtilCommon.isAtLeastO() ? alogParam.mAutoMaxLogCountBgAPI26 : alogParam.mAutoMaxLogCountBg;
                mnMobileRateRestrict = alogParam.mAutoRateRestrictBg;
                if(boostLog) {
                    DebugLog.infoLog(TAG,"----- notifyAppForeground Log BG Param -----");	
                } else {
                    DebugLog.infoLog(TAG,"----- Auto Log BG Param -----");	
                }
            }
        } else if(UtilCommon.isBackLightLogType(logType))	{
            // Backlight logs take parameters by the caller's foreground flag. The data-saver check
            // uses the live foreground state read here.
            isAppForeground = UtilCommon.isForeGround(context);
            mnWifiRestrict = alogParam.mBlWifiRestrict;
            if(isForeground) {
                mbEnable	= alogParam.mBlEnable;
				mnLogCount	= UtilSharedPreferencesBase.getCollectionLogCountBackLightFG(context);
                mnMaxLogCount = alogParam.mBlMaxLogCount;
                mnMobileRateRestrict = alogParam.mBlRateRestrict;
                mnLogSpan = 1000 * alogParam.mBlCollectionSpan;
                DebugLog.infoLog(TAG,"----- BackLight Log FG Param -----");
            } else {
                mbEnable	= alogParam.mBlEnableBg;
                mnLogCount	= UtilSharedPreferencesBase.getCollectionLogCountBackLightBG(context);
                mnMaxLogCount = alogParam.mBlMaxLogCountBg;
                mnMobileRateRestrict = alogParam.mBlRateRestrictBg;
                mnLogSpan = 1000 * alogParam.mBlCollectionSpanBg;
                DebugLog.infoLog(TAG,"----- BackLight Log BG Param -----");
            }
        } else if (2251 == logType) {
            // Type 2251 has one set of parameters, with no foreground/background split and no span
            // or Wi-Fi restrict.
            mbEnable	= alogParam.mPassiveEnable;
            mnLogCount	= UtilSharedPreferencesBase.getCollectionLogCountPassive(context);
            mnMaxLogCount = alogParam.mPassiveMaxLogCount;
            mnMobileRateRestrict = alogParam.mPassiveRateRestrict;
            DebugLog.infoLog(TAG,"----- Passive Log Param -----");
        } else if (2300 == logType) {
        	
        	// Type 2300 uses one enable flag. A connection value of 2 selects the simple counter
        	// and maximum; any other value selects the regular out-of-service ones. No rate or
        	// span is set, and the rate draws below are skipped for this type.
        	mbEnable = alogParam.mOutOfServiceEnable;
        	if (logCollectMode == 2) {
        		DebugLog.infoLog(TAG,"----- OutOfService Log(簡易) Param -----");
        		mnLogCount = UtilSharedPreferencesBase.getOutOfServiceSimpleLogCount(context);
        		mnMaxLogCount = alogParam.mOutOfServiceMaxSimpleLogCount;
        	} else {
        		DebugLog.infoLog(TAG,"----- OutOfService Log(圏外遷移/圏内復帰) Param -----");
                mnLogCount = UtilSharedPreferencesBase.getOutOfServiceLogCount(context);
                mnMaxLogCount = alogParam.mOutOfServiceMaxLogCount;
        	}
        } else {//manual log types
            // Every other type is handled as manual, with the manual parameters chosen by the
            // caller's foreground flag.
            mnWifiRestrict = alogParam.mManualWifiRestrict;
            if(isForeground) {
                mbEnable	= alogParam.mManualEnable;
                mnLogCount	= UtilSharedPreferencesBase.getCollectionLogCountManualFG(context);
                mnMaxLogCount = alogParam.mManualMaxLogCount;
                mnMobileRateRestrict = alogParam.mManualRateRestrict;
                mnLogSpan = 1000 * alogParam.mManualCollectionSpan;
                DebugLog.infoLog(TAG,"----- Manual Log FG Param -----");
            } else {
                mbEnable	= alogParam.mManualEnableBg;
                mnLogCount	= UtilSharedPreferencesBase.getCollectionLogCountManualBG(context);
                mnMaxLogCount = alogParam.mManualMaxLogCountBg;
                mnMobileRateRestrict = alogParam.mManualRateRestrictBg;
                mnLogSpan = 1000 * alogParam.mManualCollectionSpanBg;
                DebugLog.infoLog(TAG,"----- Manual Log BG Param -----");
            }
        }

        DebugLog.infoLog(TAG,"■logType         : " + logType);
        DebugLog.infoLog(TAG,"■isForeground    : " + isForeground);
        DebugLog.infoLog(TAG,"■log_count       : " + mnLogCount);
        DebugLog.infoLog(TAG,"■enable          : " + mbEnable);
        DebugLog.infoLog(TAG,"■max_log_count   : " + mnMaxLogCount);
        DebugLog.infoLog(TAG,"■rate_restrict   : " + mnMobileRateRestrict);
        if((2251 != logType)&&(2300 != logType)||!boostLog){
        	DebugLog.infoLog(TAG,"■collection_span : " + mnLogSpan);
        }
        DebugLog.infoLog(TAG,"■wifi_restrict   : " + mnWifiRestrict);
        // UtilModel.isEnable decides from the enable value and the caller's foreground flag. A
        // failure reports code 7.
        if(!UtilModel.isEnable(context, mbEnable, isForeground)){
            DebugLog.infoLog(TAG,"end - ログ収集不可：無効状態 - isAlogStart()");
            DebugIntent.sendCollectLogStartBroadcast(context, logType, 7);
            return -1;
        }

        // When isAtLeastM holds but isAtLeastO does not, auto and backlight starts more than
        // 300000 ms after lastTime are dropped with code 8. Example: lastTime 10:00:00 fails at
        // 10:05:01 and passes at 10:04:59.
        if( (2200 == logType)||(UtilCommon.isBackLightLogType(logType))){
	        if (UtilCommon.isAtLeastM() && !UtilCommon.isAtLeastO()){
	        	if ((lastTime + getAutoLogTimeThreshold()) < currentTime) {
				    DebugLog.infoLog(TAG,"end - ログ収集不可：アラーム発火時間より5分以上経過 - isAlogStart()");
				    DebugIntent.sendCollectLogStartBroadcast(context, logType, 8);
				    return -1;
				}
	        }
        }

        //check over daily max log count(total)
        if(UtilSharedPreferencesBase.getCollectionLogCountTotal(context) >= alogParam.mTotalDailyMaxLogCount){
            // The total cap across all types is checked before the per-type cap. This block only
            // logs every counter before returning code 9.
            DebugLog.infoLog(TAG,"----- total Log Count -----");
            DebugLog.infoLog(TAG,"total daily log cnt :"
            + UtilSharedPreferencesBase.getCollectionLogCountTotal(context));
            DebugLog.infoLog(TAG,"----- Auto Log Count -----");
            DebugLog.infoLog(TAG,"FG : "
            + UtilSharedPreferencesBase.getCollectionLogCountAutoFG(context));
            DebugLog.infoLog(TAG,"BG : "
            + UtilSharedPreferencesBase.getCollectionLogCountAutoBG(context));
            DebugLog.infoLog(TAG,"----- Manual Log Count -----");
            DebugLog.infoLog(TAG,"FG : "
            + UtilSharedPreferencesBase.getCollectionLogCountManualFG(context));
            DebugLog.infoLog(TAG,"BG : "
            + UtilSharedPreferencesBase.getCollectionLogCountManualBG(context));
            DebugLog.infoLog(TAG,"----- BackLight Log Count -----");
            DebugLog.infoLog(TAG,"FG : "
            + UtilSharedPreferencesBase.getCollectionLogCountBackLightFG(context));
            DebugLog.infoLog(TAG,"BG : "
            + UtilSharedPreferencesBase.getCollectionLogCountBackLightBG(context));
            DebugLog.infoLog(TAG,"----- Passive Log Count -----");
            DebugLog.infoLog(TAG,"     "
            + UtilSharedPreferencesBase.getCollectionLogCountPassive(context));
            DebugLog.infoLog(TAG,"----- OutOfService Log(圏外遷移/圏内復帰) Count -----");
            DebugLog.infoLog(TAG,"     "
            + UtilSharedPreferencesBase.getOutOfServiceLogCount(context));
            DebugLog.infoLog(TAG,"----- OutOfService Log(簡易) Count -----");
            DebugLog.infoLog(TAG,"     "
            + UtilSharedPreferencesBase.getOutOfServiceSimpleLogCount(context));
            DebugLog.infoLog(TAG,"end - ログ収集不可：１日のログ収集件数(合計)到達済み - isAlogStart()");
            DebugIntent.sendCollectLogStartBroadcast(context, logType, 9);
            return -1;
        }

        //check over daily max log count(log type)
        if(mnLogCount >= mnMaxLogCount){
            // Reaching the maximum blocks, not only exceeding it, so a maximum of 0 blocks every
            // request of that type with code 10.
            DebugLog.debugLog(TAG, "DailyMaxLogCount of Type:" + mnMaxLogCount);
            DebugLog.debugLog(TAG, "LogCount of Type:" + mnLogCount);
           DebugLog.infoLog(TAG,"end - ログ収集不可：１日のログ収集件数(ログ種別毎)到達済み - isAlogStart()");
            DebugIntent.sendCollectLogStartBroadcast(context, logType, 10);
            return -1;
        }

        if( (1200 <= logType)&&(logType <= 1299)){
            // Types 1200 to 1299 are compared with the last manual collection time. Other types
            // that took the manual branch skip this spacing check.
            long beforeTime = UtilSharedPreferencesBase.getManualLoggingCorrectionTime(context);
            DebugLog.debugLog(TAG, "beforeTime:" + UtilSystem.getDateTime2(beforeTime));
            DebugLog.debugLog(TAG, "currentTime:" + UtilSystem.getDateTime2(currentTime));
            DebugLog.debugLog(TAG, "Span:" + mnLogSpan);
            if (beforeTime != 0) {
                // A stored time more than one span ahead of now counts as collectable. Otherwise a
                // full span must pass. Example with span 60000 and stored 10:00:00: at 10:00:30 it
                // is blocked with code 11, and from 10:01:00 it passes.
                if ((currentTime + mnLogSpan) < beforeTime){
                    DebugLog.debugLog(TAG, "Span Check Collect OK");
                } else if((beforeTime + mnLogSpan) > currentTime) {
                    DebugLog.infoLog(TAG,"end - ログ収集不可：手動測定最少間隔未経過 - isAlogStart()");
                    DebugIntent.sendCollectLogStartBroadcast(context, logType, 11);
                    return -1;
                }
            }
        }else if(UtilCommon.isBackLightLogType(logType)){

            // Same rule as the manual check, using the last backlight collection time and the
            // backlight span, and failing with code 12.
            long beforeTime = UtilSharedPreferencesBase.getBacklightLoggingCorrectionTime(context);
            DebugLog.debugLog(TAG, "beforeTime:" + UtilSystem.getDateTime2(beforeTime));
            DebugLog.debugLog(TAG, "currentTime:" + UtilSystem.getDateTime2(currentTime));
            DebugLog.debugLog(TAG, "Span:" + mnLogSpan);
            if (beforeTime != 0) {
                if ( (currentTime + mnLogSpan) < beforeTime){
                    DebugLog.debugLog(TAG, "Span Check Collect OK");
                } else if ((beforeTime + mnLogSpan) > currentTime) {
                    DebugLog.infoLog(TAG,"end - ログ収集不可：ﾊﾞｯｸﾗｲﾄ点灯時の自動測定最少間隔未経過 - isAlogStart()");
                    DebugIntent.sendCollectLogStartBroadcast(context, logType, 12);
                    return -1;
                }
            }
        }else if (2300 == logType) {
            long outOfServiceLogCollectableTime = 0;
            // Type 2300 waits until the stored collectable time. A stored 0 never blocks.
            outOfServiceLogCollectableTime = UtilSharedPreferencesBase.getOutOfServiceCollectableTime(context);

            DebugLog.debugLog(TAG, "Current Time     = " + UtilSystem.getDateTime2(currentTime));
            DebugLog.debugLog(TAG, "Collectable Time = " + UtilSystem.getDateTime2(outOfServiceLogCollectableTime));

            if (currentTime < outOfServiceLogCollectableTime) {
                DebugLog.infoLog(TAG,"end - ログ収集不可：圏外測定ログ収集抑止時刻未経過 - isAlogStart()");
                DebugIntent.sendCollectLogStartBroadcast(context, logType, 13);
                return -1;
            }
            
            // 端末起動から60秒未経過時はログ収集しない
            long elapsedRealtime = SystemClock.elapsedRealtime();
            DebugLog.debugLog(TAG, "端末起動からの経過時間 = " + elapsedRealtime);
            // elapsedRealtime counts from boot, so any request in the first 60 seconds after boot
            // fails with code 14.
            if (elapsedRealtime < 60000) {
                DebugLog.infoLog(TAG,"end - ログ収集不可：圏外測定ログ収集抑止時刻未経過(端末起動から60秒未経過) - isAlogStart()");
                DebugIntent.sendCollectLogStartBroadcast(context, logType, 14);
                return -1;
            }
        }

        //draw lot
        boolean checkMobileRestrict = false;
        if (logType != 2300) {
            // Both draws use the same UUID-seeded number, so a Wi-Fi request must clear the mobile
            // rate and the Wi-Fi rate with one value. For example, a draw of 40 passes mobile rate
            // 30 but fails Wi-Fi rate 50 (code 16).
            if (mnMobileRateRestrict >= getRateRestrictRandom()) {
                DebugLog.infoLog(TAG, "end - ログ収集不可：制限率 - isAlogStart()");
                DebugIntent.sendCollectLogStartBroadcast(context, logType, 15);
                return -1;
            }
    
            // Wi-Fi connect ?
            if(100 == logCollectMode) {
                if(mnWifiRestrict >= getRateRestrictRandom()){
                    DebugLog.infoLog(TAG,"end - ログ収集不可：Wi-Fi制限率 - isAlogStart()");
                    DebugIntent.sendCollectLogStartBroadcast(context, logType, 16);
                    return -1;
                }
            } else {
                // Only non-Wi-Fi requests of types other than 2300 get the Doze and data-saver
                // checks below.
                checkMobileRestrict = true;
            }
        }

        
        // Result 0 records now as the last domestic time, and 1 blocks with code 18. Result 2
        // passes only within an hour after the last domestic time, and type 2300 skips that test.
        // Any other value passes.
        int roamingState = UtilSystem.isDomesticNetwork(context);

        DebugLog.debugLog(TAG, "roaming check=" + roamingState);
        if(roamingState == 0) {
            UtilSharedPreferencesBase.setRoamingLastDate(context, currentTime);
            DebugLog.debugLog(TAG, "set roaming check date ="
                + UtilSystem.getDateTime2(currentTime));
        } else if(roamingState == 2) {
            if (logType == 2300) {
                // do not check
            } else {
                long roamingAu_LastDate = UtilSharedPreferencesBase.getRoamingLastDate(context);
                DebugLog.debugLog(TAG, "get roamingAuLastDate ="
                    + UtilSystem.getDateTime2(roamingAu_LastDate)
                    + " currentDate =" + UtilSystem.getDateTime2(currentTime));
                // Example: last domestic time 10:00 passes at 10:45 and fails with code 17 after
                // 11:00. A stored time at or after now also fails, and so does a stored 0.
                if ((roamingAu_LastDate >= currentTime)
                || ((roamingAu_LastDate + MILLISECOND_OF_HOUR) < currentTime)) {
                DebugLog.infoLog(TAG,"end - ログ収集不可：国内判定不明 - isAlogStart()");
                DebugIntent.sendCollectLogStartBroadcast(context, logType, 17);
                return -1;
                }
            }

        } else if(roamingState == 1) {
            DebugLog.infoLog(TAG,"end - ログ収集不可：ローミング中 - isAlogStart()");
            DebugIntent.sendCollectLogStartBroadcast(context, logType, 18);
            return -1;
        }

        // Type 2300 with connection value 0 needs the GPS provider. Every other case needs GPS or
        // the network provider. Both checks fail with code 19.
        boolean isGpsProviderEnable = UtilSystem.isProviderEnabled(context, LocationManager.GPS_PROVIDER);
        boolean isNetworkProviderEnable = UtilSystem.isProviderEnabled(context, LocationManager.NETWORK_PROVIDER);

        if( 2300 == logType && 0 == logCollectMode){
            if (!isGpsProviderEnable) {
                // 圏外遷移＆復帰時 & GPSがOffの場合、ログ収集NG
                DebugLog.infoLog(TAG,"end - ログ収集不可：位置情報設定OFF - isAlogStart()");
                DebugIntent.sendCollectLogStartBroadcast(context, logType, 19);
                return -1;
            }
        } else if (!isGpsProviderEnable && !isNetworkProviderEnable){
            DebugLog.infoLog(TAG,"end - ログ収集不可：位置情報設定OFF - isAlogStart()");
            DebugIntent.sendCollectLogStartBroadcast(context, logType, 19);
            return -1;
        }

        // Check AppStandby
        if (UtilSystem.isAppStandby(context)) {
            DebugLog.infoLog(TAG, "end - ログ収集不可：AppStandby状態 - isAlogStart()");
            DebugIntent.sendCollectLogStartBroadcast(context, logType, 24);
            return -1;
        }

        // Not Wi-Fi connected
        if(checkMobileRestrict){
            DebugLog.infoLog(TAG, "isAlogStart() 接続率測定時のチェック実施");
            // Doze mode ?
            if (UtilSystem.isDozeMode(context)) {
                DebugLog.infoLog(TAG,"end - ログ収集不可：Doze中 - isAlogStart()");
                DebugIntent.sendCollectLogStartBroadcast(context, logType, 25);
                return -1;
            }

            // 背面時　データセーバーOn ?
            if(!isAppForeground && UtilSystem.isRestrictBackgroundStatus(context)){
                DebugLog.infoLog(TAG,"end - ログ収集不可：データセーバーON - isAlogStart()");
                DebugIntent.sendCollectLogStartBroadcast(context, logType, 26);
                return -1;
            }
        }

        // These remaining checks apply to every type: no INTERNET permission (23), mock location
        // on (20), non-interactive screen (21) and airplane mode on (27).
        if(!UtilSystem.checkInternetPermission(context)){
            DebugLog.errorLog(TAG,"end - ログ収集不可：INTERNET 権限無効 - isAlogStart()");
            DebugIntent.sendCollectLogStartBroadcast(context, logType, 23);
            return -1;
        }

		// 疑似ロケーションOnの場合はエラー
		if (UtilSystem.getMockLocationSetting(context)) {
			DebugLog.infoLog(TAG,"end - ログ収集不可：疑似ロケーションON - isAlogStart()");
			DebugIntent.sendCollectLogStartBroadcast(context, logType, 20);
			return -1;
		}

        if(! UtilSystem.isInteractive(context)){
            DebugLog.infoLog(TAG,"end - ログ収集不可：画面点灯OFF - isAlogStart()");
            DebugIntent.sendCollectLogStartBroadcast(context, logType, 21);
            return -1;
        }

        if (UtilSystem.checkAirPlaneModeOn(context)) {
            DebugLog.infoLog(TAG,"end - ログ収集不可：機内モードOFF - isAlogStart()");
            DebugIntent.sendCollectLogStartBroadcast(context, logType, 27);
            return -1;
        }

        // 0 means every check passed. startCommunicationThread still requires an idle instance
        // before it starts a thread.
        DebugLog.infoLog(TAG,"end - isAlogStart()");
        return 0;
    }

    /**
     * @fn judgePassiveStart(Context context)
     * @brief Passive測位契機用
     * @param (context) app context
     * @return void
     */
    public static void judgePassiveStart(Context context, AlogParameterInternal alogParam) {
        DebugLog.infoLog(TAG, "他アプリ測位契機トリガ設定可否チェック");
        // alogParam is dereferenced right away, so it must not be null. Passive location starts
        // only when it is enabled for the current foreground state, both the total and passive
        // daily caps are below their maximums, and the app is active.
        boolean isForeground = UtilCommon.isForeGround(context);
        boolean isEnable = UtilModel.isEnable(context,
            alogParam.mPassiveEnable, isForeground);
        if(isEnable == false){
            return;
        }

        //1日のログ保存上限件数超過時はログ収集を抑止する
        int totalDailyLogCount = UtilSharedPreferencesBase.getCollectionLogCountTotal(context);
        if(totalDailyLogCount >= alogParam.mTotalDailyMaxLogCount){
            return;
        }

        //種別ごとの1日あたりのログ収集上限回数以内で収集する
        int mnPassiveLogCount = UtilSharedPreferencesBase.getCollectionLogCountPassive(context);
        if(mnPassiveLogCount >= alogParam.mPassiveMaxLogCount) {
            return;
        }

        if (!UtilCommon.isAppActive(context)) {
            DebugLog.debugLog(TAG, "App state Inactive. Not start PassiveLocation");
            return;
        }
        //測位開始処理
        UtilSharedPreferencesBase.setPassiveLocationReceiveCount(context, 0);
        UtilSharedPreferencesBase.setPassiveLocationLogCount(context, 0);
        UtilSystem.startPassiveLocation(context);
    }

    /**
     * @fn checkPassiveLocationTime
     * @brief 取得した他アプリ測位の測位時刻をチェックする。
     * @param (loc)測位で取得したLocation
     * @return true:ログ収集可　false:ログ収集不可
     */
    public static boolean checkPassiveLocationTime(Location loc) {

        DebugLog.infoLog(TAG,"start - checkPassiveLocationTime()");

        if (loc == null) {
            DebugLog.infoLog(TAG,"end - ログ収集不可：他アプリ測位位置情報取得NG - checkPassiveLocationTime()");
            return false;
        }

        // Accepts a fix whose time is within 15000 ms either side of now, inclusive. At 12:00:00
        // it accepts 11:59:45 through 12:00:15 and rejects 12:00:16. A null location is rejected
        // first.
        long nowTime			= System.currentTimeMillis();
        long passiveGpsTime	= loc.getTime();

        DebugLog.debugLog(TAG,"現在時刻：" + UtilSystem.getDateTime2(nowTime));
        DebugLog.debugLog(TAG,"他アプリ測位位置情報時刻："+UtilSystem.getDateTime2(passiveGpsTime));

        // 他アプリが取得した位置情報の時刻が現在時刻の+-15秒以内か
        if ( (nowTime - 15000L ) <= passiveGpsTime
            && passiveGpsTime <=(nowTime + 15000L) ) {

            DebugLog.infoLog(TAG,"end - checkPassiveLocationTime()");
            return true;
        } else {
            DebugLog.infoLog(TAG,"end - ログ収集不可：GPS時刻ギャップエラー - checkPassiveLocationTime()");
            return false;
        }
    }

    /**
     * @fn      checkPassiveLocationReceiveCnt
     * @brief   Passive測位コールバック受信回数チェック
     * @param   aContext
     * @param   aAlogParam
     * @return  none
     */
    public static void checkPassiveLocationReceiveCnt(
        Context aContext,
        AlogParameterInternal aAlogParam
    ) {
        DebugLog.debugLog(TAG,"start checkPassiveLocationReceiveCnt(Context)");

        // locationLogCount is only logged here.
        int locationLogCount = UtilSharedPreferencesBase.getPassiveLocationLogCount(aContext);

        if(null != aAlogParam){

            // Counts this callback. Once the count reaches mPassiveReceiveCount, passive location
            // stops and the count is not saved. For example, a limit of 3 with a stored 2 stops on
            // this call. A null parameter object skips counting.
            int receiveCount = UtilSharedPreferencesBase.getPassiveLocationReceiveCount(
                aContext
            ) + 1;

            DebugLog.debugLog(TAG, "locationLogCount                     = " + locationLogCount);
            DebugLog.debugLog(TAG, "receiveCount                         = " + receiveCount);
            DebugLog.debugLog(TAG, "alogParam.mPassiveMaxContinuousCount = " + aAlogParam.mPassiveMaxContinuousCount );
            DebugLog.debugLog(TAG, "alogParam.mPassiveReceiveCount       = " + aAlogParam.mPassiveReceiveCount );

            if( receiveCount >= aAlogParam.mPassiveReceiveCount ) {
                //Passive測位停止
                UtilSystem.stopPassiveLocation(aContext);
            } else {
                //受信回数を＋1して保存
                UtilSharedPreferencesBase.setPassiveLocationReceiveCount(aContext, receiveCount);
            }
        }

        DebugLog.debugLog(TAG,"end checkPassiveLocationReceiveCnt(Context)");
    }

    /**
     * @fn startCommunicationThread
     * @brief start thread of communication
     * @param (context)app context
     *        (alogParam)parameter
     *        (logCollectMode)log type
     *        (lastTime)alarm time
     *        (isForeground)forgraund flag
     *        (resultListener)callback handler
     *        (location)passive location
     *        (boostLog)boost log flag
     * @return int 0  : thread started
     *             -1 : can not start thread communication
     */
    public synchronized int startCommunicationThread(
    Context context,
    AlogParameterInternal alogParam,
    int logCollectMode,
    long lastTime,
    boolean isForeground,
    InternalListener.AlogCollectionEndListener resultListener,
    Location location,
    boolean boostLog
    ) {

        DebugLog.infoLog(TAG,"start - startCommunicationThread()");

        int judgeResult     = -1;
        int connectionType  = -1;

        // out of service log carries its mode in the last digit
        if (logCollectMode / 100 * 100 == 2300) {
            // Modes 2300 to 2399 carry a connection value in their ones digit, so 2302 becomes
            // mode 2300 with connection 2. Other modes use the live network type: 100 for Wi-Fi,
            // otherwise 0.
            connectionType = logCollectMode % 10;
            logCollectMode = logCollectMode / 100 * 100;
        } else {
            connectionType  = judgeConnectionType(context);
        }
        
        // Null parameters fail with code 2 before any passive handling.
        if (null == alogParam) {
            DebugLog.infoLog(TAG,"end - Collection Start NG Param error - startCommunicationThread()");
            DebugIntent.sendCollectLogStartBroadcast(context, logCollectMode, 2);
            return -1;
        }
        
        //Passive測位である場合チェックを行う
        if(logCollectMode == 2251) {

            //============================================
            //Receiver毎の取得カウンタ処理
            //============================================
            checkPassiveLocationReceiveCnt(context ,alogParam);
            //他アプリ測位情報時刻取得チェック処理
            if (UtilCommon.isAtLeastP() && !checkPassiveLocationTime(location)) {
                // When isAtLeastP holds, the passive fix must be within 15 s of now, or the
                // request fails with code 3. The receive count has already advanced whether or not
                // this check passes.
                DebugIntent.sendCollectLogStartBroadcast(context, logCollectMode, 3);
                return -1;
            }
        //Passive以外
        } else {
            //ログ収集起動時にPassive測位を停止する
            UtilSystem.stopPassiveLocation(context);
        }

        // log collection start judgement
        judgeResult = isAlogStart(context,connectionType, logCollectMode, lastTime, isForeground, alogParam ,boostLog);
        
        DebugLog.debugLog(TAG, "judgeResult          = " + judgeResult);
        DebugLog.debugLog(TAG, "mCommunicationThread = " + mCommunicationThread);
        DebugLog.debugLog(TAG, "mServiceState        = " + getServiceState());
        
        // parameter check
        if (-1 != judgeResult && null == mCommunicationThread && SERVICE_STATE_NONE == getServiceState()) {
            // The state moves to COLLECTION before the thread starts. A second call meanwhile
            // fails the idle check, or fails earlier in isAlogStart.
            setServiceState(context, SERVICE_STATE_COLLECTION);
            DebugIntent.sendCollectLogStartBroadcast(context, logCollectMode, 0);
            // start thread
            mCommunicationThread =
                new ThreadCommunication(context, connectionType, logCollectMode, alogParam, isForeground, mExceptionCatchHandler );
            // The same handler is both passed to the constructor and installed as the
            // uncaught-exception handler, and it only logs.
            mCommunicationThread.setUncaughtExceptionHandler(mExceptionCatchHandler);            
            mCommunicationThread.setResultListener(resultListener);
            //PassiveログはLocation情報を渡す
            if((null != location)
            && (logCollectMode == 2251)){
                mCommunicationThread.setLocation(location);
            } else if (logCollectMode == 2300) {
                // For 2300, the stored status, sector info and recent event go to the thread. The
                // recent event is then cleared from storage, so a later collection reads it only
                // if it is recorded again.
                OutOfServiceLog.OutOfServiceStatus outOfServiceStatus = UtilSharedPreferencesBase.getOutOfServiceStatus(context); 
                OutOfServiceLog.SectorInfo sectorInfo = UtilSharedPreferencesBase.getOutOfServiceSectorInfo(context);
                OutOfServiceLog.RecentEvent recentEvent = UtilSharedPreferencesBase.getOutOfServiceRecentEvent(context);
                mCommunicationThread.setOutOfServiceData(outOfServiceStatus, sectorInfo, recentEvent);
                UtilSharedPreferencesBase.clearOutOfServiceRecentEvent(context);

                // Connection value 2 also passes the last known location.
                if (2 == connectionType) {
                    Location locationWithReduce = UtilSystem.getLastKnownLocation(context);
                    mCommunicationThread.setLocation(locationWithReduce);
                }
            }

            // All setters run before start(), so under the Java memory model the new thread sees
            // their effects.
            mCommunicationThread.start();

            DebugLog.infoLog(TAG,"ログ収集開始");
            DebugLog.infoLog(TAG,"end - startCommunicationThread()");

            // The 40-second force-stop timer is armed after the thread starts.
            startTimeoutTimer(resultListener);

            return judgeResult;
        }

        //Passive測位が含まれない場合Passive測位起動チェックを実行
        if (logCollectMode != 2251) {
            judgePassiveStart(context, alogParam);
        }

        //NGを返す
        DebugLog.infoLog(TAG,"end - Collection Start NG - startCommunicationThread()");
        // If isAlogStart passed but the instance was busy, the reason is broadcast here: 22 while
        // sending logs, 99 for any other busy case. A failed isAlogStart has already broadcast its
        // own code.
        if (judgeResult != -1) {
            if (getServiceState() == SERVICE_STATE_SEND_LOG) {
                DebugIntent.sendCollectLogStartBroadcast(context, logCollectMode, 22);
            } else {
                DebugIntent.sendCollectLogStartBroadcast(context, logCollectMode, 99);
            }
        }
        return -1;
    }

    private void startTimeoutTimer(InternalListener.AlogCollectionEndListener resultListener) {
        DebugLog.debugLog(TAG, "startTimeoutTimer()");
        // A new scheduler runs the task once after 40000 ms, calling onAlogForceStop unless
        // clearTimeoutTimer shuts the scheduler down first.
        mScheduleLogCollectTimer = Executors.newSingleThreadScheduledExecutor();
        mLogForceStopTimerTask = new LogForceStopTimerTask(resultListener);
        mScheduleLogCollectTimer.schedule(mLogForceStopTimerTask,
            40000L,
            TimeUnit.MILLISECONDS);
    }

    /**
     * @fn clearCommunicationThread()
     * @brief stop and clear thread of communication
     * @param (none)
     * @return none
     */
    public synchronized void clearCommunicationThread(){

        DebugLog.debugLog(TAG,"start - clearCommunicationThread()");

        if(mCommunicationThread != null){

            // clearResultListener runs before the join. join(1) waits at most 1 ms, so the thread
            // may still be alive when clearInstance runs and the field becomes null, which lets a
            // new collection start.
            mCommunicationThread.clearResultListener();

            try {
                mCommunicationThread.join(1);
            } catch (InterruptedException e) {
                DebugLog.exceptionInformation(TAG, e );
            } catch (IllegalArgumentException e){
                DebugLog.exceptionInformation(TAG, e );
            }

            mCommunicationThread.clearInstance();
            mCommunicationThread = null;
            DebugLog.debugLog(TAG,"clearInstance - mCommunicationThread");
        }
        DebugLog.debugLog(TAG,"end - clearCommunicationThread()");
    }

    public void clearTimeoutTimer() {
        DebugLog.debugLog(TAG, "clearTimeoutTimer()");
        if (mScheduleLogCollectTimer != null) {
            // shutdownNow cancels the pending force-stop task and interrupts it if it is running.
            // Setting both fields to null lets startTimeoutTimer create new ones.
            mScheduleLogCollectTimer.shutdownNow();
            mScheduleLogCollectTimer = null;
            DebugLog.debugLog(TAG, "clearTimeoutTimer - mScheduleLogCollectTimer");
        }
        
        if (mLogForceStopTimerTask != null) {
            mLogForceStopTimerTask = null;
            DebugLog.debugLog(TAG, "clearTimeoutTimer - mLogForceStopTimerTask");
        }
    }

    /**
     * @fn startAlogSendManager(Context context,AlogSendEndListener listener)
     * @brief start thread of send log
     * @param (context)app context
     *        (listener)callback handler
     * @return started:true not started:false
     */
    public synchronized boolean startAlogSendManager(Context context,  InternalListener.AlogSendEndListener listener){
        DebugLog.debugLog(TAG,"start - startAlogSendManager(Context,AlogSendEndListener)");

        // Refuses with code 22 only when the state is SEND_LOG and a sender exists. Otherwise the
        // checks run in order: 23 (no INTERNET permission), 24 (App Standby), 25 (Doze), 26 (data
        // saver while in background) and 27 (airplane mode).
        if ((getServiceState() == SERVICE_STATE_SEND_LOG)
            && ((null != mAlogSendManager)) ) {

            DebugLog.infoLog(TAG,"end - ログ送信不可 ログ送信中 - startAlogSendManager(Context,AlogSendEndListener)");
            DebugIntent.sendSendLogStartBroadcast(context, 22);
            return false;
        }

        // INTERNET 権限無効 ?
        if(!UtilSystem.checkInternetPermission(context)){
            DebugLog.errorLog(TAG,"end - ログ送信不可：INTERNET 権限無効 - startAlogSendManager(Context,AlogSendEndListener)");
            DebugIntent.sendSendLogStartBroadcast(context, 23);
            return false;
        }

        // App Standby ?
        if(UtilSystem.isAppStandby(context)){
            DebugLog.infoLog(TAG,"end - ログ送信不可 AppStandby中 - startAlogSendManager(Context,AlogSendEndListener)");
            DebugIntent.sendSendLogStartBroadcast(context, 24);
            return false;
        }

        // Doze mode ?
        if(UtilSystem.isDozeMode(context)){
            DebugLog.infoLog(TAG,"end - ログ送信不可 Dozeモード中 - startAlogSendManager(Context,AlogSendEndListener)");
            DebugIntent.sendSendLogStartBroadcast(context, 25);
            return false;
        }

        // 背面時　データセーバーOn ?
        if(!UtilCommon.isForeGround(context) && UtilSystem.isRestrictBackgroundStatus(context)){
            DebugLog.infoLog(TAG,"end - ログ送信不可 データセーバーOn - startAlogSendManager(Context,AlogSendEndListener)");
            DebugIntent.sendSendLogStartBroadcast(context, 26);
            return false;
        }

        if (UtilSystem.checkAirPlaneModeOn(context)) {
            DebugLog.infoLog(TAG,"end - ログ送信不可 機内モードON - startAlogSendManager(Context,AlogSendEndListener)");
            DebugIntent.sendSendLogStartBroadcast(context, 27);
            return false;
        }
        
        //Set Running Send Log  State
        setServiceState(context, SERVICE_STATE_SEND_LOG);

        if (null == mAlogSendManager) {
            mAlogSendManager = new AlogSendManager(context);
            mAlogSendManager.setResultListener(listener);
            mAlogSendManager.start();
        }

		DebugLog.infoLog(TAG,"end - ログ送信 開始 - startAlogSendManager(Context,AlogSendEndListener)");
		return true;
	}

    /**
     * @fn clearAlogSendManager()
     * @brief clear thread of send log
     * @param (none)
     * @return none
     */
    public synchronized void clearAlogSendManager(){

        if(mAlogSendManager != null){

            // Follows the same steps as clearCommunicationThread: clear the listener, wait at most
            // 1 ms, release the object and set the field to null. The service state is not changed
            // here.
            mAlogSendManager.clearResultListener();

            try {
                mAlogSendManager.join(1);
            } catch (InterruptedException e) {
                DebugLog.exceptionInformation(TAG, e );
            } catch (IllegalArgumentException e){
                DebugLog.exceptionInformation(TAG, e );
            }

            mAlogSendManager.clearInstance();
            mAlogSendManager = null;

            DebugLog.debugLog(TAG,"clearInstance - mAlogSendManager");
        }
    }

    /**
     * @fn requestDataDelete
     * @brief delete request log
     * @param (context)app context
     *        (listener)callback handler
     * @return result of the delete request, 0 if no delete was started
     */
    public int requestDataDelete(Context context,  AlogLib.DeleteResultListener listener) {
        DebugLog.debugLog(TAG,"start - requestDataDelete(Context,AlogLib.DeleteResultListener)");

        int retValue = 0;
        
        // Sending, the timer and collection are stopped before the state goes to NONE. Disabling
        // the service then makes isAlogStart refuse new collections with code 4.
        clearAlogSendManager();
		clearTimeoutTimer();
		clearCommunicationThread();

		setServiceState(context, SERVICE_STATE_NONE);

		//パッシブロケーション停止
        UtilSystem.stopPassiveLocation(context);
        setEnableService(context, false);
        // Once these values are zeroed, calcAutoLogTime and calcNextTime take their first-run
        // branches, clearLogCount only records its clear time, and the type 2300 collectable time
        // no longer blocks.
        UtilSharedPreferences.deleteAlogParameter(context);

        //エリアＥＶ実行時刻保存領域削除
        UtilSharedPreferencesBase.setCollectionLogNextTime(context, 0);
        DebugIntent.sendNextSetBroadcast(context, 0, 0, -1);

        //端末内件数管理領域削除
        UtilSharedPreferencesBase.setDailyLogClearTime(context, 0);
        UtilSharedPreferencesBase.setRoamingLastDate(context, 0);
        UtilSharedPreferencesBase.setCollectionLogCountTotal(context, 0);
        UtilSharedPreferencesBase.setOperationCheckNextTime(context, 0);
        UtilSharedPreferencesBase.setCollectionLogCountAutoFG(context, 0);
        UtilSharedPreferencesBase.setCollectionLogCountAutoBG(context, 0);
        UtilSharedPreferencesBase.setCollectionLogCountBackLightFG(context, 0);
        UtilSharedPreferencesBase.setCollectionLogCountBackLightBG(context, 0);
        UtilSharedPreferencesBase.setCollectionLogCountManualFG(context, 0);
        UtilSharedPreferencesBase.setCollectionLogCountManualBG(context, 0);
        UtilSharedPreferencesBase.setCollectionLogCountPassive(context, 0);
        UtilSharedPreferencesBase.setOutOfServiceLogCount(context, 0);
        UtilSharedPreferencesBase.setOutOfServiceSimpleLogCount(context, 0);
        UtilSharedPreferencesBase.setManualLoggingCorrectionTime(context, 0);
        UtilSharedPreferencesBase.setBacklightLoggingCorrectionTime(context, 0);
        
        //ログ送信時刻削除
        UtilSharedPreferencesBase.setLogSendTime(context, 0);
        DebugIntent.sendNextSetBroadcast(context, 2, 0, -1);

        //Receive回数を0クリア
        UtilSharedPreferencesBase.setPassiveLocationReceiveCount(context, 0);
        UtilSharedPreferencesBase.setLocationCompleteTime(context,0);
        UtilSharedPreferencesBase.setPassiveLogCollectableTime(context,0);

        UtilSharedPreferencesBase.clearOutOfServiceStatus(context);
        UtilSharedPreferencesBase.clearOutOfServiceSectorInfo(context);
        UtilSharedPreferencesBase.clearOutOfServiceRecentEvent(context);
        UtilSharedPreferencesBase.setOutOfServiceSimpleLogModeEndTime(context, 0);
        UtilSharedPreferencesBase.setOutOfServiceCollectableTime(context, 0);

        UtilSharedPreferencesBase.setBoostModeStartTime(context, 0);

        //圏外測定をやめる
        OutOfServiceLog.unregisterNetwork(context);

        //エリアＥＶアラーム停止
        clearAlarm(context, "com.android.alog.alog_collection_time");

        //バックライトアラーム停止
        clearAlarm(context, "com.android.alog.alog_collection_time_backlight");

        //policy ・logfileデータの削除
        if (getServiceState() != SERVICE_STATE_DELETE) {
            // The log and policy deletion runs only when the state is not already DELETE, and its
            // result is returned. Otherwise the method returns 0. The state is left as DELETE
            // afterwards.
            setServiceState(context, SERVICE_STATE_DELETE);
            retValue = LogIOManager.getLogIOManager().delete(context, listener, null, 3);
        }

        DebugLog.debugLog(TAG,"end - requestDataDelete(Context,AlogLib.DeleteResultListener)");
        return retValue ;
    }

    /**
	 * @fn setServiceState(Context context, int state )
	 * @brief set service state of log process
	 * @param (state)service state
	 * @return none
	 */
    public void setServiceState(Context context, int state) {
    	// Broadcasts only on an actual change, so repeating the same state is silent. The field is
    	// written either way.
    	if (state != mServiceState) {
            DebugIntent.sendStatusBroadcast(context, state);
    	}
        mServiceState = state;
    }
    
    /**
	 * @fn setEnableService(Context context, boolean enable)
	 * @brief set enable service flag
	 * @param (enable)enable service flag
	 * @return none
	 */
	public void setEnableService(Context context, boolean enable) {
		// Broadcasts 11 when enabling and 10 when disabling, and only when the flag changes.
		if (enable != mEnableService) {
		    DebugIntent.sendStatusBroadcast(context,
                enable ? 11 : 10);
		}
		mEnableService = enable;
	}
	/**
	 * @fn getServiceState()
	 * @brief get service state of log process
	 * @return int state
	 */
	public int getServiceState() {
		return mServiceState;
	}

	/**
	 * @fn getServiceStateString()
	 * @brief get service state of log process
	 * @param (void)
	 * @return String explain of service state
	 */
	public String getServiceStateString() {

        String ret = "";

        // Any value outside the four states gives an empty string.
        switch(getServiceState()){
        case SERVICE_STATE_NONE:
            ret = "service state none";
            break;
        case SERVICE_STATE_COLLECTION:
            ret = "service state collection";
            break;
        case SERVICE_STATE_DELETE:
            ret = "service state delete";
            break;
        case SERVICE_STATE_SEND_LOG:
            ret = "service state send log";
            break;
        }
        return ret;
	}
	
    /**
	 * @fn getEnableService()
	 * @brief check enable service flag
	 * @param (void)
	 * @return enable service flag
	 */
	public boolean getEnableService() {
		return mEnableService;
	}


    /**
     * Runs once on the scheduler's thread. onAlogForceStop is called at most once, because the
     * listener is cleared after the call.
     */
    public static class LogForceStopTimerTask implements Runnable {

        InternalListener.AlogCollectionEndListener mAlogCollectionEndListener;

        public LogForceStopTimerTask(InternalListener.AlogCollectionEndListener listener) {
            mAlogCollectionEndListener = listener;
        }

        @Override
		public void run() {
            DebugLog.debugLog(TAG, "start - LogForceStopTimerTask:run() thread name = " + Thread.currentThread().getName());
		    if(mAlogCollectionEndListener != null){
		        mAlogCollectionEndListener.onAlogForceStop();
		        mAlogCollectionEndListener = null;
		    }
            DebugLog.debugLog(TAG, "end - LogForceStopTimerTask:run()");
		}
	}
	
    /**
     * Only logs the thread and throwable. It does not touch the service state or the thread field,
     * so clearing those is left to other code.
     */
    public static class ExceptionCatchHandler implements Thread.UncaughtExceptionHandler {
        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            DebugLog.debugLog(TAG,"start - uncaughtException(Thread,Throwable)");
            DebugLog.debugLog(TAG,"Thread    = " + thread.toString());
            DebugLog.debugLog(TAG,"Throwable = " + ex.toString());
            DebugLog.debugLog(TAG,"end - uncaughtException(Thread,Throwable)");
        }
    }
}

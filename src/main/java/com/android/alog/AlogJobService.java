/*
 * Schedules and runs the library's background work as JobScheduler jobs. The static schedule
 * methods pick a job ID from the app's ID list and tag each JobInfo with an "action_type_key"
 * extra, usually alongside JSON-serialized parameters, before submitting it. onStartJob later
 * dispatches on that tag, mostly on a worker thread. Collection, sending and deletion end
 * asynchronously through finishLogCollect, finishLogSend, finishDelete and finishForceStop, which
 * reset the shared ServiceStateManagementInternal to state 0 and end the job held in
 * mRunningJobParameters. That state manager is static, created in onCreate and nulled in
 * onDestroy, so callers check it for null. A nested thread pool can cancel the current job when
 * one specific telephony exception escapes a task.
 */
package com.android.alog;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AlogJobService extends JobService {

    private static final String TAG = "AlogJobService";

    /**
     * Settings URIs the monitoring_receiver job watches as content triggers. When that job runs,
     * onStartJob compares each triggered URI with these values to decide which recent event to
     * record. mobile_data and mobile_data0 are handled identically.
     */
    private static final Uri AIRPLANE_MODE_URI = Uri.parse("content://settings/global/airplane_mode_on");
    private static final Uri MOBILE_DATA_URI = Uri.parse("content://settings/global/mobile_data");
    private static final Uri MOBILE_DATA0_URI = Uri.parse("content://settings/global/mobile_data0");

    /**
     * Exclusive bound passed to Random.nextInt in getBoostCollectionTime. The draw is 0..20, and
     * 10 is added before scaling to milliseconds, so the first boost waits 10 to 30 seconds.
     */
    private static final int    BOOST_LOG_TIME                  = 21;

    /**
     * Single state manager shared by all static methods, worker threads and callbacks. onCreate
     * replaces it and onDestroy sets it to null, so it can turn null while a worker thread is
     * still running. The code sets state 0 when work ends and only calls stopLogCollect when the
     * state is 1.
     */
    private static ServiceStateManagementInternal mServiceStateManagementInternal           = null;
    /**
     * Serializes finishForceStop, finishLogCollect and every stopLogCollect call (isProcessDone,
     * notify_inactive, jobCancel), so a stop request cannot interleave with the teardown that
     * follows a finished collection. Other classes reach it through getObjLock.
     */
    private static final Object objLock                         = new Object();

    /**
     * Per-instance flag that marks the next collection as part of a boost sequence. onStartJob
     * clears it before each collection and sets it only inside the boost branch, then passes it to
     * startCommunicationThread.
     */
    private boolean                 mBoostAutoLog                   = false;
    /**
     * Job whose jobFinished call is deferred until an asynchronous callback fires.
     * runningJobFinished finishes it and clears it, so each stored job is ended at most once by
     * that path.
     */
    private JobParameters           mRunningJobParameters           = null;

    /**
     * Process-wide pool shared by every service instance. setAlogExecutorService hands it the
     * current context and job only when the device runs API level Q; on other levels its handler
     * keeps whatever it last held.
     */
    static AlogExecutorService mAlogExecutorService = new AlogExecutorService();

    /**
     * Convenience form: nothing is cancelled first, and a fresh free job ID is taken instead of
     * reusing the one held by a pending auto_collection job.
     */
    public static synchronized void scheduleAutoLog(Context mContext, AlogParameterInternal alogParam) {
        scheduleAutoLog(mContext, alogParam, false, false);
    }

    /**
     * Computes the next automatic collection time from the configured span and registers a job
     * that fires in a one-second window at that time. For example, a span of 3600 becomes
     * 3,600,000 ms; if calcAutoLogTime returns 10:00:00 and now is 09:59:00, the latency is 60,000
     * ms and the deadline is 61,000 ms. When cancelSchedule is true and calcAutoLogTime returns
     * -1, the earlier job is already gone and nothing replaces it.
     */
    public static synchronized void scheduleAutoLog(Context mContext, AlogParameterInternal alogParam, boolean cancelSchedule, boolean reschedule) {
        DebugLog.debugLog(TAG, "start scheduleAutoLog(Context,AlogParameter)");

        if (mContext == null || alogParam == null) {
            DebugLog.debugLog(TAG, "end - param error - scheduleAutoLog(Context,AlogParameter,boolean)");
            return;
        }

        if (!UtilSharedPreferencesBase.getAlogOperationMode(mContext)) {
            DebugLog.debugLog(TAG, "end - Alog Operation OFF - scheduleAutoLog(Context,AlogParameter,boolean)");
            return;
        }

        // Removes pending auto_collection jobs first. cancelSchedule refuses while a job is active
        // (state not 0), in which case the old job stays and a second one is added beside it.
        if (cancelSchedule) {
            cancelSchedule(mContext, "auto_collection", UtilCommon.getJobIdList(mContext));
        }

        int spanTime = (int)(alogParam.mAutoCollectionSpanAPI26 * 1000);
        DebugLog.debugLog(TAG, "auto_log_span :" + spanTime);

        int jobId = -1;
        // With reschedule, getUsedJobID returns the ID of an already pending auto_collection job
        // when there is one. Scheduling under an existing ID replaces that pending job rather than
        // adding a second one.
        if (reschedule) {
            jobId = getUsedJobID(mContext, "auto_collection", UtilCommon.getJobIdList(mContext));
        } else {
            jobId = getJobID(mContext, UtilCommon.getJobIdList(mContext));
        }
        if (jobId == -1) {
            DebugLog.debugLog(TAG, "end - jobId error - scheduleAutoLog(Context,AlogParameter,boolean)");
            return;
        }

        JobInfo.Builder builder = getJobInfoBuilder(mContext, jobId);

        long nowTime = System.currentTimeMillis();

        DebugLog.debugLog(TAG, "Current time        = " + UtilSystem.getDateTime2(nowTime));
        long autoLogTime = ServiceStateManagementInternal.calcAutoLogTime(mContext, spanTime, nowTime);
        if (autoLogTime != -1) {
            long waitTime = autoLogTime - nowTime;
            DebugLog.debugLog(TAG, "set time(span) = " + waitTime);
            builder.setMinimumLatency(waitTime);
            builder.setOverrideDeadline(waitTime + 1000L);

            DebugLog.debugLog(TAG, "Next   AutoLog time = " + UtilSystem.getDateTime2(autoLogTime));

            // The stored next time lets scheduleBoostAutoLog reuse this slot instead of
            // recomputing it, as long as the stored time is still in the future.
            UtilSharedPreferencesBase.setCollectionLogNextTime(mContext, autoLogTime);

            DebugIntent.sendNextSetBroadcast(mContext, 0, autoLogTime, jobId);

            // A persisted job survives a reboot, but JobScheduler rejects setPersisted(true)
            // unless the app holds RECEIVE_BOOT_COMPLETED, so the flag is set only when that
            // permission is present.
            if (checkBootPermission(mContext)) {
                builder.setPersisted(true);
            }

            PersistableBundle bundle = createExtras("auto_collection", alogParam);
            bundle.putInt("collection_type", 2200);
            // collection_time lets checkAndCancelSchedule and jobCancel tell a past-due auto job
            // from a future one without consulting the job's timing constraints.
            bundle.putLong("collection_time", autoLogTime);

            builder.setExtras(bundle);

            schedule(mContext, builder.build());
        }

        DebugLog.debugLog(TAG, "end scheduleAutoLog(Context,AlogParameter,boolean)");
    }

    /**
     * Static accessors for the per-instance fields, so code in anonymous listeners and threads can
     * go through AlogJobService methods.
     */
    public static boolean getBoostAutoLog(AlogJobService mAlogJobService) {
        return mAlogJobService.mBoostAutoLog;
    }

    public static void setBoostAutoLog(AlogJobService mAlogJobService, boolean boostAutoLog) {
        mAlogJobService.mBoostAutoLog = boostAutoLog;
    }

    public static void setRunningJobParameters(AlogJobService mAlogJobService, JobParameters runningJobParameters) {
        mAlogJobService.mRunningJobParameters = runningJobParameters;
    }

    /**
     * Cancels every pending auto_collection job in the list except jobId. setBoostModeTime passes
     * the running job's ID so the job now executing is spared; it passes -1 when none is stored,
     * and then every pending auto_collection job is cancelled.
     */
    public static synchronized void cancelNextAutoLogSchedule(Context mContext, ArrayList<Integer> jobIdList, int jobId) {
        DebugLog.debugLog(TAG, "start cancelNextAutoLogSchedule(Context)");

        if (jobIdList == null) {
            DebugLog.debugLog(TAG, "end - JOB ID List Null - cancelNextAutoLogSchedule(Context)");
            return;
        }

        JobScheduler jobscheduler = (JobScheduler) mContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (jobscheduler != null) {
            Iterator<Integer> ite = jobIdList.iterator();
            while (ite.hasNext()) {
                int pendingJobId = ite.next();
                JobInfo pendingInfo = jobscheduler.getPendingJob(pendingJobId);
                if (pendingInfo != null) {
                    String actionType = pendingInfo.getExtras().getString("action_type_key");
                    if (actionType != null &&
                            actionType.equals("auto_collection")) {
                        if (pendingInfo.getId() != jobId) {
                            DebugLog.infoLog(TAG, "cancelNextAutoLogSchedule() registered jobId = " + pendingInfo.getId() + " action = " + actionType);
                            jobscheduler.cancel(pendingInfo.getId());
                        }
                    }
                }
            }
        }
        DebugLog.debugLog(TAG, "end cancelNextAutoLogSchedule(Context)");

        return;
    }

    /**
     * Cancels every pending job in the list except jobId, whatever its action, config downloads
     * included. The disable and service-off paths use it before requesting data deletion, so no
     * further collection can start afterwards.
     */
    public static synchronized void cancelOtherAllSchedule(Context mContext, int jobId, ArrayList<Integer> jobIdList) {
        DebugLog.debugLog(TAG, "start cancelOtherAllSchedule(Context,int,ArrayList<Integer>) jobID = " + jobId);

        if (jobIdList == null) {
            DebugLog.debugLog(TAG, "end - JOB ID List Null - cancelOtherAllSchedule(Context,int,ArrayList<Integer>)");
            return;
        }

        JobScheduler jobscheduler = (JobScheduler) mContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (jobscheduler != null) {
            Iterator<Integer> ite = jobIdList.iterator();
            while (ite.hasNext()) {
                int pendingJobId = ite.next();

                JobInfo pendingInfo = jobscheduler.getPendingJob(pendingJobId);

                JobInfo paramInfo = pendingInfo;
                if (paramInfo != null && jobId != paramInfo.getId()) {
                    DebugLog.infoLog(TAG, "cancelOtherAllSchedule() canceled jobId = "
                            + pendingInfo.getId() + " action = "
                            + paramInfo.getExtras().getString("action_type_key"));
                    jobscheduler.cancel(pendingInfo.getId());
                }
            }
        }
        DebugLog.debugLog(TAG, "end cancelOtherAllSchedule(Context,int,ArrayList<Integer>)");

        return;
    }

    /**
     * Same sweep as cancelOtherAllSchedule, but the three config-download actions survive. It is
     * used when collection stops and the next auto job is about to be registered, so that
     * registration must happen after this call or it would be swept too.
     */
    public static synchronized void cancelOtherSchedule(Context mContext, int jobId, ArrayList<Integer> jobIdList) {
        DebugLog.debugLog(TAG, "start cancelOtherSchedule(Context,int,ArrayList<Integer>) jobID = " + jobId);

        if (jobIdList == null) {
            DebugLog.debugLog(TAG, "end - JOB ID List Null - cancelOtherSchedule(Context,int,ArrayList<Integer>)");
            return;
        }

        JobScheduler jobscheduler = (JobScheduler) mContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (jobscheduler != null) {
            Iterator<Integer> ite = jobIdList.iterator();
            while (ite.hasNext()) {
                int pendingJobId = ite.next();

                JobInfo pendingInfo = jobscheduler.getPendingJob(pendingJobId);

                JobInfo paramInfo = pendingInfo;
                if (paramInfo != null && jobId != paramInfo.getId()) {
                    String actionType = paramInfo.getExtras().getString("action_type_key");
                    switch (actionType) {
                        case "config_download":
                        case "cancel_config_download":
                        case "start_config_download":
                            DebugLog.infoLog(TAG, "cancelOtherSchedule() skipped jobId = "
                                    + pendingInfo.getId() + " action = " + actionType);
                            break;
                        default:
                            DebugLog.infoLog(TAG, "cancelOtherSchedule() canceled jobId = "
                                    + pendingInfo.getId() + " action = "
                                    + paramInfo.getExtras().getString("action_type_key"));
                            jobscheduler.cancel(pendingInfo.getId());
                            break;
                    }
                }
            }
        }
        DebugLog.debugLog(TAG, "end cancelOtherSchedule(Context,int,ArrayList<Integer>)");

        return;
    }

    /**
     * Cancels pending jobs whose action equals actionType and returns true, even when nothing
     * matched. For auto_collection it returns false without cancelling anything while the state
     * manager reports a non-zero state. onStartJob's enable path uses that false result to skip
     * rescheduling.
     */
    public static synchronized boolean cancelSchedule(Context mContext, String actionType, ArrayList<Integer> jobIdList) {
        DebugLog.debugLog(TAG, "start cancelSchedule(Context)");

        if (jobIdList == null) {
            DebugLog.debugLog(TAG, "end - JOB ID List Null - cancelSchedule(Context)");
            return false;
        }

        // Condition Check JOB実行中は事前にのCancelが出されても処理しない
        if ("auto_collection".equals(actionType)) {
            // An exception while reading the state is treated like an active job, so nothing is
            // cancelled and false is returned.
            try {
                if (mServiceStateManagementInternal != null &&
                        mServiceStateManagementInternal.getServiceState() != 0) {
                    DebugLog.debugLog(TAG, "end - Job in action - cancelSchedule(Context)");
                    return false;
                }
            } catch (Exception e) {
                DebugLog.exceptionInformation(TAG, e);
                DebugLog.debugLog(TAG, "JOBキャンセルでException発生");
                return false;
            }
        }

        JobScheduler jobscheduler = (JobScheduler) mContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (jobscheduler != null) {
            Iterator<Integer> ite = jobIdList.iterator();
            while (ite.hasNext()) {
                int pendingJobId = ite.next();

                JobInfo pendingInfo = jobscheduler.getPendingJob(pendingJobId);

                JobInfo paramInfo = pendingInfo;
                if (paramInfo != null) {
                    String actionTypeCurrent = paramInfo.getExtras().getString("action_type_key");
                    if (actionTypeCurrent != null && actionTypeCurrent.equals(actionType)) {
                        DebugLog.infoLog(TAG, "cancelSchedule() registered jobId = " + pendingInfo.getId() + " action = " + actionTypeCurrent);
                        jobscheduler.cancel(pendingInfo.getId());
                    }
                }
            }
        }

        DebugLog.debugLog(TAG, "end cancelSchedule(Context)");

        return true;
    }

    /**
     * Clears out leftover jobs, as done after a package replacement. A pending job is kept if it
     * is an auto_collection job whose collection_time is still in the future, if it is a
     * config-download job, or if its action equals nowActionType. Everything else is cancelled,
     * including jobs with no action tag. For example, an auto job stamped 10:00 checked at 10:05
     * is cancelled, while one stamped 10:30 is kept.
     */
    public static synchronized void checkAndCancelSchedule(Context mContext, ArrayList<Integer> jobIdList, String nowActionType) {
        DebugLog.debugLog(TAG, "start checkAndCancelSchedule(Context,ArrayList<Integer>)");

        if (jobIdList == null) {
            DebugLog.debugLog(TAG, "end - JOB ID List Null - checkAndCancelSchedule(Context,ArrayList<Integer>)");
            return;
        }

        JobScheduler jobscheduler = (JobScheduler) mContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (jobscheduler != null) {
            Iterator<Integer> ite = jobIdList.iterator();
            while (ite.hasNext()) {
                int pendingJobId = ite.next();

                JobInfo pendingInfo = jobscheduler.getPendingJob(pendingJobId);

                JobInfo paramInfo = pendingInfo;
                if (paramInfo != null) {
                    boolean cancel = true;
                    String actionType = paramInfo.getExtras().getString("action_type_key");

                    DebugLog.debugLog(TAG, "Check JOB action : " + actionType + " jobID = " + pendingJobId);

                    if (actionType != null) {
                        switch (actionType) {
                            case "auto_collection":
                                long autoTime = paramInfo.getExtras().getLong("collection_time");
                                long sysTime = System.currentTimeMillis();
                                if (autoTime > sysTime) {
                                    cancel = false;
                                }
                                break;

                            case "config_download":
                            case "cancel_config_download":
                            case "start_config_download":
                                cancel = false;
                                break;

                            default:
                                break;
                        }
                        // This comparison sits inside the non-null branch, so a job without an
                        // action tag is cancelled even when nowActionType is null.
                        if (nowActionType != null && nowActionType.equals(actionType)) {
                            cancel = false;
                        }
                    }

                    if (cancel) {
                        DebugLog.debugLog(TAG, "PastJob cancel action : " + actionType + " jobID = " + pendingJobId);
                        jobscheduler.cancel(pendingJobId);
                    }
                }
            }
        }

        DebugLog.debugLog(TAG, "end checkAndCancelSchedule(Context,ArrayList<Integer>)");

        return;
    }

    /**
     * Thin wrapper around UtilSystem.checkUsedPermission. scheduleAutoLog calls it to decide
     * whether the job may be marked persisted.
     */
    public static boolean checkBootPermission(Context mContext) {
        DebugLog.debugLog(TAG, "start - checkBootPermission(Context)");
        boolean ret = UtilSystem.checkUsedPermission(mContext, "android.permission.RECEIVE_BOOT_COMPLETED");
        DebugLog.debugLog(TAG, "end - checkBootPermission(Context) ret = " + ret);
        return ret;
    }

    /**
     * Returns true only when a pending auto_collection job carries collection_boost_time, which
     * scheduleBoostAutoLog alone adds. notify_foreground uses this so it does not restart a boost
     * sequence that is already queued. Regular auto jobs alone give false.
     */
    public static synchronized boolean checkNextAutoLogSchedule(Context mContext, ArrayList<Integer> jobIdList) {
        DebugLog.debugLog(TAG, "start checkNextAutoLogSchedule(Context)");
        boolean check = false;

        if (jobIdList == null) {
            DebugLog.debugLog(TAG, "end - JOB ID List Null - checkNextAutoLogSchedule(Context)");
            return false;
        }

        JobScheduler jobscheduler = (JobScheduler) mContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (jobscheduler != null) {
            Iterator<Integer> ite = jobIdList.iterator();
            while (ite.hasNext()) {
                int pendingJobId = ite.next();

                JobInfo pendingInfo = jobscheduler.getPendingJob(pendingJobId);
                if (pendingInfo != null) {
                    String actionType = pendingInfo.getExtras().getString("action_type_key");
                    if (actionType != null &&
                            actionType.equals("auto_collection")) {
                        DebugLog.infoLog(TAG, "checkNextAutoLogSchedule() registered jobId = " + pendingInfo.getId() + " action = " + actionType);
                        if (pendingInfo.getExtras().containsKey("collection_boost_time")) {
                            check = true;
                            break;
                        }
                    }
                }
            }
        }
        DebugLog.debugLog(TAG, "end checkNextAutoLogSchedule(Context) ret = " + check);
        return check;
    }

    /**
     * Duplicate guard: scans every pending job of the app via getAllPendingJobs, not just the ID
     * list, and reports whether any has the given action. Jobs with an empty or missing tag never
     * match, so an empty actionType always yields false.
     */
    public static synchronized boolean checkSchedule(Context mContext, String actionType) {
        DebugLog.debugLog(TAG, "start checkSchedule(Context) searchAction = " + actionType);
        boolean check = false;

        JobScheduler jobscheduler = (JobScheduler) mContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (jobscheduler != null) {
            List<JobInfo> list = jobscheduler.getAllPendingJobs();
            for (JobInfo info: list) {
                PersistableBundle paramBundle = info.getExtras();
                String paramExtra = paramBundle.getString("action_type_key");
                if (!TextUtils.isEmpty(paramExtra)) {
                    if (paramExtra.equals(actionType)) {
                        check = true;
                        break;
                    }
                }
            }
        }

        DebugLog.debugLog(TAG, "end checkSchedule(Context) ret = " + check);

        return check;
    }

    /**
     * Builds extras for the enable_with_config action holding the caller's raw parameter string.
     * No JSON parsing happens here; onStartJob converts the string on a worker thread. A null
     * string leaves the parameter key out, and onStartJob then treats the job as having nothing to
     * do.
     */
    public static PersistableBundle createEnableWithConfigExtrasString(String paramString) {
        DebugLog.debugLog(TAG, "start createExtrasString(String,String)");
        PersistableBundle bundle = new PersistableBundle();

        bundle.putString("action_type_key", "enable_with_config");

        if (paramString != null) {
            bundle.putString("extra_alog_parameter", paramString);
        }

        return bundle;
    }

    /**
     * Every job built through this method carries its parameters as JSON under
     * extra_alog_parameter. onStartJob's worker thread skips any job that lacks this key or whose
     * JSON fails to convert, so a null alogParam or a failed conversion yields a job that ends
     * without doing work.
     */
    public static PersistableBundle createExtras(String actionType, AlogParameterInternal alogParam) {
        DebugLog.debugLog(TAG, "start createExtras(String,AlogParameter)");
        PersistableBundle bundle = new PersistableBundle();

        bundle.putString("action_type_key", actionType);

        if (alogParam != null) {
            String paramString = DataSetting.convertAlogParamInternalToJson(alogParam);
            if (paramString != null) {
                bundle.putString("extra_alog_parameter", paramString);
            }
        }

        return bundle;
    }

    /**
     * Static bridges that listener callbacks use to reach the private finish methods of a specific
     * service instance.
     */
    public static void callFinishDelete(AlogJobService mAlogJobService, int result, List<String> fileList) {
        mAlogJobService.finishDelete(result, fileList);
    }

    public static void callFinishForceStop(AlogJobService mAlogJobService) {
        mAlogJobService.finishForceStop();
    }

    public static void callFinishLogCollect(AlogJobService mAlogJobService, boolean isSuccess, int logType) {
        mAlogJobService.finishLogCollect(isSuccess, logType);
    }

    /**
     * Completion callback for a deletion that the disable or service-off path started. If the
     * service-enable preference is still off, it asks for another deletion with no listener; then
     * it resets the state to 0 and ends the job that was stored when the deletion began.
     */
    private void finishDelete(int status, List<String> fileList) {
        DebugLog.debugLog(TAG, "start - finishDelete(int, List<String>)");

        Context mContext = getApplicationContext();

        // ONでの削除完了の場合はSettingOffをCheckしない
        try {
            boolean isOn = UtilSharedPreferencesBase.getServiceEnableOnPref(mContext);

            if (!isOn) {
                if (mServiceStateManagementInternal != null) {
                    mServiceStateManagementInternal.requestDataDelete(mContext, null);
                }
            }

            if (mServiceStateManagementInternal != null) {
                // This reset runs even when the deletion request above threw, because both calls
                // share one try and the exception is only logged.
                mServiceStateManagementInternal.setServiceState(this, 0);
            }
        } catch (Exception e) {
            DebugLog.exceptionInformation(TAG, e);
            DebugLog.debugLog(TAG, "ログ削除終了処理でException発生");
        }

        runningJobFinished();
        DebugLog.debugLog(TAG, "end - finishDelete(int, List<String>)");
        return;
    }

    /**
     * Called when collection is stopped from outside. Under objLock it clears the timeout timer
     * and communication thread and resets the state to 0. The finally block ends the stored job
     * even if the cleanup throws.
     */
    private void finishForceStop() {
        DebugLog.debugLog(TAG, "call - finishForceStop()");
        synchronized (objLock) {
            DebugLog.debugLog(TAG, "start - finishForceStop()");

            try {
                if (mServiceStateManagementInternal != null) {
                    mServiceStateManagementInternal.clearTimeoutTimer();
                    mServiceStateManagementInternal.clearCommunicationThread();
                    mServiceStateManagementInternal.setServiceState(this, 0);
                }
            } catch (Exception e) {
                DebugLog.exceptionInformation(TAG, e);
                DebugLog.debugLog(TAG, "ログ収集強制停止処理でException発生");
            } finally {
                runningJobFinished();
            }

            DebugLog.debugLog(TAG, "end - finishForceStop()");
        }
    }

    /**
     * Callback for the end of a collection. Under objLock it clears the timers and resets the
     * state to 0; then, only if not force-opted-out, the enable preference is on and operation
     * mode is on, it moves into the send phase. The job stays open until finishLogSend. Every
     * other outcome, including exceptions, ends the job here.
     */
    private void finishLogCollect(boolean isSuccess, int logType) {
        DebugLog.debugLog(TAG, "call - finishLogCollect(boolean,int)");
        synchronized (objLock) {
            DebugLog.debugLog(TAG, "start - finishLogCollect(boolean,int)");
            Context mContext = getApplicationContext();

            try {
                if (mServiceStateManagementInternal != null) {
                    mServiceStateManagementInternal.clearTimeoutTimer();
                    mServiceStateManagementInternal.clearCommunicationThread();
                    mServiceStateManagementInternal.setServiceState(this, 0);
                }

                if (!UtilSharedPreferencesBase.getForceOptOutStatus(mContext) &&
                        UtilSharedPreferencesBase.getServiceEnableOnPref(mContext) &&
                        UtilSharedPreferencesBase.getAlogOperationMode(mContext)) {

                    // Configファイルパラメータ情報取得
                    DataSetting ds = new DataSetting();
                    ds.readConfigData(mContext);
                    AlogParameterInternal alogParam = ds.getAlogParameter();

                    if (mServiceStateManagementInternal != null) {
                        long spanTime = ServiceStateManagementInternal.getPassiveLogSpan();
                        // Passive collection is allowed again only after the span has elapsed:
                        // with a span of 600,000 ms and now at 12:00:00, the stored limit is
                        // 12:10:00.
                        long passiveLimitTime = System.currentTimeMillis() + spanTime;
                        UtilSharedPreferencesBase.setPassiveLogCollectableTime(mContext, passiveLimitTime);
                        DebugLog.debugLog(TAG, "自動測定(他アプリ測位契機)収集可能時刻：" + UtilSystem.getDateTime2(passiveLimitTime));
                    }

                    // 2251 is the collection_type that schedulePassiveLogRequest writes, so a
                    // collection started by a passive location does not start passive judgment
                    // again.
                    if (logType != 2251) {
                        ServiceStateManagementInternal.judgePassiveStart(mContext, alogParam);
                    }

                    // ログ送信スレッド起動
                    if (mServiceStateManagementInternal == null ||
                            !mServiceStateManagementInternal.startAlogSendManager(mContext, new InternalListener.AlogSendEndListener() {
                        @Override
                        public void onSendResult(boolean result) {
                            finishLogSend(result);
                        }
                    })) {
                        runningJobFinished();
                    }
                } else {
                    runningJobFinished();
                }
            } catch (Exception e) {
                DebugLog.exceptionInformation(TAG, e);
                DebugLog.debugLog(TAG, "ログ収集終了処理でException発生");
                runningJobFinished();
            }
            DebugLog.debugLog(TAG, "end - finishLogCollect(boolean)");
        }

        return;
    }

    /**
     * Callback for the end of the send phase and the point where the auto-collection chain renews
     * itself. It clears the sender, resets the state, rereads the config and, if the service may
     * run, sweeps other jobs before registering the next auto job. The sweep must come first, or
     * it would cancel the new job. Finally it ends the stored job.
     */
    private void finishLogSend(boolean result) {
        DebugLog.debugLog(TAG, "start - finishLogSend(boolean)");

        Context mContext = getApplicationContext();

        try {
            if (mServiceStateManagementInternal != null) {
                mServiceStateManagementInternal.clearAlogSendManager();
                mServiceStateManagementInternal.setServiceState(this, 0);
            }
        } catch (Exception e) {
            DebugLog.exceptionInformation(TAG, e);
            DebugLog.debugLog(TAG, "ログ送信終了処理でException発生");
        }

        DataSetting ds = new DataSetting();
        ds.readConfigData(mContext);
        AlogParameterInternal alogParam = ds.getAlogParameter();

        if (DataSetting.isServiceRunningEnable(mContext, alogParam)) {
            if (mRunningJobParameters != null) {
                cancelOtherSchedule(mContext, mRunningJobParameters.getJobId(), UtilCommon.getJobIdList(mContext));
            }
            scheduleAutoLog(mContext, alogParam);
        }

        runningJobFinished();

        DebugLog.debugLog(TAG, "end - finishLogSend(boolean)");
        return;
    }

    public static void callFinishLogSend(AlogJobService mAlogJobService, boolean isSuccess) {
        mAlogJobService.finishLogSend(isSuccess);
    }

    /**
     * Derives the first boost delay from a Random seeded with the UUID's hashCode, so one device
     * always draws the same delay while different devices spread out. For example, nextInt(21)
     * returning 7 gives (7 + 10) * 1000 = 17,000 ms. Returns -1 when no UUID is available.
     */
    private static long getBoostCollectionTime() {
        DebugLog.debugLog(TAG, "start - getBoostCollectionTime()");
        long ret = -1;
        UUID uuid = UtilSystem.getUuid();
        if (uuid == null) {
            DebugLog.debugLog(TAG, "end1 - getBoostCollectionTime() ");
        } else {
            int value = uuid.hashCode();
            Random rnd = new Random(value);
            ret = (rnd.nextInt(BOOST_LOG_TIME) + 10) * 1000;

            DebugLog.debugLog(TAG, "getBoostCollectionTime() ret=" + (ret / 1000));
            DebugLog.debugLog(TAG, "end - getBoostCollectionTime()");
        }

        return ret;
    }

    /**
     * Returns the first ID in the list that has no pending job, or -1 when the list is null or
     * every ID is occupied. For example, with [100, 101, 102] and only 100 pending, it returns
     * 101. Occupied IDs are logged but otherwise ignored, so the scan always covers the whole
     * list.
     */
    public static int getJobID(Context mContext, ArrayList<Integer> jobIdList) {
        DebugLog.debugLog(TAG, "start getJobID(Context)");

        if (jobIdList == null) {
            DebugLog.debugLog(TAG, "end - jobIdList null - getJobID(Context)");
            return -1;
        }

        JobScheduler jobscheduler = (JobScheduler) mContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        int ret = -1;

        if (jobscheduler != null) {
            Iterator<Integer> ite = jobIdList.iterator();
            while (ite.hasNext()) {
                int pendingJobId = ite.next().intValue();

                JobInfo pendingInfo = jobscheduler.getPendingJob(pendingJobId);
                if (pendingInfo == null) {
                    if (ret == -1) {
                        ret = pendingJobId;
                    }
                } else {
                    String actionType = pendingInfo.getExtras().getString("action_type_key");
                    DebugLog.infoLog(TAG, "getJobID() registered jobId = " + pendingInfo.getId()
                            + " action = " + actionType);
                }
            }
        }

        DebugLog.debugLog(TAG, "end getJobID(Context,int) ret = " + ret);

        return ret;
    }

    /**
     * Targets this service by its fixed class name inside the calling app's own package, so every
     * job runs in the app that embeds the library. The builder carries only the ID; callers add
     * timing, triggers and extras.
     */
    public static JobInfo.Builder getJobInfoBuilder(Context mContext, int jobId) {
        DebugLog.debugLog(TAG, "start getJobInfoBuilder(Context)");

        JobInfo.Builder ret;

        String pkgName = mContext.getPackageName();
        ComponentName componentName = new ComponentName(pkgName, "com.android.alog.AlogJobService");
        ret = new JobInfo.Builder(jobId, componentName);

        DebugLog.debugLog(TAG, "end getJobInfoBuilder(Context)");

        return ret;
    }

    /**
     * Returns the ID of the first pending job whose action equals actionType; failing that, the
     * first free ID; otherwise -1. For example, with [100, 101, 102], 100 pending with another
     * action, 101 pending auto_collection and 102 free, a search for auto_collection returns 101.
     * The ID is then reused, so the existing job is replaced.
     */
    public static int getUsedJobID(Context mContext, String actionType, ArrayList<Integer> jobIdList) {
        DebugLog.debugLog(TAG, "getUsedJobID(): targetAction=" + actionType);

        if (jobIdList == null) {
            DebugLog.debugLog(TAG, "getUsedJobID(): jobIdList null.");
            return -1;
        }

        JobScheduler jobscheduler = (JobScheduler) mContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        int freeId = -1;
        int usedId = -1;
        if (jobscheduler != null) {
            Iterator<Integer> ite = jobIdList.iterator();
            while (ite.hasNext()) {
                int pendingJobId = ite.next().intValue();

                JobInfo pendingInfo = jobscheduler.getPendingJob(pendingJobId);
                if (pendingInfo == null) {
                    if (freeId == -1) {
                        freeId = pendingJobId;
                    }
                } else {
                    String registeredActionType = pendingInfo.getExtras().getString("action_type_key");
                    DebugLog.infoLog(TAG, "getJobID() registered jobId = " + pendingInfo.getId()
                            + " action = " + registeredActionType);
                    if (null != actionType &&
                            registeredActionType.equals(actionType) &&
                            usedId == -1) {
                        usedId = pendingJobId;
                    }
                }
            }
        }

        // Falls back to a free ID only when no matching job was found, so a reschedule with
        // nothing pending behaves like getJobID.
        if (usedId == -1 && freeId != -1) {
            usedId = freeId;
        }

        DebugLog.debugLog(TAG, "end getJobID(Context,int) ret = " + usedId);

        return usedId;
    }

    public static Uri getAirplaneModeUri() {
        return AIRPLANE_MODE_URI;
    }

    public static Uri getMobileData0Uri() {
        return MOBILE_DATA0_URI;
    }

    public static Uri getMobileDataUri() {
        return MOBILE_DATA_URI;
    }

    public static ServiceStateManagementInternal getServiceStateManagementInternal() {
        return mServiceStateManagementInternal;
    }

    public static Object getObjLock() {
        return objLock;
    }

    /**
     * Same as scheduleAutoLog except that it reuses the ID of a pending auto_collection job, so
     * the new timing overwrites it instead of adding another job.
     */
    public static synchronized void rescheduleAutoLog(Context mContext, AlogParameterInternal alogParam) {
        scheduleAutoLog(mContext, alogParam, false, true);
    }

    /**
     * Central submit point. A null job is ignored. A result other than RESULT_SUCCESS and any
     * IllegalStateException are only logged, so callers never learn that registration failed, and
     * preferences or broadcasts they already wrote remain.
     */
    public static void schedule(Context mContext, JobInfo job) {
        DebugLog.debugLog(TAG, "start schedule(Context,JobInfo)");

        if (job != null) {
            DebugLog.infoLog(TAG, "schedule() jobId = " + job.getId() + " action = " + job.getExtras().getString("action_type_key") + ", minLatencyMsec = " + job.getMinLatencyMillis());
            JobScheduler jobScheduler = (JobScheduler) mContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            if (jobScheduler != null) {
                try {
                    if (jobScheduler.schedule(job) != JobScheduler.RESULT_SUCCESS) {
                        DebugLog.debugLog(TAG, "schedule(JobInfo) Failed");
                    }
                } catch (IllegalStateException ex) {
                    DebugLog.errorLog(TAG, "IllegalStateException", ex);
                }
            }
        }

        DebugLog.debugLog(TAG, "end schedule(Context,JobInfo)");

        return;
    }

    /**
     * Registers one step of a boost sequence as an auto_collection job. Step 0 waits the
     * UUID-derived 10 to 30 seconds and records the boost start time; later steps wait mBoostSpan
     * seconds. For example, mBoostSpan 60 at step 2 gives a 60,000 ms latency and a 61,000 ms
     * deadline. The bundle keeps the regular collection_time as well, and onStartJob compares
     * collection_boost_count with mBoostMaxCount to continue or end the sequence.
     */
    public static synchronized void scheduleBoostAutoLog(Context mContext, AlogParameterInternal alogParam, int boostCnt) {
        DebugLog.debugLog(TAG, "start scheduleBoostAutoLog(Context,AlogParameter,int) boostCnt = " + boostCnt);

        if (mContext == null || alogParam == null) {
            DebugLog.debugLog(TAG, "end - param error - scheduleBoostAutoLog(Context,AlogParameter,int)");
            return;
        }

        if (!UtilSharedPreferencesBase.getAlogOperationMode(mContext)) {
            DebugLog.debugLog(TAG, "end - Alog Operation OFF - scheduleBoostAutoLog(Context,AlogParameter,int)");
            return;
        }

        int jobId = getJobID(mContext, UtilCommon.getJobIdList(mContext));
        if (jobId == -1) {
            DebugLog.debugLog(TAG, "end - jobId error - scheduleBoostAutoLog(Context,AlogParameter,int)");
            return;
        }

        JobInfo.Builder builder = getJobInfoBuilder(mContext, jobId);

        long nowTime = System.currentTimeMillis();

        DebugLog.debugLog(TAG, "Current time        = " + UtilSystem.getDateTime2(nowTime));

        // 自動取得が既にスケジューリングされている場合はその時間を取得
        long autoLogTime = UtilSharedPreferencesBase.getCollectionLogNextTime(mContext);
        // A stored time at or before now is stale, so it is recomputed and saved. A future time is
        // kept, so boosting does not move the regular schedule.
        if (autoLogTime <= nowTime) {
            int spanTime = (int)(alogParam.mAutoCollectionSpanAPI26 * 1000);
            autoLogTime = ServiceStateManagementInternal.calcAutoLogTime(mContext, spanTime, nowTime);
            UtilSharedPreferencesBase.setCollectionLogNextTime(mContext, autoLogTime);
            DebugIntent.sendNextSetBroadcast(mContext, 0, autoLogTime, jobId);
        }

        long waitTime = 0;
        if (boostCnt == 0) {
            // 1回目のブーストはランダムで開始タイミングを遅らせ、
            // 2回目以降はブースト間隔後に実行
            waitTime = getBoostCollectionTime();
            UtilSharedPreferencesBase.setBoostModeStartTime(mContext, nowTime);
            DebugLog.debugLog(TAG, "Next Can Boost time = " + UtilSystem.getDateTime2(nowTime + (alogParam.mBoostRestrictSpan * 1000L)));
        } else {
            waitTime = alogParam.mBoostSpan * 1000L;
        }
        DebugLog.debugLog(TAG, "set time(span) = " + waitTime);
        builder.setMinimumLatency(waitTime);
        builder.setOverrideDeadline(waitTime + 1000L);

        long boostTime = nowTime + waitTime;
        DebugLog.debugLog(TAG, "notifyAppForeground()契機のログ収集開始予定時刻： " + UtilSystem.getDateTime2(boostTime));

        PersistableBundle bundle = createExtras("auto_collection", alogParam);
        bundle.putInt("collection_type", 2200);
        bundle.putLong("collection_time", autoLogTime);
        bundle.putLong("collection_boost_time", boostTime);
        bundle.putInt("collection_boost_count", boostCnt);

        builder.setExtras(bundle);

        schedule(mContext, builder.build());

        DebugLog.debugLog(TAG, "end scheduleBoostAutoLog(Context,AlogParameter,int)");

        return;
    }

    /**
     * Queues an immediate disable job whose extras hold only the action, without serialized
     * parameters. Unlike most schedulers here, it does not check operation mode.
     */
    public static synchronized void scheduleDisable(Context mContext, AlogParameterInternal alogParam) {
        DebugLog.debugLog(TAG, "start scheduleDisable(Context)");

        if (mContext == null || alogParam == null) {
            DebugLog.debugLog(TAG, "end - param error - scheduleDisable(Context,AlogParameter)");
            return;
        }

        int jobId = getJobID(mContext, UtilCommon.getJobIdList(mContext));
        if (jobId == -1) {
            DebugLog.debugLog(TAG, "end - jobId error - scheduleDisable(Context,long)");
            return;
        }

        JobInfo.Builder builder = getJobInfoBuilder(mContext, jobId);

        // JOB登録
        builder.setMinimumLatency(0);

        PersistableBundle bundle = new PersistableBundle();
        bundle.putString("action_type_key", "disable");
        builder.setExtras(bundle);
        schedule(mContext, builder.build());

        DebugLog.debugLog(TAG, "end scheduleDisable(Context)");

        return;
    }

    /**
     * Queues an immediate enable job with the given parameters. Operation mode is not checked,
     * because onStartJob lets enable through even when paused, which is how collection is turned
     * back on.
     */
    public static synchronized void scheduleEnable(Context mContext, AlogParameterInternal alogParam) {
        DebugLog.debugLog(TAG, "start scheduleEnable(Context,String,String,ArrayList<Integer>)");

        if (mContext == null || alogParam == null) {
            DebugLog.debugLog(TAG, "end - param error - scheduleEnable(Context,String,String,ArrayList<Integer>)");
            return;
        }

        int jobId = getJobID(mContext, UtilCommon.getJobIdList(mContext));
        if (jobId == -1) {
            DebugLog.debugLog(TAG, "end - jobId error - scheduleEnable(Context,String,String,ArrayList<Integer>)");
            return;
        }

        JobInfo.Builder builder = getJobInfoBuilder(mContext, jobId);


        builder.setMinimumLatency(0);
        PersistableBundle bundle = createExtras("enable", alogParam);

        builder.setExtras(bundle);
        schedule(mContext, builder.build());

        DebugLog.debugLog(TAG, "end scheduleEnable(Context,String,String,ArrayList<Integer>)");

        return;
    }

    /**
     * String variant of scheduleEnable: the parameters are stored unparsed as enable_with_config
     * and converted only when the job runs.
     */
    public static synchronized void scheduleEnableStr(Context mContext, String parameter) {
        DebugLog.debugLog(TAG, "start scheduleEnableStr(Context,String,String");

        if (mContext == null || parameter== null) {
            DebugLog.debugLog(TAG, "end - param error - scheduleEnableStr(Context,String,String)");
            return;
        }

        int jobId = getJobID(mContext, UtilCommon.getJobIdList(mContext));
        if (jobId == -1) {
            DebugLog.debugLog(TAG, "end - jobId error - scheduleEnableStr(Context,String,String)");
            return;
        }

        JobInfo.Builder builder = getJobInfoBuilder(mContext, jobId);


        builder.setMinimumLatency(0);
        PersistableBundle bundle = createEnableWithConfigExtrasString(parameter);

        builder.setExtras(bundle);
        schedule(mContext, builder.build());

        DebugLog.debugLog(TAG, "end scheduleEnableStr(Context,String,String)");

        return;
    }

    /**
     * Queues an immediate manual collection job using parameters read from the stored config, not
     * passed in. It proceeds if either manual flag equals 1; logType becomes collection_type and
     * later selects the kind of collection.
     */
    public static synchronized void scheduleManualLog(Context mContext, int logType) {
        DebugLog.debugLog(TAG, "start scheduleManualLog(Context,int)");

        if (mContext == null) {
            DebugLog.debugLog(TAG, "end - param error - scheduleManualLog(Context,int)");
            return;
        }

        if (!UtilSharedPreferencesBase.getAlogOperationMode(mContext)) {
            DebugLog.debugLog(TAG, "end - Alog Operation OFF - scheduleManualLog(Context,int)");
            return;
        }

        // Configファイルパラメータ情報取得
        DataSetting ds = new DataSetting();
        ds.readConfigData(mContext);
        AlogParameterInternal alogParam = ds.getAlogParameter();

        if (alogParam.mManualEnable != 1 && alogParam.mManualEnableBg != 1) {
            DebugLog.debugLog(TAG, "end - Manual OFF - scheduleManualLog(Context,int)");
            return;
        }

        int jobId = getJobID(mContext, UtilCommon.getJobIdList(mContext));
        if (jobId == -1) {
            DebugLog.debugLog(TAG, "end - jobId error - scheduleManualLog(Context,int)");
            return;
        }

        JobInfo.Builder builder = getJobInfoBuilder(mContext, jobId);

        builder.setMinimumLatency(0);

        PersistableBundle bundle = createExtras("manual_collection", alogParam);
        bundle.putInt("collection_type", logType);

        builder.setExtras(bundle);
        schedule(mContext, builder.build());

        DebugLog.debugLog(TAG, "end scheduleManualLog(Context,int)");

        return;
    }

    /**
     * Keeps the content-triggered monitoring job in line with the out-of-service setting. When
     * logging is disabled, or on API R and above without phone permission, it disables the event
     * receiver, unregisters the network callback, cancels monitoring jobs and announces the end.
     * Otherwise it enables the receiver and registers a trigger job on the three settings URIs. A
     * content-trigger job fires once, so the handler registers it again after every trigger.
     */
    public static synchronized void scheduleMonitoringReceiver(Context mContext, AlogParameterInternal alogParam, boolean cancel) {
        DebugLog.debugLog(TAG, "start scheduleMonitoringReceiver(Context,AlogParameter,boolean) ");

        if (mContext == null || alogParam == null) {
            DebugLog.debugLog(TAG, "end - param error - scheduleMonitoringReceiver(Context,AlogParameter,boolean)");
            return;
        }

        if (!UtilSharedPreferencesBase.getAlogOperationMode(mContext)) {
            DebugLog.debugLog(TAG, "end - Alog Operation OFF - scheduleMonitoringReceiver(Context,AlogParameter,boolean)");
            return;
        }

        if (!OutOfServiceLog.isOutOfServiceLogEnabled(mContext, alogParam) || (UtilCommon.isAtLeastR() && !UtilSystem.checkPhonePermission(mContext))) {
            DebugLog.debugLog(TAG, "end - OutOfService Log disabled - scheduleMonitoringReceiver(Context,AlogParameter,boolean)");

            UtilSystem.changeComponentEnabledState(mContext, "com.android.alog.ReceiverEvent", false);
            OutOfServiceLog.unregisterNetwork(mContext);

            cancelSchedule(mContext, "monitoring_receiver", UtilCommon.getJobIdList(mContext));
            DebugIntent.sendOutOfServiceDetectionEndBroadcast(mContext, true);
            return;
        } else {
            UtilSystem.changeComponentEnabledState(mContext, "com.android.alog.ReceiverEvent", true);

            // With cancel set to true, an already pending monitoring job is kept and nothing is
            // added. The monitoring_receiver handler passes false, because the job that just fired
            // has been used up and must be registered again.
            if (cancel && checkSchedule(mContext, "monitoring_receiver")) {
                DebugLog.debugLog(TAG, "end - OutOfService Monitor Receiver Already register - scheduleMonitoringReceiver(Context,AlogParameter,boolean)");
                return;
            } else {
                int jobId = getJobID(mContext, UtilCommon.getJobIdList(mContext));
                if (jobId == -1) {
                    DebugLog.debugLog(TAG, "end - jobId error - scheduleMonitoringReceiver(Context,AlogParameter,boolean)");
                    return;
                }

                JobInfo.Builder builder = getJobInfoBuilder(mContext, jobId);

                builder.addTriggerContentUri(new JobInfo.TriggerContentUri(MOBILE_DATA_URI, 0));
                builder.addTriggerContentUri(new JobInfo.TriggerContentUri(MOBILE_DATA0_URI, 0));
                builder.addTriggerContentUri(new JobInfo.TriggerContentUri(AIRPLANE_MODE_URI, 0));
                // A change is reported once 500 ms pass without further change, and no later than
                // 1000 ms after the first change, so bursts of setting writes arrive as one run.
                builder.setTriggerContentMaxDelay(1000);
                builder.setTriggerContentUpdateDelay(500);

                PersistableBundle bundle = createExtras("monitoring_receiver", alogParam);

                builder.setExtras(bundle);

                schedule(mContext, builder.build());
                DebugIntent.sendOutOfServiceDetectionStartBroadcast(mContext, true);
            }
        }

        DebugLog.debugLog(TAG, "end scheduleMonitoringReceiver(Context,AlogParameter,boolean)");

        return;
    }

    /**
     * Queues an immediate my_package_replaced job with the given parameters. Operation mode is not
     * checked, because onStartJob accepts this action while paused. The handler then clears stale
     * jobs and restarts the auto chain.
     */
    public static synchronized void scheduleMyPackageReplaced(Context mContext, AlogParameterInternal alogParam) {
        DebugLog.debugLog(TAG, "start scheduleMyPackageReplaced(Context,AlogParameterInternal)");

        if (mContext == null || alogParam == null) {
            DebugLog.debugLog(TAG, "end - param error - scheduleMyPackageReplaced(Context,AlogParameterInternal)");
            return;
        }

        int jobId = getJobID(mContext, UtilCommon.getJobIdList(mContext));
        if (jobId == -1) {
            DebugLog.debugLog(TAG, "end - jobId error - scheduleMyPackageReplaced(Context,AlogParameterInternal)");
            return;
        }

        JobInfo.Builder builder = getJobInfoBuilder(mContext, jobId);

        builder.setMinimumLatency(0);

        PersistableBundle bundle = createExtras("my_package_replaced", alogParam);

        builder.setExtras(bundle);
        schedule(mContext, builder.build());

        DebugLog.debugLog(TAG, "end scheduleMyPackageReplaced(Context,AlogParameterInternal)");

        return;
    }

    /**
     * Queues an immediate job whose action is the caller's string, such as notify_active or
     * notify_inactive. A pending job with the same action makes this a no-op, so repeated
     * notifications collapse into one. isForced is read back by notify_active to reset the stored
     * out-of-service state.
     */
    public static synchronized void scheduleNotify(Context mContext, AlogParameterInternal alogParam, String action, boolean isForced) {
        DebugLog.debugLog(TAG, "start scheduleNotify(Context,AlogParameter,String,boolean) action = " + action);

        if (mContext == null || alogParam == null) {
            DebugLog.debugLog(TAG, "end - param error - scheduleNotify(Context,AlogParameter,String,boolean)");
            return;
        }

        if (!UtilSharedPreferencesBase.getAlogOperationMode(mContext)) {
            DebugLog.debugLog(TAG, "end - Alog Operation OFF - scheduleNotify(Context,AlogParameter,String,boolean)");
            return;
        }

        if (checkSchedule(mContext, action)) {
            DebugLog.debugLog(TAG, "end - Already register - scheduleNotify(Context,AlogParameter,String,boolean)");
            return;
        }

        int jobId = getJobID(mContext, UtilCommon.getJobIdList(mContext));
        if (jobId == -1) {
            DebugLog.debugLog(TAG, "end - jobId error - scheduleNotify(Context,AlogParameter,String,boolean)");
            return;
        }

        JobInfo.Builder builder = getJobInfoBuilder(mContext, jobId);

        builder.setMinimumLatency(0);

        PersistableBundle bundle = createExtras(action, alogParam);
        bundle.putBoolean("extra_out_of_service_data", isForced);

        builder.setExtras(bundle);
        schedule(mContext, builder.build());

        DebugLog.debugLog(TAG, "end scheduleNotify(Context,AlogParameter,String,boolean)");

        return;
    }

    /**
     * Queues an immediate out-of-service collection with the observed state. It reads the stored
     * config itself, ignores the request if such a job is already pending or the feature is
     * disabled, and copies the four values into extras for startOutOfServiceLog.
     */
    public static synchronized void scheduleOutOfServiceLog(Context mContext, boolean dataUpdate, int state, int sub, int debug) {
        DebugLog.debugLog(TAG, "start scheduleOutOfServiceLog()");

        if (mContext == null) {
            DebugLog.debugLog(TAG, "end - param error - scheduleOutOfServiceLog()");
            return;
        }

        if (!UtilSharedPreferencesBase.getAlogOperationMode(mContext)) {
            DebugLog.debugLog(TAG, "end - Alog Operation OFF - scheduleOutOfServiceLog()");
            return;
        }

        // Configファイルパラメータ情報取得
        DataSetting ds = new DataSetting();
        ds.readConfigData(mContext);
        AlogParameterInternal alogParam = ds.getAlogParameter();

        if (checkSchedule(mContext, "out_of_service_log")) {
            DebugLog.debugLog(TAG, "end - Already register - scheduleOutOfServiceLog()");
            return;
        }

        if (!OutOfServiceLog.isOutOfServiceLogEnabled(mContext, alogParam)) {
            DebugLog.debugLog(TAG, "end - OutOfServiceLog OFF - scheduleOutOfServiceLog()");
            return;
        }

        int jobId = getJobID(mContext, UtilCommon.getJobIdList(mContext));
        if (jobId == -1) {
            DebugLog.debugLog(TAG, "end - jobId error - scheduleOutOfServiceLog()");
            return;
        }

        JobInfo.Builder builder = getJobInfoBuilder(mContext, jobId);

        builder.setMinimumLatency(0);

        PersistableBundle bundle = createExtras("out_of_service_log", alogParam);
        bundle.putBoolean("extra_out_of_service_data_update", dataUpdate);
        bundle.putInt("extra_out_of_service_data_state", state);
        bundle.putInt("extra_out_of_service_subscription_id", sub);
        bundle.putInt("extra_out_of_service_data_debug", debug);

        builder.setExtras(bundle);
        schedule(mContext, builder.build());

        DebugLog.debugLog(TAG, "end scheduleOutOfServiceLog()");

        return;
    }

    /**
     * Queues an immediate passive_collection job carrying a received location. Location cannot go
     * into a PersistableBundle, and that bundle has no float type, so each field is flattened to a
     * double or long and rebuilt in onStartJob. The parameter-error and job-ID-error exits still
     * call checkPassiveLocationReceiveCnt; the operation-mode exit does not.
     */
    public static synchronized void schedulePassiveLogRequest(Context mContext, Location location, AlogParameterInternal alogParam) {
        DebugLog.debugLog(TAG, "start schedulePassiveLogRequest(Context,Location)");

        if (mContext == null || location == null || alogParam == null) {
            DebugLog.debugLog(TAG, "end - param error - schedulePassiveLogRequest(Context,Location)");
            ServiceStateManagementInternal.checkPassiveLocationReceiveCnt(mContext, alogParam);
            return;
        }

        if (!UtilSharedPreferencesBase.getAlogOperationMode(mContext)) {
            DebugLog.debugLog(TAG, "end - Alog Operation OFF - schedulePassiveLogRequest(Context,Location)");
            return;
        }

        int jobId = getJobID(mContext, UtilCommon.getJobIdList(mContext));
        if (jobId == -1) {
            DebugLog.debugLog(TAG, "end - jobId error - schedulePassiveLogRequest(Context,long)");
            ServiceStateManagementInternal.checkPassiveLocationReceiveCnt(mContext, alogParam);
            return;
        }

        JobInfo.Builder builder = getJobInfoBuilder(mContext, jobId);
        builder.setMinimumLatency(0);

        PersistableBundle bundle = createExtras("passive_collection", alogParam);

        String locationProvider = location.getProvider();

        Bundle exBundle = location.getExtras();
        // A network location whose networkLocationType extra says wifi is recorded with provider
        // "wifi", so the rebuilt Location keeps that distinction.
        if (null != exBundle) {
            String extraStr = exBundle.getString("networkLocationType");
            if (null != extraStr) {
                if (extraStr.equals("wifi")) {
                    locationProvider = "wifi";
                }
            }
        }

        bundle.putString("extra_location_type", locationProvider);
        bundle.putDouble("extra_location_latitude", location.getLatitude());
        bundle.putDouble("extra_location_longitude", location.getLongitude());
        bundle.putDouble("extra_location_accuracy", location.getAccuracy());
        bundle.putDouble("extra_location_altitude", location.getAltitude());
        bundle.putDouble("extra_location_bearing", location.getBearing());
        bundle.putDouble("extra_location_speed", location.getSpeed());
        bundle.putLong("extra_location_time", location.getTime());
        bundle.putInt("collection_type", 2251);

        builder.setExtras(bundle);
        schedule(mContext, builder.build());

        DebugLog.debugLog(TAG, "end schedulePassiveLogRequest(Context,Location)");

        return;
    }

    /**
     * Returns true while the app is active. Otherwise it stops the passive location listener,
     * network callback and event receiver, sweeps every job except the current one and config
     * downloads, registers the next auto job, and stops a collection in state 1 under objLock.
     * Then it returns false so the caller can end early. The sweep runs before scheduleAutoLog so
     * the new job is not cancelled.
     */
    public boolean isProcessDone(Context mContext, int jobId) {
        DebugLog.debugLog(TAG, "start - isProcessDone(Context,int)");

        boolean ret = true;

        // ForeGround状態チェック
        if (!UtilCommon.isAppActive(getApplicationContext())) {

            DebugIntent.sendCollectLogStartBroadcast(mContext, 0, 41);

            UtilSystem.stopPassiveLocation(mContext);
            OutOfServiceLog.unregisterNetwork(mContext);
            UtilSystem.changeComponentEnabledState(mContext, "com.android.alog.ReceiverEvent", false);

            // Configファイルパラメータ情報取得
            DataSetting ds = new DataSetting();
            ds.readConfigData(mContext);
            AlogParameterInternal alogParam = ds.getAlogParameter();

            // 実行中のJOBとConfigダウンロード以外のJOBをすべてキャンセルする
            cancelOtherSchedule(getApplicationContext(), jobId, UtilCommon.getJobIdList(getApplicationContext()));
            // 次回の自動ログ収集を登録
            scheduleAutoLog(mContext, alogParam);

            try {
                // ログ収集停止
                if (mServiceStateManagementInternal != null &&
                        mServiceStateManagementInternal.getServiceState() == 1) {
                    DebugLog.debugLog(TAG, "call - stopLogCollect()");
                    synchronized (objLock) {
                        mServiceStateManagementInternal.stopLogCollect(mContext);
                    }
                }
            } catch (Exception e) {
                DebugLog.exceptionInformation(TAG, e);
                DebugLog.debugLog(TAG, "ログ停止処理でException発生");
            }

            ret = false;
        }

        DebugLog.debugLog(TAG, "end - isProcessDone(Context,int) ret = " + ret);

        return ret;
    }

    /**
     * Ends a job with wantsReschedule false, so JobScheduler never retries it. A null param is
     * ignored, which makes runningJobFinished safe when nothing is stored.
     */
    public void jobFinished(JobParameters param) {
        if (param != null) {
            DebugLog.debugLog(TAG, "start jobFinished(JobParameters)");

            DebugLog.infoLog(TAG, "jobFinished() jobId = " + param.getJobId() + " action = " + param.getExtras().getString("action_type_key"));

            jobFinished(param, false);

            DebugLog.debugLog(TAG, "end jobFinished(JobParameters)");
        }
    }

    /**
     * Each service creation installs a new state manager in the static field and marks the service
     * startable, replacing any earlier manager.
     */
    @Override
    public void onCreate() {
        DebugLog.debugLog(TAG, "start - onCreate()");

        DebugLog.infoLog(TAG, "Alog Ver.04.20.06.00");

        mServiceStateManagementInternal = new ServiceStateManagementInternal();

        // サービスの起動可能状態に設定
        mServiceStateManagementInternal.setEnableService(this, true);

        DebugLog.debugLog(TAG, "end - onCreate()");

        return;
    }

    /**
     * Stops every activity of the shared manager, then nulls it in finally. Worker threads and
     * callbacks still running afterwards see null through getServiceStateManagementInternal and
     * skip their work.
     */
    @Override
    public void onDestroy() {

        DebugLog.debugLog(TAG, "start - onDestroy()");

        super.onDestroy();

        try {
            if (mServiceStateManagementInternal != null) {
                mServiceStateManagementInternal.clearTimeoutTimer();
                mServiceStateManagementInternal.clearCommunicationThread();
                mServiceStateManagementInternal.clearAlogSendManager();
                mServiceStateManagementInternal.setServiceState(this, 0);
            }
        } catch (Exception e) {
            DebugLog.exceptionInformation(TAG, e);
            DebugLog.debugLog(TAG, "停止処理でException発生");
        } finally {
            mServiceStateManagementInternal = null;
        }

        DebugLog.debugLog(TAG, "end - onDestroy()");

        return;
    }

    /**
     * Entry point for every job. It handles a failed API check, the service-off state, force
     * opt-out and paused mode synchronously, then moves the real work onto a thread and returns
     * true. That thread or an asynchronous callback later calls jobFinished, so the job stays open
     * until the work ends.
     */
    @Override
    public boolean onStartJob(final JobParameters params) {

        DebugLog.debugLog(TAG, "start - onStartJob(JobParameters)");

        // JobParameterを保持、runningJobFinished()でjobFinishを呼ぶ
        Context mContext = getApplicationContext();
        final PersistableBundle mPersistableBundle = params.getExtras();
        final String action = mPersistableBundle.getString("action_type_key");

        // On an unsupported API level, only parameter saving, auto and enable rescheduling, and
        // disable are acted on. do/while(false) allows an early break when there is no action. The
        // method returns true only when a thread that will end the job was started; the
        // synchronous auto/enable branch leaves success false, so the job ends immediately.
        if (!UtilCommon.checkApiLevel(mContext, false)) {
            boolean success = false;
            // Stored before any branch so that runningJobFinished, whether called from the saving
            // thread, from finishDelete, or directly below, ends exactly this job.
            mRunningJobParameters = params;
            do {
                if (action == null) {
                    break;
                }

                final Context context = mContext;

                if (action.equals("enable_with_config")) {
                    final String paramStr = mPersistableBundle.getString("extra_alog_parameter");
                    if (paramStr != null) {
                        // Converts the supplied JSON and replaces the pending auto job with one
                        // timed from the new parameters. If the conversion returns null,
                        // scheduleAutoLog returns at once and only the cancellation takes effect.
                        new Thread () {
                            @Override
                            public void run() {
                                DebugLog.debugLog(TAG, ThreadNames.appendThreadName(new StringBuilder("start - Alog Parameter Save Thread name = ")));
                                AlogParameterInternal alogParam = DataSetting.convertJsonToAlogParamInternal(paramStr);
                                cancelSchedule(context, "auto_collection", UtilCommon.getJobIdList(context));
                                scheduleAutoLog(context, alogParam);
                                runningJobFinished();
                                DebugLog.debugLog(TAG, "end - Alog Parameter Save Thread");
                            }
                        }.start();
                        success = true;
                    }
                } else if (action.equals("auto_collection") ||
                        action.equals("enable")) {

                    // Configファイルパラメータ情報取得
                    DataSetting ds = new DataSetting();
                    ds.readConfigData(mContext);
                    AlogParameterInternal alogParam = ds.getAlogParameter();
                    scheduleAutoLog(mContext, alogParam);

                } else if (action.equals("disable")) {

                    // MONITORINGレシーバを非活性に設定
                    UtilSystem.changeComponentEnabledState(mContext, "com.android.alog.ReceiverEvent", false);

                    // Captured as a final local so the thread can spare the running job when it
                    // cancels all others. The job itself is ended by finishDelete once deletion
                    // reports back.
                    final int jobId = params.getJobId();
                    new Thread() {
                        @Override
                        public void run() {
                            DebugLog.debugLog(TAG, ThreadNames.appendThreadName(new StringBuilder("start - Job Delete Thread name = ")));
                            DataSetting ds = new DataSetting();
                            ds.readConfigData(mContext);
                            ds.getAlogParameter();

                            cancelOtherAllSchedule(getApplicationContext(), jobId, UtilCommon.getJobIdList(mContext));
                            try {
                                if (AlogJobService.getServiceStateManagementInternal() != null) {
                                    AlogJobService.getServiceStateManagementInternal().requestDataDelete(mContext, new AlogLib.DeleteResultListener() {
                                        @Override
                                        public void onDelete(int result, List<String> deletelist) {
                                            AlogJobService.callFinishDelete(AlogJobService.this, result, deletelist);
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                DebugLog.exceptionInformation(TAG, e);
                                DebugLog.debugLog(TAG, "削除処理でException発生");
                            }

                            DebugLog.debugLog(TAG, "end - Job Delete Thread");
                        }
                    }.start();
                    success = true;
                }
            } while (false);

            DebugLog.debugLog(TAG, "end - 動作条件NG - onStartJob(JobParameters)");

            if (!success) {
                runningJobFinished();
            }

            return success;
        }

        // When the service-enable preference is off, every action takes the disable path: the
        // event receiver is turned off, all other jobs are cancelled and stored data is deleted.
        // finishDelete ends the job, so true is returned.
        if (!UtilSharedPreferencesBase.getServiceEnableOnPref(mContext)) {
            mRunningJobParameters = params;

            // MONITORINGレシーバを非活性に設定
            UtilSystem.changeComponentEnabledState(mContext, "com.android.alog.ReceiverEvent", false);

            final int jobId = params.getJobId();
            new Thread() {
                @Override
                public void run() {
                    DebugLog.debugLog(TAG, ThreadNames.appendThreadName(new StringBuilder("start - Job Delete Thread name = ")));
                    DataSetting ds = new DataSetting();
                    ds.readConfigData(mContext);
                    ds.getAlogParameter();

                    cancelOtherAllSchedule(getApplicationContext(), jobId, UtilCommon.getJobIdList(mContext));
                    try {
                        if (AlogJobService.getServiceStateManagementInternal() != null) {
                            AlogJobService.getServiceStateManagementInternal().requestDataDelete(mContext, new AlogLib.DeleteResultListener() {
                                @Override
                                public void onDelete(int result, List<String> deletelist) {
                                    AlogJobService.callFinishDelete(AlogJobService.this, result, deletelist);
                                }
                            });
                        }
                    } catch (Exception e) {
                        DebugLog.exceptionInformation(TAG, e);
                        DebugLog.debugLog(TAG, "削除処理でException発生");
                    }

                    DebugLog.debugLog(TAG, "end - Job Delete Thread");
                }
            }.start();

            DebugLog.debugLog(TAG, "end - disable - onStartJob(JobParameters)");
            return true;
        }

        // A force opt-out ends the job at once and returns false, so no further jobs are scheduled
        // from here.
        if (UtilSharedPreferencesBase.getForceOptOutStatus(mContext)) {
            mRunningJobParameters = params;
            runningJobFinished();
            DebugLog.infoLog(TAG, "end - Alog状態：強制オプトアウト状態の為終了 - onStartJob(JobParameters)");
            return false;
        }

        // In paused mode, only the three actions that can switch logging back on get through; all
        // others return false.
        if (!UtilSharedPreferencesBase.getAlogOperationMode(mContext) &&
                !action.equals("enable") &&
                !action.equals("enable_with_config") &&
                !action.equals("my_package_replaced")) {
            DebugLog.infoLog(TAG, "end - Alog状態：Pausedの為終了 - onStartJob(JobParameters)");
            return false;
        }

        final Context context = mContext;

        // Main worker. jobFinished in this thread means some callback has taken over ending the
        // job: finishLogCollect, finishForceStop or finishLogSend through mRunningJobParameters.
        // Unless that is set, the finally block ends the job on every exit, exceptions included.
        new Thread() {
            @Override
            public void run() {
                DebugLog.debugLog(TAG, ThreadNames.appendThreadName(new StringBuilder("start - Job Running Thread name = ")));

                boolean jobFinished = false;
                try {

                    ServiceStateManagementInternal.clearLogCount(context);

                    AlogParameterInternal alogParam = null;
                    String paramString = mPersistableBundle.getString("extra_alog_parameter");
                    if (paramString != null) {
                        alogParam = DataSetting.convertJsonToAlogParamInternal(paramString);
                    }
                    // A job without an action or usable parameters does nothing and is ended by
                    // the finally block.
                    if (action == null || alogParam == null) {
                        // 処理せずにfinished
                    } else {
                        DebugLog.infoLog(TAG, "onStartJob() jobID = " + params.getJobId() + " action = " + action);

                        if (action.equals("auto_collection")) {
                            long autoTime = mPersistableBundle.getLong("collection_time");
                            long sysTime = System.currentTimeMillis();
                            DebugLog.debugLog(TAG, "now time = " + UtilSystem.getDateTime2(sysTime));
                            DebugLog.debugLog(TAG, "fire time = " + UtilSystem.getDateTime2(autoTime));
                        }

                        int checkAPIResult;
                        switch (action) {
                            case "enable":
                            case "enable_with_config":
                            case "my_package_replaced":
                                String myPackageReplaceActionType = action;
                                // After a package replacement, the config is reread from storage,
                                // jobs left over from the old install are cleared while jobs of
                                // this action are kept, an auto job is added only if none remains,
                                // and a config check is started.
                                if (action.equals("my_package_replaced")) {
                                    DataSetting ds = new DataSetting();
                                    ds.readConfigData(mContext);
                                    alogParam = ds.getAlogParameter();

                                    // ACTION_TYPE_MY_PACKAGE_REPLACEDでも処理に入れるが
                                    // 今回切替わったActionTypeを保持して渡す（今回は自分である）
                                    myPackageReplaceActionType = action;

                                    checkAndCancelSchedule(mContext, UtilCommon.getJobIdList(mContext), myPackageReplaceActionType);
                                    if (!checkSchedule(mContext, "auto_collection")) {
                                        scheduleAutoLog(mContext, alogParam);
                                    }

                                    new AlogConfigManager().startConfigDataCheckThread(mContext);
                                } else {
                                    // Plain enable discards the stored parameters and reloads the
                                    // config; enable_with_config keeps the parameters from its
                                    // bundle. In both cases the auto job is replaced only if
                                    // cancelSchedule succeeded, which it refuses to do while a job
                                    // is active.
                                    if (!"enable_with_config".equals(action)) {
                                        UtilSharedPreferences.deleteAlogParameter(mContext);
                                        DataSetting ds = new DataSetting();
                                        ds.readConfigData(mContext);
                                        alogParam = ds.getAlogParameter();
                                    }
                                    if (cancelSchedule(mContext, "auto_collection", UtilCommon.getJobIdList(mContext))) {
                                        rescheduleAutoLog(mContext, alogParam);
                                    }
                                }
                                scheduleMonitoringReceiver(mContext, alogParam, true);

                                // A stored version of -1 only records 5. Any other value that
                                // differs from 5 first checks compatibility: for example, a stored
                                // 3 for which checkLogVersion returns false triggers deletion of
                                // stored logs, with a listener that ignores the result, before 5
                                // is recorded.
                                checkAPIResult = UtilSharedPreferencesBase.getLogVersion(mContext);

                                // ログバージョンが前回と異なり互換性がない場合はログを削除し、
                                // 新しいバージョンを設定する
                                if (checkAPIResult == -1) {
                                    UtilSharedPreferencesBase.setLogVersion(mContext, 5);
                                } else if (checkAPIResult != 5) {
                                    if (!UtilModel.checkLogVersion(checkAPIResult)) {
                                        if (AlogJobService.getServiceStateManagementInternal() != null) {
                                            AlogJobService.getServiceStateManagementInternal().requestDataDelete(mContext, new AlogLib.DeleteResultListener() {
                                                @Override
                                                public void onDelete(int result, List<String> deletelist) {
                                                }
                                            });
                                        }
                                    }
                                    UtilSharedPreferencesBase.setLogVersion(mContext, 5);
                                }
                                break;

                            case "notify_active":
                                DataSetting ds = new DataSetting();
                                ds.readConfigData(mContext);
                                alogParam = ds.getAlogParameter();

                                // A forced activation clears the three stored out-of-service
                                // records and registers the monitoring job again if it is missing,
                                // so out-of-service detection starts from a clean state.
                                boolean force = mPersistableBundle.getBoolean("extra_out_of_service_data");
                                if (force) {
                                    UtilSharedPreferencesBase.clearOutOfServiceStatus(mContext);
                                    UtilSharedPreferencesBase.clearOutOfServiceSectorInfo(mContext);
                                    UtilSharedPreferencesBase.clearOutOfServiceRecentEvent(mContext);

                                    scheduleMonitoringReceiver(mContext, alogParam, true);
                                }

                                // Restarts the auto chain only if no auto job is pending, so
                                // activation does not shift an existing schedule.
                                if (!checkSchedule(mContext, "auto_collection")) {
                                    scheduleAutoLog(mContext, alogParam);
                                }

                                break;

                            case "notify_inactive":
                                // Inactive通知

                                UtilSystem.stopPassiveLocation(mContext);
                                OutOfServiceLog.unregisterNetwork(mContext);
                                UtilSystem.changeComponentEnabledState(mContext, "com.android.alog.ReceiverEvent", false);

                                // In state 3 the remaining steps are skipped. In state 1 the
                                // running collection is stopped under the shared lock. After that,
                                // other jobs are swept and the next auto job is registered, in
                                // that order so the new job survives the sweep.
                                if (AlogJobService.getServiceStateManagementInternal() != null) {
                                    int serviceState = AlogJobService.getServiceStateManagementInternal().getServiceState();
                                    if (serviceState == 3) {
                                        // 何もせず終了
                                        break;
                                    }
                                    if (serviceState == 1) {
                                        DebugLog.debugLog(TAG, "call - stopLogCollect()");
                                        synchronized (AlogJobService.getObjLock()) {
                                            AlogJobService.getServiceStateManagementInternal().stopLogCollect(mContext);
                                        }
                                    }

                                    // Configファイルパラメータ情報取得
                                    ds = new DataSetting();
                                    ds.readConfigData(mContext);
                                    alogParam = ds.getAlogParameter();

                                    cancelOtherSchedule(getApplicationContext(), params.getJobId(), UtilCommon.getJobIdList(mContext));
                                    scheduleAutoLog(mContext, alogParam);
                                }

                                break;

                            case "monitoring_receiver":
                                // 不要なJOB実行はfinishしておく
                                if (!isProcessDone(mContext, params.getJobId())) {
                                    jobFinished(params);
                                    DebugLog.debugLog(TAG, "end - App Inactive - onStartJob(JobParameters)");
                                    return;
                                }

                                Uri[] uri = params.getTriggeredContentUris();
                                if (uri != null) {
                                    for (Uri oneUri: uri) {
                                        DebugLog.debugLog(TAG, "URI = " + oneUri);
                                        // 機内モード変更
                                        if (oneUri.equals(AlogJobService.getAirplaneModeUri())) {
                                            boolean airPlaneModeOn = UtilSystem.checkAirPlaneModeOn(mContext);
                                            if (airPlaneModeOn) {
                                                OutOfServiceLog.setRecentEvent(mContext, alogParam, 101);
                                            } else {
                                                OutOfServiceLog.setRecentEvent(mContext, alogParam, 100);
                                            }
                                        } else if (oneUri.equals(AlogJobService.getMobileDataUri()) ||
                                                oneUri.equals(AlogJobService.getMobileData0Uri())) {
                                            boolean dataSettingOn = UtilSystem.isMobileDataSetting(mContext);
                                            if (dataSettingOn) {
                                                OutOfServiceLog.setRecentEvent(mContext, alogParam, 131);
                                            } else {
                                                OutOfServiceLog.setRecentEvent(mContext, alogParam, 130);
                                            }
                                        }
                                    }
                                }

                                // cancel is false because this trigger job has been used up; a new
                                // one must be registered even though checkSchedule might still
                                // report a job.
                                scheduleMonitoringReceiver(mContext, alogParam, false);

                                break;

                            case "notify_foreground":
                                // A boost starts only when the model allows it and no boost auto
                                // job is already pending; setBoostModeTime then replaces pending
                                // auto jobs with boost step 0.
                                if (UtilModel.canBoostAutoLog(mContext)) {
                                    ds = new DataSetting();
                                    ds.readConfigData(mContext);
                                    ds.getAlogParameter();

                                    if (!checkNextAutoLogSchedule(mContext, UtilCommon.getJobIdList(mContext))) {
                                        setBoostModeTime(mContext, true);
                                    }
                                }
                                break;

                            case "auto_collection":
                            case "manual_collection":
                            case "passive_collection":
                            case "out_of_service_log":

                                // If checkStartService fails, the job ends right away without
                                // collecting and without rescheduling.
                                if (UtilSystem.checkStartService(mContext)) {

                                    int collectionType = mPersistableBundle.getInt("collection_type");
                                    final boolean foreGround = UtilCommon.isForeGround(mContext);

                                    setBoostAutoLog(AlogJobService.this, false);

                                    // The auto job renews the chain itself; manual, passive and
                                    // out-of-service jobs do so only when no auto job is pending,
                                    // which keeps one auto job at a time.
                                    if (action.equals("auto_collection") ||
                                            !checkSchedule(mContext, "auto_collection")) {

                                        ds = new DataSetting();
                                        ds.readConfigData(mContext);
                                        AlogParameterInternal alogParameter = ds.getAlogParameter();

                                        if (mPersistableBundle.containsKey("collection_boost_time")) {
                                            int cnt = mPersistableBundle.getInt("collection_boost_count");

                                            DebugLog.debugLog(TAG, "AUTO_COLLECTION BOOST_MODE isForeGround = " + foreGround + ", mBoostMaxCount = " + alogParameter.mBoostMaxCount + ", boostCnt = " + cnt);

                                            // Boost steps run while the app is in the foreground:
                                            // with mBoostMaxCount 3, count 0 collects as type 200
                                            // and schedules count 1; count 1 uses 201 and
                                            // schedules count 2; count 2 uses 202 and, with cnt
                                            // now 3, returns to the regular schedule. In the
                                            // background, the boost ends and collection_type keeps
                                            // its bundled value.
                                            if (foreGround && (cnt < alogParameter.mBoostMaxCount)) {
                                                collectionType = cnt + 200;
                                                setBoostAutoLog(AlogJobService.this, true);
                                                cnt++;
                                                if (cnt < alogParameter.mBoostMaxCount) {
                                                    scheduleBoostAutoLog(mContext, alogParameter, cnt);
                                                } else {
                                                    scheduleAutoLog(mContext, alogParameter);
                                                }
                                            } else {
                                                DebugLog.debugLog(TAG, "AUTO_COLLECTION BOOST_MODE Finish");
                                                scheduleAutoLog(mContext, alogParameter);
                                            }
                                        } else {
                                            scheduleAutoLog(mContext, alogParameter);
                                        }
                                    }

                                    Location mRxLocation = null;

                                    if (action.equals("passive_collection")) {
                                        // Rebuilds the location flattened by
                                        // schedulePassiveLogRequest, narrowing accuracy, bearing
                                        // and speed back to float.
                                        mRxLocation = new Location(mPersistableBundle.getString("extra_location_type"));
                                        mRxLocation.setLatitude(mPersistableBundle.getDouble("extra_location_latitude"));
                                        mRxLocation.setLongitude(mPersistableBundle.getDouble("extra_location_longitude"));
                                        mRxLocation.setAccuracy((float)mPersistableBundle.getDouble("extra_location_accuracy"));
                                        mRxLocation.setAltitude(mPersistableBundle.getDouble("extra_location_altitude"));
                                        mRxLocation.setBearing((float)mPersistableBundle.getDouble("extra_location_bearing"));
                                        mRxLocation.setSpeed((float)mPersistableBundle.getDouble("extra_location_speed"));
                                        mRxLocation.setTime(mPersistableBundle.getLong("extra_location_time"));

                                        DebugLog.debugLog(TAG, "passive location time = " + UtilSystem.getDateTime2(mRxLocation.getTime()));

                                    } else if ("out_of_service_log".equals(action)) {
                                        boolean update = mPersistableBundle.getBoolean("extra_out_of_service_data_update");
                                        int state = mPersistableBundle.getInt("extra_out_of_service_data_state", 0);
                                        int debug = mPersistableBundle.getInt("extra_out_of_service_data_debug", 0);
                                        int sub = mPersistableBundle.getInt("extra_out_of_service_subscription_id", -1);
                                        // The pool's handler gets this job before out-of-service
                                        // collection starts, so a telephony failure during it can
                                        // cancel the right job. The returned collectionType
                                        // replaces the bundled one, and -1 skips collection.
                                        setAlogExecutorService(mContext, params);
                                        collectionType = OutOfServiceLog.startOutOfServiceLog(mContext, update, state, alogParam, sub, debug);
                                    }

                                    // ForeGround状態チェック
                                    if (!isProcessDone(mContext, params.getJobId())) {
                                        DebugLog.debugLog(TAG, "App state Inactive");
                                        // When the app went inactive and nothing is running, a
                                        // send is still tried. If it starts, finishLogSend ends
                                        // the job through mRunningJobParameters; otherwise the
                                        // finally block ends it.
                                        if (AlogJobService.getServiceStateManagementInternal() != null &&
                                                AlogJobService.getServiceStateManagementInternal().getServiceState() == 0) {
                                            if (AlogJobService.getServiceStateManagementInternal() == null ||
                                                    !AlogJobService.getServiceStateManagementInternal().startAlogSendManager(mContext, new InternalListener.AlogSendEndListener() {
                                                        @Override
                                                        public void onSendResult(boolean result) {
                                                            AlogJobService.callFinishLogSend(AlogJobService.this, result);
                                                        }
                                                    })) {
                                                break;
                                            }

                                            jobFinished = true;
                                            AlogJobService.setRunningJobParameters(AlogJobService.this, params);
                                        }

                                        break;
                                    }

                                    // Registers the out-of-service monitoring job again if it is
                                    // missing, before collection starts.
                                    scheduleMonitoringReceiver(mContext, alogParam, true);

                                    // onDestroy may have nulled the manager while this thread ran;
                                    // the job is then just ended.
                                    if (AlogJobService.getServiceStateManagementInternal() == null) {
                                        DebugLog.debugLog(TAG, "onStartJob(): This job was destroyed. action = " + action);
                                        break;
                                    }

                                    int result = -1;
                                    if (collectionType != -1) {
                                        setAlogExecutorService(mContext, params);
                                        // The new job is stored before starting, because the
                                        // callbacks end whatever mRunningJobParameters holds at
                                        // the time they run. If the start fails, the previous
                                        // value is restored so a job already waiting on a callback
                                        // is not lost.
                                        JobParameters runningJobParameters = mRunningJobParameters;
                                        AlogJobService.setRunningJobParameters(AlogJobService.this, params);
                                        result = AlogJobService.getServiceStateManagementInternal().startCommunicationThread(mContext, alogParam, collectionType, 0, foreGround,
                                                new InternalListener.AlogCollectionEndListener() {
                                                    @Override
                                                    public void onAlogRsult(boolean isSuccess, int logType) {
                                                        AlogJobService.callFinishLogCollect(AlogJobService.this, isSuccess, logType);
                                                    }
                                                    @Override
                                                    public void onAlogForceStop() {
                                                        AlogJobService.callFinishForceStop(AlogJobService.this);
                                                    }
                                                }, mRxLocation, AlogJobService.getBoostAutoLog(AlogJobService.this));
                                        if (result == -1) {
                                            AlogJobService.setRunningJobParameters(AlogJobService.this, runningJobParameters);
                                        }
                                    }

                                    // A started collection owns the job until finishLogCollect or
                                    // finishForceStop. If nothing started and the state is 0,
                                    // pending logs may still need sending, so the sender is tried;
                                    // if it starts, ownership passes to finishLogSend.
                                    if (result != -1) {
                                        // 起動処理を行った場合JOBを終了させない
                                        jobFinished = true;
                                        break;
                                    } else if (AlogJobService.getServiceStateManagementInternal() != null &&
                                            AlogJobService.getServiceStateManagementInternal().getServiceState() == 0) {
                                        // ログ収集処理を行わずログ送信のみの可能性があるため
                                        // ログ送信で通信可能かどうかCheck
                                        if (AlogJobService.getServiceStateManagementInternal() == null ||
                                                !AlogJobService.getServiceStateManagementInternal().startAlogSendManager(mContext, new InternalListener.AlogSendEndListener() {
                                                    @Override
                                                    public void onSendResult(boolean result) {
                                                        AlogJobService.callFinishLogSend(AlogJobService.this, result);
                                                    }
                                                })) {
                                            break;
                                        }

                                        jobFinished = true;
                                        AlogJobService.setRunningJobParameters(AlogJobService.this, params);
                                        break;
                                    }

                                } else {
                                    jobFinished(params);
                                    DebugLog.debugLog(TAG, "end - not support - onStartJob(JobParameters)");
                                    return;
                                }
                                break;

                            // Any other action, including disable when the service is enabled,
                            // ends without work.
                            default:
                                break;
                        }
                    }
                } catch (Exception e) {
                    DebugLog.exceptionInformation(TAG, e);
                    DebugLog.debugLog(TAG, "Job処理中にException発生、JOB強制停止");
                } finally {
                    if (!jobFinished) {
                        jobFinished(params);
                    }
                }

                DebugLog.debugLog(TAG, "end - Job Running Thread");

                return;
            }
        }.start();

        DebugLog.debugLog(TAG, "end - onStartJob(JobParameters)");

        return true;
    }

    /**
     * Returns false so JobScheduler does not reschedule the stopped job. Work already running on
     * the threads is not interrupted here.
     */
    @Override
    public boolean onStopJob(JobParameters params) {
        DebugLog.debugLog(TAG, "start - onStopJob(JobParameters)");
        DebugLog.debugLog(TAG, "end - onStopJob(JobParameters)");

        return false;
    }

    /**
     * Ends the stored job once and clears the field, so callbacks that arrive later do nothing.
     */
    public void runningJobFinished() {
        if (mRunningJobParameters != null) {
            jobFinished(mRunningJobParameters);
            mRunningJobParameters = null;
        }
    }

    /**
     * Only when SDK_INT equals Q does the pool's exception handler learn which job and context to
     * use for cancellation; on other levels its handler keeps earlier values.
     */
    public void setAlogExecutorService(Context mContext, JobParameters params) {
        DebugLog.debugLog(TAG, "start setAlogExecutorService(mContext,JobParameters)");
        if (Build.VERSION_CODES.Q == Build.VERSION.SDK_INT) {
            mAlogExecutorService.setContext(mContext);
            mAlogExecutorService.setJobParameters(params);
        }
        DebugLog.debugLog(TAG, "end setAlogExecutorService(mContext,JobParameters)");
    }

    /**
     * Reads the stored config, cancels pending auto jobs except the one now running (all of them
     * when no job is stored, since -1 matches no ID), then registers boost step 0 when forceFirst
     * is set, or a regular auto job otherwise.
     */
    public void setBoostModeTime(Context mContext, boolean forceFirst) {
        DebugLog.debugLog(TAG, "start setBoostModeTime(Context,boolean)");

        DataSetting ds = new DataSetting();
        ds.readConfigData(mContext);
        AlogParameterInternal alogParameter = ds.getAlogParameter();

        int jobId = -1;
        if (mRunningJobParameters != null) {
            jobId = mRunningJobParameters.getJobId();
        }

        cancelNextAutoLogSchedule(mContext, UtilCommon.getJobIdList(mContext), jobId);

        if (forceFirst) {
            scheduleBoostAutoLog(mContext, alogParameter, 0);
        } else {
            scheduleAutoLog(mContext, alogParameter);
        }

        DebugLog.debugLog(TAG, "end setBoostModeTime(Context,boolean)");

        return;
    }

    /**
     * Fixed pool with one thread per processor, no idle timeout and an unbounded queue. Every
     * thread it creates gets the catch handler, so one known telephony failure cancels the job
     * instead of reaching the default handler.
     */
    public static class AlogExecutorService extends ThreadPoolExecutor implements AutoCloseable {
        private static final String TAG = "AlogExecutorService";

        /**
         * Read once when the class loads; the pool size does not follow later changes.
         */
        private static int availableProcessors = Runtime.getRuntime().availableProcessors();

        private static final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.MILLISECONDS;

        /**
         * Default handler captured at thread creation, so the catch handler can pass every
         * exception it does not handle to it.
         */
        private Thread.UncaughtExceptionHandler mDefaultUncaughtExceptionHandler;

        AlogExceptionCatchHandler mAlogExceptionCatchHandler;

        AlogExceptionThreadFactory mThreadFactory;

        public AlogExecutorService() {
            super(availableProcessors, availableProcessors,
                    0L, KEEP_ALIVE_TIME_UNIT,
                    new LinkedBlockingQueue<Runnable>());

            DebugLog.debugLog(TAG, "start - CustomExecutorService()");

            mAlogExceptionCatchHandler = new AlogExceptionCatchHandler();
            mThreadFactory = new AlogExceptionThreadFactory(mAlogExceptionCatchHandler);
            setThreadFactory(mThreadFactory);

            DebugLog.debugLog(TAG, "end - AlogExecutorService()");
        }

        /**
         * Holds the context and job of the task now running. clear and jobCancel are synchronized
         * so a clear cannot run in the middle of a cancellation.
         */
        public class AlogExceptionCatchHandler implements Thread.UncaughtExceptionHandler {
            private static final String TAG = "AlogExceptionCatchHandler";

            private Context           mContext       = null;
            private JobParameters     mJobParameters = null;

            public AlogExceptionCatchHandler() {
                DebugLog.debugLog(TAG, "start - AlogExceptionCatchHandler()");
                DebugLog.debugLog(TAG, "end - AlogExceptionCatchHandler()");
            }

            /**
             * Called by afterExecute when a task completes without a throwable, so a later failure
             * in another task cannot cancel a job that has already finished.
             */
            public synchronized void clear() {
                DebugLog.debugLog(TAG, "start - clear()");

                mContext        = null;
                mJobParameters  = null;

                DebugLog.debugLog(TAG, "end - clear()");
            }

            /**
             * Handles the matching telephony failure. Manual and passive jobs, and auto jobs whose
             * collection_time has passed, are candidates; a candidate is cancelled only if it is
             * this handler's own job and the state is 1, after stopping collection under objLock.
             * A matching out-of-service job is cancelled without stopping collection. Other jobs
             * are left alone.
             */
            public synchronized void jobCancel() {
                DebugLog.debugLog(TAG, "start - jobCancel()");

                try {
                    if (mContext != null &&
                            mJobParameters != null) {
                        DataSetting ds = new DataSetting();
                        ds.readConfigData(mContext);
                        ds.getAlogParameter();

                        String actionType = mJobParameters.getExtras().getString("action_type_key");
                        int jobId = mJobParameters.getJobId();

                        JobScheduler jobscheduler = (JobScheduler) mContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                        if (jobscheduler != null) {
                            ArrayList<Integer> jobIdList = UtilCommon.getJobIdList(mContext);
                            if (jobIdList != null) {
                                Iterator<Integer> jobIdListIte = jobIdList.iterator();
                                while (jobIdListIte.hasNext()) {
                                    int pendingJobId = jobIdListIte.next().intValue();
                                    JobInfo pendingInfo = jobscheduler.getPendingJob(pendingJobId);

                                    if (pendingInfo != null) {
                                        String pendingActionType = pendingInfo.getExtras().getString("action_type_key");
                                        boolean cancel = false;
                                        DebugLog.debugLog(TAG, "Check JOB action : " + pendingActionType + " jobID = " + pendingJobId);

                                        int pendingJobId2 = pendingInfo.getId();

                                        if (pendingActionType != null) {
                                            switch (pendingActionType) {
                                                case "manual_collection":
                                                case "passive_collection":
                                                    cancel = true;
                                                    break;

                                                case "out_of_service_log":
                                                    // 圏外ログ収集JOBは収集停止せずにキャンセルのみ行う
                                                    if (pendingActionType.equals(actionType) && pendingJobId2 == jobId
                                                            && AlogJobService.getServiceStateManagementInternal() != null) {
                                                        jobscheduler.cancel(pendingJobId);
                                                    }
                                                    break;

                                                case "auto_collection":
                                                    long autoTime = pendingInfo.getExtras().getLong("collection_time");
                                                    long sysTime = System.currentTimeMillis();
                                                    if (autoTime <= sysTime) {
                                                        cancel = true;
                                                    }
                                                    break;

                                                default:
                                                    cancel = false;
                                                    break;
                                            }

                                            if (cancel) {
                                                if (pendingActionType.equals(actionType) && pendingJobId2 == jobId
                                                        && AlogJobService.getServiceStateManagementInternal() != null
                                                        && AlogJobService.getServiceStateManagementInternal().getServiceState() == 1) {
                                                    DebugLog.debugLog(TAG, "call - stopLogCollect()");
                                                    synchronized (AlogJobService.getObjLock()) {
                                                        AlogJobService.getServiceStateManagementInternal().stopLogCollect(mContext);
                                                        jobscheduler.cancel(pendingJobId);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    DebugLog.exceptionInformation(TAG, e);
                    DebugLog.debugLog(TAG, "JOBのキャンセルでException");
                }

                DebugLog.debugLog(TAG, "end - jobCancel()");
            }

            public void setContext(Context mContext) {
                DebugLog.debugLog(TAG, "start - setContext(Context)");
                this.mContext = mContext;
                DebugLog.debugLog(TAG, "end - setContext(Context)");
            }

            public void setJobParameters(JobParameters mJobParameters) {
                DebugLog.debugLog(TAG, "start - setJobParameters(JobParameters)");
                this.mJobParameters = mJobParameters;
                DebugLog.debugLog(TAG, "end - setJobParameters(JobParameters)");
            }

            /**
             * Selects the one case to handle. The text must contain java.lang.NullPointerException
             * and android.os.ParcelableException.getCause(), and the top stack frame must name
             * TelephonyManager and onError. Only then is the job cancelled and the exception not
             * passed on; everything else goes to the captured default handler.
             */
            @Override
            public void uncaughtException (Thread thread, Throwable throwable) {
                DebugLog.debugLog(TAG, "start - uncaughtException(Thread,Throwable)");
                DebugLog.debugLog(TAG, "Thread    = " + thread.toString());
                DebugLog.debugLog(TAG, "Throwable = " + throwable.toString());

                String exceptionText = throwable.toString();

                String classMethodName = null;
                StackTraceElement[] stackTraces = throwable.getStackTrace();

                boolean check = false;
                // TelephonyManagerのonError内で発生したNullPointerExceptionのみJOBキャンセルで処理する
                if (exceptionText.contains("java.lang.NullPointerException") &&
                        exceptionText.contains("android.os.ParcelableException.getCause()") &&
                        stackTraces.length != 0) {
                    classMethodName = stackTraces[0].toString();
                    if (classMethodName.contains("android.telephony.TelephonyManager") &&
                            classMethodName.contains("onError")) {
                        check = true;
                    }
                }

                if (check) {
                    DebugLog.debugLog(TAG, "safety");
                    jobCancel();
                    DebugLog.debugLog(TAG, "end - uncaughtException(Thread,Throwable)");
                } else {
                    DebugLog.debugLog(TAG, "not safety!! Call DefaultUncaughtExceptionHandler");
                    mDefaultUncaughtExceptionHandler.uncaughtException(thread, throwable);
                }
            }
        }

        /**
         * Wraps the default thread factory. Before each thread gets the catch handler, it records
         * the process-wide default handler, so delegation uses the handler current at that moment.
         */
        public class AlogExceptionThreadFactory implements ThreadFactory {
            private static final String TAG = "AlogExceptionThreadFactory";

            private final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
            private final Thread.UncaughtExceptionHandler handler;

            public AlogExceptionThreadFactory(Thread.UncaughtExceptionHandler handler) {
                DebugLog.debugLog(TAG, "start - AlogExceptionThreadFactory(Thread.UncaughtExceptionHandler)");
                this.handler = handler;
                DebugLog.debugLog(TAG, "end - AlogExceptionThreadFactory(Thread.UncaughtExceptionHandler)");
            }

            @Override
            public Thread newThread(Runnable runnable) {
                DebugLog.debugLog(TAG, "start - newThread(Runnable)");
                Thread ret =  defaultFactory.newThread(runnable);
                mDefaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                ret.setUncaughtExceptionHandler(handler);
                DebugLog.debugLog(TAG, "end - newThread(Runnable)");
                return ret;
            }
        }

        /**
         * A non-null throwable is printed, and the job stays set so the uncaught handler, which
         * runs after this hook, can still cancel it. A normal completion clears it.
         */
        @Override
        public void afterExecute(Runnable runnable, Throwable throwable) {
            DebugLog.debugLog(TAG, ThreadNames.appendThreadName(new StringBuilder("start - afterExecute(): thread name = ")));
            if (throwable != null) {
                throwable.printStackTrace();
            } else {
                mAlogExceptionCatchHandler.clear();
            }

            DebugLog.debugLog(TAG, "end - afterExecute()");
            return;
        }

        /**
         * Logging hook only; the task's context and job are set by setAlogExecutorService, not
         * here.
         */
        @Override
        public void beforeExecute(Thread thread, Runnable runnable) {
            DebugLog.debugLog(TAG, ThreadNames.appendThreadName(new StringBuilder("start - beforeExecute(): thread name = ")));

            DebugLog.debugLog(TAG, "end - beforeExecute()");
            return;
        }

        /**
         * Waits for all queued tasks. Shutdown is requested first, then termination is awaited in
         * one-day slices; the first interrupt triggers shutdownNow, and the thread's interrupt
         * status is set again before returning. An already terminated pool returns at once.
         */
        @Override
        public final void close() {
            if ((ExecutorService) this != ForkJoinPool.commonPool()) {
                boolean terminated = isTerminated();
                if (!terminated) {
                    shutdown();
                    boolean interrupted = false;
                    // 全タスクの終了を待ち、割り込まれた場合は強制停止する
                    while (!terminated) {
                        try {
                            terminated = awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                            if (!interrupted) {
                                shutdownNow();
                                interrupted = true;
                            }
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }

        /**
         * Forwards the context to the catch handler, so jobCancel has a context to look up the job
         * scheduler and read the stored config.
         */
        public void setContext(Context mContext) {
            DebugLog.debugLog(TAG, "start - setContext(Context)");
            if (mAlogExceptionCatchHandler != null) {
                mAlogExceptionCatchHandler.setContext(mContext);
            }
            DebugLog.debugLog(TAG, "end - setContext(Context)");
            return;
        }

        /**
         * Forwards the running job to the catch handler; jobCancel uses its ID and action to
         * decide which pending job to cancel.
         */
        public void setJobParameters(JobParameters mJobParameters) {
            DebugLog.debugLog(TAG, "start - setJobParameters(JobParameters)");
            if (mAlogExceptionCatchHandler != null) {
                mAlogExceptionCatchHandler.setJobParameters(mJobParameters);
            }
            DebugLog.debugLog(TAG, "end - setJobParameters(JobParameters)");
            return;
        }
    }
}

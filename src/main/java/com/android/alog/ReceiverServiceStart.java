/*
 * Handles boot, airplane-mode, restart and app-active/inactive broadcasts, and starts, schedules
 * or notifies the logging service to match. onReceive calls goAsync, wraps the context and intent
 * in a RunnableReceiverServiceStart and hands it to AlogReceiverSub. The runnable's run() checks
 * several preference and permission gates, reads the config through DataSetting and dispatches on
 * the intent action. Before Android O the helpers start ServiceStateManagement directly; from O on
 * they go through AlogJobService. The three fields share one life span: onReceive sets them and
 * finish() clears them, and finish() must run once per accepted broadcast to release the
 * PendingResult.
 */
package com.android.alog;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public class ReceiverServiceStart extends BroadcastReceiver {
    private static final String TAG = "ReceiverServiceStart";

    /**
     * Acts as a busy flag. It is non-null from goAsync() until finish() clears it, and while it is
     * set onReceive drops any new intent. mRunnable and mAlogReceiverSub are set and cleared
     * alongside it.
     */
    PendingResult mPendingResult = null;
    RunnableReceiverServiceStart mRunnable;
    AlogReceiverSub mAlogReceiverSub;

    /* アプリのアクティブ/非アクティブをサービスへ通知する */
    private void sendNotify(Context context, String action, AlogParameterInternal alogParameter) {
        // Passes an app active or inactive notice on to the service side. The branch depends on
        // the platform level, and the ReceiverEvent component state is attached as a flag.
        DebugLog.debugLog(TAG,"start - sendNotify(Context,String)");

        // enabled is the inverse of the ReceiverEvent component state. Before O it travels as the
        // extra_out_of_service_data_init extra, and from O on it is the last argument to
        // scheduleNotify.
        boolean enabled = !UtilSystem.getComponentEnabledState(context,
                "com.android.alog.ReceiverEvent");

        if (!UtilCommon.isAtLeastO()) {
            Intent intent = new Intent(context, ServiceStateManagement.class);
            boolean isRunningService = UtilSystem.isRunningService(context);
            if (action.equals("com.android.alog.notify_app_inactive")) {
                // isRunningService = false(サービス停止中)の場合サービスプロセスは開始しない.
                if (isRunningService) {
                    // サービス起動中
                } else {
                    return;
                }
            } else {
                // Only non-inactive actions get the extra, so any action other than
                // notify_app_inactive takes this branch, not only notify_app_active.
                intent.putExtra("extra_out_of_service_data_init", enabled);
            }

            intent.setAction(action);

            // A failed startService is only logged, so the notice is lost and no retry is set up.
            try {
                context.startService(intent);
            } catch (IllegalStateException e) {
                DebugLog.debugLog(TAG,"sendNotify() IllegalStateException");
            } catch (SecurityException e)  {
                DebugLog.debugLog(TAG,"sendNotify() SecurityException");
            }
        } else {
            // From O on nothing is started directly; the notice becomes a job tagged
            // notify_inactive or notify_active.
            if (action.equals("com.android.alog.notify_app_inactive")) {
                AlogJobService.scheduleNotify(context, alogParameter, "notify_inactive", enabled);
            } else {
                AlogJobService.scheduleNotify(context, alogParameter, "notify_active", enabled);
            }
        }
        DebugLog.debugLog(TAG,"end - sendNotify(Context,String)");
    }

    /* サービスを再起動させるブロードキャストをアラームで予約する */
    private void sendRestartBroadcast(Context context) {
        // Sets a one-shot alarm that sends the restart action back to this receiver. On delivery,
        // run() calls sendStartService only if checkStartService passes at that time.
        DebugLog.debugLog(TAG,"start - sendServiceRestartBroadcast(Context)");

        // 300000 ms is five minutes. For example, a current time of 1,000,000 ms gives a trigger
        // at 1,300,000 ms on the wall clock.
        long triggerTime =
                Calendar.getInstance().getTimeInMillis() + 300000L;

        Intent intent = new Intent(context, ReceiverServiceStart.class);
        intent.setAction("com.android.alog.restart");

        PendingIntent operation = UtilSystem.getBroadcastPendingIntent(context, 0,
            intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The RTC alarm type is passed to UtilCommon.setAlarm along with the absolute wall-clock
        // trigger time.
        UtilCommon.setAlarm(context, AlarmManager.RTC, triggerTime, operation);
        DebugLog.debugLog(TAG,"set alarm: action=" + intent.getAction()
        + " time=" + UtilSystem.getDateTime2(triggerTime));

        DebugLog.debugLog(TAG,"end - sendServiceRestartBroadcast(Context)");
    }

    /* サービスを開始させる */
    private void sendStartService(Context context, AlogParameterInternal alogParameter) {
        // Starts log collection by a route that depends on the platform level. Boot, restart and
        // airplane-mode-off all come here.
        DebugLog.debugLog(TAG,"start - sendStartService(Context)");

        if (!UtilCommon.isAtLeastO()) {
            boolean isAppActive = UtilCommon.isAppActive(context);

            // Before O the service is started only while UtilCommon.isAppActive reports true.
            // Otherwise setAlarmLog is handed the parameters instead.
            if (isAppActive) {
                Intent intent = new Intent(context, ServiceStateManagement.class);
                intent.setAction("com.android.alog.service_start");

                try {
                    DebugLog.debugLog(TAG,"Call startService()");
                    context.startService(intent);
                } catch (IllegalStateException e) {
                    DebugLog.debugLog(TAG,"startService() IllegalStateException");
                } catch (SecurityException e)  {
                    DebugLog.debugLog(TAG,"startService() SecurityException");
                }
            } else {
                DebugLog.debugLog(TAG,"Not Call startService()");
                ServiceStateManagementInternal.setAlarmLog(context, alogParameter);
            }
        } else {
            // From O on, checkAndCancelSchedule is called first with the job id list.
            // auto_collection is then scheduled only if checkSchedule finds none, so repeated
            // triggers do not queue a second one.
            AlogJobService.checkAndCancelSchedule(context, UtilCommon.getJobIdList(context),null);
            if (!AlogJobService.checkSchedule(context, "auto_collection")) {
                AlogJobService.scheduleAutoLog(context, alogParameter);
            }
        }
        DebugLog.debugLog(TAG,"end - sendStartService(Context)");
    }

    /* goAsync() で終了 */
    public synchronized void finish() {
        // Can be reached twice, from onReceive when runRunnable returns false and from run()'s
        // finally block. synchronized and the null checks make the second call do nothing.
        // PendingResult.finish() comes first so the broadcast is released before the helpers are
        // dropped.
        DebugLog.debugLog(TAG,"start - finish()");

        try {
            if (mPendingResult != null) {
                DebugLog.debugLog(TAG,"PendingResult.finish()");
                mPendingResult.finish();
                mPendingResult = null;
            }
            if (mRunnable != null) {
                DebugLog.debugLog(TAG,"mRunnable set null");
                mRunnable = null;
            }
            if (mAlogReceiverSub != null) {
                DebugLog.debugLog(TAG,"mAlogReceiverSub.finish()");
                mAlogReceiverSub.finish();
                mAlogReceiverSub = null;
            }
        } catch (Exception e) {
            DebugLog.exceptionInformation(TAG,e);
        }

        DebugLog.debugLog(TAG,"end - finish()");
        return;
    }

    @Override
    public void onReceive(final Context context, final Intent inputIntent) {
        DebugLog.debugLog(TAG,"start - onReceive(Context, Intent)");

        // Returning before goAsync() means no PendingResult is open, so finish() is not needed
        // here.
        if (context == null || inputIntent == null) {
            DebugLog.debugLog(TAG,"end - onReceive(Context, Intent)");
            return;
        }

        // goAsync() keeps the broadcast alive after onReceive returns. If runRunnable reports
        // false, finish() runs at once so the PendingResult is not left open.
        if (mPendingResult == null) {
            mPendingResult = goAsync();
            mRunnable = new RunnableReceiverServiceStart(context, inputIntent);
            mAlogReceiverSub = new AlogReceiverSub(mRunnable);
            if (!mAlogReceiverSub.runRunnable()){
                finish();
            }
        } else {
            DebugLog.debugLog(TAG,"PendingResult not null skip Intent");
        }
        DebugLog.debugLog(TAG,"end - onReceive(Context, Intent)");
    }

    /**
     * Carries the context and intent to the work done off onReceive. Every exit from run(), early
     * returns included, goes through finish().
     */
    public class RunnableReceiverServiceStart implements Runnable {
        Context context;
        Intent intent;

        public RunnableReceiverServiceStart(Context context, Intent intent) {
            this.context = context;
            this.intent = intent;
        }
        @Override
        public void run() {
            DebugLog.debugLog(TAG,
                    ThreadNames.appendThreadName(new StringBuilder("start goAsync() thread name = ")));

            try {
                if (intent == null || context == null) {
                    DebugLog.debugLog(TAG,"end1 - onReceive(Context, Intent)");
                    return;
                }

                // Intentのアクション名を取得する
                String action = intent.getAction();
                // Four gates follow in order: forced opt-out, checkApiLevel, the service-enable
                // preference and the operation mode. The first that fails ends the run with no
                // action, and only the operation-mode gate has a side effect.
                DebugLog.debugLog(TAG,"action = " + action);

                // SharedPreferenceから強制オプトアウト状態を確認する
                if (UtilSharedPreferencesBase.getForceOptOutStatus(context)) {
                    DebugLog.debugLog(TAG,"end - Alog Force Opt-out - onReceive(Context, Intent)");
                    return;
                }
                // API Level等チェック
                if (!UtilCommon.checkApiLevel(context, true)) {
                    DebugLog.debugLog(TAG,"end - API level NG or Permission error - onReceive(Context, Intent)");
                    return;
                }

                // 自アプリのサービス有効フラグを確認する
                if (!UtilSharedPreferencesBase.getServiceEnableOnPref(context)) {
                    DebugLog.debugLog(TAG,"end2 - enable off - onReceive(Context, Intent)");
                    return;
                }

                if (!UtilSharedPreferencesBase.getAlogOperationMode(context)) {
                    DebugLog.debugLog(TAG,"end - Alog Operation Mode off - onReceive(Context, Intent)");
                    boolean enable = false;
                    // With operation mode off, the ReceiverEvent component is disabled before
                    // returning.
                    UtilSystem.changeComponentEnabledState(context,
                            "com.android.alog.ReceiverEvent",enable);
                    return;
                }

                DataSetting setting = new DataSetting();
                setting.readConfigData(context);
                AlogParameterInternal alogParameter = setting.getAlogParameter();
                // A null parameter set from the config skips every action below without logging.
                if (alogParameter != null) {
                    if (Intent.ACTION_AIRPLANE_MODE_CHANGED.equals(action)) {
                        // Both airplane cases act only when checkStartService passes; otherwise no
                        // event is recorded.
                        if (UtilSystem.checkStartService(context)) {
                            int eventCode;
                            // A missing state extra defaults to false and so counts as airplane
                            // mode off. Off starts the service and records 100, and on records 101
                            // without starting anything.
                            if (!intent.getBooleanExtra("state", false) ) {
                                sendStartService(context, alogParameter);
                                DebugLog.debugLog(TAG,"start service - airPlaneMode OFF");
                                eventCode = 100;
                            } else {
                                eventCode = 101;
                            }
                            OutOfServiceLog.setRecentEvent(context, alogParameter, eventCode);
                        }
                    } else if (Intent.ACTION_BOOT_COMPLETED.equals(action) ||
                            "com.htc.intent.action.QUICKBOOT_POWERON".equals(action)) {
                        if (UtilSystem.checkStartService(context)) {
                            sendStartService(context, alogParameter);
                            DebugLog.debugLog(TAG,"start service - boot complete");
                        } else {
                            // If checkStartService fails at boot, the start is retried once via
                            // the five-minute restart alarm.
                            sendRestartBroadcast(context);
                            DebugLog.debugLog(TAG,"restart broadcast - boot complete");
                        }
                        // Event 110 is recorded only when clearOutOfServicePreference returns
                        // true. The config check thread below starts on every boot, whichever
                        // branch ran above.
                        if (OutOfServiceLog.clearOutOfServicePreference(context, action, alogParameter)) {
                            OutOfServiceLog.setRecentEvent(context, alogParameter,
                                    110);
                        }
                        // Config データのチェック
                        AlogConfigManager configManager = new AlogConfigManager();
                        configManager.startConfigDataCheckThread(context);

                    } else if ("com.android.alog.restart".equals(action)) {
                        // If the check fails again on restart, nothing else is scheduled, so the
                        // boot retry chain ends here.
                        if (UtilSystem.checkStartService(context)) {
                            sendStartService(context, alogParameter);
                            DebugLog.debugLog(TAG,"start service - restart");
                        }
                    } else if ("com.android.alog.notify_app_active".equals(action) ||
                            "com.android.alog.notify_app_inactive".equals(action)) {
                        sendNotify(context, action, alogParameter);
                    }
                }
            } catch (Exception e) {
                // Any exception is swallowed with a log line, and the finally block still releases
                // the broadcast.
                DebugLog.debugLog(TAG,"Exception");
            } finally {
                finish();
            }
            DebugLog.debugLog(TAG,"end goAsync()");
        }
    }
}

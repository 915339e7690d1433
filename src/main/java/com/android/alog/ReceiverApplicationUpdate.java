/*
 * Handles an app-update broadcast off the main path by using goAsync(). onReceive takes a
 * PendingResult, wraps the context and intent in a Runnable and hands it to AlogReceiverSub. The
 * Runnable first repairs stored state: it wipes invalid config data, reconciles the force opt-out
 * flag with the component state, disables ReceiverEvent, stops passive location and unregisters
 * the network callback. Only when the API/permission check, the service-enabled preference and
 * checkStartService all pass, and the action is MY_PACKAGE_REPLACED, does it restart work.
 * finish() releases the PendingResult, and that field doubles as a busy flag.
 */
package com.android.alog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ReceiverApplicationUpdate extends BroadcastReceiver {
    private static final String TAG = "ReceiverApplicationUpdate";
    /**
     * Non-null while a broadcast is being handled; onReceive treats it as a busy flag and finish()
     * resets it, so every path must reach finish() or all later intents are skipped.
     */
    PendingResult mPendingResult = null;
    RunnableReceiverApplicationUpdate mRunnable;
    AlogReceiverSub mAlogReceiverSub;

    /**
     * Carries the broadcast's context and intent into the asynchronous work; its finally block
     * calls the outer finish(), so the PendingResult is released however run() exits, including
     * early returns.
     */
    public class RunnableReceiverApplicationUpdate implements Runnable {
        Context context;
        Intent intent;

        public RunnableReceiverApplicationUpdate(Context context, Intent intent) {
            this.context = context;
            this.intent = intent;
        }

        @Override
        public void run() {
            DebugLog.debugLog(TAG, ThreadNames.appendThreadName(new StringBuilder("start goAsync() thread name = ")));
            try {
                if (intent == null || context == null) {
                    DebugLog.debugLog(TAG, "end1 - onReceive(Context, Intent)");
                    return;
                }
                // Config data that fails JSON validation is removed together with its download
                // time (set to 0), so the two stored values stay consistent.
                String configData = UtilSharedPreferencesBase.getConfigData(context);
                if (!DataSetting.isValidConfigDataJson(configData)) {
                    DebugLog.debugLog(TAG, "run(): delete configData and dl time.");
                    UtilSharedPreferencesBase.setConfigData(context, null);
                    UtilSharedPreferencesBase.setConfigDataDlTime(context, 0L);
                }
                // Force opt-out is reconciled three ways: stored ON with the function still
                // present ends the work; stored ON with the function gone clears the flag and
                // continues; stored OFF with the function present enables AlogNotifyActivity.
                if (UtilSharedPreferencesBase.getForceOptOutStatus(context)) {
                    if (UtilSystem.isForceOptOutFunction(context)) {
                        DebugLog.debugLog(TAG, "end - Alog Force Opt-out - onReceive(Context, Intent)");
                        return;
                    }
                    DebugLog.infoLog(TAG, "Intent受信用ActivityのAndroidManifestからの定義削除により強制オプトアウト機能OFF");
                    UtilSharedPreferencesBase.setForceOptOutStatus(context, false);
                } else if (UtilSystem.isForceOptOutFunction(context)) {
                    DebugLog.infoLog(TAG, "強制オプトアウト機能：ON");
                    UtilSystem.changeComponentEnabledState(context, "com.android.alog.AlogNotifyActivity", true);
                } else {
                    DebugLog.infoLog(TAG, "強制オプトアウト機能：OFF");
                }

                // These cleanup steps run on every update before any enable or API check, so they
                // take effect even when the service is later found to be off.
                UtilSharedPreferencesBase.deleteOldParameter(context);
                UtilSystem.changeComponentEnabledState(context, "com.android.alog.ReceiverEvent", false);
                UtilSystem.stopPassiveLocation(context);
                OutOfServiceLog.unregisterNetwork(context);

                String action = intent.getAction();
                DebugLog.debugLog(TAG, "action=" + action);
                // A failed API level or permission check ends here, after the cleanup above has
                // already run.
                if (!UtilCommon.checkApiLevel(context, true)) {
                    DebugLog.debugLog(TAG, "end - API level NG or Permission error - onReceive(Context, Intent)");
                    return;
                } else if (UtilSharedPreferencesBase.getServiceEnableOnPref(context)) {
                    if (UtilSystem.checkStartService(context)) {
                        // Only MY_PACKAGE_REPLACED restarts work; any other action ends after the
                        // cleanup.
                        if (Intent.ACTION_MY_PACKAGE_REPLACED.equals(action)) {
                            AlogConfigManager alogConfigManager = new AlogConfigManager();
                            alogConfigManager.startConfigDataCheckThread(context);
                            DataSetting dataSetting = new DataSetting();
                            dataSetting.readConfigData(context);
                            AlogParameterInternal alogParameter = dataSetting.getAlogParameter();

                            // A missing parameter set means nothing is started or scheduled.
                            if (alogParameter != null) {
                                // Before Android O the service is started directly, and background
                                // start refusals are caught and logged so they do not abort run();
                                // from O on, the work is scheduled through AlogJobService instead.
                                if (!UtilCommon.isAtLeastO()) {
                                    Intent serviceStartIntent = new Intent(context, ServiceStateManagement.class);
                                    serviceStartIntent.setAction("com.android.alog.application_update");

                                    try {
                                        context.startService(serviceStartIntent);
                                    } catch (IllegalStateException illegal) {
                                        DebugLog.debugLog(TAG, "startService() IllegalStateException");
                                    } catch (SecurityException se) {
                                        DebugLog.debugLog(TAG, "startService() SecurityException");
                                    }

                                    DebugLog.debugLog(TAG, "start service - application update");
                                } else {
                                    AlogJobService.scheduleMyPackageReplaced(context, alogParameter);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure is logged only by a fixed message; the finally block still releases
                // the broadcast.
                DebugLog.debugLog(TAG, "Exception");

            } finally {
                finish();
            }

            // Reached only when run() did not return early, because a return inside try runs
            // finally and then leaves the method.
            DebugLog.debugLog(TAG, "end goAsync()");
        }
    }

    /**
     * Synchronized and idempotent: each field is cleared only if non-null, so calls from both
     * onReceive and run() are harmless; any exception is logged rather than thrown.
     */
    public synchronized void finish() {
        DebugLog.debugLog(TAG, "start - finish()");
        try {
            if (mPendingResult != null) {
                DebugLog.debugLog(TAG, "PendingResult.finish()");
                mPendingResult.finish();
                // Clearing this reopens the receiver to the next intent.
                mPendingResult = null;
            }
            if (mRunnable != null) {
                DebugLog.debugLog(TAG, "mRunnable set null");
                mRunnable = null;
            }
            if (mAlogReceiverSub != null) {
                DebugLog.debugLog(TAG, "mAlogReceiverSub.finish()");
                mAlogReceiverSub.finish();
                mAlogReceiverSub = null;
            }
        } catch (Exception e) {
            DebugLog.exceptionInformation(TAG, e);
        }
        DebugLog.debugLog(TAG, "end - finish()");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        DebugLog.debugLog(TAG, "start - onReceive(Context, Intent)");
        if (context != null && intent != null) {
            // A second intent arriving while one is still in progress is dropped, not queued.
            if (mPendingResult == null) {
                mPendingResult = goAsync();
                mRunnable = new RunnableReceiverApplicationUpdate(context, intent);
                mAlogReceiverSub = new AlogReceiverSub(mRunnable);
                // If the Runnable could not be started, finish at once so the goAsync() result is
                // not left open.
                if (!mAlogReceiverSub.runRunnable()) {
                    finish();
                }
            } else {
                DebugLog.debugLog(TAG, "PendingResult not null skip Intent");
            }
        }
        DebugLog.debugLog(TAG, "end - onReceive(Context, Intent)");
    }
}

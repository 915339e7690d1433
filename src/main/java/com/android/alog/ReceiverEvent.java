/*
 * Processes telephony and connectivity broadcasts for out-of-service logging, using the same
 * goAsync, Runnable and finish() pattern as the update receiver. The Runnable passes a chain of
 * gates in order: force opt-out, API/permission check, service-enabled preference, operation mode
 * and app activity. Every failed gate except force opt-out also disables this receiver's own
 * component. After the gates it reads the config parameters and, if out-of-service logging is
 * enabled, dispatches on the action. Service-state and connectivity broadcasts reset stored state
 * when the subscription changes and then send a log. Phone-state broadcasts record a recent event,
 * and shutdown only runs the clear check.
 */
package com.android.alog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class ReceiverEvent extends BroadcastReceiver {
    private static final String TAG = "ReceiverEvent";
    PendingResult mPendingResult = null;
    RunnableReceiverEvent mRunnable;
    AlogReceiverSub mAlogReceiverSub;

    public class RunnableReceiverEvent implements Runnable {
        Context context;
        Intent intent;

        public RunnableReceiverEvent(Context context, Intent intent) {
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

                String action = intent.getAction();
                DebugLog.debugLog(TAG, "action = " + action);
                // Force opt-out returns without disabling the component, unlike the gates below.
                if (UtilSharedPreferencesBase.getForceOptOutStatus(context)) {
                    DebugLog.debugLog(TAG, "end - Alog Force Opt-out - onReceive(Context, Intent)");
                    return;
                }

                // Each failed gate disables com.android.alog.ReceiverEvent, so no further
                // broadcasts reach it until something re-enables it.
                if (!UtilCommon.checkApiLevel(context, true)) {
                    UtilSystem.changeComponentEnabledState(context, "com.android.alog.ReceiverEvent", false);
                    DebugLog.debugLog(TAG, "end - API level NG or Permission error - onReceive(Context, Intent)");
                    return;
                } else if (!UtilSharedPreferencesBase.getServiceEnableOnPref(context)) {
                    DebugLog.debugLog(TAG, "end2 - enable off - onReceive(Context, Intent)");
                    UtilSystem.changeComponentEnabledState(context, "com.android.alog.ReceiverEvent", false);
                    return;
                } else if (!UtilSharedPreferencesBase.getAlogOperationMode(context)) {
                    DebugLog.debugLog(TAG, "end - Alog Operation Mode off - onReceive(Context, Intent)");
                    UtilSystem.changeComponentEnabledState(context, "com.android.alog.ReceiverEvent", false);
                    return;
                } else if (!UtilCommon.isAppActive(context)) {
                    DebugLog.debugLog(TAG, "end3 - InActive - onReceive(Context, Intent)");
                    UtilSystem.changeComponentEnabledState(context, "com.android.alog.ReceiverEvent", false);
                    return;
                } else {
                    // Config is read again for every broadcast; with no parameters nothing is
                    // logged.
                    DataSetting dataSetting = new DataSetting();
                    dataSetting.readConfigData(context);
                    AlogParameterInternal alogParameter = dataSetting.getAlogParameter();
                    if (alogParameter != null) {
                        //イベント動作ログ（圏外、操作ログ）ONかどうか
                        if (OutOfServiceLog.isOutOfServiceLogEnabled(context, alogParameter)) {
                            if ("android.intent.action.SERVICE_STATE".equals(action)) {
                                /** 動作Logの保存情報クリアチェック **/
                                if (OutOfServiceLog.clearOutOfServicePreference(context, action, alogParameter)) {
                                    DebugLog.debugLog(TAG, "preference clear");
                                    return;
                                }

                                // Stays -1 when the intent has no extras or no voiceRegState
                                // extra.
                                int voiceRegState = -1;

                                /** 圏外情報の処理 **/
                                Bundle extras = intent.getExtras();
                                if (extras != null) {
                                    // A missing subscription extra yields -1, which differs from
                                    // any stored real ID and so triggers the reset below.
                                    int subscriptionId = intent.getIntExtra("subscription", -1);

                                    voiceRegState = intent.getIntExtra("voiceRegState", -1);
                                    DebugLog.debugLog(TAG, "voiceRegState = " + voiceRegState);

                                    int latestSubscriptionId = UtilSharedPreferencesBase.getOutOfServiceStatus(context).latestSubscriptionID;

                                    // Example: stored ID 1 and broadcast ID 2 clear the status,
                                    // sector info and recent event, so state from one subscription
                                    // is not carried into another.
                                    boolean isDifferenceSubscriptionId = (latestSubscriptionId != subscriptionId);
                                    if (isDifferenceSubscriptionId) {
                                        UtilSharedPreferencesBase.clearOutOfServiceStatus(context);
                                        UtilSharedPreferencesBase.clearOutOfServiceSectorInfo(context);
                                        UtilSharedPreferencesBase.clearOutOfServiceRecentEvent(context);
                                    }

                                    // The second argument is true on this service-state path and
                                    // false on the connectivity path, which passes 0 in place of a
                                    // voice registration state.
                                    OutOfServiceLog.sendOutOfServiceLog(context,
                                                                        true,
                                                                        voiceRegState,
                                                                        subscriptionId,
                                                                        0);
                                }
                            } else if ("com.android.alog.CONNECTIVITY_ACTION".equals(action) || "android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
                                /** 接続状態チェック **/
                                if (OutOfServiceLog.clearOutOfServicePreference(context, action, alogParameter)) {
                                    DebugLog.debugLog(TAG, "preference clear");
                                    return;
                                }

                                // Connectivity broadcasts carry no subscription extra here, so the
                                // data subscription ID is taken from UtilSystem instead.
                                int subscriptionId = UtilSystem.getDataSubscriptionID();

                                int latestSubscriptionId = UtilSharedPreferencesBase.getOutOfServiceStatus(context).latestSubscriptionID;

                                // Same subscription-change reset as the service-state branch, with
                                // the data subscription ID as the new value.
                                boolean isDifferenceSubscriptionId = (latestSubscriptionId != subscriptionId);
                                if (isDifferenceSubscriptionId) {
                                    UtilSharedPreferencesBase.clearOutOfServiceStatus(context);
                                    UtilSharedPreferencesBase.clearOutOfServiceSectorInfo(context);
                                    UtilSharedPreferencesBase.clearOutOfServiceRecentEvent(context);
                                }

                                OutOfServiceLog.sendOutOfServiceLog(context,
                                                                    false,
                                                                    0,
                                                                    subscriptionId,
                                                                    0);
                            } else if ("android.intent.action.PHONE_STATE".equals(action)) {
                                /** 呼状態チェック **/
                                Bundle extras = intent.getExtras();
                                // Only OFFHOOK (stored as 122) and RINGING (stored as 121) record
                                // a recent event; IDLE, any other state or an empty state records
                                // nothing.
                                if (extras != null) {
                                    String callState = intent.getStringExtra("state");
                                    if (! TextUtils.isEmpty(callState)) {

                                        int recentEvent;
                                        if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(callState)) {
                                            recentEvent = 122;
                                            OutOfServiceLog.setRecentEvent(context, alogParameter, recentEvent);
                                        } else if (TelephonyManager.EXTRA_STATE_RINGING.equals(callState)) {
                                            recentEvent = 121;
                                            OutOfServiceLog.setRecentEvent(context, alogParameter, recentEvent);
                                        }
                                    }
                                }
                            } else if ("android.intent.action.ACTION_SHUTDOWN".equals(action)) {
                                // On shutdown only the clear check runs; its result is only
                                // logged, because nothing follows it.
                                if (OutOfServiceLog.clearOutOfServicePreference(context, action, alogParameter)) {
                                    DebugLog.debugLog(TAG, "preference clear");
                                }

                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Exceptions are swallowed with a fixed log line, and the finally block still
                // releases the broadcast.
                DebugLog.debugLog(TAG, "Exception");

            } finally {
                finish();
            }
            // Skipped on every early return, since finally runs and then the method exits.
            DebugLog.debugLog(TAG, "end goAsync()");
        }

    }

    /**
     * Same idempotent, synchronized release as in the update receiver; called from run()'s finally
     * or from onReceive when starting fails.
     */
    public synchronized void finish() {
        DebugLog.debugLog(TAG, "start - finish()");
        try {
            if (mPendingResult != null) {
                DebugLog.debugLog(TAG, "PendingResult.finish()");
                mPendingResult.finish();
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
            // While a PendingResult is held, new intents are dropped rather than queued.
            if (mPendingResult == null){
                mPendingResult = goAsync();
                mRunnable = new RunnableReceiverEvent(context, intent);
                mAlogReceiverSub = new AlogReceiverSub(mRunnable);
                // Finishes immediately when the Runnable cannot be started, so goAsync() is never
                // left unfinished.
                if (! mAlogReceiverSub.runRunnable()) {
                    finish();
                }
            } else {
                DebugLog.debugLog(TAG, "PendingResult not null skip Intent");
            }
        }
        DebugLog.debugLog(TAG, "end - onReceive(Context, Intent)");
    }

}

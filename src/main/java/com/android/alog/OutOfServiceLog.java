/*
 * Tracks transitions between in-service and out-of-service cellular states and decides which kind
 * of out-of-service log, if any, to collect. startOutOfServiceLog loads the persisted
 * OutOfServiceStatus and shifts its latest values into the previous slots. It refreshes the latest
 * values from the arguments, telephony and network queries (or fixed values in debug modes), saves
 * them, and compares previous against latest with isOutOfService to pick 2300, 2301, 2302 or -1.
 * sendOutOfServiceLog hands that work to a scheduled job or a started service, depending on the
 * API level. setRecentEvent and clearOutOfServicePreference maintain the persisted recent event
 * and wipe persisted state around shutdown, boot and disabled data use. registerNetwork and
 * unregisterNetwork pair a PendingIntent network callback, and SectorInfo converts neighbour-cell
 * data to and from JSON strings.
 */
package com.android.alog;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.SystemClock;
import android.telephony.ServiceState;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class keeps no instance state; its methods share state only through the out-of-service
 * entries read and written via UtilSharedPreferencesBase. The two synchronized static methods lock
 * on the class, so setRecentEvent and startOutOfServiceLog never interleave with each other.
 */
class OutOfServiceLog {

    /** ログTAG */
    private static final String TAG = "OutOfServiceLog";

    /** 1x→LTE変化後の抑止期間（msec） */
    private static final int INHIBITION_PERIOD_CHANGE_NETWORK_1X_TO_LTE = 60 * 1000;
    /** 機内モードOFF後の抑止期間（msec） */
    private static final int INHIBITION_PERIOD_AIRPLANE_MODE_OFF = 60 * 1000;
    /** 電源ON後の抑止期間（msec） */
    static final int INHIBITION_PERIOD_POWER_ON = 60 * 1000;

    /** 機内モードOFF受信時に記録する最新イベントの値 */
    static final int OUT_OG_SERVICE_RECENT_EVENT_AIRPLANE_OFF = 100;
    /** 機内モードON受信時に記録する最新イベントの値 */
    static final int OUT_OG_SERVICE_RECENT_EVENT_AIRPLANE_ON = 101;
    /** 電源ON受信時に記録する最新イベントの値 */
    static final int OUT_OG_SERVICE_RECENT_EVENT_POWER_ON = 110;
    /** 着信の場合に記録する最新イベントの値 */
    static final int OUT_OG_SERVICE_RECENT_EVENT_CALL_RINGING = 121;
    /** 発信の場合に記録する最新イベントの値 */
    static final int OUT_OG_SERVICE_RECENT_EVENT_CALL_OFFHOOK = 122;
    /** モバイルデータ通信の設定OFF受信時に記録する最新イベントの値 */
    static final int OUT_OG_SERVICE_RECENT_EVENT_MOBILE_DATA_SETTING_OFF = 130;
    /** モバイルデータ通信の設定ON受信時に記録する最新イベントの値 */
    static final int OUT_OG_SERVICE_RECENT_EVENT_MOBILE_DATA_SETTING_ON = 131;

    /**
     * コンストラクタ。
     */
    public OutOfServiceLog() {

    }

    /**
     * データ通信設定対応に伴う圏外関連のSharedPreferenceのクリア処理
     * 
     * @param context Context
     * @param action 受信したAction
     * @param alogParam パラメータ
     * @return クリアした場合 true
     */
    public static boolean clearOutOfServicePreference(Context context, String action, AlogParameterInternal alogParam) {
        DebugLog.debugLog(TAG, "start - clearOutOfServicePreference(Context,String)");
         // Stays false unless a branch below clears something, so the return value tells the
         // caller whether any out-of-service entries were wiped.
         boolean clearPreferenceFlag = false;
        // A null argument returns false before any preference is touched; this check also keeps
        // the string switch below from throwing NullPointerException on a null action.
        if (context == null || action == null || alogParam == null) {
            DebugLog.debugLog(TAG, "end - argument error - clearOutOfServicePreference(Context,String,AlogParameter)");
            return false;
        }

        switch (action) {
            // Three connectivity-style actions share one branch.
            // "com.android.alog.CONNECTIVITY_ACTION" is the action registerNetwork puts on its
            // PendingIntent, so network callbacks registered there are also checked here.
            case "android.intent.action.SERVICE_STATE":
            case ConnectivityManager.CONNECTIVITY_ACTION:
            case "com.android.alog.CONNECTIVITY_ACTION":
            // サービス無効かつモバイルデータ設定OFFの場合のみクリアする。
                if (!(DataSetting.isServiceRunningEnable(context, alogParam)) && !(UtilSystem.isMobileDataSetting(context))  ) {
                    // Only status and sector info are cleared in this branch; the recent event
                    // survives, unlike in the shutdown and boot branches.
                    UtilSharedPreferencesBase.clearOutOfServiceStatus(context);
                    UtilSharedPreferencesBase.clearOutOfServiceSectorInfo(context);
                    clearPreferenceFlag = true;
                }
                break;
            // Shutdown clears all three groups unconditionally, whatever the service and data
            // settings are.
            case Intent.ACTION_SHUTDOWN:
                UtilSharedPreferencesBase.clearOutOfServiceStatus(context);
                UtilSharedPreferencesBase.clearOutOfServiceSectorInfo(context);
                UtilSharedPreferencesBase.clearOutOfServiceRecentEvent(context);
                clearPreferenceFlag = true;
                break;
            case Intent.ACTION_BOOT_COMPLETED:
            // HTC独自の起動ブロードキャスト
            case "com.htc.intent.action.QUICKBOOT_POWERON":
                // Boot time is wall-clock time minus time since boot. For example, currentTime
                // 1,000,000 ms with elapsedRealtime 300,000 ms gives bootTime 700,000 ms.
                long currentTime = System.currentTimeMillis();
                long bootTime = currentTime - SystemClock.elapsedRealtime();
                RecentEvent recentEvent = UtilSharedPreferencesBase.getOutOfServiceRecentEvent(context);
                DebugLog.debugLog(TAG, "recentTime  = " + UtilSystem.getDateTime2(recentEvent.recentEventTime) + "  ("
                        + recentEvent.recentEventTime + ")");
                DebugLog.debugLog(TAG, "currentTime = " + UtilSystem.getDateTime2(currentTime) + "  (" + currentTime + ")");
                DebugLog.debugLog(TAG, "bootTime    = " + UtilSystem.getDateTime2(bootTime) + "  (" + bootTime + ")");
                // 今回の起動後に記録されたイベントであればクリアしない
                if (bootTime <= recentEvent.recentEventTime && recentEvent.recentEventTime < currentTime) {
                    DebugLog.debugLog(TAG, "preference no clear");
                } else {
                    UtilSharedPreferencesBase.clearOutOfServiceStatus(context);
                    UtilSharedPreferencesBase.clearOutOfServiceSectorInfo(context);
                    UtilSharedPreferencesBase.clearOutOfServiceRecentEvent(context);
                    clearPreferenceFlag = true;
                }
                break;

            // Any other action clears nothing and returns false.
            default:
                // Nothing to do.
                break;
        }
        DebugLog.debugLog(TAG, "end - clearOutOfServicePreference(Context,String,AlogParameter) ret = " + clearPreferenceFlag);
        return clearPreferenceFlag;
    }

    /**
     * TelephonyServiceStateとNETWORKINFOから、圏外であることを判定する。
     * 
     * @param serviceState
     * @param networkSystem NETWORKINFO
     * @param cellular NETWORKINFO
     * @return 圏外判定結果 圏外と判定した場合 true
     */
    private static boolean isOutOfService(int serviceState, int networkSystem, int cellular) {
        // Only STATE_OUT_OF_SERVICE can count as out of service, and then only if networkSystem is
        // -1 or cellular is 0. For example, state OUT_OF_SERVICE with networkSystem 1 and cellular
        // 0 gives true, while networkSystem 1 with cellular 13 gives false. The Integer.MIN_VALUE
        // defaults of OutOfServiceStatus never match STATE_OUT_OF_SERVICE, so unset values are
        // judged in service.
        boolean bRet = false;
        if (serviceState == ServiceState.STATE_OUT_OF_SERVICE) {
            if (networkSystem == -1 || cellular == 0) {
                bRet = true;
            }
        }
        DebugLog.debugLog(TAG, "isOutOfService(int, int) - ret : " + bRet);
        return bRet;
    }

    /**
     * 圏外ログが有効かを判定する。
     */
    public static boolean isOutOfServiceLogEnabled(Context context, AlogParameterInternal alogParam) {
        // All three conditions must hold: a non-null context, mOutOfServiceEnable exactly 1 (any
        // other value disables logging), and RECEIVE_BOOT_COMPLETED declared as used. The boot
        // branch of clearOutOfServicePreference depends on the boot broadcast that this permission
        // allows.
        if (context == null) {
            return false;
        }

        if (alogParam.mOutOfServiceEnable != 1) {
            return false;
        }

        if (!(UtilSystem.checkUsedPermission(context, android.Manifest.permission.RECEIVE_BOOT_COMPLETED))){
            return false;
        }

        return true;
    }

    // ネットワーク状態変化のコールバックを登録
    private static void registerNetwork(Context context, AlogParameterInternal alogParam) {
        DebugLog.debugLog(TAG, "start - registerNetwork(Context,AlogParameter)");
        if(context == null || alogParam == null){
            DebugLog.debugLog(TAG, "end - argument error - registerNetwork(Context,AlogParameter)");
            return;
        }
        // Registers only from Android N upward and only while DataSetting.isServiceRunningEnable
        // reports false. Otherwise the call does nothing apart from logging.
        if(UtilCommon.isAtLeastN() && (!DataSetting.isServiceRunningEnable(context, alogParam))){
            try{
                ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if(connectivityManager != null){
                    // The request adds no transport or capability beyond the builder's defaults.
                    NetworkRequest.Builder builder = new NetworkRequest.Builder();
                    NetworkRequest networkRequest = builder.build();
                    // Callbacks arrive as broadcasts to ReceiverEvent carrying the connectivity
                    // action handled in clearOutOfServicePreference. unregisterNetwork must build
                    // an equal intent with the same request code 0 so its PendingIntent matches
                    // this one.
                    Intent intent = new Intent(context,ReceiverEvent.class);
                    intent.setAction("com.android.alog.CONNECTIVITY_ACTION");
                    PendingIntent pendingIntent = UtilSystem.getBroadcastPendingIntent(context,0,intent,PendingIntent.FLAG_UPDATE_CURRENT);
                    connectivityManager.registerNetworkCallback(networkRequest,pendingIntent);
                    DebugLog.debugLog(TAG, "registerNetworkCallback()");
                    DebugIntent.sendOutOfServiceDetectionStartBroadcast(context,false);
                }
            }catch(RuntimeException e){
                DebugLog.debugLog(TAG, "RuntimeException");
            }
        }
        DebugLog.debugLog(TAG, "end - registerNetwork(Context,AlogParameter)");
    }

    /**
     * 圏外ログ処理を開始する。Android 8.0以降はジョブとして、それ未満はサービスとして実行する。
     *
     * @param context Context
     * @param update サービス状態のupdate受信状況
     * @param state ServiceState
     * @param latestSubscriptionID Subscription ID
     * @param debugMode デバッグモード
     */
    public static void sendOutOfServiceLog(Context context, boolean update, int state, int latestSubscriptionID, int debugMode) {
        DebugLog.debugLog(TAG, "start - sendOutOfServiceLog(Context,boolean,int,int,int)");

        // From Android O upward the request goes to AlogJobService as a job; below O it is sent as
        // an explicit service intent. alogParam is not part of either path.
        if (UtilCommon.isAtLeastO()) {
            AlogJobService.scheduleOutOfServiceLog(context,update,state,latestSubscriptionID,debugMode);
        } else {

            Intent intent = new Intent(context, ServiceStateManagement.class);
            // The service side must read exactly these action and extra keys; they carry the same
            // four values the job variant receives.
            intent.setAction("com.android.alog.alog_out_of_service_log");
            intent.putExtra("extra_out_of_service_data_update", update);
            intent.putExtra("extra_out_of_service_data_state", state);
            intent.putExtra("extra_out_of_service_subscription_id", latestSubscriptionID);
            intent.putExtra("extra_out_of_service_data_debug", debugMode);
            // A refused service start is only logged, so that request is dropped without retry.
            try {
                context.startService(intent);
            } catch (IllegalStateException e) {
                DebugLog.debugLog(TAG, "startService() IllegalStateException");
            } catch (SecurityException e) {
                DebugLog.debugLog(TAG, "startService() SecurityException");
            }
        }
        DebugLog.debugLog(TAG, "end - sendOutOfServiceLog(Context,boolean,int,AlogParameter,int)");
    }

    /**
     * 次回の圏外ログ記録に残す最新イベントと、その時刻をSharedPreferenceに記録する。
     * 
     * @param context
     * @param eventVal 記録するイベント(OUT_OG_SERVICE_RECENT_EVENT_*)
     */
    public static synchronized void setRecentEvent(Context context, AlogParameterInternal alogParam, int eventVal) {
        // With a null argument, or when isOutOfServiceLogEnabled is false, nothing is stored and
        // any earlier recent event stays in place.
        DebugLog.debugLog(TAG, "start - setRecentEvent(int)");
        if (context == null || alogParam == null) {
            DebugLog.debugLog(TAG, "end - argument error - setRecentEvent(Context,AlogParameter,int)");
            return;
        }

        if(isOutOfServiceLogEnabled(context, alogParam)){
            DebugLog.debugLog(TAG, "OutOfService Log enabled");
            RecentEvent newRecentEvent = new RecentEvent();
            newRecentEvent.recentEvent = eventVal;
            // createTimeは現在のUTC時刻を取得する。
            long createTime = System.currentTimeMillis();
            // POWERON(110)の場合は起動時刻をcreateTimeとして保存する。
            if (eventVal == OutOfServiceLog.OUT_OG_SERVICE_RECENT_EVENT_POWER_ON) {
                // For POWER_ON the stored time is the boot instant, not the moment of the call.
                // For example, current time 1,000,000 ms minus elapsed 300,000 ms stores 700,000
                // ms.
                createTime -= SystemClock.elapsedRealtime();
            }
            newRecentEvent.recentEventTime = createTime;
            // Each call replaces the single stored recent event; only the newest event and its
            // time are kept.
            UtilSharedPreferencesBase.setOutOfServiceRecentEvent(context, newRecentEvent);
        } else {
            DebugLog.debugLog(TAG, "OutOfService Log disabled");
        }
        DebugLog.debugLog(TAG, "end - setRecentEvent(Context,AlogParameter,int)");
    }

    /**
     * サービス状態変化の結果を格納するデータクラス
     */
    public static class OutOfServiceStatus {
        // 変化前サービス状態
        int previousServiceState = Integer.MIN_VALUE;
        // 変化前ネットワーク状態
        int previousNetworkSystem = Integer.MIN_VALUE;
        // 変化前セルラー状態
        int previousCellular = Integer.MIN_VALUE;
        // 変化前Subscription ID
        int previousSubscriptionID = Integer.MIN_VALUE;
        // 変化後サービス状態
        int latestServiceState = Integer.MIN_VALUE;
        // 変化後ネットワーク状態
        int latestNetworkSystem = Integer.MIN_VALUE;
        // 変化後セルラー状態
        int latestCellular = Integer.MIN_VALUE;
        // 変化後Subscription ID
        int latestSubscriptionID = Integer.MIN_VALUE;
        // 変化前CommSystem
        int mPreviousCommSystem = Integer.MIN_VALUE;
        // 変化後CommSystem
        int mLatestCommSystem = Integer.MIN_VALUE;

        /**
         * Writes all ten previous and latest values to the debug log, in the order they are
         * declared.
         */
        public void dump() {
            DebugLog.debugLog(TAG, "previousServiceState   = " + previousServiceState);
            DebugLog.debugLog(TAG, "previousNetworkSystem  = " + previousNetworkSystem);
            DebugLog.debugLog(TAG, "previousCellular       = " + previousCellular);
            DebugLog.debugLog(TAG, "previousSubscriptionID = " + previousSubscriptionID);
            DebugLog.debugLog(TAG, "latestServiceState     = " + latestServiceState);
            DebugLog.debugLog(TAG, "latestNetworkSystem    = " + latestNetworkSystem);
            DebugLog.debugLog(TAG, "latestCellular         = " + latestCellular);
            DebugLog.debugLog(TAG, "latestSubscriptionID   = " + latestSubscriptionID);
            DebugLog.debugLog(TAG, "mPreviousCommSystem    = " + mPreviousCommSystem);
            DebugLog.debugLog(TAG, "mLatestCommSystem      = " + mLatestCommSystem);
        }
    }

    /**
     * ログ作成に必要なセクター情報を格納するデータクラス
     */
    public static class SectorInfo {
        /**
         * These keys are shared by the get*Str and set*Info pairs, so each serialized string can
         * only be read back while both sides use the same names.
         */
        private static final String NEIGHBOR_REGISTERED = "neighbor_registered";
        private static final String NEIGHBOR_PCI = "neighbor_pci";
        private static final String NEIGHBOR_RSRP = "neighbor_rsrp";
        private static final String NEIGHBOR_RSRQ = "neighbor_rsrq";
        private static final String NR_NEIGHBOR_REGISTERED = "nr_neighbor_registered";
        private static final String NR_NEIGHBOR_PCI = "nr_neighbor_pci";
        private static final String NR_NEIGHBOR_CSI_RSRP = "nr_neighbor_csi_rsrp";
        private static final String NR_NEIGHBOR_CSI_RSRQ = "nr_neighbor_csi_rsrq";
        private static final String NR_NEIGHBOR_SS_RSRP = "nr_neighbor_ss_rsrp";
        private static final String NR_NEIGHBOR_SS_RSRQ = "nr_neighbor_ss_rsrq";
        /**
         * Each scalar starts at Integer.MAX_VALUE, which stays in place until the field is filled.
         */
        int sectorID = Integer.MAX_VALUE;
        int eNodeID = Integer.MAX_VALUE;
        int tac = Integer.MAX_VALUE;
        int pci = Integer.MAX_VALUE;
        int rsrp = Integer.MAX_VALUE;
        int rsrq = Integer.MAX_VALUE;
        int sinr = Integer.MAX_VALUE;
        int freq = Integer.MAX_VALUE;
        /**
         * The nested holders are created eagerly, so the JSON methods below never meet a null
         * holder through these fields.
         */
        DataNeighborCell mNeighborCell = new DataNeighborCell();
        DataNrNeighborCellList mDataNrNeighborCellList = new DataNrNeighborCellList();
        DataNrCellInfo mDataNrCellInfo = new DataNrCellInfo();
        int displayIcon = Integer.MAX_VALUE;
        int bandNum = Integer.MAX_VALUE;

        /**
         * Logs only the first four identifiers; signal, frequency, icon, band and the neighbour
         * data are not printed.
         */
        public void dump() {
            DebugLog.debugLog(TAG, "sectorID          = " + sectorID);
            DebugLog.debugLog(TAG, "eNodeID           = " + eNodeID);
            DebugLog.debugLog(TAG, "tac               = " + tac);
            DebugLog.debugLog(TAG, "pci               = " + pci);
        }

        /**
         * 隣接セル情報をJSON→Stringに変換して返す。
         */
        public String getNeighborCellStr() {
            // JSONオブジェクトに変換
            JSONArray registered = new JSONArray();
            JSONArray pci = new JSONArray();
            JSONArray rsrp = new JSONArray();
            JSONArray rsrq = new JSONArray();
            // Exactly three neighbour slots are read. An index failure is caught per slot, so the
            // four arrays can end with different lengths. For example, if getPci(1) throws,
            // registered keeps two entries and pci keeps one.
            for (int i = 0; i < 3; i++) {
                try {
                    registered.put(mNeighborCell.getRegisterd(i));
                    pci.put(mNeighborCell.getPci(i));
                    rsrp.put(mNeighborCell.getRsrp(i));
                    rsrq.put(mNeighborCell.getRsrq(i));
                } catch (ArrayIndexOutOfBoundsException e) {
                    DebugLog.errorLog(TAG, "ArrayIndexOutOfBoundsException", e);
                }
            }
            JSONObject jsonObject = new JSONObject();
            String str;
            try {
                jsonObject.put(NEIGHBOR_REGISTERED, registered);
                jsonObject.put(NEIGHBOR_PCI, pci);
                jsonObject.put(NEIGHBOR_RSRP, rsrp);
                jsonObject.put(NEIGHBOR_RSRQ, rsrq);
                // On JSONException the method returns null instead of a string, so callers must
                // handle a null result.
                str = jsonObject.toString();
            } catch (JSONException e) {
                DebugLog.exceptionInformation(TAG, e);
                str = null;
            }
            return str;
        }

        /**
         * NRセル情報をJSON→Stringに変換して返す。
         */
        public String getNrCellStr() {
            // The NR cell format is defined entirely by DataNrCellInfo; setNrCellInfo feeds the
            // same JSON array back to it.
            return mDataNrCellInfo.getDataNrCellInfoJSONArray().toString();
        }

        /**
         * NR隣接セル情報をJSON→Stringに変換して返す。
         */
        public String getNrNeighborCellStr() {
            // JSONオブジェクトに変換
            JSONArray registered = new JSONArray();
            JSONArray pci = new JSONArray();
            JSONArray mCsiRsrp = new JSONArray();
            JSONArray mCsiRsrq = new JSONArray();
            JSONArray mSsRsrp = new JSONArray();
            JSONArray mSsRsrq = new JSONArray();
            // Uses the same three-slot, per-slot-catch scheme as getNeighborCellStr, but with six
            // parallel arrays.
            for(int i=0;i<3;i++) {
                try {
                    registered.put(mDataNrNeighborCellList.getRegistered(i));
                    pci.put(mDataNrNeighborCellList.getPci(i));
                    mCsiRsrp.put(mDataNrNeighborCellList.getCsiRsrp(i));
                    mCsiRsrq.put(mDataNrNeighborCellList.getCsiRsrq(i));
                    mSsRsrp.put(mDataNrNeighborCellList.getSsRsrp(i));
                    mSsRsrq.put(mDataNrNeighborCellList.getSsRsrq(i));
                } catch (ArrayIndexOutOfBoundsException e) {
                    DebugLog.errorLog(TAG, "ArrayIndexOutOfBoundsException", e);
                }
            }
            JSONObject jsonObject = new JSONObject();
            String str;
            try {
                jsonObject.put(NR_NEIGHBOR_REGISTERED, registered);
                jsonObject.put(NR_NEIGHBOR_PCI, pci);
                jsonObject.put(NR_NEIGHBOR_CSI_RSRP, mCsiRsrp);
                jsonObject.put(NR_NEIGHBOR_CSI_RSRQ, mCsiRsrq);
                jsonObject.put(NR_NEIGHBOR_SS_RSRP, mSsRsrp);
                jsonObject.put(NR_NEIGHBOR_SS_RSRQ, mSsRsrq);
                str = jsonObject.toString();
            } catch (JSONException e) {
                DebugLog.exceptionInformation(TAG, e);
                str = null;
            }
            return str;
        }

        /**
         * 隣接セル情報をStringをJSON→DataNeighborCellに戻す。
         */
        public void setNeighborCellInfo(String info) {
            // The string must be an object holding all four keys, each with at least three
            // integers. Otherwise a JSONException is caught and logged. Cells added for indexes
            // before the failing one stay in mNeighborCell.
            try {
                // JSONオブジェクトに変換
                JSONObject jsonObject = new JSONObject(info);
                JSONArray registered = jsonObject.getJSONArray(NEIGHBOR_REGISTERED);
                JSONArray pci = jsonObject.getJSONArray(NEIGHBOR_PCI);
                JSONArray rsrp = jsonObject.getJSONArray(NEIGHBOR_RSRP);
                JSONArray rsrq = jsonObject.getJSONArray(NEIGHBOR_RSRQ);
                for (int i = 0; i < 3; i++) {
                    // Entries are appended through addNeighborCellList one slot at a time, in
                    // index order 0 to 2.
                    mNeighborCell.addNeighborCellList(registered.getInt(i), pci.getInt(i), rsrp.getInt(i), rsrq.getInt(i));
                }
            } catch (JSONException e) {
                DebugLog.exceptionInformation(TAG, e);
            }
        }

        /**
         * NRセル情報をStringをJSON→DataNrCellInfoに戻す。
         */
        public void setNrCellInfo(String jsonString) {
            JSONArray json = null;
            try {
                // A string that is not a JSON array raises a JSONException before
                // setDataNrCellInfo is called, leaving mDataNrCellInfo untouched.
                json = new JSONArray(jsonString);
                mDataNrCellInfo.setDataNrCellInfo(json);
            } catch (JSONException e) {
                DebugLog.exceptionInformation(TAG, e);
            }
        }

        /**
         * NR隣接セル情報をStringをJSON→DataNrNeighborCellListに戻す。
         */
        public void setNrNeighborCellInfo(String jsonString) {
            try {
                // JSONオブジェクトに変換
                JSONObject jsonObject = new JSONObject(jsonString);
                JSONArray mRegistered = jsonObject.getJSONArray(NR_NEIGHBOR_REGISTERED);
                JSONArray mPci = jsonObject.getJSONArray(NR_NEIGHBOR_PCI);
                JSONArray mCsiRsrp = jsonObject.getJSONArray(NR_NEIGHBOR_CSI_RSRP);
                JSONArray mCsiRsrq = jsonObject.getJSONArray(NR_NEIGHBOR_CSI_RSRQ);
                JSONArray mSsRsrp = jsonObject.getJSONArray(NR_NEIGHBOR_SS_RSRP);
                JSONArray mSsRsrq = jsonObject.getJSONArray(NR_NEIGHBOR_SS_RSRQ);
                for (int i = 0; i < 3; i++) {
                    // A fresh cell object is built for each slot so that the list entries never
                    // share fields. As with setNeighborCellInfo, a short array or a missing key
                    // stops the loop, and earlier cells remain added.
                    DataNrNeighborCellList.DataNrNeighborCell mCell = new DataNrNeighborCellList.DataNrNeighborCell();
                    mCell.mRegistered = mRegistered.getInt(i);
                    mCell.mPci = mPci.getInt(i);
                    mCell.mCsiRsrp = mCsiRsrp.getInt(i);
                    mCell.mCsiRsrq = mCsiRsrq.getInt(i);
                    mCell.mSsRsrp = mSsRsrp.getInt(i);
                    mCell.mSsRsrq = mSsRsrq.getInt(i);
                    mDataNrNeighborCellList.addNeighborCellList(mCell);
                }
            } catch (JSONException e) {
                DebugLog.exceptionInformation(TAG, e);
            }
        }
    }

    /**
     * 最新のイベント発生を格納するデータクラス。
     */
    public static class RecentEvent {
        /**
         * The zero defaults mean that no event has been recorded; a time of 0 falls before any
         * boot time, so clearOutOfServicePreference clears around it.
         */
        int recentEvent = 0;
        long recentEventTime = 0;

        public void dump() {
            DebugLog.debugLog(TAG, "recentEvent     = " + recentEvent);
            DebugLog.debugLog(TAG, "recentEventTime = " + UtilSystem.getDateTime2(recentEventTime));
        }
    }

    /**
     * 前状態と最新状態を比較してログ記録するかを制御する。
     * 
     * @param context Context
     * @param update サービス状態のupdate受信状況
     * @param state ServiceState
     * @param alogParam パラメータ
     * @param latestSubscriptionID Subscription ID
     * @param debugMode デバッグモード
     * @return ログ種別
     */
    public static synchronized int startOutOfServiceLog(Context context, boolean update, int state, AlogParameterInternal alogParam,
            int latestSubscriptionID, int debugMode) {
        DebugLog.debugLog(TAG, "start - startOutOfServiceLog(Context,boolean,int,AlogParameter,int)");
        int loggingType = -1; // -1=未選択、2300=Disconnect、2301=Connect、2302=Disconnect(簡易)

        // On a null argument, -1 is returned before any preference is read or written.
        if (context == null || alogParam == null) {
            DebugLog.debugLog(TAG, "end - argument error - startOutOfServiceLog(Context,boolean,int,AlogParameter,int)");
            return loggingType;
        }

        // 現在の状態を取得、退避
        OutOfServiceStatus outOfServiceStatus = UtilSharedPreferencesBase.getOutOfServiceStatus(context);
        // Latest is copied into previous before anything is refreshed, so the comparison below is
        // between the last persisted call and this one. Previous values come only from
        // preferences, never from the arguments.
        outOfServiceStatus.previousServiceState = outOfServiceStatus.latestServiceState;
        outOfServiceStatus.previousNetworkSystem = outOfServiceStatus.latestNetworkSystem;
        outOfServiceStatus.previousCellular = outOfServiceStatus.latestCellular;
        outOfServiceStatus.previousSubscriptionID = outOfServiceStatus.latestSubscriptionID;
        outOfServiceStatus.mPreviousCommSystem = outOfServiceStatus.mLatestCommSystem;
        // 通常動作。パラメータを利用して最新状態を更新する。
        if (debugMode == 0) {
            DebugLog.debugLog(TAG, "通常動作");
            // The subscription ID is stored but never compared; only cellular and service-state
            // changes count as events.
            outOfServiceStatus.latestSubscriptionID = latestSubscriptionID;
            // With update true the passed state is used. Without it, only Android O and later
            // query telephony, where -1 means the query failed and the old value stays. Below O
            // without update, the service state cannot change on this call.
            if (update) {
                outOfServiceStatus.latestServiceState = state;
            }else if(UtilCommon.isAtLeastO()){
                // Android 8.0以降はTelephonyから現在のサービス状態を取得する。
                int checkedServiceState = UtilSystem.getTelephonyServiceState(context);
                if (checkedServiceState != -1) {
                    outOfServiceStatus.latestServiceState = checkedServiceState;
                }
            }
            // Element 0 is stored as the network system and element 1 as cellular; isOutOfService
            // treats -1 and 0 in these slots as no network.
            int[] networkInfo = UtilCommunication.getNetworkInfo(context);
            outOfServiceStatus.latestNetworkSystem = networkInfo[0];
            outOfServiceStatus.latestCellular = networkInfo[1];
            // The comm system is stored for later use but takes no part in change detection here.
            outOfServiceStatus.mLatestCommSystem = UtilCommunication.checkForeignCommSystem(UtilCommunication.getCommSystem(context, 0)[1]);
        } else if (debugMode == 1) {
            // debug：圏内→圏外の状態を擬似的に設定する。
            DebugLog.debugLog(TAG, "debugモード：圏外設定");
            // The fixed values produce an in-service to out-of-service transition, but only when
            // the passed state is STATE_OUT_OF_SERVICE. For example, with networkInfo[0] == 1,
            // latest becomes networkSystem 1 and cellular 0, which isOutOfService accepts only for
            // that state, while previous is IN_SERVICE and judged in service.
            int[] networkInfo = UtilCommunication.getNetworkInfo(context);
            int mToForeignCommSystem = UtilCommunication.checkForeignCommSystem(UtilCommunication.getCommSystem(context, 0)[1]);
            if (networkInfo[0] == 1) {
                outOfServiceStatus.previousServiceState = ServiceState.STATE_IN_SERVICE;
                outOfServiceStatus.previousNetworkSystem = 1;
                outOfServiceStatus.previousCellular = networkInfo[1];
                outOfServiceStatus.previousSubscriptionID = 1;
                outOfServiceStatus.mPreviousCommSystem = 2;
                outOfServiceStatus.latestServiceState = state;
                outOfServiceStatus.latestNetworkSystem = 1;
                outOfServiceStatus.latestCellular = 0;
                outOfServiceStatus.latestSubscriptionID = 1;
                outOfServiceStatus.mLatestCommSystem   = 2;
            } else {
                outOfServiceStatus.previousServiceState = ServiceState.STATE_IN_SERVICE;
                outOfServiceStatus.previousNetworkSystem = 0;
                outOfServiceStatus.previousCellular = networkInfo[1];
                outOfServiceStatus.previousSubscriptionID = 1;
                outOfServiceStatus.mPreviousCommSystem = mToForeignCommSystem;
                outOfServiceStatus.latestServiceState = state;
                outOfServiceStatus.latestNetworkSystem = -1;
                outOfServiceStatus.latestCellular = 0;
                outOfServiceStatus.latestSubscriptionID = 1;
                outOfServiceStatus.mLatestCommSystem = -1;
            }
        } else if (debugMode == 2) {
            // debug：圏外→圏内の状態を擬似的に設定する。
            DebugLog.debugLog(TAG, "debugモード：圏内設定");
            // The fixed values always produce an out-of-service to in-service transition, so the
            // connect path runs, still subject to the simple-mode window and the log count limit.
            int[] networkInfo = UtilCommunication.getNetworkInfo(context);
            int mToForeignCommSystem = UtilCommunication.checkForeignCommSystem(UtilCommunication.getCommSystem(context, 0)[1]);
            if (networkInfo[0] == 1) {
                outOfServiceStatus.previousServiceState = ServiceState.STATE_OUT_OF_SERVICE;
                outOfServiceStatus.previousNetworkSystem = 1;
                outOfServiceStatus.previousCellular = 0;
                outOfServiceStatus.previousSubscriptionID = 1;
                outOfServiceStatus.mPreviousCommSystem = 2;
                outOfServiceStatus.latestServiceState = ServiceState.STATE_IN_SERVICE;
                outOfServiceStatus.latestNetworkSystem = 1;
                outOfServiceStatus.latestCellular = networkInfo[1];
                outOfServiceStatus.latestSubscriptionID = 1;
                outOfServiceStatus.mLatestCommSystem    = 2;
            } else {
                outOfServiceStatus.previousServiceState = ServiceState.STATE_OUT_OF_SERVICE;
                outOfServiceStatus.previousNetworkSystem = -1;
                outOfServiceStatus.previousCellular = 0;
                outOfServiceStatus.previousSubscriptionID = 1;
                outOfServiceStatus.mPreviousCommSystem = -1;
                outOfServiceStatus.latestServiceState = ServiceState.STATE_IN_SERVICE;
                outOfServiceStatus.latestNetworkSystem = 0;
                outOfServiceStatus.latestCellular = networkInfo[1];
                outOfServiceStatus.latestSubscriptionID = 1;
                outOfServiceStatus.mLatestCommSystem    = mToForeignCommSystem;
            }
        } else if (debugMode == 3) {
            DebugLog.debugLog(TAG, "debugモード：1x⇒LTE確認");
            // debug：1x→LTEの変化を擬似的に設定する。
            outOfServiceStatus.previousServiceState = ServiceState.STATE_IN_SERVICE;
            outOfServiceStatus.latestServiceState = ServiceState.STATE_IN_SERVICE;
            outOfServiceStatus.previousSubscriptionID = 1;
            outOfServiceStatus.latestSubscriptionID = 1;
            int[] networkInfo = UtilCommunication.getNetworkInfo(context);
            if (networkInfo[0] == 1) {
                outOfServiceStatus.previousNetworkSystem = 1;
                outOfServiceStatus.previousCellular = 4;
                outOfServiceStatus.mPreviousCommSystem = 2;
                outOfServiceStatus.latestNetworkSystem = 1;
                outOfServiceStatus.latestCellular = 13;
                outOfServiceStatus.mLatestCommSystem   = 2;
            } else {
                outOfServiceStatus.previousNetworkSystem = 0;
                outOfServiceStatus.previousCellular = 4;
                outOfServiceStatus.mPreviousCommSystem = 0;
                outOfServiceStatus.latestNetworkSystem = 0;
                outOfServiceStatus.latestCellular = 13;
                outOfServiceStatus.mLatestCommSystem = 4;
            }
        } else if (debugMode == 4) {
            DebugLog.debugLog(TAG, "ServiceState取得");
            // Below Android O this mode returns -1 at once, before the status is saved.
            if(!UtilCommon.isAtLeastO())return -1;

            int checkedServiceState = UtilSystem.getTelephonyServiceState(context);
            if (checkedServiceState != -1) {
                outOfServiceStatus.latestServiceState = checkedServiceState;
            }
            int[] networkInfo = UtilCommunication.getNetworkInfo(context);
            int checkedCommSystem = UtilCommunication.checkForeignCommSystem(UtilCommunication.getCommSystem(context, 0)[1]);
            outOfServiceStatus.latestNetworkSystem = networkInfo[0];
            outOfServiceStatus.latestCellular = networkInfo[1];
            // Unlike the normal mode, this mode takes the subscription ID from UtilSystem instead
            // of the argument.
            outOfServiceStatus.latestSubscriptionID = UtilSystem.getDataSubscriptionID();
            outOfServiceStatus.mLatestCommSystem = checkedCommSystem;
        }

        // 状態をSharedPreferenceに書き込む。
        UtilSharedPreferencesBase.setOutOfServiceStatus(context, outOfServiceStatus);

        // The status is already saved at this point, so the next call sees these values as
        // previous even when no log is produced.
        boolean latestOutOfServiceJudge = isOutOfService(outOfServiceStatus.latestServiceState, outOfServiceStatus.latestNetworkSystem, outOfServiceStatus.latestCellular);

        // Android 12未満の場合のみセクター情報を取得する。
        if (!UtilCommon.isAtLeastS()) {
            DebugLog.debugLog(TAG, "Only API Level under 30");
            // Sector info is requested only below Android S and only when the latest state is
            // judged in service; the return value is not used here.
            if (!latestOutOfServiceJudge) {
                UtilCommunication.getSectorInfo(context, outOfServiceStatus.latestCellular);
            }
        }

        // 状態変化の判定
        boolean isEventOutOfService = false; // サービス変化があったかどうか。
        // A cellular change counts as an event. If the new value maps to 0 and the old value was 4
        // or 7, the collectable time is pushed 60 seconds past now; that time is written here but
        // not read in this class.
        if (outOfServiceStatus.previousCellular != outOfServiceStatus.latestCellular) {
            // 1x→LTEへの変化後は一定期間ログ回収を抑止する。
            if (UtilCommunication.getCellularIFMapping(context, outOfServiceStatus.latestCellular) == 0) {
                if (outOfServiceStatus.previousCellular == 4 || outOfServiceStatus.previousCellular == 7) {
                    UtilSharedPreferencesBase.setOutOfServiceCollectableTime(context, System.currentTimeMillis() + INHIBITION_PERIOD_CHANGE_NETWORK_1X_TO_LTE);
                }
            }
            isEventOutOfService = true;
        }
        // A service-state change also counts as an event; leaving STATE_POWER_OFF pushes the
        // collectable time 60 seconds ahead.
        if (outOfServiceStatus.previousServiceState != outOfServiceStatus.latestServiceState) {
            // 電源OFF状態からの変化後は一定期間ログ回収を抑止する。
            if (outOfServiceStatus.previousServiceState == ServiceState.STATE_POWER_OFF) {
                UtilSharedPreferencesBase.setOutOfServiceCollectableTime(context, System.currentTimeMillis() + INHIBITION_PERIOD_POWER_ON);
            }
            isEventOutOfService = true;
        }

        if (isEventOutOfService) {
            // The previous state is judged with the same rule. Transitions from out to out, or
            // from in to in (such as a cellular change while in service), leave loggingType at -1.
            boolean previousOutOfServiceJudge = isOutOfService(outOfServiceStatus.previousServiceState, outOfServiceStatus.previousNetworkSystem, outOfServiceStatus.previousCellular);
            if (!previousOutOfServiceJudge && latestOutOfServiceJudge) {
                // 圏外に遷移した場合
                DebugLog.debugLog(TAG, "圏外検出");
                if (!UtilCommon.isAtLeastS()) {
                    // The checks run in order: count limit first, then the simple-mode end time,
                    // then the simple count. For example, with max 10, count 10, simple max 5 and
                    // simple count 3, the result is 2302. With count 4 and the end time already
                    // passed, the result is 2300. The counts are only read here, never
                    // incremented.
                    if (UtilSharedPreferencesBase.getOutOfServiceLogCount(context) >= alogParam.mOutOfServiceMaxLogCount) {
                        // 圏外ログ件数が上限に達している場合は簡易ログとして回収する。
                        DebugLog.debugLog(TAG, "圏外測定ログ件数上限到達済み。");
                        if (UtilSharedPreferencesBase.getOutOfServiceSimpleLogCount(context) >= alogParam.mOutOfServiceMaxSimpleLogCount) {
                            DebugIntent.sendOutOfServiceDetectionBroadcast(context,true,"圏外測定ログ件数上限到達済み");
                        } else {
                            DebugLog.debugLog(TAG, "圏外遷移(簡易)に変更し、ログ収集");
                            DebugIntent.sendOutOfServiceDetectionBroadcast(context,true,"簡易圏外(件数上限)");
                            loggingType = 2302;
                        }
                    } else if (System.currentTimeMillis() >= UtilSharedPreferencesBase.getOutOfServiceSimpleLogModeEndTime(context)) {
                        DebugIntent.sendOutOfServiceDetectionBroadcast(context,true,null);
                        loggingType = 2300;
                    } else if (UtilSharedPreferencesBase.getOutOfServiceSimpleLogCount(context) >= alogParam.mOutOfServiceMaxSimpleLogCount) {
                        DebugLog.debugLog(TAG, "簡易モード期間中の圏外遷移検出。圏外遷移(簡易)件数上限に達したためログ収集せず");
                        DebugIntent.sendOutOfServiceDetectionBroadcast(context,true,"簡易圏外件数上限");
                    } else {
                        DebugLog.debugLog(TAG, "簡易モード期間中の圏外遷移検出。圏外遷移(簡易)に変更し、ログ収集");
                        DebugIntent.sendOutOfServiceDetectionBroadcast(context,true,"簡易圏外");
                        loggingType = 2302;
                    }
                } else {
                    // Android 12以上では圏外ログを回収しない。
                    DebugLog.debugLog(TAG, "Android 12 Deprecated OutOfService Loge");
                    DebugIntent.sendOutOfServiceDetectionBroadcast(context,true,"Android 12以上");
                }
               // networkCallbackを登録する。
               registerNetwork(context, alogParam);
            } else if (previousOutOfServiceJudge && !latestOutOfServiceJudge) {
                // 簡易モード期間中に圏内復帰した場合はログ回収しない。
                if (System.currentTimeMillis() < UtilSharedPreferencesBase.getOutOfServiceSimpleLogModeEndTime(context)) {
                    DebugLog.debugLog(TAG, "簡易モード期間中の圏内復帰検出。ログ収集しない");
                    DebugIntent.sendOutOfServiceDetectionBroadcast(context,false,"簡易モード期間中の圏内復帰検出");
                } else {
                    // 圏内に復帰した場合ログ回収
                    // 圏外ログ回収件数が上限未満の場合はログを回収する。
                    int currentCount = UtilSharedPreferencesBase.getOutOfServiceLogCount(context);
                    if (currentCount < alogParam.mOutOfServiceMaxLogCount) {
                        DebugLog.debugLog(TAG, "圏内復帰");
                        DebugIntent.sendOutOfServiceDetectionBroadcast(context,false,null);
                        loggingType = 2301;
                    } else {
                        DebugLog.debugLog(TAG, "圏外測定ログ件数上限到達済み。");
                        DebugIntent.sendOutOfServiceDetectionBroadcast(context,false,"圏外測定ログ件数上限到達済み");
                    }
                }
            }
        }
        DebugLog.debugLog(TAG, "end - startOutOfServiceLog(Context,boolean,int,AlogParameter,int) logType = " + loggingType);
        return loggingType;
    }

    /**
     * registerNetwork()で登録したネットワークコールバックを登録解除する。
     */
    public static void unregisterNetwork(Context context){
        DebugLog.debugLog(TAG, "start - unregisterNetwork(Context)");
        // Does nothing below Android N or with a null context.
        if (!UtilCommon.isAtLeastN() || context == null) {
            //サポート対象外API or 引数不正
        }else{
            try{
             ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
             if(connectivityManager != null){
                 // The intent and request code match registerNetwork exactly so that the rebuilt
                 // PendingIntent identifies the registered callback.
                 Intent intent = new Intent(context,ReceiverEvent.class);
                 intent.setAction("com.android.alog.CONNECTIVITY_ACTION");
                 PendingIntent pendingIntent = UtilSystem.getBroadcastPendingIntent(context,0,intent,PendingIntent.FLAG_UPDATE_CURRENT);
                 connectivityManager.unregisterNetworkCallback(pendingIntent);
                 DebugLog.debugLog(TAG, "unregisterNetworkCallback()");
                 DebugIntent.sendOutOfServiceDetectionEndBroadcast(context, false);
             }
            } catch (RuntimeException e) {
                DebugLog.debugLog(TAG, "RuntimeException");
            }
        }
        DebugLog.debugLog(TAG, "end - unregisterNetwork(Context)");
    }
}

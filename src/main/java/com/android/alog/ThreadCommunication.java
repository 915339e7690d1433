/*
 * Runs one communication-log session on its own thread. run() prepares a Looper, registers
 * telephony listeners, a broadcast receiver and a cell-info callback, starts a ThreadLocation, and
 * schedules DelayTimerTask. That task takes the start snapshot and starts a one-second sampling
 * timer, and, when isStartFileDL allows, a file download guarded by connection and read timeouts.
 * The session ends through download end, a timeout, the first signal strength, an immediate save,
 * shutdown or a mock location, which tear resources down and reach sendAlogResult. That method
 * saves on a fresh thread, notifies the listener under objLock and quits the Looper, so run()
 * returns.
 */
package com.android.alog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.telephony.CellInfo;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 通信ログ（通信、GPS、気圧、DL、メモリ、CPU、バッテリー）収集起動スレッドを管理します。
 */
class ThreadCommunication extends Thread implements InternalListener.DownloadResultListener,
        InternalListener.LocationResultListener {
    private static final String TAG = "ThreadCommunication";
    /**
     * Static, so every instance shares it. run() sets it true, and sendAlogResult's writer thread
     * and clearInstance set it false. isRunningLog() exposes it to other classes.
     */
    private static boolean mRunningLog = false; // ログ収集中
    /**
     * Static save-started flag used as a test-and-set by isSavingLog(), so only the first of
     * onDownloadedEnd and the two download timeout tasks finishes the session. onLogComplete sets
     * it directly, and run() and clearInstance reset it to false.
     */
    private static boolean mSavingLog = false; // ログ保存中
    /**
     * Static and overwritten by each constructor, so every instance reads the mode of the last one
     * constructed. It is compared against 0, 1, 2 and 100 throughout, and for log type 2300 it is
     * also added to mLogType.
     */
    private static int mLogCollectMode = 0; // ログ収集モード

    /**
     * Each timer keeps three fields: the task, a single-thread scheduler that fires it, and the
     * RunnableHandler that the scheduler actually runs. The matching clear* method shuts down the
     * scheduler, closes the handler and drops the task, in that order, and skips any field that is
     * already null.
     */
    private DownloadConnectionTimerTask mDownloadConnectionTimer; // DL接続時間タイマー
    private ScheduledExecutorService mScheduleDownloadConnectionTimer;
    private RunnableHandler mRunnableHandlerDownloadConnectionTimer;
    private DownloadReadTimerTask mDownloadReadTimer; // DL読込時間タイマー
    private ScheduledExecutorService mScheduleDownloadReadTimer;
    private RunnableHandler mRunnableHandlerDownloadReadTimer;
    /**
     * Fires every 1000 ms after a 1000 ms start delay, and only when isStartCommunicationTimer
     * allows sampling.
     */
    private CommunicationTimerTask mCommunicationTimer; // 通信周期間隔タイマー
    private ScheduledExecutorService mScheduleCommunicationTimer;
    private RunnableHandler mRunnableHandlerCommunicationTimer;
    /**
     * Fires once, after the delay chosen in run() (10000 ms, or 0 for type 2251).
     * onCollectComplete can drop the pending run and start the task at once instead.
     */
    private DelayTimerTask mDelayTimer; // 遅延タイマー
    private ScheduledExecutorService mScheduleDelayTimer;
    private RunnableHandler mRunnableHandlerDelayTimer;

    private final Context mContext; // コンテキスト
    private CommunicationReceiver mCommunicationReceiver; // ブロードキャストレシーバ
    /**
     * Created only in DelayTimerTask, and only when isStartFileDL allows. clearDownloadThread
     * detaches this listener from it before cancelling it.
     */
    private ThreadDownload mDownloadThread; // ファイルDL
    /**
     * Accumulates everything for one log: start, periodic and end communication records, location,
     * pressure, download and system data. Its logging flag also gates periodic sampling and
     * call-state updates.
     */
    private final DataCollection mCollectionData; // 収集データ

    /**
     * Data subscription id captured when the telephony listeners are registered. writeLogData
     * discards the log if the data subscription differs at save time.
     */
    private int beforeDataSubscriptionId; // 開始時SubscriptionID
    /**
     * Overwritten by the call-state handlers with the subscription that reported the latest
     * change.
     */
    private int voiceSubscriptionId;

    /**
     * Location and pressure collection thread. Its results come back through the
     * LocationResultListener callbacks of this class.
     */
    private ThreadLocation mLocationThread; // GPS

    /**
     * Cached network and cellular types. run(), the data-connection callback (through
     * getNetworkInfo) and WiFi broadcasts refresh them, and getStartCommunicationData reads them.
     */
    private int mNetworkType; // ネットワーク種別
    private int mCellularType; // セルラーネットワーク種別
    /**
     * Baseline for handdown detection. It is only updated to a cellular type other than
     * NETWORK_TYPE_UNKNOWN, so losing service never moves it.
     */
    private int mLastCellularType; // 前回のセルラーネットワーク種別
    private int mDataActivity; // ネットワーク状態
    private int mCallState; // 呼び出し状態
    /**
     * Starts at 9. DelayTimerTask sets 9 again when phone permission is missing, and otherwise
     * sets 3, 0 or 1 from mCallState. While logging, onCallStateChangedInternal can later lower it
     * to 1 or 0.
     */
    private int mPhoneActivity; // 通話状態
    /**
     * Override network type from display-info callbacks, or Integer.MAX_VALUE when the network is
     * neither LTE nor NR. Only Android R and later use it as the cellular icon. On the
     * TelephonyCallback scheme it holds the field default until the first display-info callback.
     */
    private int mOverrideNetworkType; // RAT
    /**
     * The cell-info callback replaces this list wholesale. It is null until the first result
     * arrives, and readers use whatever list the last completed request delivered.
     */
    private List<CellInfo> mCellInfoList; // 機器の周辺基地局リスト取得結果
    /**
     * CPU counters sampled in run() before positioning starts. setSystemResource uses them only
     * below Android O.
     */
    private UtilSystem.CpuInfo mStartCpuInfo; // CPU開始
    private TelephonyManager.CellInfoCallback mCellInfoCallback;
    private TelephonyInfo mTelephonyInfo;
    private SignalStrength mSignalStrength; // シグナル強度
    /**
     * Sticky: once handdown detection sets it true, only the constructor ever stores false, so it
     * stays true for the rest of the session.
     */
    private boolean mHanddown; // ハンドダウンフラグ
    private boolean mEnableGps; // GPSの設定
    private boolean mEnableWiFi; // WiFiの設定
    /**
     * Installed as the uncaught-exception handler of the location thread.
     */
    private final ServiceStateManagementInternal.ExceptionCatchHandler mExceptionCatchHandler; // 例外ハンドラ
    /**
     * Self-reference passed as the result listener to the location and download threads.
     */
    private final ThreadCommunication mThreadCommunication;

    /**
     * One side of the handshake with onDownloadedEnd under objLock2: a download session saves once
     * the download has ended and this is true. run() sets it true. For types 2251 and 2300 on a
     * device with a pressure sensor it is true only on Android P and later in the background.
     */
    private boolean mPressureCollectComplete; // 気圧測位終了
    /**
     * Set as soon as DelayTimerTask starts, so onCollectComplete does not launch it a second time.
     * sendAlogResult and clearInstance reset it.
     */
    private boolean mDelayTimerTaskRun; // 遅延タイマー起動
    /**
     * objLock serialises run()'s setup, clearInstance, and setting, clearing and calling the
     * result listener. objLock2 guards the handshake between download end and pressure completion.
     */
    private final Object objLock = new Object();
    private final Object objLock2 = new Object();

    private final int mLogType; // ログタイプ
    private final AlogParameterInternal mAlogParameter; // AlogParameter
    /**
     * Phone permission, read once at construction. It decides where handdown is judged, how call
     * state is registered and how mPhoneActivity is set.
     */
    private final boolean phonePermissionState;

    /**
     * Chooses the foreground or background counter in run(). On devices with a pressure sensor it
     * also decides mPressureCollectComplete.
     */
    private final boolean mIsForGround; // アプリ状態
    private InternalListener.AlogCollectionEndListener mAlogCollectionEndListener; // 収集終了コールバック
    /**
     * Sector snapshot handed in by setOutOfServiceData and kept only below Android S. For type
     * 2300 outside mode 1, it overwrites live radio values in the start and end records.
     */
    private OutOfServiceLog.SectorInfo mSectorInfo; // 圏外セル情報

    /**
     * run() builds mHandler on this thread's own Looper (myLooper), and broadcast receiver
     * callbacks are dispatched there. Quitting myLooper ends Looper.loop() and with it run().
     */
    private HandlerThread mHandlerThread; // ハンドラスレッド
    private Handler mHandler; // ハンドラ
    private Looper myLooper; // Looper

    /**
     * メンバ変数を初期化します。
     */
    public ThreadCommunication(final Context context, final int logCollectMode, final int logType,
                               final AlogParameterInternal parameter, final boolean isForGround,
                               final ServiceStateManagementInternal.ExceptionCatchHandler exceptionCatchHandler) {
        mDownloadThread = null;
        mLocationThread = null;
        mContext = context;
        mExceptionCatchHandler = exceptionCatchHandler;
        mThreadCommunication = this;
        mCollectionData = new DataCollection(mContext);
        // Writes the static mode, which changes the mode seen by every other instance too.
        mLogCollectMode = logCollectMode;
        // Below Android N the literal -1 is stored instead of
        // SubscriptionManager.INVALID_SUBSCRIPTION_ID.
        if (UtilCommon.isAtLeastN()) {
            beforeDataSubscriptionId = SubscriptionManager.INVALID_SUBSCRIPTION_ID;
            voiceSubscriptionId = SubscriptionManager.INVALID_SUBSCRIPTION_ID;
        } else {
            beforeDataSubscriptionId = -1;
            voiceSubscriptionId = -1;
        }
        int appState = UtilCommon.getAppState(context);
        mDataActivity = 0;
        mCallState = TelephonyManager.CALL_STATE_IDLE;
        // DelayTimerTask also writes 9 when phone permission is missing.
        mPhoneActivity = 9;
        mSignalStrength = null;
        mLogType = logType;
        // The stored log type folds in mode and app state: for 2300 the mode is added, and for any
        // other type it is subtracted. With appState 0, type 2300 in mode 2 becomes 2302 and type
        // 2200 in mode 0 stays 2200. mLogType itself keeps the raw value.
        if (logType == 2300) {
            mCollectionData.setLogType(logType + mLogCollectMode + appState);
            DebugLog.debugLog(TAG, "set LogType = " + (logType + mLogCollectMode + appState));
        } else {
            mCollectionData.setLogType(logType - mLogCollectMode + appState);
            DebugLog.debugLog(TAG, "set LogType = " + (logType - mLogCollectMode + appState));
        }
        mAlogParameter = parameter;
        mIsForGround = isForGround;
        phonePermissionState = UtilSystem.checkPhonePermission(mContext);
        mHanddown = false;
        mPressureCollectComplete = false;
        mDelayTimerTaskRun = false;
        mSectorInfo = null;
        mHandlerThread = null;
        mHandler = null;
        myLooper = null;
    }

    /**
     * ブロードキャストレシーバを削除します。
     */
    private synchronized void clearBroadcastReceiver() {
        // Nulling the field after unregistering turns a second call into a no-op. Both
        // onLogComplete and clearInstance call this.
        if (mCommunicationReceiver != null) {
            mContext.unregisterReceiver(mCommunicationReceiver);
            mCommunicationReceiver = null;
            DebugLog.debugLog(TAG, "clearInstance - mCommunicationReceiver");
        }
    }

    /**
     * 通信情報取得スレッドを停止します。
     */
    private synchronized void clearCommunicationTimer() {
        // shutdownNow stops further fixed-rate runs and tries to interrupt a run in progress. The
        // handler is closed only after that, so the scheduler can no longer hand it a new run.
        if (mScheduleCommunicationTimer != null) {
            mScheduleCommunicationTimer.shutdownNow();
            mScheduleCommunicationTimer = null;
            DebugLog.debugLog(TAG, "clearCommunicationTimer - mScheduleCommunicationTimer");
        }
        if (mRunnableHandlerCommunicationTimer != null) {
            mRunnableHandlerCommunicationTimer.close();
            mRunnableHandlerCommunicationTimer = null;
            DebugLog.debugLog(TAG, "clearCommunicationTimer - mRunnableHandlerCommunicationTimer");
        }
        if (mCommunicationTimer != null) {
            mCommunicationTimer = null;
            DebugLog.debugLog(TAG, "clearCommunicationTimer - mCommunicationTimer");
        }
    }

    /**
     * 遅延スレッドを停止します。
     */
    private void clearDelayTimer() {
        // onCollectComplete calls this before starting DelayTimerTask early, so the pending
        // delayed run is dropped if it has not begun.
        if (mScheduleDelayTimer != null) {
            mScheduleDelayTimer.shutdownNow();
            mScheduleDelayTimer = null;
            DebugLog.debugLog(TAG, "clearDelayTimer - mScheduleDelayTimer");
        }
        if (mRunnableHandlerDelayTimer != null) {
            mRunnableHandlerDelayTimer.close();
            mRunnableHandlerDelayTimer = null;
            DebugLog.debugLog(TAG, "clearDelayTimer - mRunnableHandlerDelayTimer");
        }
        if (mDelayTimer != null) {
            mDelayTimer = null;
            DebugLog.debugLog(TAG, "clearDelayTimer - mDelayTimer");
        }
    }

    /**
     * ファイルDL（接続）時間タイマーを閉じます。
     */
    private synchronized void clearDownloadConnectionTimer() {
        // onConnectionEnd calls this once the connection is established, which leaves only the
        // 20-second read timeout armed.
        if (mScheduleDownloadConnectionTimer != null) {
            mScheduleDownloadConnectionTimer.shutdownNow();
            mScheduleDownloadConnectionTimer = null;
            DebugLog.debugLog(TAG, "clearDownloadConnectionTimer - mScheduleDownloadConnectionTimer");
        }
        if (mRunnableHandlerDownloadConnectionTimer != null) {
            mRunnableHandlerDownloadConnectionTimer.close();
            mRunnableHandlerDownloadConnectionTimer = null;
            DebugLog.debugLog(TAG, "clearDownloadConnectionTimer - mRunnableHandlerDownloadConnectionTimer");
        }
        if (mDownloadConnectionTimer != null) {
            mDownloadConnectionTimer = null;
            DebugLog.debugLog(TAG, "clearDownloadConnectionTimer - mDownloadConnectionTimer");
        }
    }

    /**
     * ファイルDL（読込）時間タイマーを閉じます。
     */
    private synchronized void clearDownloadReadTimer() {
        if (mScheduleDownloadReadTimer != null) {
            mScheduleDownloadReadTimer.shutdownNow();
            mScheduleDownloadReadTimer = null;
            DebugLog.debugLog(TAG, "clearDownloadReadTimer - mScheduleDownloadReadTimer");
        }
        if (mRunnableHandlerDownloadReadTimer != null) {
            mRunnableHandlerDownloadReadTimer.close();
            mRunnableHandlerDownloadReadTimer = null;
            DebugLog.debugLog(TAG, "clearDownloadReadTimer - mRunnableHandlerDownloadReadTimer");
        }
        if (mDownloadReadTimer != null) {
            mDownloadReadTimer = null;
            DebugLog.debugLog(TAG, "clearDownloadReadTimer - mDownloadReadTimer");
        }
    }

    /**
     * ファイルDLスレッドを閉じます。
     */
    private synchronized void clearDownloadThread() {
        // The listener is detached first, then the download is cancelled, then the field is
        // dropped. Both timeout tasks call cancel() themselves before coming here.
        if (mDownloadThread != null) {
            mDownloadThread.clearResultListener();
            mDownloadThread.cancel();
            mDownloadThread = null;
            DebugLog.debugLog(TAG, "clearInstance - mDownloadThread");
        }
    }

    /**
     * GPSスレッドを閉じます。
     */
    private synchronized void clearLocationThread() {
        // The location thread is told to clear its instance and lose its listener before the join,
        // so no further location result reaches this session through it.
        if (mLocationThread != null) {
            mLocationThread.clearInstance();
            mLocationThread.clearResultListener();
            try {
                // Waits at most one millisecond, so teardown does not block until the location
                // thread has finished.
                mLocationThread.join(1);
            } catch (InterruptedException e) {
                DebugLog.errorLog(TAG, "InterruptedException1", e);
            } catch (IllegalArgumentException e) {
                DebugLog.errorLog(TAG, "IllegalArgumentException", e);
            }
            mLocationThread = null;
            // Pressure data is finalised when location collection ends. Type 2251 and type 2300 in
            // mode 2 (mLogType plus mode equal to 2302) compute it without a reference time. Other
            // types first store the completion time in preferences, then compute it against the
            // GPS terminal time.
            if (mCollectionData.getHasPressure()) {
                if (mLogType == 2251 || mLogType + mLogCollectMode == 2302) {
                    mCollectionData.mPressureData.calcPressureData();
                } else {
                    long currentTime = System.currentTimeMillis();
                    DebugLog.debugLog(TAG, "位置測位終了時刻：" + UtilSystem.getDateTime2(currentTime));
                    UtilSharedPreferencesBase.setLocationCompleteTime(mContext, currentTime);
                    mCollectionData.mPressureData.calcPressureData(mCollectionData.mLocationData.getGPSTerminalTime());
                }
            }
            DebugLog.debugLog(TAG, "clearInstance - mLocationThread");
        }
    }

    /**
     * PhoneStateListenerを削除します。
     */
    private synchronized void clearPhoneStateListener() {
        // unregister() is synchronized on the TelephonyInfo object. Dropping the reference
        // afterwards turns later calls into no-ops.
        if (mTelephonyInfo != null) {
            mTelephonyInfo.unregister();
            mTelephonyInfo = null;
        }
    }

    /**
     * 通信状態を取得します。
     */
    private synchronized DataCommunication getCommunicationData() {
        DebugLog.debugLog(TAG, "start - getCommunicationData()");

        DataCommunication communication = new DataCommunication();
        // Local copy, so this record uses a single reference even if a callback replaces
        // mSignalStrength while the record is built.
        SignalStrength signalStrength = mSignalStrength;
        // The types are read fresh from the system here, not from mNetworkType and mCellularType.
        int[] networkInfo = UtilCommunication.getNetworkInfo(mContext);
        int networkType = networkInfo[0];
        int cellularType = networkInfo[1];
        int phoneActivity = mPhoneActivity;

        //ハンドダウンを検知
        //TYPE_MOBILEの時のみ
        if (!UtilCommon.isAtLeastM() && !phonePermissionState) {
            DebugLog.debugLog(TAG, "Handdown Judge");
            if (networkType == ConnectivityManager.TYPE_MOBILE) {
                if (UtilCommunication.getCellularHanddownMapping(mContext, mLastCellularType) < UtilCommunication.getCellularHanddownMapping(mContext, cellularType)) {
                    mHanddown = true;
                }
                //圏外以外の場合に最新値で更新
                if (cellularType != TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                    mLastCellularType = cellularType;
                }
            }
        }

        long logTime = System.currentTimeMillis();
        int antennaPict = UtilCommunication.getAntennaPict(mContext, cellularType, mCellInfoList);
        // Integer.MAX_VALUE is stored below Android R. From R on, the last override network type
        // from display info is stored.
        int cellularIcon = Integer.MAX_VALUE;
        if (UtilCommon.isAtLeastR()) {
            cellularIcon = mOverrideNetworkType;
        }
        communication.setCommunicationData(logTime, antennaPict, networkType, cellularType, phoneActivity,
                mHanddown, cellularIcon);
        // シグナル強度、セルデータの取得
        UtilCommunication.getCellData(mContext, signalStrength, mCellInfoList, cellularType, communication);

        DebugLog.debugLog(TAG, "end - getCommunicationData()");

        return communication;
    }


    /**
     * 通信終了時の通信状態を取得します。
     */
    private synchronized DataCommunication getEndCommunicationData() {
        // Repeats the reading and handdown step of getCommunicationData, then adds the end-only
        // fields: end cell data, the stored neighbour cells, band lists, carrier bandwidths and
        // timing advance.
        DebugLog.debugLog(TAG, "start - getEndCommunicationData()");

        DataCommunication communication = new DataCommunication();
        SignalStrength signalStrength = mSignalStrength;
        int[] networkInfo = UtilCommunication.getNetworkInfo(mContext);
        int networkType = networkInfo[0];
        int cellularType = networkInfo[1];
        int phoneActivity = mPhoneActivity;

        //ハンドダウンを検知
        //TYPE_MOBILEの時のみ
        if (!UtilCommon.isAtLeastM() && !phonePermissionState) {
            DebugLog.debugLog(TAG, "Handdown Judge");
            if (networkType == ConnectivityManager.TYPE_MOBILE) {
                if (UtilCommunication.getCellularHanddownMapping(mContext, mLastCellularType) < UtilCommunication.getCellularHanddownMapping(mContext, cellularType)) {
                    mHanddown = true;
                }
                //圏外以外の場合に最新値で更新
                if (cellularType != TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                    mLastCellularType = cellularType;
                }
            }
        }

        long logTime = System.currentTimeMillis();
        int antennaPict = UtilCommunication.getAntennaPict(mContext, cellularType, mCellInfoList);
        int cellularIcon = Integer.MAX_VALUE;
        if (UtilCommon.isAtLeastR()) {
            cellularIcon = mOverrideNetworkType;
        }
        communication.setCommunicationData(logTime, antennaPict, networkType, cellularType, phoneActivity,
                mHanddown, cellularIcon);
        // シグナル強度、セルデータの取得
        UtilCommunication.getEndCellData(mContext, signalStrength, cellularType, mCellInfoList, communication);

        // 圏外遷移/圏外遷移(簡易)の場合、事前に取得していたネイバーセル情報で更新
        if (mLogType == 2300 &&
                mLogCollectMode != 1 &&
                mSectorInfo != null) {
            DebugLog.debugLog(TAG, "圏外遷移/圏外遷移(簡易)の場合、事前に取得していたネイバーセル情報に更新");
            DebugLog.debugLog(TAG, "set OutOfService SectorInfo");
            communication.setEndCommunicationData(null, mSectorInfo.mNeighborCell, mSectorInfo.mDataNrNeighborCellList);
            communication.setNrRadioData(mSectorInfo.mDataNrCellInfo);
        }

        // Set Band Info
        communication.setLteBands(UtilCommunication.getLteBands(mContext, mCellInfoList));
        communication.setNrBands(UtilCommunication.getNrBands(mContext, mCellInfoList));

        // キャリアアグリゲーション情報・タイミングアドバンス
        communication.setCellBandwidths(UtilCommunication.getCellBandwidths(mContext));
        communication.setLteTimingAdvance(UtilCommunication.getLteTimingAdvance(mContext, mCellInfoList));
        communication.setNrTimingAdvance(UtilCommunication.getNrTimingAdvance(mContext, mCellInfoList));

        DebugLog.debugLog(TAG, "end - getEndCommunicationData()");

        return communication;
    }

    /**
     * Maps type and mode to the index passed to LogIOManager.write: 2 for type 2300 in any mode, 1
     * for other types in mode 100, 0 otherwise. For example, type 2200 in mode 100 gives 1 and
     * type 2200 in mode 0 gives 0.
     */
    private int getLogCollectModeIndex(int logType, int logCollectMode) {
        int logCollectModeIndex;
        if (logType != 2300) {
            if (logCollectMode == 100) {
                logCollectModeIndex = 1;
            } else {
                logCollectModeIndex = 0;
            }
        } else {
            logCollectModeIndex = 2;
        }
        return logCollectModeIndex;
    }


    /**
     * ネットワークの情報を取得します。
     */
    private void getNetworkInfo(Context context) {
        // Called from the data-connection callback and, below Android M without permission, from
        // getStartCommunicationData. Unlike the sampling methods it judges handdown whenever the
        // network is mobile, with no version or permission condition. A null context leaves every
        // field unchanged.
        DebugLog.debugLog(TAG, "start - getNetworkInfo(Context)");

        if (context != null) {
            int[] networkInfo = UtilCommunication.getNetworkInfo(context);
            mNetworkType = networkInfo[0];
            mCellularType = networkInfo[1];

            // Handdown Judge
            if (mNetworkType == ConnectivityManager.TYPE_MOBILE) {
                if (UtilCommunication.getCellularHanddownMapping(context, mLastCellularType) <
                        UtilCommunication.getCellularHanddownMapping(context, mCellularType)) {
                    mHanddown = true;
                }
                //圏外以外の場合に最新値で更新
                if (mCellularType != TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                    mLastCellularType = mCellularType;
                }
            }
        }

        DebugLog.debugLog(TAG, "end - getNetworkInfo(Context)");
    }

    /**
     * 通信開始時の通信状態を取得します。
     */
    private void getStartCommunicationData() {
        // Builds the first communication record of the session and adds it to mCollectionData.
        // DelayTimerTask calls it after getTerminalData and before periodic sampling starts.
        DebugLog.debugLog(TAG, "start - getStartCommunicationData()");
        DataCommunication communication = new DataCommunication();
        SignalStrength signalStrength = mSignalStrength;

        // Below Android M without phone permission, the cached types and handdown flag are
        // refreshed before they are read.
        if (!UtilCommon.isAtLeastM() && !phonePermissionState) {
            getNetworkInfo(mContext);
        }

        int networkType = mNetworkType;
        int cellularType = mCellularType;
        int dataActivity = mDataActivity;
        int phoneActivity = mPhoneActivity;
        int cellularIcon = Integer.MAX_VALUE;
        if (UtilCommon.isAtLeastR()) {
            cellularIcon = mOverrideNetworkType;
        }
        long logTime = System.currentTimeMillis();
        String apn = null;
        // The APN is only looked up on a mobile connection. On any other network it stays null.
        if (networkType == ConnectivityManager.TYPE_MOBILE) {
            apn = UtilCommunication.getAccessPointName(mContext);
        }
        String subscriberId = UtilSystem.getSubscriberId(mContext);
        String gidLevel1 = UtilSystem.getGidLevel1(mContext);
        int trackingAreaCode = UtilCommunication.getTrackingAreCode(mContext, cellularType, mCellInfoList);
        int antennaPict = UtilCommunication.getAntennaPict(mContext, cellularType, mCellInfoList);
        communication.setStartCommunicationData(logTime, apn, subscriberId, trackingAreaCode, antennaPict,
                dataActivity, networkType, cellularType, phoneActivity, gidLevel1);
        // シグナル強度、セルデータの取得
        UtilCommunication.getCellData(mContext, signalStrength, mCellInfoList, cellularType, communication);

        // 圏外遷移/圏外遷移(簡易)の場合、事前に取得していたセクタ情報で更新
        OutOfServiceLog.SectorInfo sectorInfo = null;
        // For type 2300 outside mode 1 with a stored snapshot, its radio values, NR data and band
        // replace the live ones. Its displayIcon also replaces the icon chosen above. Without a
        // snapshot the live values and chosen icon stay.
        if (mLogType == 2300 &&
                mLogCollectMode != 1) {
            DebugLog.debugLog(TAG, "圏外遷移/圏外遷移(簡易)の場合、事前に取得していた値に更新");
            if (mSectorInfo != null) {
                DebugLog.debugLog(TAG, "セクタ情報反映");
                sectorInfo = mSectorInfo;
                communication.setOutOfServiceRadioData(sectorInfo.rsrp, sectorInfo.rsrq,
                        sectorInfo.sinr, sectorInfo.eNodeID, sectorInfo.sectorID, sectorInfo.pci,
                        sectorInfo.freq, sectorInfo.tac);
                communication.setNrRadioData(mSectorInfo.mDataNrCellInfo);
                communication.setBandData(mSectorInfo.bandNum);
                cellularIcon = sectorInfo.displayIcon;
            }
        }
        communication.setCellularIcon(cellularIcon);

        // Set Band Info
        communication.setLteBands(UtilCommunication.getLteBands(mContext, mCellInfoList));
        communication.setNrBands(UtilCommunication.getNrBands(mContext, mCellInfoList));

        // キャリアアグリゲーション情報・タイミングアドバンス
        communication.setCellBandwidths(UtilCommunication.getCellBandwidths(mContext));
        communication.setLteTimingAdvance(UtilCommunication.getLteTimingAdvance(mContext, mCellInfoList));
        communication.setNrTimingAdvance(UtilCommunication.getNrTimingAdvance(mContext, mCellInfoList));

        // This is the only record added here. Periodic samples are appended later by
        // CommunicationTimerTask.
        mCollectionData.addCommunicationData(communication);

        DebugLog.debugLog(TAG, "end - getStartCommunicationData()");
    }

    /**
     * システムの情報を保存します。
     */
    private void getTerminalData() {
        // Records device, app and setting data once per session. 5 is stored as the log version,
        // and the GPS and WiFi settings captured in run() are stored as 1 or 0.
        DebugLog.debugLog(TAG, "start - getTerminalData()");

        String osVersion = Build.VERSION.RELEASE;
        String model = Build.MODEL;
        String applicationName = mContext.getPackageName();
        String applicationVersionName = UtilSystem.getApplicationVersion(mContext, applicationName);
        // The dots are stripped from the fixed version string before it is stored.
        String originalVersion = "04.20.06.00".replace(".", "");
        int preferredNetworkMode = UtilSystem.convertPreferredNetworkModeForAlog(UtilSystem.getPreferredNetworkMode(mContext));
        int nrModeSwitch = UtilSystem.getNrModeSwitch(mContext);
        mCollectionData.setTerminalData(5, // ログバージョン
                osVersion, model, applicationName,
                applicationVersionName, originalVersion,
                mEnableGps ? 1 : 0,
                mAlogParameter.mParameterVersion, mEnableWiFi ? 1 : 0, preferredNetworkMode, nrModeSwitch);

        DebugLog.debugLog(TAG, "end - getTerminalData()");
    }

    /**
     * ログ収集中か判定します。
     *
     * @return ログ収集中の場合、trueを返します。
     */
    public static boolean isRunningLog() {
        // Reads the static flag, so it reflects whichever instance last set or cleared it.
        return mRunningLog;
    }

    /**
     * ログ保存を開始できるか判定します。
     *
     * @return 保存中でなかった場合、保存中に設定してtrueを返します。
     */
    private synchronized boolean isSavingLog() {
        // Test-and-set on the save flag, synchronized on this instance. The first caller gets
        // true, sets the flag and turns logging off, which makes CommunicationTimerTask cancel
        // itself on its next tick. Every later caller gets false and does nothing.
        boolean isSavingLog = true;

        if (mSavingLog) {
            isSavingLog = false;
        } else {
            mCollectionData.setLogging(false);
            mSavingLog = true;
        }

        return isSavingLog;
    }

    /**
     * 通信周期間隔タイマーの開始判定をします。
     *
     * @param logType ログタイプ
     * @param logCollectMode ログ収集モード
     * @return true：タイマー開始可、false：タイマー開始不可
     */
    private boolean isStartCommunicationTimer(final int logType, final int logCollectMode) {
        // True unless the type is 2300 in mode 0 or 2. For example, 2300 in mode 1 samples every
        // second, while 2300 in mode 0 saves at once through onLogComplete.
        return ((logType != 2300) ||
                ((logCollectMode != 0) && (logCollectMode != 2)));
    }

    /**
     * ファイルDL開始判定をします。
     *
     * @param logType ログタイプ
     * @param logCollectMode ログ収集モード
     * @return true：DL開始可、false：DL開始不可
     */
    private boolean isStartFileDL(final int logType, final int logCollectMode) {
        // A download runs only for a type other than 2300 in a mode other than 100. So type 2300
        // in any mode, or any type in mode 100, never starts ThreadDownload.
        boolean isStartFileDL = true;
        if (logType == 2300) {
            isStartFileDL = false;
        } else {
            if (logCollectMode == 100) {
                isStartFileDL = false;
            }
        }

        return isStartFileDL;
    }

    /**
     * ログ保存し、コールバックを呼びます。
     */
    private void onLogComplete() {
        // Ends a session that has no download. DelayTimerTask calls it directly when no sampling
        // timer is used, and CommunicationTimerTask calls it once a signal strength is known. It
        // releases timers, location and listeners before the end snapshot and requests a save with
        // true.
        DebugLog.debugLog(TAG, "start - onLogComplete() thread name = " + Thread.currentThread().getName());

        // 通信ログ取得完了、保存開始
        DebugLog.debugLog(TAG, "★ログ保存開始");
        // Marking saving first means any later isSavingLog call returns false.
        mSavingLog = true;
        // HWリソースを開放
        clearCommunicationTimer();
        clearDelayTimer();
        // Clearing the location thread also finalises pressure data, which has to happen before
        // the save.
        clearLocationThread();

        int cellularIcon = Integer.MAX_VALUE;
        if (UtilCommon.isAtLeastR()) {
            cellularIcon = mOverrideNetworkType;
        }

        // Listeners are removed before the end snapshot, so the snapshot uses the last values they
        // delivered.
        clearPhoneStateListener();
        clearBroadcastReceiver();

        DataCommunication communication = getEndCommunicationData();

        // 圏外遷移/圏外遷移(簡易)の場合、事前に取得していたセクタ情報で更新
        OutOfServiceLog.SectorInfo sectorInfo = null;
        // Applies the same sector override as the start record, with the icon chosen above as the
        // fallback when no snapshot is stored.
        if (mLogType == 2300 &&
                mLogCollectMode != 1) {
            DebugLog.debugLog(TAG, "圏外遷移/圏外遷移(簡易)の場合");
            if (mSectorInfo != null) {
                DebugLog.debugLog(TAG, "セクタ情報反映");
                sectorInfo = mSectorInfo;
                communication.setOutOfServiceRadioData(sectorInfo.rsrp, sectorInfo.rsrq,
                        sectorInfo.sinr, sectorInfo.eNodeID, sectorInfo.sectorID, sectorInfo.pci,
                        sectorInfo.freq, sectorInfo.tac);
                communication.setBandData(mSectorInfo.bandNum);
                cellularIcon = sectorInfo.displayIcon;
            }
        }
        communication.setCellularIcon(cellularIcon);

        setSystemResource();

        mCollectionData.addEndCommunicationData(communication);
        // No download happened on this path, so the download end is stored with zero times and
        // size, and 99 in the position onDownloadedEnd fills with ipVersion.
        mCollectionData.setDownloadEnd(0, 0L, 0L, 0L, 99);
        mCollectionData.setResult();

        // 通信ログ保存処理
        sendAlogResult(true);

        DebugLog.debugLog(TAG, "end - onLogComplete()");
    }


    /**
     * ALogの終了コールバックを呼び出します。
     * スレッドで実装します。
     *
     * @param saveFlag ログ保存有無
     */
    private void sendAlogResult(final boolean saveFlag) {
        // Saving and notification run on a new thread, so the caller (a timer, a callback or the
        // session thread) does not wait for the file write.
        DebugLog.debugLog(TAG, "start - sendAlogResult(boolean)");

        Thread thread = new Thread() {
            @Override
            public void run() {
                DebugLog.debugLog(TAG, "start - log write Thread name = " + Thread.currentThread().getName());
                boolean writeReuslt = false;

                // writeLogData runs only when saveFlag is true. With false the listener still gets
                // called, with false.
                if (saveFlag) {
                    writeReuslt = writeLogData();
                }

                // ログ収集終了
                try {
                    // The listener is called under objLock, so it waits until run() finishes setup
                    // and never overlaps setResultListener or clearResultListener. Any exception
                    // it throws is logged and swallowed, so the flags below are still reset.
                    synchronized (objLock) {
                        DebugLog.debugLog(TAG, "sendAlogResult() synchronized (objLock) start");
                        if (mAlogCollectionEndListener != null) {
                            DebugLog.debugLog(TAG, "call onAlogRsult - sendAlogResult(boolean)");
                            mAlogCollectionEndListener.onAlogRsult(writeReuslt, mLogType);
                        }
                        DebugLog.debugLog(TAG, "sendAlogResult() synchronized (objLock) end");
                    }
                } catch (Exception e) {
                    //どんな例外が発生しても流す
                    DebugLog.exceptionInformation(TAG, e);
                    DebugLog.errorLog(TAG, "- Exception -");
                }
                // Clearing the flags and quitting myLooper lets Looper.loop() in run() return,
                // which ends the session thread. If clearInstance already quit it, the field is
                // null and this is skipped.
                mRunningLog = false;
                mDelayTimerTaskRun = false;
                if (myLooper != null) {
                    DebugLog.debugLog(TAG, "clearInstance() Looper.quit()");
                    myLooper.quit();
                    myLooper = null;
                }
                DebugLog.debugLog(TAG, "end - log write Thread");
            }
        };
        // 通信ログを保存する
        thread.start();

        DebugLog.debugLog(TAG, "end - sendAlogResult(boolean)");
    }


    /**
     * 保存完了ブロードキャストを送信します。
     *
     * @param context コンテキスト
     * @param logType ログ種別
     */
    private void sendStoreCompleted(Context context, int logType) {
        DebugLog.debugLog(TAG, "start - sendStoreCompleted");

        DebugLog.infoLog(TAG, "com.android.alog.ACTION_LOG_STORE_COMPLETED : " + logType);
        // The broadcast is limited to this app's own package and carries the saved data's log type
        // in the extra log_type.
        Intent intent = new Intent();
        intent.setAction("com.android.alog.ACTION_LOG_STORE_COMPLETED");
        String packageName = context.getPackageName();
        intent.setPackage(packageName);
        intent.putExtra("log_type", logType);

        context.sendBroadcast(intent);

        DebugLog.debugLog(TAG, "end - sendStoreCompleted to " + packageName);
    }

    /**
     * ブロードキャストレシーバを登録します。
     */
    private void setBroadcastReceiver() {
        // Registers for shutdown and WiFi state changes with mHandler as the scheduler, so
        // onReceive runs on the session's looper thread. If run() could not create mHandler,
        // nothing is registered and clearBroadcastReceiver has nothing to remove.
        DebugLog.debugLog(TAG, "start - setBroadcastReceiver()");
        if (mHandler != null) {
            DebugLog.infoLog(TAG, "registerContentObserver() mCommunicationReceiver Other Thread");
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SHUTDOWN);
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION); // 端末のWiFi接続の状態
            mCommunicationReceiver = new CommunicationReceiver();
            mContext.registerReceiver(mCommunicationReceiver, filter, null, mHandler);
        } else {
            DebugLog.infoLog(TAG, "registerContentObserver() mCommunicationReceiver no register");
        }

        DebugLog.debugLog(TAG, "end - setBroadcastReceiver()");
    }

    /**
     * On Android Q and later, asks for a fresh cell-info scan; the callback object is created once
     * and reused. Results arrive asynchronously, so a reading taken right after a call may still
     * use the previous mCellInfoList. An error is only logged and the old list is kept.
     */
    private void setCallBack() {
        if (UtilCommon.isAtLeastQ()) {
            if (mCellInfoCallback == null) {
                mCellInfoCallback = new TelephonyManager.CellInfoCallback() {
                    @Override
                    public void onCellInfo(List<CellInfo> list) {
                        DebugLog.debugLog(TAG, "CellInfoCallback - onCellInfo(List<CellInfo>)");
                        mCellInfoList = list;
                    }

                    @Override
                    public void onError(int errorCode, Throwable detail) {
                        DebugLog.debugLog(TAG, "CellInfoCallback - onError(int, Throwable)");
                    }
                };
            }
            UtilSystem.requestCellInfoUpdate(mContext, mCellInfoCallback);
        }
    }

    /**
     * PhoneStateListenerを登録します。
     */
    private void setPhoneStateListener() {
        DebugLog.debugLog(TAG, "start - setPhoneStateListener()");

        // The subscription ids are taken before registering, so beforeDataSubscriptionId names the
        // subscription the data listener is bound to.
        beforeDataSubscriptionId = UtilSystem.getDataSubscriptionID();
        voiceSubscriptionId = UtilSystem.getVoiceSubscriptionID();
        mTelephonyInfo = new TelephonyInfo(mContext, beforeDataSubscriptionId);
        mTelephonyInfo.register();
        DebugLog.debugLog(TAG, "beforeDataSubscriptionId = " + beforeDataSubscriptionId);

        DebugLog.debugLog(TAG, "end - setPhoneStateListener()");
    }

    /**
     * システムの情報を取得します。
     */
    private void setSystemResource() {
        // Each value is -1 when unavailable. From Android O the CPU ratio is requested with zero
        // start counters. Below O it is measured against mStartCpuInfo from run(), and stays -1 if
        // that snapshot is missing.
        int memory = -1;

        //CPU使用状況の取得
        int cpuRatio = -1;
        if (UtilCommon.isAtLeastO()) {
            cpuRatio = UtilSystem.getEndCpuUsed(0, 0);
        } else {
            if (mStartCpuInfo != null) {
                cpuRatio = UtilSystem.getEndCpuUsed(mStartCpuInfo.used, mStartCpuInfo.total);
            }
        }

        if (mContext != null) {
            memory = UtilSystem.getMemoryUsed(mContext);
        }

        UtilSystem.BatteryInfo batteryInfo = null;
        if (mContext != null) {
            batteryInfo = UtilSystem.getBatteryInfo(mContext);
        }

        if (mCollectionData != null) {
            mCollectionData.setSystemResource(cpuRatio, memory, batteryInfo);
        }
    }

    /**
     * 通信ログ情報を出力します。
     *
     * @return 通信ログ保存結果
     */
    private boolean writeLogData() {
        // Runs on the writer thread started by sendAlogResult. The checks run in order, and the
        // first failing one sends a collect-log-end broadcast with its own code and returns false.
        // For example, airplane mode and mock location both on give code 27, not 20. The model is
        // built and written only after every check passes.
        DebugLog.debugLog(TAG, "start - writeLogData()");

        // For type 2300 the mode-specific preferences change before any check, even when the log
        // is not saved afterwards. Modes 0 and 2 clear the stored sector info, and mode 1 sets the
        // simple-mode end time.
        if (mLogType == 2300) {
            switch (mLogCollectMode) {
                case 0:
                    UtilSharedPreferencesBase.clearOutOfServiceSectorInfo(mContext);
                    break;
                case 1:
                    // 15分後を終了時刻とする
                    long outOfServiceSimpleLogModeEndTimeTime =
                            System.currentTimeMillis() + 900000L;
                    UtilSharedPreferencesBase.setOutOfServiceSimpleLogModeEndTime(mContext,
                            outOfServiceSimpleLogModeEndTimeTime);
                    break;
                case 2:
                    UtilSharedPreferencesBase.clearOutOfServiceSectorInfo(mContext);
                    break;
            }
        }

        // SubscriptionId チェック
        if (UtilCommon.isAtLeastN()) {
            int subscriptionId = UtilSystem.getDataSubscriptionID();
            DebugLog.debugLog(TAG, "writeLogData() subscriptionId = " + subscriptionId);
            if (subscriptionId != beforeDataSubscriptionId) {
                DebugLog.debugLog(TAG, "end - SubscriptionId Change - writeLogData()");
                // 通信終了ブロードキャスト発行(異常)
                DebugIntent.sendCollectLogEndBroadcast(mContext, 28, mCollectionData.mDownloadData.getErrorCode());
                return false;
            }
        }

        // エラー中断
        if (mCollectionData.mDownloadData.getErrorCode() == -1) {
            DebugLog.debugLog(TAG, "end - Error Abort - writeLogData()");
            // 通信終了ブロードキャスト発行(異常)
            DebugIntent.sendCollectLogEndBroadcast(mContext, 29, mCollectionData.mDownloadData.getErrorCode());
            return false;
        }

        if (!mCollectionData.isCollectData()) {
            DebugLog.debugLog(TAG, "end - Collect Data None - writeLogData()");
            // 通信終了ブロードキャスト発行(異常)
            DebugIntent.sendCollectLogEndBroadcast(mContext, 30, mCollectionData.mDownloadData.getErrorCode());
            return false;
        }

        // 測位設定チェック
        boolean isEnablePositioningTypeGPS = UtilSystem.isProviderEnabled(mContext, LocationManager.GPS_PROVIDER);
        boolean isEnablePositioningTypeNetwork = UtilSystem.isProviderEnabled(mContext, LocationManager.NETWORK_PROVIDER);
        if (!isEnablePositioningTypeGPS && !isEnablePositioningTypeNetwork) {
            DebugLog.debugLog(TAG, "end - LocationSetting disable - writeLogData()");
            // 通信終了ブロードキャスト発行(異常)
            DebugIntent.sendCollectLogEndBroadcast(mContext, 19, mCollectionData.mDownloadData.getErrorCode());
            return false;
        }

        // 機内モードチェック
        boolean isAirPlaneModeOn = UtilSystem.checkAirPlaneModeOn(mContext);
        if (isAirPlaneModeOn) {
            DebugLog.debugLog(TAG, "end - AirPlaneMode ON - writeLogData()");
            // 通信終了ブロードキャスト発行(異常)
            DebugIntent.sendCollectLogEndBroadcast(mContext, 27, mCollectionData.mDownloadData.getErrorCode());
            return false;
        }

        // 擬似ロケーション設定チェック
        boolean isMockLocationSetting = UtilSystem.getMockLocationSetting(mContext);
        if (isMockLocationSetting) {
            DebugLog.debugLog(TAG, "end - Mock Location ON - writeLogData()");
            // 通信終了ブロードキャスト発行(異常)
            DebugIntent.sendCollectLogEndBroadcast(mContext, 20, mCollectionData.mDownloadData.getErrorCode());
            return false;
        }
        // 圏外情報ログではない場合のみアプリの状態チェックを行う
        if (mLogType != 2300) {
            // バックグラウンド通信可否のチェック
            if (mLogCollectMode == 0
                    && !UtilCommon.isForeGround(mContext) && UtilSystem.isRestrictBackgroundStatus(mContext)) {
                DebugLog.debugLog(TAG, "end - isRestrictBackgroundStatus true - writeLogData()");
                // 通信終了ブロードキャスト発行(異常)
                DebugIntent.sendCollectLogEndBroadcast(mContext, 26, mCollectionData.mDownloadData.getErrorCode());
                return false;
            }
        } else {
            // 国内のみで取得するログのため、国外の場合は保存しない
            DebugLog.debugLog(TAG, "check MeshCode");
            // For type 2300 the collected latitude and longitude must pass checkMeshID. A failure
            // sends code 31, the same code as a null model below.
            if (!UtilCommon.checkMeshID(mCollectionData.mLocationData.getLatitude(), mCollectionData.mLocationData.getLongitude())) {
                DebugLog.debugLog(TAG, "end - Out Of Japan Area - writeLogData()");
                // 通信終了ブロードキャスト発行(異常)
                DebugIntent.sendCollectLogEndBroadcast(mContext, 31, mCollectionData.mDownloadData.getErrorCode());
                return false;
            }
        }

        // アプリがスタンバイ状態ではないことをチェック
        if (UtilSystem.isAppStandby(mContext)) {
            DebugLog.debugLog(TAG, "end - isAppStandby true - writeLogData()");
            // 通信終了ブロードキャスト発行(異常)
            DebugIntent.sendCollectLogEndBroadcast(mContext, 24, mCollectionData.mDownloadData.getErrorCode());
            return false;
        }

        DataAlogInput alogData = UtilModel.getAlogData(mCollectionData);
        if (alogData == null) {
            DebugLog.debugLog(TAG, "mesh code error");
            DebugLog.debugLog(TAG, "end6 - writeLogData()");
            // 通信終了ブロードキャスト発行(異常)
            DebugIntent.sendCollectLogEndBroadcast(mContext, 31, mCollectionData.mDownloadData.getErrorCode());
            return false;
        }

        // The index picks the store slot, and the total and per-send limits come from the
        // parameters.
        int collectModeIndex = getLogCollectModeIndex(mLogType, mLogCollectMode);
        LogIOManager logIOManager = LogIOManager.getLogIOManager();
        boolean saveResult = logIOManager.write(mContext, collectModeIndex, alogData,
                mAlogParameter.mTotalMaxLogCount, DataSetting.getMaxSendLogCount(mAlogParameter));
        // Success sends the store-completed broadcast followed by code 0. A failed write sends
        // code 32, and the method returns the write result either way.
        if (saveResult) {
            sendStoreCompleted(mContext, alogData.getLogType());
            // 通信終了ブロードキャスト発行
            DebugIntent.sendCollectLogEndBroadcast(mContext, 0, mCollectionData.mDownloadData.getErrorCode());
        } else {
            // 通信終了ブロードキャスト発行(異常)
            DebugIntent.sendCollectLogEndBroadcast(mContext, 32, mCollectionData.mDownloadData.getErrorCode());
        }

        DebugLog.debugLog(TAG, "end - writeLogData()");
        return saveResult;
    }


    /**
     * 通信ログを収集するクラス内のインスタンスを削除します。
     */
    public void clearInstance() {
        // Full teardown under objLock, so it waits while run() is still setting up and cannot
        // overlap a listener call. The shutdown broadcast and the mock-location path call it here,
        // each followed by sendAlogResult(false). Every clear* method skips fields that are
        // already null, so this can also follow onLogComplete or a timeout.
        synchronized (objLock) {
            DebugLog.debugLog(TAG, "start - clearInstance() synchronized (objLock) start");
            // Logging is switched off first, so the sampling timer and location logging stop
            // recording before their resources are released.
            mCollectionData.setLogging(false);
            mCollectionData.setLocationLogging(false);
            clearPhoneStateListener();
            clearBroadcastReceiver();
            clearDelayTimer();
            clearDownloadConnectionTimer();
            clearDownloadReadTimer();
            clearCommunicationTimer();
            clearLocationThread();
            clearDownloadThread();
            mRunningLog = false;
            mSavingLog = false;
            mDelayTimerTaskRun = false;
            if (mHandler != null) {
                DebugLog.infoLog(TAG, "clearInstance() mHandler set null");
                mHandler = null;
            }
            // Quitting myLooper ends Looper.loop() in run(). If sendAlogResult's thread quit it
            // first, the field is already null and this is skipped.
            if (myLooper != null) {
                DebugLog.debugLog(TAG, "clearInstance() Looper.quit()");
                myLooper.quit();
                myLooper = null;
            }
            if (mHandlerThread != null) {
                DebugLog.infoLog(TAG, "clearInstance() mHandlerThread set null");
                mHandlerThread.quit();
                mHandlerThread = null;
            }
            DebugLog.debugLog(TAG, "end - clearInstance() synchronized (objLock) end");
        }
    }


    /**
     * 収集終了コールバックを消去します。
     */
    public void clearResultListener() {
        DebugLog.debugLog(TAG, "start - clearResultListener()");
        // Taking objLock makes this wait for a listener call in progress. After it, sendAlogResult
        // finds no listener and calls nothing.
        synchronized (objLock) {
            DebugLog.debugLog(TAG, "clearResultListener() synchronized (objLock) start");
            if (mAlogCollectionEndListener != null) {
                mAlogCollectionEndListener = null;
            }
            DebugLog.debugLog(TAG, "clearResultListener() synchronized (objLock) end");
        }

        DebugLog.debugLog(TAG, "end - clearResultListener()");
    }


    /**
     * 位置測位の収集完了コールバックを処理します。<br>
     * 各種更新を行います。
     */
    @Override
    public void onCollectComplete() {
        // Called by the location thread when positioning ends. For type 2251 in mode 0 it is the
        // pressure side of the handshake with onDownloadedEnd, and other 2251 modes do nothing
        // here. For every other type it starts DelayTimerTask at once, unless that task has
        // already begun.
        DebugLog.debugLog(TAG, "ResultListener - mLocationThread:onCollectComplete() start");

        if (mLogType == 2251) {
            if (mLogCollectMode == 0) {
                // If saving has already started, the download data is complete and this call does
                // the save. Otherwise the flag set here lets onDownloadedEnd save when the
                // download finishes.
                synchronized (objLock2) {
                    // 気圧測位終了
                    mPressureCollectComplete = true;
                    if (mSavingLog) {
                        // DLが完了済みの場合はログ保存を開始する
                        DebugLog.debugLog(TAG, "★DL完了済みログ保存開始");
                        mCollectionData.setLocationLogging(false);
                        clearLocationThread();

                        // モデルを保存
                        sendAlogResult(true);
                    }
                }
            }
        } else {
            // Example: with the 10000 ms delay pending and positioning done after 3 s, the
            // scheduled run is dropped and the task runs on a new thread at about 3 s. If that
            // thread cannot start, the session ends with no save.
            if (!mDelayTimerTaskRun) {
                // 遅延タイマー時間をキャンセルして、即時起動する
                DebugLog.debugLog(TAG, "★HTTP通信/無線ログ収集処理の即時起動");
                // 遅延タイマーのキャンセル
                clearDelayTimer();
                mDelayTimer = new DelayTimerTask();
                Thread thread = new Thread(mDelayTimer);
                try {
                    thread.start();
                } catch (IllegalThreadStateException e) {
                    sendAlogResult(false);
                    DebugLog.exceptionInformation(TAG, e);
                }
            }
        }

        DebugLog.debugLog(TAG, "ResultListener - mLocationThread:onCollectComplete() end");
    }

    /**
     * ファイルDL通信（接続）完了コールバックを処理します。<br>
     * ファイルDL通信（接続）時間タイマーを停止します。
     *
     * @param type 接続完了時刻
     * @return 収集データへの設定結果
     */
    @Override
    public boolean onConnectionEnd(final long type) {
        DebugLog.debugLog(TAG, "ResultListener - mDownloadThread:onConnectionEnd(long)");
        // Disarms the connection timeout. The read timeout stays armed until the download ends or
        // it fires. The result is whatever the collection data reports for storing the time.
        clearDownloadConnectionTimer();

        return mCollectionData.setConnectionEnd(type);
    }


    /**
     * ファイルDL通信（接続）開始コールバックを処理します。
     *
     * @param type 接続開始時刻
     */
    @Override
    public void onConnectionStart(final long type) {
        DebugLog.debugLog(TAG, "ResultListener - mDownloadThread:onConnectionStart(long)");

        // Stores the connection start time reported by the download thread.
        mCollectionData.setConnectionStart(type);
    }


    /**
     * ファイルDLサイズコールバックを処理します。
     *
     * @param size DLサイズ
     */
    @Override
    public void onDownloadDSize(final long size) {
        DebugLog.debugLog(TAG, "ResultListener - mDownloadThread:onDownloadDSize(long)");

        // Stores the size the download thread reports during the transfer.
        mCollectionData.setDownloadDSize(size);
    }


    /**
     * ファイルDL終了コールバックを処理します。<br>
     * 各種更新を行います。
     *
     * @param errorCode          エラーコード
     * @param endConnectionTime  DL接続完了時間
     * @param endDownloadTime    DL読込完了時間
     * @param downloadSize       DLデータサイズ
     * @param ipVersion          IPバージョン
     * @param connectedTime      コネクション処理時間
     * @param rttErrorCode       RTTエラーコード
     */
    @Override
    public void onDownloadedEnd(int errorCode, long endConnectionTime, long endDownloadTime,
                                long downloadSize, int ipVersion, long connectedTime, int rttErrorCode) {
        DebugLog.debugLog(TAG, "ResultListener - mDownloadThread:onDownloadedEnd(int, long, long, long, int) thread name = " + Thread.currentThread().getName());
        DebugLog.debugLog(TAG, "errorCode = " + errorCode);
        DebugLog.debugLog(TAG, "endConnectionTime = " + endConnectionTime);
        DebugLog.debugLog(TAG, "endDownloadTime = " + endDownloadTime);
        DebugLog.debugLog(TAG, "downloadSize = " + downloadSize);
        DebugLog.debugLog(TAG, "ipVersion = " + ipVersion);
        DebugLog.debugLog(TAG, "connectedTime = " + connectedTime);
        DebugLog.debugLog(TAG, "rttErrorCode = " + rttErrorCode);

        // The first of this method and the two timeout tasks to win isSavingLog ends the session,
        // and a later caller does nothing. The location thread keeps running unless
        // mPressureCollectComplete is already true, so pressure collection can finish and
        // onCollectComplete then saves. The nested synchronized on objLock2 re-enters the monitor
        // already held.
        synchronized (objLock2) {
        if (isSavingLog()) {
            // The timeout schedulers are shut down before the snapshot. A timeout that fired
            // anyway would get false from isSavingLog.
            clearDownloadConnectionTimer();
            clearDownloadReadTimer();
            clearCommunicationTimer();
            clearDelayTimer();

            clearDownloadThread();

            clearPhoneStateListener();
            clearBroadcastReceiver();

            DataCommunication communication = getEndCommunicationData();

            setSystemResource();

            mCollectionData.addEndCommunicationData(communication);
            // The RTT result is stored first, then the download end with the error code, times,
            // size and IP version the download thread reported.
            mCollectionData.setRttResult(rttErrorCode, connectedTime);
            mCollectionData.setDownloadEnd(errorCode, endConnectionTime, endDownloadTime, downloadSize,
                    ipVersion);
            // 全データの収集が完了しているかチェック
            synchronized (objLock2) {
                if (mPressureCollectComplete) {
                    // 気圧測位終了
                    mCollectionData.setLocationLogging(false);
                    clearLocationThread();

                    // モデルを保存
                    sendAlogResult(true);
                }
            }
        }
        }
    }


    /**
     * Mockによる位置情報が取得されました。<br>
     * スレッドで実施します。
     */
    @Override
    public void onFromMockProvider() {
        // A mock location ends the session without saving. Teardown and the false result run on a
        // new thread rather than on the location thread that reported it. If that thread cannot
        // start, only the exception is logged.
        DebugLog.debugLog(TAG, "ResultListener - mLocationThread:onFromMockProvider()");

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                DebugLog.debugLog(TAG, "start - onFromMockProvider::run() thread name = " + Thread.currentThread().getName());
                clearInstance();
                sendAlogResult(false);
                DebugLog.debugLog(TAG, "end - onFromMockProvider::run()");
            }
        });

        try {
            thread.start();
        } catch (IllegalThreadStateException e) {
            DebugLog.exceptionInformation(TAG, e);
        }
    }


    /**
     * GPS位置測位コールバックを処理します。<br>
     * 収集データにGPS位置測位情報を設定します。
     *
     * @param location     位置測位情報
     * @param locationMode 測位方法
     */
    @Override
    public void onGPSLocation(Location location, DataLocation.LocationMode locationMode) {
        DebugLog.debugLog(TAG, "ResultListener - mLocationThread:onGPSLocation(Location, LocationMode)");

        // GPS fixes are stored through setLocationData together with their positioning mode.
        mCollectionData.setLocationData(location, locationMode);
    }


    /**
     * GPS測位情報リスナーコールバックを処理します。<br>
     * 収集データにGPS測位情報を設定します。
     *
     * @param nSatellites GPS測位情報
     */
    @Override
    public void onGpsSatellites(List<Float> nSatellites) {
        DebugLog.debugLog(TAG, "ResultListener - mLocationThread:onGpsSatellites(List<GpsSatellite>)");

        // Satellite values from the location thread are handed to the collection data as they
        // arrive.
        mCollectionData.setGpsSatellites(nSatellites);
    }

    @Override
    public void onHasPressure(final boolean hasPressure) {
        DebugLog.debugLog(TAG, "ResultListener - onHasPressure(float)");

        // Without a sensor, the pressure data is marked as having none. clearLocationThread
        // computes pressure only when getHasPressure is true.
        mCollectionData.setHasPressure(hasPressure);
        if (!hasPressure) {
            mCollectionData.mPressureData.setNonePressureSensor();
        }
    }


    /**
     * ネットワーク位置測位コールバックを処理します。<br>
     * 収集データにネットワーク位置測位情報を設定します。
     *
     * @param location     ネットワーク位置情報
     * @param locationMode 測位方法
     */
    @Override
    public void onNetworkLocation(Location location, DataLocation.LocationMode locationMode) {
        DebugLog.debugLog(TAG, "ResultListener - mLocationThread:onNetworkLocation(Location, LocationMode)");

        // Network fixes take the same setLocationData path as GPS fixes, distinguished only by the
        // mode passed in.
        mCollectionData.setLocationData(location, locationMode);
    }

    @Override
    public void onPressure(PressureData pressureData) {
        DebugLog.debugLog(TAG, "ResultListener - mLocationThread:onPressure(float)");

        // Each pressure result from the location thread is passed to the collection data.
        mCollectionData.setPressure(pressureData);
    }


    /**
     * 通信ログ情報収集処理を開始します。
     * スレッドで実装します。<br>
     * 各種更新を行います。
     */
    @Override
    public void run() {
        DebugLog.debugLog(TAG, "start - CommunicationThread:run()");

        // The whole setup runs under objLock, so clearInstance, setResultListener and
        // sendAlogResult's listener call wait until it is done. Looper.loop() is entered only
        // after the lock is released.
        synchronized (objLock) {
            DebugLog.debugLog(TAG, "start - CommunicationThread:run() synchronized (objLock) start" + " thread name = " + Thread.currentThread().getName());
            // This thread gets its own Looper. mHandler posts to it, and it runs until
            // sendAlogResult or clearInstance quits it.
            Looper.prepare();
            myLooper = Looper.myLooper();
            if (mHandler == null) {
                try {
                    mHandlerThread = new HandlerThread("AlogThread");
                    mHandlerThread.start();
                    if (myLooper != null) {
                        mHandler = new Handler(myLooper);
                    }
                } catch (Exception e) {
                    // A failure here undoes whatever was created and leaves mHandler null, so
                    // setBroadcastReceiver then registers nothing.
                    DebugLog.exceptionInformation(TAG, e);
                    if (mHandler != null) {
                        mHandler = null;
                    }
                    if (myLooper != null) {
                        myLooper.quit();
                        myLooper = null;
                    }
                    if (mHandlerThread != null) {
                        mHandlerThread.quit();
                        mHandlerThread = null;
                    }
                }

            }

            // Order: cell-info request, then telephony listeners (which fix
            // beforeDataSubscriptionId), then the receiver, which needs mHandler.
            setCallBack();
            setPhoneStateListener();
            setBroadcastReceiver();

            // Static flags are reset for the new session. mLastCellularType is seeded with the
            // current type, so the first handdown comparison is against the starting network.
            mRunningLog = true;
            mSavingLog = false;
            int[] networkInfo = UtilCommunication.getNetworkInfo(mContext);
            mNetworkType = networkInfo[0];
            mCellularType = networkInfo[1];
            mLastCellularType = mCellularType;
            mEnableGps = UtilSystem.isProviderEnabled(mContext, LocationManager.GPS_PROVIDER);
            mEnableWiFi = UtilSystem.getWiFiSetting(mContext);

            int logType;
            // The location thread receives 2300 plus the mode for type 2300 (2301 in mode 1, for
            // example) and the raw type otherwise.
            if (mLogType == 2300) {
                logType = mLogType + mLogCollectMode;
            } else {
                logType = mLogType;
            }

            // GPS起動
            mLocationThread = new ThreadLocation(mContext, logType);
            mLocationThread.setUncaughtExceptionHandler(mExceptionCatchHandler);
            mLocationThread.setResultListener(mThreadCommunication);
            mCollectionData.setLocationLogging(true);

            // 総数更新
            int totalLogCount = UtilSharedPreferencesBase.getCollectionLogCountTotal(mContext);
            UtilSharedPreferencesBase.setCollectionLogCountTotal(mContext, totalLogCount + 1);

            // 気圧測位終了として初期化
            mPressureCollectComplete = true;

            int locationLogCount = 0;
            // DelayTimerTask waits 10000 ms by default. Type 2251 sets 0 below, so it starts at
            // once.
            long delayTimer = 10000L;
            if (2200 == mLogType) {
                if (mIsForGround) {
                    // フォアグランド
                    int count = UtilSharedPreferencesBase.getCollectionLogCountAutoFG(mContext);
                    UtilSharedPreferencesBase.setCollectionLogCountAutoFG(mContext, count + 1);
                } else {
                    int count = UtilSharedPreferencesBase.getCollectionLogCountAutoBG(mContext);
                    UtilSharedPreferencesBase.setCollectionLogCountAutoBG(mContext, count + 1);
                }
            } else if (UtilCommon.isBackLightLogType(mLogType)) {
                if (mIsForGround) {
                    int count = UtilSharedPreferencesBase.
                            getCollectionLogCountBackLightFG(mContext);
                    UtilSharedPreferencesBase.
                            setCollectionLogCountBackLightFG(mContext, count + 1);
                } else {
                    int count = UtilSharedPreferencesBase.
                            getCollectionLogCountBackLightBG(mContext);
                    UtilSharedPreferencesBase.
                            setCollectionLogCountBackLightBG(mContext, count + 1);
                }
                // Backlight sessions also record the current time as their correction time, as
                // manual sessions do further down.
                long currentTime = System.currentTimeMillis();
                UtilSharedPreferencesBase.setBacklightLoggingCorrectionTime(mContext, currentTime);
            } else if (2251 == mLogType) {
                // 気圧センサー対応の場合、P以降のバックグラウンドでは気圧測位終了とする
                if (UtilSystem.isPressureSensorSupport(mContext)) {
                    // False in the foreground or below Android P, and the session then waits for
                    // onCollectComplete. Without a sensor it stays true.
                    mPressureCollectComplete = UtilCommon.isAtLeastP() && !mIsForGround;
                }

                int count = UtilSharedPreferencesBase.getCollectionLogCountPassive(mContext);
                UtilSharedPreferencesBase.setCollectionLogCountPassive(mContext, count + 1);

                // パッシブ測位連続取得回数取得
                locationLogCount = UtilSharedPreferencesBase.getPassiveLocationLogCount(mContext) + 1;
                if (locationLogCount >= mAlogParameter.mPassiveMaxContinuousCount) {
                    // 基準回数取得した場合、パッシブ測位を停止する
                    UtilSystem.stopPassiveLocation(mContext);
                }

                delayTimer = 0;
            } else if (2300 == mLogType) {
                // 気圧センサー対応の場合、P以降のバックグラウンドでは気圧測位終了とする
                if (UtilSystem.isPressureSensorSupport(mContext)) {
                    mPressureCollectComplete = UtilCommon.isAtLeastP() && !mIsForGround;
                }
                if(mLogCollectMode
                        == 2){

                    // Mode 2 increments the simple out-of-service counter, and any other mode
                    // increments the regular out-of-service counter.
                    int simpleNum = UtilSharedPreferencesBase.getOutOfServiceSimpleLogCount(mContext);
                    UtilSharedPreferencesBase.setOutOfServiceSimpleLogCount(mContext, simpleNum + 1);
                } else{
                    int num = UtilSharedPreferencesBase.getOutOfServiceLogCount(mContext);
                    UtilSharedPreferencesBase.setOutOfServiceLogCount(mContext, num + 1);
                }
            } else {
                if (mIsForGround) {
                    // フォアグランド
                    int count = UtilSharedPreferencesBase.getCollectionLogCountManualFG(mContext);
                    UtilSharedPreferencesBase.setCollectionLogCountManualFG(mContext, count + 1);
                } else {
                    int count = UtilSharedPreferencesBase.getCollectionLogCountManualBG(mContext);
                    UtilSharedPreferencesBase.setCollectionLogCountManualBG(mContext, count + 1);
                }
                long currentTime = System.currentTimeMillis();
                UtilSharedPreferencesBase.setManualLoggingCorrectionTime(mContext, currentTime);
            }

            // パッシブ測位連続取得回数更新（パッシブ以外は0）
            UtilSharedPreferencesBase.setPassiveLocationLogCount(mContext, locationLogCount);

            //cpu 使用状況
            mStartCpuInfo = UtilSystem.getCpuUsed();

            //位置取得開始

            long startTime = System.currentTimeMillis();
            mCollectionData.setPositioningStartTime(startTime);

            // If the location thread cannot start, the exception is only logged and the delay
            // timer is still scheduled, so the session goes on without positioning.
            try {
                mLocationThread.start();
            } catch (IllegalThreadStateException e) {
                DebugLog.exceptionInformation(TAG, e);
            }
            // The scheduler runs the RunnableHandler, which runs DelayTimerTask on its own
            // executor and waits for it. If scheduling fails, the session ends at once with no
            // save.
            mDelayTimer = new DelayTimerTask();
            mRunnableHandlerDelayTimer = new RunnableHandler(mDelayTimer);
            mScheduleDelayTimer = Executors.newSingleThreadScheduledExecutor();
            try {
                mScheduleDelayTimer.schedule(mRunnableHandlerDelayTimer,
                        delayTimer, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                DebugLog.exceptionInformation(TAG, e);
                sendAlogResult(false);
            } catch (NullPointerException e) {
                DebugLog.exceptionInformation(TAG, e);
                sendAlogResult(false);
            }

            DebugLog.debugLog(TAG, "end - CommunicationThread:run() synchronized (objLock) end");
        }
        // Dispatches messages, including broadcast receiver calls, until myLooper is quit.
        Looper.loop();
        DebugLog.debugLog(TAG, "end - CommunicationThread:run()");
    }

    /**
     * 渡されたLocationを位置情報としてそのまま設定します。
     **/
    public void setLocation(Location location) {
        DebugLog.debugLog(TAG, "start - setLocation(Location)");
        // Accepts a fix from outside only for type 2251, or type 2300 in mode 2; a null location
        // or any other type is ignored. Providers other than GPS, network and fused are stored as
        // WiFi. Location logging is switched on before the fix is stored.
        if (location != null
                && ((mLogType == 2251) || (mLogType + mLogCollectMode == 2302))) {
            if (mCollectionData != null) {
                DataLocation.LocationMode locateType;

                switch (location.getProvider()) {
                    case LocationManager.GPS_PROVIDER:
                        // GPS位置測位情報
                        locateType = DataLocation.LocationMode.GPS;
                        break;
                    case LocationManager.NETWORK_PROVIDER:
                        // ネットワーク位置測位
                        locateType = DataLocation.LocationMode.Network;
                        break;
                    case LocationManager.FUSED_PROVIDER:
                        // FusedProvider位置測位
                        locateType = DataLocation.LocationMode.Fused;
                        break;
                    default:
                        // WiFi位置測位
                        locateType = DataLocation.LocationMode.WiFi;
                        break;
                }
                mCollectionData.setLocationLogging(true);
                mCollectionData.setLocationData(location, locateType);
            }
        }
        DebugLog.debugLog(TAG, "end - setLocation(Location)");
    }

    /**
     * 圏外情報収集処理から渡されたデータを保存します。
     *
     * @param outOfServiceStatus 圏外遷移前後情報
     * @param sectorInfo         圏外遷移前セクタ詳細
     * @param recentEvent        前回イベント
     */
    public void setOutOfServiceData(OutOfServiceLog.OutOfServiceStatus outOfServiceStatus,
                                    OutOfServiceLog.SectorInfo sectorInfo,
                                    OutOfServiceLog.RecentEvent recentEvent) {
        DebugLog.debugLog(TAG, "start - setOutOfServiceData()");
        // Ignored unless the type is 2300. A new DataOutOfService is stored even when both inputs
        // are null, in which case nothing has been set on it.
        if (mLogType == 2300) {
            if (mCollectionData != null) {
                DataOutOfService dataOutOfService;
                dataOutOfService = new DataOutOfService();
                if (outOfServiceStatus != null) {
                    DebugLog.debugLog(TAG, "previousServiceState  = " + outOfServiceStatus.previousServiceState);
                    DebugLog.debugLog(TAG, "previousNetworkSystem = " + outOfServiceStatus.previousNetworkSystem);
                    DebugLog.debugLog(TAG, "previousCellular      = " + outOfServiceStatus.previousCellular);
                    DebugLog.debugLog(TAG, "latestServiceState    = " + outOfServiceStatus.latestServiceState);
                    DebugLog.debugLog(TAG, "latestNetworkSystem   = " + outOfServiceStatus.latestNetworkSystem);
                    DebugLog.debugLog(TAG, "latestCellular        = " + outOfServiceStatus.latestCellular);
                    DebugLog.debugLog(TAG, "mPreviousCommSystem   = " + outOfServiceStatus.mPreviousCommSystem);
                    DebugLog.debugLog(TAG, "mLatestCommSystem     = " + outOfServiceStatus.mLatestCommSystem);
                    dataOutOfService.setServiceStateBefore(outOfServiceStatus.previousServiceState);
                    dataOutOfService.setCommSystemBefore(outOfServiceStatus.mPreviousCommSystem);
                    dataOutOfService.setCellularBefore(outOfServiceStatus.previousCellular);
                    dataOutOfService.setServiceStateAfter(outOfServiceStatus.latestServiceState);
                    dataOutOfService.setCommSystemAfter(outOfServiceStatus.mLatestCommSystem);
                    dataOutOfService.setCellularAfter(outOfServiceStatus.latestCellular);
                }
                if (recentEvent != null) {
                    dataOutOfService.setRecentEvent(recentEvent.recentEvent);
                    // Age of the recent event in seconds: an event 4500 ms ago gives 4.5.
                    double eventTime = (System.currentTimeMillis() - recentEvent.recentEventTime) / 1000.0d;
                    DebugLog.debugLog(TAG, "recentEventTime = " + eventTime);
                    dataOutOfService.setRecentEventTime(eventTime);
                }
                mCollectionData.setDataOutOfService(dataOutOfService);
                // From Android S on, the sector snapshot is discarded, so the start and end
                // records keep the live radio readings.
                if (!UtilCommon.isAtLeastS()) {
                    mSectorInfo = sectorInfo;
                } else {
                    mSectorInfo = null;
                }
            }
        }
        DebugLog.debugLog(TAG, "end - setOutOfServiceData()");
    }


    /**
     * 収集終了コールバックを設定します。<br>
     * 未設定の場合のみ設定します。<br>
     *
     * @param listener コールバック
     */
    public void setResultListener(final InternalListener.AlogCollectionEndListener listener) {
        DebugLog.debugLog(TAG, "start - setResultListener(AlogCollectionEndListener)");
        synchronized (objLock) {
            DebugLog.debugLog(TAG, "setResultListener() synchronized (objLock) start");
            // The first listener set is kept, and a different one is ignored until
            // clearResultListener runs. This shares objLock with the listener call in
            // sendAlogResult.
            if (mAlogCollectionEndListener == null) {
                mAlogCollectionEndListener = listener;
            }
            DebugLog.debugLog(TAG, "setResultListener() synchronized (objLock) end");
        }

        DebugLog.debugLog(TAG, "end - setResultListener(AlogCollectionEndListener)");
    }

    /**
     * Runs on the session's looper thread through mHandler. Shutdown tears the session down and
     * reports a false result. A WiFi action only refreshes the cached network and cellular types
     * and leaves the handdown state alone.
     */
    public class CommunicationReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            DebugLog.debugLog(TAG, "start - onReceive(Context, Intent) thread name = " + Thread.currentThread().getName());
            if (intent == null) {
                return;
            }

            String action = intent.getAction();
            DebugLog.debugLog(TAG, "action=" + action);
            if (Intent.ACTION_SHUTDOWN.equals(action)) {
                clearInstance();
                sendAlogResult(false);
            } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)
                    || WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
                // WiFi変化
                // 通信ネットワーク再取得
                DebugLog.debugLog(TAG, "WiFi state change");
                int[] networkInfo = UtilCommunication.getNetworkInfo(mContext);
                mNetworkType = networkInfo[0];
                mCellularType = networkInfo[1];
            }

            DebugLog.debugLog(TAG, "end - onReceive(Context, Intent)");
        }
    }

    /**
     * Holds the telephony registrations of one session: a data listener or callback bound to the
     * data subscription, plus call-state listeners per active subscription, or one fallback
     * listener without permission. mVoiceTelephonyManagerList is index-aligned with whichever
     * call-state list is in use, and unregister relies on that pairing.
     */
    public class TelephonyInfo {
        LocalPhoneStateListener localPhoneStateListener;
        LocalTelephonyCallback localTelephonyCallback;
        TelephonyManager mDataTelephonyManager = null;
        List<TelephonyManager> mVoiceTelephonyManagerList = new ArrayList<>();
        List<CallStateTelephonyCallback> callStateTelephonyCallbackList = new ArrayList<>();
        List<CallStatePhoneStateListener> callStatePhoneStateListenerList = new ArrayList<>();
        Context context;
        int mDataSubscriptionID;

        public TelephonyInfo(Context context, int subscriptionID) {
            this.context = context;
            this.mDataSubscriptionID = subscriptionID;
        }

        /**
         * mPhoneActivity moves only while logging and only until it reaches 0: OFFHOOK gives 0,
         * RINGING gives 1, and IDLE never changes it. For example, 3 becomes 1 on RINGING, then 0
         * on OFFHOOK, and a later IDLE or RINGING leaves 0. mCallState and voiceSubscriptionId are
         * updated whether or not logging is on.
         */
        private void onCallStateChangedInternal(String TAG, int state, int subscriptionId) {
            DebugLog.debugLog(TAG, "start - onCallStateChangedInternal(int, String)");
            if (mCollectionData != null) {
                if (mCollectionData.getLogging()) {
                    if (mPhoneActivity != 0) {
                        if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                            // OFFHOOKは通話中、または発信中を示す
                            // 既に通話中の際に再度着信があった場合も、CALL_STATE_OFFHOOKが通知されるため、
                            // mPhoneActivityが上書きされない様にチェックする
                            mPhoneActivity = 0;
                        } else if (state == TelephonyManager.CALL_STATE_RINGING) {
                            // RINGINGは着信中を示す
                            mPhoneActivity = 1;
                        }
                    }
                }
                mCallState = state; // 呼び出し状態
                voiceSubscriptionId = subscriptionId;
                DebugLog.debugLog(TAG, "onCallStateChangedInternal(int, String) state = " + state);
            }
            DebugLog.debugLog(TAG, "end - onCallStateChangedInternal(int, String)");
        }

        private void onDataActivityInternal(String TAG, int direction) {
            DebugLog.debugLog(TAG, "start - onDataActivityInternal(int)");
            // Direction reported by the data-activity callback. Only the start record reads it.
            mDataActivity = direction; // ネットワーク状態
            DebugLog.debugLog(TAG, "onDataActivityInternal(int) direction = " + mDataActivity);
            DebugLog.debugLog(TAG, "end - onDataActivityInternal(int)");
        }

        /**
         * The callback's own state and network type are not used. The types are re-read from the
         * system through getNetworkInfo, which also judges handdown.
         */
        private void onDataConnectionStateChangedInternal(String TAG, int state, int networkType) {
            DebugLog.debugLog(TAG, "start - onDataConnectionStateChangedInternal(int, int)");
            // ネットワークが変化した時
            getNetworkInfo(mContext);
            DebugLog.debugLog(TAG, "end - onDataConnectionStateChangedInternal(int, int)");
        }

        private void onDisplayInfoChangedInternal(String TAG, TelephonyDisplayInfo telephonyDisplayInfo) {
            DebugLog.debugLog(TAG, "start - onDisplayInfoChangedInternal(TelephonyDisplayInfo)");
            // Only LTE and NR keep the override type. Any other network resets it to
            // Integer.MAX_VALUE, the value used when there is no override. Below Android R this
            // does nothing.
            if (UtilCommon.isAtLeastR()) {
                int networkType = telephonyDisplayInfo.getNetworkType();
                if (networkType == TelephonyManager.NETWORK_TYPE_LTE
                        || networkType == TelephonyManager.NETWORK_TYPE_NR) {
                    mOverrideNetworkType = telephonyDisplayInfo.getOverrideNetworkType();
                    DebugLog.debugLog(TAG, "LTE Connect OverrideNetworkType = " + mOverrideNetworkType);
                } else {
                    mOverrideNetworkType = Integer.MAX_VALUE;
                }
            }
            DebugLog.debugLog(TAG, "end - onDisplayInfoChangedInternal(TelephonyDisplayInfo)");
        }

        private void onSignalStrengthsChangedInternal(String TAG, SignalStrength ss) {
            // シグナル強度を設定
            DebugLog.debugLog(TAG, "start - onSignalStrengthsChangedInternal(SignalStrength) ss = " + ss.toString());
            // A non-null reading here is what CommunicationTimerTask waits for in mode 100 and
            // where type plus mode is 2301.
            mSignalStrength = ss;
            DebugLog.debugLog(TAG, "end - onSignalStrengthsChangedInternal(SignalStrength)");
        }

        /**
         * PhoneStateListenerを登録する
         */
        public void register() {
            // There are two registration schemes: TelephonyCallback objects on Android S with
            // target SDK 31 or higher, and PhoneStateListener masks otherwise. Call-state
            // registration per active subscription needs phone permission. Without it, the older
            // scheme registers one listener with id 0 on the manager returned for -1, and the
            // newer scheme registers none.
            mDataTelephonyManager = UtilSystem.getTelephonyManager(context);
            int thread_events;
            if (UtilCommon.isAtLeastS() && 31 <= UtilCommon.getTargetSDKVersion(context)) {
                localTelephonyCallback = new LocalTelephonyCallback(mDataSubscriptionID);
                UtilSystem.registerTelephonyCallback(mDataTelephonyManager, localTelephonyCallback);
                SubscriptionManager subscriptionManager = (SubscriptionManager)
                        context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                if (subscriptionManager != null) {
                    // Permissionチェック
                    if (phonePermissionState) {
                        List<SubscriptionInfo> subscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();
                        if (subscriptionInfoList != null) {
                            for (SubscriptionInfo subscriptionInfo : subscriptionInfoList) {
                                CallStateTelephonyCallback callStateTelephonyCallback =
                                        new CallStateTelephonyCallback(subscriptionInfo.getSubscriptionId());
                                TelephonyManager telephonyManager =
                                        UtilSystem.getTelephonyManager(context, subscriptionInfo.getSubscriptionId());
                                UtilSystem.registerTelephonyCallback(telephonyManager,
                                        callStateTelephonyCallback);
                                mVoiceTelephonyManagerList.add(telephonyManager);
                                callStateTelephonyCallbackList.add(callStateTelephonyCallback);
                            }
                        }
                    }
                }
            } else {
                // Only the older scheme initialises the override type here. The display-info event
                // joins the mask only on Android R and later with permission.
                mOverrideNetworkType = Integer.MAX_VALUE; // RAT 初期化
                localPhoneStateListener = new LocalPhoneStateListener(mDataSubscriptionID);
                // Permissionチェック
                thread_events = PhoneStateListener.LISTEN_DATA_CONNECTION_STATE
                        | PhoneStateListener.LISTEN_DATA_ACTIVITY
                        | PhoneStateListener.LISTEN_SIGNAL_STRENGTHS;
                if (phonePermissionState) {
                    if (UtilCommon.isAtLeastR()) {
                        thread_events = PhoneStateListener.LISTEN_DATA_CONNECTION_STATE
                                | PhoneStateListener.LISTEN_DATA_ACTIVITY
                                | PhoneStateListener.LISTEN_SIGNAL_STRENGTHS
                                | PhoneStateListener.LISTEN_DISPLAY_INFO_CHANGED; // RAT
                        DebugLog.debugLog(TAG, "register():DATA_CONNECTION_STATE,DATA_ACTIVITY,SIGNAL_STRENGTHS,DISPLAY_INFO_CHANGED");
                    } else {
                        DebugLog.debugLog(TAG, "register():DATA_CONNECTION_STATE,DATA_ACTIVITY,SIGNAL_STRENGTHS");
                    }
                } else {
                    DebugLog.debugLog(TAG, "register():DATA_CONNECTION_STATE,DATA_ACTIVITY,SIGNAL_STRENGTHS");
                }
                mDataTelephonyManager.listen(localPhoneStateListener, thread_events);

                if (phonePermissionState) { // PERMISSION取得済み
                    SubscriptionManager subscriptionManager = (SubscriptionManager)
                            context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                    if (subscriptionManager != null) {
                        List<SubscriptionInfo> subscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();
                        if (subscriptionInfoList != null) {
                            for (SubscriptionInfo subscriptionInfo : subscriptionInfoList) {
                                CallStatePhoneStateListener callStatePhoneStateListener =
                                        new CallStatePhoneStateListener(subscriptionInfo.getSubscriptionId());
                                TelephonyManager telephonyManager =
                                        UtilSystem.getTelephonyManager(context, subscriptionInfo.getSubscriptionId());
                                DebugLog.debugLog(TAG,
                                        "register():CALL_STATE" + "  subID = " + subscriptionInfo.getSubscriptionId());
                                telephonyManager.listen((PhoneStateListener) callStatePhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
                                mVoiceTelephonyManagerList.add(telephonyManager);
                                callStatePhoneStateListenerList.add(callStatePhoneStateListener);
                            }
                        }
                    }
                } else {
                    TelephonyManager telephonyManager =
                            UtilSystem.getTelephonyManager(context, -1);
                    if (telephonyManager != null) {
                        CallStatePhoneStateListener callStatePhoneStateListener =
                                new CallStatePhoneStateListener(0);
                        telephonyManager.listen((PhoneStateListener) callStatePhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
                        mVoiceTelephonyManagerList.add(telephonyManager);
                        callStatePhoneStateListenerList.add(callStatePhoneStateListener);
                    }
                }
            }
        }

        /**
         * Mirrors register: each manager in mVoiceTelephonyManagerList is paired by index with the
         * callback or listener at the same position. Both branches end by clearing the manager
         * list and dropping the data manager, so a second call finds nothing to undo.
         */
        public synchronized void unregister() {
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) && (31 <= UtilCommon.getTargetSDKVersion(context))) {
                if (localTelephonyCallback != null && mDataTelephonyManager != null) {
                    UtilSystem.unregisterTelephonyCallback(mDataTelephonyManager, localTelephonyCallback);
                    localTelephonyCallback = null;
                }
                int listCount = mVoiceTelephonyManagerList.size();
                if (listCount != 0) {
                    for (int i = 0; i < listCount; i++) {
                        UtilSystem.unregisterTelephonyCallback(mVoiceTelephonyManagerList.get(i), callStateTelephonyCallbackList.get(i));
                    }
                    callStateTelephonyCallbackList.clear();
                }
            } else {
                if (localPhoneStateListener != null && mDataTelephonyManager != null) {
                    mDataTelephonyManager.listen(localPhoneStateListener, PhoneStateListener.LISTEN_NONE);
                    localPhoneStateListener = null;
                }
                int listCount = mVoiceTelephonyManagerList.size();
                for (int i = 0; i < listCount; i++) {
                    mVoiceTelephonyManagerList.get(i).listen(callStatePhoneStateListenerList.get(i), PhoneStateListener.LISTEN_NONE);
                }
                callStatePhoneStateListenerList.clear();
            }
            mDataTelephonyManager = null;
            mVoiceTelephonyManagerList.clear();
        }

        /**
         * Forwards each event to the shared *Internal handlers and tags logs with the subscription
         * id. LocalPhoneStateListener does the same for the older scheme.
         */
        public class LocalTelephonyCallback extends TelephonyCallback
                implements TelephonyCallback.DataActivityListener,
                TelephonyCallback.DataConnectionStateListener,
                TelephonyCallback.SignalStrengthsListener,
                TelephonyCallback.DisplayInfoListener {
            private final String TAG;

            public LocalTelephonyCallback(final int subId) {
                this.TAG = "LocalTelephonyCallback[" + subId + "]";
            }

            @Override
            public void onDataActivity(int direction) {
                onDataActivityInternal(TAG, direction);
            }

            @Override
            public void onDataConnectionStateChanged(int state, int networkType) {
                onDataConnectionStateChangedInternal(TAG, state, networkType);
            }

            @Override
            public void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
                onDisplayInfoChangedInternal(TAG, telephonyDisplayInfo);
            }

            @Override
            public void onSignalStrengthsChanged(SignalStrength signalStrength) {
                onSignalStrengthsChangedInternal(TAG, signalStrength);
            }
        }

        /**
         * One per active subscription. It passes its own subscription id along with every
         * call-state change it handles.
         */
        public class CallStateTelephonyCallback
                extends TelephonyCallback
                implements TelephonyCallback.CallStateListener {
            private final String TAG;
            int mVoiceSubscriptionID;
            int receiveCnt;

            public CallStateTelephonyCallback(final int subId) {
                this.TAG = "CallStateTelephonyCallback[" + subId + "]";
                this.mVoiceSubscriptionID = subId;
                this.receiveCnt = 0;
            }

            @Override
            public void onCallStateChanged(int state) {
                // 初回はCALL_STATE_IDLEが通知されるため、初回のCALL_STATE_IDLEは処理しない
                if (receiveCnt == 0) {
                    if (state != TelephonyManager.CALL_STATE_IDLE) {
                        onCallStateChangedInternal(TAG, state, mVoiceSubscriptionID);
                    } else {
                        DebugLog.debugLog(TAG, "onCallStateChange() first received SKIP CALL_STATE_IDLE");
                    }
                } else {
                    onCallStateChangedInternal(TAG, state, mVoiceSubscriptionID);
                }
                receiveCnt++;
            }
        }

        /**
         * Older-scheme twin of LocalTelephonyCallback, registered through the event mask built in
         * register().
         */
        public class LocalPhoneStateListener extends PhoneStateListener {
            private final String TAG;

            public LocalPhoneStateListener(int subId) {
                TAG = "LocalPhoneStateListener[" + subId + "]";
            }

            @Override
            public void onDataActivity(int direction) {
                onDataActivityInternal(TAG, direction);
            }

            @Override
            public void onDataConnectionStateChanged(int state, int networkType) {
                onDataConnectionStateChangedInternal(TAG, state, networkType);
            }

            @Override
            public void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
                onDisplayInfoChangedInternal(TAG, telephonyDisplayInfo);
            }

            @Override
            public void onSignalStrengthsChanged(SignalStrength ss) {
                onSignalStrengthsChangedInternal(TAG, ss);
            }
        }

        /**
         * Older-scheme twin of CallStateTelephonyCallback. The phone number argument is not used.
         */
        public class CallStatePhoneStateListener extends PhoneStateListener {
            private final String TAG;
            int mVoiceSubscriptionID;
            int receiveCnt;

            public CallStatePhoneStateListener(int subId) {
                this.TAG = "CallStatePhoneStateListener[" + subId + "]";
                this.mVoiceSubscriptionID = subId;
                this.receiveCnt = 0;
            }

            @Override
            public void onCallStateChanged(int state, String phoneNumber) {
                // 初回はCALL_STATE_IDLEが通知されるため、初回のCALL_STATE_IDLEは処理しない
                if (receiveCnt == 0) {
                    if (state != TelephonyManager.CALL_STATE_IDLE) {
                        onCallStateChangedInternal(TAG, state, mVoiceSubscriptionID);
                    } else {
                        DebugLog.debugLog(TAG, "onCallStateChange() first received SKIP CALL_STATE_IDLE");
                    }
                } else {
                    onCallStateChangedInternal(TAG, state, mVoiceSubscriptionID);
                }
                receiveCnt++;
            }
        }
    }

    /**
     * DL接続時間タイマーを処理します。<br>
     * スレッドで実装します。
     */
    public class DownloadConnectionTimerTask implements Runnable {
        /**
         * Fires 5000 ms after DelayTimerTask starts the download, unless onConnectionEnd disarms
         * it. If it wins isSavingLog, it cancels the download, tears everything down including the
         * location thread, and saves at once with error 1, without waiting for pressure.
         */
        @Override
        public void run() {
            DebugLog.debugLog(TAG, "start - DownloadConnectionTimerTask:run() thread name = " + Thread.currentThread().getName());
            if (isSavingLog()) {
                // 全リソースを開放
                mDownloadThread.cancel();
                clearDownloadReadTimer();
                clearCommunicationTimer();

                clearDelayTimer();

                clearLocationThread();
                clearDownloadThread();
                clearPhoneStateListener();
                clearBroadcastReceiver();

                // The same current time is stored as both connection end and download end, with
                // size 0 and 99 in the IP version position.
                long currentTime = System.currentTimeMillis();
                DataCommunication communication = getEndCommunicationData();

                setSystemResource();

                mCollectionData.addEndCommunicationData(communication);
                mCollectionData.setLocationLogging(false);
                mCollectionData.setDownloadEnd(1, currentTime, currentTime, 0L,
                        99);
                sendAlogResult(true);
            }
            DebugLog.debugLog(TAG, "end - DownloadConnectionTimerTask:run()");
        }
    }


    /**
     * DL読込時間タイマーを処理します。<br>
     * スレッドで実装します。
     */
    public class DownloadReadTimerTask implements Runnable {
        /**
         * Fires 20000 ms after the download starts. If it wins isSavingLog, it cancels and saves
         * the same way as the connection timeout, here with error 2, a connection end of 0 and the
         * download end at the current time.
         */
        @Override
        public void run() {
            DebugLog.debugLog(TAG, "start - DownloadReadTimerTask:run() thread name = " + Thread.currentThread().getName());
            if (isSavingLog()) {
                // 全リソースを開放
                mDownloadThread.cancel();

                clearCommunicationTimer();

                clearDelayTimer();

                clearLocationThread();
                clearDownloadThread();
                clearPhoneStateListener();
                clearBroadcastReceiver();

                long currentTime = System.currentTimeMillis();
                DataCommunication communication = getEndCommunicationData();

                setSystemResource();

                mCollectionData.addEndCommunicationData(communication);
                mCollectionData.setLocationLogging(false);

                mCollectionData.setDownloadEnd(2, 0L, currentTime, 0L, 99);

                sendAlogResult(true);
            }
            DebugLog.debugLog(TAG, "end - DownloadReadTimerTask:run()");
        }
    }


    /**
     * 遅延タイマーを処理します。<br>
     * スレッドで実装します。
     */
    public class DelayTimerTask implements Runnable {
        /**
         * Starts the measured part of the session, either from the scheduler after run()'s delay
         * or directly on a new thread from onCollectComplete. Any exception ends the session with
         * no save.
         */
        @Override
        public void run() {
            DebugLog.debugLog(TAG, "start - DelayTimerTask:run() thread name = " + Thread.currentThread().getName());
            try {
                setCallBack();
                // Set early, so a concurrent onCollectComplete does not start a second run.
                mDelayTimerTaskRun = true;
                if (phonePermissionState) {
                    // Only with phone permission does the call state decide mPhoneActivity: IDLE
                    // gives 3, OFFHOOK 0 and RINGING 1. Without permission it is 9.
                    if (mCallState == TelephonyManager.CALL_STATE_IDLE) {
                        // 待受
                        mPhoneActivity = 3;
                    } else if (mCallState == TelephonyManager.CALL_STATE_OFFHOOK) {
                        // 発信 or 通話
                        mPhoneActivity = 0;
                    } else if (mCallState == TelephonyManager.CALL_STATE_RINGING) {
                        // 着信
                        mPhoneActivity = 1;
                    }
                } else {
                    mPhoneActivity = 9;
                }
                DebugLog.debugLog(TAG, "mPhoneActivity = " + mPhoneActivity);

                // ログ収集実行中に設定
                mCollectionData.setLogging(true);

                // システムの情報を保存
                getTerminalData();

                // Start通信情報を取得
                getStartCommunicationData();

                // 通信周期間隔タイマ起動
                if (isStartCommunicationTimer(mLogType, mLogCollectMode)) {
                    mCommunicationTimer = new CommunicationTimerTask();
                    mRunnableHandlerCommunicationTimer = new RunnableHandler(mCommunicationTimer);
                    mScheduleCommunicationTimer = Executors.newSingleThreadScheduledExecutor();
                    mScheduleCommunicationTimer.scheduleAtFixedRate(mRunnableHandlerCommunicationTimer, 1000, 1000, TimeUnit.MILLISECONDS);
                } else {
                    // 結果を待たず即時保存
                    onLogComplete();
                }

                // ファイルDL
                if (isStartFileDL(mLogType, mLogCollectMode)) {
                    // Both timeouts are armed before the download starts, so they count from its
                    // start: 5000 ms for connecting and 20000 ms for reading.
                    mDownloadConnectionTimer = new DownloadConnectionTimerTask();
                    mRunnableHandlerDownloadConnectionTimer = new RunnableHandler(mDownloadConnectionTimer);
                    mScheduleDownloadConnectionTimer = Executors.newSingleThreadScheduledExecutor();
                    mScheduleDownloadConnectionTimer.schedule(mRunnableHandlerDownloadConnectionTimer, 5000L,
                            TimeUnit.MILLISECONDS);

                    mDownloadReadTimer = new DownloadReadTimerTask();
                    mRunnableHandlerDownloadReadTimer = new RunnableHandler(mDownloadReadTimer);
                    mScheduleDownloadReadTimer = Executors.newSingleThreadScheduledExecutor();
                    mScheduleDownloadReadTimer.schedule(mRunnableHandlerDownloadReadTimer, 20000L,
                            TimeUnit.MILLISECONDS);

                    mDownloadThread = new ThreadDownload(mContext);
                    // The download thread reports back to this session through the
                    // DownloadResultListener callbacks.
                    mDownloadThread.setResultListener(mThreadCommunication);

                    mDownloadThread.execute();
                }

            } catch (Exception e) {
                //どんな例外が発生しても流す
                DebugLog.exceptionInformation(TAG, e);
                sendAlogResult(false);
            }
            DebugLog.debugLog(TAG, "end - DelayTimerTask:run()");
        }
    }


    /**
     * 通信周期間隔タイマーを処理します。<br>
     * ログ収集中の場合、通信状態を取得します。<br>
     * スレッドで実装します。
     */
    public class CommunicationTimerTask implements Runnable {
        @Override
        public void run() {
            DebugLog.debugLog(TAG, "start - CommunicationTimerTask:run() thread name = " + Thread.currentThread().getName());
            // Each tick requests fresh cell info, then appends a sample while logging is on. With
            // logging off (after isSavingLog or clearInstance), the task cancels its own timer. In
            // mode 100, and where type plus mode is 2301 as for 2300 in mode 1, the first tick
            // that finds a signal strength ends the session through onLogComplete.
            if (mCollectionData.getLogging()) {
                setCallBack();
                DataCommunication communication = getCommunicationData();
                mCollectionData.addCommunicationData(communication);
                if (mSignalStrength != null) {
                    // 電波強度を取得できた時点で通信ログ収集処理終了とするモードの場合
                    if (mLogCollectMode == 100 ||
                            mLogType + mLogCollectMode ==
                                    2301) {
                        // 通信ログを保存する
                        onLogComplete();
                    }
                }
            } else {
                DebugLog.debugLog(TAG, "logging ng stop communicationTimer ");
                clearCommunicationTimer();
            }
            DebugLog.debugLog(TAG, "end - CommunicationTimerTask:run()");
        }
    }


    /**
     * Runnableを別スレッドで実行し、完了を待つクラス
     */
    public static class RunnableHandler implements Runnable {

        Runnable mRunnable;
        /**
         * Each handler owns one single-thread executor. run() submits the wrapped task to it and
         * blocks until the task finishes, so the scheduler thread stays busy for the task's whole
         * duration.
         */
        ExecutorService mExecutorService = Executors.newSingleThreadExecutor();

        private RunnableHandler(Runnable runnable) {
            mRunnable = runnable;
        }

        @Override
        public void run() {
            DebugLog.debugLog(TAG, "start - RunnableHandler:run() thread name = " + Thread.currentThread().getName());
            Future<?> future = null;
            try {
                future = mExecutorService.submit(mRunnable);
                future.get();
            } catch (Exception e) {
                // Any failure, including interruption of the waiting scheduler thread by
                // shutdownNow, cancels the task with interruption and is only logged. After
                // close() the executor is null, so a further run fails inside the try and is
                // logged the same way.
                if (future != null) {
                    future.cancel(true);
                }
                DebugLog.debugLog(TAG, "RunnableHandler:" + e.getMessage());
            }
            DebugLog.debugLog(TAG, "end - RunnableHandler:run()");
        }


        public synchronized void close() {
            if (mRunnable != null) mRunnable = null;
            // Uses shutdown rather than shutdownNow, so a task already running on the executor is
            // allowed to finish.
            if (mExecutorService != null) mExecutorService.shutdown();
            if (mExecutorService != null) mExecutorService = null;
        }
    }
}

/*
 * Runs log collection as a started Android service. Each start intent is checked in order against
 * API level, enable and forced opt-out preferences, operation mode, permission and start
 * conditions. Its action is then handled on a new worker thread that sets alarms, starts a
 * collection thread or a sender through ServiceStateManagementInternal, or requests data deletion.
 * Results come back through the listener callbacks finishLogCollect, finishLogSend, finishDelete
 * and finishForceStop, which reset the internal state to 0, chain collection into sending and
 * decide whether to call stopSelf. The threads and callbacks share
 * mServiceStateManagementInternal, mAlogParameter and the isBGSendLog flag, which makes the
 * service stop after the next send ends. A HandlerThread created on demand hosts a screen-on
 * receiver and a global-settings observer, which unregisterMonitoringReceiver tears down and
 * onDestroy calls last.
 */
package com.android.alog;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.location.Location;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.List;

/**
* <pre>
* サービス状態を管理するクラス。
* </pre>
*/
public class ServiceStateManagement extends Service {

  private static final String TAG = "ServiceStateManagement";

  /** モバイルデータ設定監視URI */
  private static final String URI_SETTINGS_GLOBAL = "content://settings/global/";

  /** バックグラウンド送信後のサービス停止フラグ */
  boolean isBGSendLog = false;

  /** 内部サービス状態管理クラス */
  private ServiceStateManagementInternal mServiceStateManagementInternal;

  /** スレッドハンドラ */
  private Handler mHandler;

  /** ハンドラスレッド */
  private HandlerThread mHandlerThread = null;

  /** ルーパー */
  private Looper mLooper;

  /** 画面ON/OFFイベント受信用定義 */
  private ScreenReceiver mScreenReceiver = null;

  /** パラメータ */
  private AlogParameterInternal mAlogParameter;

  /** モバイルデータ設定変化検出オブザーバ */
  private MobileDataSettingObserver mMobileDataSettingObserver = null;

  /** 通信有効化／無効化イベント受信用定義 */
  private ConnectivityActionReceiver mConnectivityActionReceiver = null;

  /** 排他ロック用オブジェクト */
  private final Object objLock = new Object();

  /**
   * Returning null means clients cannot bind; the service is driven only by startService intents
   * handled in onStartCommand.
   */
  @Override
  public IBinder onBind(Intent intent) {

    return null;
  }

  @Override
  public void onCreate() {

    super.onCreate();

    DebugLog.debugLog(TAG, "start - onCreate()");

    DebugLog.infoLog(TAG, "Alog Ver.04.20.06.00");

    Context context = getApplicationContext();

    // When checkStartService fails, onCreate returns before mServiceStateManagementInternal
    // exists, so every null-guarded manager call in this class does nothing, and onStartCommand's
    // own checkStartService test ends in stopSelf.
    if (!UtilSystem.checkStartService(context)) {

      DebugLog.debugLog(TAG, "end3 - onCreate()");
      return;
    }

    mServiceStateManagementInternal = new ServiceStateManagementInternal();
    // Because the manager is marked enabled here, the one-time init branch in onStartCommand runs
    // only if getEnableService() later reads false.
    mServiceStateManagementInternal.setEnableService(context, true);

    mAlogParameter = null;

    // A stored version of -1 means none was saved yet, as the matching check in onStartCommand
    // notes; a first run records 5 and deletes nothing.
    int logVersion = UtilSharedPreferencesBase.getLogVersion(context);

    if (logVersion == -1) {
      UtilSharedPreferencesBase.setLogVersion(context, 5);
    }
    else if (logVersion != 5) {
      // A stored version other than 5 that UtilModel.checkLogVersion rejects triggers
      // requestDataDelete. A non-zero return stops the service at once; otherwise any follow-up is
      // what finishDelete does when the listener fires. Either way 5 is written afterwards, so the
      // check acts only once per stored value.
      if (!UtilModel.checkLogVersion(logVersion)) {
        if ((mServiceStateManagementInternal != null)
         && (mServiceStateManagementInternal.requestDataDelete(context,
                                                               new AlogLib.DeleteResultListener() {
                                                                 @Override
                                                                 public void onDelete(int cnt,
                                                                                      List<String> fileList) {

                                                                   finishDelete(cnt, fileList);
                                                                 }
                                                               }) != 0)) {
          stopSelf();
        }
      }
      UtilSharedPreferencesBase.setLogVersion(context, 5);
    }

    if (UtilCommon.isAlogProcess(context)) {
      DebugLog.debugLog(TAG, "AlogSDK App Same Process");
      getApplication().registerActivityLifecycleCallbacks(AlogActivityLifecycleCallbacks.getInstance());
    }
    else {

      // ログ収集対象プロセス(AlogSDKを導入したアプリ)ではないので、
      // ActivityLifecycleCallbacksは登録しない
      DebugLog.debugLog(TAG, "AlogSDK App Other Process");
    }

    // Once the service is created, the pending alarm registered under the service_start action is
    // removed through ServiceStateManagementInternal.clearAlarm.
    ServiceStateManagementInternal.clearAlarm(context, "com.android.alog.service_start");

    DebugLog.debugLog(TAG, "end - onCreate()");
  }

  @Override
  public void onDestroy() {

    DebugLog.debugLog(TAG, "start - onDestroy()");

    try {
      // Stops the timeout timer, the collection thread and the sender, then resets the state to 0.
      // An exception is only logged, so the receiver cleanup below still runs.
      if (mServiceStateManagementInternal != null) {
        mServiceStateManagementInternal.clearTimeoutTimer();
        mServiceStateManagementInternal.clearCommunicationThread();
        mServiceStateManagementInternal.clearAlogSendManager();
        mServiceStateManagementInternal.setServiceState(this, 0);

        mServiceStateManagementInternal = null;
      }
    }
    catch (Exception e) {
      DebugLog.exceptionInformation(TAG, e);
      DebugLog.debugLog(TAG, "停止処理でException発生");
    }
    finally {
      // The finally block nulls the manager even after an exception. Worker threads and finish
      // callbacks that run after destruction then see null and skip their manager calls.
      mServiceStateManagementInternal = null;
    }

    // Runs after the try block, so the screen receiver, the settings observer and the handler
    // thread are released even when the manager cleanup failed.
    unregisterMonitoringReceiver(getApplicationContext());

    DebugLog.debugLog(TAG, "end - onDestroy()");
  }

  /**
   * Checks preconditions on the main thread in a fixed order: DISABLE action, API level, state 2,
   * enable preference, forced opt-out, enable or config load, operation mode, permission and start
   * conditions. It returns at the first failed check, otherwise hands the action to a new worker
   * thread and returns at once. What that thread does is reported later through the finish
   * callbacks, never through this return value.
   */
  @Override
  public int onStartCommand(final Intent intent,
                            int        flags,
                            int        startId) {

    DebugLog.infoLog(TAG, "start - onStartCommand(Intent, int, int)");

    // This is the return value for the paths that keep the service running; most stop paths return
    // START_NOT_STICKY instead.
    int serviceStickyMode = UtilModel.getServiceStickyMode();

    final Context context = getApplicationContext();

    String action = null;

    // アクション情報取得
    if (intent != null) {

      // The intent is null when Android restarts a sticky service. The action then stays null, and
      // the worker thread below only sets the log alarm.
      action = intent.getAction();
      DebugLog.infoLog(TAG, "action = " + action);
    }

    // Apiレベルアップに伴うAlog停止対応
    if (!TextUtils.isEmpty(action)) {
      // DISABLE is handled only on a supported API level; on an unsupported level the check below
      // stops the service anyway.
      if (UtilCommon.checkApiLevel()) {
        if ("com.android.alog.DISABLE".equals(action)) {

          // 個別アプリのAlog無効化
          UtilSystem.changeComponentEnabledState(context,
                                                 "com.android.alog.ReceiverEvent",
                                                 false);

          // Deletion runs off the main thread: the config is read, saved parameters are removed,
          // then requestDataDelete is called. A non-zero return or an exception stops the service,
          // while a 0 return leaves stopping to finishDelete. The method returns the sticky mode
          // without waiting for this thread.
          new Thread() {

            public void run() {

              DebugLog.debugLog(TAG, "start - log Delete Thread name = " + Thread.currentThread().getName());

              DataSetting data = new DataSetting();

              data.readConfigData(context);
              data.getAlogParameter();

              // 個別アプリのAlog無効化
              UtilSharedPreferences.deleteAlogParameter(context);

              try {
                if ((mServiceStateManagementInternal != null)
                 && (mServiceStateManagementInternal.requestDataDelete(context,
                                                                       new AlogLib.DeleteResultListener() {
                                                                           @Override
                                                                           public void onDelete(int cnt, List<String> fileList) {

                                                                             finishDelete(cnt, fileList);
                                                                           }
                                                                       }) != 0)) {
                  stopSelf();
                }
              }
              catch (Exception e) {
                DebugLog.exceptionInformation(TAG, e);
                DebugLog.debugLog(TAG, "削除処理でException発生");
                stopSelf();
              }

              DebugLog.debugLog(TAG, "end - log Delete Thread");
            }
          }.start();

          DebugLog.debugLog(TAG, "end disable - onStartCommand(Intent, int, int)");
          return serviceStickyMode;
        }
      }
    }

    if (!UtilCommon.checkApiLevel()) {

      // 非対応のAPIレベルの場合、Alog無効化前提で、サービスを停止する。
      stopSelf();
      DebugLog.debugLog(TAG, "end - not support api level - onStartCommand(Intent, int, int)");
      return Service.START_NOT_STICKY;
    }

    try {
      if (mServiceStateManagementInternal != null) {
        DebugLog.debugLog(TAG, mServiceStateManagementInternal.getServiceStateString());

        // State 2 returns START_NOT_STICKY without stopSelf, leaving whatever the manager is doing
        // untouched.
        if (2 == mServiceStateManagementInternal.getServiceState()) {
          DebugLog.debugLog(TAG, "end1 - onStartCommand(Intent, int, int)");
          return Service.START_NOT_STICKY;
        }
      }
    }
    catch (Exception e) {
      // If reading the state throws, this start request is dropped with START_NOT_STICKY.
      DebugLog.exceptionInformation(TAG, e);
      DebugLog.debugLog(TAG, "削除処理チェックでException発生");
      return Service.START_NOT_STICKY;
    }

    // Service disabled in preferences: stored data is deleted on a worker thread with the same
    // stop rules as the DISABLE path, and START_NOT_STICKY asks Android not to restart the
    // service.
    if (!UtilSharedPreferencesBase.getServiceEnableOnPref(context)) {

      new Thread() {

        public void run() {

          DebugLog.debugLog(TAG, "start - Log Delete Thread name = " + Thread.currentThread().getName());

          try {
            if ((mServiceStateManagementInternal != null)
             && (mServiceStateManagementInternal.requestDataDelete(context,
                                                                   new AlogLib.DeleteResultListener() {
                                                                     @Override
                                                                     public void onDelete(int cnt, List<String> fileList) {

                                                                       finishDelete(cnt, fileList);
                                                                     }
                                                                   }) != 0)) {
              stopSelf();
            }
          }
          catch (Exception e) {
            DebugLog.exceptionInformation(TAG, e);
            DebugLog.debugLog(TAG, "削除処理でException発生");
            stopSelf();
          }

          DebugLog.debugLog(TAG, "end - Log Delete Thread");
        }
      }.start();

      DebugLog.debugLog(TAG, "end2 - onStartCommand(Intent, int, int)");
      return Service.START_NOT_STICKY;
    }

    // Alog強制オプトアウトステータスの確認
    if (UtilSharedPreferencesBase.getForceOptOutStatus(context)) {

      // Alog強制オプトアウト時は、サービスを停止する。
      DebugLog.debugLog(TAG, "end - Alog Force Opt-out - onStartCommand(Intent, int, int)");
      stopSelf();
      return Service.START_NOT_STICKY;
    }

    boolean enableConfig = false;
    if (intent != null) {
      // enableConfig can be true only with a non-null intent, which lets the later getStringExtra
      // calls on intent run without their own null check.
      enableConfig = intent.getBooleanExtra("extra_enable_config", false);

      DebugLog.debugLog(TAG, "enableConfig :" + enableConfig);
    }

    try {
      // getEnableService() false selects the one-time init. It sets the enable flag, chooses the
      // parameter source, reads the config, writes version 5 if none is stored and sets the first
      // alarm. Otherwise only the parameters are loaded again.
      if ((mServiceStateManagementInternal != null)
       && (!mServiceStateManagementInternal.getEnableService())) {
        DebugLog.debugLog(TAG, "init start");

        mServiceStateManagementInternal.setEnableService(context, true);

        DebugLog.debugLog(TAG, "onStartCommand mEnableService false:enableConfig = " + enableConfig);

        if (enableConfig) {
          // パラメータの設定で有効化を行った場合は、設定パラメータを内部保持しておく
          DebugLog.debugLog(TAG, "onStartCommand intent not null");

          // Parameters sent with the enable request arrive as JSON in extra_alog_parameter and are
          // converted to AlogParameterInternal.
          mAlogParameter = DataSetting.convertJsonToAlogParamInternal(intent.getStringExtra("extra_alog_parameter"));
        }
        else {
          DebugLog.debugLog(TAG, "onStartCommand intent null");

          // パラメータの設定指定ではない有効化を行った場合は、保存している設定パラメータを破棄する
          if ("com.android.alog.ENABLE".equals(action)) {
            UtilSharedPreferences.deleteAlogParameter(context);
          }
        }

        // configファイルの読み込み
        DataSetting data = new DataSetting();

        // readConfigData followed by getAlogParameter is the load order used at every parameter
        // load in this class; getAlogParameter is never called without a preceding read.
        data.readConfigData(getApplicationContext());
        mAlogParameter = data.getAlogParameter();

        int LogVersion = UtilSharedPreferencesBase.getLogVersion(context);
        if (LogVersion == -1) // =-1 バージョン設定なし
        {

          UtilSharedPreferencesBase.setLogVersion(context, 5);
        }

        // The first log alarm after enabling is set here from the parameters just loaded.
        ServiceStateManagementInternal.setAlarmLog(context, mAlogParameter);
      }
      else {
        DebugLog.debugLog(TAG, "AlogParameter load.");

        if (enableConfig) {
          DebugLog.debugLog(TAG, "enableWithConfig");
          mAlogParameter = DataSetting.convertJsonToAlogParamInternal(intent.getStringExtra("extra_alog_parameter"));
        }
        else {
          DebugLog.debugLog(TAG, "enable");

          if ("com.android.alog.ENABLE".equals(action)) {
            UtilSharedPreferences.deleteAlogParameter(context);
          }
        }

        DataSetting data = new DataSetting();

        data.readConfigData(getApplicationContext());

        mAlogParameter = data.getAlogParameter();
      }
    }
    catch (Exception e) {
      // Any failure while enabling stops the service but still returns the sticky mode from
      // UtilModel.
      DebugLog.exceptionInformation(TAG, e);
      DebugLog.debugLog(TAG, "有効化処理でException発生");
      stopSelf();

      return serviceStickyMode;
    }

    // The config check thread starts on every request that gets this far, before the
    // operation-mode gate below.
    AlogConfigManager config = new AlogConfigManager();
    config.startConfigDataCheckThread(context);

    // Alog動作可否設定チェック
    if (!"com.android.alog.alog_operation_check".equals(action)) {
      // The alog_operation_check action passes even with the operation mode off. Its worker-thread
      // branch can then reload parameters and set the alarm when operation_result is true.
      if (!UtilSharedPreferencesBase.getAlogOperationMode(context)) {

        // Alog動作可否設定がオフ時は、処理を終了する。
        DebugLog.debugLog(TAG, "end - Alog Operation OFF - onStartCommand(Intent, int, int)");
        return Service.START_NOT_STICKY;
      }
    }

    // 権限取得チェック
    if (!UtilCommon.checkPermission(context)) {
      // Without permission the log alarm is still set from mAlogParameter before the service
      // stops, so scheduling continues even though this request does no work.
      ServiceStateManagementInternal.setAlarmLog(context, mAlogParameter);

      DebugLog.debugLog(TAG, "権限無効化により、サービス終了");
      stopSelf();
      return serviceStickyMode;
    }

    // 起動時処理
    if (UtilSystem.checkStartService(context)) {

      // 送信完了後に停止する為、フラグを立てる
      if (!TextUtils.isEmpty(action)) {
        // A background send marks the instance. The worker thread then stops the service when the
        // state is 0; if a send is running, finishLogSend stops it when that send ends.
        if ("com.android.alog.background_send_log".equals(action)) {
          isBGSendLog = true;
        }
      }

      // アプリ非アクティブ通知・バックグラウンド送信でない場合
      if ((!TextUtils.isEmpty(action)) && (!"com.android.alog.notify_app_inactive".equals(action)) && (isBGSendLog == false)) {

        // Receivers are reconfigured only for a non-empty action other than notify_app_inactive
        // and outside a background send. A restart with a null intent therefore leaves the
        // receiver setup as it was.
        if (UtilSharedPreferencesBase.getAlogOperationMode(context)) {

          // Alog動作可否設定がオン時はレシーバーを有効化する。
          if (OutOfServiceLog.isOutOfServiceLogEnabled(context, mAlogParameter)) {
            // The ReceiverEvent component is enabled only while out-of-service logging is on. When
            // it is off, the settings observer and the connectivity receiver are removed as well.
            UtilSystem.changeComponentEnabledState(context,
                                                   "com.android.alog.ReceiverEvent",
                                                   true);
          }
          else {
            UtilSystem.changeComponentEnabledState(context,
                                                   "com.android.alog.ReceiverEvent",
                                                   false);
            unregisterOutOfServiceReceiver(context);
          }

          // The handler thread, the screen receiver and the out-of-service observer are registered
          // only while the parameters allow the service to keep running.
          if (DataSetting.isServiceRunningEnable(getApplicationContext(),mAlogParameter)) {
            registerMonitoringReceiver(context, mAlogParameter);
          }
        }
      }

      // All action handling happens on this thread and onStartCommand returns as soon as it
      // starts. Quick successive intents can therefore run several such threads at once, all
      // sharing this service's fields.
      new Thread() {

        public void run() {
          DebugLog.debugLog(TAG, "start - Intent Running Thread name = " + Thread.currentThread().getName());

          DebugLog.debugLog(TAG, "isBGSendLog = " + isBGSendLog);

          try {
            // 自動Serviceの再起動
            int stickyMode = UtilModel.getServiceStickyMode();
            // The restart policy used by the stop check at the end of the thread is forced to
            // START_NOT_STICKY when the parameters do not allow running, and is then passed to
            // UtilModel.isServiceStop.
            if (!DataSetting.isServiceRunningEnable(getApplicationContext(),mAlogParameter)) {
              stickyMode = Service.START_NOT_STICKY;
            }


            // アクション情報が無い場合
            if (intent == null) {

              // アラームの設定
              ServiceStateManagementInternal.setAlarmLog(context, mAlogParameter);
            }
            else {
              String strAction = intent.getAction();
              // sendCheck false at the end of the dispatch starts a send if the state is 0.
              // Collection paths leave it true unless collection was cancelled or failed to start.
              boolean sendCheck = true;

              // ログカウントクリア
              ServiceStateManagementInternal.clearLogCount(context);

              if ("com.android.alog.alog_collection_time".equals(strAction)
               || "com.android.alog.alog_collection_manual".equals(strAction)
               || "com.android.alog.alog_collection_time_backlight".equals(strAction)
               || "com.android.alog.alog_collection_passive".equals(strAction)
               || "com.android.alog.alog_out_of_service_log".equals(strAction)) {

                // startTime comes from the alarm_time extra, or 0 when it is absent.
                // alarmStartTime starts at 2200 and is passed to startCommunicationThread; -1
                // means no collection.
                long startTime = intent.getLongExtra("alarm_time",0);
                int alarmStartTime = 2200;

                // The foreground state is sampled once here; only the backlight action replaces it
                // with the isForeground extra.
                boolean isForeground = UtilCommon.isForeGround(context);


                Location location = null;

                switch (strAction) {

                  // Scheduled collection sets the next periodic alarm before this collection
                  // starts.
                  case "com.android.alog.alog_collection_time":
                    // 定期間隔でのログ取得処理
                    ServiceStateManagementInternal.setAlarmLog(context, mAlogParameter);

                    break;

                  case "com.android.alog.alog_collection_manual":
                    // ログ収集時の処理
                    alarmStartTime = intent.getIntExtra("log_type",
                                                        1200);
                    break;

                  case "com.android.alog.alog_collection_time_backlight":
                    // アラームセット
                    long startBackLightTime = intent.getLongExtra("extra_collection_bl_start_time",
                                                                  -1);
                    DebugLog.debugLog(TAG, "getIntentExtra_START_TIME : " + startBackLightTime);

                    // The extra is added to 2200 after narrowing the long to int: an extra of 3
                    // gives 2203, and a missing extra (default -1) gives 2199.
                    alarmStartTime = 2200 + (int)startBackLightTime;
                    isForeground = intent.getBooleanExtra("isForeground", false);
                    DebugLog.debugLog(TAG, "isForeGround = " + isForeground);
                    break;

                  case "com.android.alog.alog_collection_passive":
                    // 他アプリ取得位置契機ログ取得処理

                    alarmStartTime = 2251;
                    // Passive collection uses the fixed value 2251 and carries the Location from
                    // extra_location, with startTime forced to 0. finishLogCollect compares its
                    // logType against the same 2251.
                    location = (Location)intent.getParcelableExtra("extra_location");

                    startTime = 0;
                    break;

                  case "com.android.alog.alog_out_of_service_log":
                    boolean dataUpdate = intent.getBooleanExtra("extra_out_of_service_data_update", false);
                    int state = intent.getIntExtra("extra_out_of_service_data_state", 0);
                    int debugType = intent.getIntExtra("extra_out_of_service_data_debug", 0);
                    int subsctiptionId = intent.getIntExtra("extra_out_of_service_subscription_id", -1);

                    // For out-of-service, OutOfServiceLog.startOutOfServiceLog supplies
                    // alarmStartTime from the extras, whose defaults are false, 0, 0 and
                    // subscription -1. A return of -1 means no collection thread is started.
                    alarmStartTime = OutOfServiceLog.startOutOfServiceLog(context, dataUpdate, state, mAlogParameter, subsctiptionId, debugType);

                    startTime = 0;
                    break;
                  default:
                    break;
                }

                // isProcessDone returns false when the app is inactive, after it has stopped
                // passive location, network monitoring, the receiver and any running collection.
                // Collection is then cancelled in favour of a send, and isBGSendLog makes the
                // service stop afterwards.
                if (!isProcessDone(context)) {
                  DebugLog.infoLog(TAG, "APP IS INACTIVE(notifyAppInActive not Call)");

                  isBGSendLog = true;

                  // ログ収集をキャンセル
                  sendCheck = false;
                  alarmStartTime = -1;
                }

                // When startCommunicationThread returns -1, collection did not start and sendCheck
                // false sends existing logs instead. On success, completion arrives in
                // finishLogCollect, or in finishForceStop on a forced stop.
                if (alarmStartTime != -1) {
                  // 通信スレッドの起動

                  if ((mServiceStateManagementInternal != null)
                   && (-1 == mServiceStateManagementInternal.startCommunicationThread(context,
                                                                                      mAlogParameter,
                                                                                      alarmStartTime,
                                                                                      startTime,
                                                                                      isForeground,
                                                                                      new InternalListener.AlogCollectionEndListener() {

                                                                                        @Override
                                                                                        public void onAlogRsult(boolean phrase,
                                                                                                                int     LogType) {

                                                                                          finishLogCollect(phrase, LogType);
                                                                                        }

                                                                                        @Override
                                                                                        public void onAlogForceStop() {

                                                                                          finishForceStop();
                                                                                        }

                                                                                      },
                                                                                      location,
                                                                                      false))) {

                    // ログ収集処理が起動しなかった場合
                    sendCheck = false;
                  }
                }
              }
              else if ("com.android.alog.screen_on".equals(strAction)) {
                // 画面ON時処理

                // アラームセット
                ServiceStateManagementInternal.setAlarmLog(context, mAlogParameter);

                // バックライト時のログ収集
                boolean isForeGround = UtilCommon.isForeGround(context);
                // On screen on, the periodic alarm is set again and the backlight alarm is
                // scheduled with the current foreground state. sendCheck stays true, so no send
                // starts.
                ServiceStateManagementInternal.setAlarmLogBacklight(context,
                                                                   isForeGround,
                                                                   mAlogParameter);
              }
              else if ("com.android.alog.background_send_log".equals(strAction)) {
                // アラームセット
                ServiceStateManagementInternal.setAlarmLog(context, mAlogParameter);

                // ログ送信を行う
                sendCheck = false;
              }
              else if ("com.android.alog.notify_app_active".equals(strAction)) {
                // アクティブ時処理

                // アウトオブサービス収集タームの制限初期化
                if ((intent.hasExtra("extra_out_of_service_data_init"))
                 && (intent.getBooleanExtra("extra_out_of_service_data_init", false))) {
                  // The three out-of-service records are cleared only when
                  // extra_out_of_service_data_init is present and true.
                  UtilSharedPreferencesBase.clearOutOfServiceStatus(context);
                  UtilSharedPreferencesBase.clearOutOfServiceSectorInfo(context);
                  UtilSharedPreferencesBase.clearOutOfServiceRecentEvent(context);
                }

                // アラームセット
                ServiceStateManagementInternal.setAlarmLog(context, mAlogParameter);

                DebugLog.infoLog(TAG, "end - NOTIFY_APP_ACTIVE - onStartCommand(Intent, int, int)");
                // This returns from run(), skipping both the send start and the stop check, so an
                // activation notice never stops the service.
                return;
              }
              else if ("com.android.alog.notify_app_inactive".equals(strAction)) {
                // 非アクティブ時処理

                // レシーバーを無効化する。
                UtilSystem.changeComponentEnabledState(context,
                                                       "com.android.alog.ReceiverEvent",
                                                       false);

                // 他アプリ取得位置契機停止
                UtilSystem.stopPassiveLocation(context);
                OutOfServiceLog.unregisterNetwork(context);

                // ログ取得・送信処理中のみ処理を行う
                if (mServiceStateManagementInternal != null) {
                  // In state 1, collection is stopped under objLock so it cannot interleave with
                  // finishLogCollect or finishForceStop, and the service then stops. In state 3,
                  // stopping waits for finishLogSend through isBGSendLog. Any other state stops
                  // the service at once.
                  switch (mServiceStateManagementInternal.getServiceState()) {

                    case 1:

                      // ログ取得処理停止
                      DebugLog.debugLog(TAG, "call - stopLogCollect()");

                      synchronized (objLock) {
                        mServiceStateManagementInternal.stopLogCollect(context);
                      }

                      stopSelf();

                      break;

                    case 3:

                      // ログ送信完了後に停止
                      DebugLog.debugLog(TAG, "Log Sending! Service Stop after Log Send Completed.");
                      isBGSendLog = true;
                      break;

                    default:

                      // 即時停止を行う。
                      stopSelf();
                      break;
                  }
                }

                DebugLog.infoLog(TAG, "end - NOTIFY_APP_INACTIVE - onStartCommand(Intent, int, int)");
                // This returns before the send start and the stop check at the end of the thread;
                // any stop was already decided in the switch above.
                return;
              }
              else if ("com.android.alog.alog_operation_check".equals(strAction)) {
                // Alog動作可否チェック処理

                boolean result = intent.getBooleanExtra("operation_result", false);

                // A true operation_result reloads the config and sets the alarm again. A false one
                // tears down as notify_app_inactive does, with the same state-based stop rules.
                if (result) {
                  DataSetting data = new DataSetting();

                  data.readConfigData(context);
                  mAlogParameter = data.getAlogParameter();

                  ServiceStateManagementInternal.setAlarmLog(context, mAlogParameter);
                }
                else {

                  // レシーバーを無効化する。
                  UtilSystem.changeComponentEnabledState(context,
                                                         "com.android.alog.ReceiverEvent",
                                                         false);

                  // 他アプリ取得位置契機停止及びアウトオブサービス受信停止
                  UtilSystem.stopPassiveLocation(context);
                  OutOfServiceLog.unregisterNetwork(context);

                  // ログ取得・送信処理中のみ処理を行う
                  if (mServiceStateManagementInternal != null) {
                    switch (mServiceStateManagementInternal.getServiceState()) {

                      case 1:

                        // ログ取得処理停止
                        DebugLog.debugLog(TAG, "call - stopLogCollect()");

                        synchronized (objLock) {
                          mServiceStateManagementInternal.stopLogCollect(context);
                        }

                        stopSelf();

                        break;

                      case 3:

                        // ログ送信完了後に停止
                        DebugLog.debugLog(TAG, "Log Sending! Service Stop after Log Send Completed.");
                        isBGSendLog = true;
                        break;

                      default:

                        // 即時停止を行う。
                        stopSelf();
                        break;
                    }
                  }
                }
              }

              else if ("com.android.alog.application_update".equals(strAction)) {
                // アプリ更新時

                // 旧バージョンログの削除
                int logVersion = UtilSharedPreferencesBase.getLogVersion(context);

                // The version migration matches onCreate, except that a non-zero delete result is
                // only logged here and the service is not stopped.
                if (logVersion != 5) {
                  if (!UtilModel.checkLogVersion(logVersion)) {
                    if (mServiceStateManagementInternal != null) {
                      int retVal = mServiceStateManagementInternal.requestDataDelete(context,
                                                                                     new AlogLib.DeleteResultListener() {
                                                                                       @Override
                                                                                       public void onDelete(int cnt, List<String> fileList) {

                                                                                         finishDelete(cnt, fileList);
                                                                                       }
                                                                                     });

                      if (retVal != 0) {
                        DebugLog.debugLog(TAG, "requestDataDelete() ret = " + retVal);
                      }
                    }
                  }

                  UtilSharedPreferencesBase.setLogVersion(context, 5);
                }

                // アラームセット
                ServiceStateManagementInternal.setAlarmLog(context, mAlogParameter);

                // After an update, the ReceiverEvent component state follows
                // isOutOfServiceLogEnabled. Unlike the start path, no observer is unregistered
                // here.
                UtilSystem.changeComponentEnabledState(context,
                                                       "com.android.alog.ReceiverEvent",
                                                       OutOfServiceLog.isOutOfServiceLogEnabled(context, mAlogParameter));

              }
              else {
                // アラームセット
                ServiceStateManagementInternal.setAlarmLog(context, mAlogParameter);
              }
              // ログ送信処理の起動
              if ((!sendCheck) && (mServiceStateManagementInternal != null) && (0 == mServiceStateManagementInternal.getServiceState())) {

                // A send starts only when sendCheck is false and the state is 0. Its end arrives
                // in finishLogSend; a false return here is only logged.
                if (!mServiceStateManagementInternal.startAlogSendManager(context, new InternalListener.AlogSendEndListener() {
                                                                             @Override
                                                                             public void onSendResult(boolean phrase) {

                                                                               finishLogSend(phrase);
                                                                             }
                                                                         })) {
                  DebugLog.debugLog(TAG, "startAlogSendManager() NG");
                }
              }

            }

            // 処理状態の確認

            if ((mServiceStateManagementInternal != null) && (0 == mServiceStateManagementInternal.getServiceState())) {
              // 起動していないサービスで、判定処理を行う

              if ((UtilModel.isServiceStop(stickyMode)) || (isBGSendLog)) {
                // This check runs only when the state is 0, the value the finish callbacks restore
                // when their work ends. It stops the service when isServiceStop approves the
                // sticky mode or when a background send flag is set.
                DebugLog.debugLog(TAG, "Service Stop");
                stopSelf();
              }
            }

            return;
          }
          catch (Exception e) {
            DebugLog.exceptionInformation(TAG, e);
            DebugLog.debugLog(TAG, "Intent処理でException発生");
            // Any exception in the dispatch stops the service; the thread ends here.
            stopSelf();

            return;
          }
        }
      }.start();

      DebugLog.debugLog(TAG, "end - onStartCommand(Intent, int, int)");
      // The method returns while the worker thread may still be running.
      return serviceStickyMode;
    }
    else {

      // サービス起動条件を満たさない場合
      stopSelf();

      // Start conditions are not met, so the service stops but still returns the sticky mode.
      DebugLog.debugLog(TAG, "end4 - onStartCommand(Intent, int, int)");
      return serviceStickyMode;
    }
  }

  /**
  * ログデータ削除完了処理
  * <pre>
  * ログデータ削除完了時に呼び出される処理。
  * </pre>
  *
  * @param nResultCode 結果コード番号
  * @param lstFilePath ファイルリスト
  */
  public synchronized void finishDelete(int            nResultCode,
                                        List<String> lstFilePath) {

    // Synchronized on this, like finishLogSend and the register and unregister methods. With
    // alogState 1 the service is set up again: enable flag, parameters loaded if null, alarm and
    // receiver state. Any other alogState keeps stopFlag true, so monitoring is removed and the
    // service stops. The state is reset to 0 in both cases.
    DebugLog.debugLog(TAG, "start - finishDelete(int, List<String>)");

    Context context = getApplicationContext();

    try {

      int alogState = UtilSharedPreferencesBase.getAlogState(context);
      boolean stopFlag = true;

      // 有効化の場合
      if (alogState == 1) {
        // サービス動作可否状態を同期する
        if (mServiceStateManagementInternal != null) {
          mServiceStateManagementInternal.setEnableService(context, true);
        }

        // パラメータが未取得の場合
        if (mAlogParameter == null) {
          DataSetting data = new DataSetting();

          data.readConfigData(this.getApplicationContext());
          mAlogParameter = data.getAlogParameter();
        }

        ServiceStateManagementInternal.setAlarmLog(context, mAlogParameter);

        // stopFlag becomes true only when the parameters forbid running. For example, with
        // alogState 1 and isServiceRunningEnable true, stopFlag is false and the service keeps its
        // receivers.
        stopFlag = !DataSetting.isServiceRunningEnable(context,mAlogParameter);

        if (OutOfServiceLog.isOutOfServiceLogEnabled(context, mAlogParameter)) {
          // アウトオブサービス受信オンの場合
          UtilSystem.changeComponentEnabledState(context,
                                                 "com.android.alog.ReceiverEvent",
                                                 true);
        }
        else {
          // アウトオブサービス受信オフの場合
          UtilSystem.changeComponentEnabledState(context,
                                                 "com.android.alog.ReceiverEvent",
                                                 false);
          unregisterOutOfServiceReceiver(context);
        }
      }

      if (stopFlag) {
        unregisterMonitoringReceiver(context);

        stopSelf();
      }

      // 起動フラグをOFFにする
      if (mServiceStateManagementInternal != null) {
        mServiceStateManagementInternal.setServiceState(this, 0);
      }
    }
    catch (Exception e) {
      DebugLog.exceptionInformation(TAG, e);
      DebugLog.debugLog(TAG, "ログ削除終了処理でException発生");
      // A failure while finishing a delete stops the service.
      stopSelf();
    }

    DebugLog.debugLog(TAG, "end - finishDelete(int, List<String>)");
  }

  /**
  * ログ取得強制停止処理
  * <pre>
  * ログ取得強制停止時に呼び出される処理。
  * </pre>
  *
  */
  public void finishForceStop() {

    // Waits on objLock, so it cannot overlap finishLogCollect or the stopLogCollect calls made
    // under the same lock.
    DebugLog.debugLog(TAG, "call - finishForceStop()");

    synchronized (objLock) {
      DebugLog.debugLog(TAG, "start - finishForceStop()");

      try {
        // Clears the timeout timer and the communication thread and resets the state to 0; errors
        // are only logged, so rescheduling below still happens.
        if (mServiceStateManagementInternal != null) {
          mServiceStateManagementInternal.clearTimeoutTimer();
          mServiceStateManagementInternal.clearCommunicationThread();

          // 起動フラグをOFFにする
          mServiceStateManagementInternal.setServiceState(this, 0);
        }
      }
      catch (Exception e) {
        DebugLog.exceptionInformation(TAG, e);
        DebugLog.debugLog(TAG, "ログ収集強制停止処理でException発生");
      }

      Context context = getApplicationContext();

      // Only when running is allowed, a broadcast to ReceiverServiceStart with the restart action
      // is set for now + 1000 * 60 = 60000 ms on AlarmManager.RTC, which does not wake the device.
      // Request code 0 with FLAG_UPDATE_CURRENT updates a matching earlier PendingIntent instead
      // of adding another.
      if (DataSetting.isServiceRunningEnable(getApplicationContext(),mAlogParameter)) {
        // 1分後に再起動するアラームをset
        long nextTime = Calendar.getInstance().getTimeInMillis() + 1000 * 60;
        Intent btnIntent = new Intent(context, ReceiverServiceStart.class);
        btnIntent.setAction("com.android.alog.restart");
        UtilCommon.setAlarm(context,
                            AlarmManager.RTC,
                            nextTime,
                            UtilSystem.getBroadcastPendingIntent(context,
                                                                 0,
                                                                 btnIntent,
                                                                 PendingIntent.FLAG_UPDATE_CURRENT));
        DebugLog.debugLog(TAG, "set alarm: action=" + btnIntent.getAction() + " time=" + UtilSystem.getDateTime2(nextTime));
      }

      // The service stops whether or not a restart was scheduled.
      stopSelf();

      DebugLog.debugLog(TAG, "end - finishForceStop()");
    }
  }

  /**
  * ログ取得完了処理
  * <pre>
  * ログ取得完了時に呼び出される処理。
  * </pre>
  *
  * @param phrase 取得結果
  * @param logType ログ種別
  */
  public void finishLogCollect(boolean phrase,
                               int     logType) {

    // Runs under objLock. It first clears the timer and the communication thread and resets the
    // state to 0, then, only with alogState 1, loads parameters if needed and starts a send.
    DebugLog.debugLog(TAG, "call - finishLogCollect(boolean) result = " + phrase);
    synchronized (objLock) {
      DebugLog.debugLog(TAG, "start - finishLogCollect(boolean)");

      try {
        if (mServiceStateManagementInternal != null) {
          mServiceStateManagementInternal.clearTimeoutTimer();
          mServiceStateManagementInternal.clearCommunicationThread();

          // 起動フラグをOFFにする
          mServiceStateManagementInternal.setServiceState(this, 0);
        }

        // 有効化の場合
        if (UtilSharedPreferencesBase.getAlogState(getApplicationContext()) == 1) {

          // パラメータが未取得の場合
          if (mAlogParameter == null) {
            DataSetting data = new DataSetting();

            data.readConfigData(getApplicationContext());
            mAlogParameter = data.getAlogParameter();
          }

          // 送信処理の起動
          if (mServiceStateManagementInternal != null) {
            // When the sender does not start and the parameters forbid running, monitoring is
            // removed and the service stops; if running is allowed, it stays up.
            if (!mServiceStateManagementInternal.startAlogSendManager(getApplicationContext(),
                                                                 new InternalListener.AlogSendEndListener() {
                                                                   @Override
                                                                   public void onSendResult(boolean phrase) {

                                                                     finishLogSend(phrase);
                                                                   }
                                                                 })) {
              // サービス停止
              if (!DataSetting.isServiceRunningEnable(getApplicationContext(),mAlogParameter)) {
                // ログ監視レシーバーの停止
                unregisterMonitoringReceiver(getApplicationContext());

                stopSelf();
              }
            }
          }

          // 次回ログ測位可能時刻書き出し
          if (mServiceStateManagementInternal != null) {

            // The next passive collection time is now plus getPassiveLogSpan(); for example, a
            // span of 600000 ms at time T stores T + 600000 in preferences.
            long passiveTime = System.currentTimeMillis() + ServiceStateManagementInternal.getPassiveLogSpan();

            DebugLog.debugLog(TAG, "自動測定(他アプリ測位契機)収集可能時刻：" + UtilSystem.getDateTime2(passiveTime));
            UtilSharedPreferencesBase.setPassiveLogCollectableTime(getApplicationContext(), passiveTime);
          }
          // judgePassiveStart is skipped for logType 2251, the value the passive collection action
          // uses.
          if (logType != 2251) {
            ServiceStateManagementInternal.judgePassiveStart(getApplicationContext(), mAlogParameter);
          }
        }
      }
      catch (Exception e) {
        DebugLog.exceptionInformation(TAG, e);
        DebugLog.debugLog(TAG, "ログ収集終了処理でException発生");
        // An error while finishing collection stops the service.
        stopSelf();
      }
    }

    DebugLog.debugLog(TAG, "end - finishLogCollect(boolean)");
  }

  /**
  * ログ送信完了処理
  * <pre>
  * ログ送信完了時に呼び出される処理。
  * </pre>
  *
  * @param result 送信結果
  */
  public synchronized void finishLogSend(boolean result) {

    // Synchronized on this. isBGSendLog picks the branch: a background send ends in stopSelf,
    // while a normal send stops the service only when alogState is 1 and the parameters forbid
    // running.
    DebugLog.debugLog(TAG, "start - finishLogSend(boolean) result = " + result);

    // The flag is consumed here. Monitoring is removed, logs are deleted when the operation mode
    // is on, and the service stops. This branch skips clearAlogSendManager and the state reset,
    // which onDestroy performs.
    if (isBGSendLog) {
      isBGSendLog = false;

      // バックグラウンドでのログ送信完了の場合
      DebugLog.debugLog(TAG, "BG SEND LOG END Service STOP");

      // ログ監視レシーバーの停止
      unregisterMonitoringReceiver(getApplicationContext());

      // Alog動作可否設定がオンの場合にログ削除
      if (UtilSharedPreferencesBase.getAlogOperationMode(getApplicationContext())) {
        // This delete's listener only logs, so it does not call finishDelete.
        LogIOManager.getLogIOManager()
                    .delete(getApplicationContext(),
                            new AlogLib.DeleteResultListener() {

                              @Override
                              public void onDelete(int cnt, List<String> fileList) {
                                DebugLog.debugLog(TAG, "Log delete complete");
                              }
                            },
                            null,
                            3);
      }

      stopSelf();
    }
    else {

      try {
        if (mServiceStateManagementInternal != null) {
          // Normal path: the sender is cleared and the state returns to 0. Errors are only logged,
          // so the stop decision below still runs.
          mServiceStateManagementInternal.clearAlogSendManager();

          // 起動フラグをOFFにする
          mServiceStateManagementInternal.setServiceState(this, 0);
        }
      }
      catch (Exception e) {
        DebugLog.exceptionInformation(TAG, e);
        DebugLog.debugLog(TAG, "ログ送信終了処理でException発生");
      }

      // パラメータが未取得の場合
      if (mAlogParameter == null) {
        DataSetting data = new DataSetting();

        data.readConfigData(getApplicationContext());
        mAlogParameter = data.getAlogParameter();
      }

      // Parameters are loaded first if still null, because isServiceRunningEnable reads them for
      // this decision.
      if ((UtilSharedPreferencesBase.getAlogState(getApplicationContext()) == 1) && (!DataSetting.isServiceRunningEnable(getApplicationContext(),
                                                                                                                       mAlogParameter))) {
        // 有効化の場合

        // ログ監視レシーバーの停止
        unregisterMonitoringReceiver(getApplicationContext());

        stopSelf();
      }
    }

    DebugLog.debugLog(TAG, "end - finishLogSend(boolean)");
  }

  /**
  * ログ取得実施必要性チェック処理
  * <pre>
  * ログ取得実施の必要があるかどうかをチェックする処理。</pre>
  *
  * @param context コンテキスト
  */
  public boolean isProcessDone(Context context) {

    // Returns true when UtilCommon.isAppActive holds. Otherwise it stops passive location and
    // network monitoring, disables ReceiverEvent, stops a collection in state 1 under objLock and
    // returns false. The collection actions call it before starting a collection.
    DebugLog.debugLog(TAG, "start - isProcessDone(Context)");

    boolean bRet = true;
    // 不要なレシーバーを停止する。
    if (!UtilCommon.isAppActive(getApplicationContext())) {

      // 他アプリ取得位置契機キャッチ処理の停止
      UtilSystem.stopPassiveLocation(context);
      OutOfServiceLog.unregisterNetwork(context);

      UtilSystem.changeComponentEnabledState(context,
                                             "com.android.alog.ReceiverEvent",
                                             false);

      // 動作チェック
      try {
        if ((mServiceStateManagementInternal != null) && (1 == mServiceStateManagementInternal.getServiceState())) {
          // ログ収集中の場合

          // ログ停止処理を行う。
          DebugLog.debugLog(TAG, "call - stopLogCollect()");

          synchronized (objLock) {
            mServiceStateManagementInternal.stopLogCollect(context);
          }
        }
      }
      catch (Exception e) {
        DebugLog.exceptionInformation(TAG, e);
        DebugLog.debugLog(TAG, "ログ停止処理でException発生");
      }

      // False is returned even if stopping the collection threw.
      bRet = false;
    }

    DebugLog.debugLog(TAG, "end - isProcessDone(Context) ret = " + bRet);

    return bRet;
  }

  /**
  * 監視レシーバーの登録
  * <pre>
  * 監視レシーバーの登録を行う処理。</pre>
  *
  * @param context コンテキスト
  * @param alogParameter パラメータ
  */
  private synchronized void registerMonitoringReceiver(Context       context,
                                                       AlogParameterInternal alogParameter) {

    // Each part is created only while its field is null, so repeated start requests do not
    // register a second handler thread or receiver.
    DebugLog.debugLog(TAG, "start - registerMonitoringReceiver(Context,AlogParameter)");

    if (mHandler == null) {

      // ハンドラスレッドの生成
      try {

        mHandlerThread = new HandlerThread("AlogThread");

        mHandlerThread.start();

        // LooperスレッドからHandler生成
        mLooper = mHandlerThread.getLooper();

        // HandlerThread.getLooper() waits until the started thread has prepared its looper and
        // returns null if the thread is not alive, hence this check.
        if (mLooper != null) {

          // Handler生成
          mHandler = new Handler(mLooper);
        }
      }
      catch (Exception e) {

        // On failure, everything partly created is quit and nulled. mHandler then stays null, so
        // the receivers below are not registered.
        DebugLog.exceptionInformation(TAG, e);

        if (mHandler != null) {
          mHandler = null;
        }

        if (mLooper != null) {

          mLooper.quit();
          mLooper = null;
        }

        if (mHandlerThread != null) {

          mHandlerThread.quit();
          mHandlerThread = null;
        }
      }
    }

    // 画面ON/OFFイベントレシーバの登録
    if (mScreenReceiver == null) {

      mScreenReceiver = new ScreenReceiver();

      IntentFilter filter = new IntentFilter();

      filter.addAction(Intent.ACTION_SCREEN_ON);
      filter.addAction(Intent.ACTION_SCREEN_OFF);

      if (mHandler != null) {
        DebugLog.infoLog(TAG, "registerReceiver() mScreenReceiver Other Thread");
        // Registering with mHandler makes onReceive run on AlogThread instead of the main thread.
        // Without a handler the field is reset so a later call can try again.
        this.registerReceiver(mScreenReceiver, filter, null, mHandler);
      }
      else {
        DebugLog.infoLog(TAG, "registerReceiver() mScreenReceiver no register");
        mScreenReceiver = null;
      }
    }

    // The out-of-service observer needs mHandler too, so it is registered only after the handler
    // setup above.
    registerOutOfServiceReceiver(context, alogParameter);

    DebugLog.debugLog(TAG, "end - registerMonitoringReceiver(Context,AlogParameter)");
  }

  /**
  * 監視レシーバーの停止
  * <pre>
  * 監視レシーバーの停止とハンドラスレッドの終了を行う処理。</pre>
  *
  * @param context コンテキスト
  */
  private synchronized void unregisterMonitoringReceiver(Context context) {

    // Receivers and the observer are removed before the looper quits. Each step checks its field
    // for null, so calling this again does nothing more.
    if (mScreenReceiver != null) {
      DebugLog.infoLog(TAG, "mScreenReceiver delete");

      this.unregisterReceiver(mScreenReceiver);
      mScreenReceiver = null;
    }

    unregisterOutOfServiceReceiver(context);

    if (mHandler != null) {
      DebugLog.infoLog(TAG, "mHandler set null");

      mHandler = null;
    }

    if (mLooper != null) {
      DebugLog.infoLog(TAG, "mLooper quit()");

      // quit() discards messages still queued, so any broadcast or settings change waiting on
      // AlogThread is dropped.
      mLooper.quit();
      mLooper = null;
    }

    if (mHandlerThread != null) {
      DebugLog.infoLog(TAG, "mHandlerThread quit()");

      mHandlerThread.quit();
      mHandlerThread = null;
    }
  }

  /**
  * 画面ON/OFFブロードキャストを受けるクラス。
  */
  public static class ScreenReceiver extends BroadcastReceiver {

    /** TAG */
    private static final String TAG = "ScreenReceiver";

    /**
     * Only SCREEN_ON with alogState 1 and a passing API and permission check forwards a screen_on
     * intent to the service; SCREEN_OFF is received but ignored.
     */
    @Override
    public void onReceive(Context context,
                          Intent  intent) {

      DebugLog.debugLog(TAG, "start - onReceive(Context,Intent) thread name = " + Thread.currentThread().getName());

      if ((context == null) || (intent == null)) {
        // コンテキスト・インテントがnullの場合は処理を行わない
      }
      else {
        // API条件/権限チェック
        if (UtilCommon.checkApiLevel(context, false)) {

          // 動作状態を確認(有効化されていない場合は実施しない)
          int alog_state = UtilSharedPreferencesBase.getAlogState(context);

          if (alog_state == 1) {
            // 画面ON/OFFのブロードキャスト通知を受ける
            String action = intent.getAction();

            if (action != null) {

              DebugLog.debugLog(TAG, "broadcast: action=" + action);

              Intent btnIntent = new Intent(context, ServiceStateManagement.class);

              if (action.equals(Intent.ACTION_SCREEN_ON)) {
                DebugLog.debugLog(TAG, "Received SCREEN_ON");
                btnIntent.setAction("com.android.alog.screen_on");
                try {
                  // startService can throw IllegalStateException when background starts are
                  // restricted, or SecurityException. Both are only logged, so that screen-on
                  // event is lost.
                  context.startService(btnIntent);
                }
                catch (IllegalStateException e) {
                  DebugLog.debugLog(TAG, "startService() IllegalStateException");
                }
                catch (SecurityException e) {
                  DebugLog.debugLog(TAG, "startService() SecurityException");
                }
              }
            }
          }
        }
        else {
          DebugLog.debugLog(TAG, "end - API level NG or Permission error - onReceive(Context, Intent)");
          return;
        }
      }

      DebugLog.debugLog(TAG, "end - onReceive(Context,Intent)");
    }
  }

  /**
  * モバイルデータ通信設定変化時の処理クラス。
  */
  public class MobileDataSettingObserver extends ContentObserver {

    /** TAG */
    private static final String TAG = "MobileDataSettingObserver";

    /** Context */
    Context mContext;

    /**
    * コンストラクタ。
    *
    * @param context コンテキスト
    * @param handler ハンドラー
    */
    public MobileDataSettingObserver(Context context,
                                     Handler handler) {

      // super(handler) makes onChange run on the handler's thread, which is AlogThread when
      // registerOutOfServiceReceiver creates the observer. mContext is the context passed at
      // registration.
      super(handler);
      mContext = context;
    }

    /**
    * モバイルデータ通信設定変化時の処理。
    */

    @Override
    public void onChange(boolean selfChange,
                         Uri     uri) {

      // The observer watches the whole global settings tree, so this runs for every global setting
      // change. It acts only on names starting with mobile_data, and only when the enable
      // preference, operation mode, start conditions, running permission and out-of-service
      // logging all hold.
      DebugLog.debugLog(TAG, "start - onChange(boolean, Uri) thread name = " + Thread.currentThread().getName());

      // Alog強制オプトアウトステータスの確認
      if (UtilSharedPreferencesBase.getForceOptOutStatus(getApplicationContext())) {
        DebugLog.debugLog(TAG, "end - Alog Force Opt-out - onChange(boolean, Uri)");
        return;
      }
      AlogParameterInternal alogParameter;
      DataSetting data = new DataSetting();
      // Parameters are read fresh on each change instead of using the service's mAlogParameter.
      data.readConfigData(getApplicationContext());
      alogParameter = data.getAlogParameter();

      if ((UtilSharedPreferencesBase.getServiceEnableOnPref(mContext))
       && (UtilSharedPreferencesBase.getAlogOperationMode(mContext))
       && (UtilSystem.checkStartService(mContext))
       && (DataSetting.isServiceRunningEnable(getApplicationContext(), alogParameter))
       && (OutOfServiceLog.isOutOfServiceLogEnabled(mContext, alogParameter))) {
        String paramName = uri.toString();

        paramName = paramName.replace(URI_SETTINGS_GLOBAL, "");
        DebugLog.debugLog(TAG, "paramName : " + paramName);

        if (paramName.startsWith("mobile_data")) {
          try {
            // A value of 1 counts as enabled and records event 131; any other value records 130. A
            // missing setting is logged and nothing is recorded.
            boolean mobileDataIsEnable = (Settings.Global.getInt(mContext.getContentResolver(), paramName) == 1);
            DebugLog.debugLog(TAG, "モバイルデータ通信設定値：" + mobileDataIsEnable);

            if (mobileDataIsEnable) {
              OutOfServiceLog.setRecentEvent(mContext, alogParameter, 131);
            }
            else {
              OutOfServiceLog.setRecentEvent(mContext, alogParameter, 130);
            }
          }
          catch (Settings.SettingNotFoundException e) {
            DebugLog.debugLog(TAG, e.toString());
          }
        }
      }

      DebugLog.debugLog(TAG, "end onChange()");
    }
  }

  /**
  * 通信有効化／無効変化時の処理クラス。
  */
  public class ConnectivityActionReceiver
                                         extends BroadcastReceiver {

    /** TAG */
    private static final String TAG = "ConnectivityActionReceiver";

    @Override
    public void onReceive(Context context,
                          Intent  intent) {

      // Returns early on forced opt-out or a disabled service and loads parameters fresh. A
      // CONNECTIVITY_CHANGE broadcast sends an out-of-service log with fixed arguments when
      // out-of-service logging is enabled.
      DebugLog.debugLog(TAG, "start - onReceive(Context,Intent) thread name = " + Thread.currentThread().getName());

      if (((context == null) || (intent == null))) {
        // コンテキスト・インテントがnullの場合は処理を行わない
      }
      else {
        // Alog強制オプトアウトステータスの確認
        if (UtilSharedPreferencesBase.getForceOptOutStatus(context)) {
          DebugLog.debugLog(TAG, "end - Alog Force Opt-out - onReceive(Context, Intent)");
          return;
        }
        if (!UtilSharedPreferencesBase.getServiceEnableOnPref(context)) {
          DebugLog.debugLog(TAG, "end - enable off - onReceive(Context, Intent)");
          return;
        }

        AlogParameterInternal alogParameter;
        DataSetting data = new DataSetting();
        data.readConfigData(getApplicationContext());
        alogParameter = data.getAlogParameter();

        if ((UtilSharedPreferencesBase.getServiceEnableOnPref(context))
         && (UtilSharedPreferencesBase.getAlogOperationMode(context))
         && (UtilSystem.checkStartService(context))
         && (DataSetting.isServiceRunningEnable(context, alogParameter))) {
          // 通信の有効化/無効化の状態変化通知を受ける
          String action = intent.getAction();
          DebugLog.debugLog(TAG, "action = " + action);
          if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {

            if (OutOfServiceLog.isOutOfServiceLogEnabled(context, alogParameter)) {
              OutOfServiceLog.sendOutOfServiceLog(context,
                                                  false,
                                                  0,
                                                  -1,
                                                  0);
            }
          }
        }
      }

      DebugLog.debugLog(TAG, "end - onReceive(Context,Intent)");
    }
  }

  /**
   * When out-of-service logging is enabled and no observer exists yet, it registers one on
   * URI_SETTINGS_GLOBAL, including descendant URIs, and sends the detection-start debug broadcast.
   * When logging is disabled, it delegates to unregisterOutOfServiceReceiver.
   */
  public synchronized void registerOutOfServiceReceiver(Context       context,
                                                        AlogParameterInternal alogParameter) {

    DebugLog.debugLog(TAG, "start - registerOutOfServiceReceiver(Context, AlogParameter)");

    if (OutOfServiceLog.isOutOfServiceLogEnabled(context, alogParameter)) {

      if (mMobileDataSettingObserver == null) {
        // The observer needs mHandler, so this registers nothing until registerMonitoringReceiver
        // has created the handler thread.
        if (mHandler != null) {
          DebugLog.infoLog(TAG, "registerContentObserver() mMobileDataSettingObserver Other Thread");
          mMobileDataSettingObserver = new MobileDataSettingObserver(context, mHandler);
          context.getContentResolver()
                 .registerContentObserver(Uri.parse(URI_SETTINGS_GLOBAL),
                                          true,
                                          mMobileDataSettingObserver);
          DebugIntent.sendOutOfServiceDetectionStartBroadcast(context, true);
        }
        else {
          DebugLog.infoLog(TAG, "registerContentObserver() mMobileDataSettingObserver no register");
          mMobileDataSettingObserver = null;
        }
      }
    }
    else {
      unregisterOutOfServiceReceiver(context);
    }

    DebugLog.debugLog(TAG, "end - registerOutOfServiceReceiver(Context, AlogParameter)");
  }

  /**
   * Removes the observer and the connectivity receiver if present, sending the detection-end debug
   * broadcast after each removal.
   */
  public synchronized void unregisterOutOfServiceReceiver(Context context) {

    DebugLog.debugLog(TAG, "start - unregisterOutOfServiceReceiver(Context)");

    if (mMobileDataSettingObserver != null) {
      DebugLog.infoLog(TAG, "mMobileDataSettingObserver unregister");

      try {
        // If unregisterContentObserver throws NullPointerException, the field keeps its value and
        // no end broadcast is sent, so a later call tries again.
        context.getContentResolver().unregisterContentObserver(mMobileDataSettingObserver);
        mMobileDataSettingObserver = null;
        DebugIntent.sendOutOfServiceDetectionEndBroadcast(context, true);
      }
      catch (NullPointerException e) {
        DebugLog.debugLog(TAG, "unregisterOutOfServiceReceiver() NullPointerException");
      }
    }

    // 通信有効化/無効化の状態変化通知レシーバーの解除
    if (mConnectivityActionReceiver != null) {
      DebugLog.infoLog(TAG, "mConnectivityActionReceiver delete");

      unregisterReceiver(mConnectivityActionReceiver);
      mConnectivityActionReceiver = null;
      DebugIntent.sendOutOfServiceDetectionEndBroadcast(context, true);
    }

    DebugLog.debugLog(TAG, "end - unregisterOutOfServiceReceiver(Context)");
  }
}

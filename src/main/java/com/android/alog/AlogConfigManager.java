package com.android.alog;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Alogのコンフィグ情報（以下、コンフィグと呼ぶ）の
 * ダウンロードを制御するクラス。
 * <p>
 * ロギングの動作制御に必要なコンフィグをダウンロード要求した場合、
 * このクラスが一定の時間内にコンフィグをダウンロードする。
 * ダウンロード要求を行う時点でのコンフィグの有無に係らず、
 * ダウンロード要求を行う使い方が可能である。
 * </p>
 */
public class AlogConfigManager {
    /**
     * コンフィグをダウンロードした結果を通知するBroadcastIntentのアクション。
     * ({@link com.android.alog.AlogConfigManager.ConfigDataDlResultReceiver})
     */
    public static final String ACTION_CONFIG_DATA_DOWNLOAD_FINISHED =
        "com.android.alog.AlogConfigManager.CONFIG_DATA_DOWNLOAD_FINISHED";
    /**
     * コンフィグをダウンロードに関する結果を通知するBroadcastIntentに、
     * ダウンロード結果を格納するために使用するKey。
     * ダウンロード結果は<code>int</code>型の値になる。
     * @see #ACTION_CONFIG_DATA_DOWNLOAD_FINISHED
     */
    public static final String EXTENDED_CONFIG_DATA_DOWNLOAD_RESULT =
        "RESULT";
    /**
     * コンフィグ取得成功（コンフィグ更新あり）を意味する値。
     */
    static final int CONFIG_DATA_DL_SUCCESS = 0;
    /**
     * アプリ側のコンフィグを変更する必要が無いことを表す値。
     */
    static final int CONFIG_DATA_DL_NOT_MODIFIED = 1;
    /**
     * コンフィグ取得でエラーが発生したことを意味する値。
     */
    static final int CONFIG_DATA_DL_ERROR = -1;
    /**
     * コンフィグ取得スレッドの終了を通知するコールバック。
     */
    public interface ServiceFinishInnerCallback {
        /**
         * コンフィグ取得が終了した時に実行する処理。
         */
        void onServiceFinished(int resultCode);
    }
    /**
    * 最大待ち時間（分）
    * 待ち時間MAX 23時間
    */
    private static int sDelayMaxMinute = 23 * 60;
    /**
    * リトライ待ち時間（分）
    * 23時間
    */
    private static final int RETRY_DELAY_MIN_MINUTE = 23 * 60;
    /**
     * リトライ待ち時間（ミリ秒）
     * 23時間
     */
    private static int sRetryDelayMinMilliSec = 23 * 60 * 60 * 1000;
    /**
    * コンフィグデータダウンロードスレッド
    */
    private static ThreadConfigDataDL sThreadConfigDataDl = null;
    /** JobService開始時間の遅延許容範囲（ミリ秒）
     */
    private static final long DELAY_OVER_DEADLINE_MSEC = 1000L;
    /** ログ出力用タグ
     */
    private static final String TAG = "AlogConfigManager";
    /** 待ち時間の乱数生成用
     */
    private static final SecureRandom sSecureRandom = new SecureRandom();
    /** コンフィグダウンロード用JobServiceのJobInfo.Builderを生成する。
     */
    private static JobInfo.Builder getJobInfoBuilder(Context context, int jobId){
        DebugLog.debugLog(TAG, "start getJobInfoBuilder(Context)");
        ComponentName componentName =
            new ComponentName(context.getPackageName(),
                    AlogConfigDataDlJobService.class.getName());
        // The id chooses the job slot, and JobScheduler replaces any pending job that has the same
        // id.
        final JobInfo.Builder result = new JobInfo.Builder(jobId, componentName);
        DebugLog.debugLog(TAG, "end getJobInfoBuilder(Context)");
        return result;
    }

    //-- Public Methods --//

    /**
     * コンフィグを即時ダウンロードするよう要求する。
     * @param context コンテキスト
     * @param callback コールバック
     * @return　コンフィグのダウンロードをリスエストした場合、true
     * @hide
     */
    public boolean downloadConfigData(Context context,
            AlogConfigMgrCallback callback) {
        return downloadConfigData(context, 0, callback);
    }

    /**
     * 指定した待ち時間後にコンフィグをダウンロードするよう要求する。
     * API26以上ではJobSchedulerに、それ未満ではサービスに要求する。
     *
     * @param context コンテキスト
     * @param delayTime 待ち時間（ミリ秒）
     * @param callback コールバック
     * @return　コンフィグのダウンロードをリスエストした場合、true
     */
    private boolean downloadConfigData(
            Context context,
            long delayTime,
            AlogConfigMgrCallback callback) {
        DebugLog.debugLog(TAG, "start downloadConfigData(Context,long): delayTime=" + delayTime);
        if (UtilCommon.isAtLeastO()) {
            // If a config_download job is already pending, this returns true at once. The callback
            // is not registered and no job is added.
            if (AlogJobService.checkSchedule(context, "config_download")) {
                return true;
            }
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

            int jobID = AlogJobService.getJobID(context, UtilCommon.getJobIdList(context));
            // -1 means no job id could be taken; nothing is scheduled and the callback is not
            // registered.
            if (jobID == -1) {
                DebugLog.debugLog(TAG, "end - jobId error - downloadConfigDataPending(Context)");
                return false;
            }
            // The receiver is registered before the job is scheduled, so the result broadcast
            // cannot arrive before the receiver exists.
            if (callback != null &&
                    !setDownloadFinishedIntentReceiver(context, callback)) {
                DebugLog.debugLog(TAG, "end - setReceiver error. downloadConfigDataPending(Context)");
                return false;
            }
            final JobInfo.Builder builder = getJobInfoBuilder(context, jobID);
            // This sets a run window of about one second. A delay of 0 runs within 0 to 1000 ms; a
            // delay of 60000 runs within 60000 to 61000 ms.
            builder.setMinimumLatency(delayTime);
            builder.setOverrideDeadline(delayTime + DELAY_OVER_DEADLINE_MSEC);

            // Extras設定
            builder.setExtras(AlogJobService.createExtras("config_download", null));

            // 端末再起動後もJobを保持する
            setPersisted(context, builder);

            jobScheduler.schedule(builder.build());

            DebugIntent.sendNextSetBroadcast(
                    context,
                    1,
                    System.currentTimeMillis() + delayTime, jobID);
        } else {
            if (callback != null &&
                    !setDownloadFinishedIntentReceiver(context, callback)) {
                DebugLog.debugLog(TAG, "end - setReceiver error. downloadConfigDataPending(Context)");
                return false;
            }
            // Below API 26 the service delays the download with an alarm. It ignores this start
            // while its own timer flag is already set.
            Intent i = new Intent(context,
                    AlogConfigDataDlService.class);
            i.setAction("start_config_download");
            i.putExtra("extra_config_download_delay_time", delayTime);
            context.startService(i);
        }
        DebugLog.debugLog(TAG, "end downloadConfigData(Context,long)");
        return true;
    }

    /**
     * コンフィグのダウンロード間隔を取得する。
     * @return リトライ間隔（ミリ秒）
     */
    public static int getRetryDelayMinMilliSec() {
        // 23 × 60 × 60 × 1000 = 82,800,000, which fits in an int.
        return sRetryDelayMinMilliSec;
    }

    /**
     * コンフィグ取得スレットを取得する。
     *
     * @return  コンフィグ取得スレット
     */
    public static ThreadConfigDataDL getThreadConfigDataDl() {
        return sThreadConfigDataDl;
    }

    /**
     * コンフィグ取得スレットをクリアする。
     * コンフィグ取得完了後に呼び出す。
     */
    public static void clearThreadConfigDataDl() {
        sThreadConfigDataDl = null;
    }

    /**
     * コンフィグダウンロード用JobServiceのJobInfo.Builderを生成する。
     * @param context コンテキスト
     * @param jobId JobID
     * @return JobInfo.Builder
     */
    public static JobInfo.Builder createJobInfoBuilder(Context context, int jobId) {
        return getJobInfoBuilder(context, jobId);
    }

    /**
     * ランダムな待ち時間（最大待ち時間未満）後にコンフィグをダウンロードするよう要求する。
     * @param context コンテキスト
     * @param callback コールバック
     * @return　コンフィグのダウンロードをリスエストした場合、true
     */
    private boolean downloadConfigDataRandomPending(Context context,
            AlogConfigMgrCallback callback) {
        // nextInt(1380) gives 0 to 1379 minutes, so the delay is between 0 and 82,740,000 ms,
        // always less than 23 hours.
        return downloadConfigData(context,
                TimeUnit.MINUTES.toMillis(sSecureRandom.nextInt(sDelayMaxMinute)), callback);
    }

    /**
     * コンフィグ取得のスレットを生成、実行する。
     * @param context コンテキスト
     * @param callback 終了時のコールバック
     * @return スレッドを開始した場合、true
     */
    public static boolean startConfigDownloadThread(Context context,
            ServiceFinishInnerCallback callback) {
        return startConfigDlThread(context, callback);
    }

    /**
     * コンフィグ取得のスレットを停止する。
     */
    public static void stopConfigDownloadThread() {
        stopConfigDlThread();
    }

    /**
     * 現在は何も処理しない。
     *
     * @param   minute  未使用
     * @param   days    未使用
     * @hide
     */
    public static void setConfigDlSpan(int minute, int days){
    }

    /**
     * コンフィグの取得間隔を取得する。
     *
     * @return  コンフィグ取得間隔情報配列<br />
     * 　[0]:最大待ち時間（分）<br />
     * 　[1]:リトライ待ち時間（分）
     * @hide
     */
    public static int[] getConfigDlSpan(){
    	int[] info = new int[2];
        info[0] = sDelayMaxMinute;
        // 82,800,000 ms converts to 1380 minutes.
        info[1] = (int)(TimeUnit.MILLISECONDS.toMinutes(sRetryDelayMinMilliSec));
        return info;
    }

    //-- private Methods --//

    /**
     * コンフィグをダウンロードして、結果を通知するインテントを受信する
     * レシーバーを登録する。
     * @param appContext アプリケーションコンテキスト
     * @param callback コールバック
     * @return レシーバー登録の成否
     */
    private boolean setDownloadFinishedIntentReceiver(
            final Context appContext,
            AlogConfigMgrCallback callback) {
        boolean result = false;
        if (callback != null) {
            IntentFilter filter = new IntentFilter(
                    ACTION_CONFIG_DATA_DOWNLOAD_FINISHED);
            final BroadcastReceiver receiver = new ConfigDataDlResultReceiver(callback);
            ((ConfigDataDlResultReceiver)receiver).setInternalCallback(
                    new ConfigDataDlResultReceiver.InternalCallback() {
                @Override
                public void onComplete() {
                    // The receiver unregisters itself after its first result, so each registration
                    // handles only one broadcast.
                    appContext.unregisterReceiver(receiver);
                }
            });
            // API 34 and above require an export flag on runtime-registered receivers.
            // RECEIVER_NOT_EXPORTED limits delivery to this app's own broadcasts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                appContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                appContext.registerReceiver(receiver, filter);
            }
            result = true;
        } else {
            DebugLog.debugLog(TAG, "setDownloadFinishedIntentReceiver(): callback is null.");
            result = false;
        }
        return result;
    }

    /**
     * API26以上の場合にJobの再起動許可を設定する。
     */
    private static void setPersisted(
            Context context,
            final JobInfo.Builder builder) {
        if (UtilCommon.isAtLeastO()
                && AlogJobService.checkBootPermission(context)) {
            DebugLog.debugLog(TAG, "setPersisted(): set Persisted");
            builder.setPersisted(true);
        }
    }

    /**
     * コンフィグ取得のスレットを生成、実行する。
     * <ul>
     * <li>デバイスの状態から、取得に適した状態か判断し、適した状態の時に開始する。</li>
     * </ul>
     * @return <code>true</code>：実行可能な状態<br>
     *         <code>false</code>：その他
     * @hide
     */
    private static boolean startConfigDlThread(
            Context context,
            ServiceFinishInnerCallback callback){
        // JobIdのカウントチェック
        if (UtilCommon.getJobIdCount(context) <= 0) {
            // No download starts without at least one job id. A distinct status is sent for each
            // skip reason.
            DebugLog.debugLog(TAG, "invalid JobID Count.");
            DebugIntent.sendConfigDownloadStartBroadcast(
                    context,
                    99);
            return false;
        }

        // ネットワークが国内以外の場合スキップ
        if(UtilSystem.isDomesticNetwork(context) != 0
                // またはデータセーバ有効かつバックグラウンドの場合もスキップ
                || (UtilSystem.isRestrictBackgroundStatus(context)
                && !UtilCommon.isForeGround(context))
                ){
            // isDomesticNetwork is queried a second time to choose the status. A non-zero result
            // sends the network status; otherwise the skip came from data saver while in the
            // background.
            DebugLog.debugLog(TAG, "国内以外と判定、またはデータセーバONの為、問い合わせスキップ");
            // スキップの原因に応じたステータスを送信する
            if(UtilSystem.isDomesticNetwork(context) != 0){
                DebugIntent.sendConfigDownloadStartBroadcast(
                        context,
                        18);
            }
            else{
                DebugIntent.sendConfigDownloadStartBroadcast(
                        context,
                        26);
            }
            return false;
        }

        // At most one download is held at a time. A request that arrives while one is held is
        // reported and rejected, not queued.
        if (sThreadConfigDataDl == null) {
            // The download time is saved when an attempt starts, not only when it succeeds. So a
            // failed or skipped-later attempt still moves the 23-hour check in
            // startConfigDataCheckThread forward.
            DebugLog.debugLog(TAG, "Alog Config Data DL Start !!!");
            // ダウンロード日時をセットする
            UtilSharedPreferencesBase.setConfigDataDlTime(context,
            		System.currentTimeMillis());
            // コンフィグデータ取得スレッドを起動する
            sThreadConfigDataDl = new ThreadConfigDataDL(
                    context,
                    new InternalListener.AlogConfigDataDlResult() {
                        @Override
                        public void onDownloadResult(JSONObject obj) {
                            DebugLog.debugLog(TAG, "start - onDownloadResult() " +
                                    "resultJson = " + obj);
                            // The static reference is released before the result is handled, so a
                            // new download can start even if handling below throws. clear() nulls
                            // the listener, but this call is already running and completes.
                            if (sThreadConfigDataDl != null) {
                                sThreadConfigDataDl.clear();
                                clearThreadConfigDataDl();
                            }
                            // Only two paths change this value: an update whose JSON passes
                            // validation gives success, and not_modified gives not modified.
                            // param_error, unknown results, a missing result key and a null
                            // response all stay at error.
                            int resultCode = CONFIG_DATA_DL_ERROR;
                            if(obj != null){
                                try {
                                    // getString throws JSONException when the result key is
                                    // missing; the catch below reports this as a config error.
                                    String resultValue = obj.getString(
                                            ThreadConfigDataDL.RESPONSE_RESULT_KEY);
                                    switch (resultValue) {
                                        // パラメータエラーの場合
                                        case ThreadConfigDataDL.RESPONSE_RESULT_VALUE_PARAM_ERROR:
                                            DebugIntent.sendConfigDownloadErrorBroadcast(
                                                    context,
                                                    2);
                                            break;
                                        // 更新ありの場合
                                        case ThreadConfigDataDL.RESPONSE_RESULT_VALUE_UPDATE:
                                            // The whole response object, including its result key,
                                            // is validated and stored.
                                            String resultJson = obj.toString();
                                            // An invalid update leaves the stored config and the
                                            // API level untouched, and the result stays at error.
                                            if (DataSetting.isValidConfigDataJson(resultJson)) {
                                                // サーバーから送られてきたデータは正常なデータ
                                                resultCode = CONFIG_DATA_DL_SUCCESS;
                                                // コンフィグデータを保存する
                                                UtilSharedPreferencesBase.setConfigData(context,
                                                        resultJson);
                                                // コンフィグデータ取得時のAPIレベルを保存
                                                UtilSharedPreferencesBase.setApiLevelOfConfigDl(
                                                        context, Build.VERSION.SDK_INT);
                                                // コンフィグデータ取得日時を更新する
                                                UtilSharedPreferencesBase.setConfigDataDlTime(context,
                                                        System.currentTimeMillis());
                                                // コンフィグダウンロード完了ステータスを送信する
                                                DebugIntent.sendConfigDownloadEndBroadcast(
                                                        context, 0, true);
                                            } else {
                                                DebugIntent.sendConfigErrorBroadcast(
                                                        context,
                                                        40);
                                            }
                                            break;
                                        // 更新なしの場合
                                        case ThreadConfigDataDL.
                                                RESPONSE_RESULT_VALUE_NOT_MODIFIED:
                                            // コンフィグダウンロード完了ステータスを送信する
                                            DebugIntent.sendConfigDownloadEndBroadcast(
                                                    context,
                                                    0,
                                                    false);
                                            resultCode = CONFIG_DATA_DL_NOT_MODIFIED;
                                            break;
                                        default:
                                            DebugIntent.sendConfigDownloadErrorBroadcast(
                                                    context,
                                                    2);
                                            break;
                                    }
                                } catch (JSONException e) {
                                    DebugLog.errorLog(TAG, e.toString());
                                    DebugLog.debugLog(TAG, "onDownloadResult(): JSONException");
                                    DebugIntent.sendConfigErrorBroadcast(
                                            context,
                                            39);
                                }
                            }else{
                                DebugIntent.sendConfigDownloadErrorBroadcast(
                                        context,
                                        38);
                            }
                            DebugLog.debugLog(TAG, "end - onDownloadResult()");
                            // The broadcast is sent for every outcome. setPackage limits it to
                            // this app, which matches the not-exported receiver.
                            Intent intent = new Intent(ACTION_CONFIG_DATA_DOWNLOAD_FINISHED);
                            intent.putExtra(EXTENDED_CONFIG_DATA_DOWNLOAD_RESULT, resultCode);
                            intent.setPackage(context.getPackageName());
                            context.sendBroadcast(intent);
                            // This runs after the broadcast. It is called from onPostExecute or
                            // onCancelled, which AsyncTask delivers on the main thread.
                            callback.onServiceFinished(resultCode);
                        }
                    });
            // This thread only hands the work to an AsyncTask on THREAD_POOL_EXECUTOR and then
            // ends. sThreadConfigDataDl stays set until onDownloadResult or stopConfigDlThread
            // clears it.
            sThreadConfigDataDl.start();
            // コンフィグ取得スレッドを開始したことを表す情報を送信する
            DebugIntent.sendConfigDownloadStartBroadcast(
                    context, 0);
            return true;
        } else{
            DebugLog.debugLog(TAG, "Already ConfigDataDl Thread Runnning SKIP!!!!!");
            // コンフィグ取得スレッドが実行中のためスキップしたことを表す情報を送信する
            DebugIntent.sendConfigDownloadStartBroadcast(
                    context, 37);
        }
        return false;
    }

    /**
     * コンフィグ取得のスレットを停止する。
     * @hide
     */
    private static void stopConfigDlThread(){
        // clear() nulls the result listener before it cancels the task. The onCancelled that
        // follows therefore finds no listener, so a stopped download never sends the finished
        // broadcast or calls ServiceFinishInnerCallback.
        if (sThreadConfigDataDl != null) {
            sThreadConfigDataDl.clear();
            sThreadConfigDataDl = null;
        }else{
            DebugLog.debugLog(TAG, "stopConfigDlThread(): config dl thread is not running.");
        }
    }

    /**
     * コンフィグの有効性チェックを開始する。
     * <ul>
     * <li>コンフィグがない場合、ランダムな待ち時間（23時間未満）後に
     * コンフィグ要求する。</li>
     * <li>保持しているコンフィグ取得日時から23時間経過している場合、
     * 直ぐにコンフィグ要求する。</li>
     * <li>23時間経過していない場合、前回取得日時から23時間経過した時点で
     * コンフィグ要求する。</li>
     * </ul>
     *
     * @param context コンテキスト
     */
    public void startConfigDataCheckThread(
            Context context){
        String configData = UtilSharedPreferencesBase.getConfigData(context);
        // With no saved config, the first download waits a random 0 to 1379 minutes.
        if (configData == null) {
            DebugLog.infoLog(TAG, "enable(): no config data.");
            if(!downloadConfigDataRandomPending(context, null)){
                DebugLog.infoLog(TAG, "startConfigDataCheckThread(): downloadConfigDataRandomPending failed.");
                return;
            }
        } else {
            // コンフィグデータを取得している場合
            long configDataDlTime =
            		UtilSharedPreferencesBase.getConfigDataDlTime(context);
            DebugLog.infoLog(TAG, "enable(): config data is exist. configDataDlTime=" + configDataDlTime);
            long nowTime = System.currentTimeMillis();
            // The comparison is strict. At exactly 23 hours the else branch runs with a delay of
            // 0.
            if (nowTime > (configDataDlTime + sRetryDelayMinMilliSec)) {
                //23時間経過している場合
                DebugLog.infoLog(TAG, "enable(): コンフィグデータダウンロードから23時間経過している");
                if(!downloadConfigData(context, null)){
                    DebugLog.infoLog(TAG, "startConfigDataCheckThread(): downloadConfigData failed.");
                    return;
                }
            } else {
                //23時間経過していない場合
                DebugLog.infoLog(TAG, "enable(): コンフィグデータダウンロードから23時間経過していない");
                // Example: downloaded 1 hour ago, so the delay is 82,800,000 - 3,600,000 =
                // 79,200,000 ms (22 hours). A saved time later than now gives a delay above 23
                // hours.
                long delayTime = (configDataDlTime + sRetryDelayMinMilliSec) - nowTime;
                if(!downloadConfigData(context, delayTime, null)){
                    DebugLog.infoLog(TAG, "startConfigDataCheckThread(): downloadConfigData(pending) failed.");
                    return;
                }
            }
        }
    }

    /**
     * コンフィグの有効性チェックを停止する。
     * <p>
     * API26以上ではJobSchedulerに停止用のJobを登録し、
     * それ未満ではサービスに停止を要求する。
     * </p>
     *
     * @param context コンテキスト
     */
    public void stopConfigDataCheckThread(Context context){
        DebugLog.debugLog(TAG, "stopConfigDataCheckThread()");

        if (UtilCommon.isAtLeastO()) {
            // Pending download jobs are cancelled first. A separate cancel job is then scheduled
            // so it can stop a download thread that is already running. An already pending cancel
            // job is not scheduled twice.
            if (AlogJobService.checkSchedule(context, "config_download")) {
                AlogJobService.cancelSchedule(context, "config_download", UtilCommon.getJobIdList(context));
            }
            if (AlogJobService.checkSchedule(context, "cancel_config_download")) {
                DebugLog.debugLog(TAG, "stopConfigDataCheckThread(): cancel schedule already scheduled.");
                return;
            }
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

            int jobID = AlogJobService.getJobID(context, UtilCommon.getJobIdList(context));
            if (jobID == -1) {
                DebugLog.debugLog(TAG, "stopConfigDataCheckThread(): jobId error");
                return;
            }
            final JobInfo.Builder builder = getJobInfoBuilder(context, jobID);
            // The cancel job runs as soon as the scheduler allows. It has no deadline and is not
            // made persistent.
            builder.setMinimumLatency(0);
            // Extras設定
            builder.setExtras(AlogJobService.createExtras("cancel_config_download", null));

            jobScheduler.schedule(builder.build());

        } else {
            Intent i = new Intent(context,
                    AlogConfigDataDlService.class);
            i.setAction("cancel_config_download");
            context.startService(i);
        }
        DebugLog.debugLog(TAG, "stopConfigDataCheckThread(): end");
    }

    /**
     * コンフィグを取得して保存するスレッド。
     * @hide
     */
    public static class ThreadConfigDataDL extends Thread {

        /** ログ出力用タグ
         */
        private static final String TAG = "ThreadConfigDataDL";

        /** リクエストJSONのAPIレベルのキー。
         */
        private static final String REQUEST_API_LEVEL = "apiLevel";
        /** リクエストJSONの
         * アプリケーション名のキー。
         */
        private static final String REQUEST_APP_NAME = "appName";
        /** リクエストJSONの
         * アプリケーションバージョンのキー。
         */
        private static final String REQUEST_APP_VERSION = "appVersion";
        /** リクエストJSONのパラメータバージョンのキー。
         */
        private static final String REQUEST_PARAM_VERSION = "parameterVersion";
        /** リクエストJSONのSDKバージョンのキー。
         */
        private static final String REQUEST_SDK_VERSION = "sdkVersion";
        /** レスポンスJSONの通信結果ステータスのキー。
         */
        private static final String RESPONSE_RESULT_KEY = "result";
        /** 正常応答かつコンフィグ更新ありの場合のレスポンス情報を表す値。
         */
        private static final String RESPONSE_RESULT_VALUE_UPDATE =
            "update";
        /** 正常応答かつコンフィグ変更なしの場合のレスポンス情報を表す値。
         */
        private static final String RESPONSE_RESULT_VALUE_NOT_MODIFIED =
            "not_modified";
        /** パラメータエラーの場合のレスポンス情報を表す値。
         */
        private static final String RESPONSE_RESULT_VALUE_PARAM_ERROR =
                "param_error";

        /** AlogConfigDataDlResult 実装クラス
         */
        InternalListener.AlogConfigDataDlResult mAlogConfigDataDlResult;
        /** Context
         */
        Context mContext;
        /**
         * ConfigDataDLTaskのインスタンス
         */
        private ConfigDataDLTask mTask = null;

        /**
         * コンストラクタ
         *
         * @param   context                 コンテキスト
         * @param   alogConfigDataDlResult  Download結果処理
         */
        public ThreadConfigDataDL(
                Context context,
                InternalListener.AlogConfigDataDlResult alogConfigDataDlResult) {
            mContext = context;
            mAlogConfigDataDlResult = alogConfigDataDlResult;
        }

        /**
         * コンフィグ取得スレッド
         */
        @Override
        public void run() {
            DebugLog.debugLog(TAG, ThreadNames.appendThreadName(new StringBuilder("start - run() : ")));
            execute();
            DebugLog.debugLog(TAG, "end - run()");
        }

        /**
         * コンフィグデータ取得処理
         */
        private void execute() {
            DebugLog.debugLog(TAG, "start - execute(String)");
            try {
                // If the task cannot be started, the listener receives null. That reports an error
                // and releases the static thread reference.
                mTask = (ConfigDataDLTask) new ConfigDataDLTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } catch (Exception e) {
                DebugLog.exceptionInformation(TAG, e);
                try {
                    if (mAlogConfigDataDlResult != null) {
                        mAlogConfigDataDlResult.onDownloadResult(null);
                    }
                    if (mTask != null) {
                        mTask.cancel(true);
                        mTask = null;
                    }
                } catch (Exception e2) {
                    DebugLog.exceptionInformation(TAG, e2);
                }
            }

            DebugLog.debugLog(TAG, "end - execute(String)");
        }

        /**
         * ThreadConfigDataDLの終了と後処理をする。ダウンロードが完了した場合に、
         * 必ず呼び出す。
         */
        public void clear() {
            DebugLog.debugLog(TAG, "start - clear()");
            // The listener must be dropped before mTask.cancel(true) so that onCancelled cannot
            // report a second result.
            if (mAlogConfigDataDlResult != null) {
                mAlogConfigDataDlResult = null;
            }
            if (mTask != null) {
                mTask.cancel(true);
                mTask = null;
            }
            DebugLog.debugLog(TAG, "end - clear()");
        }

        /**
         * コンフィグ取得処理のAsyncTask。
         */
        public class ConfigDataDLTask extends AsyncTask<String, Void, Integer> {
            /** ログ出力用タグ
             */
            private static final String TAG = "ConfigDataDLTask";
            /** 接続タイムアウト（ミリ秒）
             */
            private static final int CONNECT_TIMEOUT = 10 * 1000;
            /** 読み込みタイムアウト（ミリ秒）
             */
            private static final int READ_TIMEOUT = 20 * 1000;
            /** タイムアウト判定に使う例外クラス名
             */
            private static final String TIMEOUT_EXCEPTION_VALUE =
                "java.net.SocketTimeoutException";
            /**
              * レスポンスJSON
              */
            private JSONObject mResultJson;

            private ConfigDataDLTask() {}

            /**
             * バックグラウンドでコンフィグを取得する。
             * @param id  未使用
             * @return  通信結果ステータス
             */
            @Override
            public Integer doInBackground(String... id) {
                DebugLog.debugLog(TAG, "start - ConfigDataDLTask::doInBAckground(String...)");
                // The result is reset so an earlier response can never be reported for this run.
                mResultJson = null;
                int retVal = sendPost();
                DebugLog.debugLog(TAG, "doInBackground retVal : " + retVal);
                DebugLog.debugLog(TAG, "end - ConfigDataDLTask::doInBAckground(String...)");
                return retVal;
            }

            /**
             * ConfigDataDLTaskの処理が完了した時に呼び出される。
             * コンフィグ取得完了通知。
             * @param   result  通信結果ステータス
             */
            @Override
            public void onPostExecute(Integer result) {
                DebugLog.debugLog(TAG, "start - ConfigDataDLTask::onPostExecute(String)");
                DebugLog.debugLog(TAG, "---------- onPostExecute result : " + result);
                try {
                    // Only mResultJson drives the outcome; the Integer status is only logged.
                    // Every failed sendPost leaves mResultJson null, and onDownloadResult then
                    // reports CONFIG_DATA_DL_ERROR.
                    if (mAlogConfigDataDlResult != null) {
                        mAlogConfigDataDlResult.onDownloadResult(mResultJson);
                    } else {
                        DebugLog.debugLog(TAG, "mDownloadResultListener = null");
                    }
                } catch(Exception e) {
                    DebugLog.exceptionInformation(TAG, e);
                }

                DebugLog.debugLog(TAG, "end - ConfigDataDLTask::onPostExecute(String)");
            }

            /**
             * 中断時処理、onPostExecuteと同じ処理
             */
            @Override
            public void onCancelled() {
                DebugLog.debugLog(TAG, "start - ConfigDataDLTask::onCancelled()");
                try {
                    if (mAlogConfigDataDlResult != null) {
                        // A cancel that comes after the body has been parsed still delivers that
                        // JSON, provided the listener has not been dropped.
                        mAlogConfigDataDlResult.onDownloadResult(mResultJson);
                    } else {
                        DebugLog.debugLog(TAG, "mDownloadResultListener = null");
                    }
                } catch(Exception e) {
                    DebugLog.exceptionInformation(TAG, e);
                }

                DebugLog.debugLog(TAG, "end - ConfigDataDLTask::onCancelled()");
            }

            /**
             * デバッグ用のローカルコンフィグファイルを読み込み、
             * レスポンスJSONとして保持する。
             */
            private int loadLocalConfig(){
            	DebugLog.debugLog(TAG, "loadLocalConfig()");
            	String configData = UtilCommon.loadLocalConfigData("/alogDebug/server/alog_config.json");
            	if(configData != null){
            		try {
         	           mResultJson = new JSONObject(configData);
         	           DebugLog.debugLog(TAG, "loadLocalConfig(): load JSON : " + configData);
         	        } catch (JSONException e) {
         	        	DebugLog.errorLog(TAG, "loadLocalConfig(): " + e.toString());
         	        }
            		DebugLog.debugLog(TAG, "loadLocalConfig(): OK");
                	return 0;
            	}
            	return 2;
            }

            /**
            * SSL通信でPost送信する。
            * @return  通信結果<br />
            *　　　　　　　0 ：正常<br />
            *　　　　　　　1 ：タイムアウト（接続・レスポンス待ち）、読み込み前の中断<br />
            *　　　　　　　2 ：読み込み中のタイムアウト、中断<br />
            *　　　　　　　3 ：ネットワーク不安定<br />
            *　　　　　　-1 ：その他<br />
            *　　　　　　　200以外のHTTPステータスの場合はそのステータスコード
            */
            private int sendPost() {
            	DebugLog.debugLog(TAG, "start - ConfigDataDLTask::sendPost()");
                // 保存URLを取得する
                URL url;
                try {
                    // A null or malformed URL string ends in MalformedURLException and returns -1.
                    String urlStr = UtilEncryptedData.getDecConfigDLUrl(mContext);
                    DebugLog.debugLog(TAG, "URL : " + urlStr);
                    url = new URL(urlStr);
                } catch (MalformedURLException e) {
                    DebugLog.exceptionInformation(TAG, e);
                    DebugLog.errorLog(TAG, "end2 - ConfigDataDLTask::sendPost()");
                    return -1;
                }
                HttpsURLConnection urlConnection;
                try {
                    urlConnection = (HttpsURLConnection) url.openConnection();
                    // SSLソケット設定を行う
                    urlConnection.setSSLSocketFactory(new AlogSSLSocketFactory());
                } catch (IOException e) {
                    DebugLog.exceptionInformation(TAG, e);
                    DebugLog.errorLog(TAG, "end3 - ConfigDataDLTask::sendPost()");
                    return 3;
                } catch (NoSuchAlgorithmException e) {
                    DebugLog.exceptionInformation(TAG, e);
                    DebugLog.errorLog(TAG, "end3 - ConfigDataDLTask::sendPost()");
                    return -1;
                } catch (KeyManagementException e) {
                    DebugLog.exceptionInformation(TAG, e);
                    DebugLog.errorLog(TAG, "end3 - ConfigDataDLTask::sendPost()");
                    return -1;
                }

                // 接続や通信のタイムアウトを設定する
                try {
                    // 「POST」に設定する
                    urlConnection.setRequestMethod("POST");
                    // データの送受信を設定する
                    urlConnection.setDoOutput(true);
                    urlConnection.setDoInput(true);
                    // 接続や通信のタイムアウトを設定する
                    urlConnection.setConnectTimeout(CONNECT_TIMEOUT);
                    // The read timeout applies to each read separately, not to the whole body.
                    urlConnection.setReadTimeout(READ_TIMEOUT);
                    // HTTPヘッダの設定
                    urlConnection.setRequestProperty(
                            "Content-Type", "application/json; charset=utf-8");
                    urlConnection.setRequestProperty(
                            "Cache-Control", "no-store");

                    // APIキーを設定する
                    String apiKey = UtilEncryptedData.getDecConfigDLAPIKey(mContext);
                    // This returns before connect(), so no connection has been opened yet.
                    if(apiKey == null){
                        DebugLog.debugLog(TAG, "end - API Key Error - getHttpsURLConnection(Context,String,int)");
                        return -1;
                    }
                    urlConnection.setRequestProperty("x-api-key", apiKey);

                } catch (ProtocolException e) {
                    urlConnection.disconnect();
                    DebugLog.exceptionInformation(TAG, e);
                    DebugLog.errorLog(TAG, "end - ProtocolException - ConfigDataDLTask::sendPost()");
                    return -1;
                }
                // 接続状態をチェックする
                try{
                	urlConnection.connect();
                }catch (IOException ioe){
                	urlConnection.disconnect();
                	DebugLog.errorLog(TAG, "connect() IOException - ConfigDataDLTask::sendPost()");
                    // The timeout check compares exact class names, so a subclass of
                    // SocketTimeoutException is returned as 3, not 1.
                    if(TIMEOUT_EXCEPTION_VALUE.equals(ioe.getClass().getName())){
                    	DebugLog.errorLog(TAG, "end7 - ConfigDataDLTask::sendPost()");
                        return 1;
                    }else{
                        DebugLog.exceptionInformation(TAG, ioe);
                        DebugLog.errorLog(TAG, "end8 - ConfigDataDLTask::sendPost()");
                        return 3;
                    }
                } catch (SecurityException e) {
                    DebugLog.exceptionInformation(TAG, e);
                    DebugLog.errorLog(TAG, "end3 - Internet Permission Error - uploadLog(String, String)");
                    return -1;
                }
                // リクエストデータを送信する
                try {
                    // 出力ストリーム取得
                    OutputStream outputStream = urlConnection.getOutputStream();
                    // パラメータバージョンは、存在する場合のみ含める。
                    Map<String, Object> requestParam = new HashMap<String, Object>();
                    // appNameにはContext#getPackageName()の値をセットする。
                    requestParam.put(
                    		REQUEST_APP_NAME, mContext.getPackageName());
                    requestParam.put(
                    		REQUEST_SDK_VERSION, "04.20.06.00".replace(".", ""));
                    requestParam.put(
                    		REQUEST_API_LEVEL, Build.VERSION.SDK_INT);
                    requestParam.put(REQUEST_APP_VERSION,
                            UtilSystem.getApplicationVersionCode(mContext, mContext.getPackageName()));
                    // The saved config is read only to send its parameterVersion. The key is left
                    // out when there is none.
                    DataSetting currentDataSetting = new DataSetting();
                    currentDataSetting.readConfigData(mContext);

                    String version = currentDataSetting.getAlogParameter().mParameterVersion;
                    if (version != null) {
                        requestParam.put(REQUEST_PARAM_VERSION, version);
                    }
                    if (requestParam.size() > 0) {
                        JSONObject businessJSON = new JSONObject(requestParam);
                        String requestJson = businessJSON.toString();
                        DebugLog.debugLog(TAG, "Request JSON = " + requestJson);
                        // On Android the default charset is UTF-8, which matches the Content-Type
                        // header.
                        PrintStream ps = new PrintStream(urlConnection.getOutputStream());
                        ps.print(requestJson);
                        ps.close();
                    }
                    // 出力ストリームをクローズする
                    outputStream.close();
                } catch (IOException e) {
                    // A failed write is only logged. getResponseCode below then decides the
                    // status.
                    DebugLog.exceptionInformation(TAG, e);
                }
                // サーバへのリクエストやレスポンスの受信を開始する
                int responseCode;
                InputStream inputStream = null;
                try{
                	responseCode = urlConnection.getResponseCode();
                	DebugLog.debugLog(TAG, "Response code : " + responseCode);
                	if(HttpURLConnection.HTTP_OK == responseCode){
                		inputStream = urlConnection.getInputStream();
                	}else{
                		urlConnection.disconnect();
                		DebugLog.errorLog(TAG, "end6 - ConfigDataDLTask::sendPost()");
                		// Any status other than 200 is returned as is, for example 304 or 500, and
                		// no body is read. "Not modified" is only recognised as a 200 response
                		// whose JSON result is not_modified.
                		return responseCode;
                	}
                }catch (IOException ioe){
                	urlConnection.disconnect();
                	DebugLog.errorLog(TAG, "getResponseCode() IOException - ConfigDataDLTask::sendPost()");
                    if(TIMEOUT_EXCEPTION_VALUE.equals(ioe.getClass().getName())){
                    	DebugLog.errorLog(TAG, "end7 - ConfigDataDLTask::sendPost()");
                        return 1;
                    }else{
                        DebugLog.exceptionInformation(TAG, ioe);
                        DebugLog.errorLog(TAG, "end8 - ConfigDataDLTask::sendPost()");
                        return 3;
                    }
                }catch(Exception e){
                	urlConnection.disconnect();
                    DebugLog.exceptionInformation(TAG, e);
                    DebugLog.errorLog(TAG, "end - Exception - ConfigDataDLTask::sendPost()");
                    return -1;
                }
                // 途中で中断された場合
                if(this.isCancelled()){
                    if (null != inputStream) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            DebugLog.errorLog(TAG, e.toString());
                        }
                    }
                    urlConnection.disconnect();
                	DebugLog.debugLog(TAG, "end9 - ConfigDataDLTask::sendPost()");
                	return 1;
                }
                // InputStream読み込みにあわせてコンテンツ量を取得する
                int totalSize = 0;
                // Reads are made in chunks of 10 KiB. The body is collected in memory with no size
                // limit.
                final byte[] contents = new byte[10 * 1024];
                // 読み込んだデータを蓄積する
                final ByteArrayOutputStream received = new ByteArrayOutputStream();
                try{
                	if (null != inputStream) {
                        int readSize = 0;
                        while (true) {
                            readSize = inputStream.read(contents);
                            if(readSize == -1){
                            	DebugLog.debugLog(TAG, "contents size(complete) : " + totalSize);
                            	break;
                            }
                            // 途中で中断された場合
                            if(this.isCancelled()){
                            	DebugLog.debugLog(TAG, "end10 - ConfigDataDLTask::sendPost()");
                            	return 2;
                        	}
                            totalSize += readSize;
                            received.write(contents, 0, readSize);
                        }
                    } else {
                    	DebugLog.debugLog(TAG, "end11 - ConfigDataDLTask::sendPost()");
                    	return -1;
                    }
                }catch (IOException ioe){
                    if(TIMEOUT_EXCEPTION_VALUE.equals(ioe.getClass().getName())){
                    	DebugLog.debugLog(TAG, "end12 - ConfigDataDLTask::sendPost()");
                        return 2;
                    }else{
                        DebugLog.exceptionInformation(TAG, ioe);
                        DebugLog.debugLog(TAG, "end13 - ConfigDataDLTask::sendPost()");
                        return 3;
                    }
                }catch(Exception e){
                    DebugLog.exceptionInformation(TAG, e);
                    DebugLog.errorLog(TAG, "end - Exception - ConfigDataDLTask::sendPost()");
                    return -1;
                }finally{
                    if (null != inputStream) {
                    	try {
                            // ストリームをクローズする
                    		inputStream.close();
                        } catch (IOException e) {
                        	DebugLog.errorLog(TAG, e.toString());
                        	DebugLog.debugLog(TAG, "end15 - ConfigDataDLTask::sendPost()");
                        }
                    }
                    // HTTP通信を切断する
                    urlConnection.disconnect();
                }
                try {
                     // totalSize equals the number of bytes collected, so the whole body is
                     // decoded. UTF-8 is always supported.
                     String responseStr = new String(received.toByteArray(), 0, totalSize, "UTF-8");
                     // sendPost returns 0 even when the body is empty or is not valid JSON. In
                     // both cases mResultJson stays null, so a 0 status does not mean a config was
                     // received.
                     if(!TextUtils.isEmpty(responseStr)) {
                         // レスポンスJSONをパース
                         mResultJson = new JSONObject(responseStr);
                         DebugLog.debugLog(TAG, "Result JSON : " + mResultJson.toString());
                     }
                } catch(UnsupportedEncodingException e) {
                    DebugLog.errorLog(TAG, e.toString());
                    DebugLog.debugLog(TAG, "UnsupportedEncodingException");
                } catch(JSONException e) {
                    DebugLog.errorLog(TAG, e.toString());
                    DebugLog.debugLog(TAG, "JSONException");
                }
            	DebugLog.debugLog(TAG, "end - ConfigDataDLTask::sendPost()");
            	return 0;
            }
        }
    }

    /**
     * コンフィグ情報Downloadサービス。
     * API26未満の端末向け。
     * @hide
     */
    public static class AlogConfigDataDlService extends Service {
        /** ログ出力用タグ
         */
        private static final String TAG = "AlogConfigDataDlService";
        /** コンフィグ取得タイマーを開始済みか判断するフラグ。
         */
        private static boolean sIsStartConfigDl = false;
        /** リクエストコード。
         */
        private final static int REQUEST_CODE_CONFIG_DL = 0x01;

        /**
         * フラグを解除して、次にTimerを開始できるようにする。
         */
        public static void resetStartConfigDlFlag() {
            // This is called when the service is disabled at the end of a download, so a later
            // start_config_download can set a new alarm.
            sIsStartConfigDl = false;
        }

        /**
         * コンフィグ取得のアラームを解除する。
         */
        private void cancelConfigDlAlarm(Context context) {
            AlarmManager alarmManager =
            		(AlarmManager) context.getSystemService(
                            Context.ALARM_SERVICE);
            // The same action and request code rebuild a matching PendingIntent, so cancel removes
            // the alarm set earlier.
            PendingIntent intent = getConfigDlPendingIntent(context);
            alarmManager.cancel(intent);
        }

        /**
         * コンフィグ取得用のPendingIntentを取得する。
         */
        private PendingIntent getConfigDlPendingIntent(Context context) {
            Intent newIntent = new Intent(context,
                    AlogConfigDataDlService.class);
            newIntent.setAction("config_download");
            PendingIntent pi = UtilSystem.getServicePendingIntent(
            		context, REQUEST_CODE_CONFIG_DL, newIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            return pi;
        }

        /**
         * AlarmManagerにコンフィグ取得のアラームを設定する。
         * @param context コンテキスト
         * @param span 待ち時間
         */
        private void setConfigDlAlarm(
                Context context,
                long span) {
            DebugLog.debugLog(TAG, "setConfigDlAlarm(): span=" + span);
            PendingIntent pi = getConfigDlPendingIntent(context);
            AlarmManager alarmManager =
            		(AlarmManager) context.getSystemService(
                            Context.ALARM_SERVICE);
            final long delayTime = span;
            final long triggerAtTime = (System.currentTimeMillis() + delayTime);
            // The trigger uses wall-clock time, so changing the clock moves it. From API 19, set()
            // may be delivered later than the trigger time.
            alarmManager.set(
                    AlarmManager.RTC_WAKEUP, triggerAtTime, pi);
            // -1 stands in for the job id because alarms have none.
            DebugIntent.sendNextSetBroadcast(
                    context,
                    1,
                    triggerAtTime, -1);
        }

        /**
         * サービス処理を開始する。
         * @param intent インテント
         * @param flags フラグ
         * @param startId  開始ID<br>未使用<br>
         */
        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            DebugLog.debugLog(TAG, "onStartCommand(): flags=" + flags + ", startId=" + startId);
            // The service returns START_STICKY_COMPATIBILITY, so the system may restart it with a
            // null intent, which is ignored here.
            if (intent == null) {
                DebugLog.debugLog(TAG, "onStartCommand(): mIntent = null.");
                return Service.START_NOT_STICKY;
            }

            Context context = getApplicationContext();
            String action = intent.getAction();
            if (!UtilCommon.checkApiLevel()) {
                DebugLog.debugLog(TAG, "onStartCommand(): 動作条件NG");
                return Service.START_NOT_STICKY;
            }

            if (action != null) {
                DebugLog.infoLog(TAG, "onStartCommand(): action = " + action);

                switch (action) {
                    case "config_download":
                        // サービス有効時は次回のコンフィグ取得アラームを設定する
                        if (UtilSharedPreferencesBase.getServiceEnableOnPref(context)) {
                            // The next alarm is set before the network check and the thread start.
                            // The 23-hour chain therefore continues even when this attempt is
                            // skipped or refused.
                            setConfigDlAlarm(context, sRetryDelayMinMilliSec);
                        }

                        if (!UtilSystem.checkStartService(context)) {
                            DebugLog.debugLog(TAG, "onStartCommand(): 国内SIM以外");
                            return Service.START_NOT_STICKY;
                        } else if (!startConfigDownloadThread(
                                context,
                                new ServiceFinishInnerCallback() {
                                    @Override
                                    public void onServiceFinished(int resultCode) {
                                        // The enable preference is checked again when the download
                                        // finishes, because it may have changed while the download
                                        // ran.
                                        if (UtilSharedPreferencesBase.getServiceEnableOnPref(context)) {
                                            if (resultCode == CONFIG_DATA_DL_SUCCESS) {
                                                // コンフィグダウンロード完了時にコンフィグで有効化する
                                                String configData = UtilSharedPreferencesBase.getConfigData(context);
                                                if (configData == null) {
                                                    // With no saved config, "{}" is passed on so the
                                                    // checks below always get a JSON string.
                                                    configData = "{}";
                                                }
                                                // When this is true only the operation state is
                                                // switched. Otherwise the service is asked to enable
                                                // itself with the full config.
                                                if (DataSettingBase.checkOperationMode(context, configData)) {
                                                    DebugLog.debugLog(TAG, "Update Alog Operation!!!!");
                                                    // コンフィグで変更後の状態を取得する
                                                    boolean isAlogOperationMode = UtilSharedPreferencesBase
                                                            .getAlogOperationMode(context);
                                                    String log;
                                                    if (isAlogOperationMode) {
                                                        log = "Alog動作状態：enabledへ更新";
                                                    } else {
                                                        log = "Alog動作状態：pausedへ更新";
                                                    }
                                                    DebugLog.infoLog(TAG, log);
                                                    // コンフィグデータに応じて動作状態変更
                                                    Intent newIntent = new Intent(context,
                                                            ServiceStateManagement.class);
                                                    newIntent.setAction(
                                                            "com.android.alog.alog_operation_check");
                                                    newIntent.putExtra(
                                                            "operation_result", isAlogOperationMode);
                                                    // A failure to start the state service is logged and
                                                    // does not stop the callback.
                                                    try {
                                                        context.startService(newIntent);
                                                    } catch (IllegalStateException e) {
                                                        // 例外が発生した時はログを出力して処理を続ける
                                                        DebugLog.debugLog(TAG, "IllegalStateException");
                                                    } catch (SecurityException e) {
                                                        DebugLog.debugLog(TAG, "SecurityException");
                                                    }
                                                } else {
                                                    // 動作状態変更
                                                    Intent newIntent = new Intent(context,
                                                            ServiceStateManagement.class);
                                                    newIntent.setAction(
                                                            "com.android.alog.ENABLE");
                                                    newIntent.putExtra(
                                                            "extra_enable_config", true);
                                                    newIntent.putExtra(
                                                            "extra_alog_parameter", configData);
                                                    try {
                                                        context.startService(newIntent);
                                                    } catch (IllegalStateException e) {
                                                        // 例外発生時はエラーを出力して処理を続ける
                                                        DebugLog.debugLog(TAG,
                                                                "onStartCommand(): onServiceFinished(): IllegalStateException");
                                                    } catch (SecurityException e) {
                                                        DebugLog.debugLog(TAG,
                                                                "onStartCommand(): onServiceFinished(): SecurityException");
                                                    }
                                                }
                                            }
                                        } else {
                                            // With the service disabled, the flag is cleared so
                                            // that a later start can set a new timer.
                                            resetStartConfigDlFlag();
                                        }
                                    }
                                })) {
                            DebugLog.infoLog(TAG, "onStartCommand(): failed to start thread");
                            return Service.START_NOT_STICKY;
                        }
                        break;
                    case "start_config_download":
                        // コンフィグの有効性判断の遅延起動をサービス自体で実行する
                        if (!sIsStartConfigDl) {
                            sIsStartConfigDl = true;
                            setConfigDlAlarm(context, intent.getLongExtra(
                                    "extra_config_download_delay_time",
                                    AlogConfigManager.getRetryDelayMinMilliSec()));
                        } else {
                            DebugLog.debugLog(TAG, "onStartCommand(): config dl timer already started.");
                        }
                        break;
                    case "cancel_config_download":
                        // The alarm and the thread are stopped only when a timer was started, but
                        // the service stops itself in either case.
                        if (sIsStartConfigDl) {
                            // Timer管理のコンフィグ取得を停止する。
                            cancelConfigDlAlarm(context);
                            stopConfigDownloadThread();
                            sIsStartConfigDl = false;
                        } else {
                            DebugLog.debugLog(TAG, "onStartCommand(): config dl timer is not started.");
                        }
                        stopSelf();
                        return Service.START_NOT_STICKY;
                    default:
                        DebugLog.infoLog(TAG, "onStartCommand(): unknown action");
                        return Service.START_NOT_STICKY;
                }
            }
            DebugLog.debugLog(TAG, "onStartCommand(): return START_STICKY_COMPATIBILITY");
            return Service.START_STICKY_COMPATIBILITY;
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    /**
     * コンフィグダウンロード実行のバックグラウンドJobService。
     */
    public static class AlogConfigDataDlJobService extends JobService {

        private static final String TAG = "AlogConfigDataDlJobService";
        /**
         * jobFinishedの実体
         */
        public static void finishJob(
                AlogConfigDataDlJobService service,
                JobParameters params) {
            service.jobFinished(params);
        }

        /**
         * 次のコンフィグダウンロードジョブスケジューリング。
         */
        public static void rescheduleConfigDl(
                AlogConfigDataDlJobService service,
                Context context) {
            service.scheduleConfigDl(context);
        }

        /**
         * Job終了ステータスを作成して通知する。
         * @param job Jobパラメータ
         */
        private void jobFinished(JobParameters job) {
            if (job != null) {
                DebugLog.debugLog(TAG, "start jobFinished(JobParameters)");
                DebugLog.infoLog(TAG,
                        "jobFinished() jobId = " + job.getJobId() + " action = " + job.getExtras().getString("action_type_key"));
                // false means JobScheduler does not reschedule this job; the next download is
                // scheduled separately by scheduleConfigDl.
                jobFinished(job, false);
                DebugLog.debugLog(TAG, "end jobFinished(JobParameters)");
            }
        }

        /**
         * 次回のコンフィグ情報ダウンロードをスケジューリング登録する
         */
        private void scheduleConfigDl(Context context) {
            DebugLog.debugLog(TAG, "start scheduleConfigDl(Context)");

            if (context == null) {
                DebugLog.debugLog(TAG, "end - param error - scheduleConfigDl(Context)");
                return;
            }

            int jobID = AlogJobService.getJobID(context, UtilCommon.getJobIdList(context));
            if (jobID == -1) {
                DebugLog.debugLog(TAG, "end - jobId error - scheduleConfigDl(Context)");
                return;
            }

            final JobInfo.Builder builder = createJobInfoBuilder(context, jobID);
            // The window is 82,800,000 to 82,801,000 ms after scheduling.
            builder.setMinimumLatency(sRetryDelayMinMilliSec);
            builder.setOverrideDeadline(sRetryDelayMinMilliSec + DELAY_OVER_DEADLINE_MSEC);
            // Extras設定
            builder.setExtras(AlogJobService.createExtras("config_download", null));

            AlogJobService.schedule(context, builder.build());

            DebugIntent.sendNextSetBroadcast(
                    context,
                    1,
                    System.currentTimeMillis() + sRetryDelayMinMilliSec, jobID);
            DebugLog.debugLog(TAG, "end scheduleConfigDl(Context)");
        }

        /**
         * JobServiceの立ち上げ処理
         */
        @Override
        public void onCreate() {
            DebugLog.debugLog(TAG, "start - onCreate()");
            DebugLog.infoLog(TAG, "Alog Ver.04.20.06.00");
            DebugLog.debugLog(TAG, "end - onCreate()");
        }

        /**
         * JobServiceの終了処理
         */
        @Override
        public void onDestroy() {
            DebugLog.debugLog(TAG, "start - onDestroy()");
            super.onDestroy();
            DebugLog.debugLog(TAG, "end - onDestroy()");
        }

        /**
         * JobServiceの開始処理
         */
        @Override
        public boolean onStartJob(final JobParameters params) {
            DebugLog.debugLog(TAG, "start - onStartJob(JobParameters)");

            final Context context = getApplicationContext();
            final String action = params.getExtras().getString("action_type_key");

            // Returning false tells JobScheduler the job is already done, so jobFinished is not
            // called on this path.
            if (!UtilCommon.checkApiLevel()) {
                DebugLog.debugLog(TAG, "end - 動作条件NG - onStartJob(JobParameters)");
                return false;
            }

            // onStartJob runs on the main thread, so the work moves to a new thread. Returning
            // true below obliges a later jobFinished call, which is made either in the finally
            // block or from the download callback.
            new Thread() {
                @Override
                public void run() {
                    DebugLog.debugLog(TAG,
                            ThreadNames.appendThreadName(new StringBuilder("start - Job Running Thread name = ")));
                    // コンフィグ取得スレッドを開始した場合は、そのコールバックでJobを終了する
                    boolean isFinishJob = true;
                    try {
                        if (action != null) {
                            DebugLog.infoLog(TAG,
                                    "onStartJob() jobID = " + params.getJobId() +
                                    " action = " + action);
                            switch (action) {
                                case "cancel_config_download":
                                    stopConfigDownloadThread();
                                    break;
                                case "start_config_download":
                                    DebugLog.debugLog(TAG, "onStartJob(): run():、unknown action");
                                    break;
                                case "config_download":
                                    if (UtilSharedPreferencesBase.getServiceEnableOnPref(context)) {
                                        // The next job is scheduled before this download begins,
                                        // so the chain continues whatever this attempt returns. It
                                        // takes a new job id while this job is still running.
                                        rescheduleConfigDl(AlogConfigDataDlJobService.this, context);
                                    }
                                    // The condition short-circuits. If checkStartService fails, no
                                    // thread starts and the job is finished in the finally block.
                                    if (UtilSystem.checkStartService(context) && startConfigDownloadThread(context, new ServiceFinishInnerCallback() {

                                        @Override
                                        public void onServiceFinished(int resultCode) {
                                            if (UtilSharedPreferencesBase.getServiceEnableOnPref(context)) {
                                                if (resultCode == CONFIG_DATA_DL_SUCCESS) {
                                                    // コンフィグダウンロード完了時にコンフィグで有効化する
                                                    String configData = UtilSharedPreferencesBase
                                                            .getConfigData(context);
                                                    if (configData == null) {
                                                        configData = "{}";
                                                    }
                                                    if (DataSettingBase.checkOperationMode(context,
                                                            configData)) {
                                                        DebugLog.debugLog(TAG,
                                                                "Update Alog Operation!!!!");
                                                        // コンフィグで変更後の状態を取得する
                                                        boolean isAlogOperationMode = UtilSharedPreferencesBase
                                                                .getAlogOperationMode(context);
                                                        if (isAlogOperationMode) {
                                                            DebugLog.infoLog(TAG, "Alog動作状態：enabledへ更新");
                                                            // コンフィグデータに応じて動作状態変更
                                                            AlogParameterInternal result =
                                                            		DataSetting.convertJsonToAlogParamInternal(configData);
                                                            AlogJobService.scheduleAutoLog(context, result);
                                                            AlogJobService.scheduleMonitoringReceiver(
                                                                    context, result, true);
                                                        } else {
                                                            DebugLog.infoLog(TAG, "Alog動作状態：pausedへ更新");
                                                            // Other jobs are cancelled, but this job's id is
                                                            // passed so the running job is kept.
                                                            AlogJobService.cancelOtherSchedule(
                                                                    getApplicationContext(),
                                                                    params.getJobId(),
                                                                    UtilCommon.getJobIdList(context));
                                                            UtilSystem.changeComponentEnabledState(
                                                                    context,
                                                                    "com.android.alog.ReceiverEvent",
                                                                    false);
                                                        }
                                                    } else {
                                                        AlogJobService.scheduleEnableStr(context,
                                                                configData);
                                                    }
                                                }
                                            }
                                            // This is reached only through the download callback,
                                            // on the main thread, after any re-enable or pause
                                            // work above.
                                            finishJob(AlogConfigDataDlJobService.this, params);
                                        }
                                    })) {
                                        // The flag is cleared only after the download thread has
                                        // started. From then on the download callback finishes the
                                        // job, and the finally block does not finish it a second
                                        // time.
                                        isFinishJob = false;
                                    }
                                    break;
                                default:
                                    DebugLog.debugLog(TAG, "onStartJob(): run():、unknown action");
                                    break;
                            }
                        }
                    } catch (Exception e) {
                        DebugLog.exceptionInformation(TAG, e);
                        DebugLog.debugLog(TAG, "Job処理中にException発生、JOB強制停止");
                    } finally {
                        if (isFinishJob) {
                            finishJob(AlogConfigDataDlJobService.this, params);
                        }
                    }
                    DebugLog.debugLog(TAG, "end - Job Running Thread");
                }
            }.start();
            DebugLog.debugLog(TAG, "end - onStartJob(JobParameters)");
            return true;
        }

        /**
         * JobServiceの停止処理
         */
        @Override
        public boolean onStopJob(JobParameters params) {
            DebugLog.debugLog(TAG, "start - onStopJob(JobParameters)");
            DebugLog.debugLog(TAG, "end - onStopJob(JobParameters)");
            // With false the stopped job is not rescheduled. A download thread that is already
            // running is not stopped here.
            return false;
        }
    }

    /**
     * コンフィグダウンロード終了結果を取得するためのリスナ。<br />
     * Callbackを渡す処理は{@link #downloadConfigData(Context, AlogConfigMgrCallback)}が担当している。
     */
    public interface AlogConfigMgrCallback {

        /**
         * コンフィグダウンロード終了時に呼び出される。
         * @param context コンテキスト
         * @param result 結果
         */
        void onFinished(Context context , int result);
    }

    /**
     * コンフィグダウンロード結果のBroadcastIntentを受信し、
     * コールバックに通知するレシーバー。
     */
    public static class ConfigDataDlResultReceiver extends BroadcastReceiver {

        /**
         * 引数なしのコンストラクタは使用しない。
         */
        private ConfigDataDlResultReceiver(){}
        /** 結果通知先のコールバック。
         */
        private AlogConfigMgrCallback mCallback;
        /** この個別のレシーバーを解除する処理専用のコールバック
         */
        private InternalCallback mInternalCallback;

        /**
         * 結果通知先のコールバックを取得する。
         * @param receiver レシーバー
         * @return 結果通知先のコールバック
         */
        public static AlogConfigMgrCallback getCallback(ConfigDataDlResultReceiver receiver) {
            return receiver.mCallback;
        }

        /**
         * 後処理コールバックを取得する。
         * @param receiver レシーバー
         * @return 後処理コールバック
         */
        public static InternalCallback getInternalCallback(ConfigDataDlResultReceiver receiver) {
            return receiver.mInternalCallback;
        }

        /**
         * Intent受信処理。
         */
        @Override
        public void onReceive(final Context context, Intent mIntent) {
            String action = mIntent.getAction();
            // The receiver's filter admits only this action, so for a registered receiver this
            // check always passes.
            if (action.equals(ACTION_CONFIG_DATA_DOWNLOAD_FINISHED)) {
                // 抽出
                final int result = mIntent.getIntExtra(
                        EXTENDED_CONFIG_DATA_DOWNLOAD_RESULT, -1);
                // onReceive runs on the main thread, so the callback runs on a new thread.
                // Unregistering happens only after the callback returns.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mCallback.onFinished(context, result);
                        // 登録解除
                        mInternalCallback.onComplete();
                    }
                }).start();
            }
        }

        /**
         * 後処理コールバックを設定する。
         * @param internalCallback 後処理コールバック
         */
        public void setInternalCallback(
                InternalCallback internalCallback) {
            mInternalCallback = internalCallback;
        }
        
        /**
         * このクラス用の後処理コールバック。
         */
        public interface InternalCallback {
            /**
             * 後処理を実行する。
             */
            void onComplete();
        }

        /**
         * コンストラクタ。
         * @param callback 結果通知先のコールバック
         */
        public ConfigDataDlResultReceiver(AlogConfigMgrCallback callback) {
            mCallback = callback;
        }

    }
}

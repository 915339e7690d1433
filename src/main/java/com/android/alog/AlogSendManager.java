/*
 * Uploads stored logs to a server as a zipped CSV over HTTPS and reports the outcome to one
 * registered listener. run() checks the send time and the SIM and network state, then asks
 * LogIOManager to read the "alogsendtable" logs; the read result arrives in onRead, which starts a
 * SendlogTask on the AsyncTask thread pool. The task writes the log text to a CSV in a temporary
 * directory, zips it, arms a connect timer and a send timer that can cancel it, and streams the
 * zip. onPostExecute or onCancelled then stops the timers, removes the temporary directory, and
 * either deletes the sent logs or reports failure.
 */
package com.android.alog;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

/**
 * Runs as its own thread for the checks and the read request, while the upload itself runs in an
 * AsyncTask and its timeouts run on two single-thread scheduled executors.
 */
class AlogSendManager extends Thread implements AlogLib.ReadResultListener, InternalListener.AlogSendEndListener {

	private static final String TAG = "AlogSendManager";

	/**
	 * Used twice: as the connection timeout handed to getHttpsURLConnection and as the delay of
	 * the connect timer that cancels the task.
	 */
	private static final int CONNECT_TIMEOUT = 10000; // 10秒

	/**
	 * The send timer is scheduled before connect(), so this 30,000 ms covers connecting as well as
	 * streaming and the response.
	 */
	private static final int SEND_TIMEOUT = 30000; // 30秒

	/** ログ送信後の設定データDLまでの最小間隔時間 */
	private static final long CONFIG_DATA_DL_DELAY_MIN_MILLI_SECOND = 23 * 60 * 60 * 1000;// 23時間

	private Context mContext = null;
	private SendlogTask mSendlogTask = null;

	/**
	 * Each timer is an executor paired with its Runnable; the clear methods act only when both
	 * fields are non-null and then null both, so repeated clears do nothing.
	 */
	private ScheduledExecutorService mScheduleUploadConnectionTimer = null;
	private UploadConnectionTimerTask mUploadConnectionTimer = null;

	private ScheduledExecutorService mScheduleUploadSendTimer = null;
	private UploadSendTimerTask mUploadSendTimer = null;

	/** ログ送信イベントリスナー */
	private InternalListener.AlogSendEndListener 		mAlogSendEndListner	= null;

	/** リソース排他ロックオブジェクト */
	private final Object				objLock				= new Object();

    /**
     * Only stores the context; a listener must be set with setResultListener before start(), or
     * results are dropped.
     */
    public AlogSendManager(Context context) {
    	mContext = context;
    }

    @Override
    public void run() {

		// Every early exit below reports false to the listener and sends a start broadcast with
		// its own code, so the listener hears exactly one result per failed start.
		DebugLog.debugLog(TAG, "start - run() thread name = "
				+ Thread.currentThread().getName());

		// 起動時有効判定（送信時刻判定）
		if(!UtilModel.isSendlogTimeEnabled(mContext)) {
			DebugLog.infoLog(TAG, "end - \u30ed\u30b0\u9001\u4fe1\u4e0d\u53ef \u30ed\u30b0\u9001\u4fe1\u6642\u523b\u5224\u5b9a - run()");
			// 通知
			callSendResult(false);
			DebugIntent.sendSendLogStartBroadcast(mContext, 33);
			return;
		}

		// SIMカード判定
		if((UtilSystem.getSubscriberId(mContext) == null)
				|| (UtilSystem.isDomesticNetwork(mContext) != 0)) {
			// Fails when no subscriber ID is available or isDomesticNetwork returns anything other
			// than 0.
			DebugLog.infoLog(TAG, "SubscriberID get error !");
			// 通知
			callSendResult(false);
			DebugIntent.sendSendLogStartBroadcast(mContext, 34);
		} else {
			// 送信ログ取得
			int ret = LogIOManager.getLogIOManager().read(mContext, this, null, "alogsendtable");
			// A nonzero return means the read did not start; on 0 the outcome comes later through
			// onRead, so run() returns without reporting.
			if(ret != 0) { // error
				DebugLog.infoLog(TAG, "read error !");
				// 通知
				callSendResult(false);
				DebugIntent.sendSendLogStartBroadcast(mContext, 35);
			}
		}

		DebugLog.debugLog(TAG, "end - run()");

    }

    /**
     * {@inheritDoc}
     */
	@Override
	public void onRead(int resultCode, AlogReadLogs readLogs) {

		// Called back with the logs read for sending; a null result and an empty ID list are both
		// reported as failure.
		DebugLog.debugLog(TAG, "onRead resultCode:" + resultCode);

		if(readLogs == null) {
			// 通知
			callSendResult(false);
			DebugLog.infoLog(TAG, "onRead readLogs null");
			DebugIntent.sendSendLogStartBroadcast(mContext, 36);
			return;
		}

		List<String> logIDList = readLogs.getLogIDList();
		if (logIDList == null || logIDList.size() <= 0) {
			// 非同期処理完了通知
			callSendResult(false);
			DebugLog.infoLog(TAG, "onRead No send logs!!");
			DebugIntent.sendSendLogStartBroadcast(mContext, 36);
			return;
		}

		// 送信ログ
		String log = readLogs.getLog();
		DebugLog.debugLog(TAG, "onRead logs:" + log);

		// The ID list is only logged; just the concatenated log text is handed to the upload task.
		for(int i = 0; i < logIDList.size(); i++) {
			String n = logIDList.get(i);
			DebugLog.debugLog(TAG, "onRead logid:" + n) ;
		}

		// ログ送信
		mSendlogTask = new SendlogTask(log);
		// executeOnExecutor throws IllegalStateException if this task object is already running or
		// finished, which is reported as failure with code 99.
		try {
			mSendlogTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
			DebugIntent.sendSendLogStartBroadcast(mContext, 0);
		} catch(IllegalStateException e) {
            DebugLog.exceptionInformation(TAG, e);
			// 通知
			callSendResult(false);
			DebugIntent.sendSendLogStartBroadcast(mContext, 99);
		}

	}

    /*
     * {@inheritDoc}
     */
	@Override
	public void onSendResult(boolean result) {

		// Forwards the result unchanged through callSendResult to the registered listener.
		DebugLog.debugLog(TAG, "start - onSendResult()");

		// 独自通知
		callSendResult(result);

		DebugLog.debugLog(TAG, "end - onSendResult()");

	}

    /**
     * 送信結果通知
     * @param result 送信結果
     */
	private void callSendResult(boolean result) {

		DebugLog.debugLog(TAG, "start - callSendResult()");

		// Exceptions thrown by the listener are caught and logged so they do not escape into the
		// AsyncTask or timer thread that reported the result.
		try {
			if(mAlogSendEndListner != null){
				mAlogSendEndListner.onSendResult(result);
			}
		} catch(Exception e) {
            DebugLog.exceptionInformation(TAG, e);
            DebugLog.errorLog(TAG, "- Exception -");
		}

		DebugLog.debugLog(TAG, "end - callSendResult()");

	}

	/**
	 * リスナー登録
	 */
	public void setResultListener(InternalListener.AlogSendEndListener listener){

		DebugLog.debugLog(TAG, "start - setResultListener(AlogSendEndListener)");

		// Only the first registration takes effect; later calls are ignored until
		// clearResultListener resets the field to null.
		synchronized (objLock) {
			if( mAlogSendEndListner == null ){
				mAlogSendEndListner = listener;
			}
		}

		DebugLog.debugLog(TAG, "end - setResultListener(AlogSendEndListener)");

	}

	/**
	 * リスナやコールバックなど外部からのイベントを受け取るものをクリアする
	 */
	public void clearResultListener(){

		DebugLog.debugLog(TAG, "start - clearResultListener()");

		synchronized (objLock) {
			if( mAlogSendEndListner != null ){
				// リスナー破棄
				mAlogSendEndListner = null;
			}
		}

		DebugLog.debugLog(TAG, "end - clearResultListener()");

	}

    /**
     * タイマーと送信タスクを破棄する
     */
	public synchronized void clearInstance() {

		DebugLog.debugLog(TAG, "start - clearInstance()");

		// Shuts down both timers before cancelling the task; cancelling a task that is still
		// running makes AsyncTask call onCancelled, which reports false unless the listener was
		// cleared first.
		clearUploadConnectionTimer();
		clearUploadSendTimer();
		clearSendlogTask();

		DebugLog.debugLog(TAG, "end - clearInstance()");

	}

	private void clearUploadConnectionTimer() {

		// shutdownNow drops the pending scheduled run and interrupts it if it is already running.
		if(mUploadConnectionTimer != null && mScheduleUploadConnectionTimer != null) {
			mScheduleUploadConnectionTimer.shutdownNow();
			mScheduleUploadConnectionTimer = null;
			mUploadConnectionTimer = null;

			DebugLog.debugLog(TAG, "clearInstance - mUploadConnectionTimer");

		}
	}

	private void clearUploadSendTimer() {

		if(mUploadSendTimer != null && mScheduleUploadSendTimer != null) {
			mScheduleUploadSendTimer.shutdownNow();
			mScheduleUploadSendTimer = null;
			mUploadSendTimer = null;

			DebugLog.debugLog(TAG, "clearInstance - mUploadSendTimer");

		}

	}

	private void clearSendlogTask() {

		// cancel(true) may interrupt the worker thread blocked in network I/O; the task's own
		// isCancelled checks also stop the copy loop.
		if(mSendlogTask != null) {
			mSendlogTask.cancel(true);
			mSendlogTask = null;

			DebugLog.debugLog(TAG, "clearInstance - mSendlogTask");

		}
	}

	/**
	 * Inner class, so it reads the outer context, timers and callSendResult directly; its String
	 * parameters are unused because the log text arrives in the constructor.
	 */
	private class SendlogTask extends AsyncTask<String, Void, Integer> implements AlogLib.DeleteResultListener {

		private static final String TAG = "AlogSendManager#SendlogTask";

		private String mSendLog = null;
		/**
		 * Set by sendData; sendResult passes it to removeDirectoryAndFile even if sendData failed
		 * before setting it.
		 */
		private String mTmpPath = null;
		private static final int SUCCESS = 0;
		private static final int ERROR = -1;

		private SendlogTask(String sendLog) {

			DebugLog.debugLog(TAG, "start - SendlogTask");

			mSendLog = sendLog;

			DebugLog.debugLog(TAG, "end - SendlogTask");

		}

		/**
		 * Runs on a pool thread and returns SUCCESS (0) or ERROR (-1) from sendData.
		 */
		@Override
		protected Integer doInBackground(String... arg0) {

			DebugLog.debugLog(TAG, "start - sendlogTask: doInBackground(Stirng...)");

			// データ構築、送信
			int ret = sendData();

			if(ret == SUCCESS) {
				DebugLog.infoLog(TAG, "Log Send Success");
			} else {
				DebugLog.infoLog(TAG, "Log Send Error");
			}

			DebugLog.debugLog(TAG, "end - sendlogTask: doInBackground(Stirng...)");

			return ret;

		}

		/**
		 * Runs on the main thread only when the task was not cancelled; after cancel() AsyncTask
		 * calls onCancelled instead, even if doInBackground returned SUCCESS.
		 */
		@Override
		protected void onPostExecute(Integer ret) {

			DebugLog.debugLog(TAG, "start - sendlogTask: onPostExecute(Integer) result=" + ret);

			// 送信結果反映
			sendResult((ret == SUCCESS) ? true : false);

			DebugLog.debugLog(TAG, "SendlogTask -> end result=" + ret);

			DebugLog.debugLog(TAG,"\u7121\u7dda\u30ed\u30b0\u30c7\u30fc\u30bf\u9001\u4fe1\u5b8c\u4e86\u5951\u6a5f - ret="+ ret );

			DebugLog.debugLog(TAG, "end - sendlogTask: onPostExecute(Integer)");

		}

		@Override
		protected void onPreExecute() {

			DebugLog.debugLog(TAG, "start - SendLogTask::onPreExcecute()");

			super.onPreExecute();

			DebugLog.debugLog(TAG,"\u7121\u7dda\u30ed\u30b0\u30c7\u30fc\u30bf\u9001\u4fe1\u958b\u59cb\u5951\u6a5f - " );

			DebugLog.debugLog(TAG, "end - SendLogTask::onPreExcecute()");

		}

		@Override
		protected void onCancelled() {

			DebugLog.debugLog(TAG, "start - sendlogTask::onCancelled()");

			// 送信結果反映:キャンセルされたので、異常とする
			sendResult(false);

			DebugLog.debugLog(TAG, "SendlogTask -> canceled");

			DebugLog.debugLog(TAG,"\u7121\u7dda\u30ed\u30b0\u30c7\u30fc\u30bf\u9001\u4fe1\u5b8c\u4e86\u5951\u6a5f - ret=false" );

			DebugLog.debugLog(TAG, "end - sendlogTask::onCancelled()");
		}

		/**
		 * 送信完了通知
		 * @param result 送信結果
		 */
		private void sendResult(boolean result) {

			// Both completion paths end here. Example: a successful upload stops the timers,
			// removes the temporary directory and requests deletion of the sent logs, while an
			// upload refused by the server reports false and sends end broadcast 1.
			DebugLog.debugLog(TAG, "start - sendlogTask: sendResult(boolean) result=" + result);

			// タイマーキャンセル
			clearUploadConnectionTimer();
			clearUploadSendTimer();

			UtilFile.removeDirectoryAndFile(mTmpPath);

			if(result) {
            	// A nonzero return means the delete did not start and failure is reported;
            	// otherwise onDelete reports success later. End broadcast 0 is sent in both cases.
            	int ret = LogIOManager.getLogIOManager().delete(mContext, this, null, 2);
            	if(ret != 0) {
		            // エラー時
		            callSendResult(false);
            	}
				DebugLog.infoLog(TAG, "end - send success - sendlogTask: sendResult(boolean)");
				DebugIntent.sendSendLogEndBroadcast(mContext, 0);
			}
			else {
				DebugLog.infoLog(TAG, "end - send error - sendlogTask: sendResult(boolean)");
				// 送信エラー
				callSendResult(false);
				DebugIntent.sendSendLogEndBroadcast(mContext, 1);

			}

			return;

		}

		/**
		 * 送信データ構築
		 */
		private int sendData() {

			// Builds the CSV and zip, arms both timers, records the send time and uploads; any
			// failing step returns ERROR at once.
			DebugLog.debugLog(TAG, "start - sendData()");

			// 送信ファイル名生成
			String fileName = UtilModel.getLogFileName(mContext);
			// Without a file name no CSV or zip path can be formed.
			if(TextUtils.isEmpty(fileName)) {
				DebugLog.debugLog(TAG, "logFileName create Error");
				return ERROR;
			}

			// 送信ファイルコピー用一時フォルダ
			mTmpPath = UtilFile.getLocalSendDir(mContext);
			// CSVファイルパス
			String csvFileName = mTmpPath + "/" + fileName + ".csv";
			// ZIPファイル名
			String sendFileName = fileName + ".zip";

			DebugLog.infoLog(TAG, "sendFileName = " + sendFileName);

			// コピー用フォルダ作成
			File tmpDir = new File(mTmpPath);
			// mkdir returns false both when the directory cannot be made and when it already
			// exists, and either case aborts the send.
			if(!tmpDir.mkdir()) {
				DebugLog.debugLog(TAG, "mkdirs exist ");
				return ERROR;

			}

			File csvFile = new File(csvFileName);

			FileOutputStream fos = null;
			OutputStreamWriter osw = null;
			BufferedWriter  bw = null;
			// OutputStreamWriter with UTF-8 writes no byte-order mark, and false truncates any
			// earlier file.
			try {
				//BOMつけたくないので。
				fos = new FileOutputStream(csvFile,false);
				osw = new OutputStreamWriter(fos, "UTF-8");
				bw = new BufferedWriter(osw);
				bw.write(mSendLog);
				bw.flush();
            } catch (FileNotFoundException e) {
                DebugLog.debugLog(TAG, "end1 - sendData() FileNotFoundException");
                return ERROR;
			} catch (UnsupportedEncodingException e) {
                DebugLog.debugLog(TAG, "end1 - sendData() UnsupportedEncodingException");
                return ERROR;
            } catch (IOException e) {
                DebugLog.debugLog(TAG, "end1 - sendData() IOException");
                return ERROR;
			} finally{

				// Closing the BufferedWriter also closes the wrapped streams; the later closes run
				// anyway, and each close failure is only logged.
				if(bw != null){
					try {
						bw.close();
					} catch (IOException e) {
						DebugLog.debugLog(TAG, "end2 - sendData() IOException");
					}
				}
				if(osw != null){
					try {
						osw.close();
					} catch (IOException e) {
						DebugLog.debugLog(TAG, "end3 - sendData() IOException");
					}
				}
				if(fos != null){
					try {
						fos.close();
					} catch (IOException e) {
						DebugLog.debugLog(TAG, "end4 - sendData() IOException");
					}
				}
			}

			// Zipファイル作成
			String[] saveNames = new String[1];
			// ファイルパス
			saveNames[0] = csvFileName;
			// zipエントリーファイル名
			String entrySendNames[] = new String[1];
			// The entry holds only the file name, without the temporary directory path.
			String entryFileName = fileName + ".csv";
			entrySendNames[0] = entryFileName;


			// Example: for a name x, the CSV at mTmpPath/x.csv is zipped as entry x.csv into x.zip
			// in mTmpPath; a null return means the zip was not made.
			String zipFilePath = UtilFile.makeZipFile(mContext, saveNames, entrySendNames, sendFileName, mTmpPath);

			if(zipFilePath == null) {
				DebugLog.debugLog(TAG, "end5 - sendData()");
				return ERROR;
			}

			// 送信接続タイマーセット
			try{
				mUploadConnectionTimer = new UploadConnectionTimerTask();
				mScheduleUploadConnectionTimer = Executors.newSingleThreadScheduledExecutor();
				// The connect timer fires after 10,000 ms unless uploadLog clears it once
				// connected; the send timer fires after 30,000 ms unless sendResult clears it
				// first.
				mScheduleUploadConnectionTimer.schedule(mUploadConnectionTimer, CONNECT_TIMEOUT, TimeUnit.MILLISECONDS);

				// 送信処理タイマーセット
				mUploadSendTimer = new UploadSendTimerTask();
				mScheduleUploadSendTimer = Executors.newSingleThreadScheduledExecutor();
				mScheduleUploadSendTimer.schedule(mUploadSendTimer, SEND_TIMEOUT, TimeUnit.MILLISECONDS);
			} catch(RejectedExecutionException e){
	            // Scheduling failures abort the send before anything is uploaded.
	            DebugLog.exceptionInformation(TAG, e);
				return ERROR;
			} catch(NullPointerException e){
	            DebugLog.exceptionInformation(TAG, e);
				return ERROR;
			}

			// ログ送信時刻設定
			long currentTime = System.currentTimeMillis();
			// Recorded before the upload starts, so the time is stored even if the upload later
			// fails.
			UtilSharedPreferencesBase.setLogSendTime(mContext, currentTime);

			// 設定データDLが可能になる時刻の通知
			long cannotDownloadTime = currentTime + CONFIG_DATA_DL_DELAY_MIN_MILLI_SECOND;
			// The delay is 23 × 3,600,000 = 82,800,000 ms, which fits in int arithmetic; sent at
			// time T, the broadcast carries T + 82,800,000.
			DebugIntent.sendNextSetBroadcast(mContext, 2, cannotDownloadTime, -1);

			// 送信
			int ret = uploadLog(zipFilePath, sendFileName);

			DebugLog.debugLog(TAG, "end - sendData()");

			return ret;

		}

		/**
		 * The url parameter receives the zip file name from sendData and is handed as is to
		 * getHttpsURLConnection.
		 */
		private int uploadLog(String filePath, String url) {

			DebugLog.debugLog(TAG, "start - uploadLog(String, String)");

			HttpsURLConnection connection = null;
			OutputStream os = null;
			FileInputStream is = null;
			try {
				connection = UtilModel.getHttpsURLConnection(mContext, url, CONNECT_TIMEOUT);
				if(connection == null) {
					return ERROR;
				}

				DebugLog.debugLog(TAG, "connection start");

				// Blocks until the TLS connection is set up or fails; the connect timer may cancel
				// the task meanwhile.
				connection.connect();

				DebugLog.debugLog(TAG, "connection complete!");
            } catch (IOException e) {
                DebugLog.exceptionInformation(TAG, e);
                DebugLog.errorLog(TAG, "end3 - uploadLog(String, String)");
                return ERROR;
            } catch (SecurityException e) {
                DebugLog.exceptionInformation(TAG, e);
            	DebugLog.errorLog(TAG, "end3 - Internet Permission Error - uploadLog(String, String)");
                return ERROR;
            }

			// cipher suiteを取得
			String cipherSuite = connection.getCipherSuite();
			DebugLog.debugLog(TAG, "getCipherSuite() = " + cipherSuite);

			// Catches a cancellation by either timer during connect(); the connect timer is
			// cleared only after this check passes.
			if(isCancelled()) {
				DebugLog.errorLog(TAG, "end4 - uploadLog(String, String)");
				connection.disconnect();
				return ERROR;
			}

            // 接続タイマーclear
			clearUploadConnectionTimer();

			try {
				// 送信開始
				os = connection.getOutputStream();
				is = new FileInputStream(filePath);
				// Example: a 10,000-byte zip is written as 4096, 4096 and 1808 bytes, after which
				// read returns -1.
				byte[] buffer = new byte[4096];
				int readSize = 0;
				for (;;) {
					// ファイル読み込み
					readSize = is.read(buffer);
					if (readSize == -1) {
						break;
					}
					DebugLog.debugLog(TAG, "write()");
					os.write(buffer, 0, readSize);

					// 送信タスク中断
					if (isCancelled()) {
						DebugLog.errorLog(TAG, "end - send error - uploadLog(String, String)");
						// Equals ERROR; the finally block still closes both streams and
						// disconnects.
						return -1;
					}
				}

				os.flush();

				// 送信結果待機
				int responseCode = connection.getResponseCode();
				DebugLog.debugLog(TAG, "responseCode = " + responseCode);
				// getResponseCode blocks until the server answers; judgeSendResult decides which
				// codes count as success.
				if (!UtilModel.judgeSendResult(responseCode)) {

					DebugLog.infoLog(TAG, "responseCode : " + responseCode);
					DebugLog.errorLog(TAG, "end5 - uploadLog(String, String)");
					return ERROR;
				}

            } catch (IOException e) {
                DebugLog.exceptionInformation(TAG, e);
                DebugLog.errorLog(TAG, "end6 - uploadLog(String, String)");
                return ERROR;
			} finally {
				if(os != null){
					try {
						os.close();
					} catch (IOException e) {
	                    DebugLog.exceptionInformation(TAG, e);
	                    DebugLog.errorLog(TAG, "end7 - uploadLog(String, String)");
					}
				}
				if(is != null){
					try {
						is.close();
					} catch (IOException e) {
	                    DebugLog.exceptionInformation(TAG, e);
	                    DebugLog.errorLog(TAG, "end7 - uploadLog(String, String)");
					}
				}
				// Runs on every exit from the try, including cancellation and error returns.
				connection.disconnect();
			}

			DebugLog.debugLog(TAG, "end - uploadLog(String, String)");

			return SUCCESS;

		}

		/**
		 * Reports success whatever resultCode the delete returned.
		 */
		@Override
		public void onDelete(int resultCode, List<String> fileNames) {

			DebugLog.debugLog(TAG, "start - onDelete()");

            callSendResult(true);

			DebugLog.debugLog(TAG, "end - onDelete()");

		}


	}

    //--------------------------------------------------------------------------
    // Timer Task
    //--------------------------------------------------------------------------
    /**
     * {@link AlogSendManager#mUploadConnectionTimer} expired event listener.
     */
    private class UploadConnectionTimerTask implements Runnable {

    	/**
    	 * Runs on the connect-timer executor thread after 10,000 ms; it cancels the task and shuts
    	 * down the send timer so the task is not cancelled twice.
    	 */
    	@Override
    	public void run() {

    		DebugLog.debugLog(TAG, "start - UploadConnectionTimerTask:run() thread name = " + Thread.currentThread().getName());

    		if(mSendlogTask != null) {
    			// 送信処理タスクキャンセル
    			mSendlogTask.cancel(true);
    		}

			clearUploadSendTimer();

    		DebugLog.debugLog(TAG, "end - UploadConnectionTimerTask:run()");

    	}

    }

    /**
     * {@link AlogSendManager#mUploadSendTimer} expired event listener.
     */
    private class UploadSendTimerTask implements Runnable {

    	/**
    	 * Runs on the send-timer executor thread after 30,000 ms; cancelling makes the upload loop
    	 * stop at its next isCancelled check and leads AsyncTask to onCancelled.
    	 */
    	@Override
    	public void run() {

    		DebugLog.debugLog(TAG, "start - UploadSendTimerTask:run() thread name = " + Thread.currentThread().getName());

    		if(mSendlogTask != null) {
    			// 送信処理タスクキャンセル
    			mSendlogTask.cancel(true);
    		}

    		DebugLog.debugLog(TAG, "end - UploadSendTimerTask:run()");

    	}

    }


}

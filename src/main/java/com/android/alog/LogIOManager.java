package com.android.alog;

import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.os.AsyncTask;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

class LogIOManager {
	private static final String TAG = "LogIOManager";
	static final Object objLock = new Object();

	static final int REQUEST_STATE_NONE = 0;
	static final int REQUEST_STATE_READ = 1;
	static final int REQUEST_STATE_DELETE = 2;

	static final int REQUEST_DELETE_READ = 1;
	static final int REQUEST_DELETE_SEND = 2;
	static final int REQUEST_DELETE_ALL = (REQUEST_DELETE_READ | REQUEST_DELETE_SEND);

	public class ReadAsyncTask extends AsyncTask<Context, Integer, Integer> {
		private static final String	TAG				= "ReadAsyncTask";

		private static final int	SUCCESS_END		= 0;
		private static final int	CANCEL_END		= 1;
		private static final int	ERROR_END		= 2;

		private List<String>		mRequestIDList	= null;
		private List<DataAlogOutput>		mAlogList			= null;
		private Context				mContext		= null;
		private String                 mReadTabelName = null;

		public ReadAsyncTask(List<String> requestIDList,String tabelName) {
			mRequestIDList = requestIDList;
			mReadTabelName = tabelName;
		}

		@Override
		public Integer doInBackground(Context... context) {
			DebugLog.debugLog(TAG, "doInBackground");
			Integer result = SUCCESS_END;

			mContext = context[0];
			synchronized (LogIOManager.objLock) {
				mAlogList = readLogs(mContext);

				if (isCancelled()) {
					DebugLog.debugLog(TAG, "doInBackground isCancelled end");
					result = CANCEL_END;
					return result;
				}

				if (mAlogList == null) {
					result = ERROR_END;
				}
			}

			return result;
		}

		@Override
		public void onPostExecute(Integer result) {
			DebugLog.debugLog(TAG, "onPostExecute" + result);
			mRequestState = REQUEST_STATE_NONE;

			int readResult = 0;
			if (result != SUCCESS_END) {
				readResult = -99;
			}

			if (mReadResultListener != null) {
				AlogReadLogs readLogs = null;
				if (readResult == 0) {
					readLogs = new AlogReadLogs(mAlogList);
				}
				mReadResultListener.onRead(readResult, readLogs);
				mReadResultListener = null;
			}

			return;
		}

		@Override
		public void onCancelled() {
			DebugLog.debugLog(TAG, "onCancelled");
			mRequestState = REQUEST_STATE_NONE;
			if (mReadResultListener != null) {
				mReadResultListener.onRead(-3, null);
				mReadResultListener = null;
			}
		}

		private void outputReadFile(String outputText) {
			String strFileName = "";
			Date dateNow = new Date();
			DateFormat dateFormat = new SimpleDateFormat("",Locale.JAPAN);
			TimeZone timeZone = TimeZone.getTimeZone("Asia/Tokyo");
			dateFormat.setTimeZone(timeZone);
			strFileName = dateFormat.format(dateNow);
			strFileName = "/ReadALog_" + strFileName + ".csv";
			strFileName = UtilCommon.getDebugStoragePath(mContext) + strFileName;
			DebugLog.debugLog(TAG, "outputReadFile filePath:" + strFileName );

			File dir = new File( UtilCommon.getDebugStoragePath(mContext));
			if( dir.exists() || dir.mkdir() ){

				File file = new File(strFileName);

				FileOutputStream fos = null;
				OutputStreamWriter osw = null;
				BufferedWriter bw = null;
				try {

					fos = new FileOutputStream(file, false);
					osw = new OutputStreamWriter(fos, "UTF-8");
					bw = new BufferedWriter(osw);

					bw.write(outputText);
					bw.flush();
					bw.close();
					fos.close();
				} catch (Exception e) {
					DebugLog.debugLog(TAG, "outputReadFile() Exception");
				} finally {
					try {
						if (bw != null) {
							bw.close();
						}
					} catch (IOException e) {
						DebugLog.exceptionInformation(TAG, e);
					}
					try {
						if (fos != null) {
							fos.close();
						}
					} catch (IOException e) {
						DebugLog.exceptionInformation(TAG, e);
					}
				}
			}
		}


		private List<DataAlogOutput> readLogs(Context context) {
			DebugLog.debugLog(TAG, "start - readALogDB");
			List<DataAlogOutput> readLogList = null;

			if (context == null) {
				DebugLog.debugLog(TAG, "readALogDB param error");
				return readLogList;
			}

			boolean openFlag = DataAlogDBManager.openAlogDataBase(context,true);
			if (openFlag != true) {
				DebugLog.debugLog(TAG, "getAlogCursor openAlogIDDataBase error");
				return readLogList;
			}

			Cursor cur = DataAlogDBManager.getAlogCursor(context, mRequestIDList,mReadTabelName);
			if (cur == null) {
				DebugLog.debugLog(TAG, "getAlogCursor cur null");
				return readLogList;
			}

			if (isCancelled()) {
				cur.close();
				return readLogList;
			}

			readLogList = new ArrayList<DataAlogOutput>();
			try {
				int rows = cur.getCount();
				if (cur.moveToFirst()) {
					for (int i = 0; i < rows; i++) {
						if (isCancelled()) {
							cur.close();
							return null;
						}
						String logID = cur.getString(0);
						byte[] encLogFile = cur.getBlob(1);
						DebugLog.debugLog(TAG, "readLogs alogID:" + logID);
						byte[] rowDataBytes = getDec(encLogFile);
						if (rowDataBytes == null || rowDataBytes.length <= 0) {
							DebugLog.debugLog(TAG, "readLogFiles decryption err i:" + i);
							DataAlogDBManager.delete(context, logID, "alogtable");
							DataAlogDBManager.delete(context, logID, "alogsendtable");
							if(!cur.moveToNext()) {
								break;
							}
						} else {
							String rowData;
							try {
								rowData = new String(rowDataBytes, "UTF-8");
							} catch (UnsupportedEncodingException e) {

								DebugLog.debugLog(TAG, "readLogFiles UnsupportedEncodingException i:" + i);	
								DebugLog.exceptionInformation(TAG, e);
								DataAlogDBManager.delete(context, logID, "alogtable");
								DataAlogDBManager.delete(context, logID, "alogsendtable");
								if(!cur.moveToNext()) {
									break;
								}
								continue;

							}
							if (rowData != null && rowData.length() > 0) {
								readLogList.add(new DataAlogOutput(logID, rowData));
							}
							if(!cur.moveToNext()) {
								break;
							}
						}
				    }
				}
			} catch (CursorIndexOutOfBoundsException e) {
				DebugLog.exceptionInformation(TAG, e);
			}finally {
				cur.close();
			}
			DataAlogDBManager.closeAlogDataBase();

			DebugLog.debugLog(TAG, "end - readLogs");
			return readLogList;
		}
	}


	public class DeleteAsyncTask extends AsyncTask<Context, Integer, Integer> {
		private static final String	TAG					    = "DeleteAsyncTask";

		private static final int	SUCCESS_END				= 0;
		private static final int	CANCEL_END				= 1;
		private static final int	ERROR_END				= 2;

		private List<String>		mDeleteReqLogIDList	    = null;
		private List<String>		mDeletedLogIDList		= null;
		private int					mDeletetype				= 0;

		public DeleteAsyncTask(List<String> deleteReqLogIDList, int deleteType) {
			mDeleteReqLogIDList	= deleteReqLogIDList;
			mDeletetype			= deleteType;
		}

		@Override
		public Integer doInBackground(Context... context) {
			DebugLog.debugLog(TAG, "doInBackground");
			Integer result	= SUCCESS_END;
			Context ctx		= context[0];

			synchronized (LogIOManager.objLock) {
				if ( (mDeletetype & REQUEST_DELETE_READ) == REQUEST_DELETE_READ ) {
					if (mDeleteReqLogIDList == null) {
						mDeleteReqLogIDList = DataAlogDBManager.getAlogIDList(ctx,"alogtable");
					}
					boolean	deleteFlag = DataAlogDBManager.delete(ctx, mDeleteReqLogIDList,"alogtable");
					if (!deleteFlag) {
						DebugLog.debugLog(TAG, "doInBackground delete error read table");
						mDeletedLogIDList	= null;
						result				= ERROR_END;
					} else {
						DebugLog.debugLog(TAG, "doInBackground delete success read table");
						mDeletedLogIDList	= mDeleteReqLogIDList;
					}
				}

				if ( (mDeletetype & REQUEST_DELETE_SEND) == REQUEST_DELETE_SEND ) {

					boolean deleteFlag = DataAlogDBManager.delete(ctx, DataAlogDBManager.getAlogIDList(ctx,"alogsendtable"),"alogsendtable");
					if ( deleteFlag ) {

						DebugLog.debugLog(TAG, "doInBackground delete success send table");
						mDeletedLogIDList	= mDeleteReqLogIDList;
						// the result of the send table decides the overall result
						result				= SUCCESS_END;
					} else {
						DebugLog.debugLog(TAG, "doInBackground delete error send table");
						mDeletedLogIDList	= null;
						result				= ERROR_END;
					}
				}
				if (isCancelled()) {
					DebugLog.debugLog(TAG, "doInBackground isCancelled");
					result				= CANCEL_END;
				}
			}
			return result;

		}

		@Override
		public void onPostExecute(Integer result) {
			DebugLog.debugLog(TAG, "onPostExecute" + result);
			mRequestState = REQUEST_STATE_NONE;

			int deleteResult = 0;
			if (result != SUCCESS_END) {
				deleteResult = -99;
			}

			if (mDeleteResultListener != null) {
				mDeleteResultListener.onDelete(deleteResult, mDeletedLogIDList);
				mDeleteResultListener = null;
			}
			return;
		}

		@Override
		public void onCancelled() {
			DebugLog.debugLog(TAG, "onCancelled");
			mRequestState = REQUEST_STATE_NONE;

			if (mDeleteResultListener != null) {
				mDeleteResultListener.onDelete(-3, mDeletedLogIDList);
				mDeleteResultListener = null;
			}
			return;
		}
	}

	private static LogIOManager		mLogIOManager			= null;

	DeleteAsyncTask					mDeleteTask				= null;
	int								mRequestState			= REQUEST_STATE_NONE;

	AlogLib.DeleteResultListener	mDeleteResultListener	= null;

	ReadAsyncTask					mReadTask				= null;
	AlogLib.ReadResultListener		mReadResultListener		= null;

	private LogIOManager() {
		DebugLog.debugLog(TAG, "LogIOManager constructor");
	}

	public static synchronized LogIOManager getLogIOManager() {
		DebugLog.debugLog(TAG, "getLogIOManager");
		if (mLogIOManager == null) {
			mLogIOManager = new LogIOManager();
		}
		return mLogIOManager;
	}

	public synchronized int read(Context context, AlogLib.ReadResultListener readResultListener,
			List<String> readReqLogIDList,String tabelName) {
		DebugLog.debugLog(TAG, "start - read logIDList");
		int readResult = 0;

		if (readResultListener == null) {
			readResult = -1;
			return readResult;
		}

		if (mRequestState != REQUEST_STATE_NONE) {
			readResult = -2;
			return readResult;
		}
		mRequestState = REQUEST_STATE_READ;

		mReadResultListener = readResultListener;
		mReadTask = new ReadAsyncTask(readReqLogIDList,tabelName);
		try {
			mReadTask.execute(context);
		} catch (IllegalStateException e) {
			DebugLog.exceptionInformation(TAG, e);
			readResult = -2;
			return readResult;
		}
		DebugLog.debugLog(TAG, "end - read logIDList");
		return readResult;
	}

	public int delete(Context context, AlogLib.DeleteResultListener deleteResultListener,
			List<String> deleteReqLogIDList, int deleteType) {
		DebugLog.debugLog(TAG, "start - delete");
		int deleteResult = 0;

		if (deleteResultListener == null) {
			deleteResult = -1;
			return deleteResult;
		}

		if (mRequestState != REQUEST_STATE_NONE) {
			deleteResult = -2;
			return deleteResult;
		}
		mRequestState = REQUEST_STATE_DELETE;

		mDeleteResultListener = deleteResultListener;
		mDeleteTask = new DeleteAsyncTask(deleteReqLogIDList, deleteType);
		try {
			mDeleteTask.execute(context);
		} catch (IllegalStateException e) {
			DebugLog.exceptionInformation(TAG, e);
			deleteResult = -2;
			return deleteResult;
		}
		DebugLog.debugLog(TAG, "end - delete");

		return deleteResult;
	}

	public synchronized void cancel() {
		DebugLog.debugLog(TAG, "start - cancel");

		if (mReadTask != null && mRequestState == REQUEST_STATE_READ) {
			DebugLog.debugLog(TAG, "cancel read");
			mReadTask.cancel(true);
		}

		if (mDeleteTask != null && mRequestState == REQUEST_STATE_DELETE) {
			DebugLog.debugLog(TAG, "cancel delete");
			mDeleteTask.cancel(true);
		}
		DebugLog.debugLog(TAG, "end - cancel");
		return;
	}

	public synchronized void activeCancel() {
		DebugLog.debugLog(TAG, "start - activeCancel");

		if (mReadTask != null && mRequestState == REQUEST_STATE_READ) {
			DebugLog.debugLog(TAG, "activeCancel read");
			mRequestState = REQUEST_STATE_NONE;
			mReadResultListener = null;
			mReadTask.cancel(true);
		}

		if (mDeleteTask != null && mRequestState == REQUEST_STATE_DELETE) {
			DebugLog.debugLog(TAG, "activeCancel delete");
			mRequestState = REQUEST_STATE_NONE;
			mDeleteResultListener = null;
			mDeleteTask.cancel(true);
		}
		mRequestState = REQUEST_STATE_NONE;
		DebugLog.debugLog(TAG, "end - activeCancel");
		return;
	}

	public synchronized boolean write(Context context, int logLevel, DataAlogInput input, int maxStoreNum, int maxStoreSendNum) {
		DebugLog.debugLog(TAG, "start - write thread name = " + Thread.currentThread().getName());
		boolean result = false;

		if (context == null
				|| input == null) {
			return false;
		}

		synchronized (LogIOManager.objLock) {

			String formatData = LogIOFormatter.formatLogData(logLevel, input);
			DebugLog.debugLog(TAG, "write formatLogData: [" + formatData + "]");
			if (formatData == null
					|| formatData.equals("")) {
				return false;
			}

			byte[] dataBytes;
			try {
				dataBytes = formatData.getBytes("UTF-8");
			} catch (UnsupportedEncodingException e) {
				DebugLog.debugLog(TAG, "write UnsupportedEncodingException getBytes(UTF-8)");
				return false;
			}

			byte[] encryptData = getEnc(dataBytes);
			if (encryptData == null) {
				DebugLog.debugLog(TAG, "write encrypt err");
				return false;
			}
			String createLogID = createLogID();



			result = DataAlogDBManager.setAlog(context, createLogID, encryptData,"alogtable");

			if (result == true) {
				int storeNum = getStoreLogsNum ( context ,"alogtable");
				DebugLog.debugLog(TAG, "write maxStoreNum:" + maxStoreNum);
				DebugLog.debugLog(TAG, "write storeNum:" + storeNum);
				if( maxStoreNum < storeNum ){
					for (int i = 0; i < storeNum - maxStoreNum; i++) {
						DataAlogDBManager.deleteMostOldAlog(context,"alogtable");
					}
				}

				DataAlogDBManager.setAlog(context, createLogID, encryptData,"alogsendtable");

				int storeSendNum = getStoreLogsNum ( context ,"alogsendtable");
				DebugLog.debugLog(TAG, "write maxStoreSendNum:" + maxStoreSendNum);
				DebugLog.debugLog(TAG, "write storeSendNum:" + storeSendNum);
				if( maxStoreSendNum < storeSendNum ){
					for (int i = 0; i < storeSendNum - maxStoreSendNum; i++) {
						DataAlogDBManager.deleteMostOldAlog(context,"alogsendtable");
					}

				}

			}
		}

		DebugLog.debugLog(TAG, "end - write :" + result);
		return result;
	}

	public int getStoreLogsNum(Context context,String TableName) {
		int storeNum = 0;
		DebugLog.debugLog(TAG, "getStoreLogsNum thread name = " + Thread.currentThread().getName());
		synchronized (LogIOManager.objLock) {
			storeNum = DataAlogDBManager.getAlogIDListNum(context,TableName);
		}
		DebugLog.debugLog(TAG, "getStoreLogsNum num:" + storeNum);

		return storeNum;
	}

	public List<String> getLogList(Context context) {
		DebugLog.debugLog(TAG, "getLogList");
		List<String> logList = null;
		synchronized (LogIOManager.objLock) {
			if (context != null) {
				logList = DataAlogDBManager.getAlogIDList(context,"alogtable");
			} else {
				DebugLog.debugLog(TAG, "getLogList null check error");
			}
		}
		return logList;
	}

	private byte[] getEnc(byte[] outputBytes) {
		DebugLog.debugLog(TAG, "start - getEnc");
		if (outputBytes == null) {
			DebugLog.debugLog(TAG, "getEnc param error end");
			return null;
		}

		byte[] encData = null;

		MessageDigest msgDig;
		try {
			msgDig = MessageDigest.getInstance("");
		} catch (NoSuchAlgorithmException e) {
			DebugLog.errorLog(TAG, "NoSuchAlgorithmException");
			return encData;
		}
		try {
			msgDig.update("".getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			DebugLog.errorLog(TAG, "UnsupportedEncodingException", e);
			return encData;
		}
		byte[] hashKey		= msgDig.digest();
		byte[] ivParam		= new byte[]{};

		encData = UtilEncryption.encrypt(outputBytes, hashKey, ivParam);
		DebugLog.debugLog(TAG, "end - getEnc");
		return encData;
	}

	private byte[] getDec(byte[] inputBytes) {
		DebugLog.debugLog(TAG, "start - getDec");
		if (inputBytes == null) {
			DebugLog.debugLog(TAG, "getDec param error end");
			return null;
		}

		byte[] decData = null;

		MessageDigest msgDig;
		try {
			msgDig = MessageDigest.getInstance("");
		} catch (NoSuchAlgorithmException e) {
			DebugLog.errorLog(TAG, "NoSuchAlgorithmException");
			return decData;
		}
		try {
			msgDig.update("".getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			DebugLog.errorLog(TAG, "UnsupportedEncodingException", e);
			return decData;
		}
		byte[] hashKey  = msgDig.digest();
		byte[] ivParam  = new byte[]{};

		decData = UtilEncryption.decrypt(inputBytes, hashKey, ivParam);
		DebugLog.debugLog(TAG, "end - getDec");
		return decData;
	}

	private String createLogID() {
		DebugLog.debugLog(TAG, "start - createLogID");
		long	timeInMillis	= Calendar.getInstance().getTimeInMillis();
		String	logFileID		= UtilSystem.getDateTime17Digits(timeInMillis);
		DebugLog.debugLog(TAG, "end - createLogID logID:"+logFileID);
		return logFileID;
	}
}

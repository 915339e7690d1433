/*
 * Exposes the library's stored settings to callers through two entry points. call() reads or
 * writes a single preference value chosen by method name. query() handles two-segment URIs of the
 * form key/value and returns a key/value MatrixCursor. Every read and write goes through
 * UtilSharedPreferencesBase with the provider's Context, so the provider keeps no state of its
 * own. Insert, update, delete and getType are not supported and throw.
 */
package com.android.alog;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class AlogProvider extends ContentProvider {
	private static final String TAG = "AlogProvider";

	/**
	 * Method names accepted by call(); each GET pairs with a SET that works on the same stored
	 * value.
	 */
	final static String PROVIDER_OPERATION_MODE_GET = "getOperationMode";
	final static String PROVIDER_OPERATION_MODE_SET = "SetOperationMode";
	final static String PROVIDER_CONFIG_DATA_GET = "getConfigData";
	final static String PROVIDER_CONFIG_DATA_SET = "SetConfigData";
	final static String PROVIDER_CONFIG_DATA_DL_TIME_GET = "getConfigDataDlTime";
	final static String PROVIDER_CONFIG_DATA_DL_TIME_SET = "SetConfigDataDlTime";
	final static String PROVIDER_JOB_MODULE_NUMBER_GET = "getJobModuleNumber";
	final static String PROVIDER_JOB_MODULE_NUMBER_SET = "SetJobModuleNumber";
	final static String PROVIDER_JOB_COUNT_GET = "getJobCount";
	final static String PROVIDER_JOB_COUNT_SET = "SetJobCount";

	/**
	 * The private getters and setters below are thin logging wrappers; each resolves getContext()
	 * at call time and returns whatever UtilSharedPreferencesBase returns.
	 */
	private String getConfigData() {
		DebugLog.debugLog(TAG, "start - getConfigData()");
		String configData = UtilSharedPreferencesBase.getConfigData(this.getContext());
		DebugLog.debugLog(TAG, "end - getConfigData(): configData=" + configData);
		return configData;
	}

	private long getConfigDataDlTime() {
		DebugLog.debugLog(TAG, "start - getConfigDataDlTime()");
		long configDataDlTime = UtilSharedPreferencesBase.getConfigDataDlTime(this.getContext());
		DebugLog.debugLog(TAG, "end - getConfigDataDlTime(): configDataDlTime=" + configDataDlTime);
		return configDataDlTime;
	}

	private byte[] getDec(byte[] cipherText) {
		DebugLog.debugLog(TAG, "start - getDec");
		if (cipherText == null) {
			DebugLog.debugLog(TAG, "getDec param error end");
			return null;
		}
		MessageDigest sha256 = null;
		byte[] plainText = null;

		try {
			sha256 = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			// NoSuchAlgorithmException発生時の処理
			DebugLog.errorLog(TAG, "NoSuchAlgorithmException");
			return null;
		}

		try {
			sha256.update("YOUR_DECRYPTION_PASSPHRASE".getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			DebugLog.errorLog(TAG, "UnsupportedEncodingException", e);
			return null;
		}

		// MD5のサイズが128bit=16byteなので、ダイジェストを暗号鍵として使用
		byte[] seedKey = sha256.digest();
		byte[] iv = { (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00 };
		// Dec
		plainText = UtilEncryption.decrypt(cipherText, seedKey, iv);
		DebugLog.debugLog(TAG, "end - getDec");
		return plainText;
	}

	private int getJobCount() {
		DebugLog.debugLog(TAG, "start - getJobCount()");
		int jobCount = UtilSharedPreferencesBase.getJobCount(this.getContext());
		DebugLog.debugLog(TAG, "end - getJobCount(): jobCount=" + jobCount);
		return jobCount;
	}

	private int getJobModuleNumber() {
		DebugLog.debugLog(TAG, "start - getJobModuleNumber()");
		int jobModuleNumber = UtilSharedPreferencesBase.getJobModuleNumber(this.getContext());
		DebugLog.debugLog(TAG, "end - getJobModuleNumber(): jobModuleNumber=" + jobModuleNumber);
		return jobModuleNumber;
	}

	private boolean getOperationMode() {
		DebugLog.debugLog(TAG, "start - getOperationMode()");
		boolean operationMode = UtilSharedPreferencesBase.getAlogOperationMode(this.getContext());
		DebugLog.debugLog(TAG, "end - getOperationMode(): operationMode=" + operationMode);
		return operationMode;
	}

	private boolean setConfigData(String configDataStr) {
		DebugLog.debugLog(TAG, "start - setConfigData(): configDataStr=" + configDataStr);
		boolean ret = UtilSharedPreferencesBase.setConfigData(this.getContext(), configDataStr);
		DebugLog.debugLog(TAG, "end - setConfigData(): ret=" + ret);
		return ret;
	}

	private boolean setConfigDataDlTime(long configDataDlTime) {
		DebugLog.debugLog(TAG, "start - setConfigDataDlTime(): configDataDlTime=" + configDataDlTime);
		boolean ret = UtilSharedPreferencesBase.setConfigDataDlTime(this.getContext(), configDataDlTime);
		DebugLog.debugLog(TAG, "end - setConfigDataDlTime(): ret=" + ret);
		return ret;
	}

	private boolean setJobCount(int count) {
		DebugLog.debugLog(TAG, "start - setJobCount(): count=" + count);
		boolean ret = UtilSharedPreferencesBase.setJobCount(this.getContext(), count);
		DebugLog.debugLog(TAG, "end - setJobCount(): ret=" + ret);
		return ret;
	}

	private boolean setJobModuleNumber(int num) {
		DebugLog.debugLog(TAG, "start - setJobModuleNumber(): num=" + num);
		boolean ret = UtilSharedPreferencesBase.setJobModuleNumber(this.getContext(), num);
		DebugLog.debugLog(TAG, "end - setJobModuleNumber(): ret=" + ret);
		return ret;
	}

	/**
	 * Unlike the other setters this one returns nothing, so callers cannot learn whether the write
	 * succeeded.
	 */
	private void setOperationMode(boolean operationMode) {
		DebugLog.debugLog(TAG, "start - setOperationMode(): mode=" + operationMode);
		UtilSharedPreferencesBase.setAlogOperationMode(this.getContext(), operationMode);
		DebugLog.debugLog(TAG, "end - setOperationMode()");
	}

	/**
	 * Returns a new Bundle on every path. GET methods put one value under an alog_ key, while SET
	 * methods and unknown names return it empty, so a caller cannot tell from the result whether a
	 * write happened.
	 */
	@Override
	public Bundle call(String method, String arg, Bundle extras) {
		Bundle ret = new Bundle();
		switch (method) {
		case PROVIDER_OPERATION_MODE_GET:
			ret.putBoolean("alog_operation_mode", this.getOperationMode());
			break;
		case PROVIDER_OPERATION_MODE_SET:
			try {
				// Boolean.parseBoolean never throws; any arg other than a case-insensitive true,
				// including null, stores false.
				this.setOperationMode(Boolean.parseBoolean(arg));
			} catch (Exception e) {
				// Nothing
			}
			break;
		case PROVIDER_CONFIG_DATA_GET:
			ret.putString("alog_config_data", this.getConfigData());
			break;
		case PROVIDER_CONFIG_DATA_SET:
			try {
				this.setConfigData(arg);
			} catch (Exception e) {
				// Nothing
			}
			break;
		case PROVIDER_CONFIG_DATA_DL_TIME_GET:
			ret.putLong("alog_config_data_dl_time", this.getConfigDataDlTime());
			break;
		case PROVIDER_CONFIG_DATA_DL_TIME_SET:
			try {
				// A null or non-numeric arg makes the parse throw, and the swallowed exception
				// means nothing is stored; for example, arg 12x leaves the download time
				// unchanged.
				this.setConfigDataDlTime(Long.parseLong(arg));
			} catch (Exception e) {
				// Nothing
			}
			break;
		case PROVIDER_JOB_MODULE_NUMBER_GET:
			ret.putInt("alog_job_module_number", this.getJobModuleNumber());
			break;
		case PROVIDER_JOB_MODULE_NUMBER_SET:
			try {
				// Integer.parseInt also rejects values outside the int range, such as 3000000000,
				// which are likewise ignored.
				this.setJobModuleNumber(Integer.parseInt(arg));
			} catch (Exception e) {
				// Nothing
			}
			break;
		case PROVIDER_JOB_COUNT_GET:
			ret.putInt("alog_job_count", this.getJobCount());
			break;
		case PROVIDER_JOB_COUNT_SET:
			try {
				this.setJobCount(Integer.parseInt(arg));
			} catch (Exception e) {
				// Nothing
			}
			break;
		default:
			break;
		}
		return ret;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getType(Uri uri) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Uri insert(Uri uri, ContentValues contentvalues) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	/**
	 * Reads exactly two path segments: the first selects the setting, and the second is either get
	 * or a value to apply. A URI with any other segment count yields an empty cursor with the key
	 * and value columns, and so does an unrecognised first segment.
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		DebugLog.debugLog(TAG, "start - query(Uri,String[],String,String[],String)");

		if (uri == null || uri.getPathSegments() == null) {
			DebugLog.debugLog(TAG, "end no match - query(Uri,String[],String,String[],String)");
			return null;
		}
		DebugLog.debugLog(TAG, "uri = " + uri.toString());

		MatrixCursor cursor = new MatrixCursor(new String[] { "key", "value" });

		Context context = this.getContext();
		final int RET_SUCCESS = 0;
		final int RET_FAILURE = 1;
		final int RET_NO_INTERNET = -1;

		List<String> segment = uri.getPathSegments();

		DebugLog.debugLog(TAG, "segment = " + segment.toString());

		String keyStr;
		String valueStr;

		// 2 セグメント固定
		if (segment.size() != 2) {
			DebugLog.debugLog(TAG, "end match - query(Uri,String[],String,String[],String)");
			return cursor;
		}

		keyStr = segment.get(0);
		valueStr = segment.get(1);

		if ("agreement_setting".equals(keyStr)) {
			if ("get".equals(valueStr)) {
				DebugLog.debugLog(TAG, "get agrement");
				cursor.addRow(new Object[] { keyStr, UtilSharedPreferencesBase.getServiceEnableOnPref(context) ? 1 : 0 });
			} else {
				DebugLog.infoLog(TAG, "set agrement : " + valueStr);
				// Any second segment other than get counts as a write. Only the exact word enable
				// turns the service on; disable, off or anything else turns it off.
				boolean isEnable = "enable".equals(valueStr);
				// When the INTERNET permission check fails, enabling is refused with -1 before
				// anything is stored. Returning early skips the clean-up below, which runs only
				// when disabling anyway.
				if (isEnable && !UtilSystem.checkInternetPermissionForDebug(context)) {
					DebugLog.infoLog(TAG, "INTERNET Permission not granted");
					cursor.addRow(new Object[] { keyStr, RET_NO_INTERNET });
					return cursor;
				} else if (UtilSharedPreferencesBase.setServiceEnableOnPref(context, isEnable)) {
					cursor.addRow(new Object[] { keyStr, RET_SUCCESS });
				} else {
					cursor.addRow(new Object[] { keyStr, RET_FAILURE });
				}
				// Runs after the result row is added, whether or not the preference write
				// succeeded, so a failed disable still triggers UtilCommon.delete when both API
				// checks pass.
				if (!isEnable && UtilCommon.isAtLeastO() && UtilCommon.checkApiLevel()) {
					UtilCommon.delete(context);
				}
			}
		} else if ("force_opt_out_setting".equals(keyStr)) {
			if ("get".equals(valueStr)) {
				DebugLog.debugLog(TAG, "get force opt-out");
				cursor.addRow(new Object[] { keyStr, UtilSharedPreferencesBase.getForceOptOutStatus(context) ? 1 : 0 });
			} else {
				DebugLog.debugLog(TAG, "set force opt-out");
				// Every write request sets the flag to true, whatever the second segment says, so
				// this path cannot clear a forced opt-out; AlogNotifyActivity.forceOptOut reads
				// the 0 success code added here.
				if (UtilSharedPreferencesBase.setForceOptOutStatus(context, true)) {
					cursor.addRow(new Object[] { keyStr, RET_SUCCESS });
				} else {
					cursor.addRow(new Object[] { keyStr, RET_FAILURE });
				}
			}
		} else if ("alog_lib_state".equals(keyStr)) {
			// The second segment is not checked, so alog_lib_state/get and alog_lib_state/anything
			// return the same state row.
			cursor.addRow(new Object[] { keyStr, UtilSharedPreferencesBase.getAlogState(context) });
		} else if ("debug".equals(keyStr)) {
			// Closes the already-built cursor so that returning null leaves nothing open.
			cursor.close();
			return null;
		}
		DebugLog.debugLog(TAG, "end match - query(Uri,String[],String,String[],String)");
		return cursor;
	}

	@Override
	public int update(Uri uri, ContentValues contentvalues, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException();
	}
}

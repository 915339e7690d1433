package com.android.alog;

/**
 * One stored log record as read back from the log database: its log ID and its decrypted text.
 */
class DataAlogOutput {

	private final String mLogID;
	private final String mLog;

	DataAlogOutput(String logID, String log) {
		mLogID = logID;
		mLog = log;
	}

	String getLogID() {
		return mLogID;
	}

	String getLog() {
		return mLog;
	}
}

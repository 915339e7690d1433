/*
 * Offers static logging entry points that take a tag and message, plus an exception variant; every
 * body here is empty, so calls emit nothing.
 */
package com.android.alog;

/**
 * Log output
 *
 */
class DebugLog {

	public DebugLog() {
	}

	public static void debugLog(String tag, String msg) {
	}

	public static void infoLog(String tag, String msg) {
	}

	public static void errorLog(String tag, String msg) {
	}

	public static void errorLog(String tag, String msg, Throwable error) {
	}

	public static void warningLog(String tag, String msg) {
	}

	public static void exceptionInformation(String tag, Exception e) {
	}

	private static void STACK(String tag, Exception e) {
	}
}

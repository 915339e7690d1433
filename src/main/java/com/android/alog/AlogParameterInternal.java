/*
 * Adds three package-private boost-mode defaults to the public parameter defaults; the constructor
 * sets nothing further.
 */
package com.android.alog;

/**
 * 内部用パラメータの初期値を保持するクラス
 */
class AlogParameterInternal extends AlogParameter {
	private static final String TAG = "AlogParameterInternal"; // logcat出力TAG文字列

	/** ブーストモードの初期パラメータ **/
	int mBoostSpan = 3600;
	int mBoostMaxCount = 1;
	int mBoostRestrictSpan = 7200;

	public AlogParameterInternal() {
	}

}

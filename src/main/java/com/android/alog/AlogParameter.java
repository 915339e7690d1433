/*
 * Holds default values for the logging parameters as public mutable fields with no behavior.
 * Foreground collection starts switched on for the Auto, Bl and Manual modes. Background, Passive
 * and OutOfService collection start at 0.
 */
package com.android.alog;

/**
 * パラメータの初期値を保持するクラス
 */
public class AlogParameter {

	/** パラメータバージョン、ログ保存最大数、1日/全体のログ最大数、緊急停止フラグ */
	public String mParameterVersion;
	/**
	 * Fields without an initializer take Java's defaults: mParameterVersion is null, and
	 * mMaxStoreLog and mEmergencyStop are 0.
	 */
	public int mMaxStoreLog;
	public int mTotalDailyMaxLogCount = 3000;
	public int mTotalMaxLogCount = 100;
	public int mEmergencyStop;

	/** 自動(forground)収集の有効/無効フラグ、収集データ最大値、レート制限 */
	public int mAutoEnable = 1;
	public int mAutoMaxLogCount = 1500;
	/**
	 * Each API26 field starts equal to its plain counterpart (1500, 0 and 600), so the two differ
	 * only after one is assigned.
	 */
	public int mAutoMaxLogCountAPI26 = 1500;
	public int mAutoRateRestrict = 0;

	/** 自動(background)収集の有効/無効フラグ、収集データ最大値、レート制限 */
	public int mAutoEnableBg = 0;
	/**
	 * Each background mode defaults to a max count of 0 and a rate restriction of 100, the same
	 * pairing the Passive fields use.
	 */
	public int mAutoMaxLogCountBg = 0;
	public int mAutoMaxLogCountBgAPI26 = 0;
	public int mAutoRateRestrictBg = 100;

	/** 自動の収集間隔、自動収集のwifi制限 */
	public int mAutoCollectionSpan = 600;
	public int mAutoCollectionSpanAPI26 = 600;
	public int mAutoWifiRestrict = 50;

	/** 受動(forground)収集の有効/無効フラグ、収集データ最大値、レート制限 */
	public int mBlEnable = 1;
	public int mBlMaxLogCount = 1500;
	public int mBlRateRestrict = 20;

	/** 受動収集間隔 */
	public int mBlCollectionSpan = 600;

	/** 受動(background)収集の有効/無効フラグ、収集データ最大値、レート制限 */
	public int mBlEnableBg = 0;
	public int mBlMaxLogCountBg = 0;
	public int mBlRateRestrictBg = 100;

	/** 受動収集間隔(background) */
	public int mBlCollectionSpanBg = 10800;

	/** 受動収集のwifi制限 */
	public int mBlWifiRestrict = 50;

	/** 手動(forground)収集の有効/無効フラグ、収集データ最大値、レート制限、収集間隔 */
	public int mManualEnable = 1;
	public int mManualMaxLogCount = 1500;
	public int mManualRateRestrict = 0;
	public int mManualCollectionSpan = 1;

	/** 手動(background)収集の有効/無効フラグ、収集データ最大値、レート制限、収集間隔 */
	public int mManualEnableBg = 0;
	public int mManualMaxLogCountBg = 0;
	public int mManualRateRestrictBg = 100;
	public int mManualCollectionSpanBg = 60;

	/** 手動収集のwifi制限 */
	public int mManualWifiRestrict = 50;

	/** 受身(forground)収集の有効/無効フラグ、収集データ最大値、連続収集データ最大値、レート制限 */
	public int mPassiveEnable = 0;
	public int mPassiveMaxLogCount = 0;
	/**
	 * mPassiveMaxContinuousCount and mPassiveReceiveCount default to 1 even though passive
	 * collection itself defaults to off.
	 */
	public int mPassiveMaxContinuousCount = 1;
	public int mPassiveRateRestrict = 100;

	/** 受身収集の受信回数 */
	public int mPassiveReceiveCount = 1;

	/** 受身収集の非GPSプロバイダのレート制限 */
	public int mPassiveProviderNonGpsRateRestrict = 100;

	/** サービス休止(out of service)区間の有効/無効フラグ、収集データ最大値、簡易情報収集データ最大値数 */
	public int mOutOfServiceEnable = 0;
	public int mOutOfServiceMaxLogCount = 0;
	public int mOutOfServiceMaxSimpleLogCount = 0;
}

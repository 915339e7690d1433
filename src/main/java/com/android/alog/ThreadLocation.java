/*
 * Runs a dedicated thread that registers GPS and network location listeners, a satellite-status
 * listener and a barometer listener, and forwards their readings to one
 * InternalListener.LocationResultListener. The caller hands over the result listener with
 * setResultListener before start(). run() then prepares a Looper on this thread, builds a Handler
 * on it, registers everything through setListener while holding objLock, and blocks in
 * Looper.loop() until clearInstance quits that looper. Most callbacks first re-read the shared
 * result listener and, once clearResultListener has removed it, tear everything down through
 * clearInstance. Accepted GPS fixes and valid pressure readings are counted, and
 * sendCollectComplete fires onCollectComplete once, when the counts reach the thresholds that the
 * log type selects.
 */
package com.android.alog;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * <PRE>
 * 	 位置情報，気圧を取得するスレッドクラス
 * </PRE>
 */
class ThreadLocation extends Thread {

    /** TAG */
    private static final String TAG = "ThreadLocation";

    /** 気圧が取得できる最小回数 */
    private static final int PRESSURE_RECEIVE_MIN = 5;

    /** GPSの位置情報が取得できる最小回数 */
    private static final int GPS_RECEIVE_MIN = 2;

    /**
     * 位置取得結果Listener
     */
    private InternalListener.LocationResultListener mLocationResultListener;

    /**
     * コンテキスト
     */
    private final Context mContext;

    /** GPS SV数 */
    private GpsStatus.Listener mStateListener = null;

    /** GPS SV数 */
    private GnssStatusCallback mGnssStatusCallback = null;

    /** 気圧 */
    private SensorManager mSensorManager;

    /** 気圧 */
    private SensorEventListener mSensorEventListener;

    /** 位置情報ログの種類 */
    private final int mLogType;

    /**
     * GPSの位置情報受信回数（Index付与用）
     */
    private int mGpsReceiveCnt;

    /**
     * 気圧受信回数（Index付与用）
     */
    private int mPressureReceiveCnt;

    /**
     * 採取完了を呼び出したかどうか
     */
    private boolean mOnCollectCompleteSend;

    /** GPS */
    private LocationListener mGpsLocationListener;

    /** ネットワーク */
    private LocationListener mNetworkLocationListener;

    /** オブジェクトロック */
    private final Object objLock = new Object();

    /**
     * Looper of the thread executing run(). It is passed to every requestLocationUpdates call and
     * backs mHandler. Quitting it in clearInstance is what lets Looper.loop() in run() return so
     * the thread can end.
     */
    private Looper mLocationLooper;

    /**
     * Started in run() and quit in clearInstance. The Handler below is not built on this thread's
     * looper but on mLocationLooper.
     */
    private HandlerThread mHandlerThread = null;

    /**
     * Built on mLocationLooper, so it targets the thread running run(). It is handed to
     * UtilSystem.addSensorManagerListener together with the pressure listener, and stays null if
     * Handler creation failed in run().
     */
    private Handler mHandler = null;

    /**
     * コンストラクタ
     *
     * @param context  コンテキスト
     * @param logType 位置情報ログの種類
     */
    public ThreadLocation(final Context context, final int logType) {
        super();

        mContext = context;
        mLogType = logType;

        // Both counters start at zero and nothing in this class resets them, so the completion
        // thresholds count readings over the whole life of the instance. The flag limits
        // onCollectComplete to a single call per instance.
        mOnCollectCompleteSend = false;
        mGpsReceiveCnt = 0;
        mPressureReceiveCnt = 0;
    }

    /**
     * mContext のgetterメソット
     *
     * @return mContext
     */
    public static Context getContext(final ThreadLocation threadLocation) {
        // Read by the GpsStatus listener before it queries satellite status; a null context makes
        // that callback return without reporting anything.
        return threadLocation.mContext;
    }

    /**
     * mGpsReceiveCnt のgetterメソット
     *
     * @return mGpsReceiveCnt
     */
    public static int getGpsReceiveCnt(final ThreadLocation threadLocation) {
        return threadLocation.mGpsReceiveCnt;
    }

    /**
     * mLocationResultListener のgetterメソット
     *
     * @return mLocationResultListener
     */
    public static InternalListener.LocationResultListener getLocationResultListener(final ThreadLocation threadLocation) {
        // Callbacks fetch the listener through this accessor on every event instead of keeping a
        // copy. After clearResultListener has set the field to null, the next event takes the
        // clearInstance path.
        return threadLocation.mLocationResultListener;
    }

    /**
     * 位置情報の値を検査する(緯度,経度の値がNANでないか)
     *
     * @param location 位置情報
     * @return [true]: 問題なし,[false]: 異常あり
     */
    public static boolean checkLocationValue(final Location location, final boolean isGnssStatusCallback) {

        // ロギング(関数の開始)

        DebugLog.infoLog(TAG, "start - checkLocationValue()");

        // A null location is treated as valid and yields true. Only a non-null location whose
        // latitude or longitude is NaN, or whose accuracy is NaN when the flag is set, yields
        // false.
        if (null != location) {    // 通知された位置情報が存在する場合

            if (Double.isNaN(location.getLatitude())) {    // 緯度が異常値の場合

                // ロギング(異常値)

                DebugLog.errorLog(TAG, "end - Latitude is NaN- checkLocationValue()");

                // 戻り値

                return false;
            }

            if (Double.isNaN(location.getLongitude())) {    // 経度が異常値の場合

                // ロギング(異常値)

                DebugLog.errorLog(TAG, "end - Longitude is NaN- checkLocationValue()");

                // 戻り値

                return false;
            }

            // Accuracy is checked only when the caller passes true. Both location listeners in
            // this class pass false, so for them only latitude and longitude are tested.
            if (isGnssStatusCallback) {

                if (Float.isNaN(location.getAccuracy())) {    // 精度が異常値の場合

                    // ロギング(異常値)

                    DebugLog.errorLog(TAG, "end - Accuracy is NaN- checkLocationValue()");

                    // 戻り値

                    return false;
                }
            }
        } else {    // 通知された位置情報が存在しない場合

            // ロギング(no value)

            DebugLog.debugLog(TAG, "end - location is null - checkLocationValue()");

            // 戻り値

            return true;
        }

        // ロギング(関数の終了)

        DebugLog.infoLog(TAG, "end - checkLocationValue()");

        // 戻り値

        return true;
    }

    /**
     * mPressureReceiveCnt のgetterメソット
     *
     * @return mPressureReceiveCnt
     */
    public static int getPressureReceiveCnt(final ThreadLocation threadLocation) {
        return threadLocation.mPressureReceiveCnt;
    }

    /**
     * mGpsReceiveCnt のsetterメソット
     *
     * @param gpsReceiveCnt GPSの位置情報受信回数
     */
    public static void setGpsReceiveCnt(final ThreadLocation threadLocation, final int gpsReceiveCnt) {
        // The GPS listener increments through a get-then-set pair, reading the count with
        // getGpsReceiveCnt and writing back one more; the pressure listener does the same with the
        // pressure counter.
        threadLocation.mGpsReceiveCnt = gpsReceiveCnt;
    }

    /**
     * mPressureReceiveCnt のsetterメソット
     *
     * @param pressureReceiveCnt 気圧受信回数
     */
    public static void setPressureReceiveCnt(final ThreadLocation threadLocation, final int pressureReceiveCnt) {
        threadLocation.mPressureReceiveCnt = pressureReceiveCnt;
    }

    /**
     * Static bridge that lets the anonymous listeners reach the private mock check on the
     * enclosing instance.
     */
    public static boolean isMockProvider(final ThreadLocation threadLocation, final Location location) {
        return threadLocation.isFromMockProvider(location);
    }

    /**
     * Static bridge to the private completion check. Both the GPS listener and the pressure
     * listener call it after each counted reading.
     */
    public static void triggerCollectComplete(final ThreadLocation threadLocation) {
        threadLocation.sendCollectComplete();
    }

    private boolean isFromMockProvider(final Location location) {
        DebugLog.debugLog(TAG, "start - isFromMockProvider(Location)");

        boolean ret = false;

        // Below Android M the mock check is skipped, and every location is treated as not coming
        // from a mock provider.
        if (UtilCommon.isAtLeastM()) {
            ret = UtilCommon.getIsFromMockProvider(location);
        }

        DebugLog.debugLog(TAG, "end - isFromMockProvider(Location)");
        return ret;
    }

    /**
     * 採取完了を呼び出す
     */
    private void sendCollectComplete() {
        // ロギング(関数の開始)

        DebugLog.debugLog(TAG, "start - sendCollectComplete()");

        // Completion is sent at most once per instance. For log types 2251 and 2302, which register
        // no location listeners, it needs at least 5 pressure readings. For every other type it
        // needs at least 5 pressure readings and 2 accepted GPS fixes. Network fixes never count
        // toward it, and the counters are never reset.
        try {

            // 採取完了を呼び出していない場合

            if (!mOnCollectCompleteSend) {
                // 気圧を指定回数取得した場合

                if (PRESSURE_RECEIVE_MIN <= mPressureReceiveCnt) {
                    // 採取終了する条件を満たすか否か
                    if (mLogType == 2251 || mLogType == 2302) {
                        // ロギング(採取終了解除)
                        DebugLog.debugLog(TAG, "Pressure receive " + mPressureReceiveCnt + " cnt");

                        // The flag is set before the listener is called. An exception from
                        // onCollectComplete, which is caught below, therefore cannot lead to a
                        // second call on a later reading.
                        mOnCollectCompleteSend = true;

                        if (null != mLocationResultListener) {
                            mLocationResultListener.onCollectComplete();
                        }
                    } else if (GPS_RECEIVE_MIN <= mGpsReceiveCnt) {
                        // ロギング(採取終了解除)

                        DebugLog.debugLog(TAG, "GPS Location receive " + mGpsReceiveCnt + " cnt and Pressure receive "
                                + mPressureReceiveCnt + " cnt");
                        // GPS位置情報を指定回数取得した場合

                        mOnCollectCompleteSend = true;

                        // Traced for any log type other than 2251 and 2302: with 5 pressure
                        // readings and 1 GPS fix nothing happens; the second accepted fix raises
                        // the GPS count to 2 and this call is made. The opposite order, 2 fixes
                        // first and then the fifth pressure reading, also ends here, because both
                        // listeners run this check.
                        if (null != mLocationResultListener) {
                            mLocationResultListener.onCollectComplete();
                        }
                    }
                }
            }
        } catch (final Exception e) {

            // ロギング(例外発生)

            DebugLog.exceptionInformation(TAG, e);
            // Failures are only logged. If the listener threw, the flag is already true and
            // completion is not retried.
            DebugLog.errorLog(TAG, "- Exception -");
        }

        // ロギング(関数の終了)

        DebugLog.debugLog(TAG, "end - sendCollectComplete()");
    }

    /**
     * ThreadLocationメソット（非固定）
     * <p>位置情報・気圧を受信する設定を行う</p>
     *
     */
    private void setListener() {
        // ロギング(関数の開始)

        DebugLog.debugLog(TAG, "start - setListener()");

        // ログ種別が2251, 2302以外の場合は位置情報を取得する

        if (mLogType != 2251 && mLogType != 2302) {

            // 有効・無効取得 ( GPS )

            boolean isGpsAvailable = UtilSystem.isProviderEnabled(mContext, LocationManager.GPS_PROVIDER);

            // 有効・無効取得 ( NetWork )

            boolean isNetworkLocationAvailable = UtilSystem.isProviderEnabled(mContext,
                    LocationManager.NETWORK_PROVIDER);

            // GPSが有効の場合

            if (isGpsAvailable) {
                // ロギング(デバッグ)

                DebugLog.debugLog(TAG, "\u4f4d\u7f6e\u60c5\u5831\u53d6\u5f97 " + "GPS\u6709\u52b9 - " +
                        "\u60c5\u5831\u53d6\u5f97\u958b\u59cb");

                // A new GPS listener is created on every setListener run while the GPS provider is
                // enabled, and it is kept in a field so clearInstance can remove it. Its callbacks
                // are requested on mLocationLooper.
                mGpsLocationListener = new LocationListener() {
                    @Override
                    public void onLocationChanged(final Location location) {

                        // ロギング(関数の開始)

                        DebugLog.debugLog(TAG, "start - GpsLocationListener::onLocationChanged(Location)");

                        // ロギング(スレッド名)

                        DebugLog.debugLog(TAG, ThreadNames.appendThreadName(new StringBuilder("thread name:")));

                        // The checks run in a fixed order: value check, then result listener
                        // present, then mock check, and only after that the fix is reported and
                        // counted. If onGPSLocation throws, the exception is caught below before
                        // the count is raised, so that fix does not count toward completion.
                        try {
                            // 位置情報値検査

                            if (!ThreadLocation.checkLocationValue(location, false)) {

                                // ロギング(位置情報異常値を検知)

                                DebugLog.debugLog(TAG, "location value error");
                                // A rejected fix is neither reported nor counted. Because
                                // checkLocationValue returns true for null, a null location goes
                                // on to the getTime() call, and the exception that follows is
                                // caught below.
                                return;
                            }

                            // ロギング ( 位置情報 取得時刻 )

                            DebugLog.debugLog(TAG, "GpsLocationListener::onLocationChanged() time : " +
                                    UtilSystem.getDateTime2(location.getTime()));

                            // リスナがnullの場合

                            if (null == ThreadLocation.getLocationResultListener(ThreadLocation.this)) {

                                // インスタンスのクリア
                                clearInstance();

                                // ロギング(LocationResultListenerがnull)

                                DebugLog.debugLog(TAG, "mLocationResultListener = null");
                                // With the result listener gone, clearInstance removes every
                                // registration and quits the looper, so nothing more is delivered
                                // to this thread.
                                return;
                            }

                            if (ThreadLocation.isMockProvider(ThreadLocation.this, location)) {
                                ThreadLocation.getLocationResultListener(ThreadLocation.this).onFromMockProvider();
                                DebugLog.debugLog(TAG, "isFromMockProvider true");
                                // A mock fix is announced only through onFromMockProvider; it is
                                // not passed on and not counted. While fixes come from a mock
                                // provider, the GPS count does not rise, so log types that need
                                // GPS fixes do not reach completion.
                                return;
                            }

                            // 位置情報を通知

                            ThreadLocation.getLocationResultListener(ThreadLocation.this).onGPSLocation(location, DataLocation.LocationMode.GPS);

                            // GPSの位置情報受信回数を1加算

                            setGpsReceiveCnt(ThreadLocation.this, getGpsReceiveCnt(ThreadLocation.this) + 1);

                            // 採取完了を呼び出す

                            triggerCollectComplete(ThreadLocation.this);
                        } catch (final Exception e) {
                            // ロギング(例外発生)

                            DebugLog.exceptionInformation(TAG, e);
                            DebugLog.errorLog(TAG, "- Exception -");

                        }

                        // ロギング(関数の終了)

                        DebugLog.debugLog(TAG, "end - GpsLocationListener::onLocationChanged(Location)");
                    }

                    // The provider enabled, disabled and status callbacks carry no data to report
                    // here. Each one only serves as another point where a cleared result listener
                    // leads to clearInstance.
                    @Override
                    public void onProviderDisabled(final String arg0) {
                        // ロギング(関数の開始)

                        DebugLog.debugLog(TAG, "start - GpsLocationListener::onProviderDisabled(String)");

                        // リスナがnullの場合

                        if (null == ThreadLocation.getLocationResultListener(ThreadLocation.this)) {

                            // インスタンスのクリア
                            clearInstance();

                            // ロギング(LocationResultListenerがnull)
                            DebugLog.debugLog(TAG, "mLocationResultListener = null");
                            return;
                        }

                        // ロギング(関数の終了)
                        DebugLog.debugLog(TAG, "end - GpsLocationListener::onProviderDisabled(String)");
                    }

                    @Override
                    public void onProviderEnabled(final String arg0) {

                        // ロギング(関数の開始)

                        DebugLog.debugLog(TAG, "start - GpsLocationListener::onProviderEnabled(String)");

                        // リスナがnullの場合

                        if (null == ThreadLocation.getLocationResultListener(ThreadLocation.this)) {

                            // インスタンスのクリア
                            clearInstance();

                            // ロギング(LocationResultListenerがnull)
                            DebugLog.debugLog(TAG, "mLocationResultListener = null");
                            return;
                        }

                        // ロギング(関数の終了)
                        DebugLog.debugLog(TAG, "end - GpsLocationListener::onProviderEnabled(String)");

                    }

                    @Override
                    public void onStatusChanged(final String arg0, final int arg1, final Bundle arg2) {
                        // ロギング(関数の開始)

                        DebugLog.debugLog(TAG, "start - GpsLocationListener::onStatusChanged(String, int, Bundle)");

                        // リスナがnullの場合

                        if (null == ThreadLocation.getLocationResultListener(ThreadLocation.this)) {

                            // インスタンスのクリア
                            clearInstance();

                            // LocationResultListenerがnull

                            DebugLog.debugLog(TAG, "mLocationResultListener = null");

                            return;
                        }

                        // ロギング(関数の終了)

                        DebugLog.debugLog(TAG, "end - GpsLocationListener::onStatusChanged(String, int, Bundle)");
                    }
                };

                // Registration comes after the listener object is fully built, and the delivery
                // looper is mLocationLooper.
                UtilCommon.requestLocationUpdates(mContext, LocationManager.GPS_PROVIDER, mGpsLocationListener, mLocationLooper);
            }

            // Background状態

            if (isNetworkLocationAvailable && !UtilCommon.isForeGround(mContext)) {

                // 現在時刻を取得

                long currentTime = System.currentTimeMillis();

                // Time of the last background network request, kept in shared preferences so it
                // outlives this instance; 0 means none has been stored. In the background, a
                // stored 10:00:00 with now at 10:15:00 is under the 1260000 ms (21 minute) gap, so
                // the network request is skipped. At 10:22:00 the request goes ahead and 10:22:00
                // becomes the new stored time.
                long networkLocationStartTime = UtilSharedPreferencesBase.getBgNetworkLocationStartTime(mContext);

                // 前回の位置情報取得時刻が取得できる場合
                if (0 != networkLocationStartTime) {

                    // ロギング(現在時刻、位置情報取得開始時刻)
                    DebugLog.debugLog(TAG, "\u73fe\u5728\u6642\u523b                       = " + UtilSystem.getDateTime2(currentTime));
                    DebugLog.debugLog(TAG, "BG\u72b6\u614b\u3067Network\u6e2c\u4f4d\u3057\u305f\u524d\u56de\u6642\u523b = " +
                            UtilSystem.getDateTime2(networkLocationStartTime));
                    // 現在時刻が前回の位置情報取得時刻+21分を超えていない場合
                    if (currentTime < networkLocationStartTime + 1260000L) {
                        // ロギング(NW測位スキップ出力)

                        DebugLog.debugLog(TAG, "\u4f4d\u7f6e\u60c5\u5831\u53d6\u5f97 " + "NW\u6e2c\u4f4d\u30b9\u30ad\u30c3\u30d7" +
                                "(BG\u72b6\u614b\u3067\u306e\u4e00\u5b9a\u6642\u9593\u672a\u7d4c\u904e)");

                        // ネットワーク位置情報を取得しない

                        isNetworkLocationAvailable = false;
                    } else {
                        // 位置情報取得開始時刻を書き込む

                        UtilSharedPreferencesBase.setBgNetworkLocationStartTime(mContext, currentTime);
                    }
                } else {

                    // First background request with nothing stored: the current time is recorded
                    // and the request proceeds. In the foreground this value is neither read nor
                    // written.
                    UtilSharedPreferencesBase.setBgNetworkLocationStartTime(mContext, currentTime);
                }
            }

            // ネットワーク位置情報が有効の場合

            if (isNetworkLocationAvailable) {
                // ロギング(デバッグ)

                DebugLog.debugLog(TAG, "\u4f4d\u7f6e\u60c5\u5831\u53d6\u5f97 " + "NW\u6709\u52b9 - " +
                        "\u60c5\u5831\u53d6\u5f97\u958b\u59cb");

                // Network fixes are reported to the result listener but never counted, so they
                // cannot bring about onCollectComplete.
                mNetworkLocationListener = new LocationListener() {
                    @Override
                    public void onLocationChanged(final Location location) {

                        // ロギング(関数の開始)

                        DebugLog.debugLog(TAG, "start - NetworkLocationListener::onLocationChanged(String)");

                        // ロギング(スレッド名)

                        DebugLog.debugLog(TAG, ThreadNames.appendThreadName(new StringBuilder("thread name:")));

                        try {

                            // 位置情報値検査

                            if (!ThreadLocation.checkLocationValue(location, false)) {
                                // ロギング(位置情報異常値を検知)

                                DebugLog.debugLog(TAG, "location value error");
                                return;
                            }

                            // ロギング ( 位置情報 取得時刻 )

                            DebugLog.debugLog(TAG, "NetworkLocationListener::onLocationChanged() time : "
                                    + UtilSystem.getDateTime2(location.getTime()));

                            // リスナがnullの場合

                            if (null == ThreadLocation.getLocationResultListener(ThreadLocation.this)) {

                                // インスタンスのクリア

                                clearInstance();

                                // ロギング(LocationResultListenerがnull)
                                DebugLog.debugLog(TAG, "mLocationResultListener = null");
                                return;
                            }

                            // Mock handling matches the GPS listener: the fix is announced through
                            // onFromMockProvider and then dropped.
                            if (ThreadLocation.isMockProvider(ThreadLocation.this, location)) {
                                ThreadLocation.getLocationResultListener(ThreadLocation.this).onFromMockProvider();
                                DebugLog.debugLog(TAG, "isFromMockProvider true");
                                return;
                            }

                            // 位置情報種別

                            DataLocation.LocationMode locationMode = DataLocation.LocationMode.Network;

                            // エクストラデータから取得した位置情報を判別

                            Bundle extras = location.getExtras();

                            // エクストラデータが存在する場合

                            if (null != extras) {
                                // 位置種別の取得

                                String locationType = extras.getString("networkLocationType");

                                // ロギング(位置タイプ)

                                DebugLog.debugLog(TAG, "networkLocationType extras:" + locationType);

                                // Wi-Fi情報を使った位置情報

                                if (null != locationType && locationType.equals("wifi")) {
                                    // Only the exact, case-sensitive string "wifi" under the
                                    // extras key networkLocationType selects WiFi. A missing key,
                                    // any other value or absent extras keeps the Network mode.
                                    locationMode = DataLocation.LocationMode.WiFi;
                                }
                            }

                            // 位置情報を通知

                            ThreadLocation.getLocationResultListener(ThreadLocation.this).onNetworkLocation(location, locationMode);

                            // ロギング(関数の終了)

                            DebugLog.debugLog(TAG, "end - NetworkLocationListener::onLocationChanged(String)");
                        } catch (final Exception e) {
                            // ロギング(例外発生)

                            DebugLog.exceptionInformation(TAG, e);
                            // An exception from onNetworkLocation or earlier steps is logged here,
                            // and the end-of-method log line above is skipped.
                            DebugLog.errorLog(TAG, "- Exception -");

                        }
                    }

                    @Override
                    public void onProviderDisabled(final String arg0) {
                        // ロギング(関数の開始)

                        DebugLog.debugLog(TAG, "start - NetworkLocationListener::onProviderDisabled(String)");

                        // リスナがnullの場合

                        if (null == ThreadLocation.getLocationResultListener(ThreadLocation.this)) {

                            // インスタンスのクリア

                            clearInstance();

                            // ロギング(LocationResultListenerがnull)

                            DebugLog.debugLog(TAG, "mLocationResultListener = null");

                            return;
                        }

                        // ロギング(関数の終了)

                        DebugLog.debugLog(TAG, "end - NetworkLocationListener::onProviderDisabled(String)");
                    }

                    @Override
                    public void onProviderEnabled(final String arg0) {
                        // ロギング(関数の開始)

                        DebugLog.debugLog(TAG, "start - NetworkLocationListener::onProviderEnabled(String)");

                        // リスナがnullの場合

                        if (null == ThreadLocation.getLocationResultListener(ThreadLocation.this)) {

                            // インスタンスのクリア

                            clearInstance();

                            // ロギング(LocationResultListenerがnull)

                            DebugLog.debugLog(TAG, "mLocationResultListener = null");

                            return;
                        }

                        // ロギング(関数の終了)

                        DebugLog.debugLog(TAG, "end - NetworkLocationListener::onProviderEnabled(String)");
                    }

                    @Override
                    public void onStatusChanged(final String arg0, final int arg1, final Bundle arg2) {
                        // ロギング(関数の開始)

                        DebugLog.debugLog(TAG, "start - NetworkLocationListener::onStatusChanged(String, int, Bundle)");

                        // リスナがnullの場合

                        if (null == ThreadLocation.getLocationResultListener(ThreadLocation.this)) {

                            // インスタンスのクリア

                            clearInstance();

                            // ロギング(LocationResultListenerがnull)

                            DebugLog.debugLog(TAG, "mLocationResultListener = null");

                            return;
                        }

                        // ロギング(関数の終了)

                        DebugLog.debugLog(TAG, "end - NetworkLocationListener::onStatusChanged(String, int, Bundle)");
                    }
                };

                // Reached when the network provider is enabled and, in the background, the 21
                // minute gap has passed; the delivery looper is mLocationLooper.
                UtilCommon.requestLocationUpdates(mContext, LocationManager.NETWORK_PROVIDER, mNetworkLocationListener, mLocationLooper);
            }
        }

        // Android S以上の場合
        if (UtilCommon.isAtLeastS()) {
            // Satellite reporting sits outside the log-type branch, so it is set up for every log
            // type, including 2251 and 2302. Android S and above uses GnssStatusCallback, while
            // older versions use GpsStatus.Listener. The null checks keep a repeated setListener
            // run from registering a second satellite listener.
            if (mGnssStatusCallback == null) { // 衛星数リスナが未設定の場合
                // GnssStatus.Callback生成
                mGnssStatusCallback = new GnssStatusCallback(mLocationResultListener);
                // コールバック登録
                UtilCommon.registerGnssStatusCallback(mContext, mGnssStatusCallback);
            }
        } else if (mStateListener == null) {
            // SIV受信リスナを生成
            mStateListener = new GpsStatus.Listener() {
                // The event code is ignored; every notification queries the current GpsStatus anew
                // and reports its satellites.
                @Override
                public void onGpsStatusChanged(final int event) {
                    // ロギング(関数の開始)

                    DebugLog.debugLog(TAG, "start - GpsStatus.Listener::onGpsStatusChanged(int)");

                    if (null == getContext(ThreadLocation.this)) {
                        return;
                    }

                    // GPS ステータス取得
                    GpsStatus status = UtilCommon.getGpsStatus(getContext(ThreadLocation.this));

                    // A null status skips both the list and the result-listener check, so in that
                    // case even a cleared listener does not trigger clearInstance.
                    if (null != status) {
                        // SIV受信数オブジェクトの生成
                        List<Float> sivList = new ArrayList<>();

                        // The SNR filter is exclusive at both ends: values of 0 and 100 are
                        // dropped, while 35.5 is kept. The list holds only the SNR values, with no
                        // satellite ids.
                        for (final GpsSatellite satellite : status.getSatellites()) {
                            // SNR(Signal to Noise Ratio：信号対雑音比)は0以下または100以上の場合除外。
                            if (!(0 < satellite.getSnr() && satellite.getSnr() < 100)) {
                                continue;
                            }
                            sivList.add(satellite.getSnr());
                        }

                        // The list is built before the listener check, so a cleared listener
                        // discards it and tears everything down instead.
                        try {

                            // リスナがnullの場合
                            if (null == getLocationResultListener(ThreadLocation.this)) {

                                // インスタンスのクリア
                                clearInstance();

                                // LocationResultListenerがnull
                                DebugLog.debugLog(TAG, "mLocationResultListener = null");
                                return;
                            }

                            // GPS SV数を通知
                            getLocationResultListener(ThreadLocation.this).onGpsSatellites(sivList);
                        } catch (final Exception e) {
                            // ロギング(例外発生)

                            DebugLog.exceptionInformation(TAG, e);
                            DebugLog.errorLog(TAG, "- Exception -");
                        }
                    }

                    // ロギング(関数の終了)

                    DebugLog.debugLog(TAG, "end - GpsStatus.Listener::onGpsStatusChanged(int)");
                }

            };

            // SIV受信リスナを登録
            UtilCommon.addGpsStatusListener(mContext, mStateListener);

        }

        // SensorManager

        mSensorManager = (SensorManager) mContext.getSystemService(
                Context.SENSOR_SERVICE);

        // 気圧取得

        if (null != mSensorManager) {
            // 気圧センサーの有無

            List<Sensor> list = mSensorManager.getSensorList(Sensor.TYPE_PRESSURE);

            // センサリストが存在し、気圧リスナが未設定の場合

            if (null != list && 0 < list.size() && mSensorEventListener == null) {

                // Created only when at least one pressure sensor is listed and no pressure
                // listener exists yet, so a repeated setListener run does not add a second one.
                mSensorEventListener = new SensorEventListener() {
                    @Override
                    public void onAccuracyChanged(final Sensor sensor, final int accuracy) {

                        // リスナがnullの場合

                        if (null == getLocationResultListener(ThreadLocation.this)) {

                            // インスタンスのクリア
                            clearInstance();

                            // LocationResultListenerがnull
                            DebugLog.debugLog(TAG, "mLocationResultListener = null");
                        }
                    }

                    @Override
                    public void onSensorChanged(final SensorEvent event) {
                        try {
                            // リスナがnullの場合

                            if (null == getLocationResultListener(ThreadLocation.this)) {

                                // インスタンスのクリア

                                clearInstance();

                                // LocationResultListenerがnull
                                DebugLog.debugLog(TAG, "mLocationResultListener = null");
                                return;
                            }

                            // For a TYPE_PRESSURE sensor, values[0] is the atmospheric pressure in
                            // hPa. Readings outside 0 to 9999.9999 inclusive are neither reported
                            // nor counted.
                            final float value = event.values[0];

                            if (0.0 <= value && value <= 9999.9999) {

                                // 気圧データを生成
                                PressureData pressureData = new PressureData();

                                // ログ時刻を取得
                                pressureData.time = System.currentTimeMillis();

                                // 気圧値を設定

                                pressureData.pressure = value;

                                // 気圧を通知
                                getLocationResultListener(ThreadLocation.this).onPressure(pressureData);
                                // The count is raised only after onPressure returns. If onPressure
                                // throws, the exception is caught below and that reading does not
                                // count toward the five needed for completion.
                                final int pressureCount = getPressureReceiveCnt(ThreadLocation.this) + 1;

                                // 気圧受信回数を1加算
                                setPressureReceiveCnt(ThreadLocation.this, pressureCount);

                                // 採取完了を呼び出す
                                triggerCollectComplete(ThreadLocation.this);

                                // ロギング ( 気圧ロギング )
                                DebugLog.debugLog(TAG, "No." + pressureCount + " \u6642\u523b = " + pressureData.time + " \u6c17\u5727 = " +
                                        pressureData.pressure + "hPa");
                            }
                        } catch (final Exception e) {
                            // ロギング(例外発生)

                            DebugLog.exceptionInformation(TAG, e);
                            DebugLog.errorLog(TAG, "- Exception -");
                        }
                    }
                };

                // The registration result is reported once through onHasPressure. When no pressure
                // sensor is listed, this block is skipped: onHasPressure is never called, the
                // pressure count stays 0, and onCollectComplete is never sent.
                boolean hasPressureSensor = UtilSystem.addSensorManagerListener(mContext,
                        mSensorManager, mSensorEventListener,
                        200000,
                        mHandler);

                try {
                    // 気圧センサの有無を設定
                    if (null != mLocationResultListener) {

                        // 気圧センサの有無の設定
                        mLocationResultListener.onHasPressure(hasPressureSensor);
                    }
                } catch (final Exception e) {
                    // ロギング(例外発生)

                    DebugLog.exceptionInformation(TAG, e);
                    DebugLog.errorLog(TAG, "- Exception -");
                }
            } else {
                DebugLog.debugLog(TAG, "No pressure sensor");
            }
        }
        // ロギング(関数の終了)

        DebugLog.debugLog(TAG, "end - setListener()");
    }

    /**
     * ThreadLocationメソット
     * <p>位置取得スレッドクラス インスタンスの開放を行う</p>
     *
     */
    public void clearInstance() {
        // ロギング(関数の開始)

        DebugLog.debugLog(TAG, "start - clearInstance()");

        // The whole teardown runs under objLock, the same lock run() holds during setup. A
        // teardown started from another thread therefore waits until setListener has finished.
        // Each field is set to null after it is released, so the repeated calls made by several
        // callbacks that see a null result listener find nothing left to do.
        synchronized (objLock) {

            // ネットワーク、GPS sensorを開放

            if (null != mContext) {
                // Location and satellite unregistration depend on mContext, which is final and
                // assigned once in the constructor.
                if (null != mStateListener) {
                    // ロギング(デバッグ)

                    DebugLog.debugLog(TAG, "clearInstance() mStateListener");

                    // SIV受信リスナを解除
                    UtilCommon.removeGpsStatusListener(mContext, mStateListener);

                    mStateListener = null;
                }
                if (null != mGnssStatusCallback) {
                    // ロギング(デバッグ)
                    DebugLog.debugLog(TAG, "clearInstance() mGnssStatusCallback");

                    // コールバック解除
                    UtilCommon.unregisterGnssStatusCallback(mContext, mGnssStatusCallback);
                    mGnssStatusCallback = null;
                }
                if (null != mGpsLocationListener) {
                    // ロギング(デバッグ)

                    DebugLog.debugLog(TAG, "clearInstance() mGpsLocationListener");

                    // GPSの監視を解除
                    UtilCommon.removeUpdates(mContext, mGpsLocationListener);
                    mGpsLocationListener = null;
                }

                if (null != mNetworkLocationListener) {
                    // ロギング(デバッグ)

                    DebugLog.debugLog(TAG, "clearInstance() mNetworkLocationListener");

                    // ネットワークの監視を解除
                    UtilCommon.removeUpdates(mContext, mNetworkLocationListener);
                    mNetworkLocationListener = null;
                }
            }

            // 気圧リスナを解除

            if (null != mSensorManager) {
                // ロギング(デバッグ)

                DebugLog.debugLog(TAG, "clearInstance() mSensorManager");

                // 気圧リスナを解除
                mSensorManager.unregisterListener(mSensorEventListener);

                // The sensor listener and manager are both set to null, so a later setListener run
                // would fetch the manager again and could build a new pressure listener.
                mSensorEventListener = null;
                mSensorManager = null;
            }

            if (null != mHandler) {

                DebugLog.infoLog(TAG, "clearInstance() mHandler set null");
                mHandler = null;
            }

            if (null != mLocationLooper) {
                DebugLog.debugLog(TAG, "clearInstance() mLocationLooper");
                // Quitting this looper discards its pending messages and makes Looper.loop() in
                // run() return, which ends the thread.
                mLocationLooper.quit();
                mLocationLooper = null;
            }

            if (null != mHandlerThread) {

                DebugLog.infoLog(TAG, "clearInstance() mHandlerThread set null");
                // The HandlerThread is quit last; after this all fields that run() created are
                // null.
                mHandlerThread.quit();
                mHandlerThread = null;
            }

        }

        // ロギング(関数の終了)
        DebugLog.debugLog(TAG, "end - clearInstance()");
    }

    /**
     * ThreadLocationメソット
     * <p>位置情報通知先のクリアを行う</p>
     *
     */
    public void clearResultListener() {

        // ロギング(関数の開始)

        DebugLog.debugLog(TAG, "start - clearResultListener()");

        // Guarded by the same lock as setResultListener, so a swap cannot interleave with a
        // concurrent set.
        synchronized (objLock) {

            if (null != mLocationResultListener) {

                // ロギング(デバッグ)

                DebugLog.debugLog(TAG, "end - clear mLocationResultListener");

                // Later callbacks on this instance find null and call clearInstance. A
                // GnssStatusCallback keeps the reference it received when it was constructed and
                // is not affected by this.
                mLocationResultListener = null;
            }
        }

        // ロギング(関数の終了)

        DebugLog.debugLog(TAG, "end - clearResultListener()");
    }

    /**
     * ThreadLocationスレッドの実行メソット
     *
     */
    @Override
    public void run() {

        // ロギング(関数の開始)

        DebugLog.debugLog(TAG, ThreadNames.appendThreadName(new StringBuilder("start - run() thread name = ")));

        // The lock covers only the setup. It is released before Looper.loop(), which would
        // otherwise keep clearInstance and clearResultListener blocked for as long as the thread
        // runs.
        synchronized (objLock) {

            // LocationResultListenerがnullの場合

            if (null == mLocationResultListener) {

                // ロギング(LocationResultListenerがnull)

                DebugLog.debugLog(TAG, "mLocationResultListener = null");

                // Without a result listener the thread returns before preparing a looper, so
                // nothing is registered and the thread simply ends. setResultListener must
                // therefore be called before start().
                return;
            }

            // Binds a Looper to this thread. Looper.prepare throws if the thread already has one,
            // which cannot happen here because run executes once per started thread.
            Looper.prepare();

            mLocationLooper = Looper.myLooper();

            // Handler生成

            if (null == mHandler) {

                try {

                    mHandlerThread = new HandlerThread("AlogThread");
                    mHandlerThread.start();

                    if (null != mLocationLooper) {
                        // The Handler is built on this thread's looper, not on the
                        // HandlerThread's.
                        mHandler = new Handler(mLocationLooper);
                    }
                } catch (final Exception e) {
                    // On failure everything created so far is released. setListener still runs
                    // afterwards, with mHandler and mLocationLooper left null.
                    DebugLog.exceptionInformation(TAG, e);

                    if (null != mHandler) {
                        mHandler = null;
                    }

                    if (null != mLocationLooper) {
                        mLocationLooper.quit();
                        mLocationLooper = null;
                    }

                    if (null != mHandlerThread) {
                        mHandlerThread.quit();
                        mHandlerThread = null;
                    }
                }
            }

            // リスナ設定

            setListener();
        }

        // Blocks and delivers the registered callbacks until clearInstance quits mLocationLooper.
        Looper.loop();

        // ロギング(関数の終了)

        DebugLog.debugLog(TAG, "end - run()");
    }

    /**
     * ThreadLocationメソット
     * <p>位置取得スレッドクラスにコールバック先のオブジェクトを保持させる</p>
     *
     * @param locationResultListener 位置情報通知コールバック
     */
    public void setResultListener(final InternalListener.LocationResultListener locationResultListener) {
        // ロギング(関数の開始)

        DebugLog.debugLog(TAG, "start - setResultListener(LocationResultListener)");

        synchronized (objLock) {

            // nullの場合

            if (null == mLocationResultListener) {

                // Only the first non-null listener is kept. Later calls are ignored until
                // clearResultListener empties the field, and passing null leaves it empty.
                mLocationResultListener = locationResultListener;
            }
        }

        // ロギング(関数の終了)

        DebugLog.debugLog(TAG, "end - setResultListener(LocationResultListener)");
    }

    /**
     * Declared as a non-static inner class, so clearInstance inside it tears down the enclosing
     * ThreadLocation.
     */
    public class GnssStatusCallback extends GnssStatus.Callback {
        private final String TAG = "GnssStatusCallback";

        /**
         * Captures the outer result listener as it was when setListener ran. Clearing the outer
         * field later does not change this copy.
         */
        private final InternalListener.LocationResultListener mLocationResultListener;

        /**
         * Stays -1 until the first status arrives. onSatelliteStatusChanged refreshes it before
         * each scan, and the scan loop uses it as its bound.
         */
        public double mSatelliteCount = -1;

        public GnssStatusCallback(final InternalListener.LocationResultListener locationResultListener) {
            super();
            mLocationResultListener = locationResultListener;
        }

        /**
         * Synchronized on this callback object, so two status scans never run at the same time.
         */
        private synchronized List<Float> onSatelliteStatusChangedInternal(final GnssStatus status) {

            DebugLog.debugLog(TAG, "----------------------------------------------------------");

            List<Float> sivList = new ArrayList<>();

            try {
                // Each satellite's id is mapped into a single range and used only to decide
                // whether its C/N0 is kept. For example, GLONASS id 5 becomes 69 and is kept,
                // BeiDou id 60 becomes 260 and is skipped, and SBAS id 120 becomes 33 and is kept.
                for (int sv = 0; sv < mSatelliteCount; sv++) {
                    int usedSvid = -1;
                    int svid = status.getSvid(sv);
                    int serviceType = status.getConstellationType(sv);
                    float cn0 = status.getCn0DbHz(sv);

                    switch (serviceType) {
                        case GnssStatus.CONSTELLATION_BEIDOU:
                            usedSvid = BEIDOU_SVID_OFFSET + svid;
                            break;
                        case GnssStatus.CONSTELLATION_GALILEO:
                            // Galileo, IRNSS and unknown constellations leave usedSvid at -1, so
                            // the range check below always skips them.
                            break;
                        case GnssStatus.CONSTELLATION_GLONASS:
                            usedSvid = GLONASS_SVID_OFFSET + svid;
                            break;
                        case GnssStatus.CONSTELLATION_GPS:
                            usedSvid = svid;
                            break;
                        case GnssStatus.CONSTELLATION_IRNSS:
                            break;
                        case GnssStatus.CONSTELLATION_QZSS:
                            usedSvid = svid;
                            break;
                        case GnssStatus.CONSTELLATION_SBAS:
                            usedSvid = SBAS_SVID_OFFSET + svid;
                            break;
                        case GnssStatus.CONSTELLATION_UNKNOWN:
                            break;
                        default:
                            usedSvid = svid;
                            break;
                    }
                    // Only mapped ids from 1 to 255 pass. For example, SBAS id 50 maps to -37 and
                    // is dropped.
                    if ((usedSvid <= 0) || (MAX_SATELLITES < usedSvid)) {
                        continue;
                    }

                    DebugLog.debugLog(TAG, "getSvid() = " + usedSvid
                            + ", getConstellationType() = " + serviceType
                            + ", getCn0DbHz() = " + cn0);

                    // The same exclusive bounds as the SNR filter in the older listener: a C/N0 of
                    // 0 or 100 dB-Hz is dropped.
                    if (0 < cn0 && cn0 < 100) {
                        sivList.add(cn0);
                    }
                }
            } catch (final ArrayIndexOutOfBoundsException ex) {
                // An index error stops the scan; the values collected up to that point are still
                // returned.
                ex.printStackTrace();
            }
            DebugLog.debugLog(TAG, "----------------------------------------------------------");
            return sivList;
        }

        @Override
        public void onSatelliteStatusChanged(final GnssStatus status) {
            DebugLog.debugLog(TAG, "start onSatelliteStatusChanged!");

            // Stored in the field before the scan because onSatelliteStatusChangedInternal reads
            // its bound from it rather than from the status.
            mSatelliteCount = status.getSatelliteCount();

            DebugLog.debugLog(TAG, "onSatelliteStatusChanged: mSatelliteCount : " + mSatelliteCount);

            if (null == mLocationResultListener) {
                DebugLog.debugLog(TAG, "mLocationResultListener = null");
                // Reached only when the listener captured at construction was null. It calls the
                // enclosing clearInstance, which unregisters this callback among everything else.
                clearInstance();
            } else {
                List<Float> sivList = onSatelliteStatusChangedInternal(status);

                // Receives C/N0 values in dB-Hz, while the older GpsStatus path passes SNR values
                // to the same onGpsSatellites method.
                mLocationResultListener.onGpsSatellites(sivList);
            }

            DebugLog.debugLog(TAG, "end onSatelliteStatusChanged!");
        }

        @Override
        public void onStarted() {
            // Start and stop notifications are only logged and change no state.
            DebugLog.debugLog(TAG, "start onStarted!");
            DebugLog.debugLog(TAG, "end onStarted!");
        }

        @Override
        public void onStopped() {
            DebugLog.debugLog(TAG, "start onStopped!");
            DebugLog.debugLog(TAG, "end onStopped!");
        }
    }

    /**
     * Upper bound for the mapped satellite ids accepted by the status scan.
     */
    private static final int MAX_SATELLITES = 255;

    /**
     * Offsets added to raw ids per constellation. With these values, GLONASS id 1 maps to 65,
     * BeiDou id 1 to 201 and SBAS id 120 to 33.
     */
    private static final int GLONASS_SVID_OFFSET = 64;
    private static final int BEIDOU_SVID_OFFSET = 200;
    private static final int SBAS_SVID_OFFSET = -87;
}
